package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is filled from the annotated JSON names and the class has no constructor arguments,
 * so an absent key leaves that field null.
 */
class HmsPurchaseModel {
    @SerializedName("applicationId")
    private var applicationId: Int? = null
    @SerializedName("autoRenewing")
    private var autoRenewing: Boolean? = null
    @SerializedName("confirmed")
    private var confirmed: Int? = null
    @SerializedName("consumptionState")
    private var consumptionState: Int? = null
    @SerializedName("country")
    private var country: String? = null
    @SerializedName("currency")
    private var currency: String? = null
    @SerializedName("kind")
    private var kind: Int? = null
    /**
     * orderId is the only non-null field. If the JSON omits it, the getter, equals, hashCode and
     * toString all throw because the field was never initialized.
     */
    @SerializedName("orderId")
    private lateinit var orderId: String
    @SerializedName("packageName")
    private var packageName: String? = null
    @SerializedName("payOrderId")
    private var payOrderId: String? = null
    @SerializedName("payType")
    private var payType: String? = null
    @SerializedName("price")
    private var price: Int? = null
    @SerializedName("productId")
    private var productId: String? = null
    @SerializedName("productName")
    private var productName: String? = null
    @SerializedName("purchaseState")
    private var purchaseState: Int? = null
    @SerializedName("purchaseTime")
    private var purchaseTime: Long? = null
    @SerializedName("purchaseTimeMillis")
    private var purchaseTimeMillis: Long? = null
    @SerializedName("purchaseToken")
    private var purchaseToken: String? = null
    @SerializedName("purchaseType")
    private var purchaseType: Int? = null

    /**
     * This getter throws until orderId has been populated.
     */
    fun getOrderId(): String = orderId

    fun getProductId(): String? = productId

    fun getPurchaseToken(): String? = purchaseToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HmsPurchaseModel) return false

        // Equality compares all nineteen fields, so two purchases with the same token but
        // differing in any other field are not equal.
        if (applicationId != other.applicationId) return false
        if (autoRenewing != other.autoRenewing) return false
        if (confirmed != other.confirmed) return false
        if (consumptionState != other.consumptionState) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (kind != other.kind) return false
        // This comparison reads orderId on both objects, so comparing an instance without one
        // throws.
        if (orderId != other.orderId) return false
        if (packageName != other.packageName) return false
        if (payOrderId != other.payOrderId) return false
        if (payType != other.payType) return false
        if (price != other.price) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (purchaseState != other.purchaseState) return false
        if (purchaseTime != other.purchaseTime) return false
        if (purchaseTimeMillis != other.purchaseTimeMillis) return false
        if (purchaseToken != other.purchaseToken) return false
        if (purchaseType != other.purchaseType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationId?.hashCode() ?: 0
        result = 31 * result + (autoRenewing?.hashCode() ?: 0)
        result = 31 * result + (confirmed?.hashCode() ?: 0)
        result = 31 * result + (consumptionState?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        // Unlike the other fields, orderId is hashed without a null fallback because it is
        // declared non-null.
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (payOrderId?.hashCode() ?: 0)
        result = 31 * result + (payType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (purchaseState?.hashCode() ?: 0)
        result = 31 * result + (purchaseTime?.hashCode() ?: 0)
        result = 31 * result + (purchaseTimeMillis?.hashCode() ?: 0)
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        result = 31 * result + (purchaseType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HmsPurchaseModel(applicationId=$applicationId, autoRenewing=$autoRenewing, confirmed=$confirmed, consumptionState=$consumptionState, country=$country, currency=$currency, kind=$kind, orderId=$orderId, packageName=$packageName, payOrderId=$payOrderId, payType=$payType, price=$price, productId=$productId, productName=$productName, purchaseState=$purchaseState, purchaseTime=$purchaseTime, purchaseTimeMillis=$purchaseTimeMillis, purchaseToken=$purchaseToken, purchaseType=$purchaseType)"
    }


}
