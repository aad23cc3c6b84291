/*
 * Shows a configured page as a scrolling list of rows, one row per data table, each built from the
 * same set of child control descriptions, with an optional checkbox or radio button at the end of
 * each row. applyStyle must run first: it reads the selection mode and builds the scroll view and
 * the row container that every later call adds to or clears. setDataStorages rebuilds all rows
 * through addRow and then feeds each row's controls its own table, while getReqDataStorages reads
 * the controls back into one table per row. The submit and query callbacks turn controls looked up
 * by numeric id into a name/value confirmation list dialog.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import app.attributes.ViewNode;
import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EmClassPageRepeat extends EmClassCtrl {
    protected ScrollView scrollView = null;
    protected LinearLayout pageContainer = null;
    /**
     * One entry per row, in row order; each vector holds that row's created child controls,
     * skipping descriptions that yielded no control.
     */
    protected List<Vector<EmBaseCtrl>> rowCtrls = new ArrayList<Vector<EmBaseCtrl>>();
    // 单选
    protected boolean singleSelect = false;
    protected boolean multiSelect = false;
    // 多选
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    /**
     * The checkbox and radio button lists are indexed by row: at most one of them is filled, and
     * only in the matching selection mode, one button per addRow call.
     */
    private List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * Set to the row index by a radio button's listener whenever that button becomes checked.
     */
    private int checkedIndex = -1;

    public EmClassPageRepeat(Context context) {
        super(context);
    }

    public EmClassPageRepeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each non-blank string is appended to the confirmation hint on its own line. With an empty
     * hint, "A" gives the default confirm prompt, a newline and "A"; a later "B" adds "\nB". The
     * hint keeps growing until applyStyle or applyVisibilityAttr resets it.
     */
    @Override
    public boolean hasContent(String str) {
        // 刷新提示信息
        if (str != null && str.trim().length() > 0) {
            if (hint != null && hint.trim().length() > 0) {
                hint += ("\n" + str);
            } else {
                hint = "您是否确认提交该委托请求？" + "\n" + str;
            }
        }

        return super.hasContent(str);
    }

    @Override
    public void clearDataStorages() {
        super.clearDataStorages();
        pageContainer.removeAllViews();
        releaseSubCtrls();
        rowCtrls.clear();
        radioButtons.clear();
        checkBoxes.clear();
        // The button lists are cleared along with the rows so that later addRow calls start again
        // at position 0 and each position keeps matching its row index.
        onShown();
    }

    /**
     * Builds one row for data index index and appends it to pageContainer and rowCtrls. The row is
     * a horizontal layout holding a clickable vertical item layout plus, in multi or single mode,
     * a checkbox or radio button.
     */
    public void addRow(final int index) {
        final Vector<EmBaseCtrl> vecItem = new Vector<EmBaseCtrl>();
        EmBaseCtrl ctrl = null;
        ViewNode childInfo = null;
        // 列布局
        android.widget.LinearLayout.LayoutParams lineLayoutPara = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Row margins and background come from the theme attributes of this control's group,
        // defaulting to 0 and transparent.
        lineLayoutPara.leftMargin = attrStorage.getInt(ThemeManager.itemMarginLeftKey, getCtrlGroup(), 0);
        lineLayoutPara.rightMargin = attrStorage.getInt(ThemeManager.itemMarginRightKey, getCtrlGroup(), 0);
        lineLayoutPara.topMargin = attrStorage.getInt(ThemeManager.itemMarginTopKey, getCtrlGroup(), 0);
        lineLayoutPara.bottomMargin = attrStorage.getInt(ThemeManager.itemMarginBottomKey, getCtrlGroup(), 0);
        LinearLayout subLineLayout = createLinearLayout(lineLayoutPara, LinearLayout.HORIZONTAL);
        subLineLayout.setGravity(Gravity.CENTER);
        subLineLayout.setBackgroundColor(getColorAttr(ThemeManager.itemColorKey, Color.TRANSPARENT));

        LinearLayout itemLayout = createLinearLayout(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT), VERTICAL);
        itemLayout.setClickable(true);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reports an "itemClick" action with the row index, then closes the dialog
                // or window holding this control and the one holding its parent control,
                // preferring the dialog when both exist.
                dispatchAction(index, EmClassPageRepeat.this, "itemClick");
                // 关闭窗口
                if (getParentDlg() != null) {
                    getParentDlg().dismiss();
                } else if (getParentWin() != null) {
                    getParentWin().dismiss();
                }
                EmBaseCtrl parentCtrl = getParentCtrl();
                if (parentCtrl != null) {
                    if (parentCtrl.getParentDlg() != null) {
                        parentCtrl.getParentDlg().dismiss();
                    } else if (parentCtrl.getParentWin() != null) {
                        parentCtrl.getParentWin().dismiss();
                    }
                }
            }
        });

        // 表格控件创建
        Vector<ViewNode> vecChildren = ctrlInfo.getChildren();
        int TotleChildCount = vecChildren.size();
        // 获取每行的列数
        int nColumn = ctrlInfo.getColumnCount();
        // 多列排列时的计数，用于换行
        int index_tem = 0;
        LinearLayout columnLayout = null;
        // Every child description is instantiated again for each row, so all rows share one layout
        // and differ only in data and tag.
        for (int i = 0; i < TotleChildCount; i++) {
            childInfo = vecChildren.get(i);
            // 创建控件
            ctrl = null;
            if (childInfo != null) {
                ctrl = ControlFactory.getInstance().createControl(getContext(), childInfo.getUrl());
                if (ctrl != null) {
                    // 子控件注册控件
                    ctrl.setInitialObject(childInfo);
                    ctrl.registerCtrl();
                }
            }
            if (ctrl != null) {
                // The row index is stored as the tag so later code can tell which row a child
                // control belongs to.
                ctrl.setTag(index);
                // 父控件IID注册
                ctrl.setParentCtrlId(getCtrlId());
                ctrl.applyStyle();
                ctrl.setActionExp(ctrlInfo.getAttribute(childInfo.getWidth()));
                Vector<EmBaseCtrl> vecControl = ctrl.getSubCtrls();
                for (int j = 0; j < vecControl.size(); j++) {
                    EmBaseCtrl emBaseCtrl = vecControl.get(j);
                    // Each nested sub-control gets its action expression from this control's
                    // attributes, keyed by the nested control's id.
                    emBaseCtrl.setActionExp(ctrlInfo.getAttribute(emBaseCtrl.getCtrlId()));
                }
                // A column count of 0 or -1 stacks the children vertically in the item layout.
                // When hasChanges() is true, each child gets height 0 and a weight taken from its
                // default value, falling back to 1.0 when that value doesn't parse; otherwise it
                // wraps its content.
                if (nColumn == -1 || nColumn == 0) {
                    LinearLayout.LayoutParams linParas = null;
                    // 不填写属性或-1时，按自适应行排列
                    if (hasChanges()) {
                        linParas = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                        linParas.weight = (float) NumberUtils.toDouble(childInfo.getDefaultValue(), 1.0);
                    } else {
                        linParas = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    ctrl.setLayoutParams(linParas);
                    // Child clicks are turned off in stacked mode so the tap reaches the item
                    // layout's listener.
                    ctrl.setClickable(false);
                    itemLayout.addView(ctrl);
                } else {
                    // index_tem counts only controls that were actually created, and a new
                    // horizontal line starts every nColumn of them. Example: nColumn 2 and five
                    // controls give three lines holding 2, 2 and 1 controls, each control weighted
                    // by its default value.
                    if (index_tem % nColumn == 0) {
                        columnLayout = createLinearLayout(
                                new android.widget.LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                                HORIZONTAL);
                        columnLayout.setGravity(Gravity.CENTER);
                        columnLayout.setClickable(false);
                        itemLayout.addView(columnLayout);
                    }

                    android.widget.LinearLayout.LayoutParams linParas = new android.widget.LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linParas.weight = (float) NumberUtils.toDouble(childInfo.getDefaultValue(), 1.0);
                    ctrl.setLayoutParams(linParas);
                    columnLayout.addView(ctrl);
                    index_tem++;
                }

                addSubCtrl(ctrl);
                vecItem.add(ctrl);
            }
        }
        // 添加多选框
        android.widget.LinearLayout.LayoutParams linParas = new android.widget.LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linParas.weight = 1;
        // Width 0 with weight 1 lets the item layout fill whatever width the trailing checkbox or
        // radio button leaves.
        subLineLayout.addView(itemLayout, linParas);
        if (multiSelect) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dpToPx(getContext(), 12), 0, dpToPx(getContext(), 12), 0);
            CheckBox checkBox = new CheckBox(getContext());
            // An empty color drawable hides the stock button image, and the background resource
            // supplies the visible check mark instead.
            checkBox.setButtonDrawable(new ColorDrawable(0));
            checkBox.setBackgroundResource(TradeDrawableIds.getCheckboxYuan(getContext()));
            checkBox.setLayoutParams(params);
            checkBoxes.add(checkBox);
            subLineLayout.addView(checkBox);
        }else if(singleSelect){
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        checkedIndex = index;
                        for(int i=0; i<radioButtons.size(); i++){
                            RadioButton radioButton = radioButtons.get(i);
                            if(i!=index){
                                radioButton.setChecked(false);
                            }
                        }
                    }
                }
            });
            // A row starts checked when the account at the same index in the shared account list
            // equals the current account, so that list must have at least as many entries as there
            // are rows.
            if(TradeView.accountList.get(index).equals(TradeView.currentAccount)){
                radioButton.setChecked(true);
            }
            // Not clickable, so the user can't toggle it directly; its state changes through the
            // initial check here or through setChecked.
            radioButton.setClickable(false);
            radioButton.setButtonDrawable(new ColorDrawable(0));
            radioButton.setBackgroundResource(TradeDrawableIds.getCheckboxYuan(getContext()));
            radioButtons.add(radioButton);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dpToPx(getContext(), 12);
            params.rightMargin = dpToPx(getContext(), 12);
            subLineLayout.addView(radioButton, params);
        }
        pageContainer.addView(subLineLayout);
        rowCtrls.add(vecItem);
    }

    /**
     * In single mode, returns the index of the first checked radio button. In multi mode, returns
     * the lowest checked row. Returns -1 when nothing is checked, when there are no buttons, or
     * when neither mode is set.
     */
    public int getCheckedPosition() {
        if(singleSelect){
            int size = radioButtons.size();
            if(size==0){
                return -1;
            }
            for(int i=0; i<size; i++){
                RadioButton radioButton = radioButtons.get(i);
                if(radioButton.isChecked()){
                    return i;
                }
            }
        }else if(multiSelect){
            int[] rowSet = getCheckedPositions();
            if(rowSet != null && rowSet.length > 0){
                return rowSet[0];
            }
        }
        return -1;
    }

    /**
     * In multi mode it makes two passes, first counting the checked boxes to size the array and
     * then filling it with their indices. Checked states [false, true, true] give {1, 2}. With no
     * box checked the result is an empty array; null comes back only when there are no checkboxes
     * at all. In single mode it wraps the one checked index, or returns null if none is checked.
     */
    public int[] getCheckedPositions() {
        if(multiSelect) {
            int size = checkBoxes.size();
            if (size == 0) {
                return null;
            }
            int selectCount = 0;
            int index = 0;
            for (int i = 0; i < size; i++) {
                CheckBox checkBox = checkBoxes.get(i);
                if (checkBox.isChecked()) {
                    selectCount++;
                }
            }
            int[] rowSet = new int[selectCount];
            for (int i = 0; i < size; i++) {
                CheckBox checkBox = checkBoxes.get(i);
                if (checkBox.isChecked()) {
                    rowSet[index] = i;
                    index++;
                }
            }
            return rowSet;
        }else if(singleSelect){
            int index = getCheckedPosition();
            if(index == -1){
                return null;
            }else{
                return new int[]{index};
            }
        }

        return null;
    }

    @Override
    public DataTable getReqDataStorage() {
        Vector<DataTable> dataTables = getReqDataStorages();
        if (dataTables != null && dataTables.size() > 0) {
            return dataTables.get(0);
        }
        return null;
    }

    @Override
    public Vector<DataTable> getReqDataStorages() {
        Vector<DataTable> vecDataTables = new Vector<DataTable>();

        for (int j = 0; j < rowCtrls.size(); j++) {
            DataTable dt = new DataTable();
            for (int i = 0; i < rowCtrls.get(j).size(); i++) {
                EmBaseCtrl ctrl = rowCtrls.get(j).get(i);
                // 输入控件
                if (ctrl instanceof EmInputCtrl) {
                    final EmInputCtrl subCtrl = (EmInputCtrl) ctrl;
                    // 对于普通输入控件，直接可以获取数据管理
                    if (subCtrl.getAliasDataAtom() == null) {
                        if (subCtrl instanceof EmInputCombo) {
                            EmInputCombo combox = (EmInputCombo) subCtrl;
                            DataTable dtSub = combox.getReqDataStorage();
                            if (dtSub != null) {
                                dt.putAll(dtSub);
                            } else {
                                if (combox.getDataAtom() != null) {
                                    dt.putItem(combox.getDataAtom());
                                }
                            }
                        } else {
                            // 不为空
                            if (subCtrl.getDataAtom() != null) {
                                dt.putItem(subCtrl.getDataAtom());
                            }
                        }

                    } else {
                        // 使用代理数据管理项
                        dt.putItem(subCtrl.getAliasDataAtom());
                    }
                }
            }
            vecDataTables.add(dt);
        }
        return vecDataTables;
    }

    @Override
    public void onSubmitFailed(int[] indices, String message, int type) {
        String hyprice = "";
        // This prefix check runs only for that one control id combined with that one result type.
        // The first two characters of the field's trimmed text must be one of the listed prefixes.
        // If they aren't, a notice dialog is shown and no confirmation list follows.
        if (indices != null && indices.length > 0 && indices[0] == 8105
                && type == 4011) {
            EmBaseCtrl insHyprice = findCtrlByNumId(indices[0]);
            if (insHyprice != null) {
                if (insHyprice instanceof EmInputEdit || insHyprice instanceof EmInputAdvancedEdit) {
                    EmInputEdit input = null;
                    EmInputAdvancedEdit advance = null;
                    if (insHyprice instanceof EmInputEdit) {
                        input = (EmInputEdit) insHyprice;
                    } else {
                        advance = (EmInputAdvancedEdit) insHyprice;
                    }
                    // 判断是否为三板股票
                    if (input != null && input.inputField != null) {
                        hyprice = input.inputField.getText().toString().trim();
                        if (hyprice != null && hyprice.length() > 2) {
                            hyprice = hyprice.substring(0, 2);
                        }
                        if (!("43".equals(hyprice) || "83".equals(hyprice) || "40".equals(hyprice)
                                || "42".equals(hyprice))) {
                            showMessageDialog("温馨提示", "该股票不能进行三板委托!");
                            return;
                        }
                    } else if (advance != null) {
                        if (advance.editText != null) {
                            hyprice = advance.editText.getText().toString().trim();
                            if (hyprice != null && hyprice.length() > 2) {
                                hyprice = hyprice.substring(0, 2);
                            }
                            if (!("43".equals(hyprice) || "83".equals(hyprice) || "40".equals(hyprice)
                                    || "42".equals(hyprice))) {
                                showMessageDialog("温馨提示", "该股票不能进行三板委托!");
                                return;
                            }
                        }
                    }
                }
            }
        }

        // The confirmation message is the accumulated hint, or the default confirm prompt when the
        // hint is blank.
        String istrWarningStr = "";
        if (hint != null && hint.trim().length() > 0) {
            istrWarningStr = hint;
        } else {
            istrWarningStr = "您是否确认提交该委托请求？";
        }
        if (indices != null && indices.length > 0) {
            int nSize = indices.length;
            // The arrays are one longer than indices: slot 0 holds the operation label and this
            // control's title, and entry i is shown at i + 1. Indices {a, b} give arrays of length
            // 3. Slots for ids that don't resolve to an input control stay null.
            String[] itemName = new String[nSize + 1];
            String[] itemValue = new String[nSize + 1];
            itemName[0] = "操作类别:";
            itemValue[0] = ctrlInfo.getTitle();
            for (int i = 0; i < nSize; i++) {
                EmBaseCtrl insCtrl = findCtrlByNumId(indices[i]);
                if (!(insCtrl instanceof EmInputCtrl)) {
                    continue;
                }
                EmInputCtrl input = (EmInputCtrl) insCtrl;
                // A label is set only for visible or force-shown inputs. It uses the control's
                // height attribute when that is non-null and its title otherwise.
                if (input.getVisibility() != View.GONE |input.getCtrlInfo().isForceShow()) {
                    if (input.getCtrlInfo().getHeight() != null) {
                        itemName[i + 1] = input.getCtrlInfo().getHeight();
                    } else {
                        itemName[i + 1] = input.getCtrlInfo().getTitle();
                    }
                }
                if (input.getCtrlInfo().getUneditFlag() != null && !input.isEnabledCtrl()) {
                    itemValue[i + 1] = input.getUneditflag();
                } else {
                    itemValue[i + 1] = input.getShowValue();
                }
                // A value of "0", or any hidden input's value, is blanked unless the input is
                // force-shown.
                if (("0".equals(itemValue[i + 1]) || input.getVisibility() == View.GONE) && !(input.getCtrlInfo().isForceShow())  ) {

                    itemValue[i + 1] = "";
                }
            }
            showListDialog("交易确认", istrWarningStr, itemName, itemValue, type);
        } else {
            showListDialog("交易确认", istrWarningStr, null, null, type);
        }
    }

    @Override
    public void onQueryResult(int[] indices, String mainInfo, int nErrCode, String[] listName, String subInfo,
                              String subInfoGrid) {

        String istrWarningStr = "";
        String actionType = "";
        if (subInfoGrid != null && subInfoGrid.length() > 0) {
            actionType = subInfoGrid;
        } else {
            actionType = "确定吗？";
        }

        if (subInfo != null && subInfo.length() != 0) {
            // 业务自己指定
            istrWarningStr = subInfo;

        } else {
            istrWarningStr = "交易确认";
        }

        if (indices != null && indices.length > 0) {
            int nSize = indices.length;
            String[] itemName = new String[nSize];
            String[] itemValue = new String[nSize];
            for (int i = 0; i < nSize; i++) {
                EmBaseCtrl insCtrl = findCtrlByNumId(indices[i]);
                if (!(insCtrl instanceof EmInputCtrl)) {
                    continue;
                }
                EmInputCtrl input = (EmInputCtrl) insCtrl;
                itemName[i] = listName[i];
                itemValue[i] = input.getShowValue();
            }
            showListDialog(istrWarningStr, actionType, itemName, itemValue, nErrCode);
        } else {
            showListDialog("交易确认", actionType, null, null, nErrCode);
        }
    }

    @Override
    public void onRetry(int nType) {
        requestData(nType);
    }
    /**
     * Only acts in single mode: it checks the button at index and unchecks the rest, which also
     * fires that button's listener and updates checkedIndex. An index outside the list leaves
     * every button unchecked.
     */
    public void setChecked(int index){
        if(singleSelect){
            for(int i=0; i<radioButtons.size(); i++){
                RadioButton radioButton = radioButtons.get(i);
                if(i!=index){
                    radioButton.setChecked(false);
                }else{
                    radioButton.setChecked(true);
                }
            }
        }
    }

    @Override
    public void setDataStorages(Vector<DataTable> dataStorage) {
        // 清除之前的分页内容
        pageContainer.removeAllViews();
        releaseSubCtrls();
        rowCtrls.clear();
        radioButtons.clear();
        checkBoxes.clear();
        if (dataStorage == null || dataStorage.size() == 0) {
            onShown();
            return;
        }
        super.setDataStorages(dataStorage);
        // Rows are created before onShown and before any data is assigned, so each row's controls
        // already exist and are registered when they receive their tables.
        for (int i = 0; i < dataStorage.size(); i++) {
            addRow(i);
        }
        onShown();
        for (int j = 0; j < dataStorage.size(); j++) {
            for (int i = 0; i < rowCtrls.get(j).size(); i++) {
                // Combo inputs and nested class controls receive the whole vector. Other inputs
                // and merge controls receive only their own row's table. Merge controls are tested
                // ahead of the general class-control branch, so they get just the row table.
                if (rowCtrls.get(j).get(i) instanceof EmInputCtrl) {
                    if (rowCtrls.get(j).get(i) instanceof EmInputCombo) {
                        rowCtrls.get(j).get(i).setDataStorages(dataStorage);
                    } else {
                        rowCtrls.get(j).get(i).setDataStorage(dataStorage.get(j));
                    }
                } else if (rowCtrls.get(j).get(i) instanceof EmClassMerge) {
                    rowCtrls.get(j).get(i).setDataStorage(dataStorage.get(j));
                } else if (rowCtrls.get(j).get(i) instanceof EmClassCtrl) {
                    rowCtrls.get(j).get(i).setDataStorages(dataStorage);
                }

            }
        }
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        if (null == ctrlInfo) {
            return;
        }
        setOrientation(VERTICAL);
        // 属性解析
        hint = ctrlInfo.getQueryString();
        textColor = ctrlInfo.getHighlightColor();
        // A null-value attribute of "multi" or "single" selects the mode, with multi checked
        // first. The flags are only ever set to true here, never reset.
        if("multi".equals(ctrlInfo.getNullValue())){
            multiSelect = true;
        }else if("single".equals(ctrlInfo.getNullValue())){
            singleSelect = true;
        }

        android.widget.LinearLayout.LayoutParams linParas = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These fixed margins are raw pixel values, unlike the dp-converted margins used for the
        // row buttons.
        linParas.setMargins(5, 10, 5, 10);

        // 分页大布局
        pageContainer = createLinearLayout(linParas, LinearLayout.VERTICAL);
        pageContainer.setGravity(Gravity.CENTER);

        scrollView = createWrapScrollView();
        scrollView.addView(pageContainer);
        addView(scrollView);
        // The action expression is looked up in this control's own attributes by its control id,
        // the same way as for the nested sub-controls in addRow.
        setActionExp(ctrlInfo.getAttribute(getCtrlId()));
    }

    @Override
    public boolean applyVisibilityAttr(String attrName, String value, String groupName) {
        if (attrName != null && value != null) {
            if (ThemeManager.confirmStringKey.equals(attrName)) {
                hint = value;
            } else if (ThemeManager.confirmColorKey.equals(attrName)) { // 区分颜色
                textColor = ThemeManager.getColorValue(value, textColor);
            } else {
                return super.applyVisibilityAttr(attrName, value, groupName);
            }
            return true;
        }
        return true;
    }
}
