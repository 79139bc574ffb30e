package dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DonationSubmitDialogLayoutBinding
import com.bumptech.glide.Glide

/**
 * Summary of a gift before it is sent: the gift, how many and what they cost in coins. onSubmit
 * runs only when the user confirms; cancelling just closes the dialog.
 */
object DonationSubmitDialog {

    private val onSubmitClick = { onSubmit: () -> Unit, dialog: AlertDialog, _: View ->
        dialog.dismiss()
        onSubmit()
    }

    private val onCancelClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    fun show(
        context: Context?,
        imageUrl: String,
        giftName: String,
        amount: String,
        coins: String,
        onSubmit: () -> Unit
    ) {
        context?.let {
            val binding = DonationSubmitDialogLayoutBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            Glide.with(it)
                .load(imageUrl)
                .into(binding.ivGift)
            binding.tvGiftName.text = giftName
            binding.tvAmount.text = amount
            binding.tvCoins.text = coins
            binding.tvSubmit.setOnClickListener { view -> onSubmitClick(onSubmit, dialog, view) }
            binding.tvCancel.setOnClickListener { view -> onCancelClick(dialog, view) }

            dialog.show()
        }
    }
}
