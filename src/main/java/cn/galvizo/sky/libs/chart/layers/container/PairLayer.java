/*
 * Stacks two child layers in one area. Layout, chart view, gesture end and new top and bottom
 * bounds go to both, while every touch event is offered to the first layer and reaches the second
 * only if the first returns false. Drawing strokes the edges selected in borderFlags and an
 * optional bitmap. It then draws the second layer with its fill, highlight border, lock lines,
 * grid and content, and finally the first layer with its border, grid and content, so the first
 * ends up on top. Both layers must be set before any other call, since each method uses them
 * without a null check.
 */
package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.ChartView;

/*****************************************
 * 包含两个叠加图层的容器图层
 *****************************************/
public class PairLayer extends ChartLayer {
    /**
     * Drawn last, on top, and asked first for every touch event.
     */
    private ChartLayer firstLayer = null;
    /**
     * Drawn first, beneath the first layer; in this class only it gets a fill, lock lines and a
     * styled middle grid line.
     */
    private ChartLayer secondLayer = null;

    /**
     * Bits 0x08 top, 0x10 bottom, 0x01 left and 0x04 right choose which edges are stroked, using
     * borderColor2 and borderWidth2.
     */
    private int borderFlags = 0;
    private int borderWidth2 = 0;
    private int borderColor2 = 0;

    /**
     * Drawn at this layer's left edge, 3 units below its top, only when showBitmap is also true.
     */
    protected Bitmap bitmap = null;
    protected boolean showBitmap = false;

    @Override
    public boolean isDrawBorder() {
        // True when either layer passes, so GroupLayer still draws the pair when only one of its
        // layers does.
        return secondLayer.isDrawBorder() || firstLayer.isDrawBorder() ;
    }

    @Override
    public void setBounds(float left, float top, float right, float bottom) {
        super.setBounds(left, top, right, bottom);

        // Each layer keeps its own left and right and takes only the new top and bottom.
        firstLayer.setBounds(firstLayer.getLeft(), top, firstLayer.getRight(), bottom);
        secondLayer.setBounds(secondLayer.getLeft(), top, secondLayer.getRight(), bottom);
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // The || short-circuits, so the second layer never sees an event the first one consumed;
        // every touch handler here works the same way.
        return firstLayer.onTouchDown(event) || secondLayer.onTouchDown(event);
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        return firstLayer.onTouchMove(event) || secondLayer.onTouchMove(event);
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        return firstLayer.onTouchUp(event) || secondLayer.onTouchUp(event);
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        return firstLayer.onTouchCancel(event) || secondLayer.onTouchCancel(event);
    }

    @Override
    public boolean onSingleTap(MotionEvent event) {
        return firstLayer.onSingleTap(event) || secondLayer.onSingleTap(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return firstLayer.onDoubleTap(event) || secondLayer.onDoubleTap(event);
    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        return firstLayer.onLongPress(event) || secondLayer.onLongPress(event);
    }

    @Override
    public void onGestureEnd(MotionEvent event) {
        // Both layers always hear that the gesture ended, whichever one handled it.
        firstLayer.onGestureEnd(event);
        secondLayer.onGestureEnd(event);
    }

    @Override
    public RectF layoutRect(RectF rect) {
        // Both layers lay out in the same rect, the first before the second, and the pair reads
        // the edges last, so any change a layer makes to the rect carries on.
        firstLayer.layoutRect(rect);
        secondLayer.layoutRect(rect);
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
        return rect;
    }

    @Override
    public void setChartView(ChartView view) {
        firstLayer.setChartView(view);
        secondLayer.setChartView(view);
    }

    @Override
    public void draw(Canvas canvas) {
        //顶部边框
        if ((borderFlags & 0x08) == 0x08) {
            getPaint().setColor(borderColor2);
            getPaint().setStrokeWidth(borderWidth2);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, top, right, top, getPaint());
        }
        //底部边框
        if ((borderFlags & 0x10) == 0x10) {
            getPaint().setColor(borderColor2);
            getPaint().setStrokeWidth(borderWidth2);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, bottom, right, bottom, getPaint());
        }
        if ((borderFlags & 0x01) == 0x01) {
            getPaint().setColor(borderColor2);
            getPaint().setStrokeWidth(borderWidth2);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, top, left, bottom, getPaint());
        }
        if ((borderFlags & 0x04) == 0x04) {
            getPaint().setColor(borderColor2);
            getPaint().setStrokeWidth(borderWidth2);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawLine(right, top, right, bottom, getPaint());
        }
        if (showBitmap && bitmap != null) {
            // The bitmap goes down before either layer, so their drawing covers it where they
            // overlap.
            canvas.drawBitmap(bitmap, left, top + 3, getPaint());
        }
        // 先画第二个图层
        if (secondLayer.isDrawBorder()) {
            // The second layer's fill, lines and content are drawn only when its isDrawBorder is
            // true.
            secondLayer.drawFill(canvas);
            getPaint().setColor(secondLayer.getBorderColor());
            getPaint().setStrokeWidth(secondLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            if (secondLayer.isHighlighted()) {
                secondLayer.drawBorder(canvas, getPaint());
            }

            // With isLocked true, a dashed line marks each nonzero vertical padding: paddingTop 20
            // puts one at top + 20 and paddingBottom 30 one at bottom - 30, both in the second
            // layer's border color and width set above.
            if (secondLayer.isLocked()) {
                // 画上部有锁的虚线
                if (secondLayer.paddingTop > 0) {
                    Path lockDownPath = new Path();
                    float topDown = secondLayer.getTop() + secondLayer.paddingTop;
                    lockDownPath.moveTo(secondLayer.getLeft(), topDown);
                    lockDownPath.lineTo(secondLayer.getRight(), topDown);
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                    getPaint().setPathEffect(dashPathEffect);
                    canvas.drawPath(lockDownPath, getPaint());
                    lockDownPath.reset();
                }
                // 画下部有锁的虚线
                if (secondLayer.paddingBottom > 0) {
                    Path lockUpPath = new Path();
                    float bottomD = secondLayer.getBottom() - secondLayer.paddingBottom;
                    lockUpPath.moveTo(secondLayer.getLeft(), bottomD);
                    lockUpPath.lineTo(secondLayer.getRight(), bottomD);
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                    getPaint().setPathEffect(dashPathEffect);
                    canvas.drawPath(lockUpPath, getPaint());


                    lockUpPath.reset();
                }
            }


            //绘制水平间隔线
            if (secondLayer.isLeftOffsetSet()) {
                Path mPath = new Path();
                int count = secondLayer.getLeftOffset();
                // Unlike the other grids here, the lines are spaced over the height inside the
                // paddings: height 300, paddingTop 20, paddingBottom 40 and count 3 give offsetY
                // 60 and lines at top + 80, 140 and 200.
                float offsetY = (secondLayer.getHeight() - secondLayer.paddingBottom - secondLayer.paddingTop) / (count + 1);
                float y = secondLayer.getTop() + secondLayer.paddingTop;
                int center = -1;
                // Only an odd count has a middle line, at index count / 2: index 1 of 3.
                if (count >= 1) {
                    if (count % 2 == 1) {//奇数条时中间线使用单独的颜色和线宽
                        center = count / 2;
                    }
                }
                for (int i = 0; i < count; i++) {
                    y += offsetY;
                    if (center == i) {
                        getPaint().reset();
                        int selectedColor = secondLayer.getSelectedIndex();
                        // A getSelectedIndex other than -1 is the middle line's color and a
                        // getHoverIndex other than -1 its stroke width; isTouchable then chooses
                        // solid (true) or dashed (false).
                        getPaint().setColor(selectedColor == -1 ? secondLayer.getBorderColor() : selectedColor);
                        
                        int hoverWidth = secondLayer.getHoverIndex();
                        getPaint().setStrokeWidth(hoverWidth == -1 ? secondLayer.getBorderWidth() : hoverWidth);
                        getPaint().setStyle(Paint.Style.STROKE);
                        if (secondLayer.isTouchable()) {
                            canvas.drawLine(secondLayer.getLeft(), y, secondLayer.getRight(), y, getPaint());
                        } else {
                            mPath.moveTo(secondLayer.getLeft(), y);
                            mPath.lineTo(secondLayer.getRight(), y);
                            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                            getPaint().setPathEffect(dashPathEffect);
                            canvas.drawPath(mPath, getPaint());
                            mPath.reset();
                        }
                    } else {
                        // Other lines reset the paint to the second layer's border style and are
                        // solid when isVisible is false, dashed 5 on and 5 off when true.
                        getPaint().reset();
                        getPaint().setColor(secondLayer.getBorderColor());
                        getPaint().setStrokeWidth(secondLayer.getBorderWidth());
                        getPaint().setStyle(Paint.Style.STROKE);
                        if (!secondLayer.isVisible()) {
                            canvas.drawLine(secondLayer.getLeft(), y, secondLayer.getRight(), y, getPaint());
                        } else {
                            mPath.moveTo(secondLayer.getLeft(), y);
                            mPath.lineTo(secondLayer.getRight(), y);
                            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                            getPaint().setPathEffect(dashPathEffect);
                            canvas.drawPath(mPath, getPaint());
                            mPath.reset();
                        }

                    }
                }

            }
            // The right offset counts vertical lines across the full width, ignoring padding:
            // width 400 and count 3 put them at left + 100, 200 and 300.
            if (secondLayer.isRightOffsetSet()) {
                Path mPath = new Path();
                int count = secondLayer.getRightOffset();
                float offsetX = secondLayer.getWidth() / (count + 1);
                float x = secondLayer.getLeft();
                for (int i = 0; i < count; i++) {
                    x += offsetX;
                    if (!secondLayer.isVisible()) {
                        getPaint().reset();
                        getPaint().setColor(secondLayer.getBorderColor());
                        getPaint().setStrokeWidth(secondLayer.getBorderWidth());
                        getPaint().setStyle(Paint.Style.STROKE);
                        canvas.drawLine(x, secondLayer.getTop(), x, secondLayer.getBottom(), getPaint());
                    } else {
                        mPath.moveTo(x, secondLayer.getTop());
                        mPath.lineTo(x, secondLayer.getBottom());
                        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                        getPaint().setPathEffect(dashPathEffect);
                        canvas.drawPath(mPath, getPaint());
                        mPath.reset();
                    }
                }
            }

            //画第二个图层
            getPaint().reset();
            // The reset clears any dash effect and leaves this layer's paint in the second layer's
            // border style before that layer draws.
            getPaint().setColor(secondLayer.getBorderColor());
            getPaint().setStrokeWidth(secondLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            secondLayer.draw(canvas);
        }
        //再画第一个图层
        if (firstLayer.isDrawBorder()) {//如果此图层可以画出
            getPaint().setColor(firstLayer.getBorderColor());
            getPaint().setStrokeWidth(firstLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            if (firstLayer.isHighlighted()) {
                firstLayer.drawBorder(canvas, getPaint());
            }
            //水平网格线
            if (firstLayer.isLeftOffsetSet()) {
                Path mPath = new Path();
                int count = firstLayer.getLeftOffset();
                // The first layer's horizontal lines span its full height with no padding and are
                // all dashed; count 3 over height 300 gives top + 75, 150 and 225.
                float offsetY = (firstLayer.getHeight()) / (count + 1);
                float y = firstLayer.getTop();
                for (int i = 0; i < count; i++) {
                    y += offsetY;
                    mPath.moveTo(firstLayer.getLeft(), y);
                    mPath.lineTo(firstLayer.getRight(), y);
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                    getPaint().setPathEffect(dashPathEffect);
                    canvas.drawPath(mPath, getPaint());
                    mPath.reset();
                }
            }
            //垂直网格线
            if (firstLayer.isRightOffsetSet()) {
                // Vertical lines use drawLine with the paint as it stands, its color and width
                // taken from the first layer's border settings above.
                int count = firstLayer.getRightOffset();
                float offsetX = (firstLayer.getWidth()) / (count + 1);
                float x = firstLayer.getLeft();
                for (int i = 0; i < count; i++) {
                    x += offsetX;
                    canvas.drawLine(x, firstLayer.getTop(), x, firstLayer.getBottom(), getPaint());
                }
            }
            // Reset before the first layer draws itself last, on top of everything else in the
            // pair.
            getPaint().reset();
            getPaint().setColor(firstLayer.getBorderColor());
            getPaint().setStrokeWidth(firstLayer.getBorderWidth());
            getPaint().setStyle(Paint.Style.STROKE);
            firstLayer.draw(canvas);
        }

    }


    /**
     * Both setters must be called before bounds, layout, touch or draw, which use the layers
     * unchecked.
     */
    public void setFirstLayer(ChartLayer layer) {
        this.firstLayer = layer;
    }

    public void setSecondLayer(ChartLayer layer) {
        this.secondLayer = layer;
    }

    /**
     * Only toggles the bitmap; drawing it also needs the bitmap field to be non-null.
     */
    public void setShowBitmap(boolean show) {
        this.showBitmap = show;
    }

}
