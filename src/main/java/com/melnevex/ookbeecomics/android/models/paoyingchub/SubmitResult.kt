package com.melnevex.ookbeecomics.android.models.paoyingchub

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel fields are written and read in the same order: flag, message, value. Reordering either
 * side breaks round trips.
 */
class SubmitResult(
    @SerializedName("succeeded")
    var isSucceeded: Boolean = false,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("value")
    var value: String? = ""

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out)
    {
        // Parcel has no boolean writer here, so the flag goes as 1 or 0; any nonzero int reads
        // back as true.
        writeInt((if (isSucceeded) 1 else 0))
        writeString(message)
        writeString(value)
    }

    class Creator : Parcelable.Creator<SubmitResult> {
        override fun createFromParcel(source: Parcel): SubmitResult = SubmitResult(
            source.readInt() != 0,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<SubmitResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitResult> = Creator()
    }
}
