package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Widget(

    @SerializedName("_id")
    val id: String = "",

    val itemId: Int = -1,

    val title: String,

    val iconUrl: String = "",

    val link: String = "",

    val items: ArrayList<ItemWidget> = ArrayList()

) : Parcelable {
    /**
     * Field order here must match createFromParcel exactly, since a parcel is read back by
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(itemId)
        out.writeString(title)
        out.writeString(iconUrl)
        out.writeString(link)

        // The count is written first so the reader knows how many items to pull before the stream
        // ends.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Widget> {
        override fun createFromParcel(`in`: Parcel): Widget {
            // Nulls are never written for these strings, so the non-null assertions hold only
            // while the write order stays in step.
            val id = `in`.readString()!!
            val itemId = `in`.readInt()
            val title = `in`.readString()!!
            val iconUrl = `in`.readString()!!
            val link = `in`.readString()!!

            val itemsSize = `in`.readInt()
            val items = ArrayList<ItemWidget>(itemsSize)

            // Runs itemsSize times; a count of zero or less reads no items.
            for (i in itemsSize downTo 1) {
                items.add(ItemWidget.CREATOR.createFromParcel(`in`))
            }

            return Widget(id, itemId, title, iconUrl, link, items)
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }
}
