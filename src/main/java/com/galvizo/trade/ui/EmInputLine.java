/*
 * Draws a plain separator: one empty TextView whose size and background come from the control's
 * attributes. applyStyle creates a new line view on each call and adds it as the only child this
 * class contributes. applyVisibilityAttr refuses a null name or value before deferring to the base
 * class.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import tradelib.engine.core.style.CtrlAttrs;

public class EmInputLine extends EmInputCtrl
{
    
    private TextView lineView = null;

    public EmInputLine(Context context)
    {
        super(context);
    }
    

    public EmInputLine(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();

        LinearLayout.LayoutParams ll;
        lineView = new TextView(getContext());

        // When hasChanges() is true, width and height both default to MATCH_PARENT unless
        // ATTR_WIDTH or ATTR_HEIGHT is given. Otherwise the height defaults to
        // ctrlInfo.getLineHeight() and the width to MATCH_PARENT.
        if (hasChanges())
        {
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ll.width = getDimenAttr(CtrlAttrs.ATTR_WIDTH, LayoutParams.MATCH_PARENT);
            ll.height = getDimenAttr(CtrlAttrs.ATTR_HEIGHT, LayoutParams.MATCH_PARENT);
            lineView.setLayoutParams(ll);
        }
        else
        {
            ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    ctrlInfo.getLineHeight());
            ll.width = getDimenAttr(CtrlAttrs.ATTR_WIDTH, LayoutParams.MATCH_PARENT);
            ll.height = getDimenAttr(CtrlAttrs.ATTR_HEIGHT, ll.height);
            lineView.setLayoutParams(ll);
        }

        // The background is chosen in order: ATTR_BACKGROUND_COLOR (0xFFFF3333 if the group lookup
        // returns none), then the named ATTR_BACKGROUND_DRAWABLE resource, then 0xFFDEDEDE.
        // Without any attrStorage the line uses 0xFFBABABA instead.
        if (attrStorage != null)
        {
            if (attrStorage.contains(CtrlAttrs.ATTR_BACKGROUND_COLOR))
            {
                lineView.setBackgroundColor(attrStorage.getColor(CtrlAttrs.ATTR_BACKGROUND_COLOR,
                        getCtrlGroup(), 0xFFFF3333));
            }
            else if (attrStorage.contains(CtrlAttrs.ATTR_BACKGROUND_DRAWABLE))
            {
                String name = attrStorage.getString(CtrlAttrs.ATTR_BACKGROUND_DRAWABLE, getCtrlGroup(),
                        null);
                int drawableId = CtrlAttrs.getDrawableId(getContext(), name);
                lineView.setBackgroundResource(drawableId);
            }
            else
            {
                lineView.setBackgroundColor(0xFFDEDEDE);
            }
        }
        else
        {
            lineView.setBackgroundColor(0xFFBABABA);
        }
        addView(lineView);
    }

    @Override
    public boolean applyVisibilityAttr(String name, String value,
            String groupName)
    {
        // Returning false for a null name or value reports the attribute as not applied, and the
        // base class never receives it.
        if (name == null || value == null)
            return false;
        return super.applyVisibilityAttr(name, value, groupName);
    }
}
