package com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import args.LuckyDrawDetailFragmentArgs
import app.ui.binding.FragmentLuckyDrawDetailBinding
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.LuckyDrawViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.NotEnoughMoneyDialog
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.LuckyDraw.UserDetailDialog
import app.terms.TermsDialog as ConfirmAcceptDialog
import dialog.StarExchangeDialog
import dialog.ResultDialog
import app.terms.TermsDialog
import balance.BalanceManager
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBodyModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.buildLargeUrl
import app.util.formatWithThousands
import app.util.getUserIdOrZero
import app.util.loadImage

class LuckyDrawDetailFragment : BaseFragment() {

    private val navArgs by navArgs<LuckyDrawDetailFragmentArgs>()
    private val balanceViewModel by viewModel<BalanceViewModel>()
    private val detail by lazy { navArgs.item }
    private val viewModel by viewModel<LuckyDrawViewModel>()
    private val liveAccept = MutableLiveData(false)
    private var _binding: FragmentLuckyDrawDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * With no context, for example after detaching, the submit is silently skipped.
     */
    private val onSubmit: (b: SubmitLuckyDrawBodyModel) -> Unit = { body ->
        context?.let {
            viewModel.submitLuckyDraw(it.getUserIdOrZero(), detail.itemId.toString(), body)
        }
    }
    /**
     * Same as onSubmit, but for the exchange, which sends no body.
     */
    private val onExchange: () -> Unit = {
        context?.let {
            viewModel.submitExchange(it.getUserIdOrZero(), detail.itemId.toString())
        }
    }
    /**
     * Called back by the terms dialog with the user's choice.
     */
    private val onAccept: (accept: Boolean) -> Unit = { accept ->
        liveAccept.value = accept
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLuckyDrawDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached once per view, before the balance request in onStart, so its
        // result reaches the star balance label.
        observeViewModels(balanceViewModel, viewModel)
        bindItem()
    }

    override fun onStart() {
        super.onStart()
        balanceViewModel.fetchStarBalance(context.getUserIdOrZero())
        setupClickListeners()
    }

    // ─── Bindings ──────────────────────────────────────────
    private fun bindItem() {
        detail?.let { item ->
            binding.apply {
                // Any typeId other than 1 to 3 leaves the title and bottom bar as laid out.
                when (item.typeId) {
                    // draw
                    1 -> {
                        tvTitle.text = getString(R.string.draw)
                        bottomBar.isVisible = true
                    }
                    // exchange
                    2 -> {
                        tvTitle.text = getString(R.string.exchange)
                        bottomBar.isVisible = true
                    }
                    // announcement only, no bottom bar
                    3 -> {
                        tvTitle.text = getString(R.string.announcement)
                        bottomBar.isGone = true
                    }
                }
                ivCover.loadImage(item.detailImageUrl.buildLargeUrl())

                tvEventName.text = item.eventName
                tvDetail.text = HtmlCompat.fromHtml(item.detail, HtmlCompat.FROM_HTML_MODE_LEGACY)

                tvSubmit.apply {
                    // Submit starts disabled; only the liveAccept observer enables it once the
                    // terms are accepted.
                    isEnabled = false
                    text = context.getString(R.string.use_key, item.key.toString())
                }
            }
        }
    }

    private fun observeViewModels(
        balanceViewModel: BalanceViewModel, luckyDrawViewModel: LuckyDrawViewModel
    ) {
        balanceViewModel.starBalance.observe(viewLifecycleOwner) {
            it?.let { binding.tvStarBalance.text = it.remaining.formatWithThousands() }
        }

        luckyDrawViewModel.luckyDrawResult.observe(viewLifecycleOwner) { result ->
            result?.let { data ->
                handleResult(luckyDrawViewModel, data, false)
            }
        }

        luckyDrawViewModel.exchangeResult.observe(viewLifecycleOwner) { result ->
            result?.let { data ->
                handleResult(luckyDrawViewModel, data, true)
            }
        }

        // Single source for the check icon and the submit button state; a null value changes
        // neither.
        liveAccept.observe(viewLifecycleOwner) { isAccept ->
            if (isAccept == true) {
                binding.ivCheck.setImageResource(R.drawable.ic_checked)
                binding.tvSubmit.isEnabled = true
            } else if (isAccept == false) {
                binding.ivCheck.setImageResource(R.drawable.ic_uncheck)
                binding.tvSubmit.isEnabled = false
            }
        }
    }

    private fun handleResult(
        viewModel: LuckyDrawViewModel, data: ResponseData<BaseResponseModel.Data?>, isExchange: Boolean
    ) {
        when (data.status) {
            // Loading, error and success each settle the loading dialog; any other status only
            // dismisses it.
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                // Dialogs need a context, so nothing is shown once the fragment is detached.
                context?.let { c -> ResultDialog(c, false, data.message).show() }
            }
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                context?.let {
                    // The balance is refreshed after a successful submit or exchange, so the label
                    // (whose balance the submit checks) and other screens show the stars left after spending.
                    balanceViewModel.fetchStarBalance(it.getUserIdOrZero())
                    BalanceManager.getInstance().refreshStars()
                    if (isExchange) {
                        // A null scheme link is passed as an empty string.
                        TermsDialog.showTerms(it, detail.schemeLinkUrl ?: "")
                    } else {
                        ResultDialog(it, true, data.data?.message).show()
                    }
                }
                // Clears the results the view model holds, so a stored SUCCESS is not delivered
                // again to observers registered on a later onStart.
                viewModel.clearResults()

                trackAnalyticsEvent("luckydraw","submit","luckydraw - ${detail.itemId} - ${detail.title}")
                data.data?.let {
                    // The value is sent as null when it is missing or not an integer string.
                    trackPurchase(it.message, it.value?.toIntOrNull(), isExchange)
                }
            }
            else -> dismissLoadingDialog()
        }
    }

    // ─── Click Listeners ──────────────────────────────────
    private fun setupClickListeners() {
        // Captured once so the click listeners keep using this context.
        val context = context ?: return
        binding.apply {
            ivBack.setOnClickListener { activity?.onBackPressed() }

            tvTerms.setOnClickListener {
                detail?.let { i ->
                    val terms = i.termsAndConditions
                    ConfirmAcceptDialog(context, terms, (liveAccept.value ?: false), onAccept).show()
                }
            }

            ivCheck.setOnClickListener {
                // Toggles acceptance; a null value is left as it is.
                when (liveAccept.value) {
                    true -> liveAccept.value = false
                    false -> liveAccept.value = true
                    null -> {}
                }
            }

            tvSubmit.setOnClickListener {
                detail?.let { i ->
                    // The balance the screen shows, read on each start, not the one the main screen read.
                    val starCount = balanceViewModel.starBalance.value?.remaining ?: 0
                    // With too few stars, no draw or exchange dialog opens and the not-enough-star
                    // dialog shows instead.
                    if (starCount >= i.key) {
                        // Type 3 is not handled here; its bottom bar holding this button is hidden
                        // in bindItem.
                        when (i.typeId) {
                            // draw
                            1 -> {
                                UserDetailDialog(context, onSubmit).show()
                            }
                            // exchange
                            2 -> {
                                // Reward type 1 collects user details and goes through the submit
                                // path, like a draw; other exchange rewards go straight to the
                                // exchange confirmation.
                                if (i.rewardType == 1) {
                                    UserDetailDialog(context, onSubmit).show()
                                } else {
                                    StarExchangeDialog.show(context, i.eventName, i.key, onExchange)
                                }
                            }
                        }
                    } else {
                        showNotEnoughStar()
                    }
                }
            }
        }
    }

    private fun showNotEnoughStar() {
        context?.let { c ->
            NotEnoughMoneyDialog.show(c, NotEnoughMoneyDialog.CurrencyType.STAR) {
                c.startActivity(Intent(c, MissionsActivity::class.java))
            }
        }
    }

    /**
     * Builds the purchase payload. The event name and the stars-spent label depend on whether this
     * was an exchange or a draw.
     */
    private fun trackPurchase(reward:String?,amount:Int?,isExchange:Boolean){
        val purchase = JSONObject()
        purchase.put("content_id", detail.itemId)
        purchase.put("star_amount", detail.key)
        purchase.put("reward", reward)
        purchase.put("amount", amount)

        if (isExchange) {
            SingularTracking.logEvent("sng_star_exchange", purchase)
            trackStarsSpent("exchange", detail.itemId.toString(), detail.eventName, detail.key)
        } else {
            SingularTracking.logEvent("sng_luckydraw", purchase)
            trackStarsSpent("luckydraw", detail.itemId.toString(), detail.eventName, detail.key)
        }
    }
}
