package promotion

import hn.g_2
import model.PromotionResponse
import zp.f_2
import zp.s_2

interface ChallengeApi {
    /**
     * Both path segments are filled from the parameters below and resolve against the client's
     * base URL.
     */
    @f_2("{userId}/app/{appCode}/promotion/challenge")
    fun fetchChallenges(
        @s_2("userId") userId: String,
        @s_2("appCode") appCode: String
    ): g_2<PromotionResponse>
}
