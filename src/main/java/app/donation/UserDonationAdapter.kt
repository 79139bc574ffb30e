package app.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.UserTopDonationAdapterBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.UserDonationItemAdapter
import com.melnevex.ookbeecomics.android.R

class UserDonationAdapter : PagedListAdapter<DonorItemModel, UserDonationAdapter.UserDonationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDonationViewHolder {
        return UserDonationViewHolder(
            UserTopDonationAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: UserDonationViewHolder, position: Int) {
        // getItem may return null for a slot not yet loaded; bind then leaves the row unchanged.
        holder.bind(getItem(position))
    }

    inner class UserDonationViewHolder(private val binding: UserTopDonationAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DonorItemModel?) {
            item?.let {
                val context = binding.root.context ?: return
                Glide.with(context)
                    .load(it.profile.buildSmallUrl())
                    .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                    .circleCrop()
                    .into(binding.ivProfile)

                // The position starts from 0, show it starting from 1.
                binding.tvIndex.text = (bindingAdapterPosition + 1).toString()
                binding.tvName.text = item.displayName

                // A new inner adapter and layout manager are created on every bind, so recycled
                // rows do not keep the previous donor's gifts.
                UserDonationItemAdapter().let { adapter ->
                    binding.rvTopUserDonation.apply {
                        // A one-row horizontal grid lays the gifts out as a single scrolling line.
                        layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
                        this.adapter = adapter
                    }
                    adapter.updateItems(item.gifts)
                }
                // The listener is set so the row takes the click instead of letting it pass
                // through.
                binding.root.setOnClickListener { onClick(it) }
            }
        }

        private fun onClick(view: View) {
            // Row clicks are consumed without any action.
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DonorItemModel>() {
            override fun areItemsTheSame(oldItem: DonorItemModel, newItem: DonorItemModel): Boolean {
                // Rows match by userId; two entries with the same userId are treated as one item.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: DonorItemModel, newItem: DonorItemModel): Boolean {
                // Relies on the model's equals, which for a data class compares every field.
                return oldItem == newItem
            }
        }
    }
}
