/*
 * Base for one drawable layer of a chart view: it keeps the layer's bounds, padding, border and
 * fill settings, its selection and hover indexes, and the listeners and callbacks that pages
 * attach. Layout sets the bounds through setBounds or a subclass's layoutRect, and the rect
 * getters derive their results from those fields. draw hands off to onDrawContent, and the touch
 * hooks and the range and point methods return empty defaults here, so subclasses supply the
 * behavior. A layer reaches its view only through setChartView; until that is called,
 * invalidateView does nothing and getChartRect returns null.
 */
package cn.galvizo.sky.libs.chart.layers.container;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.galvizo.sky.libs.chart.ChartView;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartLayer {

	/**
	 * This class only stores the listener in touchListener through setTouchListener and never
	 * calls it itself.
	 */
	public interface TouchListener {
		boolean onDown(MotionEvent e);
		boolean onMove(MotionEvent e);
		boolean onRelease(int index, MotionEvent e);
		boolean onSwipe(int direction, MotionEvent e);
		boolean onPress(int index, MotionEvent e);
	}
	
	public interface DragListener {
		boolean onDragStart(int hoverIndex, MotionEvent e);
		boolean onDragEnd(int hoverIndex, MotionEvent e);
	}
	
	/**
	 * Called with the paint and an item number, so that a caller can restyle the paint per item;
	 * setPaintSetter and setColorListener both end up storing into drawCallback.
	 */
	public interface DrawCallback {
		void onDraw(Paint paint, int sno);
	}

	/** The draw callback under the name the pages use. */
	public interface PaintSetter {
		void setPaint(Paint paint, int index);
	}
	
	/** Focus gestures on a layer's items: the index is that of the item under the finger. */
	public interface OnLayerTouchListener {
		boolean onDown(MotionEvent e);
		boolean onFocusStart(int focusIndex, MotionEvent event);
		boolean onFocusMove(int focusIndex, MotionEvent event);
		boolean onFocusTap(int focusIndex, MotionEvent event);
		boolean onFocusEnd(MotionEvent e);
	}

	/** A tap or a long press on one of a layer's items. */
	public interface OnLayerClickListener {
		boolean onClick(int index, MotionEvent e);
		boolean onLongClick(int index, MotionEvent e);
	}

	//ChartLayer的条件判断
	public interface Condition {
		boolean check();
	}
	
	/**
	 * Private paint reused by drawFill, which overwrites its color and style on each call.
	 * getPaint hands out this same instance, so a caller's changes carry over.
	 */
	private Paint paint = new Paint();
	
	//默认颜色
	protected int defaultColor = Color.BLACK;
	/**
	 * Outer bounds in canvas pixels, written by setBounds. getWidth and getHeight go negative if
	 * right is left of left or bottom is above top.
	 */
	protected float left = 0, right = 0, top = 0, bottom = 0;
	protected float paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
	protected int borderColor = Color.GRAY;
	protected int borderWidth = 1;
	protected boolean highlighted = false;
	protected int fillColor = 0;
	protected float margin = 0;
	
	private ChartView chartView = null;

	private boolean leftOffsetSet = false, rightOffsetSet = false;
	private int leftOffset = 0, rightOffset = 0;
	
	private boolean touchable = false;
	/**
	 * -1 means no item is selected or hovered; the setters store any value without range checks.
	 */
	private int selectedIndex = -1;
	private int hoverIndex = -1;
    private List<Integer> selectedIndexes = new ArrayList<>();
	
	private int zIndex = -1;
	private boolean visible = true;
	private boolean locked = false;
	private boolean autoScroll = false;
	private boolean drawBorder = true;
	private String label = null;
	/**
	 * Bit mask read by the has...Border tests: 1 is left, 4 right, 8 top and 16 bottom. For
	 * example, 17 (1 | 16) gives a left and a bottom border.
	 */
	private int edgeFlags = 0;
	private boolean needsRedraw = false;
	
	protected TouchListener touchListener = null;
	protected DragListener dragListener = null;
	protected DrawCallback drawCallback = null;
	
	public Condition condition = null;

	//触摸
	public boolean onTouchDown(MotionEvent e) {
		return false;
	}

	public boolean onTouchMove(MotionEvent e) {
		return false;
	}

	public boolean onTouchUp(MotionEvent e) {
		return false;
	}

    public boolean onTouchCancel(MotionEvent e) {
        return false;
    }

	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	/** A confirmed single tap; true when the layer took it. */
	public boolean onSingleTap(MotionEvent e) {
		return false;
	}

	public boolean onLongPress(MotionEvent e) {
		return false;
	}

	public void onGestureEnd(MotionEvent e) {
	}
	
	/**
	 * Subclasses place themselves inside the chart rect and return the rect they take.
	 */
	abstract public RectF layoutRect(RectF chartRect); // 设置layer边界
	
	/**
	 * Returns a fresh RectF on each call, so editing the result does not move the layer.
	 */
	public RectF getRect() {
		return new RectF(left, top, right, bottom);
	}

	public float getWidth() {
		return right - left;
	}
	
	public float getHeight() {
		return bottom - top;
	}

	public float getLeft() {
		return left;
	}

	public float getRight() {
		return right;
	}

	public float getTop() {
		return top;
	}

	public float getBottom() {
		return bottom;
	}

	public boolean isVisible() {
		return visible;
	}

	// 设置layer内容边界
	public void setPadding(float left, float top, float right, float bottom) {
		this.paddingLeft = left;
		this.paddingTop = top;
		this.paddingRight = right;
		this.paddingBottom = bottom;
	}

	/**
	 * Shrinks the bounds by the padding without clamping, so padding wider than the layer gives a
	 * rect whose left lies past its right.
	 */
	public RectF getInnerRect() {
		RectF rect = new RectF();
		rect.left = left + paddingLeft;
		rect.top = top + paddingTop;
		rect.right = right - paddingRight;
		rect.bottom = bottom - paddingBottom;
		return rect;
	}

	/** The inner rect, under the name that layers and pages use for their content area. */
	public RectF getContentRect() {
		return getInnerRect();
	}

	// 绘制layer边框
	public void drawBorder(Canvas canvas, Paint paint) {
		// Half the stroke width: a line centered on an edge at the canvas border would lose this
		// much outside, so each edge is pulled inward when it would cross. With stroke 4 and left
		// at 0, width is 2 and the line moves to x = 1; a bottom at canvas height 300 moves to
		// 298. Only that edge's own coordinate moves, since each line still spans the unadjusted
		// bounds, and the drawBorder flag is not read here.
		float width = paint.getStrokeWidth() / 2;
		float l = left, t = top, r = right, b = bottom;
		if (hasLeftBorder()) {
			if (l - width < 0)
				l = width / 2;
			canvas.drawLine(l, top, l, bottom, paint);
		}
		if (hasTopBorder()) {
			if (t - width < 0)
				t = width;
			canvas.drawLine(left, t, right, t, paint);
		}
		if (hasRightBorder()) {
			if (r + width > canvas.getWidth())
				r = canvas.getWidth() - width;
			canvas.drawLine(r, top, r, bottom, paint);
		}
		if (hasBottomBorder()) {
			if (b + width > canvas.getHeight())
				b = canvas.getHeight() - width;
			canvas.drawLine(left, b, right, b, paint);
		}
	}

	public void invalidateView() {
		if (chartView != null) {
			chartView.invalidate();
		}
	}
	
	public void setFillColor(int color) {
		fillColor = color;
	}

	public void setBorderWidth(int width) {
		this.borderWidth = width;
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
	}
	
	public void setChartView(ChartView view) {
		this.chartView = view;
	}

	public void setDefaultColor(int c) {
		defaultColor = c;
	}

	/** The pages' names: color is the default (text or line) color, border side the edge flags. */
	public void setColor(int color) {
		setDefaultColor(color);
	}

	public void setBorderSide(int edgeFlags) {
		setEdgeFlags(edgeFlags);
	}

	public void setShowBorder(boolean show) {
		setDrawBorder(show);
	}

	public void setColorListener(DrawCallback callback) {
		setDrawCallback(callback);
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}
	
    /**
     * 绘制layer
     * @param canvas 画布
     */
    public void draw(Canvas canvas){
		// The canvas argument is not passed on, because onDrawContent takes none, and
		// onDrawContent is empty in this class.
		onDrawContent();
	}

	public void onDrawContent() {
		
	}
	
	public void setVisible(boolean b) {
		this.visible = b;
	}
	
	public boolean isLeftOffsetSet() {
		return leftOffsetSet;
	}

	public boolean isRightOffsetSet() {
		return rightOffsetSet;
	}
	
	/**
	 * A fillColor of 0, fully transparent in ARGB, means no fill. The fill is inset by borderWidth
	 * on each side, so bounds 0,0,100,50 with border width 1 fill 1,1,99,49.
	 */
	public void drawFill(Canvas canvas) {
		if (fillColor != 0) {
			paint.setColor(fillColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(left + borderWidth, top + borderWidth, right - borderWidth,
					bottom - borderWidth, paint);
		}
	}
	
	public void setMargin(float margin) {
		this.margin = margin;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public boolean isNeedsRedraw() {
		return needsRedraw;
	}

	public void setNeedsRedraw(boolean b) {
		needsRedraw = b;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public void setAutoScroll(boolean b) {
		this.autoScroll = b;
	}

	public boolean isAutoScroll() {
		return autoScroll;
	}
	
	public RectF getChartRect() {
		return chartView != null ? chartView.getCanvasRect() : null;
	}

	public Condition getCondition() {
		return condition;
	}

	public void setHoverIndex(int index) {
		hoverIndex = index;
	}

	public int getLeftOffset() {
		return leftOffset;
	}
	
	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public void setTouchable(boolean b) {
		this.touchable = b;
	}

	public float getMargin() {
		return margin;
	}
	
	public void setDrawCallback(DrawCallback callback) {
		this.drawCallback = callback;
	}

	public void setPaintSetter(PaintSetter setter) {
		// Adapts the setter to DrawCallback through a method reference; passing null clears the
		// callback.
		setDrawCallback(setter == null ? null : setter::setPaint);
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes show up in the layer.
	 */
	public List<Integer> getSelectedIndexes() {
		return selectedIndexes;
	}

	public void setDragListener(DragListener listener) {
		this.dragListener = listener;
	}

	// 设置layer边界
	public void setBounds(float left, float top, float right, float bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public void setTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	public void setHighlighted(boolean b) {
		this.highlighted = b;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public int getHoverIndex() {
		return hoverIndex;
	}

	public void setLocked(boolean b) {
		this.locked = b;
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * The base version reports index 0 for any point.
	 */
	public int hitTestIndex(int point) {
		return 0;
	}

	public void setEdgeFlags(int flags) {
		this.edgeFlags = flags;
	}

	public boolean isTouchable() {
		return touchable;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setZIndex(int index) {
		this.zIndex = index;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean hasLeftBorder() {
		return (edgeFlags & 1) == 1;
	}

	public boolean hasTopBorder() {
		return (edgeFlags & 8) == 8;
	}

	public boolean hasRightBorder() {
		return (edgeFlags & 4) == 4;
	}

	public boolean hasBottomBorder() {
		return (edgeFlags & 16) == 16;
	}

	public void setDrawBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	public boolean isDrawBorder() {
		return this.drawBorder;
	}

	public void onScrolled(float dx, float dy) {

	}

	/** The value range, the max first: layers take it as their scroll range. */
	public void setValueRange(float max, float min) {
		// Forwards max as dx and min as dy to onScrolled, which does nothing in this class.
		onScrolled(max, min);
	}

	/** Computes the layer's {min, max} from its data; the layer keeps it as its range. */
	public float[] calcValueRange() {
		// The base result is getExtraPoints, which is null here, so a caller of this class gets a
		// null range.
		return getExtraPoints();
	}

	/** Where the layer sits in its container, as the layout reads it; -1 when unset. */
	protected int gravity = -1;

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public int getGravity() {
		return gravity;
	}

	/** Slot layers lay out over their max count; without a fixed count the count follows the data. */
	protected boolean fixedCount = true;

	public void setFixedCount(boolean fixedCount) {
		this.fixedCount = fixedCount;
	}

	public void setLeftOffset(int offset) {
		this.leftOffset = offset;
		// Only a positive offset counts as set: 0 or a negative value is stored, but the flag
		// stays false.
		this.leftOffsetSet = offset > 0;
	}

	public void setRightOffset(int offset) {
		this.rightOffset = offset;
		this.rightOffsetSet = offset > 0;
	}

	public int getRightOffset() {
		return rightOffset;
	}
	
	public int getZIndex() {
		return zIndex;
	}

	public void onIndexChanged(int oldIndex) {
	}

	/**
	 * 返回点集
	 */
	public float[] getExtraPoints() {
		// Null in this class.
		return null;
	}

}
