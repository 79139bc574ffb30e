package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Every slot defaults to an empty string, so a caller can test isEmpty() rather than null for a
 * missing size.
 */
public class ImageUrlsMapping {

    private String _109x158                = "";
    /**
     * This size has no counterpart in ImagePropertiesMapping or MatureImageUrlsMapping.
     */
    private String _135x180                = "";
    private String _original            = "";
    private String _1024x                = "";
    private String _768x                = "";
    private String _480x                = "";

    public String get_109x158() {
        return _109x158;
    }

    public void set_109x158(String _109x158) {
        this._109x158 = _109x158;
    }

    public String get_135x180() {
        return _135x180;
    }

    public void set_135x180(String _135x180) {
        this._135x180 = _135x180;
    }

    public String get_original() {
        return _original;
    }

    public void set_original(String _original) {
        this._original = _original;
    }

    public String get_1024x() {
        return _1024x;
    }

    public void set_1024x(String _1024x) {
        this._1024x = _1024x;
    }

    public String get_768x() {
        return _768x;
    }

    public void set_768x(String _768x) {
        this._768x = _768x;
    }

    public String get_480x() {
        return _480x;
    }

    public void set_480x(String _480x) {
        this._480x = _480x;
    }
}
