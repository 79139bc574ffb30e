/*
 * Plain enum of six states with no fields or methods of its own.
 */
package com.app.pokktsdk.enums;

/**
 * State of the campaign video player; INCOMPLETE until playback has started.
 */
public enum VideoPlayerState {
    INCOMPLETE,
    PLAYING,
    PAUSED,
    OBSCURED,
    SKIPPED,
    COMPLETE
}
