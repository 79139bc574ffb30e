package com.melnevex.ookbeecomics.android.modules.comics.comicfavorite.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.isTablet

import favorite.api.FavoriteTeltaNix
import app.ui.views.GridSpacingDecoration
import favorites.FavoriteComicsAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BookshelfViewModel
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel

/**
 * Shared base for the bookshelf list fragments: grid setup, pull-to-refresh,
 * paged loading and the notification toggle.
 */
abstract class BaseBookshelfListFragment : BaseFragment() {

    var widgets: ArrayList<WidgetModel> = arrayListOf()
    /**
     * The adapter calls back into loadItems when it wants the next page.
     */
    private val adapter: FavoriteComicsAdapter by lazy { FavoriteComicsAdapter(widgets) { loadItems() } }
    protected val token by lazy { context.getAccountKey() }
    protected val service by lazy { OBUserAPI.instance.createServiceWithToken(FavoriteTeltaNix::class.java, token) }
    private val viewModel: BookshelfViewModel by viewModel()

    // View type whose items take a single grid column
    private val fullSpanType: Int = 1

    private val onNotificationClick: (String, String, String) -> Unit = { comicId, status, position ->
        requireContext().let {
            viewModel.setOnOffBookshelfNotification(it.getUserIdOrZero(), comicId, status, position)
        }
    }

    /**
     * Load mode 0 shows the notification toggle and observes its result.
     */
    protected abstract fun getLoadMode(): Int
    protected abstract fun fetchPage(): Observable<CoreListWidgetModel>
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    open override fun onStart() {
        super.onStart()
        // Each start reloads from the first page, so returning to the fragment shows fresh data.
        resetList()
        // Only load mode 0 shows the toggle, so only that mode needs the notification result.
        if (getLoadMode() == 0) {
            observeViewModel(viewModel)
        }
    }
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        findCachedView<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener { resetList() }
    }

    /**
     * Flips the notification flag of the widget whose index the result carries.
     */
    private fun observeViewModel(viewModel: BookshelfViewModel) {
        // Nothing is observed when the fragment is not attached to a context.
        context?.let {
            viewModel.notificationResult.observe(viewLifecycleOwner) { data ->
                when (data.status) {
                    ResponseData.Status.SUCCESS -> {
                        data.message?.toIntOrNull()?.let { index ->
                            if (index < widgets.size) {
                                // The result message carries the widget index as text; a
                                // non-numeric message or an index outside the current list is
                                // ignored, which covers a list reset while the request was in
                                // flight.
                                widgets[index].isReceiveNotification = !widgets[index].isReceiveNotification
                                adapter.notifyItemChanged(index)
                                // Clearing the result after applying it keeps a re-delivered value
                                // from flipping the same flag back on the next observation.
                                viewModel.resetNotificationResult()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun setupRecyclerView() {
        requireContext().let {
            val isTablet = it.isTablet()
            // Tablets get 6 columns and phones 3; the spacing decoration and the full-row span
            // both use this same count.
            val spanCount = if (isTablet) 6 else 3
            val gridLayoutManager = GridLayoutManager(it, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 takes one column and every other type spans the whole row, so
                    // loader and footer rows sit alone on their line.
                    return when (adapter.getItemViewType(position)) {
                        this@BaseBookshelfListFragment.fullSpanType -> 1
                        else -> spanCount
                    }
                }
            }

            // Link notification handler to the adapter
            adapter.setNotificationOptions(getLoadMode() == 0, onNotificationClick)

            findCachedView<RecyclerView>(R.id.recyclerView)?.apply {
                layoutManager = gridLayoutManager
                adapter = this@BaseBookshelfListFragment.adapter
                addItemDecoration(GridSpacingDecoration(it, spanCount, 4))
            }
        }
    }

    private fun loadItems() {
        // Subscriptions are kept in disposables, so results arriving after disposal do not touch
        // the views.
        disposables.add(
            fetchPage()
                .doOnError { it.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    val newItems = model.data.items
                    // The empty label appears only when the first page comes back empty; an empty
                    // later page just ends paging.
                    if (newItems.isEmpty() && widgets.isEmpty()) {
                        showEmptyState()
                    } else {
                        appendItems(newItems)
                    }
                    findCachedView<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                }, {
                    // On failure the loader is removed, and the empty label appears only if
                    // nothing was loaded before.
                    showEmptyState()
                    findCachedView<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                })
        )
    }

    protected fun resetList() {
        // Clearing, notifying and then re-enabling the loader slot before fetching keeps the
        // adapter's count in step with the emptied list.
        widgets.clear()
        adapter.notifyDataSetChanged()
        adapter.loadMoreEnabled = true
        findCachedView<TextView>(R.id.labelEmpty)?.visibility = View.GONE
        loadItems()
    }

    fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
        if (widgets.isEmpty()) {
            findCachedView<TextView>(R.id.labelEmpty)?.visibility = View.VISIBLE
        }
    }

    /**
     * Appends a page; a page shorter than 12 items is the last one.
     */
    private fun appendItems(newItems: ArrayList<WidgetModel>) {
        widgets.addAll(newItems)
        adapter.notifyItemRangeInserted(widgets.size - newItems.size, newItems.size)
        adapter.notifyItemChanged(widgets.size)
        // With a page size of 12, a shorter page means the server has no more items. The adapter
        // then drops its full-row loader slot and redraws.
        if (newItems.size < 12) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This returns null once the view is destroyed, so callbacks after that point skip the view
     * updates.
     */
    private fun <T : View> findCachedView(id: Int): T? = view?.findViewById(id)

    companion object {
        private val TAG by lazy { BaseBookshelfListFragment::class.java.simpleName }
    }
}
