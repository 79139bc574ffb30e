package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daimajia.slider.library.SliderLayout

class SliderImageW3H1(context: Context?, attrs: AttributeSet?) : SliderLayout(context, attrs) {

	val PIXEL_PERFECT: Int = 1

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
		var height: Int = computeHeight(width)

		height += PIXEL_PERFECT

		setMeasuredDimension(width, height)
		layoutParams.width = width
		layoutParams.height = height

		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
	}

	private fun computeHeight(value: Int): Int {
		// 900 * 0.333 = 299.7, truncated to 299, which becomes 300 after PIXEL_PERFECT.
		val count: Double = (value * 0.333 ) // width x 1/3
		return count.toInt()
	}
}
