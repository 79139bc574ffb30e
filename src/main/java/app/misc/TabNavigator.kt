package app.misc

import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.home.ranking.RankingTabsFragment
import app.home.ranking.TopNavFragment
import bookshelf.BookShelfNoLoginFragment
import blog.BlogTabsFragment
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryFragment
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments.MainBookshelfFragment
import com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.Fragments.YoutubeFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.comics.comiclatest.ComicsLatestFragment
import com.melnevex.ookbeecomics.android.modules.home.HomeContainerFragment
import com.melnevex.ookbeecomics.android.modules.illustrations.IllustrationGalleryFragment
import com.melnevex.ookbeecomics.android.modules.moreprofile.MoreProfileFragment

/**
 * Tabs are keyed by their fragment tag; only tags registered through createTab can be switched to.
 */
class TabNavigator(
    private val activity: AppCompatActivity,
    private val containerId: Int,
    private val context: Context
) {
    var currentTab: TabEntry? = null
    private val tabMap = hashMapOf<String, TabEntry>()
    private var userProfileModel: UserProfileModel? = null
    private lateinit var mUserInfoModel: UserInfoModel
    var currentTag = ""

    fun createTab(tag: String) {
        val tabEntry = TabEntry(tag)
        val fm = activity.supportFragmentManager
        // Reuses a fragment the manager restored under this tag, detaching it so that no tab is
        // visible until one is selected.
        tabEntry.fragment = fm.findFragmentByTag(tag)
        if (tabEntry.fragment != null && !tabEntry.fragment!!.isDetached) {
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.detach(tabEntry.fragment!!)
            ft.commit()
        }
        // A second createTab with the same tag replaces the entry and its fragment reference.
        tabMap[tag] = tabEntry
    }

    fun attachTab(tab: TabEntry,ft: FragmentTransaction,fragContent: Fragment,tabName: String) {
        // fragContent is created by the caller on every switch but only used the first time; later
        // switches reattach the existing fragment.
        if (tab.fragment == null) {
            tab.fragment = fragContent
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            ft.add(containerId, tab.fragment!!, tab.tag)
        } else {
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            ft.attach(tab.fragment!!)
        }
        // currentTag holds the display name, not the map key.
        currentTag = tabName
    }

    fun scheduleChildTabSelect(fragmentTab: TabEntry, childTabTag: String, tabName: String) {
        if (tabName == getString3(R.string.nav_top_hundred)) {
            // The delay gives the committed transaction time to create the fragment's views before
            // selecting a child tab; the cast assumes this tab holds a TopNavFragment.
            Handler().postDelayed({ (fragmentTab.fragment as TopNavFragment).selectTab(childTabTag) }, 200L)
        }
    }

    fun detachCurrentTab(ft: FragmentTransaction) {
        currentTab?.fragment?.let {
            ft.detach(it)
        }
    }

    fun selectTab(tabTag: String) {
        // Sub-sections of the gallery open the gallery tab and pass the sub-tab as the child tag.
        if (tabTag == getString3(R.string.nav_comic_category)
            || tabTag == getString3(R.string.nav_comic_recommend)
            || tabTag == getString3(R.string.nav_comic_weekly)
        ) {
            switchToTab(getString3(R.string.nav_comic_gallery), tabTag)
        } else if (tabTag == getString3(R.string.nav_monday) || tabTag == getString3(R.string.nav_tuesday) ||
            tabTag == getString3(R.string.nav_wednesday) ||
            tabTag == getString3(R.string.nav_thursday) ||
            tabTag == getString3(R.string.nav_friday) ||
            tabTag == getString3(R.string.nav_saturday) ||
            tabTag == getString3(R.string.nav_sunday)
        ) {
            // Day tags open the gallery's weekly child tab and pass the day along as the tab name.
            switchToTab(
                getString3(R.string.nav_comic_gallery),
                getString3(R.string.nav_comic_weekly),
                tabTag
            )
        } else {
            switchToTab(tabTag, "")
        }
    }

    fun switchToTab(tabKey: String,childTabTag: String,tabNameArg: String = "") {
        // Unknown keys are ignored silently.
        if (tabMap.containsKey(tabKey)) {
            val tab = tabMap[tabKey] ?: return
            // Do nothing if alreadyCurrentTab
            if (currentTab == tab) {
                return
            }
            showTab(tab, childTabTag, tabNameArg)
        }
    }

    private fun showTab(tabEntry: TabEntry,childTabTag: String,tabTag: String) {
        val tabName = tabEntry.tag
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // /Update User Profile
        mUserInfoModel = UserSessionManager.getInstance().getUserInfo(context)
        if(tabName != getString3(R.string.nav_home)) {
            userProfileModel = mUserInfoModel.userProfileModel
        }
        // The profile tab is rebuilt on every visit: dropping the reference makes attachTab add a
        // new fragment; the old one stays detached in the manager.
        if((tabEntry.fragment != null) &&
            (tabName == getString3(R.string.nav_profile))){
            tabEntry.fragment = null
        }

        // Detach comes before attach in the same transaction so only one tab is shown.
        detachCurrentTab(ft)

        // A tag with no branch here still becomes current with nothing attached.
        when (tabName) {
            getString3(R.string.nav_home) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        HomeContainerFragment.newInstance(),
                        getString3(R.string.home)
                    )

            }
            getString3(R.string.nav_top_hundred) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        TopNavFragment.newInstance(getString3(R.string.nav_top_coin)),
                        getString3(R.string.menu_top)
                    )

            }
            getString3(R.string.nav_category_comic) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        // The category gallery as its screen opens with no category chosen.
                        ComicCategoryFragment.newInstance("0", "", "PGC", 0),
                        getString3(R.string.menu_category)
                    )

            }
            getString3(R.string.nav_comic_gallery) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        YoutubeFragment.newInstance(),
                        getString3(R.string.comics_gallery)
                    )

            }
            getString3(R.string.nav_comic_lastest_fragment) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        ComicsLatestFragment.newInstance(),
                        getString3(R.string.comic_latest)
                    )

            }
            getString3(R.string.nav_illustration) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        IllustrationGalleryFragment.newInstance(),
                        getString3(R.string.illustration)
                    )

            }
            getString3(R.string.nav_blog) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        BlogTabsFragment.newInstance(),
                        getString3(R.string.blog)
                    )

            }
            getString3(R.string.nav_comic_top_hit) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        RankingTabsFragment.create(),
                        getString3(R.string.top_hit)
                    )

            }
            getString3(R.string.nav_favorite) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        MainBookshelfFragment.newInstance(),
                        getString3(R.string.like)
                    )

            }
            getString3(R.string.nav_profile) -> {
                    attachTab(
                        tabEntry,
                        ft,
                        MoreProfileFragment.newInstance(),
                        getString3(R.string.menu_profile)
                    )

            }
            getString3(R.string.nav_daily_mission_fragment) -> {
                attachTab(
                    tabEntry,
                    ft,
                    MissionFragment.newInstance(),
                    getString3(R.string.menu_mission)
                )
            }
            getString3(R.string.nav_bookshelf_no_login) -> {

                    attachTab(tabEntry,ft,BookShelfNoLoginFragment.create(),getString3(R.string.like))

            }
            getString3(R.string.nav_mission_no_login) -> {

                attachTab(tabEntry,ft,MissionFragment.newInstance(),getString3(R.string.mission_des_menu))

            }
        }
        // Set before commit so later switches detach this tab.
        currentTab = tabEntry

        ft.commit()

        // Runs after commit; it only acts for the top-hundred tab.
        scheduleChildTabSelect(tabEntry, childTabTag, tabName)

    }



    /**
     * Throws if no tab has been shown yet.
     */
    val currentTabTag: String
        get() = currentTab!!.tag

    class TabEntry(val tag: String) {
        var fragment: Fragment? = null
    }

    private fun getString3(resID:Int) = activity.resources.getString(resID)
}
