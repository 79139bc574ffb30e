package app.illustration.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.IllustrationItem
import app.ui.binding.IllustrationItemBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity

class IllustrationAdapter : PagedListAdapter<IllustrationItem, IllustrationAdapter.IllustrationViewHolder>(diffCallback) {
    companion object {
        /**
         * One shared callback for all adapter instances; it holds no state, so sharing it is
         * harmless.
         */
        private val diffCallback = IllustrationDiffCallback()
    }

    override fun onBindViewHolder(holder: IllustrationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IllustrationViewHolder {
        val binding = IllustrationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IllustrationViewHolder(binding)
    }

    class IllustrationDiffCallback : DiffUtil.ItemCallback<IllustrationItem>() {
        override fun areItemsTheSame(
            oldItem: IllustrationItem,
            newItem: IllustrationItem
        ): Boolean {
            // Identity is itemId alone, so an item whose status changes keeps its row and is
            // rebound rather than removed and reinserted.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: IllustrationItem,
            newItem: IllustrationItem
        ): Boolean {
            // Relies on IllustrationItem equality; any changed field triggers a rebind.
            return oldItem == newItem
        }

    }

    inner class IllustrationViewHolder(private val binding: IllustrationItemBinding) :RecyclerView.ViewHolder(binding.root) {
        /**
         * The item can be null while a paged placeholder is shown; the row is then left as it was,
         * including any earlier click listener.
         */
        fun bind(item: IllustrationItem?) {
            if(item != null) {
                val context = binding.root.context
                if(context != null) {
                    Glide.with(context).load(item.imageUrl.buildMediumUrl()).centerCrop().into(binding.ivItem)
                    val status = item.status
                    // Status 1 shows only the pending badge, status 3 only the rejected badge, and
                    // any other value or null hides both. Both containers are set on every branch
                    // because recycled views keep their previous visibility.
                    if(status != null && status == 1) {
                        binding.clPending.visibility = View.VISIBLE
                        binding.clReject.visibility = View.GONE
                    } else if (status != null && status == 3) {
                        binding.clPending.visibility = View.GONE
                        binding.clReject.visibility = View.VISIBLE
                    } else {
                        binding.clPending.visibility = View.GONE
                        binding.clReject.visibility = View.GONE
                    }
                    binding.root.setOnClickListener { openIllustration(context, item, it) }
                }
            }

        }

        private fun openIllustration(context: Context, landingItemModel: IllustrationItem, view: View) {

            val bundle = Bundle()
            bundle.run {
                // The id is sent as a string and a null status becomes 0, so the receiving screen
                // always gets both extras.
                putString("illustrationId", landingItemModel.itemId.toString())
                putInt("status", landingItemModel.status?:0)
            }

            val intent = Intent(context, IllustrationItemActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
