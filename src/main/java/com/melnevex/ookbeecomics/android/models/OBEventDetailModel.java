package com.melnevex.ookbeecomics.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melnevex.ookbeecomics.android.utils.TimeUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OBEventDetailModel {
    @JsonProperty
    private String id;
    @JsonProperty
    private String name;
    @JsonProperty
    private String description;
    @JsonProperty
    private String imageUrl;
    @JsonProperty
    private String dateFromUtc;
    @JsonProperty
    private String dateToUtc;
    @JsonProperty
    private long keyAmount;
    /**
     * Cache for the formatted end date; not annotated, so it is filled on first call.
     */
    private String displayDateToUTCText;

    public long getKeyAmount() {
        return keyAmount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDateFromUtc() {
        return dateFromUtc;
    }

    public String getDateToUtc() {
        return dateToUtc;
    }

    /**
     * Formats dateToUtc once and reuses the result; a null result is not cached, so formatting is
     * retried on the next call.
     */
    public String getDisplayDateToUTCText() {
        if (displayDateToUTCText != null) {
            return displayDateToUTCText;
        } else {
            displayDateToUTCText = TimeUtil.Companion.getInstance().formatDate("dd MMM yyyy", dateToUtc);
            return displayDateToUTCText;
        }
    }
}
