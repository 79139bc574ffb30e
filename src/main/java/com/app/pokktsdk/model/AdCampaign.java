package com.app.pokktsdk.model;

import android.content.Context;

import com.app.pokktsdk.enums.FollowUpType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serialized as a whole, so every field type must stay Serializable. That includes Network and the
 * trackers map's concrete types.
 */
public class AdCampaign implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * String fields default to "" rather than null, so getters return a non-null value until a
     * setter passes null.
     */
    private String offerId = "", campaignId = "", offerTitle = "", campaignDescription = "", campaignFormUrl = "", videoTime = "", maxLead = "",
            videoType = "", campSuccessLimit = "", adId = "", trackId = "", bannerSrc = "", bannerClickUrl = "", videoClickUrl = "", contentTargetingId = "";
    /**
     * skip is in seconds when set from a plain number or from an HH:MM:SS value with zero hours
     * and minutes.
     */
    private int backButtonDisableFlag = 0, skip = 0;
    private float vc = 0;
    private boolean isGratified = false;
    private String expiryDays = "";
    private String surveyUrl = "";
    private FollowUpType followUpType = FollowUpType.NONE;
    private CalendarEventInfo calendarEventInfo;
    private String surveyFallbackUrl = "";
    /**
     * Defaults to 100; stored as given, with no range check here.
     */
    private int surveyPrefetchProgress = 100;
    /**
     * Starts as an empty Network so getVideoUrl and getBannerUrl can read a name before setNetwork
     * runs.
     */
    private Network network = new Network();
    private String moatPartnerId = "";
    private HashMap<String, String> moatAdIds = new HashMap<>();
    private String interstitialCreative = "", branding = "", customSkipMessage = "";
    private int allowMute = 0, allowSkipConfirm = 0;
    private String skipConfirmYesLabel = "", skipConfirmNoLabel = "", skipTimerMessage = "", incentiveMessage = "";
    private int gratificationTime = 0;
    private String gratificationMessage = "";
    private String interstitialBaseUrl = "";
    private Map<String, List<String>> trackers = new HashMap<>();

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public String getCampaignFormUrl() {
        return campaignFormUrl;
    }

    public void setCampaignFormUrl(String campaignFormUrl) {
        this.campaignFormUrl = campaignFormUrl;
    }

    public String getMaxLead() {
        return maxLead;
    }

    public void setMaxLead(String maxLead) {
        this.maxLead = maxLead;
    }


    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getCampSuccessLimit() {
        return campSuccessLimit;
    }

    public void setCampSuccessLimit(String campSuccessLimit) {
        this.campSuccessLimit = campSuccessLimit;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /**
     * Accepts Skip parameter in HH:MM:SS format
     */

    public void setSkip(String skip) {
        if (skip != null) {
            try {
                if (!PokktUtils.hasValue(skip)) {
                    this.skip = 0;
                } else if (skip.contains(":")) {
                    this.skip = parseSkipTime(skip);
                } else {
                    this.skip = Integer.parseInt(skip);
                }
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    /**
     * Returns seconds only when hours and minutes are both zero: "00:00:15" gives 15. "00:01:15"
     * gives 0 and a log line. Fewer or more than three parts also give 0. A non-numeric part
     * throws to setSkip, which keeps the old value.
     */
    private int parseSkipTime(String skip) {
        String original = skip.trim();

        String[] skipPart = original.split(":");
        if (skipPart.length == 3) {
            int hour = Integer.parseInt(skipPart[0].trim());
            int min = Integer.parseInt(skipPart[1].trim());
            int sec = Integer.parseInt(skipPart[2].trim());

            if (hour == 0 && min == 0) {
                return sec;
            } else {
                Logger.d("Skip time is coming in minutes and hours .. fix it .. " + original);
            }
        }

        return 0;
    }

    public float getVc() {
        return vc;
    }

    public void setVc(float vc) {
        this.vc = vc;
    }

    /**
     * Null or unparsable text leaves vc unchanged; the failure is only logged.
     */
    public void setVc(String vc) {
        if (vc != null) {
            try {
                this.vc = Float.parseFloat(vc);
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }


    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getBannerSrc() {
        return bannerSrc;
    }

    public void setBannerSrc(String bannerSrc) {
        this.bannerSrc = bannerSrc;
    }

    public String getBannerClickUrl() {
        return bannerClickUrl;
    }

    public void setBannerClickUrl(String bannerClickUrl) {
        this.bannerClickUrl = bannerClickUrl;
    }

    public String getVideoClickUrl() {
        return videoClickUrl;
    }

    public void setVideoClickUrl(String videoClickUrl) {
        this.videoClickUrl = videoClickUrl;
    }

    public String getContentTargetingId() {
        return contentTargetingId;
    }

    public void setContentTargetingId(String contentTargetingId) {
        this.contentTargetingId = contentTargetingId;
    }

    /**
     * Requires more than 6 characters, so a non-empty but very short source still counts as no
     * banner.
     */
    public boolean isBannerAvailable() {
        return (PokktUtils.hasValue(bannerSrc) && bannerSrc.length() > 6);
    }

    /**
     * Resolves the local file name for campaignFormUrl, keyed by zone and network name. Throws if
     * the Network was set to null.
     */
    public String getVideoUrl(Context context, String zoneId) throws PokktException {
        return FileUtils.getFileName(context, campaignFormUrl, zoneId, false, network.getName());
    }

    /**
     * Same lookup as getVideoUrl, but for bannerSrc.
     */
    public String getBannerUrl(Context context, String zoneId) throws PokktException {
        return FileUtils.getFileName(context, bannerSrc, zoneId, false, network.getName());
    }

    public int getBackButtonDisableFlag() {
        return backButtonDisableFlag;
    }

    public void setBackButtonDisableFlag(int backButtonDisableFlag) {
        this.backButtonDisableFlag = backButtonDisableFlag;
    }

    public boolean isGratified() {
        return isGratified;
    }

    public void setGratified(boolean isGratified) {
        this.isGratified = isGratified;
    }

    public String getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(String expiryDays) {
        this.expiryDays = expiryDays;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public FollowUpType getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(FollowUpType followUpType) {
        this.followUpType = followUpType;
    }

    public CalendarEventInfo getCalendarEventInfo() {
        return calendarEventInfo;
    }

    public void setCalendarEventInfo(CalendarEventInfo calendarEventInfo) {
        this.calendarEventInfo = calendarEventInfo;
    }

    public String getSurveyFallbackUrl() {
        return surveyFallbackUrl;
    }

    public void setSurveyFallbackUrl(String surveyFallbackUrl) {
        this.surveyFallbackUrl = surveyFallbackUrl;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public String getMoatPartnerId() {
        return moatPartnerId;
    }

    public void setMoatPartnerId(String moatPartnerId) {
        this.moatPartnerId = moatPartnerId;
    }

    /**
     * Returns the live map, so callers' changes affect this campaign.
     */
    public HashMap<String, String> getMoatAdIds() {
        return moatAdIds;
    }

    /**
     * Stores the reference; later changes to the caller's map show through here.
     */
    public void setMoatAdIds(final HashMap<String, String> moatAdIds) {
        this.moatAdIds = moatAdIds;
    }

    public int getSurveyPrefetchProgress() {
        return surveyPrefetchProgress;
    }

    public void setSurveyPrefetchProgress(int surveyPrefetchProgress) {
        this.surveyPrefetchProgress = surveyPrefetchProgress;
    }

    /**
     * Returns the live map; a null passed to setTrackers is returned as null.
     */
    public Map<String, List<String>> getTrackers() {
        return trackers;
    }

    public void setTrackers(Map<String, List<String>> trackers) {
        this.trackers = trackers;
    }

    public String getInterstitialCreative() {
        return interstitialCreative;
    }

    public void setInterstitialCreative(String interstitialCreative) {
        this.interstitialCreative = interstitialCreative;
    }

    public String getBranding() {
        return branding;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public String getCustomSkipMessage() {
        return customSkipMessage;
    }

    public void setCustomSkipMessage(String customSkipMessage) {
        this.customSkipMessage = customSkipMessage;
    }

    public int getAllowMute() {
        return allowMute;
    }

    public void setAllowMute(int allowMute) {
        this.allowMute = allowMute;
    }

    public int getAllowSkipConfirm() {
        return allowSkipConfirm;
    }

    public void setAllowSkipConfirm(int allowSkipConfirm) {
        this.allowSkipConfirm = allowSkipConfirm;
    }

    public String getSkipConfirmYesLabel() {
        return skipConfirmYesLabel;
    }

    public void setSkipConfirmYesLabel(String skipConfirmYesLabel) {
        this.skipConfirmYesLabel = skipConfirmYesLabel;
    }

    public String getSkipConfirmNoLabel() {
        return skipConfirmNoLabel;
    }

    public void setSkipConfirmNoLabel(String skipConfirmNoLabel) {
        this.skipConfirmNoLabel = skipConfirmNoLabel;
    }

    public String getSkipTimerMessage() {
        return skipTimerMessage;
    }

    public void setSkipTimerMessage(String skipTimerMessage) {
        this.skipTimerMessage = skipTimerMessage;
    }

    public String getIncentiveMessage() {
        return incentiveMessage;
    }

    public void setIncentiveMessage(String incentiveMessage) {
        this.incentiveMessage = incentiveMessage;
    }

    public int getGratificationTime() {
        return gratificationTime;
    }

    public void setGratificationTime(int gratificationTime) {
        this.gratificationTime = gratificationTime;
    }

    public String getGratificationMessage() {
        return gratificationMessage;
    }

    public void setGratificationMessage(String gratificationMessage) {
        this.gratificationMessage = gratificationMessage;
    }

    public String getInterstitialBaseUrl() {
        return interstitialBaseUrl;
    }

    public void setInterstitialBaseUrl(String interstitialBaseUrl) {
        this.interstitialBaseUrl = interstitialBaseUrl;
    }
}
