package com.melnevex.ookbeecomics.android.modules.Profile.FollowersAndFollowings

import adapter.AuthorAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import author.profile.AuthorApi
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListAuthorWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ListAuthorWidgetModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowFragment : BaseFragment() {

    /**
     * Read lazily because arguments are set after construction via newInstance; a null type makes
     * loadItems do nothing.
     */
    private val typeParam: Lazy<String?> = lazy { arguments?.getString("type") }
    private val userIdParam: Lazy<String> = lazy { arguments?.getString("userId") ?: "" }

    val type: String?
        get() = typeParam.value

    val userId: String
        get() = userIdParam.value

    private val apiService: Lazy<AuthorApi> =
            lazy {
                ComicsAPI.instance
                    .createService(AuthorApi::class.java)
            }
    val service: AuthorApi
        get() = apiService.value

    private val items: ArrayList<AuthorWidgetModel> = ArrayList()
    private val adapterLazy = lazy {
        AuthorAdapter(
            items,
            loadMoreAction = {
                loadItems()})
    }
    private val adapter
        get() = adapterLazy.value
    /**
     * Also the end-of-list test: a page shorter than this disables further loading.
     */
    private val pageSize = 10

    companion object {
        fun newInstance(type: String, userId: String): FollowFragment {
            return FollowFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("userId", userId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        loadItems()
    }

    private fun loadItems() {
        // items.size is the offset, so each call asks for the next page after what is already
        // shown; e.g. 20 items loaded requests offset 20, limit 10.
        val result = when (type) {
            "followers" -> service.getFollowers(userId, items.size, pageSize)
            "followings" -> service.getFollowings(userId, items.size, pageSize)
            else -> null
        }

        // For an unknown type no request is sent and nothing, not even the empty state, is shown.
        result?.enqueue(object : Callback<CoreListAuthorWidgetModel> {
            override fun onResponse(call: Call<CoreListAuthorWidgetModel>, response: Response<CoreListAuthorWidgetModel>) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        val itemList = data as ListAuthorWidgetModel
                        // An empty page after earlier pages is passed to appendItems, which then
                        // stops load-more because 0 < pageSize.
                        if (itemList.items.isEmpty() && items.isEmpty()) {
                            showEmptyState()
                        } else {
                            val fetchedItems = itemList.items as ArrayList<AuthorWidgetModel>

                            appendItems(fetchedItems)
                        }
                    }
                } else {
                    // An unsuccessful response and a network failure are both treated as the end
                    // of the list.
                    showEmptyState()
                }
            }

            override fun onFailure(call: Call<CoreListAuthorWidgetModel>, t: Throwable) {
                showEmptyState()
            }
        })
    }

    private fun setupRecyclerView() {
        view
            ?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.apply {
            // Requires the view from onViewCreated; before that view is null and nothing is set
            // up.
            layoutManager = LinearLayoutManager(this@FollowFragment.context)
            adapter = this@FollowFragment.adapter
        }
    }

    private fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()

        // The empty message shows only when nothing was ever loaded; a failure mid-list keeps
        // existing items visible.
        if (items.isEmpty()) {
            view
                ?.findViewById<TextView>(R.id.tvEmpty)
                ?.visibility = View.VISIBLE
        }
    }

    private fun appendItems(fetchedItems: ArrayList<AuthorWidgetModel>) {
        // Items are added before notifying the adapter so the range notified matches the list
        // contents.
        items.addAll(fetchedItems)
        adapter.notifyItemRangeInserted(items.size - fetchedItems.size, fetchedItems.size)
        // The footer moved below the new rows; it is bound again so it asks for the next page.
        adapter.notifyItemChanged(items.size)

        // A short page means no more data, so load-more is switched off.
        if (fetchedItems.size < pageSize) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }
}
