// A stand-in for com.zcw.togglebutton.ToggleButton (zcw togglebutton-library), which the registry
// (Maven Central) doesn't serve. A plain view that keeps its on/off state, flips it on a click and
// tells its listener, as the library's switch does; it shows its state as a plain placeholder (a green
// block when on, a grey one when off) instead of the library's drawn switch and animation.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class ToggleButton extends ImageView {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
        show();
    }

    private void show() {
        setImageDrawable(new ColorDrawable(toggleOn ? 0xFF66BB6A : 0xFFBDBDBD));
    }

    private void toggle() {
        toggleOn = !toggleOn;
        show();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        show();
    }

    public void setToggleOff() {
        toggleOn = false;
        show();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }
}
