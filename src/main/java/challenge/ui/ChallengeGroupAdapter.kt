package challenge.ui

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ChallengeGroupItem
import app.model.ChallengeItem
import app.ui.binding.ChallengeBannerBinding
import app.ui.binding.ChallengeGroupBinding
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

class ChallengeGroupAdapter(
	private val challengeViewModel: ChallengeViewModel,
	private val expandedGroupId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * 0 and 1 are the values returned by getItemViewType and read by onCreateViewHolder.
	 */
	private var expandableViewType = 0
	private val simpleViewType = 1
	private val allChallengeGroup = ArrayList<ChallengeGroupItem>()

	fun setGroups(groups: ArrayList<ChallengeGroupItem>) {
		if (groups.isNotEmpty()) {
			allChallengeGroup.clear()
			groups.forEach {
				val challenges = it.challengeItems
				// A group is kept if it has challenges, or if it has an image plus a scheme link
				// or URL to open as a banner. Other groups are dropped.
				if (challenges.isNullOrEmpty().not() || (it.imageUrl.isNullOrEmpty().not() && (it.schemeLinkUrl.isNullOrEmpty().not() || it.url.isNullOrEmpty().not())))
					allChallengeGroup.add(it)
			}
			notifyDataSetChanged()
		}
	}

	/**
	 * Both indexes must be valid. A group with a null challenge list is still refreshed, but
	 * nothing in it is marked.
	 */
	fun markChallengeCompleted(groupPosition: Int, challengePosition: Int) {
		val group = allChallengeGroup[groupPosition]
		val challengeList = group.challengeItems
		challengeList?.let {
			val challenge = it[challengePosition]
			challenge.status = 1
			group.groupCompleted = isAllCompleted(challengeList)
		}
		allChallengeGroup[groupPosition] = group
		notifyDataSetChanged()
	}

	fun isAllCompleted(childChallengeList: ArrayList<ChallengeItem>): Boolean {
		// A null status counts as not completed, so an empty list counts as all completed.
		return childChallengeList.filter { it.status ?: 0 != 1 }.isEmpty()
	}

	override fun getItemCount(): Int = allChallengeGroup.size

	override fun getItemViewType(position: Int): Int {
		// Groups with no challenges are drawn as plain banners.
		return if (allChallengeGroup[position].challengeItems.isNullOrEmpty()) simpleViewType else expandableViewType
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ExpandableGroupHolder -> {
				holder.bind(allChallengeGroup[position], position)
			}
			is SimpleGroupHolder -> {
				holder.bind(allChallengeGroup[position])
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			expandableViewType -> {
				val groupBinding = ChallengeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				ExpandableGroupHolder(groupBinding)
			}
			else -> {
				val bannerBinding = ChallengeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				SimpleGroupHolder(bannerBinding)
			}
		}
	}

	inner class SimpleGroupHolder(private val viewBinding: ChallengeBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {

		fun bind(item: ChallengeGroupItem) {
			val context = viewBinding.root.context
			context?.let { ctx ->
				Glide.with(ctx)
					.load(buildMediumUrl(item.imageUrl))
					.centerCrop()
					.into(viewBinding.banner)

				viewBinding.banner.setOnClickListener { onItemClick(item, ctx, it) }
			}
		}

		private fun onItemClick(item: ChallengeGroupItem, context: Context, @Suppress("UNUSED_PARAMETER") view: View) {
			// The scheme link is preferred; the web URL is used only when it is null or empty.
			if (item.schemeLinkUrl.isNullOrEmpty().not()) ActivityNavigate.instance.navigateByScheme(context, item.schemeLinkUrl) else ActivityNavigate.instance.navigateByScheme(context, item.url)
		}
	}

	inner class ExpandableGroupHolder(private val viewBinding: ChallengeGroupBinding) : RecyclerView.ViewHolder(viewBinding.root) {

		fun bind(item: ChallengeGroupItem, position: Int) {
			viewBinding.root.context?.let { ctx ->

				viewBinding.expandContainer.parentLayout.apply {
					findViewById<TextView>(R.id.title).text = item.groupName
					findViewById<TextView>(R.id.expire).text = "${item.fromDate} - ${item.thruDate}"

					Glide.with(ctx)
						.load(buildLargeUrl(item.imageUrl))
						.centerCrop()
						.placeholder(ctx.getDrawableOrNull(R.drawable.challenge_banner_placeholder))
						.into(findViewById<ImageView>(R.id.banner))

					// A completed group's banner is greyed; a recycled banner is cleared for a group
					// that is not completed.
					findViewById<ImageView>(R.id.banner).apply {
						if (item.groupCompleted) {
							val matrix = ColorMatrix()
							matrix.setSaturation(0f)
							colorFilter = ColorMatrixColorFilter(matrix)
						} else colorFilter = null
						setOnClickListener { onItemClick(item, ctx, it) }
					}

					findViewById<ConstraintLayout>(R.id.container).setOnClickListener { onExpandToggle(viewBinding, this, it) }
				}

				viewBinding.expandContainer.secondLayout.apply {

					// A new child adapter is built on every bind, and its position is the one the
					// claim reports back to markChallengeCompleted.
					val childAdapter = ChallengeListAdapter(challengeViewModel, position)
					findViewById<RecyclerView>(R.id.rvChallengeList)
						.apply {
							layoutManager = LinearLayoutManager(ctx)
							adapter = childAdapter
						}
					childAdapter.setChallenges(item.challengeItems)

					findViewById<LinearLayout>(R.id.roofLayout).setOnClickListener { onCollapseClick(viewBinding, it) }
				}

				// The group is only ever expanded here, never collapsed, so a recycled holder can
				// stay open.
				if (item.groupId == expandedGroupId) {
					viewBinding.expandContainer.expand()
				}
			}
		}

		private fun onCollapseClick(binding: ChallengeGroupBinding, @Suppress("UNUSED_PARAMETER") view: View) {
			binding.expandContainer.collapse()
			// Rotating to 90 degrees marks the collapsed arrow; -90 marks the expanded one.
			binding.expandContainer.parentLayout.findViewById<ImageView>(R.id.iconExpandable)
				.animate()
				.rotation(90f)
				.start()
		}

		private fun onExpandToggle(binding: ChallengeGroupBinding, parentLayout: View, @Suppress("UNUSED_PARAMETER") view: View) {
			binding.expandContainer.apply {
				if (this.isExpanded) {
					collapse()
					parentLayout.findViewById<ImageView>(R.id.iconExpandable)
						.animate()
						.rotation(90f)
						.start()
				} else {
					expand()
					parentLayout.findViewById<ImageView>(R.id.iconExpandable)
						.animate()
						.rotation(-90f)
						.start()
				}
			}
		}

		private fun onItemClick(item: ChallengeGroupItem, context: Context, @Suppress("UNUSED_PARAMETER") view: View) {
			if (item.schemeLinkUrl.isNullOrEmpty().not()) ActivityNavigate.instance.navigateByScheme(context, item.schemeLinkUrl) else ActivityNavigate.instance.navigateByScheme(context, item.url)
		}
	}
}
