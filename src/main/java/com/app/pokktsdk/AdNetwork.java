/*
 * The four calls an adapter implements: set-up with the app's config and the network's entry,
 * fetching, an availability check, and showing an ad.
 */
package com.app.pokktsdk;

import android.content.Context;

import com.app.pokktsdk.model.Network;

/**
 * Adapter of a mediated network integrated through its own SDK ("SDK" integration type); the
 * class is named by the network's configuration and created by reflection.
 */
public interface AdNetwork {

    void initNetwork(Context context, PokktConfig pokktConfig, Network network);

    void fetchAd(Network network, AdConfig adConfig);

    void checkAdAvailable(AdConfig adConfig);

    void showAd(Network network, AdConfig adConfig, boolean isCached);
}
