package com.melnevex.dev.viewpagerdemo03.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Uses the fasterxml Jackson annotations, while several sibling models use org.codehaus; each
 * mapper honours only its own package.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OBBalanceModel {

    @JsonProperty
    private OBKeyInfoModel keyInfo;
    @JsonProperty
    private int totalCoin;

    public int getTotalCoin() {
        return totalCoin;
    }

    public OBKeyInfoModel getKeyInfo() {
        return keyInfo;
    }

}
