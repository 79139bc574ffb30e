package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DecisionDialogBinding

object ConfirmDialogHelper {

    private fun onCancelClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog open.
     */
    private fun onSubmitClick(onSubmit: () -> Unit, dialog: AlertDialog, view: View) {
        onSubmit()

        dialog.dismiss()
    }

    /**
     * An empty submitText, the default, keeps the layout's default submit label.
     */
    fun showConfirmDialog(context: Context?, message: String, onSubmit: () -> Unit, submitText: String = "") {
        context ?: return

        val binding = DecisionDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (!TextUtils.isEmpty(submitText)) {
            binding.submitText.text = submitText
        }

        binding.messageText.text = message
        binding.cancelText.setOnClickListener { onCancelClick(dialog, it) }
        binding.submitText.setOnClickListener { onSubmitClick(onSubmit, dialog, it) }

        dialog.show()
    }
}
