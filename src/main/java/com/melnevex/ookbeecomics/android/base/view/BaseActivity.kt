package com.melnevex.ookbeecomics.android.base.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.AdsVideo.ShareManager
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.misc.AppPreferences
import session.SessionManager
import app.util.getActivityColor
import app.util.getUserIdOrZero
import app.purchase.ReceiveViewModel

/**
 * Shared base for screens: loading dialog, share callbacks, reclaim billing and analytics helpers.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    val disposables by lazy { CompositeDisposable() }

    private val loadingDialog by lazy { createLoadingDialog() }
    private var responded = false
    private val callBackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val reclaimViewModel: ReclaimViewModel by viewModel()
    private val secondaryViewModel: ReceiveViewModel by viewModel()

    /**
     * Records whether the share flow reported a handled result; the flag is only written here.
     */
    private val onResponse: (Boolean) -> Unit = { handled -> responded = handled }

    val activityContext: Context get() = this

    private fun createLoadingDialog(): AlertDialog {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.loading_dialog_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The spinner image is loaded through Glide into the inflated layout once, when the dialog
        // is first created.
        Glide.with(this).load(R.drawable.loading).into(dialogView.findViewById<ImageView>(R.id.loadingImage))
        return dialog
    }

    /**
     * Finishing uses the same fade pair as onCreate, so screens fade both in and out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The lazy dialog is built on first use, so calling this before any show still creates the
     * dialog; failures are printed, not thrown.
     */
    fun dismissLoadingDialog() {
        try {
            loadingDialog.run {
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun styleSnackBar(snackBar: Snackbar) {
        val snackBarView = snackBar.view
        snackBarView.setBackgroundColor(getActivityColor(R.color.pink_theme))

        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(getActivityColor(R.color.white_default))
        textView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        textView.textSize = 20f

        // Assumes the snackbar view sits in a FrameLayout; another parent type makes this cast
        // throw ClassCastException.
        val params: FrameLayout.LayoutParams = snackBarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        snackBarView.layoutParams = params

        snackBar.setAnimationMode(1)
    }

    fun showLoadingDialog() {
        try {
            loadingDialog.run {
                if (!isShowing) {
                    show()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Cancelable is set only when not already showing, and stays false for later plain
     * showLoadingDialog calls because the dialog is shared.
     */
    fun showLoadingDialogNotCancelable() {
        try {
            loadingDialog.run {
                if (!isShowing) {
                    setCancelable(false)
                    show()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * onClose runs once from the dismiss listener, which the close button triggers by dismissing
     * the dialog.
     */
    fun showUnlockResponseDialog(title: String, message: String, onClose: () -> Unit) {
        activityContext?.let { context ->
            val dialogView = layoutInflater.inflate(R.layout.unlock_response_dialog, null)
            AlertDialog.Builder(context)
                .setView(dialogView)
                .also { dialogBuilder ->
                    val dialog = dialogBuilder.create()
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                    dialogView.findViewById<TextView>(R.id.titleText).text = title
                    dialogView.findViewById<TextView>(R.id.messageText).text = message
                    // The layout's other close button and title belong to UnlockResponseDialog.
                    dialogView.findViewById<View>(R.id.tv_close).visibility = View.GONE
                    dialogView.findViewById<View>(R.id.tv_title_locked).visibility = View.GONE

                    dialogView.findViewById<TextView>(R.id.closeButton).setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.setOnDismissListener {
                        onClose()
                    }

                    // Showing a dialog on a finishing activity can throw a window token error, so
                    // it is skipped then.
                    if (!isFinishing) {
                        dialog.show()
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the share callback manager receives results from the sharing flow.
        callBackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this screen's own bag; the companion-level bags stay with the screens sharing them.
        disposables.clear()
    }

    /**
     * Any exception from resume or the session refresh is swallowed so a failed refresh never
     * crashes the screen.
     */
    override fun onResume() {
        try {
            super.onResume()
            if (!isDestroyed) {
                SessionManager(this).refreshGuestSessionIfNeeded()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    open fun checkReclaim() {
        // A user id of "0" stands for no signed-in user; billing reconnection is skipped then.
        if (this.getUserIdOrZero() != "0") {
            reclaimViewModel.startBillingConnection()
        }
    }

    fun shareComic(url: String, itemName: String) {
        ShareManager(
            this,
            url,
            itemName,
            "",
            callBackManager,
            onResponse
        ).show()
    }

    open fun refreshReclaimData() {
        reclaimViewModel.disconnectBillingClient()
    }

    fun trackAddToBookshelf(mangaId: String?, mangaName: String?, categoryId: String?, author: String?, genreID: String?) {
        val eventValues = JSONObject().apply {
            put("content_id", mangaId ?: "")
            put("content_type", categoryId ?: "")
            put("comic_id", mangaId ?: "")
            put("title", mangaName ?: "")
            // Unlike the other keys, a null genre id is passed as is rather than replaced by an
            // empty string.
            put("main_genre_id", genreID)
            put("main_genre_name", categoryId ?: "")
            put("comic_author_name", author ?: "")
        }
        // Two events are logged: the generic one, then a genre-specific one with the same values.
        SingularTracking.logEvent("sng_add_to_bookshelf", eventValues)

        var eventName =  "sng_add_to_bookshelf_other"
        // A null or unlisted genre id keeps the "other" event name.
        genreID?.let {
            when(genreID) {
                "14" -> eventName = "sng_add_to_bookshelf_romance"
                "13" -> eventName = "sng_add_to_bookshelf_horror"
                "25" -> eventName = "sng_add_to_bookshelf_life"
                "9" -> eventName = "sng_add_to_bookshelf_action"
                "16" -> eventName = "sng_add_to_bookshelf_bl"
                "23" -> eventName = "sng_add_to_bookshelf_gl"
                "26" -> eventName = "sng_add_to_bookshelf_thriller"
                "12" -> eventName = "sng_add_to_bookshelf_fantasy"
                "17" -> eventName = "sng_add_to_bookshelf_period"
            }
        }
        SingularTracking.logEvent(eventName, eventValues)
    }

    /**
     * Logs the open event once; clearing the flag keeps later calls from repeating it.
     */
    fun trackAppOpen() {
        val preferences = AppPreferences
        if (preferences.isFirstAppOpen(this)) {
            SingularTracking.logEvent("sng_app_open")
            preferences.clearFirstAppOpen(this)
        }
    }

    fun trackGetRewards(activityId: String?, name: String?, itemType: String?, amount: Int) {
        val eventValues = JSONObject().apply {
            put("activity_id", activityId)
            put("name", name)
            put("item_type", itemType)
            put("amount", amount)
        }
        SingularTracking.logEvent("sng_get_rewards", eventValues)
    }

    /**
     * Custom dimensions 8, 9 and 10 carry item code, item name and link; empty defaults still set
     * them.
     */
    fun trackScreen(screenName: String = "", itemCode: String = "", itemName: String = "", link: String = "") {
        val customLabels = HitBuilders.ScreenViewBuilder().apply {
            setCustomDimension(8, itemCode)
            setCustomDimension(9, itemName)
            setCustomDimension(10, link)
        }
        AnalyticsUtil.getInstance().trackActivityScreen(this, screenName, customLabels)
    }

    companion object {
        /**
         * Shared across all instances and outliving any one screen.
         */
        var appDisposables = CompositeDisposable()
        var globalDisposables = CompositeDisposable()
    }
}
