/*
 * A category with an id and displayName that Android carries in a Parcel and reads back in the
 * order they were written.
 */
package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category of a home widget item; written into the item's parcel in field order.
 */
data class Categories(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("displayName") val displayName: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<Categories> {
        /**
         * Reads in write order, id then displayName; a null string read back falls back to the
         * empty string.
         */
        override fun createFromParcel(parcel: Parcel): Categories =
            Categories(parcel.readInt(), parcel.readString() ?: "")

        override fun newArray(size: Int): Array<Categories?> = arrayOfNulls(size)
    }
}
