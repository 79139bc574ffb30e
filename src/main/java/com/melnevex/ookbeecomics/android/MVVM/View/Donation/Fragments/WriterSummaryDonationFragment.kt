package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import app.model.DonationInfoModel
import app.model.DonorItemModel
import app.navigation.args.WriterSummaryDonationFragmentArgs
import app.navigation.args.WriterSummaryDonationFragmentDirections
import app.ui.binding.WriterSummaryDonationFragmentBinding
import app.util.buildLargeUrl
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.WriterTopDonationAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class WriterSummaryDonationFragment : BaseFragment() {

    private val viewModel: DonationInfoViewModel by viewModel()

    private val navArgs: WriterSummaryDonationFragmentArgs by navArgs()

    private val comicId by lazy { navArgs.comicId }

    private val coverUrl by lazy { navArgs.coverUrl }

    private val supportType = "writersupport"


    private var _binding: WriterSummaryDonationFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Receives a donor id and opens the donation screen for that donor.
     */
    private val onDonorSelected: (String) -> Unit = { id -> navigateToDonation(id) }

    private val adapter by lazy {
        WriterTopDonationAdapter(onDonorSelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WriterSummaryDonationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is destroyed; binding throws if
        // used after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        // Fetching before observing is fine because LiveData delivers the latest value once
        // observation starts.
        fetchDonors(viewModel)
        observeDonations(viewModel)
    }

    private fun setupViews() {
        val context = requireContext()
        val binding = binding
        binding.toolbarBinding.tvMainTitle.text = context.getString(R.string.donor_of_this_content)
        binding.toolbarBinding.back.setOnClickListener { onBackClicked(it) }
        Glide
            .with(context)
            .load(buildLargeUrl(coverUrl))
            .placeholder(context.getDrawableOrNull(R.drawable.bg_cover_profile))
            .centerCrop()
            .into(binding.coverImage)
        binding.seeAllText.setOnClickListener { onDonateClicked(it) }
    }

    private fun fetchDonors(viewModel: DonationInfoViewModel) {
        viewModel.fetchSummaryDonation(
            userId = getUserIdOrZero(requireContext()),
            type = supportType,
            comicId = comicId,
            fromPage = 0,
            toPage = 5
        )
    }

    private fun observeDonations(viewModel: DonationInfoViewModel) {
        // The context is captured once here and reused by every later emission while the view
        // lives.
        val context = requireContext()
        // Bound to viewLifecycleOwner so emissions stop after onDestroyView, when binding would
        // throw.
        viewModel.donationResult.observe(viewLifecycleOwner) { handleDonationState(context, it) }
    }

    private fun handleDonationState(context: Context, data: ResponseData<*>) {
        when (data.status) {
            // Each state change either shows or dismisses the loading dialog; other statuses leave
            // it as it is.
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry))
            }
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                // A SUCCESS with null data or an empty item list leaves the views unchanged, so
                // nothing from an earlier load is cleared.
                val donors = (data.data as DonationInfoModel.Data?)?.items
                if (donors?.isNotEmpty() == true) {
                    // The first element fills the top card even though the list is filtered by
                    // rank, so the card and the list agree only when the first item is the rank-1
                    // donor.
                    bindFirstRank(donors[0])
                    submitTopDonors(donors)
                }
            }
            else -> {}
        }
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        binding.topWriterDonationList.layoutManager = LinearLayoutManager(context)
        binding.topWriterDonationList.adapter = adapter
    }

    private fun bindFirstRank(model: DonorItemModel?) {
        val context = requireContext()

        if (model != null) {
            Glide
                .with(context)
                .load(buildSmallUrl(model.profile))
                .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                .centerCrop()
                .into(binding.profileImage)

            binding.firstRankNameText.text = model.displayName
            binding.firstRankDesText.text = model.comment
            binding.firstRankCoinsText.text =
                "${model.totalDonate.formatWithThousands()} ${context.getString(R.string.coins)}"

            // The listener is set on the cover image, not the profile image, and is replaced on
            // every successful load.
            binding.coverImage.setOnClickListener { onDonorClicked(model, it) }
        }
    }

    private fun submitTopDonors(donors: ArrayList<DonorItemModel>?) {
        if (donors.isNullOrEmpty())
            return

        // The first rank is shown separately above the list
        adapter.setDonors(donors.filterTo(ArrayList()) { it.rank != 1 })
    }

    private fun navigateToDonation(donorId: String) {
        val action = WriterSummaryDonationFragmentDirections
            .actionToDonationInfoByUserFragment(comicId = comicId, donorId = donorId)
        findNavController().navigate(action)
    }

    private fun onBackClicked(view: View) =
        requireActivity().onBackPressed()

    private fun onDonateClicked(view: View) {
        val action = WriterSummaryDonationFragmentDirections
            .actionToAllWriterDonationInfoContainerFragment(comicId = comicId)
        Navigation
            .findNavController(view)
            .navigate(action)
    }

    private fun onDonorClicked(model: DonorItemModel, view: View) =
        navigateToDonation(model.userId?.toString() ?: "0")

}
