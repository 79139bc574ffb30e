package app.image.compress

import android.graphics.Bitmap
import en.b_2
import java.io.File

/**
 * A simple [ImageConstraint] which resizes image
 *
 * @property format [Bitmap.CompressFormat]
 */
/**
 * Create a new ResizeConstraint
 *
 * @property width of the new bitmap that will be scaled
 * @property height of the new bitmap that will be scaled
 */
class ResizeConstraint(
    val width: Int,
    val height: Int,
    val format: Bitmap.CompressFormat,
    val quality: Int
) : ImageConstraint {

    /**
     * Set by the first compress call, whatever the file's actual size, so resizing runs once per
     * instance.
     */
    private var compressed = false

    override fun isSatisfied(imageFile: File) = compressed

    override fun compress(imageFile: File): File {
        val bitmap = b_2.e(imageFile, width, height)
        val orientation = b_2.f(imageFile, bitmap)
        // This local shadows the field; this.compressed below is the field.
        val compressed = b_2.i(imageFile, orientation, format, quality)
        this.compressed = true
        return compressed
    }
}
