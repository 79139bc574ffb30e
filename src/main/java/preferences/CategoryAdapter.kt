package preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrefCategoryAdapterLayoutBinding
import app.util.buildLargeUrl
import app.util.loadImage
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefCatefgoryModel
import java.util.ArrayList

/**
 * Adapter for create row of category.
 */

class CategoryAdapter(private val items: ArrayList<PrefCatefgoryModel.Data.Item?>,
                     private val onSelected: (Int, Boolean) -> Unit)
    : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val viewInflate = PrefCategoryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return CategoryViewHolder(viewInflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Bind data
     */

    inner class CategoryViewHolder(val binding: PrefCategoryAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrefCatefgoryModel.Data.Item){
            // If the root view has no context, the whole bind is skipped.
            binding.root.context?.let { context->
                binding.ivCategory.loadImage(item.imageUrl.buildLargeUrl())
                binding.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(context, if (item.selected) R.drawable.ic_checked_pink else R.drawable.ic_unchecked_pink))
                binding.ivCheckBox.setOnClickListener {
                    // The flag lives on the shared list item, so it outlasts holder recycling. It
                    // is flipped before the callback, so the callback gets the new state.
                    item.selected = !item.selected
                    // A null id is reported as -1, so receivers must handle -1.
                    onSelected.invoke(item.id?:-1,item.selected)
                    when(item.selected){
                        true->{
                            binding.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked_pink))
                        }
                        false->binding.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unchecked_pink))
                    }
                }
            }
        }
    }
}
