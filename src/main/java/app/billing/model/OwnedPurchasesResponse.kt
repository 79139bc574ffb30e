package app.billing.model

import com.google.gson.annotations.SerializedName

class OwnedPurchasesResponse(
    @SerializedName("orders")
    private val items: ArrayList<Order>
) {
    /**
     * The list itself is returned, so changes made by a caller are visible through this response.
     */
    fun getOrders(): ArrayList<Order> = items

    /**
     * The six annotated fields map to JSON names. nextTime and repeat have no annotation, so their
     * JSON names follow the property names.
     */
    class Order(
        @SerializedName("ownerId")
        val ownerId: String,
        @SerializedName("productId")
        val productId: String,
        @SerializedName("orderId")
        val orderId: String,
        @SerializedName("inAppPurchaseData")
        val inAppPurchaseData: String,
        @SerializedName("inAppDataSignature")
        val inAppDataSignature: String,
        @SerializedName("orderAmount")
        val orderAmount: String,
        val nextTime: Long,
        val repeat: Int

    ) {
        /**
         * Equality covers every field, including nextTime and repeat, so the same order with a
         * different repeat count is not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order) return false

            if (ownerId != other.ownerId) return false
            if (productId != other.productId) return false
            if (orderId != other.orderId) return false
            if (inAppPurchaseData != other.inAppPurchaseData) return false
            if (inAppDataSignature != other.inAppDataSignature) return false
            if (orderAmount != other.orderAmount) return false
            if (nextTime != other.nextTime) return false
            if (repeat != other.repeat) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ownerId.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + inAppPurchaseData.hashCode()
            result = 31 * result + inAppDataSignature.hashCode()
            result = 31 * result + orderAmount.hashCode()
            result = 31 * result + nextTime.hashCode()
            // repeat is already an Int and is added directly; it contributes the same value as its
            // hashCode.
            result = 31 * result + repeat
            return result
        }

        override fun toString(): String {
            return "Order(ownerId=$ownerId, productId=$productId, orderId=$orderId, inAppPurchaseData=$inAppPurchaseData, inAppDataSignature=$inAppDataSignature, orderAmount=$orderAmount, nextTime=$nextTime, repeat=$repeat)"
        }


    }


}
