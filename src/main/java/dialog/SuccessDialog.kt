package dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.NonCancelableDialog
import app.ui.binding.DonationSuccessDialogLayoutBinding

/**
 * Tells the user the gifts were sent. onClose runs whenever the dialog goes away.
 */
object SuccessDialog {

    fun show(context: Context?, onClose: () -> Unit) {
        context?.let {
            val binding = DonationSuccessDialogLayoutBinding.inflate(LayoutInflater.from(it))
            NonCancelableDialog.show(it, binding.root, binding.tvClose, onClose)
        }
    }
}
