/*
 * Displays one value text view bound to a DataTable row. The text is either the entry under the
 * key ctrlInfo.getWidth() or, when applyStyle has set valueExpr from getTag2(), that expression
 * resolved against the row. applyStyle builds the view and turns clicks into a "click" action.
 * setDataStorage, refreshView, clearValue and applyVisibilityAttr then rewrite its text.
 * getShowValue appends ctrlInfo.getLabel() after a space for display, while getTextValue returns
 * the bare text.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.pages.DataTable;
import app.trade.order.ActionHandler;
import tradelib.engine.core.style.CtrlAttrs;

public class EmInputLabelValue extends EmInputCtrl
{
    protected TextView valueView = null;

    public EmInputLabelValue(Context context)
    {
        super(context);
    }
    
    public EmInputLabelValue(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public Object getAttrObject(String attrName)
    {
        // 获取控件属性
        if (attrName == null)
            return null;
        if (CtrlAttrs.ATTR_VALUE.equals(attrName))
            return valueView.getText().toString();
        return super.getAttrObject(attrName);
    }
    
    @Override
    public void clearValue()
    {
    	// The text is cleared only while the control is VISIBLE, so a hidden or gone control keeps
    	// its displayed value.
    	super.clearValue();
    	if (getVisibility()==View.VISIBLE)
    	{
    		if(valueView!=null) valueView.setText("");
    	}
    }
    

    @Override
    public void refreshView()
    {
        if (ctrlInfo == null)
            return;
        if (valueView != null)
        {
            // A null title empties the text rather than leaving the previous value in place.
            if (ctrlInfo.getTitle() != null)
                valueView.setText(ctrlInfo.getTitle());
            else
                valueView.setText("");
        }
    }

    @Override
    public String getShowValue()
    {
        // For example, the text "100" with the label "shares" gives "100 shares"; with no label
        // the result is just "100".
        if (ctrlInfo.getLabel() != null)
        {
            return valueView.getText().toString() + " " + ctrlInfo.getLabel();
        }
        return valueView.getText().toString();
    }

    @Override
    public String getTextValue()
    {
        return valueView.getText().toString();
    }

    @Override
    public void setDataStorage(DataTable dt)
    {
        // 获取绑定数据项值，更新到控件
        if (dt == null)
            return;
		super.setDataStorage(dt);

        // When the table holds the alias key from getDefaultText(), its value is copied under the
        // getWidth() key before binding, replacing any value already there.
        if (!TextUtils.isEmpty(ctrlInfo.getDefaultText())
                && dt.containsKey(ctrlInfo.getDefaultText()))
            dt.putByKey(ctrlInfo.getWidth(), dt.getString(ctrlInfo.getDefaultText()));
        
        // The getWidth() key must be present even when valueExpr is set, because the expression is
        // only resolved after this check passes.
        if (!dt.containsKey(ctrlInfo.getWidth()))
            return;
        String state = null;
        if (valueExpr == null)
            state = dt.getString(ctrlInfo.getWidth());
        else
            state = ActionHandler.resolveRowVariables(valueExpr, dt);
        // A null lookup or expression result shows as empty text.
        if (state != null)
            valueView.setText(state);
        else
            valueView.setText("");
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();

        valueExpr = ctrlInfo.getTag2();

        if (ctrlInfo == null)
            return;

        LinearLayout.LayoutParams ll;

        // Value控件
        if ("auto".equals(ctrlInfo.getScaleType()))
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.FILL_PARENT);
        else
            ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.MATCH_PARENT);
        valueView = createValueView(ll);
        valueView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                triggerAction(EmInputLabelValue.this, "click");
            }
        });
        addView(valueView);// 提示文字
    }

    @Override
    public boolean applyVisibilityAttr(String attrName, String attrValue,
            String groupName)
    {
        if (CtrlAttrs.ATTR_VALUE.equals(attrName))
        {
            if (valueView != null)
                valueView.setText(attrValue);
            return true;
        }
        else if (CtrlAttrs.ATTR_TEXT_COLOR.equals(attrName))
        {
            // The colour applies only when the caller's group equals this control's group, and two
            // nulls count as a match. Either way the attribute is reported as handled, so the base
            // class never sees it.
            if (groupName == null && getCtrlGroup() == null || groupName != null
                    && groupName.equals(getCtrlGroup()))
            {
                if (valueView != null)
                {
                    int color = CtrlAttrs.getColorValue(attrValue, Color.BLACK);
                    valueView.setTextColor(color);
                }
            }
            return true;
        }
        return super.applyVisibilityAttr(attrName, attrValue, groupName);
    }
}
