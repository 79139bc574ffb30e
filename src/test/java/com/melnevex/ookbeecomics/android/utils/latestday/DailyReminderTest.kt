/*
 * Checks the daily reminder under Robolectric, with a StubServer as the backend for each test. The
 * alarm that MainActivity schedules and the boot receiver's rescheduling are both read from the
 * shadow AlarmManager. ComicScheduleService is driven one day per onHandleIntent call, and the
 * posted notifications are inspected after each call.
 */
package com.melnevex.ookbeecomics.android.utils.latestday

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.modules.main.ConsiderActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Calendar

/** The daily come-back-and-read reminder: set by the main screen, set again after a reboot, shown on days 3, 5, 7, 14, then every 7. */
@RunWith(AppTestRunner::class)
class DailyReminderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarms = shadowOf(alarmManager)
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /**
     * True only when the receiver is explicitly enabled, not when it is merely in its default
     * state.
     */
    private fun bootReceiverEnabled() = context.packageManager.getComponentEnabledSetting(
        ComponentName(context, ComicBackgroundBootBroadcastReceiver::class.java)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

    @Test
    fun theMainScreenSetsADailyAlarmAtNineInTheEveningAndABootSetsItAgain() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()

        // single() also asserts that exactly one alarm was scheduled.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Reads the trigger time in the default time zone, so the check is for 21:00 local time.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))
        assertTrue(bootReceiverEnabled())

        // A reboot clears the alarm; the enabled boot receiver sets it again. Other broadcasts do nothing.
        alarmManager.cancel(alarm.operation)
        // A time zone change must not reschedule the alarm.
        ComicBackgroundBootBroadcastReceiver().onReceive(context, Intent(Intent.ACTION_TIMEZONE_CHANGED))
        assertNull(alarms.peekNextScheduledAlarm())
        ComicBackgroundBootBroadcastReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNotNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun theReminderShowsOnDaysThreeFiveSevenFourteenThenEverySeventh() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        val shownOn = mutableListOf<Int>()
        val service = Robolectric.buildService(ComicScheduleService::class.java).create().get()
        for (run in 0 until 30) {
            // Each call counts as one day. The call index is recorded when a notification appears,
            // and the notifications are cleared so that the next day starts empty.
            service.onHandleIntent(null)
            if (notifications.allNotifications.isNotEmpty()) {
                shownOn.add(run)
                manager.cancelAll()
            }
        }
        assertEquals(listOf(3, 5, 7, 14, 21, 28), shownOn)

        // The reminder opens the app from its start.
        service.onHandleIntent(null)
        // Together with the call above, this makes calls 30 to 36. Only call 35 (28 + 7) posts a
        // notification, so exactly one is present afterwards.
        repeat(6) { service.onHandleIntent(null) }
        // The PendingIntent's saved intent shows which activity the notification opens.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(ConsiderActivity::class.java.name, opened.component!!.className)
        // From Android 8.0 the system drops a notification whose channel does not exist.
        assertTrue(manager.notificationChannels.any { it.id == notifications.allNotifications.single().channelId })
    }
}
