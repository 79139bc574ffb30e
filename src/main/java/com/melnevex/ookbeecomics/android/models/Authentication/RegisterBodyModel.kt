package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body for registration; every field is nullable, and each one's JSON key is set by its
 * annotation rather than the property name.
 */
data class RegisterBodyModel(
        @SerializedName("email")
        val email: String?,
        @SerializedName("password")
        val password: String?,
        @SerializedName("confirmPassword")
        val confirmPassword: String?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String?
) : BaseLoginModel()
