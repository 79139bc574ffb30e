package favorites

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.IllustrationItem
import app.ui.views.RecyclerViewAdapterBase
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R

/**
 * Uses the same layout as the other lists: one trailing loading row past the data.
 */
class IllustrationAdapter (val itemList: ArrayList<IllustrationItem>, val loadMore : () -> Unit): RecyclerViewAdapterBase() {
    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.illustration_item_adapter_layout, parent, false)
        return IllustrationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == loadingType) {
            val viewHolder = holder as IllustrationViewHolder
            viewHolder.bind(itemList[position])
        } else if(!this.loadMoreEnabled){
            val viewHolder = holder as LoadingViewHolder
            viewHolder.hide()
        }

        if(position!= 0 && position == itemCount - 1 && this.loadMoreEnabled) {
            // Waits 1000 ms before asking for the next page, longer than the 300 ms the comic and
            // comment lists use. Fires only on the trailing row of a non-empty list.
            Handler(Looper.getMainLooper()).postDelayed(loadMore, 1000)
        }

    }

    inner class IllustrationViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: IllustrationItem) {
            Glide.with(itemView.context)
                    .load(buildMediumUrl(item.imageUrl))
                    .into(itemView.findViewById<ImageView>(R.id.image))
            itemView.setOnClickListener {
                val context = itemView.context
                val extras = Bundle()
                // The id goes in as a string under "illustrationId", so the receiving activity has
                // to read it as a string.
                extras.putString("illustrationId", item.itemId.toString())
                val intent = Intent(context, IllustrationItemActivity::class.java)
                intent.putExtras(extras)
                context?.startActivity(intent)
            }

        }

    }
}
