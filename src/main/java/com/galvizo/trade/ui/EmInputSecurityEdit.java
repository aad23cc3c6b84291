/*
 * Builds a captcha entry row: a caption label on the left and, inside a bordered horizontal
 * wrapper, an edit box followed by a bold-italic label showing the expected code. applyStyle must
 * run first, because it creates all three views the other methods read. setDataStorage then loads
 * the expected code into that label and resizes it. Validation compares the typed text with the
 * label text; a wrong entry clears the box and fires a "click" action, the same action a tap on
 * the code label fires to fetch a new code. Focus, text and Enter listeners report focus changes,
 * remove the error icon once the input matches and move focus on.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.data.pages.DataTable.KeyValue;
import app.trade.order.ActionHandler;
import app.web.TradeView;

/**
 * 验证码输入控件
 */
public class EmInputSecurityEdit extends EmInputCtrl {
	
	protected EditText  inputEdit = null;
	protected TextView  textLabel = null;
	protected TextView  dataLabel = null;
	/**
	 * Set just before focus is taken back after a tap on the already focused box, so the focus
	 * listener swallows that one regain; the listener resets it to false on every focus change.
	 */
	boolean skipFocusNotify = false;

	public EmInputSecurityEdit(Context context) {
		super(context);
	}
	
	public EmInputSecurityEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isInputValid() {
		// The check runs only when ctrlInfo.isAutoLoad() is true, and then needs an exact,
		// case-sensitive String.equals against the displayed code, so "ab12" against "AB12" fails.
		// Every other control counts as valid.
		if (ctrlInfo != null && ctrlInfo.isAutoLoad()) {
			if (inputEdit.getText().toString().equals(dataLabel.getText().toString())) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public Object getAttrObject(String attKey) {
		if (attKey == null)
			return null;

		// Maps the theme keys onto the three views: the first label key to the caption, the text
		// key to the typed value, and secCodeKey to the displayed code; any other key falls
		// through to the parent.
		if (ThemeManager.firstLabelKey.equals(attKey)) {
			return textLabel.getText().toString();
		} else if (ThemeManager.textKey.equals(attKey)) {
			return inputEdit.getText().toString();
		} else if (ThemeManager.secCodeKey.equals(attKey)) {
			return dataLabel.getText().toString();
		}
		return super.getAttrObject(attKey);
	}

	public void updateLabelWidth() {
		if (dataLabel == null)
			return;
		// Width is the measured pixel width of the current text plus 10, so text measuring 48 px
		// gives 58; empty text falls back to a fixed 20 px. The height always fills the parent.
		int width = (int) (dataLabel.getPaint().measureText(
				dataLabel.getText().toString()) + 10.0F);
		if (dataLabel.getText().toString().equals(""))
			width = 20;
		LayoutParams dataLabelPara = new LayoutParams(width,
				LayoutParams.MATCH_PARENT);
		dataLabel.setLayoutParams(dataLabelPara);
	}
	
	
	/*
	 *  清理页面DataStorage
	 */
	@Override
	public void clearDataStorages() {
		super.clearDataStorages();
		// The clearing is posted to the main looper rather than done inline, so this may be called
		// off the UI thread; the box empties only after current main-thread work finishes, not
		// before this method returns.
		final Handler handler = new Handler(getContext().getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(inputEdit != null) {
					inputEdit.setText("");
				}
			}
		});
	}
	
	/*
	 *  显示页面，初始化页面元素
	 */
	@Override
	public void onShown() {
		if(ctrlInfo == null) {
			return;
		}
		// The caption takes getStockCode() when present and getHeight() otherwise; the box drops
		// any error icon left from an earlier showing and is refilled from getTitle() or emptied.
		if(textLabel != null) {
			if(ctrlInfo.getStockCode() != null) {
				textLabel.setText(ctrlInfo.getStockCode());
			} else {
				textLabel.setText(ctrlInfo.getHeight());
			}
		}
		if(inputEdit != null) {
			inputEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if(ctrlInfo.getTitle() != null) {
				inputEdit.setText(ctrlInfo.getTitle());
			} else {
				inputEdit.setText("");
			}
		}
	}
	
	@Override
	public boolean isCheckable() {
		// Besides answering, this moves focus into the box and puts the cursor after the last
		// character; a disabled or unbuilt box returns false with no side effects.
		if (inputEdit != null && inputEdit.isEnabled()) {
			inputEdit.requestFocus();
			inputEdit.setSelection(inputEdit.getText().toString().length());
			return true;
		}
		return false;
	}
	/*
	 *  获取控件的数据（KEY/VALUE)
	 */
	public KeyValue getData() {
		// The key comes from ctrlInfo.getWidth(), the same key setDataStorage reads the expected
		// code from, and the value is the typed text.
		KeyValue keyValue = new KeyValue();
		keyValue.key = ctrlInfo.getWidth();
		keyValue.value = inputEdit.getText().toString();
		return keyValue;
	}
	
	@Override
	public String getInvalidString() {
		if (ctrlInfo != null) {
			String errorInfo = "验证码不能为空!";
			// Three outcomes: empty input returns the empty-code message; a match defers to the
			// parent's checks; a mismatch clears the box, fires "click" to fetch a fresh code and
			// returns the retry message. With ctrlInfo null the parent decides alone.
			if (inputEdit.getText().length() == 0) {// 验证码输入框中为空
				return errorInfo;
			} else if (inputEdit.getText().toString().equals(dataLabel.getText().toString())) {
				return super.getInvalidString();
			} else { // 验证码输入不正确
				clearDataStorages();//清理缓存的data
				triggerAction(this, "click");//刷新验证码
				return "验证码不正确，请重输!";
			}
		} else {
			return super.getInvalidString();
		}
	}
	
	public String getValue() {
		return inputEdit.getText().toString();
	}
	
	public void setDataLabel(String data) {
		if(dataLabel != null) {
			// Width is recomputed only for non-empty text, so clearing the code keeps the label at
			// its last width rather than the 20 px fallback.
			dataLabel.setText(data);
			if(data.length() > 0) {
				updateLabelWidth();
			}
		}
	}
	
	
	@Override
	public void setDataStorage(DataTable newDatatable) {
		if(newDatatable == null) 
			return;
		super.setDataStorage(newDatatable);
		//导入验证码的值
		if(newDatatable.containsKey(ctrlInfo.getWidth())) {
			setDataLabel(newDatatable.getString(ctrlInfo.getWidth()));
		}
	}
	
	public void setTextLabel(String data) {
		if(textLabel != null) {
		textLabel.setText(data);
		}
	}
	
	@Override
	public boolean showInvalidHint(String tip) {
		PopupWindow popup = getTipWindow(tip);
		// A popup that is already showing is left where it is, but true is still returned.
		if(!popup.isShowing()) {
			inputEdit.setCompoundDrawablesWithIntrinsicBounds(
					0,
					0,
					TradeDrawableIds.getIconInputError(getContext()), 
					0);
			int[] location = new int[2];
			inputEdit.getLocationOnScreen(location);
			// The content is measured with unspecified specs so its width is known before placing.
			// The x offset right-aligns the popup with the box's right edge, shifted by the left
			// compound padding; y takes the box bottom, backs up half of (height - 30) and the
			// bottom padding, so an 80 px box with zero padding puts it 55 px below the box top.
			popup.getContentView().measure(0, 0);
			popup.showAtLocation(inputEdit, 
					Gravity.NO_GRAVITY, 
					location[0] + inputEdit.getWidth() - popup.getContentView().getMeasuredWidth() + inputEdit.getCompoundPaddingLeft(), 
					location[1] + inputEdit.getHeight() - (inputEdit.getHeight() - 30)/2 - inputEdit.getCompoundPaddingBottom());
		}
		return true;
	}
		
	@Override
	public void applyStyle() {
		super.applyStyle();
		if(ctrlInfo == null)
			return;
		LayoutParams params = null;
		// A scale type of "auto" lets the caption wrap its content; otherwise the caption and the
		// wrapper are both MATCH_PARENT with weights 7 and 3 sharing the row.
		if("auto".equals(ctrlInfo.getScaleType())) {
			params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 7;
		}
		textLabel = createLabelView(params);

		params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 3;
		LinearLayout wrapLayout = createRowLayout(LinearLayout.HORIZONTAL);
		wrapLayout.setGravity(Gravity.CENTER_VERTICAL);// 垂直居中
		wrapLayout.setGravity(Gravity.RIGHT);
		wrapLayout.setLayoutParams(params);
		
		params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		inputEdit = createEditText();
		inputEdit.setId(1000);
		wrapLayout.addView(inputEdit);
		inputEdit.setLayoutParams(params);
		inputEdit.setLongClickable(false);
		inputEdit.setBackgroundDrawable(null);
		
		// The code label starts wide enough for four measured zeros plus 10 px, until
		// updateLabelWidth resizes it to real text.
		dataLabel = new TextView(getContext());
		int width = (int) (dataLabel.getPaint().measureText("0000") + 10.0F);
		params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
		dataLabel.setPadding(1, 0, 1, 0);// 内容与边界距左右1
		dataLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);//粗斜体
		dataLabel.setGravity(Gravity.CENTER);
		dataLabel.setLayoutParams(params);
		dataLabel.setId(999);
		wrapLayout.addView(dataLabel);
		
        applyInputFilter(inputEdit,ctrlInfo.getTooltip(),ctrlInfo.getProgress());
		wrapLayout.setBackgroundResource(TradeDrawableIds.getBgEdit(getContext()));
		if(ctrlInfo.getStatusCode() != 0) {
			inputEdit.setSingleLine();
		}
		//点击已聚焦的输入框时，先把焦点移给标签，延时后再取回
		inputEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This runs only for a tap on an already focused box. The label is made focusable
				// to take focus, and focus returns after 150 ms with skipFocusNotify set just
				// before, so the regain fires no "focused" action, while the loss to the label
				// still fires "unFocused".
				if (inputEdit.isFocused()) {
					textLabel.setInputType(inputEdit.getInputType());
					textLabel.setFocusable(true);
					textLabel.setFocusableInTouchMode(true);
					textLabel.requestFocus();
					postDelayed(new Runnable() {
						@Override
						public void run() {
							skipFocusNotify = true;
							inputEdit.requestFocus();
						}
					}, 150);
				}
			}
		});
		inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Any focus change also hides the tip popup, and the flag is cleared so it
				// suppresses exactly one event.
				if (hasFocus && !skipFocusNotify) {
					triggerAction(EmInputSecurityEdit.this, "focused");
				} else if (!skipFocusNotify){
					triggerAction(EmInputSecurityEdit.this, "unFocused");
				}
				skipFocusNotify = false;
				hideTipWindow();
			}
		});
		
		inputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Once the text matches, the error icon and tip are removed while typing; text
				// that does not match leaves them as they are.
				if(isInputValid()) {
					inputEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					hideTipWindow();
				}
			}
		});
		//响应enter消息
		inputEdit.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-up of Enter moves on, and only when the input type is not exactly
				// TYPE_CLASS_TEXT; returning false lets the edit box still handle the key.
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					if(inputEdit.getInputType() != InputType.TYPE_CLASS_TEXT) {
						getParentCtrl().focusNextValidCtrl(EmInputSecurityEdit.this);
					}
				}
				return false;
			}
		});
		
		//验证码标签
		dataLabel.setText("");
		dataLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// These two static fields are shared beyond this control; they are set before
				// firing so the refresh action sees this title and a cleared busy flag.
				TradeView.currentTitle = "刷新验证码";
				ActionHandler.dialogBusy = false;
				triggerAction(EmInputSecurityEdit.this, "click");
			}
		});
		
		// A hidden control is still built and added, just GONE, so its views exist for later
		// attribute and data calls.
		if(!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}
		addView(textLabel);
		addView(wrapLayout);
	}
	
	@Override
	public boolean applyVisibilityAttr(String attrName, String attrValue, String ctrlGroup) {
		return super.applyVisibilityAttr(attrName, attrValue, ctrlGroup);
	}
}
