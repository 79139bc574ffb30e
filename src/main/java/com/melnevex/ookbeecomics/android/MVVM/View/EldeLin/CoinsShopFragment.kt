package com.melnevex.ookbeecomics.android.MVVM.View.EldeLin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.ChallengeDialog
import com.android.billingclient.api.Purchase
import app.dialog.CollectionPopupHelper
import app.dialog.FadePopupSnackBar
import app.dialog.TopUpDialog
import app.misc.AppPreferences
import app.model.BaseResponseModel
import app.model.ChallengeItem
import app.model.CoinBalanceModel
import app.model.InAppProduct
import app.model.ItemCollection
import app.model2.ItemCollectionModel
import app.ui.binding.FragmentCoinsShopBinding
import app.util.formatWithThousands
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.CoinShopViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.PlayBillingViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.views.GridSpacingDecoration

class CoinsShopFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView; binding throws if used outside the view lifecycle, so every access
     * must happen between onCreateView and onDestroyView.
     */
    private var viewBinding: FragmentCoinsShopBinding? = null
    private val binding: FragmentCoinsShopBinding
        get() = viewBinding!!

    private val balanceViewModel: BalanceViewModel by viewModel()
    private val challengeViewModel: ChallengeViewModel by viewModel()
    private val coinShopViewModel: CoinShopViewModel by viewModel()
    private val playBillingViewModel: PlayBillingViewModel by viewModel()
    private val itemCollectionViewModel: ItemCollectionViewModel by viewModel()


    private val purchaseHandler: (String, Int, Int) -> Unit =
        { productId, rate, coins ->
            purchaseProduct(
                productId,
                rate,
                coins,
                playBillingViewModel,
                coinShopViewModel
            )
        }

    /**
     * Lazy so the adapter is built on first use, after purchaseHandler is initialised.
     */
    private val coinsShopAdapter by lazy {
        CoinsShopAdapter(purchaseHandler)
    }

    private val howToUrl = "https://www.store.example/payment/howto"
    /**
     * The debug build points top-up at the UAT host; release builds use the production host.
     */
    private val topUpUrl = if (AppConfig.isDebug) {
        "https://uat.store.example/payment/topupmobile"
    } else {
        "https://www.store.example/payment/topupmobile"
    }

    private var currentProductId = ""
    private var coinQuantity = 0
    private val storeName = "Play Store"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentCoinsShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance is refreshed after returning from history, code
        // redeem or web payment screens.
        balanceViewModel.fetchCoinBalance(context.getUserIdOrZero())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: views and the adapter must exist before the price list and observers can
        // deliver data into them.
        setupViews()
        setupRecyclerView()
        loadCoinBalance()
        observeViewModels()
        observeRewards()
    }

    private fun loadChallenge(viewModel: ChallengeViewModel) {
        context?.let {
            viewModel.fetchChallengesAndCheckComplete(it.getUserIdOrZero(), "1")
        }
    }

    private fun setupViews() = with(binding) {
        tvTitle.text = context?.getString(R.string.coin_shop)
        ivBack.setOnClickListener { activity?.onBackPressed() }
        clCode.setOnClickListener { coinShopViewModel.openCodeRedeem(context) }
        clContact.setOnClickListener { coinShopViewModel.openReportAdmin(context) }
        clHowto.setOnClickListener {
            coinShopViewModel.openWebView(
                howToUrl,
                context?.getString(R.string.more_payment).orEmpty(),
                context
            )
            trackAnalyticsEvent("razer_payment", "how_to_click", "android")
        }
        clEldeLinBanner.setOnClickListener {
            coinShopViewModel.openRazerPayment(topUpUrl, context)
        }
        ivMorePayment.setOnClickListener {
            coinShopViewModel.openRazerPayment(topUpUrl, context)
        }

        // Hide the extra payment options when the stored version matches the app config's
        if (AppPreferences.getConfigVersion(context) == AppConfig.appVersion) {
            llOption.visibility = View.GONE
            clEldeLinBanner.visibility = View.GONE
            clMorePayment.visibility = View.GONE
        }

        cvHistory.setOnClickListener {
            context?.startActivity(Intent(context, HistoryCoinActivity::class.java))
        }
    }


    private fun setupRecyclerView() {
        context?.let {
            with(binding.rvProduct) {
                // Three columns; the spacing decoration must use the same span count or the gaps
                // will be uneven.
                layoutManager = GridLayoutManager(it, 3)
                adapter = coinsShopAdapter
                addItemDecoration(GridSpacingDecoration(it, 3, 12))
            }
        }
    }

    private fun loadCoinBalance() {
        context?.let {
            coinShopViewModel.fetchPriceList(
                it.getUserIdOrZero(),
                coinShopViewModel.playStoreChannel
            )
        }
    }

    private fun observeViewModels() {
        // Observers are registered only when a context is available; ctx is captured for dialogs
        // shown later.
        context?.let { ctx ->

            challengeViewModel.bestChallenge.observe(viewLifecycleOwner) { challenge ->
                if (challenge != null) {
                    showChallengeDialog(ctx, challengeViewModel, challenge)
                }
            }
            // Coin balance
            balanceViewModel.coinBalance.observe(viewLifecycleOwner) { data ->
                updateBalanceText(data)
            }

            // Coin shop state
            coinShopViewModel.priceStatus.observe(viewLifecycleOwner) {
                handleCoinShopStatus(it)
            }
            coinShopViewModel.priceList.observe(viewLifecycleOwner) {
                submitProducts(it)
            }

            // Purchases
            coinShopViewModel.channelNames.observe(viewLifecycleOwner) {
                // Billing is initialised with the channel names each time they are emitted.
                consumePurchases(playBillingViewModel, it)
            }
            playBillingViewModel.purchases.observe(viewLifecycleOwner) {
                submitPurchaseList(it)
            }
            // Purchase result
            playBillingViewModel.claimResult.observe(viewLifecycleOwner) {
                handlePurchaseResult(
                    ctx,
                    balanceViewModel,
                    coinShopViewModel,
                    challengeViewModel,
                    it
                )
            }

        }
    }


    private fun observeRewards() {
        FadePopupSnackBar.fadeData.observe(viewLifecycleOwner) { rewardData ->
            handleRewardVisibility(rewardData)
        }
        itemCollectionViewModel.rewardList.observe(viewLifecycleOwner) { rewards ->
            showRewardDialog(rewards)
        }
    }

    private fun showChallengeDialog(
        context: Context,
        viewModel: ChallengeViewModel,
        challenge: ChallengeItem?
    ) {
        challenge?.let { data ->
            ChallengeDialog.show(
                context,
                data.description,
                data.imageUrl,
                data.groupId
            ) {
                viewModel.clearBestChallenge()
            }
        }
    }

    private fun updateBalanceText(data: CoinBalanceModel.Data?) {
        data?.let {
            binding.tvCoinBalance.text = it.spendableBalance.formatWithThousands()
        }
    }

    private fun handleCoinShopStatus(data: ResponseData<Boolean>?) {
        // Null emissions are ignored.
        data ?: return


        when (data.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            // Error and empty only close the loader; the main view stays hidden until a success
            // arrives.
            ResponseData.Status.ERROR, ResponseData.Status.EMPTY -> dismissLoadingDialog()
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                binding.viewMain.visibility = View.VISIBLE
            }
            else -> {}
        }

    }

    private fun submitProducts(channel: ArrayList<InAppProduct>?) {
        channel?.let { coinsShopAdapter.setProducts(it) }
    }

    private fun consumePurchases(
        viewModel: PlayBillingViewModel,
        channelNames: ArrayList<String>?
    ) {
        channelNames?.let { viewModel.initPlayBilling(it) }
    }

    private fun submitPurchaseList(channelNames: List<Purchase>?) {
        channelNames?.let {
            coinsShopAdapter.updatePurchases(it)
        }
    }

    private fun purchaseProduct(
        productId: String,
        rate: Int,
        coins: Int,
        playViewModel: PlayBillingViewModel,
        shopViewModel: CoinShopViewModel
    ) {
        // The rate of the chosen product is kept so the success dialog can show it after the
        // asynchronous billing flow returns; it is reset to 0 once that dialog is shown.
        coinQuantity = rate
        currentProductId = productId
        // Both view models get the product before the billing flow starts, so the claim that
        // follows the purchase refers to this selection; rate is passed as text.
        playViewModel.setProduct(productId, rate.toString(), coins)
        shopViewModel.selectProduct(productId, rate.toString())
        // activity may be null if the fragment is detached; the flow is launched with whatever is
        // current.
        playViewModel.launchBillingFlow(activity)
    }

    private fun handlePurchaseResult(
        context: Context,
        balanceViewModel: BalanceViewModel,
        shopViewModel: CoinShopViewModel,
        challengeViewModel: ChallengeViewModel,
        data: ResponseData<BaseResponseModel.Data>?
    ) {
        data ?: return


        when (data.status) {
            ResponseData.Status.LOADING -> showPurchaseLoadingDialog()
            // Failures show the dialog with an empty description; showFailureDialog also closes
            // the purchase loader.
            ResponseData.Status.ERROR -> showFailureDialog("")
            ResponseData.Status.SUCCESS -> {
                dismissPurchaseLoadingDialog()

                // The claim result payload is cast to BaseResponseModel.Data; a null payload or
                // missing received_amount yields a null amount passed into the receive_qty_coin
                // string.
                val response = data.data as BaseResponseModel.Data?
                val receivedAmount = response?.receivedAmount?.formatWithThousands()
                val qty = context.getString(R.string.receive_qty_coin, receivedAmount)

                TopUpDialog.show(
                    context,
                    context.getString(R.string.congrat),
                    qty,
                    coinQuantity,
                    true
                ) {
                    // Challenges are checked only after the top-up dialog is closed, so a
                    // challenge dialog never opens on top of it.
                    loadChallenge(challengeViewModel)
                }
                // Reset after the dialog is built, so the dialog already holds the old quantity
                // and a later purchase starts from zero.
                coinQuantity = 0
                // Balance and price list are reloaded after a successful claim so the header and
                // the product states reflect the new coins; the extra true argument is passed only
                // on this reload.
                balanceViewModel.fetchCoinBalance(context.getUserIdOrZero())
                shopViewModel.fetchPriceList(
                    context.getUserIdOrZero(),
                    shopViewModel.playStoreChannel,
                    true
                )
            }
            else -> {}
        }

    }

    private fun showFailureDialog(message: String) {

        context?.let {
            dismissPurchaseLoadingDialog()
            FailureDialog.show(
                context = it, title = it.getString(R.string.sry),
                message = message
            )
        }
    }

    private fun handleRewardVisibility(data: ItemCollection?) {
        data?.let {
            val cl = binding.clContainer
            FadePopupSnackBar.show(cl)
            // Each reward popup triggers a fetch of redeemable rewards, whose result opens the
            // collection popup.
            itemCollectionViewModel.fetchRedeemableRewards(context.getUserIdOrZero())
        }

    }


    private fun showRewardDialog(rewardList: ArrayList<ItemCollectionModel.Data.Reward>?) {
        // Only the first reward in the list is shown; a null or empty list shows nothing.
        if (!rewardList.isNullOrEmpty()) {
            context?.let { ctx ->
                CollectionPopupHelper.showCollectionPopup(
                    context = ctx,
                    reward = rewardList[0],
                )
            }
        }
    }

}
