package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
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

	@Override
	public void setInitialObject(Object obj) {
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
		if (popWin == null) {
			text = new TextView(getContext());
			popWin = new PopupWindow(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		} else {
			text = (TextView) popWin.getContentView();
		}
		text.setText(hint == null ? getInvalidString() : hint);
		return popWin;
	}

	/** Hides the tip window of showInvalidHint. */
	public void hideTipWindow() {
		if (popWin != null && popWin.isShowing()) {
			popWin.dismiss();
		}
	}

	/** Drops down the list of cached rows, showing their column cur. */
	public boolean showDropdown(int cur) {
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
			return rows == null ? 0 : rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			DataTable row = rows.get(position);
			String text = row.containsIndex(column) ? row.getStringAt(column) : null;
			view.setText(text == null ? "" : text);
			return view;
		}
	}
}
