/*
 * Base class for chart pieces that draw inside a padded rectangle over a shared Viewport. It keeps
 * a list of renderers, and each change to that list recomputes the viewport's element count from
 * the longest renderer entry list. setBounds and applyBounds shrink the given area by the four
 * paddings. draw skips hidden components and otherwise runs the subclass's drawContent between a
 * canvas save and restore. Set the viewport before adding series, and set paddings before bounds,
 * because both are read at that moment.
 */
package app.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.renderer.ChartRenderer;

import java.util.LinkedList;
import java.util.List;

/**
 * This is the base class of chart drawing components.
 *
 * Each component holds a {@link Viewport} model and a list of data series,
 * and draws itself inside its bounds reduced by its paddings.
 *
 * @see ValueAxis
 * @see ChartContainer
 */
public abstract class ChartComponent {

    protected Context context;
    protected Paint paint;

    /**
     * Shared with the renderers; addSeries and updateSeriesCount use it directly, so it must be
     * set before the first addSeries.
     */
    protected Viewport model;

    /**
     * Always the padded area; setBounds writes into this same object, while applyBounds adopts
     * whatever RectF it is given.
     */
    protected RectF bounds = new RectF();
    protected String label;
    protected List<ChartRenderer> series = new LinkedList<>();

    protected int gravity = -1;

    private float topPadding = 0;
    private float bottomPadding = 0;
    private float leftPadding = 0;
    private float rightPadding = 0;

    private boolean visible = true;

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    public ChartComponent(Context context) {
        this.context = context;
        paint = new Paint();
    }

    /**
     * The renderer receives the viewport held at this moment, so a later setModel does not reach
     * renderers that were already added.
     */
    public void addSeries(ChartRenderer need) {
        series.add(need);
        need.viewport = this.model;
        updateSeriesCount();
    }

    public void addAllSeries(List<? extends ChartRenderer> seriesToAdd) {
        for (ChartRenderer need : seriesToAdd) {
            this.addSeries(need);
        }
    }

    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        // The save and restore pair keeps any clip or transform made by drawContent from leaking
        // into components drawn afterwards.
        canvas.save();
        drawContent(canvas);
        canvas.restore();
    }

    public RectF getBounds() {
        return bounds;
    }

    public Viewport getModel() {
        return model;
    }

    public List<ChartRenderer> getSeries() {
        return series;
    }

    public String getLabel() {
        return label;
    }

    public float getBottomPadding() {
        return bottomPadding;
    }

    public float getTopPadding() {
        return topPadding;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Update the count of elements for this model
     */
    public void updateSeriesCount() {
        // The count is the longest entry list, not the sum: renderers with 30 and 45 entries give
        // 45, and an empty list gives 0.
        int cnt = 0;
        for (int i = 0; i < series.size(); i++) {
            cnt = Math.max(series.get(i).entries.size(), cnt);
        }
        model.setCount(cnt);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        // The paddings are applied here, so they must already be set; for example (0, 0, 100, 50)
        // with padding 8 becomes (8, 8, 92, 42).
        applyBounds(bounds);
    }

    /**
     * The given rect is stored by reference and shrunk in place, so the caller's RectF changes
     * too. Overrides call this first so that they see the padded size.
     */
    public void applyBounds(RectF bounds) {
        this.bounds = bounds;
        this.bounds.left += leftPadding;
        this.bounds.top += topPadding;
        this.bounds.right -= rightPadding;
        this.bounds.bottom -= bottomPadding;
    }

    public void setModel(Viewport model) {
        this.model = model;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The K-line view names its components and hands them their viewport under these names. */
    public void setName(String name) {
        setLabel(name);
    }

    public void setViewport(Viewport viewport) {
        setModel(viewport);
    }

    /**
     * One value is given for all four sides; use the per-side setters afterwards to make one side
     * differ.
     */
    public void setPadding(int padding) {
        leftPadding = rightPadding = topPadding = bottomPadding = padding;
    }

    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    ///////////////////////////////////////////////////////////////////////////
    // protected methods
    ///////////////////////////////////////////////////////////////////////////

    protected abstract void drawContent(Canvas canvas);

}
