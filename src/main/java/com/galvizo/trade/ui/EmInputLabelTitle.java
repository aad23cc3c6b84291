/*
 * Shows one text view of label text. refreshView fills it from ctrlInfo, and the "id_name"
 * attribute can replace it at run time. applyStyle creates and adds the view, so it must run
 * before the other methods, all of which read titleView.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import tradelib.engine.core.style.CtrlAttrs;

public class EmInputLabelTitle extends EmInputCtrl
{
    protected TextView titleView = null;

    public EmInputLabelTitle(Context context)
    {
        super(context);
    }
    
    public EmInputLabelTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public Object getAttrObject(String attrName)
    {
        // 获取控件属性
        if (attrName == null)
            return null;
        // ATTR_LABEL is answered from the text currently shown; other names go to the base class.
        if (CtrlAttrs.ATTR_LABEL.equals(attrName))
            return titleView.getText().toString();
        return super.getAttrObject(attrName);
    }

    @Override
    public void refreshView()
    {
        if (ctrlInfo == null)
            return;
        if (titleView != null)
        {
            // The text is ctrlInfo.getStockCode() when that is non-null, otherwise
            // ctrlInfo.getHeight().
            if (ctrlInfo.getStockCode() != null)
                titleView.setText(ctrlInfo.getStockCode());
            else
                titleView.setText(ctrlInfo.getHeight());
        }
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();
        valueExpr = ctrlInfo.getTag2();
        if (ctrlInfo == null)
            return;
        
        LinearLayout.LayoutParams ll;
        
        // The width wraps the text when scaleType is "auto" and fills the parent otherwise; the
        // height always wraps.
        if ("auto".equals(ctrlInfo.getScaleType()))
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        else
            ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
        titleView = createLabelView(ll);
        addView(titleView);
    }

    @Override
    public boolean applyVisibilityAttr(String attrName, String attrValue,
            String groupName)
    {
        // attrName must be non-null, because equals is called on it. The value passes through
        // String.valueOf, so a null value shows as the text "null".
        if (attrName.equals("id_name"))
        {
            titleView.setText(String.valueOf(attrValue));
            return true;
        }
        return super.applyVisibilityAttr(attrName, attrValue, groupName);
    }
}
