package com.melnevex.ookbeecomics.android.utils.PopUpDialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat.getDrawable
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog.PromotionDialog
import app.ui.binding.CheckInSuccessDialogBinding
import app.misc.AppPreferences

object StarReceivedDialog {

    fun show(
        context: Context?,
        title: String? = "",
        message: String? = "",
        showMessage: Boolean = true,
        onClose: () -> Unit = {}
    ) {
        // A null context shows nothing, and onClose is then never called.
        context?.let { ctx ->
            val binding = CheckInSuccessDialogBinding.inflate(LayoutInflater.from(ctx))
            val alertDialog = AlertDialog.Builder(ctx)
                .setView(binding.root)
                .create()

            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.tvTitle.text = title.orEmpty()
            if (showMessage) {
                binding.tvMessage.text = message.orEmpty()
            } else {
                // With the message hidden, the image is swapped for the unlocked drawable.
                binding.ivImage.setImageDrawable(
                    getDrawable(
                        ctx,
                        R.drawable.img_unlocked
                    )
                )
                // INVISIBLE rather than GONE keeps the message's space, so the layout does not
                // shift.
                binding.tvMessage.visibility = View.INVISIBLE
            }

            binding.tvClose.setOnClickListener { dismissDialog(alertDialog, it) }
            alertDialog.setOnDismissListener { onDialogDismissed(ctx, onClose, it) }
            alertDialog.show()
        }
    }

    private fun dismissDialog(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * Runs on every dismissal, including back press or outside touch, so the count rises and the
     * promotion check runs whichever way the dialog closes.
     */
    private fun onDialogDismissed(context: Context, onClose: () -> Unit, dialogInterface: DialogInterface) {
        AppPreferences.incrementReceiveStarCount(context)
        // onClose is handed to the promotion dialog rather than called here, so the caller is
        // notified through that dialog.
        PromotionDialog(context, onClose).showForAction("RECEIVE_STAR")
    }
}
