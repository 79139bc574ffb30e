package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.args.DonationWithdrawSummaryDetailFragmentArgs
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentDonationWithdrawSummaryDetailBinding
import app.ui.views.SpacingItemDecoration
import app.donation.WithdrawHistoryAdapter
import app.model.DonationWithdrawItemModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.buildMediumUrl
import app.util.fadeIn
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import app.filter.ComicFilterViewModel

class DonationWithdrawSummaryDetailFragment : BaseFragment() {

    private var _binding: FragmentDonationWithdrawSummaryDetailBinding? = null
    private val viewBinding get() = _binding!!

    private val viewModel by lazy { getViewModel<ComicFilterViewModel>() }
    private val args by navArgs<DonationWithdrawSummaryDetailFragmentArgs>()

    private val monthArray by lazy { requireContext().resources.getStringArray(R.array.months) }
    private val comicId by lazy { args.comicId }
    private val selectedYear by lazy { args.selectedYear }
    private val selectedMonth by lazy { args.selectedMonth }
    private val years by lazy { args.years }
    private val currentMonth by lazy { args.currentMonth }
    private var selectionApplied = false

    private val summaryDetailAdapter by lazy {
        WithdrawHistoryAdapter {
        }
    }

    /**
     * Runs when a new year or month is picked from the menus. It hides and clears the list,
     * reloads, then observes the paged list again. Each call adds another observer on the same
     * LiveData, so repeated picks stack observers that all submit the same list.
     */
    private val onReloadData: () -> Unit = {
        viewBinding.rvChapterDonate.visibility = View.INVISIBLE
        summaryDetailAdapter.submitList(null)
        loadData(viewModel)
        viewModel.pagedListItems.observe(viewLifecycleOwner, Observer { item ->
            summaryDetailAdapter.submitList(item)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentDonationWithdrawSummaryDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This runs again on each return to the foreground. The list observers are re-added, while
     * the year and month from the arguments and the SpacingItemDecoration are applied only once.
     */
    override fun onStart() {
        super.onStart()
        // Assumes args.years has at least one entry. An empty array throws here. The first entry
        // is passed as the default year, while the one the user chose is applied afterwards in
        // setView.
        if (!selectionApplied) {
            viewModel.setYears(years, years.get(0), currentMonth)
        }
        setView(viewModel)
        setupRecyclerView()
        loadData(viewModel)
        observeViewModel(viewModel)
    }

    private fun loadData(vm: ComicFilterViewModel) {
        // requireContext() throws rather than returning null, so the let block always runs while
        // attached.
        requireContext()?.let {
            vm.loadData(it.getUserIdOrZero(), comicId)
        }
    }

    private fun observeViewModel(vm: ComicFilterViewModel) {
        vm.pagedListItems.observe(viewLifecycleOwner, Observer { item ->
            summaryDetailAdapter.submitList(item)
        })

        vm.yearSelection.observe(viewLifecycleOwner, Observer {
            // Shown as a Buddhist Era year
            viewBinding.tvYear.text = (it + 543).toString()
        })

        vm.monthSelection.observe(viewLifecycleOwner, Observer {
            // monthSelection is taken as 1-based, so 1 maps to monthArray[0]. A value of 0, or one
            // past the array size, throws.
            viewBinding.tvMonth.text = monthArray[it - 1]
        })

        // These are companion-level LiveData, shared with any other screen using
        // ComicFilterViewModel. A null value leaves the summary as it was.
        ComicFilterViewModel.sharedItemLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                bindSummary(it)
            }
        })

        // Despite the LiveData's name, true means there is nothing to show. The empty layout then
        // replaces the list, and false fades the list back in.
        ComicFilterViewModel.sharedLoadingLiveData.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                viewBinding.rvChapterDonate.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
            }  else {
                viewBinding.rvChapterDonate.fadeIn(0, 100L)
                viewBinding.emptyView.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        requireContext()?.let {
            viewBinding.rvChapterDonate.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = summaryDetailAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            it,
                            16,
                            16,
                            0,
                            16
                        )
                    )
                }
            }
        }
    }

    private fun bindSummary(item: DonationWithdrawItemModel) {
        requireContext()?.let {
            val binding = viewBinding
            val coverImage = buildMediumUrl(item.imageUrl)
            Glide.with(it)
                .load(coverImage)
                .placeholder(getDrawableOrNull(it, R.drawable.reader_placeholder))
                .centerCrop()
                .into(binding.ivCover)

            binding.tvTitle.text = item.title
            binding.tvIncome.text = it.getString(
                R.string.amount_baht,
                item.totalRevenue?.formatWithThousands()
            )
            binding.tvTotalGifts.text = it.getString(
                R.string.amount_gifts,
                item.totalGift?.formatWithThousands()
            )
            binding.tvTotalCoins.text = item.coinAmount?.formatWithThousands()
            binding.tvChapterAmount.text = it.getString(
                R.string.total_chapters,
                item.totalChapters?.formatWithThousands()
            )

            // Only contentType 1 gets the comic icon. Any other value, including null, shows the
            // illustration icon.
            when (item.contentType) {
                1 -> binding.ivIconType.setImageDrawable(getDrawableOrNull(it, R.drawable.ic_withdraw_comic_type))
                else -> binding.ivIconType.setImageDrawable(getDrawableOrNull(it, R.drawable.ic_withdraw_illustration_type))
            }
        }
    }

    private fun setView(viewModel: ComicFilterViewModel) {
        requireContext()?.let { context ->
            val binding = viewBinding
            binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
            // The trailing true and the empty callbacks set the chosen year and month without a
            // reload, because onStart loads right after this.
            if (!selectionApplied) {
                viewModel.selectYear(selectedYear, {}, true)
                viewModel.selectMonth(selectedMonth, {}, true)
                selectionApplied = true
            }

            binding.clYear.setOnClickListener { viewModel.showYearMenu(context, it, onReloadData) }
            binding.clMonth.setOnClickListener { viewModel.showMonthMenu(context, it, monthArray, onReloadData) }
        }
    }
}
