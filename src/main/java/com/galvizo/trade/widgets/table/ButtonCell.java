package com.galvizo.trade.widgets.table;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.web.TradeView;

/**
 * A table cell holding one button (title, background, click action); the tables attach it as a
 * view group.
 */
public class ButtonCell extends LinearLayout {
	public final Button button;

	public ButtonCell(String title, int backgroundRes, View.OnClickListener listener) {
		// Uses the context of TradeView.instance, so that instance must exist before any cell is
		// built.
		super(TradeView.instance.getContext());
		setGravity(Gravity.CENTER);
		button = new Button(getContext());
		button.setText(title);
		button.setBackgroundResource(backgroundRes);
		button.setOnClickListener(listener);
		// The button keeps its own size and is centred in the cell by the gravity set above.
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
