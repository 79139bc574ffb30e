// A stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, play-services-ads), which
// the registry (Maven Central) doesn't serve at a usable version: the width and height of a banner.
package com.google.android.gms.ads;

public final class AdSize {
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
