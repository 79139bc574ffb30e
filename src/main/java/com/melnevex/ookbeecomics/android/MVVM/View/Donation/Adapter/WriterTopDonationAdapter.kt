package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.WriterTopDonationBinding
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class WriterTopDonationAdapter(private val onSelected:(userId:String)->Unit) : RecyclerView.Adapter<WriterTopDonationAdapter.DonorViewHolder>(){
    private val donorList : ArrayList<DonorItemModel> by lazy {
        arrayListOf()
    }

    inner class DonorViewHolder(val binding : WriterTopDonationBinding) : RecyclerView.ViewHolder(binding.rootView){
        fun bind(item : DonorItemModel){
            binding.rootView.context?.let { context ->

                binding.run {
                    Glide.with(context).load(item.profile.buildSmallUrl()).placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile)).centerCrop().into(ivProfile)
                    // Ranks start at 2, so position 0 shows "2", just as in
                    // UserTopDonationAdapter.
                    tvIndex.text = (adapterPosition + 2).toString()
                    tvName.text = item.displayName
                    // For example, a totalDonate of 12500 shows the thousands-formatted number
                    // followed by a space and the coins string.
                    tvCoins.text = formatWithThousands(item.totalDonate) + " " +context.getString(R.string.coins)
                    tvComment.text = item.comment
                    viewClick.setOnClickListener {
                        // A null userId is sent to the callback as "0", so the callback always
                        // gets a string.
                        onSelected.invoke(item.userId?.toString() ?: "0")
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : DonorViewHolder {
        val binding = WriterTopDonationBinding.inflate(LayoutInflater.from(parent.context),parent,false)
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
        // An empty list leaves the current donors in place.
        if(data.isNotEmpty()){
            donorList.clear()
            donorList.addAll(data)
            notifyDataSetChanged()
        }
    }

}
