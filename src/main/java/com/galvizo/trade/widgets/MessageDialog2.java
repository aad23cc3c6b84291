/*
 * Builds a themed dialog from an inflated layout with a title, a message, a replaceable content
 * area and a button row. The button row stays hidden until the first button is added. Setters
 * return the dialog so calls can be chained. Positive buttons are appended at the end of the row
 * and negative ones are inserted at the front. Each button is tagged -1 or -2 so findButtonByTag
 * can fetch it later. Every button runs its listener and then dismisses the dialog, and show()
 * stretches the window to the display width.
 */
package com.galvizo.trade.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.config.xml.ThemeManager;

public class MessageDialog2 extends Dialog {
	/**
	 * Display density, used to turn dp values into pixels for button padding and gaps.
	 */
	private float density;
	private TextView messageView;
	private TextView titleView;
	private LinearLayout buttonArea;
	private LinearLayout contentArea;
	private Context context;
	
	public MessageDialog2(Context context) {
		this(context, R.style.CTrade_DialogStyle);
	}

	public MessageDialog2(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView();
	}

	private void initView() {
		density = context.getResources().getDisplayMetrics().density;

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.ctrade_dialog_layout,
				null);
		contentView.findViewById(R.id.dialog_root);
		titleView = (TextView) contentView
				.findViewById(R.id.dialog_remind_title);
		// The title colour comes from the theme manager's "theme_textColor" entry, not from the
		// layout.
		titleView.setTextColor(ThemeManager.getColor("theme_textColor"));
		messageView = (TextView) contentView
				.findViewById(R.id.dialog_remind_content);
		contentArea = (LinearLayout) contentView
				.findViewById(R.id.dialog_remind_content_area);
		buttonArea = (LinearLayout) contentView
				.findViewById(R.id.dialog_remind_btn_area);
		// The row stays gone until createButton makes it visible, so a dialog without buttons
		// shows no empty row.
		buttonArea.setVisibility(View.GONE);
		setContentView(contentView);
        setCancelable(true);
        // The back key cancels, but touches outside the dialog do not.
        setCanceledOnTouchOutside(false);
	}
	
	public TextView getMessageView() {
		return messageView;
	}

	private TextView createButton(String text, int textColor, 
			final View.OnClickListener clickListener, final int buttonType) {
	    buttonArea.setVisibility(View.VISIBLE);
		TextView btnView = new TextView(context);
		btnView.setText(text);
		btnView.setTextColor(textColor);
		
		// Only -2 gets the negative background; any other type, including -1, gets the positive
		// one.
		if(-2 == buttonType) {
		    btnView.setBackgroundResource(ThemeManager.getDrawableId(getContext(), "ctrade_dialog_negative_btn_bg"));
		}
		else {
		    btnView.setBackgroundResource(ThemeManager.getDrawableId(getContext(), "ctrade_dialog_positive_btn_bg"));
		}
		btnView.setGravity(Gravity.CENTER);
		// At density 2.0 this gives 44 px of side padding and 14 px of top and bottom padding.
		int padding22 = (int) (density * 22f);
		int padding7 = (int) (density * 7f);
		btnView.setPadding(padding22, padding7, padding22, padding7);
		
		btnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				// Dismisses after the listener runs, whether or not a listener was given.
				dismiss();
			}
		});
		btnView.setTag(buttonType);
		return btnView;
	}
	
	public TextView findButtonByTag(int tag){
		for(int i=0;i<buttonArea.getChildCount();i++){
			// Returns the first child whose Integer tag matches. With two buttons of the same
			// type, only the leftmost one is found.
			if((Integer)buttonArea.getChildAt(i).getTag()==tag){
				return (TextView) buttonArea.getChildAt(i);
			}
		}
		return null;
	}
	
	public MessageDialog2 setCustomContent(View contentView){
		this.contentArea.removeAllViewsInLayout();
		this.contentArea.removeAllViews();
		this.contentArea.addView(contentView);
		return this;
	}
	
	public MessageDialog2 setTitleText(String title) {
		titleView.setText(title);
		return this;
	}

	public MessageDialog2 addPositiveButton(String text, int textColor, 
			View.OnClickListener listener) {
		LinearLayout.LayoutParams layoutPack = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutPack.gravity = Gravity.CENTER;
		// Only a button that follows an existing one gets a 20 dp left gap, so a lone button has
		// no margin.
		if (buttonArea.getChildCount() > 0) {
		    layoutPack.leftMargin = (int) (density * 20f);
		}
		TextView buttonView = createButton(text, textColor, listener, -1);
		buttonArea.addView(buttonView, layoutPack);
		return this;
	}
	
	/**
	 * 默认按钮文字颜色为白色
	 */
	public MessageDialog2 addPositiveButton(String text, 
			View.OnClickListener listener) {
		// As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
		return addPositiveButton(text, -1, listener);
	}

	public MessageDialog2 setMessageText(String text) {
		messageView.setText(text);
		return this;
	}
	
	public MessageDialog2 addNegativeButton(String text, int textColor, 
			View.OnClickListener listener) {
		LinearLayout.LayoutParams layoutPack = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutPack.gravity = Gravity.CENTER;
		// The gap goes on the right because this button is inserted at index 0, before the buttons
		// already there.
		if (buttonArea.getChildCount() > 0) {
			layoutPack.rightMargin = (int) (density * 20f);
		}
		TextView buttonView = createButton(text, textColor, listener, -2);
		buttonArea.addView(buttonView, 0, layoutPack);
		return this;
	}
	
	/**
	 * 默认按钮文字颜色为黑色
	 */
	public MessageDialog2 addNegativeButton(String text, 
			View.OnClickListener listener) {
		return addNegativeButton(text, Color.BLACK, listener);
	}
	
	@Override
    public void show() {
	    super.show();
	    WindowManager.LayoutParams lp = getWindow().getAttributes();
	    // Set after super.show() to the display width in pixels. The height keeps its existing
	    // value.
	    lp.width = context.getResources().getDisplayMetrics().widthPixels;
	    getWindow().setAttributes(lp);
	}
}
