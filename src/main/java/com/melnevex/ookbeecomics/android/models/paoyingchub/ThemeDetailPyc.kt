package com.melnevex.ookbeecomics.android.models.paoyingchub

import android.os.Parcel
import android.os.Parcelable
import u9.c_2

data class ThemeDetailPyc(
    @c_2("name") var name: String = "",
    @c_2("isActive") var isActive: Boolean = false,
    @c_2("themes") var theme: ThemePyc = ThemePyc()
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
