package com.melnevex.ookbeecomics.android.modules.paoyingchub.view

import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.paoyingchub.ResultPyc
import com.melnevex.ookbeecomics.android.models.paoyingchub.SharePyc
import com.melnevex.ookbeecomics.android.models.paoyingchub.ThemeDetailPyc
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.api2.UserApiClient
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.logDebug
import app.util.showMessage
import app.util.showMessageSnackbar
import app.util.showSnackbar
import app.api.rockpaper.RockPaperScissorsApi
import balance.BalanceManager
import app.dialog2.PycTutorialDialog
import app.dialog2.PycWinDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.transaction.RockPaperScissorBodyRequest

class RockScissorPaperActivity : BaseActivity() {


    private lateinit var itemDetail: ThemeDetailPyc
    private lateinit var itemShare: SharePyc
    private lateinit var itemResult: ResultPyc

    private val token: String by lazy { getAccountKey(this) }
    private val appCode: String by lazy { "COMICS_102" }
    private val userId: String by lazy { getUserIdOrZero(this) }
    private val requestManager: RequestManager by lazy { Glide.with(this) }

    private lateinit var animationDrawable: AnimationDrawable

    private val service: RockPaperScissorsApi by lazy {
        // The service is built lazily with the account token, so it isn't created before the
        // activity has a context.
        UserApiClient.getInstance().createService(RockPaperScissorsApi::class.java, token)
    }

    private var scissorsSelected: Boolean = false
    private var paperSelected: Boolean = false
    private var hammerSelected: Boolean = false
    private var slideDistance: Float = 0.toFloat()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paoyingchub)

        // This resets the scissors image on create, since a jackpot round may have loaded a remote
        // image into the same view.
        findViewById<ImageView>(R.id.scissors).setImageResource(R.drawable.ic_scissors)

        computeSlideDistance()
        startAnimationList()
        loadThemeData()

        trackScreen("rock-scissor-paper")

    }

    private fun bindResultData() {
        val isWin = itemResult.isWin
        val isJackpot = itemResult.isJackpot

        loadJackpotImage()

        refreshBalance()
        updateQuotaBalance(itemResult.quota)



        val staffUrl = itemDetail.theme.mascoetImageUrl
        // The mascot image is optional. An empty URL leaves iconMemo as it is.
        if (staffUrl.isNotEmpty()) {
            loadImage(buildMediumUrl(staffUrl), findViewById<ImageView>(R.id.iconMemo))
        }

        loadImage(buildLargeUrl(itemDetail.theme.backgroundImageUrl), findViewById<ImageView>(R.id.bgPao))

        loadImage(buildLargeUrl(itemDetail.theme.bannerImageUrl), findViewById<ImageView>(R.id.banner))



        // The outcome is fixed by itemResult before the player picks. Every hand only animates the
        // server's isWin/isJackpot, and each listener is replaced with fresh values every time
        // bindResultData runs.
        findViewById<ImageView>(R.id.hammer).setOnClickListener { view ->
            this.animateHammerResult(isWin, isJackpot)
            trackResult(isWin)
        }
        findViewById<ImageView>(R.id.scissors).setOnClickListener { view ->
            this.animateScissorsResult(isWin, isJackpot)
            trackResult(isWin)
        }
        findViewById<ImageView>(R.id.paper).setOnClickListener { view ->
            this.animatePaperResult(isWin, isJackpot)
            trackResult(isWin)
        }

        findViewById<ConstraintLayout>(R.id.bgPopupResult).setOnClickListener { view -> this.resetRound() }

        findViewById<ConstraintLayout>(R.id.btnBack).setOnClickListener { view -> this.finish() }
        findViewById<TextView>(R.id.tvKeyInfo).setOnClickListener { view -> this.showKeyDialog() }

        findViewById<ImageView>(R.id.banner).setOnClickListener { view ->
            val navigate = ActivityNavigate.instanceLazy
            navigate.navigateByScheme(this, itemDetail.theme.bannerLink)
        }

        updateKeyState(BalanceManager.getInstance().starBalance)


        // A zero quota overrides updateKeyState, which just re-enabled the hands when the balance
        // covered useKey. The order matters: quota is checked last so it wins.
        if (itemResult.quota == 0) {
            setHandsEnabled(false)
            findViewById<TextView>(R.id.tvDescription).text = getString(R.string.pyc_quota_not_enough)
            showSnackbar(findViewById<ConstraintLayout>(R.id.headview),
                    getString(R.string.pyc_quota_not_enough),
                    Snackbar.LENGTH_INDEFINITE)
        }

    }

    private fun loadThemeData() {
        showLoadingDialogNotCancelable()
        // The three calls run one after another, so itemDetail and itemShare are set before
        // getResult. bindResultData reads all three lateinit fields and must only run from the
        // final onNext.
        disposables.add(service.getRockPaperScissorsTheme(userId, appCode)
                .flatMap { themeDetailPycCoreResponse ->
                    itemDetail = themeDetailPycCoreResponse.data as ThemeDetailPyc
                    service.getRockPaperScissorsShare(userId, appCode)
                }
                .flatMap { sharePycCoreResponse ->
                    itemShare = sharePycCoreResponse.data as SharePyc
                    service.getRockPaperScissorsResult(userId, appCode)
                }
                .doOnError { throwable -> handleLoadError(throwable) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultPycCoreResponse ->
                    itemResult = resultPycCoreResponse.data as ResultPyc
                    bindResultData()
                    dismissLoadingDialog()

                    // The key dialog is offered only on the first load, and only when plays
                    // remain. loadShareData leaves it out on later rounds.
                    if (itemResult.quota > 0) {
                        showKeyDialog()
                    }

                }
                ) { throwable ->
                    if (throwable.message != null) {
                        showMessage(throwable.message!!, this)
                    }
                    dismissLoadingDialog()
                })
    }

    private fun handleLoadError(throwable: Throwable) {
        logException(throwable)
    }

    private fun startAnimationList() {
        // Switching the background back to the frame list and restarting it undoes
        // setHandBackground, which replaced the animation with a still hand image. resetRound
        // relies on this to bring the animation back.
        val wizardImage = findViewById<ImageView>(R.id.imgAnimation)
        wizardImage.setBackgroundResource(R.drawable.animation_list_pao)
        animationDrawable = wizardImage.background as AnimationDrawable
        animationDrawable.start()
    }

    private fun refreshBalance() {
        // Runs on each bind, share and transaction; the balance read hands its answer to this
        // screen once, so no listener stays on the BalanceManager singleton to hold this activity.
        BalanceManager.getInstance().loadKeyBalance { starBalance -> updateBalance(starBalance) }
    }

    private fun updateBalance(starBalance: String) {
        findViewById<TextView>(R.id.tvKeyBalance).text = getString(R.string.balance_key, starBalance)
    }

    private fun loadImage(url: String, mImgComic: ImageView) {
        requestManager
                .load(url)
                .into(mImgComic)
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric or empty balance string. The
     * hands are enabled only when the star balance is at least useKey, for example balance 3 with
     * useKey 5 disables them.
     */
    private fun updateKeyState(starBalance: String) {
        val starAmount = Integer.parseInt(starBalance)
        if (starAmount < itemResult.useKey) {
            setButtonEnabled(findViewById<ImageView>(R.id.hammer), false)
            setButtonEnabled(findViewById<ImageView>(R.id.scissors), false)
            setButtonEnabled(findViewById<ImageView>(R.id.paper), false)

            val txtDes = findViewById<TextView>(R.id.tvDescription)

            txtDes.text = getString(R.string.pyc_key_not_enough)

            showSnackbar(findViewById<ConstraintLayout>(R.id.headview),
                  getString(R.string.pyc_key_not_enough),
                    Snackbar.LENGTH_INDEFINITE)

        } else {
            setButtonEnabled(findViewById<ImageView>(R.id.hammer), true)
            setButtonEnabled(findViewById<ImageView>(R.id.scissors), true)
            setButtonEnabled(findViewById<ImageView>(R.id.paper), true)

            val txtDes = findViewById<TextView>(R.id.tvDescription)
            txtDes.text = getString(R.string.pyc_win_des, itemResult.receiveKey.toString())

        }
    }


    // quotas above 99 are not shown
    private fun updateQuotaBalance(quota: Int) {
        // The count is hidden above 99, so it never needs more than two digits. Exactly 99 is
        // still shown.
        if (quota > 99) {
            findViewById<LinearLayout>(R.id.showCountBalance).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.showCountBalance).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvQuotaBalance).text = getString(R.string.balance_key, quota.toString())
        }
    }

    private fun shareApp() {
        // A share is claimed only while quota is left. With zero quota, tapping share does nothing
        // and records no event.
        if (itemShare.quota > 0) {
            claimShare()
            trackEvent("share_to_social")
        }
    }

    private fun claimShare() {
        disposables.add(service.submitShareToSocial(userId, appCode)
                .doOnError { throwable -> handleShareError(throwable) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showMessageSnackbar(findViewById<ConstraintLayout>(R.id.headview),
                           getString(R.string.coupon_congratulations_get_key, "1"))

                    refreshBalance()
                }
                ) { throwable -> showMessageSnackbar(findViewById<ConstraintLayout>(R.id.headview),
                        throwable.message) })
    }

    private fun loadShareData() {

            showLoadingDialogNotCancelable()
                     disposables.add(service.getRockPaperScissorsShare(userId, appCode)
                    .flatMap { sharePycCoreResponse ->
                        itemShare = sharePycCoreResponse.data as SharePyc
                        service.getRockPaperScissorsResult(userId, appCode)
                    }
                    .doOnError { throwable -> handleResultError(throwable) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        itemResult = result.data as ResultPyc
                        bindResultData()
                        dismissLoadingDialog()
                    }
                    )
                    { throwable ->
                        if (throwable.message != null) {
                            showMessage(throwable.message!!, this)
                        }
                        dismissLoadingDialog()
                    })


    }

    private fun handleResultError(throwable: Throwable) {
        logException(throwable)
    }



    private fun handleShareError(throwable: Throwable) {
        logException(throwable)
    }

    private fun loadJackpotImage() {
        // Jackpot replaces the scissors image with the theme's jackpot image, which stays until
        // the view is recreated.
        if (itemResult.isJackpot) {
            loadImage(buildMediumUrl(itemDetail.theme.jackpotImageUrl), findViewById<ImageView>(R.id.scissors))
        }
    }

    private fun animateHammerResult(isWin: Boolean, isJackpot: Boolean) {
        hammerSelected = true
        // The hands are disabled right away so a second tap can't start another animation or
        // submit the transaction twice.
        setHandsEnabled(false)

        val imgPao = findViewById<ImageView>(R.id.hammer)
        animateTranslation(imgPao, "translationX", 0f, slideDistance)


        // hide scissors & paper
        setViewVisibility(findViewById<ImageView>(R.id.scissors))
        setViewVisibility(findViewById<ImageView>(R.id.paper))

        // A win and a jackpot take the same branch, so jackpot only changes the scissors image
        // loaded in loadJackpotImage. Every outcome submits the same transactionId.
        if (isWin) {
            setHandBackground(R.drawable.ic_scissors)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else if (isJackpot) {
            setHandBackground(R.drawable.ic_scissors)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else {
            setHandBackground(R.drawable.ic_paper)
            showResultImage(R.drawable.ic_pyc_lose)
            submitTransaction(itemResult.transactionId)
        }


    }

    private fun animatePaperResult(isWin: Boolean, isJackpot: Boolean) {
        paperSelected = true
        setHandsEnabled(false)
        val imgDy = findViewById<ImageView>(R.id.paper)
        animateTranslation(imgDy, "translationX", 0f, -slideDistance)

        // hide hammer & scissors
        setViewVisibility(findViewById<ImageView>(R.id.hammer))
        setViewVisibility(findViewById<ImageView>(R.id.scissors))

        if (isWin) {
            setHandBackground(R.drawable.ic_pao_hammer)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else if (isJackpot) {
            setHandBackground(R.drawable.ic_pao_hammer)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else {
            setHandBackground(R.drawable.ic_scissors)
            showResultImage(R.drawable.ic_pyc_lose)
            submitTransaction(itemResult.transactionId)
        }

    }

    private fun animateScissorsResult(isWin: Boolean, isJackpot: Boolean) {
        scissorsSelected = true
        setHandsEnabled(false)
        val imgSissors = findViewById<ImageView>(R.id.scissors)
        // This runs from -86 to 0, the same range resetRound uses, so picking and resetting both
        // end at translationY 0.
        animateTranslation(imgSissors, "translationY", -86f, 0f)

        // hide hammer & paper
        setViewVisibility(findViewById<ImageView>(R.id.hammer))
        setViewVisibility(findViewById<ImageView>(R.id.paper))

        if (isWin) {
            setHandBackground(R.drawable.ic_paper)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else if (isJackpot) {
            setHandBackground(R.drawable.ic_paper)
            showResultImage(R.drawable.ic_pyc_win)
            openWinRspDialog()
            submitTransaction(itemResult.transactionId)
        } else {
            setHandBackground(R.drawable.ic_pao_hammer)
            showResultImage(R.drawable.ic_pyc_lose)
            submitTransaction(itemResult.transactionId)
        }

    }

    private fun showKeyDialog() {
        PycTutorialDialog.newInstance(itemResult.useKey).show(supportFragmentManager, null)
    }

    private fun openWinRspDialog() {
        // The win dialog shows only while sharing is active. Otherwise a win shows just the result
        // image, and the round resets by tapping bgPopupResult.
        if (itemShare.isActive) {
            val winDialog = PycWinDialog.newInstance(itemResult.receiveKey, itemShare.quota)
            winDialog.setCallbacks({ resetRound() }, { shareApp() })
            winDialog.show(supportFragmentManager, null)
        }
    }


    /**
     * Defaulting to INVISIBLE rather than GONE keeps the hidden views' space, so the layout
     * doesn't move while the chosen hand animates.
     */
    private fun setViewVisibility(view: View, visibility: Int = View.INVISIBLE) {
        view.visibility = visibility
    }

    private fun trackResult(isWin: Boolean) {
        trackEvent("start", if (isWin) "win" else "lose")
    }

    private fun setHandsEnabled(enabled: Boolean) {
        setButtonEnabled(findViewById<ImageView>(R.id.hammer), enabled)

        setButtonEnabled(findViewById<ImageView>(R.id.scissors), enabled)
        setButtonEnabled(findViewById<ImageView>(R.id.paper), enabled)
    }

    private fun setButtonEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    private fun setHandBackground(resId: Int) {
        findViewById<ImageView>(R.id.imgAnimation).setBackgroundResource(resId)
    }

    // how far the hammer and paper slide towards the centre
    private fun computeSlideDistance() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val center = widthPixels / 2
        // The hammer slides right and the paper slides left by this many pixels, from half the
        // screen width minus a fixed 208 px. On a 1080 px wide screen that is 540 - 208 = 332.
        // Width below 416 px gives a negative distance.
        slideDistance = (center - 208).toFloat()
    }

    private fun animateTranslation(target: View, property: String, start: Float, end: Float) {
        val animator = ObjectAnimator.ofFloat(target, property, start, end)
        // The 200 ms overshoot makes the chosen hand slightly pass its target before it settles.
        animator.duration = 200
        animator.interpolator = OvershootInterpolator()
        animator.start()
    }

    private fun showResultImage(resId: Int) {
        findViewById<ConstraintLayout>(R.id.bgPopupResult).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgResult).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgResult).setImageResource(resId)
    }

    private fun resetRound() {
        // This reloads share and result data, so the next round gets a new itemResult and
        // transactionId. It then rebinds every listener.
        loadShareData()
        showAllHands()
        setHandsEnabled(true)
        setViewVisibility(findViewById<ConstraintLayout>(R.id.bgPopupResult))

        // Only one flag can be set per round, because the hands are disabled after the first pick.
        // The chain undoes the slide of whichever hand was chosen and clears its flag.
        if (hammerSelected) {
            val imgPao = findViewById<ImageView>(R.id.hammer)
            animateTranslation(imgPao, "translationX", slideDistance, 0f)
            hammerSelected = false
        } else if (scissorsSelected) {
            val imgSis = findViewById<ImageView>(R.id.scissors)
            animateTranslation(imgSis, "translationY", -86f, 0f)
            scissorsSelected = false
        } else if (paperSelected) {
            val imgDy = findViewById<ImageView>(R.id.paper)
            animateTranslation(imgDy, "translationX", -slideDistance, 0f)
            paperSelected = false
        }

        startAnimationList()
    }

    private fun showAllHands() {
        showView(findViewById<ImageView>(R.id.hammer))
        showView(findViewById<ImageView>(R.id.scissors))
        showView(findViewById<ImageView>(R.id.paper))
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun submitTransaction(transactionId: String) {
        disposables.add(service.submitRockPaperScissors(userId, appCode, RockPaperScissorBodyRequest(transactionId))
                .doOnError { throwable -> handleError(throwable) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    refreshBalance()
                    logDebug(result.data.isSucceeded.toString())
                }
                ) { throwable -> showMessageSnackbar(findViewById<ConstraintLayout>(R.id.headview),
                        throwable.message) })
    }

    private fun handleError(throwable: Throwable) {
        logException(throwable)
    }


    private fun trackEvent(event: String, target: String = "") {
        AnalyticsUtil.instanceLazy.trackEvent("rock-scissor-paper", event, target)
    }
}
