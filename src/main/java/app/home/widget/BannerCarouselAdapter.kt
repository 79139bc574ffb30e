package app.home.widget

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildLargeUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * Reports Integer.MAX_VALUE items and maps each position back onto the list, so the carousel can
 * scroll endlessly.
 */
class BannerCarouselAdapter(val list: List<ItemWidget>) : RecyclerView.Adapter<BannerCarouselAdapter.BannerCarouselViewHolder>() {

    /**
     * Returns 1 for an empty list so the modulo in onBindViewHolder never divides by zero.
     */
    fun getRealItemCount(): Int {
        return if (list.isEmpty()) 1 else list.size
    }

    override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int) {
        // Wraps the position so the items repeat endlessly
        val truePosition = position % getRealItemCount()
        // When the list is empty nothing is bound, so each row stays as inflated.
        if (list.size > 0) list[truePosition].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselViewHolder {
        return BannerCarouselViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_home_widget_banner_item, parent, false)
        )
    }

    override fun getItemCount(): Int = Integer.MAX_VALUE

    inner class BannerCarouselViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {
        val context = containerView.context
        fun bind(model: ItemWidget) {
            containerView.run {
                // Banners without an image URL collapse their image with GONE; the click listener
                // is still set.
                if (!TextUtils.isEmpty(model.imageUrl)){
                    findViewById<ImageView>(R.id.bannerItemImage).visibility = View.VISIBLE
                    Glide.with(context)
                            .load(model.imageUrl.buildLargeUrl())
                            .into(findViewById<ImageView>(R.id.bannerItemImage))
                }else{
                    findViewById<ImageView>(R.id.bannerItemImage).visibility = View.GONE
                }

                setOnClickListener { onItemClick(model, it) }
            }
        }

        private fun onItemClick(model: ItemWidget, it: View) {
            ActivityNavigate.instance.navigateByScheme(context, model.link, model.title)
            Tracker2.trackClick(model.title.toString())
        }
    }
}
