package discountcoupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.DiscountCouponDetailModel.Data.Item
import app.ui.binding.DiscountCouponDetailBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

/**
 * Paged coupon list; onReceiveCoupon runs when the user claims a coupon while discounts are off.
 */
class DiscountCouponAdapter(private val onReceiveCoupon: (comicId: String, comicTitle: String) -> Unit)
    : PagedListAdapter<Item, DiscountCouponAdapter.CouponViewHolder>(DIFF_CALLBACK) {

    /**
     * Decides the button label and action for every row, so changing it must redraw all rows.
     */
    private var discountEnabled = false

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = DiscountCouponDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return CouponViewHolder(binding)
    }

    fun setDiscountEnabled(enabled: Boolean) {
        discountEnabled = enabled
        // Rebinds every row because each label and click handler depends on this flag.
        notifyDataSetChanged()
    }

    inner class CouponViewHolder(private val binding: DiscountCouponDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item?) {
            if (item != null) {
                // Rows without a context are left unbound.
                binding.root.context?.run {
                    Glide.with(this).load(item.imageUrl.buildMediumUrl()).centerCrop().into(binding.ivCover)
                    binding.tvComicName.text = item.title ?: ""
                    // Null descriptions become empty before the call so the text always receives a
                    // non-null string.
                    binding.tvDescription.text = HtmlCompat.fromHtml(item.description
                            ?: "", 0)

                    // With discounts enabled the button opens the comic; otherwise it hands the id
                    // and title to onReceiveCoupon to claim the coupon first.
                    if (discountEnabled) {
                        binding.tvGetAndUse.text = this.getString(R.string.use_coupon)
                        binding.tvGetAndUse.setOnClickListener {
                            // A null title passes as the literal string "null", because toString
                            // is called on a nullable value.
                            openComicDetail(this, item.id.toString(), item.title.toString())
                        }
                    } else {
                        binding.tvGetAndUse.text = this.getString(R.string.receive_and_use_coupon)
                        binding.tvGetAndUse.setOnClickListener {
                            onReceiveCoupon(item.id.toString(), item.title.toString())
                        }
                    }

                    // Tapping anywhere on the row opens the comic whatever the discount flag says.
                    binding.root.setOnClickListener {
                        openComicDetail(this, item.id.toString(), item.title.toString())
                    }
                }
            }
        }


        /**
         * Puts the id and title under ID_KEY and TITLE_KEY, then records the selection as "android
         * - " followed by the title.
         */
        private fun openComicDetail(context: Context?, id: String, title: String) {
            val extras = Bundle()
            extras.putString("ID_KEY", id)
            extras.putString("TITLE_KEY", title)
            val intent = Intent(context, ComicDetailActivity::class.java)
            intent.putExtras(extras)
            // With a null context no activity starts, but the selection event is still tracked.
            context?.startActivity(intent)
            trackCouponSelected("android - $title")
        }
    }

    private fun trackCouponSelected(selection: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent("detail_discount_comic_coupon", "select_comic", selection)
    }

    companion object {
        val DIFF_CALLBACK =
                object : DiffUtil.ItemCallback<Item>() {
                    override fun areItemsTheSame(
                            oldItem: Item, newItem: Item): Boolean {
                        // Rows match by id, so a changed coupon with the same id updates its row
                        // in place instead of moving it.
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(
                            oldItem: Item, newItem: Item): Boolean {
                        // Uses equals on the model, which compares each field only when the item
                        // type is a data class.
                        return oldItem == newItem
                    }
                }
    }
}
