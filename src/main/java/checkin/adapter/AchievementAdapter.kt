package checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AchievementAdapterLayoutBinding
import app.util.ImageLoader
import app.util.buildMediumUrl
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInActivityDetail
import androidx.core.content.ContextCompat

/**
 * Shows achievement rows and routes both the claim tap and the see-code tap to onReceived, so the
 * callback must check the item's status to tell the two apart.
 */
class AchievementAdapter(
    private val achievements: List<CheckInActivityDetail.Data.AchievementItem>,
    private val onReceived: (CheckInActivityDetail.Data.AchievementItem) -> Unit
) :
    RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>() {
    /**
     * Status codes compared against AchievementItem.status in bindItem: 0 means the reward can be
     * claimed, 1 means it was already received; any other value draws a disabled button.
     */
    private val statusReceived = 1
    private val claimableStatus = 0
    /**
     * A received item whose rewardType equals this value gets a "see reward code" button instead
     * of a plain "received" label.
     */
    private val rewardTypeCode = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        return AchievementViewHolder(
            AchievementAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bindItem(achievements[position])
    }

    inner class AchievementViewHolder(val binding: AchievementAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are recycled, so every branch sets background, colour, text and enabled state
         * again. Click listeners are set only in the enabled branches; disabled ones rely on
         * isEnabled = false to block taps.
         */
        fun bindItem(item: CheckInActivityDetail.Data.AchievementItem?) {
            val context = binding.root.context
            // A null item leaves the row showing whatever the recycled holder last bound.
            if (context != null && item != null) {
                ImageLoader.loadImage(binding.iconImage, buildMediumUrl(item.imageUrl))
                binding.titleText.text = item.name
                binding.descriptionText.text = item.description
                binding.expireText.text = item.endDate
                when (item.status) {
                    claimableStatus -> {
                        binding.submitText.apply {
                            background =
                                ContextCompat.getDrawable(context, R.drawable.transparent_button)
                            isEnabled = true
                            setTextColor(ContextCompat.getColorStateList(context, R.color.pink_theme))
                            text = context.getString(R.string.get_reward)
                            setOnClickListener {
                                onReceived.invoke(item)
                            }
                        }
                    }
                    statusReceived -> {
                        binding.submitText.apply {
                            when {
                                item.rewardType == rewardTypeCode -> {
                                    // A code reward can only be shown once both the code and its
                                    // transaction id are present; until then the button keeps the
                                    // code label but is greyed out and disabled.
                                    if (item.codeReward == null || item.transactionId == null) {
                                        background = ContextCompat.getDrawable(
                                            context,
                                            R.drawable.bg_button_grey_pressed
                                        )
                                        setTextColor(
                                            ContextCompat.getColorStateList(
                                                context,
                                                R.color.white_default
                                            )
                                        )
                                        text = context.getString(R.string.see_reward_code)
                                        isEnabled = false
                                    } else {
                                        background = ContextCompat.getDrawable(
                                            context,
                                            R.drawable.transparent_yellow_border
                                        )
                                        setTextColor(
                                            ContextCompat.getColorStateList(
                                                context,
                                                R.color.yellow_FFCD08
                                            )
                                        )
                                        text = context.getString(R.string.see_reward_code)
                                        isEnabled = true
                                        // The same callback as claiming is reused here, and it
                                        // receives the item with status 1.
                                        setOnClickListener {
                                            onReceived.invoke(item)
                                        }
                                    }
                                }
                                else -> {
                                    background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_button_grey_pressed
                                    )
                                    setTextColor(
                                        ContextCompat.getColorStateList(
                                            context,
                                            R.color.white_default
                                        )
                                    )
                                    text = context.getString(R.string.received)
                                    isEnabled = false
                                }
                            }
                        }
                    }
                    else -> {
                        // An unknown status looks like the claim button but in grey and disabled,
                        // so a new server status never becomes tappable by accident.
                        binding.submitText.apply {
                            text = context.getString(R.string.get_reward)
                            background = ContextCompat.getDrawable(
                                context,
                                R.drawable.transparent_button
                            )
                            setTextColor(ContextCompat.getColorStateList(context, R.color.grey_D0CEDB))
                            isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
