package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.melnevex.ookbeecomics.android.R

class ImageRatioView(context: Context, attrs: AttributeSet, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr) {

	/**
	 * The RATIO_* codes 1 to 6 match the attribute values. 0 equals SQUARE and leaves the length
	 * unchanged.
	 */
	private val PORTRAIT: Int = 1
	private val RATIO_2_1: Int = 1
	private val RATIO_3_2: Int = 2
	private val RATIO_3_1: Int = 3
	private val RATIO_5_1: Int = 4
	private val RATIO_9_8: Int = 5
	private val RATIO_4_1: Int = 6
	/**
	 * Each factor is height over width for its ratio.
	 */
	private val ratio2To1Factor: Double = 0.5
	private val ratio3To2Factor: Double = 0.6666
	private val ratio3To1Factor: Double = 0.3333
	private val ratio5To1Factor: Double = 0.2
	private val ratio9To8Factor: Double = 0.88888888888888
	private val ratio4To1Factor: Double = 0.25

	private val PIXEL_PERFECT: Int = 1
	private var LANDSCAPE: Int = 0
	private var SQUARE: Int = 0

	var imageOrientation: Int? = 0
	var imageRatio: Int? = 0

	constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

	init {
		// Index 0 is the orientation and index 1 is the ratio code, in the order of
		// R.styleable.ImageRatioView.
		val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageRatioView)

		imageOrientation = typedArray.getInt(0, 0)
		imageRatio = typedArray.getInt(1, 0)

		typedArray.recycle()
	}

	/**
	 * The derived length is truncated toward zero. A ratio code outside 0 to 6 gives 0.
	 */
	private fun applyRatio(value: Int): Int {
		var ratio = value

		when (imageRatio) {
			RATIO_2_1 -> { // 2:1
				val count: Double = (ratio.toDouble() * ratio2To1Factor)
				ratio = count.toInt()
			}
			RATIO_3_2 -> { // 3:2
				// 1080 * 0.6666 = 719.93, truncated to 719. Adding PIXEL_PERFECT later gives 720.
				val count: Double = (ratio.toDouble() * ratio3To2Factor)
				ratio = count.toInt()
			}
			RATIO_3_1 -> { // 3:1
				val count: Double = (ratio.toDouble() * ratio3To1Factor)
				ratio = count.toInt()
			}
			RATIO_5_1 -> { // 5:1
				val count: Double = (ratio.toDouble() * ratio5To1Factor)
				ratio = count.toInt()
			}
			RATIO_9_8 -> { // 9:8
				// 900 * 0.8888… = 799.99, truncated to 799. Adding PIXEL_PERFECT later gives 800.
				val count: Double = (ratio.toDouble() * ratio9To8Factor)
				ratio = count.toInt()
			}
			RATIO_4_1 -> { // 4:1
				val count: Double = (ratio.toDouble() * ratio4To1Factor)
				ratio = count.toInt()
			}
			SQUARE -> { // 1:1
			}
			else -> ratio = 0
		}
		return ratio
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		var width: Int = View.MeasureSpec.getSize(widthMeasureSpec) // measured width
		var height: Int = View.MeasureSpec.getSize(heightMeasureSpec) // measured height

		// LANDSCAPE (0) sizes height from width, and PORTRAIT (1) sizes width from height.
		when (imageOrientation) {
			LANDSCAPE -> height = applyRatio(width)
			PORTRAIT -> width = applyRatio(height)
		}

		// One pixel is added to both sides after the ratio is applied.
		width += PIXEL_PERFECT
		height += PIXEL_PERFECT

		setMeasuredDimension(width, height)
	}
}
