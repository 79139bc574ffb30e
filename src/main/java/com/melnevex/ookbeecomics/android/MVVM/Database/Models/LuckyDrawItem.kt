package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LuckyDrawItem(
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("detailImageUrl")
    val detailImageUrl: String,
    @SerializedName("endedDate")
    val endedDate: String,
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("key")
    val key: Int,
    @SerializedName("mainImageUrl")
    val mainImageUrl: String,
    @SerializedName("_t")
    val t: String,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("updatedDate")
    val updatedDate: String,
    @SerializedName("rewardType")
    val rewardType: Int,
    @SerializedName("schemeLinkUrl")
    val schemeLinkUrl: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. A null string for any field except schemeLinkUrl throws at the !! here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(createdDate)
        parcel.writeString(detail)
        parcel.writeString(detailImageUrl)
        parcel.writeString(endedDate)
        parcel.writeString(eventName)
        parcel.writeInt(id)
        // Boolean is stored as an int, 1 for true and 0 for false; the reading constructor treats
        // any non-zero value as true.
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(itemId)
        parcel.writeInt(key)
        parcel.writeString(mainImageUrl)
        parcel.writeString(t)
        parcel.writeString(termsAndConditions)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(typeId)
        parcel.writeString(updatedDate)
        parcel.writeInt(rewardType)
        // The only nullable field; it is written last and read back without !!, so a missing link
        // survives the round trip as null.
        parcel.writeString(schemeLinkUrl)
    }

    /**
     * Named CREATOR because the Android Parcelable contract looks up a static field with that name
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LuckyDrawItem> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawItem {
            return LuckyDrawItem(parcel)
        }

        override fun newArray(size: Int): Array<LuckyDrawItem?> {
            return arrayOfNulls(size)
        }
    }

}
