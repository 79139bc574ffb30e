/*
 * Tests the SDK end to end under Robolectric against a StubServer that it uses as its backend for
 * the whole class. Before each test, resetSdk clears the SDK's process-wide state and makes the
 * device look online. Each test then drives PokktManager and reads back the results from three
 * places: the Events delegate, the server's request log and tables, and Robolectric's shadows of
 * started activities, toasts and alarms. waitFor awaits background work by turning the main looper
 * until a condition holds. initialised() has to come first in any test that needs a finished
 * start.
 */
package com.app.pokktsdk

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import com.app.pokktsdk.delegates.AdCampaignDelegate
import com.app.pokktsdk.delegates.OfferwallCampaignDelegate
import com.app.pokktsdk.util.PokktStorage
import java.util.concurrent.ThreadPoolExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubserver.PokktRoutes
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PokktSdkTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The server starts once for the class, and PokktRoutes installs the SDK's endpoints
            // on it. Its log and tables therefore carry over from one test to the next.
            server = StubServer.start().useAsBackend()
            PokktRoutes.install(server)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Records what the SDK tells the app. */
    private class Events : AdCampaignDelegate {
        /**
         * Each callback appends a short tag, and tests look for these by exact text or by prefix.
         * For example, caching that completes with 10 points appends "cached:10.0".
         */
        val seen = mutableListOf<String>()
        override fun onPokktInitialised(isInitialised: Boolean) { seen += "init:$isInitialised" }
        override fun onAdAvailabilityStatus(adConfig: AdConfig?, isAdAvailable: Boolean) { seen += "available:$isAdAvailable" }
        override fun onAdCachingCompleted(adConfig: AdConfig?, points: Float) { seen += "cached:$points" }
        override fun onAdCachingFailed(adConfig: AdConfig?, errorMessage: String?) { seen += "cacheFailed:$errorMessage" }
        override fun onAdDisplayed(adConfig: AdConfig?) { seen += "displayed" }
        override fun onAdSkipped(adConfig: AdConfig?) { seen += "skipped" }
        override fun onAdCompleted(adConfig: AdConfig?) { seen += "completed" }
        override fun onAdClosed(adConfig: AdConfig?, backPressed: Boolean) { seen += "closed" }
        override fun onAdGratified(adConfig: AdConfig?, points: Float) { seen += "gratified:$points" }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val events = Events()

    /**
     * The video config passes true and the interstitial passes false. In these tests the video
     * caches with points and plays in PlayVideoCampaignActivity, while the interstitial caches
     * with 0 points and shows in InterstitialActivity.
     */
    private val video = AdConfig("PokktManager", true)
    private val interstitial = AdConfig("Interstitial", false)

    /** The SDK keeps process-wide state; each test starts as a fresh app start would. */
    @Before
    fun resetSdk() {
        // Clears the initialisation flag and releases the init, play and per-config cache locks,
        // so a task left running by an earlier test does not block this one. It then clears the
        // networks and each config's campaign and availability, and drops the Store instance.
        PokktState.setPokktInitialized(false)
        PokktState.releasePokktInitLock()
        PokktState.releasePokktPlayLock()
        PokktState.cleanNetworks()
        for (adConfig in listOf(video, interstitial)) {
            PokktState.clearAdCampaign(adConfig)
            PokktState.setAvailability(adConfig, false)
            PokktState.releaseCacheTaskLock(adConfig)
        }
        com.app.pokktsdk.model.Store.removeInstance()
        // Every MediaPlayer reports a 15000 ms duration and no preparation delay, so a prepared
        // video can be completed right away.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        // Events is installed before any SDK call. Even the init:false answers to calls made
        // before initialisation are recorded.
        PokktManager.setAdDelegate(events)
        // Granted at install on a device: the manifest's normal permissions.
        shadowOf(context).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // The device is on Wi-Fi.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Uses the stub's app id. Unless the caller passes another key, it also uses the key the stub
     * accepts.
     */
    private fun config(securityKey: String = PokktRoutes.SECURITY_KEY) = PokktConfig().apply {
        applicationId = PokktRoutes.APP_ID
        this.securityKey = securityKey
    }

    /** Runs the main looper while the SDK's background tasks work, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Waits at most 60 seconds. After that the final assertion fails and prints the recorded
        // events and the server log.
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling the main looper delivers the callbacks the SDK posts to it. The 20 ms sleep
            // gives the background threads time to work between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out; events: ${events.seen}, server: ${server.log}", condition())
    }

    @Test
    fun initialiseRegistersTheDeviceAndFetchesTheNetworks() {
        PokktManager.initPokkt(context, config())

        waitFor { "init:true" in events.seen }
        assertTrue(PokktState.isPokktInitialized())
        assertTrue(server.log.contains("POST /index.php/api/userInfo/register"))
        assertTrue(server.log.contains("GET /index.php/api/NetworkList"))
        // POKKT must be the only network the SDK stored from the NetworkList answer.
        assertEquals(listOf("POKKT"), PokktState.getNetworkList().map { it.name })
    }

    private fun initialised() {
        PokktManager.initPokkt(context, config())
        // Also lets the start's own clean-up of cached files finish before anything is cached.
        val pool = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // Waits for init:true and also for AsyncTask's shared pool to have no running or queued
        // task. This keeps the start's work from overlapping whatever the test does next.
        waitFor { "init:true" in events.seen && pool.activeCount == 0 && pool.queue.isEmpty() }
        // Cleared so that assertions see only the events that come after the start.
        events.seen.clear()
    }

    /** Starts the screen the SDK asked for, as Android would, and plays its video to the given end. */
    private fun playVideo(complete: Boolean): PlayVideoCampaignActivity {
        // showAd only records the started intent. The test takes it off the queue, checks that it
        // names PlayVideoCampaignActivity, and builds that activity itself.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(PlayVideoCampaignActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PlayVideoCampaignActivity::class.java, intent).setup().get()
        // The view id is looked up by its resource name at runtime through getIdentifier.
        val video = shadowOf(activity.findViewById<VideoView>(
            activity.resources.getIdentifier("id_videoview", "id", activity.packageName)))
        val player = MediaPlayer().apply { setDataSource("campaign.mp4"); prepare() }
        // The test plays the player's part. Firing onPrepared starts the campaign; onCompletion
        // then ends the video normally, or the back press leaves it early.
        video.onPreparedListener.onPrepared(player)
        if (complete) video.onCompletionListener.onCompletion(player) else activity.onBackPressed()
        return activity
    }

    @Test
    fun aRewardedVideoIsLoadedShownAndRewardedOnceWatched() {
        initialised()
        val adConfig = video

        PokktManager.cacheAd(context, adConfig)
        // This campaign caches with 10 points. getRewardedAdVc must then report 10.0, and the log
        // must show that the video file 501.mp4 was downloaded from the server.
        waitFor { "cached:10.0" in events.seen }
        assertEquals(10.0f, PokktManager.getRewardedAdVc(adConfig))
        assertTrue(server.log.any { it == "GET /pokkt/videos/501.mp4" })

        PokktManager.showAd(context, adConfig)
        playVideo(complete = true)

        // The reward counts as reached once the server's pokktGratified table holds a key ending
        // in ":501". The gratified and completed events must both have been recorded by then.
        waitFor { server.table("pokktGratified").keySet().any { it.endsWith(":501") } }
        assertTrue("gratified:10.0" in events.seen)
        assertTrue("completed" in events.seen)
    }

    @Test
    fun aVideoLeftBeforeItsEndEarnsNothing() {
        initialised()
        val adConfig = video
        PokktManager.cacheAd(context, adConfig)
        waitFor { events.seen.any { it.startsWith("cached:") } }

        PokktManager.showAd(context, adConfig)
        val activity = playVideo(complete = false)

        // A back press closes the screen and finishes the activity, and no gratified event of any
        // kind may appear.
        waitFor { "closed" in events.seen }
        assertTrue(activity.isFinishing)
        assertTrue(events.seen.none { it.startsWith("gratified") })
    }

    @Test
    fun aWrongSecurityKeyFailsTheInitialisation() {
        // The server does not accept this key. The register call still reaches it, but the start
        // reports init:false and the SDK stays uninitialised.
        PokktManager.initPokkt(context, config(securityKey = "not-the-key"))

        waitFor { "init:false" in events.seen }
        assertTrue(server.log.contains("POST /index.php/api/userInfo/register"))
        assertTrue(!PokktState.isPokktInitialized())
    }

    @Test
    fun anInterstitialIsShownInItsOwnScreen() {
        initialised()
        val adConfig = interstitial

        PokktManager.cacheAd(context, adConfig)
        // The interstitial's caching reports 0 points.
        waitFor { "cached:0.0" in events.seen }
        PokktManager.showAd(context, adConfig)

        // The screen starts asynchronously, so the test waits for a started intent before checking
        // that it names InterstitialActivity.
        waitFor { shadowOf(context).peekNextStartedActivity() != null }
        assertEquals(InterstitialActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    /** The app's offerwall delegate, named by the offerwallDelegate meta-data and made by the SDK. */
    class Offerwall : OfferwallCampaignDelegate {
        /**
         * Each callback records into the file-level offerwallEvents list, because the test holds
         * no reference to the instance the SDK creates.
         */
        override fun earnedCoins(coins: Int, transactionId: String?) { offerwallEvents += "earned:$coins:$transactionId" }
        override fun requestFailed(errorMessage: String?) { offerwallEvents += "failed:$errorMessage" }
        override fun onOfferwallCampaignCheck(context: Context?, isAvailable: Boolean) { offerwallEvents += "check:$isAvailable" }
        override fun onOfferwallClosed(activity: Activity?) { offerwallEvents += "closed" }
    }

    private fun nameOfferwallDelegate() {
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!
        // Keeps any meta-data already present and adds the delegate's class name under
        // offerwallDelegate. It then empties the event list so the test sees only its own events.
        info.metaData = (info.metaData ?: Bundle()).apply { putString("offerwallDelegate", Offerwall::class.java.name) }
        offerwallEvents.clear()
    }

    /** What the offerwall records when the user takes an offer: its transaction, points and app. */
    private fun offerTaken(transactionId: String, points: String, packageName: String = "") {
        // Writes the transaction, points and package into the SDK's store and queues it in the
        // local database. An empty package name records that no app install is involved.
        val store = PokktStorage.getStore(context)
        store.setTransactionId(transactionId)
        store.setPoints(points)
        store.setPackageInstall(packageName)
        store.setAppInstall(packageName.isNotEmpty())
        com.app.pokktsdk.util.DbManager.add(context, store, "0")
    }

    @Test
    fun theOfferwallOpensWithItsAssetValueAndPaysPendingCoinsOnce() {
        initialised()
        nameOfferwallDelegate()
        val offerwallConfig = config().apply { offerWallAssetValue = "gold" }

        // getCoins must start ShowOfferwallActivity and store the config's asset value, which is
        // checked here as "gold".
        PokktManager.getCoins(context, offerwallConfig)
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(ShowOfferwallActivity::class.java.name, intent.component!!.className)
        assertEquals("gold", PokktStorage.getStore(context).preAssetValue)

        // The server's table knows t-71 as worth 50 points and the device queues the same
        // transaction. getPendingCoins then pays it, which is seen as exactly one event,
        // "earned:50:t-71".
        server.table("pokktTransactions").addProperty("t-71", "50")
        offerTaken("t-71", "50")
        PokktManager.getPendingCoins(context, config())
        waitFor { offerwallEvents.isNotEmpty() }
        assertEquals(listOf("earned:50:t-71"), offerwallEvents)

        // Paid transactions leave the device's queue: nothing is pending any more.
        offerwallEvents.clear()
        // The second request finds nothing queued and reports the failure message instead of
        // paying again.
        PokktManager.getPendingCoins(context, config())
        waitFor { offerwallEvents.isNotEmpty() }
        assertEquals(listOf("failed:No pending coins available"), offerwallEvents)
    }

    @Test
    fun installingTheOfferedAppTellsTheUserHowToGetTheReward() {
        initialised()
        offerTaken("t-88", "20", "com.example.game")

        val installed = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
        // Android hands the system's package-added broadcast to the receiver the manifest declares.
        assertTrue(shadowOf(context).hasReceiverForIntent(installed))
        // The receiver is run directly with the intent. The line above only checks that the
        // manifest registers a receiver for this broadcast.
        AppInstallBroadcastReceiver().onReceive(context, installed)

        // After the install, the toast text must start with "Launch " and the stored package name
        // must be empty.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Launch "))
        assertEquals("", PokktStorage.getStore(context).packageInstall)

        PokktManager.notifyAppInstall(context)
        // notifyAppInstall must reach the install tracker endpoint, which shows up in the server's
        // pokktTrackers table.
        waitFor { server.table("pokktTrackers").has("/api/installTracker/track") }
    }

    @Test
    fun callsBeforeInitialisationAreTurnedAway() {
        PokktManager.showAd(context, video)
        PokktManager.cacheAd(context, video)

        // Without initPokkt, each call is refused with one init:false, in call order. The reward
        // stays 0 and no screen is started.
        assertEquals(listOf("init:false", "init:false"), events.seen)
        assertEquals(0.0f, PokktManager.getRewardedAdVc(video))
        assertTrue(shadowOf(context).peekNextStartedActivity() == null)
    }

    @Test
    fun pulledNotificationsAreScheduledOnTheDevice() {
        initialised()
        server.table("pokktNotifications").add("7", com.google.gson.JsonParser.parseString(
            """{"header":"New episode","body":"Watch a video for keys","image":"","repeat_by":"Daily","frequency":"1","hour":"23"}""").asJsonObject)

        val pull = Intent(context, com.app.pokktsdk.notification.NotificationService::class.java)
            .setAction("com.app.pokktsdk.PULL_NOTIFICATION")
        // handleIntent runs the service's work on the test thread, so the pull has finished before
        // the checks below.
        Robolectric.buildIntentService(com.app.pokktsdk.notification.NotificationService::class.java, pull).create().handleIntent()

        assertTrue(server.log.contains("GET /api/notification/getNotifications"))
        val alarms = shadowOf(context.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        // Only alarms whose pending intent carries the SCHEDULE_NOTIFICATION action count, and the
        // list of their ids must be exactly "7".
        val scheduled = alarms.map { shadowOf(it.operation).savedIntent }
            .filter { it.action == "com.app.pokktsdk.SCHEDULE_NOTIFICATION" }
        assertEquals(listOf("7"), scheduled.map { it.getStringExtra("NOTIFICATION_ID") })
    }

    @Test
    fun aMonthlyNotificationShownOnItsDayIsSetAgainForItsNextMonth() {
        initialised()
        // The notification's only date is today's day of the month, so the run handled below is
        // today's run.
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        server.table("pokktNotifications").add("8", com.google.gson.JsonParser.parseString(
            """{"header":"New episode","body":"Watch a video for keys","image":"","repeat_by":"Monthly","frequency":"1","dates":"$today","hour":"23"}""").asJsonObject)
        val service = com.app.pokktsdk.notification.NotificationService::class.java
        Robolectric.buildIntentService(service, Intent(context, service).setAction("com.app.pokktsdk.PULL_NOTIFICATION")).create().handleIntent()

        // Today's run comes: the notification shows and its run a month on is set.
        val run = Intent(context, service).setAction("com.app.pokktsdk.SCHEDULE_NOTIFICATION").setData(Uri.parse("8")).putExtra("NOTIFICATION_ID", "8")
        Robolectric.buildIntentService(service, run).create().handleIntent()
        val alarms = shadowOf(context.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        // The shortest month has 28 days, so a trigger in the next month lies more than now plus
        // 27 days ahead, while a same-day alarm does not.
        val monthOn = System.currentTimeMillis() + 27L * 24 * 60 * 60 * 1000
        assertTrue(alarms.any { it.triggerAtTime > monthOn && shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_ID") == "8" })
    }

    /** Pulls the notifications, then counts the alarms set for the given id. */
    private fun alarmsAfterPull(id: String, json: String): () -> Int {
        server.table("pokktNotifications").add(id, com.google.gson.JsonParser.parseString(json).asJsonObject)
        val service = com.app.pokktsdk.notification.NotificationService::class.java
        Robolectric.buildIntentService(service, Intent(context, service).setAction("com.app.pokktsdk.PULL_NOTIFICATION")).create().handleIntent()
        // The notification is taken off the server right after the pull, so later pulls in this
        // class do not schedule it again. The returned counter reads the alarm list each time it
        // is called, so one pull can be counted before and after a cancel.
        server.table("pokktNotifications").remove(id)
        val alarmManager = shadowOf(context.getSystemService(android.app.AlarmManager::class.java))
        return { alarmManager.scheduledAlarms.count { shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_ID") == id } }
    }

    @Test
    fun aWeeklyNotificationIsSetForEachOfItsDaysAndCancelledForAll() {
        initialised()
        val alarms = alarmsAfterPull("10", """{"header":"New episode","body":"Watch a video for keys","image":"","repeat_by":"Weekly","frequency":"1","days":"monday,thursday","hour":"23"}""")
        // Monday and thursday give two alarms, and cancelling by the id removes both.
        assertEquals(2, alarms())
        com.app.pokktsdk.notification.NotificationScheduler(context).cancelScheduledNotifications("10")
        assertEquals(0, alarms())
    }

    @Test
    fun aMonthlyNotificationIsSetForEachOfItsDatesAndCancelledForAll() {
        initialised()
        val alarms = alarmsAfterPull("11", """{"header":"New episode","body":"Watch a video for keys","image":"","repeat_by":"Monthly","frequency":"1","dates":"1,28","hour":"23"}""")
        // Dates 1 and 28 give one alarm each, and cancelling by the id removes both.
        assertEquals(2, alarms())
        com.app.pokktsdk.notification.NotificationScheduler(context).cancelScheduledNotifications("11")
        assertEquals(0, alarms())
    }

    @Test
    fun aScheduledNotificationIsPostedInAChannelThatExists() {
        initialised()
        alarmsAfterPull("9", """{"header":"New episode","body":"Watch a video for keys","image":"","repeat_by":"Daily","frequency":"1","hour":"23"}""")
        val service = com.app.pokktsdk.notification.NotificationService::class.java
        Robolectric.buildIntentService(service, Intent(context, service).setAction("com.app.pokktsdk.SCHEDULE_NOTIFICATION").putExtra("NOTIFICATION_ID", "9")).create().handleIntent()

        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        // The notification is looked up under 9, the number in the string id "9".
        val shown = shadowOf(manager).getNotification(9)
        // From Android 8.0 the system drops a notification whose channel does not exist.
        assertTrue(manager.notificationChannels.any { it.id == shown.channelId })
    }
}

/**
 * The list lives at file level so the Offerwall instance the SDK creates and the tests share it.
 * nameOfferwallDelegate empties it.
 */
private val offerwallEvents = mutableListOf<String>()
