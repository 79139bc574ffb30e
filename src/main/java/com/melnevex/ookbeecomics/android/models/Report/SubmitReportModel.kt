package com.melnevex.ookbeecomics.android.models.Report

import com.google.gson.annotations.SerializedName

/**
 * Request body of a report on a comic, illustration or profile.
 */
data class SubmitReportModel(
    @SerializedName("authorId")
    val authorId: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("subject")
    val subject: String
)
