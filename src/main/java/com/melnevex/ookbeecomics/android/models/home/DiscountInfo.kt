/*
 * Three integer prices go through a Parcel in a fixed order, and any price missing from the JSON
 * stays 0.
 */
package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The discount of a home widget item (its badge shows the percentage); written into the item's
 * parcel in field order.
 */
data class DiscountInfo(
    @SerializedName("coin") val coin: Int = 0,
    @SerializedName("originalCoin") val originalCoin: Int = 0,
    @SerializedName("discountPercentage") val discountPercentage: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order matters, because createFromParcel reads the values back by position: swapping two
     * writes would swap their values, so coin 80 would come back as originalCoin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(originalCoin)
        parcel.writeInt(discountPercentage)
    }

    companion object CREATOR : Parcelable.Creator<DiscountInfo> {
        /**
         * Positional reads: the first int is coin, the second originalCoin and the third
         * discountPercentage; 70, 100 and 30 give coin 70, originalCoin 100 and discountPercentage
         * 30.
         */
        override fun createFromParcel(parcel: Parcel): DiscountInfo =
            DiscountInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<DiscountInfo?> = arrayOfNulls(size)
    }
}
