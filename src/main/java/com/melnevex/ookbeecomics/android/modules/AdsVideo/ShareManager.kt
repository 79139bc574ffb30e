package com.melnevex.ookbeecomics.android.modules.AdsVideo

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.json.JSONObject
import app.util.isPackageInstalled
import app.util.showToast

/**
 * Bottom-sheet share dialog for one url. onResponse(true) marks a share as started or done, false
 * a cancel or error.
 */
class ShareManager constructor(
    private val mContext: Context,
    private val url: String,
    private val itemName: String,
    private val hashtag: String,
    private val callbackManager: CallbackManager,
    private val onResponse: (Boolean) -> Unit
) {
    companion object {
        /**
         * Prefixed to the caller's hashtag: a hashtag of "Foo" gives "#WeComicsThFoo".
         */
        private val appHashtag: String = "WeComicsTH"
    }

    /**
     * The sheet view, dialog and link content are built once each and reused on every show.
     */
    @get:JvmName("shareSheetViewValue")
    private val shareSheetView by lazy { LayoutInflater.from(mContext).inflate(R.layout.share_bottom_sheet_dialog, null, false) }
    @get:JvmName("dialogValue")
    private val dialog: AlertDialog by lazy { AlertDialog.Builder(mContext).setView(getShareSheetView()).create() }
    @get:JvmName("linkContentValue")
    private val linkContent: ShareLinkContent by lazy {
        ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .setShareHashtag(
                ShareHashtag.Builder()
                    .setHashtag("#" + appHashtag + hashtag)
                    .build()
            )
            .build()
    }

    private fun bindSheetClicks() {
        val view = getShareSheetView()
        view.findViewById<LinearLayout>(R.id.bottomSheetCancel).setOnClickListener {
            getDialog().dismiss()
        }
        view.findViewById<LinearLayout>(R.id.shareFbLayout).setOnClickListener {
            shareToFacebook()
        }
        view.findViewById<LinearLayout>(R.id.shareMsgLayout).setOnClickListener {
            shareToMessenger()
        }
        view.findViewById<LinearLayout>(R.id.shareTwitterLayout2).setOnClickListener {
            shareToTwitter()
        }
        // The Instagram row uses the Twitter share path.
        view.findViewById<LinearLayout>(R.id.shareInstaLayout).setOnClickListener {
            shareToTwitter()
        }
        view.findViewById<LinearLayout>(R.id.shareLindLayout).setOnClickListener {
            shareToLine()
        }
        view.findViewById<LinearLayout>(R.id.copyLinkLayout).setOnClickListener {
            copyLink()
        }
        // This row does nothing when tapped.
        view.findViewById<LinearLayout>(R.id.saveGalleryLayout).setOnClickListener {

        }
        view.findViewById<LinearLayout>(R.id.shareMoreLayout).setOnClickListener {
            shareToMore()
        }
    }

    private fun shareToFacebook() {
        // If ShareDialog.canShow returns false, the user only gets a toast and onResponse is not
        // called.
        if(ShareDialog.canShow(ShareLinkContent::class.java)) {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here.
            val shareDialog = ShareDialog(mContext as Activity)
            // Results come through callbackManager, so the host must pass its activity results to
            // that manager for these callbacks to run.
            shareDialog.registerCallback(callbackManager, object: FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    onResponse(true)
                    trackShare("facebook")
                }

                override fun onCancel() {
                    onResponse(false)
                }

                override fun onError(error: FacebookException) {
                    onResponse(false)
                }
            })
            shareDialog.show(getLinkContent())
        } else {
            showToast(mContext, mContext.getString(R.string.no_app_installed))
        }
    }

    private fun shareToMessenger() {
        if(MessageDialog.canShow(ShareLinkContent::class.java)) {
            val messageDialog = MessageDialog(mContext as Activity)
            messageDialog.registerCallback(callbackManager, object: FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    onResponse(true)
                    trackShare("messenger")
                }

                override fun onCancel() {
                    onResponse(false)
                }

                override fun onError(error: FacebookException) {
                    onResponse(false)
                }
            })
            messageDialog.show(getLinkContent())
        } else {
            showToast(mContext, mContext.getString(R.string.no_app_installed))
        }
    }

    private fun shareToTwitter() {
        try {
            if(mContext.isPackageInstalled("com.twitter.android")) {
                val tweetIntent = Intent()
                tweetIntent.action = Intent.ACTION_SEND
                tweetIntent.type = "text/plain"
                tweetIntent.setPackage("com.twitter.android")
                tweetIntent.putExtra(Intent.EXTRA_TEXT, url + "\n#" + appHashtag + hashtag)
                // onResponse(true) runs before the chooser opens, because there is no result to
                // wait for; the user may still cancel.
                onResponse(true)
                mContext.startActivity(Intent.createChooser(tweetIntent,  mContext.getString(R.string.share_via_twitter)))
                trackShare("twitter")
            } else {
                showToast(mContext, mContext.getString(R.string.no_app_installed))
            }
        } catch (e: Exception) {
            showToast(mContext, mContext.getString(R.string.no_app_installed))
        }
    }

    private fun shareToLine() {
        try{
            if(mContext.isPackageInstalled("jp.naver.line.android")) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The url is added to the query as is, with no encoding.
                intent.data = Uri.parse("https://line.me/R/msg/text/?$url")
                onResponse(true)
                mContext.startActivity(intent)
                trackShare("line")
            } else {
                showToast(mContext, mContext.getString(R.string.no_app_installed))
            }
        }catch (e: Exception){
            showToast(mContext, mContext.getString(R.string.no_app_installed))
        }
    }

    /**
     * The system chooser needs no installed-app check, and this method has no try/catch.
     */
    private fun shareToMore() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        onResponse(true)
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.share_to_friend)))
        trackShare("more")
    }

    /**
     * Click handlers are bound again on each call; the same listeners simply replace the old ones.
     */
    fun show() {
        bindSheetClicks()
        val window = getDialog().getWindow()
        // A transparent window background lets the sheet layout's own shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        getDialog().show()
    }

    private fun trackShare(channel: String) {
        AnalyticsUtil.getInstance().trackEvent("share_to_social", channel, itemName)
        val params = JSONObject()
        params.put("channel", channel)
        SingularTracking.logEvent("sng_share", params)
    }
    private fun copyLink() {
        val clipboard: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // appHashtag is used as the clip label; only url is the copied text.
        val clip: ClipData = ClipData.newPlainText(appHashtag, url)
        clipboard.setPrimaryClip(clip)
        showToast(mContext, mContext.getString(R.string.copied))
    }

    private fun getShareSheetView(): View {
        return shareSheetView
    }

    private fun getDialog(): AlertDialog {
        return dialog
    }

    private fun getLinkContent(): ShareLinkContent {
        return linkContent
    }
}
