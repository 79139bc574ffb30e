package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog.PromotionDialog
import app.ui.binding.CoinReceivedDialogBinding

/**
 * Shows received coins and, after closing, may chain a promotion dialog.
 */
object TopUpDialog {

    private val onCloseClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    /**
     * onClose runs before the promotion check, so the promotion can appear on top of whatever
     * onClose shows.
     */
    private val onDismiss = { onClose: () -> Unit,
                              targetValue: Int?,
                              context: Context,
                              _: DialogInterface ->
        onClose()
        targetValue?.let {
            val dialog = PromotionDialog(context)
            dialog.shouldShowForValue(
                "TOP_UP_TARGET",
                it
            )
        }
    }

    fun show(
        context: Context?,
        title: String,
        message: String,
        targetValue: Int?,
        shouldShowContent: Boolean,
        onClose: () -> Unit
    ) {
        context?.let {
            val binding = CoinReceivedDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.tvTitle.setText(title)
            // INVISIBLE keeps the message's space so the layout height stays the same.
            if (shouldShowContent) {
                binding.tvMessage.setText(message)
            } else {
                binding.tvMessage.visibility = View.INVISIBLE
            }
            binding.tvClose.setOnClickListener { view -> onCloseClick(dialog, view) }

            dialog.setOnDismissListener { dialogInterface ->
                onDismiss(onClose, targetValue, context, dialogInterface)
            }
            dialog.show()
        }
    }
}
