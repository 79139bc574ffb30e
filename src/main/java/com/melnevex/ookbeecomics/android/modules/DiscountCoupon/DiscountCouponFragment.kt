package com.melnevex.ookbeecomics.android.modules.DiscountCoupon

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentDiscountCouponBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.DiscountCoupon.SearchDiscountCoupon
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.coupon.CouponAdapter
import app.coupon.CouponApi
import app.ui.views.SpacingItemDecoration
import app.dialog.SubmitDialog
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.getAccountKey
import app.util.getUserIdOrZero

/**
 * Lists coupons for one comic, supports search and pull-to-refresh, and reports a chosen coupon to
 * the host activity.
 */
class DiscountCouponFragment : BaseFragment() {

    interface DiscountCouponListener {
        fun onDiscountCouponSelected(discountCouponId: String, discountCouponCodeId: String,
                                     discountType: String, percentage: Double, title: String, details: String)
    }

    private var binding: FragmentDiscountCouponBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val getBinding get() = binding!!

    private var discountCouponListener: DiscountCouponListener? = null

    companion object {
        fun newInstance(bundle: Bundle?) =
            DiscountCouponFragment().apply {
                arguments = bundle
            }
    }

    private val onItemSelected: (InventoryModel.Data.Item) -> Unit = {
        confirmItemSelection(it)
    }

    private val comicId: String by lazy {
        // Empty when no comic id was passed, and the empty value is still sent to the coupon
        // requests.
        arguments?.getString("COMIC_ID").orEmpty()
    }

    private val hasChapterDiscount: Boolean by lazy {
        arguments?.getBoolean("HAS_CHAPTER_DISCOUNT", false) ?: false
    }

    private val hasTitleDiscount: Boolean by lazy {
        arguments?.getBoolean("HAS_TITLE_DISCOUNT", false) ?: false
    }

    private fun notifyDiscountSelected(item: InventoryModel.Data.Item) {
        // Null ids and types become the string "null" through toString, while a missing percentage
        // becomes 0.0 and missing texts become empty.
        discountCouponListener?.onDiscountCouponSelected(
            item.discountCouponId.toString(),
            item.discountCouponCodeId.toString(),
            item.type.toString(),
            item.percentage ?: 0.0,
            item.title ?: "",
            item.description ?: ""
        )
    }

    private val userService by lazy {
        OBUserAPI.getInstance().createServiceWithToken(CouponApi::class.java, requireContext().getAccountKey())
    }

    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify
     * call.
     */
    private val couponItems: ArrayList<InventoryModel.Data.Item> by lazy {
        arrayListOf<InventoryModel.Data.Item>()
    }
    private val couponAdapter: CouponAdapter by lazy {
        CouponAdapter(couponItems, onItemSelected)
    }

    // Chapter coupons (type 2) and title coupons (type 1) need confirmation when such a discount already applies
    private fun confirmItemSelection(selectedDiscount: InventoryModel.Data.Item) {
        // If the fragment is detached, the tap is dropped and nothing is reported.
        context?.let { context ->
            when {
                // Only the matching coupon type asks for confirmation; the listener is called only
                // after the dialog is confirmed.
                hasChapterDiscount && selectedDiscount.type == 2 ->
                    SubmitDialog.show(context, selectedDiscount.title) {
                        notifyDiscountSelected(selectedDiscount)
                    }

                hasTitleDiscount && selectedDiscount.type == 1 ->
                    SubmitDialog.show(context, selectedDiscount.title) {
                        notifyDiscountSelected(selectedDiscount)
                    }

                else -> notifyDiscountSelected(selectedDiscount)
            }
        }
    }

    private fun trackSearch(result: String?) {
        AnalyticsUtil.getInstanceLazy().trackEvent(
            "discount_coupon", "search_with_discount_coupon", result)
    }

    private fun setupRecyclerView() {
        with(getBinding.rvCoupon) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(requireContext(), 8, 8, 8, 8))
            adapter = couponAdapter
        }
    }

    private fun setupListeners() {
        with (getBinding) {
            ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            swipeRefreshCoupon.setOnRefreshListener {
                // A refresh repeats the search when the box has text, so the list keeps matching
                // what is typed.
                if (TextUtils.isEmpty(edtSearch.text.toString())) {
                    loadCoupons(true)
                } else {
                    searchCoupons(edtSearch.text.toString(), true)
                }
            }

            tvSearch.apply {
                setOnClickListener {
                    searchCoupons(edtSearch.text.toString())
                }
                // Search stays disabled until text is entered.
                isEnabled = false
            }
            edtSearch.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        editable?.let {
                            if (editable.isNotEmpty()) {
                                tvSearch.isEnabled = true
                            } else {
                                tvSearch.isEnabled = false
                                // Clearing the box reloads the full list without a loading dialog.
                                loadCoupons(true)
                            }
                        }
                    }
                    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // An empty box on the keyboard search action does nothing, yet the action
                        // is still consumed.
                        if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                            tvSearch.performClick()
                        }
                    }
                    // Returning true keeps the keyboard from running its default action.
                    true
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener is ignored, and selections then go nowhere.
        try {
            discountCouponListener = context as DiscountCouponListener
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscountCouponBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before the first load so a refresh or search cannot come before setup.
        setupListeners()
        setupRecyclerView()
        loadCoupons()
    }

    private fun loadCoupons(isRefresh: Boolean = false) {
        // Refreshes skip the loading dialog because the swipe indicator already shows progress.
        requireContext().let { context ->
            if (! isRefresh) {
                showLoadingDialogSafely()
            }
            // Subscriptions go into the shared disposables so they can be cleared with the
            // fragment.
            disposables.add(
                userService.getCoupons(
                    context.getUserIdOrZero(), "COMICS_102", comicId
                )
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            try {
                                // The whole handler is wrapped because the view may be gone when
                                // the response arrives, and getBinding would throw then.
                                dismissLoadingDialog()
                                with (getBinding) {
                                    swipeRefreshCoupon?.isRefreshing = false
                                    // A null response or item list changes nothing, so the
                                    // previous list and empty state remain.
                                    response?.data?.items?.let { items ->
                                        if (items.isNotEmpty()) {
                                            llEmpty?.visibility = View.GONE
                                            couponItems.clear()
                                            couponItems.addAll(items)
                                            couponAdapter.notifyDataSetChanged()
                                        } else {
                                            couponItems.clear()
                                            couponAdapter.notifyDataSetChanged()
                                            llEmpty.visibility = View.VISIBLE
                                            // The extra no-coupon description shows only for the
                                            // full list; an empty search hides it.
                                            tvNoCouponDes.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        },
                        { _ ->
                            try {
                                dismissLoadingDialog()
                                with (getBinding) {
                                    swipeRefreshCoupon?.isRefreshing = false
                                    // Both the title and message use fixed strings, so the actual
                                    // error is shown only through logging.
                                    FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    )
            )
        }
    }

    /**
     * Same flow as loadCoupons, but it asks the search endpoint with the term and comic id.
     */
    internal fun searchCoupons(searchTerm: String, isRefresh: Boolean = false) {
        requireContext().let { context ->
            if (! isRefresh) {
                showLoadingDialogSafely()
            }
            disposables.add(
                userService.searchCoupons(
                    context.getUserIdOrZero(), "COMICS_102", SearchDiscountCoupon(searchTerm, comicId)
                )
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            try {
                                dismissLoadingDialog()
                                with (getBinding) {
                                    swipeRefreshCoupon?.isRefreshing = false
                                    response?.data?.items?.let { items ->
                                        if (items.isNotEmpty()) {
                                            llEmpty?.visibility = View.GONE
                                            couponItems.clear()
                                            couponItems.addAll(items)
                                            couponAdapter.notifyDataSetChanged()

                                            // Only searches that find coupons are tracked, with
                                            // the term after an "android - " prefix.
                                            trackSearch("android - $searchTerm")
                                        } else {
                                            couponItems.clear()
                                            couponAdapter.notifyDataSetChanged()
                                            llEmpty?.visibility = View.VISIBLE
                                            tvNoCouponDes.visibility = View.GONE
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        },
                        { _ ->
                            try {
                                dismissLoadingDialog()
                                with (getBinding) {
                                    swipeRefreshCoupon?.isRefreshing = false
                                    FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    )
            )
        }
    }
}
