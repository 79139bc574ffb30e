package com.melnevex.ookbeecomics.android.MVVM.View.FAQ.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqAdapter2
import app.ui.binding.FaqAdapterBinding
import app.model.FaqItem

class FaqAdapter(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    private val faqList = arrayListOf<FaqItem>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = faqList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            FaqAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = faqList.size

    /**
     * A null or empty list leaves the current rows untouched, so a blank response never clears
     * what is on screen.
     */
    fun updateList(list: ArrayList<FaqItem>?) {
        if (!list.isNullOrEmpty()) {
            faqList.clear()
            faqList.addAll(list)
            // The whole list changes at once, so every row is rebound rather than diffed.
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(private val binding: FaqAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FaqItem) {
            binding.root.context?.let { context ->
                binding.root.apply {
                    binding.titleText.text = item.title
                    val items = item.items
                    // A section with no items keeps whatever list its recycled view held before.
                    if (!items.isNullOrEmpty()) {
                        binding.faqList.apply {
                            layoutManager = LinearLayoutManager(context)
                            // Each section lists its own questions.
                            adapter = FaqAdapter2(onClick).also { it.setItems(item.items) }
                        }
                    }
                }
            }
        }
    }
}
