/*
 * Two callbacks of the same shape: the task hands its context, config and result strings to
 * whichever one matches the outcome.
 */
package com.app.pokktsdk.listeners;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;

/**
 * Receives the result of a background task on the UI thread.
 */
public interface TaskCallback {

    void success(Context context, PokktConfig pokktConfig, String[] results);

    void failure(Context context, PokktConfig pokktConfig, String[] results);
}
