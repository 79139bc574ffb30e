package com.melnevex.ookbeecomics.android.modules.EldeLin.EldeLinFragments

import android.content.Intent
import android.content.IntentSender
import android.net.ParseException
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChallengeDialog
import app.purchase2.CoinShopAdapter
import app.dialog.TopUpDialog
import app.model.CoinBalanceModel
import app.util.commaFormat
import app.util.getColorCompat
import app.util.formatWithThousands
import app.util.getAccountKey
import app.util.getUserIdOrZero
import balance.BalanceManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.AppGalleryApi
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.purchase.coin.claim.CoreRespondPlayStoreRechargeModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.payment.CoreListPayment
import com.melnevex.ookbeecomics.android.models.purchase.coin.payment.ListPaymentModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.payment.PriceModel
import com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog.RechargeLogKeeper
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog.PromotionDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.views.GridSpacingDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.billing.model.HmsClaimBody
import app.billing.model.HmsPurchaseModel
import app.billing.model.OwnedPurchaseModel
import purchase.PaymentApi

/**
 * Coin-shop screen for the App Gallery channel: loads the price list, lists owned purchases,
 * starts purchases, claims coins on the server, then consumes the purchase.
 */
class HMSFragment : BaseFragment() {
    /**
     * Holds the product picked by the last fresh purchase; log entries and tracking read this
     * field, not the product being claimed or reclaimed.
     */
    private var productId: String = ""
    private var displayAmount: String = ""
    private var coinAmount = 0
    private val channelName: String = "App Gallery"

    private val priceTiers = ArrayList<String>()
    private val priceList = ArrayList<PriceModel>()
    private val ownedPurchases = ArrayList<OwnedPurchaseModel>()

    /**
     * The adapter calls this with product id, price type, display amount and coin amount for the
     * tapped tile.
     */
    private val onClick: (String, Int, String, Int) -> Unit = { productId, priceType, amount, coinAmount ->
        onPurchaseRequested(productId, priceType, amount, coinAmount)
    }

    /**
     * Account-token service used for the payment list; the App Gallery service below is created
     * without the token and is used only for claims.
     */
    private val service: PaymentApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(PaymentApi::class.java, context.getAccountKey())
    }

    private val serviceHMS: PaymentApi by lazy {
        AppGalleryApi.getInstance().createService(PaymentApi::class.java)
    }

    private val eldeLinAdapter: CoinShopAdapter by lazy {
        CoinShopAdapter(priceList, onClick)
    }

    private val challengeViewModel: ChallengeViewModel by viewModel()

    private val balanceViewModel: BalanceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_coin_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the payment screen or settings reloads prices
        // and owned purchases.
        checkIapIsAvailable()

        BalanceManager.getInstance().loadBalance()
        BalanceManager.getInstance().loadState()
    }

    override fun onStart() {
        super.onStart()

        refreshBalance(balanceViewModel)
        observeData(challengeViewModel, balanceViewModel)
    }

    private fun setupViews() {
        setupRecyclerView()
        requireView().findViewById<TextView>(R.id.tv_pageTitle).text = getContext()?.getString(R.string.coin_shop)

        requireView().findViewById<ImageView>(R.id.ic_close).setOnClickListener(this::onBackClicked)

        // Raw pixels, not dp.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_coin).setPadding(0, 50, 0, 0)
        requireView().findViewById<ConstraintLayout>(R.id.cl_coin_bullets).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_noti_have_coin1).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_noti_have_coin2).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cv_history).setOnClickListener(this::onHistoryClicked)
    }

    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_coin).apply {
            layoutManager = gridLayoutManager
            adapter = eldeLinAdapter
            val itemDecoration = GridSpacingDecoration(context, 3, 12)
            addItemDecoration(itemDecoration)
        }
    }

    private fun observeData(challengeViewModel: ChallengeViewModel, balanceModel: BalanceViewModel) {
        // Both observers are tied to the view lifecycle and stay registered only while a context
        // exists.
        val context = getContext() ?: return

        // The dialog's dismiss callback clears the best challenge, so the same one is not shown
        // again when the data emits later.
        challengeViewModel.bestChallenge.observe(viewLifecycleOwner) { challenge ->
            if (challenge != null) {
                ChallengeDialog
                        .show(context, challenge.description,
                                challenge.imageUrl, challenge.groupId) { challengeViewModel.clearBestChallenge() }
            }
        }

        balanceModel.coinBalance.observe(viewLifecycleOwner) { balance ->
            balance?.let { updateBalanceText(it) }
        }

    }

    private fun updateBalanceText(balance: CoinBalanceModel.Data) {
        requireView().findViewById<TextView>(R.id.tv_balanceCoin).text = balance.spendableBalance.formatWithThousands()
    }

    private fun refreshBalance(balanceModel: BalanceViewModel) {
        context?.let { balanceModel.fetchCoinBalance(it.getUserIdOrZero()) }
    }

// start callback
    private fun onPurchaseRequested(productId: String, priceType: Int, amount: String, coinAmount: Int) {
        // While any unconsumed purchase exists, only a product in that list can be bought again;
        // any other tap shows a prompt to collect the coins first.
        if (ownedPurchases.isNotEmpty()) {
            val ownedProduct = ownedPurchases.filter { it.getProductId() == productId }
            if (ownedProduct.isNotEmpty()) {
                // The stored product, amount and coin fields are left unchanged here, so the log
                // line below records the product of the last fresh purchase.
                startPurchaseFlow(productId, priceType)
                RechargeLogKeeper().logRecharge(this.productId, "", 1, "1.2 User reclaim coin of app gallery", this.displayAmount, channelName, "")
            } else {
                val message = context?.getString(R.string.please_take_your_coin) ?: ""
                showSnackbar(message)
            }
        } else {
            // These fields must be set before the flow starts, since the later result, claim,
            // consume and tracking steps read them.
            this.productId = productId
            this.displayAmount = amount
            this.coinAmount = coinAmount
            startPurchaseFlow(productId, priceType)
            RechargeLogKeeper().logRecharge(this.productId, "", 1, "1. User click purchase coin of app gallery", this.displayAmount, channelName, "")
        }
    }

    private fun onBackClicked(v : View) {
        this@HMSFragment.activity?.onBackPressed()
    }

    private fun onHistoryClicked(v : View) {
        context?.startActivity(Intent(context, HistoryCoinActivity::class.java))
    }

// load price list
    /**
     * Check Huawei In-App Purchase environment if available
     */
    private fun checkIapIsAvailable() {
        showLoadingDialogSafely()
        // The price list is loaded only after the environment check passes; a failure sends the
        // user to device settings to sign in.
        Iap.getIapClient(activity)
                .isEnvReady()
                .addOnSuccessListener(::onEnvReady)
                .addOnFailureListener(::onEnvCheckFailed)
    }

    private fun onEnvReady(isEnvReadyResult: IsEnvReadyResult) {
        getPaymentMethod()
    }

    private fun onEnvCheckFailed(e: java.lang.Exception) {
        dismissLoadingDialog()
        context?.let {
            FailureDialog.show(
                    requireContext(),
                    requireContext().getString(R.string.sry),
                    requireContext().getString(R.string.login_huawei_id),
                    requireContext().getString(R.string.go_to_huawei_id)){ startActivity(Intent(Settings.ACTION_SETTINGS)) }
        }
    }

// fetch payment list
    private fun getPaymentMethod() {
        disposables.add(service.getPriceList(context.getUserIdOrZero())
                .doOnError(::logPaymentListError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPaymentListLoaded, ::onPaymentListFailed)
        )
    }

    private fun logPaymentListError(t: Throwable) = t.logException()

    private fun onPaymentListLoaded(it: CoreListPayment) {
        val paymentArray = it.data as ListPaymentModel
        val payments = paymentArray.payments
        // Only the "appGallery" channel is kept; each matching entry replaces the previous one, so
        // with several matches the last one wins.
        val showPayments = payments.filter { it.channel == "appGallery"  }
        showPayments.forEach { payment ->
            priceList.clear()
            priceTiers.clear()

            priceList.addAll(payment.priceList)
            priceTiers.addAll(payment.priceTiers)
        }
        // With no price tiers, owned purchases are never checked and the list stays hidden.
        if (priceTiers.isNotEmpty()) {
            checkOwnedProduct(false)
        } else {
            dismissLoadingDialog()
        }
    }

    private fun onPaymentListFailed(t: Throwable) {
        dismissLoadingDialog()

        val message = context?.getString(R.string.sorry) ?: ""

        showFailureDialog(message){}
    }

// purchases
    /**
     * Start payment
     */
    private fun startPurchaseFlow(productName: String, priceType: Int) {
        showLoadingDialogSafely()

        val purchaseIntentReq = PurchaseIntentReq()
        purchaseIntentReq.productId = productName
        // Always requests a consumable price type; the priceType argument is not used.
        purchaseIntentReq.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        Iap.getIapClient(activity)
                .createPurchaseIntent(purchaseIntentReq)
                .addOnSuccessListener(this::resolvePurchaseResult)
                .addOnFailureListener(this::onPurchaseIntentFailed)
    }

    private fun resolvePurchaseResult(purchaseIntentResult: PurchaseIntentResult?) {
        // A null result or status ends the flow with no feedback, and the loading dialog stays up.
        val status = purchaseIntentResult?.status ?: return

        if (status.hasResolution()) {
            try {
                // The outcome arrives in onActivityResult under PAYMENT_REQUEST_CODE.
                status.startResolutionForResult(activity, PAYMENT_REQUEST_CODE)
            } catch (e: IntentSender.SendIntentException) {
                val message = context?.getString(R.string.sorry) ?: ""
                showFailureDialog(message) { }
            }

        }
    }

    private fun onPurchaseIntentFailed(e: java.lang.Exception) {
        val message = context?.getString(R.string.sorry) ?: ""

        showFailureDialog(message){}
    }

    /**
     * Check owned purchases
     */
    private fun checkOwnedProduct(isClaim: Boolean) {
        activity?.let {
            // A claim pass keeps the current owned list; a refresh pass rebuilds it from the
            // service result.
            if (!isClaim)  ownedPurchases.clear()

            val ownedPurchasesReq = OwnedPurchasesReq()
            ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
            Iap.getIapClient(it)
                    .obtainOwnedPurchases(ownedPurchasesReq)
                    .addOnSuccessListener { onOwnedPurchasesLoaded(isClaim, it) }
                    .addOnFailureListener(::onOwnedPurchasesFailed)
        }
    }

    private fun onOwnedPurchasesLoaded(isClaim: Boolean, purchaseData: OwnedPurchasesResult?) {
        purchaseData?.let {
            if (it.inAppPurchaseDataList.isNotEmpty()) {
                for (i in 0 until it.inAppPurchaseDataList.size) {
                    // On a claim pass every owned purchase is claimed in turn, pairing each data
                    // entry with the signature at the same index.
                    if (isClaim) {
                        val inAppPurchaseData = it.inAppPurchaseDataList[i]
                        val dataSignature = it.inAppSignature[i]

                        claimCoins(inAppPurchaseData, dataSignature)
                    } else {
                        // A parse failure skips the entry, so that product does not block new
                        // purchases.
                        try {
                            val purchaseModel = Gson().fromJson(it.inAppPurchaseDataList[i], HmsPurchaseModel::class.java)
                            val ownedPurchase = OwnedPurchaseModel(purchaseModel.getProductId(), it.inAppPurchaseDataList[i])
                            ownedPurchases.add(ownedPurchase)
                        } catch (exception: ParseException) {
                        }
                        // Each pass overwrites every price's state, so after the loop only the
                        // product at the last index keeps state 1, and every other product gets 9.
                        // For example, with owned items [A, B], only B ends up as 1.
                        priceList.forEach { price ->
                            if (price.code == purchaseData.itemList[i])
                                price.purchaseState = 1
                            else
                                price.purchaseState = 9
                        }
                        showCoinList()
                    }
                }
            } else {
                // No owned purchases: every price is marked 9.
                priceList.forEach { price -> price.purchaseState = 9 }
                showCoinList()
            }
        }
    }

    private fun onOwnedPurchasesFailed(e: java.lang.Exception) {
        dismissLoadingDialog()

        val message = context?.getString(R.string.sorry) ?: ""
        showFailureDialog(message){}
    }

    private fun showCoinList() {
        eldeLinAdapter.notifyDataSetChanged()
        view?.findViewById<NestedScrollView>(R.id.sv_eldeLin)?.visibility = View.VISIBLE
        dismissLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_REQUEST_CODE) {
            // The return code decides the next step. Cancel only hides loading. An owned product
            // starts a claim pass over all owned purchases. Success claims the coins from this
            // result.
            val purchaseInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data)
            when (purchaseInfo.returnCode) {
                OrderStatusCode.ORDER_STATE_CANCEL -> {

                    dismissLoadingDialog()
                }
                OrderStatusCode.ORDER_STATE_FAILED -> {

                    dismissLoadingDialog()
                    RechargeLogKeeper().logRecharge(this.productId, "no data", 2, "2.2 Order state failed", this.displayAmount, channelName, "")
                    trackSingular("", false, purchaseInfo.errMsg)
                }
                OrderStatusCode.ORDER_PRODUCT_OWNED -> {

                    checkOwnedProduct(true)
                    RechargeLogKeeper().logRecharge(this.productId, "no data", 2, "2.2 Oder product is owned and start reclaim process", this.displayAmount, channelName, "")
                }
                OrderStatusCode.ORDER_STATE_SUCCESS -> {

                    // Runs together with the claim below; the two finish in no fixed order.
                    checkOwnedProduct(false)
                    val inAppPurchaseData = purchaseInfo.inAppPurchaseData
                    val dataSignature = purchaseInfo.inAppDataSignature

                    claimCoins(inAppPurchaseData, dataSignature)
                    RechargeLogKeeper().logRecharge(this.productId, "no data", 2, "2.1 Order received and order response = SUCCESS", displayAmount, channelName, purchaseInfo.inAppPurchaseData)
                }
                else -> {}
            }
        }
    }

    private fun claimCoins(purchaseData: String, dataSignature: String) {
        // If the data cannot be parsed, the claim is dropped without a message and the loading
        // dialog stays up.
        val purchaseModel = parsePurchaseData(purchaseData) ?: return

        RechargeLogKeeper().logRecharge(this.productId, purchaseModel.getOrderId(), 3, "3. Start claim coin process", displayAmount, channelName, purchaseData)

        val purchaseToken = purchaseModel.getPurchaseToken()
        val productId = purchaseModel.getProductId()
        // The server receives the signature, product id and token, and checks the purchase under
        // its order id.
        val body = HmsClaimBody(dataSignature, productId, purchaseToken)
        disposables.add(serviceHMS.claimPlayStoreRecharge(purchaseModel.getOrderId(), context.getUserIdOrZero(), body)
                .doOnError(::logClaimError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onClaimSucceeded(purchaseData, purchaseModel, it) },
                        { onClaimFailed(purchaseModel, purchaseData, it) }))
    }

    private fun parsePurchaseData(purchaseData: String): HmsPurchaseModel? {
        try {
            return Gson().fromJson(purchaseData, HmsPurchaseModel::class.java)
        } catch (e: ParseException) {
        }

        return null
    }

    private fun logClaimError(t: Throwable) = t.logException()

    private fun onClaimSucceeded(purchaseData: String, purchaseModel: HmsPurchaseModel, response: CoreRespondPlayStoreRechargeModel) {
        dismissLoadingDialog()
        // Coins are credited before the purchase is consumed. If the consume step fails, the
        // purchase stays owned and the next claim pass claims it again.
        consumeProduct(purchaseData, purchaseModel.getOrderId())
        context?.let {
            val detail = it.getString(R.string.receive_qty_coin, response.data.receivedAmount.toDouble().commaFormat())
            val title = it.getString(R.string.congrat)
            // A non-numeric display amount is passed on as null.
            TopUpDialog.show(it, title, detail, displayAmount.toIntOrNull(), true) {  loadChallenges(challengeViewModel) }
            val promotionDialog = PromotionDialog(it)
            promotionDialog.loadPromotionDetail()
        }

        RechargeLogKeeper().logRecharge(this.productId, purchaseModel.getOrderId(), 4, "4.1 Claim coin process succeed", displayAmount, channelName, purchaseData)

        trackSingular(purchaseModel.getOrderId(), true)
    }

    private fun onClaimFailed(purchaseModel: HmsPurchaseModel, purchaseData: String, it: Throwable) {
        dismissLoadingDialog()

        val message = context?.getString(R.string.sorry) ?: ""
        showFailureDialog(message){}

        RechargeLogKeeper().logRecharge(this.productId, purchaseModel.getOrderId(), 4, "4.2 Claim coin process failed", displayAmount, channelName, purchaseData)

        trackSingular(purchaseModel.getOrderId(), false, it.message)
    }

    private fun loadChallenges(challengeModel: ChallengeViewModel) {
        // The "1" argument is passed as is.
        requireContext().let { challengeModel.fetchChallengesAndCheckComplete(it.getUserIdOrZero(), "1") }
    }

    private fun consumeProduct(purchaseData: String, orderId: String) {
        RechargeLogKeeper().logRecharge(this.productId, orderId, 5, "5. Start consume in-app product", displayAmount, channelName, purchaseData)
        try {
            val data = InAppPurchaseData(purchaseData)
            val purchaseToken = data.purchaseToken
            val consumeOwnedPurchaseReq = ConsumeOwnedPurchaseReq()
            consumeOwnedPurchaseReq.purchaseToken = purchaseToken
            // On success the owned list and balances are refreshed, so the product can be bought
            // again.
            Iap.getIapClient(activity).consumeOwnedPurchase(consumeOwnedPurchaseReq)
                    .addOnSuccessListener {
                        checkOwnedProduct(false)
                        refreshBalance(balanceViewModel)
                        BalanceManager.getInstance().loadBalance()
                        AnalyticsUtil.getInstanceLazy().trackCoinPurchase(displayAmount, data.orderID)

                        RechargeLogKeeper().logRecharge(this.productId, orderId, 6, "6.1 Consume in-app product succeed", displayAmount, channelName, purchaseData)
                    }
                    .addOnFailureListener {
                        dismissLoadingDialog()
                        val message = context?.getString(R.string.sorry) ?: ""
                        showFailureDialog(message){}

                        RechargeLogKeeper().logRecharge(this.productId, orderId, 6, "6.2 Consume in-app product failed", displayAmount, channelName, purchaseData)

                        trackSingular(orderId, false, "6.2 Consume in-app product failed : ${it.message}")
                    }
        } catch (e: JsonParseException) {
            dismissLoadingDialog()
            val message = context?.getString(R.string.sorry) ?: ""
            showFailureDialog(message){}

            RechargeLogKeeper().logRecharge(this.productId, orderId, 6, "6.2 Consume in-app product failed", displayAmount, channelName, purchaseData)

            trackSingular(orderId, false, "6.2 Consume in-app product failed : ${e.message}")
        }
    }

    private fun showSnackbar(message: String) {
        context?.let {
            val view = view ?: return

            Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
                this.view.apply {
                    // for background
                    setBackgroundColor(it.getColorCompat(R.color.pink_theme))
                    // for text
                    findViewById<TextView>(R.id.snackbar_text).apply {
                        setTextColor(it.getColorCompat(R.color.white_default))
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        textSize = 20f
                    }
                    (layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.TOP
                        layoutParams = this
                    }
                }
                animationMode = Snackbar.ANIMATION_MODE_FADE
                show()
            }
        }
    }

    /**
     * Sends the stored product and coin amount. A non-numeric display amount is sent as 0.
     */
    private fun trackSingular(orderId: String, status: Boolean, errorMSg: String? = "") {
        val displayPrice = displayAmount.toIntOrNull()
        SingularTracking.trackPurchase(this.productId, "appgallery", this.coinAmount, displayPrice ?: 0, orderId, status, errorMSg)
    }

    companion object {
        /**
         * Must not clash with other request codes the host activity handles, because results are
         * matched only by this value.
         */
        private const val PAYMENT_REQUEST_CODE = 7979
    }
}
