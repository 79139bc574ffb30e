package com.melnevex.ookbeecomics.android.models.paoyingchub

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThemeDetailPyc(
    @SerializedName("name") var name: String = "",
    @SerializedName("isActive") var isActive: Boolean = false,
    @SerializedName("themes") var theme: ThemePyc = ThemePyc()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeInt(if (isActive) 1 else 0)
        // The theme is written inline, so its fields must be read right after the flag, in the
        // same order.
        theme.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<ThemeDetailPyc> {
        override fun createFromParcel(source: Parcel): ThemeDetailPyc = ThemeDetailPyc(
            source.readString()!!,
            source.readInt() != 0,
            // the theme is written inline, without a class name
            ThemePyc.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ThemeDetailPyc?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeDetailPyc> = Creator()
    }
}
