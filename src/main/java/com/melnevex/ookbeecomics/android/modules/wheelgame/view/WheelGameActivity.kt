package com.melnevex.ookbeecomics.android.modules.wheelgame.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Observer
import app.api2.UserApiClient
import app.dialog.CollectionPopupHelper
import app.dialog.FadePopupSnackBar
import app.misc.AppPreferences
import app.misc.UserSession
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import util.getNumberFormat
import app.util.getUserIdOrZero
import util.loadImageUrl
import app.util.logError
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.wheel.WheelBodySubmit
import com.melnevex.ookbeecomics.android.models.wheel.WheelInfo
import com.melnevex.ookbeecomics.android.models.wheel.WheelPredict
import com.melnevex.ookbeecomics.android.modules.Bonus.BonusActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import service.WheelService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Random
import kotlinx.android.synthetic.main.activity_wheel_game.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import balance.BalanceManager

class WheelGameActivity : BaseActivity() {

    private var isDestroyed: Boolean = false
    private var wheelAnimator: ObjectAnimator? = null
    private lateinit var predictItem: WheelPredict
    private lateinit var infoItem: WheelInfo

    private val userId: String by lazy {
        UserSession.getAccountIdString(this@WheelGameActivity)
    }

    private val token: String by lazy {
        UserSession.getAccessToken2(this@WheelGameActivity)
    }

    private val appCode: String by lazy {
        "COMICS_102"
    }

    private val service: WheelService by lazy {
        UserApiClient.getInstance().createService(WheelService::class.java, token)
    }

    private val requestCode = 9999

    private val itemCollectionViewModel: ItemCollectionViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from BonusActivity refreshes quota and keys, since the bonus
        // screen may have granted more spins.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            loadWheelInfo()
            subscribeKeyReceived()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wheel_game)

        bindBonusButton()
        // The button starts disabled and stays so until both the wheel info and a prediction have
        // loaded.
        disableSpin()
        startShakeAnimation()
        subscribeKeyReceived()
        loadWheelInfo()
        observeLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    override fun onResume() {
        try {
            super.onResume()
            // The spin is started from onResume rather than from the ad callback, so it only runs
            // once the activity is back in front after the ad; the flag is consumed so an ordinary
            // resume later does not spin again.
            if (AdsUnityManager().consumeAdsReady()) {
                spinToPredictedIndex()
            }
        } catch (exception: Exception) {
        }
    }

    private fun bindBonusButton() {
        if (AppPreferences.isWheelBonusAvailable(this)) {
            wheel_bonus.setOnClickListener {
                startActivityForResult(Intent(this, BonusActivity::class.java), requestCode)
            }
        } else {
            wheel_bonus.visibility = View.GONE
            separate_bar_bonus.visibility = View.GONE
        }
    }

    private fun startShakeAnimation() {
        YoYo.with(Techniques.Shake)
            .duration(2000)
            .repeat(YoYo.INFINITE)
            .playOn(headerImage)
    }

    private fun loadWheelInfo() {

        val disposable = service.getWheelInfo(
            userId,
            appCode,
            "fortunewheel"
        )
            .doOnError { service.getWheelInfo(userId, appCode, "fortunewheel") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                infoItem = it.data
                bindThemeImages()
                showQuota(infoItem.quota)

                // A new prediction is only requested while spins remain; at zero the button stays
                // disabled and shows the come-back-tomorrow text.
                if (infoItem.quota > 0) {
                    loadPredict()
                } else {
                    disableSpin()
                    wheel_button_text.text = getString(R.string.wheel_spin_tomorrow)
                }

            }, {
                it.message?.logError()
                disableSpin()
            })

        disposables.add(disposable)

    }

    private fun loadPredict() {
        val disposable = service.getWheelPredict(userId, appCode)
            .doOnError {
                it.logException()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                predictItem = it.data
                bindClickListeners()
                enableSpin()
            }, {
                it.message?.logError()
                disableSpin()
            })

        disposables.add(disposable)

    }

    private fun disableSpin() {
        spin.isEnabled = false
    }

    private fun enableSpin() {
        spin.isEnabled = true

        // The "(quota/max_quota)" suffix appears only when max_quota is positive, which makes the
        // false branch unreachable; with max_quota at zero the button text is left as it was.
        if (infoItem.max_quota > 0) {
            val hasMaxQuota = infoItem.max_quota > 0
            wheel_button_text.text = when (hasMaxQuota) {
                true -> {
                    getString(R.string.spin_a_wheel) + " (" + infoItem.quota + "/" + infoItem.max_quota + ")"
                }
                false -> {
                    getString(R.string.spin_a_wheel)
                }
            }
        }
    }

    private fun bindThemeImages() {
        background.loadImageUrl(infoItem.theme.mainBackgroundUrl.buildLargeUrl())
        starBackground.loadImageUrl(infoItem.theme.effectUrl.buildLargeUrl())
        brightBackground.loadImageUrl(infoItem.theme.animationEffectUrl.buildLargeUrl())
        wheel.loadImageUrl(infoItem.theme.wheelUrl.buildLargeUrl())
        headerImage.loadImageUrl(infoItem.theme.headerUrl.buildLargeUrl())
        spin.loadImageUrl(infoItem.theme.buttonUrl.buildMediumUrl())
        ivPin.loadImageUrl(infoItem.theme.centerUrl.buildMediumUrl())
    }

    private fun bindClickListeners() {
        spin.setOnClickListener {
            disableSpin()
            // The button is disabled first so a second tap cannot queue another ad while this one
            // loads; it is only enabled again after a new predict result arrives.
            AdsUnityManager { onResume() }.loadAndShowAd(
                this@WheelGameActivity,
                "ChanceVideo"
            )
        }

        back_button_wheel.setOnClickListener {
            onBackPressed()
        }
        headerImage.setOnClickListener {
            openBanner()
        }
    }

    private fun spinToPredictedIndex() {
        // onResume can run before loadPredict has returned, and an unknown indexNo matches no
        // branch, so in either case the wheel does not move.
        if (::predictItem.isInitialized) {
            // Random stop angle inside the segment of the predicted index
            when (predictItem.indexNo) {
                // Each index owns a 60-degree sector and the range keeps 5 degrees clear of both
                // edges, so index 2 stops between 125 and 175 and never on a boundary line.
                0 -> spinWheel(randomInRange(5, 55).toFloat())
                1 -> spinWheel(randomInRange(65, 115).toFloat())
                2 -> spinWheel(randomInRange(125, 175).toFloat())
                3 -> spinWheel(randomInRange(185, 235).toFloat())
                4 -> spinWheel(randomInRange(245, 295).toFloat())
                5 -> spinWheel(randomInRange(305, 355).toFloat())
            }
        }
    }

    private fun spinWheel(degree: Float) {
        wheelAnimator = ObjectAnimator.ofFloat(
            wheel, View.ROTATION, 0f, 3600f + (360f - degree)
        )
        wheelAnimator?.apply {
            duration = 8000
            interpolator = OvershootInterpolator(0.2f)
            addListener(animatorListener)
        }
        wheelAnimator?.start()

        // This call passes an empty key; the call after a submit completes passes predictItem.key,
        // so both events share a name and differ only in the key.
        trackFinish()
    }

    /**
     * Both bounds are inclusive: nextInt(max - min + 1) gives 0 to max - min.
     */
    private fun randomInRange(min: Int, max: Int): Int =
        min + Random().nextInt(max - min + 1)

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // The dialog and the submit run only if the activity still exists, so an animation that
        // finishes after onDestroy changes no UI and sends no request.
        override fun onAnimationEnd(animation: Animator) {
            if (!isDestroyed) {
                showStarReceivedDialog()
                // The reward is claimed only after the wheel stops, using the transactionId from
                // the predict result; a successful submit reloads quota and key balance, which may
                // fetch a fresh prediction for the next spin.
                submitPredict()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    private fun submitPredict() {

        if (::predictItem.isInitialized) {
            val disposable = service.submitWheelPredict(
                userId,
                appCode,
                "fortunewheel",
                WheelBodySubmit(predictItem.transactionId)
            )
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        trackFinish(predictItem.key)
                        if (it.data.isSuccess()) {

                            loadWheelInfo()
                            subscribeKeyReceived()

                            val collection = it.data.getText()

                            collection?.let {
                                FadePopupSnackBar.setFadeData(it)
                            }
                        }


                    }, {
                        // After a failed submit the quota is still reloaded so the button state
                        // matches the server, not the spin that was just shown.
                        loadWheelInfo()
                        it.message?.logError()
                    })

            disposables.add(disposable)
        }

    }


    private fun trackFinish(key: String = "") {
        AnalyticsUtil.getInstance().trackEvent(
            "wheel-of-fortune-option",
            "finish-sprint",
            key
        )
    }


    private fun showQuota(quota: Int) {
        // The views are checked for null so a late balance or quota callback after the layout is
        // gone does nothing.
        wheel_quota?.let {
            wheel_quota.text = "x$quota"
        }

    }

    private fun subscribeKeyReceived() {
        BalanceManager.getInstance().loadKeyBalance {
            showKeyCount(it)
        }
    }

    private fun showKeyCount(keyCount: String) {
        // A balance that is not a whole number is shown as x0 instead of failing.
        val netAmount = keyCount.toIntOrNull() ?: 0
        val netText = netAmount.getNumberFormat()
        key_count?.let {
            key_count.text = "x$netText"
        }
    }

    private fun showStarReceivedDialog() {

        if (::predictItem.isInitialized) {

            // Showing the dialog can throw IllegalStateException, for example when the activity
            // state is already saved; the error is only logged and the submit after it still runs.
            try {

                val starCoint = predictItem.key
                val text = getString(R.string.receive_qty_star, starCoint)
                StarReceivedDialog.show(
                    this,
                    getString(R.string.congrat),
                    text
                )
            } catch (e: IllegalStateException) {
                e.message?.logError()
            }
        }
    }

    private fun openBanner() {

        // Tapping the header does nothing when the theme has no banner link.
        if (!TextUtils.isEmpty(infoItem.theme.bannerLink)) {

            ActivityNavigate.getInstance()
                .openLink(this, infoItem.theme.bannerLink)

            AnalyticsUtil.getInstance().trackEvent(
                "partner_bonus",
                "click_banner",
                "android - wheel - banner"
            )
        }
    }

    private fun observeLiveData() {

        // The fade data is set after a successful submit; each new value shows the snackbar and
        // reloads the item collection, whose first reward is then shown in a popup.
        FadePopupSnackBar.getFadeData().observe(this, Observer {
            it?.let { fadeData ->
                val snackBar = FadePopupSnackBar
                snackBar.show(clWheelContainer)

                itemCollectionViewModel.loadItemCollection(getUserIdOrZero())

            }
        })

        itemCollectionViewModel.getRewardList().observe(this, Observer {
            // A null or empty reward list shows no popup.
            if (it != null && it.isNotEmpty()) CollectionPopupHelper.showCollectionPopup(
                this,
                it[0]
            )

        })
    }
}
