package app.util

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevex.ookbeecomics.android.R

fun getColorCompat(context: Context, colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun View.setVisibilityWithFade(
    visibility: Int,
    durationMillis: Long = 400L
) {
    // Throws if the view is detached or its parent is not a ViewGroup.
    val parent = this.parent as ViewGroup
    val transition = Fade().apply {
        setDuration(durationMillis)
        // Only this view is faded.
        addTarget(this@setVisibilityWithFade)
    }
    // Must run before the visibility change so the transition captures the starting state.
    TransitionManager.beginDelayedTransition(parent, transition)
    this.visibility = visibility
}

fun SimpleDraweeView.loadImage(url: String) {
    val imageRequest = ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(url))
        .setProgressiveRenderingEnabled(true)
        .build()
    val controller = Fresco.newDraweeControllerBuilder()
        .setTapToRetryEnabled(true)
        .setImageRequest(imageRequest)
        .setOldController(this.controller)
        .build()
    this.controller = controller
}

fun TabLayout.setupTabsWithLabels(
    viewPager: ViewPager2,
    labels: List<String>
) {
    // The adapter must already be set on the pager and hold exactly one item per label, or this
    // throws.
    if (!(viewPager.adapter != null && labels.size == viewPager.adapter!!.itemCount)) {
        throw Exception("The size of list and the tab count should be equal!")
    }
    TabLayoutMediator(this, viewPager) { tab, position ->
        bindTabLabel(labels, tab, position)
    }.attach()
}

fun bindTabLabel(
    labels: List<String>,
    tab: TabLayout.Tab,
    position: Int
) {
    // Relies on the size check in setupTabsWithLabels to keep position inside labels.
    tab.text = labels[position]
}

fun View.showSnackbar(message: String?, length: Int = Snackbar.LENGTH_SHORT) {
    // A null message shows nothing.
    message?.let {
        val snackbar = Snackbar.make(this, it, length)
        styleSnackbar(snackbar)
        snackbar.show()
    }
}

fun styleSnackbar(snackbar: Snackbar) {

    //action message
    snackbar.view
        .findViewById<TextView>(R.id.snackbar_action)
        .apply {
            setTextColor(getColorCompat(context, R.color.orange_600))
            // textSize is in sp, so both texts scale with the user's font setting.
            textSize = 21f
        }

    //main message
    snackbar.view
        .findViewById<TextView>(R.id.snackbar_text)
        .apply {
            setTextColor(getColorCompat(context, R.color.white_default))
            textSize = 21f
        }
}

fun TextView.underline() {
    // OR keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}


@JvmName("setupTabsWithLabelsOf")
fun setupTabsWithLabels(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
    tabLayout.setupTabsWithLabels(viewPager, labels)

fun TabLayout.attachTabs(viewPager: ViewPager2, labels: List<String>) = setupTabsWithLabels(viewPager, labels)

@JvmName("attachTabsTo")
fun attachTabs(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
    tabLayout.setupTabsWithLabels(viewPager, labels)

fun View.setVisibilityAnimated(visibility: Int) = setVisibilityWithFade(visibility)

fun setVisibility(view: View, visibility: Int) = view.setVisibilityWithFade(visibility)

/**
 * The helpers above under the names that callers reach through ImageLoader.
 */
object ImageLoader {
    fun loadImage(view: SimpleDraweeView, url: String) = view.loadImage(url)

    fun setVisibilityAfterDelay(view: View, visibility: Int, durationMillis: Long) =
        view.setVisibilityWithFade(visibility, durationMillis)

    fun animateVisibility(view: View, visibility: Int, durationMillis: Long) =
        view.setVisibilityWithFade(visibility, durationMillis)

    fun fadeIn(view: View, duration: Long = 400L) = view.setVisibilityWithFade(View.VISIBLE, duration)

    fun attachTabs(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
        tabLayout.setupTabsWithLabels(viewPager, labels)

    fun setupWithViewPager(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
        tabLayout.setupTabsWithLabels(viewPager, labels)

    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
        tabLayout.setupTabsWithLabels(viewPager, labels)

    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2, tabList: List<String>) =
        tabLayout.setupTabsWithLabels(viewPager, tabList)

    fun underline(view: TextView) = view.underline()
}
