package com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import app.ui.binding.EditPreferencesItemBinding
import app.model.CategoryItem
import app.util.getColorCompat
import app.util.getDrawableOrNull

/**
 * One instance per category list; onClick gets the name, id and the state the item is moving to,
 * not the state it had.
 */
class EditPreferencesAdapter(
    private val onClick: (categoryName: String, catId: Int, selected: Boolean) -> Unit
) : RecyclerView.Adapter<EditPreferencesAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list are not
     * seen.
     */
    private val itemList by lazy {
        arrayListOf<CategoryItem>()
    }

    fun setItems(data: ArrayList<CategoryItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Flips the model in place and redraws just that row; the caller must pass a position that is
     * in range.
     */
    private fun toggleSelection(position: Int) {
        itemList[position].isSelected = !itemList[position].isSelected
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EditPreferencesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: EditPreferencesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryItem): Unit = with(binding) {
            // Selected rows use the notification colour and selected background; every branch sets
            // both so recycled views never keep an old state.
            root.context?.run {
                if (item.isSelected) {
                    tvCategoryName.setTextColor(
                        this.getColorCompat(R.color.notificationColor)
                    )
                    tvCategoryName.background = getDrawableOrNull(R.drawable.selected_category_bg)
                } else {
                    tvCategoryName.setTextColor(
                        this.getColorCompat(R.color.grey_9C9AAD)
                    )
                    tvCategoryName.background = getDrawableOrNull(R.drawable.unselected_category_bg)
                }

                // A null name is shown as an empty label.
                tvCategoryName.text = item.categoryName.orEmpty()
                root.setOnClickListener {
                    // Reports the new selection state, then flips it locally
                    onClick(
                        item.categoryName.orEmpty(),
                        item.itemId,
                        (!item.isSelected)
                    )
                    // Reads the live position at click time, since the bound position can go stale
                    // once rows move.
                    toggleSelection(bindingAdapterPosition)
                }
            }
        }
    }
}
