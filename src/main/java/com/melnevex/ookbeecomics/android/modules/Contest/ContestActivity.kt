package com.melnevex.ookbeecomics.android.modules.Contest

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

import app.contest.adapter.ContestListAdapter
import app.contest.api.ContestApi

import app.ui.views.SpacingItemDecoration

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Paged contest list with pull-to-refresh. The adapter calls loadContests when it needs the next
 * page.
 */
class ContestActivity : BaseActivity() {
    private val service by lazy {
        ComicsAPI.getInstance().createService(ContestApi::class.java)
    }

    /**
     * Shared with the adapter. Its size is the offset of the next page request.
     */
    private var items = ArrayList<ContestListModel.Data.Item>()
    private val adapter by lazy {
        ContestListAdapter(items, ::loadContests)
    }
    /**
     * A page shorter than this is treated as the last one.
     */
    private val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest)
        setupListeners()
        setupRecyclerView()
        loadContests()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.contestRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@ContestActivity)
            adapter = this@ContestActivity.adapter
            addItemDecoration(SpacingItemDecoration(activityContext, 8, 8, 8, 8))
        }
    }

    private fun setupListeners() {
        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.title)
                .text = getString(R.string.contest)

        findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.backArrow)
                .setOnClickListener(::onBackClicked)

        findViewById<SwipeRefreshLayout>(R.id.contestSwipeRefresh).apply {
            setOnRefreshListener {
                // Cleared first so the reload starts again at offset 0.
                items.clear()
                // Loading is turned back on because an earlier short page may have turned it off.
                adapter.loadMoreEnabled = true
                adapter.notifyDataSetChanged()
                this@ContestActivity.findViewById<ConstraintLayout>(R.id.layoutEmptyContent)?.visibility = View.GONE
                loadContests()
            }
        }
    }

    private fun loadContests() {
        // The offset is the number of items already loaded. For example, with 20 loaded the
        // request asks for 10 items starting at 20.
        service.getContests(items.size, pageSize)
                .enqueue(object : Callback<ContestListModel> {
                    override fun onResponse(call: Call<ContestListModel>, response: Response<ContestListModel>) {
                        if (response.isSuccessful) {
                            response.body()?.let { model ->
                                val newItems = model.data.items
                                items.addAll(newItems)
                                adapter.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
                                // The footer moved below the new rows; it is bound again so it asks for the next page.
                                adapter.notifyItemChanged(items.size)

                                // For example, 7 items with a page size of 10 means no more pages,
                                // so the loading row is turned off.
                                if (newItems.size < pageSize) {
                                    adapter.loadMoreEnabled = false
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            // On an error response, loading stops and the empty view is shown only
                            // if nothing has been loaded.
                            onLoadFinished()
                        }

                        // The refresh spinner is stopped on every response, successful or not.
                        findViewById<SwipeRefreshLayout>(R.id.contestSwipeRefresh).isRefreshing = false
                    }

                    override fun onFailure(call: Call<ContestListModel>, t: Throwable) {
                        onLoadFinished()
                        findViewById<SwipeRefreshLayout>(R.id.contestSwipeRefresh).isRefreshing = false
                    }
                })
    }

    private fun onLoadFinished() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()

        if (items.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.layoutEmptyContent)?.visibility = View.VISIBLE
        }
    }

    private fun onBackClicked(v: View) {
        this.onBackPressed()
    }
}
