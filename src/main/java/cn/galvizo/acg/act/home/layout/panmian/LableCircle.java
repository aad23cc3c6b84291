/*
 * Custom view that draws a stroked circle near its bottom edge, with a value line above the
 * circle's center and a name line below it, filled from a net capital flow entry. onLayout records
 * the size in bounds. setData copies the text, color and route and requests a redraw. draw paints
 * only once bounds is non-empty. getName and getRoute expose the name and url from the last
 * setData.
 */
package cn.galvizo.acg.act.home.layout.panmian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import chart.util.DisplayUtils;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;

import nano.MixHomeExResponse;

public class LableCircle extends View {
    private RectF bounds = new RectF();
    private String name = "";
    private String value = "";
    /**
     * Color of the ring and the value text; setData replaces it according to the entry's color
     * code.
     */
    private int color = ThemeUtil.getTheme().v;
    private String route;

    /**
     * When non-empty, this is shown in place of value.
     */
    private String message = "";
    private RectF textBounds = new RectF();

    /**
     * Shared size values, read from resources once when the class loads.
     */
    public static final int circleRadius = ResUtil.getRDimensionPixelSize(2131167143);
    public static final int labelWidth = ResUtil.getRDimensionPixelSize(2131166553);
    public static final int labelHeight = ResUtil.getRDimensionPixelSize(2131166788);

    private Paint paint = new Paint();

    public LableCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }

    public LableCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 尚未布局时不绘制
        if (bounds.isEmpty()) {
            return;
        }

        paint.setStrokeWidth(7);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The circle is kept 5 px above the bottom edge. The value text sits in a label-sized box
        // that ends at the circle's center, and the name sits in a box that starts there.
        float centerY = bounds.bottom - circleRadius - 5;
        canvas.drawCircle(bounds.centerX(), centerY, circleRadius, paint);

        // Stroke width is reset to 0 so the thick circle stroke does not carry over to the text.
        paint.setStrokeWidth(0);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167634));
        textBounds.set(bounds.centerX() - labelWidth / 2, centerY - labelHeight, bounds.centerX() + labelWidth / 2, centerY);
        DisplayUtils.drawText(canvas, Util.isNotEmpty(message) ? message : value, paint, textBounds, 4352, true);

        // The name always uses a fixed theme color, unlike the value, which follows the color
        // code.
        paint.setColor(ThemeUtil.getTheme().t);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        textBounds.set(bounds.centerX() - labelWidth / 2, centerY, bounds.centerX() + labelWidth / 2, centerY + labelHeight);
        DisplayUtils.drawText(canvas, name, paint, textBounds, 4352, true);
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are kept in local coordinates starting at 0,0, which is how draw uses them.
        bounds.set(0, 0, right - left, bottom - top);
    }

    public void setData(MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow netCapitalFlow) {
        if (netCapitalFlow != null) {
            value = Util.isEmpty(netCapitalFlow.getVal()) ? "" : netCapitalFlow.getVal();
            // message is taken as returned, with no empty check, unlike value and name.
            message = netCapitalFlow.getMsg();
            // Codes 0, 1 and -1 map to theme colors; code 2 and any unknown code use the same
            // resource color.
            switch (netCapitalFlow.getColor()) {
                case 0:
                    color = ThemeUtil.getTheme().v;
                    break;
                case 1:
                    color = ThemeUtil.getTheme().z;
                    break;
                case 2:
                    color = ResUtil.getRColor(2131100480);
                    break;
                case -1:
                    color = ThemeUtil.getTheme().B;
                    break;
                default:
                    color = ResUtil.getRColor(2131100480);
                    break;
            }
            name = Util.isEmpty(netCapitalFlow.getName()) ? "" : netCapitalFlow.getName();
            route = netCapitalFlow.getUrl();
        }
        // Redraws even when the entry is null, keeping the previous values.
        postInvalidate();
    }
}
