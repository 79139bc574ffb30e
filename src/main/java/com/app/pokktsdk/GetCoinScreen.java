/*
 * Shows an offerwall inside the host activity: show() sets up a layout with two WebViews and two
 * progress bars, loads a device-info URL into the main WebView and exposes a JavaScript bridge
 * through which the page hands its campaign list back for filtering. Every link clicked in the
 * main WebView is passed to redirectWebView, which loads it in the second WebView and inspects
 * each further redirect. Redirects marked webredirect or selfredirect record points, transaction
 * id and package name in the fields and in PokktStorage. A later app-install or market redirect
 * reads that state before opening the store. show() must run first, since redirectWebView and the
 * bridge use the views it finds.
 */
package com.app.pokktsdk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.DbManager;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

public class GetCoinScreen {

    /**
     * Main offerwall WebView; found in show() and also used by the bridge to push the filtered
     * campaign list back to the page.
     */
    WebView adview;
    PokktPackage pokktPackage;
    private ProgressBar progress;
    private ProgressBar indeterminateProgress;
    /**
     * Progress value at which the page counts as loaded and the determinate bar is hidden.
     */
    private int ProgressBar_DONE = 100;
    /**
     * Second WebView that loads every link clicked in the main one; set in show() and configured
     * again on each redirectWebView call.
     */
    WebView webRedirect;
    ShowOfferwallActivity offerwallActivity;
    /**
     * transactionID and points are filled from the path of a webredirect or selfredirect URL and
     * read when a later store redirect is recorded, so they carry over from one click to the next.
     */
    String transactionID;
    String points;
    /**
     * Set only from the package query parameter of a webredirect URL; a store redirect whose id
     * differs from it, including while it is still null, is dropped.
     */
    String packageName;


    public GetCoinScreen(final ShowOfferwallActivity offerwallActivity,
            final PokktPackage pokktPackage) {

        this.offerwallActivity = offerwallActivity;
        this.pokktPackage = pokktPackage;

        Logger.e("GetCoinScreen:: isAboveICS "
                + (AndroidDeviceInfo.getApiVersion() >= 14));
    }

    /**
     * show() will init the webview with the Offerwall Screen JSON API
     */
    @SuppressLint("SetJavaScriptEnabled")
    void show(final PokktConfig pokktconfig) throws PokktException {

        // Layout and ids are looked up by name at runtime, so the host app must ship a web_layout
        // layout with the ids id_web, id_progress, id_web_redirect and id_indeterminate_progress;
        // getIdentifier returns 0 for a missing name.
        int web_layout = offerwallActivity.getResources().getIdentifier(
                "web_layout", "layout",
                offerwallActivity.getApplicationContext().getPackageName());
        offerwallActivity.setContentView(web_layout);

        int id_web = offerwallActivity.getResources().getIdentifier("id_web",
                "id", offerwallActivity.getApplicationContext().getPackageName());
        adview = (WebView) offerwallActivity.findViewById(id_web);
        int id_progress = offerwallActivity.getResources().getIdentifier(
                "id_progress", "id",
                offerwallActivity.getApplicationContext().getPackageName());

        int id_web_redirect = offerwallActivity.getResources().getIdentifier("id_web_redirect",
                "id", offerwallActivity.getApplicationContext().getPackageName());


        webRedirect = (WebView) offerwallActivity.findViewById(id_web_redirect);

        int id_indeterminate_progress = offerwallActivity.getResources().
                getIdentifier("id_indeterminate_progress",
                        "id", offerwallActivity.getApplicationContext().getPackageName());

        indeterminateProgress = (ProgressBar) offerwallActivity.findViewById(id_indeterminate_progress);

        progress = (ProgressBar) offerwallActivity.findViewById(id_progress);
        // Starts the bar at 10 of 100 so it shows some progress before the first callback arrives.
        progress.setProgress(10);
        progress.setMax(100);
        adview.setWebChromeClient(new WebChromeClient() {
            // Each callback shows the determinate bar and hides the spinner that the redirect
            // WebView may have left visible. It hides the bar again once the value reaches 100.
            public void onProgressChanged(WebView view, int progressValue) {
                Logger.e("GetCoinScreen:: WebChromeClient onProgressChanged ...");
                if (progress.getVisibility() == ProgressBar.GONE) {
                    progress.setVisibility(ProgressBar.VISIBLE);
                }

                if (indeterminateProgress.getVisibility() == View.VISIBLE) {
                    indeterminateProgress.setVisibility(View.INVISIBLE);
                }

                // update the progress bar
                setValue(progressValue);

                // once 100% percentage is reached, hide the progressbar
                if (progressValue == ProgressBar_DONE) {
                    progress.setVisibility(ProgressBar.GONE);
                }
                super.onProgressChanged(view, progressValue);
            }

            /**
             * Helper function to update the progress bar value
             *
             * @param progress
             */
            public void setValue(final int progress) {
                GetCoinScreen.this.progress.setProgress(progress);
            }
        });

        adview.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView webView, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Logger.e("Offerwall load failed: " + description + ":" + failingUrl);
                // A failed load of the offerwall page closes the whole activity rather than
                // leaving an error page on screen.
                offerwallActivity.finish();
            }

            public void onPageFinished(WebView view, String url) {
                Logger.e("GetCoinScreen:: WebViewClient onPageFinished " + url);
                // once the page is loaded, hide the progressbar
                if (progress.getVisibility() == ProgressBar.VISIBLE) {
                    progress.setVisibility(ProgressBar.GONE);
                }
                if (!url.startsWith("market://details?")) {
                    super.onPageFinished(view, url);
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.e("GetCoinScreen:: onPageStarted url is " + url);


                if (!url.startsWith("market://details?")) {
                    super.onPageStarted(view, url, favicon);
                }
            }

            // Returning true keeps the main WebView on the offerwall page; every navigation,
            // including a click on a campaign, is loaded in webRedirect instead.
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Logger.e("GetCoinScreen:: shouldOverrideUrlLoading url is " + url);

                // every click is handled by the redirect webview
                redirectWebView(url);

                return true;
            }
        });

        // prepare this offerwall display request info
        PokktPackage.getPokktPackage().prepare(offerwallActivity, offerwallActivity.pokktConfig,true);

        // get the request info as a string to be passed to the http
        // GET request
        final String deviceInfo = PokktPackage.getPokktPackage().getAsRequestString(
                offerwallActivity.pokktConfig);

        MyJavaScriptInterface jsInterface = new MyJavaScriptInterface(offerwallActivity);
        // The page reaches getCampaignList through the name AndroidFunction. JavaScript is enabled
        // before loadUrl, so the bridge is in place when the page script runs.
        adview.addJavascriptInterface(jsInterface, "AndroidFunction");
        adview.getSettings().setJavaScriptEnabled(true);

        // deviceInfo is appended as the query string as it is, so it must already be in
        // key=value&... form.
        final String url = "https://www.offerwall.example/mobile/userInfo?" + deviceInfo;
        Logger.e("GetCoinScreen:: calling get campaign list with url " + url);
        // load the JSON API URL
        adview.loadUrl(url);

        // The analytics event is sent as soon as loading starts, not when the page finishes.
        PokktUtils.sendAnalyticsEvent(offerwallActivity, "offer wall open", null);
    }


    /**
     * Bridge object called from the offerwall page's JavaScript; its methods run on a WebView
     * background thread, not on the UI thread.
     */
    public class MyJavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        MyJavaScriptInterface(Context context) {
            mContext = context;
        }

        /**
         * Receives the raw campaign list from the web page, filters it and
         * passes the filtered list back to the page
         */
        @JavascriptInterface
        public void getCampaignList(String raw_campaign_list_json) {
            Logger.e("MyJavaScriptInterface:: raw campaign_list_json start ...");
            Logger.e(raw_campaign_list_json);
            Logger.e("MyJavaScriptInterface:: raw campaign_list_json end ...");
           // Parser decides which campaigns stay; a null result means nothing is sent back and the
           // page keeps whatever it already shows.
           final String filteredList = Parser.getCampaignAvailable(raw_campaign_list_json,mContext);
          if(filteredList==null)
          {
              Logger.e("Filtered Campaign List is empty");
          }
            else {

              Logger.e("MyJavaScriptInterface:: filtering campaign_list_json after filtering " + filteredList);
              // A WebView may only be touched on the UI thread, so the call back into the page is
              // posted there from the bridge thread.
              offerwallActivity.runOnUiThread(new Runnable() {

             @Override
             public void run() {
                 // filteredList is spliced directly into a javascript: URL, so it must be a valid
                 // JavaScript expression, such as a JSON array, for updateCampaignList to receive
                 // it.
                 adview.loadUrl("javascript:updateCampaignList(" + filteredList + ")");
             }
         });
         Logger.e("MyJavaScriptInterface:: filtering campaign_list_json end ...");
        }
        }
    }


    /**
     * Called for every link clicked in the main WebView. It installs a fresh client on webRedirect
     * each time and then loads the URL. The client's shouldOverrideUrlLoading sees every following
     * redirect and sorts it into one of three cases, checked in this order: store link,
     * webredirect, selfredirect.
     */
    private void redirectWebView(String url) {
        Logger.i("Redirected URL is :" +url);

        webRedirect.getSettings().setJavaScriptEnabled(true);
        webRedirect.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Logger.i("Redirected URL inside is :" + url);
                /**
                 * If the terminating click url is an market url, open it in the
                 * phone
                 */
                if (url.contains("appinstall") || url.contains("market://details?")
                        || url.contains("https://play.google.com/store/apps/")) {
                    // check for package ID match
                    Logger.e("shouldOverrideUrlLoading appinstall/market trying to load market url " + url);
                    String urlPackageName = "";
                    String[] pkgNameUrlParam = url.split("\\?");
                    for (String pkgNameUrl : (pkgNameUrlParam.length > 1 ? pkgNameUrlParam[1] : "").split("&")) { //pkgNameUrl is id=packagename
                        Logger.e("shouldOverrideUrlLoading webredirect query string pair found " + pkgNameUrl);
                        String[] keyValue = pkgNameUrl.split("=");
                        Logger.e("shouldOverrideUrlLoading webredirect query string pair parts are " + keyValue.length);
                        if ("id".equalsIgnoreCase(keyValue[0]) && keyValue.length == 2) {
                            Logger.e("shouldOverrideUrlLoading webredirect query string found package " + keyValue[1]);
                            urlPackageName = keyValue[1];
                            PokktStorage.getStore(offerwallActivity).setTransactionId(keyValue[1]);

                        }
                    }

                    // The click is recorded and opened only when this package matches the one
                    // stored by an earlier webredirect; otherwise the URL is swallowed. Since
                    // urlPackageName is never null and packageName starts null, a store link that
                    // comes before any webredirect is always dropped.
                    if(!urlPackageName.equals(packageName)){
                        Logger.e(packageName + " not equal to " + urlPackageName);
                        return true;
                    }
                    try {
                        Logger.e("shouldOverrideUrlLoading appinstall/market package name : "
                                + urlPackageName);
                        Logger.e("shouldOverrideUrlLoading appinstall/market t_id : "
                                + transactionID);
                        Logger.e("shouldOverrideUrlLoading appinstall/market points : " + points);
                        // Records an install-type conversion: package, points and transaction id
                        // from the earlier redirect, with the webredirect flag off and the
                        // app-install flag on.
                        PokktStorage.getStore(offerwallActivity).setPackageInstall(urlPackageName);
                        PokktStorage.getStore(offerwallActivity).setPoints(points);
                        PokktStorage.getStore(offerwallActivity).setTransactionId(transactionID);
                        PokktStorage.getStore(offerwallActivity).setWebdirect(false);
                        PokktStorage.getStore(offerwallActivity).setAppInstall(true);

                    } catch (Exception e) {
                        Logger.printStackTrace("shouldOverrideUrlLoading" + " appinstall/market Error:", e);
                    }

                    Logger.e("shouldOverrideUrlLoading" + " appinstall/market install open true");

                    // The stored values are written to the database on a background task, so the
                    // WebView callback is not blocked; a failure there is only logged.
                    PokktUtils.execute(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                DbManager.add(offerwallActivity, PokktStorage.getStore(offerwallActivity),
                                        "0");
                            } catch (Exception e) {
                                Logger.printStackTrace(e);
                            }
                        }
                    });

                    // just stop the loading and directly go to market
                    try {
                    if (url.contains("https://play.google.com/store/apps/")) {
                        String formattedUrl = url.replace("https://play.google.com/store/apps/", "market://");
                        webRedirect.stopLoading();
                        offerwallActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(formattedUrl)));
                    } else {
                        webRedirect.stopLoading();
                        offerwallActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url)));
                    }
                    } catch (ActivityNotFoundException e) {
                        // If no app can handle the intent, the error is only logged and the
                        // offerwall stays open.
                        Logger.printStackTrace("shouldOverrideUrlLoading" + " appinstall/market open Error:", e);
                    }

                    // Returning true keeps the WebView from loading the store URL itself.
                    return true;
                }
                if (url.contains("webredirect")) {
                    Logger.e("shouldOverrideUrlLoading webredirect trying to load web url " + url);
                                String urlParam[] = url.split("/");
                                int len = urlParam.length;
                                if (len > 3) {
                                    try {
                                        transactionID = urlParam[len - 2];
                                        points = urlParam[len - 3];
                                        Logger.e("shouldOverrideUrlLoading webredirect t_id : "
                                                + transactionID);
                                        Logger.e("shouldOverrideUrlLoading webredirect points : " + points);
                                        PokktStorage.getStore(offerwallActivity).setPoints(points);
                                        PokktStorage.getStore(offerwallActivity).setTransactionId(transactionID);
                                        // Marks a web conversion: webredirect flag on, app-install
                                        // flag off.
                                        PokktStorage.getStore(offerwallActivity).setWebdirect(true);
                                        PokktStorage.getStore(offerwallActivity).setAppInstall(false);

                                    } catch (Exception e) {
                                        Logger.printStackTrace("shouldOverrideUrlLoading" + " webredirect Error:", e);
                                    }
                                }
                                else {
                                    Logger.e("shouldOverrideUrlLoading webredirect url " + url + " is not proper. expecting like http://www.offerwall.example/mobile/proceed/178/50/300758/webredirect");
                                }

                    try {

                        // Query pairs are read from after the first question mark. With no
                        // question mark, indexOf gives -1, so the whole URL is split and normally
                        // no package pair is found. The package found here is what a later store
                        // link must match.
                        String urlParam1[] = url.substring(url.indexOf("?")+1).split("&");

                        for (String urlParam2 : urlParam1) {
                            Logger.e("shouldOverrideUrlLoading webredirect query string pair found " + urlParam2);
                            String keyValue[] = urlParam2.split("=");
                            Logger.e("shouldOverrideUrlLoading webredirect query string pair parts are " + keyValue.length);
                            if ("package".equalsIgnoreCase(keyValue[0]) && keyValue.length == 2) {
                                Logger.e("shouldOverrideUrlLoading webredirect query string found package " + keyValue[1]);
                                packageName = keyValue[1];
                                PokktStorage.getStore(offerwallActivity).setPackageInstall(keyValue[1]);
                            }

                        }
                    } catch (Exception e) {
                        Logger.printStackTrace("shouldOverrideUrlLoading" + " webredirect query string parsing Error:", e);
                    }

                    // Same database write as in the store branch, now holding the web-redirect
                    // values.
                    PokktUtils.execute(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                DbManager.add(offerwallActivity, PokktStorage.getStore(offerwallActivity),
                                        "0");
                            } catch (Exception e) {
                                Logger.printStackTrace(e);
                            }
                        }
                    });
                }
                else if (url.contains("selfredirect")) {
                    // Uses the same path parsing as webredirect, but clears both the webredirect
                    // and app-install flags and reads no package.
                    Logger.e("shouldOverrideUrlLoading selfredirect trying to load web url " + url);
                                String urlParam[] = url.split("/");
                                int len = urlParam.length;
                                if (len>3) {
                                    try{
                                        transactionID = urlParam[len - 2];
                                        points = urlParam[len - 3];
                                        Logger.e("shouldOverrideUrlLoading selfredirect t_id : "
                                                + transactionID);
                                        Logger.e("shouldOverrideUrlLoading selfredirect points : " + points);
                                        PokktStorage.getStore(offerwallActivity).setPoints(points);
                                        PokktStorage.getStore(offerwallActivity).setTransactionId(transactionID);
                                        PokktStorage.getStore(offerwallActivity).setWebdirect(false);
                                        PokktStorage.getStore(offerwallActivity).setAppInstall(false);

                                    } catch (Exception e) {
                                        Logger.printStackTrace("shouldOverrideUrlLoading" + " selfredirect Error:", e);
                                    }
                                }
                                else {
                                    Logger.e("shouldOverrideUrlLoading selfredirect url " + url + " is not proper. expecting like http://www.offerwall.example/mobile/proceed/178/50/300758/webredirect");
                                }

                    PokktUtils.execute(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                DbManager.add(offerwallActivity, PokktStorage.getStore(offerwallActivity),
                                        "0");
                            } catch (Exception e) {
                                Logger.printStackTrace(e);
                            }
                        }
                    });
                }
                // if not, load it in webview
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.e("onPageStarted = " + url);
                // The spinner shown here is hidden again by onPageFinished, by onReceivedError and
                // by the main WebView's progress callback.
                if (indeterminateProgress.getVisibility() == View.INVISIBLE) {
                    indeterminateProgress.setVisibility(View.VISIBLE);
                }
                if (!url.startsWith("market://details?")) {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.e("onPageFinished = " + url);
                if (indeterminateProgress.getVisibility() == View.VISIBLE) {
                    indeterminateProgress.setVisibility(View.INVISIBLE);
                }
                if (!url.startsWith("market://details?")) {
                    super.onPageFinished(view, url);
                }
            }

            public void onReceivedError(WebView webView, int errorCode, String description,
                    String failingUrl) {
                indeterminateProgress.setVisibility(View.INVISIBLE);
                Logger.e("onReceivedError = " + failingUrl);
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });

        // Loads the URL clicked in the main WebView; every redirect it triggers goes through the
        // client installed above.
        webRedirect.loadUrl(url);

    }


}
