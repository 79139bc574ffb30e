package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.balancehistory.StarHistoryPagerAdapter
import app.ui.binding.FragmentHistoryStarBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.misc.UserSessionManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.buildMediumUrl
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getUserIdOrZero

class StarHistoryFragment : Fragment() {


    /**
     * Order matches the pager indices used in setupViewPager: 0 is usage history, 1 is expiry.
     */
    private val titles by lazy { listOf(getString(R.string.usage_history), getString(R.string.expire_date)) }

    private val pagerAdapter by lazy {
        StarHistoryPagerAdapter(childFragmentManager, titles)
    }
    private val userProfile by lazy { UserSessionManager.getInstance().getUserInfo(context).userProfileModel }
    /**
     * Missing arguments or a missing key both read as false, so a fragment built without
     * newInstance shows neither preferred tab.
     */
    private val isShowStarExpire by lazy { arguments?.getBoolean("SHOW_STAR_EXPIRE", false) ?: false }
    private val isShowStarHistory by lazy { arguments?.getBoolean("SHOW_STAR_HISTORY", false) ?: false }
    /**
     * Shared with the host activity, so a frame fetched elsewhere is reused here.
     */
    private val frameViewModel: FrameViewModel by sharedViewModel()
    private val balanceViewModel: BalanceViewModel by viewModel()

    // Only valid between onCreateView and onDestroyView
    private var _binding: FragmentHistoryStarBinding? = null
    /**
     * Throws if read outside the view lifetime; observers use viewLifecycleOwner so their
     * callbacks stop before onDestroyView nulls the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHistoryStarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view while it sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsUtil.getInstance().trackEvent("usage_history", " show_star_history", "android")
        setupHeader()
        setupViewPager()
        // Loading starts before observing; the star balance is only shown once the LiveData emits,
        // and null wallets leave the previous text in place.
        context?.let { balanceViewModel.fetchStarBalance(it.getUserIdOrZero()) }
        observeViewModels(frameViewModel, balanceViewModel)
    }

    private fun observeViewModels(frameViewModel: FrameViewModel, balanceViewModel: BalanceViewModel) {
        // Without an attached context neither frame nor balance observers are registered.
        val context = context ?: return

        frameViewModel.fetchedFrame.observe(viewLifecycleOwner) { frame ->
            frame?.also {
                Glide.with(context)
                        .load(it.imageUrl.buildMediumUrl())
                        .into(binding.ivFrame)
            }
        }

        balanceViewModel.starBalance.observe(viewLifecycleOwner) { wallet ->
            wallet?.also {
                binding.tvQty.text = it.remaining.formatWithThousands()
            }
        }


    }


    private fun setupHeader() {
        val context = context ?: return

        with(binding) {
            Glide.with(context).load(userProfile.imageUrl.buildSmallUrl())
                    .placeholder(R.drawable.placeholder_profile)
                    .circleCrop()
                    .into(ivProfile)

            tvId.text = userProfile.id

            tvAdd.text = getString(R.string.receive_star)

            ivStar.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_soft_currency))
            tvAdd.setOnClickListener {
                context.startActivity(Intent(context, MissionsActivity::class.java))
                AnalyticsUtil.getInstance().trackEvent("usage_history", "add_star_button_click", "android")
            }
        }
    }

    private fun setupViewPager() {
        with(binding) {
            starViewPager.adapter = pagerAdapter
            starTabLayout.setupWithViewPager(starViewPager)
            if (isShowStarHistory) starViewPager.currentItem = 0
            // Runs after the history check, so when both flags are set the expiry tab (index 1)
            // wins; with neither set the pager stays on its default first page.
            if (isShowStarExpire) starViewPager.currentItem = 1
        }
    }

    companion object {
        /**
         * Keys written here must match the ones read by the lazy flag properties.
         */
        fun newInstance(isShowStarExpire: Boolean, isShowStarHistory: Boolean): StarHistoryFragment {
            val f = StarHistoryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOW_STAR_EXPIRE", isShowStarExpire)
                    putBoolean("SHOW_STAR_HISTORY", isShowStarHistory)
                }
            }
            return f
        }
    }
}
