/*
 * Shows a title, two value texts side by side and an optional unit text in one row, and returns
 * the first value as this control's data. buildView creates the views and must run first, because
 * most methods use titleView or valueViews without a null check. After that, refreshView fills the
 * texts from ctrlInfo, setDataStorage fills them from a DataTable, and applyVisibilityAttr lets
 * attribute keys set the title, the values or the colour. getShowValue builds the display text
 * from the config node's child names and ids when it has them, otherwise from the first value plus
 * the unit.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

/**
 * 富文本标签控件：标题、两行数值以及可选的单位
 */
public class EmInputRichLabel extends EmInputCtrl {
    /**
     * unitView exists only when ctrlInfo.getLabel() was non-null at build time.
     */
    protected TextView titleView = null;
    protected TextView unitView = null;

    public EmInputRichLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmInputRichLabel(Context context) {
        super(context);
    }

    /**
     * Two entries: [0] holds the primary value and [1] the secondary one; both are null before
     * buildView.
     */
    public TextView valueViews[] = null;

    @Override
    public Object getAttrObject(String keyType) {

        Object result = null;
        if (keyType == null) {

        } else {
            if (ThemeManager.firstLabelKey.equals(keyType)) {
                result = (Object) titleView.getText().toString();
            } else if (ThemeManager.textKey.equals(keyType)) {
                result = (Object) valueViews[0].getText().toString();
            } else if (ThemeManager.extTextKey.equals(keyType)) {
                result = (Object) valueViews[1].getText().toString();
            } else if (ThemeManager.lastLabelKey.equals(keyType)) {
                result = (Object) unitView.getText().toString();
            } else {
                result = super.getAttrObject(keyType);
            }
        }
        return result;
    }

    @Override
    public void clearValue() {
        super.clearValue();

        // Both values are cleared only after buildView has created them.
        if (valueViews != null) {
            valueViews[0].setText("");
            valueViews[1].setText("");
        }

    }

    @Override
    public void refreshView() {
        if (ctrlInfo == null) {
            return;
        }
        if (titleView != null) {
            if (ctrlInfo.getStockCode() != null) {
                this.titleView.setText(ctrlInfo.getStockCode());
            } else {
                this.titleView.setText(ctrlInfo.getHeight());
            }

        }
        // The primary value comes from getTitle() and the secondary from getReferer(); each is
        // blanked when it is null.
        if (valueViews == null) {

        } else {
            if (ctrlInfo.getTitle() != null) {
                valueViews[0].setText(ctrlInfo.getTitle());
            } else {
                valueViews[0].setText("");
            }

            if (ctrlInfo.getReferer() != null) {
                valueViews[1].setText(ctrlInfo.getReferer());
            } else {
                valueViews[1].setText("");
            }

        }

    }


    @Override
    public DataTable.KeyValue getDataAtom() {
        DataTable.KeyValue result = new DataTable.KeyValue();
        // The key comes from getWidth() and the value is the primary text only.
        result.key = ctrlInfo.getWidth();
        result.value = valueViews[0].getText().toString();

        return result;
    }

    @Override
    public String getShowValue() {
        String result = "";

        // A node without children uses the node found by the id from getMaxHeight(), as the other
        // controls do.
        ViewNode vn = ctrlInfo;
        if (ctrlInfo.getChildren().size() == 0) {
            vn = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        }
        if (vn != null && vn.getChildIds() != null) {
            String[] values = vn.getChildIds();
            String[] titles = vn.getChildNames();
            // Each name and id is followed by a space, then the unit. Names {"Buy","Sell"}, ids
            // {"1","2"} and unit "lots" give "Buy 1 Sell 2 lots". getChildNames() needs at least
            // as many entries as the ids.
            for (int i = 0; i < values.length; i++) {
                if (titles[i] != null) {
                    result += titles[i] + " ";
                }
                if (values[i] != null) {
                    result += values[i] + " ";
                }
            }
            if (ctrlInfo.getLabel() != null) {
                result += ctrlInfo.getLabel();
            }

        } else {
            if (ctrlInfo.getLabel() != null) {
                result = valueViews[0].getText().toString() + " " + ctrlInfo.getLabel();
            } else {

                result = valueViews[0].getText().toString();
            }
        }
        return result;
    }

    @Override
    public String getTextValue() {
        return valueViews[0].getText().toString();
    }

    /**
     * The primary value comes from this control's key, ctrlInfo.getWidth(). The secondary value
     * comes from the numeric column getMinWidth2(). Each is updated only when present.
     */
    @Override
    public void setDataStorage(DataTable dataStorage) {
        if (dataStorage == null) {
            return;
        }
        super.setDataStorage(dataStorage);
        if (dataStorage.containsKey(ctrlInfo.getWidth())) {
            String value = dataStorage.getString(ctrlInfo.getWidth());

            valueViews[0].setText(value);

        }
        // The secondary value is looked up by numeric index, not by key.
        if (dataStorage.containsIndex(ctrlInfo.getMinWidth2())) {
            String value = dataStorage.getStringAt(ctrlInfo.getMinWidth2());

            valueViews[1].setText(value);
        }

    }

    @Override
    public void buildView() {
        super.buildView();

        if (ctrlInfo == null) {
            return;
        }

        setGravity(Gravity.CENTER_VERTICAL);

        // The title takes weight 7, or wraps its content when the scale type is "auto", and the
        // value row takes weight 3.
        LinearLayout.LayoutParams lp = null;
        if ("auto".equals(ctrlInfo.getScaleType())) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 7;
        }

        titleView = createLabelView(lp);

        addView(titleView);


        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.weight = 3;
        LinearLayout ll = createRowLayout(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lp);

        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.weight = 2;
        // Inner row at weight 2 that holds both value views at weight 1 each; the unit follows it
        // in the outer row.
        LinearLayout inputLayout = createRowLayout(LinearLayout.HORIZONTAL);
        inputLayout.setLayoutParams(lp);


        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        valueViews = new TextView[2];
        valueViews[0] = createValueView(lp);
        valueViews[1] = createValueView(lp);
        // A status code of 1 keeps both values on a single line.
        if (ctrlInfo.getStatusCode() == 1)
        {
            valueViews[0].setSingleLine();
            valueViews[1].setSingleLine();
        }

        for (int i = 0; i < valueViews.length; i++) {
            // Clicking either value triggers the "click" action on this control.
            valueViews[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    triggerAction(EmInputRichLabel.this, "click");

                }
            });
            inputLayout.addView(valueViews[i]);

        }

        ll.addView(inputLayout);


        if (ctrlInfo.getLabel() != null) {
            lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            unitView = createUnitView(lp);
            unitView.setText(ctrlInfo.getLabel());

            ll.addView(unitView);
        }

        if (!ctrlInfo.isVisible()) {
            this.setVisibility(View.GONE);
        }

        addView(ll);


    }

    @Override
    public boolean applyVisibilityAttr(String key, String value, String ctrlgroup) {
        // key must be non-null; "id_name" sets the title text.
        if (key.equals("id_name")) {
            titleView.setText(String.valueOf(value));
            return true;
        } else if (ThemeManager.textKey.equals(key)) {
            if (valueViews[0] != null) {

                valueViews[0].setText(String.valueOf(value));
            }
            return true;
        } else if (ThemeManager.textTextColorKey.equals(key)) {

            // The colour applies only when the given group and this control's group are both null
            // or are equal. Otherwise the key is still reported as handled.
            if (((ctrlgroup == null && this.getCtrlGroup() == null) || (ctrlgroup != null && ctrlgroup
                .equals(this.getCtrlGroup())))) {
                if (valueViews[0] != null) {

                    valueViews[0].setTextColor(ThemeManager.getColorValue(value, 0xff000000));
                    if (valueViews[1] != null) {

                        // After a colour change, the secondary value is always set to opaque
                        // black, whatever colour was given.
                        valueViews[1].setTextColor(0xff000000);
                    }
                }
            }
            return true;
        }

        else if (ThemeManager.extTextKey.equals(key)) {
            if (valueViews[1] != null) {

                valueViews[1].setText(value);
            }
            return true;
        }


        return super.applyVisibilityAttr(key, value, ctrlgroup);
    }

}
