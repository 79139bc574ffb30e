/*
 * Mutable bean with one instance per event, filled through its setters. The event type is an enum
 * whose getValue supplies the event number, while the id, UUID and timestamp are plain strings.
 * Unset fields stay null.
 */
package com.app.pokktsdk.model;

import com.app.pokktsdk.enums.PokktNotificationEvents;

/**
 * One shown or clicked notification, as sent to the notification event tracker.
 */
public class NotificationEventInfo {

    private PokktNotificationEvents eventType;
    private String notificationId;
    /**
     * The UUID is held apart from notificationId, and this class never derives one from the other.
     */
    private String notificationUUID;
    /**
     * The timestamp is kept as text, and this class fixes no format for it.
     */
    private String notificationTimestamp;

    public PokktNotificationEvents getEventType() {
        return eventType;
    }

    public void setEventType(PokktNotificationEvents eventType) {
        this.eventType = eventType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationUUID() {
        return notificationUUID;
    }

    public void setNotificationUUID(String notificationUUID) {
        this.notificationUUID = notificationUUID;
    }

    public String getNotificationTimestamp() {
        return notificationTimestamp;
    }

    public void setNotificationTimestamp(String notificationTimestamp) {
        this.notificationTimestamp = notificationTimestamp;
    }
}
