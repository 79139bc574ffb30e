package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DonationWithdrawRedeemHistoryModel
import app.ui.binding.RedeemHistoryItemBinding
import app.util.NumberFormatter
import app.util.getColorCompat
import com.melnevex.ookbeecomics.android.R

class RedeemHistoryAdapter : RecyclerView.Adapter<RedeemHistoryAdapter.HistoryViewHolder>() {
    private val historyItemList : ArrayList<DonationWithdrawRedeemHistoryModel.Data.Item> by lazy {
        arrayListOf()
    }

    inner class HistoryViewHolder(val binding : RedeemHistoryItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item : DonationWithdrawRedeemHistoryModel.Data.Item){
            binding.root.context?.let { context ->

                binding.run {
                    // orderId is turned into text directly, so a null id shows as the word "null".
                    tvOrderId.text = item.orderId.toString()
                    // A null amount leaves the field blank instead of showing zero.
                    tvRedeemAmount.text = item.amount?.run { NumberFormatter.format(this) }
                    tvRedeemDate.text = item.redeemDate
                    tvTransferDate.text = item.transferDate
                    tvRedeemStatus.text = item.statusText
                    tvRedeemStatus.setTextColor(
                        when (item.status) {
                            1 -> context.getColorCompat(R.color.orange_FFB100)
                            2 -> context.getColorCompat(R.color.green_400)
                            3 -> context.getColorCompat(R.color.red_FF0000)
                            4 -> context.getColorCompat(R.color.green_400)
                            else -> context.getColorCompat(R.color.black_3F3F3F)
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : HistoryViewHolder {
        val binding =
            RedeemHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder : HistoryViewHolder, position : Int) {
        val redeemHistoryItem = historyItemList[position]
        holder.bind(redeemHistoryItem)
    }

    override fun getItemCount() : Int {
        return historyItemList.size
    }


    fun updateItems(newItems : ArrayList<DonationWithdrawRedeemHistoryModel.Data.Item>?){
        newItems?.let {
            // An empty or null list is ignored, so earlier history stays visible; there is no way
            // to clear it here.
            if(it.isNotEmpty()){
                historyItemList.clear()
                historyItemList.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

}
