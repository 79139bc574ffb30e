package app.image.compress

import android.graphics.Bitmap
import id.zelory.compressor.decodeSampledBitmapFromFile
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite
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
        val bitmap = decodeSampledBitmapFromFile(imageFile, width, height)
        val orientation = determineImageRotation(imageFile, bitmap)
        // This local shadows the field; this.compressed below is the field.
        val compressed = overWrite(imageFile, orientation, format, quality)
        this.compressed = true
        return compressed
    }
}
