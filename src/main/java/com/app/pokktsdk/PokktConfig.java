/*
 * Holds the app's settings for the SDK as plain mutable fields with getters and setters, and is
 * copied whole through Serializable and Cloneable. The fields are strings, two enums and a
 * boolean, so clone's field-by-field copy shares nothing that can change. Setters store values as
 * given, including null, and none of them validates or reacts to a change.
 */
package com.app.pokktsdk;

import com.app.pokktsdk.enums.AnalyticsType;
import com.app.pokktsdk.enums.PokktIntegrationType;

import java.io.Serializable;

/**
 * The app's settings for the SDK: its application id and security key (both required by
 * initPokkt), the user's optional details, the analytics service, the integration type and the
 * offerwall options. PokktState keeps a clone; activities receive it as a serializable extra.
 */
public class PokktConfig implements Serializable, Cloneable {
    /**
     * A fixed stream version, so a serialized copy still reads back after fields are added, as
     * long as none changes type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; nothing in this class enforces a value.
     */
    private String applicationId;
    /**
     * Kept beside the id; like every field here, it is stored and returned exactly as given.
     */
    private String securityKey;
    /**
     * The user details from here through employment are free-form strings, null until set; ages
     * and birthdays are not parsed.
     */
    private String thirdPartyUserId;
    private String emailAddress;
    private String mobileNo;
    private String maturityRating;
    private String name;
    private String age;
    private String sex;
    private String location;
    private String maritalStatus;
    private String birthday;
    private String facebookId;
    private String twitterHandle;
    private String education;
    private String nationality;
    private String employment;
    /**
     * Keys for the analytics services; each stays null unless the app sets it.
     */
    private String googleAnalyticsID;
    private String flurryApplicationKey;
    private String mixPanelProjectToken;
    /**
     * Null until set, so by default no service is chosen.
     */
    private AnalyticsType selectedAnalyticsType;
    /**
     * Defaults to the all-types constant, so a config that never sets it still carries a type.
     */
    private PokktIntegrationType integrationType = PokktIntegrationType.INTEGRATION_TYPE_ALL;
    /**
     * Starts as an empty string rather than null, so readers can call string methods on it while
     * it is unset.
     */
    private String offerWallAssetValue = "";
    /**
     * False unless set, as for any boolean field.
     */
    private boolean closeOnSuccessFlag;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public String getThirdPartyUserId() {
        return thirdPartyUserId;
    }

    public void setThirdPartyUserId(String thirdPartyUserId) {
        this.thirdPartyUserId = thirdPartyUserId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMaturityRating() {
        return maturityRating;
    }

    public void setMaturityRating(String maturityRating) {
        this.maturityRating = maturityRating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }

    public String getGoogleAnalyticsID() {
        return googleAnalyticsID;
    }

    public void setGoogleAnalyticsID(String googleAnalyticsID) {
        this.googleAnalyticsID = googleAnalyticsID;
    }

    public String getFlurryApplicationKey() {
        return flurryApplicationKey;
    }

    public void setFlurryApplicationKey(String flurryApplicationKey) {
        this.flurryApplicationKey = flurryApplicationKey;
    }

    public String getMixPanelProjectToken() {
        return mixPanelProjectToken;
    }

    public void setMixPanelProjectToken(String mixPanelProjectToken) {
        this.mixPanelProjectToken = mixPanelProjectToken;
    }

    public AnalyticsType getSelectedAnalyticsType() {
        return selectedAnalyticsType;
    }

    public void setSelectedAnalyticsType(AnalyticsType selectedAnalyticsType) {
        this.selectedAnalyticsType = selectedAnalyticsType;
    }

    public PokktIntegrationType getIntegrationType() {
        return integrationType;
    }

    /**
     * Accepts null, which replaces the default type.
     */
    public void setIntegrationType(PokktIntegrationType integrationType) {
        this.integrationType = integrationType;
    }

    public String getOfferWallAssetValue() {
        return offerWallAssetValue;
    }

    /**
     * Accepts null too, which undoes the empty-string default.
     */
    public void setOfferWallAssetValue(String offerWallAssetValue) {
        this.offerWallAssetValue = offerWallAssetValue;
    }

    public boolean isCloseOnSuccessFlag() {
        return closeOnSuccessFlag;
    }

    public void setCloseOnSuccessFlag(boolean closeOnSuccessFlag) {
        this.closeOnSuccessFlag = closeOnSuccessFlag;
    }

    /**
     * Uses Object's shallow copy; since the class implements Cloneable, the declared exception is
     * never thrown here.
     */
    @Override
    public PokktConfig clone() throws CloneNotSupportedException {
        // The cast always holds, since Object.clone returns an object of the same class as the
        // original.
        return (PokktConfig) super.clone();
    }
}
