package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DonationSuccessDialogLayoutBinding

/**
 * Tells the user the gifts were sent. onClose runs whenever the dialog goes away.
 */
object SuccessDialog {

    private val onCloseClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    private val onDismiss = { onClose: () -> Unit, _: DialogInterface ->
        onClose()
    }

    fun show(context: Context?, onClose: () -> Unit) {
        context?.let {
            val binding = DonationSuccessDialogLayoutBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.tvClose.setOnClickListener { view -> onCloseClick(dialog, view) }
            dialog.setOnDismissListener { dialogInterface -> onDismiss(onClose, dialogInterface) }
            dialog.show()
        }
    }
}
