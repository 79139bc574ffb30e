/*
 * Builds the search screen: onCreate wires the back button, the tag list and the keyboard's search
 * action, then starts loading tags from the search service in the background. The tag list shares
 * one ArrayList with its adapter, and the response refills that list in place. Sending a keyword
 * swaps in a fresh tab pager adapter for it, shows the tabs and the pager, hides the tags and
 * records an analytics event.
 */
package com.melnevex.ookbeecomics.android.modules.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.SearchService
import app.api2.ApiClient
import app.search.SearchTabPagerAdapter
import app.search.SearchTagAdapter
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Search.SearchTagModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The search screen (opened from the home tab's search bar and the video tab): shows the search
 * tags until a keyword is sent, then one results tab per content type for that keyword.
 */
class SearchActivity : BaseActivity() {

    /**
     * Built on first use, which is the tag request made in onCreate.
     */
    private val searchService by lazy {
        ApiClient.getRetrofit().create(SearchService::class.java)
    }

    /**
     * The adapter reads this list, so it is filled in place.
     */
    private val tags = arrayListOf<SearchTagModel.Data.Item>()
    private val tagAdapter by lazy { SearchTagAdapter(tags) }

    // In the order of SearchTabPagerAdapter's pages: all, comics, users, illustrations, blogs.
    private val tabTitles by lazy {
        listOf(
            getString(R.string.search_tab_all),
            getString(R.string.comic),
            getString(R.string.search_tab_user),
            getString(R.string.illustration),
            getString(R.string.blog)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        findViewById<ImageView>(R.id.ibtnBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvTags).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = tagAdapter
        }
        // Only the keyboard's search action is consumed; any other action returns false and keeps
        // its default handling.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed first, so a keyword of spaces only becomes empty and search ignores it.
                search(view.text.toString().trim())
                true
            } else false
        }
        loadTags()
    }

    private fun loadTags() {
        searchService.getTags().enqueue(object : Callback<SearchTagModel> {
            override fun onResponse(call: Call<SearchTagModel>, response: Response<SearchTagModel>) {
                // A failed answer or one without items leaves the tag list empty.
                response.body()?.data?.items?.let {
                    // Cleared before adding, so a repeated load replaces the tags instead of
                    // doubling them.
                    tags.clear()
                    tags.addAll(it)
                    tagAdapter.notifyDataSetChanged()
                }
            }

            // A network failure is ignored and the list keeps what it had, which is empty on the
            // first load.
            override fun onFailure(call: Call<SearchTagModel>, t: Throwable) {
            }
        })
    }

    /**
     * A blank keyword searches nothing; any other replaces the results tabs with new ones for it.
     */
    private fun search(keyword: String) {
        if (keyword.isEmpty()) return
        val pager = findViewById<ViewPager>(R.id.vpSearch)
        // A new adapter is made for each search, so every keyword gets freshly built result pages.
        pager.adapter = SearchTabPagerAdapter(supportFragmentManager, tabTitles, keyword)
        findViewById<TabLayout>(R.id.tabSearch).apply {
            // The tab strip rebuilds its tabs from the pager's new adapter each time.
            setupWithViewPager(pager)
            visibility = View.VISIBLE
        }
        pager.visibility = View.VISIBLE
        // Nothing in this screen shows the tags again after the first search.
        findViewById<RecyclerView>(R.id.rvTags).visibility = View.GONE
        AnalyticsUtil.getInstanceLazy().trackEvent("search", "search", keyword)
    }
}
