package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bookshelf.adapter.PageListAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.OfflineReaderBinding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class OfflineReaderFragment : BaseFragment() {

    /**
     * Shared with the activity scope, so the bookshelf screen and this reader see the same chapter
     * and menu state.
     */
    private val viewModel by lazy { getSharedViewModel<OfflineBookshelfViewModel>() }
    private val readerLayoutManager by lazy { LinearLayoutManager(context) }
    private val readerAdapter by lazy { PageListAdapter(viewModel) }
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the fragment can outlive
     * its view, so every binding!! access must happen inside that window.
     */
    private var binding: OfflineReaderBinding? = null

    private var topHideComposer: YoYo.AnimationComposer? = null
    private var topShowComposer: YoYo.AnimationComposer? = null
    private var sideHideComposer: YoYo.AnimationComposer? = null
    private var sideShowComposer: YoYo.AnimationComposer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OfflineReaderBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager outlives the view, so it is detached before the next view attaches it.
        binding?.readerList?.layoutManager = null
        // Dropped here so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saved on pause, not on destroy, so the position survives even when the process is killed
        // in the background.
        viewModel.saveLastPageReading(readerLayoutManager.findFirstVisibleItemPosition())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Composers must exist before the menu observer first fires, or the first hide or show is
        // silently skipped by the safe calls.
        setupAnimations()
        setupViews()
        observeViewModel(viewModel)
    }

    /**
     * The layout manager must be attached before the chapter observer scrolls the list.
     */
    private fun setupViews() = with(binding!!) {
        backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        toTopLayout.setOnClickListener {
            readerList.scrollToPosition(0)
        }
        readerList.apply {
            setEnableScale(true)
            layoutManager = readerLayoutManager
            adapter = readerAdapter
        }
    }

    private fun observeViewModel(viewModel: OfflineBookshelfViewModel) {
        // A null chapter leaves the previous pages and title on screen unchanged.
        viewModel.selectedChapter.observe(viewLifecycleOwner) { currentChapterDownloadItem ->
            if (currentChapterDownloadItem != null) {
                binding!!.chapterName.text = String.format("%s : %s", currentChapterDownloadItem.title, currentChapterDownloadItem.subtitle)
                readerAdapter.submitPages(currentChapterDownloadItem.pages)
                // Pages are submitted before the scroll so the position refers to the new
                // chapter's items.
                binding!!.readerList.scrollToPosition(currentChapterDownloadItem.lastPage)
            }
        }
        viewModel.isEditing.observe(viewLifecycleOwner) {
            // Compared with true because the value may be null; null is treated as shown.
            if (it == true) {
                topHideComposer?.playOn(binding!!.toolbar)
                sideHideComposer?.playOn(binding!!.toTopLayout)
            } else {
                topShowComposer?.playOn(binding!!.toolbar)
                sideShowComposer?.playOn(binding!!.toTopLayout)
            }
        }
    }

    private fun setupAnimations() {
        // Milliseconds; all four slides share it so toolbar and side button move together.
        val animDuration: Long = 140
        topHideComposer = YoYo.with(Techniques.SlideOutUp).duration(animDuration).withListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE only after the slide ends, so the view stays visible for the whole exit
                // animation.
                binding!!.toolbar.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                // Made visible at start in case an interrupted show left it GONE.
                binding!!.toolbar.visibility = View.VISIBLE
            }
        })
        topShowComposer = YoYo.with(Techniques.SlideInDown).duration(animDuration).withListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding!!.toolbar.visibility = View.VISIBLE
            }
        })

        sideHideComposer = YoYo.with(Techniques.SlideOutRight).duration(animDuration).withListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding!!.toTopLayout.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                binding!!.toTopLayout.visibility = View.VISIBLE
            }
        })
        sideShowComposer = YoYo.with(Techniques.SlideInRight).duration(animDuration).withListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding!!.toTopLayout.visibility = View.VISIBLE
            }
        })
    }
}
