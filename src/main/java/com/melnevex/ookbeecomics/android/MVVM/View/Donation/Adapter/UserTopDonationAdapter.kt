package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.UserTopDonationAdapterBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class UserTopDonationAdapter : RecyclerView.Adapter<UserTopDonationAdapter.DonorViewHolder>(){
    private val donorList : ArrayList<DonorItemModel> by lazy {
        arrayListOf()
    }

    inner class DonorViewHolder(val binding : UserTopDonationAdapterBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : DonorItemModel){
            binding.root.context?.let { context ->

                binding.run {
                    Glide.with(context).load(item.profile.buildSmallUrl()).placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile)).centerCrop().into(ivProfile)
                    // The number shown is the position plus 2, so position 0 shows "2"; the rank
                    // before it is not part of this list.
                    tvIndex.text = (adapterPosition + 2).toString()
                    tvName.text = item.displayName

                    // A new inner adapter and layout manager are created on every bind, so
                    // scrolling builds them again for each row shown.
                    val rvAdapter = UserDonationItemAdapter()

                    rvTopUserDonation.apply {
                        // One horizontal row of gifts: span count 1 with HORIZONTAL orientation.
                        layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL,false)
                        adapter = rvAdapter
                    }

                    rvAdapter.updateItems(item.gifts)

                }

            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : DonorViewHolder {
        val binding = UserTopDonationAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DonorViewHolder(binding)
    }

    override fun onBindViewHolder(holder : DonorViewHolder, position : Int) {
        val item = donorList[position]
        holder.bind(item)
    }

    override fun getItemCount() : Int {
        return donorList.size
    }

    fun setDonors(data:ArrayList<DonorItemModel>){
        // An empty list is ignored and the old donors stay on screen.
        if(data.isNotEmpty()){
            donorList.clear()
            donorList.addAll(data)
            notifyDataSetChanged()
        }
    }

}
