package app.misc

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import review.ReviewPopUpModel
import java.util.Date

object ReviewHelper {

    fun requestReview(activity: Activity?, onClose:() -> Unit){
        activity?.let {
            val manager = ReviewManagerFactory.create(activity)
            // The review flow's completion says nothing about whether the user actually reviewed,
            // so true here only means the flow was shown.
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result

                    val flow = manager.launchReviewFlow(activity, reviewInfo)

                    flow.addOnCompleteListener{
                        saveReviewState(activity,true)
                        onClose.invoke()
                    }
                } else {
                    // A failed request still records state, marking it as not reviewed with the
                    // current time.
                    saveReviewState(activity,false)
                    onClose.invoke()
                }
            }
        } ?: run {
            onClose.invoke()
        }
    }

    fun saveReviewState(context:Context, isReview:Boolean){
        val reviewPopUp =
            ReviewPopUpModel(
                isReview,
                Date().time
            )
        AppPreferences.setReviewPopUp(context, Gson().toJson(reviewPopUp))
    }
}
