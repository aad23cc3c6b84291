package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import app.attributes.TradePageConfig;
import app.attributes.ViewNode;

/**
 * Base of the input controls of a trading form (labels, edits, combos, buttons): holds the
 * control's configuration, read from its ViewNode item.
 */
public class EmInputCtrl extends EmBaseCtrl {

	/** The trading keyboard popup that is open, if any. */
	public static PopupWindow keyboardPopup = null;

	protected TradePageConfig ctrlInfo = null;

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
}
