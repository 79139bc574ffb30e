package app.grid

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.minimaldetail.MinimalDetailFragment

import app.ui.views.GridSpacingDecoration

import app.base.BaseRecyclerAdapter

abstract class StaggeredGridFragment : MinimalDetailFragment() {

    /**
     * The grid spacing decoration and the layout manager both read this value, so they stay in
     * step.
     */
    private val spanCount = 2

    override fun createAdapter(list: ArrayList<WidgetModel>?): BaseRecyclerAdapter<*> {
        return IllustrationCardAdapter(context, list)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val manager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // Gap handling is set to none here; the scroll listener below redoes the span layout
        // instead.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return manager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val margin = context!!.resources.getDimensionPixelSize(R.dimen.margin_smaller)

        // Without a context the decoration takes the margin as pixels; it spaces the outer edges
        // too.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(GridSpacingDecoration(null, spanCount, margin))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(SpanInvalidatingScrollListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class SpanInvalidatingScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Every scroll state change re-lays the spans, which keeps items from leaving gaps after
         * scrolling; the cast fails if another layout manager is used.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            (recyclerView.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
        }
    }
}
