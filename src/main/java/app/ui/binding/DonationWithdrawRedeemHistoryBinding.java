package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the history list plus the empty-state, error and column views of the withdraw and redeem
 * history screen.
 */
public final class DonationWithdrawRedeemHistoryBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout column;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View line;

    public DonationWithdrawRedeemHistoryBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout emptyLayout, @NonNull ImageView emptyImage,
            @NonNull LinearLayout column, @NonNull RecyclerView historyList,
            @NonNull TextView errorText, @NonNull View line) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.column = column;
        this.historyList = historyList;
        this.errorText = errorText;
        this.line = line;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DonationWithdrawRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is this fragment's layout.
        View root = inflater.inflate(R.layout.fragment_donation_withdraw_redeem_history, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DonationWithdrawRedeemHistoryBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Six ids are checked in the order below; only the first missing one is reported.
        missingId: {
            id = R.id.emptyView;
            // The empty-state container must itself be a ConstraintLayout or the cast throws.
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.llColumn;
            LinearLayout column = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The separator line is typed as plain View; only its presence matters.
            id = R.id.vLine;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root cast fails if the layout's top element stops being a ConstraintLayout.
            return new DonationWithdrawRedeemHistoryBinding((ConstraintLayout) rootView, emptyLayout,
                    emptyImage, column, historyList, errorText, line);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
