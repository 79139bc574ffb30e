package com.melnevex.ookbeecomics.android.models.mission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Booleans have no defaults, so callers must always pass all four. quota falls back to 9 when
 * omitted.
 */
data class ActivityBoard(
    @SerializedName("itemId")
    var itemId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("quota")
    var quota: Int = 9,
    @SerializedName("link")
    var link: String = "",
    @SerializedName("iconImageUrl")
    var iconImageUrl: String = "",
    @SerializedName("activeImageUrl")
    var activeImageUrl: String = "",
    @SerializedName("notActiveImageUrl")
    var notActiveImageUrl: String = "",
    @SerializedName("isActive")
    var isActive: Boolean,
    @SerializedName("bonus")
    var bonus: Boolean,
    @SerializedName("activityDate")
    var activityDate: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("isNew")
    var isNew: Boolean,
    @SerializedName("isNotify")
    var isNotify: Boolean
) : Parcelable {
    /**
     * Fields are read back in exactly the order writeToParcel writes them, with the four Booleans
     * stored as ints. Adding, removing or reordering a field on one side only shifts every later
     * read and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
        ,parcel.readInt() != 0
        ,parcel.readString()!!
        ,parcel.readString()!!
        ,parcel.readInt() != 0
        ,parcel.readInt() != 0
    ) {
    }

    /**
     * Every String here is non-null, so writeString never writes a null and the !! reads in the
     * parcel constructor hold. Booleans go out as 1 or 0 and read back as true for any nonzero
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(name)
        parcel.writeInt(quota)
        parcel.writeString(link)
        parcel.writeString(iconImageUrl)
        parcel.writeString(activeImageUrl)
        parcel.writeString(notActiveImageUrl)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (bonus) 1 else 0)
        parcel.writeString(activityDate)
        parcel.writeString(type)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isNotify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static field named CREATOR, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ActivityBoard> {
        override fun createFromParcel(parcel: Parcel): ActivityBoard {
            return ActivityBoard(parcel)
        }

        override fun newArray(size: Int): Array<ActivityBoard?> {
            return arrayOfNulls(size)
        }
    }
}
