package com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For calls whose outcome does not matter: both success and failure are ignored.
 */
class EmptyCallback : Callback<CoreBooleanModel> {

    override fun onResponse(call: Call<CoreBooleanModel>, response: Response<CoreBooleanModel>) {
        // ignore
    }

    override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
        // ignore
    }
}
