package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ItemCollectionModel
import app.ui.binding.ItemCollectionRewardBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import java.util.ArrayList

class RewardAdapter(private val openTerms: () -> Unit) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {
    private val itemList: ArrayList<ItemCollectionModel.Data.Reward> by lazy { arrayListOf() }
    private var itemUrl: String = ""

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        // Positions up to itemList.size - 1 are rewards. The position equal to itemList.size is
        // the trailing "see more" row.
        if(position < itemList.size)  holder.bind(itemList[position])
        else holder.bindSeeMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RewardViewHolder(
        ItemCollectionRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setItems(data: ArrayList<ItemCollectionModel.Data.Reward>, itemUrl: String) {
        this.itemUrl = itemUrl
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * There is always one more row than rewards: the extra last row is the "see more" entry. For
     * example, 3 rewards give 4 rows, and an empty list still gives 1.
     */
    override fun getItemCount(): Int = itemList.size + 1

    inner class RewardViewHolder(val binding: ItemCollectionRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemCollectionModel.Data.Reward) {
            binding.root.context?.apply {
                // --- setup views ---
                Glide.with(this).load(item.imageUrl.buildSmallUrl()).placeholder(getDrawableOrNull(this, R.drawable.ic_reader_placeholder)).centerCrop().into(binding.ivReward)
                Glide.with(this).load(itemUrl.buildSmallUrl()).placeholder(getDrawableOrNull(this, R.drawable.placeholder_profile)).centerCrop().into(binding.ivItem)
                binding.tvAmount.text = getString(R.string.x_amount, item.amount.toString())
                binding.llAmount.visibility = View.VISIBLE
                binding.ivReward.visibility = View.VISIBLE
                binding.ivSeeMore.visibility = View.GONE
                binding.root.apply {
                    // Reward rows are disabled. A recycled see-more holder keeps its click
                    // listener, so being disabled only stops the row from being enabled; whether
                    // the listener can still fire depends on how the view handles a disabled
                    // state.
                    isEnabled = false
                }
            }
        }

        /**
         * The see-more row reuses the reward layout. It hides the amount and reward image that a
         * recycled reward holder may have left visible.
         */
        fun bindSeeMore() {
            binding.root.context?.apply {
                // --- setup views ---
                binding.llAmount.visibility = View.GONE
                binding.ivReward.visibility = View.GONE
                binding.ivSeeMore.visibility = View.VISIBLE
                // --- setup listeners ---
                binding.root.apply {
                    setOnClickListener { openTerms() }
                    isEnabled = true
                }
            }
        }
    }
}
