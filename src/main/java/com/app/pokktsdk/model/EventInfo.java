package com.app.pokktsdk.model;

import com.app.pokktsdk.enums.PokktEvents;

/**
 * Plain holder. eventType, adCampaign and network stay null until set; trackerType defaults to "".
 */
public class EventInfo {
    private PokktEvents eventType;
    private AdCampaign adCampaign;
    private String trackerType = "";
    private Network network;

    public AdCampaign getAdCampaign() {
        return adCampaign;
    }

    public void setAdCampaign(AdCampaign adCampaign) {
        this.adCampaign = adCampaign;
    }

    public PokktEvents getEventType() {
        return eventType;
    }

    public void setEventType(PokktEvents eventType) {
        this.eventType = eventType;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(final Network network) {
        this.network = network;
    }

    public void setTrackerType(final String trackerType) {
        this.trackerType = trackerType;
    }

    public String getTrackerType() {
        return trackerType;
    }
}
