package com.melnevex.ookbeecomics.android.modules.purchase.model;

/**
 * receivedAmount is a string as received; alreadyDone is false when absent from the response.
 */
public class TrueMoneyModel {

    public String receivedAmount;
    public boolean alreadyDone;
    public String transactionId;
    public String userMessage;

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public boolean isAlreadyDone() {
        return alreadyDone;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
