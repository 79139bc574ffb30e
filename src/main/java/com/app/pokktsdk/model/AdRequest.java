/*
 * Pairs a network with the ad config to request and a caching flag. All three are set once by the
 * constructor and only read afterwards, since the class has no setters.
 */
package com.app.pokktsdk.model;

import com.app.pokktsdk.AdConfig;

/**
 * One ad request to a network for an ad config; a caching request asks the server for a pre-roll.
 */
public class AdRequest {

    private Network network;
    private AdConfig adConfig;
    private boolean isCaching;

    public AdRequest(Network network, AdConfig adConfig, boolean isCaching) {
        this.network = network;
        this.adConfig = adConfig;
        this.isCaching = isCaching;
    }

    public Network getNetwork() {
        return network;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public boolean isCaching() {
        return isCaching;
    }
}
