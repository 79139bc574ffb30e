// A stand-in for com.zcw.togglebutton.ToggleButton (zcw togglebutton-library), which the registry
// (Maven Central) doesn't serve. A plain view that keeps its on/off state, flips it on a click and
// tells its listener, as the library's switch does; instead of the library's drawn switch and its
// animation it shows a plain placeholder: a pink bar while on, a grey one while off.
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
        super(context, attrs);
        setOnClickListener(v -> toggle());
        show();
    }

    private void toggle() {
        toggleOn = !toggleOn;
        show();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    private void show() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(toggleOn ? 0xFFE91E63 : 0xFFBDBDBD);
        bar.setCornerRadius(14 * density);
        bar.setSize((int) (48 * density), (int) (28 * density));
        setImageDrawable(bar);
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
