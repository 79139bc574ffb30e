package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Holds only four sizes, without the small thumbnail entries that ImageUrlsMapping has, and each
 * starts as an empty string.
 */
public class MatureImageUrlsMapping {

    private String _1024x = "";
    private String _480x = "";
    private String _768x = "";
    private String _original = "";

    public String get_1024x() {
        return _1024x;
    }

    public void set_1024x(String _1024x) {
        this._1024x = _1024x;
    }

    public String get_480x() {
        return _480x;
    }

    public void set_480x(String _480x) {
        this._480x = _480x;
    }

    public String get_768x() {
        return _768x;
    }

    public void set_768x(String _768x) {
        this._768x = _768x;
    }

    public String get_original() {
        return _original;
    }

    public void set_original(String _original) {
        this._original = _original;
    }
}
