/*
 * Builds and drives a labelled text input row with a label, an edit box and an optional unit text,
 * laid out by buildView from the control's ctrlInfo settings. Values come in through
 * setDataStorage, refreshView and applyVisibilityAttr. They go out through getDataAtom,
 * getAliasDataAtom, getTextValue and getShowValue, which all read the edit box. Touch, click,
 * focus, key and text-change listeners pass user events to triggerAction under the names "click",
 * "focused", "unFocused", "delete" and "change". isInputValid and getInvalidString judge
 * completeness against the configured maximum length, and showInvalidHint marks the box and pops a
 * tip beside it.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.data.pages.DataTable.KeyValue;
import app.web.TradeView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;

public class EmInputKeyboardEdit extends EmInputCtrl {
	protected TextView labelView = null;  //标签
	protected TextView unitView = null; //单位
	
	public EditText editText=null;
	/**
	 * Set just before the delayed refocus in the click handler, so the focus listener skips its
	 * focused and unFocused actions for that one change; the focus listener resets it after every
	 * change.
	 */
	boolean fromTouch=false;
	
	
	
	public EmInputKeyboardEdit(Context context) {
		super(context);
	}

	/**
	 * Returns true when the check does not apply: no ctrlInfo, auto-load off, a disabled box, or a
	 * control that is gone. An empty box fails. With a maximum length set, text for which
	 * NumberUtils.digitCount returns zero passes; otherwise the length must equal the maximum,
	 * unless the maximum is 21. For example, with a maximum of 6, "12345" fails and "123456"
	 * passes.
	 */
	@Override
	public boolean isInputValid(){ //判断输入是否合法
		if (ctrlInfo==null || !ctrlInfo.isAutoLoad()) 
			return true;
		if (!editText.isEnabled())
			return true;
		if (!isCtrlVisible()) 
			return true;
		if (editText.getText().length() == 0) 
			return false;
		if (ctrlInfo.getMaxLength()!=-1) {
			if( NumberUtils.digitCount(editText.getText().toString()) == 0)
				return true;
			if (editText.getText().length() != ctrlInfo.getMaxLength() && ctrlInfo.getMaxLength() != 21)
				return false;
		}
		return true;
	}
	
	
	/**
	 * Maps theme attribute keys to live widget state: label text, edit text, unit text, enabled
	 * flag, text length and focus. Keys it does not recognise go to the superclass.
	 */
	@Override
	public Object getAttrObject(String key) {
		if( key == null ) return null;
		if(ThemeManager.firstLabelKey.equals(key)){
            return labelView.getText().toString();
        } else if(ThemeManager.textKey.equals(key)){
        	return editText.getText().toString();  //获取编辑框中内容
        } else if(ThemeManager.lastLabelKey.equals(key)){
            return unitView.getText().toString();
        } else if (ThemeManager.editableKey.equals(key)) {
        	return editText.isEnabled();
        } else if(ThemeManager.lenKey.equals(key)){
        	return editText.getText().toString().length();
        }else if( ThemeManager.focusedKey.equals(key)){
			if (editText != null) {
				return editText.isFocused();
			} else {
				return false;
			}
		}
        return super.getAttrObject(key);
    }
	
	/**
	 * Only GONE counts as hidden, so an INVISIBLE control is still validated.
	 */
	public boolean isCtrlVisible() {
		return getVisibility() != View.GONE;
	}
	
	@Override
	public boolean isEditable() {  //判断该编辑框是否可编辑
		return editText != null ? editText.isEnabled() : false;
	}	

	/**
	 * Clears the tag together with the text, as refreshView also does whenever it resets the text.
	 */
	@Override
	public void clearValue() {
		super.clearValue();
		if(editText!=null){
			editText.setText("");   //编辑框清空
			editText.setTag(null);
		}
	}
	/**
	 * Resets the row from ctrlInfo. The label prefers the stock code over getHeight, the box is
	 * re-enabled with its error icon removed and set to getTitle or an empty string, and the unit
	 * shows getLabel.
	 */
	@Override
	public void refreshView(){
		if(ctrlInfo==null) return;
		if(this.labelView!=null){  //给labelview 赋值
			if(ctrlInfo.getStockCode()!=null)
			{
				labelView.setText(ctrlInfo.getStockCode());
			}
			else
			{
				labelView.setText(ctrlInfo.getHeight());
			}
		}
		if(this.editText!=null){
			this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);  //清除编辑框右侧图标
			this.editText.setEnabled(true);
			if(ctrlInfo.getTitle()!=null) 
			{
				this.editText.setText(ctrlInfo.getTitle());   //设置编辑框的text
				editText.setTag(null);
			}
			else{
				this.editText.setText("");
				editText.setTag(null);
			}			
		}
		if(this.unitView!=null){
			this.unitView.setText(this.ctrlInfo.getLabel());
		}
	}
	
	/**
	 * Puts the cursor after the last character once focused; returns false without acting if the
	 * box is missing or disabled.
	 */
	@Override
	public boolean requestEditFocus() {
		if(this.editText != null &&  this.editText.isEnabled()){
			editText.requestFocus();
			editText.setSelection(editText.getText().toString().length());
			return true;
		}
		return false; 
	}
	
	/* --- 取数据存储 ------------------------------------------- */
	@Override
	public KeyValue getAliasDataAtom(){
		// Gives an alias pair only when getDefaultText is set. The key is the content description
		// when it is present, otherwise the default text, and the value is the raw box text.
		if( TextUtils.isEmpty(ctrlInfo.getDefaultText())) return null;
		KeyValue d=new KeyValue();
		if(TextUtils.isEmpty(ctrlInfo.getContentDescription())) {
			d.key = ctrlInfo.getDefaultText();
		}else {
			d.key = ctrlInfo.getContentDescription();
		}
		d.value=editText.getText().toString();
		return d;
	}
	
	/**
	 * Pairs getWidth as the key with the untrimmed box text; unlike the alias pair, it is returned
	 * whatever ctrlInfo holds.
	 */
	@Override
	public KeyValue getDataAtom() {
		KeyValue ret = new KeyValue();
		ret.key = ctrlInfo.getWidth();
		ret.value =editText.getText().toString();
		return ret;		
	}
	
	@Override
	public String getInvalidString() {
    	if (this.editText != null && ctrlInfo!=null) {
    		// The prompt name is the label text cut to one character shorter than getHeight, so a
    		// label equal to getHeight loses its last character; with getHeight "Code:" the name
    		// is "Code".
    		String desc = this.labelView.getText().toString().substring(0, ctrlInfo.getHeight().length() - 1) ;
    		// Disabled boxes report no message, matching isInputValid, which treats them as valid.
    		if (!this.editText.isEnabled()) return "";	//不可编辑
    		if (this.editText.getText().length() == 0) return "请输入" + desc + "!";
    		// With a maximum set, any length other than the maximum asks for the complete value;
    		// other cases defer to the superclass.
    		if (ctrlInfo.getMaxLength()!=-1) {
    			if(this.editText.getText().length() != ctrlInfo.getMaxLength())
    				return "请输入完整的" + desc + "!" ;
    			return super.getInvalidString();
    		}
    		return super.getInvalidString();
    	}
    	return super.getInvalidString();
    }
	
	
	/**
	 * Adds the unit after a space for display; "100" with unit "shares" gives "100 shares".
	 */
	@Override
	public String getShowValue() {
		if (ctrlInfo.getLabel() != null)
			return editText.getText().toString() + " " + ctrlInfo.getLabel();
		return editText.getText().toString();
	}
	
	/**
	 * Trimmed variant of getTextValue.
	 */
	public String getStr(){
		return editText.getText().toString().trim();
	}
	
	@Override
	public String getTextValue() {  //得到编辑框中字符串
		return editText.getText().toString();
	}
	/**
	 * A null table is ignored. When the alias key getDefaultText is in the table, its value is
	 * first copied under getWidth, so the alias overrides any existing getWidth entry. The box is
	 * then updated only when the stored text differs, which avoids a needless setText and the
	 * text-watcher call it would trigger.
	 */
	@Override
	public void setDataStorage(DataTable storage){
		if( storage == null )
			return;
		super.setDataStorage(storage);	
		if(!TextUtils.isEmpty(ctrlInfo.getDefaultText()))
		{
			if(storage.containsKey(ctrlInfo.getDefaultText()))
			{
				storage.putByKey(ctrlInfo.getWidth(),storage.getString(ctrlInfo.getDefaultText()));
			}
		}
		if(storage.containsKey(this.ctrlInfo.getWidth()))
		{
			String str= storage.getString(this.ctrlInfo.getWidth());
			if(str!=null) {
				if( !this.editText.getText().toString().equals(str))
					this.editText.setText( str );
			}
		}	
	}
	
	
	@Override
	public boolean showInvalidHint(String message) {
		PopupWindow mPopupWindow = getTipWindow(message);
		// Does nothing while the tip is already showing; otherwise it adds the error icon on the
		// right of the box.
		if( mPopupWindow.isShowing() == false ){
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,TradeDrawableIds.getIconInputError(getContext()), 0); 
			int[] locate = new int[2];  
			editText.getLocationOnScreen(locate); 
			// Measured first because the tip's measured width is needed to line up its right edge
			// with the box. Vertically it sits at the box top plus the height minus half of
			// (height minus 30), less the bottom padding. For a box 90 pixels high at y 200 with
			// no padding, that is 200 + 90 - 30 = 260.
			mPopupWindow.getContentView().measure(0, 0);
			mPopupWindow.showAtLocation(editText, Gravity.NO_GRAVITY,  
	            	locate[0] + editText.getWidth()-mPopupWindow.getContentView().getMeasuredWidth() + editText.getCompoundPaddingLeft(),  
	            	locate[1] + editText.getHeight() - (editText.getHeight()-30) / 2 - editText.getCompoundPaddingBottom()  
	            	);  
		}
		return true;
	}
	
	@Override
	public void buildView() {
		super.buildView();
		if (ctrlInfo == null) return;;
		LinearLayout.LayoutParams alignParam;
		// With scale type "auto" the label wraps its content; otherwise it fills with weight 7,
		// beside the row's weight of 3.
		if ("auto".equals(ctrlInfo.getScaleType())) {
			alignParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		} else {
			alignParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			alignParam.weight = 7f;
		}
		labelView = createLabelView(alignParam);
		addView(labelView);

		LinearLayout.LayoutParams wgtParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		wgtParams.weight = 3f;

		LinearLayout layout = createRowLayout(0);
		
		// 编辑框
		LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutPara.weight = 2f;
		layout.setLayoutParams(wgtParams);

		editText = createEditText();
		editText.setLayoutParams(layoutPara);
		// A themed background is applied only when the key is present and resolves to a positive
		// resource id.
		if( attrStorage.contains(ThemeManager.editBackgroundImgKey)){
			String editBgName = attrStorage.getString(ThemeManager.editBackgroundImgKey, getCtrlGroup(), null);
			int editBgId = ThemeManager.getDrawableId(getContext(), editBgName);
			if(editBgId > 0)
				editText.setBackgroundResource(editBgId);
		}
		// Any non-zero status code makes the box single-line, and focusability follows the
		// editable flag.
		if(ctrlInfo.getStatusCode() != 0) editText.setSingleLine();
		editText.setFocusable(ctrlInfo.isEditable());
		layout.addView(editText);

		if (ctrlInfo.getLabel() != null) {
			LinearLayout.LayoutParams alignParam1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			unitView = createUnitView(alignParam1);
			layout.addView(unitView);
		}

		// When TradeView.isEnabled, the touch is consumed by returning true, so the box's own
		// touch handling is skipped and input goes through prepareInput and showKeyboard instead.
		if( TradeView.isEnabled ){
			editText.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					touched=true;
					prepareInput(editText);
					showKeyboard(editText);
					triggerAction(EmInputKeyboardEdit.this, "click");
					return true;
				}
			});
		}else{
			editText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking a box that already has focus moves focus to the label and back
					// after 100 ms, which gives a fresh focus gain. fromTouch is set just before
					// the refocus, so this round trip fires no focused or unFocused action.
					if( editText.isFocused() ){
						labelView.setInputType(editText.getInputType());
						labelView.setFocusable(true);
						labelView.setFocusableInTouchMode(true);
						labelView.requestFocus();
						postDelayed(new Runnable() {
							@Override
							public void run() {
								fromTouch=true;
								editText.requestFocus();
							}
						}, 100);
					}
					triggerAction(EmInputKeyboardEdit.this, "click");
				}
			});
		}
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {		
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Unless fromTouch is set, a focus gain fires focused and a loss fires unFocused,
				// and with TradeView.isEnabled the keyboard is also shown or hidden. The tip
				// window is hidden on every focus change.
				if (hasFocus && !fromTouch) {
					if( TradeView.isEnabled ){
						showKeyboard(editText);
					}
					triggerAction(EmInputKeyboardEdit.this, "focused");
				} else if(!fromTouch) {
					if( TradeView.isEnabled ){
						hideKeyboard();
					}
					triggerAction(EmInputKeyboardEdit.this, "unFocused");
				}			
				fromTouch=false;
				hideTipWindow();      //修改布局
			}
		});
		editText.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Delete fires only on key release and only while text remains, and Enter hides
				// the soft input. Returning false lets the box still handle both keys itself.
				if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP){
					if (editText.getText().toString().length() > 0) {  //判断输入的长度
						triggerAction(EmInputKeyboardEdit.this, "delete");
					} 
				}else if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
					TradeView.instance.hideSoftInput();
				}
				return false;
			}
		});

		editText.addTextChangedListener(textWatcher);
		// Without a maximum length, the filter is given getProgress as its length.
		if (ctrlInfo.getMaxLength() != -1) {
			applyInputFilter(editText, ctrlInfo.getTooltip(), ctrlInfo.getMaxLength());
		} else {
			applyInputFilter(editText, ctrlInfo.getTooltip(), ctrlInfo.getProgress());
		}
		if (!ctrlInfo.isVisible())
			setVisibility(View.GONE);
		addView(layout);
	}
	
	@Override
	public String getUneditflag() {
		return "";
	}
	
	
	 /**
	  * Fires change only when the text is complete: on every edit when there is no maximum and a
	  * parent control exists, or when the length reaches exactly the maximum. A valid result
	  * clears the error icon and the tip. For a partial "number_letter" entry, text with lower
	  * case is rewritten in upper case through applyVisibilityAttr. That re-enters this watcher
	  * once with text equal to its upper case, and the watcher then returns.
	  */
	 TextWatcher textWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,int after) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		public void afterTextChanged(Editable s) {
			if ( ctrlInfo.getMaxLength() == -1 && getParentCtrl()!=null) {
				triggerAction(EmInputKeyboardEdit.this, "change");
				if (isInputValid()) {
					editText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
					hideTipWindow();
				}
			} else if ( ctrlInfo.getMaxLength() != -1 && editText.getText().length() == ctrlInfo.getMaxLength() ){
				triggerAction(EmInputKeyboardEdit.this, "change");	
				if (isInputValid()) {
					editText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
					hideTipWindow();
				}
			} else if (ctrlInfo.getMaxLength() != -1 && editText.getText().length() > 0 && ctrlInfo.getTooltip().equals("number_letter")) {
				String tmpStr = editText.getText().toString();
				String tmpUpper = editText.getText().toString().toUpperCase();
				if (tmpStr.equals(tmpUpper)) return;
				applyVisibilityAttr(ThemeManager.textKey, editText.getText().toString().toUpperCase(), null);
			}
		}
	};

	public EmInputKeyboardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Handled keys return true and stop. editTypeKey applies a filter with length 0 and still
	 * falls through to the superclass, as unknown keys do. A null key or value is ignored and
	 * reported as handled.
	 */
	@Override
	public boolean applyVisibilityAttr(String key, String value, String group) {
		if( key == null || value == null )
        	return true;
        if (key.equals("id_name")) {
            labelView.setText(value);
            return true;
        } else if (ThemeManager.editableKey.equals(key)) {
        	if(editText!=null){
                editText.setEnabled(ThemeManager.parseFlag(value, true));
        	}
            return true;
        }else if(ThemeManager.textKey.equals(key)){
        	if( editText != null ){
        		editText.setText(value);
        		// Puts the cursor after the new text.
        		editText.setSelection(value.length());
        	}            
            return true;
        }else if( ThemeManager.firstLabelKey.equals(key)){
        	if( labelView != null )
        		labelView.setText(value);
        	return true;
        }else if(ThemeManager.lastLabelKey.equals(key)){   
        	if( unitView != null )
        		unitView.setText(value);
        	return true;
        }else if( ThemeManager.visiableKey.equals(key)){   //可见性
        	if( editText != null ){
	        	// Any value except the exact string "false" shows the control.
	        	if(!value.equals("false"))
	        		setVisibility(View.VISIBLE);
	        	else{
	        		setVisibility(View.GONE);
	        	}
        	}
        	return true;
        }
        else if(ThemeManager.editTypeKey.equals(key)) 
        {
        	applyInputFilter(	editText, value,0);
        }
    	return super.applyVisibilityAttr(key, value, group);       	
	}
	
}
