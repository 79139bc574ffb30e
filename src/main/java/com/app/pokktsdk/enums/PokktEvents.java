package com.app.pokktsdk.enums;

public enum PokktEvents
{
    /**
     * The number is an event id, and the string is the tracking name for events that have one. An
     * empty string means the event has no such name.
     */
    VIDEO_EVENT_REQUEST_SUCCESS(0,""),
    VIDEO_EVENT_FIRSTQUARTILE(1,"firstQuartile"),
    VIDEO_EVENT_MIDPOINT(2,"midpoint"),
    VIDEO_EVENT_THIRDQUARTILE(3,"thirdQuartile"),
    VIDEO_EVENT_COMPLETE(4,"complete"),
    VIDEO_EVENT_CLOSED(5,"close"),
    VIDEO_EVENT_IMPRESSION(6,"Impression"),
    VIDEO_EVENT_START(7,"start"),
    VIDEO_EVENT_BANNER_CLICK(8,"CompanionClickTracking"),
    VIDEO_EVENT_VIEW_CLICK(9,"ClickTracking"),
    VIDEO_EVENT_REQUEST_FAILURE(10,""),
    VIDEO_EVENT_PLAY_BUTTON_CLICK(11,"playButtonClick"),
    VIDEO_EVENT_PLAY_ERROR(12,"playError"),
    VIDEO_EVENT_FILE_ERROR(13,"fileError"),
    VIDEO_EVENT_SKIP(14,"skip"),
    APP_INSTALLED_SUCCESS(15,""),
    VIDEO_EVENT_DSP_REQUESTED(16,""),
    VIDEO_EVENT_DSP_INVALID_RESPONSE(17,""),
    VIDEO_EVENT_OPENRTB_DSP_REQUESTED(18,""),
    VIDEO_EVENT_OPENRTB_DSP_DEFAULTED(19,""),
    OFFER_WALL_VISIT(20,""),
    CALENDAR_EVENT_ADDED(21,"calenderAdded"),
    SURVEY_SHOWN_EVENT(22,"surveyCreativeView"),
    SERVER_GRATIFICATION_CALLED(23,""),
    IN_APP_PURCHASE(24,""),
    SURVEY_FETCH_EVENT(25,"surveyFetch"),
    VIDEO_EVENT_MUTE(26,"mute"),
    VIDEO_EVENT_UNMUTE(27,"unmute"),
    VIDEO_EVENT_CREATIVE_VIEW(28,"creativeView"),
    VIDEO_EVENT_AD_AVAILABLE(29,""),
    VIDEO_EVENT_GRATIFICATION(30,"adGratify"),
    /**
     * PAUSE uses -1, outside the 0..30 sequence, so code that indexes by value must not assume the
     * range starts at 0.
     */
    VIDEO_EVENT_PAUSE(-1,"pause");




    private String description = "";
    private int value;
    PokktEvents(int value, String description)
    {
        this.value = value;
        this.description = description;
    }


    public int getValue() {
        return value;
    }
    public String getDescription()
    {
        return description;
    }

}
