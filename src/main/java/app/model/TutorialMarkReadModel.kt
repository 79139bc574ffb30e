package app.model

import json.JsonName

/**
 * Holds a single tutorialId, which is private and nullable.
 */
data class TutorialMarkReadModel(

    @JsonName("tutorialId")
    private val tutorialId: Int?

)
