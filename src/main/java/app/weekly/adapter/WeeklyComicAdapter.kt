package app.weekly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class WeeklyComicAdapter(val lists: List<WidgetModel>) : RecyclerView.Adapter<WeeklyComicAdapter.WeeklyComicViewHolder>() {
    override fun getItemCount(): Int = lists.size

    override fun onBindViewHolder(holder: WeeklyComicViewHolder, position: Int) {
        lists[position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyComicViewHolder {
        return WeeklyComicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_comic_weekly, parent, false))
    }

    inner class WeeklyComicViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val context = containerView.context
        fun bind(widget: WidgetModel) {
            containerView.run {
                // Both branches set visibility so a recycled view never keeps the previous comic's
                // rating icon; INVISIBLE keeps its space in the layout.
                if (widget.isMature){
                    findViewById<ImageView>(R.id.ivRating).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivRating).visibility = View.INVISIBLE
                }
                Glide.with(context)
                        .load(widget.imageUrl.buildMediumUrl())
                        .into(findViewById<RoundedImageView>(R.id.itemImage))
                findViewById<TextView>(R.id.title).text = widget.title
                findViewById<TextView>(R.id.categoryText).text = Tracker2.formatCategories(widget.categories)

                TimeUtil.instance.run {
                    findViewById<TextView>(R.id.tag).run {
                        // The "new" tag wins over "up": a comic created within 14 days shows "new"
                        // even if it was also updated within 3 days.
                        if (isWithinLastDays(widget.createdDate, 14)) {
                            text = context.getText(R.string.tag_new)
                            setBackgroundResource(R.drawable.tag_new_bg)
                            visibility = View.VISIBLE
                        } else if (isWithinLastDays(widget.updatedDate, 3)) {
                            text = context.getText(R.string.tag_up)
                            setBackgroundResource(R.drawable.tag_up_bg)
                            visibility = View.VISIBLE
                        } else {
                            // Text is cleared as well as hidden so a recycled view carries no
                            // stale tag.
                            text = ""
                            visibility = View.INVISIBLE
                        }
                    }
                }
                // The listener is replaced on each bind, so a click always opens the link of the
                // comic currently shown.
                setOnClickListener { onItemClick(widget, it) }
            }
        }

        private fun onItemClick(widget: WidgetModel, view: View) {
            ActivityNavigate.instance.navigateByScheme(context, widget.link)
        }
    }
}
