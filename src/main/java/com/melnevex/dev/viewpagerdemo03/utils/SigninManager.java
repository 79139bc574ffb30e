/*
 * A process-wide singleton with no fields of its own; every call reads or writes one private
 * preferences file. Writes use apply, which updates the in-memory values at once and saves them to
 * disk in the background. The user info is stored as a Gson JSON string and parsed again on every
 * read, so callers each get a fresh object.
 */
package com.melnevex.dev.viewpagerdemo03.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melnevex.dev.viewpagerdemo03.models.SigninInfo;

/**
 * Keeps the comics API session in the app's preferences: whether the user is signed in, the
 * session cookies the sign-in answer set, and the signed-in user's info.
 */
public class SigninManager {
    private static final String PREFS = "signin";
    private static final String KEY_SIGNED_IN = "signedIn";
    private static final String KEY_COOKIE = "cookie";
    private static final String KEY_SIGNIN_INFO = "signinInfo";

    /**
     * Created when the class loads, and because the class keeps no per-instance state, one shared
     * instance serves every caller.
     */
    private static final SigninManager sInstance = new SigninManager();

    public static SigninManager getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs(Context context) {
        // Going through the application context means each call reaches the same named file
        // whatever Context it was given.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores the cookie header value ("a=1; JSESSIONID=x") that later requests send.
     */
    public void saveCookie(String cookie, Context context) {
        prefs(context).edit().putString(KEY_COOKIE, cookie).apply();
    }

    /**
     * The stored cookie header value, or "" when none is stored.
     */
    public String getCookie(Context context) {
        return prefs(context).getString(KEY_COOKIE, "");
    }

    /**
     * Signing out also drops the session cookie and the stored user info.
     */
    public void setSignedIn(boolean signedIn, Context context) {
        // The removals go into the same editor, so the flag change and the removals are applied
        // together.
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean(KEY_SIGNED_IN, signedIn);
        if (!signedIn) {
            editor.remove(KEY_COOKIE).remove(KEY_SIGNIN_INFO);
        }
        editor.apply();
    }

    public boolean isSignedIn(Context context) {
        return prefs(context).getBoolean(KEY_SIGNED_IN, false);
    }

    public void saveSigninInfo(SigninInfo signinInfo, Context context) {
        // Passing null stores the text "null", which getSigninInfo then parses back to null.
        prefs(context).edit().putString(KEY_SIGNIN_INFO, new Gson().toJson(signinInfo)).apply();
    }

    /**
     * The stored user info, or null when none is stored.
     */
    public SigninInfo getSigninInfo(Context context) {
        // The null default lets an absent key be told apart from a stored value.
        String json = prefs(context).getString(KEY_SIGNIN_INFO, null);
        // fromJson throws JsonSyntaxException if the stored text does not parse as SigninInfo.
        return json == null ? null : new Gson().fromJson(json, SigninInfo.class);
    }
}
