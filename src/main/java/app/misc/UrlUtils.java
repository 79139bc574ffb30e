package app.misc;

import android.text.TextUtils;

public class UrlUtils {
    public static String limitWidth(String url, int maxWidth) {
        // Widths below 1500 return the url unchanged. Any larger width is capped to w=1500.
        if (maxWidth >= 1500) {
            return appendParamSeparator(url).concat("w=1500");
        }
        return url;
    }

    public static String getThumbnailUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return appendParamSeparator(url).concat("w=300");
    }

    /**
     * Any "?" already present switches to "&", e.g. "a.jpg?x=1" becomes "a.jpg?x=1&". url must be
     * non-null.
     */
    public static String appendParamSeparator(String url) {
        String separator = url.contains("?") ? "&" : "?";
        return url.concat(separator);
    }
}
