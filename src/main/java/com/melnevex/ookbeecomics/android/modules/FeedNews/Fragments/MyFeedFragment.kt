package com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api3.TeltaNix
import app.misc.UserSession
import app.util.showFragmentToast
import comics.adapters.FeedNewsAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.newsfeed.FeedNewsModel
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MyFeedFragment : BaseFragment() {

    // Offset of the next page to request; reset to 0 on refresh
    private var loadedCount: Int = 0
    /**
     * Picks the endpoint in loadNewsFeed; a missing or unknown value matches no branch, so nothing
     * is loaded.
     */
    private val feedType by lazy { arguments?.getString("feed_type") ?: "" }
    private val service by lazy { ComicsAPI.getInstanceLazy().createService(TeltaNix::class.java) }
    private val comicRepository by lazy { ComicRepository(requireContext(), service) }
    private var items: MutableList<FeedNewsModel.Data.Item> = arrayListOf()
    private var pageSize = 10

    /**
     * The adapter calls this when more items are needed, and it requests the page at loadedCount.
     */
    private val loadMore = {
        loadNewsFeed()
    }
    private val adapter by lazy { FeedNewsAdapter(items, true, loadMore) }

    companion object {
        fun newInstance(feedType: String): MyFeedFragment {
            val fragment = MyFeedFragment()
            val bundle = Bundle()
            bundle.putString("feed_type", feedType)
            fragment.arguments = bundle

            return fragment
        }
    }

    private fun handleAllFeedError(e: Throwable) {
        e.logException()
    }

    private fun handleMyFeedError(e: Throwable) {
        e.logException()
    }

    private fun loadNewsFeed() {
        // Both branches are the same apart from the repository call and the error logger.
        when (feedType) {
            "all_feed" -> {

                val observable = comicRepository.loadAllFeed(loadedCount, pageSize)
                    .doOnError { handleAllFeedError(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                disposables.add(observable.subscribeBy(
                    onSuccess = {
                        if (requireActivity().isDestroyed) return@subscribeBy

                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false

                        renderFeed(it)
                    },
                    onError = {
                        if (requireActivity().isDestroyed) return@subscribeBy
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                        showFragmentToast(it.message)
                    }
                ))
            }

            "my_feed" -> {

                val observable = comicRepository.loadMyFeed(UserSession.getAccountIdString(context), loadedCount, pageSize)
                    .doOnError { handleMyFeedError(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                disposables.add(observable.subscribeBy(
                    onSuccess = {
                        if (requireActivity().isDestroyed) return@subscribeBy

                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false

                        renderFeed(it)
                    },
                    onError = {
                        if (requireActivity().isDestroyed) return@subscribeBy
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                        showFragmentToast(it.message)
                    }
                ))
            }
        }
    }

    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setupRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Offset 0 makes renderFeed clear the list before adding the new first page, and paging
            // starts again.
            loadedCount = 0
            adapter.hasMore = true
            loadNewsFeed()
        }
    }

    private fun renderFeed(response: FeedNewsModel) {
        // An empty first page shows the empty text and stops paging, and the old items are removed.
        if (loadedCount == 0 && response.data.items.isEmpty()) {
            items.clear()
            view!!.findViewById<TextView>(R.id.emptyText).visibility = View.VISIBLE
            adapter.hasMore = false
            adapter.notifyDataSetChanged()
            return
        }

        view!!.findViewById<TextView>(R.id.emptyText).visibility = View.GONE

        if (loadedCount == 0) {
            items.clear()
        }

        // A page shorter than pageSize counts as the last one; with 10, getting 7 items stops
        // paging. The isEmpty check is already covered by the size test.
        if (response.data.items.size < pageSize || response.data.items.isEmpty()) {
            adapter.hasMore = false
        }

        items.addAll(response.data.items)
        // The next offset equals the number of items held; after pages of 10 and 7 it is 17.
        loadedCount = items.size

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        setupRecyclerView()
        loadNewsFeed()
        AnalyticsUtil.getInstanceLazy().trackEvent(
            "feeds",
            "impress_my_feeds",
            "android"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
