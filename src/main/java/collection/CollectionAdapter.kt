package collection

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.CollectionItemBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import app.util.ColorUtil

class CollectionAdapter(private val collectionItems: List<CollectionItemsModel.Data.Item>) : RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>() {

    /**
     * Every visibility below is set in both branches because holders are recycled and would
     * otherwise keep a previous item's state.
     */
    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(collectionItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding = CollectionItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CollectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return collectionItems.size
    }

    inner class CollectionViewHolder(val binding: CollectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collectionItem: CollectionItemsModel.Data.Item) {
            // Without a context the whole row is left unbound.
            val context = binding.root.context ?: return
            Glide.with(context)
                .load(buildMediumUrl(collectionItem.imageUrl))
                .into(binding.ivComicImage)

            binding.tvComicName.text = collectionItem.title
            binding.tvAuthor.text = authorNames (collectionItem.authors)
            binding.tvDescription.text = collectionItem.description
            binding.tvCategory.text = categoryNames(collectionItem.categories)

            // INVISIBLE rather than GONE keeps the slot's space, so rows do not shift.
            if(collectionItem.isMature){
                binding.ivRate.visibility = View.VISIBLE
            } else {
                binding.ivRate.visibility = View.INVISIBLE
            }

            if(collectionItem.isDiscount){
                // Needs both the flag and a positive percentage, e.g. 15 shows "15%".
                if(collectionItem.discountInfo.discountPercentage > 0) {
                    binding.tvDiscount.text = collectionItem.discountInfo.discountPercentage.toString() + "%"
                    binding.tvDiscount.visibility = View.VISIBLE
                } else {
                    binding.tvDiscount.visibility = View.INVISIBLE
                }
            } else {
                binding.tvDiscount.visibility = View.INVISIBLE
            }

            // The 14-day new tag wins over the 3-day update tag; an item created 5 days ago and
            // updated yesterday shows new.
            if(TimeUtil.instance.isWithinLastDays(collectionItem.createdDate, 14)){
                binding.tvTag.text = context.getText(R.string.tag_new)
                binding.tvTag.visibility = View.VISIBLE

            } else if(TimeUtil.instance.isWithinLastDays(collectionItem.updatedDate, 3)) {
                binding.tvTag.text = context.getText(R.string.tag_up)
                binding.tvTag.visibility = View.VISIBLE
            } else {
                // Text is cleared so a recycled view holds no old tag.
                binding.tvTag.text = ""
                binding.tvTag.visibility = View.INVISIBLE
            }

            if(TextUtils.isEmpty(collectionItem.tagPromotion)) {
                binding.tvTagPromotion.visibility = View.INVISIBLE
            } else {
                // The text is set before the colour is parsed, so a bad colour string still leaves
                // the text shown.
                try {
                    binding.tvTagPromotion.visibility = View.VISIBLE
                    binding.tvTagPromotion.text = collectionItem.tagPromotion
                    binding.tvTagPromotion.setBackgroundColor(
                        ColorUtil.getColor(
                            Color.parseColor(collectionItem.tagPromotion_color),
                            (collectionItem.tagPromotion_alpha * 255).toInt()
                        )
                    )
                } catch (e: Exception) {

                }
            }

            if(TextUtils.isEmpty(collectionItem.tagTopRight)) {
                binding.tvTagBadge.visibility = View.INVISIBLE
            } else {
                // Color.parseColor throws on an unknown colour string, which skips the text
                // assignment after it.
                try {
                    binding.tvTagBadge.visibility = View.VISIBLE
                    binding.tvTagBadge.setBackgroundColor(
                        ColorUtil.getColor(
                            Color.parseColor(collectionItem.tagTopRight_color),
                            (collectionItem.tagTopRight_alpha * 255).toInt()
                        )
                    )
                    binding.tvTagBadge.text = collectionItem.tagTopRight
                } catch (e: Exception) {

                }
            }

            // The listener is set on every bind so a click acts on the item now shown.
            binding.root.setOnClickListener {
                ActivityNavigate.instance.navigateByScheme(context, collectionItem.link, collectionItem.title)
                Tracker2.trackClick(collectionItem.title)
            }
        }

        /**
         * Joins display names with ", ", e.g. two authors give "A, B"; an empty list gives "".
         */
        private fun authorNames(authors : List<CollectionItemsModel.Data.Item.Author>) : String {
            var authorNames = ""
            for(i in 0 until authors.size) {
                authorNames += if(i == 0)
                    authors.get(i).displayName
                else
                    ", " + authors.get(i).displayName
            }
            return authorNames
        }

        /**
         * Same joining as authorNames, applied to category display names.
         */
        private fun categoryNames(categories : List<CollectionItemsModel.Data.Item.Category>) : String {
            var categoryNames = ""
            for(i in 0 until categories.size) {
                categoryNames += if(i == 0)
                    categories.get(i).displayName
                else
                    ", " + categories.get(i).displayName
            }
            return categoryNames
        }
    }
}
