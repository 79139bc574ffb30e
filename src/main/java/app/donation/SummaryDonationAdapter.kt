package app.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.AllWriterSummaryDonationAdapterLayoutBinding
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.UserDonationItemAdapter
import com.melnevex.ookbeecomics.android.R

class SummaryDonationAdapter(private val onSelected: (String) -> Unit) :
    PagedListAdapter<DonorItemModel, SummaryDonationAdapter.SummaryDonationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryDonationViewHolder {
        return SummaryDonationViewHolder(
            AllWriterSummaryDonationAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SummaryDonationViewHolder, position: Int) {
        // getItem may return null for a slot not yet loaded; bind then leaves the row unchanged.
        holder.bind(getItem(position))
    }

    inner class SummaryDonationViewHolder(private val binding: AllWriterSummaryDonationAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DonorItemModel?) {
            item?.let {
                val context = binding.root.context ?: return
                Glide.with(context)
                    .load(it.profile.buildSmallUrl())
                    .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                    .circleCrop()
                    .into(binding.profileImage)

                binding.indexText.text = (bindingAdapterPosition + 1).toString() // The position starts from 0, show it starting from 1.
                binding.nameText.text = item.displayName

                binding.coinsText.text =
                    "${item.totalDonate.formatWithThousands()} ${context.getString(R.string.coins)}"

                // A new inner adapter is created on every bind, so recycled rows never keep
                // another donor's gifts.
                UserDonationItemAdapter().let { adapter ->
                    binding.donationRecyclerView.apply {
                        layoutManager = GridLayoutManager(
                            context, 1, GridLayoutManager.HORIZONTAL, false
                        )
                        this.adapter = adapter
                    }
                    adapter.updateItems(item.gifts)
                }

                // A missing userId is reported as "0" so the callback always gets a string.
                binding.clickView.setOnClickListener { View ->
                    item.userId?.let { onSelected.invoke(it.toString()) } ?: onSelected.invoke("0")
                }
            }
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
