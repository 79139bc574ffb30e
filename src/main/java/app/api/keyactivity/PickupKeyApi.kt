package app.api.keyactivity

import com.melnevex.ookbeecomics.android.models.base.CoreResultRespond
import hn.g_2
import zp.o_2
import zp.s_2

interface PickupKeyApi {

    /**
     * Both path placeholders are filled from the same-named s_2 parameters.
     */
    @o_2("{userId}/app/{appCode}/keyactivity/pickupkey/submit")
    fun submitPickupKey(
        @s_2("userId") userId: String,
        @s_2("appCode") appCode: String
    ): g_2<CoreResultRespond>
}
