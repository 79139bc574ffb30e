package com.melnevex.ookbeecomics.android.MVVM.View.Frame.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.FrameItem
import app.ui.binding.EventFrameItemBinding
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class EventFrameItemAdapter(
    private val onClickFrame: (FrameItem) -> Unit
) : RecyclerView.Adapter<EventFrameItemAdapter.EventFrameItemViewHolder>() {

    private val itemList by lazy { ArrayList<FrameItem>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFrameItemViewHolder {
        val view = EventFrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventFrameItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventFrameItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Marks at most one item selected per matching id; passing null clears every selection, since
     * no item id equals null.
     */
    fun setSelectedId(selectedId: Int?) {
        itemList.forEach {
            // Mutates the shared FrameItem objects, so the selection flag also changes in whatever
            // list the caller passed to setData.
            it.isSelect = it.id == selectedId
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the references into the adapter's own list; clearing the caller's list afterwards
     * does not empty the adapter.
     */
    fun setData(data: ArrayList<FrameItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    inner class EventFrameItemViewHolder(
        private val viewBinding: EventFrameItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: FrameItem) {
            // Views are reused, so every bind must set name, selection and click handler again or
            // a recycled row keeps stale state.
            viewBinding.root.context?.run {
                Glide.with(this)
                    .load(buildMediumUrl(item.imageUrl))
                    .placeholder(getDrawableOrNull(R.drawable.ic_no_frame))
                    .centerInside()
                    .into(viewBinding.ivFrame)
                viewBinding.tvName.text = item.name
                viewBinding.vSelected.isVisible = item.isSelect
                viewBinding.root.setOnClickListener { onClickFrame(item) }
            }
        }
    }
}
