package com.melnevex.ookbeecomics.android.modules.comics.comictop

import app.home.ranking.WidgetPagerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.TeltaNix
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import listeners.EndlessScrollListener

/**
 * Subclasses supply loadWidgets and displayMode; setupAdapter must run before any load result
 * arrives, since the callbacks use the lateinit adapter.
 */
abstract class BaseComicTopHitFragment : BaseFragment() {

    private val cachedViews = mutableMapOf<Int, View>()

    var period : String = "weekly"
    var status : String = "all"
    /**
     * Counts loaded pages from 1; only page 1 with no items shows the empty text.
     */
    var page = 1
    private lateinit var adapter: WidgetPagerAdapter

    lateinit var comicRepository: ComicRepository

    /**
     * The adapter gets this same list, so adding to or clearing models changes what it shows; the
     * observer does nothing.
     */
    protected var models: ArrayList<WidgetModel> by Delegates.observable(ArrayList<WidgetModel>()) { _, _, _ -> }


    fun loadIfEmpty() {
        // load comic top100 if empty
        if (models.isEmpty()) loadDelayed(0L)
    }

    fun clearModels() {
        models.clear()
    }

    /**
     * Builds the request now but subscribes only after the delay, so the period and status read at
     * call time are used.
     */
    fun loadDelayed(milliseconds : Long) {
        val obs = loadWidgets(period, status)

        obs?.let {
            // This Handler binds to the calling thread's Looper, so the call must come from a
            // thread that has one, such as the main thread.
            Handler().postDelayed({
                disposables.add(it
                    .doOnError { e ->
                        e.logException()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dismissLoadingDialog()
                        adapter.setLoading(false)
                        // Items are appended, so callers that change filters clear models first.
                        models.addAll((it.data as ListWidgetModel).items)
                        if (page == 1 && models.isEmpty()) {
                            R.id.recyclerView.findCachedView()?.visibility =  View.INVISIBLE
                            R.id.tvEmpty.findCachedView()?.visibility = View.VISIBLE
                        }else
                        {
                            R.id.recyclerView.findCachedView()?.visibility =  View.VISIBLE
                            R.id.tvEmpty.findCachedView()?.visibility = View.GONE
                        }
                        // Advances only on success; a failed load leaves page unchanged so the
                        // next attempt asks for the same page.
                        page += 1
                    }, {
                        // On error the loading state is reset but nothing is appended or shown as
                        // empty.
                        dismissLoadingDialog()
                        adapter.setLoading(false)
                    })
                )
            }, milliseconds)
        }
    }

    protected val service: TeltaNix by lazy {
        ComicsAPI.instance().create(TeltaNix::class.java)
    }

    protected abstract fun loadWidgets(period: String, status: String): Observable<CoreListWidgetModel>?


    protected fun openLink(name: String, url: String) {
        ActivityNavigate.instance.navigateByScheme(context, url, name)
    }

    protected abstract fun displayMode() : Int


    /**
     * Updates the label at once, but applies the new period, clears the list and loads after a 500
     * ms delay, so the first new results arrive about 1 s later.
     */
    fun applyPeriod(title : String ,  period : String) {
        showLoadingDialogSafely()
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.stopScroll()
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.scrollToPosition(0)
        page = 1
        (R.id.tvPeriod.findCachedView() as TextView?)?.text = title
        Handler(Looper.getMainLooper()).postDelayed({
            this.period = period
            adapter.setPeriod(period)
            clearModels()
            loadDelayed(500L)
        } , 500L)
    }

    /**
     * Unlike applyPeriod, status is set immediately, so a load started during the 500 ms wait
     * already uses the new status.
     */
    fun applyStatus(title : String ,  status : String) {
        showLoadingDialogSafely()
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.stopScroll()
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.scrollToPosition(0)
        page = 1
        (R.id.tvEndStatus.findCachedView() as TextView?)?.text = title
        this.status = status
        Handler().postDelayed({
            clearModels()
            loadDelayed(500L)
        }, 500L)

    }

    protected fun setupAdapter() {
        adapter = WidgetPagerAdapter(context, this.models, displayMode()).apply {
            setListener { title, linkURL -> openLink(title, linkURL) }
        }
        val gridLayoutManager = GridLayoutManager(context, 1)
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.layoutManager = gridLayoutManager
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.adapter = adapter
        (R.id.recyclerView.findCachedView() as RecyclerView?)?.addOnScrollListener(object : EndlessScrollListener(gridLayoutManager) {
            override fun onLoadMore(pagePosition : Int , totalItemsCount : Int , view : RecyclerView) {
                // Skips paging while the list is empty so it never overlaps the first load or the
                // reload after a filter change.
                if (!models.isEmpty()) {
                    adapter.setLoading(true)
                    loadDelayed(300L)
                }
            }
        })
    }


    private fun showEndStatusMenu(view: View) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.popup_end_status_top_comic, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.menuStatusAll ->{

                    // Choosing the current status does nothing and returns false.
                    if(!TextUtils.equals(status , "all"))
                    {
                        applyStatus(getString(R.string.menu_status_all) , "all")
                        return@setOnMenuItemClickListener true
                    }

                }
                R.id.menuStatusEnd ->{
                    if(!TextUtils.equals(status , "end")) {
                        applyStatus(getString(R.string.menu_status_end) , "end")
                        return@setOnMenuItemClickListener true
                    }

                }
                R.id.menuStatusNotEnd ->{
                    if(!TextUtils.equals(status , "notend")) {
                        applyStatus(getString(R.string.menu_status_not_end) , "notend")
                        return@setOnMenuItemClickListener true
                    }

                }


            }

            // Reached for unknown items or when the chosen value is already active.
            false
        }
        popup.show()
    }


    private fun showPeriodMenu(view: View) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.popup_period_top_comic, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.daily -> {
                   // Choosing the current period does nothing and returns false.
                   if(!TextUtils.equals(period , "daily"))
                   {
                       applyPeriod(getString(R.string.menu_1_day), "daily")
                       return@setOnMenuItemClickListener true
                   }

                }
                R.id.weekly -> {
                    if(!TextUtils.equals(period , "weekly")) {
                        applyPeriod(getString(R.string.menu_7_day), "weekly")
                        return@setOnMenuItemClickListener true
                    }

                }
                R.id.monthly -> {

                    if(!TextUtils.equals(period , "monthly"))
                    {
                        applyPeriod(getString(R.string.menu_30_day), "monthly")
                        return@setOnMenuItemClickListener true
                    }
                }

            }

            false
        }
        popup.show()
    }

    protected fun setupClicks() {
        R.id.periodLayout.findCachedView()?.setOnClickListener { showPeriodMenu(R.id.periodLayout.findCachedView()!!) }
        R.id.endStatusLayout.findCachedView()?.setOnClickListener { showEndStatusMenu(R.id.endStatusLayout.findCachedView()!!) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_comic_top100, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started before setupAdapter but its result is handled only after the delay
        // posts, by which time the adapter exists.
        loadIfEmpty()
        setupClicks()
        setupAdapter()
    }

    /**
     * Caches views found in the current fragment view; a null lookup is never cached.
     */
    private fun Int.findCachedView(): View? {
        return cachedViews[this] ?: view?.findViewById<View>(this)?.also { cachedViews[this] = it }
    }

    companion object {
        private val tag = BaseComicTopHitFragment::class.java.simpleName
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * Clears cached views so they are not kept after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
