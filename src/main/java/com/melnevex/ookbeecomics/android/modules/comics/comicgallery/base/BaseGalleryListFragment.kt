package com.melnevex.ookbeecomics.android.modules.comics.comicgallery.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GalleryAdapter
import app.api3.TeltaNix
import app.userapi.UserService
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.isTablet
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.ComicCategories.CategoryList
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.FilterDialog
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Shared gallery screen: holds the filter state, loads the category lists and appends pages of
 * widgets into one grid. Subclasses supply the page request through fetchWidgets.
 */
abstract class BaseGalleryListFragment : BaseFragment() {

    private val sortByViewsKey = "views"
    val sortByLatestKey = "lastest"
    private val sortByBookshelfKey = "bookshelf"
    private val headerViewType = 1

    val userId: String by lazy { getUserIdOrZero(context) }
    val token: String by lazy { getAccountKey(context) }
    val sortList: ArrayList<CategoryList.Data.Item> by lazy { ArrayList<CategoryList.Data.Item>() }
    val mainCatList: ArrayList<CategoryList.Data.Item> by lazy { ArrayList<CategoryList.Data.Item>() }
    val subCatList1: ArrayList<CategoryList.Data.Item> by lazy { ArrayList<CategoryList.Data.Item>() }
    val subCatList2: ArrayList<CategoryList.Data.Item> by lazy { ArrayList<CategoryList.Data.Item>() }
    /**
     * "0" in these ids means no filter chosen. The item from createAllItem has id 0, so picking it
     * turns a sub-category filter back to "0".
     */
    var mainCategoryId = "0"
    var subCat1Id = "0"
    var subCat2Id = "0"
    /**
     * Sort keys are sent as these literal strings, including "lastest", and sortList options carry
     * the same strings.
     */
    var sortKey = sortByViewsKey
    /**
     * A page that returns fewer than this many items is taken as the last page.
     */
    val pageSize = 12
    val userService: UserService by lazy {
        OBUserAPI.instanceLazy.createServiceWithToken(
            UserService::class.java,
            getAccountKey(requireContext())
        )
    }
    val mongoService: TeltaNix by lazy {
        ComicsAPI.instanceLazy.createServiceWithToken(
            TeltaNix::class.java,
            token
        )
    }
    val comicRepository: ComicRepository by lazy {
        ComicRepository(
            requireContext(),
            mongoService
        )
    }
    /**
     * A category passed in the arguments becomes the initial main category in onViewCreated. "0"
     * means no category was passed.
     */
    val categoryId: String by lazy { arguments?.getString("CATEGORY_ID") ?: "0" }
    /**
     * Accumulated rows across all loaded pages. The adapter gets this same list, so it is cleared
     * on reload and never replaced.
     */
    var itemList: MutableList<WidgetModel> by ItemListDelegate(ArrayList(), this)
    private lateinit var adapter: GalleryAdapter
    private var pageRequest: Disposable? = null

    /**
     * Must build the request from the current filter fields and the size of itemList. It is called
     * again for each new page.
     */
    abstract fun fetchWidgets(): Single<CoreListWidgetModel>

    fun createAllItem(): CategoryList.Data.Item {
        return CategoryList.Data.Item("ทั้งหมด", "ทั้งหมด", 0, "", 0, "ทั้งหมด")
    }

    fun updateMainCatLabel(categoryName: String) {
        if (TextUtils.isEmpty(categoryName)) {
            requireView().findViewById<TextView>((R.id.tvMainCategory)).text = "หมวดหลัก"
        } else {
            requireView().findViewById<TextView>((R.id.tvMainCategory)).text =
                getString(R.string.main_cat_selected, categoryName)
        }
    }

    fun setupAdapter() {
        val context = getContext() ?: return

        val spanCount = if (context.isTablet()) 6 else 3
        // The lambda runs when the adapter asks for the next page.
        adapter = GalleryAdapter(context, itemList) { loadComicList() }

        val manager = GridLayoutManager(context, spanCount)
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Items of this view type take a single cell; all other rows span the full width
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == headerViewType) 1
                else spanCount
            }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvGallery)
        recyclerView.setLayoutManager(manager)
        recyclerView.setAdapter(adapter)
    }

    fun trackFilter(action: String, label: String?) {
        AnalyticsUtil.instanceLazy.trackEvent("category_filter", action, label)
    }

    fun trackContentView(categoryId: String, categoryName: String) {
        val params = JSONObject()
        params.put("category_id", categoryId)
        params.put("category_name", categoryName)
        SingularTracking.logEvent("sng_content_view_list", params)
    }


    fun renderWidgets(data: ArrayList<WidgetModel>?) {
        // null covers both an empty page and a failed request. Paging stops, and the empty layout
        // shows only when nothing has been loaded at all.
        if (data == null || data.isEmpty()) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
            if (itemList.size == 0) {
                view?.findViewById<LinearLayout>(R.id.layoutEmpty)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<LinearLayout>(R.id.layoutEmpty)?.visibility = View.GONE
            itemList.addAll(data)
            // Passes the start of the appended rows and the count just appended. For example, 12
            // items already loaded plus a page of 12 gives (12, 12).
            adapter.notifyItemRangeInserted(itemList.size - data.size, data.size)
            adapter.notifyItemChanged(itemList.size)
            // A short page, such as 7 items when pageSize is 12, ends paging so the adapter stops
            // asking for more.
            if (data.size < pageSize) {
                adapter.loadMoreEnabled = false
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun loadIfEmpty() {
        if (itemList.isEmpty()) {
            loadComicList()
        }
    }

    fun initSortOptions() {
        sortList.add(
            CategoryList.Data.Item(
                getString(R.string.sort_by_views),
                "",
                1,
                "",
                1,
                sortByViewsKey
            )
        )
        sortList.add(
            CategoryList.Data.Item(
                getString(R.string.sort_by_lastest),
                "",
                2,
                "",
                2,
                sortByLatestKey
            )
        )
        sortList.add(
            CategoryList.Data.Item(
                getString(R.string.sort_by_bookshelf),
                "",
                3,
                "",
                3,
                sortByBookshelfKey
            )
        )
    }

    fun loadMainCategories() {
        // Chain of three requests: main categories, then featured categories into subCatList1,
        // then popular categories into subCatList2. Each step starts only after the one before it
        // succeeds.
        disposables.add(comicRepository.getCategories()
            .flatMap { result ->
                val items = result.data
                if (items != null) {
                    mainCatList.addAll(items.items)
                }
                comicRepository.getFeaturedCategories()
            }
            .flatMap { result ->
                val items = result.data
                if (items != null) {
                    // An "all" entry with id 0 goes first, so the user can clear this filter.
                    subCatList1.add(createAllItem())
                    subCatList1.addAll(items.items)
                }
                comicRepository.getPopularCategories()
            }
            .doOnError { e -> e.logException() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val items = result.data
                if (items != null) {
                    subCatList2.add(createAllItem())
                    subCatList2.addAll(items.items)
                }
                // Filter click handlers are attached only after all three lists have loaded.
                // Before that, tapping a filter does nothing.
                setEventFilter()
            }, ::ignoreError))
    }

    private fun ignoreError(t: Throwable) {}

    private fun loadComicList() {
        try {
            // A failed request is handled like an empty page through renderWidgets(null), which
            // stops paging.
            disposables.add(fetchWidgets()
                .doOnError { e -> e.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    renderWidgets(result.data.items)
                }) { renderWidgets(null) }.also { pageRequest = it })
            // Sends the filter labels as currently shown in the header, joined as "android - main
            // - sub1 - sub2". A missing view adds an empty part.
            trackFilter("select_filter", "android - " + (view?.findViewById<TextView>(R.id.tvMainCategory)?.text ?: "") + " - " + (view?.findViewById<TextView>(
                        R.id.tvSubCategory1
                    )?.text ?: "") + " - " + (view?.findViewById<TextView>(R.id.tvSubCategory2)?.text ?: "")
            )
            trackFilter("sort_by", "android - " + requireView().findViewById<TextView>(R.id.tvSort).text)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Used after any filter change. It clears the rows, turns paging back on and hides the empty
     * layout before loading page one again.
     */
    fun reloadList() {
        pageRequest?.dispose()
        itemList.clear()
        adapter.loadMoreEnabled = true
        adapter.notifyDataSetChanged()
        view?.findViewById<LinearLayout>(R.id.layoutEmpty)?.visibility = View.GONE
        loadComicList()
    }

    fun setEventFilter() {

        requireView().findViewById<ConstraintLayout>(R.id.layoutSort).setOnClickListener {
            FilterDialog.show(requireContext(), sortList) { item ->
                if (sortKey != item.name) {
                    // An item with no name falls back to sorting by views.
                    sortKey = item.name ?: sortByViewsKey
                    requireView().findViewById<TextView>(R.id.tvSort).text =
                        item.categoryName
                    reloadList()
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.layoutMainCategory).setOnClickListener {
            FilterDialog.show(requireContext(), mainCatList) { item ->
                if (mainCategoryId != item.id.toString()) {
                    mainCategoryId = item.id.toString()
                    requireView().findViewById<TextView>(R.id.tvMainCategory).text =
                        getString(R.string.main_cat_selected, item.categoryName)
                    reloadList()
                    AnalyticsUtil.instanceLazy.trackEvent(
                        "pgc_genre",
                        "select_genre",
                        "android - " + item.categoryName
                    )
                    trackContentView(mainCategoryId, item.categoryName.toString())
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.layoutSubCategory1).setOnClickListener {
            FilterDialog.show(requireContext(), subCatList1) { item ->
                if (subCat1Id != item.id.toString()) {
                    subCat1Id = item.id.toString()
                    requireView().findViewById<TextView>(R.id.tvSubCategory1).text =
                        getString(R.string.sub_cat_1_selected, item.categoryName)
                    reloadList()
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.layoutSubCategory2).setOnClickListener {
            FilterDialog.show(requireContext(), subCatList2) { item ->
                if (subCat2Id != item.id.toString()) {
                    subCat2Id = item.id.toString()
                    requireView().findViewById<TextView>(R.id.tvSubCategory2).text =
                        getString(R.string.sub_cat_2_selected, item.categoryName)
                    reloadList()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gallery_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener { requireActivity().onBackPressed() }

        // Must run before loadIfEmpty, so the first request already uses the passed category.
        if (categoryId != "0") mainCategoryId = categoryId
        // The request is asynchronous and the result is delivered on the main thread. That
        // delivery comes after setupAdapter has run on this same pass. When the view is rebuilt
        // and items are still held, no new request is made.
        loadIfEmpty()
        setupAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
