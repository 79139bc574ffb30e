package comics.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.NumberFormatter
import app.util.buildMediumUrl
import com.bumptech.glide.RequestManager
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * Binds each ChapterModel to a chapter row; the list is read by reference, so callers must call
 * notify methods after changing it.
 */
class ChapterListAdapter(val mContext: Context, val requestManager: RequestManager?, val chapterModelArrayList: ArrayList<ChapterModel>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return this.chapterModelArrayList.count()
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as ChapterViewHolder).bind(this.chapterModelArrayList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.vh_comic_detail_chapter, parent, false)
        return ChapterViewHolder(view)
    }

    inner class ChapterViewHolder(val containerView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView) {

        /**
         * Every field is reassigned on each bind, so recycled rows never show a previous chapter's
         * title, date, hearts or click target.
         */
        fun bind(item: ChapterModel) {

            // A NullPointerException from loading the image is logged and swallowed so the text
            // fields below still get bound.
            try {
                requestManager?.load(buildMediumUrl(item.imageUrl))?.into(itemView.findViewById<ImageView>(R.id.chapterImage))
            } catch (ex: NullPointerException) {
                ex.message?.let { NumberFormatter.logError(it) }
            }

            // The extra layout is hidden unconditionally on every row.
            itemView.findViewById<LinearLayout>(R.id.chapterExtraLayout).visibility = View.GONE

            itemView.findViewById<TextView>(R.id.chapterTitle).text = item.title
            itemView.findViewById<TextView>(R.id.chapterSubtitle).text = item.subtitle

            // The date text is the update_at string followed directly by the day/month/year date,
            // with no separator added here.
            itemView.findViewById<TextView>(R.id.updateDate).text = mContext.getString(R.string.update_at) + TimeUtil.getInstanceHolder().formatDate("dd/MM/yyyy", item.publishDate)
            itemView.findViewById<TextView>(R.id.totalHeart).text = NumberFormatter.format(item.totalHeart)

            itemView.setOnClickListener {
                openReader(item)
            }
        }

        /**
         * The reader always opens at the selected chapter from its start, not reversed, mature or
         * deleted; a null comic title is sent as "".
         */
        private fun openReader(model: ChapterModel) {
            val bundle = Bundle()
            bundle.putString("COMIC_ID_KEY", model.comicId)
            bundle.putString("COMIC_NAME", model.comicTitle ?: "")
            bundle.putString("AUTHOR", "")
            bundle.putString("COMIC_SELECTED_CHAPTER_ID_KEY", model.id)
            bundle.putBoolean("RESUME_LAST_OFFSET_KEY", false)
            bundle.putBoolean("IS_REVERSE", false)
            bundle.putBoolean("IS_MATURE", false)
            bundle.putBoolean("IS_DELETED", false)
            val intent = Intent(mContext, ReaderComicsActivity::class.java)
            intent.putExtras(bundle)
            mContext?.startActivity(intent)
        }
    }
}
