/*
 * Bean describing one purchase, carrying the product and its price, the text shown for it, the
 * store's purchase data and signature, and the store it came from. All fields except the store
 * start null or 0. The nested enum turns the store into the number that is reported.
 */
package com.app.pokktsdk.model;

/**
 * An in-app purchase the app reports through PokktManager.trackIAP.
 */
public class InAppPurchaseDetail {

    /**
     * The store the purchase was made in, sent as its number.
     */
    public enum PurchaseStore {
        /**
         * Numbers start at 0 for the default store, and getValue returns them unchanged.
         */
        GOOGLE_PLAY(0),
        OTHER(1);

        private int value;

        PurchaseStore(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String productId;
    /**
     * Price is an int, so it cannot hold a fractional amount; this class fixes no unit for it.
     */
    private int price;
    private String currencyCode;
    private String title;
    private String description;
    /**
     * The purchase data and signature are stored exactly as given, and nothing here checks one
     * against the other.
     */
    private String purchaseData;
    private String purchaseSignature;
    /**
     * Defaults to GOOGLE_PLAY, so a detail built without calling setPurchaseStore reports store
     * number 0.
     */
    private PurchaseStore purchaseStore = PurchaseStore.GOOGLE_PLAY;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public String getPurchaseSignature() {
        return purchaseSignature;
    }

    public void setPurchaseSignature(String purchaseSignature) {
        this.purchaseSignature = purchaseSignature;
    }

    public PurchaseStore getPurchaseStore() {
        return purchaseStore;
    }

    public void setPurchaseStore(PurchaseStore purchaseStore) {
        this.purchaseStore = purchaseStore;
    }
}
