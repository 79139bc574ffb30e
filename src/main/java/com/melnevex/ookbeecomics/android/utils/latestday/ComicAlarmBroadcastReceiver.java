package com.melnevex.ookbeecomics.android.utils.latestday;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;

/**
 * Sets a roughly daily alarm; when it fires below Android O, starts ComicScheduleService under a
 * wake lock.
 */
public class ComicAlarmBroadcastReceiver extends WakefulBroadcastReceiver {

    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    public void scheduleDailyAlarm(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ComicAlarmBroadcastReceiver.class);
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //set PendingIntent IMMUTABLE
            alarmIntent = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 4, intent, 0);
        }
        // Today at 21:00:00 local time; milliseconds keep their current value.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Log.d("Time Test", "Hour : "+calendar.getTime().getHours());
        Log.d("Time Test", "MINUTE : "+calendar.getTime().getMinutes());
        Log.d("Time Test", "Second : "+calendar.getTime().getSeconds());
        // Inexact 24-hour repeat, so the system may shift firings to batch them. The same request
        // code and intent give the same PendingIntent, so calling this again replaces the earlier
        // alarm.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (AlarmManager.INTERVAL_HOUR * 24), alarmIntent);

        // Alarms are cleared on device restart; this enables the boot receiver, and DONT_KILL_APP
        // keeps the running process during the change.
        ComponentName componentName = new ComponentName(context, ComicBackgroundBootBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ComicScheduleService.class);
        // startWakefulService holds a wake lock that the service releases through
        // completeWakefulIntent.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            startWakefulService(context, serviceIntent);
        }
    }

}
