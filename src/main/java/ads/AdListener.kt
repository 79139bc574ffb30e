package ads

/**
 * A screen's listener on [AdManager] while it shows; a listener overrides what it needs, and the
 * one screen that registers one (KeyRemainingActivity) overrides nothing.
 */
open class AdListener
