package com.melnevex.ookbeecomics.android.custom.quickreturn.enums;

/**
 * Which bars a quick-return listener moves: header, footer, both, or a named layout style.
 */
public enum QuickReturnViewType {
    HEADER,
    FOOTER,
    BOTH,
    GOOGLE_PLUS,
    TWITTER
}
