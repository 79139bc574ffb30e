package app.misc;

import android.content.Context;
import android.text.TextUtils;

import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel;

import com.google.gson.Gson;

public class UserSessionManager {
    public static UserSessionManager instance;
    public UserInfoModel userInfo;

    public static UserSessionManager getInstance() {
        if (instance == null)
            instance = new UserSessionManager();
        return instance;
    }

    /**
     * After this, the next getUserInfo call creates and stores a guest.
     */
    public void clearUserInfo(Context context) {
        AppPreferences.remove2(context, "UserInfoKey");
        userInfo = null;
    }

    /**
     * Lookup order is the in-memory copy, then the JSON under "UserInfoKey", then a newly saved
     * guest. It never returns null.
     */
    public UserInfoModel getUserInfo(Context context) {
        if (userInfo == null && context != null && !TextUtils.isEmpty(AppPreferences.getString2(context, "UserInfoKey"))) {
            Gson jsonConverter = new Gson();
            userInfo = jsonConverter.fromJson(AppPreferences.getString2(context, "UserInfoKey"), UserInfoModel.class);
        }
        // Also covers a null context or a parse result of null.
        if (userInfo == null) userInfo = createGuestUser(context);
        return userInfo;
    }

    public void saveUserInfo(Context context, UserInfoModel userInfo) {
        Gson jsonConverter = new Gson();
        String json = jsonConverter.toJson(userInfo);
        // With a null context the info is kept only in memory.
        if (context != null) AppPreferences.putString(context, "UserInfoKey", json);
        this.userInfo = userInfo;
    }

    public void setGuestUserInfo(Context context) {
        UserInfoModel userInfo = new UserInfoModel();

        // Id "0" matches the guest id tested in SessionChecker.
        AuthorizeModel authorizeModel = new AuthorizeModel("0", "", "", "");

        UserProfileModel userProfileModel = new UserProfileModel("0", "Guest user");

        userInfo.setAuthorizeModel(authorizeModel);
        userInfo.setUserProfileModel(userProfileModel);

        saveUserInfo(context, userInfo);
    }

    public UserInfoModel createGuestUser(Context context) {
        setGuestUserInfo(context);
        // No further recursion: saveUserInfo has already set userInfo, so getUserInfo returns it
        // at once.
        return getUserInfo(context);
    }
}
