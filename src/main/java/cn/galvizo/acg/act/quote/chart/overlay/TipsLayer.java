/*
 * Draws event markers just above the chart's plot area and a text tip for the selected bar. For
 * each visible atom, fhspData gets the top icon, or else hisSharesData gets the bottom icon, both
 * centred on the bar's mapped x with their bottom 2 px above bounds2.top. Only when the drawn
 * index equals selectedIndex is a tip box laid out with StaticLayout from QuoteUtil's title, date
 * and content strings. The box is placed at bounds2.top or just below bounds2.bottom, depending on
 * the alignment flags. The matrix, atoms and bounds must be set for anything to draw.
 */
package cn.galvizo.acg.act.quote.chart.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import app.chart.Viewport;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.R;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.FhspData;
import cn.galvizo.sky.libs.chart.layers.HisSharesData;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间点绘制分红送配及股本变动标记，选中时绘制提示框。
 */
public class TipsLayer extends ChartComponent {

    /**
     * Static, so these pixel sizes are read once for all instances.
     */
    private static int tipsWidth = ResUtil.getRDimensionPixelSize(R.dimen.chart_fhsp_marker_width);
    private static int tipsMinHeight = ResUtil.getRDimensionPixelSize(R.dimen.chart_fhsp_marker_min_height);

    /**
     * The public style fields are read on every tip draw, and drawTips reapplies textSize and
     * textColor to textPaint, so changes after construction still affect the tip.
     */
    public int fillColor = Color.WHITE;

    public int strokeColor = Color.BLACK;

    public int strokeWidth = 1;

    public int textColor = Color.BLACK;

    public int highlightColor = Color.RED;

    /**
     * Paint text sizes are in pixels, so this is 11 px, not scaled.
     */
    public int textSize = 11;

    /** Tip text past this many lines is cut with an ellipsis. */
    private int maxLines = Integer.MAX_VALUE;

    /**
     * Holds the rect copied by setBounds: markers sit above its top and the tip is anchored to its
     * top or bottom.
     */
    private RectF bounds2;

    private RectF markerRect;

    private List<ColumnarAtom> atoms;
    /**
     * Stored without checks; any value that matches no drawn index simply shows no tip.
     */
    private int selectedIndex;
    private int topIconRes;
    private int bottomIconRes;

    private TextPaint textPaint;
    /**
     * Rebuilt on every drawTips call from the current text and style.
     */
    private StaticLayout textLayout;

    private int topIconSize;
    private int bottomIconSize;

    /**
     * 如果是true 以左上角为原点绘制tips， false 以左下角为原点绘制
     */
    private boolean anchorAtTop;

    private Matrix matrix;

    public TipsLayer(Context context) {
        super(context);

        atoms = new ArrayList<>();
        selectedIndex = -1;

        topIconRes = R.drawable.icon_fhsc_metrical_chart_marker_mark_top;
        bottomIconRes = R.drawable.icon_fhsc_metrical_chart_marker_mark_bottom;
        topIconSize = ResUtil.getRDimensionPixelSize(R.dimen.chart_fhsc_marker_size);
        bottomIconSize = ResUtil.getRDimensionPixelSize(R.dimen.chart_fhsc_bottom_marker_size);

        bounds2 = new RectF();

        anchorAtTop = false;

        initPaints();
    }

    private void initPaints() {
        markerRect = new RectF();

        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
    }

    /** Alignment flags as in DisplayUtils: with TOP the tip hangs from the top of its rect, else it stands below it. */
    public void setAlignment(int flags) {
        // Only the TOP bit is tested; all other flags are ignored.
        this.anchorAtTop = (flags & chart.util.DisplayUtils.TOP) != 0;
    }

    /**
     * Passed to StaticLayout together with END ellipsizing.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setBounds(RectF bounds) {
        bounds2.set(bounds);
    }

    public TipsLayer setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Copies the list; unlike the selection handling elsewhere, the selected index is not adjusted
     * here.
     */
    public void setAtoms(List<ColumnarAtom> atoms) {
        if (this.atoms == null) {
            this.atoms = new ArrayList<>();
        }
        this.atoms.clear();
        this.atoms.addAll(atoms);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (model == null || matrix == null
                || Util.isEmpty(atoms)) {
            return;
        }

        int firstIndex = model.getFirstIndex();
        int lastIndex = model.getLastIndex();

        ColumnarAtom atom;
        FhspData fhspData;
        HisSharesData hisSharesData;
        for (int i = firstIndex; i <= lastIndex; i++) {
            if (i >= atoms.size()) {
                break;
            }
            atom = atoms.get(i);
            fhspData = atom.fhspData;
            hisSharesData = atom.hisSharesData;
            // fhspData takes precedence. When both are present, only the top marker is drawn, but
            // its tip receives both records.
            if (fhspData != null) {
                drawTopMarker(canvas, i, fhspData, hisSharesData);
            } else if (hisSharesData != null) {
                drawBottomMarker(canvas, i, hisSharesData);
            }
        }
    }

    private void drawTopMarker(Canvas canvas, int index, FhspData fhspData, HisSharesData hisSharesData) {
        float centerX = (model.getBarLeft(index) + model.getBarRight(index)) / 2.0f;

        float[] mappedPoint = Viewport.mapPoint(matrix, centerX, 0);

        // A square icon whose bottom edge lies on bounds2.top, then raised 2 px.
        markerRect.set(mappedPoint[0] - topIconSize / 2,
                bounds2.top - topIconSize,
                (mappedPoint[0] + topIconSize / 2),
                bounds2.top);
        markerRect.offset(0, -2);
        DisplayUtils.drawDrawable(context, canvas, topIconRes, markerRect, markerRect.width(), markerRect.height());

        drawTips(mappedPoint[0], canvas, index, fhspData, hisSharesData);
    }

    /**
     * Same geometry with the bottom icon's size; null fhspData tells QuoteUtil that only the share
     * record applies.
     */
    private void drawBottomMarker(Canvas canvas, int index, HisSharesData hisSharesData) {
        float centerX = (model.getBarLeft(index) + model.getBarRight(index)) / 2.0f;

        float[] mappedPoint = Viewport.mapPoint(matrix, centerX, 0);

        markerRect.set(mappedPoint[0] - bottomIconSize / 2,
                bounds2.top - bottomIconSize,
                (mappedPoint[0] + bottomIconSize / 2),
                bounds2.top);
        markerRect.offset(0, -2);
        DisplayUtils.drawDrawable(context, canvas, bottomIconRes, markerRect, markerRect.width(), markerRect.height());

        drawTips(mappedPoint[0], canvas, index, null, hisSharesData);
    }

    private void drawTips(float centerX, Canvas canvas, int index, FhspData fhspData, HisSharesData hisSharesData) {
        if (selectedIndex != index) return;

        String tipsDate;
        String tipsContent;

        // Inclusive midpoint: with first 0 and last 99 the midpoint is 49, so index 49 opens the
        // tip to the right of the marker and index 50 opens it to the left.
        boolean inLeft = index <= (model.getFirstIndex() + model.getLastIndex()) / 2;

        tipsDate = QuoteUtil.getTipsDate(fhspData, hisSharesData);
        tipsContent = QuoteUtil.getTipsContent(fhspData, hisSharesData);

        // The title line uses textColor, and the date and content after the newline are both
        // coloured with highlightColor.
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(QuoteUtil.getTipsTitle(fhspData));
        spb.append("\n");

        SpannableString subDate = new SpannableString(tipsDate);
        subDate.setSpan(new ForegroundColorSpan(highlightColor), 0, tipsDate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spb.append(subDate);
        SpannableString subContent = new SpannableString(tipsContent);
        subContent.setSpan(new ForegroundColorSpan(highlightColor), 0, tipsContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spb.append(subContent);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // The width leaves 10 px padding on each side, matching the translate below; lines are
        // spaced at 1.2 times their normal height.
        textLayout = StaticLayout.Builder.obtain(spb, 0, spb.length(), textPaint, tipsWidth - 20).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1.2f).setIncludePad(true).setMaxLines(maxLines).setEllipsize(android.text.TextUtils.TruncateAt.END).build();

        // Adds 15 px above and below the text. A 60 px layout gives 90 px unless tipsMinHeight is
        // larger.
        int height = Math.max(textLayout.getHeight() + 30, tipsMinHeight);

        float left = inLeft ? centerX : centerX - tipsWidth;
        // When anchored at the top the tip overlays the area from bounds2.top down; otherwise it
        // starts 5 px below bounds2.bottom.
        float top = anchorAtTop ? bounds2.top : bounds2.bottom + 5;

        // Fill first, then outline, so the border stays visible. The shared paint is left in
        // STROKE style afterwards.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRect(left, top, left + tipsWidth, top + height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawRect(left, top, left + tipsWidth, top + height, paint);

        // The layout draws from its own origin, so the canvas is translated to the padded corner
        // and restored afterwards.
        canvas.save();
        canvas.translate(left + 10, top + 15);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
