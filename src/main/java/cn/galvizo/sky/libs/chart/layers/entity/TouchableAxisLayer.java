/*
 * Extends the value axis so that a long press on a label reports the label. After the parent
 * draws, draw runs the label loop again and records a box for each label it draws in hitAreas.
 * onLongPress tests the event against those boxes, widened by a margin, and passes the box's
 * position to the touch listener, then to the drag listener. Boxes are added only for labels
 * actually drawn, so a list position matches the label index only when no earlier label was
 * skipped. The boxes are rebuilt on every draw, so a press before the first draw finds none.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchableAxisLayer extends ValueAxisLayer {
    public static interface ItemTouchListener {
        public boolean onItemTouched(int index, MotionEvent event, RectF rect);
    }

    private ItemTouchListener clickListener;
    private List<RectF> hitAreas = new ArrayList<RectF>();


    public TouchableAxisLayer() {
        super();
    }



    @Override
    public boolean onLongPress(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        // Only presses inside the layer count. Each box is widened by 80 px on each side and 50 px
        // above and below, so a press can match more than one box; the first listener that returns
        // true ends the search.
        if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
            for (int i = 0; i < hitAreas.size(); i++) {
                RectF rect = hitAreas.get(i);
                if (rect != null) {
                    float touchSize = 50;
                    float touchSizeX = 80;
                    if (x >= rect.left - touchSizeX && x <= rect.right + touchSizeX && y >= rect.top - touchSize && y <= rect.bottom + touchSize) {
                        // 点击事件
                        if (this.clickListener != null) {
                            // The click listener gets first say; only if it declines is the same
                            // box offered to the drag listener.
                            if (this.clickListener.onItemTouched(i, event, rect))
                                return true;
                        }
                        // 拖动事件
                        if (this.dragListener != null) {
                            if (this.dragListener.onDragEnd(i, event)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Cleared before the loop so boxes from an earlier layout don't linger.
        hitAreas.clear();

        //绘制值
        FontMetrics fm = getPaint().getFontMetrics();
        float y = this.top + this.paddingTop + (fm.top - fm.bottom) / 2 - fm.top;

        for (int i = 0; i < labelCount; i++) {

            if (drawCallback != null)
                drawCallback.onDraw(getPaint(), i);

            String value = String.valueOf(values[i]);
            if (this.valueFormatter != null) {
                value = this.valueFormatter.format(values[i]);
            }

            // An empty text ends this draw, so later labels get no box and the overlay check below
            // is skipped.
            if (TextUtils.isEmpty(value)) {
                return;
            }

            float tw = getPaint().measureText(value);

            RectF rr = null;
            if (i == 0) {
                if (showLabels && showFirstLabel && value != null && value.length() > 0) {
                    // The first label is drawn half a line below its slot line; its box runs from
                    // 0.4 line above y to 0.6 below.
                    rr = new RectF(textX, y - textHeight * 0.4f, textX + tw, y + textHeight * 0.6f);
                    if (this.drawListener != null)
                        this.drawListener.onBeforeDraw(canvas, i, rr.left, rr.top, rr.right, rr.bottom);

                    canvas.drawText(value, textX, y + textHeight / 2, getPaint());
                }
            } else if (i == labelCount - 1) {
                if (showLabels && showLastLabel && value != null && value.length() > 0) {
                    // The last label is drawn half a line above its slot line; its box runs from
                    // 1.4 lines above y to 0.6 above.
                    rr = new RectF(textX, y - textHeight - textHeight * 0.4f, textX + tw, y - textHeight * 0.6f);
                    if (this.drawListener != null)
                        this.drawListener.onBeforeDraw(canvas, i, rr.left, rr.top, rr.right, rr.bottom);
                    canvas.drawText(value, textX, y - textHeight / 2, getPaint());
                }
            } else {
                // Middle labels sit on y; the box covers 0.9 line above the baseline and 0.1
                // below.
                rr = new RectF(textX, y - textHeight * 0.9f, textX + tw, y + textHeight * 0.1f);
                if (this.drawListener != null)
                    this.drawListener.onBeforeDraw(canvas, i, rr.left, rr.top, rr.right, rr.bottom);
                canvas.drawText(value, textX, y, getPaint());
            }

            if (this.drawListener != null && rr != null)
                this.drawListener.onAfterDraw(canvas, i, rr.left, rr.top, rr.right, rr.bottom);

            if (rr != null)
                hitAreas.add(rr);

            // stepHeight comes from the parent's onDrawContent.
            y += stepHeight;
        }
        if (TouchableAxisLayer.this.hasOverlay && overlay != null) {
            throw null;
        }


    }


    /** A tap on a label, under the name the minute page uses. */
    public void setOnLabelClickListener(ItemTouchListener listener) {
        setItemTouchListener(listener);
    }

    public void setItemTouchListener(ItemTouchListener listener) {
        this.clickListener = listener;
    }


}
