package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel.Gift
import app.ui.binding.DonationItemBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class UserDonationItemAdapter : RecyclerView.Adapter<UserDonationItemAdapter.ItemViewHolder>() {
    /**
     * Backing list filled only through updateItems.
     */
    private val itemList : ArrayList<Gift> by lazy {
        arrayListOf()
    }

    inner class ItemViewHolder(val binding : DonationItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : Gift){
            binding.root.context?.let { context ->

                binding.run {
                    // The placeholder shows while the image loads and stays if the load fails;
                    // circleCrop gives round avatars.
                    Glide.with(context).load(item.imageUrl.buildSmallUrl()).placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile)).circleCrop().into(donationItemImage)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ItemViewHolder {
        val binding = DonationItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder : ItemViewHolder, position : Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun getItemCount() : Int {
        return itemList.size
    }

    fun updateItems(newItems : ArrayList<Gift>?){
        newItems?.let {
            // An empty or null gift list is ignored, so the previous gifts stay; a nested row
            // reused for a donor with no gifts can keep another donor's icons.
            if(it.isNotEmpty()){
                itemList.clear()
                itemList.addAll(it)
                notifyDataSetChanged()
            }
        }
    }


}
