package com.melnevex.ookbeecomics.android.MVVM.View.BalanceHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import app.model.BalanceHistoryItem
import app.model.FrameItem
import app.misc.UserSessionManager
import app.ui.binding.ComicPassHistoryFragmentBinding
import app.ui.history.HistoryListViewModel
import app.ui.passhistory.PassHistoryAdapter
import app.util.buildMediumUrl
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Inbox.InboxActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shows the signed-in user's rent pass history: profile header, a paged history list, a frame
 * image from the activity's shared model, and an empty view driven by the load status.
 */
class RentPassHistoryFragment: BaseFragment() {

    private var _binding: ComicPassHistoryFragmentBinding? = null
    private val comicPassHistoryAdapter by lazy { PassHistoryAdapter() }
    private val passViewModel by lazy { getViewModel<HistoryListViewModel>() }
    // Shared with the hosting activity
    private val frameViewModel by lazy { getSharedViewModel<FrameViewModel>(from = { activity as ViewModelStoreOwner }) }
    private val userProfile by lazy { UserSessionManager.getInstance().getUserInfo(context).userProfileModel }

    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ComicPassHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the old view hierarchy while it
        // stays alive without a view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtil.getInstanceLazy()
                .trackEvent("usage_history", " show_rent_pass_history", "android")

        // Views are bound before observers attach, so the list already has its adapter when the
        // first paged list arrives.
        bindViews()
        loadPassHistory(passViewModel)
        observeViewModels(passViewModel, frameViewModel)
    }

    private fun bindViews() {
        // With no attached context nothing is bound and the add-pass click listener is never set.
        val context = context ?: return
        binding.run {
            Glide.with(context)
                .load(userProfile.imageUrl.buildSmallUrl())
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)

            accountText.text = userProfile.id

            historyList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = comicPassHistoryAdapter
            }

            comicPassImage.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_rent_pass))
            addText.apply {
                text = context.getString(R.string.get_rent_pass)
                setOnClickListener { onAddPassClick(context) }
            }
        }
    }

    private fun loadPassHistory(viewModel: HistoryListViewModel) {
        val context = context ?: return
        // A missing user id is sent as zero rather than skipping the request.
        viewModel.loadHistory(context.getUserIdOrZero(), 2)
    }

    private fun observeViewModels(
        viewModel: HistoryListViewModel,
        model: FrameViewModel
    ) {
        // With no context no observers are registered, so neither the list nor the empty view ever
        // updates.
        val context = context ?: return
        with(model) {
            // Tied to the view lifecycle, so updates stop after onDestroyView and
            // binding.frameImage is not reached without a view.
            fetchedFrame.observe(viewLifecycleOwner) { onPosterImageChanged(context, it) }
        }
        with(viewModel) {
            historyList.observe(viewLifecycleOwner, this@RentPassHistoryFragment::onPagedListChanged)
            status.observe(viewLifecycleOwner, this@RentPassHistoryFragment::onResponseStatusChanged)
        }
    }

    // The empty view is shown only for an empty response
    private fun onResponseStatusChanged(data: ResponseData<String>?) {
        // A null status leaves the empty view's visibility unchanged.
        if (data != null) {
            when (data.status) {
                ResponseData.Status.EMPTY -> binding.emptyView.visibility = View.VISIBLE
                else -> binding.emptyView.visibility = View.GONE
            }
        }
    }

    private fun onPagedListChanged(list: PagedList<BalanceHistoryItem>?) {
        if (list != null) {
            // A null list is ignored, so the previous page stays on screen.
            comicPassHistoryAdapter.submitList(list)
        }
    }

    private fun onPosterImageChanged(context: Context, frame: FrameItem?) {
        // A null frame leaves the current image in place.
        if (frame != null) {
            Glide.with(context)
                .load(frame.imageUrl.buildMediumUrl())
                .into(binding.frameImage)
        }
    }

    companion object {
        fun newInstance() = RentPassHistoryFragment()

        /**
         * Lives in the companion object, so it uses only the context passed in and never this
         * fragment's state.
         */
        private fun onAddPassClick(context: Context) {
            val bundle = Bundle()
            bundle.putInt("PAGE_INDEX", 1)
            val intent = Intent(context, InboxActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            AnalyticsUtil.getInstanceLazy()
                    .trackEvent("usage_history", "add_rent_pass_button_click", "android")
        }
    }
}
