package app.model

import u9.c_2

/**
 * The "Contents" key is capitalised, unlike the other models.
 */
data class DeleteHistoryBodyModel(
    @c_2("Contents")
    val contents: ArrayList<Int>?
)
