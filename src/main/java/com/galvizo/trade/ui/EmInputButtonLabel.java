/*
 * Shows a button followed by a text label inside one LinearLayout whose orientation comes from the
 * control configuration, and turns a tap on either the button or the whole row into a single
 * "click" action. buildView must run before the other methods, because it creates the button and
 * label they use. Label text comes from refreshView or applyVisibilityAttr and is what
 * getTextValue and getAttrObject report, while getShowValue always returns an empty string.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;

//带有按钮的Label
public class EmInputButtonLabel extends EmInputCtrl {
	 public Button button = null;
	 protected long labelId = -1;
	 protected TextView labelView = null;
	 
	 
	public EmInputButtonLabel(Context context) {
        super(context);
    }
	 public EmInputButtonLabel(Context context, AttributeSet attr) {
	        super(context, attr);
	    }
	 @Override
	 public Object getAttrObject(String key) {
	        if (key == null)
	            return null;
	        
	        if (ThemeManager.textKey.equals(key)) {
	            return labelView.getText().toString();
	        }
	        return super.getAttrObject(key);
	    }
	 @Override
	 public void refreshView() {
	        if (ctrlInfo == null)
	            return;
	        if (labelView != null) {
	        	// Uses the configured title, and falls back to ctrlInfo.getHeight() when there is
	        	// none.
	        	if(ctrlInfo.getTitle()!=null)
	        		labelView.setText(ctrlInfo.getTitle());
	        	else
	        		labelView.setText(ctrlInfo.getHeight());
	        }
	    }
	 @Override
	 public String getTextValue() {
	        return labelView.getText().toString();
	    }
	 /**
	  * Affects only the button; the row itself stays clickable.
	  */
	 public void setBtnEnabled(boolean enable){
		 button.setEnabled(enable);
	 }
	 @Override
	public String getShowValue() {
		return "";
	}
	@Override
	    public void buildView() {
	        super.buildView();
	        if (ctrlInfo == null)
	            return;
	        setOrientation(ctrlInfo.getOrientation());
	        // button
	        LinearLayout.LayoutParams bp = null;
	        // Anchor "fill" stretches the button across the width; any other anchor wraps it to
	        // its content.
	        if ("fill".equals(ctrlInfo.getAnchor())) {
	            bp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.MATCH_PARENT,
	                    LinearLayout.LayoutParams.WRAP_CONTENT);
	        } else {
	            bp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.WRAP_CONTENT,
	                    LinearLayout.LayoutParams.WRAP_CONTENT);
	        }
	        button = createButton(bp);
	        if (!ctrlInfo.isVisible()) {
	            setVisibility(View.GONE);
	        }
	        // Copies the configuration's selected flag into the inherited refreshActions field.
	        refreshActions = ctrlInfo.isSelected();
	        this.addView(button);

	        // label
	        LinearLayout.LayoutParams lp = null;
	        // A vertical layout centers the label under the button at full width; a horizontal
	        // layout gives it weight 1 so it fills the width beside the button.
	        if (ctrlInfo.getOrientation() == LinearLayout.VERTICAL) {
	            lp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.MATCH_PARENT,
	                    LinearLayout.LayoutParams.WRAP_CONTENT);
	            labelView = createLabelView(lp);
	            labelView.setGravity(Gravity.CENTER_HORIZONTAL);
	        } else {
	            lp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.WRAP_CONTENT,
	                    LinearLayout.LayoutParams.WRAP_CONTENT);
	            lp.weight = 1;
	            labelView = createLabelView(lp);
	        }
	        this.addView(labelView);
	        
	        // click action
	        this.setClickable(true);
	        // The whole row is clickable, and the button listener below repeats the same logic, so
	        // a tap in either place has the same effect.
	        this.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // A tag on the control routes the click through dispatchAction with the tag
	                // cast to Integer; otherwise the click goes to triggerAction.
	                if (getTag() != null) {
	                    dispatchAction((Integer) getTag(), EmInputButtonLabel.this, "click");
	                    return;
	                }
	                triggerAction(EmInputButtonLabel.this, "click");
	            }
	        });
	        button.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                if (getTag() != null) {
	                    dispatchAction((Integer) getTag(), EmInputButtonLabel.this, "click");
	                    return;
	                }
	                triggerAction(EmInputButtonLabel.this, "click");
	            }
	        });
	    }
	 @Override
	 public boolean applyVisibilityAttr(String key, String value, String groupName) {	        
	        // "id_name" sets the label text as given, while the text key below trims it first.
	        if ("id_name".equals(key)) {
	            labelView.setText(value);
	            return true;
	        }
	        if (ThemeManager.textKey.equals(key)) {
	            if (labelView != null) {
	                labelView.setText(value.trim());
	            }
	            return true;
	        }
	        if (ThemeManager.enabledKey.equals(key)) {
	            // The button is enabled unless parseFlagValue reads the value as false; true is
	            // its default.
	            if (ThemeManager.parseFlagValue(value, true)) {
	                button.setEnabled(true);
	            } else {
	                button.setEnabled(false);
	            }
	            return true;
	        }
	        return super.applyVisibilityAttr(key, value, groupName);
	    }
}
