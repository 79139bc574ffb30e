package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. Keys
 * missing from the JSON then keep these defaults, but an explicit JSON null still overrides a
 * default, so the String and Boolean fields stay nullable and callers must handle null.
 */
data class DonationRegisterStatusModel(
    @SerializedName("apiVersion")
    val apiVersion: String? = "",
    @SerializedName("data")
    val `data`: Data? = Data()
) {
    /**
     * When the "data" key is absent, this defaults to an empty instance. When "data" is explicitly
     * null, it becomes null.
     */
    data class Data(
        @SerializedName("accountHolder")
        val accountHolder: String? = "",
        @SerializedName("accountNumber")
        val accountNumber: String? = "",
        @SerializedName("accountType")
        val accountType: String? = "",
        @SerializedName("applicationStatus")
        val applicationStatus: Int = 0,
        @SerializedName("bankBranch")
        val bankBranch: String? = "",
        @SerializedName("bankBranchCode")
        val bankBranchCode: String? = "",
        @SerializedName("bankCode")
        val bankCode: String? = "",
        @SerializedName("contactAddress")
        val contactAddress: ContactAddress? = ContactAddress(),
        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = "",
        @SerializedName("entityAddress")
        val entityAddress: EntityAddress? = EntityAddress(),
        @SerializedName("entityExpireDate")
        val entityExpireDate: String? = "",
        @SerializedName("entityId")
        val entityId: String? = "",
        @SerializedName("entityIssueDate")
        val entityIssueDate: String? = "Any()",
        @SerializedName("entityTitle")
        val entityTitle: String? = "",
        @SerializedName("entityType")
        val entityType: Int = 0,
        @SerializedName("imageBankAccountUrl")
        val imageBankAccountUrl: String? = "",
        @SerializedName("imageIdCardUrl")
        val imageIdCardUrl: String? = "",
        @SerializedName("imageProfileUrl")
        val imageProfileUrl: String? = "",
        @SerializedName("nationality")
        val nationality: Int = 0,
        @SerializedName("personalDataPolicy")
        val personalDataPolicy: Boolean? = false,
        @SerializedName("privacyPolicy")
        val privacyPolicy: Boolean? = false,
        @SerializedName("remark")
        val remark: String? = "",
        @SerializedName("termOfUsePolicy")
        val termOfUsePolicy: Boolean? = false,
        @SerializedName("titleName")
        val titleName: String? = ""
    ) {
        // Only this address carries email and phoneNumber, which EntityAddress lacks, so the two
        // classes cannot be swapped. An id of 0 means the key was absent from the JSON.
        data class ContactAddress(
            @SerializedName("address")
            val address: String? = "",
            @SerializedName("building")
            val building: String? = "",
            @SerializedName("districtId")
            val districtId: Int = 0,
            @SerializedName("email")
            val email: String? = "",
            @SerializedName("lane")
            val lane: String? = "",
            @SerializedName("phoneNumber")
            val phoneNumber: String? = "",
            @SerializedName("provinceId")
            val provinceId: Int = 0,
            @SerializedName("road")
            val road: String? = "",
            @SerializedName("subDistrictId")
            val subDistrictId: Int = 0,
            @SerializedName("villageNo")
            val villageNo: String? = "",
            @SerializedName("zipCode")
            val zipCode: String? = ""
        )

        // Field names mirror ContactAddress minus the contact fields. Renaming a property requires
        // keeping its @SerializedName key so parsing still matches the JSON.
        data class EntityAddress(
            @SerializedName("address")
            val address: String? = "",
            @SerializedName("building")
            val building: String? = "",
            @SerializedName("districtId")
            val districtId: Int = 0,
            @SerializedName("lane")
            val lane: String? = "",
            @SerializedName("provinceId")
            val provinceId: Int = 0,
            @SerializedName("road")
            val road: String? = "",
            @SerializedName("subDistrictId")
            val subDistrictId: Int = 0,
            @SerializedName("villageNo")
            val villageNo: String? = "",
            @SerializedName("zipCode")
            val zipCode: String? = ""
        )
    }
}
