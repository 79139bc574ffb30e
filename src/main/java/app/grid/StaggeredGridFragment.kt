package app.grid

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.minimaldetail.MinimalDetailFragment
import com.melnevex.ookbeecomics.android.ui.me.custom.view.EmptyRecyclerView

import app.decoration.GridSpacingItemDecoration

import app.adapter.BaseRecyclerAdapter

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
        manager.f3(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        return manager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val margin = context!!.resources.getDimensionPixelSize(R.dimen.margin_smaller)

        // The final true passes an edge flag to the decoration alongside the span count and
        // margin.
        requireView().findViewById<EmptyRecyclerView>(R.id.recyclerView).h(GridSpacingItemDecoration(spanCount, margin, true))
        requireView().findViewById<EmptyRecyclerView>(R.id.recyclerView).l(SpanInvalidatingScrollListener())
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
            (recyclerView.layoutManager as StaggeredGridLayoutManager).R2()
        }
    }
}
