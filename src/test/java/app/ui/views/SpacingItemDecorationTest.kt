/*
 * Checks the spacing an item decoration gives the rows of a vertical list at xhdpi, where one dp
 * is two pixels. A three-row list is measured and laid out inside a 100 by 1000 pixel frame so
 * that its rows exist as child views. The decoration's offsets are then read for the first two
 * rows and compared with the dp values doubled.
 */
package app.ui.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi", application = android.app.Application::class)
class SpacingItemDecorationTest {

    @Test
    fun onlyTheFirstItemGetsTopSpacingAndSidesScaleWithDensity() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // The assertions show where the four dp values land: 1 becomes the left 2 px, 2 the right
        // 4 px, 3 the top 6 px and 4 the bottom 8 px.
        val decoration = SpacingItemDecoration(context, 1, 2, 3, 4)
        list.addItemDecoration(decoration)
        // Without the measure and layout below, the list has no children and getChildAt would
        // return null; 1000 px of height holds all three 10 px rows.
        val parent = FrameLayout(context).apply { addView(list, 100, 1000) }
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 100, 1000)

        val first = Rect().also { decoration.getItemOffsets(it, list.getChildAt(0), list, RecyclerView.State()) }
        val second = Rect().also { decoration.getItemOffsets(it, list.getChildAt(1), list, RecyclerView.State()) }
        assertEquals(Rect(2, 6, 4, 8), first)
        // The second row gets the same sides and bottom as the first, but a top of 0.
        assertEquals(Rect(2, 0, 4, 8), second)
    }
}
