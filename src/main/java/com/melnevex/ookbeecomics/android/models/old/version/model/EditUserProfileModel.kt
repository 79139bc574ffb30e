package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile edit (PUT on the user id): the fields of the edit form, as UserProfileModel
 * names them.
 */
class EditUserProfileModel(
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("dateOfBirth")
    var dateOfBirth: String = "",
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("gender")
    var gender: String = ""
)
