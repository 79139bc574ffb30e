package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ReportResponseDialogBinding

/**
 * Dialog that can only be closed with its own button.
 */
object NonCancelableDialog {

    private val onCloseClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    private val onDismiss = { onClose: () -> Unit, _: DialogInterface ->
        onClose()
    }

    fun show(context: Context?, onClose: () -> Unit) {
        context?.let {
            val binding = ReportResponseDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.closeButton.setOnClickListener { view -> onCloseClick(dialog, view) }
            // onClose runs on every dismissal, which here means only the close button.
            dialog.setOnDismissListener { dialogInterface -> onDismiss(onClose, dialogInterface) }
            // Blocks back and outside touches, so the close button is the only way out.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
