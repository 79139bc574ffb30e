package app.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a single tutorialId, which is private and nullable.
 */
data class TutorialMarkReadModel(

    @SerializedName("tutorialId")
    private val tutorialId: Int?

)
