// Part of the EasyImage stand-in (see EasyImage.java): a picked image, copied to a file of the app.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * Holds only the file; the library's MediaFile also carries the source Uri.
 */
public final class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
