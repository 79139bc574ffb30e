package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DonationRedeemDialogBinding

/**
 * Unlike SubmitDialog, submitting here also dismisses the dialog.
 */
object ActionDialog {

    /**
     * onSubmit runs before dismiss, so it still sees the dialog as showing.
     */
    private val onSubmitClick = { onSubmit: () -> Unit, dialog: AlertDialog, _: View ->
        onSubmit()
        dialog.dismiss()
    }

    private val onCancelClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    fun show(
        context: Context?,
        onSubmit: () -> Unit
    ) {
        // A null context shows nothing and onSubmit never runs.
        context?.let {
            val binding = DonationRedeemDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.tvSubmit.setOnClickListener { view -> onSubmitClick(onSubmit, dialog, view) }
            binding.tvCancel.setOnClickListener { view -> onCancelClick(dialog, view) }

            dialog.show()
        }
    }
}
