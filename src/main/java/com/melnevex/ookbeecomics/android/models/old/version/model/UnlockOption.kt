package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnlockOption(
    @SerializedName("sequence")
    val sequence: String = "",
    @SerializedName("unlockType")
    val unlockType: String = "",
    @SerializedName("optionType")
    val optionType: String = "",
    @SerializedName("rentalAmount")
    val rentalAmount: String = ""
) : Parcelable {
    /**
     * The SerializedName names on the fields are separate from this parcel layout; only the write and read
     * order must agree.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sequence)
        parcel.writeString(unlockType)
        parcel.writeString(optionType)
        parcel.writeString(rentalAmount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UnlockOption> {
        override fun createFromParcel(parcel: Parcel): UnlockOption {
            // Arguments are positional, so they follow the constructor order, which is also the
            // write order above.
            return UnlockOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnlockOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockOption> = Creator()
    }
}
