package com.melnevex.ookbeecomics.android.modules.Profile.Fragments

import app.util.getAccountKey
import app.util.getUserIdOrZero
import favorites.FavoriteComicsAdapter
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
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import app.ui.views.GridSpacingDecoration

import favorite.api.FavoriteTeltaNix
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OwnBookshelfFragment : BaseFragment() {

    private val viewType = 1

    private val api by lazy {
        OBUserAPI.getInstance().createServiceWithToken(
            FavoriteTeltaNix::class.java,
            getAccountKey(context)
        )
    }

    private val targetUserId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    private var items = ArrayList<WidgetModel>()

    private val adapter by lazy {
        // Called by the adapter when it needs the next page.
        FavoriteComicsAdapter(items) {
            loadBookshelf()
        }
    }

    companion object {
        fun newInstance(userId: String): Fragment = OwnBookshelfFragment().apply {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadBookshelf()
    }

    private fun handleError(error: Throwable) {
        error.logException()
    }

    private fun loadBookshelf() {
        if (TextUtils.isEmpty(targetUserId).not()) {
            val userId = getUserIdOrZero(context)
            // items.size is the offset of the next page of 12; userId is the signed-in user (or
            // zero) and targetUserId is the profile being viewed.
            val observable = api.getUserFavoriteComics(userId, targetUserId, items.size, 12)
            // Errors are logged by doOnError and then reach the error handler below, which shows
            // the empty state.
            disposables.add(observable.doOnError { handleError(it) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Empty state only when nothing has been loaded at all; an empty later page
                    // just ends paging through appendItems.
                    val isEmpty = it.data.items.isEmpty() and items.isEmpty()
                    when {
                        isEmpty -> showEmptyState()
                        isEmpty.not() -> appendItems(it.data.items)
                    }
                }, {
                    showEmptyState()
                })
            )
        }
    }

    private fun setupRecyclerView() {
        val spanCount = 3
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // Comic items share a row; every other item spans the full width
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only views of type 1 take one of the 3 columns; headers, loaders and other types
                // take all 3, for example 1 + 1 + 1 comics per row.
                return if (adapter.getItemViewType(position) == viewType) {
                    1
                } else {
                    gridLayoutManager.spanCount
                }
            }
        }
        view?.findViewById<RecyclerView>(com.melnevex.ookbeecomics.android.R.id.recyclerView)?.let {
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
            it.addItemDecoration(GridSpacingDecoration(context, 3, 4))
        }
    }

    /**
     * Paging always stops; the message is shown, with its action button hidden, only when no comic
     * was loaded.
     */
    private fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            view?.findViewById<ConstraintLayout>(com.melnevex.ookbeecomics.android.R.id.emptyLayout)?.let {
                view?.findViewById<TextView>(com.melnevex.ookbeecomics.android.R.id.emptyMessage)
                    ?.text = requireContext().getString(com.melnevex.ookbeecomics.android.R.string.no_bookshelf)
                view?.findViewById<TextView>(com.melnevex.ookbeecomics.android.R.id.emptyAction)?.visibility = View.GONE
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun appendItems(newItems: ArrayList<WidgetModel>) {
        items.addAll(newItems)
        adapter.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
        // The footer moved below the new rows; it is bound again so it asks for the next page.
        adapter.notifyItemChanged(items.size)
        // A page shorter than the 12 requested counts as the end of the list; exactly 12 allows
        // one more request.
        if (newItems.size < 12) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
