package com.melnevex.ookbeecomics.android.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemWidget(
    @SerializedName("_id") val id: String = "",
    @SerializedName("itemId") val itemId: Int = -1,
    @SerializedName("title") var title: String? = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("coverImageUrl") val coverImageUrl: String = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("updatedDate") val updatedDate: String = "",
    @SerializedName("createdDate") val createdDate: String = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("isMature") val isMature: Boolean = false,
    @SerializedName("updateStatus") val updateStatus: Int = 0,
    @SerializedName("authors") val authors: List<Author> = arrayListOf(),
    @SerializedName("categories") val categories: List<Categories> = arrayListOf(),
    @SerializedName("discountInfo") var discountInfo: DiscountInfo? = null,
    @SerializedName("countingNumber") var countingNumber: Double = 0.0,
    @SerializedName("lastChapterText") val lastChapterText: String = "",
    @SerializedName("tagPromotion") val tagPromotion: String = "",
    @SerializedName("tagPromotion_color") val tagPromotion_color: String = "#000000",
    @SerializedName("tagPromotion_alpha") val tagPromotion_alpha: Double = 1.0,
    @SerializedName("tagTopRight") val tagTopRight: String = "",
    @SerializedName("tagTopRight_color") val tagTopRight_color: String = "#000000",
    @SerializedName("tagTopRight_alpha") val tagTopRight_alpha: Double = 1.0
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
    // a field on one side without the other shifts every later read. The !! reads assume a
    // non-null string was written, which holds for the non-nullable properties.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        arrayListOf<Author>().apply {
            // Each list is framed by a count prefix followed by that many elements, so an empty
            // list round-trips as a single 0.
            val size = parcel.readInt()
            this.addAll(List(size) { Author.createFromParcel(parcel) })
        },
        arrayListOf<Categories>().apply {
            val size = parcel.readInt()
            this.addAll(List(size) { Categories.createFromParcel(parcel) })
        },
        if (parcel.readInt() == 0) null else DiscountInfo.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    // Title and description are the only nullable strings, and the constructor reads them without
    // !!, so null survives the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(itemId)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(coverImageUrl)
        parcel.writeString(description)
        parcel.writeString(updatedDate)
        parcel.writeString(createdDate)
        parcel.writeString(link)
        // Boolean is stored as an int: 1 for true, 0 for false; any non-zero reads back as true.
        parcel.writeInt(if (isMature) 1 else 0)
        parcel.writeInt(updateStatus)
        parcel.writeInt(authors.size)
        authors.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (discountInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is safe in practice only because discountInfo is a var checked just above;
            // concurrent mutation between check and use is not guarded.
            discountInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(countingNumber)
        parcel.writeString(lastChapterText)
        parcel.writeString(tagPromotion)
        parcel.writeString(tagPromotion_color)
        parcel.writeDouble(tagPromotion_alpha)
        parcel.writeString(tagTopRight)
        parcel.writeString(tagTopRight_color)
        parcel.writeDouble(tagTopRight_alpha)
    }

    class Creator : Parcelable.Creator<ItemWidget> {
        override fun createFromParcel(parcel: Parcel): ItemWidget {
            return ItemWidget(parcel)
        }

        override fun newArray(size: Int): Array<ItemWidget?> {
            return arrayOfNulls(size)
        }
    }

    // Android locates the creator through a static CREATOR field, which @JvmField exposes.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemWidget> = Creator()
    }
}
