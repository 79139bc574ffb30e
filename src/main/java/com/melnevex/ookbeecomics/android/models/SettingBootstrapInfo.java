package com.melnevex.ookbeecomics.android.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * URLs used by the settings screens; each starts empty rather than null when absent from the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SettingBootstrapInfo {
    @JsonProperty
    private String editProfileUrl = "";

    @JsonProperty
    private String updateMatureProfileUrl = "";

    @JsonProperty
    private String profileDetailUrl = "";

    public String getEditProfileUrl() {
        return editProfileUrl;
    }

    public void setEditProfileUrl(String editProfileUrl) {
        this.editProfileUrl = editProfileUrl;
    }

    public String getUpdateMatureProfileUrl() {
        return updateMatureProfileUrl;
    }

    public void setUpdateMatureProfileUrl(String updateMatureProfileUrl) {
        this.updateMatureProfileUrl = updateMatureProfileUrl;
    }

    public String getProfileDetailUrl() {
        return profileDetailUrl;
    }

    public void setProfileDetailUrl(String profileDetailUrl) {
        this.profileDetailUrl = profileDetailUrl;
    }
}
