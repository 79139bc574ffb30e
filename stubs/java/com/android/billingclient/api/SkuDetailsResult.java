// A stand-in for com.android.billingclient.api.SkuDetailsResult of billing-ktx, which the registry
// (Maven Central) doesn't serve: the result of a product-details query, as the served billing
// library's listener hands it over.
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike billing-ktx's data class, this has no equals, hashCode or copy.
 */
public final class SkuDetailsResult {
    private final BillingResult billingResult;
    private final List<SkuDetails> skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }
}
