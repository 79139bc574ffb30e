package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DonationWithdrawRedeemDetailModel
import app.ui.binding.MonthlyItemAdapterBinding
import app.util.ImageLoader
import app.util.NumberFormatter
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.melnevex.ookbeecomics.android.R

class MonthlyItemAdapter : RecyclerView.Adapter<MonthlyItemAdapter.MonthlyItemViewHolder>() {

    /**
     * Rows are copied in by updateItems; the caller's list is not kept.
     */
    private val monthlyItemList : ArrayList<DonationWithdrawRedeemDetailModel.Data.MonthlyItem> by lazy {
        arrayListOf()
    }

    inner class MonthlyItemViewHolder (val binding : MonthlyItemAdapterBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(monthlyItem : DonationWithdrawRedeemDetailModel.Data.MonthlyItem) {
            binding.root.context?.let { context ->

                binding.run {
                    tvMonthName.text = monthlyItem.description
                    // A null total leaves the text null, which clears the field rather than
                    // showing zero.
                    tvGifts.text = monthlyItem.totalGift?.run { formatWithThousands(this) }
                    tvCoins.text = monthlyItem.totalCoin?.run { formatWithThousands(this) }
                    tvDescription.text = context.getString(
                        R.string.total_monthly_revenue,
                        monthlyItem.description
                    )
                   // Revenue uses NumberFormatter rather than formatWithThousands, unlike the gift
                   // and coin counts.
                   tvRevenue.text = monthlyItem.revenue?.run { NumberFormatter.format(this) }

                    // Set on every bind so the listener always acts on this holder's current
                    // binding.
                    clMonthly.setOnClickListener {
                        toggleDetail(binding,context,it)
                    }
                }

            }
        }


        private fun toggleDetail(
            binding : MonthlyItemAdapterBinding,
            context : Context,
            view : View
        ){
            // Expanded state is read from the detail view's visibility, not stored per item, so a
            // recycled holder keeps whatever state its last row left.
            val isExpended = binding.llMonthlyDetail.visibility == View.VISIBLE

            if(isExpended){
                ImageLoader.animateVisibility(
                    binding.llMonthlyDetail,
                    View.GONE,
                    400
                )
                // The icon shows the action the next tap will take: expand after collapsing,
                // collapse after expanding.
                binding.ivIcon.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_expand))
            }else{
                ImageLoader.animateVisibility(
                    binding.llMonthlyDetail,
                    View.VISIBLE,
                    400
                )
                binding.ivIcon.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_collapse))
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : MonthlyItemViewHolder {
        val binding =
            MonthlyItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonthlyItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder : MonthlyItemViewHolder, position : Int) {
        val redeemDetailItem = monthlyItemList[position]
        holder.bind(redeemDetailItem)
    }

    override fun getItemCount() : Int {
        return monthlyItemList.size
    }

    /**
     * A null or empty list is ignored, so the previous rows stay on screen; the list can never be
     * emptied through this method.
     */
    fun updateItems(newItems : ArrayList<DonationWithdrawRedeemDetailModel.Data.MonthlyItem>?) {
        newItems?.let {
            if (it.isNotEmpty()) {
                monthlyItemList.clear()
                monthlyItemList.addAll(it)
                notifyDataSetChanged()
            }
        }
    }
}
