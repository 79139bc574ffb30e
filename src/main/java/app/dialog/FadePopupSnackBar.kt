package app.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.model.ItemCollection
import app.ui.binding.ItemRewardBinding
import app.util.buildSmallUrl
import app.util.getColorCompat

/**
 * Top-of-screen reward banner built on a Snackbar; its content comes from fadeData, which is
 * cleared once the banner closes.
 */
object FadePopupSnackBar {

    val fadeData: MutableLiveData<ItemCollection?> = MutableLiveData<ItemCollection?>()

    fun setFadeData(value: ItemCollection?) {
        fadeData.value = value
    }


    /**
     * Reads fadeData at click time, so it must still be set; the callback clears it only after
     * dismissal.
     */
    private val onActionClick = { parentView: View, snackBar: Snackbar, _: View ->
        ActivityNavigate.instanceLazy.navigateByScheme(parentView.context, fadeData.value?.schemeLink.orEmpty())
        snackBar.dismiss()
    }


    fun show(parentView: View) {
        val context = parentView.context
        val binding =
            ItemRewardBinding.bind(View.inflate(context, R.layout.item_collection_snack_bar_layout, null))
        // Empty text because the default content is replaced; 3000 is the duration in
        // milliseconds.
        val snackBar = Snackbar.make(parentView, "", 3000)
        // Replace the default snack bar content with the custom layout
        snackBar.view.run {
            (this as ViewGroup).removeAllViews()
            addView(binding.root)
        }
        snackBar.view.setPadding(0, 16, 16, 8)
        snackBar.view.elevation = 0f
        snackBar.setBackgroundTint(context.getColorCompat(R.color.tag_green))
        // Assumes the snackbar view sits in a FrameLayout; any other parent makes this cast throw.
        snackBar.view.layoutParams = (snackBar.view.layoutParams as FrameLayout.LayoutParams)
            .apply {
                // Moves the banner from the bottom to the top, full width.
                gravity = Gravity.TOP
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        snackBar.setAnimationMode(1)
        snackBar.addCallback(SnackBarCallback())

        Glide.with(context)
            .load(fadeData.value?.itemImage.buildSmallUrl())
            .centerCrop()
            .into(binding.itemImage)

        binding.descriptionText.text = fadeData.value?.text.orEmpty()
        // A null item shows "X null" here.
        binding.amountText.text = "X ${fadeData.value?.amount}"

        binding.root.setOnClickListener { view -> onActionClick(parentView, snackBar, view) }

        snackBar.show()
        AnalyticsUtil.instanceLazy.trackEvent("fade_pop_up", "success", "android - fadePopup - success")
    }

    /**
     * Clears fadeData on every dismissal, whether timed out, swiped or clicked.
     */
    class SnackBarCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            fadeData.value = null
        }
    }
}
