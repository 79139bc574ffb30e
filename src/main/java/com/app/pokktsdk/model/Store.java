package com.app.pokktsdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Process-wide wrapper over the default SharedPreferences. Every write uses apply(), so it
 * persists asynchronously and a read right after sees the in-memory value.
 */
public class Store {

    private final String PRE_PACKGE_INSTALL = "package_install";
    private final String PRE_POINTS = "points";
    private final String PRE_T_ID = "t_id";
    private final String PRE_WEBDIRECT = "webdirect";
    private final String PRE_APPINSTALLED = "appinstall";
    private final String PRE_APPINSTALLED_TYPE = "appinstall_type";
    private final String PRE_CLOSE_ON_SUCCESS_FLAG = "close_on_success_flag";
    private final String PRE_ASSET_VALUE = "asset_value";
    private final String PRE_MOBILE_NUMBER = "mobile_number";
    private final String PRE_EMAIL_ADDRESS = "email_address";
    private final String PRE_MATURITY_RATING = "maturity_rating";
    private final String ACCESS_KEY = "accesskey";
    private final String PENDING_SUCCESS_PARAM = "pending_success_param";
    private final String THIRD_PARTY_USER_ID = "third_party_user_id";
    private final String APPLICATION_ID = "application_id";

    private final String MAX_CACHED_VIDEOS = "max_cached_videos";
    private final String LAST_SEEN = "last_seen";
    private final String SECURITY_KEY = "security_key";
    private final String DAILY_COUNT = "daily_count";
    private final String HOURLY_COUNT = "hourly_count";
    private final String LAST_HOUR = "last_hour";
    private final String LAST_DAY = "last_day";
    private final String NOTIFICATION_PULL_FREQUENCY = "notification_pull_frequency";
    private final String ADVERTIZING_ID = "adId";
    private final String LIMITED_TRACKING = "limited_tracking";

    private final String FB_ENABLED = "fb_enabled";
    private final String GP_ENABLED = "gp_enabled";

    private final String HTTP_TIMEOUT = "http_timeout";

    private static Store store;
    private SharedPreferences pref;

    /**
     * Creating the instance blanks the mobile number, email, maturity rating and asset value.
     * These four never survive a new instance, including one made after removeInstance.
     */
    private Store(Context ctx) {
        pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        this.setMobileNumber("");
        this.setEmailAddress("");
        this.setMaturityRating("");
        this.setPreAssetValue("");
    }

    /**
     * Not synchronized: concurrent first calls can build two instances, each clearing the four
     * fields. The first caller's context is kept.
     */
    public static Store getInstance(Context context) {
        if (store == null)
            store = new Store(context);
        return store;
    }

    /**
     * The next getInstance call re-creates the store and clears the same four values again.
     */
    public static void removeInstance() {
        store = null;
    }

    public void setMaturityRating(String value) {
        pref.edit().putString(PRE_MATURITY_RATING, value).apply();
    }

    public String getMaturityRating() {
        return pref.getString(PRE_MATURITY_RATING, "");
    }

    public void setEmailAddress(String value) {
        pref.edit().putString(PRE_EMAIL_ADDRESS, value).apply();
    }

    public String getEmailAddress() {
        return pref.getString(PRE_EMAIL_ADDRESS, "");
    }

    public void setMobileNumber(String value) {
        pref.edit().putString(PRE_MOBILE_NUMBER, value).apply();
    }

    public String getMobileNumber() {
        return pref.getString(PRE_MOBILE_NUMBER, "");
    }

    public void setAppInstalledType(String value) {
        pref.edit().putString(PRE_APPINSTALLED_TYPE, value).apply();
    }

    public String getAppInstalledType() {
        return pref.getString(PRE_APPINSTALLED_TYPE, "");
    }

    public void setAppInstall(boolean value) {
        pref.edit().putBoolean(PRE_APPINSTALLED, value).apply();
    }

    public boolean getAppInstall() {
        return pref.getBoolean(PRE_APPINSTALLED, false);
    }

    public void setWebdirect(boolean value) {
        pref.edit().putBoolean(PRE_WEBDIRECT, value).apply();
    }

    public boolean getWebdirect() {
        return pref.getBoolean(PRE_WEBDIRECT, false);
    }

    public void setTransactionId(String value) {
        pref.edit().putString(PRE_T_ID, value).apply();
    }

    public String getTransactionId() {
        return pref.getString(PRE_T_ID, "");
    }

    public void setPackageInstall(String value) {
        Logger.e("setPackage_install " + value);
        pref.edit().putString(PRE_PACKGE_INSTALL, value).apply();
    }

    public String getPackageInstall() {
        return pref.getString(PRE_PACKGE_INSTALL, "");
    }

    public void setPoints(String value) {
        pref.edit().putString(PRE_POINTS, value).apply();
    }

    public String getPoints() {
        return pref.getString(PRE_POINTS, "");
    }

    public boolean getPreCloseOnSuccessFlag() {
        return pref.getBoolean(PRE_CLOSE_ON_SUCCESS_FLAG, false);
    }

    public void setPreCloseOnSuccessFlag(boolean flag) {
        pref.edit().putBoolean(PRE_CLOSE_ON_SUCCESS_FLAG, flag).apply();
    }

    public String getPreAssetValue() {
        return pref.getString(PRE_ASSET_VALUE, "");
    }

    public void setPreAssetValue(String value) {
        pref.edit().putString(PRE_ASSET_VALUE, value).apply();
    }

    public String getAccessKey() {
        return pref.getString(ACCESS_KEY, "");
    }

    public void setAccessKey(String accessKey) {
        pref.edit().putString(ACCESS_KEY, accessKey).apply();
    }

    public String getPendingSuccessParam() {
        return pref.getString(PENDING_SUCCESS_PARAM, "");
    }

    public void setPendingSuccessParam(String param) {
        pref.edit().putString(PENDING_SUCCESS_PARAM, param).apply();
    }

    public String getThirdPartyUserId() {
        return pref.getString(THIRD_PARTY_USER_ID, "");
    }

    public void setThirdPartyUserId(String uid) {
        pref.edit().putString(THIRD_PARTY_USER_ID, uid).apply();
    }

    public String getApplicationId() {
        return pref.getString(APPLICATION_ID, "");
    }

    public void setApplicationId(String applicationId) {
        pref.edit().putString(APPLICATION_ID, applicationId).apply();
    }

    /**
     * Empty values are ignored, so a saved setting cannot be cleared through this method.
     */
    public void setMaxCachedVideos(String maxCached) {
        if (PokktUtils.hasValue(maxCached))
            pref.edit().putString(MAX_CACHED_VIDEOS, maxCached).apply();
    }

    public String getMaxCachedVideos() {
        // Falls back to "3" when nothing was stored.
        return pref.getString(MAX_CACHED_VIDEOS, "3");
    }

    public long getLastSeen() {
        // With no stored value it returns the current time, so it reads as if last seen just now.
        return pref.getLong(LAST_SEEN, System.currentTimeMillis());
    }

    public void setLastSeen(long time) {
        pref.edit().putLong(LAST_SEEN, time).apply();
    }

    public String getSecurityKey() {
        return pref.getString(SECURITY_KEY, "");
    }

    /**
     * Empty keys are ignored, so the previously stored key stays.
     */
    public void setSecurityKey(String key) {
        if (PokktUtils.hasValue(key))
            pref.edit().putString(SECURITY_KEY, key).apply();
    }

    public int getDailyCount() {
        return pref.getInt(DAILY_COUNT, 0);
    }

    public int getHourlyCount() {
        return pref.getInt(HOURLY_COUNT, 0);
    }

    public int getLastHour() {
        return pref.getInt(LAST_HOUR, 0);
    }

    public int getLastday() {
        return pref.getInt(LAST_DAY, 0);
    }

    public void setDailyCount(int dailyCount) {
        pref.edit().putInt(DAILY_COUNT, dailyCount).apply();
    }

    public void setHourlyCount(int hourlyCount) {
        pref.edit().putInt(HOURLY_COUNT, hourlyCount).apply();
    }

    public void setLastHour(int lastHour) {
        pref.edit().putInt(LAST_HOUR, lastHour).apply();
    }

    public void setLastDay(int lastDay) {
        pref.edit().putInt(LAST_DAY, lastDay).apply();
    }

    public void setNotificationFrequency(int value) {
        pref.edit().putInt(NOTIFICATION_PULL_FREQUENCY, value).apply();
    }

    public int getNotificationFrequency() {
        // Defaults to 60 when unset; no unit is applied here.
        return pref.getInt(NOTIFICATION_PULL_FREQUENCY, 60);
    }

    public void setLimitedTracking(boolean value) {
        pref.edit().putBoolean(LIMITED_TRACKING, value).apply();
    }

    public boolean isLimitedTracking() {
        return pref.getBoolean(LIMITED_TRACKING, false);
    }

    public void setAdId(String adId) {
        pref.edit().putString(ADVERTIZING_ID, adId).apply();
    }

    public String getAdId() {
        return pref.getString(ADVERTIZING_ID, "");
    }

    public void setFacebookEnabled(boolean value) {
        pref.edit().putBoolean(FB_ENABLED, value).apply();
    }

    public boolean isFacebookEnabled() {
        return pref.getBoolean(FB_ENABLED, false);
    }

    public void setGooglePlusEnabled(boolean value) {
        pref.edit().putBoolean(GP_ENABLED, value).apply();
    }

    public boolean isGooglePlusEnabled() {
        return pref.getBoolean(GP_ENABLED, false);
    }

    /**
     * Takes seconds and stores milliseconds: 20 is stored as 20000. Large inputs overflow int,
     * since 2147484 * 1000 wraps negative.
     */
    public void setHttpTimeout(int value) {
        pref.edit().putInt(HTTP_TIMEOUT, value * 1000).apply();
    }

    public int getHttpTimeout() {
        // Returns milliseconds, defaulting to 15000 (15 seconds).
        return pref.getInt(HTTP_TIMEOUT, 15000);
    }
}
