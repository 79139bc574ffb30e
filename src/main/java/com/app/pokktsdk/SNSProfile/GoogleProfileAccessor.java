package com.app.pokktsdk.SNSProfile;

import android.content.Context;
import android.os.Bundle;

import com.app.pokktsdk.model.Profile;
import com.app.pokktsdk.util.DateUtils;
import com.app.pokktsdk.util.Logger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills the shared SNS profile from the signed-in Google+ account. The profile is read only after
 * the API client connects.
 */
public class GoogleProfileAccessor implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Cleared when data was read or when Google services are unavailable or fail to start, which
     * stops both accessors from trying again.
     */
    public static boolean isGoogleProfileNotFetched = true;

    private GoogleApiClient mGoogleApiClient = null;

    /**
     * Connects only when a cached silent sign-in is already done; otherwise nothing connects and
     * the flag stays set, so a later call can try again.
     */
    public void connectGoogle(Context context) {
        if (isGoogleSDKEnabled(context)) {
            try {
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build();
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.disconnect();
                }
                mGoogleApiClient = new GoogleApiClient.Builder(context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .addApi(Plus.API)
                        .build();
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
                if (opr.isDone()) {
                    Logger.d("Google+ Got Google cached sign-in");
                    // Optional sign-in mode lets the client connect without prompting the user.
                    mGoogleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);
                }
            } catch (Throwable throwable) {
                isGoogleProfileNotFetched = false;
                Logger.e("Google+ is not enabled");
            }
        } else {
            isGoogleProfileNotFetched = false;
            Logger.d("Google+ is not enabled");
        }
    }

    private void setGoogleProfileData() {
        try {
            // Guards against a call after a suspension or failure has dropped the connection.
            if (!mGoogleApiClient.isConnected()) {
                Logger.d("Google+ DISCONNECTED");
            } else if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
                Logger.d("Google+ TRY TO GET DATA");
                final Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
                if (currentPerson.hasName()) {
                    // The full name is built as "given family"; a missing part appears as the text
                    // "null".
                    Profile.getSNSProfile().name = currentPerson.getName().getGivenName() + " " + currentPerson.getName().getFamilyName();
                } else if (currentPerson.hasNickname()) {
                    Profile.getSNSProfile().name = currentPerson.getNickname();
                } else if (currentPerson.hasDisplayName()) {
                    Profile.getSNSProfile().name = currentPerson.getDisplayName();
                }
                if (currentPerson.hasGender()) {
                    switch (currentPerson.getGender()) {
                        case Person.Gender.MALE:
                            Profile.getSNSProfile().sex = "MALE";
                            break;
                        case Person.Gender.FEMALE:
                            Profile.getSNSProfile().sex = "FEMALE";
                            break;
                        default:
                            Profile.getSNSProfile().sex = "OTHER";
                            break;
                    }
                }
                // Google+ birthdays are year-month-day, e.g. "1990-07-15"; a parse failure lands
                // in the catch and leaves the flag set.
                if (currentPerson.hasBirthday()) {
                    String birthday = currentPerson.getBirthday();
                    Profile.getSNSProfile().birthday = birthday;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Date date = dateFormat.parse(birthday);
                    int[] diffValues = DateUtils.diffInParts(new Date(), date);
                    Profile.getSNSProfile().age = Integer.toString(diffValues[0]);
                }
                if (currentPerson.hasRelationshipStatus()) {
                    switch (currentPerson.getRelationshipStatus()) {
                        case Person.RelationshipStatus.SINGLE:
                            Profile.getSNSProfile().maritalStatus = "SINGLE";
                            break;
                        case Person.RelationshipStatus.IN_A_RELATIONSHIP:
                            Profile.getSNSProfile().maritalStatus = "IN_A_RELATIONSHIP";
                            break;
                        case Person.RelationshipStatus.ENGAGED:
                            Profile.getSNSProfile().maritalStatus = "ENGAGED";
                            break;
                        case Person.RelationshipStatus.MARRIED:
                            Profile.getSNSProfile().maritalStatus = "MARRIED";
                            break;
                        case Person.RelationshipStatus.ITS_COMPLICATED:
                            Profile.getSNSProfile().maritalStatus = "ITS_COMPLICATED";
                            break;
                        default:
                            Profile.getSNSProfile().maritalStatus = "OTHER";
                            break;
                    }
                }
                // Set only after every field has been processed without an exception.
                isGoogleProfileNotFetched = false;
            } else {
                Logger.d("Google+ No Data");
            }
        } catch (Throwable throwable) {
            Logger.printStackTrace(throwable.getMessage(), throwable);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.d("Google+ onConnected get data");
        setGoogleProfileData();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.d("Google+ onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.d("Google+ onConnectionFailed");
        mGoogleApiClient.disconnect();
    }

    // Google Services Library
    public static boolean isGoogleSDKEnabled(Context context) {
        boolean googleServicesAvailable = false;
        try {
            googleServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (final Throwable e) {
            Logger.e("Google+ Services Not Available !");
            Logger.printStackTrace(e.getMessage(), e);
        }
        return googleServicesAvailable;
    }

}
