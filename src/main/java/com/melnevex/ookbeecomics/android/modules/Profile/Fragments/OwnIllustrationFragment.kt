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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import author.profile.AuthorApi
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import favorites.IllustrationAdapter
import app.model.IllustrationItem
import app.model.IllustrationListModel
import app.ui.views.GridSpacingDecoration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the user's own illustrations in a three-column grid, twelve per page. When nothing loads,
 * it shows an empty state that opens a blog post.
 */
class OwnIllustrationFragment : BaseFragment() {

    companion object IllustrationFragmentFactory {
        fun newInstance(userId: String): Fragment {
            val fragment = OwnIllustrationFragment()
            val args = Bundle().apply {
                putString("userId", userId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val singleSpanType = 1

    private val service: AuthorApi by lazy {
        ComicsAPI.getInstance().createService(AuthorApi::class.java)
    }
    private val targetUserId: String by lazy {
        // A missing argument gives an empty id, and then loadPage sends no request.
        arguments?.getString("userId") ?: ""
    }


    private var items: ArrayList<IllustrationItem> = arrayListOf()
    private val adapter by lazy {
        // The adapter wraps this same list, so appending to items is what it displays. Its
        // callback asks for the next page.
        IllustrationAdapter(items) {
            loadPage()
        }
    }
    private val blogId = "2015"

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
        if (!TextUtils.isEmpty(targetUserId)) {
            // No items are filtered here, so the loaded count is also the server offset. After two
            // full pages the next request starts at 24.
            service.getOwnedIllustrationsList(targetUserId, items.size, 12).enqueue(object : Callback<IllustrationListModel> {
                override fun onResponse(call: Call<IllustrationListModel>, response: Response<IllustrationListModel>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // The elvis binds tighter than &&, so a missing data or items list
                            // counts as an empty page. The empty state still needs the loaded list
                            // to be empty.
                            val isEmpty = it.data?.items?.isEmpty() ?: true && items.isEmpty()
                            when {
                                isEmpty -> {
                                    showEmptyState()
                                }
                                isEmpty.not() -> {
                                    // A null list may reach here when items are already loaded.
                                    // appendItems then does nothing.
                                    appendItems(it.data?.items)
                                }
                            }
                        }
                    } else {
                        // If items are already loaded, this only turns off load more.
                        showEmptyState()
                    }
                }

                override fun onFailure(call: Call<IllustrationListModel>, t: Throwable) {
                    showEmptyState()
                }
            })
        }
    }

    private fun setupGridLayout() {
        val layoutManager = GridLayoutManager(context, 3)

        // Items of the single-span view type take one column, all others the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                return if (adapter.getItemViewType(i) == singleSpanType) 1 else 3
            }
        }

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // The 3 must match the grid's span count.
            it.addItemDecoration(GridSpacingDecoration(context, 3, 4))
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
                                .text = requireContext().getString(R.string.no_illustration)
                        requireView()
                                .findViewById<TextView>(R.id.emptyStateAction)
                                .setOnClickListener(this::openBlogDetail)
                        emptyLayout.visibility = View.VISIBLE
                    }
        }
    }

    private fun appendItems(items: ArrayList<IllustrationItem>?) {
        if (items != null) {
            this@OwnIllustrationFragment.items.addAll(items)
            adapter.notifyItemRangeInserted(this@OwnIllustrationFragment.items.size - items.size, items.size)
            adapter.notifyItemChanged(this@OwnIllustrationFragment.items.size)
            // A page shorter than 12 is taken as the last one.
            if (items.size < 12) {
                adapter.loadMoreEnabled = false
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_item_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupGridLayout()
        // Runs after the adapter is attached, so the first page has somewhere to appear.
        loadPage()
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }
}
