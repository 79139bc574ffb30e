package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.quatenex.ActivityAdapter2
import app.banner.SchemeBannerAdapter
import com.google.android.gms.ads.AdRequest
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import app.ui.binding.ActivityBoardBinding
import app.ui.views.GridSpacingDecoration
import app.model.ActivityItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.formatWithThousands
import app.util.getCurrentUserId
import app.util.getUserIdOrZero
import app.util.isTablet
import app.purchase.ActivityBoardViewModel

/**
 * MissionFragment — fragment ของกิจกรรมรายวัน
 *
 * หน้าที่:
 * - แสดง slider banners, activity ที่รับ/ใช้ และ special activities
 * - Observe data จาก ActivityBoardViewModel และ BalanceViewModel (Koin)
 */
class MissionFragment : BaseFragment() {

    private var binding: ActivityBoardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it after onDestroyView nulls the
     * binding throws.
     */
    private val viewBinding get() = binding!!

    /** Tag ที่ใช้ filter กิจกรรม */
    private val tagReceiveActivity: String = "Receive"
    /**
     * Items whose type matches neither tag appear in no list, and matching is case-sensitive exact
     * equality.
     */
    private val tagSpendActivity: String = "Spend"

    /**
     * handleScheme: เปิด activity item เมื่อ user กดที่ item
     */
    private val handleScheme: (ActivityItem) -> Unit = { item ->
        getActivity(item)
    }

    // Adapter สำหรับ activity ที่ user รับ (Receive)
    private val receiveActivityAdapter: ActivityAdapter2 by lazy {
        ActivityAdapter2(handleScheme)
    }

    // Adapter สำหรับ activity ที่ user ใช้/ซื้อ (Spend)
    private val spendActivityAdapter: ActivityAdapter2 by lazy {
        ActivityAdapter2(handleScheme)
    }

    // Adapter สำหรับ special activities
    private val specialActivityAdapter: SchemeBannerAdapter by lazy {
        SchemeBannerAdapter(handleScheme)
    }

    // ════════════════════════════════════════════════════════════
    // ViewModel Injections (Koin Property Delegate)
    // ════════════════════════════════════════════════════════════

    /**
     * ActivityBoardViewModel — shared ViewModel (scoped to Activity)
     */
    private val activityBoardViewModel: ActivityBoardViewModel by sharedViewModel()

    /**
     * BalanceViewModel — dedicated instance (scoped to this Fragment only)
     */
    private val balanceViewModel: BalanceViewModel by viewModel()

    companion object {
        /** Factory — ใช้สร้าง MissionFragment ผ่าน newInstance() */
        fun newInstance() = MissionFragment().apply { arguments = Bundle() }
    }

    // ════════════════════════════════════════════════════════════
    // Private Helpers
    // ════════════════════════════════════════════════════════════

    private fun getActivity(item: ActivityItem) {
        // The item id is passed as a string, so a numeric id such as 42 becomes "42".
        ActivityNavigate.instance.navigateByScheme(context, item.link, item.name, item.itemId.toString())
        trackAnalyticsEvent("daily_activity", "activity_click", "android - ${item.itemId} - ${item.name}")
    }

    private fun setupViews() {
        viewBinding.let {
            // โหลดโฆษณา (adViewSmall)
            it.adViewSmall.adListener = FirstAdFailureListener()
            it.adViewSmall.loadAd(AdRequest.Builder().build())

            // โหลดโฆษณา (adView)
            it.adView.adListener = SecondAdFailureListener()
            it.adView.loadAd(AdRequest.Builder().build())

            // SwipeRefresh — ดึงข้อมูลใหม่เมื่อ user ลาก
            it.swipeRefreshLayout.setOnRefreshListener {
                try {
                    // Any exception thrown while starting a reload on pull is swallowed, so the
                    // refresh spinner may stay visible until the next board update clears it.
                    getData(activityBoardViewModel, balanceViewModel)
                } catch (_: Exception) {
                }
            }

            // ดูประวัติ Star ที่หมดอายุ
            it.cvStarExpire.setOnClickListener { view ->
                context?.let {
                    it.startActivity(
                        Intent(it, HistoryCoinActivity::class.java).also {
                            // HistoryCoinActivity reads this flag to open on the expired-star
                            // view.
                            it.putExtras(Bundle().apply { putBoolean("SHOW_STAR_EXPIRE", true) })
                        }
                    )
                }
            }

            // ดูประวัติ Star
            it.cvHistory.setOnClickListener { view ->
                context?.let {
                    it.startActivity(
                        Intent(it, HistoryCoinActivity::class.java).also {
                            // Same screen as the expired-star card, opened on the history view
                            // through a different flag.
                            it.putExtras(Bundle().apply { putBoolean("SHOW_STAR_HISTORY", true) })
                        }
                    )
                }
            }
        }
    }

    /**
     * สั่งให้ ViewModels โหลดข้อมูล
     * - ActivityBoardViewModel: โหลดกิจกรรม
     * - BalanceViewModel: โหลดยอด Star เฉพาะเมื่อ user id ไม่ใช่ "0"
     */
    private fun getData(activityBoardViewModel: ActivityBoardViewModel, balanceViewModel: BalanceViewModel) {
        context?.let {
            activityBoardViewModel.fetchActivityBoard(it)
            activityBoardViewModel.fetchSpecialActivity(getCurrentUserId(it))
            activityBoardViewModel.fetchActivityBanner(it)
            // Balance is requested only for a signed-in user; an id of "0" skips the request so no
            // balance is loaded for it.
            if (getUserIdOrZero(it) != "0") balanceViewModel.fetchStarBalance(getUserIdOrZero(it))
        }
    }

    /**
     * Observe LiveData จาก ViewModels
     * - boardItems: รายกิจกรรมแยกตาม type (Receive/Spend)
     * - specialActivities: กิจกรรมพิเศษ
     * - banners: banner slider
     * - starBalance: จำนวน Star คงเหลือ
     */
    private fun getData2(activityBoardViewModel: ActivityBoardViewModel, balanceViewModel: BalanceViewModel) {
        context?.let {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // and are not stacked up again when the view is recreated.
            activityBoardViewModel.boardItems.observe(viewLifecycleOwner) { data ->
                data?.let { items ->
                    bindActivityItems(items)
                }
            }
            activityBoardViewModel.specialActivities.observe(viewLifecycleOwner) { data ->
                data?.let { items ->
                    viewBinding.tvSpecialActivity.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                    specialActivityAdapter.setItems(items)
                }
            }
            activityBoardViewModel.banners.observe(viewLifecycleOwner) { data ->
                data?.let { banners ->
                    activityBoardViewModel.bindBanners(
                        it,
                        viewBinding.sliderImage,
                        viewBinding.sliderIndicator,
                        banners
                    )
                }
            }
            // The observer is attached only if the user id was non-zero when the view was created;
            // signing in later does not update the balance until the view is rebuilt.
            if (getUserIdOrZero(it) != "0") balanceViewModel.starBalance.observe(viewLifecycleOwner) { data ->
                data?.let { starBalance ->
                    viewBinding.tvStarBalance.text = formatWithThousands(starBalance.remaining)
                }
            }
        }
    }

    /**
     * ตั้งค่า RecyclerViews สำหรับ activity items
     * - rvSpecialActivity: grid 2 columns (tablet 4)
     * - rvReceiveActivity: grid 4 columns (tablet 8)
     * - rvSpendActivity: grid 4 columns (tablet 8)
     */
    private fun setupRecyclerViews() {
        context?.let { context ->
            viewBinding.rvSpecialActivity.apply {
                // Column count matters to both the layout manager and the decoration, so both use
                // the same value to keep spacing even.
                val column = if (context.isTablet()) 4 else 2
                layoutManager = GridLayoutManager(context, column)
                adapter = specialActivityAdapter
                // The guard keeps a recreated view from stacking a second spacing decoration on
                // this grid.
                if (itemDecorationCount < 1) {
                    addItemDecoration(GridSpacingDecoration(context, column, 8))
                }
            }

            viewBinding.rvReceiveActivity.apply {
                // Tablets show twice the columns of phones, 8 against 4.
                val col = if (context.isTablet()) 8 else 4
                layoutManager = GridLayoutManager(
                    context,
                    col
                )
                adapter = receiveActivityAdapter
                // No count guard here, unlike the special grid; each call adds another spacing
                // decoration to this list.
                addItemDecoration(GridSpacingDecoration(context, col, 8))
            }

            viewBinding.rvSpendActivity.apply {
                val col = if (context.isTablet()) 8 else 4
                layoutManager = GridLayoutManager(context, col)
                adapter = spendActivityAdapter
                addItemDecoration(GridSpacingDecoration(context, col, 8))
            }
        }
    }

    /**
     * แยก activity items ตาม type (Receive/Spend) และส่ง impression event ของทุก item
     */
    private fun bindActivityItems(items: ArrayList<ActivityItem>) {
        // Filtering runs over the whole list twice; an item listed once shows in at most one grid.
        val listReceived = items.filter { it.type == tagReceiveActivity }
        val listSpend = items.filter { it.type == tagSpendActivity }

        receiveActivityAdapter.setItems(ArrayList(listReceived))
        spendActivityAdapter.setItems(ArrayList(listSpend))

        // Stops the pull-to-refresh spinner only when board items arrive; special activities or
        // banners arriving alone leave it running.
        viewBinding.swipeRefreshLayout.isRefreshing = false
        // One impression event is sent per item on every emission, so each reload in onStart sends
        // the full set again.
        items.forEach { item ->
            trackAnalyticsEvent(
                "daily_activity",
                "activity_impression",
                "android - ${item.itemId} - ${item.name}"
            )
        }
    }

    // ════════════════════════════════════════════════════════════
    // Lifecycle Methods
    // ════════════════════════════════════════════════════════════

    /**
     * onCreateView — สร้าง ViewBinding และ return root view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityBoardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * onDestroyView — ล้าง ViewBinding ป้องกัน Memory Leak
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Runs after binding is cleared, so dismissProgressDialog must not touch viewBinding here.
        if (requireActivity().isDestroyed != true) dismissLoadingDialog()
    }

    /**
     * onStart — โหลดข้อมูลใหม่ทุกครั้งที่ Fragment กลับมาแสดง
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from HistoryCoinActivity or the background reloads
        // activities, banners and balance.
        getData(activityBoardViewModel, balanceViewModel)
    }

    /**
     * onViewCreated — setup view + RecyclerView + observe data
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerViews()
        // Views and adapters are set up before observing, so the first emitted data finds the
        // adapters already attached.
        getData2(activityBoardViewModel, balanceViewModel)
    }
}
