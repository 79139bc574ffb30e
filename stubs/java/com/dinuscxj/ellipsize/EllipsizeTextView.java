// A stand-in for com.dinuscxj.ellipsize.EllipsizeTextView (com.dinuscxj:ellipsizetextview), which
// the registry (Maven Central) doesn't serve. A plain text view: the text is cut by the view's own
// maxLines/ellipsize settings, with no custom "more" ending.
package com.dinuscxj.ellipsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {
    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
