package com.melnevex.ookbeecomics.android.modules.comics.comicday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api3.TeltaNix
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.isTablet
import app.util.logDebug
import app.weekly.adapter.WeeklyComicAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreComicWidget
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.Delegates

/**
 * Shows one page of weekly comics for the day passed to newInstance, in a grid of 3 columns, or 6
 * on a tablet.
 */
class ComicsDayFragment : BaseFragment() {
    private var days = 0
    private val appCode by lazy { "COMICS_102" }

    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private var list: MutableList<WidgetModel> by Delegates.observable(ArrayList()) { property, oldValue, newValue -> }

    private val adapter by lazy {
        WeeklyComicAdapter(list)
    }

    val service: TeltaNix by lazy {
        ComicsAPI.getInstanceLazy().createService(TeltaNix::class.java)
    }

    private val comicRepository by lazy { ComicRepository(requireContext(), service) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no DAYS_KEY, days stays 0 and is sent as the category id.
        arguments?.let { days = it.getInt("DAYS_KEY", 0) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_just_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only when the list is empty, so a view rebuilt over kept data does not fetch
        // again.
        if (list.isEmpty())
            loadComics()

        setupRecyclerView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadComics()
            // The spinner is hidden as soon as the request starts, not when it ends.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        context?.let {
            var spanSize = 3
            if (it.isTablet()) spanSize = 6
            val gridLayoutManager = GridLayoutManager(it, spanSize)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }

    }

    /**
     * Errors are logged twice: once by doOnError and again by onLoadFailed in subscribe.
     */
    private fun loadComics() {
        disposables.add(
            comicRepository
                    .getComicWidget(appCode = appCode, page = days, limit = 1)
                    .doOnError { showError(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onComicsLoaded(it) }, { onLoadFailed(it) })
        )
    }

    private fun onComicsLoaded(widget: CoreComicWidget) {
        // An empty outer list leaves the shown items as they were. A null data field throws here.
        if (!widget.data!!.items.isEmpty()) {
            // newest first
            val items = widget.data!!.items[0].items.sortedWith(Comparator<WidgetModel>
            { left, right ->
                compareValues(parseUpdatedDate(right.updatedDate), parseUpdatedDate(left.updatedDate))
            }
            )
            list.clear()
            list.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        context?.logDebug(throwable.message)
    }

    /**
     * Parses "2024-01-31 08:00:00Z" style text as UTC. A bad string throws ParseException, and
     * parse can return null on a non-null return type.
     */
    private fun parseUpdatedDate(updatedDate: String): Date {
        val locale = Locale("th", "TH")
        // This changes the default locale for the whole process, not just this parse.
        Locale.setDefault(locale)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", locale)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(updatedDate)
    }

    private fun showError(throwable: Throwable) {
        throwable.logException()
    }

    companion object {
        /**
         * Use this instead of the constructor so days survives a fragment re-creation through
         * arguments.
         */
        fun newInstance(days: Int): Fragment = ComicsDayFragment().apply {
            arguments = Bundle().apply {
                putInt("DAYS_KEY", days)
            }
        }
    }
}
