package com.app.pokktsdk.SNSProfile;

import android.content.Context;
import android.os.Bundle;

import com.app.pokktsdk.model.Profile;
import com.app.pokktsdk.util.DateUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Loads the user's Facebook profile into the shared SNS profile once per process and falls back to
 * Google+ when Facebook cannot supply it. State is static, so it is shared by every caller.
 */
public class FacebookProfileAccessor {

    /**
     * Cleared only after a Graph response has been parsed without throwing, so a failed or pending
     * request allows another attempt on the next call.
     */
    private static boolean isFBProfileNotFetched = true;
    /**
     * Set by the synchronous paths below to route this same call on to Google+; cleared again when
     * a Facebook response succeeds.
     */
    private static boolean isTryGoogle = false;

    public static void setFacebookProfileData(final Context context) {
        if (PokktStorage.getStore(context).isFacebookEnabled() && isFacebookSDKEnabled()) {
            if (isFBProfileNotFetched) {
                try {
                    // The callback runs later, after this method has already returned and run the
                    // Google+ check below.
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    try {
                                        // Each field is copied only when present, so values set
                                        // earlier by Google+ or an earlier response are kept when
                                        // Facebook omits them.
                                        if (PokktUtils.hasValue(object.optString("id"))) {
                                            Profile.getSNSProfile().facebookId = object.optString("id");
                                        }
                                        if (PokktUtils.hasValue(object.optString("name"))) {
                                            Profile.getSNSProfile().name = object.optString("name");
                                        }
                                        if (PokktUtils.hasValue(object.optString("gender"))) {
                                            Profile.getSNSProfile().sex = object.optString("gender");
                                        }
                                        // Facebook birthdays are parsed as month/day/year, e.g.
                                        // "07/15/1990". A birthday without a year fails to parse
                                        // and leaves the age unset.
                                        if (PokktUtils.hasValue(object.optString("birthday"))) {
                                            String birthday = object.optString("birthday");
                                            Profile.getSNSProfile().birthday = birthday;
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                            try {
                                                Date date = dateFormat.parse(birthday);
                                                // The first element of the difference is taken as
                                                // whole years; for a birthday of 07/15/1990 checked on
                                                // 07/14/2020 that gives age "29" if the parts are
                                                // calendar-exact.
                                                int[] diffValues = DateUtils.diffInParts(new Date(), date);
                                                Profile.getSNSProfile().age = Integer.toString(diffValues[0]);
                                            } catch (ParseException parseException) {
                                                Logger.d("Facebook Birthday Without Full Date");
                                            }
                                        }
                                        if (PokktUtils.hasValue(object.optString("relationship_status"))) {
                                            Profile.getSNSProfile().maritalStatus = object.optString("relationship_status");
                                        }
                                        isFBProfileNotFetched = false;
                                        isTryGoogle = false;
                                    } catch (final Throwable throwable) {
                                        Logger.printStackTrace(throwable.getMessage(), throwable);
                                        if (!PokktStorage.getStore(context).isGooglePlusEnabled()) {
                                            Logger.d("Google+ Not Enabled");
                                        } else if (GoogleProfileAccessor.isGoogleProfileNotFetched) {
                                            GoogleProfileAccessor googleProfileAccessor = new GoogleProfileAccessor();
                                            googleProfileAccessor.connectGoogle(context);
                                        } else {
                                            Logger.d("Google+ Data Fetch Tried Already");
                                        }
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    // Only these fields are requested; the callback reads exactly these keys.
                    parameters.putString("fields", "id,name,gender,birthday,relationship_status");
                    request.setParameters(parameters);
                    request.executeAsync();
                } catch (final Throwable throwable) {
                    Logger.d("Failed To Fetch Facebook Profile. Try Google+");
                    isTryGoogle = true;
                }
            } else {
                // Reached on every call after a successful Facebook fetch, so Google+ is still
                // tried as a second source.
                Logger.d("Facebook Available. But No Data. Try Google+");
                isTryGoogle = true;
            }
        } else {
            Logger.d("Facebook Not Available. Trying Google+");
            isTryGoogle = true;
        }
        // Runs right after the async request is queued, before its result is known; isTryGoogle is
        // only true here when Facebook was skipped or failed synchronously.
        try {
            if (PokktStorage.getStore(context).isGooglePlusEnabled() && isTryGoogle) {
                if (GoogleProfileAccessor.isGoogleProfileNotFetched) {
                    GoogleProfileAccessor googleProfileAccessor = new GoogleProfileAccessor();
                    googleProfileAccessor.connectGoogle(context);
                } else {
                    Logger.d("Google+ Data Fetch Tried Already");
                }
            }
        } catch (Throwable throwable) {
            Logger.printStackTrace("Google+ failed", throwable);
        }
    }

    /**
     * Detects the Facebook SDK by class name so the library can be absent at runtime without a
     * crash.
     */
    public static boolean isFacebookSDKEnabled() {
        boolean facebookEnabled;
        try {
            Class.forName("com.facebook.FacebookSdk");
            facebookEnabled = true;
        } catch (final Throwable e) {
            Logger.e("FaceBook SDK Not Available !");
            facebookEnabled = false;
        }
        return facebookEnabled;
    }

}
