package com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import wp.b_2
import wp.d_2
import wp.r_2

/**
 * For calls whose outcome does not matter: both success and failure are ignored.
 */
class EmptyCallback : d_2<CoreBooleanModel> {

    override fun a(call: b_2<CoreBooleanModel>, response: r_2<CoreBooleanModel>) {
        // ignore
    }

    override fun b(call: b_2<CoreBooleanModel>, t: Throwable) {
        // ignore
    }
}
