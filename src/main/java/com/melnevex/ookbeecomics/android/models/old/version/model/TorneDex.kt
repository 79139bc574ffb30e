package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable

class TorneDex(
    val description: String = "",
    val fromDate: String = "",
    val thruDate: String = "",
    val expire: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in this order and read back in the same order by Creator; reordering
     * either side shifts every value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(fromDate)
        out.writeString(thruDate)
        out.writeString(expire)
    }

    /**
     * Must read exactly the fields writeToParcel wrote, in the same sequence.
     */
    class Creator : Parcelable.Creator<TorneDex> {
        override fun createFromParcel(parcel: Parcel): TorneDex {
            return TorneDex(
                description = parcel.readString(),
                fromDate = parcel.readString(),
                thruDate = parcel.readString(),
                expire = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TorneDex?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorneDex> = Creator()
    }
}
