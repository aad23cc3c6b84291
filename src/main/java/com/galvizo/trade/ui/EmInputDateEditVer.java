package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "dateeditver" control: EmInputDateEdit with the caption above the date.
 */
public class EmInputDateEditVer extends EmInputDateEdit {
	public EmInputDateEditVer(Context context) {
		super(context);
	}

	public EmInputDateEditVer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getRowOrientation() {
		return LinearLayout.VERTICAL;
	}
}
