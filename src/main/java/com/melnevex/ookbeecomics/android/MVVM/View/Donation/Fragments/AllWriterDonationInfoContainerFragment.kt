package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.donation.DonationTabsAdapter
import app.navigation.args.AllWriterDonationInfoContainerFragmentArgs
import app.ui.binding.FragmentAllWriterDonationInfoContainerBinding
import app.util.ImageLoader
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment

class AllWriterDonationInfoContainerFragment : BaseFragment() {
    //region Variable declaration
    private var binding: FragmentAllWriterDonationInfoContainerBinding? = null
    //endregion

    //region ViewModel or arguments
    @get:JvmName("navArgsProperty") private val navArgs: AllWriterDonationInfoContainerFragmentArgs by this.navArgs()
    @get:JvmName("comicIdProperty") private val comicId by lazy { getNavArgs().comicId }
    //endregion

    //region Getter
    private fun getNavArgs(): AllWriterDonationInfoContainerFragmentArgs = navArgs

    private fun getComicId(): String = comicId

    /**
     * Built once from the context at first use; if no context is attached yet, the titles fall
     * back to empty strings and stay empty.
     */
    @get:JvmName("tabsProperty") private val tabs by lazy {
        listOf(
                context?.getString(R.string.sort_donation_by_summary) ?: "",
                context?.getString(R.string.sort_donation_by_recently) ?: ""
        )
    }

    private fun getTabs() = tabs

    private fun getBinding() = binding!!
    //endregion

    //region View construction(setup)
    private fun setupToolbar() = requireContext().let { context ->
        getBinding().toolbar.apply {
            back.setOnClickListener(this@AllWriterDonationInfoContainerFragment::onBackClicked)
            tvMainTitle.text = context.getString(R.string.donor_of_this_content)
        }
    }

    /**
     * The pager uses childFragmentManager and the fragment lifecycle, so its page fragments live
     * as children of this container.
     */
    private fun setupViewPager(tabs: List<String>, comicId: String) = getBinding().apply {
        val adapter = DonationTabsAdapter(childFragmentManager, lifecycle, tabs, comicId)
        viewPager.adapter = adapter
        // Tab titles come from the same tabs list the adapter receives, so titles and pages stay
        // matched by index.
        ImageLoader.setupWithViewPager(tabLayout, viewPager, tabs)
    }

    //endregion

    //region Action handler
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }
    //endregion

    //region onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllWriterDonationInfoContainerBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    //endregion

    //region When it's ready
    override fun onStart() {
        super.onStart()
        setupToolbar()
        // Runs on every onStart, so the toolbar and a fresh pager adapter are rebuilt each time
        // the fragment becomes visible again.
        setupViewPager(getTabs(), getComicId())
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding avoids holding the old view hierarchy after the view is destroyed.
        binding = null
    }
}
