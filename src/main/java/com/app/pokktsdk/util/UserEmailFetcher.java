/*
 * A single static lookup that asks the account manager for accounts of the Google type and returns
 * the name of the first one it lists.
 */
package com.app.pokktsdk.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Reads the e-mail of the device's first Google account; empty when there is none. Needs the
 * GET_ACCOUNTS permission, without which the account manager throws.
 */
public class UserEmailFetcher {

    public static String getEmail(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        // An empty array yields "" rather than null, so callers need no null check.
        if (accounts.length > 0) {
            return accounts[0].name;
        }
        return "";
    }
}
