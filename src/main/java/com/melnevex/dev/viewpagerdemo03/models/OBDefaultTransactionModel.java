package com.melnevex.dev.viewpagerdemo03.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Uses fasterxml annotations, so only a fasterxml mapper applies the ignoreUnknown rule and the
 * field bindings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OBDefaultTransactionModel {

    @JsonProperty
    private boolean isSuccess;
    @JsonProperty
    private String userMessage;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getUserMessage() {
        return userMessage;
    }

}
