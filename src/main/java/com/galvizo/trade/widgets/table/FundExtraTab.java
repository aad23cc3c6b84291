package com.galvizo.trade.widgets.table;

import android.view.View;

/**
 * A CScrollTable cell shown as a clickable badge: its text, background and click listener.
 */
public class FundExtraTab {
	/**
	 * Public fields with no checks; any of them may be left null or 0.
	 */
	public String text;
	public int backgroundRes;
	public View.OnClickListener onClickListener;
}
