/*
 * Two static ways to show a toast, both returning at once on a null context or activity.
 */
package com.app.pokktsdk.delegates;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.app.pokktsdk.util.Logger;

/**
 * Shows the SDK's messages as toasts: sendMessage only while logging is on (any thread),
 * showToast always, on the activity's UI thread.
 */
public class ToastMessageDelegate {

    public static void sendMessage(final Context context, final String message) {
        if (context == null || !Logger.getShouldLog()) {
            return;
        }
        // Posting to the main looper moves the toast onto the UI thread, so callers on any thread
        // may use it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Logger.showToast(context, message);
            }
        });
    }

    public static void showToast(final Activity activity, final String message) {
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the toast at once when already on the UI thread, and otherwise posts
        // it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
