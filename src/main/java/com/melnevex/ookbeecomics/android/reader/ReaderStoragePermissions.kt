package com.melnevex.ookbeecomics.android.reader

import android.Manifest

/**
 * Returns both read and write external storage permissions together, read first.
 */
object ReaderStoragePermissions : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
