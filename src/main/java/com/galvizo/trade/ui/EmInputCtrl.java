package com.galvizo.trade.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.attributes.TradePageConfig;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

import java.util.Vector;

/**
 * Base of the input controls of a trading form (labels, edits, combos, buttons): holds the
 * control's configuration, read from its ViewNode item.
 */
public class EmInputCtrl extends EmBaseCtrl {

	/** The trading keyboard popup that is open, if any. */
	public static PopupWindow keyboardPopup = null;

	protected TradePageConfig ctrlInfo = null;
	/** Format expression of the shown value (the config's tag2), read when the view is built. */
	protected String valueExpr = null;
	/** Set once the user has changed the value. */
	protected boolean touched = false;

	public EmInputCtrl(Context c) {
		super(c);
	}

	public EmInputCtrl(Context c, AttributeSet ats) {
		super(c, ats);
	}

	@Override
	public TradePageConfig getCtrlInfo() {
		return ctrlInfo;
	}

	@Override
	public Object getInitialObject() {
		return ctrlInfo;
	}

	/** The control's id from its config (the input's id), as EmClassCtrl reads its own; its actions are keyed by it. */
	@Override
	public String getCtrlId() {
		// Never null: no config or no id gives the empty string.
		return ctrlInfo == null || ctrlInfo.getWidth() == null ? "" : ctrlInfo.getWidth();
	}

	@Override
	public void setInitialObject(Object obj) {
		// Any other object, null included, leaves ctrlInfo as it was.
		if (obj instanceof TradePageConfig) {
			ctrlInfo = (TradePageConfig) obj;
		} else if (obj instanceof ViewNode) {
			ctrlInfo = ((ViewNode) obj).toModel();
		}
	}

	/** The views are rebuilt after the base style is applied (applyStyle removes them), then filled. */
	@Override
	public void applyStyle() {
		super.applyStyle();
		buildView();
		// Runs after buildView because it fills the views just built; a subclass whose buildView
		// adds nothing must null-check them.
		refreshView();
	}

	/** Builds the control's views; each control adds its own after calling this. */
	public void buildView() {
	}

	/** The value as shown to the user, in confirmations. */
	public String getShowValue() {
		return getTextValue();
	}

	/** The value's text. */
	public String getTextValue() {
		return "";
	}

	/** Empties the value. */
	public void clearValue() {
		// The base clears only the edited flag; subclasses empty their own value and call this as
		// well.
		touched = false;
	}

	public boolean isEdited() {
		return touched;
	}

	public boolean isEditable() {
		return isEnabled();
	}

	/** Moves the input focus to the control's edit field. */
	public boolean requestEditFocus() {
		return requestFocus();
	}

	public boolean isInputValid() {
		return true;
	}

	/** The message shown when isInputValid() fails. */
	public String getInvalidString() {
		// The caption is the config's getHeight(); without a config or a caption only the fixed
		// prefix is left.
		String name = ctrlInfo == null ? null : ctrlInfo.getHeight();
		return "请输入" + (name == null ? "" : name);
	}

	/** Shows a hint beside the control; a null hint shows getInvalidString(). */
	public boolean showInvalidHint(String hint) {
		return false;
	}

	/** The tip window beside the control, holding the hint text; a null hint is getInvalidString(). */
	protected PopupWindow getTipWindow(String hint) {
		TextView text;
		// One tip window is made on first use and reused; later calls only change its text.
		if (popWin == null) {
			text = new TextView(getContext());
			popWin = new PopupWindow(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		} else {
			// The cast relies on the content view being the TextView created above.
			text = (TextView) popWin.getContentView();
		}
		text.setText(hint == null ? getInvalidString() : hint);
		return popWin;
	}

	/** Hides the tip window of showInvalidHint. */
	public void hideTipWindow() {
		// Nothing to hide when no tip window was made or it is already closed.
		if (popWin != null && popWin.isShowing()) {
			popWin.dismiss();
		}
	}

	/* --- views of the controls ------------------------------------- */

	public TextView createLabelView(ViewGroup.LayoutParams params) {
		TextView view = new TextView(getContext());
		view.setLayoutParams(params);
		return view;
	}

	public TextView createValueView(ViewGroup.LayoutParams params) {
		// Value and unit views are plain labels here; subclasses override these to style them
		// apart.
		return createLabelView(params);
	}

	public TextView createUnitView(ViewGroup.LayoutParams params) {
		return createLabelView(params);
	}

	public LinearLayout createRowLayout(int orientation) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(orientation);
		return layout;
	}

	public RelativeLayout createRelativeLayout() {
		return new RelativeLayout(getContext());
	}

	public EditText createEditText() {
		EditText edit = new EditText(getContext());
		edit.setSingleLine();
		return edit;
	}

	public Button createButton(ViewGroup.LayoutParams params) {
		Button button = new Button(getContext());
		button.setLayoutParams(params);
		return button;
	}

	public ImageView createImageView(LayoutParams params) {
		// Goes through createImageView() so a subclass overriding it changes both variants.
		ImageView view = createImageView();
		view.setLayoutParams(params);
		return view;
	}

	public ImageView createImageView() {
		return new ImageView(getContext());
	}

	public CheckBox createCheckBox(ViewGroup.LayoutParams params) {
		CheckBox box = new CheckBox(getContext());
		box.setLayoutParams(params);
		return box;
	}

	public CheckBox createCheckBox(ViewGroup.LayoutParams params, String text) {
		CheckBox box = createCheckBox(params);
		box.setText(text);
		return box;
	}

	/** The middle argument is given by the callers without a use of its own; it is left unused. */
	public RadioGroup createRadioGroup(ViewGroup.LayoutParams params, int unused, int orientation) {
		RadioGroup group = new RadioGroup(getContext());
		group.setOrientation(orientation);
		group.setLayoutParams(params);
		return group;
	}

	public RadioButton createRadioButton(ViewGroup.LayoutParams params, String text) {
		RadioButton button = new RadioButton(getContext());
		button.setLayoutParams(params);
		button.setText(text);
		return button;
	}

	/** Limits the edit to maxLength characters (none when not above 0) and sets its input type by name. */
	public void applyInputFilter(EditText edit, String type, int maxLength) {
		// setFilters replaces any filters the edit had; a maxLength of 0 or below leaves them in
		// place.
		if (maxLength > 0) {
			edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}
		// A null or unknown type leaves the input type as it was.
		if ("number".equals(type)) {
			edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if ("decimal".equals(type)) {
			edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if ("password".equals(type)) {
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else if ("number_letter".equals(type)) {
			// A text keyboard whose characters stay visible as typed.
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

	/* --- the soft keyboard ------------------------------------------ */

	/** Gives the edit the focus, ready for typing. */
	public void prepareInput(EditText edit) {
		edit.requestFocus();
	}

	public void showKeyboard(EditText edit) {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// getSystemService can return null; then no keyboard is shown.
		if (imm != null) {
			imm.showSoftInput(edit, 0);
		}
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Uses this control's window token, so it hides the keyboard of whatever edit in that
			// window holds it.
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	/** Drops down the list of cached rows, showing their column cur. */
	public boolean showDropdown(int cur) {
		// The base control has no drop-down and reports false.
		return false;
	}

	/** Drop-down list of the cached rows: each row shows its column cur. */
	public static class ListAdapter2 extends BaseAdapter {
		private final Context context;
		private final int column;
		private final Vector<DataTable> rows;

		public ListAdapter2(Context context, int column, Vector<DataTable> rows) {
			this.context = context;
			this.column = column;
			this.rows = rows;
		}

		@Override
		public int getCount() {
			// Null rows count as an empty list.
			return rows == null ? 0 : rows.size();
		}

		@Override
		public Object getItem(int position) {
			// Adapter views only ask for positions below getCount(), so with null rows this is not
			// reached.
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only when it is a TextView, the only kind this adapter
			// makes.
			TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			DataTable row = rows.get(position);
			// A row without this column, or with a null value there, shows empty text.
			String text = row.containsIndex(column) ? row.getStringAt(column) : null;
			view.setText(text == null ? "" : text);
			return view;
		}
	}
}
