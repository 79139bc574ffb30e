package com.melnevex.ookbeecomics.android.modules.Profile.Fragments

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
import author.profile.AuthorApi
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import favorites.CollectionAdapter
import app.misc.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the comics owned by the user whose id is passed in the arguments, ten per page. When
 * nothing loads, it shows an empty state that opens a blog post.
 */
class OwnComicFragment : BaseFragment() {

    companion object ComicFragmentFactory {
        fun newInstance(userId: String): Fragment {
            val fragment = OwnComicFragment()
            val args = Bundle().apply {
                // This key must match the one read back in targetUserId.
                putString("userId", userId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val service: AuthorApi by lazy {
        ComicsAPI.getInstance().createService(AuthorApi::class.java)
    }
    private val targetUserId: String by lazy {
        // A missing argument gives an empty id, and then loadPage sends no request.
        arguments?.getString("userId") ?: ""
    }


    private var items: ArrayList<WidgetModel> = arrayListOf()
    private val adapter by lazy {
        // The adapter wraps this same list, so appending to items is what it displays. Its
        // callback asks for the next page.
        CollectionAdapter(items) {
            loadPage()
        }
    }
    /**
     * Counts server items, not shown items, and only grows after a full page.
     */
    private var offset = 0
    private val blogId = "2007"

    private fun openBlogDetail(view: View) {
        val context = requireContext()
        val bundle = Bundle()
        bundle.putString(BlogDetailActivity.blogIdKey, blogId)
        val intent = Intent(context, BlogDetailActivity::class.java)
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    private fun loadPage() {
        val targetUserId = targetUserId
        // With an empty id nothing is requested and no empty state appears.
        if (!TextUtils.isEmpty(targetUserId)) {
            service.getOwnedComics(targetUserId, offset, 10).enqueue(object : Callback<CoreListWidgetModel> {
                override fun onResponse(call: Call<CoreListWidgetModel>, response: Response<CoreListWidgetModel>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val listData = it.data.items
                            // The empty state is used only when this page and the whole list are
                            // both empty. An empty later page goes to appendItems, whose size
                            // check stops paging.
                            val isEmpty = listData.isEmpty() && items.isEmpty()
                            when {
                                isEmpty -> {
                                    showEmptyState()
                                }
                                isEmpty.not() -> {
                                    appendItems(it.data.items)
                                }
                            }
                        }
                    } else {
                        // If items are already loaded, this only turns off load more. The empty
                        // layout needs an empty list.
                        showEmptyState()
                    }
                }

                override fun onFailure(call: Call<CoreListWidgetModel>, t: Throwable) {
                    showEmptyState()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    private fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            view
                    ?.findViewById<ConstraintLayout>(R.id.emptyStateLayout)
                    ?.let { emptyLayout ->
                        requireView()
                                .findViewById<TextView>(R.id.emptyStateMessage)
                                .text = requireContext().getString(R.string.no_comic)
                        requireView()
                                .findViewById<TextView>(R.id.emptyStateAction)
                                .setOnClickListener(this::openBlogDetail)
                        emptyLayout.visibility = View.VISIBLE
                    }
        }
    }

    private fun appendItems(items: ArrayList<WidgetModel>) {
        val loginSession = UserSession.instance
        val isLoggedIn = loginSession.isUserLoggedIn(context)
        // Mature titles are dropped only for signed-out users.
        if (isLoggedIn) {
            this.items.addAll(items)
            adapter.notifyItemRangeInserted(this.items.size - items.size, items.size)
        } else if (isLoggedIn.not()) {
            // Without a logged-in user, titles marked as mature are left out
            this.items.addAll(
                    items.filter {
                        it.isMature.not()
                    }
            )
            adapter.notifyItemRangeInserted(this.items.size - items.filter { it.isMature.not() }.size, items.filter { it.isMature.not() }.size)
        }
        adapter.notifyItemChanged(this.items.size)
        // Uses the unfiltered page size, so hidden mature titles do not end paging. With 10
        // returned and 3 mature, 7 are added, offset grows by 10, and paging goes on.
        if (items.size < 10) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        } else {
            offset += items.size
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_item_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()

        // Runs after the adapter is attached, so the first page has somewhere to appear.
        loadPage()
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }
}
