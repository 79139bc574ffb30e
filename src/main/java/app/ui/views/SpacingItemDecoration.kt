package app.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val context: Context?, val left: Int, val right: Int,
                            val top: Int, val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets top spacing; gaps between later items come from bottom alone.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = toPx(top)
        }
        outRect.left = toPx(left)
        outRect.right = toPx(right)
        outRect.bottom = toPx(bottom)
    }

    fun toPx(value: Int): Int {
        return if (context != null) {
            val displayMetrics = context.resources.displayMetrics
            (value * displayMetrics.density).toInt()
        } else {
            value
        }
    }

}
