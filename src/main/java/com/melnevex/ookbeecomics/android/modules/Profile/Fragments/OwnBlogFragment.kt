package com.melnevex.ookbeecomics.android.modules.Profile.Fragments

import favorites.OwnBlogsAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import author.profile.AuthorApi
import app.ui.views.SpacingItemDecoration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OwnBlogFragment : BaseFragment() {

    private val service by lazy {
        ComicsAPI.getInstance().create(AuthorApi::class.java)
    }

    private val targetUserId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    private var items = ArrayList<WidgetModel>()

    private val adapter by lazy {
        // The callback is run by the adapter when more rows are wanted; it fetches the next page
        // starting from the current item count.
        OwnBlogsAdapter(items) {
            loadBlogs()
        }
    }

    // Blog opened by the action in the empty state
    private val blogId = "1788"

    companion object {
        /**
         * The id is kept in the arguments Bundle so it survives the fragment being recreated;
         * targetUserId reads it back under the same "userId" key.
         */
        fun newInstance(userId: String): Fragment = OwnBlogFragment().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        com.melnevex.ookbeecomics.android.R.layout.profile_item_list_fragment,
        container,
        false
    )

    private fun openBlogDetail(view: View) {
        val ctx = requireContext()
        val bundle = Bundle().apply {
            putString(BlogDetailActivity.blogIdKey, blogId)
        }
        val intent = Intent(ctx, BlogDetailActivity::class.java)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be attached before the first load so that appendItems notifies a
        // RecyclerView that is bound.
        setupRecyclerView()
        loadBlogs()
    }

    private fun loadBlogs() {
        // With no "userId" argument, targetUserId is "" and nothing is requested, so the list
        // stays empty and the empty layout is never shown.
        if (TextUtils.isEmpty(targetUserId).not()) {
            // items.size is the offset of the next page, so each call asks for the 10 entries
            // after those already shown; an empty list starts at offset 0.
            val call = service.getOwnedBlogs(targetUserId, items.size, 10)
            call.enqueue(object : Callback<CoreListWidgetModel> {
                override fun onResponse(
                    call: Call<CoreListWidgetModel>,
                    response: Response<CoreListWidgetModel>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        body?.let {
                            // The empty state shows only when this page and everything loaded so
                            // far are both empty; an empty later page falls through to
                            // appendItems, which then stops paging.
                            val isEmpty = it.data.items.isEmpty() and items.isEmpty()
                            when {
                                isEmpty -> updateEmptyState()
                                isEmpty.not() -> appendItems(it.data.items)
                            }
                        }
                    } else {
                        updateEmptyState()
                    }
                }

                // Network errors are handled like an empty or failed response: paging stops, and
                // the empty message appears only if nothing has loaded yet.
                override fun onFailure(call: Call<CoreListWidgetModel>, t: Throwable) {
                   updateEmptyState()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(com.melnevex.ookbeecomics.android.R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.addItemDecoration(SpacingItemDecoration(context, 8, 8, 8, 8))
        }
    }

    /**
     * Paging always stops here. The empty layout is filled in and shown only when no item was ever
     * loaded.
     */
    private fun updateEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            view?.findViewById<ConstraintLayout>(com.melnevex.ookbeecomics.android.R.id.emptyLayout)?.let {
                view?.findViewById<TextView>(com.melnevex.ookbeecomics.android.R.id.emptyMessage)
                    ?.text = requireContext().getString(com.melnevex.ookbeecomics.android.R.string.no_blog)
                // The action opens the fixed blogId, not one of this user's blogs.
                view?.findViewById<TextView>(com.melnevex.ookbeecomics.android.R.id.emptyAction)?.setOnClickListener {
                    openBlogDetail(it)
                }
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun appendItems(newItems: ArrayList<WidgetModel>) {
        val start = items.size
        items.addAll(newItems)
        adapter.notifyItemRangeInserted(start, newItems.size)
        // The footer moved below the new rows; it is bound again so it asks for the next page.
        adapter.notifyItemChanged(items.size)
        // A page shorter than the requested 10 is taken as the last one, so the adapter stops
        // offering more loads. A final page of exactly 10 still allows one more request, which
        // comes back empty.
        if (newItems.size < 10) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
