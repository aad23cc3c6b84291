/*
 * Wraps a single Button in the EmInputCtrl row. Its text comes from ctrlInfo on refresh and can be
 * changed through attribute keys. buildView has to run first, because it creates the button and
 * attaches clickListener, and the other methods dereference button. Each click goes to
 * dispatchAction when the control's tag holds an Integer, otherwise to triggerAction.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.config.xml.ThemeManager;
import app.web.TradeView;

public class EmInputButton extends EmInputCtrl {

	public Button button = null;	

	protected long pendingClickTime = -1;
	/* 上次执行时间 */
	long lastClickTime = -1;

	@Override
	public Object getAttrObject(String key) {
		if (key == null)
			return null;
		
		if (ThemeManager.textKey.equals(key)) {// Text
			return this.button.getText().toString();
		}

		return super.getAttrObject(key);
	}

	public EmInputButton(Context context) {
		super(context);
	}

	public EmInputButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setTextColor(int color){
		button.setTextColor(color);
	}

	/**
	 * The title text wins; otherwise getHeight() is shown.
	 */
	@Override
	public void refreshView() {
		if (this.ctrlInfo == null)
			return;

		if (this.button != null) {
			if (this.ctrlInfo.getTitle() != null) {
				this.button.setText(this.ctrlInfo.getTitle());
			} else {
				this.button.setText(this.ctrlInfo.getHeight());
			}
		}
	}

	public void setBackgroundByName(int type, String name) {
		// Only type 1 is handled; other types do nothing.
		if (1 == type) {// 按钮背景
			int id = ThemeManager.getDrawableId(getContext(), name);
			button.setBackgroundResource(id);
		}
	}

	public OnClickListener getOnClickListener() {
		return clickListener;
	}
	
	@Override
	public String getTextValue(){
		return this.button.getText().toString();
	}

	public void setBtnEnabled(boolean enable) {
		this.button.setEnabled(enable);
	}
	
	@Override
	public void setSubCtrlClickable(boolean clickable) {
		this.button.setClickable(clickable);
	}


	/**
	 * Always empty, so a button contributes no display text.
	 */
	@Override
	public String getShowValue() {
		return "";
	}

	@Override
	public void buildView() {
		super.buildView();

		if (this.ctrlInfo == null)
			return;

		LinearLayout.LayoutParams buttonParam;
		// Fills the width only for the "fill" scale type; otherwise the button wraps its content.
		if ("fill".equals(this.ctrlInfo.getScaleType()))// 填充
			buttonParam = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		else
			buttonParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		this.button = createButton(buttonParam);

		this.button.setOnClickListener(clickListener); // 添加单击事件响应

		if (!this.ctrlInfo.isVisible())
			this.setVisibility(View.GONE);

		this.refreshActions = this.ctrlInfo.isSelected();
		this.addView(this.button);
	}

	/**
	 * Kept in a field so that getOnClickListener returns the same listener that buildView
	 * attaches.
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		/**
		 * 触发代码
		 */
		public void onClick(View view) {
			// Clears TradeView's last tags only when this control's id is 9341 and its parent's
			// parent has id 999.
			if(getCtrlId().equals("9341")){
				EmClassCtrl pCtrl=getParentCtrl();
				if(pCtrl!=null){
					pCtrl=pCtrl.getParentCtrl();
				}
				if(pCtrl!=null && pCtrl.getCtrlId().equals("999")){
					TradeView.lastCtrlTag="";
					TradeView.lastBackTag="";
				}
			}


			if (getCtrlId().equals("99")) {
				long now = System.currentTimeMillis();
				// Drops repeat clicks within 300 ms, e.g. with the last click at 1000 ms, a click
				// at 1200 ms is ignored and one at 1300 ms passes. lastClickTime updates only for
				// accepted clicks.
				if ((lastClickTime > 0) && ((now - lastClickTime) < 300)) {// 限制时间
					return;
				}

				// The tag has to be an Integer; when present it selects dispatchAction instead of
				// triggerAction.
				if (getTag() != null) {
					dispatchAction((Integer) getTag(), EmInputButton.this,
							"click");
				} else {
					triggerAction(EmInputButton.this, "click");
				}

				lastClickTime = now;	
			} else {
				if (getTag() != null) {
					dispatchAction((Integer) getTag(), EmInputButton.this, "click");
				} else {
					triggerAction(EmInputButton.this, "click");
				}
			}
		}
	};

	@Override
	public boolean applyVisibilityAttr(String propKey, String propValue, String formId) {
		if ("id_name".equals(propKey)) {
			this.button.setText(propValue);

			return true;
		}

		if (ThemeManager.textKey.equals(propKey)) {
			// Text is trimmed here, unlike with the id_name key.
			if (this.button != null)
				this.button.setText(propValue.trim());

			return true;
		}

		if (ThemeManager.enabledKey.equals(propKey)) {
			if (ThemeManager.parseFlagValue(propValue, true))
				this.button.setEnabled(true);
			else
				this.button.setEnabled(false);

			return true;
		}

		if (ThemeManager.btnLeftImgKey.equals(propKey)) {
			// Resolves the drawable by name and sets it as the left compound image.
			int imgId = ThemeManager.getDrawableId(this.getContext(), propValue);
			this.button.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);

			return true;
		}

		return super.applyVisibilityAttr(propKey, propValue, formId);
	}
}
