package com.melnevex.ookbeecomics.android.modules.Preferences.Parameters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is count-prefixed categoryItemsSelected ints, then count-prefixed
 * ComicItemsSelected entries, then gender as a 0/1 presence flag followed by the value when 1; the
 * constructor must read in exactly this order.
 */
data class PreferencesSubmitModel(@SerializedName("categoryItemsSelected") val categoryItemsSelected: ArrayList<Int>,
                                  @SerializedName("comicItemsSelected") val comicItemsSelected: ArrayList<ComicItemsSelected>,
                                  @SerializedName("gender") var gender: Int?) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; any reordering on one side shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            it.readInt().run {
                // The count read first is used as initial capacity and loop bound, so [3, 7]
                // arrives as 2, 3, 7.
                val list = ArrayList<Int>(this)
                repeat(this) {_->
                    list.add(parcel.readInt())
                }
                list
            }
        },
        parcel.let {
            it.readInt().run {
                val list = ArrayList<PreferencesSubmitModel.ComicItemsSelected>(this)
                repeat(this) {_->
                    list.add(PreferencesSubmitModel.ComicItemsSelected.CREATOR.createFromParcel(it))
                }
                list
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * An empty list still writes its size 0, so the reader consumes one int and loops zero times.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(categoryItemsSelected.size).run {
            categoryItemsSelected.forEach {item ->
                writeInt(item)
            }
        }
        writeInt(comicItemsSelected.size).run {
            comicItemsSelected.forEach {item ->
                item.writeToParcel(this@with, flags)
            }
        }
        val genderValue = gender
        // Null is encoded as a lone 0 rather than a sentinel gender value, so every Int, including
        // 0, stays representable.
        if (genderValue == null){
            this.writeInt(0)
        }else {
            this.writeInt(1).run {
                this@with.writeInt(genderValue)
            }
        }
    }

    override fun describeContents(): Int { return 0}



    /**
     * Each nullable field is written as a presence flag then the value; {null, 5} becomes 0, 1, 5.
     */
    data class ComicItemsSelected(@SerializedName("categoryId") val categoryId: Int?,
                                  @SerializedName("comicId") val comicId: Int?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.let {
                it.readInt().run {
                    // The flag must be consumed even when null so the next field's read starts at
                    // the right position.
                    if(this == 0) { null } else { it.readInt() }
                }
            },
            parcel.let {
                it.readInt().run {
                    if(this == 0) { null } else { it.readInt() }
                }
            })

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            if (categoryId == null){
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1).run {
                    writeInt(categoryId)
                }
            }
            if (comicId == null){
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1).run {
                    writeInt(comicId)
                }
            }
        }
        override fun describeContents(): Int {return 0}

        class ComicItemsSelectedCreator : Parcelable.Creator<ComicItemsSelected> {
            override fun createFromParcel(parcel: Parcel): ComicItemsSelected { return ComicItemsSelected(parcel)
            }

            override fun newArray(size: Int): Array<ComicItemsSelected?> { return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ComicItemsSelected> = ComicItemsSelectedCreator()
        }
    }

    class PreferencesSubmitModelCreator : Parcelable.Creator<PreferencesSubmitModel> {
        override fun createFromParcel(parcel: Parcel): PreferencesSubmitModel { return PreferencesSubmitModel(parcel)
        }

        override fun newArray(size: Int): Array<PreferencesSubmitModel?> {return arrayOfNulls(size)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferencesSubmitModel> = PreferencesSubmitModelCreator()
    }
}
