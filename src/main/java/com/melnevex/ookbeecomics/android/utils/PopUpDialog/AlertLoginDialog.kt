package com.melnevex.ookbeecomics.android.utils.PopUpDialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

class AlertLoginDialog(
    private val context: Context?,
    private val onSubmit: () -> Unit,
    private val onClose: () -> Unit = {}
) {

    // A null context shows nothing. Any exception while inflating or showing is swallowed, so the
    // caller gets no signal that the dialog did not appear.
    fun show() {
        try {
            context?.let { ctx ->
                val dialogBinding = LayoutInflater.from(ctx).let { inflater ->
                    inflater.inflate(R.layout.dialog_login_first, null)
                }

                val alertDialog = AlertDialog.Builder(ctx)
                    .setView(dialogBinding)
                    .create()

                alertDialog.window?.apply {
                    setBackgroundDrawableResource(android.R.color.transparent)
                }

                val tvLater = dialogBinding.findViewById<TextView>(R.id.tvLater)
                val tvLogin = dialogBinding.findViewById<TextView>(R.id.tvLogin)

                tvLater.setOnClickListener {
                    handleCloseClick(alertDialog)
                }

                tvLogin.setOnClickListener {
                    handleSubmitClick(alertDialog)
                }

                alertDialog.show()
            }
        } catch (ignore: Exception) {
        }

    }

    // The dialog is dismissed before the callback runs. A callback that navigates or opens another
    // dialog therefore never overlaps this one.
    private fun handleSubmitClick(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        onSubmit.invoke()
    }

    // The "later" button calls onClose. Other ways of dismissing this dialog, such as back or an
    // outside touch, have no listener here and do not call onClose.
    private fun handleCloseClick(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        onClose.invoke()
    }
}
