package com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.frame.adapter.TabPagerAdapter
import app.misc.UserSessionManager
import app.model.FrameItem
import app.ui.binding.FragmentContainerFrameBinding
import app.util.attachTabs
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Hosts the frame tabs and a header that shows the user's profile picture and the currently
 * selected frame, sharing FrameViewModel with its child pages.
 */
class ContainerFrameFragment : Fragment() {

    var _binding: FragmentContainerFrameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    /**
     * Computed once; if first read while detached, both titles stay empty strings for the life of
     * this instance.
     */
    val tabTitles: List<String> by lazy {
        listOf(
            context?.getString(R.string.frame) ?: "",
            context?.getString(R.string.your_frame) ?: ""
        )
    }

    val viewModel: FrameViewModel by sharedViewModel()
    val userProfile: UserProfileModel by lazy {
        UserSessionManager.getInstance().getUserInfo(requireContext()).userProfileModel
    }

    /**
     * Falls back to 0 when the fragment was created without arguments rather than through
     * newInstance.
     */
    val index: Int by lazy { arguments?.getInt(INDEX, 0) ?: 0 }

    companion object {
        private const val INDEX = "INDEX"

        fun newInstance(index: Int): ContainerFrameFragment {
            val fragment = ContainerFrameFragment()
            Bundle().apply {
                putInt(INDEX, index)
            }.also { args ->
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContainerFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every start, so the fetch is repeated and observers added again each time the
     * fragment returns to the foreground; the adapter is built once per view.
     */
    override fun onStart() {
        super.onStart()
        setupTabs(tabTitles)
        initViewModel(viewModel)
        observeViewModel(viewModel)

        AnalyticsUtil.instance.trackEvent("frame_collection", "impress", "android")
    }

    fun setupTabs(tabTitles: List<String>) {
        context?.also { context ->
            binding.apply {

                if (this.viewPager.adapter == null) {
                    val tabAdapter = TabPagerAdapter(
                        fragmentManager = childFragmentManager,
                        lifecycle = lifecycle,
                        tabs = tabTitles
                    )

                    this.viewPager.adapter = tabAdapter

                    attachTabs(
                        tabLayout,
                        viewPager,
                        tabTitles
                    )

                    // Set after the adapter is attached; an index beyond the two tabs is clamped by
                    // ViewPager2.
                    this.viewPager.setCurrentItem(index)
                }

                Glide.with(context)
                    .load(buildMediumUrl(userProfile.imageUrl))
                    .placeholder(getDrawableOrNull(context, R.drawable.placeholder_profile))
                    .circleCrop()
                    .into(this.ivProfile)
            }
        }
    }

    fun initViewModel(viewModel: FrameViewModel) {
        requireContext().also { context ->
            viewModel.fetchSelectedFrame(context.getUserIdOrZero())
        }
    }

    fun observeViewModel(viewModel: FrameViewModel) {
        context?.also { context ->

            viewModel.fetchedFrame.observe(viewLifecycleOwner) { frame ->
                submitFrame(viewModel, frame)
            }

            // Each emitted frame replaces the header image, using a 300 ms cross-fade.
            viewModel.selectedFrame.observe(viewLifecycleOwner) { frame ->
                loadHeaderImage(context, this, frame)
            }
        }
    }

    /**
     * Echoes a fetched frame back as the selection while none is picked, so the header shows the
     * server's saved frame at start; a frame the user picked before the answer came stays picked.
     */
    fun submitFrame(viewModel: FrameViewModel, frame: FrameItem) {
        if (viewModel.selectedFrame.value == null) viewModel.selectFrame(frame)
    }

    fun loadHeaderImage(
        context: Context,
        fragment: ContainerFrameFragment,
        frame: FrameItem
    ) {
        Glide.with(context)
            .load(buildMediumUrl(frame.imageUrl))
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(fragment.binding.ivFrame)
    }
}
