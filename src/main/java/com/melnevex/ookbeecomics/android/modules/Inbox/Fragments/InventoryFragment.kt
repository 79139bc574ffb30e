package com.melnevex.ookbeecomics.android.modules.Inbox.Fragments

import inbox.adapters.InventoryAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import inbox.api.InboxService
import app.ui.binding.StorageBoxBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.views.SpacingItemDecoration
import app.model.BaseResponseModel
import app.model.ReceiveComicPassBodyModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.isTablet

class InventoryFragment : BaseFragment() {

    //region Variables section ---------------------------------------------------------------------

    private lateinit var inventoryCallback: InventoryCallback
    private var binding: StorageBoxBinding? = null
    //endregion

    //region Lazy loaded members -------------------------------------------------------------------

    private val onGetCoupon: (InventoryModel.Data.Item) -> Unit = { onItemClick(it) }

    private val userService: InboxService by lazy {
        OBUserAPI.instance.createServiceWithToken(InboxService::class.java, requireContext().getAccountKey())
    }

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private val inventoryItems: ArrayList<InventoryModel.Data.Item> by lazy { ArrayList<InventoryModel.Data.Item>() }

    private val inventoryAdapter: InventoryAdapter by lazy { InventoryAdapter(inventoryItems, onGetCoupon) }
    //endregion

    //region Private methods -----------------------------------------------------------------------

    private fun onItemClick(item: InventoryModel.Data.Item) {
        // Type 1 is a discount coupon and type 2 a comic pass; any other type does nothing on
        // click.
        when (item.itemType) {
            1 -> {
                claimCoupon(item)
            }

            2 -> {
                redeemPass(item)
            }
        }
    }

    private fun redeemPass(item: InventoryModel.Data.Item) {
        val ctx = requireContext()
        showLoadingDialogSafely()

        val model = ReceiveComicPassBodyModel(item.comicPassCodeId, item.comicPassId)

        // The loading dialog shown above is dismissed on both success and failure, so every path
        // out of this chain must call dismissLoadingDialog().
        disposables.add(userService.purchaseComicPass(
            userId = ctx.getUserIdOrZero(),
            appCode = "COMICS_102",
            request = model
        )
                .doOnError { logReceiveError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onReceiveSuccess(ctx, it) }, { onReceiveFailure(ctx, it) }))

        // This sends the same event and coupon fields as claimCoupon, so pass redemptions are
        // tracked with discountCouponId rather than comicPassId.
        AnalyticsUtil.instance.trackEvent("inventory_box", "click_receive_coupon", "android - ${item.discountCouponId} - ${item.description}")

    }

    private fun onReceiveFailure(ctx: Context, throwable: Throwable) {
        dismissLoadingDialog()
        FailureDialog.show(ctx, ctx.getString(R.string.sry), ctx.getString(R.string.sorry))
    }

    private fun onReceiveSuccess(ctx: Context, result: BaseResponseModel?) {
        dismissLoadingDialog()
        // A response with null data dismisses the dialog but shows no message and does not reload.
        result?.data?.let {
            if (it.isSucceeded) {
                loadInventory()
                // The callback is optional: it is set only when the host implements
                // InventoryCallback, so every call checks isInitialized first.
                if (::inventoryCallback.isInitialized) inventoryCallback.onInventoryChanged()
            } else FailureDialog.show(ctx, ctx.getString(R.string.sry), it.message)
        }
    }

    private fun logReceiveError(throwable: Throwable) {
        throwable.logException()
    }

    private fun claimCoupon(item: InventoryModel.Data.Item) {
        val ctx = requireContext()
        showLoadingDialogSafely()

        val model = GetDiscountCouponModel(item.discountCouponCodeId, item.discountCouponId)

        disposables.add(userService.redeemCoupon(ctx.getUserIdOrZero(), "COMICS_102", model)
                .doOnError { logCouponError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCouponSuccess(ctx, it) }, { onCouponFailure(ctx, it) }))

        AnalyticsUtil.instance.trackEvent("inventory_box", "click_receive_coupon", "android - ${item.discountCouponId} - ${item.description}")
    }

    private fun onCouponFailure(ctx: Context, throwable: Throwable) {
        dismissLoadingDialog()
        FailureDialog.show(ctx, ctx.getString(R.string.sry), ctx.getString(R.string.sorry))
    }

    private fun logCouponError(throwable: Throwable) {
        throwable.logException()
    }

    private fun onCouponSuccess(ctx: Context, result: BaseResponseModel?) {
        dismissLoadingDialog()
        result?.data?.let {
            if (it.isSucceeded) {
                loadInventory()
                if (::inventoryCallback.isInitialized) inventoryCallback.onInventoryChanged()
            } else FailureDialog.show(ctx, ctx.getString(R.string.sry), it.message)
        }
    }

    private fun setupRefresh() {
        getBinding().swipeRefresh.setOnRefreshListener { onRefreshRequest() }
    }

    private fun onRefreshRequest() {
        // Swiping to refresh reloads the list and also notifies the host, as a successful claim
        // does.
        loadInventory()
        if (::inventoryCallback.isInitialized) inventoryCallback.onInventoryChanged()
    }

    private fun onInventoryLoaded(result: InventoryModel?) {
        // getBinding() throws if the view was destroyed before the response arrived; the catch
        // drops such late results.
        try {
            getBinding().swipeRefresh.isRefreshing = false

            // A null result, data or item list leaves the current list and empty layout untouched;
            // only an empty list clears the list and shows the empty layout.
            result?.data?.items?.let { items ->
                if (!items.isNullOrEmpty()) {
                    getBinding().emptyLayout.visibility = View.GONE
                    inventoryItems.clear()
                    inventoryItems.addAll(items)
                    inventoryAdapter.notifyDataSetChanged()
                } else {
                    inventoryItems.clear()
                    inventoryAdapter.notifyDataSetChanged()
                    getBinding().emptyLayout.visibility = View.VISIBLE
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun loadInventory() {
        val ctx = requireContext()

        disposables.add(userService.getInventory(ctx.getUserIdOrZero(), "COMICS_102")
                .doOnError { logInventoryError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onInventoryLoaded(it) }, { onInventoryFailure(it) }))
    }

    private fun logInventoryError(throwable: Throwable) {
        throwable.logException()
    }

    private fun onInventoryFailure(throwable: Throwable) {
        val ctx = context ?: return
        binding?.swipeRefresh?.isRefreshing = false
        FailureDialog.show(ctx, ctx.getString(R.string.sry), ctx.getString(R.string.sorry))
    }

    private fun setupRecyclerView() {
        getBinding().storageList.apply {

            // Tablets show two columns; phones show a single list.
            layoutManager = when (context.isTablet()) {
                true -> GridLayoutManager(context, 2)
                false -> LinearLayoutManager(context)
            }

            addItemDecoration(SpacingItemDecoration(requireContext(), 8, 8, 8, 8))

            adapter = inventoryAdapter
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws
     * NullPointerException.
     */
    private fun getBinding(): StorageBoxBinding = binding!!

    //endregion

    //region Lifecycle methods ---------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement InventoryCallback throws ClassCastException here,
            // which is swallowed and leaves the callback uninitialized.
            inventoryCallback = context as InventoryCallback
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StorageBoxBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the view hierarchy is destroyed while the fragment
        // instance can remain.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from another screen.
        loadInventory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRefresh()
        setupRecyclerView()
    }

    //endregion

    private fun ignoreError(throwable: Throwable) {}

    companion object {

        fun newInstance(): InventoryFragment = InventoryFragment()
    }

    interface InventoryCallback {

        fun onInventoryChanged()
    }
}
