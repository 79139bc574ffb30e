package com.melnevex.ookbeecomics.android.custom.quickreturn.enums;

/**
 * Which motion a quick-return view uses when it slides in or out.
 */
public enum QuickReturnAnimationType {
    TRANSLATION_SIMPLE,
    TRANSLATION_SNAP,
    TRANSLATION_ANTICIPATE_OVERSHOOT
}
