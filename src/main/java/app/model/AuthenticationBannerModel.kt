package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field by its SerializedName key, so renaming a property is safe but changing the
 * key breaks parsing; data is null when absent.
 */
data class AuthenticationBannerModel(@SerializedName("apiVersion") private val apiVersion: String?,
                                     @SerializedName("data") val data: AuthenticationBannerData?) {

    data class AuthenticationBannerData(@SerializedName("id") private val id: String?,
                    @SerializedName("imageUrl") val imageUrl: String?)
}
