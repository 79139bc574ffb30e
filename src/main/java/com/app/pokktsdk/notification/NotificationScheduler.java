package com.app.pokktsdk.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.pokktsdk.model.PokktNotification;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import java.util.Calendar;

public class NotificationScheduler {

    private Context context;


    /**
     * Alarms target NotificationService. The action string and the per-notification data URI tell
     * the service which kind of wake-up it is.
     */
    public NotificationScheduler(Context context) {
        this.context = context;
    }

    /**
     * Arms the repeating alarm that polls for new notifications, first firing one polling interval
     * from now.
     */
    public void scheduleNotificationPull() {

        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationService.class);
        alarmIntent.setAction("com.app.pokktsdk.PULL_NOTIFICATION");
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pull PendingIntent, so
        // rescheduling keeps a single poll alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Logger.i("Scheduling now pull notification");
        // The frequency is in minutes. For example, 30 gives 30 * 60 * 1000 = 1,800,000 ms for
        // both the first delay and the interval.
        int feedPollingTime = PokktStorage.getStore(this.context).getNotificationFrequency();
        // RTC does not wake the device, and inexact repeating lets the system batch the alarm, so
        // polls may fire late.
        manager.setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + feedPollingTime * 60 * 1000, feedPollingTime * 60 * 1000, pendingIntent);
    }

    /**
     * Arms a notification's alarms from its repeat rule: Daily, Weekly, Monthly, or any other
     * value treated as a one-time day of the current month. Any parse failure is caught and
     * logged, and nothing is scheduled.
     */
    public void scheduleNotification(PokktNotification notificationFeed) {
        try {
            String notificationID = notificationFeed.getId();
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            String repeatBy = notificationFeed.getRepeatBy();
            Intent alarmIntent = new Intent(context, NotificationService.class);
            alarmIntent.setAction("com.app.pokktsdk.SCHEDULE_NOTIFICATION");
            // The data URI makes each notification's Intent distinct, so PendingIntents for
            // different ids do not collapse into one.
            alarmIntent.setData(Uri.parse(notificationID));
            alarmIntent.putExtra("NOTIFICATION_ID", notificationID);
            // The id doubles as the request code, so it must be a numeric string or parseInt
            // throws and the whole schedule is skipped.
            PendingIntent pendingIntent = PendingIntent.getService(context, Integer.parseInt(notificationID),
                    alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            Calendar calendar = Calendar.getInstance();

            Logger.i("Scheduling Notification For : " + repeatBy + "For Id " + notificationID);


            // Intervals use 24L so the millisecond product is computed in long. For example,
            // frequency 2 gives 2 * 86,400,000 = 172,800,000 ms.
            if ("Daily".equalsIgnoreCase(repeatBy)) {

                int frequency = Integer.parseInt(notificationFeed.getFrequency());
                int hour = Integer.parseInt(notificationFeed.getHour());
                int alreadyHour = calendar.get(Calendar.HOUR_OF_DAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // If the hour equals the current hour, the trigger time is the top of this hour,
                // already past, so RTC fires it at once.
                if (hour >= alreadyHour) {
                    //Start today and repeat after the days specified
                    alarmManager.setRepeating(AlarmManager.RTC,
                            calendar.getTimeInMillis(), frequency
                                    * 24L * 60 * 60 * 1000, pendingIntent);
                } else {
                    // The target hour has passed today, so the first run is pushed a full interval
                    // ahead rather than one day.
                    alarmManager.setRepeating(AlarmManager.RTC,
                            calendar.getTimeInMillis()
                                    + (frequency * 24L * 60 * 60 * 1000), frequency
                                    * 24L * 60 * 60 * 1000, pendingIntent);
                }

            } else if ("Weekly".equalsIgnoreCase(repeatBy)) {
                int frequency = Integer.parseInt(notificationFeed.getFrequency());
                int hour = Integer.parseInt(notificationFeed.getHour());
                String dates = notificationFeed.getDays();
                int alreadyHour = calendar.get(Calendar.HOUR_OF_DAY);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                if (PokktUtils.hasValue(dates)) {
                    int date = -1;
                    String[] datesToRun = dates.split(",");
                    for (String dt : datesToRun) {

                        // Matching is case-sensitive on lowercase English names. An unknown name
                        // leaves date unchanged, -1 on the first entry, which falls into the
                        // later-in-week branch.
                        switch (dt) {
                            case "monday":
                                date = Calendar.MONDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                break;
                            case "tuesday":
                                date = Calendar.TUESDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                break;
                            case "wednesday":
                                date = Calendar.WEDNESDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                break;
                            case "thursday":
                                date = Calendar.THURSDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                break;
                            case "friday":
                                date = Calendar.FRIDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                break;
                            case "saturday":
                                date = Calendar.SATURDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                break;
                            case "sunday":
                                date = Calendar.SUNDAY;
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                break;
                        }
                        // Each day has its own request code, so its alarm does not replace the
                        // alarm of another day.
                        pendingIntent = PendingIntent.getService(context, date, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                        //If its already same date
                        if (dayOfWeek == date) {

                            if (hour >= alreadyHour) {
                                alarmManager.setRepeating(AlarmManager.RTC,
                                        calendar.getTimeInMillis(), frequency
                                                * 7L * 24 * 60 * 60 * 1000, pendingIntent);
                            } else {
                                //Set after a week only if the hour has expired
                                alarmManager.setRepeating(AlarmManager.RTC,
                                        calendar.getTimeInMillis()
                                                + (frequency * 7L * 24 * 60 * 60 * 1000), frequency
                                                * 7L * 24 * 60 * 60 * 1000, pendingIntent);
                            }

                        } else if (dayOfWeek < date) {
                            // The day is still ahead this week, so the first run is this week's
                            // occurrence.
                            alarmManager.setRepeating(AlarmManager.RTC,
                                    calendar.getTimeInMillis(), frequency
                                            * 7L * 24 * 60 * 60 * 1000, pendingIntent);
                        } else {
                            // The day has passed this week. calendar now points back to it, so
                            // adding one interval moves the first run forward.
                            alarmManager.setRepeating(AlarmManager.RTC,
                                    calendar.getTimeInMillis()
                                            + (frequency * 7L * 24 * 60 * 60 * 1000), frequency
                                            * 7L * 24 * 60 * 60 * 1000, pendingIntent);
                        }
                    }
                }


            } else if ("Monthly".equalsIgnoreCase(repeatBy)) {

                // Monthly alarms are one-shot via set(). Later months are re-armed by
                // scheduleRepeatNextMonth.
                int frequency = Integer.parseInt(notificationFeed.getFrequency());
                int hour = Integer.parseInt(notificationFeed.getHour());
                String dates = notificationFeed.getDates();
                int alreadyHour = calendar.get(Calendar.HOUR_OF_DAY);
                int monthCurrentDate = calendar.get(Calendar.DAY_OF_MONTH);
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentYear = calendar.get(Calendar.YEAR);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                if (PokktUtils.hasValue(dates)) {
                    String[] datesToRun = dates.split(",");
                    for (String date : datesToRun) {

                        int day = Integer.parseInt(date);
                        // Each date has its own request code, so its alarm does not replace the
                        // alarm of another date.
                        pendingIntent = PendingIntent.getService(context, day, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                        // Calendar is lenient, so a day beyond the month's length rolls into the
                        // next month. For example, day 31 in a 30-day month becomes the 1st. The
                        // month-difference checks below detect that rollover.
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        Calendar calendarNextSchedule = Calendar.getInstance();
                        // Candidate run for the same day and hour, frequency months from now.
                        calendarNextSchedule.set(Calendar.MONTH, calendarNextSchedule
                                .get(Calendar.MONTH) + frequency);
                        calendarNextSchedule.set(Calendar.DAY_OF_MONTH, day);
                        calendarNextSchedule.set(Calendar.HOUR_OF_DAY, hour);
                        calendarNextSchedule.set(Calendar.MINUTE, 0);
                        calendarNextSchedule.set(Calendar.SECOND, 0);

                        //Check schedule day
                        if (day == monthCurrentDate) {

                            if (hour >= alreadyHour) {
                                alarmManager.set(AlarmManager.RTC,
                                        calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                //Check with frequency if time has passed
                                if (monthsAfter(calendarNextSchedule, currentYear, currentMonth) == frequency) {
                                    alarmManager.set(AlarmManager.RTC,
                                            calendarNextSchedule.getTimeInMillis(), pendingIntent);
                                }
                            }

                        } else if (day > monthCurrentDate) {

                            // A difference of zero means day fits in the current month without
                            // rollover.
                            if ((calendar.get(Calendar.MONTH) - currentMonth) == 0) {
                                alarmManager.set(AlarmManager.RTC,
                                        calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                //Check with frequency if time has passed
                                if (monthsAfter(calendarNextSchedule, currentYear, currentMonth) == frequency) {
                                    alarmManager.set(AlarmManager.RTC,
                                            calendarNextSchedule.getTimeInMillis(), pendingIntent);
                                }
                            }
                        } else {

                            //Check with frequency if time has passed
                            if (monthsAfter(calendarNextSchedule, currentYear, currentMonth) == frequency) {
                                alarmManager.set(AlarmManager.RTC,
                                        calendarNextSchedule.getTimeInMillis(), pendingIntent);
                            }
                        }
                    }


                }

            } else {

                // Any other repeat value is a one-time run. dates must then hold a single day
                // number of the current month.
                int hour = Integer.parseInt(notificationFeed.getHour());
                String dates = notificationFeed.getDates();
                int alreadyHour = calendar.get(Calendar.HOUR_OF_DAY);
                int monthCurrentDate = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                if (PokktUtils.hasValue(dates)) {
                    int day = Integer.parseInt(dates);
                    //Check schedule day
                    if (day == monthCurrentDate) {
                        if (hour >= alreadyHour) {
                            alarmManager.set(AlarmManager.RTC,
                                    calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            // The hour of today's run has already passed, so nothing is scheduled.
                            Logger.i("Notification Expired !");
                        }
                    } else if (day > monthCurrentDate) {

                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        alarmManager.set(AlarmManager.RTC,
                                calendar.getTimeInMillis(), pendingIntent);
                    } else {
                        // The day has already passed this month, so nothing is scheduled.
                        Logger.i("Notification Expired !");
                    }

                }

            }

        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    private static int monthsAfter(Calendar calendar, int year, int month) {
        return (calendar.get(Calendar.YEAR) - year) * 12 + calendar.get(Calendar.MONTH) - month;
    }

    public void cancelScheduledNotifications(String id) {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, NotificationService.class);
        alarmIntent.setAction("com.app.pokktsdk.SCHEDULE_NOTIFICATION");
        alarmIntent.setData(Uri.parse(id));
        Logger.i("Cancelling schedule notification with Id: " + id);
        // The matching PendingIntent must have the same action and data URI as the one scheduled
        // for this id.
        PendingIntent pendingIntent = PendingIntent.getService(context, Integer.parseInt(id),
                alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        manager.cancel(pendingIntent);
        // Weekly and monthly alarms use the day of the week or month as their request code.
        for (int day = 1; day <= 31; day++) {
            manager.cancel(PendingIntent.getService(context, day, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
    }

    /**
     * Re-arms a Monthly notification after it fires on dateClicked, frequency months later. It
     * only acts when dateClicked appears in the notification's dates string.
     */
    public void scheduleRepeatNextMonth(PokktNotification notificationFeed, String dateClicked) {
        try {

            if (PokktUtils.hasValue(notificationFeed.getDates()) && notificationFeed.getDates().contains(dateClicked)) {
                AlarmManager manager = (AlarmManager) context
                        .getSystemService(Context.ALARM_SERVICE);
                int frequency = Integer.parseInt(notificationFeed.getFrequency());
                int hour = Integer.parseInt(notificationFeed.getHour());
                Calendar calendarNextSchedule = Calendar.getInstance();
                calendarNextSchedule.set(Calendar.HOUR_OF_DAY, hour);
                calendarNextSchedule.set(Calendar.MINUTE, 0);
                calendarNextSchedule.set(Calendar.SECOND, 0);
                int currentMonth = calendarNextSchedule.get(Calendar.MONTH);
                int currentYear = calendarNextSchedule.get(Calendar.YEAR);
                int day = Integer.parseInt(dateClicked);
                calendarNextSchedule
                        .set(Calendar.MONTH, calendarNextSchedule
                                .get(Calendar.MONTH) + frequency);
                calendarNextSchedule.set(Calendar.DAY_OF_MONTH, day);
                // A lenient day rollover changed the month count. The run then moves to that day
                // twice the frequency after the current month.
                if (monthsAfter(calendarNextSchedule, currentYear, currentMonth) != frequency) {
                    calendarNextSchedule.set(Calendar.YEAR, currentYear);
                    calendarNextSchedule
                            .set(Calendar.MONTH, currentMonth + (frequency * 2));
                    calendarNextSchedule.set(Calendar.DAY_OF_MONTH, day);
                }
                Intent alarmIntent = new Intent(context, NotificationService.class);
                alarmIntent.setAction("com.app.pokktsdk.SCHEDULE_NOTIFICATION");
                alarmIntent.setData(Uri.parse(notificationFeed.getId()));
                alarmIntent.putExtra("NOTIFICATION_ID", notificationFeed.getId());
                // The date is the request code, as when the dates were first scheduled, so this
                // replaces only this date's alarm.
                PendingIntent pendingIntent = PendingIntent.getService(context, day,
                        alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                manager.set(AlarmManager.RTC,
                        calendarNextSchedule.getTimeInMillis(), pendingIntent);
            }


        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }
}
