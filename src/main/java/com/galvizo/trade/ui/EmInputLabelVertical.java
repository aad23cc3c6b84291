/*
 * Lays out a vertically stacked field of label, value and an optional unit, with an optional
 * suffix view next to the label. The value is bound to the DataTable entry under
 * ctrlInfo.getWidth(), or computed from valueExpr. applyStyle chooses the order: with
 * ATTR_VALUE_ON_TOP the value sits above a centred label, otherwise the label, or a
 * label-and-suffix row when getSummary() is set, comes first. setDataStorage then fills the value,
 * an optional label from an indexed column, and the suffix. getDataAtom and getAliasDataAtom
 * report the value back under the main key and the alias key. Edits to the value fire "change"
 * actions, limited by getMaxLength(), and clicks fire "click".
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.pages.DataTable;
import app.trade.order.ActionHandler;
import tradelib.engine.core.style.CtrlAttrs;

public class EmInputLabelVertical extends EmInputCtrl
{
    protected TextView labelView = null;
    /**
     * Stays null unless ctrlInfo.getLabel() was non-null when applyStyle ran.
     */
    protected TextView unitView = null;
    public TextView valueView = null;
    /**
     * Created only in the label-first layout when getSummary() is set, which is also the only case
     * in which setDataStorage writes to it.
     */
    public TextView suffixView = null;
    public TextView extraView=null;
    public EmInputLabelVertical(Context context)
    {
        super(context);
    }
    
    public EmInputLabelVertical(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public Object getAttrObject(String attrName)
    {
        // 获取控件属性
        if (attrName == null)
            return null;
        // Label, value and unit text are answered by attribute name from the views built in
        // applyStyle; other names go to the base class.
        if (CtrlAttrs.ATTR_LABEL.equals(attrName))
            return labelView.getText().toString();
        if (CtrlAttrs.ATTR_VALUE.equals(attrName))
            return valueView.getText().toString();
        else if (CtrlAttrs.ATTR_UNIT.equals(attrName))
            return unitView.getText().toString();
        return super.getAttrObject(attrName);
    }
    
    @Override
    public void clearValue()
    {
    	super.clearValue();
    	// Only a VISIBLE control has its value emptied; the label and unit are left unchanged.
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
        if (labelView != null)
        {
            // With getLabelSuffix() set, the text is the base text followed by the suffix. The
            // base text is getStockCode(), or getHeight() when that is null. Only the suffix part
            // gets the hint colour (0xFF808080 by default) and 0.8 times the text size. For
            // example, the base "Price" with the suffix "(USD)" puts both spans over characters 5
            // to 10. The spannable is appended to the label's existing text rather than replacing
            // it.
            if (ctrlInfo.getStockCode() != null) {
                if (ctrlInfo.getLabelSuffix() != null) {
                    String text = ctrlInfo.getStockCode()+ctrlInfo.getLabelSuffix();
                    SpannableString ss = new SpannableString(text);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getColorAttr(CtrlAttrs.ATTR_LABEL_HINT_COLOR,0xFF808080));
                    RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
                    ss.setSpan(fcs,ctrlInfo.getStockCode().length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(rs,ctrlInfo.getStockCode().length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    labelView.append(ss);
                } else {
                    labelView.setText(ctrlInfo.getStockCode());
                }
            } else {
                if (ctrlInfo.getLabelSuffix() != null) {
                    String text = ctrlInfo.getHeight()+ctrlInfo.getLabelSuffix();
                    SpannableString ss = new SpannableString(text);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getColorAttr(CtrlAttrs.ATTR_LABEL_HINT_COLOR,0xFF808080));
                    RelativeSizeSpan rs = new RelativeSizeSpan(0.8f);
                    ss.setSpan(fcs,ctrlInfo.getHeight().length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(rs,ctrlInfo.getHeight().length(),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    labelView.append(ss);
                } else {
                    labelView.setText(ctrlInfo.getHeight());
                }
            }
        }
        if (valueView != null)
        {
            if (ctrlInfo.getTitle() != null)
                valueView.setText(ctrlInfo.getTitle());
            else
                valueView.setText("");
        }
        // The unit text comes from ctrlInfo.getLabel(), the same string getShowValue appends.
        if (unitView != null)
            unitView.setText(ctrlInfo.getLabel());
    }

    @Override
    public DataTable.KeyValue getAliasDataAtom()
    {
        // Without an alias key this returns null. Otherwise it reports the current value text
        // under the getDefaultText() key, which is the reverse of the alias copy in
        // setDataStorage.
        if (TextUtils.isEmpty(ctrlInfo.getDefaultText()))
            return null;
        DataTable.KeyValue dataAtom = new DataTable.KeyValue();
        dataAtom.key = ctrlInfo.getDefaultText();
        dataAtom.value = valueView.getText().toString();
        return dataAtom;
    }
    
    @Override
    public DataTable.KeyValue getDataAtom()
    {
        // 获取控件绑定数据项
        DataTable.KeyValue dataAtom = new DataTable.KeyValue();
        dataAtom.key = ctrlInfo.getWidth();
        // The value is always the displayed string, never parsed, stored under the getWidth() key.
        dataAtom.value = valueView.getText().toString();
        return dataAtom;
    }

    @Override
    public String getShowValue()
    {
        // For example, the value "12.50" with the unit "CNY" gives "12.50 CNY"; with no unit only
        // "12.50" is returned.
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

        // When the table holds the alias key from getDefaultText(), its value is first copied
        // under the getWidth() key, overwriting that entry.
        if (!TextUtils.isEmpty(ctrlInfo.getDefaultText())
                && dt.containsKey(ctrlInfo.getDefaultText()))
            dt.putByKey(ctrlInfo.getWidth(), dt.getString(ctrlInfo.getDefaultText()));
        
        // A missing key skips only the value update; the label and suffix steps below still run.
        if (dt.containsKey(ctrlInfo.getWidth()))
        {
            String state = null;
            if (valueExpr == null)
                state = dt.getString(ctrlInfo.getWidth());
            else
                state = ActionHandler.resolveRowVariables(valueExpr, dt);
            // setText here passes through the TextWatcher added in applyStyle, so binding a row
            // can itself fire a "change" action under the max-length rule.
            if (state != null)
                valueView.setText(state);
            else
                valueView.setText("");
        }
        // The label can come from the indexed column named by getLabelKey(). Empty text clears the
        // label but leaves its visibility as it was; non-empty text replaces it and forces it
        // VISIBLE.
        if (dt.containsIndex(ctrlInfo.getLabelKey()))
        {
            String label=dt.getStringAt(ctrlInfo.getLabelKey());
            if(label==null||label.length()==0)
            {
                labelView.setText("");
            }
            else {
                labelView.setText(label);
                labelView.setVisibility(View.VISIBLE);
            }
        }
        // When getSummary() names a key, its value gets getName() as a prefix and getText() as a
        // trailing part, each only if non-null. For example, the value "5" with the prefix "x" and
        // the trailing part "%" shows "x5%". An empty value clears the suffix view but does not
        // hide it.
        if (ctrlInfo.getSummary() != null)
        {
           String lab= dt.getString(ctrlInfo.getSummary());
            if (lab==null||lab.length()==0)
            {
                suffixView.setText("");
            }
            else
            {
                if (ctrlInfo.getName()!=null)
                {
                    lab=ctrlInfo.getName()+lab;
                }
                if (ctrlInfo.getText()!=null)
                {
                    lab=lab+ctrlInfo.getText();
                }
                suffixView.setText(lab);
                suffixView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Only the value view's clickability changes; the label and unit keep their own.
     */
    @Override
    public void setSubCtrlClickable(boolean clickable)
    {
        valueView.setClickable(clickable);
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();

        if (ctrlInfo == null)
            return;

        // Children stack vertically. Either ATTR_VALUE_ON_TOP or ATTR_CENTER_ALIGN centres them;
        // otherwise ctrlInfo.getAlignment() places them.
        this.setOrientation(LinearLayout.VERTICAL);
        if (attrStorage.contains(CtrlAttrs.ATTR_VALUE_ON_TOP) || attrStorage.contains(CtrlAttrs.ATTR_CENTER_ALIGN))
        {
            this.setGravity(Gravity.CENTER);
        }
        else
            this.setGravity(ctrlInfo.getAlignment());
        // setDataStorage reads valueExpr, so expression binding only takes effect once this
        // assignment has run.
        valueExpr = ctrlInfo.getTag2();
        LinearLayout.LayoutParams ll;
        // When the attributes are absent, the label weight defaults to 8 and the value weight to
        // 3.
        float weightLabel = getFloatAttr(CtrlAttrs.ATTR_LABEL_WEIGHT, 8);
        float weightValue = getFloatAttr(CtrlAttrs.ATTR_VALUE_WEIGHT, 3);
        // With scaleType "auto" both sizes wrap and no weight is set. Otherwise the width fills
        // the parent, and the label weight applies only when the value is not on top. These params
        // are shared by the value and the label in the value-on-top layout, and by the plain label
        // in the other layout.
        if ("auto".equals(ctrlInfo.getScaleType()))
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        else
        {
            ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            if (!attrStorage.contains(CtrlAttrs.ATTR_VALUE_ON_TOP))
                ll.weight = weightLabel;
        }

        // Value控件
        if (attrStorage.contains(CtrlAttrs.ATTR_VALUE_ON_TOP))
        {
            valueView = createValueView(ll);
            valueView.setGravity(Gravity.CENTER);
            // Status code 1 keeps the value on a single line.
            if (ctrlInfo.getStatusCode() == 1)
                valueView.setSingleLine();
            valueView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    triggerAction(EmInputLabelVertical.this, "click");
                }
            });
            valueView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence text, int start, int before,
                                          int count)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                    // A max length of -1 fires "change" after every edit. Any other limit fires it
                    // only when the text length equals the limit exactly: a limit of 6 fires at
                    // the sixth character, but not at the fifth or at the seventh. When the base
                    // class then reports valid input, the error drawables are removed and the tip
                    // window is hidden.
                    if (ctrlInfo.getMaxLength() == -1)
                    {
                        triggerAction(EmInputLabelVertical.this, "change");
                        if (isInputValid())
                        {
                            valueView.setCompoundDrawablesWithIntrinsicBounds(0,
                                    0, 0, 0);
                            hideTipWindow();
                        }

                    }
                    else
                    {
                        if (ctrlInfo.getMaxLength() != -1
                                && valueView.getText().length() == ctrlInfo.getMaxLength())
                        {
                            triggerAction(EmInputLabelVertical.this, "change");
                            if (isInputValid())
                            {
                                valueView.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, 0, 0);
                                hideTipWindow();
                            }
                        }
                    }
                }
            });
            addView(valueView);// 提示文字
            // In this layout the label is added after the value, so it appears below it, centred.
            labelView = createLabelView(ll);
            labelView.setGravity(Gravity.CENTER);
            addView(labelView);
        }
        else
        {
            // With a summary key, the label and suffix sit side by side in a horizontal sub-row
            // with wrapped sizes, so the suffix follows the label text. The sub-row fills the
            // available width and height.
            if (ctrlInfo.getSummary() != null)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.MATCH_PARENT);
                LinearLayout layout = new LinearLayout(getContext());
                layout.setLayoutParams(params);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                labelView = createLabelView(pl);
                suffixView=createUnitView(pl);
                layout.addView(labelView);
                layout.addView(suffixView);
                addView(layout);
            }
            else
            {
                labelView = createLabelView(ll);
                addView(labelView);
            }
            LinearLayout.LayoutParams params;
            // ATTR_CENTER_ALIGN centres both the label and the value; otherwise both follow
            // getAlignment().
            if (attrStorage.contains(CtrlAttrs.ATTR_CENTER_ALIGN))
                labelView.setGravity(Gravity.CENTER);
            else
                labelView.setGravity(ctrlInfo.getAlignment());
            params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // The value weight is one less than the configured ATTR_VALUE_WEIGHT, so the default 3
            // becomes 2 and a setting of 1 becomes 0.
            params.weight = weightValue - 1;
            valueView = createValueView(params);
            if (attrStorage.contains(CtrlAttrs.ATTR_CENTER_ALIGN))
                valueView.setGravity(Gravity.CENTER);
            else
                valueView.setGravity(ctrlInfo.getAlignment());
            if (ctrlInfo.getStatusCode() == 1)
                valueView.setSingleLine();
            valueView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    triggerAction(EmInputLabelVertical.this, "click");
                }
            });
            valueView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence text, int start, int before,
                                          int count)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Same firing rule as the value-on-top watcher: every edit when the max length
                    // is -1, otherwise only when the length equals the limit.
                    if (ctrlInfo.getMaxLength() == -1)
                    {
                        triggerAction(EmInputLabelVertical.this, "change");
                        if (isInputValid())
                        {
                            valueView.setCompoundDrawablesWithIntrinsicBounds(0,
                                    0, 0, 0);
                            hideTipWindow();
                        }
                    }
                    else
                    {
                        if (ctrlInfo.getMaxLength() != -1
                                && valueView.getText().length() == ctrlInfo.getMaxLength())
                        {
                            triggerAction(EmInputLabelVertical.this, "change");
                            if (isInputValid())
                            {
                                valueView.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, 0, 0);
                                hideTipWindow();
                            }
                        }
                    }
                }
            });
            addView(valueView);// 提示文字
        }
        // Monospace is applied in both layouts, so every character takes the same width.
        valueView.setTypeface(Typeface.MONOSPACE);
        // The unit is created only when getLabel() is non-null, and it is added last, below the
        // value.
        if (ctrlInfo.getLabel() != null)
        {
            // 单位
            ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            unitView = createUnitView(ll);
            addView(unitView);
        }
        // GONE removes a control marked invisible from the layout entirely.
        if (!ctrlInfo.isVisible())
            setVisibility(View.GONE);
    }
    

    @Override
    public boolean applyVisibilityAttr(String attrName, String attrValue,
            String groupName)
    {
        // "id_name" replaces the label text. attrName must be non-null here, because equals is
        // called on it.
        if (attrName.equals("id_name"))
        {
            labelView.setText(String.valueOf(attrValue));
            return true;
        }
        else if (CtrlAttrs.ATTR_VALUE.equals(attrName))
        {
            // Text set here also passes through the TextWatcher and can fire a "change" action.
            if (valueView != null)
                valueView.setText(attrValue);
            return true;
        }
        else if (CtrlAttrs.ATTR_TEXT_COLOR.equals(attrName))
        {
            // The colour applies only when the caller's group matches this control's group, with
            // two nulls counting as a match. Either way the attribute is reported as handled.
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
