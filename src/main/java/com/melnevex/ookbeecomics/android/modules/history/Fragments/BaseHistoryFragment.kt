package com.melnevex.ookbeecomics.android.modules.history.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import app.misc.UserSession
import app.dialog.ConfirmDialogHelper
import app.util.showFragmentToast
import app.adapter.HistoryAdapter
import app.account2.ComicsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Subclasses supply the paged request; this class owns the list, paging, empty state and deletion.
 */
abstract class BaseHistoryFragment : BaseFragment() {

    abstract fun createRequest(): Call<HistoryModel>

    val service: ComicsApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java, UserSession.getAccessToken2(context))
    }
    var items : ArrayList<HistoryModel.Data.Item> = ArrayList<HistoryModel.Data.Item>()
        private set

    /**
     * The adapter holds the same list as items, so appending to items is what it displays; its
     * callback loads the next page.
     */
    private val adapter = HistoryAdapter(items) { loadHistory() }


    /**
     * The list is hidden on success but items is not cleared.
     */
    private fun deleteHistory () {
        service
            .deleteHistory(UserSession.getAccountIdString(context))
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (!isAdded || view == null) return
                    if (response.isSuccessful) {

                        showFragmentToast(getString(R.string.history_deleted))
                        (findCachedView(R.id.recyclerView) as RecyclerView).visibility = View.GONE
                        (findCachedView(R.id.historyLayout) as ConstraintLayout).visibility = View.GONE
                        (findCachedView(R.id.emptyLayout) as ConstraintLayout).visibility = View.VISIBLE

                    } else {
                        showFragmentToast(getString(R.string.sorry))
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (!isAdded || view == null) return
                    showFragmentToast(getString(R.string.sorry))
                }
            })

    }


    fun showContent() {
        (findCachedView(R.id.recyclerView) as RecyclerView?)?.visibility = View.VISIBLE
        (findCachedView(R.id.loading) as ConstraintLayout?)?.visibility =  View.GONE
    }

    private fun loadHistory ()  {
        createRequest()
            .enqueue(object : Callback<HistoryModel> {
                override fun onResponse(call: Call<HistoryModel>, response: Response<HistoryModel>) {

                    // The content is shown before checking success, so the loader hides even on an
                    // error response.
                    showContent()

                    if (response.isSuccessful) {
                        // Callbacks can arrive after the screen closed; nothing touches views once
                        // the activity is destroyed.
                        activity?.let { activity ->
                            if (!activity.isDestroyed) {
                                val body = response.body()
                                if (body != null) {
                                    // Empty state only when this page and everything loaded so far
                                    // are empty; an empty later page just appends nothing.
                                    var isEmpty = body.data.items.isEmpty() && items.isEmpty()
                                    if (isEmpty) {
                                        showEmptyState()
                                    } else if (!isEmpty) {
                                        // Unchecked cast: fails if the response list is not an
                                        // ArrayList.
                                        appendItems(body.data.items as ArrayList<HistoryModel.Data.Item>)
                                    }

                                }
                            }
                        }
                    } else {
                        activity?.let { activity ->
                            if (!activity.isDestroyed) {
                                (findCachedView(R.id.loading) as ConstraintLayout?)?.visibility = View.GONE
                                showEmptyState()
                            }
                        }
                    }


                }

                override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
                    activity?.let { activity ->
                        if (!activity.isDestroyed) {
                            (findCachedView(R.id.loading) as ConstraintLayout?)?.visibility = View.GONE
                            showFragmentToast(getString(R.string.sorry))
                            showEmptyState()
                        }
                    }
                }
            })
    }

    private fun setupRecycler()  {
        (findCachedView(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    private fun showEmptyState() {
        adapter.setLoading(false)
        adapter.notifyDataSetChanged()

        // Views are hidden only when nothing was ever loaded; after a failed later page the loaded
        // rows stay shown.
        if (items.isEmpty()) {
            (findCachedView(R.id.recyclerView) as RecyclerView?)?.visibility = View.GONE
            (findCachedView(R.id.historyLayout) as ConstraintLayout?)?.visibility = View.GONE
            (findCachedView(R.id.emptyLayout) as ConstraintLayout?)?.visibility = View.VISIBLE
        }
    }

    private fun appendItems(newItems: ArrayList<HistoryModel.Data.Item>)  {
        items.addAll(newItems)
        // Notified after addAll, so the start index is the new size less the page, i.e. the old
        // size; e.g. 10 old plus 5 new reports the range from 10.
        adapter.notifyItemRangeInserted(items.size - newItems.size, newItems.size)

        // A page shorter than the requested 10 is taken as the last one, so the loading row is
        // switched off.
        if (newItems.size < 10) {
            adapter.setLoading(false)
            adapter.notifyDataSetChanged()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupRecycler()
        // The recycler must be set up first so the first page has an adapter to notify.
        loadHistory()
        (findCachedView(R.id.deleteButton) as ImageView).setOnClickListener {
            context?.let { ctx ->
                val dialogBody = getString(R.string.delete_history)
                ConfirmDialogHelper.showConfirmDialog(ctx, dialogBody, { deleteHistory() })
            }
        }
    }

    private var viewCache = mutableMapOf<Int, View>()

    // Caches views by id so repeated lookups skip findViewById.
    open fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache.get(viewId)
        if(cachedView == null) {
            view?.let {
                cachedView = it.findViewById(viewId)
                if (cachedView != null)
                    viewCache.put(viewId, cachedView!!)
            }

        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is cleared with the view so stale views are not returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }





}
