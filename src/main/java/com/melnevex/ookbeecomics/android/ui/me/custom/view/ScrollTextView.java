package com.melnevex.ookbeecomics.android.ui.me.custom.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {
    public Scroller scroller;

    public int rndDuration = 10000;
    /**
     * Start offset of the next scroll run: 0 on the first run, minus the view width on every
     * restart.
     */
    public int scrollX = 0;

    public boolean idle = true;

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller == null)
            return;

        // A finished scroller with idle false means a run has just ended, so the next run is
        // queued.
        if (this.scroller.isFinished() && !this.idle) {
            this.restartScroll();
        }
    }

    /**
     * Text width plus the view width, so a run covers the text fully passing out of view.
     */
    public final int getTextWidth() {
        Rect bounds = new Rect();
        TextPaint textPaint = this.getPaint();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Example: 300 px of text in a 200 px view gives 500.
        return bounds.width() + this.getWidth() + 0;
    }

    public void restartScroll() {
        // A negative start puts the text just off the right edge, so it scrolls in from there.
        this.scrollX = this.getWidth() * -1;
        // Must be true, or startScrolling returns at once.
        this.idle = true;
        this.startScrolling();
    }

    public void startScrolling() {
        // Prevents a second start while a run is still going.
        if (!this.idle)
            return;

        this.setHorizontallyScrolling(true);
        this.scroller = new Scroller(this.getContext(), new LinearInterpolator());
        this.setScroller(scroller);

        int textWidth = this.getTextWidth();

        // With the example above, the first run is 500 - (200 + 0) = 300 px and later runs are 500
        // px.
        int scrollingLen = textWidth - (this.getWidth() + this.scrollX);

        // Duration scales with the share of the full text width still to be scrolled
        Double rndDurationFloat = this.rndDuration * scrollingLen * 1.0 / textWidth;
        // The first run takes 10000 * 300 / 500 = 6000 ms, and each restart takes the full 10000
        // ms.
        int rndDuration = rndDurationFloat.intValue();

        // The view stays INVISIBLE from construction until the first run begins.
        this.setVisibility(VISIBLE);
        this.scroller.startScroll(this.scrollX, 0, scrollingLen, 0, rndDuration);

        this.invalidate();
        this.idle = false;
    }

    public int getRndDuration() {
        return this.rndDuration;
    }

    public void setRndDuration(int duration) {
        this.rndDuration = duration;
    }
}
