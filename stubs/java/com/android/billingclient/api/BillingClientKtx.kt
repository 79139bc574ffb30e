// A stand-in for the consume and product-details calls of billing-ktx, which the registry (Maven
// Central) doesn't serve: the served billing library's consumeAsync and querySkuDetailsAsync, as
// suspending calls that return their results.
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
