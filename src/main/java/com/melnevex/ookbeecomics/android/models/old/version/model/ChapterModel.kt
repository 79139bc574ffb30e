package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults let Gson and the JvmOverloads constructors build an instance when JSON omits fields.
 */
class ChapterModel @JvmOverloads constructor(
        @SerializedName("itemId") var id: String = "",
        var comicId: String = "",
        var title: String = "",
        var comicTitle: String = "",
        var subtitle: String = "",
        var description: String = "",
        var imageUrl: String = "",
        var updatedDate: String = "",
        var createdDate: String = "",
        var publishDate: String = "",
        var freeDate: String = "",
        var comments: Int = 0,
        var views: Int = 0,
        var sortSequence: Int = 0,
        var isRead: Boolean = false,
        var isMature: Boolean = false,
        var isWarning: Boolean = false,
        var isDeleted: Boolean = false,
        var isRestricted: Boolean = false,
        var isAdsVideo: Boolean = false,
        val unlockedDuration: Int = 0,
        val rentalDuration: Int = 0,
        var locked: LockedChapterModel = LockedChapterModel(),
        var discountInfo: DiscountInfo = DiscountInfo(),
        var isPurchaseAll: Boolean = false,
        var isPurchaseAllCoinOnly: Boolean = false,
        @SerializedName("unlockOptions") var unlockOptions: ArrayList<UnlockOption> = ArrayList(),
        @SerializedName("advertisementType") var advertisementType: Int = 0,
        @SerializedName("totalHeart") var totalHeart: Int = 0,
        @SerializedName("heart") var heart: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChapterModel> {
        override fun createFromParcel(parcel: Parcel): ChapterModel {
            return ChapterModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    LockedChapterModel.CREATOR.createFromParcel(parcel),
                    DiscountInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    ArrayList<UnlockOption>().apply {
                        // The count written before the list decides how many UnlockOption records
                        // are read; an empty list writes 0 and reads none, leaving the cursor at
                        // advertisementType.
                        repeat(parcel.readInt()) {
                            add(UnlockOption.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChapterModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order here must match the read order in createFromParcel exactly; Parcel has no field
     * names, so adding, removing or reordering a write without the matching read shifts every
     * later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(comicId)
        writeString(title)
        writeString(comicTitle)
        writeString(subtitle)
        writeString(description)
        writeString(imageUrl)
        writeString(updatedDate)
        writeString(createdDate)
        writeString(publishDate)
        writeString(freeDate)
        writeInt(comments)
        writeInt(views)
        writeInt(sortSequence)
        writeInt(if (isRead) 1 else 0)
        writeInt(if (isMature) 1 else 0)
        writeInt(if (isWarning) 1 else 0)
        writeInt(if (isDeleted) 1 else 0)
        writeInt(if (isRestricted) 1 else 0)
        writeInt(if (isAdsVideo) 1 else 0)
        writeInt(unlockedDuration)
        writeInt(rentalDuration)
        locked.writeToParcel(out, flags)
        discountInfo.writeToParcel(out, flags)
        writeInt(if (isPurchaseAll) 1 else 0)
        writeInt(if (isPurchaseAllCoinOnly) 1 else 0)
        writeInt(unlockOptions.size)
        unlockOptions.forEach { it.writeToParcel(out, flags) }
        writeInt(advertisementType)
        writeInt(totalHeart)
        writeInt(heart)
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
