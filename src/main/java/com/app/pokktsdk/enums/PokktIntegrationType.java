package com.app.pokktsdk.enums;

public enum PokktIntegrationType {

    INTEGRATION_TYPE_ALL (0),
    INTEGRATION_TYPE_OFFERWALL_ONLY (1),
    INTEGRATION_TYPE_VIDEO_ONLY (2);

    private int value;

    PokktIntegrationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a stored int back to the enum. Any value other than 1 or 2, including negatives, falls
     * back to INTEGRATION_TYPE_ALL instead of failing.
     */
    public static PokktIntegrationType tryParse(int value){
        PokktIntegrationType type;
        switch (value){
            case 0 :
                type = PokktIntegrationType.INTEGRATION_TYPE_ALL;
                break;

            case 1:
                type = PokktIntegrationType.INTEGRATION_TYPE_OFFERWALL_ONLY;
                break;

            case 2:
                type = PokktIntegrationType.INTEGRATION_TYPE_VIDEO_ONLY;
                break;

            default: type =  PokktIntegrationType.INTEGRATION_TYPE_ALL;
        }

        return type;
    }
}
