/*
 * Ties each download kind to a fixed text, set once by the constructor and returned unchanged by
 * getDescription; there is no setter.
 */
package com.app.pokktsdk.enums;

/**
 * What a DownloadTask fetches: a campaign video, a campaign banner image or a notification image.
 * The description names it in log messages.
 */
public enum DownloadType {
    VIDEO_DOWNLOAD("video"),
    IMAGE_DOWNLOAD("image"),
    NOTIFICATION_IMAGE_DOWNLOAD("notification image");

    private String description;

    DownloadType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
