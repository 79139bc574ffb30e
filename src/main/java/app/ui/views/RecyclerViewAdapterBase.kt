package app.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FooterBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

abstract class RecyclerViewAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must differ from loadingType (1), or no view type reaches the footer branch.
     */
    var itemType: Int = 0
    val loadingType: Int = 1

    var loadMoreEnabled = true

    // the last position holds the footer with the loading animation
    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount - 1) {
            loadingType
        } else {
            this.itemType
        }
    }

    abstract fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * A viewType equal to loadingType is built by the subclass; any other value gets the footer
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == loadingType) {
            viewHolder = createLoadingViewHolder(parent)
        } else {
            // Passing parent without attaching keeps the layout's own params; RecyclerView adds
            // the view itself.
            val viewBinding = FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = LoadingViewHolder(viewBinding)
        }
        return viewHolder
    }

    inner class LoadingViewHolder(val viewBinding: FooterBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The animation is requested once per holder creation, not per bind.
            Glide.with(viewBinding.root.context)
                    .load(R.drawable.loading)
                    .into(viewBinding.ivGif)
        }

        fun hide() {
            viewBinding.root.visibility = View.GONE
            // Zero-size params keep the hidden footer from taking space.
            viewBinding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        fun show() {
            // Params are restored before showing so it measures full width.
            viewBinding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            viewBinding.root.visibility = View.VISIBLE
        }

    }
}
