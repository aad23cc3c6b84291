package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import chart.util.DisplayUtils;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * K线游戏的买卖记录：记录按买、卖、买、卖排列，买点标在K线下方（B），卖点标在上方（S）。
 */
public class KGameRecordHelper extends ChartRenderer {
    /**
     * Bar indexes in order. Even positions are buys and odd positions are sells, so the order of
     * the list carries the meaning.
     */
    private final List<Integer> records = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CandleRenderer model;
    private boolean showRecord;

    public KGameRecordHelper(Context context) {
        super(context);
        setKey("kprice");
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dipToPx(context, 9));
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing until it is switched on and a model and viewport are set.
        if (!showRecord || model == null || viewport == null) return;
        float radius = DisplayUtils.dipToPx(context, 7);
        for (int i = 0; i < records.size(); i++) {
            int index = records.get(i);
            CandleRenderer.Candle candle = model.getEntry(index);
            // Skipped records still take up their position, so buy or sell is decided by i and not
            // by how many marks were drawn.
            if (candle == null || index < viewport.getFirstIndex() || index > viewport.getLastIndex()) continue;
            boolean buy = i % 2 == 0;
            float x = viewport.getCenterX(index);
            float[] p = Viewport.mapPoint(valueMatrix, x, viewport.negateY(buy ? candle.low : candle.high));
            // The circle centre is 1.5 radii beyond the low or high. With a 7 dp radius, the
            // centre sits 10.5 dp away and the circle's edge 3.5 dp from the candle.
            float cy = buy ? p[1] + radius * 1.5f : p[1] - radius * 1.5f;
            paint.setColor(buy ? ThemeUtil.getTheme().upColor : ThemeUtil.getTheme().downColor);
            canvas.drawCircle(p[0], cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            // ascent is negative, so subtracting half of descent + ascent puts the letter's
            // vertical middle on cy.
            canvas.drawText(buy ? "B" : "S", p[0], cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public KGameRecordHelper setModel(CandleRenderer model) {
        this.model = model;
        return this;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    public void setRecords(List<Integer> indexes) {
        records.clear();
        // The elements are copied, so later changes to the caller's list do not change the marks.
        records.addAll(indexes);
    }

    public void addRecord(int index) {
        // Appends to the buy/sell alternation: the record after a buy is taken as a sell.
        records.add(index);
    }

    public void clear() {
        records.clear();
    }
}
