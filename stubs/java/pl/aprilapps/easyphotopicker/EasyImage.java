// A stand-in for EasyImage (pl.aprilapps.easyphotopicker), the image picker of the profile edit
// screen; the library is only on JitPack, which no registry here serves. It offers the gallery
// through the tree's capture.CaptureIntents (no camera: the chooser lists the apps that pick an
// image) and copies the picked image into the app's cache, keeping its type as the file extension.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import capture.CaptureIntents;

public final class EasyImage {
    private static final int REQUEST_PICK = 7459;

    private final String chooserTitle;

    private EasyImage(String chooserTitle) {
        this.chooserTitle = chooserTitle;
    }

    public void openChooser(Fragment fragment) {
        Intent pick = CaptureIntents.INSTANCE.createGalleryIntent(false);
        fragment.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_PICK);
    }

    /** Hands a picked image to the callback; other results, a cancel or an empty answer are ignored. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        // A cancel reaches no callback here; the library tells a cancel to onCanceled.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || CaptureIntents.INSTANCE.isEmptyResult(data)) return;
        Uri uri = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
        try {
            File file = copyToCache(activity, uri);
            callback.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.GALLERY);
        } catch (IOException e) {
            // A failed copy only prints its trace; the library passes errors to
            // onImagePickerError.
            e.printStackTrace();
        }
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (extension == null) extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + (extension == null || extension.isEmpty() ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    public static final class Builder {
        private String chooserTitle = "";

        public Builder(Context context) {
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        /** The gallery is the only picker offered (no camera), whatever the type. */
        public Builder setChooserType(ChooserType chooserType) {
            return this;
        }

        public EasyImage build() {
            return new EasyImage(chooserTitle);
        }
    }
}
