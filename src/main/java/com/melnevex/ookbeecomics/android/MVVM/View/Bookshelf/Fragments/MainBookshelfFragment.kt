package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bookshelf.adapter.BookshelfPagerAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentMainBookshelfBinding
import app.util.ImageLoader

class MainBookshelfFragment : BaseFragment() {

    private var binding: FragmentMainBookshelfBinding? = null

    /**
     * Lazy, so the titles are read when the view is first set up; with no context each title falls
     * back to an empty string. The order matches the pager pages.
     */
    private val tabs: List<String> by lazy {
        listOf(
            context?.getString(R.string.bookshelf) ?: "",
            context?.getString(R.string.history) ?: "",
            context?.getString(R.string.download) ?: ""
        )
    }

    // region Private Functions
    private fun setupViewPager(tabs: List<String>) {
        // Without a context no adapter is built and the pager stays empty.
        context ?: return
        val viewBinding = getBinding()
        viewBinding.viewPager.adapter = BookshelfPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            tabs = tabs
        )
        ImageLoader.setupTabs(tabLayout = viewBinding.tabLayout, viewPager = viewBinding.viewPager, tabList = tabs)
    }
    // endregion

    // region Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainBookshelfBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view is not held after it is destroyed; getBinding throws until
        // onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager(tabs)
    }
    // endregion

    // region Public Functions
    fun getBinding() = binding!!

    @JvmName("tabList")
    fun getTabs() = tabs
    // endregion

    companion object {
        fun newInstance(args: Bundle? = null) = MainBookshelfFragment().apply {
            arguments = args
        }
    }
}
