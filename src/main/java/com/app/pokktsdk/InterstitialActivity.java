/*
 * Full-screen activity that shows an interstitial ad's HTML creative in a WebView and reports
 * display, close and reward through PokktCustomNetworkAdDelegate. It reads an AdCampaign and an
 * AdConfig from the intent extras and decides from them whether the back button works. The ad ends
 * either through the page calling the Android JavaScript bridge or through a back press. Both
 * paths go through onInterstitialClosed, which clears the campaign, reports the close, releases
 * the play lock and finishes.
 */
package com.app.pokktsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

public class InterstitialActivity extends Activity {

	private AdCampaign adCampaign;
	private AdConfig adConfig;
	/**
	 * True when back presses are ignored; it stays false if the campaign flag is anything other
	 * than -1, 0 or 1.
	 */
	private boolean backButtonDisabled;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			adCampaign = (AdCampaign) getIntent().getSerializableExtra("adCampaign");
			WebView view = new WebView(this);

			view.setBackgroundColor(Color.BLACK);
			view.getSettings().setJavaScriptEnabled(true);

			view.addJavascriptInterface(new InterstitialInterface(this), "Android");
			// File-URL access is turned off on API 16 and above, where these settings exist.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.getSettings().setAllowUniversalAccessFromFileURLs(false);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.getSettings().setAllowFileAccessFromFileURLs(false);
			}
			// log JS alerts and console messages
			view.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					Logger.d("FROM JS Console :: " + message);
					result.confirm();
					return true;
				}
				
				@Override
				public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
					Logger.d("FROM JS Console :: " + consoleMessage.message());
					return true;
				}
				
				
			});

			Logger.d("Creative:" + adCampaign.getInterstitialCreative());
			// With a base URL, relative links in the creative resolve against it; otherwise the
			// creative loads with a null base.
			if (PokktUtils.hasValue(adCampaign.getInterstitialBaseUrl())) {
				view.loadDataWithBaseURL(adCampaign.getInterstitialBaseUrl(),
						adCampaign.getInterstitialCreative(), "text/html",
						"UTF-8", "");
			} else {
				view.loadDataWithBaseURL(null, adCampaign.getInterstitialCreative(), "text/html",
						"UTF-8", null);
			}

			setContentView(view);
			
			// adConfig is read after the creative is set; flag 0 and every delegate call depend on
			// it.
			adConfig = (AdConfig) getIntent().getSerializableExtra("adConfig");

			// set the back button as per ad campaign object
			switch (adCampaign.getBackButtonDisableFlag()) {

			// back button disabled for this ad
			case -1:
				backButtonDisabled = true;
				break;

			// follow ad config
			case 0:
				backButtonDisabled = adConfig.isBackButtonDisabled();
				break;

			// back button perform normal operation
			case 1:
				backButtonDisabled = false;
				break;

			}

			
			PokktCustomNetworkAdDelegate.onAdDisplayed(this,adCampaign.getNetwork(),adConfig);
		} catch (Exception e) {
			// Any exception during setup, such as a missing adCampaign extra, releases the play
			// lock and closes the activity without reporting a display.
			PokktState.releasePokktPlayLock();
			finish();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);

	}

	@Override
	public void onBackPressed() {

		// if back button is not disabled ...
		if (backButtonDisabled == false) {
			// super.onBackPressed finishes the activity; the close is then reported with
			// backButtonUsed set to true.
			super.onBackPressed();
			onInterstitialClosed(true);
		} else {
			Logger.d("Back button is disabled ... no action taken !!");
		}

	}
	
	private void onInterstitialClosed(boolean backButtonUsed) {
		
		PokktState.clearAdCampaign(adConfig);		
		PokktCustomNetworkAdDelegate.onAdClosed(this,backButtonUsed,adCampaign.getNetwork(),adConfig);
		PokktState.releasePokktPlayLock();
		this.finish();
	}

	class InterstitialInterface {
		Context context;

		/**
		 * Instantiate the interface and set the context
		 */
		InterstitialInterface(Context c) {
			context = c;
		}

		/**
		 * Called from the web page to close the interstitial
		 */
		@JavascriptInterface
		public void closeInterstitial() {
			Logger.i(" InterstitialActivity Closed");
			onInterstitialClosed(false);
			
			
			
		}

		@JavascriptInterface
		public void gratifyInterstitial()
		{
			Logger.i(" InterstitialActivity gratify");
			
			// A reward is reported only for a rewarded config with a positive vc. The ad closes in
			// every case.
			if(adConfig.isRewarded())
			{
				Logger.i("Interstitial is incentivised!");
				if(adCampaign.getVc()>0)
				{
					Logger.i("finally, Interstitial vc is " +adCampaign.getVc() + "! notify user...");
					PokktCustomNetworkAdDelegate.onRewardedAdGratified(InterstitialActivity.this, adCampaign.getVc(), adCampaign.getNetwork(), adConfig);
				}
				else
				{
					Logger.i("Not gratifying to user as vc is :" +adCampaign.getVc());
				}
			}
			else
			{
				Logger.i("Interstitial is not incentivised!");
			}
			
			onInterstitialClosed(false);
			
		}

	}

	
}
