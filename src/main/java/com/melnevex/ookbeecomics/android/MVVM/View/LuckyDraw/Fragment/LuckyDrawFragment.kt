package com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import app.ui.binding.LuckyDrawBinding
import luckydraw.TabPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.ImageLoader
import app.util.formatWithThousands
import app.util.getUserIdOrZero

/**
 * Hosts the lucky draw screen: a star balance header plus a four-tab pager whose selected tab
 * survives a stop and restart.
 */
class LuckyDrawFragment : BaseFragment() {

    private var binding: LuckyDrawBinding? = null
    private val viewModel: BalanceViewModel by viewModel()

    private var currentPage = 0
    private val tabTitles by lazy {
        listOf(
            getString(R.string.menu_all),
            getString(R.string.exchange),
            getString(R.string.draw),
            getString(R.string.announcement)
        )
    }

    private val adapter by lazy {
        TabPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabTitles
        )
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LuckyDrawBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The pager adapter is detached on pause and attached again in onStart or onResume through
     * setupTabs, so they must stay paired.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        if (viewBinding.viewPager.adapter == null) setupTabs(tabTitles)
    }

    /**
     * Runs on every start, so the balance is fetched again and the header and tabs are rebuilt
     * each time the screen returns.
     */
    override fun onStart() {
        super.onStart()
        fetchBalance(viewModel)
        observeBalance(viewModel)
        setupHeader()
        setupTabs(tabTitles)
    }

    private fun setupHeader() = with(viewBinding) {

        titleText.text = getString(R.string.lucky_draw)

        backImage.setOnClickListener {
            activity?.onBackPressed()
        }

        historyCard.setOnClickListener {
            context?.let {
                val bundle = Bundle().apply {
                    putBoolean("SHOW_STAR_HISTORY", true)
                }
                val intent = Intent(it, HistoryCoinActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    private fun fetchBalance(viewModel: BalanceViewModel) {
        context?.let { context ->
            val userId = context.getUserIdOrZero()
            viewModel.fetchStarBalance(userId)
        }
    }

    private fun observeBalance(viewModel: BalanceViewModel) {
        // Tied to the view lifecycle, so an observer registered on an earlier start is removed
        // when its view is destroyed.
        viewModel.starBalance.observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe
            viewBinding.starBalanceText.text = res.remaining.formatWithThousands()
        }
    }


    /**
     * Order matters here: the adapter must be set before the tabs are bound to the pager.
     */
    private fun setupTabs(tabs: List<String>) = with(viewBinding) {
        viewPager.adapter = adapter
        ImageLoader.bindTabs(tabLayout, viewPager, tabs)
        adapter.setupTabs(binding!!.tabLayout, requireContext())

        // restore the last selected page once the pager is laid out
        Handler(Looper.getMainLooper()).postDelayed({
            // A fresh page change callback is registered on each start, so the same pager can end
            // up with several callbacks that all write currentPage.
            viewPager.currentItem = currentPage
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the latest tab so the next onStart can reopen it.
                    currentPage = position
                }
            })
        }, 300)
    }

    companion object
}
