/*
 * Draws marker icons on the visible candles whose reserved date has entries in the marker map.
 * Each marker sits at its high or its low price, chosen by a user setting, and moves half a bar
 * sideways when that price falls inside the candle body. Its icon and size depend on the zoom and
 * on isBullish. setModel must be called before draw once markers are set.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import chart.util.DisplayUtils;
import cn.galvizo.acg.R;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.point.PointData;

import java.util.HashMap;
import java.util.List;

public class IconMarkPainter extends ChartRenderer {
    private CandleRenderer model;

    private Paint paint = new Paint();

    private int wideIconAlt = R.drawable.xt_k_of_exp_gn;
    private int narrowIcon = R.drawable.xt_k_of_entr_gn;
    private int wideIcon = R.drawable.xt_k_of_entr_sn;
    private int narrowIconAlt = R.drawable.xt_k_of_exp_xd;

    /**
     * The map is keyed by a candle's reserved field; if it is null or empty, nothing is drawn.
     */
    private HashMap<Integer, List<PointData>> markersByDate;

    private int narrowSize = cn.galvizo.acg.util.ResUtil.getRDimensionPixelSize(R.dimen.xt_k_entr_with);
    private int wideSize = cn.galvizo.acg.util.ResUtil.getRDimensionPixelSize(R.dimen.xt_k_exp_with);
    private RectF markRect;

    public IconMarkPainter(Context context) {
        super(context);
        initRect();
    }

    private void initRect() {
        markRect = new RectF();
    }

    @Override
    public float[] computeRange() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (Util.isEmpty(markersByDate)) return;

        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            CandleRenderer.Candle candle = model.getEntry(i);
            if (candle == null) continue;
            List<PointData> markList = markersByDate.get(candle.reserved);
            if (Util.isEmpty(markList)) continue;

            float left = viewport.getBarLeft(i);
            float right = viewport.getBarRight(i);
            float barWidth = right - left;
            float center = (left + right) / 2;

            boolean forward = UserSetting.forwardRighStatus == 1;
            for (int j = 0; j < markList.size(); j++) {
                PointData pointData = markList.get(j);
                // A forwardRighStatus of 1 picks priceHigh and any other value picks priceLow; the
                // body test is strict, so a price equal to open or close stays at the center.
                float priceY = forward ? pointData.priceHigh : pointData.priceLow;
                //如果值在K线图实体区，需要调整x
                float temX = ((priceY > candle.open && priceY < candle.close) || (priceY > candle.close && priceY < candle.open)) ?
                        (pointData.isBullish ? center - barWidth / 2 : center + barWidth / 2) : center;

                // The shifted x and the negated price are mapped through valueMatrix to the pixel
                // point that anchors the icon.
                float y = viewport.negateY(priceY);
                //换算为数值
                float[] realPoint = Viewport.mapPoint(valueMatrix, temX, y);

                int iconRes;
                // Above zoom 1.7 the wide size and one pair of drawables are used; otherwise the
                // narrow size and the other pair are used.
                if (viewport.getZoom() > 1.7f) {//宽图
                    iconRes = narrowIconAlt;
                    // The box is centered vertically on the point and extends right by its size,
                    // and bullish markers shift left by that size so they end at the point: with
                    // size 20 at (100, 50), (100, 40, 120, 60) becomes (80, 40, 100, 60).
                    markRect.set(realPoint[0], realPoint[1] - wideSize / 2f, realPoint[0] + wideSize, realPoint[1] + wideSize / 2f);

                    if (pointData.isBullish) {
                        iconRes = wideIcon;
                        markRect.offset(-wideSize, 0);
                    }
                } else {
                    iconRes = narrowIcon;
                    markRect.set(realPoint[0], realPoint[1] - narrowSize / 2f, realPoint[0] + narrowSize, realPoint[1] + narrowSize / 2f);

                    if (pointData.isBullish) {
                        iconRes = wideIconAlt;
                        markRect.offset(-narrowSize, 0);
                    }
                }

                DisplayUtils.drawDrawable(context, canvas, iconRes, markRect, markRect.width(), markRect.height());
            }
        }
    }

    public IconMarkPainter setModel(CandleRenderer model) {
        this.model = model;
        return this;
    }

    public void setMarkers(HashMap<Integer, List<PointData>> markers) {
        markersByDate = markers;
    }
}
