/*
 * Gson sets the private flag from isSuccess, and isSuccess() reads it.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of the calls that only report whether they succeeded.
 */
public class BooleanModel {
    /**
     * If the key is missing from the JSON, the flag stays false.
     */
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }
}
