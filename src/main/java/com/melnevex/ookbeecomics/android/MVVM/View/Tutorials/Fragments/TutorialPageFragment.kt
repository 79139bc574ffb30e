package com.melnevex.ookbeecomics.android.MVVM.View.Tutorials.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.NavArgsLazy
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TutorialViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import app.ui.binding.TutorialPageBinding
import app.dialog.ImageDialogHelper
import app.util.getLargeUrl
import app.util.getUserIdOrZero
import app.model.BaseResponseModel
import app.model.TutorialPageModel
import app.tutorial2.TutorialPageFragmentArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TutorialPageFragment : BaseFragment() {
    /**
     * Throws when the fragment was created without navigation arguments, since tutorialId and
     * title cannot be read.
     */
    private val navArgs by NavArgsLazy(TutorialPageFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private var _binding: TutorialPageBinding? = null

    private val binding: TutorialPageBinding
        get() = _binding!!

    private val tutorialId: Int by lazy {
        navArgs.tutorialId
    }
    private val title: String by lazy {
        navArgs.title
    }
    private val viewModel: TutorialViewModel by lazy {
        getViewModel()
    }
    /**
     * Button type codes from the page data: 1 opens a scheme link, 2 offers a reward.
     */
    private val pageTypeStandard = 1
    private val pageTypeReward = 2

    private fun setupViews() {
        binding.toolbar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.tvMainTitle.text = title
    }

    private fun loadPage(model: TutorialViewModel) {
        context?.let { ctx ->
            model.fetchTutorialPage(ctx.getUserIdOrZero(), tutorialId)
        }
    }

    private fun observeViewModel(model: TutorialViewModel) {
        // Each successful page load resets to the first page and rebinds the next and previous
        // buttons.
        model.pagesResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                when (response.status) {
                    ResponseData.Status.LOADING -> binding.shimmerContainer.startShimmer()
                    ResponseData.Status.SUCCESS -> {
                        binding.shimmerContainer.hideShimmer()

                        // Reset to the first page must come before the buttons are bound, so a
                        // click never steps from a stale position.
                        model.navigate(TutorialViewModel.STEP.INIT)
                        bindNavigation(model)
                    }
                    else -> binding.shimmerContainer.hideShimmer()
                }
            }
        }
        model.currentPage.observe(viewLifecycleOwner) {
            it?.let { page ->
                bindPage(page, model)
            }
        }
        model.pageIndicator.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvIndicator.text = it
            }
        }
        // INVISIBLE rather than GONE keeps the layout from shifting when an arrow hides on the
        // first or last page.
        model.isFirstPage.observe(viewLifecycleOwner) {
            it?.let {
                binding.ivPrevious.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
        }
        model.isLastPage.observe(viewLifecycleOwner) {
            it?.let {
                binding.ivNext.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
        }
        model.rewardResponse.observe(viewLifecycleOwner) {
            // Responses that arrive while the fragment is detached are dropped, because the
            // dialogs need a context.
            context?.let { ctx ->
                it?.let { response ->
                    when (response.status) {
                        ResponseData.Status.LOADING -> binding.shimmerContainer.startShimmer()
                        ResponseData.Status.SUCCESS -> {
                            binding.shimmerContainer.hideShimmer()
                            // A successful response with null data shows no dialog, since
                            // showRewardDialog ignores null.
                            showRewardDialog(response.data as BaseResponseModel.Data?)
                        }
                        ResponseData.Status.ERROR -> {
                            binding.shimmerContainer.hideShimmer()
                            // Falls back to a generic string when the server gives no message.
                            FailureDialog.show(
                                ctx,
                                ctx.getString(R.string.sry),
                                response.message ?: ctx.getString(R.string.sorry)
                            )
                        }
                        else -> binding.shimmerContainer.hideShimmer()
                    }
                }
            }
        }
    }

    private fun bindNavigation(model: TutorialViewModel) {
        binding.ivNext.setOnClickListener {
            model.navigate(TutorialViewModel.STEP.NEXT)
        }
        binding.ivPrevious.setOnClickListener {
            model.navigate(TutorialViewModel.STEP.PREVIOUS)
        }
    }

    private fun bindPage(page: TutorialPageModel, model: TutorialViewModel) {
        context?.let { ctx ->
            Glide.with(ctx).load(getLargeUrl(page.imageUrl)).into(binding.ivTutorial)
            // A null description renders as empty text; flag 0 is legacy HTML parsing mode.
            binding.tvDescription.text = HtmlCompat.fromHtml(page.description ?: "", 0)

            // Standard pages open a link; reward pages let the reward be claimed once
            with(binding.tvReward) {
                when {
                    page.buttonType == pageTypeStandard -> {
                        this.text = page.buttonText
                        this.setOnClickListener {
                            ActivityNavigate.instanceLazy
                                .navigateByScheme(ctx, page.schemeLinkUrl)
                        }
                        this.visibility = View.VISIBLE
                        this.isEnabled = true
                    }
                    // Status 0 means the reward is still unclaimed; status 1 means it was already
                    // received.
                    page.buttonType == pageTypeReward && page.status == 0 -> {
                        this.text = page.buttonText
                        this.setOnClickListener {
                            // Disabled at once so repeated taps cannot submit the same reward
                            // twice while the request is pending.
                            it.isEnabled = false
                            model.submitReward(
                                ctx.getUserIdOrZero(),
                                page.tutorialId,
                                page.pageId,
                                page.rewardGroupId,
                                title
                            )
                        }
                        this.visibility = View.VISIBLE
                        this.isEnabled = true
                    }
                    // Claimed rewards stay visible but disabled, with the received label in place
                    // of the server text.
                    page.buttonType == pageTypeReward && page.status == 1 -> {
                        this.text = ctx.getString(R.string.received)
                        this.visibility = View.VISIBLE
                        this.isEnabled = false
                    }
                    else -> {
                        // Any other type or status hides the button but keeps its space in the
                        // layout.
                        this.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun showRewardDialog(reward: BaseResponseModel.Data?) {
        context?.let { ctx ->
            if (reward != null) {
                when {
                    // Reward type 1 shows the star dialog; every other type shows the image dialog
                    // with its link.
                    reward.rewardType == 1 -> {
                        StarReceivedDialog.show(
                            ctx,
                            ctx.getString(R.string.congrat),
                            reward.description ?: ""
                        )
                    }
                    else -> {
                        ImageDialogHelper.showImageDialog(
                            ctx,
                            reward.description,
                            reward.imageUrl,
                            reward.linkText,
                            reward.schemeLinkUrl
                        )
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = TutorialPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Loading here, not in onStart, keeps the current page when the screen comes back to the
        // foreground.
        loadPage(viewModel)
        observeViewModel(viewModel)
    }
}
