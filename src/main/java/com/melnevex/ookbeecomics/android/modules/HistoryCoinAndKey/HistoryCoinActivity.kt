package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.balancehistory.BalanceHistoryPagerAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.ui.me.custom.view.CustomTabLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.getUserIdOrZero

class HistoryCoinActivity : BaseActivity() {

    /**
     * Lazy because getString needs resources that are not ready at construction. The four titles
     * label the tabs in this order.
     */
    private val titles by lazy {
        listOf(
            getString(R.string.coins),
            getString(R.string.key_to_star),
            getString(R.string.free_pass),
            getString(R.string.rent_pass)
        )
    }

    /**
     * A missing extra or a null intent gives false here and tab 0 below.
     */
    private val showStarExpire: Boolean by lazy { intent?.getBooleanExtra("SHOW_STAR_EXPIRE", false) ?: false }
    private val showStarHistory: Boolean by lazy { intent?.getBooleanExtra("SHOW_STAR_HISTORY", false) ?: false }
    private val tabIndex: Int by lazy { intent?.getIntExtra("TAB_INDEX", 0) ?: 0 }

    /**
     * Built on first use in setupViewPager, after the extras are read, so the star flags are
     * passed in.
     */
    private val pagerAdapter: BalanceHistoryPagerAdapter by lazy {
        BalanceHistoryPagerAdapter(supportFragmentManager, titles, showStarExpire, showStarHistory)
    }

    private val viewModel: FrameViewModel by lazy { getViewModel<FrameViewModel>() }

    private fun initViewModel(viewModel: FrameViewModel) {
        viewModel.fetchSelectedFrame(getUserIdOrZero())
    }

    private fun setupViewPager() = findViewById<ViewPager>(R.id.vpBalance_VCoinAndKey).run {
        adapter = pagerAdapter
        this@HistoryCoinActivity.findViewById<CustomTabLayout>(R.id.tabBalance_VCoinAndKey).setupWithViewPager(this)
        // Either star view opens on the second tab; otherwise the requested tab is shown.
        if (showStarExpire || showStarHistory) {
            currentItem = 1
        } else {
            currentItem = tabIndex
        }
    }

    private fun init() {
        // Title and back button are looked up inside the toolbar view only.
        findViewById<View>(R.id.tbBalance_VCoinAndKey).run {
            findViewById<TextView>(R.id.tvTextTitle_tbPopup).text = getString(R.string.history_of_use)
            findViewById<ImageView>(R.id.ibBack_tbPopup).setOnClickListener { onBackPressed() }
        }
        setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init, or its findViewById calls find nothing.
        setContentView(R.layout.activity_coin)
        initViewModel(viewModel)
        init()
    }
}
