package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContestListModel(
    @SerializedName("apiVersion")
    var apiVersion: String,
    @SerializedName("data")
    var data: Data
) {
    data class Data(
        @SerializedName("items")
        var items: ArrayList<Item>
    ) {
        data class Item(
            @SerializedName("createdDate")
            val createdDate: String?,
            @SerializedName("customUrl")
            val customUrl: String?,
            @SerializedName("description")
            val description: String,
            @SerializedName("grid")
            val grid: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("isComic")
            val isComic: Boolean,
            @SerializedName("isDeleted")
            val isDeleted: Boolean?,
            @SerializedName("isHorizontal")
            val isHorizontal: Boolean?,
            @SerializedName("isIllustration")
            val isIllustration: Boolean,
            @SerializedName("itemId")
            val itemId: Int?,
            @SerializedName("mobileUrl")
            val mobileUrl: String?,
            @SerializedName("orientation")
            val orientation: String?,
            @SerializedName("period")
            val period: Period,
            @SerializedName("rolesUrl")
            val rolesUrl: String?,
            @SerializedName("_t")
            val t: String?,
            @SerializedName("title")
            val title: String,
            @SerializedName("updatedDate")
            val updatedDate: String?
        ) : Parcelable {
            // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                Period.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            ) {
            }

            /**
             * Field order here must match the Parcel constructor exactly, since a Parcel carries
             * no field names; reordering either side shifts every later read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(createdDate)
                parcel.writeString(customUrl)
                // description, imageUrl and title are read back with "!!", so a null slipping into
                // these fields would throw when the parcel is read.
                parcel.writeString(description)
                parcel.writeString(grid)
                // Nullable Int and Boolean values get a presence flag: 0 means null, 1 means the
                // value follows. A null id writes one int, a present id writes two.
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                parcel.writeString(imageUrl)
                // Non-null Booleans are stored as ints, 1 for true and 0 for false, and read back
                // as "!= 0".
                parcel.writeInt(if (isComic) 1 else 0)
                if (isDeleted == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isDeleted) 1 else 0)
                }
                if (isHorizontal == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isHorizontal) 1 else 0)
                }
                parcel.writeInt(if (isIllustration) 1 else 0)
                if (itemId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(itemId)
                }
                parcel.writeString(mobileUrl)
                parcel.writeString(orientation)
                // Period is written inline rather than as a Parcelable with a class header, so the
                // reader must call Period.CREATOR directly at this exact position.
                period.writeToParcel(parcel, flags)
                parcel.writeString(rolesUrl)
                parcel.writeString(t)
                parcel.writeString(title)
                parcel.writeString(updatedDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            data class Period(
                @SerializedName("end")
                val end: String,
                @SerializedName("start")
                val start: String
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!
                ) {
                }

                /**
                 * end is written before start; Period's constructor reads them in that same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(end)
                    parcel.writeString(start)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Android looks up the static CREATOR field by name when unparcelling; naming the
                 * companion CREATOR supplies it.
                 */
                companion object CREATOR : Parcelable.Creator<Period> {
                    override fun createFromParcel(parcel: Parcel): Period {
                        return Period(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<Period?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
