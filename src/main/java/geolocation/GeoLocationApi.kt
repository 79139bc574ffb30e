package geolocation

import hn.g_2
import zp.f_2

interface GeoLocationApi {
    /**
     * The "." path resolves to BASE_URL itself, so no segment is appended.
     */
    @f_2(".")
    fun fetchLocation(): g_2<GeoLocationModel2>
}
