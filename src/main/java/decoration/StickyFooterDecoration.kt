/*
 * Built through its Builder. getItemOffsets adds the offset below the last adapter item, and
 * onDrawOver, run on every redraw, sets the footer's translationY from where the last row is at
 * that moment. The decoration never draws the footer itself; it only moves the given view.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room under the last row of a list for a footer view drawn over it, so the last rows can
 * scroll clear of the footer. A sticky footer stays in place; otherwise it follows the last row
 * and moves off screen while the list is scrolled up.
 */
class StickyFooterDecoration private constructor(
    private val footerView: View?,
    private val offset: Int,
    private val sticky: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no space.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = offset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val footer = footerView ?: return
        if (sticky) {
            footer.translationY = 0f
            return
        }
        val lastChild = parent.getChildAt(parent.childCount - 1)
        val lastShown = lastChild != null && parent.getChildAdapterPosition(lastChild) == state.itemCount - 1
        // Until the last row is on screen the footer is pushed below the list's bottom edge.
        footer.translationY = if (lastShown) {
            // With a list height of 1000, an offset of 120 and a last-row bottom of 950, this
            // gives 950 + 120 - 1000 = 70, pushing the footer down by 70. Once that bottom is 880
            // or less, the footer sits at 0.
            maxOf(0f, (lastChild.bottom + offset - parent.height).toFloat())
        } else {
            offset.toFloat()
        }
    }

    class Builder {
        private var footerView: View? = null
        private var offset = 0
        /**
         * The defaults are no footer, no extra space and sticky.
         */
        private var sticky = true

        fun footerView(view: View?) = apply { footerView = view }

        fun offset(offset: Int) = apply { this.offset = offset }

        fun sticky(sticky: Boolean) = apply { this.sticky = sticky }

        fun build() = StickyFooterDecoration(footerView, offset, sticky)
    }
}
