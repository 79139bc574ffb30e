// A stand-in for com.zcw.togglebutton.ToggleButton (zcw togglebutton-library), which the registry
// (Maven Central) doesn't serve. A plain view that keeps its on/off state, flips it on a click and
// tells its listener, as the library's switch does; it shows its state as a plain placeholder (a
// 44x24dp bar, blue when on, grey when off) instead of the library's drawing and animation.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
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
        // The library's attributes, such as its on and off colours and default-on state, are not
        // read, so it always starts off.
        super(context, attrs);
        setOnClickListener(v -> toggle());
        show();
    }

    private void show() {
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(toggleOn ? 0xFF2D6CDF : 0xFFBBBBBB);
        bar.setSize((int) (44 * dp), (int) (24 * dp));
        setImageDrawable(bar);
    }

    /**
     * Private here; the library's toggle() is public.
     */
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
