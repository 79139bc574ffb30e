package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.donation.WithdrawSummaryAdapter
import app.filter.WithdrawSummaryViewModel
import app.navigation.args.DonationWithdrawContainerFragmentDirections
import app.ui.binding.FragmentDonationWithdrawSummaryBinding
import app.util.fadeIn
import app.util.getUserIdOrZero
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.views.SpacingItemDecoration

/**
 * Donation Withdraw Summary Fragment
 *
 * This fragment displays a list of donation summaries filtered by year and month.
 */
class DonationWithdrawSummaryFragment : BaseFragment() {

    // Binding
    private var binding: FragmentDonationWithdrawSummaryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding: FragmentDonationWithdrawSummaryBinding
        get() = binding!!

    // ViewModel - Using Koin for dependency injection
    private val viewModel: WithdrawSummaryViewModel by lazy {
        getViewModel<WithdrawSummaryViewModel>()
    }

    // State variables
    private var selectedYear = 0
    private var selectedMonth = 0

    // Callback for comic selection
    private val onComicSelected: (String) -> Unit = { comicId ->
        navigateToComicDonation(comicId)
    }

    // Adapter - Initialize with callback
    private val summaryAdapter: WithdrawSummaryAdapter by lazy {
        WithdrawSummaryAdapter(onComicSelected)
    }

    // Month array for display
    private val monthArray: Array<String> by lazy {
        // Lazy because requireContext() throws before the fragment is attached.
        requireContext().resources.getStringArray(R.array.months)
    }

    // Reloads the list after the year or month selection changes
    private val onReloadData: () -> Unit = {
        viewBinding.rvDonationInfo.isInvisible = true
        summaryAdapter.submitList(null)
        loadUserData(viewModel)
        viewModel.pagedListWithdrawSummary.observe(viewLifecycleOwner) { pagedList ->
            summaryAdapter.submitList(pagedList)
        }
    }

    // Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDonationWithdrawSummaryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the listeners, layout manager and adapter are set again each
        // time the fragment becomes visible.
        setupClickListeners(viewModel)
        setupRecyclerView()
        Log.d("CheckInit","$selectedYear : $selectedMonth")
        // Both values start at 0 and are only set by the selection observers, so this loads data
        // only before any selection has been seen; later restarts keep the list the ViewModel
        // already holds.
        if (selectedYear == 0 && selectedMonth == 0) {
            loadUserData(viewModel)
        }
        observeData(viewModel)
    }

    // Private Setup Methods
    private fun setupRecyclerView() {
        requireContext().let { context ->
            viewBinding.rvDonationInfo.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = summaryAdapter

                // Added only once per view, so restarting with the same view keeps a single
                // spacing decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(context, 16, 16, 16, 16))
                }
            }
        }
    }

    private fun setupClickListeners(viewModel: WithdrawSummaryViewModel) {
        requireContext().let { context ->
            viewBinding.apply {
                // Setup year selection menu
                clYear.setOnClickListener {
                    viewModel.showYearMenu(context, it, onReloadData)
                }

                // Setup month selection menu
                clMonth.setOnClickListener {
                    viewModel.showMonthMenu(context, it, monthArray, onReloadData)
                }
            }
        }
    }

    private fun observeData(viewModel: WithdrawSummaryViewModel) {
        // Observe donation summary list
        viewModel.pagedListWithdrawSummary.observe(viewLifecycleOwner) { pagedList ->
            summaryAdapter.submitList(pagedList)
        }

        // Observe year selection
        viewModel.yearSelection.observe(viewLifecycleOwner) { year ->
            viewBinding.tvYear.text = (year + 543).toString()
            selectedYear = year
        }

        // Observe month selection
        viewModel.monthSelection.observe(viewLifecycleOwner) { index ->
            viewBinding.tvMonth.text = monthArray[index - 1]
            selectedMonth = index
        }

        // The companion LiveData outlives this fragment, so on each new view its latest value is
        // replayed and reapplied through selectYear; the empty callback keeps that replay from
        // triggering a reload.
        WithdrawSummaryViewModel.currentYear.observe(viewLifecycleOwner) { year ->
            viewModel.selectYear(year, { }, true)
        }

        WithdrawSummaryViewModel.defaultMonth.observe(viewLifecycleOwner) { month ->
            viewModel.selectMonth(month, { }, true)
        }

        // The flag means the list is empty: true hides the list and shows the empty view, false
        // fades the list back in after a reload made it invisible.
        WithdrawSummaryViewModel.loadingLiveData.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                viewBinding.rvDonationInfo.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
            } else {
                viewBinding.rvDonationInfo.fadeIn(0, 100L)
                viewBinding.emptyView.visibility = View.GONE
            }
        }
    }

    /**
     * Navigates through the parent container with the selected year, month and comicId
     */
    private fun navigateToComicDonation(comicId: String) {
        // The cast throws unless this fragment is hosted by DonationWithdrawContainerFragment,
        // whose NavController owns the action to the detail screen.
        val parentFragment = this.parentFragment as DonationWithdrawContainerFragment
        val direction = DonationWithdrawContainerFragmentDirections.actionToDonationWithdrawSummaryDetailFragment(
            selectedYear,
            selectedMonth,
            WithdrawSummaryViewModel.yearList.toIntArray(),
            WithdrawSummaryViewModel.defaultMonth.value ?: 12,
            comicId
        )
        parentFragment.findNavController().navigate(direction)
    }

    /**
     * Loads user donation data from the ViewModel
     *
     * @param viewModel The WithdrawSummaryViewModel instance to load data from
     */
    private fun loadUserData(viewModel: WithdrawSummaryViewModel) {
        viewModel.let {
            requireContext().let { it1 -> it.loadData(it1.getUserIdOrZero(), true) }
        }
    }

    companion object {
        fun create(): DonationWithdrawSummaryFragment {
            return DonationWithdrawSummaryFragment()
        }
    }

}
