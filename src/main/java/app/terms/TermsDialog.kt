package app.terms

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class TermsDialog(
    private val context: Context,
    private val url: String,
    private var accepted: Boolean,
    private val onAccept: (Boolean) -> Unit,
    private val showAcceptButton: Boolean = false
) {

    private fun setupWebView(webView: WebView, loadingGif: ImageView) {
        // Terms pages are loaded with JavaScript on; the page at url runs scripts inside the app.
        webView.settings.javaScriptEnabled = true
        // The loading gif stays up until the page reports full progress.
        webView.webChromeClient = WebProgressClient(loadingGif)
        webView.loadUrl(url)
    }

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.term_and_policy_layout, null)

        // create dialog
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        // transparent window background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        Glide.with(context)
            .load(R.drawable.loading)
            .into(view.findViewById<ImageView>(R.id.loadingGif))

        // INVISIBLE rather than GONE keeps the accept row's space, so the layout height does not
        // shift when the button is hidden.
        view.findViewById<LinearLayout>(R.id.acceptLayout).visibility = if (showAcceptButton) View.VISIBLE else View.INVISIBLE

        setupWebView(view.findViewById<WebView>(R.id.webView), view.findViewById<ImageView>(R.id.loadingGif))

        view.findViewById<ImageView>(R.id.checkImage).apply {
            setImageResource(if (accepted) R.drawable.ic_checked else R.drawable.ic_uncheck)
            // The listener receives this image view, so the toggle can update the same check image
            // it was set on.
            setOnClickListener { onCheckClicked(this, it) }
        }

        view.findViewById<TextView>(R.id.acceptButton).setOnClickListener { onAcceptClicked(dialog, it) }

        dialog.show()
    }

    /**
     * Flips accepted and swaps the check icon to match; only the final value is reported, when
     * accept is pressed.
     */
    private fun onCheckClicked(view: ImageView, clickedView: View) {
        when {
            accepted -> {
                view.findViewById<ImageView>(R.id.checkImage).setImageResource(R.drawable.ic_uncheck)
                accepted = false
            }
            !accepted -> {
                view.findViewById<ImageView>(R.id.checkImage).setImageResource(R.drawable.ic_checked)
                accepted = true
            }
        }
    }

    private fun onAcceptClicked(dialog: AlertDialog, clickedView: View) {
        // The current check state is passed even when unchecked, so accepting does not imply
        // agreement.
        onAccept(accepted)
        dialog.dismiss()
    }

    companion object {
        /** Shows the page at url alone, with no accept row (the lucky draw's exchange link). */
        fun showTerms(context: Context, url: String) = TermsDialog(context, url, false, {}).show()
    }

    private class WebProgressClient(private val loadingGif: ImageView) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            // Only progress 100 hides the gif; a page that never finishes leaves it showing.
            if (progress == 100) {
                view.visibility = View.VISIBLE
                loadingGif.visibility = View.GONE
            }
        }
    }
}
