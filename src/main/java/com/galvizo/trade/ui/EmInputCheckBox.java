package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The "checkbox" control: a check box with its caption, as EmInputLabelCheckBox builds it.
 */
public class EmInputCheckBox extends EmInputLabelCheckBox {
	/**
	 * All behaviour comes from EmInputLabelCheckBox; this class only gives the checkbox control a
	 * type of its own.
	 */
	public EmInputCheckBox(Context context) {
		super(context);
	}

	public EmInputCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
