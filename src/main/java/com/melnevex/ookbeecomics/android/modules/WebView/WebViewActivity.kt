/*
 * Hosts an in-app WebView that loads a URL from the intent and reacts to a payment result page.
 * onCreate reads the allowed external schemes from AppPreferences into scheme, then init sets the
 * title and calls openWebView. The WebViewClient routes intent and obcom links to
 * ActivityNavigate. It hands other allowed links to outside apps through isAllowedScheme and
 * launchExternalIntent. For each finished page it decodes the q parameter, tracks it with
 * trackRazerPayment and shows a success or failure dialog.
 */
package com.melnevex.ookbeecomics.android.modules.WebView

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.home.SchemeForExternalAppModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import java.nio.charset.Charset
import app.misc.AppPreferences
import app.util.commaFormat

class WebViewActivity : BaseActivity() {

    /**
     * Null until onCreate loads it; while it is null, isAllowedScheme rejects every link.
     */
    private var scheme: SchemeForExternalAppModel? = null

    /**
     * Passes when the stored scheme value contains either the link's scheme or its channel query
     * parameter. Any exception counts as not allowed, such as getQueryParameter on an opaque link
     * like a mailto URI.
     */
    private fun isAllowedScheme(uri: Uri): Boolean {
        return try {
            scheme?.scheme?.contains(uri.scheme) == true
                    || scheme?.scheme?.contains(uri.getQueryParameter(CHANNEL_KEY)) == true
        } catch (e: Exception) {
            false
        }
    }

    private fun launchExternalIntent(uri: Uri): Boolean {
        // SMS links go to the default SMS app when the system reports one; otherwise any handler
        // may take them.
        if (uri.scheme == "sms") {
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Change sms intent
            val defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(this)
            if (!TextUtils.isEmpty(defaultSmsPkg)) {
                sendIntent.setPackage(defaultSmsPkg)
            }

            // Checking resolveActivity first avoids starting an intent that nothing can handle.
            // Returning false then lets the WebView load the link itself.
            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivity(sendIntent)
                return true
            }
        } else {
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivity(sendIntent)
                return true
            }
        }
        return false
    }

    private fun trackRazerPayment(payment: List<String>, isSuccess: Boolean) {
        try {
            // Fields are read by position. Indexes 1 and 4 are read as integers and fall back to 0
            // when not numeric; the rest are strings. A list shorter than seven items throws
            // IndexOutOfBoundsException, which is logged, and no purchase is tracked.
            val coui = payment[1].toIntOrNull() ?: 0
            val orderID = payment[2]
            val paymentId = payment[3]
            val amount = payment[4].toIntOrNull() ?: 0
            val paymentMethod = payment[5]
            val receiptId = payment[6]

            SingularTracking.trackPurchase(
                    paymentMethod,
                    orderID,
                    coui,
                    amount,
                    paymentId,
                    isSuccess,
                    receiptId)
        } catch (exception: Exception) {
            logException(exception, "Razer payment")
        }
    }

    /**
     * Open webView
     * @param url Target url
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun openWebView(url: String) {

        Glide.with(this)
                .load(R.drawable.loading)
                .into(findViewById<ImageView>(R.id.imgWebLoading))

        findViewById<WebView>(R.id.webView).apply {

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {

                // Runs for every finished page; only a URL carrying the q parameter triggers
                // tracking and a dialog.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url != null) {
                        try {
                            // The payment result arrives Base64-encoded in the "q" query parameter
                            val query = Uri.parse(url).getQueryParameter(PARAMETER_STR)
                            query?.let {
                                // Suppose q decodes to "success, 120, A, P, 99, M, R". After
                                // trimming, data is [success, 120, A, P, 99, M, R], and the
                                // purchase is tracked as successful with 120 and 99 as the
                                // integers. The dialog shows 120 passed through commaFormat. Any
                                // first field other than success is treated as a failure.
                                val data = String(Base64.decode(it, Base64.DEFAULT), Charset.forName("UTF-8"))
                                        .split(",")
                                        .map { it.trim() }
                                if (data[0] == "success") {
                                    trackRazerPayment(data, true)
                                    val desc1 = getString(R.string.claim_success)
                                    val desc2 = getString(R.string.get_coins, (data[1].toDoubleOrNull() ?: 0.0).commaFormat())
                                    showUnlockResponseDialog(desc1, desc2) {
                                        // Both dialog callbacks call onBackPressed to leave the
                                        // web page.
                                        onBackPressed()
                                    }
                                } else {
                                    trackRazerPayment(data, false)
                                    FailureDialog.show(
                                        this@WebViewActivity,
                                        getString(R.string.sry),
                                        getString(R.string.sorry)
                                    ) {
                                        onBackPressed()
                                    }
                                }
                            }
                        } catch (e: UnsupportedOperationException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    var isOverrideScheme = false
                    request?.url?.let { uri ->
                        if (uri.scheme == "intent" || uri.scheme == "obcom") {
                            try {
                                var urls: String = uri.toString()
                                urls = urls.replace("intent", "obcom")
                                ActivityNavigate.getInstance().navigateByScheme(this@WebViewActivity, urls)
                                isOverrideScheme = true
                            } catch (e: Exception) {
                                isOverrideScheme = false
                            }
                        } else {
                            // Other links leave the app only when they are allowed and a handler
                            // was started; otherwise false keeps them in the WebView.
                            if (isAllowedScheme(uri))
                                isOverrideScheme = launchExternalIntent(uri)
                        }
                    }
                    return isOverrideScheme
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // The loading image is hidden and the WebView shown only once progress reaches
                    // 100.
                    if (newProgress == 100) {
                        view.visibility = View.VISIBLE
                        this@WebViewActivity.findViewById<ImageView>(R.id.imgWebLoading)
                                .visibility = View.GONE
                    }
                }
            }

            loadUrl(url)

        }
    }

    private fun init() {
        // Without an intent, no page is opened and only the loading image is hidden.
        intent?.let {
            val title = it.getStringExtra("title") ?: "Example Reader"
            val url = intent?.getStringExtra("url") ?: ""
            findViewById<View>(R.id.header).
            findViewById<TextView>(R.id.titleToolbar).text = title
            openWebView(url)
        } ?: run {
            findViewById<ImageView>(R.id.imgWebLoading).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<View>(R.id.header)
                .findViewById<ImageView>(R.id.imgBack)
                .setOnClickListener {
                    onBackPressed()
                }
        // Loaded before init, so the allowed schemes are in place when the first page starts
        // loading.
        scheme = AppPreferences.getSchemeForExternalApp(this)
        init()
    }

    companion object {
        private const val PARAMETER_STR = "q"
        private const val CHANNEL_KEY = "channel"
    }
}
