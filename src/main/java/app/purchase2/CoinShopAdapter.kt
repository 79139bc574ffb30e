/*
 * Binds each PriceModel to a vh_ratio_coin row. The row shows a treasure image picked by position,
 * the coin amount, a recommended or most-value badge, bonus text, a price label picked by purchase
 * state, a bonus amount and a percent. Every bind sets each of these views again, so nothing
 * carries over from a recycled row. A tap goes straight to the onClick given to the constructor,
 * and the adapter keeps no selection or other state of its own.
 */
package app.purchase2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.formatWithGrouping
import app.util.getColorCompat
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.purchase.coin.payment.PriceModel

/**
 * Lists price rows; a tap reports code, purchase state, price and the total coins (coin plus
 * bonus).
 */
class CoinShopAdapter(
    private val items: List<PriceModel>,
    private val onClick: (String, Int, String, Int) -> Unit
) : RecyclerView.Adapter<CoinShopAdapter.PriceViewHolder>() {

    companion object {}

    /**
     * This is an inner class so that bind can call the adapter's onClick. Its views are found by
     * id on every bind rather than kept in fields.
     */
    inner class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The icon follows the row's adapter position, not anything in item, so the same price row
         * shows a different treasure if the list order changes.
         */
        fun bind(item: PriceModel) {
            // Holders are recycled, so each branch below sets visibility and text itself; a
            // skipped branch would leave the previous row's state showing. A coin that parses as a
            // number is grouped ("12000" shows "12,000"); any other value is shown as it is.
            itemView.context?.let { context ->
                //image
                itemView.findViewById<ImageView>(R.id.img_background_vh_ratio_coin)
                    .setImageResource(getTreasureIcon(bindingAdapterPosition))

                //coin
                itemView.findViewById<TextView>(R.id.txt_price_vh_ratio_coin).text =
                    item.coin.toDoubleOrNull()?.let { coinDouble -> formatWithGrouping(coinDouble) }
                        ?: item.coin

                // Recommend wins over mostvalue when both are set; INVISIBLE keeps the label's
                // space so rows stay aligned.
                when {
                    // Each visible branch sets the text and the background together, so a recycled
                    // badge never shows one label on the other's color.
                    item.recommend -> {
                        itemView.findViewById<TextView>(R.id.txt_title_vh_ratio_coin).apply {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.recommended)
                            setBackgroundColor(context.getColorCompat(R.color.pink_theme))
                        }
                    }

                    item.mostvalue -> {
                        itemView.findViewById<TextView>(R.id.txt_title_vh_ratio_coin).apply {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.most_value)
                            setBackgroundColor(context.getColorCompat(R.color.notificationColor))
                        }
                    }

                    else -> {
                        // Only visibility changes here. The previous text and color stay on the
                        // view but cannot be seen.
                        itemView.findViewById<TextView>(R.id.txt_title_vh_ratio_coin).visibility =
                            View.INVISIBLE
                    }
                }

                // Null or empty text hides the bonus text and frees its space.
                if (TextUtils.isEmpty(item.textbonus)) {
                    itemView.findViewById<TextView>(R.id.txt_viewbonus_vh_ratio_coin).visibility =
                        View.GONE
                } else {
                    // Visibility is set back to VISIBLE before the text, because a recycled row
                    // may have hidden this view.
                    itemView.findViewById<TextView>(R.id.txt_viewbonus_vh_ratio_coin).apply {
                        visibility = View.VISIBLE

                        text = item.textbonus
                    }
                }

                // States 9 and any other value render the same price label.
                when (item.purchaseState) {
                    // State 1 replaces the price with the get label, on the same pink background
                    // as the recommended badge.
                    1 -> {
                        itemView.findViewById<TextView>(R.id.txt_price_token_vh_ratio_coin).apply {
                            text = context.getString(R.string.get)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.pink_theme))
                        }
                    }

                    // State 2 shows the pending label, and the price is not shown at all.
                    2 -> {
                        itemView.findViewById<TextView>(R.id.txt_price_token_vh_ratio_coin).apply {
                            text = context.getString(R.string.pending)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.black_22242A))
                        }
                    }

                    9 -> {
                        itemView.findViewById<TextView>(R.id.txt_price_token_vh_ratio_coin).apply {
                            // Price "1500" shows as "1,500.00": it is grouped as a whole number,
                            // then ".00" is appended. A price that does not parse is shown raw
                            // with ".00".
                            text = context.getString(R.string.thb_coin) + " " +
                                    (item.price.toDoubleOrNull()
                                        ?.let { originalCoin -> formatWithGrouping(originalCoin) }
                                        ?: item.price) + ".00"
                            setBackgroundColor(ContextCompat.getColor(context, R.color.black_22242A))
                        }
                    }

                    else -> {
                        // This branch uses the same text and background as state 9, so any state
                        // without a branch of its own still shows a price.
                        itemView.findViewById<TextView>(R.id.txt_price_token_vh_ratio_coin).apply {
                            text = context.getString(R.string.thb_coin) + " " +
                                    (item.price.toDoubleOrNull()
                                        ?.let { originalCoin -> formatWithGrouping(originalCoin) }
                                        ?: item.price) + ".00"

                            setBackgroundColor(ContextCompat.getColor(context, R.color.black_22242A))
                        }
                    }
                }

                (item.bonus?.let { itemBonus ->
                    if (itemBonus != "0") {
                        // Only the exact string "0" hides the bonus; "1000" shows "+ 1,000"
                        // followed by the coins label.
                        itemView.findViewById<TextView>(R.id.txt_bonus_price_vh_ratio_coin).apply {
                            // A bonus that does not parse as a number is shown raw after "+ ",
                            // followed by the coins label.
                            text =
                                "+ " +
                                        (item.bonus?.toDoubleOrNull()
                                            ?.let { originalCoin -> formatWithGrouping(originalCoin) }
                                            ?: item.bonus) + " " + context.getString(R.string.coins)
                            // Visibility is set after the text, which brings back a label that a
                            // previous row had hidden.
                            visibility = View.VISIBLE
                        }
                    } else {
                        // INVISIBLE keeps the label's space, the same as for a null bonus below.
                        itemView.findViewById<TextView>(R.id.txt_bonus_price_vh_ratio_coin).visibility =
                            View.INVISIBLE
                    }
                }) ?: kotlin.run {
                    // Reached only when bonus is null, since the let block always yields a value.
                    itemView.findViewById<TextView>(R.id.txt_bonus_price_vh_ratio_coin).visibility =
                        View.INVISIBLE
                }


                // String comparison: only "0" hides the percent, and "10" shows "+10%". GONE here,
                // unlike the INVISIBLE bonus, removes its space.
                if (item.percent != "0") {
                    // The percent goes in unformatted. Any string other than "0" is shown, so
                    // "0.0" shows "+0.0%" and "" shows "+%".
                    itemView.findViewById<TextView>(R.id.txt_percent_vh_ratio_coin).apply {
                        text = "+${item.percent}%"
                        visibility = View.VISIBLE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.txt_percent_vh_ratio_coin).apply {
                        visibility = View.GONE
                    }
                }

                // The listener is replaced on each bind so it reports the current row. A coin or
                // bonus that is not a whole number counts as 0: "1000" plus "200" sends 1200,
                // "12.5" plus "200" sends 200.
                itemView.setOnClickListener {
                    // Arguments follow the lambda's order: code, purchase state, the raw price
                    // string (not the formatted label), then the summed coins.
                    onClick(
                        item.code,
                        item.purchaseState,
                        item.price,
                        (item.coin.toIntOrNull() ?: 0) + (item.bonus?.toIntOrNull() ?: 0)
                    )
                }
            }
        }

        // Picks the treasure image for the row; rows past the sixth share the last one
        fun getTreasureIcon(index: Int): Int {
            // Negative indexes also fall through to the last image.
            return when (index) {
                0 -> R.drawable.ic_treasure_a
                1 -> R.drawable.ic_treasure_b
                2 -> R.drawable.ic_treasure_c
                3 -> R.drawable.ic_treasure_d
                4 -> R.drawable.ic_treasure_e
                5 -> R.drawable.ic_treasure_f
                else -> R.drawable.ic_treasure_g
            }
        }
    }

    /**
     * Rows read items at bind time, so the list must keep the size that getItemCount reports
     * between notifications.
     */
    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * A single layout, vh_ratio_coin, serves every row, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return PriceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.vh_ratio_coin,
                parent,
                false
            )
        )
    }


    /**
     * The count comes from the same list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
