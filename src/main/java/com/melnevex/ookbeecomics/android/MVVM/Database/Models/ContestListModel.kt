package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import android.os.Parcel
import android.os.Parcelable
import u9.c_2

data class ContestListModel(
    @c_2("apiVersion")
    var apiVersion: String,
    @c_2("data")
    var data: Data
) {
    data class Data(
        @c_2("items")
        var items: ArrayList<Item>
    ) {
        data class Item(
            @c_2("createdDate")
            val createdDate: String?,
            @c_2("customUrl")
            val customUrl: String?,
            @c_2("description")
            val description: String,
            @c_2("grid")
            val grid: String?,
            @c_2("id")
            val id: Int?,
            @c_2("imageUrl")
            val imageUrl: String,
            @c_2("isComic")
            val isComic: Boolean,
            @c_2("isDeleted")
            val isDeleted: Boolean?,
            @c_2("isHorizontal")
            val isHorizontal: Boolean?,
            @c_2("isIllustration")
            val isIllustration: Boolean,
            @c_2("itemId")
            val itemId: Int?,
            @c_2("mobileUrl")
            val mobileUrl: String?,
            @c_2("orientation")
            val orientation: String?,
            @c_2("period")
            val period: Period,
            @c_2("rolesUrl")
            val rolesUrl: String?,
            @c_2("_t")
            val t: String?,
            @c_2("title")
            val title: String,
            @c_2("updatedDate")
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
                @c_2("end")
                val end: String,
                @c_2("start")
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
