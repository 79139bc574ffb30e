package com.app.pokktsdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserDetails {

    private static UserDetails userDetails;
    private SharedPreferences pref;

    /**
     * These key strings are what is stored on the device. Renaming one leaves values saved under
     * the old key unreadable.
     */
    private final String NAME = "pub_name";
    private final String AGE = "pub_age";
    private final String SEX = "pub_sex";
    private final String LOCATION = "pub_location";
    private final String MARITAL_STATUS = "pub_maritual_status";
    private final String BIRTHDAY = "pub_birhtday";
    private final String FACEBOOK_ID = "pub_fb_id";
    private final String TWITTER_HANDLE = "pub_twitter";
    private final String EDUCATION_INFORMATION = "pub_education";
    private final String NATIONALITY = "pub_nationality";
    private final String EMPLOYEMENT_STATUS = "pub_employ_status";
    private final String CONTENT_TYPE = "pub_content_type";
    private final String PUBS = "pub_extra";


    /**
     * All fields live in the app's default SharedPreferences, so they persist across restarts and
     * share that file with any other default-preference users.
     */
    private UserDetails(Context context) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static UserDetails getInstance(Context context) {
        return userDetails == null ? new UserDetails(context) : userDetails;
    }

    public static void removeInstance() {
        userDetails = null;
    }

    /**
     * Every getter returns an empty string when the value was never set.
     */
    public String getName() {
        return pref.getString(NAME, "");
    }

    public void setName(String name) {
        // commit() writes synchronously before returning, so setters block the calling thread on
        // disk I/O.
        pref.edit().putString(NAME, name).commit();
    }

    public void setAge(String age) {
        pref.edit().putString(AGE, age).commit();
    }

    public String getAge() {
        return pref.getString(AGE, "");
    }

    public void setSex(String sex) {
        pref.edit().putString(SEX, sex).commit();
    }

    public String getSex() {
        return pref.getString(SEX, "");
    }

    public void setLocation(String location) {
        pref.edit().putString(LOCATION, location).commit();
    }

    public String getLocation() {
        return pref.getString(LOCATION, "");
    }

    public void setMartialStatus(String martialStatus) {
        pref.edit().putString(MARITAL_STATUS, martialStatus).commit();
    }

    public String getMartialStatus() {
        return pref.getString(MARITAL_STATUS, "");
    }

    public void setBirthday(String birthday) {
        pref.edit().putString(BIRTHDAY, birthday).commit();
    }

    public String getBirthday() {
        return pref.getString(BIRTHDAY, "");
    }

    public void setFacebookID(String facebookID) {
        pref.edit().putString(FACEBOOK_ID, facebookID).commit();
    }

    public String getFacebookID() {
        return pref.getString(FACEBOOK_ID, "");
    }

    public void setTwitter_Handle(String twitter_Handle) {
        pref.edit().putString(TWITTER_HANDLE, twitter_Handle).commit();
    }

    public String getTwitterHandle() {
        return pref.getString(TWITTER_HANDLE, "");
    }

    public void setEducationInformation(String educationInformation) {
        pref.edit().putString(EDUCATION_INFORMATION, educationInformation).commit();
    }

    public String getEducationInformation() {
        return pref.getString(EDUCATION_INFORMATION, "");
    }

    public void setNationality(String nationality) {
        pref.edit().putString(NATIONALITY, nationality).commit();
    }

    public String getNationality() {
        return pref.getString(NATIONALITY, "");
    }

    public void setEmploymentStatus(String employmentStatus) {
        pref.edit().putString(EMPLOYEMENT_STATUS, employmentStatus).commit();
    }

    public String getEmploymentStatus() {
        return pref.getString(EMPLOYEMENT_STATUS, "");
    }

    public void setContentType(String contentType) {
        pref.edit().putString(CONTENT_TYPE, contentType).commit();
    }

    public String getContentType() {
        return pref.getString(CONTENT_TYPE, "");
    }

    /**
     * Unlike the other fields, this one is stored under the pub_extra key.
     */
    public void setPubs(String pubs) {
        pref.edit().putString(PUBS, pubs).commit();
    }

    public String getPubs() {
        return pref.getString(PUBS, "");
    }
}
