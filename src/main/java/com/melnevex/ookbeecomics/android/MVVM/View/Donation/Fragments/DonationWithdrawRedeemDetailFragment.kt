package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ActionDialog
import app.model.DonationWithdrawRedeemDetailModel
import app.navigation.args.DonationWithdrawContainerFragmentDirections
import app.ui.binding.FragmentDonationWithdrawRedeemDetailBinding
import app.util.NumberFormatter
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.DeductItemAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.MonthlyItemAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemDetailViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a donation withdrawal summary with monthly, fee and tax lists, and lets the user submit a
 * redeem request once the summary allows it.
 */
class DonationWithdrawRedeemDetailFragment : BaseFragment() {

    private var binding: FragmentDonationWithdrawRedeemDetailBinding? = null

    private val viewModel by viewModel<DonationWithdrawRedeemDetailViewModel>()

    private val faqUrl = "https://reader.example/faq?view=mobile"
    private val feeAdapter by lazy { DeductItemAdapter() }

    private val taxAdapter by lazy { DeductItemAdapter() }

    private val monthlyAdapter by lazy { MonthlyItemAdapter() }

    companion object {
        fun newInstance(): DonationWithdrawRedeemDetailFragment {
            return DonationWithdrawRedeemDetailFragment()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * IllegalStateException.
     */
    private val mBinding get() = checkNotNull(binding)

    private fun fetchWithdrawInfo(viewModel: DonationWithdrawRedeemDetailViewModel) {
        requireContext().let { viewModel.fetchRedeemDetail(it.getUserIdOrZero()) }
    }

    private fun observeViewModel(viewModel: DonationWithdrawRedeemDetailViewModel) {
        viewModel.redeemDetailState.observe(viewLifecycleOwner, Observer {
            handleDetailStatus(viewModel, it)
        })

        viewModel.submitState.observe(viewLifecycleOwner, Observer {
            handleRedeemStatus(viewModel, it)
        })
    }

    private fun handleRedeemStatus(
        viewModel: DonationWithdrawRedeemDetailViewModel,
        response: ResponseData<*>
    ) {
        // A successful submit reloads the detail so the redeem button state comes from the
        // server's new data.
        when (response.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                fetchWithdrawInfo(viewModel)
            }
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                FailureDialog.show(
                    requireContext(),
                    getString(R.string.sry),
                    response.message.toString()
                )
            }
            else -> {}
        }
    }

    private fun handleDetailStatus(
        viewModel: DonationWithdrawRedeemDetailViewModel,
        response: ResponseData<*>
    ) {
        when (response.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                // A successful response with null data leaves the screen as it was.
                val detail =
                    response.data as DonationWithdrawRedeemDetailModel.Data?
                detail?.let { bindDetail(it, viewModel) }
            }
            // The scroll view stays INVISIBLE rather than GONE, so it still occupies its layout
            // space.
            ResponseData.Status.EMPTY -> {
                dismissLoadingDialog()
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.scrollView.visibility = View.INVISIBLE
            }
            // On error both the empty view and the content are hidden; the user only sees the
            // failure dialog.
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                mBinding.emptyView.visibility = View.GONE
                mBinding.scrollView.visibility = View.INVISIBLE
                FailureDialog.show(
                    requireContext(),
                    getString(R.string.sry),
                    response.message.toString()
                )
            }
            else -> {}
        }
    }

    /**
     * Throws ClassCastException if this fragment is not hosted inside
     * DonationWithdrawContainerFragment.
     */
    private fun navigateToWebPage(url: String, label: String) {
        (parentFragment as DonationWithdrawContainerFragment).apply {
            val directions = DonationWithdrawContainerFragmentDirections.actionToWebViewFragment("", url, label)
            findNavController().navigate(directions)
        }
    }

    private fun setupRecyclerViews() {
        mBinding.monthlyList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = monthlyAdapter
        }

        mBinding.feeList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = feeAdapter
        }

        mBinding.taxList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taxAdapter
        }

    }

    /**
     * The redeem button starts as a no-op; bindDetail replaces its listener once the detail data
     * allows redeeming.
     */
    private fun setupClickListeners() {
        requireContext()
        with(mBinding) {
            redeem.setOnClickListener { onNoOpClick(it) }
            // The conditions label text becomes the web page title, so any change to that text
            // also changes the title.
            conditions.setOnClickListener { onSubmitClick(this, it) }
        }
    }

    private fun onNoOpClick(v: View) {
        // No operation
    }

    private fun onSubmitClick(mBinding: FragmentDonationWithdrawRedeemDetailBinding, it: View) {
        navigateToWebPage(faqUrl, mBinding.conditions.text.toString())
    }

    private fun showConfirmDialog() {
        requireContext().let { context ->
            ActionDialog.show(context) {
                viewModel.submitRedeem(context.getUserIdOrZero())
            }
        }
    }

    private fun onRedeemGiftClick(it: View) {
        showConfirmDialog()
    }

    private fun bindDetail(
        detail: DonationWithdrawRedeemDetailModel.Data,
        viewModel: DonationWithdrawRedeemDetailViewModel
    ) {
        requireContext().let { context ->
            with(detail) {
                monthlyAdapter.updateItems(monthlyItems)
                feeAdapter.updateItems(feeItems)
                taxAdapter.updateItems(taxItems)

                mBinding.totalRevenue.text = revenue?.let { NumberFormatter.format(it) }
                mBinding.totalRevenueBeforeTax.text = revenueWithFee?.let { NumberFormatter.format(it) }
                // When netRevenue is null, string concatenation prints "THB null".
                mBinding.netRevenue.text = "THB " + netRevenue?.let { NumberFormatter.format(it) }

                // An empty or null remark leaves the text that the view already shows.
                if (!TextUtils.isEmpty(remark)) {
                    mBinding.remark.text = remark
                }

                // The button is enabled only when redeemable is true and at least one monthly
                // item exists; otherwise it shows the already-redeemed label and stays disabled.
                if (redeemable && !monthlyItems.isNullOrEmpty()) {
                    with(mBinding.redeem) {
                        isEnabled = true
                        text = context.getString(R.string.redeem_gift)
                        setOnClickListener { onRedeemGiftClick(it) }
                    }
                } else {
                    with(mBinding.redeem) {
                        isEnabled = false
                        text = context.getString(R.string.has_redeemed)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDonationWithdrawRedeemDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every onStart, so returning to this screen refetches data; the observers are added
     * once per view in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        setupClickListeners()
        setupRecyclerViews()
        // The observers are already attached in onViewCreated, so every response is delivered.
        fetchWithdrawInfo(viewModel)
    }

}
