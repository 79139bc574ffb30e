package app.coupon

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscountCouponAdapterBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel

/**
 * Shows coupon inventory items; the list is held by reference, so changes to it need a matching
 * notify call to be drawn.
 */
internal class CouponAdapter(
    private val couponItems: ArrayList<InventoryModel.Data.Item>,
    private val onSelected: (InventoryModel.Data.Item) -> Unit
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = DiscountCouponAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return couponItems.size
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = couponItems[position]
        // The element type is non-null, so this check always passes.
        if (item != null) {
            holder.bindItem(item)
        }
    }

    inner class CouponViewHolder(val binding: DiscountCouponAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: InventoryModel.Data.Item) {
            // Every bind replaces the image, texts and click listener, so a recycled holder keeps
            // nothing from its last item.
            binding.root.context?.apply {
                Glide.with(this)
                    .load(item.imageUrl)
                    .placeholder(getDrawable(R.drawable.placeholder_profile))
                    .into(binding.ivItem)
                binding.tvTitle.text = item.title
                binding.tvDescription.text = item.description

                // An empty or null quota gives the expiry text alone; otherwise the remaining
                // quota follows in parentheses.
                binding.tvExpire.text = if (TextUtils.isEmpty(item.quotaRemain)) {
                    "${getString(R.string.expired)} ${item.endDate}"
                } else {
                    "${getString(R.string.expired)} ${item.endDate} ${getString(R.string.remain)} (${item.quotaRemain})"
                }

                // Captures this bind's item, so a recycled view reports the coupon it now shows.
                binding.tvUseCoupon.setOnClickListener {
                    onSelected(item)
                }
            }
        }
    }
}
