package com.melnevex.ookbeecomics.android.modules.FeedNews

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import comics.adapters.FeedPagerAdapter
import kotlinx.android.synthetic.main.activity_feed.*

class FeedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed)

        // The title and back button are looked up inside the toolbar view, so the toolbar layout
        // must contain views with these ids.
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.feed)
        toolbar.findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackClicked(it) }

        setupViewPager()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun setupViewPager() {
        // The tab titles come in this order, all feed first, then my feed; the adapter receives
        // the same list.
        val mTitleList = listOf(getString(R.string.all_feed), getString(R.string.my_feed))

        viewPager.adapter = FeedPagerAdapter(supportFragmentManager, mTitleList)
        // Runs after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager)
    }
}
