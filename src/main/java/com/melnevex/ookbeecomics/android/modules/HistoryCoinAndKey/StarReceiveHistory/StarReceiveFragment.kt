package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.StarReceiveHistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.StarReceiveHistoryAdapter
import app.ui.binding.StarReceiveFragmentBinding
import app.util.getAccountKey
import app.util.getUserIdOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarReceiveHistoryModel
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import purchase.BalanceHistoryApi

/**
 * Shows one balance's star history page by page, fetching the next page when the adapter asks for
 * more.
 */
class StarReceiveFragment : BaseFragment() {

    companion object {
        /**
         * The bundle keys here must match the ones the lazy properties below read back.
         */
        fun newInstance(balanceId: Int, balanceType: Int, title: String): StarReceiveFragment {
            val fragment = StarReceiveFragment()
            val bundle = Bundle()
            bundle.putInt("BALANCE_ID", balanceId)
            bundle.putInt("BALANCE_TYPE", balanceType)
            bundle.putString("TITLE", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: StarReceiveFragmentBinding? = null

    private val binding get() = _binding!!

    private val balanceType by lazy { arguments?.getInt("BALANCE_TYPE") ?: 0 }

    private val balanceId by lazy { arguments?.getInt("BALANCE_ID") ?: 0 }

    /**
     * A null title falls back to the string resource, but an empty string is kept as it is.
     */
    private val title by lazy { arguments?.getString("TITLE") ?: requireContext().getString(R.string.star_receive_history) }

    private val service by lazy { OBUserAPI.getInstance().createServiceWithToken(BalanceHistoryApi::class.java, context.getAccountKey()) }

    private val historyItems = ArrayList<StarReceiveHistoryModel.Data.Item>()

    /**
     * The adapter shares historyItems itself, so appending to the list and notifying is enough to
     * show new rows.
     */
    private val adapter = StarReceiveHistoryAdapter(historyItems, { onLoadMore() })

    private val pageSize = 10

    /**
     * Called by the adapter when it wants the next page, so it is not called until loading is
     * enabled.
     */
    private fun onLoadMore() {
        loadHistory()
    }

    private fun handleError(e: Throwable) {
        e.logException()
    }

    private fun onHistoryLoaded(model: StarReceiveHistoryModel?) {
        val data = model?.data?.items
        if (data != null) {
            // Only a full page of 10 leaves loadMore on; with 10 items loaded the next call asks
            // from offset 10.
            if (data.size == pageSize) {
                historyItems.addAll(data)
            } else {
                // A short page means there is nothing more to load
                historyItems.addAll(data)
                adapter.loadMoreEnabled = false
            }
            // An empty first page shows the empty view, and a page of zero also turns off
            // loadMore.
            if (historyItems.size == 0) binding.emptyView.visibility = View.VISIBLE
        } else {
            // A response with no items stops paging, so the adapter requests nothing more.
            adapter.loadMoreEnabled = false
            binding.emptyView.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    private fun showErrorDialog(context: Context, e: Throwable) {
        FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry))
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The offset is the number of items already held, so each call asks for the next pageSize
     * items after them.
     */
    private fun loadHistory() {
        val context = requireContext()
        disposables.add(
                service.getBalanceHistoryByType(context.getUserIdOrZero(), balanceId, balanceType, historyItems.size, pageSize)
                        .doOnError { e -> handleError(e) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onHistoryLoaded(it) }, { showErrorDialog(context, it) })
        )
    }

    private fun setupRecyclerView() {
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StarReceiveFragment.adapter
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            tvMainTitle.text = this@StarReceiveFragment.title
            back.setOnClickListener { onBackClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StarReceiveFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is cleared because the view is gone, and binding would throw if a late callback
     * used it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
        loadHistory()
    }

}
