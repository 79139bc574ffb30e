package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentDonationWithdrawContainerBinding
import app.donation.WithdrawTabsAdapter
import app.util.setupTabsWithLabels

class DonationWithdrawContainerFragment : BaseFragment() {

    private var _binding: FragmentDonationWithdrawContainerBinding? = null
    private val binding get() = _binding!!

    /**
     * The titles are resolved once, on first access. A title falls back to an empty string if the
     * context is null at that moment, and the cached list is reused afterwards.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            context?.run { getString(R.string.menu_all) } ?: "",
            context?.run { getString(R.string.redeem_gift) } ?: "",
            context?.run { getString(R.string.history_gift_redeem) } ?: "",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDonationWithdrawContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every start; the pager adapter is created only once for each view of the fragment.
     */
    override fun onStart() {
        super.onStart()
        setupToolbar()
        if (binding.pager.adapter == null) setupViewPager(tabTitles)
    }

    private fun setupToolbar() {
        requireContext()?.let { ctx ->
            binding.toolbar.back.setOnClickListener(::onBackButtonClicked)
            binding.toolbar.tvMainTitle.text = ctx.getString(R.string.received_gifts)
        }
    }

    private fun setupViewPager(titles: List<String>) {
        // Pages are owned by the child fragment manager and tied to the view lifecycle.
        val adapter = WithdrawTabsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, titles)
        binding.pager.adapter = adapter
        setupTabsWithLabels(binding.tabs, binding.pager, titles)
    }

    private fun onBackButtonClicked(view: View) {
        requireActivity()?.onBackPressed()
    }
}
