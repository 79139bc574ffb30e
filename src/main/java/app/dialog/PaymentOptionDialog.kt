package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import app.misc.AppPreferences
import app.ui.binding.ContinueReadingDialogBinding
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

/**
 * Lets the user pick how to continue reading; the choice is saved before the dialog closes.
 */
object PaymentOptionDialog {

    fun trackSelection(option: String) {
        AnalyticsUtil.instanceLazy.trackEvent("auto_paid", "select_type", "android - $option")
    }

    fun show(
            context: Context?,
        onClose: (option: String) -> Unit
    ) {
        context?.let {
            // Starts with the stored option so closing without a pick reports the current setting.
            var selectedOption = AppPreferences.getContinueReadingOption(it)
            val binding = ContinueReadingDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.ivCoin.setOnClickListener {
                // Each option saves, records, tracks and then dismisses, so the dismiss listener
                // sees the new value.
                AppPreferences.setContinueReadingOption(context, "COIN_OPTION")
                selectedOption = "COIN_OPTION"
                trackSelection("COIN_OPTION")
                dialog.dismiss()
            }

            binding.ivStar.setOnClickListener {
                AppPreferences.setContinueReadingOption(context, "STAR_OPTION")
                selectedOption = "STAR_OPTION"
                trackSelection("STAR_OPTION")
                dialog.dismiss()
            }

            binding.ivRentCoin.setOnClickListener {
                AppPreferences.setContinueReadingOption(context, "RENT_COIN_OPTION")
                selectedOption = "RENT_COIN_OPTION"
                trackSelection("RENT_COIN_OPTION")
                dialog.dismiss()
            }

            binding.ivDisable.setOnClickListener {
                AppPreferences.setContinueReadingOption(context, "DISABLE_OPTION")
                selectedOption = "DISABLE_OPTION"
                trackSelection("DISABLE_OPTION")
                dialog.dismiss()
            }

            // Close changes nothing; onClose still fires with the previous option.
            binding.tvClose.setOnClickListener {
                dialog.dismiss()
            }

            // Every way of closing, including back or outside touch, ends up here, so onClose runs
            // exactly once per dismissal.
            dialog.setOnDismissListener {
                onClose(selectedOption)
            }

            dialog.show()
        }
    }
}
