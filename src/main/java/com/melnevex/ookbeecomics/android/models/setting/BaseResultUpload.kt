/*
 * The base class holds the envelope, typed by the nested Data.
 */
package com.melnevex.ookbeecomics.android.models.setting

import com.google.gson.annotations.SerializedName
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of the avatar upload and of the temp-url request: "data.value" holds the address.
 */
class BaseResultUpload : OBBaseCoreModel<BaseResultUpload.Data>() {

    /**
     * value stays null when the answer has no "value" key.
     */
    class Data(
        @SerializedName("value")
        var value: String? = null
    )
}
