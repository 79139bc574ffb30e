package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the serialized names, so renaming a property is safe but changing a name
 * string breaks the wire format. Only totalPageView is mutable.
 */
data class PageViewBodyModel(
	@SerializedName("chapterId") val chapterId: String?,
	@SerializedName("comicId") val comicId: String?,
	@SerializedName("endPeriod") val endPeriod: String?,
	@SerializedName("pageView") val pageView: Double,
	@SerializedName("startPeriod") val startPeriod: String?,
	@SerializedName("userId") val userId: String?,
	@SerializedName("appCode") val appCode: String?,
	var totalPageView: Double
)
