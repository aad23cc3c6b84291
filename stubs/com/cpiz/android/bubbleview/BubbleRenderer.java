// Stand-in for BubbleView (com.cpiz.android.bubbleview): BubbleRenderer, draws the rounded box and its arrow for the
// bubble views.
package com.cpiz.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

class BubbleRenderer {

    BubbleStyle.ArrowDirection direction = BubbleStyle.ArrowDirection.None;
    BubbleStyle.ArrowPosPolicy policy = BubbleStyle.ArrowPosPolicy.TargetCenter;
    float delta;
    float cornerRadius;
    float arrowHeight;
    float arrowWidth;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] basePadding = new int[4];

    BubbleRenderer(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        arrowHeight = 6 * density;
        arrowWidth = 12 * density;
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(0xCC000000);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(density);
        border.setColor(Color.TRANSPARENT);
        basePadding[0] = view.getPaddingLeft();
        basePadding[1] = view.getPaddingTop();
        basePadding[2] = view.getPaddingRight();
        basePadding[3] = view.getPaddingBottom();
    }

    void setFillColor(int color) {
        fill.setColor(color);
    }

    void setBorderColor(int color) {
        border.setColor(color);
    }

    /** Padding of the view: its own plus room for the arrow on the arrow's side. */
    void applyPadding(View view) {
        int a = (int) arrowHeight;
        view.setPadding(basePadding[0] + (direction == BubbleStyle.ArrowDirection.Left ? a : 0),
                basePadding[1] + (direction == BubbleStyle.ArrowDirection.Up ? a : 0),
                basePadding[2] + (direction == BubbleStyle.ArrowDirection.Right ? a : 0),
                basePadding[3] + (direction == BubbleStyle.ArrowDirection.Down ? a : 0));
    }

    void draw(Canvas canvas, int width, int height) {
        RectF box = new RectF(0, 0, width, height);
        switch (direction) {
            case Left:
                box.left += arrowHeight;
                break;
            case Up:
                box.top += arrowHeight;
                break;
            case Right:
                box.right -= arrowHeight;
                break;
            case Down:
                box.bottom -= arrowHeight;
                break;
            default:
                break;
        }
        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        if (direction != BubbleStyle.ArrowDirection.None) {
            boolean horizontalEdge = direction == BubbleStyle.ArrowDirection.Up
                    || direction == BubbleStyle.ArrowDirection.Down;
            float length = horizontalEdge ? box.width() : box.height();
            float start = horizontalEdge ? box.left : box.top;
            float center;
            switch (policy) {
                case SelfBegin:
                    center = start + cornerRadius + arrowWidth / 2 + delta;
                    break;
                case SelfEnd:
                    center = start + length - cornerRadius - arrowWidth / 2 - delta;
                    break;
                default:
                    center = start + length / 2 + delta;
                    break;
            }
            center = Math.max(start + arrowWidth / 2, Math.min(start + length - arrowWidth / 2, center));
            Path arrow = new Path();
            switch (direction) {
                case Left:
                    arrow.moveTo(box.left, center - arrowWidth / 2);
                    arrow.lineTo(0, center);
                    arrow.lineTo(box.left, center + arrowWidth / 2);
                    break;
                case Right:
                    arrow.moveTo(box.right, center - arrowWidth / 2);
                    arrow.lineTo(width, center);
                    arrow.lineTo(box.right, center + arrowWidth / 2);
                    break;
                case Up:
                    arrow.moveTo(center - arrowWidth / 2, box.top);
                    arrow.lineTo(center, 0);
                    arrow.lineTo(center + arrowWidth / 2, box.top);
                    break;
                default:
                    arrow.moveTo(center - arrowWidth / 2, box.bottom);
                    arrow.lineTo(center, height);
                    arrow.lineTo(center + arrowWidth / 2, box.bottom);
                    break;
            }
            arrow.close();
            path.op(arrow, Path.Op.UNION);
        }
        canvas.drawPath(path, fill);
        if (border.getColor() != 0) {
            canvas.drawPath(path, border);
        }
    }
}
