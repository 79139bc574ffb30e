package app.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.vh_expo_sub_tophit.*

class TopHitRankAdapter(val items: List<ItemWidget>) :
    RecyclerView.Adapter<TopHitRankAdapter.RankViewHolder>() {

    // Set in onCreateViewHolder, which always runs before any bind, so binding can use it safely.
    private lateinit var mContext: Context

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankViewHolder {
        mContext = parent.context
        return RankViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.vh_expo_sub_tophit,
                       parent, false))
    }

    // At most the top five entries are shown
    override fun getItemCount(): Int {
        // A list of 8 items shows ranks 1 to 5; a list of 3 shows 3.
        return if (items.size < 5) items.size else 5
    }

    inner  class RankViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(itemWidget: ItemWidget, position: Int) {
            // The first rank gets a highlighted index
            if(position==0){
                // Only the first position is styled; the styling is never reset, so a recycled
                // holder can carry it to other ranks.
                tvIndex.setBackgroundResource(R.drawable.top_hit_index_bg)
                tvIndex.setTextColor(ContextCompat.getColor(mContext, R.color.white_default))
            }
            // Ranks are shown 1-based: position 0 displays as 1.
            tvIndex.text = "${position+1}"
            tvRankTitle.text = itemWidget.title
            Glide.with(mContext).load(buildMediumUrl(itemWidget.imageUrl))
                .into(ivCover)

            // Clicks use the view's own context rather than mContext.
            containerView.setOnClickListener {
                ActivityNavigate.instanceLazy
                        .navigateByScheme(containerView.context, itemWidget.link, itemWidget.title)
                Tracker2.trackClick(itemWidget.title.toString())
            }
        }
    }

}
