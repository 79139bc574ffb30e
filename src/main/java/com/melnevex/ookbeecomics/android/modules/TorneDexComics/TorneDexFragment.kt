package com.melnevex.ookbeecomics.android.modules.TorneDexComics

import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.tornedex.FreeComicAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.account2.ComicsApi
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import app.ui.views.GridSpacingDecoration
import app.misc.AppPreferences
import app.ui.binding.FragmentTorneDexBinding

class TorneDexFragment : BaseFragment() {
    companion object {
        fun newInstance(): TorneDexFragment {
            return TorneDexFragment()
        }
    }

    private var binding: FragmentTorneDexBinding? = null
    private var countDownTimer: CountDownTimer? = null
    private val userService: ComicsApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java,getAccountKey(requireContext()))
    }
    /**
     * The adapters hold these same list instances, so the lists are changed in place and never
     * reassigned.
     */
    private val activeList by lazy { ArrayList<TorneDexModel.Data.FreeDay.Item>() }
    private val inActiveList by lazy { ArrayList<TorneDexModel.Data.FreeDay.Item>() }
    private val activeAdapter by lazy {
        FreeComicAdapter(activeList,true)
    }
    private val inActiveAdapter by lazy {
        FreeComicAdapter(inActiveList,false)
    }
    private val onTick = { time : String -> setTimerText(time) }
    /**
     * When the active day's countdown ends, the data is fetched again so the lists move to the
     * next day.
     */
    private val onFinish = { fetchFreeComics() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTorneDexBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's tick writes to the binding, so it is stopped before the binding is cleared;
        // otherwise the next tick would hit the null binding.
        countDownTimer?.cancel()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the countdown and lists after returning from another
        // screen.
        fetchFreeComics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            llBack.setOnClickListener { requireActivity().onBackPressed() }
        }
        setupRecyclerViews()
    }

    private fun fetchFreeComics() {
        val context = requireContext()
        // A user id of "0" means no signed-in user; once the ended flag is stored, no request is
        // made again.
        if(getUserIdOrZero(context) == "0") return
        if(AppPreferences.isTorneDexEnded(context)) {
            showEmptyState()
            return
        }
        // The old countdown is cancelled before refetching so that its onFinish cannot start a
        // second overlapping request.
        countDownTimer?.cancel()
        showLoadingDialogSafely()
        disposables.add(
            userService.torneDexPromotion(getUserIdOrZero(requireContext()),"COMICS_102",TorneDexBodyModel(AppConfig.getDevaAndroidId()))
                .doOnError { this.showError(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dismissLoadingDialog()
                        it?.data?.let {
                            // Neither day has comics: remember the promotion is over and show the empty view
                            if (it.freeOfDayOne?.items.isNullOrEmpty() && it.freeOfDayTwo?.items.isNullOrEmpty()) {
                                // The flag is persisted, so later visits return early in
                                // fetchFreeComics and skip the request.
                                AppPreferences.setTorneDexEnded(context,true)
                                showEmptyState()
                                return@let
                            }
                            bindData(it)
                        }
                    },{dismissLoadingDialog()}
                )
        )
    }

    private fun setupRecyclerViews() {
        // One decoration instance is shared by both grids; its 3 matches their column count.
        val spacing = GridSpacingDecoration(context,3,4)
        requireBinding().rvActiveDay.apply {
            layoutManager = GridLayoutManager(context,3)
            adapter = activeAdapter
            addItemDecoration(spacing)
        }
        requireBinding().rvInactiveDay.apply {
            layoutManager = GridLayoutManager(context,3)
            adapter = inActiveAdapter
            addItemDecoration(spacing)
        }
    }

    private fun showError(throwable: Throwable) {
        logException(throwable)
    }

    private fun setTimerText(time: String) {
        requireBinding().tvCountDown.text = time
    }

    private fun showEmptyState() {
        requireBinding().llList.visibility = View.GONE
        requireBinding().clEmpty.visibility = View.VISIBLE
    }

    private fun bindData(data: TorneDexModel.Data) {
        data.freeOfDayOne?.let {
            if(it.active) {
                // Only one countdown runs at a time; a running one is cancelled before it is
                // replaced.
                countDownTimer?.cancel()
                countDownTimer = TimeUtil.getInstance().createCountdownTimer(
                    it.expirationTime,
                    onTick,
                    onFinish
                )
                countDownTimer?.start()
                requireBinding().apply {
                    tvActiveDay.text = data.freeComicSetting?.firstDayText
                    tvActiveDes.text = it.description
                }
                activeList.clear()
                activeList.addAll(it.items)
                activeAdapter.notifyDataSetChanged()
            } else {
                requireBinding().apply {
                    tvInactiveDay.text = data.freeComicSetting?.firstDayText
                    tvInactiveDes.text = data.freeComicSetting?.timeUpText
                }
                inActiveList.clear()
                inActiveList.addAll(it.items)
                inActiveAdapter.notifyDataSetChanged()
            }
        }

        // Day two is bound after day one, so if both days are active the day-two timer and list
        // replace those from day one; the same holds when both are inactive.
        data.freeOfDayTwo?.let {
            if(it.active) {
                countDownTimer?.cancel()
                countDownTimer = TimeUtil.getInstance().createCountdownTimer(
                    it.expirationTime,
                    onTick,
                    onFinish
                )
                countDownTimer?.start()
                requireBinding().apply {
                    tvActiveDay.text = data.freeComicSetting?.secondDayText
                    tvActiveDes.text = it.description
                }
                activeList.clear()
                activeList.addAll(it.items)
                activeAdapter.notifyDataSetChanged()
            } else {
                requireBinding().apply {
                    tvInactiveDay.text = data.freeComicSetting?.secondDayText
                    tvInactiveDes.text = data.freeComicSetting?.tomorrowText
                }
                inActiveList.clear()
                inActiveList.addAll(it.items)
                inActiveAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView; callbacks that arrive after the
     * view is destroyed must not reach it.
     */
    private fun requireBinding() = binding!!
}
