/*
 * Fresco scale type that scales the image by scaleX on both axes, aligns its left edge with the
 * parent's left and its bottom with the parent's bottom.
 */
package cn.galvizo.acg.util;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class FrescoScaleFitBottom extends ScalingUtils.AbstractScaleType {
    public static final ScalingUtils.ScaleType INSTANCE = new FrescoScaleFitBottom();

    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float dx = parentRect.left;
        // Parent bottom minus scaled height; e.g. top 0, height 400 and a child of 200 at scale
        // 1.5 give dy 100.
        float dy = parentRect.top + parentRect.height() - childHeight * scaleX;
        outTransform.setScale(scaleX, scaleX);
        // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel.
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }

    @Override
    public String toString() {
        return "fit_bottom";
    }
}
