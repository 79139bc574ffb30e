/*
 * Gson fills the author from JSON, and Android copies it through a Parcel. writeToParcel and
 * createFromParcel must keep the same order: id, displayName, imageUrl.
 */
package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An author of a home widget item; written into the item's parcel in field order.
 */
data class Author(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("imageUrl") val imageUrl: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayName)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        /**
         * A null displayName read back becomes the empty string, while imageUrl stays nullable, so
         * a null imageUrl survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): Author =
            Author(parcel.readInt(), parcel.readString() ?: "", parcel.readString())

        /**
         * Array of nullable slots, sized for Parcel reading.
         */
        override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
    }
}
