package app.image.compress

/**
 * Add [FileSizeConstraint] to [ConstraintChain]
 *
 * @param maxBytes filesize that should not be exceeded
 */
fun ConstraintChain.addFileSize(maxBytes: Long, qualityStep: Int = 10, maxAttempts: Int = 10) {
    // minQuality isn't passed here, so it always keeps its default of 10.
    addConstraint(
        FileSizeConstraint(
            maxBytes = maxBytes, qualityStep = qualityStep, maxAttempts = maxAttempts
        )
    )
}
