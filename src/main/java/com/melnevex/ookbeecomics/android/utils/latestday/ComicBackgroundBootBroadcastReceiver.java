/*
 * Acts only on the boot-completed action: it creates a ComicAlarmBroadcastReceiver just to call
 * its scheduleDailyAlarm with the given context. Every other broadcast is ignored.
 */
package com.melnevex.ookbeecomics.android.utils.latestday;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are cleared when the device restarts; once ComicAlarmBroadcastReceiver has enabled this
 * receiver, it sets the daily alarm again after boot.
 */
public class ComicBackgroundBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new ComicAlarmBroadcastReceiver().scheduleDailyAlarm(context);
        }
    }
}
