package geolocation

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so JSON with missing keys still parses. Callers must handle nulls,
 * including for lat and lon.
 */
data class GeoLocationModel2(
    @SerializedName("as")
    val asName: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("isp")
    val isp: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("org")
    val org: String?,
    @SerializedName("query")
    val query: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("regionName")
    val regionName: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("zip")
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
