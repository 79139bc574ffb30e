package app.listener

/**
 * Callback with no arguments, invoked on dismissal.
 */
interface DismissListener {
    fun onDismiss()
}
