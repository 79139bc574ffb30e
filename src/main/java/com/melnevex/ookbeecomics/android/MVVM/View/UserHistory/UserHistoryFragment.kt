package com.melnevex.ookbeecomics.android.MVVM.View.UserHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.UserHistoryModel
import app.ui.binding.FragmentUserHistoryBinding
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import app.util.isNetworkAvailable
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UserHistoryViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import history.HistoryAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserHistoryFragment : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle?) : UserHistoryFragment {
            return UserHistoryFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding : FragmentUserHistoryBinding? = null
    private val binding : FragmentUserHistoryBinding
        get() = _binding!!

    private val viewModel : UserHistoryViewModel by sharedViewModel()

    /**
     * Lazy so the view model is resolved only on first use; the load-more callback fetches the
     * next history page for the current user.
     */
    private val adapter : HistoryAdapter by lazy {
        HistoryAdapter(viewModel, loadMore = { fetchHistory(viewModel) })
    }

    /**
     * Null when the fragment has no arguments; only a true value switches to the bookshelf
     * toolbar.
     */
    private val isOnBookshelf : Boolean? by lazy {
        arguments?.getBoolean("ON_BOOKSHELF",false)
    }

    /**
     * Does nothing once the fragment is detached and context is null.
     */
    private fun fetchHistory(model : UserHistoryViewModel) {
        context?.let { context ->
            model.fetchUserHistory(getUserIdOrZero(context))
        }
    }

    private fun setupRecyclerView() {
        context?.let { context ->
            binding.rvHistory.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@UserHistoryFragment.adapter
            }
        }
    }

    private fun observeViewModel(model : UserHistoryViewModel) {
        context?.let { context ->
            model.apply {
                // Any status other than SUCCESS, including LOADING, shows the empty state and
                // clears selection mode.
                historyResult.observe(viewLifecycleOwner) { data ->
                    data?.let {
                        when(data.status) {
                            // Throws ClassCastException if a successful result does not carry an
                            // ArrayList.
                            ResponseData.Status.SUCCESS -> adapter.appendItems(data.data as ArrayList<UserHistoryModel>)
                            else -> showEmptyState(model)
                        }
                    }
                }

                // On success the whole list is gone, so the empty state replaces it.
                deleteAllResult.observe(viewLifecycleOwner) { data ->
                    data?.let {
                        when(data.status) {
                            ResponseData.Status.LOADING  -> showLoadingDialogSafely()
                            ResponseData.Status.ERROR -> dismissLoadingDialog()
                            else -> {
                                dismissLoadingDialog()
                                showEmptyState(model)
                            }
                        }
                    }
                }

                deleteListResult.observe(viewLifecycleOwner) { data ->
                    data?.let {
                        when(data.status) {
                            ResponseData.Status.LOADING  -> showLoadingDialogSafely()
                            ResponseData.Status.ERROR -> dismissLoadingDialog()
                            else -> {
                                dismissLoadingDialog()
                                (data.data as ArrayList<Int>?)?.let {
                                    model.exitSelectionMode()
                                    adapter.removeItems(it)
                                }
                            }
                        }
                    }
                }

                // Here the loading flag drives selection mode: true hides the toolbar and shows
                // the confirm and delete-all bars.
                loading.observe(viewLifecycleOwner) { state ->
                    state?.let { isOpen ->
                        if (isOpen) {
                            adapter.setSelectionMode(true)
                            binding.apply {
                                // On the bookshelf the screen's own toolbar stays hidden.
                                if (isOnBookshelf != true) clToolbar.visibility = View.INVISIBLE
                                cvConfirm.visibility = View.VISIBLE
                                clDeleteAll.visibility = View.VISIBLE
                            }
                        } else {
                            adapter.setSelectionMode(false)
                            binding.apply {
                                if (isOnBookshelf != true) clToolbar.visibility = View.VISIBLE
                                cvConfirm.visibility = View.GONE
                                clDeleteAll.visibility = View.GONE
                            }
                        }
                    }
                }

                // This flag drives the select-all toggle, checking or unchecking every row and
                // swapping the icon to match.
                selectionMode.observe(viewLifecycleOwner) { state ->
                    state?.let { isOpen ->
                        if (isOpen) {
                            adapter.selectAll()
                            binding.apply {
                                ivSelectAll.setImageDrawable(getDrawableOrNull(context, R.drawable.ic_checked))
                            }
                        } else {
                            adapter.deselectAll()
                            binding.apply {
                                ivSelectAll.setImageDrawable(getDrawableOrNull(context, R.drawable.ic_uncheck))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupClickListeners(model: UserHistoryViewModel) {
        binding.apply {
            ivBack.setOnClickListener {
                // Goes through the dispatcher so the activity's back override can leave selection
                // mode first.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            ivDelete.setOnClickListener {
                model.setLoading(true)
            }
            tvCancel.setOnClickListener {
                model.setLoading(false)
            }
            tvSubmit.setOnClickListener {
                // Deletion is started through the adapter; its result comes back through the view
                // model's delete-list result.
                adapter.deleteSelected(getUserIdOrZero(context))
            }
            ivSelectAll.setOnClickListener {
                model.toggleSelection()
            }
            // On the bookshelf the normal toolbar is hidden and its delete button is replaced by
            // the bookshelf one.
            if (isOnBookshelf == true) {
                clToolbar.visibility = View.GONE
                clBookshelfToolbar.visibility = View.VISIBLE
                ivBookshelfDelete.setOnClickListener {
                    model.setLoading(true)
                }
            } else {
                clToolbar.visibility = View.VISIBLE
                clBookshelfToolbar.visibility = View.GONE
            }
        }
    }

    /**
     * Hides list and delete controls, then clears the loading flag so selection mode cannot stay
     * open over an empty list.
     */
    private fun showEmptyState(model : UserHistoryViewModel) {
        binding.apply {
            clDeleteAll.visibility = View.GONE
            cvConfirm.visibility = View.GONE
            rvHistory.visibility = View.GONE
            ivDelete.visibility = View.GONE
            clToolbar.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
        }
        model.setLoading(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUserHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be collected while the fragment lives on; binding
        // access after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a network nothing is set up or observed, so the screen stays static until
        // recreated.
        if (isNetworkAvailable(context)) {
            binding.clNoInternet.visibility = View.GONE
            setupClickListeners(viewModel)
            setupRecyclerView()
            fetchHistory(viewModel)
            // Observers are attached after the fetch starts; the result is still delivered because
            // the live data replays its latest value.
            observeViewModel(viewModel)
        } else {
            binding.clNoInternet.visibility = View.VISIBLE
            binding.clToolbar.visibility = View.GONE
            binding.clBookshelfToolbar.visibility = View.GONE
        }
        // Impression is logged whether or not a network was available.
        trackAnalyticsEvent("bookshelf","impression","android - reading_history")
    }
}
