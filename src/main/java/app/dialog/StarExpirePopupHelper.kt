package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import app.misc.AppPreferences
import app.ui.binding.StarExpireDialogBinding
import app.util.formatWithThousands
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.util.Date

object StarExpirePopupHelper {

    private fun onDismissClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Stamps the current time on every dismissal so that checkAndShow skips the popup for the rest
     * of that day.
     */
    private fun onDismissed(context: Context, dialog: DialogInterface) {
        AppPreferences.instance.setStarExpireTimeStamp(context, Date().time)
    }

    /**
     * The user id "0" means no signed-in user, so the popup is not shown.
     */
    fun shouldShow(context: Context): Boolean {
        if (getUserIdOrZero(context) == "0") {
            return false
        }

        return true
    }

    fun checkAndShow(context: Context?) {
        context ?: return

        if (!shouldShow(context)) {
            return
        }

        val timeUtil = TimeUtil.getInstance()
        val preferences = AppPreferences.instance

        val expireDate = preferences.getStarExpireDate(context)
        // True when the expiry date falls before 3 days from now.
        val isBeforeDaysFromNow = timeUtil.isBeforeDaysFromNow(expireDate, 3)
        val startBalance = preferences.getStarExpireBalance(context)
        // A dismissal timestamp from today means the popup was already shown today. An unset
        // timestamp is not today, so the popup is allowed.
        val isShown = DateUtils.isToday(preferences.getStarExpireTimeStamp(context))

        // All three must hold: expiry is near, balance is positive, and the popup has not been
        // shown today.
        if (isBeforeDaysFromNow && startBalance > 0 && !isShown) {
            showExpireDialog(context, startBalance)
        }
    }

    fun showExpireDialog(context: Context?, starExpireBalance: Int) {
        context ?: return
        val binding = StarExpireDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val expireDate = AppPreferences.instance.getStarExpireDate(context)
        binding.dateText.text = "${context.getString(R.string.date)} ${TimeUtil.getInstance().formatDotDate(expireDate)}"
        // For example, a balance of 12500 renders as "12,500" with the quantity and unit labels.
        binding.starBalanceText.text = "${context.getString(R.string.quantity)} ${starExpireBalance.formatWithThousands()} ${context.getString(R.string.star_unit)}"
        binding.closeText.setOnClickListener { onDismissClick(dialog, it) }
        dialog.setOnDismissListener { onDismissed(context, it) }

        // The cast throws if context is not an Activity. Showing on a destroyed activity is
        // avoided.
        if (!(context as Activity).isDestroyed) {
            dialog.show()
            AnalyticsUtil.getInstance().trackEvent("star_expire", "alert", "android - ${binding.dateText.text}")
        }
    }
}
