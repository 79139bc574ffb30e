package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager : LinearLayoutManager {

	/**
	 * Used whenever the supplied space is zero or negative.
	 */
	private val DEFAULT_EXTRA_LAYOUT_SPACE = 600
	private var extraLayoutSpace = -1

	constructor(context: Context?, extraLayoutSpace: Int) : super(context) {
		this.extraLayoutSpace = extraLayoutSpace
	}

	override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
		// Only a positive value overrides the 600 default.
		return if (extraLayoutSpace > 0) {
			extraLayoutSpace
		} else DEFAULT_EXTRA_LAYOUT_SPACE
	}
}
