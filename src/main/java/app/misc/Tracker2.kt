/*
 * Every tracking method sends one event through AnalyticsUtil with a fixed category and action,
 * and only the label changes. A null title still sends an event, labelled "android - ". The two
 * formatCategories overloads erase to the same JVM signature, so JvmName gives the
 * HomeCategoryModel one a separate name for Java callers.
 */
package app.misc

import com.melnevex.ookbeecomics.android.models.home.Categories
import com.melnevex.ookbeecomics.android.models.old.version.model.HomeCategoryModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

/**
 * The taps on home widgets, comic lists and shelves, sent as analytics events labelled
 * "android - <title>"; and the category line of a comic card (display names joined with ", ").
 */
object Tracker2 {
    @JvmStatic
    fun trackClick(title: String?) {
        AnalyticsUtil.getInstance().trackEvent("home_widget", "click", "android - ${title.orEmpty()}")
    }

    @JvmStatic
    fun trackComicClick(title: String?) {
        AnalyticsUtil.getInstance().trackEvent("comic", "click", "android - ${title.orEmpty()}")
    }

    @JvmStatic
    fun trackItemSelected(title: String?) {
        AnalyticsUtil.getInstance().trackEvent("bookshelf", "select_item", "android - ${title.orEmpty()}")
    }

    @JvmStatic
    fun logContentGroup(title: String?) {
        AnalyticsUtil.getInstance().trackEvent("content_group", "click", "android - ${title.orEmpty()}")
    }

    @JvmStatic
    fun formatCategories(categories: List<Categories>?): String =
        categories.orEmpty().joinToString(", ") { it.displayName }

    @JvmStatic
    @JvmName("formatHomeCategories")
    fun formatCategories(categories: List<HomeCategoryModel>?): String =
        categories.orEmpty().joinToString(", ") { it.displayName }

    /**
     * This gives the same result as formatCategories for Categories. A null or empty list gives an
     * empty string.
     */
    @JvmStatic
    fun joinCategories(categories: List<Categories>?): String = formatCategories(categories)
}
