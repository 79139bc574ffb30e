package com.melnevex.ookbeecomics.android.utils.CustomView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithAccurateOffset protected constructor() : LinearLayoutManager(null) {

	/**
	 * Maps adapter position to the last height recorded for that position. Entries persist across
	 * layouts.
	 */
	private var itemHeights: MutableMap<Int, Int> = mutableMapOf()

	override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
		if (childCount == 0) {
			return 0
		}
		val firstVisiblePosition = findFirstVisibleItemPosition()
		val firstVisibleChildView = findViewByPosition(firstVisiblePosition)
		var currentYOffset = -firstVisibleChildView!!.y.toInt()

		// Add the stored heights of the items above the first visible one
		for (i in 0 until firstVisiblePosition) {
			// Positions never recorded count as 0, so the sum undercounts until those rows have
			// been laid out once.
			currentYOffset += itemHeights[i] ?: 0
		}

		return currentYOffset
	}

	override fun onLayoutCompleted(state: RecyclerView.State?) {
		super.onLayoutCompleted(state)

		// Store view heights
		val childCount = getChildCount()
		// Heights are recorded after the layout pass so that they reflect the current children.
		for (i in 0 until childCount) {
			val v = getChildAt(i)
			if (v != null)
				itemHeights.put(getPosition(v), v.height)
		}
	}
}
