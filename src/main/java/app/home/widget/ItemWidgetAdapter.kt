package app.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.misc.Tracker2
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.vh_home_widget_comic_item.*

class ItemWidgetAdapter(val items: List<ItemWidget>, val viewType: Int) :
    RecyclerView.Adapter<ItemWidgetAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemWidget: ItemWidget = items[position]
        holder.bind(itemWidget)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vh_home_widget_comic_item,
                       parent, false))
    }

    // The cap depends on the adapter's own viewType, not the RecyclerView one; for 2001 a list of
    // 10 items shows 6, a list of 2 shows 2.
    override fun getItemCount(): Int {
        // Some widget types show only a limited number of items
        return when (viewType) {
            2001 -> {
                if (items.size < 6) items.size else 6
            }
            2002 -> {
                if (items.size < 4) items.size else 4
            }
            2003 -> {
                if (items.size < 3) items.size else 3
            }
            else -> {
                items.size
            }
        }

    }

    inner  class ItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val context: Context =  containerView.context

        init {
            // Despite its name, this value is the cover height in pixels; for 2002 at density 2.0,
            // 210dp gives 420px. Other view types keep the layout's own height.
            val radius = when(viewType){
                2001 -> dpToPx(170, containerView.context)
                2002 -> dpToPx(210, containerView.context)
                2003  -> dpToPx(170, containerView.context)
                else -> 0
            }
            if(radius>0)
                ivBook.layoutParams.height = radius
        }

        fun bind(itemWidget: ItemWidget) {
            // Only 2002 loads the large image, matching its taller cover.
            val url  = if (viewType== 2002) {
                buildLargeUrl(itemWidget.imageUrl)
            } else {
                buildMediumUrl(itemWidget.imageUrl)
            }
            if (itemWidget.isMature) {
                tvMature.visibility =  View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the label's space, so recycled rows keep the
                // same layout whether or not the item is mature.
                tvMature.visibility = View.INVISIBLE
            }
            if(itemWidget.updateStatus==2){
                tvEpsuspended.visibility = View.VISIBLE
            } else{
                tvEpsuspended.visibility = View.GONE
            }

            Glide.with(context)
                .load(url)
                .centerCrop()
                .into(ivBook)

            tvTitle.text = itemWidget.title

            // The new tag wins over the up tag: an item created within 14 days shows new even if
            // it was also updated within 3 days.
            if (TimeUtil.getInstance().isWithinLastDays(itemWidget.createdDate, 14)) {
                tvTag.text = context.getText(R.string.tag_new)
                tvTag.setBackgroundResource(R.drawable.tag_new_bg)
                tvTag.visibility = View.VISIBLE
            } else if (TimeUtil.getInstance().isWithinLastDays(itemWidget.updatedDate, 3)) {
                tvTag.text = context.getText(R.string.tag_up)
                tvTag.setBackgroundResource(R.drawable.tag_up_bg)
                tvTag.visibility = View.VISIBLE
            } else {
                // The text is cleared as well as hidden, because holders are recycled and would
                // otherwise keep the previous item's tag.
                tvTag.text = ""
                tvTag.visibility = View.INVISIBLE
            }

            // Without discount info the discount label stays hidden
            itemWidget.discountInfo?.let {
                // A zero or negative percentage is treated like missing discount info.
                if (it.discountPercentage > 0) {
                    tvDiscount.text = "${it.discountPercentage}%"
                    tvDiscount.visibility=View.VISIBLE
                }else{
                    tvDiscount.visibility=View.INVISIBLE
                }
            } ?: run {
                tvDiscount.visibility = View.INVISIBLE
            }

            if(TextUtils.isEmpty(itemWidget.tagPromotion))
                tvPromotion.visibility = View.INVISIBLE
            else {
                // A bad colour string makes Color.parseColor throw; the exception is swallowed
                // after visibility is set, so the label shows with its earlier background.
                try {
                    tvPromotion.visibility = View.VISIBLE
                    tvPromotion.text = itemWidget.tagPromotion
                    // Alpha is scaled from a 0..1 fraction to 0..255, so 0.5 becomes 127.
                    tvPromotion.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(itemWidget.tagPromotion_color),(itemWidget.tagPromotion_alpha*255).toInt()))
                }catch (e : Exception){}
            }
            if(TextUtils.isEmpty(itemWidget.tagTopRight))
                tvTopRight.visibility = View.INVISIBLE
            else {
                // Here the text is set after the colour, so a colour that fails to parse leaves
                // the previous text in place.
                try {
                    tvTopRight.visibility = View.VISIBLE
                    tvTopRight.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(itemWidget.tagTopRight_color),(itemWidget.tagTopRight_alpha*255).toInt()))
                    tvTopRight.text = itemWidget.tagTopRight
                }catch (e : Exception){}
            }
            // The listener is replaced on every bind, so a recycled holder always opens the item
            // it currently shows.
            containerView.setOnClickListener {
                ActivityNavigate.instanceLazy
                        .navigateByScheme(context, itemWidget.link,itemWidget.title)
                Tracker2.trackClick(itemWidget.title.toString())
            }
        }
    }

}
