/*
 * Combines a title label, an editable text field with a trailing arrow icon, and an optional unit
 * label into one input row, all driven by the ctrlInfo configuration. buildView creates these
 * views and wires the focus, key and text listeners, which report "focused", "unFocused",
 * "delete", "change" and "click" actions through triggerAction. buildView has to run first,
 * because the other methods dereference editText and titleView. setDataStorage copies the value
 * keyed by ctrlInfo.getWidth() into the field, and getDataAtom returns the field text under that
 * same key. The arrow container anchors one shared PopupWindow, which showDropdown uses for a list
 * and showDropDown uses for a nested control.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;

/**
 * 特殊编辑框
 * width为编辑框key，label为单位
 */
public class EmInputAdvancedEdit extends EmInputCtrl {

	protected EditText editText = null; // 主编辑框
	protected TextView titleView = null; // 标题
	protected TextView unitView = null; // 单位

	/**
	 * Trailing icon inside dropdownContainer; clicking it only fires a "click" action.
	 */
	protected ImageView arrowIcon = null;
	/**
	 * Anchor for dropWin in both dropdown methods, and the source of the popup's width.
	 */
	protected LinearLayout dropdownContainer = null; // 下拉子容器
	protected ListView listView = null; // 选择列表

	public EmInputAdvancedEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmInputAdvancedEdit(Context context) {
		super(context);
	}

	/**
	 * Only auto-load controls are checked. A disabled field always passes and an empty one fails.
	 * With a max length of, e.g., 6, exactly 6 characters are required; -1 means no length limit.
	 */
	@Override
	public boolean isInputValid() {
		if (this.ctrlInfo != null && this.ctrlInfo.isAutoLoad()) {
			if (!this.editText.isEnabled()) {
				return true;
			}
			if (this.editText.getText().length() == 0) {
				return false;
			}
			return this.ctrlInfo.getMaxLength() == -1 ? true : this.editText
					.getText().length() == this.ctrlInfo.getMaxLength();
		}

		return true;
	}

	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;

		// Maps the label, text and last-label theme keys to the current text of the title, edit
		// and unit views; other keys go to the parent. Assumes buildView has run and, for the last
		// label, that a unit view exists.
		if (ThemeManager.firstLabelKey.equals(key)) {// Label
			return this.titleView.getText().toString();
		}
		if (ThemeManager.textKey.equals(key)) {// Text
			return this.editText.getText().toString();
		}
		if (ThemeManager.lastLabelKey.equals(key)) {// 单位
			return this.unitView.getText().toString();
		}

		return super.getAttrObject(key);
	}

	@Override
	public boolean isEditable() {
		if (this.editText != null) {
			return this.editText.isEnabled();
		}

		return false;
	}

	@Override
	public void clearValue() {
		super.clearValue();

		if (this.editText != null)
			this.editText.setText("");
	}

	@Override
	public void refreshView() {
		if (this.ctrlInfo == null)
			return;

		// The title shows getStockCode() when it is set, otherwise getHeight().
		if (this.ctrlInfo.getStockCode() == null) {
			this.titleView.setText(this.ctrlInfo.getHeight());
		} else {
			this.titleView.setText(this.ctrlInfo.getStockCode());
		}

		if (this.editText != null) {
			// Clears any error icon set by showInvalidHint. The setText calls below run the
			// TextWatcher, so they can fire a "change" action.
			this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if (this.ctrlInfo.getTitle() != null) {
				this.editText.setText(this.ctrlInfo.getTitle());
			} else {
				this.editText.setText("");
			}
		}

		if (this.unitView != null) {
			this.unitView.setText(this.ctrlInfo.getLabel());
		}
	}

	@Override
	public boolean requestEditFocus() {
		if (this.editText != null && this.editText.isEnabled()) {
			this.editText.requestFocus();

			// Puts the cursor after the existing text. Returns false when the field is missing or
			// disabled.
			this.editText.setSelection(this.editText.getText().toString()
					.length());
			return true;
		}

		return false;
	}

	/**
	 * 以width为键返回编辑框内容
	 */
	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue value = new DataTable.KeyValue();
		// Uses the same key that setDataStorage reads, so the value round-trips through the
		// DataTable.
		value.key = ctrlInfo.getWidth();

		value.value = this.editText.getText().toString();
		return value;
	}

	@Override
	public String getInvalidString() {
		if (this.editText == null || this.ctrlInfo == null) {
			return super.getInvalidString();
		}

		// The name is the title text cut to one character less than the length of the getHeight()
		// string, e.g. a title "Amount:" set from a getHeight() of "Amount:" gives "Amount".
		String name = this.titleView.getText().toString()
				.substring(0, this.ctrlInfo.getHeight().length() - 1);

		// A disabled field returns an empty string, which means no error.
		if (!this.editText.isEnabled()) { // 不允许编辑其为有效
			return "";
		} else if (this.editText.getText().length() == 0) {
			return "请输入" + name + "!";
		}

		// 再判断长度限制
		if (this.ctrlInfo.getMaxLength() != -1) {
			// With a length limit, any length other than the exact limit gives the "incomplete"
			// message; otherwise the parent's check decides.
			if (this.editText.getText().length() != this.ctrlInfo.getMaxLength()) {
				return "请输入完整的" + name + "!";
			}

			return super.getInvalidString();
		}

		return super.getInvalidString();
	}

	@Override
	public String getShowValue() {
		// Appends the unit after a space, e.g. text 100 with the label "shares" gives "100
		// shares".
		if (this.ctrlInfo.getLabel() != null) {
			return this.editText.getText().toString() + " "
					+ this.ctrlInfo.getLabel();
		} else {
			return this.editText.getText().toString();
		}
	}

	@Override
	public String getTextValue() {
		return this.editText.getText().toString();
	}

	/**
	 * 展示下拉列表
	 * 
	 * @param cur
	 */
	@Override
	public boolean showDropdown(int cur) {
		// The adapter, list view and popup are built lazily once and then reused, and each later
		// call toggles the popup. Returns false when there is no data. cur reaches the adapter
		// only on the first call, so later cur values are ignored.
		if (this.dataStorages == null || this.dataStorages.size() == 0)
			return false;

		if (this.listAdapter == null) {
			this.listAdapter = new ListAdapter2(this.getContext(), cur,
					this.dataStorages);
		}

		if (this.listView == null) {
			this.listView = new ListView(this.getContext());

			LinearLayout.LayoutParams popupLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			popupLayoutParams.topMargin = 0;
			popupLayoutParams.bottomMargin = 0;
			this.listView.setLayoutParams(popupLayoutParams);

			this.listView.setCacheColorHint(Color.TRANSPARENT);
			this.listView.setDivider(getResources().getDrawable(
					TradeDrawableIds.getListDivider(getContext())));
			this.listView.setBackgroundResource(TradeDrawableIds
					.getBgRoundWhite(getContext()));
			this.listView.setAdapter(this.listAdapter);
			this.listView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView,
								View view, int position, long id) {
							// These listeners only close the popup; they do not write the chosen
							// item into editText.
							if (dropWin.isShowing())
								dropWin.dismiss(); // 让其消失
						}
					});

			this.listView
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(
								AdapterView<?> adapterView, View view,
								int position, long id) {
							if (dropWin.isShowing())
								dropWin.dismiss();
						}

						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});
		}

		// dropWin is shared with showDropDown, so whichever method creates it first fixes its
		// content view. Its width is dropdownContainer's laid-out width at that moment.
		if (this.dropWin == null) {
			this.dropWin = new PopupWindow(this.listView,
					this.dropdownContainer.getWidth(),
					LayoutParams.WRAP_CONTENT, true);
			this.dropWin.setOutsideTouchable(true);
			// The background drawable matters because on older Android versions a PopupWindow
			// dismisses on outside touches only when it has one.
			this.dropWin.setBackgroundDrawable(getResources().getDrawable(
					TradeDrawableIds.getBgPopupwin(this.getContext())));
		}

		if (!this.dropWin.isShowing()) {
			// Shown just below the container, shifted up 3 px to overlap its bottom edge; a call
			// made while it is showing dismisses it instead.
			this.dropWin.showAsDropDown(this.dropdownContainer, 0, -3);
		} else {
			this.dropWin.dismiss();
		}
		return true;
	}

	@Override
	public void setDataStorage(DataTable s) {
		// Null tables are ignored entirely.
		if (s == null)
			return;

		super.setDataStorage(s);

		//默认显示字段
		if (!TextUtils.isEmpty(this.ctrlInfo.getDefaultText())) {
			// If getDefaultText() names a key present in the table, its value is first copied
			// under the getWidth() key, so the field then shows it. This writes into the caller's
			// table.
			if (s.containsKey(this.ctrlInfo.getDefaultText())) {
				String value = s.getString(this.ctrlInfo.getDefaultText());
				s.putByKey(this.ctrlInfo.getWidth(), value);
			}
		}
		
		if (s.containsKey(this.ctrlInfo.getWidth())) {// 包含数值键
			String value = s.getString(this.ctrlInfo.getWidth());

			if (value != null) {
				// Text is reset only when it differs, which avoids moving the cursor and
				// re-running the TextWatcher for unchanged values.
				if (!this.editText.getText().toString().equals(value)) {
					this.editText.setText(value);
				}
			}
		}
	}

	@Override
	public void buildView() {
		super.buildView();

		if (this.ctrlInfo == null)
			return;

		// 标签
		LinearLayout.LayoutParams titleParam;
		// In "auto" mode the title wraps its text; otherwise it gets weight 7 against the right
		// container's weight 3.
		if ("auto".equals(this.ctrlInfo.getScaleType())) {
			titleParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		} else {
			titleParam = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			titleParam.weight = 7;
		}
		this.titleView = createLabelView(titleParam);
		this.addView(this.titleView);

		// 编辑框(包含下拉)
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		editParams.weight = 3;
		LinearLayout rightContainer = createRowLayout(0);
		rightContainer.setGravity(Gravity.CENTER_VERTICAL);
		rightContainer.setLayoutParams(editParams);

		// 输入框容器
		LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		containerParam.weight = 3;
		dropdownContainer = createRowLayout(0);
		dropdownContainer.setPadding(0, 0, 0, 0);
		dropdownContainer.setGravity(Gravity.RIGHT);
		dropdownContainer.setLayoutParams(containerParam);
		dropdownContainer.setBackgroundResource(TradeDrawableIds
				.getBgEdit(getContext()));

		// 输入框
		int btnWidth = 0;
		int ctlHeight = 0;

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		this.editText = createEditText();
		this.editText.setId(1000);
		this.editText.setLayoutParams(textParams);
		this.editText.setBackgroundDrawable(null);

		// Single-line only when getStatusCode() is non-zero.
		if (this.ctrlInfo.getStatusCode() != 0) {
			this.editText.setSingleLine();
		}
		// 测量高度
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		this.editText.measure(w, h);
		btnWidth = this.editText.getMeasuredWidth();
		ctlHeight = this.editText.getMeasuredHeight();

		// A non-editable config makes the field unfocusable but leaves it enabled, so isInputValid
		// and getInvalidString still check it.
		this.editText.setFocusable(this.ctrlInfo.isEditable());
		dropdownContainer.addView(this.editText);

		// 按钮
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				btnWidth + 10, ctlHeight);

		this.arrowIcon = createImageView();
		this.arrowIcon.setId(999);
		this.arrowIcon.setLayoutParams(iconParams);
		// Uses the alternate arrow drawable when getSubtitle() is "dropdown".
		if ("dropdown".equals(this.ctrlInfo.getSubtitle())) {
			this.arrowIcon.setImageResource(TradeDrawableIds
					.getBtnDropdownAlt(getContext()));
		} else {
			this.arrowIcon.setImageResource(TradeDrawableIds
					.getBtnDropdown(getContext()));
		}
		this.arrowIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				triggerAction(EmInputAdvancedEdit.this, "click");
			}
		});
		dropdownContainer.addView(this.arrowIcon);
		rightContainer.addView(dropdownContainer);

		// 单位
		if (null != this.ctrlInfo.getLabel()) {
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			labelParams.weight = 8;
			unitView = createLabelView(labelParams);

			rightContainer.addView(this.unitView);
		}

		// 是否隐藏
		if (!this.ctrlInfo.isVisible())
			this.setVisibility(View.GONE);

		this.editText
				.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View view, boolean hasFocus) {
						if (hasFocus) {
							triggerAction(EmInputAdvancedEdit.this, "focused");
						} else {
							triggerAction(EmInputAdvancedEdit.this, "unFocused");
						}
						// Any error tip is hidden on every focus change.
						hideTipWindow();
					}

				});

		// 捕获删除事件
		this.editText.setOnKeyListener(new EditText.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Acts on key-up only, so each press is handled once; "delete" fires only while
				// the field is still non-empty at key-up.
				if (keyCode == KeyEvent.KEYCODE_DEL
						&& event.getAction() == KeyEvent.ACTION_UP) {
					if (editText.getText().toString().length() > 0) {
						triggerAction(EmInputAdvancedEdit.this, "delete");
					}
				} else if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_UP) {
					// 当前编辑框不是全键盘时，将焦点移动到下一个编辑框
					if (editText.getInputType() != InputType.TYPE_CLASS_TEXT) {
						getParentCtrl().focusNextValidCtrl(
								EmInputAdvancedEdit.this);
					}
				}
				// Returning false lets the EditText still process the key itself.
				return false;
			}
		});

		// 输入响应
		this.editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Without a length limit every edit fires "change". With a limit, only an edit
				// that reaches exactly the limit does, e.g. with a limit of 6 only the sixth
				// character fires it. A valid result also clears the error icon and the tip.
				if (ctrlInfo.getMaxLength() == -1) {
					triggerAction(EmInputAdvancedEdit.this, "change");
					if (EmInputAdvancedEdit.this.isInputValid()) {
						editText.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, 0, 0);
						hideTipWindow();
					}
				} else if (ctrlInfo.getMaxLength() != -1 && editText.getText().length() == ctrlInfo.getMaxLength()) {
					triggerAction(EmInputAdvancedEdit.this, "change");
					if (EmInputAdvancedEdit.this.isInputValid()) {
						editText.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, 0, 0);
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

		// The filter length comes from getMaxLength() when a limit is set, otherwise from
		// getProgress().
		if (this.ctrlInfo.getMaxLength() != -1) {
			applyInputFilter(
					this.editText, this.ctrlInfo.getTooltip(),
					this.ctrlInfo.getMaxLength());
		} else {
			applyInputFilter(
					this.editText, this.ctrlInfo.getTooltip(),
					this.ctrlInfo.getProgress());
		}
		this.addView(rightContainer);
	}

	@Override
	public boolean applyVisibilityAttr(String propKey, String propValue, String formId) {
		// The name, text, first-label and last-label keys are handled here and return true; other
		// keys go to the parent.
		if ("id_name".equals(propKey)) {
			this.titleView.setText(propValue);

			return true;
		}

		if (ThemeManager.textKey.equals(propKey)) {
			// Text updates are ignored while the field is disabled; after setting, the cursor
			// moves to the end.
			if (this.editText == null || !this.editText.isEnabled())
				return true;

			if (propValue != null) {
				this.editText.setText(propValue);
				this.editText.setSelection(propValue.length());
			}
			return true;
		}
		
		if(ThemeManager.firstLabelKey.equals(propKey)){
			if (this.titleView != null)
				titleView.setText(propValue);

			return true;
		}
		if(ThemeManager.lastLabelKey.equals(propKey)){
			if (this.unitView != null)
				unitView.setText(propValue);

			return true;
		}

		return super.applyVisibilityAttr(propKey, propValue, formId);
	}

	@Override
	public boolean showDropDown(boolean refresh, String windowFlag,
			EmBaseCtrl window) {
		if (window == null)
			return false;

		// Hosts another control in the shared popup. If the popup already exists it keeps its
		// original content, and window is only recorded in popOrDropCtrl.
		this.popOrDropCtrl = window;
		if (this.dropWin == null) {
			this.dropWin = new PopupWindow(window,
					this.dropdownContainer.getWidth(),
					LayoutParams.WRAP_CONTENT, true); // 聚焦
			this.dropWin.setOutsideTouchable(true);
			this.dropWin.setBackgroundDrawable(getResources().getDrawable(
					TradeDrawableIds.getBgPopupwin(this.getContext())));
		}

		if (!dropWin.isShowing()) {
			dropWin.showAsDropDown(this.dropdownContainer, 0, -3);
		} else {
			dropWin.dismiss();
		}
		// 设置本窗口为基本父窗口
		window.setParentWin(this.dropWin);
		TradeView.instance.popupWindow = this.dropWin;

		// refresh re-renders the hosted control and fires its init action.
		if (refresh) { // 是否刷新
			window.refreshView();
			window.triggerInit();
		}

		return true;
	}

	@Override
	public boolean showInvalidHint(String tip) {
		// Shows the error icon on the field's right side and places the tip next to it.
		PopupWindow window = getTipWindow(tip);

		if (!window.isShowing()) {
			editText.setCompoundDrawablesWithIntrinsicBounds(
					0,
					0,
					TradeDrawableIds
							.getIconInputError(getContext()), 0);
			// 只将Popwindow与EditText底边对其
			int[] location = new int[2];
			editText.getLocationOnScreen(location);

			// measure(0, 0) passes UNSPECIFIED specs, so the tip's natural width is known before
			// it is placed.
			window.getContentView().measure(0, 0);
			int editLoc = (editText.getHeight() - 30) / 2;
			// Example: screen x 100, field width 400, tip width 150 and left padding 10 give x =
			// 360. Screen y 500, height 80 (editLoc 25) and bottom padding 5 give y = 550.
			window.showAtLocation(editText, Gravity.NO_GRAVITY, location[0] + editText.getWidth() - window.getContentView().getMeasuredWidth() + editText.getCompoundPaddingLeft(), location[1] + editText.getHeight() - editLoc - editText.getCompoundPaddingBottom());
		}
		return true;
	}
}
