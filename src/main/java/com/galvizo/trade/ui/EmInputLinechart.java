/*
 * Hosts a LineChartView that applyStyle creates at full width and a fixed height. setDataInfo
 * hands rows to the chart, so it needs applyStyle to have run first. refreshView only defers to
 * the base class.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvizo.trade.widgets.LineChartView;
import app.data.pages.DataTable;

import java.util.Vector;

public class EmInputLinechart extends EmInputCtrl 
{
	public LineChartView chartView;

	public EmInputLinechart(Context context) {
		super(context);
	}
	public EmInputLinechart(Context context,AttributeSet attrs)
	{
		super(context,attrs);
	}
	@Override
	public void refreshView()
	{
		super.refreshView();
	}
	/**
	 * chartView exists only after applyStyle has run with a non-null ctrlInfo. The vector of
	 * tables is passed straight to the chart.
	 */
	public void setDataInfo(Vector<DataTable> vt)
	{
		chartView.setDataInfo(vt);
	}
	@Override
	public void applyStyle()
	{
		super.applyStyle();
		if (ctrlInfo == null) return;
		
		// The chart height is fixed at 500 pixels whatever the control's other size attributes
		// say.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				500);
		chartView=createChartView(params);
		addView(chartView);
	}

	private LineChartView createChartView(LinearLayout.LayoutParams params) {
		LineChartView view = new LineChartView(getContext());
		view.setLayoutParams(params);
		return view;
	}

}
