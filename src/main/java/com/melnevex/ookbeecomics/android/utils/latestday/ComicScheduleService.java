package com.melnevex.ookbeecomics.android.utils.latestday;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import schedule.ComicScheduleStore;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.modules.main.ConsiderActivity;

import java.util.Random;

/**
 * Runs once per alarm on a worker thread, advancing a stored day counter and notifying on selected
 * days.
 */
public class ComicScheduleService extends IntentService {

    public NotificationManager notificationManager;
    /**
     * Notification days are 3, 5, 7 and 14; 8 is where the counter restarts after 14.
     */
    public final int firstDay = 3;
    public final int secondDay =5;
    public final int thirdDay = 7;
    public final int fourthDay = 8;
    public final int fifthDay = 14;

    public ComicScheduleService() {
        super("SchedulingService");
    }

    /**
     * Picks a random entry from alarm_notification_text; if the array can't be read or is empty
     * (nextInt(0) throws), returns the built-in text.
     */
    public String randomNotificationText() {
        String notificationText = "\u0e23\u0e31\u0e01\u0e02\u0e2d\u0e07\u0e1e\u0e35\u0e48\u0e40\u0e01\u0e34\u0e14\u0e17\u0e35\u0e48 7-11 \u0e2d\u0e31\u0e1e\u0e40\u0e14\u0e17\u0e25\u0e48\u0e30\u0e19\u0e49\u0e32 \u0e40\u0e02\u0e49\u0e32\u0e21\u0e32\u0e2d\u0e48\u0e32\u0e19\u0e44\u0e14\u0e49\u0e40\u0e25\u0e49\u0e22 !!";
        try {
            Resources res = getResources();
            String[] textRandom = res.getStringArray(R.array.alarm_notification_text);
            Random random = new Random();
            return textRandom[random.nextInt(textRandom.length)];
        } catch (Exception ign) {
            return notificationText;
        }
    }

    public final int notificationIcon() {
        // From Lollipop the small icon is drawn from its alpha only, so a white variant is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.mipmap.ic_launcher_white;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    public final void showNotification(String messageBody) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, ConsiderActivity.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, ConsiderActivity.class), 0);
        }
        // From Android 8.0 a notification is shown only in a channel that exists.
        String channelId = getString(R.string.notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(notificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody);
        mBuilder.setContentIntent(contentIntent);

        Notification notification = mBuilder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Fixed id 1: each new notification replaces the previous one instead of stacking.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        int day = new ComicScheduleStore().getDay(this);
        // Sequence: 3 notify, 4, 5 notify, 6, 7 notify, 8 to 13, 14 notify, then back to 8. After
        // the first pass it notifies every 7 runs, and day 7 is never reached again.
        if(day == firstDay || day == secondDay ||day == thirdDay || day == fifthDay) {
            showNotification(randomNotificationText());
        }
        if(day == fifthDay) {
            day = fourthDay;
        } else {
            day++;
        }
        new ComicScheduleStore().setDay(this, day);
        // The intent can be null when the system restarts the service; there is then no wake lock
        // to release.
        if(intent != null) {
            ComicAlarmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

}
