package com.galvizo.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.dialog.PickerDialogs;

/**
 * The "dateedit" control: a caption and a date, picked in the date picker. The date starts at
 * today moved by the node's datediff days and is written in its dateformat (yyyyMMdd by default).
 */
public class EmInputDateEdit extends EmInputCtrl {
	protected TextView labelView = null;
	protected TextView valueView = null;
	/**
	 * Starts at the current time; setInitialObject moves it by the config's datediff.
	 */
	protected final Calendar date = Calendar.getInstance();

	public EmInputDateEdit(Context context) {
		super(context);
	}

	public EmInputDateEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** LinearLayout.HORIZONTAL: the caption sits left of the date. */
	protected int getRowOrientation() {
		return LinearLayout.HORIZONTAL;
	}

	protected String format(Date value) {
		String pattern = ctrlInfo.getDateFormat();
		// Locale.CHINA fixes the names of months and weekdays for patterns that spell them; with
		// no pattern the date is eight digits, year then month then day.
		return new SimpleDateFormat(pattern == null ? "yyyyMMdd" : pattern, Locale.CHINA).format(value);
	}

	@Override
	public void setInitialObject(Object obj) {
		super.setInitialObject(obj);
		if (ctrlInfo != null) {
			// Reset to today on every new config, so datediff always counts from the current day,
			// e.g. -7 gives a week ago.
			date.setTime(new Date());
			date.add(Calendar.DAY_OF_MONTH, ctrlInfo.getDateDiff());
		}
	}

	@Override
	public void buildView() {
		super.buildView();
		// With no config no views are made, and refreshView then does nothing because valueView
		// stays null.
		if (ctrlInfo == null)
			return;
		LinearLayout row = createRowLayout(getRowOrientation());
		labelView = createLabelView(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		labelView.setText(ctrlInfo.getHeight());
		labelView.setTextColor(getColorAttr(ThemeManager.labelTextColorKey, 0xff000000));
		valueView = createValueView(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		valueView.setTextColor(getColorAttr(ThemeManager.textTextColorKey, 0xff000000));
		valueView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "click" fires before the picker opens; "select" fires only after a date is
				// picked.
				triggerAction(EmInputDateEdit.this, "click");
				// The picker needs an Activity, so this control must be created with an Activity
				// context.
				PickerDialogs.showDatePicker((Activity) getContext(), null, date, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date picked, View view) {
						date.setTime(picked);
						// Picking marks the value as edited even when the same date is chosen
						// again.
						touched = true;
						refreshView();
						triggerAction(EmInputDateEdit.this, "select");
					}
				});
			}
		});
		row.addView(labelView);
		row.addView(valueView);
		addView(row);
	}

	@Override
	public void refreshView() {
		if (valueView != null)
			valueView.setText(format(date.getTime()));
	}

	@Override
	public String getTextValue() {
		// format reads ctrlInfo, so without a config the value is the empty string.
		return ctrlInfo == null ? "" : format(date.getTime());
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		DataTable.KeyValue dataAtom = new DataTable.KeyValue();
		// Needs a config: the key is its getWidth(), the value the formatted date.
		dataAtom.key = ctrlInfo.getWidth();
		dataAtom.value = getTextValue();
		return dataAtom;
	}
}
