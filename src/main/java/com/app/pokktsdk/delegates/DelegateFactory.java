package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.ManifestData;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Holds the single offerwall and ad delegates for the whole process.
 */
public class DelegateFactory {

	private static OfferwallCampaignDelegate offerwallCampaignDelegate = null;

	/**
	 * The class name is read from the manifest meta-data key offerwallDelegate. On failure it
	 * stays null and is retried on every call.
	 */
	public static OfferwallCampaignDelegate getOfferwallDelegate(Context context) {
		if (offerwallCampaignDelegate == null) {
			Logger.e("creating offerwall-delegate...");
			try {
				String delegateClassName = ManifestData.getString(context, "offerwallDelegate");
				if (PokktUtils.hasValue(delegateClassName)) {
					try {
						offerwallCampaignDelegate = (OfferwallCampaignDelegate) Class.forName(delegateClassName).newInstance();
						Logger.e("offerwall-delegate has been created!");
					} catch (final Throwable throwable) {
						Logger.printStackTrace("Could not load offerwall delegate", throwable);
					}
				} else {
					Logger.e("failed to create offerwall-delegate! make sure to set offerwallDelegate meta-data in your manifest");
				}
			} catch (Exception e) {
				Logger.printStackTrace(e);
			}
		}
		return offerwallCampaignDelegate;
	}

	private static AdCampaignDelegate adCampaignDelegate = null;

	public static AdCampaignDelegate getAdDelegate() {
		if (adCampaignDelegate == null) {
			Logger.e("failed to find Ad-delegate! Please set the implemented AdCampaignDelegate interface.");
		}
		return adCampaignDelegate;
	}

	/**
	 * A null delegate is ignored, so a delegate once set cannot be cleared through this method.
	 */
	public static void setAdCampaignDelegate(AdCampaignDelegate delegate) {
		if (delegate != null) {
			adCampaignDelegate = delegate;
		} else {
			Logger.e("Please Provide a proper AdCampaignDelegate");
		}
	}

}
