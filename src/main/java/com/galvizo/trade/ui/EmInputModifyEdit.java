/*
 * A form input that pairs a label with a text field and a toggle button. The field starts
 * disabled. The first button press enables editing. The second press checks the text against the
 * configured email or fixed-length rule, then locks the field again. buildView creates the three
 * views and wires the focus, click, text-change and Enter-key listeners, which report events
 * through triggerAction. refreshView and setDataStorage fill the label and field from ctrlInfo and
 * a DataTable. Validity needs text of the right length in a field already locked by saving, so
 * isInputValid and getInvalidString depend on the button state. buildView must run before the
 * other methods, since they read editText, titleView and modifyButton.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;

public class EmInputModifyEdit extends EmInputCtrl {
	public EmInputModifyEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmInputModifyEdit(Context context) {
		super(context);
	}
	/**
	 * Whether this field is enabled is the edit-or-saved mode; every path that changes it also
	 * sets modifyButton's label to match.
	 */
	protected EditText editText = null;
	/**
	 * Its label toggles between 修改 and 保存, and the click listener reads that label to decide
	 * whether to start editing or to validate and save.
	 */
	protected Button modifyButton = null;
	protected TextView titleView = null;

	@Override
	public boolean isInputValid() {

		// The length and saved checks apply only when autoLoad is set; otherwise any content
		// passes. With max length 6: empty gives false, "12345" gives false, "123456" while still
		// enabled gives false (not saved yet), and "123456" once disabled gives true. A max length
		// of -1 skips the length test.
		if(ctrlInfo.isAutoLoad()) {
			if (editText.getText().length() != 0) {
				if (ctrlInfo.getMaxLength()!=-1&&editText.getText().length()!= ctrlInfo.getMaxLength()) {
					return false;
				}
				return !editText.isEnabled();
			}
		}else{
			return true;
		}
		return false;
	}

	@Override
	public Object getAttrObject(String paramString) {

		if( paramString==null){
			return null;
		}
		// Label and text keys are answered from the views; every other key goes to the superclass.
		if(ThemeManager.firstLabelKey.equals(paramString)){
			return titleView.getText().toString();
		}
		if(ThemeManager.textKey.equals(paramString)){
			return editText.getText().toString();
		}
		return super.getAttrObject(paramString);
	}

	@Override
	public boolean isEditable() {
		if(editText!=null) {
			return editText.isEnabled();
		}else{
			return false;
		}
	}

	@Override
	public void clearValue() {
		super.clearValue();
		if(editText!=null) {
			editText.setText("");
		}
	}

	@Override
	public void refreshView() {

		 if(ctrlInfo==null){
				
			 return;
		 }		
		 if(titleView!=null){
			 if(ctrlInfo.getStockCode()!=null){
				 titleView.setText(ctrlInfo.getStockCode());
			 }else{
				 titleView.setText(ctrlInfo.getHeight());
			 }				
		}
		 // Puts the control back into the locked state: it reloads the text from getTitle (or
		 // empty), disables the field and restores the 修改 label, so unsaved edits are dropped.
		 if(editText!=null){
		
			 // Removes the error icon that showInvalidHint may have set.
			 editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			 if(ctrlInfo.getTitle()!=null){				 
				 editText.setText(ctrlInfo.getTitle());
			 }else{
				 editText.setText("");
			 }
				 editText.setEnabled(false);
				 modifyButton.setText("修改");		
		}
	}

	

	@Override
	public boolean requestEditFocus() {
		// Focus is taken only in edit mode; a locked field returns false so the caller can move
		// on.
		if(editText!=null&&editText.isEnabled()){
			editText.requestFocus();
			//让光标定位到最右边
			editText.setSelection(editText.getText().toString().length());
			return true;
		}
		return false;
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue kv = new DataTable.KeyValue();
		// The key is getWidth(), the same key setDataStorage reads, so a stored value round-trips
		// through this control.
		kv.key = ctrlInfo.getWidth();
		kv.value = editText.getText().toString();
		return kv;
	}

	

	@Override
	public String getInvalidString() {

		 if(editText==null||ctrlInfo==null){
			 return super.getInvalidString();
		 }
		 // Drops the last character of the label text, taking the length of ctrlInfo.getHeight() as
		 // the label length; a label shorter than that throws.
		 String title = titleView.getText().toString().substring(0,ctrlInfo.getHeight().length()-1);
		 // Checks run in order: an empty field asks for input. The right length (or no limit)
		 // while still enabled asks the user to save first. The wrong length asks for complete
		 // input. The right length and locked defers to the superclass. Example: max length 4 with
		 // text "12" returns the 请输入完整的 message.
		 if(editText.getText().length()==0){
			
			 return "请输入"+title+"!";
		 }else{
			 	if(ctrlInfo.getMaxLength()==-1||ctrlInfo.getMaxLength()==editText.getText().length()){
			 		if(editText.isEnabled()){
			 			return "请先保存" +title +"!";
			 		}else{
			 			return super.getInvalidString();
			 		}
			 	}else{
			 		return "请输入完整的"+title+"!";
			 	}		
		  }
		
	}

	@Override
	public String getShowValue() {
		// A non-null getLabel is appended after a space, for display only; getTextValue and
		// getDataAtom return the bare text.
		if(ctrlInfo.getLabel()!=null) {
			return editText.getText().toString() + " " + ctrlInfo.getLabel();
		}else{
			return editText.getText().toString();
		}
	}

	@Override
	public String getTextValue() {
		return editText.getText().toString();
	}

	@Override
	public void setDataStorage(DataTable dataTable) {
		 if(dataTable==null){
			 return;
		 }
		 super.setDataStorage(dataTable);
		 String localText = "";
		 // When getDefaultText names a key present in the table, its value is first copied into
		 // the table under getWidth(). That overrides what was stored there and writes into the
		 // caller's table.
		 if (!TextUtils.isEmpty(ctrlInfo.getDefaultText()) && dataTable.containsKey(ctrlInfo.getDefaultText()))
		 {
			 dataTable.putByKey(ctrlInfo.getWidth(), dataTable.getString(ctrlInfo.getDefaultText()));
		 }
		 if(dataTable.containsKey(ctrlInfo.getWidth())){
			 localText = dataTable.getString(ctrlInfo.getWidth());
			 if(localText!=null){
				 // Skipping equal text avoids firing the TextWatcher, and with it a "change"
				 // action, for a value that did not change.
				 if(!editText.getText().toString().equals(localText)) {
					 editText.setText(localText);
				 }
			 }
		 }		
	}

	
	
	
	@Override
	public boolean showInvalidHint(String message) {
		 PopupWindow popupWindow = getTipWindow(message);
		 // If the tip is already showing it is not moved again, but true is still returned.
		 if(!popupWindow.isShowing()){//popup window 是否处于隐藏
				//popup window 位置
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, TradeDrawableIds.getIconInputError(getContext()), 0);
				// Measuring with unspecified specs gives the popup width, so it can be
				// right-aligned to the field. For example, top 500, height 80 and bottom padding
				// 10 give y = 500 + 80 - 25 - 10 = 545.
				int[] location = new int[2];
		        editText.getLocationOnScreen(location);
		        popupWindow.getContentView().measure(0, 0);
				popupWindow.showAtLocation(editText, Gravity.NO_GRAVITY,
						location[0]+editText.getWidth()-popupWindow.getContentView().getMeasuredWidth()+editText.getCompoundPaddingLeft(),
						location[1]+editText.getHeight()-(editText.getHeight()-30)/2-editText.getCompoundPaddingBottom());
			}
			return true;
	}

	@Override
	public void buildView() {
		super.buildView();
		if(ctrlInfo==null){
			return;
		}
		View view = null;
		LayoutParams param=null;
		// With the "auto" scale type the label sizes to its content; otherwise it takes weight 7.
		if("auto".equals(ctrlInfo.getScaleType())) {
			param =new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}else{
			param =new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			param.weight=7f;
		}
		addView(titleView = createLabelView(param));

		//每次添加一个新的子控件时,都需要更改此权重值来达到子控件的独占位置的百分比
		param =new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		param.weight=3f;

		// The field and button share one row with weight 3 beside the label; inside the row the
		// field gets weight 2 and the button weight 8.
		LinearLayout vgip= createRowLayout(0);
		vgip.setLayoutParams(param);

		param =new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		param.weight=2f;

		view  = createEditText();
		view.setLayoutParams(param);
		editText = (EditText)view;
		if(ctrlInfo.getStatusCode()!=0){ //0表示多行输入，非0表示单行输入
			editText.setSingleLine();
		}
		// Focusability follows isEditable, while the enabled state is driven separately by the
		// button.
		editText.setFocusable(ctrlInfo.isEditable());	
		vgip.addView(editText);

		param =new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		param.weight=8f;

		view = createButton(param);
		modifyButton = (Button)view;
		modifyButton.setClickable(true);

		modifyButton.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View arg0) {

				// First press enables editing. On the second press, tooltip "email" needs
				// NumberUtils.isEmail, any other non-null tooltip with a max length needs that
				// exact length, and anything else saves directly. Success locks the field and
				// clears the icon. Failure shows an alert and leaves the field editable.
				if(modifyButton.getText().toString().equals("修改")){
					modifyButton.setText( "保存");
					editText.setEnabled(true);
				}else{
					String tooltip = ctrlInfo.getTooltip();
					String check = editText.getText().toString();
					if(tooltip!=null){
						if("email".equals(tooltip)){
							if(NumberUtils.isEmail(check)){
								modifyButton.setText("修改");								
								editText.setEnabled(false);	
								editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							}else{
								// With no parent control the alert is skipped and nothing else
								// signals the failure.
								EmClassCtrl parentCtrl = EmInputModifyEdit.this.getParentCtrl();
								if(null!=parentCtrl){
									parentCtrl.showAlertDialog("系统提示","电子邮件格式不正确，请确认后重新输入！", "确定");
								}										
							}
						}else{
							if(ctrlInfo.getMaxLength()!=-1){
								if(check.length() != ctrlInfo.getMaxLength()){
									EmClassCtrl parentCtrl = EmInputModifyEdit.this.getParentCtrl();
									if(null!=parentCtrl){
										parentCtrl.showAlertDialog("系统提示","输入长度不正确，请确认后重新输入！", "确定");
									}	
								}else{
									modifyButton.setText("修改");									
									editText.setEnabled(false);
									editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
								}
							}else{
								modifyButton.setText("修改");
								editText.setEnabled(false);
								editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							}
						}
					}else{
						modifyButton.setText("修改");
						editText.setEnabled(false);
						editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
				}

			}
		});

		vgip.addView(modifyButton);


		if (!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}
		addView(vgip);

		// Every focus change reports "focused" or "unFocused" and hides any error tip.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			 @Override
			 public void onFocusChange(View v, boolean hasFocus) {
				 if(hasFocus){
					 EmInputModifyEdit.this.triggerAction(EmInputModifyEdit.this, "focused");
				 }else{
					 EmInputModifyEdit.this.triggerAction(EmInputModifyEdit.this, "unFocused");
				 }
				 hideTipWindow();
			 }
		});

			editText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					EmInputModifyEdit.this.triggerAction(EmInputModifyEdit.this, "click");
				}
			});

			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					// With no limit every edit fires "change"; with a limit only reaching exactly
					// that length does, e.g. the sixth character for limit 6. Because isInputValid
					// needs a disabled field under autoLoad, the icon is cleared here only without
					// autoLoad or when text is set while locked.
					if (ctrlInfo.getMaxLength() == -1) {
						EmInputModifyEdit.this.triggerAction(EmInputModifyEdit.this, "change");
						if (EmInputModifyEdit.this.isInputValid()) {
							editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							hideTipWindow();
						}
					}else if(ctrlInfo.getMaxLength() != -1 && editText.getText().length() == ctrlInfo.getMaxLength()){
						EmInputModifyEdit.this.triggerAction(EmInputModifyEdit.this, "change");
						if (EmInputModifyEdit.this.isInputValid()) {
							editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							hideTipWindow();
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
			});

			//文本框按Enter键时响应事件
			editText.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Enter on key-up moves focus onward unless the input type is plain text.
					// Returning false still lets the field handle the key.
					if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_UP ){
						if(editText.getInputType() != InputType.TYPE_CLASS_TEXT){
							EmClassCtrl parentCtrl = EmInputModifyEdit.this.getParentCtrl();
							parentCtrl.focusNextValidCtrl(EmInputModifyEdit.this);
						}
					}
					return false;
				}
			});

			// The filter's length comes from getMaxLength when set, otherwise from getProgress.
			if(ctrlInfo.getMaxLength() != -1){
				applyInputFilter(editText,ctrlInfo.getTooltip(),ctrlInfo.getMaxLength());
			}else{
				applyInputFilter(editText,ctrlInfo.getTooltip(),ctrlInfo.getProgress());
			}
}
		@Override
	public boolean applyVisibilityAttr(final String paramString1, final String paramString2, final String paramString3) {
		if( paramString1!=null&&paramString2!=null){
			// The text key sets the field text. The editable key switches the mode and keeps the
			// button label matching: a true flag shows 保存 and enables the field. A null key or
			// value returns false.
			if(ThemeManager.textKey.equals(paramString1)){
				if(editText !=null ){
					editText.setText(paramString2);
				}
				return true;
			}else if(ThemeManager.editableKey.equals(paramString1)){
				if(editText!=null) {
					if (ThemeManager.parseFlag(paramString2, true)) {
						modifyButton.setText("保存");
					} else {
						modifyButton.setText("修改");
					}
					editText.setEnabled(ThemeManager.parseFlag(paramString2, true));
				}
				return true;
			}
			return super.applyVisibilityAttr(paramString1, paramString2, paramString3);
		}
		return false;
	}
};
