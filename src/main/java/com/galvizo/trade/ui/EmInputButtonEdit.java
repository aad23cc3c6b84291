/*
 * Builds an input row made of a title label, an edit box flanked by two tappable image buttons,
 * and an optional unit label, and connects that row to the form framework inherited from
 * EmInputCtrl. buildView must run first, because it creates every child view that the other
 * methods read; several getters dereference editText directly. User activity leaves as named
 * actions passed to triggerAction ("click", "clickleft", "clickright", "focused", "unFocused",
 * "delete", "change"). Data enters through setDataStorage, refreshView and applyVisibilityAttr,
 * and leaves through getDataAtom and getTextValue. Validation depends on ctrlInfo.getMaxLength(),
 * where -1 means no required length, and showInvalidHint marks a failure with an error icon and a
 * popup that later valid input or any focus change removes.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;

public class EmInputButtonEdit extends EmInputCtrl {
	protected EditText editText = null;
	protected TextView titleView = null;
	protected TextView unitView = null;
	protected ImageView leftButton = null;
	protected ImageView rightButton = null;
	/**
	 * Reused field: it first holds the edit box's weighted parameters, then in the non-bold layout
	 * is replaced by one square parameter object that both buttons share.
	 */
	LinearLayout.LayoutParams linearParams;
	RelativeLayout.LayoutParams relativeParams;
	protected LinearLayout innerLayout = null;
	protected RelativeLayout relativeLayout = null;
	protected ListView listView = null;

	public EmInputButtonEdit(Context context) {
		super(context);
	}

	public EmInputButtonEdit(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * Answers the three text keys from the child views and passes any other key to the parent; a
	 * null key returns null without reaching the parent.
	 */
	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;
		if (ThemeManager.firstLabelKey.equals(key))
			return titleView.getText().toString();
		if (ThemeManager.textKey.equals(key)) {
			return editText.getText().toString();

		}
		if (ThemeManager.lastLabelKey.equals(key)) {
			return unitView.getText().toString();
		}
		return super.getAttrObject(key);
	}

	@Override
	public boolean isInputValid() {
		// Only auto-load controls are checked; every other configuration counts as valid. With
		// maxLength 6, empty text gives false, 4 characters give false and 6 give true; with
		// maxLength -1, any non-empty text passes.
		if (ctrlInfo != null && ctrlInfo.isAutoLoad()) {
			if (editText.isEnabled() == false)
				return true;// 如果编辑框不可用，“回车”过渡，不必“输完”。
			if (editText.getText().length() == 0)
				return false;
			else {
				if (ctrlInfo.getMaxLength() == -1)
					return true;
				else {
					return (editText.getText().length() == ctrlInfo.getMaxLength());
				}
			}
		}
		return true;
	}

	@Override
	public String getShowValue() {
		// Appends the configured label after a space, so text "100" with label "kg" shows as "100
		// kg".
		if(ctrlInfo.getLabel()!=null)
			return editText.getText().toString()+" "+ctrlInfo.getLabel();
		else
			return editText.getText().toString();
	}

	@Override
	public boolean isEditable() {
		if (editText != null) {
			return editText.isEnabled();
		} else {
			return false;
		}
	}

	@Override
	public void clearValue() {
		super.clearValue();
		// Posting to the main looper means the views are changed on the UI thread whichever thread
		// calls clearValue, but the clear runs later, so text read right after this call may still
		// be the old value.
		new Handler(this.getContext().getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (editText != null)
					editText.setText("");
				if (unitView != null)
					unitView.setText("");
			}
		});
	}

	@Override
	public void refreshView() {
		if (ctrlInfo == null)
			return;
		if (titleView != null) {
			titleView.setText(ctrlInfo.getStockCode());
		}
		if (editText != null) {
			// Removes any error icon that showInvalidHint placed on the right of the edit box.
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if (ctrlInfo.getTitle() != null)
				editText.setText(ctrlInfo.getTitle());
			else
				editText.setText("");
			if (ctrlInfo.getPrompt() != null)
				editText.setHint(ctrlInfo.getPrompt());
			else
				editText.setHint("");
		}
		if (unitView != null)
			unitView.setText(ctrlInfo.getLabel());
	}

	@Override
	public boolean requestEditFocus() {
		if (editText != null && editText.isEnabled()) {
			editText.requestFocus();
			// Moves the cursor past the last character so that typing appends to the existing
			// text.
			editText.setSelection(editText.getText().toString().length());
			return true;
		}
		return false;
	}

	@Override
	public String getTextValue() {
		return editText.getText().toString();
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue kv = new DataTable.KeyValue();
		// The key comes from ctrlInfo.getWidth(), which is the same key setDataStorage reads back,
		// so the value round-trips through a DataTable.
		kv.key = ctrlInfo.getWidth();
		kv.value = editText.getText().toString();
		return kv;
	}

	@Override
	public String getInvalidString() {
		if (editText != null && ctrlInfo != null) {
			// The hint also serves as the field name in the messages below; with hint "code" and
			// empty text the result is "请输入code!".
			String inHint = editText.getHint().toString();
			// A disabled box never reports an error, which matches the disabled case in
			// isInputValid.
			if (!editText.isEnabled()) {
				return "";
			}
			if (editText.getText().length() == 0) {
				return "请输入" + inHint + "!";
			} else {
				// A required length that is reached defers to the parent's message; shorter text
				// asks for the complete value.
				if (ctrlInfo.getMaxLength() != -1) {
					if (editText.getText().length() == ctrlInfo.getMaxLength()) {
						return super.getInvalidString();
					} else {
						return "请输入完整的" + inHint + "!";
					}
				} else {
					return super.getInvalidString();
				}
			}
		}
		return super.getInvalidString();
	}
	
	public String getStr() {
		// Unlike getTextValue, this trims leading and trailing whitespace.
		return editText.getText().toString().trim();
	}	

	@Override
	public void setDataStorage(DataTable dt) {
		if (dt == null)
			return;
		super.setDataStorage(dt);

		// When the default-text key names a column present in dt, its value is first copied under
		// this control's own key so that the lines below load it. With default key A and dt {A:
		// "5"}, the width key also ends up mapped to "5".
		if (!TextUtils.isEmpty(ctrlInfo.getDefaultText())
				&& dt.containsKey(ctrlInfo.getDefaultText())) {
			dt.putByKey(ctrlInfo.getWidth(), dt.getString(ctrlInfo.getDefaultText()));
		}
		if (dt.containsKey(ctrlInfo.getWidth())) {
			String tmp = dt.getString(ctrlInfo.getWidth());
			// setText is skipped when the text already matches, which keeps the cursor in place
			// and avoids another TextWatcher "change" action.
			if (tmp != null && !(editText.getText().toString().equals(tmp))) {
				editText.setText(tmp);
			}
		}
	}

	@Override
	public boolean showInvalidHint(String inputError) {
		// The popup is shown only when it is not already visible, so repeated calls do not show it
		// again; the method returns true either way. Its x position puts the popup's right edge at
		// the edit box's right edge, and its y position is derived from the box's height.
		PopupWindow pw = getTipWindow(inputError);
		if (pw.isShowing() == false) {
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					TradeDrawableIds.getIconInputError(getContext()), 0);
			// / *设置popwindow显示位置 */
			int[] menuPos = new int[2];
			// 获得编辑框在屏幕上的位置
			editText.getLocationOnScreen(menuPos);
			// 获取自身的长宽高
			pw.getContentView().measure(0, 0);
			// 显示popwindow窗体
			pw.showAtLocation(
					editText,
					Gravity.NO_GRAVITY,
					menuPos[0]
							+ editText.getWidth()
							- pw.getContentView().getMeasuredWidth()
							+ editText.getCompoundPaddingLeft(),
					menuPos[1]
							+ editText.getHeight()
							- (editText.getHeight() - 30)
							/ 2
							- editText.getCompoundPaddingBottom());
		}
		return true;
	}

	@Override
	public void buildView() {
		// The parent builds first; nothing is added when no configuration is attached.
		super.buildView();
		if (ctrlInfo == null)
			return;
			LayoutParams params = null;
			// Anchor "auto" sizes the title to its text; any other anchor stretches it with weight
			// 7 against the input row's weight 3.
			if ("auto".equals(ctrlInfo.getAnchor())) {
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				params.weight = 7f;
			}
			titleView = createLabelView(params);
			addView(titleView);
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 3f;
			// df holds the input area and, in the non-bold layout, the unit label. It is added to
			// this control only at the end, after all listeners are attached.
			LinearLayout df = createRowLayout(Color.TRANSPARENT);
			df.setGravity(Gravity.CENTER_VERTICAL);
			df.setLayoutParams(params);
			LinearLayout.LayoutParams inputLayoutParam = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			inputLayoutParam.weight = 3f;
			// isBold selects the layout: either a RelativeLayout with the buttons laid over the
			// edit box, or a horizontal row of left button, edit box and right button.
			if(ctrlInfo.isBold()){
				relativeLayout = createRelativeLayout();
				relativeLayout.setPadding(0, 0, 0, 0);
				relativeLayout.setLayoutParams(inputLayoutParam);
			}else{
				innerLayout = createRowLayout(Color.TRANSPARENT);
				innerLayout.setPadding(0, 0, 0, 0);
				innerLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				innerLayout.setLayoutParams(inputLayoutParam);
			}
			// linear
			if(ctrlInfo.isBold()){
				relativeParams = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}else{
				// Width 0 with weight 2 gives the edit box the width left after the two fixed-size
				// buttons.
				linearParams = new LinearLayout.LayoutParams(0,
						LayoutParams.MATCH_PARENT);
				// 编辑框
				linearParams.weight = 2.0f;
			}
			editText = createEditText();
			// A fixed maxLength sets the filter length; without one, ctrlInfo.getProgress()
			// supplies the length passed to applyInputFilter.
			if (ctrlInfo.getMaxLength() != -1)
				applyInputFilter(editText, ctrlInfo.getTooltip(), ctrlInfo.getMaxLength());
			else
				applyInputFilter(editText, ctrlInfo.getTooltip(), ctrlInfo.getProgress());
			if(ctrlInfo.isBold()){
				editText.setLayoutParams(relativeParams);
			}else{
				editText.setLayoutParams(linearParams);
			}
			if (attrStorage.contains(ThemeManager.editBackgroundImgKey)) {
				String bgName = attrStorage.getString(
						ThemeManager.editBackgroundImgKey, getCtrlGroup(), null);
				int bgId = ThemeManager.getDrawableId(getContext(), bgName);
				// The theme background is applied only when its name resolves to a positive
				// resource id.
				if (bgId > 0) {
					editText.setBackgroundResource(bgId);
				}
			}
			if (attrStorage.contains(ThemeManager.editPaddingKey)) {
				int pad = attrStorage.getInt(ThemeManager.editPaddingKey,
						getCtrlGroup(), 0);
				editText.setPadding(pad, pad, pad, pad);
			}
			// A non-zero status code restricts the box to a single line.
			if (ctrlInfo.getStatusCode() != 0) {
				editText.setSingleLine();
			}
			// Measuring with UNSPECIFIED specs gives the box's natural height before layout, and
			// that height sizes the buttons.
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			editText.measure(w, h);
			editText.getMeasuredWidth();
			int buttonHeight = editText.getMeasuredHeight();// 得到高度，并赋值给左右按钮的大小
			editText.setFocusable(ctrlInfo.isEditable());

			if(ctrlInfo.isBold()){
				relativeLayout.addView(editText);
			}else{
				// A new square parameter object for both buttons; editText keeps the weighted
				// parameters it was given earlier.
				linearParams = new LinearLayout.LayoutParams(buttonHeight, buttonHeight);// 得到高度，并赋值给左右按钮的大小
			}
			leftButton = createImageView();
			if(ctrlInfo.isBold()){
				// Each button is buttonHeight minus twice its margin, so a measured height of 60
				// px with 10 px margins gives a 40 by 40 px button inside the box's height.
				// Missing theme values default to 5 dp.
				int leftMargin = dpToPx(attrStorage.getInt(ThemeManager.imgLeftMarginKey,getCtrlGroup(),5));
				int rightMargin = dpToPx(attrStorage.getInt(ThemeManager.imgRightMarginKey,getCtrlGroup(),5));
				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(buttonHeight-leftMargin*2,buttonHeight-rightMargin*2);
				rp.setMargins(leftMargin, rightMargin, rightMargin, rightMargin);
				leftButton.setLayoutParams(rp);
				// Added after editText, so the button is drawn on top of the edit box at its
				// top-left.
				relativeLayout.addView(leftButton);
			}else{
				leftButton.setLayoutParams(linearParams);
			}

			leftButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					triggerAction(EmInputButtonEdit.this, "clickleft");
				}
			});
			rightButton = createImageView();
			if(ctrlInfo.isBold()){
				int leftMargin = dpToPx(attrStorage.getInt(ThemeManager.imgLeftMarginKey,getCtrlGroup(),5));
				int rightMargin = dpToPx(attrStorage.getInt(ThemeManager.imgRightMarginKey,getCtrlGroup(),5));
				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(buttonHeight-leftMargin*2,buttonHeight-rightMargin*2);
				rp.setMargins(rightMargin, rightMargin,leftMargin,rightMargin);
				rightButton.setLayoutParams(rp);
				// Pins the right button to the right edge of the RelativeLayout.
				rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				relativeLayout.addView(rightButton);
			}else{
				rightButton.setLayoutParams(linearParams);
			}
		
			rightButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					triggerAction(EmInputButtonEdit.this, "clickright");
				}
			});
			// add to layout
			if(ctrlInfo.isBold()){
				df.addView(relativeLayout);
			}else{
				// The order of these calls sets the left-to-right order in the row.
				innerLayout.addView(leftButton);
				innerLayout.addView(editText);
				innerLayout.addView(rightButton);
				df.addView(innerLayout);
			}

		// unitView is created whenever a label is configured, so label keys can reach it, but it
		// joins the row only in the non-bold layout.
		if (ctrlInfo.getLabel() != null) {
			LayoutParams labelViewParam = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			labelViewParam.weight = 8f;
			unitView = createUnitView(labelViewParam);
			if(!ctrlInfo.isBold()){
				df.addView(unitView);
			}
			
		}
		if (!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}
		if (TradeView.isEnabled) {
			editText.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent event) {
					refreshActions = true;
					prepareInput(editText);
					showKeyboard(editText);
					triggerAction(EmInputButtonEdit.this, "click");
					// Returning true consumes the touch, so the EditText's own touch handling does
					// not run; input goes through prepareInput and showKeyboard instead.
					return true;
				}

			});
		}
		editText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (TradeView.isEnabled) {
						showKeyboard(editText);
					}
					triggerAction(EmInputButtonEdit.this,
							"focused");
				} else {
					if (TradeView.isEnabled) {
						hideKeyboard();
					}
					triggerAction(
							EmInputButtonEdit.this,
							"unFocused");
				}
				// The tip popup is dismissed on both gaining and losing focus.
				hideTipWindow();
			}
		});
		// 键盘事件
		editText.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_DEL:
					if (editText.getText().toString().length() > 0) {
						triggerAction(EmInputButtonEdit.this, "delete");
					}
					break;
				case KeyEvent.KEYCODE_ENTER:
					// Enter moves focus to the next valid sibling unless the input type is exactly
					// plain text.
					if (editText.getInputType() != InputType.TYPE_CLASS_TEXT)
						getParentCtrl().focusNextValidCtrl(EmInputButtonEdit.this);
					break;
				default:
					break;
				}
				// Returning false lets the EditText still process the key itself.
				return false;
			}
		});
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Without a fixed length every edit sends "change"; with one, "change" is sent
				// only when the text reaches the exact length. Passing validation in either case
				// removes the error icon and popup.
				if(ctrlInfo.getMaxLength()==-1&&getParentCtrl()!=null){
					  triggerAction(EmInputButtonEdit.this,"change");
					  if (isInputValid()) {
							editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							hideTipWindow();
					  }
				}else if (ctrlInfo.getMaxLength() != -1
						&& editText.getText().length() == ctrlInfo.getMaxLength()) {//自定义最大长度时
					triggerAction(EmInputButtonEdit.this, "change");
					if (isInputValid()) {
						editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						hideTipWindow();
					}
				} else if (ctrlInfo.getMaxLength() != -1
						&& editText.getText().length() > 0
						&& ctrlInfo.getTooltip().equals("number_letter")) {
					// The uppercasing below calls setText, which re-enters this watcher; this
					// equality check ends that loop once the text is already uppercase.
					if (editText.getText().toString()
							.equals(editText.getText().toString().toUpperCase()))
						return;
					applyVisibilityAttr(ThemeManager.textKey, editText.getText()
							.toString().toUpperCase(), null);
				}
			}
		});
		addView(df);
	}

	@Override
	public boolean applyVisibilityAttr(String key, String value, String groupName) {
		// Each key handled here returns true even when nothing changes; text is only written into
		// an enabled box and only for a non-null value, and the cursor then goes to the end.
		if (ThemeManager.textKey.equals(key)) {
			if (editText != null && editText.isEnabled() && value != null) {
				editText.setText(value);
				editText.setSelection(value.length());
			}
			return true;
		}
		if (ThemeManager.firstLabelKey.equals(key)) {
			if (titleView != null)
				titleView.setText(value);
			return true;
		}
		if (ThemeManager.hintKey.equals(key)) {
			if (editText != null)
				editText.setHint(value);
			return true;
		}
		if (ThemeManager.lastLabelKey.equals(key)) {
			if (unitView != null)
				unitView.setText(value);
			return true;
		}
		return super.applyVisibilityAttr(key, value, groupName);
	}
}
