package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import app.ui.binding.GiftCategoryAdapterLayoutBinding
import app.model.GiftCategory
import app.util.buildSmallUrl
import app.util.getDrawableOrNull

class GiftCategoryAdapter(
    private val onSelectCategory: (Int) -> Unit
) :
    RecyclerView.Adapter<GiftCategoryAdapter.CategoryViewHolder>() {
    private val giftCategories by lazy { ArrayList<GiftCategory>() }
    private var selectedCategoryId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = GiftCategoryAdapterLayoutBinding.inflate(layoutInflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind((giftCategories[position]))
    }

    override fun getItemCount(): Int = giftCategories.size

    /**
     * The selected id is stored before the list check, so a call with a null or empty list still
     * moves the highlight on the rows already shown.
     */
    fun setCategories(list: ArrayList<GiftCategory>?, categoryId: Int) {
        this.selectedCategoryId = categoryId
        // A null or empty list keeps the earlier categories.
        list?.takeIf { it.isNotEmpty() }?.let {
            giftCategories.clear()
            giftCategories.addAll(it)
        }
        // Runs every time, even when the list was kept, so a new selection is drawn.
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(private val binding: GiftCategoryAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(giftCategory: GiftCategory) {
            binding.root.context?.let { context ->
                Glide.with(context)
                    .load(giftCategory.icon.buildSmallUrl())
                    .placeholder(
                        context.getDrawableOrNull(R.drawable.placeholder_profile)
                    )
                    .centerCrop()
                    .into(binding.ivGiftCategory)

                // Exactly one of the two marker views is shown for each row, depending on whether
                // its id equals the selected one.
                if (giftCategory.giftCategoryId == selectedCategoryId) {
                    binding.vActive.visibility = View.VISIBLE
                    binding.vInactive.visibility = View.GONE
                } else {
                    binding.vActive.visibility = View.GONE
                    binding.vInactive.visibility = View.VISIBLE
                }

                binding.root.setOnClickListener {
                    // Only reports the id; the highlight moves only when setCategories is called
                    // again with that id.
                    onSelectCategory.invoke(giftCategory.giftCategoryId)
                }
            }
        }
    }
}
