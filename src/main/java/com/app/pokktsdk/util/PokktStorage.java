/*
 * Static pass-throughs: each method forwards the context to that class's getInstance and returns
 * the result, with no state or logic of its own.
 */
package com.app.pokktsdk.util;

import android.content.Context;

import com.app.pokktsdk.model.Store;
import com.app.pokktsdk.model.UserDetails;

/**
 * Entry to the SDK's stored values: the store of keys and counters, and the user's details.
 */
public class PokktStorage {

    public static Store getStore(Context context) {
        return Store.getInstance(context);
    }

    public static UserDetails getUserDetails(Context context) {
        return UserDetails.getInstance(context);
    }
}
