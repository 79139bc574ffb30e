package widgets

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildMediumUrl
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.home.HomeContainerFragment
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.util.ColorUtil

/**
 * Binds one comic tile; every tag is set on each bind so a recycled holder keeps no earlier state.
 */
class ComicItemViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private val context = containerView.context

    /**
     * Cover height is fixed once at creation, not per bind.
     */
    init {
        adjustImageHeight(containerView)
    }

    fun bind(model: WidgetModel) {
        // INVISIBLE rather than GONE keeps the tile layout the same with or without the icon.
        if (model.isMature) {
            findViewCached<ImageView>(R.id.matureIcon).visibility = View.VISIBLE
        } else {
            findViewCached<ImageView>(R.id.matureIcon).visibility = View.INVISIBLE
        }
        findViewCached<ImageView>(R.id.badgeIcon).visibility = View.GONE
        //set data
        Glide.with(context).load(buildMediumUrl(model.imageUrl)).into(findViewCached<RoundedImageView>(R.id.coverImage))
        findViewCached<TextView>(R.id.titleText).text = model.title
        findViewCached<TextView>(R.id.categoryText).text = Tracker2.formatCategories(model.categories)

        // The new tag takes precedence: a comic created within 14 days shows it even if also
        // updated within 3 days.
        if (TimeUtil.instance.isWithinLastDays(model.createdDate, 14)) {
            findViewCached<TextView>(R.id.statusTagText).text = context.getText(R.string.tag_new)
            findViewCached<TextView>(R.id.statusTagText).setBackgroundResource(R.drawable.tag_new_bg)
            findViewCached<TextView>(R.id.statusTagText).visibility = View.VISIBLE

        } else if (TimeUtil.instance.isWithinLastDays(model.updatedDate, 3)) {
            findViewCached<TextView>(R.id.statusTagText).text = context.getText(R.string.tag_up)
            findViewCached<TextView>(R.id.statusTagText).setBackgroundResource(R.drawable.tag_up_bg)
            findViewCached<TextView>(R.id.statusTagText).visibility = View.VISIBLE

        } else {
            findViewCached<TextView>(R.id.statusTagText).text = ""
            findViewCached<TextView>(R.id.statusTagText).visibility = View.INVISIBLE
        }

        //discount tag
        if (model.isDiscount) {
            findViewCached<TextView>(R.id.discountText).apply {
                // A discount of 0 or less hides the tag; 20 shows "20%".
                if (model.discountInfo != null && model.discountInfo?.discountPercentage!! > 0) {
                    findViewById<TextView>(R.id.discountText).text = "${model.discountInfo?.discountPercentage}%"
                    findViewById<TextView>(R.id.discountText).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.discountText).visibility = View.INVISIBLE
                }
            }
        } else {
            findViewCached<TextView>(R.id.discountText).visibility = View.INVISIBLE
        }

        //promotion tag
        if (TextUtils.isEmpty(model.tagPromotion)) {
            findViewCached<TextView>(R.id.promotionTagText).visibility = View.INVISIBLE
        } else {
            findViewCached<TextView>(R.id.promotionTagText).apply {
                // Color.parseColor throws on an unparsable colour string; the exception is
                // swallowed and binding carries on.
                try {
                    visibility = View.VISIBLE
                    // Alpha is scaled from 0–1 to 0–255, so 0.5 gives 127.
                    setBackgroundColor(ColorUtil.withAlpha(Color.parseColor(model.tagPromotion_color), (model.tagPromotion_alpha * 255).toInt()))
                    text = model.tagPromotion
                } catch (e: Exception) {
                }
            }
        }
        //topright
        if (TextUtils.isEmpty(model.tagTopRight)) {
            findViewCached<TextView>(R.id.topRightTagText).visibility = View.INVISIBLE
        } else {
            findViewCached<TextView>(R.id.topRightTagText).apply {
                try {
                    visibility = View.VISIBLE
                    setBackgroundColor(ColorUtil.withAlpha(Color.parseColor(model.tagTopRight_color), (model.tagTopRight_alpha * 255).toInt()))
                    text = model.tagTopRight
                } catch (e: Exception) {
                }
            }
        }

        containerView.setOnClickListener {
            onItemClick(model, it)
        }
    }

    private fun onItemClick(model: WidgetModel, view: View) {
        ActivityNavigate.instance.navigateByScheme(context, model.link, model.title)
        // Tab 0 and tab 1 have their own event names; any other tab sends an empty name.
        val trackerName = when(HomeContainerFragment.selectedTab) {
            0 -> "pgc_genre"
            1 -> "we_create_genre"
            else -> ""
        }
        AnalyticsUtil.instance.trackEvent(trackerName, "select_comic",
            "android - ${model.title}")
    }

    /**
     * Requires a cover view in the inflated layout; only its params' height is changed.
     */
    private fun adjustImageHeight(containerView: View) {
        val height = dpToPx(170, containerView.context)
        val param = findViewCached<RoundedImageView>(R.id.coverImage).layoutParams
        param.height = height.toInt()
    }

    // Looks a view up once and caches it by id; a missing view comes back as null unchecked
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        var v = viewCache[id]
        if (v == null) {
            v = containerView.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v as T
    }
}
