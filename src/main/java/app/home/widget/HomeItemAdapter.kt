package app.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.ComicExAdapterBinding
import app.util.ColorUtil
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class HomeItemAdapter(val itemList: List<ItemWidget>) : RecyclerView.Adapter<HomeItemAdapter.HomeItemViewHolder>() {
    override fun getItemCount(): Int = itemList.size
    override fun onBindViewHolder(holder: HomeItemViewHolder, position: Int) {
        itemList[position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemViewHolder {
        return HomeItemViewHolder(ComicExAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Every optional view is set in both branches on each bind, because recycled rows would
     * otherwise keep the last item's badges and tags.
     */
    inner class HomeItemViewHolder(val binding: ComicExAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemWidget) {
            // Nothing is bound or made clickable when the root view has no context.
            binding.root.context?.let { context ->
                if (item.isMature) {
                    binding.rateIcon.visibility = View.VISIBLE
                } else {
                    binding.rateIcon.visibility = View.INVISIBLE
                }

                // An updateStatus of 2 shows the end-date label; any other value removes it from
                // the layout with GONE.
                if (item.updateStatus == 2) {
                    binding.endDate.visibility = View.VISIBLE
                } else {
                    binding.endDate.visibility = View.GONE
                }

                Glide.with(context)
                        .load(item.imageUrl.buildMediumUrl())
                        .centerCrop()
                        .into(binding.itemImage)

                binding.title.text = item.title

                TimeUtil.instance.run {
                    // "new" takes priority: an item created within 14 days shows it even when
                    // updated within the last 3 days.
                    if (isWithinLastDays(item.createdDate, 14)) {
                        binding.tag.text = context.getText(R.string.tag_new)
                        binding.tag.setBackgroundResource(R.drawable.tag_new_bg)
                        binding.tag.visibility = View.VISIBLE
                    } else if (isWithinLastDays(item.updatedDate, 3)) {
                        binding.tag.text = context.getText(R.string.tag_up)
                        binding.tag.setBackgroundResource(R.drawable.tag_up_bg)
                        binding.tag.visibility = View.VISIBLE
                    } else {
                        binding.tag.text = ""
                        binding.tag.visibility = View.INVISIBLE
                    }
                }

                // The discount badge shows only for a positive percentage, e.g. 30 gives "30%";
                // zero, a negative value or no discount info all hide it.
                item.discountInfo?.run {
                    if (discountPercentage > 0) {
                        binding.discount.text = "${discountPercentage}%"
                        binding.discount.visibility = View.VISIBLE
                    } else {
                        binding.discount.visibility = View.INVISIBLE
                    }
                } ?: run {
                    binding.discount.visibility = View.INVISIBLE
                }

                binding.tagPromotion.run {
                    if (TextUtils.isEmpty(item.tagPromotion)) {
                        visibility = View.INVISIBLE
                    }else{
                        // The view is made visible before the colour is parsed; if parsing throws,
                        // the badge stays visible with the default background instead of failing
                        // the bind.
                        try {
                            visibility = View.VISIBLE
                            text = item.tagPromotion
                            // Alpha is a 0..1 fraction scaled to 0..255, e.g. 0.5 gives 127 after
                            // truncation.
                            setBackgroundColor(ColorUtil.withAlpha(Color.parseColor(item.tagPromotion_color), (item.tagPromotion_alpha * 255).toInt()))
                        }catch (e : Exception){

                        }
                    }
                }

                binding.tagBadge.run {
                    if (TextUtils.isEmpty(item.tagTopRight)){
                        visibility = View.INVISIBLE
                    }else{
                        // Here the colour is set before the text, so a colour that fails to parse
                        // leaves the text from the previous bind on a recycled view.
                        try {
                            visibility = View.VISIBLE
                            setBackgroundColor(ColorUtil.withAlpha(Color.parseColor(item.tagTopRight_color), (item.tagTopRight_alpha * 255).toInt()))
                            text = item.tagTopRight
                        }catch (e : Exception){

                        }
                    }
                }

                binding.root.setOnClickListener { onItemClick(context, item, it) }

            }
        }

        private fun onItemClick(context: Context, item: ItemWidget, it: View) {
            ActivityNavigate.instance.navigateByScheme(context, item.link, item.title)
            Tracker2.trackClick(item.title.toString())
        }
    }
}
