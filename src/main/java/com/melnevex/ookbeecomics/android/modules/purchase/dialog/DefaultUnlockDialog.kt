package com.melnevex.ookbeecomics.android.modules.purchase.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.misc.AppPreferences
import app.model.ComicPassModel
import app.purchase.PurchaseViewModel
import app.util.buildMediumUrl
import app.util.getUserIdOrZero
import balance.BalanceManager
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.purchase.Services.PurchaseService
import com.melnevex.ookbeecomics.android.modules.purchase.activity.PurchaseActivity
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import dialog.unlock.UnlockResponseDialog

class DefaultUnlockDialog(private val context: Context?, private val purchaseViewModel: PurchaseViewModel, private val comicPassViewModel: ComicPassViewModel, val onPurchasing: () -> Unit, private val onPurchaseFinished: (Boolean) -> Unit, val autoPaidEnabled: Boolean = false, private val onClose: () -> Unit = {}) {
    private val coinType = "Coin"
    private val starType = "Star"
    private val adsType = "Ads"

    private val purchaseType = "Purchase"
    private val rentalType = "Rental"

    private val defaultUnlock by lazy { AppPreferences.instance.getDefaultUnlock(context) }
    private val continueReadingOption by lazy { AppPreferences.instance.getContinueReadingOption(context) }
    private val coinBalance by lazy { BalanceManager.getInstance().getCoinBalance(false) }
    private val starBalance by lazy { BalanceManager.getInstance().getStarBalance() }

    lateinit var view: View
    lateinit var availableFreePass: ComicPassModel.Data.ComicPass
    lateinit var availableRentPass: ComicPassModel.Data.ComicPass

    fun checkCondition(chapterModel: ChapterModel, canPurchase: Boolean = false, showAutoPaid: Boolean = false) {
        context?.apply {
            // The continue-reading option takes precedence over the saved default unlock, but only
            // when canPurchase is true. Otherwise the flow falls through to the default-unlock
            // branch below.
            if (continueReadingOption == "COIN_OPTION" && canPurchase) {
                if (chapterModel.unlockOptions.any { it.unlockType == coinType && it.optionType == purchaseType }) {

                    // When the balance is enough, this path charges the chapter at once without
                    // showing a confirmation dialog. onPurchasing fires before the service call,
                    // so callers can show progress.
                    if (hasEnoughBalance(coinBalance, chapterModel.locked.coins)) {
                        onPurchasing.invoke()
                        // An unparsable coin price is sent to PurchaseService as 0.
                        PurchaseService(this, chapterModel.locked.coins.toIntOrNull() ?: 0, purchaseViewModel, PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name, chapterModel, { isSuccess, _ ->
                            onPurchaseFinished.invoke(isSuccess)
                        }).unlock(false)
                        // The event is logged right after unlock() is called, not in its result
                        // callback, so it is recorded whether or not the purchase succeeds.
                        trackAutoPaidEvent("coin_purchase", "android - ${chapterModel.id} - ${chapterModel.title} - ${chapterModel.subtitle}")
                    } else {
                        NotEnoughMoneyDialog.show(this, NotEnoughMoneyDialog.CurrencyType.COIN) {
                            startActivity(Intent(this, CoinShopActivity::class.java))
                        }
                    }
                } else {
                    openPurchaseActivity(chapterModel, showAutoPaid)
                }
            } else if (continueReadingOption == "STAR_OPTION" && canPurchase) {
                if (chapterModel.unlockOptions.any { it.unlockType == starType && it.optionType == purchaseType }) {
                    if (hasEnoughBalance(starBalance, chapterModel.locked.keys)) {
                        onPurchasing.invoke()
                        PurchaseService(this, chapterModel.locked.keys.toIntOrNull() ?: 0, purchaseViewModel, PurchaseFragment.UnlockType.UNLOCK_BY_STAR.name, chapterModel, { isSuccess, _ ->
                            onPurchaseFinished.invoke(isSuccess)
                        }).unlock(false)


                        trackAutoPaidEvent("star_purchase", "android - ${chapterModel.id} - ${chapterModel.title} - ${chapterModel.subtitle}")
                    } else {
                        NotEnoughMoneyDialog.show(this, NotEnoughMoneyDialog.CurrencyType.STAR) {
                            startActivity(Intent(this, MissionsActivity::class.java))
                        }
                    }
                } else {
                    openPurchaseActivity(chapterModel, showAutoPaid)
                }
            } else if (continueReadingOption == "RENT_COIN_OPTION" && canPurchase) {
                // Only the first coin rental option is used. Any later entries with the same type
                // pair are ignored.
                val list = chapterModel.unlockOptions.filter { it.optionType == rentalType && it.unlockType == coinType }
                if (list.isNotEmpty()) {
                    if (hasEnoughBalance(coinBalance, list[0].rentalAmount)) {
                        onPurchasing.invoke()
                        PurchaseService(this, list[0].rentalAmount.toIntOrNull() ?: 0, purchaseViewModel, PurchaseFragment.UnlockType.RENT_BY_COIN.name, chapterModel, { isSuccess, _ -> onPurchaseFinished.invoke(isSuccess) }).unlock(false)

                        // This rental-by-coin path logs the same "star_purchase" action as the
                        // star purchase path, so the two can't be told apart in analytics.
                        trackAutoPaidEvent("star_purchase", "android - ${chapterModel.id} - ${chapterModel.title} - ${chapterModel.subtitle}")
                    } else {
                        // When coins are short here, the star currency dialog is shown and it
                        // leads to missions rather than to the coin shop.
                        NotEnoughMoneyDialog.show(this, NotEnoughMoneyDialog.CurrencyType.STAR) {
                            startActivity(Intent(this, MissionsActivity::class.java))
                        }
                    }
                } else {
                    openPurchaseActivity(chapterModel, showAutoPaid)
                }
            } else if (!TextUtils.isEmpty(defaultUnlock)) {
                when (defaultUnlock) {
                    PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name -> {
                        if (chapterModel.unlockOptions.any { it.unlockType == coinType && it.optionType == purchaseType }) {
                            if (hasEnoughBalance(coinBalance, chapterModel.locked.coins)) {
                                // With the default unlock, a sufficient balance only shows the
                                // confirmation dialog. Any charge happens later, when tvUnlock is
                                // tapped.
                                showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, chapterModel.locked.coins.toIntOrNull() ?: 0)
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } else {
                            openPurchaseActivity(chapterModel, showAutoPaid)

                        }
                    }
                    PurchaseFragment.UnlockType.UNLOCK_BY_STAR.name -> {
                        if (chapterModel.unlockOptions.any { it.unlockType == starType && it.optionType == purchaseType }) {
                            if (hasEnoughBalance(starBalance, chapterModel.locked.keys)) {
                                showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, chapterModel.locked.keys.toIntOrNull() ?: 0)
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } else {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }

                    }
                    PurchaseFragment.UnlockType.RENT_BY_STAR.name -> {
                        val list = chapterModel.unlockOptions.filter { it.unlockType == starType && it.optionType == rentalType }
                        if (list.isNotEmpty()) {
                            if (hasEnoughBalance(starBalance, list[0].rentalAmount)) {
                                showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, list[0].rentalAmount.toIntOrNull() ?: 0)
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } else {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }
                    }

                    PurchaseFragment.UnlockType.RENT_BY_COIN.name -> {
                        val list = chapterModel.unlockOptions.filter { it.unlockType == coinType && it.optionType == rentalType }
                        if (list.isNotEmpty()) {
                            if (hasEnoughBalance(coinBalance, list[0].rentalAmount)) {
                                showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, list[0].rentalAmount.toIntOrNull() ?: 0)
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } else {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }
                    }



                    PurchaseFragment.UnlockType.RENT_BY_ADS.name -> {
                        if (chapterModel.unlockOptions.any { it.unlockType == adsType && it.optionType == rentalType }) {
                            // Ad rentals have no balance check, so the price passed is 0.
                            showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, 0)
                        } else {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }
                    }
                    PurchaseFragment.UnlockType.FREE_PASS.name -> {
                        // If no pass data has loaded yet (the value is null), the run block below
                        // opens the purchase screen instead.
                        comicPassViewModel.comicPass.value?.let { comicPasses ->
                            if (comicPasses.freePassRemaining > 0) {
                                if (comicPasses.freePasses.isNullOrEmpty().not()) {
                                    // The first free pass is stored so the tvUnlock handler can
                                    // submit it. It stays uninitialized if this branch is never
                                    // reached, which is why the handler checks isInitialized.
                                    availableFreePass = comicPasses.freePasses!![0]
                                    showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, 0)
                                } else {
                                    openPurchaseActivity(chapterModel, showAutoPaid)
                                }
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } ?: kotlin.run {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }
                    }
                    PurchaseFragment.UnlockType.RENT_PASS.name -> {
                        comicPassViewModel.comicPass.value?.let { comicPasses ->
                            if (comicPasses.rentPassRemaining > 0) {
                                if (comicPasses.rentPasses.isNullOrEmpty().not()) {
                                    // The first rent pass is stored for tvUnlock, in the same way
                                    // as availableFreePass.
                                    availableRentPass = comicPasses.rentPasses!![0]
                                    showDefaultUnlockDialog(chapterModel, defaultUnlock, showAutoPaid, 0)
                                } else {
                                    openPurchaseActivity(chapterModel, showAutoPaid)
                                }
                            } else {
                                openPurchaseActivity(chapterModel, showAutoPaid)
                            }
                        } ?: kotlin.run {
                            openPurchaseActivity(chapterModel, showAutoPaid)
                        }
                    }


                    else -> {
                        openPurchaseActivity(chapterModel, showAutoPaid)
                    }
                }
            } else {
                openPurchaseActivity(chapterModel, showAutoPaid)
            }
        }

    }

    // Compares only the digits of both amounts
    fun hasEnoughBalance(balance: String, price: String): Boolean {
        // Only digit characters are kept, so separators and decimal points are dropped: "1,250"
        // becomes 1250 and "12.5" becomes 125. Both sides are stripped the same way, so
        // whole-number amounts still compare correctly.
        val balance = balance.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        // A price with no digits, such as an empty string, parses to 0.0, so any balance counts as
        // enough and the unlock goes ahead.
        val price = price.filter { it.isDigit() }.toDoubleOrNull() ?: 0.0
        return balance >= price
    }

    fun openPurchaseActivity(chapterModel: ChapterModel, showAutoPaid: Boolean) {
        try {
            context?.apply {
                // The cast assumes context is an Activity. If it is not, the ClassCastException is
                // swallowed by the catch below and nothing opens.
                if (!(this as Activity).isDestroyed) {
                    // From the reader, the chapter is registered to be opened once it is bought.
                    if (autoPaidEnabled) {
                        ReaderComicsActivity.setAutoPaidComics(chapterModel)
                    }
                    // Request code 999 identifies this result to the calling activity's
                    // onActivityResult.
                    startActivityForResult(Intent(this, PurchaseActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putParcelable("CHAPTER_MODEL", chapterModel)
                            putBoolean("SHOW_AUTO_PAID", showAutoPaid)
                            // Each extra key carries the value shown, even where the key name
                            // differs. For example, "GENRE_ID" holds priceLabel. Receivers read
                            // these by key, so keys and values must stay paired as they are.
                            putString("AUTHOR", purchaseViewModel.contentId)
                            putString("GENRE", purchaseViewModel.comicTitle)
                            putString("GENRE_ID", purchaseViewModel.priceLabel)
                        })
                    }, 999)

                }
            }
        } catch (e: Exception) {
        }
    }


    fun showUnityAds() {
        context?.apply {
            val adsUnityManager = AdsUnityManager()
            // The context must be an Activity for the ad call; a non-Activity context throws a
            // ClassCastException here.
            adsUnityManager.loadAndShowAd(this as Activity, "UnlockVideo")
            // The watch event is logged as soon as the ad is requested, not when it is completed.
            AnalyticsUtil.getInstance().trackEvent("ads_unity", "watch", "android")
        }
    }

    fun showDefaultUnlockDialog(chapterModel: ChapterModel, defaultUnlock: String, showAutoPaid: Boolean, price: Int) {
        try {
            context?.apply ctx@{
                // The inflated view is kept in the field `view`, so each call to this method
                // replaces the previous dialog's view.
                view = LayoutInflater.from(this).inflate(R.layout.default_unlock_dialog, null)
                val builder = AlertDialog.Builder(this).setView(view)
                val alertDialog = builder.create()

                // A transparent window background lets the layout's own background and shape show
                // through.
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                view.apply {
                    Glide.with(this@ctx).load(chapterModel.imageUrl.buildMediumUrl()).into(view.findViewById<RoundedImageView>(R.id.imgCover))
                    findViewById<TextView>(R.id.tvCoinBalance).text = BalanceManager.getInstance().getCoinBalance(true)
                    findViewById<TextView>(R.id.tvStarBalance).text = starBalance
                    // These two lines overwrite the balance texts set just above, so the displayed
                    // star balance comes from getStarBalanceText.
                    findViewById<TextView>(R.id.tvCoinBalance).text = BalanceManager.getInstance().getCoinBalance(true)
                    findViewById<TextView>(R.id.tvStarBalance).text = BalanceManager.getInstance().getStarBalanceText()
                    findViewById<TextView>(R.id.tvComicTitle).text = chapterModel.comicTitle
                    findViewById<TextView>(R.id.tvChapterTitle).text = "${chapterModel.title} ${chapterModel.subtitle}"
                    if (defaultUnlock == PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_purchase_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_coin))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.purchase_type)
                        findViewById<TextView>(R.id.tvPrice).text = chapterModel.locked.coins.toString()
                    } else if (defaultUnlock == PurchaseFragment.UnlockType.UNLOCK_BY_STAR.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_purchase_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_soft_currency))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.purchase_type)
                        findViewById<TextView>(R.id.tvPrice).text = chapterModel.locked.keys.toString()
                    } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_BY_STAR.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_rental_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_soft_currency))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.rent_type)
                        val list = chapterModel.unlockOptions.filter { it.optionType == rentalType && it.unlockType == starType }
                        if (list.isNotEmpty()) {
                            // If no matching rental option exists, tvPrice keeps its layout
                            // default.
                            findViewById<TextView>(R.id.tvPrice).text = list[0].rentalAmount
                        }
                    } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_BY_COIN.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_rental_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_coin))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.rent_type)
                        val list = chapterModel.unlockOptions.filter { it.optionType == rentalType && it.unlockType == coinType }
                        if (list.isNotEmpty()) {
                            findViewById<TextView>(R.id.tvPrice).text = list[0].rentalAmount
                        }
                    } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_BY_ADS.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_rental_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_ads_unlock_black))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.watch_video)
                        // Ad and pass unlocks have no price, so the price row is hidden.
                        findViewById<TextView>(R.id.tvPrice).visibility = View.GONE

                    } else if (defaultUnlock == PurchaseFragment.UnlockType.FREE_PASS.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_purchase_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_free_pass))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.purchase_type)
                        findViewById<TextView>(R.id.tvPrice).visibility = View.GONE
                    } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_PASS.name) {
                        findViewById<ImageView>(R.id.imgUnlockType).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_rental_active))
                        findViewById<ImageView>(R.id.imgCurrency).setImageDrawable(ContextCompat.getDrawable(this@ctx, R.drawable.ic_rent_pass))
                        findViewById<TextView>(R.id.tvUnlockType).text = getString(R.string.rent_type)
                        findViewById<TextView>(R.id.tvPrice).visibility = View.GONE
                    }

                    findViewById<ConstraintLayout>(R.id.layoutEldeLin).setOnClickListener {
                        alertDialog.dismiss()
                        startActivity(Intent(this@ctx, CoinShopActivity::class.java))
                    }
                    findViewById<ConstraintLayout>(R.id.layoutMissions).setOnClickListener {
                        alertDialog.dismiss()
                        startActivity(Intent(this@ctx, MissionsActivity::class.java))
                    }

                    findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                        onClose.invoke()
                        alertDialog.dismiss()
                    }

                    // "Other options" opens the full purchase screen.
                    findViewById<TextView>(R.id.tvOtherOptions).setOnClickListener {
                        openPurchaseActivity(chapterModel, showAutoPaid)
                        alertDialog.dismiss()
                    }

                    // This callback receives the purchase result. On failure, the unlock button is
                    // re-enabled and the dialog stays open so the user can retry. A null message
                    // is shown as an empty string.
                    val onPurchaseResponse: (Boolean, String?) -> Unit = { isSuccess, message ->
                        onPurchaseFinished.invoke(isSuccess)
                        UnlockResponseDialog.showUnlockDialog(this@ctx, isSuccess, message
                                ?: "") {
                        }
                        if (isSuccess) {
                            alertDialog.dismiss()
                        } else {
                            findViewById<TextView>(R.id.tvUnlock).isEnabled = true
                            findViewById<View>(R.id.unlockIcon).visibility = View.VISIBLE
                        }
                    }

                    findViewById<TextView>(R.id.tvUnlock).setOnClickListener {
                        if (defaultUnlock == PurchaseFragment.UnlockType.FREE_PASS.name) {
                            // If no pass was stored, nothing is submitted, but the dialog is still
                            // dismissed.
                            if (this@DefaultUnlockDialog::availableFreePass.isInitialized) {
                                // The button is disabled before submitting the pass, to block a
                                // second submission.
                                findViewById<TextView>(R.id.tvUnlock).isEnabled = false
                                comicPassViewModel.submitComicPass(this@ctx,
                                        this@ctx.getUserIdOrZero(), chapterModel.comicId, chapterModel.id, availableFreePass, false, purchaseViewModel, chapterModel)
                            }

                            alertDialog.dismiss()
                        } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_PASS.name) {
                            if (this@DefaultUnlockDialog::availableRentPass.isInitialized) {
                                findViewById<TextView>(R.id.tvUnlock).isEnabled = false
                                comicPassViewModel.submitComicPass(this@ctx,
                                        this@ctx.getUserIdOrZero(), chapterModel.comicId, chapterModel.id, availableRentPass, false, purchaseViewModel, chapterModel)
                            }
                            alertDialog.dismiss()
                        } else if (defaultUnlock == PurchaseFragment.UnlockType.RENT_BY_ADS.name) {
                            // Ad rentals only start the ad here; unlocking the chapter is not
                            // triggered from this dialog.
                            showUnityAds()
                            alertDialog.dismiss()
                        } else {
                            // The button is disabled and the icon hidden while the request runs.
                            // onPurchaseResponse restores both if the purchase fails.
                            findViewById<TextView>(R.id.tvUnlock).isEnabled = false
                            findViewById<View>(R.id.unlockIcon).visibility = View.GONE
                            onPurchasing.invoke()
                            // The saved default unlock name is passed as the unlock type, and
                            // price is the amount worked out by checkCondition.
                            PurchaseService(this@ctx, price, purchaseViewModel, defaultUnlock, chapterModel, { isSuccess, message -> onPurchaseResponse.invoke(isSuccess, message) }).unlock(false)
                        }
                    }


                }
                // Any exception thrown while building the dialog is swallowed by the catch below,
                // so the dialog is simply not shown.
                alertDialog.show()

            }
        } catch (e: Exception) {
        }
    }


    fun trackAutoPaidEvent(event_action: String, description: String) {
        AnalyticsUtil.getInstance().trackEvent("auto_paid", event_action, description)
    }
}
