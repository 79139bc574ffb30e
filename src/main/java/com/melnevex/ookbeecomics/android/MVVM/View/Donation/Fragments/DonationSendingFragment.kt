package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.GiftCategoryAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Adapter.GiftItemAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationSendingGiftViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import app.ui.binding.FragmentDonationSendingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.formatWithThousands
import app.util.getUserIdOrZero
import app.ui.views.SpaceItemDecoration

class DonationSendingFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(bundle: Bundle?) =
            DonationSendingFragment()
                .apply {
                    this.arguments = bundle
                }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentDonationSendingBinding? = null
    private val binding get() = _binding!!

    private val balanceViewModel by viewModel<BalanceViewModel>()
    private val sendingGiftViewModel by viewModel<DonationSendingGiftViewModel>()

    private val onSelectCategory: (Int) -> Unit = {
        sendingGiftViewModel.selectCategory(it)
    }
    private val giftCategoryAdapter by lazy { GiftCategoryAdapter(onSelectCategory) }

    private val onSelectGift: (Int) -> Unit = {
        sendingGiftViewModel.selectGift(it)
    }
    private val giftItemAdapter by lazy { GiftItemAdapter(onSelectGift) }
    /**
     * Both ids are null when the fragment was created with a null bundle or without these keys.
     */
    private val comicId by lazy { arguments?.getString("COMIC_ID") }
    private val chapterId by lazy { arguments?.getString("CHAPTER_ID") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDonationSendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every resume, so the coin label refreshes after returning from CoinShopActivity.
     */
    override fun onResume() {
        super.onResume()
        requireContext()?.let {
            balanceViewModel.fetchCoinBalance(it.getUserIdOrZero())
        }
    }

    /**
     * Adapters are attached before the observers start, so the first delivered gift data lands in
     * adapters that are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(sendingGiftViewModel)
        setupRecyclerViews()
        fetchBalance(sendingGiftViewModel)
        observeViewModels(sendingGiftViewModel, balanceViewModel)
    }

    private fun bindClickListeners(viewModel: DonationSendingGiftViewModel) {
        binding.ivClose.setOnClickListener(::onBackClicked)
        binding.llCoin.setOnClickListener(::onCoinShopClicked)

        binding.clDecrease.setOnClickListener {
            viewModel.decrementQuantity()
        }
        binding.clIncrease.setOnClickListener {
            viewModel.incrementQuantity()
        }
        binding.clMax.setOnClickListener {
            viewModel.setMaxQuantity()
        }
        binding.tvSubmit.setOnClickListener {
            sendGift()
        }
    }

    private fun setupRecyclerViews() {
        requireContext()?.let { ctx ->
            binding.rvGiftCategory.apply {
                this.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = giftCategoryAdapter
                this.addItemDecoration(SpaceItemDecoration(ctx, 8, 8, 0, 0))
            }
            binding.rvGiftItems.apply {
                // With horizontal orientation the span count of 2 gives two rows that scroll
                // sideways.
                this.layoutManager = GridLayoutManager(ctx, 2, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = giftItemAdapter
            }
        }
    }

    private fun fetchBalance(viewModel: DonationSendingGiftViewModel) {
        requireContext()?.let {
            viewModel.fetchGiftData(it.getUserIdOrZero())
        }
    }

    private fun observeViewModels(viewModel: DonationSendingGiftViewModel, balanceViewModel: BalanceViewModel) {
        // The spendable balance goes to the view model as well as the label, so quantity limits
        // follow the latest balance.
        balanceViewModel.coinBalance.observe(viewLifecycleOwner) { balance ->
            balance?.let {
                viewModel.coinBalance = it.spendableBalance
                binding.tvCoinBalance.text = formatWithThousands(it.spendableBalance)
            }
        }

        viewModel.giftData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResponseData.Status.LOADING -> showLoadingDialogSafely()

                ResponseData.Status.SUCCESS -> {
                    dismissLoadingDialog()
                    // The first category is always marked as selected in the category list.
                    it.data?.items?.takeIf { list -> list.isNotEmpty() }?.let { categories ->
                        giftCategoryAdapter.setCategories(categories, categories[0].giftCategoryId)

                        // Only picks the first category when no gifts are loaded yet, so a
                        // repeated SUCCESS, such as after the view is recreated, keeps the current
                        // gift list.
                        if (viewModel.isGiftListEmpty()) {
                            viewModel.selectCategory(categories[0].giftCategoryId)
                        }
                    }
                }

                ResponseData.Status.ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }

        viewModel.giftItems.observe(viewLifecycleOwner) {
            giftItemAdapter.setGifts(it, 0)
        }

        viewModel.selectedGiftId.observe(viewLifecycleOwner) { giftId ->
            giftId?.let { categoryId ->
                giftCategoryAdapter.setCategories(null, categoryId)
            }
        }

        // A selected gift enables Max and Submit only; increase and decrease are left to the
        // insufficientCoins and isQuantityOne observers. With no gift, all four are disabled.
        viewModel.selectedGift.observe(viewLifecycleOwner) { gift ->
            gift?.let {
                giftItemAdapter.setGifts(null, it.giftId)

                binding.clMax.isEnabled = true
                binding.tvSubmit.isEnabled = true
            } ?: run {
                binding.clDecrease.isEnabled = false
                binding.clIncrease.isEnabled = false
                binding.clMax.isEnabled = false
                binding.tvSubmit.isEnabled = false
            }
        }

        viewModel.quantity.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvAmount.text = formatWithThousands(it)
            }
        }

        viewModel.totalPrice.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvPrice.text = formatWithThousands(it)
            }
        }

        // Increase stays disabled while the view model reports insufficient coins.
        viewModel.insufficientCoins.observe(viewLifecycleOwner) {
            binding.clIncrease.isEnabled = !it
        }

        // Decrease is disabled at a quantity of one.
        viewModel.isQuantityOne.observe(viewLifecycleOwner) {
            binding.clDecrease.isEnabled = !it
        }

        viewModel.sendResult.observe(viewLifecycleOwner) {
            when (it.status) {
                ResponseData.Status.LOADING -> showLoadingDialogSafely()

                ResponseData.Status.SUCCESS -> {
                    requireContext()?.let { ctx ->
                        dismissLoadingDialog()

                        // A null or false result dismisses the loading dialog without showing any
                        // dialog.
                        if (it.data == true) {
                            balanceViewModel.fetchCoinBalance(ctx.getUserIdOrZero())
                            viewModel.showSuccessDialog(ctx)
                        }
                    }
                }

                ResponseData.Status.ERROR -> {
                    requireContext()?.let { ctx ->
                        dismissLoadingDialog()
                        viewModel.showFailureDialog(ctx)
                        // The balance is fetched again after a failure as well as after a success.
                        balanceViewModel.fetchCoinBalance(ctx.getUserIdOrZero())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The type is 1 when chapterId is null or empty and 2 otherwise. Ids that are not numeric
     * become null: "12" gives 12, while "abc" gives null.
     */
    fun sendGift() {
        requireContext()?.let { ctx ->
            sendingGiftViewModel.showSummaryDialog(
                ctx,
                comicId?.toIntOrNull(),
                chapterId?.toIntOrNull(),
                if (TextUtils.isEmpty(chapterId)) 1 else 2,
                binding.edtMessage.text?.toString()
            )
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onCoinShopClicked(view: View) {
        requireContext()?.run {
            startActivity(Intent(this, CoinShopActivity::class.java))
        }
    }
}
