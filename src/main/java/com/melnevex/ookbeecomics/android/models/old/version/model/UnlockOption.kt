package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable
import u9.c_2

data class UnlockOption(
    @c_2("sequence")
    val sequence: String = "",
    @c_2("unlockType")
    val unlockType: String = "",
    @c_2("optionType")
    val optionType: String = "",
    @c_2("rentalAmount")
    val rentalAmount: String = ""
) : Parcelable {
    /**
     * The c_2 names on the fields are separate from this parcel layout; only the write and read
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
