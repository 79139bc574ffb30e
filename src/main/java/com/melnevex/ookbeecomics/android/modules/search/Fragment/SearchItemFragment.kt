package com.melnevex.ookbeecomics.android.modules.search.Fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiClient
import app.search.SearchResultAdapter
import app.util.NetworkUtils
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Search.SearchResultModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import api.SearchService

/**
 * Pages search results for one type and keyword, appending each page to a shared list that the
 * adapter reads directly.
 */
class SearchItemFragment : Fragment() {
    private val type by lazy {
        arguments?.getString("TYPE").orEmpty()
    }
    private val keyword by lazy {
        arguments?.getString("KEY_WORD").orEmpty()
    }

    private val pageSize = 10
    private var offset = 0

    private val searchService by lazy {
        ApiClient
            .getRetrofit()
            .create(SearchService::class.java)
    }

    /**
     * The adapter is built over this same list, so appending here is what makes new rows visible;
     * it must be mutated in place, never replaced.
     */
    private val items = arrayListOf<SearchResultModel.Data.Item>()
    private val adapter by lazy {
        // The callback is how the adapter asks for the next page, reusing the current offset.
        SearchResultAdapter(items, keyword) {
            loadSearchResults()
        }
    }

    companion object {
        fun newInstance(type: String, keyword: String) = SearchItemFragment().apply {
            arguments = Bundle().apply {
                putString("TYPE", type)
                putString("KEY_WORD", keyword)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // The first page loads one second after the view is created, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            loadSearchResults()
        }, 1000)
    }

    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView?>(R.id.recyclerView)?.let { recyclerView ->
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SearchItemFragment.context)
                adapter = this@SearchItemFragment.adapter
            }
        }
    }

    private fun loadSearchResults() {
        // Without both a type and a keyword no request is sent, so the list stays empty and the
        // empty state is never shown.
        if (type.isEmpty() || keyword.isEmpty()) return

        searchService.search(
            type = type,
            q = keyword,
            offset = offset,
            limit = pageSize
        ).enqueue(object : Callback<SearchResultModel> {
            override fun onFailure(call: Call<SearchResultModel>, t: Throwable) {
                showEmptyState()
            }

            override fun onResponse(
                call: Call<SearchResultModel>,
                response: Response<SearchResultModel>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()

                    result?.run {
                        // The empty state appears only when this page is empty and nothing was
                        // loaded before; an empty later page instead goes through appendItems and
                        // stops paging as a short page.
                        if (data.items.isEmpty() && items.isEmpty()) {
                            showEmptyState()
                        } else {
                            appendItems(data.items)
                        }
                    }
                } else {
                    showEmptyState()
                }
            }

        })
    }

    private fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()

        if (items.isEmpty()) {
            view?.findViewById<ConstraintLayout?>(R.id.emptyStateLayout)?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun appendItems(result: ArrayList<SearchResultModel.Data.Item>) {
        // The offset advances by the full server page, filtered or not, so hidden mature items are
        // never fetched again.
        offset += result.size
        val start = items.size

        if (!NetworkUtils.isMatureAllowed(context)) {
            items.addAll(
                ArrayList<SearchResultModel.Data.Item>().apply {
                    result.forEach {
                        if (!it.isMature) {
                            add(it)
                        }
                    }
                }
            )
        } else {
            items.addAll(result)
        }

        // The position passed is the list size before adding, and the count is the rows actually
        // added after filtering.
        adapter.notifyItemRangeInserted(start, items.size - start)
        adapter.notifyItemChanged(items.size)

        // A short page marks the end, e.g. 7 results with a page size of 10; a page of exactly 10
        // keeps paging, and the next empty page ends it.
        if (result.size < pageSize) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }

        view?.findViewById<ConstraintLayout?>(R.id.emptyStateLayout)?.let {
            it.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
