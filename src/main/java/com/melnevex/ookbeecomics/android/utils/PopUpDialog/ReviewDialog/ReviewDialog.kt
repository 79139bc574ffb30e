package com.melnevex.ookbeecomics.android.utils.PopUpDialog.ReviewDialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import app.ui.binding.ReviewDialogBinding
import app.util.isHuaweiServicesAvailable
import app.util.openAppStore
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.misc.AppPreferences
import app.misc.ReviewHelper
import review.ReviewPopUpModel
import java.util.Date

/**
 * Shows a store-rating prompt at most once per day until the user has reviewed; onClose runs when
 * the prompt finishes.
 */
class ReviewDialog(private val onClose: () -> Unit = {}) {

    fun requestReview(activity: Activity) {
        // When Huawei services are available, a custom star dialog linking to the app store is
        // shown instead of the in-app review flow.
        if (activity.isHuaweiServicesAvailable()) {
            showRatingDialog(activity)
        } else {
            ReviewHelper.requestReview(activity, onClose)
            trackEvent("in_app_review", "android")
        }
    }

    // Returns true only when a saved record says the user already reviewed or was prompted today;
    // otherwise it starts a review prompt and returns false.
    fun shouldShowReview(activity: Activity): Boolean {
        val reviewUserModel = AppPreferences.getReviewPopUp(activity)
        return if (reviewUserModel != null) {
            if (!reviewUserModel.isReviewed && !DateUtils.isToday(reviewUserModel.timestamp)) {
                requestReview(activity)
                false
            } else true
        } else {
            requestReview(activity)
            false
        }
    }

    private fun showRatingDialog(context: Context?) {
        context?.let { context ->
            var isReviewed = false
            val binding = ReviewDialogBinding.inflate(LayoutInflater.from(context))
            val builder = AlertDialog.Builder(context).setView(binding.root)
            val dialog = builder.create()
            // The dialog is not cancelable, so it only closes through the close button, which
            // keeps the dismiss listener as the single exit.
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Any star change opens the store and marks the user as reviewed, whatever the rating.
            binding.rbStar.setOnRatingBarChangeListener { _, rating, _ ->
                context.openAppStore()
                isReviewed = true
                trackRating(rating)
            }
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }

            // The record is saved on every dismissal, so a user who closes without rating is not
            // asked again until a later day.
            dialog.setOnDismissListener {
                val userReviewData = ReviewPopUpModel(isReviewed, Date().time)
                val json = Gson().toJson(userReviewData)
                AppPreferences.setReviewPopUp(context, json)
                onClose()
            }
            dialog.show()
        }
    }

    // Tracking
    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstance().trackEvent("rating_event", action, label)
    }

    private fun trackRating(rating: Float) {
        // Branches run from the highest rating down, so each rating falls in the highest bucket it
        // reaches; 4.5 is logged as four stars and anything under 2 as one star.
        when {
            rating == 5.0f -> {
                trackEvent("select_five_star", "android - five_star - $rating")
            }
            rating >= 4.0 -> {
                trackEvent("select_four_star", "android - four_star - $rating")
            }
            rating >= 3.0 -> {
                trackEvent("select_three_star", "android - three_star - $rating")
            }
            rating >= 2.0 -> {
                trackEvent("select_two_star", "android - two_star - $rating")
            }
            else -> {
                trackEvent("select_one_star", "android - one_star - $rating")
            }
        }
        // A rating change always opens the store, so this event follows every rating event.
        trackEvent("open_store", "android")
    }
}
