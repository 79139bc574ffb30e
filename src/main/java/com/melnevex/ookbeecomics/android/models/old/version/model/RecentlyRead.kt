package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries only the chapter id across a parcel.
 */
class RecentlyRead(val chapterId: Int) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * A single int; Creator reads it back with readInt, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chapterId)
    }

    class Creator : Parcelable.Creator<RecentlyRead> {
        override fun createFromParcel(parcel: Parcel): RecentlyRead {
            return RecentlyRead(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RecentlyRead?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentlyRead> = Creator()
    }
}
