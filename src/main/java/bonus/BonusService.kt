/*
 * Retrofit declarations for listing partners and claiming a partner bonus for a user. The claim
 * sends a PartnerBonusBodyModel as the request body and answers with a CoreResultRespond.
 */
package bonus

import com.melnevex.ookbeecomics.android.models.base.CoreResultRespond
import com.melnevex.ookbeecomics.android.models.wheel.AppPartnerModel
import com.melnevex.ookbeecomics.android.models.wheel.PartnerBonusBodyModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The partner bonus calls of the user api, under the key activities like the key pick-up. */
interface BonusService {
    @GET("{userId}/app/COMICS_102/keyactivity/partners")
    fun getPartners(@Path("userId") userId: String): Observable<AppPartnerModel>

    /**
     * A POST, so the body model is serialised by whichever converter Retrofit is built with.
     */
    @POST("{userId}/app/COMICS_102/keyactivity/partners/claim")
    fun claimPartnerBonus(@Path("userId") userId: String, @Body body: PartnerBonusBodyModel): Observable<CoreResultRespond>
}
