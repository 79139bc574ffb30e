package com.melnevex.ookbeecomics.android.reader

import com.melnevex.ookbeecomics.android.utils.PopUpDialog.ReviewDialog.ReviewDialog

class ReviewPromotionCloseAction(private val activity: ReaderComicsActivity) : () -> Unit {
    override fun invoke() {
        // Skips the review dialog once the activity is destroyed, because it needs a live
        // activity.
        if (!activity.isDestroyed) {
            ReviewDialog().shouldShowReview(activity)
        }
    }
}
