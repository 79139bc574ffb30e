package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.donation.RecentDonationAdapter
import app.navigation.args.AllWriterDonationInfoContainerFragmentDirections
import app.ui.binding.FragmentAllWriterRecentlyDonationBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllWriterRecentlyDonationFragment : BaseFragment() {
    //region Variable declaration
    private var binding: FragmentAllWriterRecentlyDonationBinding? = null
    //endregion

    //region ViewModel or arguments
    @get:JvmName("viewModelProperty") private val viewModel: DonationInfoViewModel by viewModel()

    @get:JvmName("comicIdProperty") private val comicId: String by lazy {
        // Read from the bundle set by newInstance; a missing argument gives an empty comic id
        // rather than failing.
        arguments?.getString("comic_id") ?: ""
    }
    //endregion

    //region Setup Adapter(setup)
    private val onDonorSelected: (String) -> Unit = { donorId -> navigateToDonor(donorId) }
    /**
     * Created lazily so the click callback exists before the adapter that calls it on a donor tap.
     */
    private val recentlyAdapter by lazy { RecentDonationAdapter(onDonorSelected) }
    //endregion

    //region Getter
    private fun getComicId(): String = comicId
    private fun getAdapter(): RecentDonationAdapter = recentlyAdapter
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws on the null
     * binding.
     */
    private fun getBinding() = binding!!
    private fun getViewModel() = viewModel
    //endregion

    //region View construction(setup)
    private fun setupRecyclerView() = requireContext().let { context ->
        getBinding().recentlyDonationList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AllWriterRecentlyDonationFragment.getAdapter()
        }
    }
    //endregion

    //region Navigation
    // Navigation runs through the parent container, which owns the nav destination
    private fun navigateToDonor(donorId: String) {
        (parentFragment as AllWriterDonationInfoContainerFragment).findNavController().navigate(
                AllWriterDonationInfoContainerFragmentDirections.actionToDonationInfoByUserFragment(getComicId(), donorId)
        )
    }
    //endregion

    //region ViewModel
    private fun loadDonations(viewModel: DonationInfoViewModel) = requireContext().run {
        // The user id comes from the context and falls back to zero when none is found.
        viewModel.loadRecentlyDonation(getUserIdOrZero(), getComicId())
    }

    /**
     * Observes with viewLifecycleOwner so updates stop once the view is destroyed.
     */
    private fun observeDonations(viewModel: DonationInfoViewModel) =
        viewModel.pagedListRecentlyDonation.observe(viewLifecycleOwner) { getAdapter().submitList(it) }
    //endregion

    //region onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllWriterRecentlyDonationBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    //endregion

    //region When it's ready
    override fun onStart() {
        super.onStart()
        setupRecyclerView()
        // Runs on every onStart, so returning to this page requests the recent donations again and
        // adds another observer.
        loadDonations(getViewModel())
        observeDonations(getViewModel())
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding avoids holding the old view hierarchy after the view is destroyed.
        binding = null
    }

    //region Companions
    companion object {
        /**
         * Uses the same "comic_id" key that the comicId property reads back.
         */
        fun newInstance(comicId: String): AllWriterRecentlyDonationFragment =
            AllWriterRecentlyDonationFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("comic_id", comicId)
                    }
                }
    }
    //endregion
}
