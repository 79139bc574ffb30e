package preferences

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrefComicAdapterBinding
import app.util.buildMediumUrl
import app.util.loadImage
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefComicModel
import java.util.ArrayList

/**
 *  Adapter for create row of comics.
 */

class ComicAdapter(
    private val items: ArrayList<PrefComicModel.Data.Item?>,
    private val onSelected: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<ComicAdapter.ComicViewHolder>() {

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicViewHolder {
        val viewInflate = PrefComicAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComicViewHolder(viewInflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Bind data
     */

    inner class ComicViewHolder(val binding: PrefComicAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrefComicModel.Data.Item) {
            // If the root view has no context, the whole bind is skipped.
            binding.root.context?.let { context ->
                binding.ivComic.loadImage(item.imageUrl.buildMediumUrl())
                binding.tvTitle.text = item.title
                binding.tvDes.text = item.description
                binding.ivCheckBox.also {
                    // Holders are recycled, so the checkbox drawable is reset from item.selected
                    // on every bind, not only on click.
                    when (item.selected) {
                        true -> {
                            it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked_pink))
                        }
                        false -> it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unchecked_pink))
                    }
                    it.setOnClickListener { _ ->
                        item.selected = !item.selected
                        // The flag is flipped before this call, so the callback gets the new
                        // state. A null id is sent as -1.
                        onSelected.invoke(item.id ?: -1, item.selected)
                        when (item.selected) {
                            true -> {
                                it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked_pink))
                            }
                            false -> it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unchecked_pink))
                        }
                    }
                }
                // INVISIBLE rather than GONE keeps the tag's space, so rows line up whether or not
                // they have a tag.
                if (TextUtils.isEmpty(item.tagPromotion)) {
                    binding.tvTagPromotion.visibility = View.INVISIBLE
                } else {
                    binding.tvTagPromotion.also { view ->
                        try {
                            view.visibility = View.VISIBLE
                            view.text = item.tagPromotion
                            val color = Color.parseColor(item.tagPromotion_color)
                            // The alpha is a 0..1 fraction scaled to a byte, e.g. 0.5 * 255 =
                            // 127.5, truncated to 127.
                            val alpha = (item.tagPromotion_alpha * 255).toInt()
                            view.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
                        } catch (ex: Exception) { }
                    }
                }
                if (TextUtils.isEmpty(item.tagTopRight)) {
                    binding.tvTagTopRight.visibility = View.INVISIBLE
                } else {
                    binding.tvTagTopRight.also { view ->
                        try {
                            view.visibility = View.VISIBLE
                            // Here the text is set only after the color succeeds, so a failed
                            // parse leaves the view visible without this item's text.
                            val color = Color.parseColor(item.tagTopRight_color)
                            val alpha = (item.tagTopRight_alpha * 255).toInt()
                            view.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
                            view.text = item.tagTopRight
                        } catch (ex: Exception) { }
                    }
                }
            }
        }
    }
}
