package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ExpoHome(
    @SerializedName("_id") var id: String = "",
    var itemId: Int = -1,
    var viewType: String = "",
    var widgets: ArrayList<Widget> = ArrayList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpoHome> = Creator()
    }

    class Creator : Parcelable.Creator<ExpoHome> {
        /**
         * Reads fields in the exact order writeToParcel writes them: id, itemId, viewType, widget
         * count, then each widget; any change must be made on both sides.
         */
        override fun createFromParcel(parcel: Parcel): ExpoHome {
            // The !! throws if a null string was written, so id must never be null when parceled.
            val id = parcel.readString()!!
            val itemId = parcel.readInt()
            val viewType = parcel.readString()!!
            val widgetSize = parcel.readInt()
            val widgets = ArrayList<Widget>(widgetSize)
            for (i in 0 until widgetSize) {
                widgets.add(Widget.CREATOR.createFromParcel(parcel))
            }
            return ExpoHome(id, itemId, viewType, widgets)
        }

        override fun newArray(size: Int): Array<ExpoHome?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(itemId)
        out.writeString(viewType)
        // The count comes before the widgets so createFromParcel knows how many to read; an empty
        // list writes 0 and reads back empty.
        out.writeInt(widgets.size)
        widgets.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
