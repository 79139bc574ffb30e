package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.donation.UserDonationAdapter
import app.navigation.args.AllUserSummaryDonationFragmentArgs
import app.ui.binding.AllUserSummaryDonationBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllUserSummaryDonationFragment : BaseFragment() {
    //region Variable declaration
    private var binding: AllUserSummaryDonationBinding? = null
    /**
     * Passed to loadSummaryDonation as the support type, so this screen always asks for per-user
     * summary totals.
     */
    private val supportType = "usersupport"
    //endregion

    //region ViewModel or arguments
    @get:JvmName("viewModelProperty") private val viewModel: DonationInfoViewModel by viewModel()
    private val navArgs: AllUserSummaryDonationFragmentArgs by this.navArgs()
    @get:JvmName("comicIdProperty") private val comicId by lazy { getArgs().comicId }
    //endregion

    //region Setup Adapter(setup)
    @get:JvmName("summaryAdapterProperty") private val summaryAdapter by lazy { UserDonationAdapter() }
    //endregion

    //region Getter
    private fun getArgs(): AllUserSummaryDonationFragmentArgs = navArgs
    private fun getComicId(): String = comicId
    private fun getSummaryAdapter(): UserDonationAdapter = summaryAdapter
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws
     * because binding is null.
     */
    private fun getBinding() = binding!!
    private fun getViewModel() = viewModel
    //endregion

    //region View construction(setup)
    private fun setupToolbar() = requireContext().let { context ->
        getBinding().toolbar.apply {
            back.setOnClickListener(this@AllUserSummaryDonationFragment::onBackClicked)
            tvMainTitle.text = context.getString(R.string.donor_of_this_content)
        }
    }

    private fun setupRecyclerView() = requireContext().let { context ->
        getBinding().summaryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getSummaryAdapter()
        }
    }
    //endregion

    //region Action handler
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }
    //endregion

    //region ViewModel
    private fun loadSummary(viewModel: DonationInfoViewModel) =
        requireContext().let { viewModel.loadSummaryDonation(it.getUserIdOrZero(), supportType, getComicId()) }

    /**
     * Observes with viewLifecycleOwner so the observer is dropped when the view is destroyed,
     * before binding is cleared.
     */
    private fun observeDonations(viewModel: DonationInfoViewModel) =
        viewModel.pagedListSummaryDonation.observe(viewLifecycleOwner) { getSummaryAdapter().submitList(it) }
    //endregion

    //region onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AllUserSummaryDonationBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    //endregion

    //region When it's ready
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        // Loading is requested before observing; the paged list is collected from the view model
        // once the observer attaches.
        loadSummary(getViewModel())
        observeDonations(getViewModel())
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here stops the fragment from holding the old view hierarchy after
        // it is destroyed.
        binding = null
    }
}
