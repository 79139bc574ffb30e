package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daimajia.slider.library.SliderLayout

class SliderImageW9H8(context: Context?, attrs: AttributeSet?) : SliderLayout(context, attrs)  {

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
		// 900 * 0.88888888888 = 799.99, truncated to 799, which becomes 800 after PIXEL_PERFECT.
		val count: Double = (value * 0.88888888888 ) // width x 8/9
		return count.toInt()
	}
}
