/*
 * Builds an input row of a label and a wrapper that holds a hint text view followed by a check
 * box, and keeps the box's checked state in sync with a DataTable entry under the key
 * ctrlInfo.getWidth(). applyStyle must run first, because it creates the child views that
 * refreshView, getAttrObject, getDataAtom and setDataStorage read; before then labelView and
 * checkBox are null. Any change of the box's state fires a "checked" or "unchecked" action through
 * triggerAction. This includes changes made by the user, by setDataStorage and by
 * applyVisibilityAttr. Styling values come from attrStorage, looked up under the control's group.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import app.data.pages.DataTable;
import tradelib.engine.core.style.CtrlAttrs;

public class EmInputLabelCheckBox extends EmInputCtrl
{
    protected TextView labelView = null;
    /**
     * Public so outside code can read or restyle the hint text; applyStyle assigns a new view to
     * it each time it runs.
     */
    public TextView valueView = null;
    protected CheckBox checkBox = null;

    public EmInputLabelCheckBox(Context context)
    {
        super(context);
    }

    public EmInputLabelCheckBox(Context context, AttributeSet attrSet)
    {
        super(context, attrSet);
    }

    /**
     * ATTR_LABEL is answered with the label's current text, and ATTR_CHECKED with a Boolean from
     * the box; other names go to the base class.
     */
    @Override
    public Object getAttrObject(String attrName)
    {
        // 获取控件属性
        if (attrName == null)
            return null;
        if (CtrlAttrs.ATTR_LABEL.equals(attrName))
            return labelView.getText().toString();
        else if (CtrlAttrs.ATTR_CHECKED.equals(attrName))
            return checkBox.isChecked();
        return super.getAttrObject(attrName);
    }

    /**
     * The label text is ctrlInfo.getStockCode() when that is non-null, else ctrlInfo.getHeight().
     * The box mirrors isForceRefresh(). The hint text is replaced only when getTitle() is
     * non-null, so a null title keeps the previous hint.
     */
    @Override
    public void refreshView()
    {
        if (ctrlInfo == null)
            return;
        if (labelView != null)
        {
            if (ctrlInfo.getStockCode() != null)
                labelView.setText(ctrlInfo.getStockCode());
            else
                labelView.setText(ctrlInfo.getHeight());
        }

        if (checkBox != null)
        {
            checkBox.setChecked(ctrlInfo.isForceRefresh());
        }

        if (valueView != null)
        {
            if (ctrlInfo.getTitle() != null)
                valueView.setText(ctrlInfo.getTitle());
        }
    }

    /**
     * The value is the Boolean from isChecked(), not a string, stored under the getWidth() key.
     */
    @Override
    public DataTable.KeyValue getDataAtom()
    {
        // 获取控件绑定数据项
        DataTable.KeyValue dataAtom = new DataTable.KeyValue();
        dataAtom.key = ctrlInfo.getWidth();
        dataAtom.value = checkBox.isChecked();
        return dataAtom;
    }

    @Override
    public void setDataStorage(DataTable dt)
    {
        // 获取绑定数据项值，更新到控件
        if (dt == null)
            return;

        super.setDataStorage(dt);

        // An alias key from getDefaultText() takes priority: when the table holds it, its string
        // is copied under the getWidth() key before that key is read, overwriting any value
        // already there. The getBoolean call below then reads the copied value.
        if (!TextUtils.isEmpty(ctrlInfo.getDefaultText())
                && dt.containsKey(ctrlInfo.getDefaultText()))
            dt.putByKey(ctrlInfo.getWidth(), dt.getString(ctrlInfo.getDefaultText()));

        // With no entry under the key, the box keeps whatever state it already had.
        if (!dt.containsKey(ctrlInfo.getWidth()))
            return;
        boolean state = dt.getBoolean(ctrlInfo.getWidth());
        // The state is set only on a difference, so reloading the same row does not reach the
        // change listener and fires no action.
        if (checkBox.isChecked() != state)
            checkBox.setChecked(state);
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();

        if (ctrlInfo == null)
            return;

        LinearLayout.LayoutParams ll;
        // When the attributes are absent, the label weight defaults to 8 and the wrapper weight to
        // 3.
        float weightLabel = getFloatAttr(CtrlAttrs.ATTR_LABEL_WEIGHT, 8);
        float weightValue = getFloatAttr(CtrlAttrs.ATTR_VALUE_WEIGHT, 3);
        // Label控件
        if ("auto".equals(ctrlInfo.getScaleType()))
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        else
        {
            if (weightLabel == 0)
                ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
            else
                ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT);
            ll.weight = weightLabel;
        }
        labelView = createLabelView(ll);
        // Value控件
        ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // ATTR_VALUE_WIDTH, when given, replaces the wrapper's FILL_PARENT width, while its weight
        // stays weightValue.
        ll.width = getDimenAttr(CtrlAttrs.ATTR_VALUE_WIDTH, ll.width);
        ll.weight = weightValue;
        LinearLayout wrapView = createRowLayout(0);
        wrapView.setLayoutParams(ll);

        ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A 10-pixel margin goes on the side the hint text is aligned to; any other alignment
        // leaves no margin.
        if (ctrlInfo.getAlignment() == Gravity.LEFT)
        {
            ll.leftMargin = 10;
        }
        else if (ctrlInfo.getAlignment() == Gravity.RIGHT)
        {
            ll.rightMargin = 10;
        }

        valueView = createValueView(ll);
        valueView.setGravity(ctrlInfo.getAlignment());
        if (ctrlInfo.getStatusCode() == 1)
            valueView.setSingleLine();
        valueView = createValueView(ll);
        wrapView.addView(valueView);// 提示文字
        // CheckBox控件
        ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the box take a share of the wrapper's width next to the hint.
        ll.weight = 1;
        checkBox = createCheckBox(ll);
        if (checkBox != null)
        {
            // Text colour falls back to black, text size to 12 and clickability to true when the
            // group gives no value.
            String color = attrStorage.getString(CtrlAttrs.ATTR_CHECKBOX_TEXT_COLOR, getCtrlGroup(), null);
            int textColor = CtrlAttrs.getColorValue(color, Color.BLACK);
            checkBox.setTextColor(textColor);
            int textSize = attrStorage.getInt(CtrlAttrs.ATTR_CHECKBOX_TEXT_SIZE, getCtrlGroup(), 12);
            checkBox.setTextSize(textSize);
            boolean cstate = attrStorage.getBoolean(CtrlAttrs.ATTR_CHECKBOX_CLICKABLE, getCtrlGroup(),
                    true);
            checkBox.setClickable(cstate);

            // In both branches the platform button image is replaced by a transparent drawable.
            // The visible box image is drawn at the end side of the text instead: the named
            // ATTR_CHECKBOX_DRAWABLE resource when configured, otherwise the default from
            // TradeDrawableIds.
            if (attrStorage.contains(CtrlAttrs.ATTR_CHECKBOX_DRAWABLE))
            {
                String drawableName = attrStorage.getString(CtrlAttrs.ATTR_CHECKBOX_DRAWABLE,
                        getCtrlGroup(), null);
                int drawableId = CtrlAttrs.getDrawableId(getContext(), drawableName);
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        drawableId, 0);
            }
            else
            {
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        TradeDrawableIds.getCheckboxYuan(getContext()),
                        0);
            }
        }
        wrapView.addView(checkBox);

        // The listener turns the new state into the action name "checked" or "unchecked", so
        // handlers see the same names for taps and for programmatic changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                    triggerAction(EmInputLabelCheckBox.this, "checked");
                else
                    triggerAction(EmInputLabelCheckBox.this, "unchecked");
            }
        });

        // The children are added only after all of them are built, label first and then the
        // wrapper. A control marked invisible is set to GONE, so it takes no space.
        addView(labelView);
        addView(wrapView);
        if (!ctrlInfo.isVisible())
            setVisibility(View.GONE);
    }

    /**
     * ATTR_CHECKED sets the box from parseSwitch(value, false). It then recolours the label: with
     * the checked colour when value is exactly "true", otherwise with the unchecked colour, and in
     * each case only if that colour is configured. ATTR_TEXT_COLOR colours the box's text, with
     * black as the fallback. Both names return true, so the base class never sees them.
     */
    @Override
    public boolean applyVisibilityAttr(String name, String value,
            String groupName)
    {
        // 应用控件可变属性
        if (CtrlAttrs.ATTR_CHECKED.equals(name))
        {
            if (checkBox != null)
            {
                boolean state = CtrlAttrs.parseSwitch(value, false);
                checkBox.setChecked(state);
            }
            if (value.equals("true"))
            {
                if (attrStorage.contains(CtrlAttrs.ATTR_CHECKED_LABEL_COLOR))
                {
                    int color = getColorAttr(CtrlAttrs.ATTR_CHECKED_LABEL_COLOR, Color.BLACK);
                    labelView.setTextColor(color);
                }
            }
            else
            {
                if (attrStorage.contains(CtrlAttrs.ATTR_UNCHECKED_LABEL_COLOR))
                {
                    int color = getColorAttr(CtrlAttrs.ATTR_UNCHECKED_LABEL_COLOR, Color.BLACK);
                    labelView.setTextColor(color);
                }
            }
            return true;
        }
        else if (CtrlAttrs.ATTR_TEXT_COLOR.equals(name))
        {
            if (checkBox != null)
            {
                int color = CtrlAttrs.getColorValue(value, Color.BLACK);
                checkBox.setTextColor(color);
            }
            return true;
        }
        return super.applyVisibilityAttr(name, value, groupName);
    }
}
