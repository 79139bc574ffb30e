package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import app.ui.binding.GiftItemAdapterLayoutBinding
import app.model.GiftItemModel
import app.util.buildSmallUrl
import app.util.getColorCompat
import app.util.formatWithThousands
import app.util.getDrawableOrNull

class GiftItemAdapter(
    private val onSelectGift: (Int) -> Unit
) :
    RecyclerView.Adapter<GiftItemAdapter.GiftViewHolder>() {
    private val giftItemList by lazy { ArrayList<GiftItemModel>() }
    private var selectedGiftId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listGalleryAdapterBinding =
            GiftItemAdapterLayoutBinding.inflate(layoutInflater, parent, false)
        return GiftViewHolder(listGalleryAdapterBinding)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind((giftItemList[position]))
    }

    override fun getItemCount(): Int {
        return giftItemList.size
    }

    /**
     * The selected id is stored even when the list is null or empty, and the redraw always runs,
     * so the highlight can change without new data.
     */
    fun setGifts(list: ArrayList<GiftItemModel>?, id: Int) {
        selectedGiftId = id
        list?.takeIf {
            it.isNotEmpty()
        }?.let {
            giftItemList.clear()
            giftItemList.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class GiftViewHolder(private val binding: GiftItemAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(giftItem: GiftItemModel) {
            binding.root.context?.let { context ->
                Glide.with(context)
                    .load(giftItem.imageUrl.buildSmallUrl())
                    .placeholder(
                        context.getDrawableOrNull(R.drawable.placeholder_profile)
                    )
                    .fitCenter()
                    .into(binding.ivIcon)

                binding.tvGiftName.text = giftItem.description
                binding.tvPrice.text = giftItem.coin.formatWithThousands()
                // The selected gift's price bar is yellow and every other one grey; the chosen
                // color is resolved through getColorCompat.
                binding.llPrice.setBackgroundColor(
                    context.getColorCompat(
                        if (giftItem.giftId == selectedGiftId) {
                            R.color.yellow_FBD43C
                        } else {
                            R.color.grey_EDEDED
                        }
                    )
                )
                binding.root.setOnClickListener {
                    // Only reports the id; the highlight moves only after setGifts is called again
                    // with that id.
                    onSelectGift.invoke(giftItem.giftId)
                }
            }
        }
    }
}
