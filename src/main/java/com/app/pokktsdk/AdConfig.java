/*
 * Holds the display settings for one ad showing: whether it is rewarded, skip and mute
 * permissions, back-button handling, the skip delay, and the texts for the skip confirmation, skip
 * timer and incentive prompt. The no-argument constructor gives every field a default. Each String
 * setter replaces its value only when PokktUtils.hasValue accepts the new one, so a rejected input
 * keeps the previous or default text. Equality and hashing use only the screen name and the
 * rewarded flag, so configs that differ only in texts or skip settings compare equal.
 */
package com.app.pokktsdk;

import com.app.pokktsdk.util.PokktUtils;

import java.io.Serializable;

public class AdConfig implements Serializable, Cloneable {
    private String screenName;
    private boolean isRewarded;
    private boolean shouldAllowSkip;
    private int defaultSkipTime;
    private String skipConfirmMessage;
    private boolean backButtonDisabled;
    private boolean shouldAllowMute;
    private boolean shouldSkipConfirm;
    private String skipConfirmYesLabel;
    private String skipConfirmNoLabel;
    private String skipTimerMessage;
    private String incentiveMessage;
    /**
     * Changing this value makes earlier serialized AdConfig instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5L;

    /**
     * isRewarded is not set here and so stays false. Every String field gets a non-null default.
     */
    public AdConfig() {
        this.screenName = "Default";
        this.shouldAllowSkip = true;
        this.shouldAllowMute = true;
        this.shouldSkipConfirm = true;
        this.skipConfirmMessage = "Skipping this video will earn you NO rewards. Are you sure?";
        this.backButtonDisabled = false;
        this.skipConfirmYesLabel = "Yes";
        this.skipConfirmNoLabel = "No";
        this.skipTimerMessage = "You can skip video in ## seconds";
        this.incentiveMessage = " more seconds only for your reward !";
        this.defaultSkipTime = 0;    // Default skip time is 0
    }

    /**
     * Calls this() first so that a screen name rejected by hasValue leaves "Default" in place
     * rather than null.
     */
    public AdConfig(String screenName, boolean isRewarded) {
        this();
        if (PokktUtils.hasValue(screenName))
            this.screenName = screenName;
        this.isRewarded = isRewarded;
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * A value rejected by hasValue is ignored silently, and the current name stays.
     */
    public void setScreenName(String screenName) {
        if (PokktUtils.hasValue(screenName))
            this.screenName = screenName;
    }

    public boolean isRewarded() {
        return isRewarded;
    }

    public void setIsRewarded(boolean isRewarded) {
        this.isRewarded = isRewarded;
    }

    public boolean isShouldAllowSkip() {
        return shouldAllowSkip;
    }

    public void setShouldAllowSkip(boolean shouldAllowSkip) {
        this.shouldAllowSkip = shouldAllowSkip;
    }

    public int getDefaultSkipTime() {
        return defaultSkipTime;
    }

    public void setDefaultSkipTime(int defaultSkipTime) {
        this.defaultSkipTime = defaultSkipTime;
    }

    public String getSkipConfirmMessage() {
        return skipConfirmMessage;
    }

    public void setSkipConfirmMessage(String skipConfirmMessage) {
        if (PokktUtils.hasValue(skipConfirmMessage))
            this.skipConfirmMessage = skipConfirmMessage;
    }

    public boolean isBackButtonDisabled() {
        return backButtonDisabled;
    }

    public void setBackButtonDisabled(boolean backButtonDisabled) {
        this.backButtonDisabled = backButtonDisabled;
    }

    public boolean isAllowMute() {
        return shouldAllowMute;
    }

    public void setIsAllowMute(boolean isMuteAllowed) {
        this.shouldAllowMute = isMuteAllowed;
    }

    public boolean getShouldSkipConfirm() {
        return shouldSkipConfirm;
    }

    public void setShouldSkipConfirm(boolean shouldSkipConfirm) {
        this.shouldSkipConfirm = shouldSkipConfirm;
    }

    public String getSkipConfirmYesLabel() {
        return skipConfirmYesLabel;
    }

    public void setSkipConfirmYesLabel(String skipConfirmYesLabel) {
        if (PokktUtils.hasValue(skipConfirmYesLabel))
            this.skipConfirmYesLabel = skipConfirmYesLabel;
    }

    public String getSkipConfirmNoLabel() {
        return skipConfirmNoLabel;
    }

    public void setSkipConfirmNoLabel(String skipConfirmNoLabel) {
        if (PokktUtils.hasValue(skipConfirmNoLabel))
            this.skipConfirmNoLabel = skipConfirmNoLabel;
    }

    public String getSkipTimerMessage() {
        return skipTimerMessage;
    }

    public void setSkipTimerMessage(String skipTimerMessage) {
        if (PokktUtils.hasValue(skipTimerMessage))
            this.skipTimerMessage = skipTimerMessage;
    }

    public String getIncentiveMessage() {
        return incentiveMessage;
    }

    public void setIncentiveMessage(String incentiveMessage) {
        if (PokktUtils.hasValue(incentiveMessage))
            this.incentiveMessage = incentiveMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdConfig that = (AdConfig) o;

        // Only these two fields count. For example, two configs both named "Default" with
        // isRewarded true are equal even if one has defaultSkipTime 5 and the other 0.
        return isRewarded() == that.isRewarded() && getScreenName().equals(that.getScreenName());
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal configs always get equal hash codes, as
        // HashMap and HashSet keys require.
        int result = getScreenName().hashCode();
        result = 31 * result + (isRewarded() ? 1 : 0);
        return result;
    }

    @Override
    protected AdConfig clone() throws CloneNotSupportedException {
        // super.clone already copies every field by value, so the copy and the original share the
        // same immutable String instances.
        AdConfig object = (AdConfig) super.clone();
        object.setScreenName(this.screenName);
        object.setIsRewarded(this.isRewarded);
        object.setShouldAllowSkip(this.shouldAllowSkip);
        object.setDefaultSkipTime(this.defaultSkipTime);
        object.setSkipConfirmMessage(this.skipConfirmMessage);
        object.setBackButtonDisabled(this.backButtonDisabled);
        object.setIsAllowMute(this.shouldAllowMute);
        object.setShouldSkipConfirm(this.shouldSkipConfirm);
        object.setSkipConfirmYesLabel(this.skipConfirmYesLabel);
        object.setSkipConfirmNoLabel(this.skipConfirmNoLabel);
        object.setSkipTimerMessage(this.skipTimerMessage);
        object.setIncentiveMessage(this.incentiveMessage);
        return object;
    }
}
