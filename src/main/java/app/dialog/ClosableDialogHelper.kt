package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DeleteIllustrationSuccessDialogBinding

object ClosableDialogHelper {

    private fun onCloseClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * onClose runs on every dismissal, both from the close button and from back or an outside tap.
     */
    private fun onDismissed(onClose: () -> Unit, dialog: DialogInterface) {
        onClose()
    }

    fun showClosableDialog(context: Context?, onClose: () -> Unit) {
        context ?: return

        val binding = DeleteIllustrationSuccessDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvClose.setOnClickListener { onCloseClick(dialog, it) }
        dialog.setOnDismissListener { onDismissed(onClose, it) }

        // The cast throws for a non-Activity context. On a destroyed activity nothing is shown,
        // and onClose never fires.
        if (!(context as Activity).isDestroyed) {
            dialog.show()
        }
    }
}
