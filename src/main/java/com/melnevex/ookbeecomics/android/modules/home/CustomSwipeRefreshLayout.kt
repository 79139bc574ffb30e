package com.melnevex.ookbeecomics.android.modules.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.melnevex.ookbeecomics.android.ui.reader.ui.swiperefresh.SwipyRefreshLayout

/**
 * Swipe layout that lets clear horizontal drags pass through to its children, so horizontal
 * scrollers inside can still scroll.
 */
class CustomSwipeRefreshLayout(context: Context?, attrs: AttributeSet?) : SwipyRefreshLayout(context, attrs) {
    val mTouchSlop: kotlin.Int
    var mPrevX: kotlin.Float = 0f
    override fun onInterceptTouchEvent(event: android.view.MotionEvent?): kotlin.Boolean {
        when (event?.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                mPrevX = MotionEvent.obtain(event).x
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                val eventX: kotlin.Float = event!!.x
                // Distance is measured from the ACTION_DOWN x, not from the previous move, so slow
                // drags still add up past the slop.
                val xD = eventX - mPrevX
                if (kotlin.math.abs(xD) > mTouchSlop) {
                    return false // horizontal drags are not intercepted and go on to the child views
                }
            }
        }
        return super.onInterceptTouchEvent((event))
    }

    init {
        mTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }
}
