// A stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK, play-services-ads),
// which the registry (Maven Central) doesn't serve at a usable version: an error code, message
// and domain.
package com.google.android.gms.ads;

/**
 * Has no cause, unlike the SDK's AdError with getCause.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
