package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.DonationWithdrawRedeemHistoryModel
import app.ui.binding.DonationWithdrawRedeemHistoryBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.RedeemHistoryAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemHistoryViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the user's redeem history list, with an empty layout when there are no records.
 */
class DonationWithdrawRedeemHistoryFragment : BaseFragment() {

    private var binding: DonationWithdrawRedeemHistoryBinding? = null

    private val viewModel by viewModel<DonationWithdrawRedeemHistoryViewModel>()

    private val historyAdapter by lazy { RedeemHistoryAdapter() }

    companion object {
        fun newInstance(): DonationWithdrawRedeemHistoryFragment {
            return DonationWithdrawRedeemHistoryFragment()
        }
    }

    /**
     * Valid only while the view exists; reading it after onDestroyView throws.
     */
    private val mBinding get() = checkNotNull(binding)

    private fun loadHistory(viewModel: DonationWithdrawRedeemHistoryViewModel) {
        requireContext().let { viewModel.fetchRedeemHistory(it.getUserIdOrZero()) }
    }

    private fun observeViewModel(viewModel: DonationWithdrawRedeemHistoryViewModel) {
        if (viewModel.redeemHistoryState.hasObservers()) return
        viewModel.redeemHistoryState.observe(viewLifecycleOwner, Observer { handleHistoryStatus(it) })
    }

    private fun handleHistoryStatus(response: ResponseData<*>) {
        when (response.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                mBinding.emptyLayout.visibility = View.GONE
                // A null payload on success leaves the list's current items unchanged.
                val result =
                    response.data as DonationWithdrawRedeemHistoryModel.Data?
                result?.let { historyAdapter.updateItems(it.items) }
            }
            ResponseData.Status.EMPTY -> {
                dismissLoadingDialog()
                mBinding.emptyLayout.visibility = View.VISIBLE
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

    private fun setupRecyclerView() {
        with(mBinding.historyList) {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
    }

    /**
     * Fails fast with IllegalStateException if the fragment is not attached, before any view setup
     * runs.
     */
    private fun checkContext() {
        requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DonationWithdrawRedeemHistoryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Repeats on every onStart; the observer on viewLifecycleOwner is registered only once per view.
     */
    override fun onStart() {
        super.onStart()
        checkContext()
        setupRecyclerView()
        observeViewModel(viewModel)
    }

    /**
     * The pager starts this page beside the shown one ahead of time, and resumes it only once it is
     * shown: each showing reloads the history, so a withdrawal just made is in it.
     */
    override fun onResume() {
        super.onResume()
        loadHistory(viewModel)
    }

}
