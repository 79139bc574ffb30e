package checkin.adapter

import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckInItemBinding
import app.util.ImageLoader
import app.util.buildMediumUrl
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInActivityDetail
import androidx.core.content.ContextCompat

/**
 * Lays out one cell per check-in day. config supplies the three state images; if it is null,
 * buildMediumUrl gets null for every image.
 */
class CheckInAdapter(
    private val checkInItems: List<CheckInActivityDetail.Data.CheckInItem>,
    private val config: CheckInActivityDetail.Data.Config?,
    private val onCheckIn: (CheckInActivityDetail.Data.CheckInItem) -> Unit,
    private val onPreviousCheckIn: (CheckInActivityDetail.Data.CheckInItem) -> Unit
) :
    RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder>() {

    /**
     * Affects only past, unchecked days: after disable(), their "open" button is hidden but the
     * day's image and star colour are still drawn.
     */
    private var active: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        return CheckInViewHolder(
            CheckInItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Changes only rows bound from now on; rows already on screen update only after
     * notifyDataSetChanged or a rebind.
     */
    fun disable() {
        active = false
    }

    override fun getItemCount(): Int {
        return checkInItems.size
    }

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        holder.bindItem(checkInItems[position])
    }

    inner class CheckInViewHolder(val binding: CheckInItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Status 0 is not yet checked in, 1 is checked in, 2 shows the before image with a red
         * star and no button. Other values set nothing, so a recycled cell keeps its previous
         * look.
         */
        fun bindItem(item: CheckInActivityDetail.Data.CheckInItem?) {
            if (item != null) {
                binding.tvDay.text = item.name
                binding.tvStar.text = item.starReceived.toString()
                when (item.status) {
                    0 -> {
                        // Only the current day gets the check-in action. Earlier unchecked days
                        // get an "open" button wired to onPreviousCheckIn instead.
                        if (item.isCurrentDay) {
                            ImageLoader.loadImage(
                                binding.ivItem,
                                buildMediumUrl(config?.rewardUrl)
                            )
                            binding.tvStar.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.red_FC7171
                                )
                            )
                            binding.tvSubmit.text = binding.root.context.getString(R.string.check_in)
                            binding.tvSubmit.setTextColor(
                                ContextCompat.getColorStateList(
                                    binding.root.context,
                                    R.color.black_3F3F3F
                                )
                            )
                            binding.tvSubmit.background = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.check_in_button_current
                            )
                            // Must be set VISIBLE explicitly because a recycled holder may have
                            // been made invisible by another status.
                            binding.tvSubmit.visibility = VISIBLE
                            binding.tvSubmit.setOnClickListener {
                                onCheckIn.invoke(item)
                            }
                        } else {
                            ImageLoader.loadImage(
                                binding.ivItem,
                                buildMediumUrl(config?.beforeCheckInUrl)
                            )
                            binding.tvStar.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.grey_DBDBDB
                                )
                            )
                            binding.tvSubmit.text = binding.root.context.getString(R.string.open)
                            binding.tvSubmit.setTextColor(
                                ContextCompat.getColorStateList(
                                    binding.root.context,
                                    R.color.blue_7A92FD
                                )
                            )
                            binding.tvSubmit.background = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.check_in_button_past
                            )
                            binding.tvSubmit.setOnClickListener {
                                onPreviousCheckIn.invoke(item)
                            }
                            // INVISIBLE rather than GONE keeps the cell height the same as rows
                            // that show the button. The listener stays attached, but an invisible
                            // view gets no touches.
                            binding.tvSubmit.visibility = if (active) VISIBLE else INVISIBLE
                        }
                    }
                    1 -> {
                        ImageLoader.loadImage(
                            binding.ivItem,
                            buildMediumUrl(config?.afterCheckInUrl)
                        )
                        binding.tvStar.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.grey_DBDBDB
                            )
                        )
                        ImageLoader.loadImage(
                            binding.ivItem,
                            buildMediumUrl(config?.afterCheckInUrl)
                        )
                        // The old click listener stays attached; hiding the view is what prevents
                        // a tap from firing check-in again.
                        binding.tvSubmit.visibility = INVISIBLE
                    }
                    2 -> {
                        binding.tvStar.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.red_FC7171
                            )
                        )
                        ImageLoader.loadImage(
                            binding.ivItem,
                            buildMediumUrl(config?.beforeCheckInUrl)
                        )
                        binding.tvSubmit.visibility = INVISIBLE
                    }
                }
            }
        }
    }
}
