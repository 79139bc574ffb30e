package app.billing.model

import com.google.gson.annotations.SerializedName

class OwnedPurchaseModel(
    @SerializedName("productId")
    private val productId: String?,
    @SerializedName("purchaseData")
    private val purchaseData: String?
) {
    /**
     * Only productId is exposed; purchaseData stays private and is reachable only through equals,
     * hashCode and toString.
     */
    fun getProductId(): String? = productId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnedPurchaseModel) return false

        if (productId != other.productId) return false
        if (purchaseData != other.purchaseData) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields may be null and then count as 0 in the hash.
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (purchaseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnedPurchaseModel(productId=$productId, purchaseData=$purchaseData)"
    }


}
