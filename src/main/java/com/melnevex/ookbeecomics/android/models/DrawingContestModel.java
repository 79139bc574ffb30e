package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One contest entry. Only id, name and illustrationId come from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrawingContestModel {
    @JsonProperty
    private String id;
    @JsonProperty
    private String name;
    @JsonProperty
    private String illustrationId;
    /**
     * Not annotated for JSON. It is filled later through the setter.
     */
    public IllustrationsDetailInfoModel illustrationsDetailInfoModel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIllustrationId() {
        return illustrationId;
    }

    public IllustrationsDetailInfoModel getIllustrationsDetailInfoModel() {
        return illustrationsDetailInfoModel;
    }

    public void setIllustrationsDetailInfoModel(IllustrationsDetailInfoModel illustrationsDetailInfoModel) {
        this.illustrationsDetailInfoModel = illustrationsDetailInfoModel;
    }
}
