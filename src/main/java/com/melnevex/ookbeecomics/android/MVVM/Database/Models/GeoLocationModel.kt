package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import u9.c_2

/**
 * The list itself is the model, so a top-level JSON array deserialises straight into it. Each Item
 * holds whichever of these fields the payload has; all but id may be null.
 */
class GeoLocationModel : ArrayList<GeoLocationModel.Item>() {

    data class Item(
        @c_2("code")
        var code: String?,
        @c_2("geographyId")
        var geographyId: String?,
        @c_2("id")
        var id: Int,
        @c_2("nameEN")
        var nameEN: String?,
        @c_2("nameTH")
        var nameTH: String?,
        @c_2("provinceId")
        var provinceId: String?,
        @c_2("zipCode")
        var zipCode: String?,
        @c_2("districtId")
        var districtId: String?,
        @c_2("title")
        var title: String?,
        @c_2("bankCode")
        var bankCode: String?
    )
}
