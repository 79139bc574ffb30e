package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.balancehistory.StarExpireAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarExpireModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.BalanceHistoryApi
import app.util.getAccountKey
import app.util.getUserIdOrZero

class ChildStarExpireFragment : BaseFragment() {
    /**
     * Lazy because context is only set once the fragment is attached. The service carries the
     * current account key.
     */
    private val service: BalanceHistoryApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(BalanceHistoryApi::class.java, context.getAccountKey())
    }

    companion object {
        fun newInstance() = ChildStarExpireFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_child_star_expire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view logs the screen and then starts a fresh load.
        trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun trackScreen() {
        AnalyticsUtil.getInstanceLazy().trackActivityScreen(requireActivity(), "star-history")
        loadStarExpire()
    }

    private fun loadStarExpire() {
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // showItems touches views. Errors go through handleError, and the empty consumer does
        // nothing more.
        disposables.add(service.getBalanceHistory(context.getUserIdOrZero())
            .doOnError { it.logException() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    val items = it.data?.items
                    // A null response, null data or an empty list leaves the list without an
                    // adapter.
                    if (items != null && items.isNotEmpty()) {
                        showItems(items)
                    }
                }
            }, { })
        )
    }

    private fun showItems(items: List<StarExpireModel.Data.Item>) {
        // The view is null if the response arrives after the view is destroyed, and then nothing
        // is shown.
        view?.findViewById<RecyclerView>(R.id.rvStar_FStarExpire)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = StarExpireAdapter(items)
        }
    }
}
