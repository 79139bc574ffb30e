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
            // Blocks back and outside touches, so the close button is the only way out.
            show(it, binding.root, binding.closeButton, onClose).setCancelable(false)
        }
    }

    /** Shows [root] in a dialog that [close] closes; onClose runs on every dismissal. */
    fun show(context: Context, root: View, close: View, onClose: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(root)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        close.setOnClickListener { view -> onCloseClick(dialog, view) }
        dialog.setOnDismissListener { dialogInterface -> onDismiss(onClose, dialogInterface) }
        dialog.show()
        return dialog
    }
}
