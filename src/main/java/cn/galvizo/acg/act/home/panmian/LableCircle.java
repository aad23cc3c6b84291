/*
 * Draws one fund-flow label: a stroked circle near the bottom of the view, with the value text in
 * a band just above the circle's center line and the name in a band just below it. setData stores
 * the value and message, and the next draw picks the circle color and value text from them. A
 * non-empty message, or a missing value, switches the drawing to the theme's flat color. Nothing
 * is drawn until onLayout has set the bounds.
 */
package cn.galvizo.acg.act.home.panmian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;

import chart.util.ChartUtils;

import nano.MixHomeResponse;

public class LableCircle extends View {

    public static final int CIRCLE_RADIUS = ResUtil.getRDimensionPixelSize(2131167132);

    public static final int LABEL_WIDTH = ResUtil.getRDimensionPixelSize(2131166542);

    public static final int LABEL_HEIGHT = ResUtil.getRDimensionPixelSize(2131166777);

    private RectF bounds = new RectF();

    private String name = "";
    /**
     * Null means no value has arrived; the text shows "--" and the circle uses the flat color.
     */
    private Long value = null;
    private String message = "";

    private RectF textRect = new RectF();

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
        // Bounds stay empty until the first onLayout, so draws before layout leave only the base
        // view.
        if (bounds.isEmpty()) {
            return;
        }

        paint.setStrokeWidth(7f);
        int color;
        // A non-empty message wins even when a value is present, so both the color and the text
        // follow the message.
        if (Util.isNotEmpty(message) || value == null) {
            // 显示默认颜色
            color = ThemeUtil.getTheme().flatColor;
        } else {
            color = ColorUtils.getColorByPoM(ThemeUtil.getTheme(), value.longValue());
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The circle's center is radius + 5 px above the bottom, so the outer half of the 7 px
        // stroke (3.5 px) stays inside the view.
        float y = bounds.bottom - CIRCLE_RADIUS - 5;
        canvas.drawCircle(bounds.centerX(), y, CIRCLE_RADIUS, paint);

        paint.setStrokeWidth(0f);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167618));

        // LABEL_WIDTH / 2 is integer division, so an odd width loses one pixel on each side.
        textRect.set(bounds.centerX() - LABEL_WIDTH / 2, y - LABEL_HEIGHT, bounds.centerX() + LABEL_WIDTH / 2, y);
        String valueT;
        if (Util.isNotEmpty(message)) {
            valueT = message;
        } else if (value == null) {
            valueT = "--";
        } else {
            valueT = DataUtils.formatAmount(value.longValue());
        }
        ChartUtils.drawText(canvas, valueT, paint, textRect, 4352, true);

        // The name always uses the primary text color, while the value text keeps the circle color
        // set above.
        paint.setColor(ThemeUtil.getTheme().textColorPrimary);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167616));
        textRect.set(bounds.centerX() - LABEL_WIDTH / 2, y, bounds.centerX() + LABEL_WIDTH / 2, y + LABEL_HEIGHT);
        ChartUtils.drawText(canvas, name, paint, textRect, 4352, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bounds are in local coordinates, so the parent offsets left and top are subtracted
        // out.
        bounds.set(0, 0, right - left, bottom - top);
    }

    public void setData(MixHomeResponse.MixHome_Response.NetCapitalFlow data) {
        // A null argument leaves the previous value and message in place but still schedules a
        // redraw.
        if (data != null) {
            value = data.getVal();
            message = data.getMsg();
        }
        // postInvalidate also works from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * No redraw is requested here, so a new name appears on the next draw.
     */
    public void setName(String label) {
        this.name = label;
    }
}
