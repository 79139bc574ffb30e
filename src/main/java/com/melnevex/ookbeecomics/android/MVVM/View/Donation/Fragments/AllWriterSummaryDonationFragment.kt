package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.donation.SummaryDonationAdapter
import app.navigation.args.AllWriterDonationInfoContainerFragmentDirections
import app.ui.binding.AllWriterSummaryDonationBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllWriterSummaryDonationFragment : BaseFragment() {
    private var _binding: AllWriterSummaryDonationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val supportType = "writersupport"

    private val viewModel: DonationInfoViewModel by viewModel()

    /**
     * An empty id is used when the fragment was built without newInstance, so the request still
     * runs but with no comic.
     */
    private val comicId: String by lazy { arguments?.getString("comic_id") ?: "" }
    /**
     * Rows report the donor id; navigation goes through the parent container's controller, so this
     * fragment must be hosted inside AllWriterDonationInfoContainerFragment or the cast throws.
     */
    private val onDonorSelected: (String) -> Unit = { donorId -> navigateToDonorInfo(donorId) }
    private val summaryAdapter by lazy {
        SummaryDonationAdapter(onDonorSelected)
    }

    /**
     * Sends the stored user id, or zero, together with the fixed support type and this comic.
     */
    private fun fetchSummary(viewModel: DonationInfoViewModel) {
        requireContext().let {
            viewModel.loadSummaryDonation(
                userId = it.getUserIdOrZero(),
                type = supportType,
                comicId = comicId
            )
        }
    }

    private fun observeSummaries(viewModel: DonationInfoViewModel) {
        // Bound to the view lifecycle, so observers added on each onStart are dropped when the
        // view is destroyed.
        viewModel.pagedListSummaryDonation.observe(viewLifecycleOwner) {
            summaryAdapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        requireContext().run {
            binding.rvSummaryDonation.apply {
                layoutManager = LinearLayoutManager(this@run)
                adapter = summaryAdapter
            }
        }
    }

    private fun navigateToDonorInfo(userId: String) {
        (parentFragment as AllWriterDonationInfoContainerFragment).findNavController().navigate(
            AllWriterDonationInfoContainerFragmentDirections.actionToDonationInfoByUserFragment(
                comicId = comicId,
                donorId = userId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AllWriterSummaryDonationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every start, so returning from the donor screen reloads the summary and re-attaches
     * the adapter.
     */
    override fun onStart() {
        super.onStart()

        setupRecyclerView()
        fetchSummary(viewModel)
        observeSummaries(viewModel)
    }

    companion object {
        /**
         * The key must match the one read by comicId, otherwise the id arrives empty.
         */
        fun newInstance(comicId: String): AllWriterSummaryDonationFragment {
            return AllWriterSummaryDonationFragment().apply {
                arguments = Bundle().apply {
                    putString("comic_id", comicId)
                }
            }
        }
    }
}
