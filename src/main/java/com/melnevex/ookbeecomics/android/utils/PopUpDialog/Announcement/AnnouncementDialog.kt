package com.melnevex.ookbeecomics.android.utils.PopUpDialog.Announcement

import app.announcement.AnnouncementPagerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseDialogFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.AnnouncementDialogBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ImageLoader

// @formatter:off
class AnnouncementDialog : BaseDialogFragment() {
// @formatter:on

    companion object {
        fun newInstance() = AnnouncementDialog()
    }

    private val viewModel: AnnouncementsViewModel by sharedViewModel()

    var binding: AnnouncementDialogBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AnnouncementDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Pending scroll callbacks capture the view pager, so they are cleared before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAutoScroll()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)
        setupViewPager(viewModel)

        binding?.ivClose?.setOnClickListener {
            trackEvent("close", "android")
            dismiss()
        }
    }

    /**
     * The same loading flag is set by an announcement page when tapped, so this closes the dialog
     * once navigation starts.
     */
    private fun observeViewModel(viewModel: AnnouncementsViewModel) {
        viewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (it == true) {
                dismiss()
            }
        }
    }

    private fun setupViewPager(viewModel: AnnouncementsViewModel) {
        // Holds the last non-idle scroll state, so an idle state can be told apart as the end of a
        // drag (no settle) or of a settled page change.
        var scrollState: Int = ViewPager2.SCROLL_STATE_IDLE

        // With no announcements, the pager gets no adapter and nothing auto-advances.
        viewModel.getAnnouncements()?.let { announcementItems ->
            val tabTitles = ArrayList<String>().apply {
                announcementItems.forEach { item ->
                    this.add(item.groupName.orEmpty())
                }
            }

            binding?.let { viewBinding ->
                val announcementPagerAdapter = AnnouncementPagerAdapter(
                    childFragmentManager,
                    lifecycle,
                    announcementItems
                )
                viewBinding.viewPager.apply {
                    adapter = announcementPagerAdapter
                    ImageLoader.attachTabs(viewBinding.tabLayout, this, tabTitles)
                }

                announcementPagerAdapter.setupTabs(viewBinding.tabLayout, context, 0)
                viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Every page selection restarts the 3 second timer, so a manual swipe
                        // resets the auto-advance countdown.
                        autoAdvance(tabTitles.size - 1)
                        trackEvent("impression", "android - ${tabTitles[position]}")
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)

                        // Dragging past either end without settling wraps to the opposite end.
                        when {
                            // Reaching idle on the first page without settling means the user
                            // dragged against the start, so it wraps to the last page; the 50 ms
                            // delay lets the current scroll finish first.
                            state == ViewPager2.SCROLL_STATE_IDLE && scrollState != ViewPager2.SCROLL_STATE_SETTLING &&
                                    viewBinding.viewPager.currentItem == 0 -> {
                                handler.postDelayed(
                                    { viewBinding.viewPager.setCurrentItem(tabTitles.size - 1, true) },
                                    50L
                                )
                            }
                            // Same as above for the last page, wrapping to the first. The scroll
                            // state is not updated on these branches, so it keeps the value from
                            // before idle.
                            state == ViewPager2.SCROLL_STATE_IDLE && scrollState != ViewPager2.SCROLL_STATE_SETTLING &&
                                    viewBinding.viewPager.currentItem == tabTitles.size - 1 -> {
                                handler.postDelayed(
                                    { viewBinding.viewPager.setCurrentItem(0, true) },
                                    50L
                                )
                            }
                            else -> {
                                scrollState = state
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * viewSize is the last index; for 4 tabs it is 3, so page 3 advances to 0 and page 1 to 2.
     */
    private fun autoAdvance(viewSize: Int) {
        binding?.viewPager?.let { viewPager ->
            cancelAutoScroll()
            if (viewPager.currentItem == viewSize) {
                scheduleScroll(0)
            } else {
                scheduleScroll(viewPager.currentItem + 1)
            }
        }
    }

    private fun scheduleScroll(index: Int) {
        handler.postDelayed(
            {
                binding?.viewPager?.setCurrentItem(index, true)
            },
            3000
        )
    }

    /**
     * Passing null removes every pending callback on this handler, including the wrap-around
     * posts.
     */
    private fun cancelAutoScroll() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.instanceLazy.trackEvent(
            eventName = "main_announcement",
            actionName = action,
            label = label
        )
    }
}
