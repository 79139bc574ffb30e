package app.ads;

import android.content.Context;

import java.util.Map;

import adcore.AdsConfig;
import adcore.BaseAdsProvider;
import adcore.FirstAdListener;
import adcore.SecondAdListener;
import adcore.TaskRunner;

import adformat.FirstAd;
import adformat.SecondAd;

import adhelper.AdsHelper;
import adhelper.AdsHelperAdapter;

import admodel.AdLoadCallback;
import admodel.AdRequest;

public class AdsProvider extends BaseAdsProvider{

    public AdsHelper adsHelper;

    public AdsProvider(AdsConfig config) {
        super(config);
        adsHelper = new AdsHelper();
        // Wraps adsHelper, so it must come after adsHelper is created.
        helperAdapter = new AdsHelperAdapter(adsHelper);
    }

    // Both accessors expose the same map of loaded ads, keyed by request id.
    public static Map getFirstAds(AdsProvider provider) {
        return provider.loadedAds;
    }

    public static Map getSecondAds(AdsProvider provider) {
        return provider.loadedAds;
    }

    @Override
    public void loadFirstAd(Context context, AdRequest request, final FirstAdListener loadingListener) {
        // The ad is built on the caller's thread. Only the load goes through TaskRunner.
        final FirstAd ad = new FirstAd(context, adsHelper.get(request.getId()), request, eventHandler, loadingListener);
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Stored only once loading succeeds, keyed by request id. A later ad with
                        // the same id replaces it.
                        getFirstAds(AdsProvider.this).put(request.getId(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void loadSecondAd(Context context, AdRequest request, final SecondAdListener loadingListener) {
        final SecondAd ad = new SecondAd(context, adsHelper.get(request.getId()), request, eventHandler, loadingListener);
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // This is the same map first ads use, so a first and a second ad with one
                        // request id overwrite each other.
                        getSecondAds(AdsProvider.this).put(request.getId(), ad);
                    }
                });
            }
        });
    }
}
