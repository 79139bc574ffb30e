package dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.StarExchangeDialogBinding
import app.util.formatWithThousands

/**
 * Asks before a lucky draw exchange: the event's name and the stars it costs; submit runs
 * onExchange, cancel only closes.
 */
object StarExchangeDialog {

    fun show(context: Context, eventName: String, starAmount: Int, onExchange: () -> Unit) {
        val binding = StarExchangeDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvDescription.text = eventName
        binding.tvStarAmount.text = starAmount.formatWithThousands()
        binding.tvSubmit.setOnClickListener {
            onExchange()
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
