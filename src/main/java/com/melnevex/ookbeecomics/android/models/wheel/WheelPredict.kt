package com.melnevex.ookbeecomics.android.models.wheel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.models.base.BaseKeyReceive

/**
 * Defaults let Gson-free construction produce a usable result; the description default is shown
 * text, so keep it user-facing.
 */
class WheelPredict(
        @SerializedName("transactionId") var transactionId: String = "",
        @SerializedName("indexNo") var indexNo: Int = 5,
        @SerializedName("description") var description: String = "คุณได้รับ 1 กุญแจ"
) : BaseKeyReceive() {

    /**
     * Field order here must match the read order in Creator, or values shift between fields on
     * unparcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        out.writeInt(indexNo)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<WheelPredict> {

        override fun createFromParcel(parcel: Parcel): WheelPredict = WheelPredict(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WheelPredict?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WheelPredict> = Creator()
    }
}
