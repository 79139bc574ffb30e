package com.melnevex.ookbeecomics.android.models.wheel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null; Gson can still leave them null if JSON omits them, since it
 * bypasses Kotlin null checks.
 */
class WheelTheme(
        @SerializedName("mainBackgroundUrl") var mainBackgroundUrl: String,
        @SerializedName("effectUrl") var effectUrl: String,
        @SerializedName("animationEffectUrl") var animationEffectUrl: String,
        @SerializedName("buttonUrl") var buttonUrl: String,
        @SerializedName("centerUrl") var centerUrl: String,
        @SerializedName("headerUrl") var headerUrl: String,
        @SerializedName("wheelUrl") var wheelUrl: String,
        @SerializedName("bannerLink") var bannerLink: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay identical to the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainBackgroundUrl)
        out.writeString(effectUrl)
        out.writeString(animationEffectUrl)
        out.writeString(buttonUrl)
        out.writeString(centerUrl)
        out.writeString(headerUrl)
        out.writeString(wheelUrl)
        out.writeString(bannerLink)
    }

    class Creator : Parcelable.Creator<WheelTheme> {

        /**
         * Each readString must be non-null; a null written field throws here when the theme is
         * restored.
         */
        override fun createFromParcel(parcel: Parcel): WheelTheme = WheelTheme(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WheelTheme?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WheelTheme> = Creator()
    }

}
