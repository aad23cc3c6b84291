/*
 * Shows a read-only row: a caption, two value texts side by side and an optional trailing label
 * taken from getLabel(). applyStyle creates valueViews as a two-element array, and the data,
 * display and attribute methods index slots 0 and 1 directly, so they assume it has run. Slot 0 is
 * filled from the table key getWidth() and is what getDataAtom and getTextValue report; slot 1 is
 * filled by the table index getMaxHeight(). A tap on either value fires a "click" action.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.data.pages.DataTable.KeyValue;

/*
 * 不可编辑的文本显示控件
 */
public class EmInputTextLabel extends EmInputCtrl {
	
	protected TextView titleView = null;
	protected TextView extraLabel = null;
	/**
	 * Holds two entries once built: slot 0 is the main value and slot 1 is the extra value
	 * addressed by extTextKey.
	 */
	public TextView[] valueViews = null;

	public EmInputTextLabel(Context context) {
		super(context);
	}
	
	public EmInputTextLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public Object getAttrObject(String attKey) {
		if (attKey == null)
			return null;
		if (ThemeManager.firstLabelKey.equals(attKey)) {
			return titleView.getText().toString();
		} else if (ThemeManager.textKey.equals(attKey)) {
			return valueViews[0].getText().toString();
		} else if (ThemeManager.extTextKey.equals(attKey)) {
			return valueViews[1].getText().toString();
		} else if (ThemeManager.lastLabelKey.equals(attKey)) {
			return extraLabel.getText().toString();
		}
		return super.getAttrObject(attKey);
	}

	/*
	 *  清理页面DataStorage
	 */
	@Override
	public void clearDataStorages() {
		super.clearDataStorages();
		if(valueViews != null) {
			valueViews[0].setText("");
			valueViews[1].setText("");
		}
	}
	
	/*
	 *  显示页面，初始化页面元素
	 */
	@Override
	public void onShown() {
		if(ctrlInfo == null) {
			return;
		}
		if(titleView != null) {
			if(ctrlInfo.getStockCode() != null) {
				titleView.setText(ctrlInfo.getStockCode());
			} else {
				titleView.setText(ctrlInfo.getHeight());
			}
		}
		if(valueViews != null) {
			if(ctrlInfo.getTitle() != null){
				valueViews[0].setText(ctrlInfo.getTitle());
			} else {
				valueViews[0].setText("");
			}
			if(ctrlInfo.getReferer() != null){
				valueViews[1].setText(ctrlInfo.getReferer());
			}else {
				valueViews[1].setText("");
			}
		}
	}
	
	/*
	 *  获取数据（KEY/VALUE)
	 */
	@Override
	public KeyValue getDataAtom() {
		KeyValue kv = new KeyValue();
		kv.key = ctrlInfo.getWidth();
		kv.value = valueViews[0].getText().toString();
		return kv;
	}
	
	@Override
	public String getShowValue() {
		ViewNode vn = ctrlInfo;
		// A node with no children borrows the node whose id is getMaxHeight() from ControlFactory;
		// with no such node or no child ids, the result is the slot 0 text plus a space and the
		// label, or the bare text when there is no label.
		if(ctrlInfo.getChildren().size() == 0)
			vn = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		if(vn == null || vn.getChildIds() == null) {
			if(ctrlInfo.getLabel() != null)
				return valueViews[0].getText().toString() + " " + ctrlInfo.getLabel();
			else
				return valueViews[0].getText().toString();
		}
		String[] childIds = vn.getChildIds();
		String[] childNames = vn.getChildNames();
		String strName = "";
		
		// childNames is indexed alongside childIds, so it must be at least as long. Each non-null
		// name and id is appended with a trailing space, then the label: names ["A","B"], ids
		// ["1",null] and label "lots" give "A 1 B lots".
		for(int i = 0; i < childIds.length; i++){
			if(childNames[i] != null){
				strName += childNames[i] + " ";
			}
			if(childIds[i] != null){
				strName += childIds[i] + " ";
			}
		}
		if(ctrlInfo.getLabel() != null) {
			strName += ctrlInfo.getLabel();
		}
		return strName;
	}
	
	@Override
	public String getTextValue() {
		return valueViews[0].getText().toString();
	}
	
	@Override
	public void setDataStorage(DataTable newDatatable) {
		if(newDatatable == null) 
			return;
		super.setDataStorage(newDatatable);
		// Slot 0 is looked up by key and slot 1 by position; either view keeps its old text when
		// the table lacks that key or index.
		if(newDatatable.containsKey(ctrlInfo.getWidth())) {
			String temp = newDatatable.getString(ctrlInfo.getWidth());
			valueViews[0].setText(temp);
		}
		if(newDatatable.containsIndex(ctrlInfo.getMaxHeight())) {
			String temp = newDatatable.getStringAt(ctrlInfo.getMaxHeight());
			valueViews[1].setText(temp);;
		}
	}
	
	@Override
	public void applyStyle() {
		super.applyStyle();
		if(ctrlInfo == null)
			return;
		LayoutParams params = null;
		if("auto".equals(ctrlInfo.getScaleType())) {
			params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 7;
		}
		titleView = createLabelView(params);
		params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 3;
		LinearLayout wrapLayout = createRowLayout(LinearLayout.HORIZONTAL);

		wrapLayout.setLayoutParams(params);
		// 值字段添加区域
		params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 2;
		LinearLayout nameValueLayout = createRowLayout(LinearLayout.HORIZONTAL);
		nameValueLayout.setLayoutParams(params);
		
		params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		valueViews = new TextView[2];
		valueViews[0] = createValueView(params);
		valueViews[1] = createValueView(params);
		// Only status code 1 forces both values onto a single line.
		if(ctrlInfo.getStatusCode() == 1) {
			valueViews[0].setSingleLine();
			valueViews[1].setSingleLine();
		}
		for(int i = 0; i < valueViews.length; i ++) {
			valueViews[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					triggerAction(EmInputTextLabel.this, "click");
				}
			});
			nameValueLayout.addView(valueViews[i]);
		}
		
		wrapLayout.addView(nameValueLayout);
		// 说明字段添加区域
		if(ctrlInfo.getLabel() != null) {
			params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			extraLabel = createUnitView(params);
			extraLabel.setText(ctrlInfo.getLabel());
			wrapLayout.addView(extraLabel);
		}
		if(!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}
		addView(wrapLayout);
	}
	
	/**
	 * 该函数设置指定的属性项的值
	 */
	@Override
	public boolean applyVisibilityAttr(String attrName, String attrValue, String ctrlGroup) {
		// attrName must be non-null here. String.valueOf turns a null value into the text "null"
		// for the caption and slot 0, while extTextKey sets slot 1 directly.
		if(attrName.equals("id_name")){
			titleView.setText(String.valueOf(attrValue));
			return true;
		} else if(ThemeManager.textKey.equals(attrName)) {
			if(valueViews[0] != null)
				valueViews[0].setText(String.valueOf(attrValue)); 
			return true;
		} else if(ThemeManager.textTextColorKey.equals(attrName)) {
			// Colour applies to both values only when the given group and this control's group are
			// both null or equal; the attribute is reported as handled either way.
			if((ctrlGroup == null && getCtrlGroup() == null) || (ctrlGroup != null && ctrlGroup.equals(getCtrlGroup()))) {
				if(valueViews[0] != null) {
					valueViews[0].setTextColor(ThemeManager.getColorValue(attrValue, Color.BLACK));
					if(valueViews[1] != null)
						valueViews[1].setTextColor(ThemeManager.getColorValue(attrValue, Color.BLACK));
				}
			}
			return true;
		} else if(ThemeManager.extTextKey.equals(attrName)) {
			if(valueViews[1] != null)
				valueViews[1].setText(attrValue);
			return true;
		}
		return super.applyVisibilityAttr(attrName, attrValue, ctrlGroup);
	}
}
