// Part of the stand-in for com.github.dhaval2404:imagepicker (see ImagePicker.java): asks the system
// for an image, cuts it to the asked aspect ratio, writes it as a JPEG of at most the asked size to
// the app's cache and answers with that file's Uri, as the library does.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data == null ? null : data.getData();
        if (requestCode != PICK || resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            Bitmap image = cropped(BitmapFactory.decodeStream(in));
            File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            long maxBytes = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE, 0) * 1024;
            int quality = 95;
            do {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                quality -= 10;
            } while (maxBytes > 0 && file.length() > maxBytes && quality > 5);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            // The library answers a failure with its own error result code and message; here a
            // failure reads as a cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap cropped(Bitmap image) {
        float x = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_X, 0);
        float y = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0);
        if (x <= 0 || y <= 0) return image;
        int width = image.getWidth();
        int height = Math.round(width * y / x);
        if (height > image.getHeight()) {
            height = image.getHeight();
            width = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }
}
