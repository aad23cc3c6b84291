/*
 * Draws an image annotation stretched into its rectangle bounds, and lets the user drag or resize
 * it while keeping it within a page size. Bounds are kept in page coordinates. Drawing maps them
 * to the canvas through the scale and translation entries of the given matrix. The dashed
 * selection outline comes from the parent's actionDraw, using the path that resetRect rebuilds
 * after each move, scale or copy. setPageWidthAndHeight should run before actionMove or scall,
 * since pw and ph start at 0 and serve as the right and bottom limits.
 */
package com.gensee.pdu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.gensee.utils.GenseeLog;

public class AnnoPicture extends AnnoRect {

    private static final String TAG = "AnnoPicture";

    private String url;

    private String localPath;

    private RectF rectFDoc;

    private Bitmap bitmap;

    private float pw, ph;

    /**
     * Type code 24, red colour and line size 2 are the defaults; colour and line size affect the
     * selection outline, and line size also sets the inset in resetRect.
     */
    public AnnoPicture() {
        setType(24);
        setArgbColor(Color.RED);
        setLinesize((byte) 2);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Lazily decodes the bitmap from the local file on first use
    private Bitmap getBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        // A bitmap given to setBitmap takes precedence over localPath. If decoding fails the field
        // stays null, so the next draw tries the decode again and paints no image.
        if (localPath != null) {
            bitmap = BitmapFactory.decodeFile(localPath);
        }
        return bitmap;
    }

    @Override
    public void actionDraw(Canvas canvas, Matrix matrix) {
        GenseeLog.d(TAG, "actionDraw x = ");
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            float[] values = new float[9];
            matrix.getValues(values);
            // Only the scale and translation entries are read, so any rotation or skew in the
            // matrix is ignored.
            RectF rectF = new RectF(getX(values, getLeft()), getY(values, getTop()), getX(values, getRight()), getY(values, getBottom()));
            canvas.drawBitmap(bitmap, null, rectF, new Paint());
            // Here the outline is drawn only when a bitmap was loaded.
            if (isSelected) {
                // Dashes are 5 on and 5 off; nothing here clears the effect from the paint
                // afterwards.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                getPaint().setPathEffect(dashPathEffect);
                super.actionDraw(canvas, matrix);
            }
        }
    }

    /**
     * Maps a page x to a canvas x: with scale 2 and translation 10, x = 5 gives 20.
     */
    float getX(float[] values, float x) {
        return x * values[0] + values[2];
    }

    float getY(float[] values, float y) {
        return y * values[4] + values[5];
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        GenseeLog.d(TAG, "draw isSelected = " + isSelected + "canvas = " + canvas + " anno = " + getId());
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            float[] values = new float[9];
            matrix.getValues(values);
            RectF rectF = new RectF(getX(values, getLeft()), getY(values, getTop()), getX(values, getRight()), getY(values, getBottom()));
            canvas.drawBitmap(bitmap, null, rectF, new Paint());
        }
        // Unlike actionDraw, this draws the selection outline even when no bitmap could be loaded.
        if (isSelected) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            getPaint().setPathEffect(dashPathEffect);
            super.actionDraw(canvas, matrix);
        }
    }

    @Override
    public void actionDown(float x, float y) {
        // The down point and the last move point both start here, and actionMove measures each
        // step from moveX and moveY.
        moveX = x;
        downX = x;
        moveY = y;
        downY = y;
    }

    @Override
    public void actionMove(float x, float y) {
        float txOffset = x - moveX;
        float tyOffset = y - moveY;
        GenseeLog.d(TAG, "actionMove x = " + x + " y = " + y + " distanceX = " + txOffset + "distanceY = " + tyOffset);
        // Shifts all four edges by the step since the previous move event.
        float txPicOffset = getRight() + txOffset;
        float tlPicOffset = getLeft() + txOffset;
        float tyPicOffset = getTop() + tyOffset;
        float tbPicOffset = getBottom() + tyOffset;
        // Keep the picture inside the page bounds
        if (tlPicOffset <= 0) {
            // Pinning one edge recomputes the other from the old width: left 10, right 50 and a
            // step of -20 give left 0 and right 40.
            tlPicOffset = 0;
            txPicOffset = getRight() - getLeft();
        } else if (txPicOffset > pw) {
            // With pw 100, left 70, right 90 and a step of 20, right would reach 110, so it
            // becomes 100 and left becomes 80, keeping the width of 20.
            txPicOffset = pw;
            tlPicOffset = getLeft() + (pw - getRight());
        }
        if (tyPicOffset < 0) {
            tyPicOffset = 0;
            tbPicOffset = getBottom() - getTop();
        } else if (tbPicOffset > ph) {
            tbPicOffset = ph;
            tyPicOffset = getTop() + (ph - getBottom());
        }
        setLeft(tlPicOffset);
        setRight(txPicOffset);
        setTop(tyPicOffset);
        setBottom(tbPicOffset);
        // Storing this point makes the next step relative to this event rather than to the down
        // point.
        moveX = x;
        moveY = y;
        resetRect();
    }

    /**
     * Rebuilds the outline path inset by the line size on every side: bounds 0 to 40 with line
     * size 2 give a path from 2 to 38.
     */
    private void resetRect() {
        Path path = getPath();
        path.reset();
        path.addRect(getLeft() + getLinesize(), getTop() + getLinesize(), getRight() - getLinesize(), getBottom() - getLinesize(), Path.Direction.CW);

    }

    @Override
    public boolean contain(float x, float y) {

        // Edges count as inside. The test uses the stored page coordinates, so callers must pass
        // points in that space rather than canvas pixels.
        boolean isContain = x <= getRight() && x >= getLeft() && y >= getTop() && y <= getBottom();
        return isContain;
    }

    public void setPageWidthAndHeight(float w, float h) {
        pw = w;
        ph = h;
    }

    /**
     * Scales the bounds about the point (cX, cY) by multiplying each edge's distance from that
     * point by the factor.
     */
    public void scall(float scale, float cX, float cY) {
        GenseeLog.d(TAG, "scall " + scale + " x = " + cX + " y = " + cY);

        float left = getLeft();
        float right = getRight();
        float top = getTop();
        float down = getBottom();

        float distanceLeftX = cX - left;
        float distanceRightX = right - cX;

        float distanceTopY = cY - top;
        float distanceDownY = down - cY;

        float textScall = scale;

        // Limit the scale so the picture stays within the page
        if (cX - distanceLeftX * textScall <= 0) {
            // Only the first edge that would cross the page, checked in the order left, right,
            // top, bottom, caps the factor. For example, left 20, right 60, cX 40 and scale 3 give
            // 40 - 60 = -20, so the factor drops to 40 / 20 = 2 and the bounds become 0 to 80.
            textScall = cX / distanceLeftX;
        } else if (cX + distanceRightX * textScall >= pw) {
            textScall = (pw - cX) / distanceRightX;
        } else if (cY - distanceTopY * textScall <= 0) {
            textScall = cY / distanceTopY;
        } else if (cY + distanceDownY * textScall >= ph) {
            textScall = (ph - cY) / distanceDownY;
        }
        setLeft(cX - distanceLeftX * textScall);
        setRight(cX + distanceRightX * textScall);

        setTop(cY - distanceTopY * textScall);
        setBottom(cY + distanceDownY * textScall);
        resetRect();

    }

    public void updateFromOther(AbsAnno other) {
        // Only the four bounds are copied; url, local path and bitmap stay as they are, and
        // annotations of other types are ignored.
        if (other instanceof AnnoPicture) {
            AnnoPicture annoPicture = (AnnoPicture) other;
            setLeft(annoPicture.getLeft());
            setRight(annoPicture.getRight());
            setTop(annoPicture.getTop());
            setBottom(annoPicture.getBottom());
            resetRect();
        }
    }

}
