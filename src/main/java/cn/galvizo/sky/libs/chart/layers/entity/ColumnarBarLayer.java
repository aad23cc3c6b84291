/*
 * Lays out a scrolling window of price atoms (open, high, low, close) as candle columns, bars from
 * zero, or a polyline of closes inside the layer bounds, and maps touches back to atom indexes.
 * The window is startIndex plus visibleCount. updateWindow and hitTestIndex move it,
 * getExtraPoints finds the min and max over it, and onScrolled or onDrawContent turn that range
 * and the widths into scale and spacing. draw then walks the window through columnCenterX and
 * valueToY. Bounds from layoutRect and a call to onDrawContent must come before draw, because
 * spacing and scale are only computed there. Touch callbacks turn x into a window column, add
 * startIndex, clamp the result into the atom list and report it to the gesture or click listener.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.container.ContainerLayer;

import java.util.ArrayList;
import java.util.List;

public class ColumnarBarLayer extends ContainerLayer {
    /**
     * Backing list, handed out as is by getAtoms, so changes made by callers alter what is
     * measured and drawn.
     */
    protected List<ColumnarAtom> atoms = new ArrayList();
    private String title;
    /**
     * Requested number of column slots; getVisibleCount trims it to the atoms remaining after
     * startIndex.
     */
    protected int visibleCount = 0;
    protected float columnWidth = 0.0F;
    /**
     * Gap between columns, derived in onDrawContent from the width, columnWidth and visibleCount
     * rather than set directly.
     */
    private float spacing = 0.0F;
    /**
     * Pixels per value unit, set in onDrawContent and used by valueToY.
     */
    private float scale = 0.0F;
    protected float minValue = 0.0F;
    protected float maxValue = 0.0F;
    /**
     * Atom indexes of the window's extremes from getExtraPoints; both start at startIndex and only
     * move when a later atom beats the running value.
     */
    protected int minIndex = -1;
    protected int maxIndex = -1;
    /**
     * Column of the last touch relative to startIndex; -1 means none.
     */
    private int touchIndex = -1;
    private float lineWidth = 1.0F;
    private float highlightWidth = 1.0F;
    private int highlightColor = Color.BLACK;
    protected int startIndex = 0;
    private boolean lineMode = false;
    /**
     * Stays 0 until updateWindow first runs with atoms present; reset sets it back so the next
     * load re-anchors the window.
     */
    private int layoutState = 0;
    private int tag = -1;

    public ColumnarBarLayer() {
    }

    /**
     * Centre of a window column: with left 0, paddingLeft 10, columnWidth 8 and spacing 2,
     * position 3 gives 0 + 4 + 10 + 10 * 3 = 44.
     */
    private float columnCenterX(int position) {
        return this.left + this.columnWidth / 2.0F + this.paddingLeft + (this.columnWidth + this.spacing) * (float)position;
    }

    /**
     * Inverse of columnCenterX with the int cast truncating toward zero, so x 48 gives 3.4 and
     * then column 3. Any x short of the next centre maps to the column on its left. Results below
     * -1 stay negative, and every caller clamps them to 0.
     */
    private int xToIndex(float x) {
        return (int)((x - this.left - this.columnWidth / 2.0F - this.paddingLeft) / (this.columnWidth + this.spacing));
    }

    /**
     * Y grows downward, so higher values get smaller y from valueToY; the body spans open to close
     * and the wicks reach out to high and low.
     */
    protected void drawColumn(int index, float centerX, Canvas canvas, ColumnarAtom atom) {
        float barLeft = centerX - this.columnWidth / 2.0F;
        float barRight = this.columnWidth / 2.0F + centerX;
        // Only close is nonzero: drawn as a plain bar from the close down to the zero line.
        if (atom.mOpen == 0.0F && atom.mLow == 0.0F && atom.mHigh == 0.0F && atom.mClose != 0.0F) {
            canvas.drawRect(new RectF(barLeft, this.valueToY(atom.mClose), barRight, this.valueToY(0.0F)), this.getPaint());
        } else {
            float coordA;
            float coordB;
            // Falling atom: open sits above close on screen, so the upper wick runs from high to
            // open and the lower one from close to low.
            if (atom.mOpen > atom.mClose) {
                if (atom.mHigh != atom.mOpen) {
                    coordA = this.valueToY(atom.mHigh);
                    coordB = this.valueToY(atom.mOpen);
                    canvas.drawLine(centerX, coordA, centerX, coordB, this.getPaint());
                }

                if (atom.mClose != atom.mLow) {
                    coordA = centerX;
                    coordB = this.valueToY(atom.mClose);
                    canvas.drawLine(coordA, coordB, centerX, this.valueToY(atom.mLow), this.getPaint());
                }

                coordB = this.valueToY(atom.mOpen);
                coordA = this.valueToY(atom.mClose);
                // The body is at most one line width tall, so a horizontal stroke at the close
                // keeps the column visible.
                if (coordA - coordB <= this.lineWidth) {
                    canvas.drawLine(barLeft, coordA, barRight, coordA, this.getPaint());
                }

                // The style set here stays on the shared paint; draw resets it to FILL before each
                // column.
                if (atom.isHollow) {
                    this.getPaint().setStyle(Paint.Style.STROKE);
                } else {
                    this.getPaint().setStyle(Paint.Style.FILL);
                }

                canvas.drawRect(new RectF(barLeft, coordB, barRight, coordA), this.getPaint());
            } else if (atom.mOpen < atom.mClose) {
                if (atom.mHigh != atom.mClose) {
                    coordB = this.valueToY(atom.mHigh);
                    coordA = this.valueToY(atom.mClose);
                    canvas.drawLine(centerX, coordB, centerX, coordA, this.getPaint());
                }

                if (atom.mOpen != atom.mLow) {
                    coordA = this.valueToY(atom.mOpen);
                    coordB = this.valueToY(atom.mLow);
                    canvas.drawLine(centerX, coordA, centerX, coordB, this.getPaint());
                }

                coordB = this.valueToY(atom.mOpen);
                coordA = this.valueToY(atom.mClose);
                if (coordB - coordA <= this.lineWidth) {
                    canvas.drawLine(barLeft, coordA, barRight, coordA, this.getPaint());
                }

                if (atom.isHollow) {
                    this.getPaint().setStyle(Paint.Style.STROKE);
                } else {
                    this.getPaint().setStyle(Paint.Style.FILL);
                }
                canvas.drawRect(new RectF(barLeft, this.valueToY(atom.mClose), barRight, this.valueToY(atom.mOpen)), this.getPaint());
            } else {
                if (atom.mHigh != atom.mLow) {
                    coordB = this.valueToY(atom.mHigh);
                    coordA = this.valueToY(atom.mLow);
                    canvas.drawLine(centerX, coordB, centerX, coordA, this.getPaint());
                }

                canvas.drawLine(barLeft, this.valueToY(atom.mClose), barRight, this.valueToY(atom.mClose), this.getPaint());
            }
        }

    }

    public List<ColumnarAtom> getAtoms() {
        return this.atoms;
    }

    public ColumnarAtom getFirstVisibleAtom() {
        // Returns null when startIndex is at or past the end of the list.
        return this.getAtomCount() > this.startIndex ? this.getAtom(this.startIndex) : null;
    }

    public int getLastVisibleIndex() {
        // startIndex 20 with 5 visible atoms gives 24; an empty window gives startIndex - 1.
        return this.startIndex + this.getVisibleCount() - 1;
    }

    public ColumnarAtom getLastVisibleAtom() {
        return this.getVisibleAtom(0);
    }

    public ColumnarAtom getVisibleAtom(int offset) {
        // Offsets count back from the last visible atom: 0 is the last and -1 the one before it.
        // Positive offsets return null, and so do offsets reaching below index 0.
        if (offset > 0) {
            return null;
        } else {
            return this.getVisibleCount() > 0 ? this.getAtom(this.getLastVisibleIndex() + offset) : null;
        }
    }

    public int getVisibleCount() {
        // 25 atoms, startIndex 20 and visibleCount 10 give 5; a startIndex past the end gives a
        // negative count, which is clamped to 0.
        int count = this.getAtomCount() - this.startIndex < this.visibleCount ? this.getAtomCount() - this.startIndex : this.visibleCount;
        return count <= 0 ? 0 : count;
    }

    public ColumnarAtom getLastAtom() {
        return this.getAtomCount() > 0 ? this.getAtom(this.getAtomCount() - 1) : null;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTag() {
        return this.tag;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public float getMinValue() {
        return this.minValue;
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside;
        // Touches outside the layer bounds are not consumed.
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            outside = false;
        } else {
            outside = true;
        }

        if (outside) {
            return false;
        } else if (this.getAtomCount() <= 0) {
            if (this.itemTouchListener != null) {
                return this.itemTouchListener.onDragStart(-1, event);
            } else {
                return false;
            }
        } else {
            // Touches left of the first centre clamp to column 0.
            if ((this.touchIndex = this.xToIndex(event.getX())) < 0) {
                this.touchIndex = 0;
            }

            // startIndex 20 plus column 3 gives atom 23; with only 22 atoms the index clamps to
            // 21.
            int position = this.startIndex + this.touchIndex;
            int lastIndex = this.atoms.size() - 1;
            int index = 0;
            if (position > lastIndex) {
                if (this.atoms.size() - 1 >= 0) {
                    index = this.atoms.size() - 1;
                } else {
                    index = 0;
                }
            } else if ((index = position) < 0) {
                index = 0;
            }

            if (this.itemTouchListener != null) {
                return this.itemTouchListener.onDragStart(index, event);
            } else {
                return false;
            }
        }
    }

    public PointF getColumnPoint(int index) {
        // Only x is filled in; y stays 0. Indexes before startIndex snap to the first column, and
        // indexes past the window are not clamped.
        PointF point = new PointF();
        int relative = index - this.startIndex;
        int offset = relative;
        if (relative < 0) {
            offset = 0;
        }

        point.x = this.columnCenterX(offset);
        return point;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside;
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            outside = false;
        } else {
            outside = true;
        }

        if (outside) {
            return false;
        } else {
            // The raw move event goes to the gesture listener's onDown, and the view is redrawn
            // when it returns true. Moves inside the bounds are consumed even with no listener.
            if (this.gestureListener != null && this.gestureListener.onDown(event)) {
                this.invalidateView();
            }

            return true;
        }
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside;
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            outside = false;
        } else {
            outside = true;
        }

        if (outside) {
            return false;
        } else {
            // Resolves the column as onTouchDown does, then forwards it to onItemTouchUp, which
            // setOnLayerTouchListener wires to onFocusStart.
            if (this.gestureListener != null && this.getAtomCount() > 0) {
                if ((this.touchIndex = this.xToIndex(event.getX())) < 0) {
                    this.touchIndex = 0;
                }

                int position = this.startIndex + this.touchIndex;
                int index = 0;
                if (position > this.getAtomCount() - 1) {
                    if (this.getAtomCount() - 1 >= 0) {
                        index = this.getAtomCount() - 1;
                    }
                } else {
                    index = position;
                    if (position < 0) {
                        index = 0;
                    }
                }

                if (this.gestureListener.onItemTouchUp(index, event)) {
                    this.invalidateView();
                }
            }

            return true;
        }
    }

    public ColumnarAtom getAtom(int index) {
        return index >= 0 && index < this.getAtomCount() ? this.atoms.get(index) : null;
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        // Only ACTION_MOVE is handled here, with no bounds check, so a finger outside the layer
        // still reports the first or last column after clamping.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.gestureListener != null && this.getAtomCount() > 0) {
                if ((this.touchIndex = this.xToIndex(event.getX())) < 0) {
                    this.touchIndex = 0;
                }

                int position = this.startIndex + this.touchIndex;
                int index = 0;
                if (position > this.getAtomCount() - 1) {
                    if (this.getAtomCount() - 1 >= 0) {
                        index = this.getAtomCount() - 1;
                    }
                } else {
                    index = position;
                    if (position < 0) {
                        index = 0;
                    }
                }

                // Goes to the wrapper's onItemMove and from there to onFocusMove.
                if (this.gestureListener.onItemMove(index, event)) {
                    this.invalidateView();
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int getAtomCount() {
        return this.atoms.size();
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside;
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            outside = false;
        } else {
            outside = true;
        }

        if (outside) {
            return false;
        } else {
            // Same index clamping as onTouchUp, forwarded to onItemDoubleTap and from there to
            // onFocusTap.
            if (this.gestureListener != null && this.getAtomCount() > 0) {
                if ((this.touchIndex = this.xToIndex(event.getX())) < 0) {
                    this.touchIndex = 0;
                }

                int position = this.startIndex + this.touchIndex;
                int index = 0;
                if (position > this.getAtomCount() - 1) {
                    if (this.getAtomCount() - 1 >= 0) {
                        index = this.getAtomCount() - 1;
                    }
                } else {
                    index = position;
                    if (position < 0) {
                        index = 0;
                    }
                }

                if (this.gestureListener.onItemDoubleTap(index, event)) {
                    this.invalidateView();
                }
            }

            return true;
        }
    }

    public boolean isLineMode() {
        return this.lineMode;
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside;
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            outside = false;
        } else {
            outside = true;
        }

        if (outside) {
            return false;
        } else {
            // Long press reports through the drag listener's onDragEnd, which
            // setOnLayerClickListener turns into onClick. An empty layer passes -1, which that
            // wrapper rejects.
            if (this.getAtomCount() <= 0) {
                if (this.itemTouchListener != null) {
                    return this.itemTouchListener.onDragEnd(-1, event);
                }
            } else {
                if ((this.touchIndex = this.xToIndex(event.getX())) < 0) {
                    this.touchIndex = 0;
                }

                int position = this.startIndex + this.touchIndex;
                int lastIndex = this.atoms.size() - 1;
                int index = 0;
                if (position > lastIndex) {
                    if (this.atoms.size() - 1 >= 0) {
                        index = this.atoms.size() - 1;
                    } else {
                        index = 0;
                    }
                } else if ((index = position) < 0) {
                    index = 0;
                }

                if (this.itemTouchListener != null) {
                    return this.itemTouchListener.onDragEnd(index, event);
                }
            }

            return false;
        }
    }

    @Override
    public void onGestureEnd(MotionEvent event) {
        // touchIndex is cleared only when a listener and atoms exist.
        if (this.gestureListener != null && this.getAtomCount() > 0) {
            this.touchIndex = -1;
            if (this.gestureListener.onGestureEnd(event)) {
                this.invalidateView();
            }
        }

    }

    public void reset() {
        // clearAtoms also zeroes min and max; the other fields return the window to its unanchored
        // start.
        this.clearAtoms();
        this.touchIndex = -1;
        this.lineMode = false;
        this.visibleCount = 0;
        this.layoutState = 0;
        this.startIndex = 0;
    }

    public void setColumnWidth(float width) {
        this.columnWidth = width;
    }

    /** The pages' names: the bar width, the slot count, and the min/max over the window. */
    public void setBarSpacing(int width) {
        // Sets the column width only; the gap between columns is derived later in onDrawContent.
        setColumnWidth(width);
    }

    public void setMaxCount(int count) {
        // Same path as onIndexChanged: updateWindow with mode 1, anchoring at the end on first
        // layout.
        onIndexChanged(count);
    }

    /**
     * Alias for getExtraPoints, so calling it also rewrites minIndex and maxIndex.
     */
    public float[] calcRange() {
        return getExtraPoints();
    }

    public float[] calculateMaxMin() {
        return getExtraPoints();
    }

    @Override
    public RectF layoutRect(RectF rect) {
        // Stores the bounds and resets the shared paint to the layer colour, lineWidth and FILL,
        // returning a new rect with the same bounds.
        this.left = rect.left;
        this.right = rect.right;
        this.top = rect.top;
        this.bottom = rect.bottom;
        this.getPaint().setColor(this.color);
        this.getPaint().setStrokeWidth(this.lineWidth);
        this.getPaint().setAntiAlias(true);
        this.getPaint().setStyle(Paint.Style.FILL);
        return new RectF(this.left, this.top, this.right, this.bottom);
    }

    public void replaceLast(ColumnarAtom atom) {
        // No-op on an empty list.
        if (this.getAtomCount() > 0) {
            this.setAtom(this.getAtomCount() - 1, atom);
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Resizes the window to count slots, choosing a new startIndex case by case.
     */
    public void updateWindow(int count, int mode) {
        if (this.getAtomCount() <= 0) {
            // With no data only the slot count is stored; layoutState stays 0, so the first load
            // still re-anchors.
            this.visibleCount = count;
            this.startIndex = 0;
        } else {
            if (this.layoutState == 0) {
                this.layoutState = 1;
                this.startIndex = 0;
                // mode 1 anchors the window at the end of the data
                if (mode == 1 && this.getAtomCount() > count) {
                    this.startIndex = this.getAtomCount() - count;
                }
            } else if (this.getAtomCount() > count) {
                int start;
                int span;
                if (count < this.visibleCount) {
                    start = this.startIndex;
                    span = this.visibleCount;
                    this.startIndex = start + (span - count);
                    if (this.startIndex > this.getAtomCount() - count) {
                        this.startIndex = this.getAtomCount() - count;
                    }
                } else if (count > this.visibleCount) {
                    start = this.startIndex;
                    span = count - this.visibleCount;
                    this.startIndex = start - span;
                    if (this.startIndex < 0) {
                        this.startIndex = 0;
                    }
                }
            } else {
                // Every atom fits, so the window starts at the first one.
                this.startIndex = 0;
            }

            this.visibleCount = count;
        }

    }

    public void setLineWidth(int width) {
        this.lineWidth = (float)width;
    }

    public void setAtom(int index, ColumnarAtom atom) {
        // An index equal to the count appends; any other out-of-range index is ignored.
        if (index >= 0 && index <= this.getAtomCount() - 1) {
            this.atoms.set(index, atom);
        } else if (index == this.getAtomCount()) {
            this.addAtom(atom);
        }

    }

    @Override
    public float[] getExtraPoints() {
        int end;
        // The end is clamped to the list size, so a window larger than the data scans only the
        // atoms that exist.
        if (this.startIndex + this.visibleCount > this.atoms.size()) {
            end = this.atoms.size();
        } else {
            end = this.startIndex + this.visibleCount;
        }

        this.minIndex = this.maxIndex = this.startIndex;
        // Line mode measures closes only; otherwise all four values of each atom count.
        if (this.isLineMode()) {
            for (int i = this.startIndex; i < end; ++i) {
                ColumnarAtom atom = this.atoms.get(i);
                if (i == this.startIndex) {
                    this.minValue = this.maxValue = atom.mClose;
                } else {
                    if (this.maxValue < atom.mClose) {
                        this.maxValue = atom.mClose;
                        this.maxIndex = i;
                    }

                    if (this.minValue > atom.mClose) {
                        this.minValue = atom.mClose;
                        this.minIndex = i;
                    }
                }
            }
        } else {
            for (int i = this.startIndex; i < end; ++i) {
                ColumnarAtom atom = this.atoms.get(i);
                // The first atom seeds max and min from its own four values without moving the
                // indexes. Atoms (5, 9, 3, 7) then (4, 12, 2, 6) as open, high, low, close give a
                // max of 12 and a min of 2, both at startIndex + 1.
                if (i == this.startIndex) {
                    this.maxValue = atom.mHigh;
                    if (this.maxValue < atom.mClose) {
                        this.maxValue = atom.mClose;
                    }

                    if (this.maxValue < atom.mOpen) {
                        this.maxValue = atom.mOpen;
                    }

                    if (this.maxValue < atom.mLow) {
                        this.maxValue = atom.mLow;
                    }

                    this.minValue = atom.mLow;
                    if (this.minValue > atom.mClose) {
                        this.minValue = atom.mClose;
                    }

                    if (this.minValue > atom.mOpen) {
                        this.minValue = atom.mOpen;
                    }

                    if (this.minValue > atom.mHigh) {
                        this.minValue = atom.mHigh;
                    }
                } else {
                    if (this.maxValue < atom.mHigh) {
                        this.maxValue = atom.mHigh;
                        this.maxIndex = i;
                    }

                    if (this.maxValue < atom.mClose) {
                        this.maxValue = atom.mClose;
                        this.maxIndex = i;
                    }

                    if (this.maxValue < atom.mOpen) {
                        this.maxValue = atom.mOpen;
                        this.maxIndex = i;
                    }

                    if (this.maxValue < atom.mLow) {
                        this.maxValue = atom.mLow;
                        this.maxIndex = i;
                    }

                    if (this.minValue > atom.mLow) {
                        this.minValue = atom.mLow;
                        this.minIndex = i;
                    }

                    if (this.minValue > atom.mClose) {
                        this.minValue = atom.mClose;
                        this.minIndex = i;
                    }

                    if (this.minValue > atom.mOpen) {
                        this.minValue = atom.mOpen;
                        this.minIndex = i;
                    }

                    if (this.minValue > atom.mHigh) {
                        this.minValue = atom.mHigh;
                        this.minIndex = i;
                    }
                }
            }
        }

        // Null only when the list is empty; if the window holds no atoms, the previous min and max
        // are returned unchanged.
        return this.getAtomCount() == 0 ? null : new float[]{this.minValue, this.maxValue};
    }

    protected float valueToY(float value) {
        // bottom 200, paddingBottom 10, scale 1.8 and min 10: value 60 maps to 200 - 90 - 10 =
        // 100.
        return this.bottom - this.scale * (value - this.minValue) - this.paddingBottom;
    }

    @Override
    public void onDrawContent() {
        super.onDrawContent();
        float width = this.right - this.left;
        float barWidth = this.columnWidth;
        int count = this.visibleCount;
        // Width 300, column 8, 10 slots and paddings of 10 give (300 - 80 - 20) / 9, about 22.2.
        // With one slot the float division by 0 yields an infinite or NaN gap instead of throwing.
        this.spacing = (width - barWidth * (float)count - this.paddingRight - this.paddingLeft) / (float)(count - 1);
        // Drawable height 180 over the range 10 to 110 gives 1.8 pixels per unit; equal min and
        // max divide by 0 in the same way.
        this.scale = (this.bottom - this.top - this.paddingTop - this.paddingBottom) / (this.maxValue - this.minValue);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Walks at most visibleCount atoms from startIndex, stopping at the end of the list.
        for(int i = this.startIndex; i < this.getAtomCount() && i - this.startIndex < this.visibleCount; ++i) {
            if (this.lineMode) {
                this.getPaint().setStrokeWidth(this.highlightWidth);
                this.getPaint().setColor(this.highlightColor);
                // Each step joins the previous close to the current one, so the first visible atom
                // only serves as a start point.
                if (i - this.startIndex > 0 && i > 0) {
                    ColumnarAtom previous = this.atoms.get(i - 1);
                    ColumnarAtom current = this.atoms.get(i);
                    float startX = this.columnCenterX(i - this.startIndex - 1);
                    float startY = this.valueToY(previous.mClose);
                    float endX = this.columnCenterX(i - this.startIndex);
                    float endY = this.valueToY(current.mClose);
                    canvas.drawLine(startX, startY, endX, endY, this.getPaint());
                }
            } else {
                this.getPaint().setStrokeWidth(this.lineWidth);
                this.getPaint().setStyle(Paint.Style.FILL);
                this.getPaint().setColor(this.color);
                // The paint listener may restyle the paint for atom i before the column draws;
                // columns are drawn only when such a listener is set.
                if (this.paintListener != null) {
                    this.paintListener.onDraw(this.getPaint(), i);
                    this.drawColumn(i, this.columnCenterX(i - this.startIndex), canvas, this.atoms.get(i));
                }
            }
        }

    }

    @Override
    public void onIndexChanged(int count) {
        // Mode 1 anchors the window at the end of the data on first layout.
        this.updateWindow(count, 1);
    }

    @Override
    public void onScrolled(float max, float min) {
        // The range comes from outside, not from getExtraPoints; spacing and scale are then
        // recomputed from it.
        this.maxValue = max;
        this.minValue = min;
        this.onDrawContent();
    }

    @Override
    public int hitTestIndex(int position) {
        int result;
        if (this.getAtomCount() <= 0) {
            this.startIndex = 0;
            result = 0;
        } else if (position < 0) {
            this.startIndex = 0;
            result = 1;
        } else if (position > this.getAtomCount() - this.visibleCount) {
            this.startIndex = this.getAtomCount() - this.visibleCount;
            if (this.startIndex < 0) {
                this.startIndex = 0;
            }

            result = 3;
        } else {
            this.startIndex = position;
            result = 2;
        }

        return result;
    }

    /**
     * Focus gestures: the finger down is onDown, a long press on a column starts the focus there, each move reports
     * the column under the finger, a tap up taps it and the finger's lift ends the focus.
     */
    public void setOnLayerTouchListener(final OnLayerTouchListener listener) {
        // A null listener clears the wrapper, which silences every gesture callback.
        this.gestureListener = listener == null ? null : new GestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return listener.onDown(e);
            }

            @Override
            public boolean onItemTouchUp(int index, MotionEvent e) {
                return listener.onFocusStart(index, e);
            }

            @Override
            public boolean onItemMove(int index, MotionEvent e) {
                return listener.onFocusMove(index, e);
            }

            @Override
            public boolean onItemDoubleTap(int index, MotionEvent e) {
                return listener.onFocusTap(index, e);
            }

            @Override
            public boolean onGestureEnd(MotionEvent e) {
                return listener.onFocusEnd(e);
            }
        };
    }

    /** A tap on a column (the drag listener's onDragEnd) is a click on it. */
    public void setOnLayerClickListener(final OnLayerClickListener listener) {
        // onDragStart always declines, so onTouchDown never consumes a touch through this wrapper.
        this.itemTouchListener = listener == null ? null : new DragListener() {
            @Override
            public boolean onDragStart(int index, MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDragEnd(int index, MotionEvent e) {
                return index >= 0 && listener.onClick(index, e);
            }
        };
    }

    public void addAtoms(List<ColumnarAtom> list) {
        this.atoms.addAll(list);
        // Unless the count is fixed, the window widens to cover every atom and, on first layout,
        // anchors at the end.
        if (!this.fixedCount) {
            this.onIndexChanged(this.atoms.size());
        }
    }

    public void addAtom(ColumnarAtom atom) {
        // Does not touch the window; callers needing a resize must call updateWindow or
        // onIndexChanged.
        this.atoms.add(atom);
    }

    public void clearAtoms() {
        // The window position and visibleCount are kept.
        this.atoms.clear();
        this.minValue = 0.0F;
        this.maxValue = 0.0F;
    }
}
