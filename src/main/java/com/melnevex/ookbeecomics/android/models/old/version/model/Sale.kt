package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable

class Sale(
    val description: String = "",
    val expire: String = "",
    val scheduleSaleId: Int,
    val fromDate: String = "",
    val isLongTermSales: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order here must match createFromParcel: description, expire, scheduleSaleId, fromDate, then
     * the flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(expire)
        out.writeInt(scheduleSaleId)
        out.writeString(fromDate)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        out.writeInt(if (isLongTermSales) 1 else 0)
    }

    class Creator : Parcelable.Creator<Sale> {
        override fun createFromParcel(parcel: Parcel): Sale {
            return Sale(
                description = parcel.readString(),
                expire = parcel.readString(),
                scheduleSaleId = parcel.readInt(),
                fromDate = parcel.readString(),
                isLongTermSales = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Sale?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sale> = Creator()
    }
}
