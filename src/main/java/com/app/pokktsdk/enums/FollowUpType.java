/*
 * A plain enum with no fields or methods beyond those every enum has.
 */
package com.app.pokktsdk.enums;

/**
 * What a campaign shows after its video: nothing, a banner, a calendar event or a survey.
 */
public enum FollowUpType {
    NONE,
    BANNER,
    CALENDAR,
    SURVEY
}
