package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import com.google.gson.annotations.SerializedName

/**
 * The list itself is the model, so a top-level JSON array deserialises straight into it. Each Item
 * holds whichever of these fields the payload has; all but id may be null.
 */
class GeoLocationModel : ArrayList<GeoLocationModel.Item>() {

    data class Item(
        @SerializedName("code")
        var code: String?,
        @SerializedName("geographyId")
        var geographyId: String?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("nameEN")
        var nameEN: String?,
        @SerializedName("nameTH")
        var nameTH: String?,
        @SerializedName("provinceId")
        var provinceId: String?,
        @SerializedName("zipCode")
        var zipCode: String?,
        @SerializedName("districtId")
        var districtId: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("bankCode")
        var bankCode: String?
    )
}
