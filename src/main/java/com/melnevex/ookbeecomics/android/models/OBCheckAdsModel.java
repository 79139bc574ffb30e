package com.melnevex.ookbeecomics.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Per-campaign key state; uses the fasterxml Jackson annotations, unlike the codehaus ones in
 * sibling models.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OBCheckAdsModel
{
    @JsonProperty
    private String keyCampaign;
    @JsonProperty
    private int addedKey;
    @JsonProperty
    private int previousKey;
    @JsonProperty
    private int limitCount;
    /**
     * With default Jackson naming the getter isKeyFull maps to the JSON property "keyFull", while
     * this annotated field maps to "isKeyFull".
     */
    @JsonProperty
    private boolean isKeyFull;

    public String getKeyCampaign()
    {
        return keyCampaign;
    }

    public int getAddedKey()
    {
        return addedKey;
    }

    public int getPreviousKey()
    {
        return previousKey;
    }

    public int getLimitCount()
    {
        return limitCount;
    }

    public boolean isKeyFull()
    {
        return isKeyFull;
    }
}
