package app.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconMenu02ItemBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * Binds icon menu items: each shows an image and opens its link on tap.
 */
class MenuAdapter(menuList: List<ItemWidget>) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    val items: List<ItemWidget> = menuList

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {
        val binding = IconMenu02ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MenuViewHolder(val binding: IconMenu02ItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(context: Context, menu: ItemWidget, view: View) {
            ActivityNavigate.instance.navigateByScheme(context, menu.link)
        }

        fun bind(menu: ItemWidget) {
            // Returns before loading or wiring the click when no context exists, so the row keeps
            // stale content.
            val context = binding.root.context ?: return
            Glide.with(context)
                .load(menu.imageUrl.buildMediumUrl())
                .centerInside()
                .into(binding.ivMenu)

            // Rebound on every bind; the listener captures this menu item, so recycled rows open
            // the right link.
            binding.root.setOnClickListener { view ->
                onItemClick(context, menu, view)
            }
        }
    }
}
