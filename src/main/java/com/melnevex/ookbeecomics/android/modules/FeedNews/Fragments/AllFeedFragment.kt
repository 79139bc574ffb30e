package com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.getAccountKey
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ListChapterModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import comics.adapters.ChapterListAdapter
import teltanix.TeltaNix
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AllFeedFragment : BaseFragment() {
    /**
     * Fixed id that is sent with every chapter-list request for this feed.
     */
    private val feedId: String = "13674"
    private val service: TeltaNix by lazy {
        OBUserAPI.getInstance()
            .createServiceWithToken(TeltaNix::class.java, context.getAccountKey())
    }

    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private var chapters = ArrayList<ChapterModel>()

    /**
     * Null when the fragment has no context on first access; because it is lazy, that null is
     * kept.
     */
    private val requestManager by lazy { context?.let { Glide.with(it) } }

    private val adapter: ChapterListAdapter? by lazy {
        context?.let { ChapterListAdapter(it, requestManager, chapters) }
    }

    companion object {
        fun newInstance(): AllFeedFragment {
            return AllFeedFragment()
        }
    }

    private fun handleError(it: Throwable) {
        it.logException()
    }

    /**
     * Each call replaces the whole list; this feed has no paging.
     */
    private fun loadAllFeed() {
        val observable = service.getChapterList(context.getUserIdOrZero(), feedId)
            .doOnError { handleError(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is added to disposables so that the base fragment can dispose of it.
        disposables.add(observable.subscribeBy(
            onSuccess = {
                if (requireActivity().isDestroyed) return@subscribeBy


                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false

                chapters.clear()
                chapters.addAll((it.data as ListChapterModel).item)


                adapter?.notifyDataSetChanged()
            },
            onError = {
                if (requireActivity().isDestroyed) return@subscribeBy
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            }
        ))
    }

    private fun setupRecyclerView() {
        // view!! needs this to run only after onCreateView has returned a view, as onViewCreated
        // ensures.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setupRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            loadAllFeed()
        }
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
        // The refresh listener and the list are set up before the first load, so its result has an
        // adapter to fill.
        setupRefresh()
        setupRecyclerView()
        loadAllFeed()

        AnalyticsUtil.getInstanceLazy().trackEvent(
            "feeds",
            "impress_all_feeds",
            "android"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
