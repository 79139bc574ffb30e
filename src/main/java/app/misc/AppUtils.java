package app.misc;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONObject;

import app.ui.ToastHelper;
import retrofit2.Response;

public class AppUtils {

    public static String formatCount(double count) {
        if (count < 1000) return "" + Math.round(count);
        // Picks the group of thousands: 1234 gives exp 1 (K), 2500000 gives exp 2 (M).
        int exp = (int) (StrictMath.log10(count) / 3);
        String newCount;
        DecimalFormat decimalFormat = new DecimalFormat("#,###.#");
        // "KMBT" covers exp 1 to 4. Counts of 10^15 and above make charAt throw.
        newCount = decimalFormat.format(count / Math.pow(1000, exp)) + "" + "KMBT".charAt(exp - 1);
        // Over four chars the fraction is dropped: 12345 gives "12.3K", trimmed to "12K". 1234
        // stays "1.2K".
        if (newCount.length() > 4)
            return newCount.replaceAll("\\.[0-9]+", "");
        return newCount;
    }

    public static Spanned toSpanned(String htmlTxt) {
        Spanned spanned;
        // API 24 added the flags overload, where 0 is the legacy mode.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(htmlTxt, 0);
        } else {
            spanned = Html.fromHtml(htmlTxt);
        }
        return spanned;
    }

    public static void showErrorMessage(Context context, Response<?> response) {
        if (context == null)
            return;
        try {
            // Expects "error" to hold a JSON object with "message". Any failure here shows the
            // exception text instead.
            JSONObject jError = new JSONObject(response.errorBody().string());
            JSONObject json = new JSONObject(jError.getString("error"));
            String message = json.getString("message");
            ToastHelper.show(context, message, Toast.LENGTH_LONG);
        } catch (Exception ex){
            ToastHelper.show(context, ex.getMessage(), Toast.LENGTH_LONG);
        }
    }

}
