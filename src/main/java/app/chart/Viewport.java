/*
 * Holds the horizontal layout of a bar chart, plus per-key value ranges shared by renderers: the
 * slot width scaleX, the zoom, the entry count, how many slots fit and how far the view is
 * scrolled. getFirstIndex, getLastIndex and getRect derive the visible index range and the
 * value-space rectangle that renderers map to the screen. offsetX and maxOffset are stored rather
 * than computed on read, so setCount, updateFirst and setScrollX must run again after count, width
 * or zoom change.
 */
package app.chart;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.chart.view.ChartComponent;

import java.util.HashMap;

public class Viewport {
    public float maxRange = 36;
    public float minRange = 3;
    public float scaleX = 10;
    public float barGap = 4;
    // 초기 줌값.
    private float zoom = 1;
    public HashMap<ChartComponent, float[]> ranges = new HashMap<>();
    public float scaleY = 1;
    // 화면스크롤에 따른 변위값.
    public float scrollX;
    public float maxOffset;
    public float offsetX;
    /**
     * Holds the number of visible slots, which getLastIndex adds to the first index; zero means
     * every entry is shown.
     */
    private float firstIndex;
    private boolean firstFixed;
    private int count;
    private float velocity;
    private RectF tempRect = new RectF();
    private HashMap<String, float[]> minMaxByKey = new HashMap<>();

    public static float[] invertPoint(Matrix matrix, float x, float y) {
        float[] a = {x, y};
        Matrix m = new Matrix();
        matrix.invert(m);
        m.mapPoints(a);
        return a;
    }

    public static float[] mapPoint(Matrix matrix, float x, float y) {
        float[] a = {x, y};
        matrix.mapPoints(a);
        return a;
    }

    /**
     * The array itself is stored, so later updateMinMax or resetMinMax calls change the caller's
     * array.
     */
    public void putMinMax(String key, float[] values) {
        minMaxByKey.put(key, values);
    }

    public Viewport setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public void setFirstIndex(int value) {
        firstFixed = true;
        firstIndex = value;
    }

    /** Lets the visible count follow the width and zoom again after setFirstIndex fixed it. */
    public void releaseFirstIndex() {
        firstFixed = false;
        updateFirst();
    }

    public Viewport setScaleY(float scaleY) {
        this.scaleY = scaleY;
        return this;
    }

    public void updateMinMax(String key, float[] values) {
        if (values == null) return;

        float[] minMax = getMinMax(key);
        minMax[0] = Math.min(values[0], minMax[0]);
        minMax[1] = Math.max(values[1], minMax[1]);

        // A collapsed range is opened so the mapping keeps some height: 0 and 0 become 0 and
        // 0.001, and 20 and 20 become 19 and 21.
        if (Float.compare(minMax[0], minMax[1]) == 0) {
            if (Float.compare(minMax[0], 0f) == 0) {
                minMax[1] += 0.001f;
            } else {
                float a = Math.abs(minMax[0]) * 0.05f;
                minMax[0] -= a;
                minMax[1] += a;
            }
        }
    }

    public void setScrollX(float value) {
        scrollX = value;
        // Converts pixels to slots: -50 with scaleX 10 and zoom 1 gives 5, which is then clamped
        // to [0, count - shown], for example 80 for 100 entries with 20 shown.
        maxOffset = -value / (scaleX * zoom);
        maxOffset = Math.min(count - getFirstFixed(), maxOffset);
        maxOffset = Math.max(0, maxOffset);
    }

    /**
     * With count 100, 20 slots shown, scaleX 10 and zoom 1 the result is -800; fewer entries than
     * slots give 0.
     */
    private void clampOffset() {
        // 차트단위길이의 자연수배 = count - 화면에 없는 부분.
        int offsetOfCountWithScale = (int) -((count - firstIndex) * scaleX * zoom);

        // if chart right limit meets,
        offsetX = Math.min(0, offsetOfCountWithScale);
    }

    public float[] invertClamped(Matrix m, float x, float y) {
        float[] a = invertPoint(m, x, y);
        a[0] = toValueX(a[0]);
        a[1] = toValueY(a[1]);
        return a;
    }

    public void updateFirst() {
        if (firstFixed) return;

        // The result is truncated: 400 with scaleX 10 and zoom 1 gives 40 slots.
        firstIndex = (int) (velocity / (scaleX * zoom));
        clampOffset();
    }

    public Viewport setScaleX(float value) {
        this.scaleX = value;
        return this;
    }

    public int getCount() {
        return count;
    }

    public int getLastIndex() {
        if (firstIndex == 0) { // 기본(전체) 시각화.
            return count - 1;
        }
        // With 40 slots shown, count 100 and maxOffset 5, getFirstIndex gives 55 and this gives
        // 94.
        return (int) Math.min(getFirstIndex() + firstIndex - 1, count - 1);
    }

    public float getBarLeft(int index) {
        // scaleX 10 and barGap 4 put the bar for index 3 at 32 to 38, with its center at 35.
        return toPixelX(index) + barGap / 2f;
    }

    public float getCenterX(int index) {
        return toPixelX(index) + scaleX / 2f;
    }

    public float getBarRight(int index) {
        return getBarLeft(index) + scaleX - barGap;
    }

    public float getMaxScale() {
        // The defaults give 3.6 here and 0.3 in getMinScale.
        return maxRange / scaleX;
    }

    public float[] getMinMax(String key) {
        float[] values = minMaxByKey.get(key);
        if (values == null) {
            // The inverted pair lets the first updateMinMax replace both ends.
            values = new float[]{Float.MAX_VALUE, -Float.MAX_VALUE};
            minMaxByKey.put(key, values);
        }
        return values;
    }

    public float getMinScale() {
        return minRange / scaleX;
    }

    public RectF getRect(float minValueY, float maxValueY) {
        tempRect.left = getFirstIndex() * scaleX;
        tempRect.top = minValueY;
        // tempRect is reused on each call; the right edge spans at least the shown slot count, so
        // a short series leaves empty space instead of stretching.
        tempRect.right = Math.max(getLastIndex() + 1, firstIndex) * scaleX;
        tempRect.bottom = maxValueY;
        return tempRect;
    }

    public float getZoom() {
        return zoom;
    }

    // 맨 왼쪽차트index
    public int getFirstIndex() {
        if (firstIndex == 0) return 0;

        return (int) Math.max(count - firstIndex - maxOffset, 0);
    }

    public float getFirstFixed() {
        return firstIndex;
    }

    public float getScaleWidth() {
        return scaleX * zoom;
    }

    // 최대값 설정
    public Viewport setMaxRange(float value) {
        this.maxRange = value;
        return this;
    }

    // 최소값 설정
    public Viewport setMinRange(float value) {
        this.minRange = value;
        return this;
    }

    // x픽셀좌표를 값으로 변환한다.
    public float toValueX(float x) {
        return x / scaleX;
    }

    // x값을 픽셀값으로 변환한다.
    public float toPixelX(float x) {
        return x * scaleX;
    }

    /**
     * Y is flipped so larger values get smaller y and land at the top after mapping.
     */
    public float negateY(float y) {
        return -y;
    }

    public float toValueY(float y) {
        return -y;
    }

    public void resetMinMax(String key) {
        float[] values = minMaxByKey.get(key);
        if (values != null) {
            values[0] = Float.MAX_VALUE;
            values[1] = -Float.MAX_VALUE;
        }
    }

    // bar안의 여백크기설정
    public Viewport setBarGap(float barGap) {
        this.barGap = barGap;
        return this;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setCount(int count) {
        this.count = count;
        clampOffset();
    }
}
