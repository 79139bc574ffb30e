package com.melnevex.ookbeecomics.android.MVVM.View.Inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ReceiveComicPassBodyModel
import app.purchase.CouponDetailViewModel
import app.ui.binding.FragmentDiscountCouponDetailBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import discountcoupon.DiscountCouponAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscountCouponDetailFragment : BaseFragment() {
    private var binding: FragmentDiscountCouponDetailBinding? = null
    private val typeCoupon = 1

    private val couponViewModel: CouponDetailViewModel by viewModel()
    /**
     * Missing arguments fall back to 0 or to an empty string, so the fragment still builds when
     * the bundle is null.
     */
    private val couponId: Int by lazy { arguments?.getInt("COUPON_ID", 0) ?: 0 }

    /**
     * Kept as a property so the adapter is built with the same callback for the whole life of the
     * fragment.
     */
    private val onReceiveCoupon: (String, String) -> Unit = { comicId: String, title: String ->
        receiveCoupon(couponViewModel, comicId, title)
    }
    private val itemAdapter: DiscountCouponAdapter by lazy {
        DiscountCouponAdapter(onReceiveCoupon)
    }

    private val couponTitle: String by lazy { arguments?.getString("TITLE") ?: "" }
    private val expired: String by lazy { arguments?.getString("EXPIRE") ?: "" }
    private val total: String by lazy { arguments?.getString("TOTAL") ?: "" }
    private val remain: String by lazy { arguments?.getString("REMAIN") ?: "" }
    private val type: Int by lazy { arguments?.getInt("TYPE", 0) ?: 0 }

    private val itemType: Int by lazy { arguments?.getInt("ITEM_TYPE", 0) ?: 0 }
    private val discountCouponCodeId: Int by lazy { arguments?.getInt("DISCOUNT_COUPON_CODE_ID", 0) ?: 0 }

    /**
     * Defaults to true when IS_RECEIVED is absent; the value is read in onViewCreated before
     * setupRecyclerView uses it.
     */
    private var isReceived = true

    private var pendingComicId: String? = null
    private var pendingComicTitle = ""

    companion object {
        fun newInstance(bundle: Bundle?): DiscountCouponDetailFragment {
            return DiscountCouponDetailFragment().also { fragment ->
                fragment.arguments = bundle
            }
        }
    }

    private fun getBinding(): FragmentDiscountCouponDetailBinding = binding!!

    private fun openComicDetail(context: Context?, comicId: String, comicTitle: String) {
        val bundle = Bundle()
        bundle.putString("ID_KEY", comicId)
        bundle.putString("TITLE_KEY", comicTitle)
        val intent = Intent(context, ComicDetailActivity::class.java)
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    private fun setupHeader() {
        requireContext().let { context ->
            getBinding().apply {
                toolbar.back.setOnClickListener { requireActivity().onBackPressed() }
                toolbar.tvMainTitle.text = couponTitle
                expireText.text = context.getString(R.string.expired) + " " + expired
                // A TOTAL that is missing, not numeric or at most zero gives an empty description;
                // for example "5" gives "5 " followed by the only_these_comics text.
                descriptionText.text = if ((total.toIntOrNull() ?: 0) > 0)
                    total + " " + context.getString(R.string.only_these_comics)
                else
                    ""
                // The remaining count is appended after the total text, so with an empty total the
                // description starts with a space.
                if (!TextUtils.isEmpty(remain)) {
                    descriptionText.text = descriptionText.text.toString() +
                        " " + context.getString(R.string.remain_coupon) +
                        " (" + remain + ")"
                }
            }
        }
    }

    private fun loadCoupons(viewModel: CouponDetailViewModel) {
        context?.let { context ->
            viewModel.loadCouponList(getUserIdOrZero(context), itemType, couponId.toString())
        }
    }

    private fun observeCouponDetail(viewModel: CouponDetailViewModel) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, when the
        // adapter's list is gone.
        viewModel.couponDetail.observe(viewLifecycleOwner) { comics ->
            itemAdapter.submitList(comics)
        }
    }

    private fun observeCouponResult(viewModel: CouponDetailViewModel) {
        viewModel.couponResult.observe(viewLifecycleOwner) { result ->
            val comicId = pendingComicId ?: return@observe
            context?.let { onCouponResult(it, comicId, pendingComicTitle, result) }
            if (result.status == ResponseData.Status.SUCCESS || result.status == ResponseData.Status.ERROR) {
                pendingComicId = null
            }
        }
    }

    private fun receiveCoupon(viewModel: CouponDetailViewModel, comicId: String, comicTitle: String) {
        context?.let { context ->
            pendingComicId = comicId
            pendingComicTitle = comicTitle
            if (itemType == typeCoupon) {
                viewModel.receiveDiscountCoupon(getUserIdOrZero(context),
                    "COMICS_102",
                    GetDiscountCouponModel(discountCouponCodeId, couponId, type))
            } else {
                viewModel.receiveComicPass(getUserIdOrZero(context),
                    "COMICS_102",
                    ReceiveComicPassBodyModel(comicPassId = couponId))
            }
            // The single result observer set up in onViewCreated handles the result for this claim.
        }
    }

    private fun onCouponResult(context: Context, comicId: String, comicTitle: String, result: ResponseData<*>) {
        when (result.status) {
            ResponseData.Status.LOADING -> {
                showLoadingDialogSafely()
            }
            // On success the adapter is enabled no matter what IS_RECEIVED said, and the comic
            // detail screen opens.
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                itemAdapter.setDiscountEnabled(true)
                openComicDetail(context, comicId, comicTitle)
                trackEvent("receive_and_use", "android - $comicTitle - $couponTitle")
            }
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                FailureDialog.show(
                    context,
                    context.getString(R.string.sry),
                    result.message ?: "")
            }
            else -> {
            }
        }
    }

    private fun setupRecyclerView() {
        getBinding().comicList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
            itemAdapter.setDiscountEnabled(isReceived)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDiscountCouponDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isReceived = arguments?.getBoolean("IS_RECEIVED", true) ?: true
        setupHeader()
        setupRecyclerView()
        // The load is started before the observer is attached; LiveData still delivers its latest
        // value when observation begins.
        loadCoupons(couponViewModel)
        observeCouponDetail(couponViewModel)
        observeCouponResult(couponViewModel)
        // The impression is tracked every time the view is created, including on return from the
        // back stack.
        trackEvent("impression", "android - $couponTitle")
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstance().trackEvent("detail_discount_comic_coupon", action, label)
    }
}
