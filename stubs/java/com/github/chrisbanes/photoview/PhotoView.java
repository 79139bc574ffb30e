// A stand-in for com.github.chrisbanes.photoview.PhotoView (com.github.chrisbanes:PhotoView), which
// the registry (Maven Central) doesn't serve. A plain image view: it shows the image, without pinch
// zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3.0f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only: this view does not zoom. */
    public void setMaximumScale(float maximumScale) {
        // Accepts any value; PhotoView throws unless it exceeds the medium scale.
        this.maximumScale = maximumScale;
    }
}
