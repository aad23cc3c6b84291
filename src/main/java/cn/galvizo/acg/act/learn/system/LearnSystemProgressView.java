/*
 * Draws a four-node horizontal progress track: a base line, a second line from the current node to
 * the right end, concentric circles per node, optional labels under nodes and a small triangle
 * under the current node. Nothing is drawn until onSizeChanged has recorded a nonzero width and
 * height. Callers set the step and labels and then call refresh, because the setters do not
 * invalidate by themselves.
 */
package cn.galvizo.acg.act.learn.system;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 体系课程进度，自定义控件
 * 共四个节点，当前进度节点下方显示箭头
 * 每个节点下方可以显示文字
 */

public class LearnSystemProgressView extends View {
    /**
     * A single Paint is reused for every shape, and onDraw changes its color, stroke and text
     * settings in sequence. Each draw call therefore depends on the settings made just before it.
     */
    private Paint paint;

    private List<String> stepLabels = new ArrayList<>();

    private int curStep = 0;
    //默认值为-1，表示尚未获得控件的宽和高
    private int viewWidth = -1;
    private int viewHeight = -1;

    public LearnSystemProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public LearnSystemProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void refresh() {
        postInvalidate();
    }

    public int getCurStep() {
        return curStep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width and height stay -1 until onSizeChanged sees a nonzero size, so early draws do
        // nothing.
        if(viewHeight <= 0 || viewWidth <= 0){
            return;
        }

        paint.setAntiAlias(true);

        // 线与圆圈的纵坐标
        float y = ResUtil.getRDimensionPixelSize(R.dimen.learn_System_CodeLineHeight);

        // 画线，再画四个圆和文字

        paint.setColor(ThemeUtil.getTheme().z);
        paint.setStrokeWidth(ResUtil.getRDimensionPixelSize(R.dimen.qb_px_2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(10, y, viewWidth-10, y, paint);
        // Nodes sit between margins of 12.1% of the width on each side, split into three gaps. For
        // width 1000, left is 121, right is 879 and a is about 252.7, which puts the nodes at 121,
        // 373.7, 626.3 and 879.
        float left = viewWidth * 0.121f;
        float right = viewWidth - (viewWidth * 0.121f);
        float a = (right - left) / 3;

        // At step 3, the last node, this second line is skipped. For lower steps it starts at the
        // current node's x and runs to width minus 10, over the base line.
        if (curStep < 3) {
            paint.setColor(ThemeUtil.getTheme().v);
            canvas.drawLine(left + curStep * a, y, viewWidth - 10, y, paint);
        }

        for (int i = 0; i < 4; i++) {
            float x = i * a + left;

            // Nodes up to and including curStep get three circles, whose radii are half the 40, 27
            // and 13 px dimensions. Later nodes get only the outer and inner circles.
            if (i <= curStep) {
                paint.setColor(ThemeUtil.getTheme().i);
                canvas.drawCircle(x, y, ResUtil.getRDimensionPixelSize(R.dimen.qb_px_40) / 2, paint);
                paint.setColor(ThemeUtil.getTheme().A);
                canvas.drawCircle(x, y, ResUtil.getRDimensionPixelSize(R.dimen.qb_px_27) / 2, paint);
                paint.setColor(ThemeUtil.getTheme().z);
                canvas.drawCircle(x, y, ResUtil.getRDimensionPixelSize(R.dimen.qb_px_13) / 2, paint);
            } else {
                paint.setColor(ThemeUtil.getTheme().i);
                canvas.drawCircle(x, y, ResUtil.getRDimensionPixelSize(R.dimen.qb_px_40) / 2, paint);
                paint.setColor(ThemeUtil.getTheme().v);
                canvas.drawCircle(x, y, ResUtil.getRDimensionPixelSize(R.dimen.qb_px_13) / 2, paint);
            }

            // A label is drawn only when the list has an entry for this index. It is centered on
            // the node, with its baseline 15 px above the bottom, and uses whatever color the
            // inner circle just set.
            if(stepLabels.size()>i){
                float textY = viewHeight-15;
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.qb_px_11));
                canvas.drawText(stepLabels.get(i), x, textY, paint);
            }

            paint.setColor(ThemeUtil.getTheme().z);
            // 画箭头
            if (i == curStep) {
                // The arrow apex sits below the line by the same dimension used for y, so it is
                // twice that dimension from the top. The triangle spreads qb_px_2 to each side and
                // reaches qb_px_6 lower.
                float arrowY = ResUtil.getRDimensionPixelSize(R.dimen.learn_System_CodeLineHeight) + y;
                Path path = new Path();
                // 将path移动到所需的指定位置--三个坐标点的位置（三个点构成一个三角形）
                path.moveTo(x, arrowY);
                path.lineTo(x - ResUtil.getRDimensionPixelSize(R.dimen.qb_px_2), arrowY + ResUtil.getRDimensionPixelSize(R.dimen.qb_px_6));
                path.lineTo(x + ResUtil.getRDimensionPixelSize(R.dimen.qb_px_2), arrowY + ResUtil.getRDimensionPixelSize(R.dimen.qb_px_6));
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * 在确定控件大小的时候调用，w,h 新的宽和高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero width or height is ignored, so the previous size stays in use.
        if(w == 0 || h == 0)
            return;

        viewHeight = h;
        viewWidth = w;

        postInvalidate();
    }

    /**
     * This does not redraw; call refresh afterwards.
     */
    public void setCurStep(int cur) {
        curStep = cur;
    }

    public void setStepLabels(List<String> labels){
        // If Util.isNotEmpty rejects the list, the earlier labels stay. Otherwise the labels are
        // replaced completely.
        if(Util.isNotEmpty(labels)){
            stepLabels.clear();
            stepLabels.addAll(labels);
        }
    }
}
