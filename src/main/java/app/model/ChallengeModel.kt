package app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Response wrapper; data and both item lists may be null, so check before iterating.
 */
data class ChallengeModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    data class Data(
        @SerializedName("backgroundUrl")
        var backgroundUrl: String?,
        @SerializedName("challengeItems")
        var challengeItems: ArrayList<ChallengeItem>?,
        @SerializedName("groupChallengeItems")
        var groupChallengeItems: ArrayList<ChallengeGroupItem>?
    )
}
