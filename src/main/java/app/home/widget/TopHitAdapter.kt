package app.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.vh_expo_tophit.*

class TopHitAdapter(val widgets: List<Widget>,  val showMore: Boolean) :
    RecyclerView.Adapter<TopHitAdapter.TopHitViewHolder>() {
    override fun onBindViewHolder(holder: TopHitViewHolder, position: Int) {
        holder.bind(widgets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopHitViewHolder {
        return TopHitViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_expo_tophit,
                    parent, false))
    }

    override fun getItemCount() = widgets.size


    inner class TopHitViewHolder(override val containerView: View) :  RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        val context: Context = containerView.context

        @SuppressLint("SetTextI18n")
        fun bind(widget: Widget) {
            val items = widget.items.toMutableList()
            // The title is wrapped in underline tags and parsed as HTML, so markup inside the
            // title is rendered too.
            tvCateTitle.text =  HtmlCompat.fromHtml("<u>"+widget.title+"</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)

            val layoutManager = LinearLayoutManager(containerView.context)
            rvTopHit.layoutManager = layoutManager

            // The rank adapter shows at most five of the items.
            val adapter = TopHitRankAdapter(items)
            rvTopHit.adapter = adapter

            if (showMore){
                ivMore.visibility = View.VISIBLE
                ivMore.setOnClickListener {
                    // The listener is only set when showMore is true; the hidden button stays
                    // invisible rather than gone, keeping the header layout fixed.
                    openWidgetClick(ivMore, widget)
                }
            }else{
                ivMore.visibility = View.INVISIBLE
            }
        }

        private fun openWidgetClick(view: ImageView, item: Widget) {
            // Unlike the item clicks, navigation here passes no title.
            ActivityNavigate.instanceLazy.navigateByScheme(view.getContext(), item.link)
            Tracker2.trackClick(item.title)
        }


    }



}
