package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Binds the generic comic core wrapper to a MarkPageReadInfo payload.
 */
public class MarkPageReadCore extends ComicBaseCore<MarkPageReadInfo> {

}
