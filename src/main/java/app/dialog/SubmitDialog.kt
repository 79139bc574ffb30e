package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DiscountCouponConfirmDialogBinding

/**
 * Confirmation dialog for a coupon; a null context shows nothing and never calls onSubmit.
 */
object SubmitDialog {

    private val onSubmitClick = { onSubmit: () -> Unit, _: View ->
        onSubmit()
    }

    private val onCancelClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    fun show(
        context: Context?,
        couponName: String?,
        onSubmit: () -> Unit
    ) {
        context?.let {
            val binding = DiscountCouponConfirmDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.couponNameText.setText(couponName.orEmpty())
            // Submit does not dismiss the dialog, so it stays open after onSubmit unless the
            // caller closes it.
            binding.submitText.setOnClickListener { view -> onSubmitClick(onSubmit, view) }
            // Later only dismisses; onSubmit is never called from this path.
            binding.laterText.setOnClickListener { view -> onCancelClick(dialog, view) }

            dialog.show()
        }
    }
}
