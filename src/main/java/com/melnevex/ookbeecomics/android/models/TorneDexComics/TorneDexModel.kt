package com.melnevex.ookbeecomics.android.models.TorneDexComics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper filled in by Gson; only the nested Data is parcelable.
 */
data class TorneDexModel(
	@SerializedName("apiVersion")
	val apiVersion: String?,
	@SerializedName("data")
	val `data`: Data?
) {
	/**
	 * Parcelable so the free-comics payload can be passed between Android components without
	 * re-fetching.
	 */
	data class Data(
		@SerializedName("bannerUrl")
		val bannerUrl: String?,
		@SerializedName("freeComicSetting")
		val freeComicSetting: FreeComicSetting?,
		@SerializedName("freeOfDayOne")
		val freeOfDayOne: FreeDay?,
		@SerializedName("freeOfDayTwo")
		val freeOfDayTwo: FreeDay?
	) : Parcelable {
		data class FreeComicSetting(
			@SerializedName("cutOffDate")
			val cutOffDate: String?,
			@SerializedName("firstDayText")
			val firstDayText: String?,
			@SerializedName("id")
			val id: Int?,
			@SerializedName("imageUrl")
			val imageUrl: String?,
			@SerializedName("secondDayText")
			val secondDayText: String?,
			@SerializedName("timeUpText")
			val timeUpText: String?,
			@SerializedName("tomorrowText")
			val tomorrowText: String?
		): Parcelable {
			constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			) {
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(cutOffDate)
				parcel.writeString(firstDayText)
				// The presence flag lets a null id survive the round trip; writing the bare int
				// would make null indistinguishable from a real value.
				if (id == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(id)
				}
				parcel.writeString(imageUrl)
				parcel.writeString(secondDayText)
				parcel.writeString(timeUpText)
				parcel.writeString(tomorrowText)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<FreeComicSetting> {
				override fun createFromParcel(parcel: Parcel): FreeComicSetting {
					return FreeComicSetting(parcel)
				}

				override fun newArray(size: Int): Array<FreeComicSetting?> {
					return arrayOfNulls(size)
				}
			}
		}

		data class FreeDay(
			@SerializedName("active")
			val active: Boolean,
			@SerializedName("description")
			val description: String?,
			@SerializedName("expirationTime")
			val expirationTime: String,
			@SerializedName("items")
			val items: ArrayList<Item>,
			@SerializedName("name")
			val name: String?,
			@SerializedName("startTime")
			val startTime: String?
		): Parcelable {
			/**
			 * Fields must be read in exactly the order writeToParcel writes them; any reordering
			 * on one side shifts every later value.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString()!!,
				arrayListOf<Item>().apply {
					// The count written before the items says how many Item records follow; with
					// zero, the list comes back empty and reading goes straight on to name.
					val size = parcel.readInt()
					repeat(size) {
						add(Item.createFromParcel(parcel))
					}
				},
				parcel.readString(),
				parcel.readString()
			) {
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeInt(if (active) 1 else 0)
				parcel.writeString(description)
				parcel.writeString(expirationTime)
				parcel.writeInt(items.size)
				// Items are written inline with the parent's flags rather than as separate
				// parcelables, so Item's layout becomes part of FreeDay's layout.
				items.forEach { it.writeToParcel(parcel, flags) }
				parcel.writeString(name)
				parcel.writeString(startTime)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<FreeDay> {
				override fun createFromParcel(parcel: Parcel): FreeDay {
					return FreeDay(parcel)
				}

				override fun newArray(size: Int): Array<FreeDay?> {
					return arrayOfNulls(size)
				}
			}

			data class Item(
				@SerializedName("comicId")
				val comicId: Int?,
				@SerializedName("imageUrl")
				val imageUrl: String?,
				@SerializedName("name")
				val name: String?,
				@SerializedName("title")
				val title: String?
			): Parcelable {
				/**
				 * A leading 0 flag means comicId was null and no value follows; a 1 flag is
				 * followed by the id itself.
				 */
				constructor(parcel: Parcel) : this(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				) {
				}

				override fun writeToParcel(parcel: Parcel, flags: Int) {
					if (comicId == null) {
						parcel.writeInt(0)
					} else {
						parcel.writeInt(1)
						parcel.writeInt(comicId)
					}
					parcel.writeString(imageUrl)
					parcel.writeString(name)
					parcel.writeString(title)
				}

				override fun describeContents(): Int {
					return 0
				}

				companion object CREATOR : Parcelable.Creator<Item> {
					override fun createFromParcel(parcel: Parcel): Item {
						return Item(parcel)
					}

					override fun newArray(size: Int): Array<Item?> {
						return arrayOfNulls(size)
					}
				}
			}
		}

		/**
		 * Each nested object is preceded by a 0/1 presence flag, so null sections take a single
		 * int and the reader knows whether to parse them.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) null else FreeComicSetting.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else FreeDay.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else FreeDay.createFromParcel(parcel)
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(bannerUrl)
			if (freeComicSetting == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				freeComicSetting.writeToParcel(parcel, flags)
			}
			if (freeOfDayOne == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				freeOfDayOne.writeToParcel(parcel, flags)
			}
			if (freeOfDayTwo == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				freeOfDayTwo.writeToParcel(parcel, flags)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
