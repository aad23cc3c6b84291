/*
 * Stacks three views vertically and centred: a top view, a value view and a bottom view, each
 * backed by a drawable looked up by name from ctrlInfo. Top and bottom have zero height with
 * weight 5 each, so they split the leftover height equally and keep the value view in the middle.
 * The data, display and attribute calls add nothing to the parent's behaviour.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;

/*
 *   时间轴控件
 */
public class EmInputTimeline extends EmInputCtrl {
	
	protected TextView topView = null;
	protected TextView bottomView = null;
	public TextView valueView = null;

	public EmInputTimeline(Context context) {
		super(context);
	}
	
	public EmInputTimeline(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Object getAttrObject(String attKey) {
		if (attKey == null)
			return null;

		return super.getAttrObject(attKey);
	}
	
	/*
	 *  清理页面DataStorage
	 */
	@Override
	public void clearDataStorages() {
		super.clearDataStorages();
	}
	
	@Override
	public void onShown() {
		
	}

	@Override
	public void setDataStorage(DataTable newDatatable) {
		if(newDatatable == null) 
			return;
		super.setDataStorage(newDatatable);
	}
	
	@Override
	public void applyStyle() {
		super.applyStyle();
		if(ctrlInfo == null) 
			return;
		
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		LayoutParams topParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
		topParams.weight = 5;
		topView = createLabelView(topParams);
		topView.setGravity(Gravity.CENTER);
		if(ctrlInfo.getStockCode() != null) {
			int resId = ThemeManager.getDrawableId(getContext(), ctrlInfo.getStockCode());
			// Only a positive resource id is applied as a background. With no name the view is
			// made INVISIBLE rather than GONE, so it still takes its weighted space and the value
			// view stays centred.
			if(resId > 0)
				topView.setBackgroundResource(resId);
			topView.setVisibility(View.VISIBLE);
		} else 
			topView.setVisibility(View.INVISIBLE);
		
		addView(topView);
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		valueView = createValueView(params);
		valueView.setGravity(Gravity.CENTER);
		int resId = ThemeManager.getDrawableId(getContext(), ctrlInfo.getTitle());
		if(resId > 0)
			valueView.setBackgroundResource(resId);
		addView(valueView);
		
		LayoutParams bottomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
		bottomParams.weight = 5;
		bottomView = createUnitView(bottomParams);
		// The same rule as the top view: a missing label leaves an invisible spacer of equal
		// weight.
		if(ctrlInfo.getLabel() != null) {
			resId = ThemeManager.getDrawableId(getContext(), ctrlInfo.getLabel());
			if(resId > 0)
				bottomView.setBackgroundResource(resId);
			bottomView.setVisibility(View.VISIBLE);
		} else
			bottomView.setVisibility(View.INVISIBLE);
		
		addView(bottomView);
	}
	
	@Override
	public boolean applyVisibilityAttr(String attrName, String attrValue, String ctrlGroup) {
		return super.applyVisibilityAttr(attrName, attrValue, ctrlGroup);
	}
}
