package geolocation

import t9.d_2
import wp.s_2
import xp.g_2

object GeoLocationRetrofit {
    /**
     * The endpoint returns location data for the IP address the request comes from. No parameters
     * are sent.
     */
    const val BASE_URL: String = "http://ip-api.com/json/"

    fun createRetrofit(): s_2 {
        return s_2.b_2().a(g_2.d()).b(
            yp.a_2.f(d_2())
        ).d(BASE_URL).e()
    }
}
