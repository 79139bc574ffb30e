package app.ui.illustration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.IllustrationItem
import app.ui.binding.AddOnIllustrationsItemBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import java.util.ArrayList

/**
 * Binds a fixed list; the list is read by position, so changes to it need a matching notify call.
 */
class IllustrationAdapter(private val itemList: ArrayList<IllustrationItem>) :
    RecyclerView.Adapter<IllustrationAdapter.IllustrationViewHolder>() {

    override fun onBindViewHolder(holder: IllustrationViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IllustrationViewHolder {
        val binding =
            AddOnIllustrationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return IllustrationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class IllustrationViewHolder(private val viewBinding: AddOnIllustrationsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: IllustrationItem) {
            viewBinding.root.context?.let { context ->
                Glide.with(context)
                    .load(buildMediumUrl(item.imageUrl))
                    .into(viewBinding.ivImage)

                // The listener captures this item, and binding again replaces it, so a recycled
                // row opens the item it now shows.
                viewBinding.root.setOnClickListener {
                    val bundle = Bundle().apply {
                        // The id is passed as a string under "illustrationId", the key the detail
                        // screen reads.
                        putString("illustrationId", item.itemId.toString())
                    }

                    val intent = Intent(context, IllustrationItemActivity::class.java).apply {
                        putExtras(bundle)
                    }

                    context.startActivity(intent)
                }
            }
        }
    }
}
