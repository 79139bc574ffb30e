package com.melnevex.ookbeecomics.android.modules.purchase.model;

/**
 * Request body for a TrueMoney redemption; all three values are passed through as given, with no
 * checks.
 */
public class BodyTrueMoneyModel {

    public String melnevexNumericId;
    public String trueMoneyCode;
    public String appCode;

    public BodyTrueMoneyModel(String melnevexNumericId, String trueMoneyCode, String appCode) {
        this.melnevexNumericId = melnevexNumericId;
        this.trueMoneyCode = trueMoneyCode;
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getMelnevexNumericId() {
        return melnevexNumericId;
    }

    public String getTrueMoneyCode() {
        return trueMoneyCode;
    }
}
