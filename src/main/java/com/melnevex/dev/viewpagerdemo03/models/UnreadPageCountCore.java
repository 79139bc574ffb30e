package com.melnevex.dev.viewpagerdemo03.models;

/**
 * Typed wrapper binding the shared base core to unread page count data.
 */
public class UnreadPageCountCore extends ComicBaseCore<UnreadPageCountInfo> {

}
