package app.home.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildFullWidthUrl
import app.util.buildSmallUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.vh_comic_type_group.*
import java.util.Collections

class WidgetGroupAdapter(val widgets: List<Widget>) :
    RecyclerView.Adapter<WidgetGroupAdapter.GroupViewHolder>() {

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // A null entry leaves the holder showing whatever it was last bound to.
        holder.bind(widgets[position]?:return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_comic_type_group,
                parent, false))
    }

    override fun getItemCount() = widgets.size

    inner class GroupViewHolder(override val containerView: View) :  RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val context: Context = containerView.context

        fun bind(widget: Widget) {
            // A copy is shuffled and trimmed, so the caller's list is never reordered.
            val items = widget.items.toMutableList()
            if (items.isEmpty()) {
                // An empty group hides the holder and returns early.
                containerView.visibility = View.GONE
                return
            }
            containerView.visibility = View.VISIBLE
            // A random comic of the group is shown as the cover
            Collections.shuffle(items)
            // Shuffling happens on every bind, so scrolling back to a group can show a different
            // cover.
            val comic = items[0]
            if (!TextUtils.isEmpty(widget.iconUrl)) {
                ivIcon.visibility = View.VISIBLE
                Glide.with(context).load(buildSmallUrl(widget.iconUrl))
                    .centerCrop()
                    .into(ivIcon)
            }else{
                ivIcon.visibility = View.GONE
            }
            tvCateTitle.text = widget.title

            Glide.with(context).load(buildFullWidthUrl(comic.coverImageUrl))
                .centerCrop()
                .into(ivCate)
            tvComicTitle.text = comic.title
            // With no description, the old text from a recycled holder stays.
            comic.description?.let {
                tvDescription.text = it
            }
            if (comic.isMature) {
                tvMature.visibility = View.VISIBLE
            } else {
                tvMature.visibility = View.INVISIBLE
            }
            if (comic.updateStatus == 2) {
                tvEpsuspended.visibility = View.VISIBLE
            } else {
                tvEpsuspended.visibility = View.GONE
            }

            if (TimeUtil.getInstance().isWithinLastDays(comic.createdDate, 14)) {
                tvTag.text = context.getText(R.string.tag_new)
                tvTag.setBackgroundResource(R.drawable.tag_new_bg)
                tvTag.visibility = View.VISIBLE
            } else if (TimeUtil.getInstance().isWithinLastDays(comic.updatedDate, 3)) {
                tvTag.text = context.getText(R.string.tag_up)
                tvTag.setBackgroundResource(R.drawable.tag_up_bg)
                tvTag.visibility = View.VISIBLE
            } else {
                tvTag.text = ""
                tvTag.visibility = View.INVISIBLE
            }
            // Without discount info the discount label stays hidden
            comic.discountInfo?.let {
                if (it.discountPercentage > 0) {
                    tvDiscount.text = "${it.discountPercentage}%"
                    tvDiscount.visibility=View.VISIBLE
                }else{
                    tvDiscount.visibility=View.INVISIBLE
                }
            } ?: run {
                tvDiscount.visibility = View.INVISIBLE
            }
            // A fresh layout manager and adapter are created on every bind.
            val layoutManager = GridLayoutManager(containerView.context, 3)
            childRecyclerView.layoutManager = layoutManager
            // The cover comic is not repeated in the grid
            items.removeAt(0)
            val adapter = ItemWidgetAdapter(items, 2003)
            childRecyclerView.adapter = adapter
            ivCate.setOnClickListener {
                ActivityNavigate.instanceLazy
                        .navigateByScheme(context, comic.link,comic.title)
                Tracker2.trackClick(comic.title.toString())
            }
            // Without a link the button is hidden, but a listener from an earlier bind stays
            // attached.
            if (TextUtils.isEmpty(widget.link)) {
                ivRevert.visibility = View.INVISIBLE
            } else {
                ivRevert.visibility = View.VISIBLE
                ivRevert.setOnClickListener {
                    ActivityNavigate.instanceLazy
                            .navigateByScheme(context, widget.link,widget.title)
                }
            }



        }


    }


}
