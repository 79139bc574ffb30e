package geolocation

import u9.c_2

/**
 * Every field is nullable, so JSON with missing keys still parses. Callers must handle nulls,
 * including for lat and lon.
 */
data class GeoLocationModel2(
    @c_2("as")
    val asName: String?,
    @c_2("city")
    val city: String?,
    @c_2("country")
    val country: String?,
    @c_2("countryCode")
    val countryCode: String?,
    @c_2("isp")
    val isp: String?,
    @c_2("lat")
    val lat: Double?,
    @c_2("lon")
    val lon: Double?,
    @c_2("org")
    val org: String?,
    @c_2("query")
    val query: String?,
    @c_2("region")
    val region: String?,
    @c_2("regionName")
    val regionName: String?,
    @c_2("status")
    val status: String?,
    @c_2("timezone")
    val timezone: String?,
    @c_2("zip")
    val zip: String?
) {
    /**
     * The label reads GeoLocationModel, and asName prints as asX. Any code that parses this text
     * depends on that exact format.
     */
    override fun toString(): String {
        return "GeoLocationModel(asX=$asName, city=$city, country=$country, countryCode=$countryCode, isp=$isp, lat=$lat, lon=$lon, org=$org, query=$query, region=$region, regionName=$regionName, status=$status, timezone=$timezone, zip=$zip)"
    }
}
