/*
 * Inflates the not-enough-money layout into an alert dialog and picks coin or star text for its
 * title, description and submit label from the currency type. Cancel only closes the dialog;
 * submit closes it and then runs onSubmit.
 */
package com.melnevex.ookbeecomics.android.modules.purchase.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

/**
 * Tells the user the balance is too low for what they chose; the submit button runs onSubmit
 * (the callers open the coin shop for coins and the missions for stars).
 */
object NotEnoughMoneyDialog {

    enum class CurrencyType { COIN, STAR }

    fun show(context: Context?, type: CurrencyType, onSubmit: () -> Unit) {
        // Without a context nothing is shown and onSubmit never runs.
        context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_not_have_money, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        // Clears the window's own background so that only the inflated layout's shape shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val coin = type == CurrencyType.COIN
        view.findViewById<TextView>(R.id.tvTitle).text =
            context.getString(if (coin) R.string.not_enough_coin else R.string.not_enough_star)
        view.findViewById<TextView>(R.id.tvDes).text =
            context.getString(if (coin) R.string.not_enough_coin_detail else R.string.not_enough_star_detail)
        view.findViewById<TextView>(R.id.tvSubmit).apply {
            text = context.getString(if (coin) R.string.top_up else R.string.get_more_star)
            setOnClickListener {
                // The dialog is dismissed first, so it is already gone when the callback opens
                // another screen.
                dialog.dismiss()
                onSubmit()
            }
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
