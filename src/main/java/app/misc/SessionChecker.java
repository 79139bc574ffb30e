package app.misc;

import android.content.Context;
import android.text.TextUtils;

import com.melnevex.ookbeecomics.android.OBComicApplication;

public class SessionChecker {
    public static SessionChecker instance;
    /**
     * Captured once, when the singleton is first built.
     */
    public Context context = OBComicApplication.appContext;

    public static SessionChecker getInstance() {
        if (instance == null)
            instance = new SessionChecker();
        return instance;
    }

    public boolean isGuestUser() {
        // "0" is the guest account id. TextUtils.equals is null-safe, so a null id is not a guest.
        return TextUtils.equals(UserSession.INSTANCE.getAccountIdString(context), "0");
    }
}
