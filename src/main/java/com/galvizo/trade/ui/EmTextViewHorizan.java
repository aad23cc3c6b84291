/*
 * Builds a clickable horizontal row: an optional left icon, a text label and, outside the row, an
 * optional right arrow image, each added only when attrStorage holds the matching key. Taps on the
 * row or on the arrow fire the same "click" action. The text comes from getTitle() on show or from
 * the text attribute, and setDataStorage copies a value from one key to another inside the
 * incoming table.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;

/*
 * 横向文本显示控件
 */
public class EmTextViewHorizan extends EmInputCtrl {

	protected TextView textView = null;
	protected String tag2 = null;

	public EmTextViewHorizan(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public Object getAttrObject(String attKey) {
		if (attKey == null)
			return null;

		if (ThemeManager.textKey.equals(attKey)) {
			return textView.getText().toString();
		} 
		return super.getAttrObject(attKey);
	}

	/*
	 *  清理页面DataStorage
	 */
	@Override
	public void clearDataStorages() {
		super.clearDataStorages();
	}
	
	/*
	 *  显示页面，初始化页面元素
	 */
	@Override
	public void onShown() {
		if(ctrlInfo == null) {
			return;
		}
		if(textView != null) {
			if(ctrlInfo.getTitle() != null)
				textView.setText(ctrlInfo.getTitle());
			else
				textView.setText("");
		}
	}
	
	@Override
	public void setDataStorage(DataTable newDatatable) {
		if(newDatatable == null) 
			return;
		super.setDataStorage(newDatatable);
		// 将itemName的数据转存到width下面
		if(!TextUtils.isEmpty(ctrlInfo.getDefaultText())) {
			if(newDatatable.containsKey(ctrlInfo.getDefaultText())) {
				newDatatable.putByKey(ctrlInfo.getWidth(), newDatatable.getString(ctrlInfo.getDefaultText()));
			}
		}
	}
	
	@Override
	public void applyStyle() {
		super.applyStyle();
		if(ctrlInfo == null)
			return;
		tag2 = ctrlInfo.getTag2();
		LayoutParams params = null;
		if("auto".equals(ctrlInfo.getScaleType())) {
			params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The row gets weight 3 only in the non-auto case, and only when a right arrow will be
			// added after it.
			if(attrStorage != null && attrStorage.contains(ThemeManager.rightArrowImgKey)){
				params.weight = 3;
			}
		}
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setLayoutParams(params);
		if(attrStorage != null && attrStorage.contains(ThemeManager.leftIconImgKey)) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ImageView im = new ImageView(getContext());
			params.rightMargin = 30;
			im.setLayoutParams(params);
			// Image names are read for this control's group, and the drawable id is looked up by
			// name at build time.
			String imgName = attrStorage.getString(ThemeManager.leftIconImgKey, getCtrlGroup(), null);
			im.setImageResource(ThemeManager.getDrawableId(getContext(), imgName));
			linearLayout.addView(im);
		}
		params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		textView = new TextView(getContext());
		textView.setLayoutParams(params);
		textView.setTextColor(getColorAttr(ThemeManager.textTextColorKey, Color.BLACK));
		textView.setTextSize(getDimenAttr(
				ThemeManager.textTextSizeKey, 16));
		textView.setGravity(getAltIntAttr(
				ThemeManager.textTextAlignKey, Gravity.CENTER_VERTICAL
						| Gravity.RIGHT));
		textView = createLabelView(params);
		linearLayout.addView(textView);
		
		if(ctrlInfo.getAlignment() == 3) {
			params.leftMargin = 10;
		}
		
		linearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				triggerAction(EmTextViewHorizan.this, "click");
			}
		});
		if(!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}
		addView(linearLayout);
		
		// The arrow is added to this control, not to the inner row, so it needs its own click
		// listener firing the same action.
		if(attrStorage != null && attrStorage.contains(ThemeManager.rightArrowImgKey)) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ImageView im = new ImageView(getContext());
			im.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					triggerAction(EmTextViewHorizan.this, "click");
				}
			});
			params.rightMargin = 30;
			im.setLayoutParams(params);
			String imgName = attrStorage.getString(ThemeManager.rightArrowImgKey, getCtrlGroup(), null);
			im.setImageResource(ThemeManager.getDrawableId(getContext(), imgName));
			addView(im);
		}
	}
	
	/**
	 * 该函数设置指定的属性项的值 
	 */
	@Override
	public boolean applyVisibilityAttr(String attrName, String attrValue, String ctrlGroup) {
		// attrName must be non-null. Only "id_name" passes the value through String.valueOf, so a
		// null shows as "null"; the colour key applies only when both groups are null or equal.
		if(attrName.equals("id_name")){
			textView.setText(String.valueOf(attrValue));
			return true;
		} else if(ThemeManager.textKey.equals(attrName)) {
			if(textView != null)
				textView.setText(attrValue);
			return true;
		} else if(ThemeManager.textTextColorKey.equals(attrName)) {
			if((ctrlGroup == null && getCtrlGroup() == null) || (ctrlGroup != null && ctrlGroup.equals(getCtrlGroup()))) {
				if(textView != null)
					textView.setTextColor(ThemeManager.getColorValue(attrValue, Color.BLACK));
			}
			return true;
		}
		return super.applyVisibilityAttr(attrName, attrValue, ctrlGroup);
	}
}
