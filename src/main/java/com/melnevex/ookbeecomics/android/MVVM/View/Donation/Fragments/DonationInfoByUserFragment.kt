package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.donation.WriterDonationAdapter
import app.navigation.args.DonationInfoByUserFragmentArgs
import app.ui.binding.FragmentDonationInfoByUserBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationInfoByUserFragment : BaseFragment() {
    private var _binding: FragmentDonationInfoByUserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<DonationInfoViewModel>()
    private val navArgs: DonationInfoByUserFragmentArgs by navArgs()
    /**
     * Both ids come from the navigation arguments, so this fragment must be opened through its
     * generated directions.
     */
    private val comicId: String by lazy { navArgs.comicId }
    private val donorId: String by lazy { navArgs.donorId }
    private val donationAdapter: WriterDonationAdapter by lazy { WriterDonationAdapter() }

    /**
     * donorId is the donor picked on the summary list, while userId is the current user, or
     * zero.
     */
    private fun loadUserDonations(viewModel: DonationInfoViewModel) {
        requireContext().let {
            viewModel.loadDonationByUser(
                userId = it.getUserIdOrZero(),
                comicId = comicId,
                donorId = donorId,
            )
        }
    }

    private fun observeDonations(viewModel: DonationInfoViewModel) {
        // Scoped to viewLifecycleOwner so a destroyed view stops receiving pages.
        viewModel.pagedListDonationByUser.observe(viewLifecycleOwner) { donations ->
            donationAdapter.submitList(donations)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDonationInfoByUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Header and list are set up before loading so the first page has an adapter to land in.
     */
    override fun onStart() {
        super.onStart()
        setupHeader()
        setupRecyclerView()
        loadUserDonations(viewModel)
        observeDonations(viewModel)
    }

    private fun setupRecyclerView() {
        requireContext().run {
            binding.rvUserDonation.apply {
                layoutManager = LinearLayoutManager(this@run)
                adapter = donationAdapter
            }
        }
    }

    private fun setupHeader() {
        requireContext().run {
            binding.toolbar.back.setOnClickListener(::onBackClicked)
            binding.toolbar.tvMainTitle.text = getString(R.string.sort_by_last_comment)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }
}
