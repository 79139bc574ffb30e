package com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.Adapters.EventFrameItemAdapter
import app.model.FrameItem
import app.ui.binding.FragmentEventFrameBinding
import app.util.setVisibilityWithFade
import app.util.getUserIdOrZero
import app.util.isTablet
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.ItemCollectionActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.views.GridSpacingDecoration

/**
 * Grid of event frames; tapping one sets the selection shared with the container through
 * FrameViewModel.
 */
class EventFrameFragment : BaseFragment() {

    var _binding: FragmentEventFrameBinding? = null
    val binding get() = _binding!!

    val viewModel: FrameViewModel by sharedViewModel()

    companion object {
        fun newInstance(): EventFrameFragment {
            return EventFrameFragment()
        }
    }

    /**
     * Null frames are ignored by selectFrame, so the adapter can pass whatever it holds.
     */
    val onClickFrame: (FrameItem) -> Unit = { frame ->
        selectFrame(frame, viewModel)
    }

    /**
     * Built once per fragment instance and kept across view recreation, so its data and selected
     * id survive when only the view is torn down.
     */
    val frameAdapter: EventFrameItemAdapter by lazy {
        EventFrameItemAdapter(onClickFrame)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEventFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setupRecyclerView()
        fetchFrames(viewModel)
        observeViewModel(viewModel)
    }

    fun setupRecyclerView() {
        requireContext().also { context ->
            val spanCount = if (context.isTablet()) 6 else 3
            binding.rvFrame.apply {
                layoutManager = GridLayoutManager(context, spanCount)
                adapter = frameAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingDecoration(context, spanCount, 16))
                }
            }

            binding.ivTips.setOnClickListener {
                context.startActivity(Intent(context, ItemCollectionActivity::class.java))

                AnalyticsUtil.instance.trackEvent("frame_collection", "tips_click", "android - tips")
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the tip's space reserved, so the grid does not jump when it
     * toggles.
     */
    fun setTipVisible(isShow: Boolean) {
        binding.clFrameTip.setVisibilityWithFade(
            if (isShow) View.VISIBLE else View.INVISIBLE
        )
    }

    fun observeFrameUpdates(viewModel: FrameViewModel) {
        // A null selection leaves the adapter's highlighted id unchanged.
        viewModel.selectedFrame.observe(viewLifecycleOwner) { frame: FrameItem? ->
            frame?.also {
                frameAdapter.setSelectedId(frame.id)
            }
        }
    }

    fun fetchFrames(viewModel: FrameViewModel) {
        requireContext().also { context ->
            viewModel.fetchEventFrame(context.getUserIdOrZero())
        }
    }

    fun observeViewModel(viewModel: FrameViewModel) {
        viewModel.eventFrames.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                // Empty text is shown but old adapter data is not cleared, so a later error can
                // show both.
                ResponseData.Status.ERROR, ResponseData.Status.EMPTY -> {
                    binding.tvEmpty.visibility = View.VISIBLE
                }
                ResponseData.Status.SUCCESS -> {
                    // A null payload on SUCCESS leaves the view untouched, neither showing nor
                    // hiding the empty text.
                    val items = data.data as ArrayList<FrameItem>?
                    items?.also {
                        binding.tvEmpty.visibility = View.GONE
                        frameAdapter.setData(items)

                        // Selection is observed only after data is set, so the highlighted id
                        // applies to loaded items; every successful emission adds one more
                        // observer.
                        observeFrameUpdates(viewModel)
                    }
                }
                else -> {}
            }
        }

        viewModel.frameInList.observe(viewLifecycleOwner) { isShow ->
            setTipVisible(isShow)
        }
    }

    fun selectFrame(frame: FrameItem?, viewModel: FrameViewModel) {
        frame?.also {
            viewModel.selectFrame(frame)
        }
    }
}
