/*
 * Maps the two notification events to fixed integers starting at 1, so shown gives 1 and clicked
 * gives 2 through getValue.
 */
package com.app.pokktsdk.enums;

/**
 * Events of a Pokkt notification sent to the tracker as the event number.
 */
public enum PokktNotificationEvents {
    NOTIFICATION_SHOWN(1),
    NOTIFICATION_CLICKED(2);

    private int value;

    PokktNotificationEvents(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
