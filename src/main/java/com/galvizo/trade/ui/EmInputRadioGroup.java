/*
 * Shows a labelled group of radio buttons driven by a ViewNode config and reports which button is
 * checked. buildView creates the optional label and the group, and adds one button per child name
 * of the config node. If ctrlInfo has no children, it uses the node found by the id from
 * getMaxHeight() instead. setDataStorage can later clear those buttons and rebuild them from
 * '#'-separated data rows, or it can check the button whose child id matches the stored value. The
 * getters turn the checked position into an index, a child id, a button text or a request table.
 * Most methods use radioGroup, so buildView must run before them.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;

import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

/**
 * 单选按钮组
 */
public class EmInputRadioGroup extends EmInputCtrl {

    /**
     * Created in buildView and null until then; getInvalidString is the only method here that
     * checks it for null.
     */
    protected RadioGroup radioGroup = null;
    /**
     * Kept in the same order as the group's children, so a position here matches both the child-id
     * index and the row index in rowValues.
     */
    protected Vector<RadioButton> radioButtons = new Vector<RadioButton>();

    public EmInputRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmInputRadioGroup(Context context) {
        super(context);
    }

    /**
     * Created only when ctrlInfo.getHeight() is non-null at build time; otherwise it stays null.
     */
    protected TextView label = null;

    /**
     * Rows of the last data string that setDataStorage split by getPlaceholder2(), one per rebuilt
     * button; getReqDataStorage reads them.
     */
    protected String[] rowValues = null;

    /**
     * Only auto-load configs require a checked button. Every other ctrlInfo, and a null ctrlInfo,
     * counts as valid.
     */
    @Override
    public boolean isInputValid() {
        // radioGroup must already exist; -1 is the value RadioGroup returns when no button is
        // checked.
        if (ctrlInfo != null) {
            if (ctrlInfo.isAutoLoad()) {
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null key gives null. The first-label key gives the label text. The selected-index key
     * gives the Integer position of the first checked button, or the superclass value when none is
     * checked.
     */
    @Override
    public Object getAttrObject(String keyType) {
        Object result = null;
        if (keyType == null) {

        } else {
            if (ThemeManager.firstLabelKey.equals(keyType)) {
                result = (Object) label.getText().toString();
            } else {

                if (ThemeManager.selectedIndexKey.equals(keyType)) {
                    for (int i = 0; i < radioButtons.size(); i++) {
                        if (radioButtons.get(i).isChecked()) {
                            result = i;
                            break;
                        }
                    }
                    if (result == null) {
                        result = super.getAttrObject(keyType);
                    }

                } else {
                    result = super.getAttrObject(keyType);
                }
            }
        }
        return result;
    }

    public void setButtonsEnabled(boolean b) {
        for (RadioButton rb : radioButtons) {
            rb.setEnabled(b);

        }
    }

    /**
     * Sets the label to the stock code, or to getHeight() when there is none. Then it checks the
     * button at the config node's margin; a negative margin becomes 0, so the first button is
     * checked.
     */
    @Override
    public void refreshView() {
        if (ctrlInfo == null) {
            return;
        }
        if (label != null) {
            if (ctrlInfo.getStockCode() != null) {
                this.label.setText(ctrlInfo.getStockCode());
            } else {
                this.label.setText(ctrlInfo.getHeight());
            }

        }

        ViewNode vn = ctrlInfo;

        // A node without children takes its button definitions from another node, looked up by the
        // id from getMaxHeight(); getDataAtom and buildView use the same lookup.
        if (ctrlInfo.getChildren().size() == 0) {
            vn = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        }
        if (vn != null && radioGroup.getChildCount() > 0) {
            int margin = vn.getMargin();
            if (margin < 0) {
                margin = 0;
            }
            // Checking a button fires the group's OnCheckedChangeListener, which triggers the
            // "select" action from buildView.
            RadioButton rb = (RadioButton) radioGroup.getChildAt(margin);
            rb.setChecked(true);
        }

    }

    /**
     * Unlike getDataAtom, this reads child ids only from ctrlInfo itself and has no lookup. value
     * stays unset when nothing is checked.
     */
    public DataTable.KeyValue getData() {
        DataTable.KeyValue result = new DataTable.KeyValue();
        result.key = ctrlInfo.getWidth();
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).isChecked()) {
                result.value = ctrlInfo.getChildIds()[i];
                break;
            }
        }
        return result;
    }

    /**
     * For the second button checked with child ids {"A","B"}, value is "B". With no child ids the
     * index itself is stored, here 1.
     */
    @Override
    public DataTable.KeyValue getDataAtom() {
        DataTable.KeyValue result = new DataTable.KeyValue();
        result.key = ctrlInfo.getWidth();
        ViewNode vn = ctrlInfo;
        if (ctrlInfo.getChildren().size() == 0) {
            vn = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        }
        if (vn != null && vn.getChildIds() != null) {
            for (int i = 0; i < radioButtons.size(); i++) {
                if (radioButtons.get(i).isChecked()) {
                    result.value = vn.getChildIds()[i];
                    break;
                }
            }
        } else {
            for (int i = 0; i < radioButtons.size(); i++) {
                if (radioButtons.get(i).isChecked()) {
                    result.value = i;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * When nothing is checked, the message is built from the label text with its last character
     * cut off. The cut length is one less than the length of getHeight(), so label "Type:" with
     * height "Type:" gives "Type".
     */
    @Override
    public String getInvalidString() {
        String result = null;

        if (ctrlInfo != null && radioGroup != null) {
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                if (ctrlInfo.getHeight() != null) {
                    result = "请选择"
                            + label.getText().toString().substring(0, ctrlInfo.getHeight().length() - 1)
                            + "!";

                } else {
                    result = "请选择某一选项！";
                }
            }
        }

        // The superclass message is used when a button is checked or the control was never built.
        if (result == null) {
            result = super.getInvalidString();
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataTable getReqDataStorage() {
        DataTable result = new DataTable();

        // getMessage2() lists numeric table indexes separated by '#'; without it the result stays
        // empty.
        String mapKeys = ctrlInfo.getMessage2();
        if (mapKeys != null) {
            String[] keys = mapKeys.split("#");

            int index = 0;
            for (index = 0; index < radioButtons.size(); index++) {
                if (radioButtons.get(index).isChecked()) {
                    break;
                }
            }
            // 没有选中项时取第一行
            if (index >= radioButtons.size()) {
                index = 0;
            }

            String[] values = rowValues[index].split("#");

            // Each row must have at least as many '#' columns as there are keys; a parsed key of
            // -1 is skipped.
            for (int i = 0; i < keys.length; i++) {
                int k = NumberUtils.parseIntSafe(keys[i]);
                if (k != -1) {
                    result.putByIndex(k, values[i]);
                }
            }
        }

        return result;
    }

    @Override
    public String getShowValue() {
        String result = "";
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).isChecked()) {

                result = radioButtons.get(i).getText().toString();
                break;
            }

        }
        return result;
    }

    /**
     * Joins column 8505 of the stored table and the checked button's tag with '|'. workSubj stays
     * "" when nothing is checked, and an empty string is returned when there is no storage.
     */
    public String getSubjReqDataStorage() {
        String workSubj = "";
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).isChecked()) {
                // The tag is the row code set in setDataStorage; buttons made in buildView have no
                // tag.
                workSubj = (String) radioButtons.get(i).getTag();
                break;
            }
        }
        if (getDataStorage() != null) {

            return getDataStorage().getStringAt(8505) + "|" + workSubj;
        }
        return "";
    }

    @Override
    public void setDataStorage(DataTable dataStorage) {
        if (dataStorage == null) {
            return;
        }
        super.setDataStorage(dataStorage);
        // The key of this control in the storage is ctrlInfo.getWidth(). A missing key leaves the
        // buttons untouched.
        if (dataStorage.containsKey(ctrlInfo.getWidth())) {

            String[] keys = ctrlInfo.getChildIds();
            String data = dataStorage.getString(ctrlInfo.getWidth());
            String mapKeys = ctrlInfo.getMessage2();
            if (data != null) {
                if (ctrlInfo.getPlaceholder2() != null) {
                    // String.split treats the separator as a regular expression, so characters
                    // such as '|' need escaping in the config.
                    rowValues = data.split(ctrlInfo.getPlaceholder2());
                    if (rowValues != null) {
                        radioGroup.removeAllViews();

                        // The group and radioButtons are both emptied so that positions stay
                        // aligned with the new rows.
                        radioGroup.removeAllViewsInLayout();
                        radioButtons.clear();

                        String[] keyList = null;
                        String rcode = null;
                        String rmsg = null;
                        int mfindex = -1;
                        // Finds which '#' column of each row holds this control's own key.
                        // Example: message2 "8505#1234" and key "1234" give keyList
                        // {"8505","1234"} and mfindex 1.
                        if (mapKeys != null) {
                            String[] mfcodes = null;

                            mfcodes = mapKeys.split("#");
                            if (mfcodes.length > 0) {
                                keyList = new String[mfcodes.length];
                            }

                            int k = 0;
                            for (k = 0; k < mfcodes.length; k++) {
                                keyList[k] = NumberUtils.parseIntSafe(mfcodes[k]) + "";
                                if (ctrlInfo.getWidth().equals(keyList[k])) {
                                    mfindex = k;
                                }
                            }

                        }

                        // 每行以 # 分隔：首列为代码，与本控件键对应的列为显示信息
                        for (int i = 0; i < rowValues.length; i++) {
                            LayoutParams lp = new LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            // Without map keys, rcode stays null and every button shows the whole
                            // data string.
                            if (keyList == null) {
                                rmsg = data;
                            } else {
                                // Row "A01#Alpha#x" with mfindex 1 gives rcode "A01", a button
                                // text of "A01:Alpha" and a tag of "A01". rmsg is declared outside
                                // the loop, so a row with too few columns keeps the previous row's
                                // text.
                                String[] codes = rowValues[i].split("#");
                                rcode = codes[0];
                                if (mfindex != -1) {
                                    if (codes.length > mfindex) {
                                        rmsg = codes[mfindex];
                                    }

                                } else {
                                    rmsg = data;
                                }

                            }
                            RadioButton rb = createRadioButton(lp, rcode + ":" + rmsg);
                            rb.setTag(rcode);

                            rb.setButtonDrawable(ThemeManager.getDrawableId(getContext(),
                                    "ctrade_choice_select"));
                            rb.setTextSize(this.getDimenAttr(ThemeManager.textTextSizeKey, 16));
                            rb.setTextColor(this.getColorAttr(ThemeManager.textTextColorKey,
                                    0xffe0e0e0));
                            rb.setGravity(this.getAltIntAttr(ThemeManager.textTextAlignKey,
                                    Gravity.LEFT | Gravity.CENTER_VERTICAL));

                            radioButtons.add(rb);
                            radioGroup.addView(rb);
                        }
                    }
                } else {
                    // Assumes the group's children still follow child-id order, as buildView adds
                    // them.
                    if (keys != null) {
                        for (int i = 0; i < keys.length; i++) {
                            if (data.equals(keys[i])) {
                                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                                rb.setChecked(true);
                                break;
                            }

                        }
                    }

                }
            }
        }

    }

    /**
     * The label takes weight 7, or wraps its content when the scale type is "auto", and the group
     * takes weight 3. Without getHeight() there is no label and the group takes weight 1.
     */
    @Override
    public void buildView() {
        super.buildView();

        if (ctrlInfo == null) {
            return;
        }
        setOrientation(ctrlInfo.getOrientation());

        setBackgroundColor(0xffffffff);

        if (ctrlInfo.getHeight() != null) {
            LinearLayout.LayoutParams lp = null;
            if ("auto".equals(ctrlInfo.getScaleType())) {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 7;
            }

            label = createLabelView(lp);

            addView(label);

            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 3;
            radioGroup = createRadioGroup(lp, 3, ctrlInfo.getOrientation());

        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;

            if (ctrlInfo == null) {
                radioGroup = createRadioGroup(lp, 3, LinearLayout.HORIZONTAL);
            } else {
                radioGroup = createRadioGroup(lp, 3, ctrlInfo.getOrientation());
            }

        }

        // This fires on every check change, including ones made in code by refreshView,
        // setDataStorage and applyVisibilityAttr.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                triggerAction(EmInputRadioGroup.this, "select");
            }
        });
        // This listens for clicks on the group itself, not on the buttons.
        radioGroup.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerAction(EmInputRadioGroup.this, "click");

            }
        });


        ViewNode vn = ctrlInfo;
        if (ctrlInfo.getChildren().size() == 0) {
            vn = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        }
        // These buttons get text and theme styling but no tag.
        if (vn != null && vn.getChildNames() != null) {
            LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < vn.getChildNames().length; i++) {
                RadioButton rb = createRadioButton(lp, vn.getChildNames()[i]);

                rb.setTextSize(this.getDimenAttr(ThemeManager.textTextSizeKey, 16));
                rb.setTextColor(this.getColorAttr(ThemeManager.textTextColorKey, 0xffe0e0e0));
                rb.setGravity(this.getAltIntAttr(ThemeManager.textTextAlignKey, Gravity.LEFT
                        | Gravity.CENTER_VERTICAL));

                radioButtons.add(rb);
                radioGroup.addView(rb);
            }
        }

        // The group is added last, so it follows the label in the layout.
        addView(radioGroup);

    }

    @Override
    public boolean applyVisibilityAttr(String key, String value, String ctrlgroup) {
        if (key == null || value == null) {
            return true;
        }
        if (ThemeManager.selectedIndexKey.equals(key)) {

            // The button at the parsed index is checked and every other one is unchecked; an index
            // out of range leaves all of them unchecked.
            int index = NumberUtils.parseIntSafe(value);

            for (int i = 0; i < radioButtons.size(); i++) {
                if (index == i) {
                    radioButtons.get(i).setChecked(true);
                } else {
                    radioButtons.get(i).setChecked(false);
                }
            }
            return true;
        } else if (ThemeManager.editableKey.equals(key)) {

            if (radioButtons.size() > 0) {
                setButtonsEnabled(ThemeManager.parseFlag(value, true));
            }
            return true;
        }
        return super.applyVisibilityAttr(key, value, ctrlgroup);
    }

}
