package com.melnevex.ookbeecomics.android.modules.comics.comiclatest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.base.BaseGalleryListFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Single
import app.util.getUserIdOrZero

class ComicsLatestFragment : BaseGalleryListFragment() {

    /**
     * Holds views per fragment view; cleared in onDestroyView so a recreated view never gets stale
     * references.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    private val setMarginLazy = lazy { arguments?.getBoolean("SET_MARGIN") ?: false }

    companion object {
        fun newInstance(setMargin: Boolean = false): Fragment {
            val fragment = ComicsLatestFragment()
            val bundle = Bundle()
            bundle.putBoolean("SET_MARGIN", setMargin)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Converts dp to px with the screen density, e.g. 16 at density 2.0 gives 32; with no context
     * the value is returned unchanged.
     */
    fun Int.toPx(): Int {
        return (this * (context?.resources?.displayMetrics?.density ?: return this)).toInt()
    }

    val isSetMargin: Boolean by setMarginLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.instanceLazy.trackContextScreen(context, "comics-latest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            // set margin to recycler view
            if (isSetMargin) {
                // The cast is unchecked, so a missing recyclerView fails here with a cast of null
                // rather than skipping.
                val setMarginLp = (R.id.recyclerView.findCachedView()?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, context.resources.getInteger(R.integer.home_margin_top).toPx(), 0, 0)
                }
                R.id.recyclerView.findCachedView()?.layoutParams = setMarginLp
            }
        }
        // These views are always hidden for this screen, whether or not the margin is set.
        R.id.filterLayout.findCachedView()?.visibility = View.GONE
        R.id.horizontalScrollView.findCachedView()?.visibility = View.GONE
        R.id.categoryLayout.findCachedView()?.visibility = View.GONE
    }

    override fun fetchWidgets(): Single<CoreListWidgetModel> {
        // skip grows with the items already loaded, so each call fetches the next page after them.
        return userService.getLatestGalleryWidgets(
            userId = requireContext().getUserIdOrZero(),
            category = mainCategoryId,
            sub1 = subCat1Id,
            sub2 = subCat2Id,
            display = sortKey,
            skip = itemList.size,
            take = pageSize
        )
    }

    /**
     * Looks up a view once per id and caches it; only non-null results are stored, so a missing id
     * is looked up again each call.
     */
    private fun Int.findCachedView(): View? {
        return cachedViews[this] ?: view?.findViewById<View>(this)?.also { cachedViews[this] = it }
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
