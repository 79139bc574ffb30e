// A stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, play-services-ads), which
// the registry (Maven Central) doesn't serve at a usable version: the banner sizes (in dp) that the
// home feed's ad slots and the reader's banner ask for.
package com.google.android.gms.ads;

/**
 * Only three of the SDK's sizes; FULL_BANNER, LEADERBOARD and adaptive sizes are absent.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
