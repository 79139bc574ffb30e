package com.melnevex.ookbeecomics.android.utils.PopUpDialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FailureDialogBinding
import com.melnevex.ookbeecomics.android.R

object FailureDialog {
    fun show(
        context: Context?,
        title: String? = "",
        message: String? = "",
        closeText: String? = "",
        onClose: () -> Unit = {}
    ) {
        context?.let { ctx ->
            val binding = LayoutInflater.from(ctx).let { FailureDialogBinding.inflate(it) }

            val alertDialog = AlertDialog.Builder(ctx)
                .setView(binding.root)
                .create()

            alertDialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }

            // Null or empty texts keep the layout's default strings rather than blanking the
            // views.
            if (!TextUtils.isEmpty(title)) {
                binding.tvTitle.text = title
            }

            if (!TextUtils.isEmpty(message)) {
                binding.tvMessage.text = message
            }

            if (!TextUtils.isEmpty(closeText)) {
                binding.tvClose.text = closeText
            }

            binding.tvClose.setOnClickListener {
                dismissDialog(alertDialog)
            }
            // The layout's other close button belongs to BaseFragment's failure dialog.
            binding.root.findViewById<View>(R.id.closeButton).visibility = View.GONE

            // onClose runs for any dismissal, including the close button, back and an outside
            // touch.
            alertDialog.setOnDismissListener {
                invokeOnDismiss(onClose)
            }

            // The context must be an Activity, or this cast throws. Showing on a destroyed
            // Activity is skipped, and in that case onClose never runs.
            if ((context as Activity).isDestroyed.not()) alertDialog.show()
        }
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    private fun invokeOnDismiss(onClose: () -> Unit) {
        onClose()
    }
}
