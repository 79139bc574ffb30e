package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.util.AttributeSet

import com.daimajia.slider.library.SliderLayout

/**
 * Slider that measures itself with a ratio
 * of <b>Width / Height = 2 / 1</b>
 */
class CustomSliderW2H1 constructor(context: Context?, attrs: AttributeSet?): SliderLayout(context, attrs) {
    val PIXEL_PERFECT = 1 // Extra pixel added to the measured height
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height comes only from the width, so the parent's height spec is ignored; for example, a
        // width of 301 gives 150 + 1 = 151.
        val height = halve(width) + PIXEL_PERFECT
        setMeasuredDimension(width, height)
        // The computed size is written into the layout params before the superclass measures its
        // children.
        layoutParams.width = width
        layoutParams.height = height
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Divide a number by 2 (round down)
     * @param value original 100
     * @return half round down 50
     */
    fun halve(value: Int): Int = (value * 0.5).toInt()
}
