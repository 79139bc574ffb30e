/*
 * Besides price lists, the view model opens the web view, code redeem, report and external payment
 * screens from a caller's context, and records the product the user picks. fetchPriceList sets
 * priceStatus to loading, runs the billing use case's request on an IO thread and handles the
 * answer on the main thread, where updatePriceLists picks the entry for the requested channel and
 * writes channelNames and priceList before the final status. Every screen opener returns without
 * doing anything when the context is null.
 */
package com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.model.InAppProduct
import app.model.PaymentChannel
import io.reactivex.schedulers.Schedulers
import purchase.BillingUseCase
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.CodeRedeem.CodeRedeemActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin.ReportAdminActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.WebView.WebViewActivity
import app.util.getAccountKey
import app.util.getUserIdOrZero
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads in-app price lists from the billing use case and publishes the lists and price tier names
 * for one payment channel to LiveData.
 */
class CoinShopViewModel(private val repo: BillingUseCase) : BaseViewModel() {
    /**
     * Channel key compared with PaymentChannel.channel; public so callers can pass it to
     * fetchPriceList, while the other key is private.
     */
    val playStoreChannel = "playstore"
    /**
     * Callers must pass this exact string as the channel to get this channel's prices.
     */
    private val appGalleryChannel = "appGallery"

    /**
     * Carries the fetch state: loading, then success with true, empty with false, or error with
     * false and the exception message.
     */
    val priceStatus = MutableLiveData<ResponseData<Boolean>>()
    /**
     * Holds the last published price list; a response without one leaves it unchanged.
     */
    val priceList = MutableLiveData<ArrayList<InAppProduct>>()
    val channelNames = MutableLiveData<ArrayList<String>>()

    /**
     * Set only by selectProduct and start empty until it is called.
     */
    private var selectedProductId: String = ""
    private var selectedPrice: String = ""
    private val playStoreName = "Play Store"

    /**
     * Starts WebViewActivity with the url and title as extras under the keys "url" and "title";
     * without a context nothing starts.
     */
    fun openWebView(url: String, title: String, context: Context?) {
        if (context == null) return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /**
     * Starts CodeRedeemActivity with no extras; a null context is a no-op.
     */
    fun openCodeRedeem(context: Context?) {
        if (context == null) return
        val intent = Intent(context, CodeRedeemActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Only records the choice; no purchase or request starts here.
     */
    fun selectProduct(productId: String, price: String) {
        selectedProductId = productId
        selectedPrice = price
    }

    /**
     * Only the first entry matching the requested channel is used, and a channel other than the
     * two named ones publishes nothing.
     */
    private fun updatePriceLists(
            priceList: ArrayList<PaymentChannel>,
            channel: String,
            isUpdateOnly: Boolean
    ) {
        // With isUpdateOnly true, only the price list is refreshed and the tier names shown
        // earlier are kept.
        if (channel == playStoreChannel) {
            val filteredChannel = priceList.filter { it.channel == playStoreChannel }
            if (filteredChannel.isNotEmpty()) {
                if (!isUpdateOnly) {
                    // The tier list replaces the earlier one whole rather than being merged with
                    // it.
                    val receivedChannelNames = filteredChannel[0].priceTiers
                    // A null tier list or price list leaves the previous LiveData value in place
                    // rather than clearing it.
                    if (receivedChannelNames != null) {
                        channelNames.value = receivedChannelNames
                    }
                }

                val receivedPriceList = filteredChannel[0].priceList
                if (receivedPriceList != null) {
                    this.priceList.value = receivedPriceList
                }
            }
        } else if (channel == appGalleryChannel) {
            // In this branch channelNames is never written, so any tier names on screen come from
            // an earlier call for the other channel, or stay unset.
            val filteredChannel = priceList.filter { it.channel == appGalleryChannel }
            if (filteredChannel.isNotEmpty()) {
                if (!isUpdateOnly) {
                    // Price tiers are read but not published for this channel
                    val receivedChannelNames = filteredChannel[0].priceTiers
                }

                val receivedPriceList = filteredChannel[0].priceList
                if (receivedPriceList != null) {
                    this.priceList.value = receivedPriceList
                }
            }
        }
    }

    /**
     * Status goes loading, then success, failure or error. Failure means the response had no
     * payments, error means the request itself failed.
     */
    fun fetchPriceList(userId: String, channel: String, isUpdateOnly: Boolean = false) {
        // Set synchronously on the calling thread, and LiveData.setValue works only on the main
        // thread, so fetchPriceList must be called from it.
        priceStatus.value = ResponseData.loading(null, "")
        // Held in the shared activity disposables, not in this view model, so the request is not
        // cancelled when the view model is cleared.
        BaseActivity.appDisposables.add(
                repo.fetchPriceList(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                priceStatus.value = ResponseData.error(false, it.message)
                                it.logException("Price List")
                            },
                            onSuccess = {
                                val payments = it?.data?.payments
                                if (payments != null) {
                                    // Lists are published before the success status, so an
                                    // observer of priceStatus already sees the new lists.
                                    updatePriceLists(payments, channel, isUpdateOnly)
                                    priceStatus.value = ResponseData.success(true, "")
                                } else {
                                    // Null data or null payments yield EMPTY with false, which
                                    // lets observers tell a response with no payments from a
                                    // failed request.
                                    priceStatus.value = ResponseData.empty(false, "")
                                }
                            }
                    )
        )
    }

    fun openRazerPayment(razerUrl: String, context: Context?) {
        if (context == null) return

        // Query string is built by plain concatenation, so razerUrl must not already carry a query
        // and the values are not URL-encoded.
        val url = razerUrl +
                "?t=" +
                getAccountKey(context) +
                "&userId=" +
                getUserIdOrZero(context)
        // The coin shop string titles the web view that shows the payment page.
        val title = context.getString(R.string.coin_shop)
        openWebView(url, title, context)

        // Tracked after the web view is started, and only when a context was given.
        trackEvent("razer_payment", "payment_click", "android")
    }

    /**
     * Starts ReportAdminActivity with no extras; a null context is a no-op.
     */
    fun openReportAdmin(context: Context?) {
        if (context == null) return

        val intent = Intent(context, ReportAdminActivity::class.java)
        context.startActivity(intent)
    }
}
