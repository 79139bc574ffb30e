package challenge.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ChallengeItem
import app.ui.binding.ChallengeAdapterBinding
import app.util.buildSmallUrl
import app.util.getColorCompat
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * groupIndex is this list's position in the group adapter and is sent with each claim so the view
 * model can tell which group the challenge belongs to.
 */
class ChallengeListAdapter(
		private val challengeViewModel: ChallengeViewModel,
		private val groupIndex: Int
) : RecyclerView.Adapter<ChallengeListAdapter.ChallengeViewHolder>() {

	private val challengeList = ArrayList<ChallengeItem>()

	/**
	 * A null or empty list leaves the current items in place. Only the first it.size rows are
	 * marked changed, so a longer earlier list would keep stale rows past that range.
	 */
	fun setChallenges(challengeItems: ArrayList<ChallengeItem>?) {
		challengeItems?.let {
			if (it.isNotEmpty()) {
				challengeList.clear()
				challengeList.addAll(it)
				notifyItemRangeChanged(0, it.size)
			}
		}
	}

	override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
		holder.bind(challengeList[position], position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
		val binding = ChallengeAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ChallengeViewHolder(binding)
	}

	override fun getItemCount(): Int = challengeList.size

	inner class ChallengeViewHolder(private val viewBinding: ChallengeAdapterBinding) : RecyclerView.ViewHolder(viewBinding.root) {

		fun bind(item: ChallengeItem, position: Int) {

			val context = viewBinding.root.context

			context?.let { ctx ->

				Glide.with(ctx)
					.load(buildSmallUrl(item.imageUrl))
					.into(viewBinding.icon)

				viewBinding.title.text = item.name

				viewBinding.description.text = item.description

				viewBinding.expire.text = item.endDate

				viewBinding.progress.text = "${item.totalAccumulate}/${item.targetAmount}"

				// Integer math truncates: 7 of 20 gives 35, and 1 of 3 gives 33. A target of zero
				// or less shows 0 instead of dividing by zero.
				val progressPercent = if (item.targetAmount > 0) item.totalAccumulate * 100 / item.targetAmount else 0
				viewBinding.progressBar.progress = progressPercent

				// A null status becomes -1, which matches no branch, so a recycled row keeps
				// whatever the previous item set.
				when (item.status ?: -1) {
					0 -> { // Claim
						viewBinding.container.setBackgroundColor(ctx.getColorCompat(R.color.grey_F2F2F2))

						viewBinding.expire.visibility = View.VISIBLE
						viewBinding.progress.visibility = View.VISIBLE
						viewBinding.progressBar.visibility = View.VISIBLE

						viewBinding.submit.text = ctx.getString(R.string.get_reward)
						viewBinding.submit.background = ContextCompat.getDrawable(ctx, R.drawable.green_button_rounded)
						viewBinding.submit.visibility = View.VISIBLE
						viewBinding.submit.isEnabled = true
						viewBinding.submit.setTextColor(ctx.getColorCompat(R.color.white_default))
						// Status 0 means the reward can be claimed.
						viewBinding.submit.setOnClickListener { onClaimClick(viewBinding.submit, this@ChallengeListAdapter, ctx, item, position, it) }
					}

					// This branch sets no background, visibility or click listener on the button,
					// so those stay as the last bind left them.
					1 -> { // Completed
						viewBinding.container.setBackgroundColor(ctx.getColorCompat(R.color.grey_DEDEE5))

						viewBinding.expire.visibility = View.INVISIBLE
						viewBinding.progress.visibility = View.INVISIBLE
						viewBinding.progressBar.visibility = View.INVISIBLE

						viewBinding.submit.isEnabled = false
						viewBinding.submit.text = ctx.getString(R.string.received)
						viewBinding.submit.setTextColor(ctx.getColorCompat(R.color.black_3F3F3F))
					}

					2 -> { // Pending
						viewBinding.container.setBackgroundColor(ctx.getColorCompat(R.color.grey_F2F2F2))

						viewBinding.expire.visibility = View.VISIBLE
						viewBinding.progress.visibility = View.VISIBLE
						viewBinding.progressBar.visibility = View.VISIBLE

						viewBinding.submit.text = if (item.linkText.isNullOrEmpty()) ctx.getString(R.string.purchase_coin) else item.linkText
						viewBinding.submit.background = ContextCompat.getDrawable(ctx, R.drawable.red_button_rounded)
						viewBinding.submit.visibility = View.VISIBLE
						viewBinding.submit.isEnabled = true
						viewBinding.submit.setTextColor(ctx.getColorCompat(R.color.white_default))
						viewBinding.submit.setOnClickListener { onActionClick(item, this@ChallengeListAdapter, ctx, this, it) }
					}
				}
			}
		}

		private fun onActionClick(item: ChallengeItem, parent: ChallengeListAdapter, context: Context, holder: ChallengeViewHolder, @Suppress("UNUSED_PARAMETER") view: View) {
			if (item.schemeLinkUrl.isNullOrEmpty().not()) {
				if (item.socialNetworkType > 0) {
					parent.challengeViewModel.triggerSocialMedia(getUserIdOrZero(context), item.id)
					// The row is switched to claimable right away on the client once the trigger
					// is sent, without waiting for a server reply.
					parent.challengeList[holder.adapterPosition].status = 0
					parent.notifyItemChanged(holder.adapterPosition)
				}
				// The link opens whether or not the item is a social network one.
				ActivityNavigate.instance.navigateByScheme(context, item.schemeLinkUrl)
			} else {
				context.startActivity(Intent(context, CoinShopActivity::class.java))
			}
		}

		private fun onClaimClick(textView: TextView, parent: ChallengeListAdapter, context: Context, challenge: ChallengeItem, position: Int, @Suppress("UNUSED_PARAMETER") view: View) {
			// Disabled before the request so a second tap cannot send a second claim; nothing here
			// turns it back on.
			textView.isEnabled = false
			parent.challengeViewModel.submitChallenge(getUserIdOrZero(context), challenge, parent.groupIndex, position)
		}
	}
}
