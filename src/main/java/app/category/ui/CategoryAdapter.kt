package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterMenuItemBinding
import com.melnevex.ookbeecomics.android.models.ComicCategories.CategoryList

/**
 * The list is held by reference, so changes to it need a matching notify call before the view
 * reflects them.
 */
class CategoryAdapter(
    private val categories: ArrayList<CategoryList.Data.Item>,
    val onSelected: (item: CategoryList.Data.Item) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    inner class CategoryViewHolder(val binding: FilterMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryList.Data.Item) = with(binding) {
            // Text and the click listener are set only when the root has a context, so a view
            // without one keeps its previous binding.
            root.context?.let {
                tvCatName.text = item.categoryName
                root.setOnClickListener {
                    // The item captured at bind time is passed on, which is the row's data as of
                    // the last bind.
                    onSelected(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryAdapter.CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryAdapter.CategoryViewHolder {
        return CategoryViewHolder(
            FilterMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = categories.size
}
