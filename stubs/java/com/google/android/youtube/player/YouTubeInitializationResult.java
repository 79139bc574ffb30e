// A stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by the registry).
package com.google.android.youtube.player;

/**
 * Only two of the real enum's many results.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
