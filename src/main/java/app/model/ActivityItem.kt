package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so one instance can be updated in place after parsing. Missing JSON
 * booleans and numbers come back as false and zero.
 */
data class ActivityItem(
	@SerializedName("activeImageUrl") var activeImageUrl: String?,
	@SerializedName("activityDate") var activityDate: String?,
	@SerializedName("bonus") var bonus: Boolean,
	@SerializedName("iconImageUrl") var iconImageUrl: String?,
	@SerializedName("isActive") var isActive: Boolean,
	@SerializedName("isNew") var isNew: Boolean,
	@SerializedName("isNotify") var isNotify: Boolean,
	@SerializedName("isSkip") var isSkip: Boolean,
	@SerializedName("itemId") var itemId: Int,
	@SerializedName("link") var link: String?,
	@SerializedName("name") var name: String?,
	@SerializedName("notActiveImageUrl") var notActiveImageUrl: String?,
	@SerializedName("quota") var quota: Int,
	@SerializedName("timeSkip") var timeSkip: Long,
	@SerializedName("title") var title: String?,
	@SerializedName("type") var type: String?
)
