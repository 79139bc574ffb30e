package app.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(val context: Context?, val left: Int, val right: Int, val top: Int, val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            val count = adapter.itemCount
            // Only the last item gets right spacing, so items are separated by left alone; a null
            // adapter gives no right offset.
            if (parent.getChildAdapterPosition(view) == count - 1) {
                outRect.right = toPx(right)
            }
        }


        outRect.left = toPx(left)
        outRect.top = toPx(top)
        outRect.bottom = toPx(bottom)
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
