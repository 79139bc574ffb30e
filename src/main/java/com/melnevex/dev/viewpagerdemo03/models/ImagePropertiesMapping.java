package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Every size slot starts as its own empty ImageSizeDim, so a reader never gets null unless a
 * setter passes null.
 */
public class ImagePropertiesMapping {

    /**
     * The underscore prefix lets names that start with a digit be Java identifiers; the getter and
     * setter names carry the same underscore.
     */
    private ImageSizeDim _109x158;
    private ImageSizeDim _768x;
    private ImageSizeDim _1024x;
    private ImageSizeDim _original;
    private ImageSizeDim _480x;

    public ImagePropertiesMapping()
    {
        _109x158 = new ImageSizeDim();
        _768x = new ImageSizeDim();
        _1024x = new ImageSizeDim();
        _original = new ImageSizeDim();
        _480x = new ImageSizeDim();
    }

    public ImageSizeDim get_1024x() {
        return _1024x;
    }

    public void set_1024x(ImageSizeDim _1024x) {
        this._1024x = _1024x;
    }

    public ImageSizeDim get_109x158() {
        return _109x158;
    }

    public void set_109x158(ImageSizeDim _109x158) {
        this._109x158 = _109x158;
    }

    public ImageSizeDim get_480x() {
        return _480x;
    }

    public void set_480x(ImageSizeDim _480x) {
        this._480x = _480x;
    }

    public ImageSizeDim get_768x() {
        return _768x;
    }

    public void set_768x(ImageSizeDim _768x) {
        this._768x = _768x;
    }

    public ImageSizeDim get_original() {
        return _original;
    }

    public void set_original(ImageSizeDim _original) {
        this._original = _original;
    }
}
