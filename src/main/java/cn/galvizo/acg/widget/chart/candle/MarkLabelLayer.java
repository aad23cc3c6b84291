/*
 * Draws a text label beside each mark that the base mark layer draws, spreading labels over
 * horizontal rows to reduce overlap. layoutRect splits the inner height into rows before drawing.
 * Each draw resets the label counter, the row occupancy and the tap areas. Then the base class
 * calls drawRing once per mark, and each call fetches its label from the provider, picks a row
 * with findFreeRow, and draws a dashed leader, the box and the text. Touch and tap handlers test
 * the tap areas recorded during the last draw.
 */
package cn.galvizo.acg.widget.chart.candle;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.sky.libs.chart.layers.entity.MarkLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 1. 允许自动调节以减少重叠
 */
public class MarkLabelLayer extends MarkLayer {
	/**
	 * Initial value 32; a row is minRowHeight / 0.8 tall and its box fills the middle 60%, so 32
	 * gives 40-px rows with 24-px boxes.
	 */
	private float minRowHeight = 32;// 限制最小的标注框高度
	private int rowCount = 0; // 期望的行数
	/**
	 * Set only by layoutRect, so labels need a layout pass before they are drawn.
	 */
	private float rowHeight = 0;
	private LabelDataProvider labelProvider2;
	/**
	 * Counts drawRing calls within one draw; it is pre-incremented there, so the first mark gets
	 * index 0.
	 */
	private int rowIndex = -1;// 当前绘制的标注序号
	private LabelClickListener rowTapListener;
	/**
	 * Filled in drawing order, and only for labels that were actually drawn while a listener was
	 * set, so an index here counts drawn labels rather than marks.
	 */
	private List<RectF> tapAreas = new ArrayList<RectF>();
	/**
	 * Maps a row to the right edge of the last label placed on it; a missing row reads as left,
	 * which means free.
	 */
	private SparseArray<Float> occupiedEnds = new SparseArray<Float>();// 各行已占用的右端位置
	public OverlapResolver collisionResolver = null;

	/**
	 * Tells findFreeRow how much a candidate label box collides with other content; 0 means no
	 * collision and a smaller value is preferred.
	 */
	public interface OverlapResolver {
		int resolveRow(RectF area);
	}

	/**
	 * Returns the row whose centre is nearest to y, among rows that are empty or whose last label
	 * ends more than 3 px left of area.left. With rowHeight 40, inner top 0 and y 70, the row
	 * centres are 20, 60 and 100, so the candidates are tried in the order rows 1, 2, 0. The
	 * TreeMap keys on distance, so two rows at equal distance keep only the later one.
	 */
	private int findFreeRow(RectF area, float y) {
		TreeMap<Float, Integer> space = new TreeMap<>();
		for (int i = 0; i < rowCount; i++) {
			float dy = y - ((i + 0.5f) * rowHeight + getInnerRect().top);
			float endx = occupiedEnds.get(i, left);
			// A row qualifies when nothing is on it yet or there is a gap of more than 3 px before
			// this label.
			if (endx == left || area.left - endx > 3) {
				space.put(Math.abs(dy), i);
			}
		}
		// 是否有回调, 回调是否会产生覆盖, 没有就是为0
		if (space.size() > 0) {
			// Keyed by the resolver's score, so firstEntry gives the least-colliding row; equal
			// scores keep the farther row because later puts overwrite.
			TreeMap<Integer, Integer> v = new TreeMap<>();
			for (Map.Entry<Float, Integer> entry : space.entrySet()) {
				RectF rf = new RectF(area);
				// The test box spans 0.2 to 0.8 of the candidate row, matching the box drawRing
				// will draw.
				rf.top = (entry.getValue() + 0.2f) * rowHeight + getInnerRect().top;
				rf.bottom = (entry.getValue() + 0.8f) * rowHeight + getInnerRect().top;
				// 调解
				if (collisionResolver != null) {
					// The first nearest row scoring 0 wins at once, and rows farther away are not
					// scored.
					int nn = collisionResolver.resolveRow(rf);
					if (nn == 0) {
						return entry.getValue();
					}
					v.put(nn, entry.getValue());
				}
			}
			if (v.size() > 0) {
				int value = v.firstEntry().getValue();
				if (value < 0) {
					value = 0;
				}
				return value;
			}
		}
		// Reached when no row is free or no resolver is set, so the label falls back to row 0
		// whatever its distance.
		return 0;
	}

	/**
	 * 重叠调解
	 */
	public void setCollisionResolver(OverlapResolver collisionResolver) {
		this.collisionResolver = collisionResolver;
	}

	/**
	 * 期望的行数
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * 最小标注行高
	 */
	public void setMinRowHeight(float minRowHeight) {
		this.minRowHeight = minRowHeight;
	}

	public void setLabelProvider(LabelDataProvider provider) {
		labelProvider2 = provider;
	}

	@Override
	public boolean onTouchDown(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		if (rowTapListener != null && tapAreas.size() > 0) {
			// Scans from the newest area down, so a label drawn on top of another takes the press.
			for (int i = tapAreas.size() - 1; i >= 0; i--) {
				if (tapAreas.get(i).contains(x, y)) {
					rowTapListener.onLabelPress(i);
					return true;
				}
			}
		}
		return super.onTouchDown(e);
	}

	/**
	 * 设置点击回调
	 */
	public void setRowTapListener(LabelClickListener listener) {
		rowTapListener = listener;
	}

	@Override
	public boolean onSingleTap(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		if (rowTapListener != null && tapAreas.size() > 0) {
			// Same reverse order as onTouchDown; the reported index counts drawn labels, not
			// marks.
			for (int i = tapAreas.size() - 1; i >= 0; i--) {
				if (tapAreas.get(i).contains(x, y)) {
					rowTapListener.onLabelTap(i);
					return true;
				}
			}
		}
		return super.onSingleTap(e);
	}

	/**
	 * 按最小行高计算行数和行高
	 */
	@Override
	public RectF layoutRect(RectF size) {
		// Divides the inner height by the full row height, minRowHeight / 0.8, and rounds; 400 px
		// with minRowHeight 32 gives 10 rows of 40 px.
		rowCount = Math.round(getInnerRect().height() / (minRowHeight / 0.8f));
		rowHeight = getInnerRect().height() / rowCount;
		return super.layoutRect(size);
	}

	@Override
	public void draw(Canvas canvas) {
		// These must be reset before super.draw, which calls drawRing per mark; stale entries
		// would shift indices and block rows.
		rowIndex = -1;
		occupiedEnds.clear();
		if (tapAreas != null) {
			tapAreas.clear();
		}
		Paint p = new Paint();
		p.setColor(ResUtil.getRColor(2131100077));
		p.setStyle(Style.FILL);
		p.setStrokeWidth(1.0f);
		super.draw(canvas);
	}

	@Override
	protected void drawRing(int index, float radius, float startY, float startX, float endX, Canvas canvas,
			MarkLayer.MarkStyle style) {
		// Passes the running counter instead of index, so the provider lookup and the tap indices
		// follow drawing order.
		super.drawRing(++rowIndex, radius, startY, startX, endX, canvas, style);
		cn.galvizo.acg.widget.chart.candle.MarkLabel labelStyle = null; // 样式
		if (labelProvider2 != null) {
			labelStyle = labelProvider2.getItem(rowIndex);
		}
		if (labelStyle == null || TextUtils.isEmpty(labelStyle.text)) {
			return;
		}
		getPaint().reset();
		getPaint().setAntiAlias(true);
		getPaint().setStyle(Style.FILL);
		getPaint().setColor(labelStyle.lineColor);
		// Text size is rowHeight / 2.4, about 0.42 of the row; the box is 0.6 of the row, so the
		// text fits with margin.
		getPaint().setTextSize(rowHeight / 2.4f);
		float textWidth = getPaint().measureText(labelStyle.text);
		// 标注框区域
		RectF labelRect = new RectF();
		labelRect.left = startX >= left ? startX : left;
		// If the box would pass the right edge it flips to end at startX, extending left.
		labelRect.right = startX + textWidth;
		if (labelRect.right > right) {
			labelRect.left = startX - textWidth;
			labelRect.right = startX;
		}

		// 查找有可用行
		int row = findFreeRow(labelRect, endX);
		// Recorded before drawing so later labels on this row must start more than 3 px past this
		// right edge.
		occupiedEnds.put(row, labelRect.right);
		float end1 = endX, end2 = endX;
		// A row centre below the mark means the dashed leader runs down from endX + radius to the
		// box top; otherwise it runs up from endX - radius to the box bottom.
		if ((0.5f + row) * rowHeight + getInnerRect().top > endX) {
			end1 += radius;
			labelRect.top = (0.2f + row) * rowHeight + getInnerRect().top;
			labelRect.bottom = (0.8f + row) * rowHeight + getInnerRect().top;
			end2 = labelRect.top;
		} else {
			end1 -= radius;
			labelRect.bottom = (0.8f + row) * rowHeight + getInnerRect().top;
			labelRect.top = (0.2f + row) * rowHeight + getInnerRect().top;
			end2 = labelRect.bottom;
		}
		getPaint().setStyle(Style.STROKE);
		getPaint().setStrokeWidth(1.0f);
		getPaint().setPathEffect(new DashPathEffect(new float[]
				{ 4, 2 }, 0)); // 虚线
		canvas.drawLine(startX, end1, startX, end2, getPaint());
		getPaint().setPathEffect(null);
		canvas.drawRect(labelRect, getPaint());
		// 点击区域
		if (rowTapListener != null) {
			RectF tapRect = new RectF(labelRect);
			// Negative insets grow the tap area by 10 px left and right and 20 px top and bottom.
			tapRect.inset(-10, -20);
			tapAreas.add(tapRect);
		}
		getPaint().setStyle(Style.FILL);
		getPaint().setColor(labelStyle.textColor);
		// The baseline sits descent + 1 px above the box bottom, so the descenders stay inside the
		// box.
		canvas.drawText(labelStyle.text, labelRect.left, labelRect.bottom - getPaint().descent() - 1.0f, getPaint());
		getPaint().setColor(labelStyle.borderColor);
		canvas.drawRect(labelRect, getPaint());
	}
}
