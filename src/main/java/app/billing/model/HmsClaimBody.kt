package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Field names in the serialized body come from the annotations, so renaming a property leaves the
 * wire format unchanged.
 */
class HmsClaimBody(
    @SerializedName("dataSignature")
    private val dataSignature: String?,
    @SerializedName("productId")
    private val productId: String?,
    @SerializedName("purchaseToken")
    private val purchaseToken: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HmsClaimBody) return false

        if (dataSignature != other.dataSignature) return false
        if (productId != other.productId) return false
        if (purchaseToken != other.purchaseToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two bodies with all fields null hash equally.
        var result = dataSignature?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HmsClaimBody(dataSignature=$dataSignature, productId=$productId, purchaseToken=$purchaseToken)"
    }


}
