package com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.base.BaseGalleryListFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Single
import app.util.getUserIdOrZero

class ComicCategoryFragment : BaseGalleryListFragment() {

    companion object {
        /**
         * The bundle keys must match the keys the lazy properties below read back. A renamed key
         * silently falls back to that property's default.
         */
        fun newInstance(
            categoryId: String,
            categoryName: String,
            typeOfContent: String,
            localPosition: Int
        ): Fragment {
            val bundle = Bundle()
            bundle.putString("CATEGORY_ID", categoryId)
            bundle.putString("CATEGORY_NAME", categoryName)
            bundle.putString("TYPE_OF_CONTENT", typeOfContent)
            bundle.putInt("LOCAL_POSITION", localPosition)

            val fragment = ComicCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Views looked up by id, kept until the view is destroyed
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val categoryName: String by lazy {
        // With no arguments, the label falls back to the localized "all" menu string instead of an
        // empty name.
        arguments?.getString("CATEGORY_NAME") ?: getString(R.string.menu_all)
    }

    private val typeOfContent: String by lazy {
        arguments?.getString("TYPE_OF_CONTENT") ?: "PGC"
    }

    private val localPosition: Int by lazy {
        arguments?.getInt("LOCAL_POSITION", 0) ?: 0
    }

    /**
     * Built from the current view on each access. It must be read only while the view exists:
     * findCachedView returns null otherwise, and the cast to ConstraintLayout would throw. The
     * order matches the genre 1 to 8 handlers.
     */
    private val localCategoryList: List<ConstraintLayout> get() = run {
        listOf(
            findCachedView(R.id.clAction) as ConstraintLayout,
            findCachedView(R.id.clRomance) as ConstraintLayout,
            findCachedView(R.id.clLife) as ConstraintLayout,
            findCachedView(R.id.clBl) as ConstraintLayout,
            findCachedView(R.id.clGl) as ConstraintLayout,
            findCachedView(R.id.clHoror) as ConstraintLayout,
            findCachedView(R.id.clThriller) as ConstraintLayout,
            findCachedView(R.id.clOther) as ConstraintLayout
        )
    }

    private fun scrollToEnd() {
        (findCachedView(R.id.sub_category_container_layout) as HorizontalScrollView).fullScroll(View.FOCUS_RIGHT)
    }

    private fun onGenre1Clicked(view: View) = onCategorySelected(view)
    private fun onGenre2Clicked(view: View) = onCategorySelected(view)
    private fun onGenre3Clicked(view: View) = onCategorySelected(view)
    private fun onGenre4Clicked(view: View) = onCategorySelected(view)
    private fun onGenre5Clicked(view: View) = onCategorySelected(view)
    private fun onGenre6Clicked(view: View) = onCategorySelected(view)
    private fun onGenre7Clicked(view: View) = onCategorySelected(view)
    private fun onGenre8Clicked(view: View) = onCategorySelected(view)

    /**
     * Tags are compared as strings with the selected id. If the tags are unique, at most one item
     * gets the selected background. If no tag matches, every item shows the plain background.
     */
    private fun highlightSelectedCategory(selectedCategoryId: String) {
        localCategoryList.forEach { categoryView ->
            if (categoryView.tag.toString() == selectedCategoryId) {
                categoryView.setBackgroundResource(R.drawable.we_create_cat_selected_bg)
            } else {
                categoryView.setBackgroundResource(R.drawable.we_create_cat_bg)
            }
        }
    }

    // Positions past 4 get the category strip scrolled to its end after a short delay
    private fun scrollToEndIfNeeded() {
        if (localPosition > 4) {
            // The Handler is bound to the calling thread's looper, so scrollToEnd runs on the main
            // thread 100 ms later.
            val handler = Handler()
            handler.postDelayed({ scrollToEnd() }, 100)
        }
    }

    private fun setupContentByType() {
        // Any type other than "PGC" or "LOCAL" sets up nothing and sends no impression event.
        when (typeOfContent) {
            "PGC" -> setupPgcContent()
            "LOCAL" -> setupLocalContent()
        }
    }

    /**
     * PGC shows the main-category selector and filter controls and hides the genre strip. This is
     * the mirror image of setupLocalContent.
     */
    private fun setupPgcContent() {
        updateMainCatLabel(categoryName)

        initSortOptions()
        loadMainCategories()

        (findCachedView(R.id.select_cat_container_layout) as ConstraintLayout).visibility = View.VISIBLE
        (findCachedView(R.id.button_show_filter) as TextView).visibility = View.VISIBLE
        (findCachedView(R.id.filter_icon) as ImageView).visibility = View.VISIBLE

        (findCachedView(R.id.sub_category_container_layout) as HorizontalScrollView).visibility = View.GONE
        (findCachedView(R.id.text_view_selected_cat) as TextView).visibility = View.GONE

        pgcTracking()
    }

    /**
     * The filter icon is INVISIBLE rather than GONE, so it still takes up layout space while the
     * button beside it collapses.
     */
    private fun setupLocalContent() {
        scrollToEndIfNeeded()
        highlightSelectedCategory(categoryId)
        setupCategoryClickListeners()

        (findCachedView(R.id.text_view_selected_cat) as TextView).text = categoryName
        (findCachedView(R.id.text_view_selected_cat) as TextView).visibility = View.VISIBLE
        (findCachedView(R.id.sub_category_container_layout) as HorizontalScrollView).visibility = View.VISIBLE

        (findCachedView(R.id.select_cat_container_layout) as ConstraintLayout).visibility = View.GONE
        (findCachedView(R.id.button_show_filter) as TextView).visibility = View.GONE
        (findCachedView(R.id.filter_icon) as ImageView).visibility = View.INVISIBLE

        localTracking()
    }

    /**
     * Order matters here. setMainCategoryId must run before reloadList, because fetchWidgets reads
     * mainCategoryId for the new request.
     */
    fun onCategorySelected(view: View) {
        val context = requireContext()
        context.let {
            val categoryDescription = view.contentDescription
            (findCachedView(R.id.text_view_selected_cat) as TextView).text = it.getString(R.string.WeCreate) + " : " + categoryDescription
            highlightSelectedCategory(view.tag.toString())
            mainCategoryId = view.tag.toString()
            reloadList()

            // The event uses the clicked view's contentDescription, so the reported genre is
            // whatever text that view carries.
            val action = "we_create_genre"
            val status = "android - $categoryDescription"
            AnalyticsUtil.getInstanceLazy().trackEvent(action, "select_genre", status)
        }
    }

    private fun setupCategoryClickListeners() {
        (findCachedView(R.id.container_skype_genre_action) as LinearLayout).setOnClickListener { view -> onGenre1Clicked(view) }
        (findCachedView(R.id.container_skype_genre_romance) as LinearLayout).setOnClickListener { view -> onGenre2Clicked(view) }
        (findCachedView(R.id.container_skype_genre_life_style) as LinearLayout).setOnClickListener { view -> onGenre3Clicked(view) }
        (findCachedView(R.id.container_skype_genre_bl) as LinearLayout).setOnClickListener { view -> onGenre4Clicked(view) }
        (findCachedView(R.id.container_skype_genre_gl) as LinearLayout).setOnClickListener { view -> onGenre5Clicked(view) }
        (findCachedView(R.id.container_skype_genre_horror) as LinearLayout).setOnClickListener { view -> onGenre6Clicked(view) }
        (findCachedView(R.id.container_skype_genre_trill) as LinearLayout).setOnClickListener { view -> onGenre7Clicked(view) }
        (findCachedView(R.id.container_skype_genre_others) as LinearLayout).setOnClickListener { view -> onGenre8Clicked(view) }
    }

    /**
     * The impression is sent when the content is set up, once per view creation, not on every
     * reload.
     */
    private fun pgcTracking() {
        val status = "android - ${categoryName}"

        AnalyticsUtil.getInstanceLazy().trackEvent("pgc_genre", "impression", status)
        trackContentView(mainCategoryId, categoryName)
    }

    private fun localTracking() {
        val status = "android - $categoryName"

        AnalyticsUtil.getInstanceLazy().trackEvent("we_create_genre", "impression", status)
        trackContentView(mainCategoryId, categoryName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreate because every lookup below needs the inflated
        // view.
        setupContentByType()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed stops a recreated view from getting views from the
        // old hierarchy.
        clearViewCache()
    }

    override fun fetchWidgets(): Single<CoreListWidgetModel> {
        // Any type other than "PGC" takes the local-category request.
        return if (typeOfContent == "PGC") {
            userService.getCategoryComics(
                getUserIdOrZero(requireContext()),
                mainCategoryId,
                subCat1Id,
                subCat2Id,
                sortKey,
                itemList.size,
                pageSize
            )
        } else {
            // The number of items already loaded serves as the offset. For example, with 20 items
            // loaded and pageSize 20, the next page starts at 20.
            mongoService.getGenreComics(mainCategoryId, itemList.size, pageSize)
        }
    }

    fun findCachedView(id: Int): View? {
        // Only successful lookups are cached. A miss returns null and is looked up again on the
        // next call.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
