package app.image.compress

import id.zelory.compressor.loadBitmap
import id.zelory.compressor.overWrite
import java.io.File

/**
 * A simple [ImageConstraint] that limits file size of target image file.
 *
 * @property maxBytes filesize that should not be exceeded
 * @property qualityStep amount of change of the JPEG quality setting per iteration
 * @property maxAttempts maximum number of attempts to compress the image
 */
/**
 * Create [FileSizeConstraint]
 *
 * @param maxBytes filesize that should not be exceeded
 */
class FileSizeConstraint(
    private val maxBytes: Long,
    private val qualityStep: Int = 10,
    private val maxAttempts: Int = 10,
    private val minQuality: Int = 10
) : ImageConstraint {

    private var attempts = 0

    override fun isSatisfied(imageFile: File) = with(imageFile) {
        // This returns true at maxAttempts even while the file still exceeds maxBytes.
        length() <= maxBytes || attempts >= maxAttempts
    }

    // Quality drops by one step per attempt and never goes below minQuality
    override fun compress(imageFile: File) = with(imageFile) {
        // attempts is incremented before use. With the defaults, attempt 1 gives 90, attempt 9
        // gives 10, and attempt 10 gives 0, which falls back to minQuality.
        var quality: Int? = 100 - ++attempts * qualityStep
        if (quality!! < minQuality) quality = null
        overWrite(
            imageFile = imageFile,
            bitmap = loadBitmap(imageFile),
            quality = quality ?: minQuality
        )
    }
}
