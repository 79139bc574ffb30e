package inbox.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Inbox.DiscountCouponDetailActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel

import app.ui.binding.StorageAdapterBinding

class InventoryAdapter(private val inventoryItems: ArrayList<InventoryModel.Data.Item>, private val onGetCoupon: (InventoryModel.Data.Item) -> Unit) :
    RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder>() {

    inner class InventoryViewHolder(val viewBinding: StorageAdapterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: InventoryModel.Data.Item) {
            // The whole binding is skipped if the root view has no context.
            viewBinding.root.context?.let { context ->

                Glide.with(context)
                    .load(item.imageUrl)
                    .centerCrop()
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.placeholder_profile))
                    .into(viewBinding.ivItem)

                viewBinding.tvTitle.text = item.title
                viewBinding.tvDescription.text = item.description

                // Status 0 means the coupon can still be claimed. Any other value, including null,
                // is shown as received with the button disabled.
                if (item.status == 0) {
                    viewBinding.tvExpire.text = context.getString(R.string.receive_until) + " " + item.endDate
                    viewBinding.tvGetCoupon.text = context.getString(R.string.get_coupon)
                    viewBinding.tvGetCoupon.setOnClickListener { onGetCoupon(item) }
                    viewBinding.tvGetCoupon.isEnabled = true
                } else {
                    viewBinding.tvExpire.text = when {
                        // The remaining quota is appended only when it is non-empty, giving
                        // "expired <date> remain (<quota>)".
                        TextUtils.isEmpty(item.quotaRemain) -> context.getString(R.string.expired) + " " + item.endDate
                        else -> {
                            context.getString(R.string.expired) + " " + item.endDate +
                                    " " + context.getString(R.string.remain) + " (" + item.quotaRemain +")"
                        }
                    }
                    viewBinding.tvGetCoupon.text = context.getString(R.string.received)
                    viewBinding.tvGetCoupon.isEnabled = false
                }

                // Content type 0 makes the row inert. Other types open the detail screen.
                if (item.couponContentType == 0) {
                    viewBinding.root.isEnabled = false
                } else {
                    viewBinding.root.isEnabled = true

                    // Item type 1 passes the discount coupon id. Every other type passes the comic
                    // pass id.
                    val couponId = when (item.itemType) {
                        1 -> item.discountCouponId
                        else -> item.comicPassId
                    }
                    viewBinding.root.setOnClickListener {
                        val bundle = Bundle()
                        // Null ids and types are sent as 0, so the detail screen never gets a
                        // missing int extra.
                        bundle.putInt("COUPON_ID", couponId ?: 0)
                        bundle.putString("TITLE", item.title)
                        bundle.putString("EXPIRE", item.endDate)
                        bundle.putString("TOTAL", item.totalComics.toString())
                        bundle.putString("REMAIN", item.quotaRemain)
                        bundle.putInt("TYPE", item.type ?: 0)
                        bundle.putInt("ITEM_TYPE", item.itemType ?: 0)
                        bundle.putInt("DISCOUNT_COUPON_CODE_ID", item.discountCouponCodeId ?: 0)
                        // This must stay the opposite of the status 0 check above. A null status
                        // also counts as received.
                        bundle.putBoolean("IS_RECEIVED", item.status == null || item.status != 0)
                        val intent = Intent(context, DiscountCouponDetailActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        // The list holds non-null items, so this let always runs bind.
        inventoryItems[position]?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        val viewBinding =
            StorageAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InventoryViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return inventoryItems.size
    }
}
