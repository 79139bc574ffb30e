package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Search.SearchTagModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * Shows tags as a plain list; a tap opens the tag's link.
 */
class SearchTagAdapter(
        private val tagList: ArrayList<SearchTagModel.Data.Item>) : RecyclerView.Adapter<SearchTagAdapter.TagViewHolder>() {

    override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {

        val item = tagList[position]
        viewHolder.bind(item)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TagViewHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.tag_adapter_layout, viewGroup, false)
        return TagViewHolder(view)

    }

    /**
     * No footer here, so the row count equals the tag count.
     */
    override fun getItemCount(): Int {
        return tagList.size
    }

    inner class TagViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(tag: SearchTagModel.Data.Item) {

            itemView.findViewById<TextView>(R.id.tv_tag_item).text = tag.title

            itemView.setOnClickListener {

                // Navigation is handed to ActivityNavigate with the tag's link and title; the
                // title is passed along with the link.
                ActivityNavigate.getInstance().navigateByScheme(itemView.context, tag.link, tag.title)
            }
        }
    }

}
