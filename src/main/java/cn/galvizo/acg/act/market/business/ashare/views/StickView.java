/*
 * Custom view that draws one vertical bar per statistic entry, with the entry's value above the
 * bar and its name below, and reports which column was tapped. onLayout records the view bounds,
 * setValues turns the data into per-column rectangles using those bounds, and onDraw paints those
 * rectangles with theme colors, so setValues needs a prior layout pass to get nonzero widths.
 * Columns run in reverse of array order: column i shows entry len - 1 - i. Touch handling
 * hit-tests the same column rectangles that setValues builds.
 */
package cn.galvizo.acg.act.market.business.ashare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.business.ashare.pojo.StickData;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;

import chart.util.DisplayUtils;

import nano.UpdownStatisticResponse;

/**
 * A股行情-涨跌变化-涨跌图
 */
public class StickView extends LinearLayout {
    private Context context;
    /**
     * Bounds from the last layout that reported a change; bottom holds the height, and zeroOffset
     * is the top limit that setValues keeps the value text below.
     */
    private int top, bottomEdge, left, right, zeroOffset, bottom;
    private int padding;
    /**
     * Bar width in pixels (20dp); itemGap is the space on each side of a bar within its column,
     * computed by setValues.
     */
    private int barWidth;
    private int itemGap;

    /**
     * Column index of the last hit found by findTouchedIndex; stays -1 until a touch lands on a
     * column.
     */
    private int selectedIndex = -1;

    private boolean needLineBottom;

    private StickClickListener clickListener;

    private UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] stickDiagram;

    /**
     * Parallel per-column arrays rebuilt by setValues and indexed by column position: columnRects
     * cover the whole column for hit testing, the others stack value text, bar and name from top
     * to bottom.
     */
    private RectF[] columnRects, valueRects, barRects, nameRects;

    private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public String[] labels = new String[]{"涨停", ">7", "7-5", "5-2", "2-0", "0", "0-2", "2-5", "5-7", "7<", "跌停"};

    /**
     * Rebuilt on every draw from the current theme, so a theme change shows on the next draw; one
     * color per column position.
     */
    private int[] barColors;

    public StickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Sizes are converted from dp once; the text sizes must be set before setValues, because
        // it measures ascent and descent from these paints.
        barWidth = DisplayUtils.dp2px(context, 20.0F);
        padding = DisplayUtils.dp2px(context, 3.0F);
        valuePaint.setTextSize(DisplayUtils.dp2px(context, 12.0F));
        namePaint.setTextSize(DisplayUtils.dp2px(context, 10.0F));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A press is intercepted only when it starts inside a column, so presses elsewhere can
        // still reach child views; moves and releases are always claimed, which cancels a child
        // that took the down event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return findTouchedIndex(ev.getX(), ev.getY());
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                return true;
            default:
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The release is hit-tested again, so a tap counts only if the finger lifts inside
                // a column; the position passed on is the column index, which maps to
                // stickDiagram[len - 1 - position].
                if (findTouchedIndex(event.getX(), event.getY())) {
                    if (clickListener != null && selectedIndex != -1) {
                        clickListener.onStickClick(selectedIndex);
                    }
                }
            default:
        }
        // Returning true for every action keeps the gesture in this view so that ACTION_UP arrives
        // here.
        return true;
    }

    /**
     * 检测点击的哪个模块
     *
     * @param touchX 点击点x
     * @param touchY 点击点y
     * @return 是否找到触碰到的模块
     */
    private boolean findTouchedIndex(float touchX, float touchY) {
        if (columnRects != null) {
            for (int i = 0; i < columnRects.length; i++) {
                // The comparisons are strict, so a point exactly on a column edge matches nothing;
                // the first matching column becomes selectedIndex.
                if (columnRects[i] != null && columnRects[i].left < touchX
                        && columnRects[i].right > touchX && columnRects[i].top < touchY
                        && columnRects[i].bottom > touchY) {
                    selectedIndex = i;
                    return true;
                }
            }
        }
        // A miss leaves selectedIndex at its previous value.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds are refreshed only when the layout changed; the rectangles pick up new bounds
        // only when setValues runs again.
        if (changed) {
            top = t;
            bottomEdge = b;
            left = l;
            zeroOffset = t - top;
            right = r;
            bottom = b - t;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        valuePaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        namePaint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
        // Colors are indexed by column: the first five use the rise color, index 5 uses a resource
        // color and the last five use the fall color, so there must be one entry for each data
        // element.
        barColors = new int[]{
                ThemeUtil.getTheme().riseColor,
                ThemeUtil.getTheme().riseColor,
                ThemeUtil.getTheme().riseColor,
                ThemeUtil.getTheme().riseColor,
                ThemeUtil.getTheme().riseColor,
                ResUtil.getRColor(2131100480),
                ThemeUtil.getTheme().fallColor,
                ThemeUtil.getTheme().fallColor,
                ThemeUtil.getTheme().fallColor,
                ThemeUtil.getTheme().fallColor,
                ThemeUtil.getTheme().fallColor
        };
        // Nothing is drawn until setValues has stored a non-empty array, which also fills the
        // rectangle arrays read here.
        if (stickDiagram != null && stickDiagram.length > 0) {
            for (int i = 0, len = stickDiagram.length; i < len; i++) {
                path.reset();
                path.addRect(barRects[i], Path.Direction.CCW);
                barPaint.setColor(barColors[i]);
                canvas.drawPath(path, barPaint);

                valuePaint.setColor(barColors[i]);
                // Text is taken from the reversed entry, so the value and name match the bar
                // height that setValues computed for the same column.
                DisplayUtils.drawText(canvas, String.valueOf(stickDiagram[len - 1 - i].getValue()), valuePaint
                        , valueRects[i], 4352, true);
                namePaint.setColor(ThemeUtil.getTheme().subTextColor);
                DisplayUtils.drawText(canvas, stickDiagram[len - 1 - i].getName(), namePaint, nameRects[i]
                        , 4352, true);
            }
            // The optional baseline spans the width, inset by half a gap at each end, at the
            // bottom of the bars, which is the same y for every column.
            if (needLineBottom) {
                linePaint.setColor(ThemeUtil.getTheme().lineColor);
                linePaint.setStrokeWidth(2.0f);
                canvas.drawLine(left + itemGap / 2, barRects[0].bottom - 1, right - itemGap / 2, barRects[0].bottom, linePaint);
            }
        }
    }

    public void setNeedLineBottom(boolean needLineBottom) {
        this.needLineBottom = needLineBottom;
    }

    public void setStickClickListener(StickClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A null input or an empty stickDiagram leaves the previous data and rectangles in place.
     */
    public void setValues(StickData stickData) {
        if (stickData == null) {
            return;
        }
        UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] stickDiagrams = stickData.stickDiagram;
        if (stickDiagrams != null && stickDiagrams.length != 0) {
            stickDiagram = stickDiagrams;
            columnRects = new RectF[stickDiagram.length];
            valueRects = new RectF[stickDiagram.length];
            barRects = new RectF[stickDiagram.length];
            nameRects = new RectF[stickDiagram.length];
            int horizontalWidth = right - left;
            int totalHeight = bottom - zeroOffset;
            // Integer division: 1100px across 11 entries gives 100px per column, and at 3px per dp
            // the 60px bar leaves itemGap = (100 - 60) / 2 = 20px on each side.
            int partWidth = horizontalWidth / stickDiagram.length;
            itemGap = (partWidth - barWidth) / 2;
            // Each text band is its font height plus padding above and below.
            float valueHeight = Math.abs(valuePaint.ascent()) + Math.abs(valuePaint.descent()) + padding * 2;
            float valueTop = zeroOffset + valueHeight;
            float nameHeight = Math.abs(namePaint.ascent()) + Math.abs(namePaint.descent()) + padding * 2;
            for (int i = 0, len = stickDiagram.length; i < len; i++) {
                // A value equal to vol fills all the height left after the two text bands.
                float percent = stickDiagram[len - 1 - i].getValue() / stickData.vol;
                // Example: bottom 300, zeroOffset 0, valueHeight 40, nameHeight 30, value 50, vol
                // 100 gives percent 0.5 and barTop = 300 - 0.5 * 230 = 185, so the value band
                // spans 115..155, the bar 155..270 and the name 270..300.
                float barTop = bottom - percent * (totalHeight - nameHeight - valueHeight);
                // Clamp for values above vol: with percent 1.2, barTop = 300 - 276 = 24, and since
                // 24 - 40 < 0 it is pushed down to valueTop = 40.
                if (barTop - valueHeight < zeroOffset) {
                    barTop = valueTop;
                }
                columnRects[i] = new RectF(partWidth * i, top, partWidth * (i + 1), bottomEdge);
                valueRects[i] = new RectF(partWidth * i, (int) (barTop - valueHeight - nameHeight), partWidth * (i + 1), (int) barTop - nameHeight);
                // The bar starts at the value band's bottom (barTop - nameHeight) and ends at
                // bottom - nameHeight, so its height equals bottom - barTop.
                barRects[i] = new RectF(partWidth * i + itemGap, valueRects[i].bottom, partWidth * (i + 1) - itemGap, (int) (bottom - nameHeight));
                nameRects[i] = new RectF(partWidth * i, barRects[i].bottom, partWidth * (i + 1), bottom);
            }
        }
    }

    public interface StickClickListener {
        void onStickClick(int position);
    }
}
