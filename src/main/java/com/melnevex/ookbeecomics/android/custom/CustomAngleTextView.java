package com.melnevex.ookbeecomics.android.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class CustomAngleTextView
  extends TextView {
    public static final String LOG_TAG = "CustomAngleTextView";

    private int angle = 45;


    private int pivotX = 12;
    private int pivotY = 0;

    public CustomAngleTextView(Context context)
    {
        super(context);
    }

    public CustomAngleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public CustomAngleTextView(Context context, AttributeSet attrs, int defaultStyle)
    {
        super(context, attrs, defaultStyle);
    }




    @Override
    protected void onDraw(Canvas canvas)
    {
        long startTime = System.nanoTime();

        // A new Paint is built on every draw.
        Paint paint = new Paint();

        paint.setTypeface(Typeface.DEFAULT);

        paint.setStyle(Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16);

        // The rotation stays on the canvas, so super.onDraw below draws the view's text rotated
        // by this angle about this pivot.
        canvas.rotate(angle, pivotX, pivotY);

        // log how long the rotated drawing took
        long br = System.nanoTime();
        long diff = br - startTime;
        // Nanoseconds divided by 1,000,000 gives whole milliseconds, rounded down. For example,
        // 2,500,000 ns logs as 2 ms.
        diff = diff / 1000000;
        Log.d(LOG_TAG, "rotate time: " + diff + " ms");


        super.onDraw(canvas);

    }
}
