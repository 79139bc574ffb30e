package com.melnevex.ookbeecomics.android.MVVM.View.Frame.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.FrameItem
import app.ui.binding.UserFrameItemAdapterLayoutBinding
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class UserFrameItemAdapter(
    private val onClickFrame: (FrameItem) -> Unit,
    private val onSubmit: () -> Unit
) : RecyclerView.Adapter<UserFrameItemAdapter.UserFrameItemViewHolder>() {

    private val itemList by lazy { ArrayList<FrameItem>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserFrameItemViewHolder {
        val view = UserFrameItemAdapterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserFrameItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserFrameItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    fun setSelectedId(selectedId: Int?) {
        itemList.forEach {
            it.isSelect = it.id == selectedId
        }
        notifyDataSetChanged()
    }

    fun setData(data: ArrayList<FrameItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Same rule as selection: only items whose id equals equippedId become in use, and null
     * unequips all.
     */
    fun setEquipped(equippedId: Int?) {
        itemList.forEach {
            it.isUse = it.id == equippedId
        }
        notifyDataSetChanged()
    }

    inner class UserFrameItemViewHolder(
        private val viewBinding: UserFrameItemAdapterLayoutBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: FrameItem) {
            viewBinding.root.context?.run {
                Glide.with(this)
                    .load(buildMediumUrl(item.imageUrl))
                    .placeholder(getDrawableOrNull(R.drawable.ic_no_frame))
                    .centerInside()
                    .into(viewBinding.ivFrame)
                viewBinding.tvName.text = item.name
                // The equipped frame shows the active label; other frames offer the submit action
                if (item.isUse) {
                    viewBinding.tvActive.isVisible = true
                    viewBinding.clSelected.isVisible = false
                    viewBinding.clUsing.isVisible = item.isSelect
                } else {
                    // Invisible rather than gone keeps the label's space, so rows keep the same
                    // layout whether or not the frame is equipped.
                    viewBinding.tvActive.isInvisible = true
                    viewBinding.clSelected.isVisible = item.isSelect
                    viewBinding.clUsing.isVisible = false
                    // Only unequipped rows wire the submit button; an equipped row keeps any
                    // listener left by an earlier bind, though its panel is hidden.
                    viewBinding.tvSubmit.setOnClickListener { onSubmit() }
                }

                // The click passes the item itself, so the callback sees the current isSelect and
                // isUse flags.
                viewBinding.root.setOnClickListener { onClickFrame(item) }
            }
        }
    }
}
