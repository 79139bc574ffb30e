package com.melnevex.ookbeecomics.android.models.CheckIn

import com.google.gson.annotations.SerializedName

/** Body of a check-in: the day checked in, today's or a missed one recovered with stars. */
data class SubmitCheckInModel(
    @SerializedName("checkInDate")
    val checkInDate: String?
)
