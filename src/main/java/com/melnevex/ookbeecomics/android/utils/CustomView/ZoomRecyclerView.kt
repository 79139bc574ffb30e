/*
 * Keeps zoom as a scale and a translation, which dispatchDraw applies to the canvas before the
 * children draw. onTouchEvent feeds every event to the scale detector, whose onScale updates both
 * values, and uses moves outside a pinch to shift the pages sideways. clampOffsets bounds the
 * translation after every change, and setEnableScale turns the feature on or resets it.
 */
package com.melnevex.ookbeecomics.android.utils.CustomView

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/**
 * The reader's page list. Once scaling is enabled, a pinch zooms the pages between 1x and
 * MAX_SCALE around the pinch point; while zoomed, a drag also moves the pages sideways, and the
 * list keeps scrolling vertically as usual.
 */
class ZoomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var enableScale = false
    private var scale = 1f
    /**
     * Translation in pixels; clampOffsets keeps each value between the view size times (1 - scale)
     * and 0.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastX = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // A pinch from 2.5 with a factor of 1.5 would reach 3.75 and stops at 3.
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            // The point under the fingers stays where it is on screen.
            offsetX = detector.focusX - (detector.focusX - offsetX) * newScale / scale
            // For example, a focus at x 100 with offset 0 and scale going from 1 to 2 gives
            // offsetX = 100 - 100 * 2 = -100. Content x 100 is then drawn at -100 + 100 * 2 = 100,
            // where it was before.
            offsetY = detector.focusY - (detector.focusY - offsetY) * newScale / scale
            scale = newScale
            clampOffsets()
            invalidate()
            return true
        }
    })

    fun setEnableScale(enable: Boolean) {
        enableScale = enable
        if (!enable) {
            scale = 1f
            offsetX = 0f
            offsetY = 0f
            invalidate()
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (enableScale) {
            scaleDetector.onTouchEvent(e)
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> lastX = e.x
                MotionEvent.ACTION_MOVE -> {
                    // Only sideways drags move the pages; offsetY changes only through pinches,
                    // and vertical movement still scrolls the list.
                    if (scale > 1f && !scaleDetector.isInProgress) {
                        offsetX += e.x - lastX
                        clampOffsets()
                        invalidate()
                    }
                    // Updated on every move, so a drag that starts after a pinch does not jump.
                    lastX = e.x
                }
            }
            // A pinch is kept from RecyclerView so that it does not also scroll the list.
            if (scaleDetector.isInProgress) return true
        }
        return super.onTouchEvent(e)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /** Keeps the zoomed pages covering the view: no gap opens at any edge. */
    private fun clampOffsets() {
        // A width of 1000 at scale 2 allows offsetX from -1000 to 0.
        offsetX = offsetX.coerceIn(width * (1f - scale), 0f)
        offsetY = offsetY.coerceIn(height * (1f - scale), 0f)
    }

    companion object {
        private const val MAX_SCALE = 3f
    }
}
