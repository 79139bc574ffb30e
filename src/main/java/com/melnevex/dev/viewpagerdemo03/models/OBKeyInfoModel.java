package com.melnevex.dev.viewpagerdemo03.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OBKeyInfoModel {
    /**
     * Not mapped from JSON; stays 0 until setupEndTime runs.
     */
    private long endTimeToGetKey;

    @JsonProperty
    private boolean isKeyFull;
    @JsonProperty
    private long remain;
    @JsonProperty
    private long timeToGetKey;

    /**
     * remain is a count of keys, unrelated to the local remain variable in
     * getTimeToGetKeyRemaining.
     */
    public long getKeyRemain() {
        return remain;
    }

    /**
     * Clamped at zero, so a past end time reads as 0. Before setupEndTime, the end time is 0 and
     * this also returns 0.
     */
    public long getTimeToGetKeyRemaining() {
        long remain = endTimeToGetKey - System.currentTimeMillis();

        return remain >= 0 ? remain : 0;
    }

    public boolean isKeyFull() {
        return isKeyFull;
    }

    /**
     * timeToGetKey is taken as seconds. For example, 90 gives an end time 90000 ms from now. Call
     * it again after each deserialization, or the countdown keeps the old end.
     */
    public void setupEndTime() {
        endTimeToGetKey = System.currentTimeMillis() + timeToGetKey * 1000;
    }

    /**
     * No bounds check; remain can go below zero or exceed any maximum, and isKeyFull is not
     * updated.
     */
    public void dropOneKey() {
        --remain;
    }

    public void increaseOneKey() {
        ++remain;
    }
}
