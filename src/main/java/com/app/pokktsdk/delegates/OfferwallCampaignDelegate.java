/*
 * Offerwall callbacks: coins earned with a transaction id, a failure message, the availability
 * result and the activity being closed.
 */
package com.app.pokktsdk.delegates;

import android.app.Activity;
import android.content.Context;

/**
 * The app's listener for the offerwall, named by the offerwallDelegate meta-data of the manifest.
 */
public interface OfferwallCampaignDelegate {

    void earnedCoins(int coins, String transactionId);

    void requestFailed(String errorMessage);

    void onOfferwallCampaignCheck(Context context, boolean isAvailable);

    void onOfferwallClosed(Activity activity);
}
