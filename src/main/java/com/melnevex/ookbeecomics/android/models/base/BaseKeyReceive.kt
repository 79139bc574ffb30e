/*
 * Subclasses supply only writeToParcel and a CREATOR, since describeContents is shared.
 */
package com.melnevex.ookbeecomics.android.models.base

import android.os.Parcelable

/**
 * Base of the key-reward results (the wheel's prediction): parcelable, each subclass writing its
 * own fields.
 */
abstract class BaseKeyReceive : Parcelable {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
