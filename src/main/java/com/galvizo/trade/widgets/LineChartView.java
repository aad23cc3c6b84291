package com.galvizo.trade.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.data.pages.DataTable;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Plain line chart of the rows a trade page gives: one line per numeric field, a point per row,
 * scaled between the lowest and highest value shown.
 */
public class LineChartView extends View {

	private static final int[] COLORS = {Color.RED, Color.BLUE, Color.rgb(0, 150, 0), Color.MAGENTA};
	/**
	 * A TreeMap keeps the lines in field-name order, so each field keeps its colour across
	 * updates.
	 */
	private final TreeMap<String, ArrayList<Double>> lines = new TreeMap<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineChartView(Context context) {
		super(context);
		paint.setStrokeWidth(3);
	}

	public void setDataInfo(Vector<DataTable> rows) {
		lines.clear();
		if (rows != null) {
			for (int i = 0; i < rows.size(); i++) {
				for (String key : rows.get(i).getMap().keySet()) {
					Object value = rows.get(i).getObject(key);
					try {
						// Values that do not parse, and null ("null"), are skipped, so a field
						// mixing text and numbers has fewer points than rows and its points shift
						// left.
						double v = Double.parseDouble(String.valueOf(value).trim());
						ArrayList<Double> line = lines.get(key);
						if (line == null) lines.put(key, line = new ArrayList<>());
						line.add(v);
					} catch (NumberFormatException e) {
						// not a numeric field
					}
				}
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (ArrayList<Double> line : lines.values()) {
			for (double v : line) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		}
		// When all values are equal the range is 1, which avoids dividing by zero and draws the
		// line along the top.
		double range = max > min ? max - min : 1;
		int c = 0;
		for (ArrayList<Double> line : lines.values()) {
			// A fifth line reuses the first colour.
			paint.setColor(COLORS[c++ % COLORS.length]);
			// A line with one point gets step 0 and draws no segment.
			float step = line.size() > 1 ? (float) getWidth() / (line.size() - 1) : 0;
			for (int i = 1; i < line.size(); i++) {
				// y = height * (max - v) / range puts max at the top: with min 10, max 20 and
				// height 100, v = 15 lands at 50.
				canvas.drawLine(step * (i - 1), (float) (getHeight() * (max - line.get(i - 1)) / range),
						step * i, (float) (getHeight() * (max - line.get(i)) / range), paint);
			}
		}
	}
}
