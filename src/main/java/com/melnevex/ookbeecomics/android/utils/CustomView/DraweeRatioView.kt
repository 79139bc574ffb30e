package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import com.melnevex.ookbeecomics.android.R
import com.facebook.drawee.view.SimpleDraweeView

class DraweeRatioView(context: Context, attrs: AttributeSet, defStyleAttr: Int) : SimpleDraweeView(context, attrs, defStyleAttr) {

	/**
	 * PORTRAIT, RATIO_2_1 and PIXEL_PERFECT all hold 1, so a `when` matches the first branch
	 * listed for that value.
	 */
	val PORTRAIT: Int = 1
	val RATIO_2_1: Int = 1
	val PIXEL_PERFECT: Int = 1

	/**
	 * LANDSCAPE and SQUARE both hold 0, the same value as the attribute defaults read in init.
	 */
	var LANDSCAPE: Int = 0
		private set
	var SQUARE: Int = 0
		private set

	var imageOrientation: Int? = 0
	var imageRatio: Int? = 0
	var ratioDivision: Float = 0f

	constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

	init {
		// Indices 0, 1 and 2 below follow the order of the entries in R.styleable.DraweeRatioView.
		val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DraweeRatioView)

		imageOrientation = typedArray.getInt(0, 0)
		imageRatio = typedArray.getInt(1, 0)
		ratioDivision = typedArray.getFloat(2, 0f)

		// Recycled once all three values are copied out, so the array is not read after this.
		typedArray.recycle()
	}

	/**
	 * Returns the other side's length for a base length: ratio 1 scales by ratioDivision, 0 keeps
	 * it as is, and any other value gives 0.
	 */
	private fun applyRatio(value: Int): Int {
		var ratio = value
		when (imageRatio) {
			RATIO_2_1 -> { // 2:1
				// With ratioDivision 0.5, a value of 1080 gives 540. Truncation drops any
				// fraction.
				val count: Float = (ratio.toFloat() * ratioDivision)
				ratio = count.toInt()
			}
			SQUARE -> { // 1:1
			}
			else -> ratio = 0
		}
		return ratio
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var width: Int = View.MeasureSpec.getSize(widthMeasureSpec) // measured width
		var height: Int = View.MeasureSpec.getSize(heightMeasureSpec) // measured height

		// Orientation 0 derives height from width and orientation 1 derives width from height. Any
		// other value keeps both spec sizes.
		when (imageOrientation) {
			LANDSCAPE -> height = applyRatio(width)
			PORTRAIT -> width = applyRatio(height)
		}

		// PIXEL_PERFECT adds one pixel to each side, so 540 becomes 541.
		width += PIXEL_PERFECT
		height += PIXEL_PERFECT

		setMeasuredDimension(width, height)
		layoutParams.width = width
		layoutParams.height = height

		super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
	}
}
