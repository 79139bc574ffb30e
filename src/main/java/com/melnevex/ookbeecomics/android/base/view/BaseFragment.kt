package com.melnevex.ookbeecomics.android.base.view

import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.disposables.CompositeDisposable
import app.api2.ApiClient
import org.json.JSONObject
import purchase.PaymentApi
import session.SessionManager
import app.util.getColorCompat

/**
 * Base for the app's fragments: holds lazily built loading dialogs, a disposable bag cleared with
 * the view, and shared analytics helpers.
 */
open class BaseFragment : Fragment() {

    /**
     * Cleared in onDestroyView so cached views never outlive the fragment's view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    val disposables by lazy { CompositeDisposable() }

    val paymentGooglePlayService: PaymentApi by lazy { ApiClient.getInstance().create(PaymentApi::class.java) }

    /**
     * Null when first read while the fragment has no context; being lazy, that null is then kept
     * for the fragment's lifetime.
     */
    private val loadingDialog by lazy {
        context?.let {
            LayoutInflater.from(it).inflate(R.layout.loading_dialog_layout, null)
                    .let { view ->
                        AlertDialog.Builder(it).setView(view).create().apply {
                            // The transparent window background lets the inflated layout's own
                            // shape show instead of the default dialog frame.
                            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        }.apply {

                            // Glide is bound to this fragment, so the loading animation stops with
                            // the fragment's lifecycle.
                            Glide.with(this@BaseFragment).load(R.drawable.loading).into(view.findViewById<ImageView>(R.id.loadingImage))
                        }
                    }
        }
    }

    /**
     * Same layout as loadingDialog, but with the purchase text made visible; kept separate so each
     * dialog tracks its own showing state.
     */
    private val purchaseLoadingDialog by lazy {
        context?.let {
            LayoutInflater.from(it).inflate(R.layout.loading_dialog_layout, null)
                    .let { view ->
                        view.findViewById<TextView>(R.id.purchaseLoadingText).visibility = View.VISIBLE
                        AlertDialog.Builder(it).setView(view).create().apply {
                            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        }.apply {

                            Glide.with(this@BaseFragment).load(R.drawable.loading).into(view.findViewById<ImageView>(R.id.loadingImage))
                        }
                    }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here rather than in onDestroy drops subscriptions tied to views that no longer
        // exist.
        disposables.clear()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Runs on every resume, so a guest session that lapsed in the background is refreshed
            // before the screen is used.
            SessionManager(it).refreshGuestSessionIfNeeded()
        }
    }

    /**
     * Any exception from show(), such as the window no longer being attached, is swallowed so
     * callers never crash.
     */
    fun showLoadingDialogSafely() {
        try {
            loadingDialog?.apply {
                if (!isShowing) {
                    // Not cancelable, so only dismissLoadingDialog can close it.
                    setCancelable(false)
                    show()
                }
            }
        } catch (e: Exception) {

        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Unlike showLoadingDialogSafely, exceptions from show() reach the caller here.
     */
    fun showPurchaseLoadingDialog() {
        purchaseLoadingDialog?.apply {
            if (!isShowing) {
                setCancelable(false)
                show()
            }
        }
    }

    fun dismissPurchaseLoadingDialog() {
        purchaseLoadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun styleSnackBar(snackBar: Snackbar) {
        context?.let {
            snackBar.view.apply {
                // getColorCompat is called with colour resources here; its result is used as the
                // colour.
                setBackgroundColor(it.getColorCompat(R.color.pink_theme))
                findViewById<TextView>(R.id.snackbar_text).apply {
                    setTextColor(it.getColorCompat(R.color.white_default))
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textSize = 20f
                }
                (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                }.also {
                    // Reassigning layoutParams makes the view apply the changed gravity and width.
                    layoutParams = it
                }
            }
            snackBar.setAnimationMode(1)
        }
    }

    fun showFailureDialog(message: String, onClose: () -> Unit) {
        context?.let {
            // A new dialog is built on every call; repeated calls can stack several dialogs.
            layoutInflater.inflate(R.layout.failure_dialog, null).let { view ->
                AlertDialog.Builder(it).setView(view).create().apply {
                    this.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }.also { dialog: AlertDialog ->
                    view.findViewById<TextView>(R.id.failureMessageText).text = message
                    // The layout's other close button belongs to FailureDialog.
                    view.findViewById<View>(R.id.tvClose).visibility = View.GONE
                    view.findViewById<TextView>(R.id.closeButton).setOnClickListener {
                        // onClose runs before dismiss, so the callback still sees the dialog open.
                        onClose()
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }
    }

    fun showUnlockResponseDialog(title: String, message: String, onClose: () -> Unit) {
        context?.let {
            layoutInflater.inflate(R.layout.unlock_response_dialog, null).let { view ->
                AlertDialog.Builder(it).setView(view).create().apply {
                    this.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }.also { dialog: AlertDialog ->
                    view.findViewById<TextView>(R.id.unlockTitleText).text = title
                    view.findViewById<TextView>(R.id.unlockMessageText).text = message
                    // The layout's other close button and title belong to UnlockResponseDialog.
                    view.findViewById<View>(R.id.tv_close).visibility = View.GONE
                    view.findViewById<View>(R.id.tv_title_locked).visibility = View.GONE
                    view.findViewById<TextView>(R.id.closeButton).setOnClickListener {
                        onClose()
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }
    }

    fun trackAnalyticsEvent(category: String, action: String, label: String?){
        AnalyticsUtil.getInstanceLazy().trackEvent(category, action, label)
    }

    fun trackGetRewards(activityId:String?,name: String?, itemType: String?, amount: Int?){
        // JSONObject.put with a null value removes the key, so absent arguments are left out of
        // the event.
        val valuesJson = JSONObject()
        valuesJson.put("activity_id", activityId)
        valuesJson.put("name", name);
        valuesJson.put("item_type", itemType);
        valuesJson.put("amount", amount);
        SingularTracking.logEvent("sng_get_rewards", valuesJson)
    }

    fun trackStarsSpent(contentType: String?, contentId: String?, contentName: String?, amount: Int){
        val valuesJson = JSONObject()
        valuesJson.put("content_type", contentType)
        valuesJson.put("content_id", contentId)
        valuesJson.put("content_name", contentName);
        valuesJson.put("amount", amount);
        SingularTracking.logEvent("sng_spent_stars", valuesJson)
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
