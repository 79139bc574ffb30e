package com.melnevex.ookbeecomics.android.MVVM.View.EldeLin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.model.InAppProduct
import app.ui.binding.CoinsShopAdapterLayoutBinding
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getColorCompat
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class CoinsShopAdapter(private val onClick: (sku: String, totalPrice: Int, totalCoin: Int) -> Unit) :
    RecyclerView.Adapter<CoinsShopAdapter.ViewHolder>() {

    private val productList: ArrayList<InAppProduct> by lazy { arrayListOf() }

    // Returns -1 when no purchase contains the product's code
    private fun findPurchaseStatus(product: InAppProduct, purchaseList: List<Purchase>): Int {
        purchaseList.forEach {
            if (it.skus.contains(product.code)) return it.purchaseState
        }
        return -1
    }

    fun setProducts(products: ArrayList<InAppProduct>?) {
        // A null list is ignored and leaves the current products shown; an empty list clears them.
        products?.let {
            productList.clear()
            productList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Recomputes every product's state from the given purchases; products absent from the list get
     * -1, rendered as a normal price.
     */
    fun updatePurchases(purchaseList: List<Purchase>) {
        productList.forEach {
            it.purchaseState = findPurchaseStatus(it, purchaseList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(productList[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            CoinsShopAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = productList.size

    inner class ViewHolder(private val binding: CoinsShopAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InAppProduct) {
            binding.root.context?.let {
                binding.coinPic.setImageResource(getTreasureIcon(bindingAdapterPosition))
                binding.coin.text = formatWithThousands(item.coin)
                when {
                    item.recommend -> {
                        binding.tvRecommended.visibility = View.VISIBLE
                        binding.tvRecommended.text = it.getString(R.string.recommended)
                        binding.tvRecommended.setBackgroundColor(getColorCompat(it, R.color.pink_theme))
                    }
                    item.mostvalue -> {
                        binding.tvRecommended.visibility = View.VISIBLE
                        binding.tvRecommended.text = it.getString(R.string.most_value)
                        binding.tvRecommended.setBackgroundColor(getColorCompat(it, R.color.notificationColor))
                    }
                    else -> binding.tvRecommended.visibility = View.INVISIBLE
                }

                // The bonus row is shown only when there is bonus text; the icon inside it is
                // hidden separately when the image is empty.
                if (item.textbonus.isNullOrEmpty()) {
                    binding.llTopUpBonus.visibility = View.GONE
                } else {
                    binding.llTopUpBonus.visibility = View.VISIBLE
                    Glide.with(it).load(buildSmallUrl(item.imageBonus)).centerCrop().into(binding.ivBonusIcon)

                    binding.ivBonusIcon.visibility =
                        if (item.imageBonus.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvPrefix.text = item.textPrefix ?: ""
                    binding.tvTopUpBonus.text = item.textbonus
                }

                // State 1 shows purchased, 2 shows pending, and anything else, including -1, shows
                // the price, e.g. price 1500 displays with the currency label as "1,500.00".
                when (item.purchaseState) {
                    1 -> binding.tvPrice.text = it.getString(R.string.purchased)
                    2 -> binding.tvPrice.text = it.getString(R.string.pending)
                    else -> binding.tvPrice.text =
                        "${it.getString(R.string.thb_coin)} ${formatWithThousands(item.price)}.00"
                }
                // INVISIBLE rather than GONE keeps the row height the same whether or not a bonus
                // exists.
                if (item.bonus > 0) {
                    binding.tvCoinBonus.text =
                        "+ ${formatWithThousands(item.bonus)} ${it.getString(R.string.coins)}"
                    binding.tvCoinBonus.visibility = View.VISIBLE
                } else {
                    binding.tvCoinBonus.visibility = View.INVISIBLE
                }
                if (item.percent > 0) {
                    binding.tvPercentage.text = "+${item.percent}%"
                    binding.tvPercentage.visibility = View.VISIBLE
                } else {
                    binding.tvPercentage.visibility = View.GONE
                }
                binding.root.setOnClickListener {
                    // The total coin count includes the bonus, e.g. coin 100 plus bonus 20 passes
                    // 120; a null code is passed as an empty string.
                    onClick.invoke(item.code.orEmpty(), item.price, item.coin + item.bonus)
                }
            }
        }

        @DrawableRes
        fun getTreasureIcon(index: Int): Int {
            val imgRes = when (index) {
                0 -> R.drawable.ic_treasure_a
                1 -> R.drawable.ic_treasure_b
                2 -> R.drawable.ic_treasure_c
                3 -> R.drawable.ic_treasure_d
                4 -> R.drawable.ic_treasure_e
                5 -> R.drawable.ic_treasure_f
                else -> R.drawable.ic_treasure_g
            }
            return imgRes
        }

    }
}
