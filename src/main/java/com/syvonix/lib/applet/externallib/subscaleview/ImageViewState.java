/*
 * Holds a serializable snapshot of an image view's scale, center point and orientation. The center
 * is stored as two floats, and getCenter builds a new PointF on each call, so changing the
 * returned point leaves the snapshot unchanged.
 */
package com.syvonix.lib.applet.externallib.subscaleview;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ImageViewState implements Serializable {

    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, @NonNull PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public @NonNull
    PointF getCenter() {
        return new PointF(this.centerX, this.centerY);
    }

    public int getOrientation() {
        return this.orientation;
    }

    public float getScale() {
        return this.scale;
    }
}
