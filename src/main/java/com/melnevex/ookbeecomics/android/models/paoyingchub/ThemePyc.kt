package com.melnevex.ookbeecomics.android.models.paoyingchub

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThemePyc(
    @SerializedName("backgroundImageUrl") var backgroundImageUrl: String = "",
    @SerializedName("mascotImageUrl") var mascoetImageUrl: String = "",
    @SerializedName("bannerImageUrl") var bannerImageUrl: String = "",
    @SerializedName("jackpotImageUrl") var jackpotImageUrl: String = "",
    @SerializedName("bannerLink") var bannerLink: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Five strings in fixed order; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(backgroundImageUrl)
        writeString(mascoetImageUrl)
        writeString(bannerImageUrl)
        writeString(jackpotImageUrl)
        writeString(bannerLink)
    }

    class Creator : Parcelable.Creator<ThemePyc> {
        /**
         * Each read must find a non-null string, or the !! throws; the non-null fields mean
         * writeToParcel never writes null.
         */
        override fun createFromParcel(source: Parcel): ThemePyc = ThemePyc(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        /**
         * Slots start null and the caller fills them.
         */
        override fun newArray(size: Int): Array<ThemePyc?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemePyc> = Creator()
    }
}
