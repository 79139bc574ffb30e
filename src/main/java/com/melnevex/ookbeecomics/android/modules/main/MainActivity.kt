/*
 * Runs the main screen. onCreate registers it as MainListener's listener, sets the reminder alarm
 * and builds the tab bar and TabNavigator. It then loads remote settings, checks the device limit,
 * refreshes stars, checks for an update and may open reading preferences. The bar and TabNavigator
 * share each tab's key as its tag: selecting a bar tab shows that key's page, and openTitle moves
 * the bar to whatever TabNavigator then shows. onResume opens pending links, and the MainListener2
 * callbacks handle sign-out, restarts, badges and start-up pop-ups. A user counts as signed in
 * whenever getUserIdOrZero returns anything but "0".
 */
package com.melnevex.ookbeecomics.android.modules.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.account2.ComicsApi
import app.api2.ApiServiceFactory
import app.dialog.StarExpirePopupHelper
import app.misc.AppPreferences
import app.misc.AppState
import app.misc.TabNavigator
import app.misc.UserSessionManager
import app.update.AppUpdater
import app.util.getAccountKey
import app.util.getUserIdOrZero
import balance.BalanceManager
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.LimitDevice.DeviceListModel
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups.CollectionGroupsActivity
import com.melnevex.ookbeecomics.android.modules.comics.comiclatest.view.ComicLatestActivity
import com.melnevex.ookbeecomics.android.modules.Preferences.PreferenceActivity
import com.melnevex.ookbeecomics.android.modules.main.TwoDeviceCheck.DeviceWarningDialog
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TapjoyConfig
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.Announcement.AnnouncementDialog
import com.melnevex.ookbeecomics.android.utils.RemoteConfig.FirebaseRemoteConfig
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import listener.MainListener2
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.melnevex.ookbeecomics.android.utils.latestday.ComicAlarmBroadcastReceiver

/**
 * The main screen: hosts the tabs of TabNavigator in R.id.container, hands a "link" extra to
 * ActivityNavigate, and answers the MainListener callbacks while it lives.
 */
class MainActivity : BaseActivity(), MainListener2 {

    /**
     * Set in setupTabs during onCreate; openTitle, openScreen and the tab listener all need it, so
     * none of them may run before that.
     */
    private lateinit var tabNavigator: TabNavigator
    private val announcementsViewModel: AnnouncementsViewModel by viewModel()
    private val badgeCountViewModel: BadgeCountViewModel by viewModel()
    /**
     * Keeps onHomeStarted to one run per activity instance, though onHomeResumed calls it on every
     * home resume.
     */
    private var homeStarted = false
    private val linkKey = "link"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Fragments reach this screen through this shared slot. onDestroy empties it only if it
        // still points here, so a newer MainActivity started by a restart keeps its registration.
        MainListener.instance.listener = this
        // The daily come-back-and-read reminder, set (again) each time the main screen starts.
        ComicAlarmBroadcastReceiver().scheduleDailyAlarm(this)
        setupTabs()
        // The remote settings (device limit, mature content, coin system, ...) are stored for the
        // screens that read them.
        FirebaseRemoteConfig.initRemoteConfig(this)
        checkDevices()
        // The signed-in user's star balance, read once for the screens that check it.
        if (getUserIdOrZero() != "0") BalanceManager.getInstance().refreshStars()
        AppUpdater(this).checkForUpdate()
        openReadingPreferences()
    }

    /**
     * The first-run reading preferences, for a signed-in user who has not chosen them while the remote
     * setting offers them; their last step starts this screen again.
     */
    private fun openReadingPreferences() {
        if (getUserIdOrZero() != "0" && AppPreferences.isUserPreferencesAvailable(this) && !AppPreferences.isUserPreferences(this)) {
            startActivity(Intent(this, PreferenceActivity::class.java))
        }
    }

    /**
     * Each tab's key (TabNavigator's tag) with the name a user reads, the one TabNavigator.attachTab
     * takes; signed-out users get the placeholders of the bookshelf and missions tabs.
     */
    private fun tabTags(): List<Pair<String, String>> {
        // Read once, when the tabs are built; signing out restarts this screen through onLogout,
        // so a new instance rebuilds the list as a guest.
        val signedIn = getUserIdOrZero() != "0"
        return listOf(
            R.string.nav_home to R.string.home,
            R.string.nav_top_hundred to R.string.menu_top,
            R.string.nav_category_comic to R.string.menu_category,
            R.string.nav_comic_gallery to R.string.comics_gallery,
            R.string.nav_comic_lastest_fragment to R.string.comic_latest,
            R.string.nav_illustration to R.string.illustration,
            R.string.nav_blog to R.string.blog,
            R.string.nav_comic_top_hit to R.string.top_hit,
            (if (signedIn) R.string.nav_favorite else R.string.nav_bookshelf_no_login) to R.string.like,
            (if (signedIn) R.string.nav_daily_mission_fragment else R.string.nav_mission_no_login) to R.string.menu_mission,
            R.string.nav_profile to R.string.menu_profile
        ).map { (key, name) -> getString(key) to getString(name) }
    }

    private fun setupTabs() {
        tabNavigator = TabNavigator(this, R.id.container, this)
        val tabLayout = findViewById<TabLayout>(R.id.mainTabLayout)
        tabLayout.removeAllTabs()
        for ((tag, name) in tabTags()) {
            tabNavigator.createTab(tag)
            tabLayout.addTab(tabLayout.newTab().setText(name).setTag(tag), false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag was set to the tab's key string in the loop above, and this cast relies
                // on that.
                tabNavigator.selectTab(tab.tag as String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Tabs were added unselected, and tab 0 is selected only after the listener is attached,
        // so this selection reaches TabNavigator; selecting earlier would not.
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * A signed-in user whose account holds more devices than the limit (remote setting, 4 by
     * default) must sign some out; this device is the one the sign-in sent as deviceId.
     */
    private fun checkDevices() {
        if (getUserIdOrZero() == "0") return
        ApiServiceFactory.getInstance().createService(ComicsApi::class.java, getAccountKey())
            .getDeviceList()
            .enqueue(object : Callback<DeviceListModel> {
                override fun onResponse(call: Call<DeviceListModel>, response: Response<DeviceListModel>) {
                    // A failed answer or a body without items shows nothing.
                    val devices = response.body()?.items ?: return
                    val limit = AppPreferences.getLimitDevices(this@MainActivity)
                    // Only strictly more devices than the limit triggers the warning: with a limit
                    // of 4, five devices open the dialog and four do not.
                    if (devices.size > limit) {
                        DeviceWarningDialog(this@MainActivity, devices, limit, AppConfig.getDevaAndroidId()).showDialog()
                    }
                }

                override fun onFailure(call: Call<DeviceListModel>, t: Throwable) = Unit
            })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps the newest intent, so onResume reads the link this intent carries and not the one
        // the screen first started with.
        setIntent(intent)
    }

    /**
     * Claims again the paid Play Store orders whose coins were not credited; a "link" extra opens
     * its screen once, the intent then cleared so a later resume skips it. Without one, the
     * deferred link of a first launch (AppsFlyer or Facebook, kept in AppState) opens once.
     */
    override fun onResume() {
        super.onResume()
        checkReclaim()
        val link = intent?.extras?.getString(linkKey)
        if (!TextUtils.isEmpty(link)) {
            ActivityNavigate.instance.navigateByScheme(this, link)
            intent = Intent()
        } else if (AppState.userNote.isNotEmpty()) {
            val deferred = AppState.userNote
            // Cleared before navigating, so a resume that follows the navigation finds nothing
            // left to open.
            AppState.userNote = ""
            ActivityNavigate.instance.navigateByScheme(this, deferred)
        }
    }

    override fun onDestroy() {
        if (MainListener.instance.listener === this) MainListener.instance.listener = null
        refreshReclaimData()
        super.onDestroy()
    }

    /** The latest-updates and collections titles name screens of their own; the others are tabs. */
    override fun openTitle(title: String) {
        when (title) {
            getString(R.string.nav_comic_lastest_activity) -> startActivity(Intent(this, ComicLatestActivity::class.java))
            getString(R.string.nav_comic_collection_activity) -> startActivity(Intent(this, CollectionGroupsActivity::class.java))
            else -> {
                tabNavigator.selectTab(title)
                // The bar marks the tab now shown (a sub-section's title shows its parent's tab).
                val tabs = findViewById<TabLayout>(R.id.mainTabLayout)
                (0 until tabs.tabCount).mapNotNull(tabs::getTabAt).firstOrNull { it.tag == tabNavigator.currentTab?.tag }?.select()
            }
        }
    }

    /**
     * Same routing as openTitle: the two screen titles start activities, and any other title
     * selects a tab.
     */
    override fun openScreen(title: String) = openTitle(title)

    override fun openTapjoy(page: String) {
        // The placement is requested inside the callback handed to TapjoyConfig.connect, not
        // straight away.
        TapjoyConfig.connect(this) { TapjoyConfig.showPlacement(page) }
    }

    override fun refreshProfile() {
        // Fetches the badge counts into the activity-scoped view model that the profile tab
        // observes through sharedViewModel.
        badgeCountViewModel.fetchBadgeCount(getUserIdOrZero())
    }

    override fun onLogout(isForce: Boolean) {
        // Clears the stored user, then starts a fresh main screen as a guest, dropping the current
        // task.
        UserSessionManager.getInstance().clearUserInfo(this)
        startMainActivity()
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        // Only a change to signed out does anything; true is ignored.
        if (!isLoggedIn) onLogout(true)
    }

    override fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one included, before
        // the new main screen starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /** The start-up pop-ups run once, when the home tab first shows. */
    override fun onHomeStarted() {
        if (homeStarted) return
        homeStarted = true
        // The tag check keeps a second announcement dialog from opening when the live data emits
        // again while one is still shown.
        announcementsViewModel.getAnnouncementsLiveData().observe(this) { items ->
            if (!items.isNullOrEmpty() && supportFragmentManager.findFragmentByTag("announcement") == null) {
                AnnouncementDialog.newInstance().show(supportFragmentManager, "announcement")
            }
        }
        announcementsViewModel.fetchMainAnnouncements()
        StarExpirePopupHelper.checkAndShow(this)
    }

    /** The home page in the build reports only its resume, so the start-up pop-ups run on the first. */
    override fun onHomeResumed() {
        onHomeStarted()
        // Unlike the pop-ups, the badge count is fetched on every home resume.
        badgeCountViewModel.fetchBadgeCount(getUserIdOrZero())
    }

    override fun trackScreen(context: Context, screenName: String, dimensions: HashMap<Int, String?>) {
        // Only the screen name is sent, tracked against this activity.
        AnalyticsUtil.getInstanceLazy().trackScreen(this, screenName)
    }
}
