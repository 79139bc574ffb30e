// A stand-in for the consume call of billing-ktx, which the registry (Maven Central) doesn't serve:
// the served billing library's consumeAsync, as a suspending call that returns its result.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = suspendCoroutine { continuation ->
    consumeAsync(params) { billingResult, purchaseToken -> continuation.resume(ConsumeResult(billingResult, purchaseToken)) }
}

// billing-ktx's product-details query: the served library's querySkuDetailsAsync, suspending until
// its listener answers.
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = suspendCoroutine { continuation ->
    querySkuDetailsAsync(params) { billingResult, skuDetailsList -> continuation.resume(SkuDetailsResult(billingResult, skuDetailsList)) }
}
