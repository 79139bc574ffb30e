/*
 * Tap helpers that first wait until the view has been laid out and then hand it to tap, which
 * checks the view's visible size. That size is zero until layout, which is why the wait comes
 * first. tapScrolled also scrolls the nearest scroll view so the view sits at its top, or at its
 * start in a bar that scrolls sideways. tapRow taps the view that takes clicks for the row holding
 * the given view.
 */
package com.melnevex.ookbeecomics.android

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** Taps [view] once the screen has laid it out after its last change, as a user sees it. */
fun tapLaidOut(view: View): Boolean {
    waitUntil("the view laid out") { !view.isLayoutRequested && view.width > 0 }
    return tap(view)
}

/**
 * Scrolls the scroll view that holds [view] until the view sits at its top (at its start in a bar that scrolls
 * sideways, e.g. a tab bar), as a user would, then taps it.
 */
fun tapScrolled(view: View): Boolean {
    waitUntil("the view laid out") { !view.isLayoutRequested && view.width > 0 }
    var parent = view.parent
    // The loop climbs to the nearest ancestor of one of the three scroll types. If there is none,
    // parent ends up null and the scroll is skipped.
    while (parent != null && parent !is NestedScrollView && parent !is ScrollView && parent !is HorizontalScrollView) parent = parent.parent
    (parent as? ViewGroup)?.let { scroll ->
        val rect = Rect()
        view.getDrawingRect(rect)
        // The rect moves from the view's own coordinates to the scroll view's content coordinates,
        // so its top or left is the offset that brings the view to the edge. The scroll view
        // clamps that offset to its range.
        scroll.offsetDescendantRectToMyCoords(view, rect)
        if (scroll is HorizontalScrollView) scroll.scrollTo(rect.left, 0) else scroll.scrollTo(0, rect.top)
    }
    return tap(view)
}

/** Taps the row that holds [view] (the first view from it up to the root that takes clicks). */
fun tapRow(view: View): Boolean = tapLaidOut(view.row())
