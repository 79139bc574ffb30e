package app.image.compress

import android.graphics.Bitmap

/**
 * Add [ResizeConstraint] to [ConstraintChain]
 *
 * @param width of target image that will be scaled
 * @param height of target image that will be scaled
 * @param format of target image that will be compressed
 * @param quality of target image to be written
 */
fun ConstraintChain.addResize(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    // The defaults give a 612 by 816 JPEG at quality 80. Each call appends another resize step.
    addConstraint(
        ResizeConstraint(
            width = width, height = height, format = format, quality = quality
        )
    )
}
