package com.melnevex.ookbeecomics.android.modules.Contest.Model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Top-level response wrapper parsed by Gson; only Item and Period are Parcelable.
 */
data class ContestListModel(
    @SerializedName("apiVersion")
    var apiVersion: String,
    @SerializedName("data")
    var `data`: Data
) {
    data class Data(
        @SerializedName("items")
        var items: ArrayList<Item>
    ) {
        data class Item(
            @SerializedName("createdDate") val createdDate: String?,
            @SerializedName("customUrl") val customUrl: String?,
            @SerializedName("description") val description: String,
            @SerializedName("grid") val grid: String?,
            @SerializedName("id") val id: Int?,
            @SerializedName("imageUrl") val imageUrl: String,
            @SerializedName("isComic") val isComic: Boolean,
            @SerializedName("isDeleted") val isDeleted: Boolean?,
            @SerializedName("isHorizontal") val isHorizontal: Boolean?,
            @SerializedName("isIllustration") val isIllustration: Boolean,
            @SerializedName("itemId") val itemId: Int?,
            @SerializedName("mobileUrl") val mobileUrl: String?,
            @SerializedName("orientation") val orientation: String?,
            @SerializedName("period") val period: Period,
            @SerializedName("rolesUrl") val rolesUrl: String?,
            @SerializedName("_t") val t: String?,
            @SerializedName("title") val title: String,
            @SerializedName("updatedDate") val  updatedDate: String?
        ) : Parcelable {

            /**
             * Field order is the wire format and must match createFromParcel exactly; inserting,
             * removing or reordering a write shifts every later read and corrupts the item.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString accepts null, so nullable strings need no presence flag.
                parcel.writeString(createdDate)
                parcel.writeString(customUrl)
                // The reader passes readString() into non-null parameters such as description and
                // title, so these must never be written as null.
                parcel.writeString(description)
                parcel.writeString(grid)
                // Nullable values are preceded by a presence flag (1 = present, 0 = null)
                if (id != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(imageUrl)
                // Non-null Booleans are stored as a single int, 1 for true and 0 for false, with
                // no presence flag.
                parcel.writeInt(if (isComic) 1 else 0)
                // A null isDeleted takes one int (0); a present one takes two, e.g. false is
                // written as 1 then 0.
                if (isDeleted != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isDeleted) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                if (isHorizontal != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isHorizontal) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isIllustration) 1 else 0)
                if (itemId != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(itemId)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(mobileUrl)
                parcel.writeString(orientation)
                // Period is written inline, not via writeParcelable, so no class name or null
                // marker precedes it; createFromParcel must call Period.CREATOR directly, and
                // period can never be null here.
                period.writeToParcel(parcel, 0)
                parcel.writeString(rolesUrl)
                parcel.writeString(t)
                parcel.writeString(title)
                parcel.writeString(updatedDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so the Android runtime can find it when unparceling an Item.
             */
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    // Arguments are read in the same order writeToParcel writes them; Kotlin
                    // evaluates arguments left to right, so each flag read is followed by its
                    // value read only when the flag is nonzero.
                    return Item(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString(),
                        Period.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }


            data class Period(
                @SerializedName("end")
                val end: String,
                @SerializedName("start")
                val start: String
            ): Parcelable {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(end)
                    parcel.writeString(start)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Read order end, start mirrors writeToParcel.
                 */
                companion object CREATOR : Parcelable.Creator<Period> {
                    override fun createFromParcel(parcel: Parcel): Period {
                        return Period(parcel.readString(), parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Period?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
