/*
 * Shows a web page in a WebView under a header that is either a plain title or an item image with
 * an amount, and reacts to what the page does. When a loaded URL carries a base64 "status,amount"
 * result in its "q" parameter, it shows a success or failure dialog that then goes back. Links
 * with intent or obcom schemes go to in-app navigation, and links matching the stored scheme list
 * go to external apps. onStart loads that scheme list and calls setupViews only while the WebView
 * has no URL; setupViews builds the header and then calls openWebView.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.WebView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import app.webview.WebViewFragmentArgs
import app.ui.binding.FragmentWebViewBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.home.SchemeForExternalAppModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import app.misc.AppPreferences
import app.util.buildSmallUrl
import app.util.commaFormat
import app.util.getDrawableOrNull
import java.nio.charset.Charset

class WebViewFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method reaches the views through
     * binding?.also, so each does nothing while no view exists.
     */
    var binding: FragmentWebViewBinding? = null

    private val navArgs: WebViewFragmentArgs by navArgs()

    /**
     * Refreshed from AppPreferences on every onStart; while null, matchesWhitelist never matches,
     * so no link is sent to an external app.
     */
    private var schemeModel: SchemeForExternalAppModel? = null

    private val url by lazy {
        navArgs.url
    }

    private val title by lazy {
        navArgs.title
    }

    /**
     * When this is null or empty, the header shows only the title; otherwise it shows the image
     * and amount.
     */
    private val itemCollection by lazy {
        navArgs.itemsCollection
    }

    // Hides the loading animation once the page has fully loaded
    class ProgressChromeClient(private val binding: FragmentWebViewBinding) : WebChromeClient() {
        /**
         * Only a value of exactly 100 hides the loading image, and nothing here shows it again.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                binding.loadingGif.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the loading animation, installs the result parsing and link routing, and loads the
     * URL; setupViews is its only caller.
     */
    private fun openWebView(url: String) {
        context?.also { context ->
            binding?.also { g6 ->
                Glide.with(this@WebViewFragment)
                    .load(R.drawable.loading)
                    .into(g6.loadingGif)

                g6.webView.apply {
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }

                    webViewClient = object : WebViewClient() {

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            url?.also {
                                try {
                                    // The result page reports "status,amount" as base64 in the "q" parameter
                                    Uri.parse(it).getQueryParameter("q")?.also { base64 ->
                                        val data = Base64.decode(base64, Base64.DEFAULT).toString(Charset.forName("UTF-8")).split(",")
                                            .map { it.trim() }
                                        // For example, "success,1500" decodes to ["success",
                                        // "1500"] and shows 1500.0 through commaFormat. A payload
                                        // with no comma throws on data[1], which the catch below
                                        // absorbs, so no dialog appears.
                                        if (data[0] == "success") {
                                            showUnlockResponseDialog(
                                                getString(R.string.claim_success),
                                                getString(
                                                    R.string.get_coins,
                                                    (data[1].toDoubleOrNull() ?: 0.0).commaFormat()
                                                )
                                            ) { requireActivity().onBackPressed() }
                                        } else {
                                            // Any first field other than "success", including an
                                            // empty one, counts as failure.
                                            FailureDialog
                                                .show(context, context.getString(R.string.sry), context.getString(R.string.sorry)) {
                                                    requireActivity().onBackPressed()
                                                }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Bad base64 or a bad URL is only logged, and the page stays
                                    // open.
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Returning true stops the WebView from loading the link; false lets it
                        // load normally.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            var usedUrl = false
                            request?.url?.also { uri ->
                                if (uri.scheme == "intent" || uri.scheme == "obcom") {
                                    try {
                                        val url = uri.toString().replace("intent", "obcom")
                                        ActivityNavigate.instanceLazy.navigateByScheme(context, url)
                                        // This is reached only if navigateByScheme did not throw;
                                        // after an exception the link falls back to loading in the
                                        // WebView.
                                        usedUrl = true
                                    } catch (ignored: Exception) {
                                    }
                                } else if (matchesWhitelist(uri)) {
                                    // A whitelisted link that no app can handle returns false, so
                                    // the WebView loads it itself.
                                    usedUrl = launchExternalIntent(uri)
                                }
                            }

                            return usedUrl
                        }
                    }

                    webChromeClient = ProgressChromeClient(g6)

                    // Uses the parameter passed in, which shadows the lazy url property.
                    loadUrl(url)
                }
            }
        }
    }

    private fun setupViews() {
        context?.also { context ->
            binding?.also { g6 ->

                if (TextUtils.isEmpty(itemCollection)) {
                    g6.itemCollection.visibility = View.GONE
                    g6.title.apply {
                        text = title
                        visibility = View.VISIBLE
                    }
                } else {
                    g6.title.visibility = View.GONE
                    // In item mode the title is used as the image source and passed through
                    // buildSmallUrl.
                    Glide.with(context)
                        .load(buildSmallUrl(title))
                        .placeholder(getDrawableOrNull(context, R.drawable.placeholder_profile))
                        .centerCrop()
                        .into(g6.itemImage)
                    g6.amount.text = itemCollection
                    g6.itemCollection.visibility = View.VISIBLE
                }

                openWebView(url)
            }
        }
    }

    /**
     * A URI matches when the stored scheme list contains its scheme or its "channel" query
     * parameter. Opaque URIs such as "sms:123" make getQueryParameter throw, and any exception
     * counts as no match.
     */
    private fun matchesWhitelist(uri: Uri) = try {
        schemeModel?.scheme?.contains(uri.scheme) == true || schemeModel?.scheme?.contains(uri.getQueryParameter("channel")) == true
    } catch (e: Exception) {
        false
    }

    /**
     * Returns true only when an activity was started, so the caller can leave the WebView alone.
     */
    private fun launchExternalIntent(uri: Uri): Boolean {
        val intent: Intent
        if (uri.scheme == "sms") {
            intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // For sms, send the intent to the default SMS app
            val defaultApplication: String? = Telephony.Sms.getDefaultSmsPackage(requireContext())
            // With no default SMS app, the package stays unset and any app that handles the URI
            // can resolve it.
            if (!TextUtils.isEmpty(defaultApplication)) {
                intent.`package` = defaultApplication
            }
            // If no app can handle the intent, startActivity is skipped and the method falls
            // through to false.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
                return true
            }
        } else {
            intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
                return true
            }
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This runs on every return to the foreground. The URL check stops the page from reloading,
     * but a recreated view has a new, empty WebView and is set up again.
     */
    override fun onStart() {
        super.onStart()
        binding?.backButton?.setOnClickListener { requireActivity().onBackPressed() }
        // Read before setupViews so that link routing sees the current scheme list.
        schemeModel = AppPreferences.getSchemeForExternalApp(requireContext())
        if (binding?.webView?.url == null) {
            setupViews()
        }
    }
}
