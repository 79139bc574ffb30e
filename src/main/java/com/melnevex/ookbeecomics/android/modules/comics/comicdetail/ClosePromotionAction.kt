package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import com.melnevex.ookbeecomics.android.utils.PopUpDialog.ReviewDialog.ReviewDialog

internal class ClosePromotionAction(private val activity: ComicDetailActivity) : () -> Unit {

    override fun invoke() {

        // Skips the review prompt if the activity has already been destroyed, so no dialog is
        // shown over a dead window.
        if (!activity.isDestroyed) {
            val reviewDialog = ReviewDialog()
            reviewDialog.shouldShowReview(activity)
        }
    }
}
