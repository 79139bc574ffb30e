// A stand-in for com.rengwuxian.materialedittext.MaterialEditText. The registry serves the library
// (com.rengwuxian.materialedittext:library 2.1.4), but it is built on the old support library
// (android.support.v7 AppCompatEditText), which can't be loaded beside androidx in this build. A plain
// edit text: text and error work as on any EditText, without the floating label.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
