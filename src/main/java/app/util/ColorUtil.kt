/*
 * Three aliases of ColorUtils.setAlphaComponent, which replaces only the top byte: 0xFF112233 with
 * alpha 128 gives 0x80112233, and an out-of-range alpha throws IllegalArgumentException.
 */
package app.util

import androidx.core.graphics.ColorUtils

/**
 * Tag colours with an alpha component (0 to 255) set on a parsed colour; the three names are the
 * callers' names for the same operation.
 */
object ColorUtil {
    fun setAlphaComponent(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    fun getColor(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
