// A stand-in for com.github.dhaval2404.imagepicker.ImagePicker (com.github.dhaval2404:imagepicker),
// which no registry here serves. Only what the app calls: a builder for a fragment, with the largest
// size in KB and the crop's aspect ratio, that hands back the intent of ImagePickerActivity.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    static final String EXTRA_MAX_SIZE = "extra.max_size";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        private final Fragment fragment;
        private long maxSize;
        private float cropX;
        private float cropY;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The picked image is re-encoded until it is at most this many KB. */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** The picked image is cut in its middle to this aspect ratio. */
        public Builder crop(float x, float y) {
            // The library opens a crop screen where the user frames this ratio; here no screen is
            // shown.
            this.cropX = x;
            this.cropY = y;
            return this;
        }

        public void createIntent(Function1<? super Intent, Unit> onResult) {
            // No camera-or-gallery choice is offered first, as the library does by default.
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class)
                    .putExtra(EXTRA_MAX_SIZE, maxSize)
                    .putExtra(EXTRA_CROP_X, cropX)
                    .putExtra(EXTRA_CROP_Y, cropY);
            onResult.invoke(intent);
        }
    }
}
