package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.balancehistory.HistoryPurchaseAdapter
import app.misc.UserSessionManager
import app.ui.binding.FragmentCoinBinding
import app.util.buildMediumUrl
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.showToast
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.CoreListHistoryPurchaseModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.HistoryPurchaseModel
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.BalanceHistoryApi
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoinHistoryFragment : BaseFragment() {

    private var binding: FragmentCoinBinding? = null
    private fun requireBinding(): FragmentCoinBinding = binding!!
    private val viewCache = mutableMapOf<Int, View>()

    // ─── Pagination & State ───────────────────────────────────────────────────

    private val pageSize = 10
    private var isFirstLoad = true

    private val historyType by lazy { arguments?.getString(HISTORY_TYPE_ARG) }

    // ─── Data ─────────────────────────────────────────────────────────────────

    private val userProfile: UserProfileModel by lazy {
        UserSessionManager.getInstance().getUserInfo(context).userProfileModel
    }

    private val service by lazy {
        OBUserAPI.getInstanceLazy()
            .createServiceWithToken(BalanceHistoryApi::class.java, getAccountKey(context))
    }

    // ─── RecyclerView Adapter ─────────────────────────────────────────────────

    private val adapter: HistoryPurchaseAdapter by lazy {
        // The adapter calls back into loadHistory to fetch the next page, and the offset comes
        // from historyList.size at the moment of the call.
        HistoryPurchaseAdapter(historyList) { loadHistory() }
    }

    /**
     * Backing list of loaded history items, shared with the adapter.
     */
    private val historyList: MutableList<HistoryPurchaseModel> by Delegates.observable(ArrayList()) {
            _, _, _ ->
        adapter.notifyDataSetChanged()
    }

    // ─── ViewModels ───────────────────────────────────────────────────────────

    private val balanceViewModel: BalanceViewModel by viewModel()

    /**
     * This view model is shared with the host activity, so the frame it fetches is the same one
     * the activity sees.
     */
    private val frameViewModel: FrameViewModel by sharedViewModel()

    // ─── Lifecycle: ViewBinding ───────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoinBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is tied to the view's lifetime; it is cleared here so a destroyed view is
        // not held, and any later requireBinding call will throw.
        binding = null
        clearViewCache()
        isFirstLoad = true
        historyList.clear()
    }

    // ─── Lifecycle: ViewCreated ───────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopIcon()
        loadBalance(balanceViewModel)
        observeData(frameViewModel, balanceViewModel)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // ─── Private: Setup ───────────────────────────────────────────────────────

    private fun showTopIcon() {
        // Everything in this block, the header and the first history request included, runs only
        // while the fragment is attached to a context.
        context?.let { ctx ->
            Glide.with(ctx)
                .load(R.drawable.loading)
                .into(requireBinding().ivGif)

            AnalyticsUtil.getInstance().trackActivityScreen(requireActivity(), "coin-history")
            AnalyticsUtil.getInstance()
                .trackEvent("usage_history", "show_coin_history", "android")

            bindHeader()
            loadHistory()
        }
    }

    private fun loadHistory() {
        // Any type other than "Coin" or "Star", including a missing argument, makes no request, so
        // the loading indicator stays visible.
        when (historyType) {
            "Coin" -> {
                fetchHistory(
                    service.getUsageHistory(
                        context.getUserIdOrZero(),
                        "COMICS_102",
                        historyList.size,
                        pageSize
                    )
                )
            }

            "Star" -> {
                fetchHistory(
                    service.getUsageKeyHistory(
                        context.getUserIdOrZero(),
                        "COMICS_102",
                        historyList.size,
                        pageSize
                    )
                )
            }
        }

    }

    private fun fetchHistory(single : Observable<CoreListHistoryPurchaseModel>){
        disposables.add(
            single.doOnError {
                it.logException()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    if (isFirstLoad) {
                        // Only the first successful response sets up the list, so every later page
                        // is appended; failing to clear the flag here would make each page re-run
                        // the first-page setup and add its items again.
                        showFirstPage(model.data.items)
                        isFirstLoad = false
                        requireBinding().loading.visibility = View.GONE
                    } else {
                        appendHistory(model.data.items)
                    }
                }, { error ->
                    if (isFirstLoad) {
                        requireBinding().emptyView.visibility = View.VISIBLE
                        requireBinding().tvError.text = context?.getString(R.string.sorry)
                    } else {
                        // Passing an empty list marks the end of data, so the adapter stops asking
                        // for more pages after a failed page.
                        appendHistory(emptyList())
                        context?.let { showToast(it, error.message) }
                    }
                    requireBinding().loading.visibility = View.GONE
                })
        )

    }

    private fun showFirstPage(list: List<HistoryPurchaseModel>) {
        val binding = requireBinding()
        if (list.isNotEmpty()) {
            binding.clDes.visibility = View.VISIBLE
            binding.vLine2.visibility = View.VISIBLE
            // The layout manager and adapter are attached only when the first page has items, so
            // an empty history never sets up the list.
            binding.rvHistoryList?.apply {
                layoutManager = LinearLayoutManager(this@CoinHistoryFragment.context)
                adapter = this@CoinHistoryFragment.adapter
            }
            historyList.addAll(list)
            // A first page shorter than pageSize means there is nothing more to load, so the
            // load-more callback is switched off from the start, and on otherwise.
            adapter.loadMoreEnabled = list.size >= pageSize
            adapter.notifyDataSetChanged()
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun appendHistory(list: List<HistoryPurchaseModel>) {
        if (list.isNotEmpty()) {
            historyList.addAll(list)
        }
        // A page shorter than pageSize is taken as the last one; with pageSize 10, a page of 7
        // items stops paging, while a page of exactly 10 asks for one more, which may come back
        // empty.
        if (list.size < pageSize) {
            adapter.loadMoreEnabled = false
        }
        adapter.notifyDataSetChanged()
    }

    private fun observeData(frameModel: FrameViewModel, balanceModel: BalanceViewModel) {
        context?.let { ctx ->
            frameModel.fetchedFrame.observe(viewLifecycleOwner) { frame ->
                if (frame != null) {
                    Glide.with(ctx)
                        .load(frame.imageUrl.buildMediumUrl())
                        .into(requireBinding().ivFrame)
                }
            }

            // The displayed value is the spendable balance with thousands separators, so 12345
            // shows as "12,345".
            balanceModel.coinBalance.observe(viewLifecycleOwner) { balance ->
                if (balance != null) {
                    requireBinding().tvQty.text = balance.spendableBalance.formatWithThousands()
                }
            }
        }
    }

    private fun loadBalance(balanceModel: BalanceViewModel) {
        context?.let { ctx ->
            balanceModel.fetchCoinBalance(ctx.getUserIdOrZero())
        }
    }

    private fun bindHeader() {
        val binding = requireBinding()
        context?.let { ctx ->

            Glide.with(ctx)
                .load(userProfile.imageUrl.buildSmallUrl())
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
                .into(binding.ivProfile)

            binding.tvId.text = userProfile.id

            // The star history has no top-up action, so its header is hidden entirely, while the
            // coin history shows the top-up button that opens the coin shop.
            when (historyType) {

                "Coin" -> {
                    binding.tvAdd.text = getString(R.string.top_up)
                    binding.ivCoin.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_coin
                        )
                    )
                    binding.tvAdd.setOnClickListener { view ->
                        ctx.startActivity(Intent(ctx, CoinShopActivity::class.java))
                        AnalyticsUtil.getInstance().trackEvent(
                            "usage_history",
                            "add_coin_button_click",
                            "android"
                        )
                    }
                }

                "Star" -> {
                    binding.clHeader.visibility = View.GONE
                }
            }


        }
    }

    // ─── Companion ────────────────────────────────────────────────────────────

    companion object {
        private const val HISTORY_TYPE_ARG = "type"

        /**
         * Creates a new [CoinHistoryFragment] configured to show either
         * coin or star purchase history.
         *
         * @param type "Coin" or "Star".
         */
        fun newInstance(type: String): CoinHistoryFragment =
            CoinHistoryFragment().apply {
                // The type is kept in the arguments so it is still available when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(HISTORY_TYPE_ARG, type)
                }
            }
    }
}
