package app.image.compress

import java.io.File

/**
 * A constraint that can be applied to an image file.
 *
 */
interface ImageConstraint {
    /**
     * Implementations may keep state, so the answer can change after compress.
     */
    fun isSatisfied(imageFile: File): Boolean
    fun compress(imageFile: File): File
}
