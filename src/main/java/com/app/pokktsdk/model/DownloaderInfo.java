/*
 * Mutable bean filled through its setters before a download starts. The class itself requires
 * nothing, so object fields left unset stay null and connectTimeOut stays 0. The download type
 * selects which kind of file is fetched, while the campaign, offer id and ad config travel with
 * the url to the task.
 */
package com.app.pokktsdk.model;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.enums.DownloadType;

/**
 * What a DownloadTask fetches: the url, its kind, the campaign and offer it belongs to and the
 * connect timeout.
 */
public class DownloaderInfo {

    private String url;
    private DownloadType downLoadType;
    private AdCampaign campaign;
    private String offerId;
    /**
     * Kept as text; this class does not parse it or require it to be a number.
     */
    private String expiryDays;
    /**
     * Defaults to 0 when never set, and the class puts no range or unit on it.
     */
    private int connectTimeOut;
    private AdConfig adConfig;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DownloadType getDownLoadType() {
        return downLoadType;
    }

    public void setDownLoadType(DownloadType downLoadType) {
        this.downLoadType = downLoadType;
    }

    public AdCampaign getCampaign() {
        return campaign;
    }

    public void setCampaign(AdCampaign campaign) {
        this.campaign = campaign;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(String expiryDays) {
        this.expiryDays = expiryDays;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
