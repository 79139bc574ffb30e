package com.melnevex.ookbeecomics.android.models.mission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Items(
        @SerializedName("items")
        var items: List<ActivityBoard> = ArrayList()
): Parcelable{

    /**
     * A companion named CREATOR serves as the static CREATOR field Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            val itemsAdapter = ArrayList<ActivityBoard>()
            // The parcel holds a count followed by that many ActivityBoard records, written in
            // this order by writeToParcel; reading must match it exactly.
            val count = parcel.readInt()
            var it = 0
            while (it != count){
                itemsAdapter.add(ActivityBoard.CREATOR.createFromParcel(parcel))
                it++
            }
            return Items(itemsAdapter)
        }

        override fun newArray(size: Int): Array<Items?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        // Size first so createFromParcel knows how many entries to read; an empty list writes just
        // 0.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
