/*
 * Each track call builds a fresh two-entry Bundle and logs it through FirebaseAnalytics for the
 * held context. No state is kept between calls.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tells the analytics that a content was viewed: a Firebase "view_item" event with the content's
 * type and id.
 */
class ViewTracker(private val context: Context?) {

    fun track(sourceType: String, sourceId: String) {
        // With a null context the call returns without logging anything.
        val safeContext = context ?: return
        FirebaseAnalytics.getInstance(safeContext).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, sourceType)
            putString(FirebaseAnalytics.Param.ITEM_ID, sourceId)
        })
    }
}
