package com.melnevex.ookbeecomics.android.modules.Preferences.Parameters

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is the list size followed by each id; an empty list is just 0.
 */
data class SelectedCategory(val idList : ArrayList<Int>) : Parcelable {
    /**
     * Must mirror writeToParcel: size first, then exactly that many ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            val size = readInt()
            ArrayList<Int>(size).apply {
                repeat(size){
                    add(parcel.readInt())
                }
            }
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(idList.size).run {
                idList.forEach {item ->
                    parcel.writeInt(item)
                }
            }
        }
    }

    override fun describeContents(): Int {return 0}

    class SelectedCategoryCreator : Parcelable.Creator<SelectedCategory> {
        override fun createFromParcel(parcel: Parcel): SelectedCategory { return SelectedCategory(parcel)
        }

        override fun newArray(size: Int): Array<SelectedCategory?> { return  arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedCategory> = SelectedCategoryCreator()
    }
}
