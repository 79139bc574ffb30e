/*
 * Maps each mediation event to a fixed integer that getValue returns unchanged; the two constants
 * carry 31 and 32, one past the other.
 */
package com.app.pokktsdk.enums;

/**
 * Mediation events counted per network in the session and sent with its network id. The numbers
 * follow the PokktEvents ids, which end at 30.
 */
public enum NetworkTrackerEvents {
    MEDIATION_NETWORK_CALLED(31),
    MEDIATION_NETWORK_DEFAULTED(32);

    private int value;

    NetworkTrackerEvents(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
