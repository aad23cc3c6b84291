/*
 * Wraps a single child chart layer, and every touch and gesture event, the chart view and the
 * layout rect are handed to that child, whose result this layer returns. On draw it first strokes
 * the edges selected in borderFlags. Then, only when the child's isDrawBorder is true, it paints
 * the child's fill, highlight border, evenly spaced horizontal and vertical grid lines and the
 * separators listed by the child, and finally lets the child draw itself on top. The child must be
 * set through addLayer or setChildLayer before any other call, since the delegating methods use it
 * without a null check.
 */
package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.ChartView;

/*****************************************
 *  带边框带网格线的图层
 *****************************************/
public class BorderGridLayer extends ChartLayer {
    /**
     * The wrapped layer; every overridden method reads it without a null check, so it must be set
     * first.
     */
    private ChartLayer childLayer = null;
    /**
     * -1 means no row count has been given, and addLayer then leaves the child's left offset as it
     * is.
     */
    private int gridRows = -1;

    /** The minute page's names: the child is added as a layer, and the rows are its grid lines. */
    public void addLayer(ChartLayer layer) {
        setChildLayer(layer);
        // Applying the stored rows here means setGridRows and addLayer can come in either order:
        // with setGridRows(3) first, a later addLayer still sets the child's left offset to 3.
        if (gridRows >= 0) {
            layer.setLeftOffset(gridRows);
        }
    }

    /**
     * Draw reads the child's left offset as its count of horizontal grid lines; the rows are also
     * this layer's share of the chart height (the minute page's name of setWeight).
     */
    public void setGridRows(int rows) {
        this.gridRows = rows;
        setMargin(rows);
        if (childLayer != null) {
            childLayer.setLeftOffset(rows);
        }
    }

    /**
     * Each bit selects one edge stroked at the start of draw: 0x08 top, 0x10 bottom, 0x01 left,
     * 0x04 right, all using borderColor3 and borderWidth3.
     */
    private int borderFlags = 0;
    private int borderWidth3 = 0;
    private int borderColor3;


    @Override
    public boolean isDrawBorder() {
        // This result gates all drawing in draw, and GroupLayer skips any child whose result is
        // false.
        return childLayer.isDrawBorder();
    }

    @Override
    public void setBounds(float left, float top, float right, float bottom) {
        super.setBounds(left, top, right, bottom);

        // The child keeps its own horizontal extent and only takes the new top and bottom, so a
        // horizontal inset it holds survives a resize.
        childLayer.setBounds(childLayer.getLeft(), top, childLayer.getRight(), bottom);
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // Whether the touch is consumed is decided entirely by the child; the same holds for every
        // gesture handler below.
        if (childLayer.onTouchDown(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        if (childLayer.onTouchMove(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        if (childLayer.onTouchUp(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        if (childLayer.onTouchCancel(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onSingleTap(MotionEvent event) {
        return childLayer.onSingleTap(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (childLayer.onDoubleTap(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        if (childLayer.onLongPress(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGestureEnd(MotionEvent event) {
        childLayer.onGestureEnd(event);
    }

    @Override
    public RectF layoutRect(RectF rect) {
        // The child lays out in the rect first and this layer reads the edges afterwards, so any
        // change the child makes to the rect also moves this layer.
        childLayer.layoutRect(rect);
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
        return rect;
    }

    @Override
    public void setChartView(ChartView view) {
        // Only the child receives the view; this method does not pass it to the superclass.
        childLayer.setChartView(view);
    }

    @Override
    public void draw(Canvas canvas) {
        
        //边框线
        if ((borderFlags & 0x08) == 0x08) {
            getPaint().setColor(borderColor3);
            getPaint().setStrokeWidth(borderWidth3);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, top, right, top, getPaint());
        }

        if ((borderFlags & 0x10) == 0x10) {
            getPaint().setColor(borderColor3);
            getPaint().setStrokeWidth(borderWidth3);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, bottom, right, bottom, getPaint());
        }

        if ((borderFlags & 0x01) == 0x01) {
            getPaint().setColor(borderColor3);
            getPaint().setStrokeWidth(borderWidth3);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, top, left, bottom, getPaint());
        }

        if ((borderFlags & 0x04) == 0x04) {
            getPaint().setColor(borderColor3);
            getPaint().setStrokeWidth(borderWidth3);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(right, top, right, bottom, getPaint());
        }


        // Everything from here on, including the child's own draw, happens only when the child's
        // isDrawBorder is true.
        if (childLayer.isDrawBorder()) {
            childLayer.drawFill(canvas);
            getPaint().setColor(childLayer.getBorderColor());
            getPaint().setStrokeWidth(childLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            // The fill is always painted, but the child's border only when isHighlighted is true;
            // the paint already holds the child's border color and width.
            if (childLayer.isHighlighted()) {
                childLayer.drawBorder(canvas, getPaint());
            }

            //绘制水平网格线
            if (childLayer.isLeftOffsetSet()) {
                System.out.println("GroupLayerOverlap_count3 isShowHGrid  p3");
                Path mPath = new Path();
                int count = childLayer.getLeftOffset();
                float offsetY = (childLayer.getHeight()) / (count + 1);
                float y = childLayer.getTop();
                int center = -1;
                // Only an odd count has a middle line: count 3 gives center 1 (the line at top +
                // 150), while count 4 leaves center at -1 so every line takes the regular style.
                if (count >= 1) {
                    if (count % 2 == 1) {//奇数条时中间线使用单独的颜色和线宽
                        center = count / 2;
                    }
                }
                for (int i = 0; i < count; i++) {
                    y += offsetY;
                    float startX = childLayer.getLeft();
                    if (center == i) {
                        // The paint is reset per line so a dash effect set for an earlier line
                        // does not carry over.
                        getPaint().reset();
                        int selectedColor = childLayer.getSelectedIndex();

                        // A getSelectedIndex value other than -1 is used directly as the middle
                        // line's color, and a getHoverIndex value other than -1 as its stroke
                        // width; -1 falls back to the child's border color or width.
                        getPaint().setColor(selectedColor == -1 ? childLayer.getBorderColor() : selectedColor);

                        int hoverWidth = childLayer.getHoverIndex();

                        getPaint().setStrokeWidth(hoverWidth == -1 ? childLayer.getBorderWidth() : hoverWidth);
                        getPaint().setStyle(Paint.Style.STROKE);
                        // isTouchable true draws the middle line solid; false draws it as a dashed
                        // path, 5 on and 5 off.
                        if (childLayer.isTouchable()) {
                            canvas.drawLine(startX, y, childLayer.getRight(), y, getPaint());
                        } else {
                            mPath.moveTo(childLayer.getLeft(), y);
                            mPath.lineTo(childLayer.getRight(), y);
                            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                            getPaint().setPathEffect(dashPathEffect);
                            canvas.drawPath(mPath, getPaint());
                            mPath.reset();
                        }
                    } else {
                        getPaint().reset();
                        getPaint().setColor(childLayer.getBorderColor());
                        getPaint().setStrokeWidth(childLayer.getBorderWidth());
                        getPaint().setStyle(Paint.Style.STROKE);

                        // Regular lines are solid when isVisible is false and dashed when it is
                        // true.
                        if (!childLayer.isVisible()) {
                            canvas.drawLine(startX, y, childLayer.getRight(), y, getPaint());
                        } else {
                            mPath.moveTo(childLayer.getLeft(), y);
                            mPath.lineTo(childLayer.getRight(), y);
                            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                            getPaint().setPathEffect(dashPathEffect);
                            canvas.drawPath(mPath, getPaint());
                            mPath.reset();
                        }

                    }
                }
            }

            // The child's right offset counts vertical lines spread across its width the same way:
            // width 400 and count 3 put lines at left + 100, 200 and 300.
            if (childLayer.isRightOffsetSet()) {
                System.out.println("GroupLayerOverlap_count3 isShowVGrid  p4");
                Path mPath = new Path();
                int count = childLayer.getRightOffset();
                float offsetX = childLayer.getWidth() / (count + 1);
                float x = childLayer.getLeft();
                for (int i = 0; i < count; i++) {
                    x += offsetX;
                    if (!childLayer.isVisible()) {
                        getPaint().reset();
                        getPaint().setColor(childLayer.getBorderColor());
                        getPaint().setStrokeWidth(childLayer.getBorderWidth());
                        getPaint().setStyle(Paint.Style.STROKE);
                        canvas.drawLine(x, childLayer.getTop(), x, childLayer.getBottom(), getPaint());
                    } else {
                        mPath.moveTo(x, childLayer.getTop());
                        mPath.lineTo(x, childLayer.getBottom());
                        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4, 4, 4}, 1);
                        getPaint().setPathEffect(dashPathEffect);
                        canvas.drawPath(mPath, getPaint());
                        mPath.reset();
                    }
                }
            }

            //周期分割线，画竖线
            if (childLayer.getZIndex() > 0) {
                // A null or empty list draws no separators.
                if (childLayer.getSelectedIndexes() != null && childLayer.getSelectedIndexes().size() > 0) {
                    float offsetX = childLayer.getWidth() / childLayer.getZIndex();
                    float x = childLayer.getLeft();
                    Path mPath = new Path();
                    for (int i = 0; i < childLayer.getSelectedIndexes().size(); i++) {
                        float tempx = x + childLayer.getSelectedIndexes().get(i) * offsetX;
                        if (!childLayer.isVisible()) {
                            getPaint().reset();
                            getPaint().setColor(childLayer.getBorderColor());
                            getPaint().setStrokeWidth(childLayer.getBorderWidth());
                            getPaint().setStyle(Paint.Style.STROKE);
                            canvas.drawLine(tempx, childLayer.getTop(), tempx, childLayer.getBottom(), getPaint());
                        } else {
                            mPath.moveTo(tempx, childLayer.getTop());
                            mPath.lineTo(tempx, childLayer.getBottom());
                            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4, 4, 4}, 1);
                            getPaint().setPathEffect(dashPathEffect);
                            canvas.drawPath(mPath, getPaint());
                            mPath.reset();
                        }
                    }
                }
            }


            // Resetting clears any dash effect left by the grid lines and leaves this layer's
            // paint with the child's border style before the child draws itself last, on top of
            // the grid.
            getPaint().reset();
            getPaint().setColor(childLayer.getBorderColor());
            getPaint().setStrokeWidth(childLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            childLayer.draw(canvas);


        }

    }

    /**
     * Replaces the child without applying gridRows; addLayer is the path that also passes the
     * stored row count on.
     */
    public void setChildLayer(ChartLayer layer) {
        this.childLayer = layer;
    }

}
