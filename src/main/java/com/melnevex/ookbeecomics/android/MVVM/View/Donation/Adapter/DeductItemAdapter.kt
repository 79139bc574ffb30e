package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeductItemAdapterBinding
import app.model.DeductItemModel
import app.util.formatBaht
import app.util.formatPercentage

class DeductItemAdapter : RecyclerView.Adapter<DeductItemAdapter.DeductItemViewHolder>() {
    private val deductItemList by lazy { ArrayList<DeductItemModel>() }

    override fun onBindViewHolder(holder: DeductItemViewHolder, position: Int) {
        holder.bind(deductItemList[position])
    }

    override fun getItemCount(): Int = deductItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeductItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DeductItemAdapterBinding.inflate(layoutInflater, parent, false)
        return DeductItemViewHolder(binding)
    }

    fun updateItems(deductItems: ArrayList<DeductItemModel>?) {
        // A null or empty list is ignored, so the rows already shown stay on screen and no redraw
        // is asked for.
        deductItems?.takeIf { !it.isNullOrEmpty() }?.let {
            deductItemList.clear()
            deductItemList.addAll(it)
            notifyDataSetChanged()
        }
    }

    inner class DeductItemViewHolder(private val binding: DeductItemAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(deductItemModel: DeductItemModel) {
            // Text is set only while the row view has a context.
            binding.root.context?.let { context ->
                binding.tvDescription.text = deductItemModel.description
                // A null percent gives the text "(null%)" because the safe call is placed inside
                // the string template.
                val percent = "(${deductItemModel.percent?.formatPercentage()}%)"
                binding.tvPercentage.text = percent
                // A null amount sets null text, which clears the field.
                binding.tvDeduct.text = deductItemModel.amount?.formatBaht()
            }
        }
    }
}
