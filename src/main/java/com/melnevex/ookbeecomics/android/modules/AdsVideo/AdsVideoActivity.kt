package com.melnevex.ookbeecomics.android.modules.AdsVideo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import balance.BalanceManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.dialog.CollectionPopupHelper
import app.dialog.FadePopupSnackBar
import app.model.ItemCollection
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.getUserIdOrZero

/**
 * Screen where the user watches rewarded videos to earn stars, with a banner ad and popups for
 * collection items.
 */
class AdsVideoActivity : BaseActivity() {

    private val viewModel by lazy<ItemCollectionViewModel> { getViewModel() }
    val contentId by lazy { intent?.getStringExtra("contentId") }
    val contentName by lazy { intent?.getStringExtra("contentName") }

    private fun observeData() {
        FadePopupSnackBar.fadeData.observe(this, Observer { itemCollection: ItemCollection?  ->
            if(itemCollection != null) {
                val view = findViewById<View>(R.id.clAdsVideo) as ConstraintLayout
                FadePopupSnackBar.show(view)

                // A redeemed item shows the snackbar, then refetches rewards, which feeds the
                // observer below.
                viewModel.fetchRedeemableRewards(this.getUserIdOrZero())
            }
        })
        // Only the first reward in a non-empty list gets a popup; null or empty lists are ignored.
        viewModel.rewardList.observe(this,  {
            if(it != null && !it.isEmpty()){
                val pickedItem = it[0]
                CollectionPopupHelper.showCollectionPopup(this, pickedItem)
            }
        })
    }

    override fun onResume() {
        // Any exception here, super.onResume included, is swallowed, so a failed quota reload
        // leaves the button as it was.
        try {
            super.onResume()
            // The quota is reloaded only when consumeAdsReady returns true, so an ordinary return
            // to this screen does not ask for a reward.
            if (AdsUnityManager().consumeAdsReady()) {
                loadAdsKey(true)
            }
        } catch (err: Exception) {

        }
    }

    private fun setupViews() {

        var backBtn = findViewById<ConstraintLayout>(R.id.cl_bar)
        backBtn.setOnClickListener {
            onBackPressed()
        }

        var watchButton = findViewById<TextView>(R.id.btn_earn_star)!!
        watchButton.setOnClickListener {
            // Disabled until the quota callback sets it again, so a second tap cannot start a
            // second ad.
            watchButton.setEnabled(false)
            // The lambda given to AdsUnityManager calls onResume, which takes the same quota
            // reload path as returning to the screen.
            var adsHelper = AdsUnityManager({
                onResume()
            })
            adsHelper.loadAndShowAd(this, "RewardedVideo")
        }

        loadGoogleAds()
    }

    fun onKeyReceived(key: String) {

    }
    private fun loadAdsKey(showAfterUpdate: Boolean) {
        // status 0 grants stars, 1 means no videos are left, 3 only shows the remaining quota; any
        // other status changes nothing.
        var adsService = AdsService(this,
            { status: Int, remaining: Int, quota: Int, starAmount: Int ->
                when (status) {
                    0 -> { // stars received

                        val starReceivedText = getString(
                            R.string.receive_qty_star,
                            starAmount.toString()
                        )
                        StarReceivedDialog.show(
                            this,
                            getString(R.string.congrat),
                            starReceivedText
                        )
                        // Reads the balance again after each reward; its answer reaches this
                        // screen once, so no listener stays registered.
                        BalanceManager.getInstance().loadKeyBalance {
                            this.onKeyReceived(it)
                        }
                        // remaining of zero or less locks the button; e.g. remaining 2, quota 5
                        // shows "(2/5)" on the enabled button.
                        if (remaining <= 0) {
                            findViewById<TextView>(R.id.btn_earn_star).setEnabled(false)
                            findViewById<TextView>(R.id.btn_earn_star).text = getString(R.string.out_of_video)
                        } else {
                            findViewById<TextView>(R.id.btn_earn_star).setEnabled(true)
                            findViewById<TextView>(R.id.btn_earn_star).text = getString(
                                R.string.watch_video_for_key,
                                "(${remaining}/" + quota + ")"
                            )
                        }
                        trackStarReward(starAmount)
                    }
                    1 -> { // out of video
                        findViewById<TextView>(R.id.btn_earn_star).setEnabled(false)
                        findViewById<TextView>(R.id.btn_earn_star).text = getString(R.string.out_of_video)
                    }
                    3 -> { // show remaining quota
                        findViewById<TextView>(R.id.btn_earn_star).text = getString(
                            R.string.watch_video_for_key,
                            "(${remaining}/" + quota + ")"
                        )
                    }
                }
            })
        adsService.loadQuota(showAfterUpdate)
    }

    fun trackStarReward(starAmount: Int) {
        val params = JSONObject()
        // contentId and contentName come from the launching intent and may be null.
        params.put("activity_id", contentId)
        params.put("name", contentName)
        SingularTracking.logEvent("sng_play_activity", params)

        trackGetRewards(
            contentId,
            contentName,
            "star",
            starAmount
        )
    }

    private fun loadGoogleAds() {
        val adView = findViewById<AdView>(R.id.adView)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Only load failures are reported, with the error code and message in one label.
                AnalyticsUtil.getInstance().trackEvent(
                    "gam", "failed_to_load",
                    "android - ${adError.code} - ${adError.message}"
                )
            }
        }
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * setupViews runs before loadAdsKey(false), so the watch button already exists when the first
     * quota callback sets its text and enabled state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads_video)
        setupViews()
        // false loads the quota only to label the button; onResume passes true after a video, so a
        // reward is only granted after an ad.
        loadAdsKey(false)
        observeData()
    }
}
