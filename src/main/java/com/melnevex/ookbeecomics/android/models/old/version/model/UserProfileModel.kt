package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserProfileModel @JvmOverloads constructor(
    @SerializedName("itemId")
    var id: String = "",
    @SerializedName("countryId")
    var countryId: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("coverProfileUrl")
    var coverProfileUrl: String = "",
    @SerializedName("gender")
    var gender: String = "",
    @SerializedName("dateOfBirth")
    var dateOfBirth: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("isMature")
    var isMature: Boolean = true,
    @SerializedName("role")
    var role: Int = 0,
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("isComicWriter")
    var isComicWriter: Boolean = false,
    @SerializedName("chatBoardEnabled")
    var chatBoardEnabled: Boolean = false,
    val isUnlockHiddenFeature: Boolean = false
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Every string is written as-is; createFromParcel asserts non-null on read, so a null
        // written here would throw when the parcel is read back.
        parcel.writeString(id)
        parcel.writeString(countryId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(coverProfileUrl)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isMature) 1 else 0)
        parcel.writeInt(role)
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (isComicWriter) 1 else 0)
        parcel.writeInt(if (chatBoardEnabled) 1 else 0)
        // isUnlockHiddenFeature has no serialized-name annotation, so only this parcel path
        // carries it; JSON mapping leaves it at its default.
        parcel.writeInt(if (isUnlockHiddenFeature) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserProfileModel> {
        override fun createFromParcel(parcel: Parcel): UserProfileModel {
            // Arguments are read in exactly the order writeToParcel writes them, so any field
            // added, removed or reordered must change both places together.
            return UserProfileModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserProfileModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserProfileModel> = Creator()
    }
}
