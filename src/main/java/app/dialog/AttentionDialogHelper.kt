package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.misc.AppPreferences
import app.misc.AppState
import app.ui.binding.AttentionDialogBinding
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

object AttentionDialogHelper {

    /**
     * Read more leaves the dialog open and only launches the blog link and tracks it.
     */
    private fun onReadMoreClick(context: Context, view: View) {
        ActivityNavigate
                .getInstance()
                .navigateByScheme(context, "http://reader.example/blogs/3202")

        AnalyticsUtil.getInstance().trackEvent("attention", "read_more", "android - ${AppState.countryName}")
    }

    private fun onCloseClick(onClose: () -> Unit, dialog: AlertDialog, view: View) {
        onClose()
        dialog.dismiss()
    }

    /**
     * Marks the attention dialog as seen on any dismissal, not only the close button.
     */
    private fun onDismissed(context: Context, dialog: DialogInterface) {
        AppPreferences.instance.setAttentionDialog(context, true)
    }

    fun showAttentionDialog(context: Context?, onClose: () -> Unit) {
        context ?: return

        val binding: AttentionDialogBinding = AttentionDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so back or an outside tap cannot close it. Only the close image
        // dismisses it, which also runs onClose.
        dialog.setCancelable(false)
        binding.readMoreText.setOnClickListener { onReadMoreClick(context, it) }
        binding.closeImage.setOnClickListener { onCloseClick(onClose, dialog, it) }
        dialog.setOnDismissListener { onDismissed(context, it) }

        dialog.show()

        AnalyticsUtil.getInstance().trackEvent("attention", "impress", "android - ${AppState.countryName}")
    }
}
