/*
 * Loads pages of widgets into one list that the adapter shows directly. fetchWidgets supplies each
 * request, loadNextPage sends it and appends the answer, and the scroll listener calls
 * loadNextPage again at the end. The loading and lastPageReached flags gate every request, so only
 * one runs at a time and none follows the last page. widgets lives with the fragment, not the
 * view, so a recreated view reuses what was loaded.
 */
package com.melnevex.ookbeecomics.android.modules.minimaldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A list of widgets (comics, blogs, illustrations) read page by page: subclasses give the request
 * for a page (skip = how many are loaded, take = the page size), the adapter and the layout
 * manager. A paged list asks for the next page when it is scrolled to its end, until a page comes
 * back short of the page size.
 */
abstract class MinimalDetailFragment : BaseFragment() {

    /**
     * The adapter receives this same list, so appending to it and reporting the inserted range is
     * all an update needs.
     */
    protected val widgets = ArrayList<WidgetModel>()
    private var adapter: BaseRecyclerAdapter<*>? = null
    /**
     * Held only so onDestroyView can cancel a request still running.
     */
    private var call: Call<CoreListWidgetModel>? = null
    private var loading = false
    private var lastPageReached = false

    /**
     * Returning null makes loadNextPage stop without sending anything or changing its flags.
     */
    abstract fun fetchWidgets(skip: Int, take: Int): Call<CoreListWidgetModel>?

    abstract fun createAdapter(list: ArrayList<WidgetModel>?): BaseRecyclerAdapter<*>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * When false, one successful answer completes the list and scrolling never loads more.
     */
    open fun isPagingEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_minimal_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = createLayoutManager()
        adapter = createAdapter(widgets)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down; this
                // fires on many scroll events, and the loading flag drops the repeats.
                if (isPagingEnabled() && !recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        if (widgets.isEmpty()) loadNextPage()
    }

    private fun loadNextPage() {
        if (loading || lastPageReached) return
        // skip is the count already held: after two full pages, the call asks for skip 40, take
        // 20.
        val request = fetchWidgets(widgets.size, PAGE_SIZE) ?: return
        loading = true
        call = request
        adapter?.setLoading(true)
        if (widgets.isEmpty()) view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        request.enqueue(object : Callback<CoreListWidgetModel> {
            override fun onResponse(call: Call<CoreListWidgetModel>, response: Response<CoreListWidgetModel>) {
                val items = response.body()?.data?.items
                // A list that is not paged is complete with its first successful answer.
                lastPageReached = response.isSuccessful && ((items?.size ?: 0) < PAGE_SIZE || !isPagingEnabled())
                finishLoading()
                if (!response.isSuccessful || items.isNullOrEmpty()) return
                val start = widgets.size
                widgets.addAll(items)
                adapter?.notifyItemRangeInserted(start, items.size)
            }

            override fun onFailure(call: Call<CoreListWidgetModel>, t: Throwable) {
                finishLoading()
            }
        })
    }

    private fun finishLoading() {
        loading = false
        adapter?.setLoading(false)
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Cancelling makes Retrofit call onFailure, which runs finishLoading with no view and no
        // adapter, so nothing touches the destroyed views.
        call?.cancel()
        loading = false
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
