package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daimajia.slider.library.SliderLayout

class SliderImageW2H1(context: Context?, attrs: AttributeSet?) : SliderLayout(context, attrs) {

	val PIXEL_PERFECT: Int = 1

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
		// Only the width spec is used. Height always follows from width, whatever the height spec
		// says.
		var height: Int = computeHeight(width)

		height += PIXEL_PERFECT

		setMeasuredDimension(width, height)
		layoutParams.width = width
		layoutParams.height = height

		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
	}

	private fun computeHeight(value: Int): Int {
		// 1080 * 0.5 = 540, which becomes 541 after PIXEL_PERFECT.
		val count: Double = (value * 0.5 ) // width x 1/2
		return count.toInt()
	}
}
