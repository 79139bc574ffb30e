package image;

import android.graphics.RectF;

/**
 * Holds references to the given rects, not copies, so later changes to them show through.
 */
public class CropRectPair {
    public RectF sourceRect;
    public RectF targetRect;
    public float scale,rotation;
    public CropRectPair(RectF sourceRect, RectF targetRect, float scale, float rotation){
        this.sourceRect=sourceRect;
        this.targetRect=targetRect;
        this.scale=scale;
        this.rotation=rotation;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getRotation() {
        return rotation;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getScale() {
        return scale;
    }
}
