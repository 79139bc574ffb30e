package app.tornedex

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TorneDexAdapterBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity

/**
 * The grayscale flag is fixed for the adapter's lifetime. Every holder gets the same cover
 * treatment, so the filter never needs clearing on rebind.
 */
class FreeComicAdapter(
    private val itemList: ArrayList<TorneDexModel.Data.FreeDay.Item>,
    private val grayscale: Boolean
) : RecyclerView.Adapter<FreeComicAdapter.TorneDexViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorneDexViewHolder {
        val binding = TorneDexAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TorneDexViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TorneDexViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class TorneDexViewHolder(val viewBinding: TorneDexAdapterBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: TorneDexModel.Data.FreeDay.Item) {
            // Without a context, nothing is bound: no cover, no title and no click listener.
            viewBinding.root.context?.let {
                Glide.with(it)
                    .load(item.imageUrl.buildMediumUrl())
                    .placeholder(R.drawable.ic_reader_placeholder)
                    .centerCrop()
                    .into(viewBinding.ivCover)

                viewBinding.tvComicName.text = item.title

                viewBinding.root.setOnClickListener { _ ->
                    val bundle = Bundle()
                    // The numeric comicId is passed as text under ID_KEY, next to the title.
                    bundle.putString("ID_KEY", item.comicId.toString())
                    bundle.putString("TITLE_KEY", item.title)

                    val intent = Intent(it, ComicDetailActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }

                // The cover is desaturated when the flag is off
                if (!grayscale) {
                    viewBinding.ivCover.applyGrayscale()
                }
            }
        }
    }

    private fun ImageView.applyGrayscale() {
        val matrix = ColorMatrix()
        // Zero saturation maps each pixel to its luminance, leaving a gray image with alpha
        // unchanged.
        matrix.setSaturation(0F)
        colorFilter = ColorMatrixColorFilter(matrix)
    }
}
