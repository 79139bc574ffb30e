package com.melnevex.ookbeecomics.android.modules.Inbox

import inbox.adapters.InboxPagerAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account2.ComicsApi
import app.ui.binding.NotificationBinding
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.notifications.MarkReadModel
import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.InventoryFragment
import com.melnevex.ookbeecomics.android.modules.Inbox.Settings.NotificationSettingActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.misc.UserSession
import app.util.getAccountKey
import app.util.getColorCompat
import app.util.getUserIdOrZero

class InboxActivity : BaseActivity(), InventoryFragment.InventoryCallback {

    /**
     * Tab order is fixed by this list: index 0 message, 1 inventory, 2 notification. The icons
     * list, the analytics switch in setupTabs and the PAGE_INDEX extra all rely on the same
     * positions.
     */
    private val titles: List<String> by lazy {
        listOf(
            getString(R.string.message),
            getString(R.string.storage_box),
            getString(R.string.notification)
        )
    }
    /**
     * Must keep the same length and order as titles, since setupTabs reads icons[i] for every
     * title index.
     */
    private val icons: List<Drawable?> by lazy {
        listOf(
            getDrawable(R.drawable.ic_inbox_black),
            getDrawable(R.drawable.ic_storage_box),
            getDrawable(R.drawable.ic_notification)
        )
    }

    private val pagerAdapter by lazy {
        InboxPagerAdapter(supportFragmentManager, titles)
    }
    private val userAPI: ComicsApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(
            ComicsApi::class.java,
            getAccountKey(this)
        )
    }

    private val pageIndex by lazy {
        // A missing extra opens the first tab. A value outside 0..2 is passed straight to the
        // pager's currentItem.
        intent?.getIntExtra("PAGE_INDEX", 0) ?: 0
    }

    private lateinit var viewBinding: NotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = NotificationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupClickListeners()
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        setupBadgeCount()
    }

    private fun setupClickListeners() {
        viewBinding.back.setOnClickListener { onBackClick() }
        viewBinding.ivSettings.setOnClickListener { onSettingsClick() }
    }

    /**
     * The adapter must be set before setupWithViewPager so the tabs exist when setupTabs attaches
     * custom views to them.
     */
    private fun setupViewPager() {
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        setupTabs()
        // Runs after the selected listener is registered, so an initial jump to the notification
        // tab also fires its analytics event and the mark-read check.
        viewBinding.viewPager.currentItem = pageIndex
    }

    private fun setupTabs() {
        for (i in 0 until titles.size) {
            val customView =
                LayoutInflater.from(this).inflate(R.layout.tab_layout_with_icon, null)
            customView.findViewById<ImageView>(R.id.ivProfile).setImageDrawable(icons[i])
            customView.findViewById<TextView>(R.id.tvTitle).text = titles[i]

            viewBinding.tabLayout.getTabAt(i)?.customView = customView
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.customView?.run {
                    findViewById<ImageView>(R.id.ivProfile)?.setColorFilter(
                        getColorCompat(
                            activityContext,
                            R.color.pink_theme
                        ), PorterDuff.Mode.SRC_IN
                    )
                    findViewById<TextView>(R.id.tvTitle)?.setTextColor(getColorCompat(activityContext, R.color.pink_theme))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.run {
                    findViewById<ImageView>(R.id.ivProfile)?.setColorFilter(
                        getColorCompat(
                            activityContext,
                            R.color.pink_theme
                        ), PorterDuff.Mode.SRC_IN
                    )
                    findViewById<TextView>(R.id.tvTitle)?.setTextColor(getColorCompat(activityContext, R.color.pink_theme))
                }

                // The page analytics event fires only from onTabSelected. Reselecting a tab
                // recolours it but logs nothing.
                when (tab?.position) {
                    0 -> logAnalyticsEvent("inventory_message", "impression", "android")
                    1 -> logAnalyticsEvent("inventory_box", "impression", "android")
                    2 -> run {
                        logAnalyticsEvent("inventory_notification", "impression", "android")

                        // Mark notifications as read only when the badge shows unread ones
                        if ((viewBinding.tvNotificationBadge.text.toString().toIntOrNull() ?: 0) > 0)
                            markAllAsRead()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.run {
                    findViewById<ImageView>(R.id.ivProfile)?.setColorFilter(
                        getColorCompat(
                            activityContext,
                            R.color.black_3F3F3F
                        ), PorterDuff.Mode.SRC_IN
                    )
                    findViewById<TextView>(R.id.tvTitle)?.setTextColor(getColorCompat(activityContext, R.color.black_3F3F3F))
                }
            }

        })
        // Explicitly selecting tab 0 runs onTabSelected so the first tab gets the highlight
        // colour, which the custom views do not start with.
        viewBinding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Called on every onResume, after the server mark-read succeeds, and when inventory changes,
     * so the badges track server state rather than local edits.
     */
    private fun setupBadgeCount() {
        disposables.add(
            userAPI.getInboxNewCount(getUserIdOrZero(this))
                .doOnError { handleError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        updateBadgeCount(0, 0, 0)
                    },
                    onSuccess = {
                        val message = it?.data?.message ?: return@subscribeBy
                        val inventory = it.data?.inventory ?: return@subscribeBy
                        val notification = it.data?.notification ?: return@subscribeBy

                        updateBadgeCount(message, inventory, notification)
                    })
        )
    }

    /**
     * A zero or negative count hides the badge with INVISIBLE rather than GONE, so the tab layout
     * does not shift. The text is still set, which the notification-tab check reads back.
     */
    private fun updateBadgeCount(message: Int, inventory: Int, notification: Int) {
        viewBinding.tvMessageBadge?.run {
            text = message.toString()
            visibility = if (message <= 0) View.INVISIBLE else View.VISIBLE
        }

        viewBinding.tvInventoryBadge?.run {
            text = inventory.toString()
            visibility = if (inventory <= 0) View.INVISIBLE else View.VISIBLE
        }

        viewBinding.tvNotificationBadge?.run {
            text = notification.toString()
            visibility = if (notification <= 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun handleError(it: Throwable) {
        logException(it)
    }

    override fun onInventoryChanged() {
        setupBadgeCount()
    }

    private fun markAllAsRead() {

        // A failure is ignored and the badge keeps its count, so selecting the notification tab
        // again retries. On success the counts are fetched again rather than cleared locally.
        userAPI.resetNewNotificationCount(UserSession.getAccountIdString(activityContext)).enqueue(object : Callback<MarkReadModel> {
            override fun onFailure(call: Call<MarkReadModel>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<MarkReadModel>?, response: Response<MarkReadModel>) {
                if (response.isSuccessful)
                    setupBadgeCount()
            }
        })


    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onSettingsClick() {
        startActivity(Intent(this, NotificationSettingActivity::class.java))
    }

    private fun logAnalyticsEvent(event: String, action: String, network: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(event, action, network)
    }

    companion object
}
