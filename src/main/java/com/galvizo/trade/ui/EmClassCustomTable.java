/*
 * Shows a list of DataTable records in a CustomTable, driven by a ViewNode layout tree, and turns
 * row clicks, checks and button taps into named actions. applyStyle must run first: it builds the
 * table, sets its check mode, listeners and titles from the layout node, and adds it to this view;
 * most other methods do nothing while table is null. setDataStorages appends incoming records and
 * rebuilds every row, while fillTable redraws from a given list and keeps the current check boxes.
 * Before a request is sent, onStatusUpdate or onSubmitFailed show a confirmation built from the
 * checked or focused rows. getReqDataStorages supplies the records to send, merged with the extra
 * storage.
 */
package com.galvizo.trade.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.galvizo.trade2.R;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.network.manager.RequestHandler;
import app.data.pages.DataTable;
import app.debug.DebugLog;
import app.trade.order.FlowManager;
import app.web.TradeView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.MessageDialog2;
import com.galvizo.trade.widgets.table.CustomTable;
import com.galvizo.trade.widgets.table.ButtonCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Listens to its own CustomTable for add-more, row-check, row-click and row-select events;
 * applyStyle registers this object for all four.
 */
public class EmClassCustomTable extends EmClassTable implements CustomTable.OnAddMoreListener,CustomTable.OnRowCheckedListener, CustomTable.OnRowClickListener, CustomTable.OnRowSelectedListener{
    /**
     * The table widget, created and attached by applyStyle; null until then, and most methods
     * check it before use.
     */
    public CustomTable table;
    /**
     * True from onAddMore until a non-empty setDataStorages call. While it is true,
     * getReqDataStorages leaves out the table's rows, so the "init" request carries only the extra
     * storage; isMultiSelect2 reports it.
     */
    public boolean initPending;
    /**
     * Holds the last edit dialog opened by onCellTapped or onCellChanged.
     */
    private Dialog dialog3;


    /**
     * Starts without a table; applyStyle builds it later.
     */
    public EmClassCustomTable(Context context) {
        super(context);
        table = null;
        initPending = false;
        dialog3=null;
    }

    public EmClassCustomTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = null;
        initPending = false;
    }

    /**
     * Reports whether every row is checked, per table.isAllChecked(); false before the table
     * exists.
     */
    @Override
    public boolean isEditable() {
        if (table != null) {
            return table.isAllChecked();
        }
        return false;
    }

    /**
     * Called by the table when more rows are wanted. The flag is set before "init" is triggered,
     * so the request built during that action excludes the current rows; the next non-empty
     * setDataStorages clears it and appends the new page.
     */
    @Override
    public void onAddMore() {
        initPending = true;
        triggerAction(this, "init");
    }

	/**
	 * Opens a numeric entry dialog to change a quantity in the focused row's column. The OK
	 * handler checks the entry against minValue, maxValue and whole multiples of minValue before
	 * storing it. Example with minValue 100 and maxValue 1000: 50 is below the lower limit, 1200
	 * is above the upper, 250 fails because 250 % 100 = 50, and 300 is written to the row.
	 */
	@Override
	public void onCellTapped(final int minValue, final int maxValue, final int column) {
		MessageDialog2 messageDialog = new MessageDialog2(getContext());
		messageDialog.setTitleText("修改申购数量");
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View dialogView = inflater.inflate(R.layout.ctrade_integic_edittext, null);
		final EditText input = (EditText) dialogView.findViewById(R.id.tv_number);
		input.setHint("请输入申购数量");
		messageDialog.setCustomContent(dialogView);
		messageDialog.addPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String number = input.getText().toString();
				// An empty entry shows a toast and stores nothing.
				if (number == null || TextUtils.isEmpty(number)) {
					Toast.makeText(getContext(), "申购数不能为空", 1000).show();
				} else {
					int numberInt = NumberUtils.parseInt(number);
					if(numberInt < minValue){
						Toast.makeText(getContext(), "申购数不能低于申购下限", 1000).show();
						return ;
					}
					if(numberInt > maxValue){
						Toast.makeText(getContext(), "申购数不能超过申购上限", 1000).show();
						return ;
					}
					// A minValue of 0 skips the multiple check, which also keeps the modulo from
					// dividing by zero.
					if(minValue != 0 && numberInt % minValue != 0){
						Toast.makeText(getContext(), "申购数必须是申购下限的整数倍", 1000).show();
						return ;
					}
					// The raw text, not the parsed number, is stored at the column index of the
					// focused row.
					getFocusedDataStorage().putByIndex(column, number);
					// Copies the table's current check boxes so fillTable can redraw the rows with
					// the same check state after the change.
					List<CheckBox> checkBoxs = new ArrayList<CheckBox>();
					List<CheckBox> checkBoxes2 = table.getListCheckBox();
					if(checkBoxes2 != null && ! checkBoxes2.isEmpty()){
						checkBoxs.addAll(checkBoxes2);
					}
					fillTable(getDataStorages(), checkBoxs);
				}
			}
		});
		messageDialog.addNegativeButton("取消", null);
		dialog3 = messageDialog;
		if (messageDialog != null && !messageDialog.isShowing()) {
			dialog3.show();
		}
	}

	/**
	 * Same edit flow as onCellTapped, titled with the control name and hinted with the given text,
	 * but without range or multiple checks: any non-empty entry is stored in the focused row and
	 * the table is redrawn.
	 */
	@Override
	public void onCellChanged(final int column, String hint) {
        MessageDialog2 messageDialog = new MessageDialog2(getContext());
        messageDialog.setTitleText(getCtrlName());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.ctrade_integic_edittext, null);
        final EditText input = (EditText) dialogView.findViewById(R.id.tv_number);
        String content = hint;
        input.setHint(content);
        messageDialog.setCustomContent(dialogView);
        messageDialog.addPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = input.getText().toString();
                if (number == null || TextUtils.isEmpty(number)) {
                    Toast.makeText(getContext(), "数子不能为空" , 1000).show();
                } else {
                    int numberInt=NumberUtils.parseInt(number);

                    getFocusedDataStorage().putByIndex(column, number);
                    List<CheckBox> checkBoxs = new ArrayList<CheckBox>();
                    List<CheckBox> checkBoxes2 = table.getListCheckBox();
                    if(checkBoxes2 != null && ! checkBoxes2.isEmpty()){
                        checkBoxs.addAll(checkBoxes2);
                    }
                    fillTable(getDataStorages(), checkBoxs);
                }
            }
        });
        messageDialog.addNegativeButton("取消", null);
        dialog3 = messageDialog;
        if (messageDialog != null && !messageDialog.isShowing()) {
            dialog3.show();
        }
        }

    /**
     * Forwards a colour rule for the given column to the table; a null input or a missing table
     * skips it.
     */
    @Override
    public void onHeaderTapped(String htmlString, String[] customTitles,int columnIndex) {
        if (htmlString == null || customTitles == null || table == null) {
            return;
        }

        table.addColorRule(htmlString, customTitles,columnIndex);
    }

    /**
     * Maps the refreshing state straight onto the table's load-more switch.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (table != null) {
            table.setLoadMoreEnabled(refreshing);
        }
    }

    /**
     * Forwards an image rule for the column to the table, with the same null and missing-table
     * guard as onHeaderTapped.
     */
    @Override
    public void onRowsLoaded(String htmlString, String[] customTitles, int columnIndex) {
        if (htmlString == null || customTitles == null || table == null) {
            return;
        }

        table.addImageRule(htmlString, customTitles, columnIndex);
    }

    /**
     * Answers four table theme keys from ctrlInfo getters and passes any other key to the
     * superclass; a null key gives null. tableTypeKey returns the same value applyStyle reads to
     * choose the check mode.
     */
    @Override
    public Object getAttrObject(String attr) {
        if (attr == null) {
            return null;
        }
        if (ThemeManager.tableTypeKey.equals(attr)) {
            return ctrlInfo.getNullValue();
        }
        if (ThemeManager.colorColumnKey.equals(attr)) {
            return ctrlInfo.getMeasuredWidth();
        }
        if (ThemeManager.fixedTitleKey.equals(attr)) {
            return ctrlInfo.getQueryText();
        }
        if (ThemeManager.rangeColumnKey.equals(attr)) {
            return ctrlInfo.getInnerHeight();
        }
        return super.getAttrObject(attr);
    }

    /**
     * Reports initPending, so it is true only while an add-more load is outstanding.
     */
    @Override
    public boolean isMultiSelect2() {
        return initPending;
    }

    /**
     * Delegates to table.checkAll(); nothing happens before the table exists.
     */
    @Override
    public void clearSelection() {
        if (table != null) {
            table.checkAll();
        }
    }

    /**
     * True when no row is checked, and also true when there is no table.
     */
    @Override
    public boolean isVisibleRow() {
        if (table != null) {
            return table.isNoneChecked();
        }
        return true;
    }

    /**
     * Unchecks every row of the table when it exists.
     */
    @Override
    public void onScrollEnd() {
        if (table != null) {
            table.uncheckAll();
        }
    }

    /**
     * Rebuilds every table row from the given stores, using the layout node's children as the
     * column plan, then reloads the table with the given check boxes. Multiline children are
     * merged into one leading cell, the last focusable child becomes a button column, and a child
     * with its own children becomes one cell that joins their values. Unlike setDataStorages, it
     * does not store the records and adds no names or text around the values.
     */
    public void fillTable(Vector<DataTable> stores,List<CheckBox> checkBoxes) {
        ViewNode dltr;
        // The column plan comes from ctrlInfo when it has children, otherwise from the node
        // ControlFactory finds by ctrlInfo.getMaxHeight(). The same choice recurs in applyStyle,
        // setDataStorages and both confirmation methods.
        if (ctrlInfo.getChildren().size() == 0) {
            dltr = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        } else {
            dltr = ctrlInfo;
        }
        // Without a plan node or without columns, the table is left as it was.
        if (dltr == null ||dltr.getChildren().size() <= 0) {

            return;
        }
        // Index of the action child. If several children are focusable and not multiline, the last
        // one wins; -1 means there is no button column.
        int j1 = -1;
        List<List<Object>> row = new ArrayList<List<Object>>();
        String[] ids = dltr.getChildIds();
        Vector<Integer> vtIndexArray = new Vector<Integer>();
        Vector<ViewNode> children = dltr.getChildren();
        for (int i1 = 0; i1 < children.size(); i1++) {
            ViewNode child = children.get(i1);
            if (child.isMultiline()) {
                vtIndexArray.add(Integer.valueOf(i1));
            } else if (child.isFocusable()) {
                j1 = i1;
            }

        }
        // Tells the table how many fields share the merged first cell; 0 means one cell per field.
        table.setSplitRowCount(vtIndexArray.size());
        // 构建Table值
        for (int i1 = 0; i1 < stores.size(); i1++) {
            String text = "";
            List<Object> column = new ArrayList<Object>();
            DataTable store = stores.get(i1);
            // With no multiline children, each id gives its own cell in order, skipping the action
            // column and null ids.
            if (vtIndexArray.size() == 0) {
                for (int j = 0; j < ids.length; j++) {
                    if (j1 == j) {
                        continue;
                    }
                    if (ids[j] == null) {
                    } else {
                        column.add(store.getStringAt(NumberUtils.parseInt(ids[j])));
                    }
                }
            } else {
                // Collects every multiline field into one text, each value followed by a newline.
                // Example with multiline children at 0 and 2: the cell holds value(ids[0]) + "\n"
                // + value(ids[2]) + "\n".
                for (int j = 0; j < ids.length; j++) {
                    for (int m = 0; m < vtIndexArray.size(); m++) {
                        if (vtIndexArray.get(m).intValue() == j) {
                            if (ids[j] == null) {
                            } else {
                                text = String.valueOf(text)
                                        + store.getStringAt(NumberUtils.parseInt(
                                        ids[j])) + "\n";
                            }

                            break;
                        }
                    }

                }

                column.add(text);
                // Emits the remaining columns. The inner loop breaks when j is a multiline index
                // and emits only after the last entry fails to match. Example with vtIndexArray
                // [0, 2], four ids and j1 = 3: j = 1 becomes a cell, j = 0 and 2 are already in
                // the merged cell, and j = 3 is left for the button.
                for (int j = 0; j < ids.length; j++) {
                    if (j1 != j) {
                        for (int m = 0; m < vtIndexArray.size(); m++) {
                            if (vtIndexArray.get(m).intValue() == j) {
                                break;
                            }
                            if (m == vtIndexArray.size() - 1) {
                                ViewNode node = children.get(j);
                                if (node.getChildren().size() > 0) {
                                    int size = node.getChildren().size();
                                    String str = "";
                                    for (int k = 0; k < size; k++) {
                                        ViewNode childNode = node
                                                .getChildren().get(k);
                                        // Orientation 1 stacks the sub-values on separate lines;
                                        // any other value puts them on one line separated by
                                        // spaces. No separator follows the last value.
                                        if (node.getOrientation() == 1) {
                                            if (k == size - 1) {
                                                str = str
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId()));
                                            } else {
                                                str = str
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + "\n";

                                            }
                                        } else {
                                            if (k == size - 1) {
                                                str = str
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId()));
                                            } else {
                                                str = str
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + " ";
                                            }
                                        }
                                    }

                                    column.add(str);

                                } else {

                                    column.add(store.getStringAt(NumberUtils
                                            .parseInt(ids[j])));
                                }
                            }
                        }
                    }
                }
                // Only rows built in the multiline branch get a button. Its click sends
                // "operClick" with this row's index, which is captured in idx because i1 keeps
                // changing.
                if (j1 != -1) {
                    final ViewNode cl = children.get(j1);
                    final int idx = i1;
					ButtonCell object = new ButtonCell(cl.getTitle(), TradeDrawableIds.getBtnRedstyle(getContext()), new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dispatchAction(idx, EmClassCustomTable.this,
									"operClick");
						}
					});
					column.add(object);
                }
            }

            row.add(column);
        }
        // Old rows are cleared first so the reload replaces them instead of adding to them.
        table.clearRows();
        table.loadRowsWithChecks(row,checkBoxes);

    }

    /**
     * Also empties the table view so it no longer shows rows for records that were dropped.
     */
    @Override
    public void clearDataStorages() {
        super.clearDataStorages();
        if (table != null) {
            table.clearRows();
        }
    }

    /**
     * When the control id is "356", the row opens a page through setPage; otherwise an "itemClick"
     * action goes out with the row position. Afterwards the dialog or window holding this control
     * is closed, then the one holding its parent control, each preferring the dialog over the
     * window.
     */
    @Override
	public void onRowClick(int pos) {

		if(getCtrlId().equals("356")){
			setPage(pos);
		}else{
			dispatchAction(pos, this, "itemClick");
		}
		if (getParentDlg() != null) {
			getParentDlg().dismiss();
		} else if (getParentWin() != null) {
			getParentWin().dismiss();
		}
		{
			EmBaseCtrl parentCtrl = getParentCtrl();
			if (parentCtrl != null) {
				if (parentCtrl.getParentDlg() != null) {
					parentCtrl.getParentDlg().dismiss();
				} else if (parentCtrl.getParentWin() != null) {
					parentCtrl.getParentWin().dismiss();
				}
			}
		}
	}


    /**
     * Fires "selectAll" when chkAllSelected is set and "unselectAll" when chkUnselected is set;
     * both can fire in one call.
     */
    @Override
    public void onRowSelected(int row, boolean chkSelected,
                              boolean chkAllSelected, boolean chkUnselected) {
        if (chkAllSelected) {
            triggerAction(this, "selectAll");
        }
        if (chkUnselected) {
            triggerAction(this, "unselectAll");
        }
    }

    /**
     * Every check change triggers "select", whatever the position.
     */
    @Override
    public void onRowChecked(int pos) {
        triggerAction(this, "select");
    }
    /**
     * -1 when there is no table.
     */
    public int getCheckedPosition(){
		 if(table != null){
			return table.getCheckedPosition(); 
		 }
		 return -1;
	}

    @Override
    public int[] getCheckedPositions() {
        if (table != null) {
            return table.getCheckedPositions();
        }
        return null;
    }

    /**
     * Picks the record at the table's focused row. Returns null when there is no table (row -1),
     * no storages, or the row is past the end.
     */
    @Override
    public DataTable getFocusedDataStorage() {
        DataTable result = null;
        Vector<DataTable> vdt = getDataStorages();
        if (vdt != null && getFocusedRow() >= 0 && getFocusedRow() < vdt.size()) {
            result = vdt.get(getFocusedRow());
        }
        return result;
    }

    public int getFocusedRow(){
		if(table != null){
			return table.getFocusRow();
		}
		return -1;
		
	}
    
    /**
     * Row count of the table; 0 before it exists.
     */
    @Override
    public int getRecordNum(){
    	if(table != null){
    		return table.getRowNum();
    	}
    	return 0;
    }

    /**
     * First record from getReqDataStorages, so it already carries the merged extra storage; null
     * when that list is empty.
     */
    @Override
    public DataTable getReqDataStorage() {
        DataTable dt = null;
        Vector<DataTable> vdt = getReqDataStorages();
        if (vdt != null) {
            if (vdt.size() > 0) {
                dt = vdt.get(0);
            }
        }
        return dt;
    }

    /**
     * Collects the records a request should carry, chosen by the table's mode: checked rows for
     * multi and single check, every row for submit-all, otherwise the focused row. No rows are
     * taken while initPending is set. The extra storage from getExtDataStorage then becomes the
     * only entry when nothing was collected, or is merged into every collected record with putAll.
     * Example: two checked rows plus an extra storage give those two records, each with the extra
     * entries put in.
     */
    @Override
    public Vector<DataTable> getReqDataStorages() {
        Vector<DataTable> dataTables = new Vector<DataTable>();
        Vector<DataTable> tableVec = getDataStorages();
        DataTable initialDt = getExtDataStorage();
        // The table is read here, so applyStyle must have run unless an init is pending.
        if (!initPending) {
            if (table.isMultiCheckable()) {
                int[] checkedRows = table.getCheckedPositions();
                if (checkedRows != null && checkedRows.length > 0) {
                    int i = 0;
                    while (i < checkedRows.length) {
                        // Checked positions index directly into getDataStorages(), so they must
                        // match the order in which the rows were loaded.
                        dataTables.add(tableVec.get(checkedRows[i]));
                        i++;
                    }
                }
            } else if(table.isSingleCheckable()) {
                int row = table.getCheckedPosition();
                if (row >= 0) {
                    dataTables.add(tableVec.get(row));
                }
            } else if (table.isSubmitAll()) {
                // Submit-all takes every stored record in its stored order.
                if (tableVec != null) {
                    dataTables.addAll(tableVec);
                }
            }else{
                if (getFocusedDataStorage() != null) {
                    dataTables.add(getFocusedDataStorage());
                }
            }
        }
        if (initialDt != null) {
            if (dataTables.size() == 0) {
                dataTables.add(initialDt);
            } else {
                // The collected entries are the record objects held in getDataStorages(), because
                // Vector.get returns references, so putAll is called on those stored records.
                for (int i = 0; i < dataTables.size(); i++) {
                    dataTables.get(i).putAll(initialDt);
                }
            }
        }
        return dataTables;
    }


    /**
     * Returns the existing table, or inflates a new CustomTable and styles it from attrStorage
     * with theme defaults. The new table is not stored here; applyStyle assigns it to table. The
     * title background uses a colour when one is configured, else an image, else neither.
     */
    public LinearLayout getTable() {
        if (table != null) {
            return table;
        }
        CustomTable newTable = (CustomTable) LinearLayout.inflate(getContext(), TradeLayoutIds.getCustomtable(getContext()), null);
        newTable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The check-box image is set only when the edit image key is configured; the literal is
        // the fallback resource name passed to getString.
        if (attrStorage.contains(ThemeManager.editCbImgKey)) {
            newTable.setCbImage(attrStorage.getString(ThemeManager.editCbImgKey, getCtrlGroup(),  "ctrade_icon_ctrade_edit_num"));
        }
        // bindViews runs after the optional check-box image and before the styling setters.
        newTable.bindViews();
        newTable.setTitleTextColor(getColorAttr(ThemeManager.titleTextColorKey, Color.BLACK));
        newTable.setTitleTextPadding(getDimenAttr(ThemeManager.titleTextPaddingKey, 0));
        newTable.setItemPadding(getDimenAttr(ThemeManager.tableItemPaddingKey, 0));
        newTable.setTitleTextSize(getDimenAttr(ThemeManager.titleTextSizeKey, 13));
        newTable.setItemSpace(getDimenAttr(ThemeManager.itemSpaceKey, 1));
        newTable.setContentTextColor(getColorAttr(ThemeManager.textTextColorKey, Color.BLACK));
        
        newTable.setContentTextSize(getDimenAttr(ThemeManager.textTextSizeKey, 13));
        // Set Title background color;
        if (attrStorage.contains(ThemeManager.titleBackgroundColorKey)) {
            int clr = attrStorage.getColor(ThemeManager.titleBackgroundColorKey, getCtrlGroup(), Color.BLACK);
            newTable.setTitlebgColor(clr);
        } else if (attrStorage.contains(ThemeManager.titleBackgroundImgKey)) {
            String temp  = attrStorage.getString(ThemeManager.titleBackgroundImgKey, getCtrlGroup(), null);
            newTable.setTitlebgImg(ThemeManager.getDrawableId(getContext(), temp));
        }
        return newTable;
    }

    /**
     * Confirms a request for the focused row. With no rows it shows an info message, and with no
     * focused row it returns silently. Without a layout node or field ids it asks a plain yes or
     * no question; otherwise it shows a table dialog listing an operation-type entry followed by
     * one label and value per id.
     */
    @Override
    public void onStatusUpdate(int[] ids, String hint, int requestId) {
        if (table == null) {
            return;
        }
        String content = "";
        if (hint != null) {
            content = hint;
        }
        boolean isShowAutoBtn = false;
        if (this.hint != null) {
            isShowAutoBtn = this.hint.trim().length() > 0;
        }
        // Dismissing the message releases requestId in FlowManager through removeMatch. Every
        // cancel path in this class uses the same cleanup, so the flow does not stay waiting.
        if (table.getRowNum() == 0) {
            DialogInterface.OnDismissListener r = new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					FlowManager.getInstance().removeMatch(requestId);
				}
			};
			showMessageDialog("温馨提示", "没有可用于" + content + "的记录！").setOnDismissListener(r);
            return;
        }

        // With no focused row it returns without showing any dialog.
        if (getFocusedDataStorage() == null) {
            return;
        }
        ViewNode tempCtrl;
        if (ctrlInfo.getChildren().size() == 0) {
            tempCtrl = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        } else {
            tempCtrl = ctrlInfo;
        }
        // The plain confirm sends getReqDataStorages() through sendSecureRequestSilent; cancel
        // releases the request.
        if (tempCtrl == null || tempCtrl.getChildren() == null || ids == null || ids.length <= 0) {
            View.OnClickListener confirmClick = new View.OnClickListener() {
                public void onClick(View v) {
                    RequestHandler.getInstance().sendSecureRequestSilent(requestId, EmClassCustomTable.this, getReqDataStorages());
                }
            };
            View.OnClickListener autoClick = new View.OnClickListener() {
                public void onClick(View v) {
                    FlowManager.getInstance().removeMatch(requestId);
                }
            };
            content = "是否确定" + content + "选中的记录？";
            showConfirmDialog("埋单确认", content, "确定", confirmClick, "取消", autoClick);
        } else {
            // The arrays are one longer than ids: slot 0 holds the operation type and slot i + 1
            // holds the label and value for ids[i]. Example with ids {12, 30}: each array has 3
            // entries, value[2] is the label of the child whose id parses to 30, and values[2] =
            // dt.getStringAt(30).
            int cItems = ids.length;
            String[] value = new String[(cItems + 1)];
            String[] values = new String[(cItems + 1)];
            DataTable dt = getFocusedDataStorage();
            value[0] = "操作类别:";
            values[0] = ctrlInfo.getHeight();
            for (int i = 0; i < cItems; i++) {
                for (int j = 0; j < tempCtrl.getChildren().size(); j++) {
                    ViewNode tempCtrl2 = tempCtrl.getChildren()
                            .get(j);
                    if (NumberUtils.parseInt(tempCtrl2.getId()) == ids[i]) {
                        value[(i + 1)] = tempCtrl2.getHeight() + ":";
                        values[(i + 1)] = dt.getStringAt(ids[i]);
                        break;
                    }else{
                        // A child that does not match is searched one level down. This break
                        // leaves only the grandchild loop, so the scan of later children
                        // continues. An id found nowhere leaves null in both arrays.
                        Vector<ViewNode> vtLinks =tempCtrl2.getChildren();
                        for (ViewNode vn : vtLinks) {
                            if (NumberUtils.parseInt(vn.getId()) == ids[i]) {
								value[(i + 1)] = vn.getHeight() + ":";
								values[(i + 1)] = dt.getStringAt(ids[i]);
								break;
                            }
                        }
                    }
                }
            }

            showTableDialog("交易确认", "是否确认提交该委托请求？", value, values,
                    requestId,true);
        }
    }

    /**
     * Builds the confirmation shown before requestId is sent, chosen by the table's mode: multi
     * check, single check, submit-all, or the focused row. Each mode first rejects an empty choice
     * with a message whose dismissal releases the request. Detailed label and value lists go to
     * showListDialog. The cases without details fall through to a plain confirm at the end, which
     * sends getReqDataStorages() through sendRequestSilent.
     */
    @Override
    public void onSubmitFailed(int[] ids, String hint, int requestId) {
        if (table == null) {
            return;
        }
        String content = "";
        if (hint != null) {
            content = hint;
        }
        // An empty table is rejected before any mode is checked.
        if (table.getRowNum() == 0) {
            DialogInterface.OnDismissListener r = new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					FlowManager.getInstance().removeMatch(requestId);
				}
			};
			showMessageDialog("温馨提示", "没有可用于" + content + "的记录！").setOnDismissListener(r);
            return;
        }
        if (table.isMultiCheckable()) {
            if (table.getCheckedPositions() == null || table.getCheckedPositions().length == 0) {
            	DialogInterface.OnDismissListener r = new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(requestId);
					}
				};
				showMessageDialog("温馨提示", "请选择您要" + content + "的委托记录！")
						.setOnDismissListener(r);
                return;
            } else if (table.getCheckedPositions().length == 1) {
                int cItems = table.getCheckedPositions().length;
                String[] value;
                String[] values;
                ViewNode tempCtrl;
                if (ctrlInfo.getChildren().size() == 0) {
                    tempCtrl = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
                } else {
                    tempCtrl = ctrlInfo;
                }
                // Without a plan node or ids, the single checked row falls through to the plain
                // confirm with a count of 1.
                if (tempCtrl == null || tempCtrl.getChildren() == null || ids == null || ids.length <= 0) {
                    content = "一共有" + cItems + "条记录需要" + content + "，是否确定？";
                } else {
                    int cSubmitCount = ids.length;
                    value = new String[(cSubmitCount + 1)];
                    values = new String[(cSubmitCount + 1)];
                    DataTable dt = getReqDataStorage();
                    value[0] = "操作类别:";
                    values[0] = ctrlInfo.getHeight();
                    for (int i = 0; i < cSubmitCount; i++) {
                        for (int j = 0; j < tempCtrl.getChildren().size(); j++) {
                            ViewNode tempCtrl2 = tempCtrl.getChildren()
                                    .get(j);
                            if (NumberUtils.parseInt(tempCtrl2.getId()) == ids[i]) {
                                // Labels prefer getEmptyText and fall back to getHeight.
                                if (tempCtrl2.getEmptyText() != null) {
                                    value[(i + 1)] = tempCtrl2.getEmptyText() + ":";
                                } else {
                                    value[(i + 1)] = tempCtrl2.getHeight() + ":";
                                }
                                values[(i + 1)] = dt.getStringAt(ids[i]);
                                break;
                            }else{
                                // merged columns carry their fields as children
                                if("merge".equals(tempCtrl2.getUrl())){
                                    Vector<ViewNode> vtLinks =tempCtrl2.getChildren();
                                    for (ViewNode vn : vtLinks) {
                                        if (NumberUtils.parseInt(vn.getId()) == ids[i]) {
                                            if (vn.getEmptyText() != null) {
                                                value[(i + 1)] = vn.getEmptyText() + ":";
                                            } else {
                                                value[(i + 1)] = vn.getHeight() + ":";
                                            }
                                            values[(i + 1)] = dt.getStringAt(ids[i]);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }

                    showListDialog("交易确认", "是否确认提交该委托请求？", value, values, requestId);
                    return;
                }
            } else {
                // Two or more checked rows get a count question, and a positive
                // ctrlInfo.getPageIndex() caps the count. Example with a cap of 5: seven checked
                // rows show the limit message and return, while four rows reach the plain confirm.
                // A cap of 0 or less means no limit.
                int cItems = table.getCheckedPositions().length;
                int maxCount = ctrlInfo.getPageIndex();
                if (maxCount > 0) {
                    if (cItems > maxCount) {
                    	DialogInterface.OnDismissListener r=new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								dialog.dismiss();
								FlowManager.getInstance().removeMatch(requestId);
							}
                    	} ;
                        showMessageDialog("温馨提示", "您的提交数量(" + cItems
                                + ")已经超出最大提交数量(" + maxCount + ")，请减少数量再重试！").setOnDismissListener(r);
                        return;
                    }
                }
                content = "一共有" + cItems + "条记录需要" + content + "，是否确定？";
            }
        } else if (table.isSingleCheckable()) {
            // -1 means no row is checked.
            if (table.getCheckedPosition() == -1) {
                DialogInterface.OnDismissListener r = new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        FlowManager.getInstance().removeMatch(requestId);
                    }
                };
                showMessageDialog("温馨提示", "请选择您要" + content + "的委托记录！")
                        .setOnDismissListener(r);
                return;
            }
            String[] value;
            String[] values;
            ViewNode tempCtrl;
            if (ctrlInfo.getChildren().size() == 0) {
                tempCtrl = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
            } else {
                tempCtrl = ctrlInfo;
            }
            if (tempCtrl == null || tempCtrl.getChildren() == null || ids == null || ids.length <= 0) {
                content = "是否确定" + content + "选中的记录？";
            } else {
                int cSubmitCount = ids.length;
                value = new String[(cSubmitCount + 1)];
                values = new String[(cSubmitCount + 1)];
                // Uses the first request record, which in this mode is the checked row merged with
                // the extra storage.
                DataTable dt = getReqDataStorages().get(0);
                // Only direct children are matched here, with getHeight as the label; there is no
                // grandchild search.
                for (int i = 0; i < cSubmitCount; i++) {
                    for (int j = 0; j < tempCtrl.getChildren().size(); j++) {
                        ViewNode tempCtrl2 = tempCtrl.getChildren()
                                .get(j);
                        if (NumberUtils.parseInt(tempCtrl2.getId()) == ids[i]) {
                            value[(i + 1)] = tempCtrl2.getHeight() + ":";
                            values[(i + 1)] = dt.getStringAt(ids[i]);
                            break;
                        }
                    }
                }
                // Slot 0 is filled after the loop here, but it holds the same operation type as in
                // the other modes.
                value[0] = "操作类别:";
                values[0] = ctrlInfo.getHeight();
                showListDialog("交易确认", "是否确认提交该委托请求？", value, values,
                        requestId);
                return;
            }
        } else if(table.isSubmitAll()){
            // Submit-all: a single record gets a detailed list, and several records are shown in a
            // second control of the same type.
            Vector<DataTable> currTable = getReqDataStorages();
            if (currTable.size() == 1) {
                ViewNode tempCtrl;
                if (ctrlInfo.getChildren().size() == 0) {
                    tempCtrl = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
                } else {
                    tempCtrl = ctrlInfo;
                }
                if (tempCtrl == null || tempCtrl.getChildren() == null || ids == null || ids.length <= 0) {
                    content = "是否确定" + content + "选中的记录？";
                } else {
                    int cSubmitCount = ids.length;
                    String[] value = new String[(cSubmitCount + 1)];
                    String[] values = new String[(cSubmitCount + 1)];
                    DataTable dt = currTable.get(0);
                    value[0] = "操作类别:";
                    values[0] = ctrlInfo.getHeight();
                    for (int i = 0; i < cSubmitCount; i++) {
                        for (int j = 0; j < tempCtrl.getChildren().size(); j++) {
                            ViewNode tempCtrl2 = tempCtrl.getChildren()
                                    .get(j);
                            if (NumberUtils.parseInt(tempCtrl2.getId()) == ids[i]) {
                                value[(i + 1)] = tempCtrl2.getHeight() + ":";
                                values[(i + 1)] = dt.getStringAt(ids[i]);
                                break;
                            }
                        }
                    }
                    showListDialog("交易确认", "是否确认提交该委托请求？", value, values,
                            requestId);
                    return;
                }
            } else {
                // The preview is a new control of this type, set up with the same ctrlInfo in the
                // usual order (register, layout, style, shown) and given the same records. Its own
                // table shows them inside an AlertDialog.
                EmClassCustomTable customTable = (EmClassCustomTable) ControlFactory.getInstance().createControl(getContext(), getCtrlTypeName());
                // If the factory yields null, the method returns without any dialog.
                if (customTable == null) {
                    return;
                }
                customTable.setInitialObject(ctrlInfo);
                customTable.registerCtrl();
                customTable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                customTable.applyStyle();
                customTable.onShown();
                customTable.setDataStorages(getDataStorages());
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CTrade_AlertDiaolog);
                builder.setTitle("交易确认");
                builder.setView(customTable);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        // Confirm sends this control's records, not the preview's, through
                        // sendRequestSilent.
                        RequestHandler.getInstance().sendRequestSilent(requestId, EmClassCustomTable.this, getReqDataStorages());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
						FlowManager.getInstance().removeMatch(requestId);
                    }
                });
                Dialog dlg = builder.show();
                // A back-button cancel releases the request, just like the negative button.
                dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(requestId);
					}
                });
                return;
            }
        } else {
            // With no check mode, nothing happens unless a row is focused.
            if (getFocusedDataStorage() == null) {
                return;
            }
            ViewNode tempCtrl;
            if (ctrlInfo.getChildren().size() == 0) {
                tempCtrl = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
            } else {
                tempCtrl = ctrlInfo;
            }
            if (tempCtrl == null || tempCtrl.getChildren() == null || ids == null || ids.length <= 0) {
                content = "是否确定" + content + "选中的记录？";
            } else {
                int cSubmitCount = ids.length;
                String[] value = new String[(cSubmitCount + 1)];
                String[] values = new String[(cSubmitCount + 1)];
                DataTable dt = getFocusedDataStorage();
                value[0] = "操作类别:";
                values[0] = ctrlInfo.getHeight();
                for (int i = 0; i < cSubmitCount; i++) {
                    for (int j = 0; j < tempCtrl.getChildren().size(); j++) {
                        ViewNode tempCtrl2 = tempCtrl.getChildren()
                                .get(j);
                        if (NumberUtils.parseInt(tempCtrl2.getId()) == ids[i]) {
                            // Labels prefer getLabel when it is not empty, then getHeight, for
                            // children and grandchildren alike.
                            if (TextUtils.isEmpty(tempCtrl2.getLabel())) {
                                value[(i + 1)] = tempCtrl2.getHeight() + ":";
                            } else {
                                value[(i + 1)] = tempCtrl2.getLabel() + ":";
                            }
                            values[(i + 1)] = dt.getStringAt(ids[i]);
                            break;
                        }else{
                            Vector<ViewNode> vtLinks =tempCtrl2.getChildren();
                            for (ViewNode vn : vtLinks) {
                                if (NumberUtils.parseInt(vn.getId()) == ids[i]) {
                                    if (TextUtils.isEmpty(vn.getLabel())) {
                                        value[(i + 1)] = vn.getHeight() + ":";
                                    } else {
                                        value[(i + 1)] = vn.getLabel() + ":";
                                    }
                                    values[(i + 1)] = dt.getStringAt(ids[i]);
                                    break;
                                }
                            }
                        }
                    }
                }
                showListDialog("交易确认", "是否确认提交该委托请求？", value, values,
                        requestId);
                return;
            }
        }
        
        // Reached only by the paths that just set content: multi check with several rows, and the
        // detail-less cases of the other modes.
        View.OnClickListener confirmClick = new View.OnClickListener() {
            public void onClick(View v) {
                RequestHandler.getInstance().sendRequestSilent(requestId, EmClassCustomTable.this, getReqDataStorages());
            }
        };
        View.OnClickListener autoClick = new View.OnClickListener() {
            public void onClick(View v) {
                FlowManager.getInstance().removeMatch(requestId);
            }
        };
        showConfirmDialog("交易确认", content, "确定",
                confirmClick, "取消",autoClick);
    }
    
    /**
     * Appends a page of records and rebuilds all rows from the full accumulated list. A null or
     * empty page only posts a no-result toast and hides the loading indicator, leaving the stored
     * records and initPending as they were. Unlike fillTable, sub-field values are wrapped with
     * the child's name and text, multiline fields can be paired with a named field, and setRows is
     * used instead of reloading with check boxes.
     */
    @Override
    public void setDataStorages(Vector<DataTable> pvt) {
        if (pvt == null || pvt.size() == 0) {
            // The toast is posted to handler, and its text depends on whether the parent control
            // id is "400104" or "400109". After showing it, the runnable removes itself from the
            // view's queue.
            handler.post(new Runnable() {

                public void run() {
                    if ("400104".equals(getParentCtrlId()) || "400109".equals(getParentCtrlId())) {
                        Toast.makeText(getContext(), "未导入行情，查询无数据", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "查询无结果！", Toast.LENGTH_SHORT).show();
                    }
                    removeCallbacks(this);
                }
            });
            table.setLoadingVisible(false);
            return;
        }
        handler.post(new Runnable() {

            public void run() {
                removeCallbacks(this);
            }
            
        });
        // Clearing the flag here lets getReqDataStorages include rows again once data has arrived.
        initPending = false;
        if (dataStorages == null) {
            dataStorages = new Vector<DataTable>();
        }
        // Pages accumulate: new records are added to the existing ones, so the rows drawn below
        // cover every page loaded since clearDataStorages.
        dataStorages.addAll(pvt);
        ViewNode dltr;
        if (ctrlInfo.getChildren().size() == 0) {
            dltr = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        } else {
            dltr = ctrlInfo;
        }
        if (dltr == null || dltr.getChildren().size() <= 0) return;
        int j1 = -1;
        List<List<Object>> row = new ArrayList<List<Object>>();
        String[] ids = dltr.getChildIds();
        Vector<Integer> vtIndexArray = new Vector<Integer>();
        // Maps a multiline child's id to its name when the name is not empty; that name is later
        // read as a field index of the record.
        HashMap<String, String> nameMap = new HashMap<String, String>();
        Vector<ViewNode> children = dltr.getChildren();
        for (int i1 = 0; i1 < children.size(); i1++) {
            ViewNode child = children.get(i1);
            if (child.isMultiline()) {
                vtIndexArray.add(Integer.valueOf(i1));
                if(!"".equals(child.getName())){
                    nameMap.put(child.getId(), child.getName());
                }
            } else if (child.isFocusable()) {
                j1 = i1;
            }

        }
        table.setSplitRowCount(vtIndexArray.size());
        for (int i1 = 0; i1 < dataStorages.size(); i1++) {
            String text = "";
            List<Object> column = new ArrayList<Object>();
            DataTable store = dataStorages.get(i1);

            // With no multiline children, a child with sub-children joins their values as
            // fillTable does, but wraps each one as name + value + text. Other ids give the plain
            // value, without the node text added in the multiline branch. The action column is
            // skipped.
            if (vtIndexArray.size() == 0) {
                for (int j = 0; j < ids.length; j++) {
                    if (j1 == j) {
                        continue;
                    }
                    ViewNode node = children.get(j);
                    if (node.getChildren().size() > 0) {
                        int size = node.getChildren().size();
                        String str = "";
                        for (int k = 0; k < size; k++) {
                            ViewNode childNode = node
                                    .getChildren().get(k);
                            if (node.getOrientation() == 1) {
                                if (k == size - 1) {
                                    str = str
                                            + childNode.getName()
                                            + store.getStringAt(NumberUtils
                                            .parseInt(childNode
                                                    .getId())) + childNode.getText();
                                } else {
                                    str = str
                                            + childNode.getName()
                                            + store.getStringAt(NumberUtils
                                            .parseInt(childNode
                                                    .getId())) + childNode.getText()
                                            + "\n";

                                }
                            } else {
                                if (k == size - 1) {
                                    str = str
                                            + childNode.getName()
                                            + store.getStringAt(NumberUtils
                                            .parseInt(childNode
                                                    .getId())) + childNode.getText();
                                } else {
                                    str = str
                                            + childNode.getName()
                                            + store.getStringAt(NumberUtils
                                            .parseInt(childNode
                                                    .getId())) + childNode.getText()
                                            + " ";
                                }
                            }
                        }

                        column.add(str);

                    } else {
                        column.add(store
                                .getStringAt(NumberUtils.parseInt(ids[j])));
                    }
                }
            } else {
                for (int j = 0; j < ids.length; j++) {
                    for (int m = 0; m < vtIndexArray.size(); m++) {
                        if (vtIndexArray.get(m).intValue() == j) {
                            if (ids[j] == null) {

                            } else {
                                // When any named multiline child exists, each merged line becomes
                                // the named field's value, two spaces, then the field's own value.
                                // Example: a child with id "7" and name "3" gives value(3) + "  "
                                // + value(7) + "\n".
                                if(nameMap.size() > 0){
                                    text = String.valueOf(text)
                                            + store.getStringAt(NumberUtils
                                            .parseInt(nameMap.get(ids[j]))) +"  "+store.getStringAt(NumberUtils
                                            .parseInt(ids[j]))
                                            + "\n";
                                }else{
                                    text = String.valueOf(text)
                                            + store.getStringAt(NumberUtils
                                            .parseInt(ids[j]))
                                            + "\n";
                                }

                            }

                            // Each field is added once; the break stops checking the remaining
                            // multiline indexes.
                            break;
                        }
                    }
                }

                column.add(text);
                for (int j = 0; j < ids.length; j++) {
                    if (j1 != j) {
                        for (int m = 0; m < vtIndexArray.size(); m++) {
                            if (vtIndexArray.get(m).intValue() == j) {
                                break;
                            }
                            if (m == vtIndexArray.size() - 1) {
                                ViewNode node = children.get(j);
                                if (node.getChildren().size() > 0) {
                                    int size = node.getChildren().size();
                                    String str = "";
                                    for (int k = 0; k < size; k++) {
                                        ViewNode childNode = node
                                                .getChildren().get(k);
                                        if (node.getOrientation() == 1) {
                                            if (k == size - 1) {
                                                str = str
                                                        + childNode.getName()
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + childNode.getText();
                                            } else {
                                                str = str
                                                        + childNode.getName()
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + childNode.getText()
                                                        + "\n";

                                            }
                                        } else {
                                            if (k == size - 1) {
                                                str = str
                                                        + childNode.getName()
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + childNode.getText();
                                            } else {
                                                str = str
                                                        + childNode.getName()
                                                        + store.getStringAt(NumberUtils
                                                        .parseInt(childNode
                                                                .getId())) + childNode.getText()
                                                        + " ";
                                            }
                                        }
                                    }

                                    column.add(str);

                                } else {
                                    // With btnImgKey configured, a space separates the value from
                                    // the child's text, so "100" and "kg" become "100 kg"; without
                                    // it they become "100kg".
                                    if (attrStorage.contains(ThemeManager.btnImgKey)) {
                                        column.add(store.getStringAt(NumberUtils.parseInt(ids[j])) + " " + node.getText());
                                    } else {
                                        column.add(store.getStringAt(NumberUtils.parseInt(ids[j])) + node.getText());
                                    }
                                }
                            }

                        }
                    }
                }

                if (j1 != -1) {// 有动作点
                    final ViewNode cl = children.get(j1);
                    final int idx = i1;
                    ButtonCell object = new ButtonCell(cl.getTitle(), TradeDrawableIds.getBtnRedstyle(getContext()), new View.OnClickListener() {
                        public void onClick(View arg0) {
                            dispatchAction(idx, EmClassCustomTable.this, "operClick");
                        }
                    });
                    column.add(object);
                }
            }



            row.add(column);
        }
        // setRows replaces the table's rows and, unlike fillTable, passes no check boxes.
        table.setRows(row);
    }



    /**
     * Passes an outside row-selected listener to the table; it only has an effect after applyStyle
     * has created the table.
     */
    public void setOnRowSelectedListener(CustomTable.OnRowSelectedListener onRowSelectedListener) {
        if (table != null) {
            table.setOnRowSelectedListener(onRowSelectedListener);
        }
    }

    /**
     * Opens a page for the record at pos when this control sits in a LinearLayout inside a
     * FrameLayout inside an EmClassGridMenu; with any other parent chain it only logs. The new
     * "merge" control is set up from the node with id 900 and given the record if pos is in range.
     * It is then initialised, added to the menu's view list, and added to the frame on top of the
     * other children.
     */
    public void setPage(int pos){
		LinearLayout viewGroup = null;
		DebugLog.info("log", "dev>>>>00setPage方法ctrlId: " + getCtrlId());
		ViewParent pv = getParent();
		DebugLog.info("log", "dev>>>>11pv: " + pv);
		if (pv != null && pv instanceof LinearLayout) {
			viewGroup = (LinearLayout) pv;
			ViewParent pv_parent = viewGroup.getParent();
			DebugLog.info("log", "dev>>>>22pv_parent: " + pv_parent);
			if (pv_parent != null && pv_parent instanceof FrameLayout) {
				FrameLayout pv_parent_group = (FrameLayout) pv_parent;
				ViewParent pv_parent_parent = pv_parent_group.getParent();
				DebugLog.info("log", "dev>>>>33gridmenu: " + pv_parent_parent);
				if (null != pv_parent_parent && pv_parent_parent instanceof EmClassGridMenu) {
					// The title flag is set and open dialogs are dismissed before the new control
					// is built.
					TradeView.instance.setTitleFirst(true);
					TradeView.instance.dismissDialogs();
					EmClassGridMenu gridmenu = (EmClassGridMenu) pv_parent_parent;
					DebugLog.info("log", "dev>>>>44创建merge前: ");
					EmBaseCtrl mm = TradeView.pageConfig.createControl(gridmenu.getContext(),"merge");   
					DebugLog.info("log", "dev>>>>55创建merge后ctrl: " + mm);
					gridmenu.addSubCtrl(mm);
					mm.setInitialObject(ControlFactory.getInstance().findById(900));
					mm.registerCtrl();
					mm.setParentCtrlId(gridmenu.getCtrlId());
					mm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					mm.applyStyle();
					mm.onShown();
					Vector<DataTable> configDataStorages = getDataStorages();
					// A pos past the end leaves the new control without a record, but it is still
					// initialised and shown.
					if(configDataStorages != null && configDataStorages.size() > pos){
						mm.setDataStorage(getDataStorages().get(pos));
					}
					mm.triggerInit();
					gridmenu.get_m_vtViews().add(mm);
					pv_parent_group.addView(mm);
					pv_parent_group.bringChildToFront(mm);
					
					
					
				}
			}		
		}    
            
	}
    /**
     * Replaces the generic wait message with the table's own loading indicator, and does nothing
     * while the activity is finishing.
     */
    @Override
    public void showWaitMessage(String message) {
        if (!TradeView.instance.getActivity().isFinishing()) {
            dismissLoading();
            if (table != null) {
                table.setLoadingVisible(true);
            }
        }
    }
    
    /**
     * Builds or reuses the table, sets its check mode and listeners from ctrlInfo, computes the
     * floating titles and column indexes from the layout node, and adds the table to this view.
     * Calling it again reuses the existing table, which is detached before being added back.
     */
    @Override
    public void applyStyle() {
        super.applyStyle();
        if (ctrlInfo == null) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        textColor = ctrlInfo.getHighlightColor();
        table = (CustomTable) getTable();
        // getNullValue picks the mode. An unknown value turns off multi, single and submit-all;
        // that branch does not touch the picture setting.
        if("multi".equals(ctrlInfo.getNullValue())){
        	table.setMultiCheckable(true);
        }else if("single".equals(ctrlInfo.getNullValue())){
        	table.setSingleCheckable(true);
        }else if("picture".equals(ctrlInfo.getNullValue())){
        	table.setPicturCheckeable(true);
        }else if("all".equals(ctrlInfo.getNullValue())){
            table.setSubmitAll(true);
        }else{
            table.setMultiCheckable(false);
            table.setSingleCheckable(false);
			table.setSubmitAll(false);
        }
        // Registers this object for the four table events, so onAddMore, onRowSelected, onRowClick
        // and onRowChecked receive them.
        table.setOnAddMoreListener(this);
        table.setOnRowSelectedListener(this);
        table.setOnRowClickListener(this);
        table.setOnRowCheckedListener(this);
        table.setFixedColumnColorable(ctrlInfo.isFullscreen());
        table.setWeightColumn(ctrlInfo.getValue());
        table.setM_vtCtrlLinks(ctrlInfo.getChildren());
        table.setM_showTitle(ctrlInfo.isShowTitle());
        table.setListViewable(ctrlInfo.isSticky());
        ThemeManager.getInstance().applyToTable(this);

        QueryNode dltr;
        if (ctrlInfo.getChildren().size() == 0) {
           dltr = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
        } else {
            dltr = ctrlInfo;
        }
        // The action expression is read from ctrlInfo's attribute keyed by ctrlInfo.getWidth().
        setActionExp(ctrlInfo.getAttribute(ctrlInfo.getWidth()));
        if (dltr != null && dltr.getChildNames() != null) {
            String[] translateTitles = dltr.getChildNames();
            int columnNum = translateTitles.length;
            int colorColumn = dltr.getMeasuredWidth();
            int valueColumn = dltr.getMeasuredHeight();
            int autofitColumn = dltr.getInnerWidth();
            Vector<Integer> vtIndexArray = new Vector<Integer>();
            int hasActionExp = -1;
            ViewNode child;
            for (int i = 0; i < dltr.getChildren().size(); i++) {
                child = dltr.getChildren().get(i);
                if (child.isMultiline()) {
                    vtIndexArray.add(Integer.valueOf(i));
                } else if (child.isFocusable()) {
                    hasActionExp = i;
                }
            }
            String[] fileTitlesTotal;
            if (vtIndexArray.size() == 0) { //单行标题
                fileTitlesTotal = translateTitles;
                table.setFloatingTitles(fileTitlesTotal);
                table.setColorRowIndex(colorColumn);
                table.setValueColumn(valueColumn);
                table.setAutofitColumn(autofitColumn);
            } else {
                // With merged fields, one column replaces the multiline ones, so the colour, value
                // and autofit indexes shift left by the count minus one. Example: two multiline
                // fields and a colorColumn of 5 give index 5 - 2 + 1 = 4.
                table.setColorRowIndex(colorColumn - vtIndexArray.size() + 1);
                table.setValueColumn(valueColumn - vtIndexArray.size() + 1);
                table.setAutofitColumn(autofitColumn - vtIndexArray.size() + 1);
                // The merged column's title is the query text when set, otherwise the first
                // multiline child's title.
                if (dltr.getQueryText() == null) {
                    table.setFirstTitle(translateTitles[vtIndexArray.get(0).intValue()]);
                } else {
                    table.setFirstTitle(dltr.getQueryText());
                }
                // The floating titles leave out the merged and action columns. Example: five
                // titles, with multiline at 0 and 1 and the action at 4, give an array of 5 - 2 -
                // 1 = 2 holding titles 2 and 3.
                if (columnNum - vtIndexArray.size() > 0) {
                    if (hasActionExp != -1) {
                        fileTitlesTotal = new String[(columnNum - vtIndexArray.size() - 1)];
                    } else {
                        fileTitlesTotal = new String[(columnNum - vtIndexArray.size())];
                    }
                    int m = 0;
                    for (int i = 0; i < translateTitles.length; i++) {
                        if (hasActionExp != i) {
                            for (int j = 0; j < vtIndexArray.size(); j++) {
                                if (vtIndexArray.get(j).intValue() == i) {
                                    break;
                                }
                                if (j == vtIndexArray.size() - 1) {
                                    fileTitlesTotal[m++]=(translateTitles[i]);
                                }
                            }
                        }
                    }
                    table.setFloatingTitles(fileTitlesTotal);
                }
            }
            // The action child's title becomes the table's last title, and excludeLast marks that
            // column.
            if (hasActionExp != -1) {
                table.setExcludeLast(true);
                table.setLastTitle(translateTitles[hasActionExp]);
            }
        }


        // Android throws if a view that already has a parent is added again, so a reused table is
        // removed from its old parent first.
        ViewGroup parent = (ViewGroup) table.getParent();
        if (parent != null) {
            parent.removeView(table);
        }
        addView(table);
    }

    /**
     * Handles three keys and returns true for them. The table-type switch turns on at most one of
     * multi, single and picture and leaves submit-all untouched. confirmStringKey sets hint and
     * confirmColorKey sets the text colour. A null attr or value returns true without any change.
     */
    @Override
    public boolean applyVisibilityAttr(String attr, String value, String condition) {
        if (attr == null || value == null) {
            return true;
        }
        if (ThemeManager.tableTypeKey.equals(attr)) {
            if (table != null) {
                if ("multi".equals(value)) {
                    table.setMultiCheckable(true);
                    table.setSingleCheckable(false);
                    table.setPicturCheckeable(false);
                } else if ("single".equals(value)) {
                    table.setMultiCheckable(false);
                    table.setSingleCheckable(true);
                    table.setPicturCheckeable(false);
                } else if ("picture".equals(value)) {
                    table.setMultiCheckable(false);
                    table.setSingleCheckable(false);
                    table.setPicturCheckeable(true);
                }else{
                    table.setMultiCheckable(false);
                    table.setSingleCheckable(false);
                    table.setPicturCheckeable(false);
                }
            }
            return true;
        }
        if (ThemeManager.confirmStringKey.equals(attr)) {
            hint = value;
            return true;
        }
        if (ThemeManager.confirmColorKey.equals(attr)) {
            textColor = ThemeManager.getColorValue(value, textColor);
            return true;
        }
        return super.applyVisibilityAttr(attr, value, condition);
    }
    
    /**
     * Hides the table's loading indicator and then the base one; without a table, neither happens.
     */
    @Override
    public void dismissLoading(){
        if (table != null) {
            table.setLoadingVisible(false);
            super.dismissLoading();
        }
    }
}
