package com.melnevex.dev.viewpagerdemo03.models;

import android.content.Context;

import com.melnevex.dev.viewpagerdemo03.utils.SigninManager;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Only the five annotated fields are bound from JSON. The three model references below are
 * attached later through their setters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SigninInfo {
    @JsonProperty
    private String title                            = "";
    @JsonProperty
    private String imageUrl                         = "";
    @JsonProperty
    private boolean subscribed;
    @JsonProperty
    private boolean mature;
    @JsonProperty
    private String sponsorshipLevel                 = "";

    /**
     * These start as null, so callers need a null check before use.
     */
    private UserProfileInfo userProfileInfo;
    private OBAuthorizeModel obAuthorizeModel;
    private OBBalanceModel obBalanceModel;

    public SigninInfo()
    {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isMature() {
        return mature;
    }

    public void setMature(boolean mature) {
        this.mature = mature;
    }

    public String getSponsorshipLevel() {
        return sponsorshipLevel;
    }

    public void setSponsorshipLevel(String sponsorshipLevel) {
        this.sponsorshipLevel = sponsorshipLevel;
    }

    public UserProfileInfo getUserProfileInfo() {
        return userProfileInfo;
    }

    public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }

    public OBAuthorizeModel getObAuthorizeModel() {
        return obAuthorizeModel;
    }

    public void setObAuthorizeModel(OBAuthorizeModel obAuthorizeModel) {
        this.obAuthorizeModel = obAuthorizeModel;
    }

    public OBBalanceModel getObBalanceModel() {
        return obBalanceModel;
    }

    public void setObBalanceModel(OBBalanceModel obBalanceModel) {
        this.obBalanceModel = obBalanceModel;
    }

    /**
     * Hands the whole object, including the token and balance models, to the SigninManager
     * singleton for saving with the given Context.
     */
    public void save(Context context) {
        SigninManager.getInstance().saveSigninInfo(this, context);
    }
}
