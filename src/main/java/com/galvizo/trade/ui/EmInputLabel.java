/*
 * Shows a read-only labelled value, made of a label, a value text and an optional unit, laid out
 * by buildView from ctrlInfo and theme attributes. setDataStorage fills the value either directly
 * from the table under getWidth or by resolving valueExpr against the table with
 * ActionHandler.resolveRowVariables. It can also replace the label from an indexed column. Clicks
 * and text changes on the value view go to triggerAction as "click" and "change", and data leaves
 * through getDataAtom, getAliasDataAtom and the text getters, which all read valueView.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trade.order.ActionHandler;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.data.pages.DataTable.KeyValue;

public class EmInputLabel extends EmInputCtrl {
	protected TextView labelView = null;
	protected TextView unitView = null;
	public TextView valueView = null;

	public EmInputLabel(Context context) {
		super(context);
	}

	@Override
	public Object getAttrObject(String key) {
		 if( key == null ) return null;
	    	if(ThemeManager.firstLabelKey.equals(key)){
	            return labelView.getText().toString();
	        } else if(ThemeManager.textKey.equals(key)){
	        	return valueView.getText().toString();  //valueview的值
	        } else if(ThemeManager.lastLabelKey.equals(key)){
	            return unitView.getText().toString();
	        } else if(ThemeManager.valueKey.equals(key)){
	        	return valueView.getText().toString();
	        }
	    	return super.getAttrObject(key);
	}

	/**
	 * The value text is cleared only while the control is VISIBLE; invisible or gone controls keep
	 * it.
	 */
	@Override
	public void clearValue() {
		super.clearValue();
		if (getVisibility() == View.VISIBLE ) {
			if (valueView != null) {
				valueView.setText("");
			}
		}
	}
	
	/**
	 * Uses the same sources as the edit control: the label from the stock code or getHeight, the
	 * value from getTitle or an empty string, and the unit from getLabel.
	 */
	@Override
	public void refreshView() {
		if(ctrlInfo==null) return;
		if(this.labelView!=null){
			if(ctrlInfo.getStockCode()!=null)
			{
				labelView.setText(ctrlInfo.getStockCode());
			}
			else
			{
				labelView.setText(ctrlInfo.getHeight());
			}
		}
		if( valueView != null){
			if( ctrlInfo.getTitle() != null )
				valueView.setText(this.ctrlInfo.getTitle());
			else{
				valueView.setText("");
			}
		}
		if( unitView != null )
			unitView.setText(this.ctrlInfo.getLabel());
	}
	
	/* --- 取数据存储 ------------------------------------------- */
	@Override
	public KeyValue getAliasDataAtom(){
		// Unlike the edit control, the alias key is always getDefaultText, with no
		// content-description override.
		if( TextUtils.isEmpty(ctrlInfo.getDefaultText())) return null;
		KeyValue d=new KeyValue();
		d.key=ctrlInfo.getDefaultText();
		d.value=valueView.getText().toString();
		return d;
	}
	
	
	@Override
	public KeyValue getDataAtom() {
		KeyValue ret = new KeyValue();
		ret.key = ctrlInfo.getWidth();
		ret.value = valueView.getText().toString();
		return ret;		
	}
	@Override
	public String getShowValue() {
		if (ctrlInfo.getLabel() != null) 
			return valueView.getText().toString() + " " + ctrlInfo.getLabel();
		return valueView.getText().toString();
	}
	
	@Override
	public String getTextValue() {
		return valueView.getText().toString();
	}

	@Override
	public void setDataStorage(DataTable storage){
		//给valueview赋值  
		if( storage == null )
			return;
		super.setDataStorage(storage);
		// Copies the alias entry under getWidth first, so the alias overrides any existing value.
		if(!TextUtils.isEmpty(ctrlInfo.getDefaultText()))
		{
			if(storage.containsKey(ctrlInfo.getDefaultText()))
			{
				storage.putByKey(ctrlInfo.getWidth(),storage.getString(ctrlInfo.getDefaultText()));
			}
		}
		// When getWidth is present, a set valueExpr takes precedence over the plain entry. A
		// non-empty getText is added as a suffix, so "12.5" with "%" shows "12.5%", and a null
		// result blanks the view.
		if(storage.containsKey(this.ctrlInfo.getWidth()))
		{
			String str=null;
			if( valueExpr == null )
				str = storage.getString(this.ctrlInfo.getWidth());
			else
				str = ActionHandler.resolveRowVariables(valueExpr, storage);  //按valueExpr的格式从存储中取值
			
			if(str!=null) {
				
				if (!TextUtils.isEmpty(ctrlInfo.getText())) str = str + ctrlInfo.getText();
				valueView.setText(str); //valueview赋值
			}else valueView.setText("");
		}
		//其它属性赋值
		if( storage.containsIndex(this.ctrlInfo.getMaxHeight()) ){
			String val=storage.getStringAt(this.ctrlInfo.getMaxHeight());
			if(val!=null&&val.length()!=0)
			{
			  labelView.setText(val);
			  labelView.setVisibility(View.VISIBLE);
			}else
			{
				labelView.setText("");

			}
			
		}
	}
	
	/**
	 * <pre>
	 *    设置取名控件是否可以被点击
	 * </pre>
	 *
	 * @param enable
	 */
	@Override
	public void setSubCtrlClickable(boolean enable)
	{
		valueView.setClickable(enable);
	}
	
	@Override
	public void buildView() {
		super.buildView();
		if (ctrlInfo == null) return;;
		// 标签
		valueExpr = ctrlInfo.getTag2();
		// The label weight defaults to 8 and the content weight to 3 from theme attributes; a
		// label weight of 0 makes the label wrap its content instead of filling.
		float firstLabelWeight = getFloatAttr(ThemeManager.firstLabelWeightKey, 8);
		float contentWeight = getFloatAttr(ThemeManager.textWeightKey, 3);
		LinearLayout.LayoutParams alighParam;
		if ("auto".equals(ctrlInfo.getScaleType())) {
			alighParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		} else {
			if(firstLabelWeight == 0){
				alighParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}else{
				alighParam = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			alighParam.weight = firstLabelWeight;
		}
		labelView = createLabelView(alighParam);
		addView(labelView);
		// 文本+单位组合
		LinearLayout.LayoutParams wgtParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A themed content width replaces the width, with MATCH_PARENT kept as the default.
		wgtParams.width =  getDimenAttr(ThemeManager.contentWidthKey, wgtParams.width);
		wgtParams.weight = contentWeight;

		LinearLayout layout = createRowLayout(0);
		layout.setLayoutParams(wgtParams);

		// 文本部分
		LinearLayout.LayoutParams valueParam = null;
		// The value view takes one less than the content weight, so 3 gives 2, unless
		// textTextLayoutKey is "auto", in which case it wraps its content.
		if( attrStorage.contains(ThemeManager.textTextLayoutKey) == false) {
			valueParam = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			valueParam.weight = contentWeight-1;
		} else {
			String textParamName = attrStorage.getString(ThemeManager.textTextLayoutKey,  getCtrlGroup(), null);
			if("auto".equals(textParamName)){
				valueParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}else{
				valueParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				valueParam.weight = contentWeight-1;
			}
		}

		// Left alignment takes a themed left margin or 10 pixels, and right alignment a fixed
		// 10-pixel right margin; other alignments get no margin.
		if (ctrlInfo.getAlignment() == Gravity.LEFT) {
			if( attrStorage.contains(ThemeManager.textLeftMarginKey) ){
				valueParam.setMargins(getDimenAttr(ThemeManager.textLeftMarginKey, 0), 0, 0, 0);
			}else{
				valueParam.setMargins(10, 0, 0, 0);
			}
		} else if (ctrlInfo.getAlignment() == Gravity.RIGHT){
			valueParam.setMargins(0, 0, 10, 0);
		}

		valueView = createValueView(valueParam);
		
		valueView.setGravity(ctrlInfo.getAlignment());
		// Only status code 1 makes the value single-line, whereas the edit control does so for any
		// non-zero code.
		if (ctrlInfo.getStatusCode() == 1) {
			valueView.setSingleLine();
		}
		if (ctrlInfo.isNoCache()) {
			// setFlags replaces all of the paint's flags with the underline flag, so antialiasing
			// is turned back on afterwards.
			valueView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			valueView.getPaint().setAntiAlias(true);
		}
		valueView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				triggerAction(EmInputLabel.this, "click");
			}
		});
		valueView.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,int after) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			public void afterTextChanged(Editable s) {
				// Follows the same completion rule as the edit control, but without its
				// parent-control condition and without upper-casing.
				if (ctrlInfo.getMaxLength() == -1) {
					triggerAction(EmInputLabel.this, "change");
					if (isInputValid()) {
						valueView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
						hideTipWindow();
					}
				} else if ( ctrlInfo.getMaxLength() != -1 && valueView.getText().length() == ctrlInfo.getMaxLength() ){
					triggerAction(EmInputLabel.this, "change");	
					if (isInputValid()) {
						valueView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
						hideTipWindow();
					}
				} 
			}
		});
		
		layout.addView(valueView);

		// 单位
		if (ctrlInfo.getLabel() != null) {
			// contentWeight is reused for the unit, with a default of 0; only a positive value
			// gives the unit a weight, otherwise it just wraps its content.
			contentWeight = getFloatAttr(ThemeManager.lastLabelWeightKey, 0);
			LinearLayout.LayoutParams alighParam1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if(contentWeight > 0)
				alighParam1.weight = contentWeight;
			unitView = createUnitView(alighParam1);
			layout.addView(unitView);
		}

		if (!ctrlInfo.isVisible())
			setVisibility(View.GONE);
		addView(layout);
	}

	

	public EmInputLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean applyVisibilityAttr(String key, String value, String group) {
		if(key.equals("id_name")){
    		labelView.setText(String.valueOf(value));
            return true;
        } else if(ThemeManager.textKey.equals(key)){
        	if( valueView != null )
        		valueView.setText(value);
        	return true;
        }else if( ThemeManager.valueKey.equals(key)){
        	if( valueView != null )
        		valueView.setText(value);
        	return true;
        }else if(ThemeManager.lastLabelKey.equals(key)){
        	if( unitView != null )
        		unitView.setText(value);
        	return true;
        }else if( ThemeManager.textTextColorKey.equals(key)){
        	// The text colour applies only when the given group matches the control's group, with
        	// both null counting as a match; colours that fail to parse fall back to opaque black.
        	if( group == null && getCtrlGroup() == null 
        		|| group != null && group.equals(getCtrlGroup()) ){
        		if( valueView!=null )
        			valueView.setTextColor(ThemeManager.getColorValue(value,0xFF000000));
        	}
        	return true;
        }else if(ThemeManager.labelTextColorKey.equals(key)){
        	if(valueView!=null)
        		valueView.setTextColor(ThemeManager.getColorValue(value,0xFF000000));
        	return true;
        }
    	return super.applyVisibilityAttr(key, value, group);       
		
	}

	

}
