package com.melnevex.ookbeecomics.android.models.wheel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WheelSubmit(
    @SerializedName("succeeded")
    var isSucceeded: Boolean = false,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("value")
    var value: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Parcel has no boolean write here, so true is stored as 1 and read back as any nonzero
        // int.
        writeInt((if (isSucceeded) 1 else 0))
        writeString(message)
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WheelSubmit> = object : Parcelable.Creator<WheelSubmit> {
            // Fields are read in the same order writeToParcel writes them; message and value may
            // come back null.
            override fun createFromParcel(source: Parcel): WheelSubmit = WheelSubmit(
                    source.readInt() != 0,
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<WheelSubmit?> = arrayOfNulls(size)
        }
    }
}
