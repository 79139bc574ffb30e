package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.UserDonationItemAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.UserTopDonationAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationSendingActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog

import app.model.DonationInfoModel
import app.model.DonorItemModel
import app.navigation.args.UserSummaryDonationFragmentArgs
import app.navigation.args.UserSummaryDonationFragmentDirections
import app.ui.binding.FragmentUserSummaryDonationBinding
import app.util.buildLargeUrl
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero

import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserSummaryDonationFragment : BaseFragment() {

    private val viewModel by lazy { getViewModel<DonationInfoViewModel>() }
    private val navArgs by navArgs<UserSummaryDonationFragmentArgs>()
    private val comicId by lazy { navArgs.comicId }
    private val coverUrl by lazy { navArgs.coverUrl }
    private val supportType = "usersupport"
    private val donationItemAdapter by lazy { UserDonationItemAdapter() }
    private val userTopDonationAdapter by lazy { UserTopDonationAdapter() }
    private var binding: FragmentUserSummaryDonationBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val realBinding
        get() = binding!!

    private fun fetchSummary(viewModel: DonationInfoViewModel) {
        // Requests offset 0 and 5 items, so the summary shows at most five donors; the full list
        // is reached through the see-all action.
        viewModel.fetchSummaryDonation(
            requireContext().getUserIdOrZero(),
            supportType,
            comicId,
            0,
            5
        )
    }

    private fun observeSummary(viewModel: DonationInfoViewModel) {
        val context = requireContext()
        // Bound to viewLifecycleOwner so the observer is removed in onDestroyView before binding
        // is cleared; observing with the fragment itself would let callbacks reach realBinding
        // after it is null.
        viewModel.donationResult.observe(viewLifecycleOwner) { response ->
            onSummaryResult(context, response)
        }
    }

    private fun onSummaryResult(context: Context, response: ResponseData<DonationInfoModel.Data?>) {
        when (response.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            // The loading dialog is dismissed before the failure dialog so the two are not
            // stacked.
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                FailureDialog.show(
                    context,
                    context.getString(R.string.sry),
                    context.getString(R.string.sorry)
                )
            }
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                // An empty or null item list leaves the header and list as they were, with no
                // empty-state update.
                if (!response.data?.items.isNullOrEmpty()) {
                    val donor = response.data?.items?.get(0)
                    bindDonorInfo(donor)
                    // The first item is assumed to be the rank-1 donor shown in the header;
                    // showTopDonors drops rank 1 so that donor is not listed twice.
                    showTopDonors(response.data?.items)
                }
            }
            else -> {
                // Keep no-op behavior for unknown response status.
            }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onDonateClicked(context: Context, view: View) {
        val bundle = Bundle()
        // DonationSendingActivity reads the comic id under this key; both sides must use the same
        // string.
        bundle.putString("COMIC_ID", comicId)
        val intent = Intent(context, DonationSendingActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun onViewAllClicked(view: View) {
        val action = UserSummaryDonationFragmentDirections.actionToAllUserSummaryDonationFragment(comicId)
        view.findNavController().navigate(action)
    }

    private fun setupRecyclers() {
        val context = requireContext()
        realBinding.firstRankList.apply {
            // One span in horizontal orientation gives a single scrolling row of gifts.
            layoutManager = GridLayoutManager(
                context,
                1,
                GridLayoutManager.HORIZONTAL,
                false
            )
            adapter = donationItemAdapter
        }
        realBinding.topDonationList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = userTopDonationAdapter
        }
    }

    private fun bindDonorInfo(donor: DonorItemModel?) {
        val context = requireContext()
        donor?.let {
            Glide.with(context)
                .load(it.profile.buildSmallUrl())
                .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                .circleCrop()
                .into(realBinding.profile)
            realBinding.firstRankName.text = it.displayName
            donationItemAdapter.updateItems(it.gifts)
        }
    }

    private fun showTopDonors(list: ArrayList<DonorItemModel>?) {
        if (!list.isNullOrEmpty()) {
            val topList = arrayListOf<DonorItemModel>().apply {
                list.forEach {
                    // Filters by the rank field, not by position, so only items whose rank is
                    // exactly 1 are dropped; any other rank, including duplicates, stays in the
                    // list.
                    if (it.rank != 1) {
                        add(it)
                    }
                }
            }
            userTopDonationAdapter.setDonors(topList)
        }
    }

    private fun setupViews() {
        val context = requireContext()
        realBinding.let {
            Glide.with(context)
                .load(coverUrl.buildLargeUrl())
                .circleCrop()
                .into(realBinding.cover)
            it.toolbar.tvMainTitle.text = context.getString(R.string.donor_of_this_content)
            it.toolbar.back.setOnClickListener { view ->
                onBackClicked(view)
            }
            it.donate.setOnClickListener { view ->
                onDonateClicked(context, view)
            }
            it.seeAll.setOnClickListener { view ->
                onViewAllClicked(view)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserSummaryDonationBinding.inflate(inflater, container, false)
        return realBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold it while on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be set up before results arrive, since onSummaryResult writes into the bound
        // views.
        setupViews()
        setupRecyclers()
        // The fetch is started before observing; LiveData delivers its latest value on observe, so
        // an early LOADING or result is not lost.
        fetchSummary(viewModel)
        observeSummary(viewModel)
    }
}
