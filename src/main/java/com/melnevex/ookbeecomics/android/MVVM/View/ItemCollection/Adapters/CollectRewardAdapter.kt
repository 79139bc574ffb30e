package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ItemCollectionModel
import app.ui.binding.CollectRewardAdapterLayoutBinding
import app.util.buildSmallUrl
import app.util.getColorCompat
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import java.util.ArrayList

class CollectRewardAdapter(private val onSubmit: (data: ItemCollectionModel.Data.Reward, position: Int) -> Unit) : RecyclerView.Adapter<CollectRewardAdapter.CollectRewardViewHolder>() {

    private val itemList: ArrayList<ItemCollectionModel.Data.Reward> by lazy { arrayListOf() }

    override fun onBindViewHolder(holder: CollectRewardViewHolder, position: Int) { holder.bind(itemList[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CollectRewardViewHolder( CollectRewardAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false) )

    fun setItems(data: ArrayList<ItemCollectionModel.Data.Reward>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * position must be in range of itemList, or an IndexOutOfBoundsException is thrown. Only that
     * one row is rebound, which sets the submit button for the new status.
     */
    fun updateStatus(position: Int, status: Int) {
        itemList[position].status = status
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = itemList.size

    inner class CollectRewardViewHolder(val binding: CollectRewardAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemCollectionModel.Data.Reward) {
            binding.root.context?.apply context@{
                // --- setup views ---
                Glide.with(this).load(item.imageUrl.buildSmallUrl()).placeholder(getDrawableOrNull(this, R.drawable.placeholder_profile)).centerCrop().into(binding.ivReward)
                binding.tvName.text = item.name.orEmpty()
                binding.tvDescription.text = item.description.orEmpty()
                binding.tvRemark.text = item.remark.orEmpty()
                // --- setup listeners ---
                when(item.status) {
                    // Status 0 means the reward can be claimed. The button disables itself on tap
                    // so a second tap can't submit twice; it is turned on again only when the row
                    // is rebound with status 0.
                    0 -> { binding.tvReceived.visibility = View.GONE; binding.tvSubmit.visibility = View.VISIBLE; binding.tvSubmit.apply { background = getDrawableOrNull(this@context, R.drawable.item_collection_button_bg); setTextColor(getColorCompat(this@context, R.color.black_3F3F3F)); setOnClickListener { isEnabled = false;  onSubmit(item, adapterPosition) }; isEnabled = true } }
                    // Status 1 means the reward was already received: the button is hidden and the
                    // received label is shown.
                    1 -> { binding.tvReceived.visibility = View.VISIBLE; binding.tvSubmit.visibility = View.GONE }
                    // Status 2 shows a grey, disabled button. Any other status value changes no
                    // view, so a recycled holder keeps its previous row's state.
                    2 -> { binding.tvReceived.visibility = View.GONE; binding.tvSubmit.visibility = View.VISIBLE; binding.tvSubmit.apply { background = getDrawableOrNull(this@context, R.drawable.bg_button_grey_pressed); setTextColor(getColorCompat(this@context, R.color.white_default)); isEnabled = false } }
                }
            }
        }
    }
}
