package app.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val context: Context?, val spanCount: Int, val spacingDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = toPx(spacingDp)
        // column number start from 0
        val position = parent.getChildAdapterPosition(view)
        // Example: spanCount 3, spacing 12px gives left/right 12/4, 8/8, 4/12, so each gap between
        // columns is 12.
        val column = position % spanCount;

        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        // Only the first row gets top spacing; every row gets bottom.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;

    }

    fun toPx(value: Int): Int {
        return if (context != null) {
            var displayMetrics = context.resources.displayMetrics
            (value * displayMetrics.density).toInt()
        } else {
            value
        }
    }

}
