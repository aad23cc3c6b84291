/*
 * Binds a list of DataTable rows to a scrollable, checkable CScrollTable and turns table events
 * into control actions and request data. applyStyle resolves the column template (ctrlInfo itself,
 * or a node that ControlFactory finds when ctrlInfo has no children), creates the table, sets the
 * headers and check mode, and registers this object as the table's listener. applyStyle must run
 * before setDataStorages, refreshRows and getReqDataStorages, because these use scrollTable
 * without a null check. setDataStorages appends incoming rows to dataStorages and formats each row
 * into a list of cells from that template, and refreshRows repeats the formatting after a cell
 * edit while keeping the check boxes. The checked rows, merged with any extension data, become the
 * request rows, and onSubmitFailed builds the confirmation dialogs around sending them for a flow
 * code.
 */
package com.galvizo.trade.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.table.CScrollTable;
import com.galvizo.trade.widgets.table.ButtonCell;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.network.manager.RequestHandler;
import app.trade.order.FlowManager;
import app.debug.DebugLog;
import app.web.TradeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implements four CScrollTable listener interfaces, and applyStyle registers this instance for all
 * of them, so table events come back here as onAddMore, onRowSelected, onRowClick and
 * onRowChecked.
 */
public class EmClassScrollTable extends EmClassTable implements
		CScrollTable.OnAddMoreListener, CScrollTable.OnRowCheckedListener,
		CScrollTable.OnRowClickListener, CScrollTable.OnRowSelectedListener {

	/**
	 * Created by getTable during the first applyStyle and null until then, which is why the query
	 * methods below fall back to values such as -1, 0, null or true.
	 */
	public CScrollTable scrollTable = null;
	/**
	 * Set by onAddMore and cleared by setDataStorages only when a non-empty batch arrives, so an
	 * empty result leaves it set. While it is set, getReqDataStorages collects no table rows and
	 * isMultiSelect2 returns true.
	 */
	public boolean addMorePending = false;
	/**
	 * Holds the latest edit dialog built by onCellTapped or onCellChanged, and each call replaces
	 * it.
	 */
	private AlertDialog alertDialog = null;// 当前显示的输入弹框

	public EmClassScrollTable(Context context) {
		super(context);

	}

	@Override
	public boolean isEditable() {
		if (scrollTable != null) {
			return scrollTable.isAllChecked();
		} else {
			return false;
		}
	}

	@Override
	public void onAddMore() {
		// Marks the pending page before "init" fires, so the request built for it carries no
		// checked rows and the reply is appended to the existing rows by setDataStorages.
		addMorePending = true;
		triggerAction(this, "init");
	}

	/**
	 * 弹出输入框修改当前行的申购数量，校验申购上下限后在本地更新并刷新表格。
	 */
	@Override
	public void onCellTapped(final int min, final int max, final int pos) {
		final EditText editText;
		final AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(getContext(),R.style.CTrade_AlertDiaolog);
		builder.setTitle("修改申购数量");

		View inflate = LayoutInflater.from(getContext()).inflate(
				R.layout.ctrade_integic_edittext, null);
		editText = (EditText) inflate.findViewById(R.id.tv_number);
		editText.setHint("请输入申购数量");

		builder.setView(inflate);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String content = editText.getText().toString();
				// Rejected input only shows a toast and returns, which leaves the stored row
				// unchanged.
				if (content == null || TextUtils.isEmpty(content)) {
					Toast.makeText(getContext(), "申购数不能为空", 1000).show();
					return;
				}
				// The checks run in order: lower bound, upper bound, then multiple of min. With
				// min 100 and max 1000, 50 fails the lower bound, 1200 fails the upper bound, 250
				// fails because 250 % 100 = 50, and 300 passes. A min of 0 skips the multiple
				// check, which also avoids a modulo by zero.
				int p = NumberUtils.parseInt(content);
				if (p < min) {
					Toast.makeText(getContext(), "申购数不能低于申购下限", 1000)
							.show();
					return;
				} else if (p > max) {
					Toast.makeText(getContext(), "申购数不能超过申购上限", 1000)
							.show();
					return;
				} else {
					if (min != 0 && p % min != 0) {
						Toast.makeText(getContext(), "申购数必须是申购下限的整数倍", 1000)
								.show();
						return;
					}
				}

				// Stores the raw text, not the parsed number, at column pos of the focused row,
				// and getFocusedDataStorage picks that row by the table's focus row.
				getFocusedDataStorage().putByIndex(pos, content);

				// Copies the table's current check boxes into a new list so their states are
				// handed to refreshRows, which clears the table before laying the rows out again.
				List<CheckBox> cbs = new ArrayList<CheckBox>();
				List<CheckBox> listCheckBox = scrollTable.getListCheckBox();
				if (null != listCheckBox && !listCheckBox.isEmpty()) {
					cbs.addAll(listCheckBox);
				}

				refreshRows(getDataStorages(), cbs);
			}
		});
		builder.setNegativeButton("取消", null);
		alertDialog = builder.create();
		if (null != alertDialog && !alertDialog.isShowing()) {
			alertDialog.show();
		}
	}

	@Override
	public void onHeaderTapped(String attr, String[] value, int index) {
		// A null attribute or value list leaves the colour rules unchanged.
		if (attr == null || value == null) {
			return;
		}
		if (scrollTable != null) {
			scrollTable.addColorRule(attr, value, index);
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		if (scrollTable != null) {
			// Maps the refreshing state onto the table's own load-more indicator. Without a table
			// the call does nothing.
			scrollTable.setLoadingMore(refreshing);
		}
	}

	/**
	 * 弹出输入框修改当前行指定字段的值，确认后在本地更新并刷新表格。
	 */
	@Override
	public void onCellChanged(final int pos, String hint) {
		final EditText editText;
		final AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(getContext(),R.style.CTrade_AlertDiaolog);
		builder.setTitle(getCtrlName());
		View inflate = LayoutInflater.from(getContext()).inflate(
				R.layout.ctrade_integic_edittext, null);
		editText = (EditText) inflate.findViewById(R.id.tv_number);
		editText.setHint(hint);
		builder.setView(inflate);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String content = editText.getText().toString();
				if (content == null || TextUtils.isEmpty(content)) {
					Toast.makeText(getContext(), "数子不能为空", 1000).show();
					return;
				}
				int p = NumberUtils.parseInt(content);
				// Unlike onCellTapped there is no range check, so any non-empty text is stored as
				// typed at column pos of the focused row.
				getFocusedDataStorage().putByIndex(pos, content);
				List<CheckBox> cbs = new ArrayList<CheckBox>();
				List<CheckBox> listCheckBox = scrollTable.getListCheckBox();
				if (null != listCheckBox && !listCheckBox.isEmpty()) {
					cbs.addAll(listCheckBox);
				}
				refreshRows(getDataStorages(), cbs);
			}
		});
		builder.setNegativeButton("取消", null);
		alertDialog = builder.create();
		if (null != alertDialog && !alertDialog.isShowing()) {
			alertDialog.show();
		}
	}

	@Override
	public Object getAttrObject(String attr) {
		// Answers four table-specific theme keys from ctrlInfo getters and passes every other key
		// to the superclass, and a null key yields null.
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

	@Override
	public boolean isMultiSelect2() {
		return addMorePending;
	}

	@Override
	public void clearSelection() {
		if (scrollTable != null) {
			scrollTable.checkAll();
		}
	}

	@Override
	public boolean isVisibleRow() {
		// Returns true when no table exists yet. Otherwise it reports whether any row is
		// unchecked.
		if (scrollTable != null) {
			return scrollTable.isAnyUnchecked();
		}
		return true;
	}

	@Override
	public void onScrollEnd() {
		if (scrollTable != null) {
			scrollTable.uncheckAll();// 清空选中项
		}
	}

	/**
	 * Rebuilds every displayed row from dataList with the same template rules as setDataStorages,
	 * then lays the rows out again with the given check boxes. It produces the same cell order:
	 * stacked first column, data cells, then an optional button cell.
	 */
	public void refreshRows(Vector<DataTable> dataList, List<CheckBox> listCheckBox) {
		ViewNode thiz;
		// A ctrlInfo without children refers to a shared template through the id from
		// getMaxHeight. If the resolved node is missing or has no children, nothing is redrawn.
		if (ctrlInfo.getChildren().size() == 0) {
			thiz = ControlFactory.getInstance().findById( // 引用模板
					ctrlInfo.getMaxHeight());
		} else {
			thiz = ctrlInfo;
		}
		if (thiz == null || thiz.getChildren().size() <= 0) {
			return;
		}
		List<List<Object>> scrollDatas = new ArrayList<List<Object>>();
		List<Object> rowData;
		String[] fields = thiz.getChildIds();
		ViewNode field = null;
		Vector<Integer> rehIndices = new Vector<Integer>();
		Vector<ViewNode> childrens = thiz.getChildren();
		// 是否有可点击区域
		int clickableIndex = -1;
		// Classifies the template children. Multiline children become the stacked first column,
		// and the last focusable non-multiline child becomes the button column, so a later
		// focusable child overrides an earlier one and there is at most one button column.
		for (int i = 0; i < childrens.size(); i++) {
			field = childrens.get(i);
			if (field.isMultiline()) {
				rehIndices.add(i);
			} else {
				if (field.isFocusable()) {
					clickableIndex = i;
				}
			}
		}
		for (int i = 0; i < dataList.size(); i++) {
			rowData = new ArrayList<Object>();
			DataTable row = dataList.get(i);
			// 数据包含字段
			if (rehIndices.size() == 0) {
				for (int j = 0; j < fields.length; j++) {
					// 不纳入表格区域
					if (clickableIndex == j) {
						continue;
					}
					if (fields[j] == null) {
						continue;
					}
					rowData.add(row.getStringAt(NumberUtils.parseInt(fields[j])));
				}
			} else {
				// 多行表头字段内容
				String rehead = "";

				// Joins the multiline fields into the first cell, each value followed by a
				// newline. Columns holding "A" and "B" give "A\nB\n".
				for (int j = 0; j < fields.length; j++) {
					boolean isRh = false;
					for (int k = 0; k < rehIndices.size(); k++) {
						if (rehIndices.get(k) == j) {
							isRh = true;
							break;
						}
					}
					if (isRh) {
						if (fields[j] == null) {
							continue;
						}
						rehead += row.getStringAt(NumberUtils.parseInt(fields[j]))
								+ "\n";
					}
				}
				rowData.add(rehead);
				// 表格区域
				for (int j = 0; j < fields.length; j++) {
					if (clickableIndex == j) {
						continue;
					}
					boolean isRh = false;
					for (int k = 0; k < rehIndices.size(); k++) {
						if (rehIndices.get(k) == j) {
							isRh = true;
							break;
						}
					}
					if (isRh) {
						continue;
					}
					field = childrens.get(j);
					// A field with child nodes becomes one cell that joins the children's values:
					// with spaces when the orientation is not 1, with newlines when it is 1, and
					// no separator after the last value. Values "10" and "20" give "10 20" or
					// "10\n20".
					if (field.getChildren().size() > 0) {
						int child_size = field.getChildren().size();
						String mi = "";
						for (int j2 = 0; j2 < child_size; j2++) {
							ViewNode child = field.getChildren().get(j2);
							if (field.getOrientation() != 1) {
								if (j2 == child_size - 1) {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()));
								} else {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()))
											+ " ";
								}
							} else {
								if (j2 == child_size - 1) {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()));
								} else {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()))
											+ "\n";
								}
							}
						}
						rowData.add(mi);
					} else {
						rowData.add(row.getStringAt(NumberUtils.parseInt(fields[j])));
					}
				}
				// 可点击区域
				if (clickableIndex != -1) {
					field = childrens.get(clickableIndex);
					final int index = i;
					rowData.add(new ButtonCell(field.getTitle(),
							TradeDrawableIds.getBtnRedstyle(getContext()),
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dispatchAction(index, // 序号
											EmClassScrollTable.this, // 控件
											"operClick");
								}
							}));
				}
			}
			scrollDatas.add(rowData);
		}
		scrollTable.clearTable();
		scrollTable.layoutDataWithChecks(scrollDatas, listCheckBox);
	}

	@Override
	public void clearDataStorages() {
		// Empties the superclass storage and then the drawn rows, so the view and the data list
		// are cleared together.
		super.clearDataStorages();

		if (scrollTable != null) {
			scrollTable.clearTable();// 清空表格中的数据
		}
	}

	@Override
	public void onRowClick(int index) {
		// Control id "356" opens the clicked row in a new merge control through setPage, and every
		// other id dispatches "itemClick". Afterwards, the enclosing dialog or window is
		// dismissed, then the parent control's, and a dialog takes precedence over a window in
		// both cases.
		if (getCtrlId().equals("356")) { // 个股
			setPage(index);
		} else {
			dispatchAction(index, this, "itemClick");
		}
		if (getParentDlg() != null) {
			getParentDlg().dismiss();
		} else {
			if (getParentWin() != null) {
				getParentWin().dismiss();
			}
		}
		EmBaseCtrl parentCtrl = getParentCtrl();
		if (parentCtrl != null) {
			if (parentCtrl.getParentDlg() != null) {
				parentCtrl.getParentDlg().dismiss();
			} else {
				if (parentCtrl.getParentWin() != null) {
					parentCtrl.getParentWin().dismiss();
				}
			}
		}
	}

	@Override
	public void onRowSelected(int index, boolean select, boolean allChecked,
			boolean unallChecked) {
		// The two flags are checked independently, so a call can fire "selectAll", "unselectAll",
		// both, or neither. A change that sets neither flag fires nothing here, because single
		// checks arrive through onRowChecked.
		if (allChecked) {
			triggerAction(this, "selectAll");
		}
		if (unallChecked) {
			triggerAction(this, "unselectAll");
		}
	}

	@Override
	public void onRowChecked(int index) {
		// Every check change fires "select", and the row index is not passed on.
		triggerAction(this, "select");
	}

	public int getCheckedPosition() {
		if (scrollTable != null) {
			return scrollTable.getCheckedPosition();
		}
		return -1;
	}

	@Override
	public int[] getCheckedPositions() {
		if (scrollTable != null) {
			return scrollTable.getCheckedPositions();
		}
		return null;
	}

	@Override
	public DataTable getFocusedDataStorage() {
		// Indexes the data list by the table's focus row, so the focus row must be a valid index
		// into dataStorages when this is called.
		Vector<DataTable> dataList = getDataStorages();
		if (dataList != null) {
			return dataList.get(getFocusedRow());
		}
		return null;
	}

	public int getFocusedRow() {
		if (scrollTable != null)
			return scrollTable.getFocusRow();
		return -1;
	}

	@Override
	public int getRecordNum() {
		if (scrollTable != null) {
			return scrollTable.getRowNum();
		}
		return 0;
	}

	@Override
	public DataTable getReqDataStorage() {
		Vector<DataTable> ds = getReqDataStorages();
		if (ds != null && ds.size() > 0) {
			return ds.get(0);
		}
		return null;
	}

	@Override
	public Vector<DataTable> getReqDataStorages() {
		// Which rows are taken depends on the check mode. Multi mode takes every checked position,
		// single mode takes the checked position if there is one, submit-all takes the whole list,
		// and no mode takes nothing. While addMorePending is set, no table rows are taken at all.
		Vector<DataTable> dataList = new Vector<DataTable>();
		Vector<DataTable> vecTable = getDataStorages();
		DataTable extDs = getExtDataStorage();
		if (!addMorePending) {
			if (scrollTable.isMultiCheckable()) { // 多选
				int[] checkedList = scrollTable.getCheckedPositions();
				if (checkedList != null && checkedList.length > 0) {
					for (int i = 0; i < checkedList.length; i++) {
						dataList.add(vecTable.get(checkedList[i]));
					}
				}
			} else if (scrollTable.isSingleCheckable()) {
				// 单选单独处理
				int selectIndex = scrollTable.getCheckedPosition();
				if (selectIndex >= 0) {
					dataList.add(vecTable.get(selectIndex));
				}
			} else if (scrollTable.isSubmitAll()) {
				// 提交全部数据
				if (vecTable != null) {
					dataList.addAll(vecTable);
				}
			}
		}
		// The list holds the same DataTable objects as the table data, not copies, so extension
		// data is merged into those rows with putAll. When no row was taken, the extension data is
		// sent alone as the only entry.
		if (extDs != null) {
			// 附加扩展数据
			if (dataList.size() == 0) {
				dataList.add(extDs);
			} else {
				for (int i = 0; i < dataList.size(); i++) {
					dataList.get(i).putAll(extDs);
				}
			}
		}
		return dataList;
	}

	/**
	 * Returns the existing table or inflates a new one, and applyStyle keeps the result in
	 * scrollTable so later calls return it. Missing theme attributes fall back to black text, size
	 * 16, item spacing 1 and side margins of 10.
	 */
	public LinearLayout getTable() {
		if (scrollTable != null) {
			return scrollTable;
		}
		CScrollTable table = (CScrollTable) LinearLayout.inflate(getContext(),
				TradeLayoutIds.getScrolltable(getContext()), null);
		table.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		table.bindViews();

		table.setTitleTextColor(getColorAttr(
				ThemeManager.titleTextColorKey, 0xff000000));
		table.setTitleTextSize(getDimenAttr(
				ThemeManager.titleTextSizeKey, 16));

		table.setItemSpace(getDimenAttr(
				ThemeManager.itemSpaceKey, 1));
		table.setItemMarginLeft(getDimenAttr(
				ThemeManager.itemMarginLeftKey, 10));
		table.setItemMarginRight(getDimenAttr(
				ThemeManager.itemMarginRightKey, 10));

		table.setContentTextColor(getColorAttr(
				ThemeManager.textTextColorKey, 0xff000000));
		table.setContentTextSize(getDimenAttr(
				ThemeManager.textTextSizeKey, 16));

		return table;
	}

	@Override
	public void onSubmitFailed(int[] submitControl, String regName, final int flowCode) {

		// Picks a confirmation flow by check mode. Each refusal message releases flowCode through
		// FlowManager.removeMatch when dismissed, and only confirmed dialogs send the request.
		if (regName == null) {
			return;
		}
		if (null == scrollTable) {
			return;
		}
		// An empty table gets a notice that there is nothing to act on, and no confirmation is
		// shown.
		if (scrollTable.getRowNum() == 0) {
			// 没有可用于操作的记录
			showMessageDialog("温馨提示", "没有可用于" + regName + "的记录！")
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							FlowManager.getInstance().removeMatch(flowCode);
						}
					});
			return;
		}
		String info;
		if (scrollTable.isMultiCheckable()) {// 多选table
			if (null == scrollTable.getCheckedPositions() || scrollTable.getCheckedPositions().length == 0) {
				showMessageDialog("温馨提示", "请选择您要" + regName + "的委托记录！")
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								FlowManager.getInstance().removeMatch(flowCode);
							}
						});
				return;
			}
			// In multi mode, exactly one checked row gets a detailed field-by-field confirmation.
			// More rows get a count-based prompt instead.
			if (scrollTable.getCheckedPositions().length == 1) {
				int len = scrollTable.getCheckedPositions().length; // 选中的条数
				ViewNode thiz;// 申购模板对应节点
				if (ctrlInfo.getChildren().size() == 0) {
					thiz = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
				} else {
					thiz = ctrlInfo;
				}
				if (null != thiz && null != thiz.getChildren()
						&& null != submitControl
						&& submitControl.length > 0) {
					// Both arrays have one extra slot. Slot 0 holds the operation label with
					// ctrlInfo.getHeight() as its value, and slot i+1 holds the label and value
					// for submitControl[i]. submitControl {12, 15} gives three lines, and an id
					// that matches no template child leaves its slot null.
					String[] cts = new String[submitControl.length + 1];
					String[] values = new String[submitControl.length + 1];
					// The first request row is the single checked row, already merged with any
					// extension data.
					DataTable ds = getReqDataStorage();
					cts[0] = "操作类别:";
					values[0] = ctrlInfo.getHeight();
					// 填入每个提交字段的名称和值
					for (int i = 0; i < submitControl.length; i++) {
						for (int j = 0; j < thiz.getChildren().size(); j++) {
							ViewNode node = thiz.getChildren().get(j);
							if (NumberUtils.parseInt(node.getId()) == submitControl[i]) {
								// The label prefers the node's empty text and otherwise uses
								// getHeight(). The single-check and submit-all branches below use
								// getHeight() only.
								if (null != node.getEmptyText()) {
									cts[i + 1] = node.getEmptyText() + ":";
								} else {
									cts[i + 1] = node.getHeight() + ":";
								}

								values[i + 1] = ds.getStringAt(submitControl[i]);
								break;
							}
						}
					}
					showListDialog("交易确认", "是否确认提交该委托请求？", cts, values, flowCode);
					return;
				}
				// 没有找到模板时直接询问是否确定
				info = "一共有" + len + "条记录需要" + regName + "，是否确定？";
			} else {
				int len = scrollTable.getCheckedPositions().length;// 选中的条数
				// A positive value from getPageIndex() caps how many rows can be submitted at
				// once, and zero or less means no cap. A cap of 5 with 7 checked shows the warning
				// and releases the flow, while 5 checked goes on to the count confirmation.
				int nnum = ctrlInfo.getPageIndex();// 最大提交数量
				if (nnum > 0 && len > nnum) {
					showMessageDialog("温馨提示", "您的提交数量(" + len
							+ ")已经超出最大提交数量(" + nnum + ")，请减少数量再重试！")
							.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									dialog.dismiss();
									FlowManager.getInstance().removeMatch(flowCode);
								}
							});
					return;
				}
				info = "一共有" + len + "条记录需要" + regName + "，是否确定？";
			}
		} else if (scrollTable.isSingleCheckable()) {//单选的table
			// In single mode, -1 means no row is checked.
			if (scrollTable.getCheckedPosition() == -1) {
				//请选择您要****的委托记录！
				showMessageDialog("温馨提示", "请选择您要" + regName + "的委托记录！")
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								FlowManager.getInstance().removeMatch(flowCode);
							}
						});
				return;
			}
			// 查询申购模板
			ViewNode thiz;
			if (ctrlInfo.getChildren().size() == 0) {
				thiz = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				thiz = ctrlInfo;
			}
			if (null != thiz && null != thiz.getChildren() && null != submitControl && submitControl.length > 0) {
				String[] cts = new String[submitControl.length + 1];
				String[] values = new String[submitControl.length + 1];
				// In single mode the first request row is the checked row, so the same
				// field-by-field dialog is built for it.
				DataTable ds = getReqDataStorages().get(0);
				cts[0] = "操作类别:";
				values[0] = ctrlInfo.getHeight();
				for (int i = 0; i < submitControl.length; i++) {
					for (int j = 0; j < thiz.getChildren().size(); j++) {
						ViewNode node = thiz.getChildren().get(j);
						if (NumberUtils.parseInt(node.getId()) == submitControl[i]) {
							cts[i + 1] = node.getHeight() + ":";
							values[i + 1] = ds.getStringAt(submitControl[i]);
							break;
						}
					}
				}
				showListDialog("交易确认", "是否确认提交该委托请求？", cts, values, flowCode);
				return;
			}
			info = "是否确定" + regName + "选中的记录？";
		} else {
			// In submit-all mode, one row gets the field-by-field dialog. Several rows are shown
			// in a second table of the same control type inside an AlertDialog.
			if (scrollTable.isSubmitAll()) {//全部提交的table
				Vector<DataTable> reqDataStorages = getReqDataStorages();
				if (reqDataStorages.size() == 1) {
					ViewNode thiz;// 申购模板对应节点
					if (ctrlInfo.getChildren().size() == 0) {
						thiz = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
					} else {
						thiz = ctrlInfo;
					}
					if (null != thiz && null != thiz.getChildren()
							&& null != submitControl && submitControl.length > 0) {
						String[] cts = new String[submitControl.length + 1];
						String[] values = new String[submitControl.length + 1];
						DataTable ds = reqDataStorages.get(0);
						cts[0] = "操作类别:";
						values[0] = ctrlInfo.getHeight();
						for (int i = 0; i < submitControl.length; i++) {
							for (int j = 0; j < thiz.getChildren().size(); j++) {
								ViewNode node = thiz.getChildren().get(j);
								if (NumberUtils.parseInt(node.getId()) == submitControl[i]) {
									cts[i + 1] = node.getHeight() + ":";
									values[i + 1] = ds.getStringAt(submitControl[i]);
									break;
								}
							}
						}
						showListDialog("交易确认", "是否确认提交该委托请求？", cts, values, flowCode);
						return;
					}
					info = "是否确定" + regName + "选中的记录？";
					return;
				}
				// 多条记录时以表格形式展示待提交的全部记录
				EmClassScrollTable scTab = (EmClassScrollTable) ControlFactory
						.getInstance().createControl(getContext(),
								getCtrlTypeName());
				if (scTab == null) {
					return;
				}
				scTab.setInitialObject(ctrlInfo);
				scTab.registerCtrl();
				scTab.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				scTab.applyStyle();
				scTab.onShown();
				scTab.setDataStorages(getDataStorages());

				final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.CTrade_AlertDiaolog);
				builder.setTitle("交易确认");
				builder.setView(scTab);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						dialoginterface.dismiss();
						RequestHandler.getInstance().sendRequestSilent(flowCode, EmClassScrollTable.this, EmClassScrollTable.this.getReqDataStorages());
					}
				});
				// The cancel button and a back-cancel both remove the flow match, so closing the
				// dialog either way releases flowCode.
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						dialoginterface.dismiss();
						FlowManager.getInstance().removeMatch(flowCode);
					}
				});
				AlertDialog dialog = builder.show();
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(flowCode);
					}
				});
			}
			return;
		}
		// Reached from the count prompts in multi mode and from single mode without a template.
		// Confirm sends the current request rows, and cancel releases the flow.
		showConfirmDialog("交易确认", info, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RequestHandler.getInstance().sendRequestSilent(flowCode, EmClassScrollTable.this, EmClassScrollTable.this.getReqDataStorages());
			}
		}, "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlowManager.getInstance().removeMatch(flowCode);
			}
		});
	}

	@Override
	public void setDataStorages(Vector<DataTable> dss) {

		// A null or empty result posts a toast to the UI handler and hides the loading row. The
		// existing rows stay, and addMorePending stays set.
		if (dss == null || dss.size() == 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getContext(), "查询无结果！", Toast.LENGTH_SHORT).show();
					EmClassScrollTable.this.removeCallbacks(this);
				}
			});

			scrollTable.setLoadingVisible(false);
			return;
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				EmClassScrollTable.this.removeCallbacks(this);
			}
		});
		// New rows are appended rather than replacing the old ones, so load-more pages accumulate,
		// and clearDataStorages empties both the list and the table.
		addMorePending = false;
		if (dataStorages == null) {
			dataStorages = new Vector<DataTable>();
		}
		dataStorages.addAll(dss);

		// Uses the same template resolution and row formatting as refreshRows, but the whole
		// accumulated list is formatted again and passed to setData without check boxes.
		ViewNode thiz;
		if (ctrlInfo.getChildren().size() == 0) {
			thiz = ControlFactory.getInstance().findById( // 引用模板
					ctrlInfo.getMaxHeight());
		} else {
			thiz = ctrlInfo;
		}
		if (thiz == null || thiz.getChildren().size() <= 0) {
			return;
		}
		List<List<Object>> scrollDatas = new ArrayList<List<Object>>();
		List<Object> rowData;
		String[] fields = thiz.getChildIds();
		ViewNode field = null;
		Vector<Integer> rehIndices = new Vector<Integer>();
		Vector<ViewNode> childrens = thiz.getChildren();
		// 是否有可点击区域
		int clickableIndex = -1;
		for (int i = 0; i < childrens.size(); i++) {
			field = childrens.get(i);
			if (field.isMultiline()) {
				rehIndices.add(i);
			} else {
				if (field.isFocusable()) {
					clickableIndex = i;
				}
			}
		}
		for (int i = 0; i < dataStorages.size(); i++) {
			rowData = new ArrayList<Object>();
			DataTable row = dataStorages.get(i);
			// 数据包含字段
			if (rehIndices.size() == 0) {
				for (int j = 0; j < fields.length; j++) {
					// 不纳入表格区域
					if (clickableIndex == j) {
						continue;
					}
					if (fields[j] == null) {
						continue;
					}
					rowData.add(row.getStringAt(NumberUtils.parseInt(fields[j])));
				}
			} else {
				// 多行表头字段内容
				String rehead = "";

				for (int j = 0; j < fields.length; j++) {
					boolean isRh = false;
					for (int k = 0; k < rehIndices.size(); k++) {
						if (rehIndices.get(k) == j) {
							isRh = true;
							break;
						}
					}
					if (isRh) {
						if (fields[j] == null) {
							continue;
						}
						rehead += row.getStringAt(NumberUtils.parseInt(fields[j]))
								+ "\n";
					}
				}
				rowData.add(rehead);
				// 表格区域
				for (int j = 0; j < fields.length; j++) {
					if (clickableIndex == j) {
						continue;
					}
					boolean isRh = false;
					for (int k = 0; k < rehIndices.size(); k++) {
						if (rehIndices.get(k) == j) {
							isRh = true;
							break;
						}
					}
					if (isRh) {
						continue;
					}
					field = childrens.get(j);
					if (field.getChildren().size() > 0) {
						int child_size = field.getChildren().size();
						String mi = "";
						for (int j2 = 0; j2 < child_size; j2++) {
							ViewNode child = field.getChildren().get(j2);
							if (field.getOrientation() != 1) {
								if (j2 == child_size - 1) {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()));
								} else {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()))
											+ " ";
								}

							} else {
								if (j2 == child_size - 1) {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()));
								} else {
									mi += row.getStringAt(NumberUtils.parseInt(child.getId()))
											+ "\n";
								}

							}
						}
						rowData.add(mi);

					} else {
						rowData.add(row.getStringAt(NumberUtils.parseInt(fields[j])));
					}
				}
				// 可点击区域
				if (clickableIndex != -1) {
					field = childrens.get(clickableIndex);
					final int index = i;

					rowData.add(new ButtonCell(field.getTitle(),
							TradeDrawableIds.getBtnRedstyle(getContext()),
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dispatchAction(index, // 序号
											EmClassScrollTable.this, // 控件
											"operClick");
								}
							}));
				}
			}
			scrollDatas.add(rowData);
		}

		scrollTable.setData(scrollDatas);
	}

	public void setOnRowSelectedListener(
			CScrollTable.OnRowSelectedListener listener) {
		if (scrollTable != null) {
			scrollTable.setOnRowSelectedListener(listener);
		}
	}

	/**
	 * 在外层网格菜单中打开所点击行对应的 merge 控件。
	 */
	public void setPage(int index) {
		DebugLog.info("log", "dev>>>>00setPage方法ctrlId: " + this.getCtrlId());
		ViewParent pv = this.getParent(); // linearLayout
		DebugLog.info("log", "dev>>>>11pv: " + pv);
		// Walks exactly three parents: a LinearLayout, then a FrameLayout, then an
		// EmClassGridMenu. If any step has a different type, the method does nothing.
		if (pv != null && pv instanceof LinearLayout) { // 如果父容器是linearLayout
			ViewParent pv_parent = ((LinearLayout) pv).getParent(); // linearlayout 的父容器
			DebugLog.info("log", "dev>>>>22pv_parent: " + pv_parent);
			if (pv_parent != null && pv_parent instanceof FrameLayout) { // 如果父容器是FrameLayout
				ViewParent gridmenu = ((FrameLayout) pv_parent).getParent(); // pv_parent 的父容器
				DebugLog.info("log", "dev>>>>33gridmenu: " + gridmenu);
				if (gridmenu != null && gridmenu instanceof EmClassGridMenu) { // 如果父容器是EmClassGridMenu
					TradeView.instance.setTitleFirst(true);
					TradeView.instance.dismissDialogs();
					EmClassGridMenu egm = (EmClassGridMenu) gridmenu;
					String ctrlTypeName = "merge"; // 控件名
					DebugLog.info("log", "dev>>>>44创建merge前: ");
					// Builds the merge control in this order: initial object, register, parent id,
					// layout, style, shown, data, then triggerInit. The grid menu records it both
					// as a sub-control and in its view list.
					EmBaseCtrl ctrl = TradeView.pageConfig
							.createControl(egm.getContext(), ctrlTypeName);
					DebugLog.info("log", "dev>>>>55创建merge后ctrl: " + ctrl);
					egm.addSubCtrl(ctrl); // 把创建好的 放到gridmenu集合中
					ctrl.setInitialObject(ControlFactory.getInstance()
							.findById(900));
					ctrl.registerCtrl();
					ctrl.setParentCtrlId(egm.getCtrlId());
					ctrl.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
					ctrl.applyStyle();
					ctrl.onShown();
					Vector<DataTable> ds0 = getDataStorages();
					// The clicked row becomes the data source only when index is within the list.
					// Otherwise the merge control starts without a data source.
					if (ds0 != null && ds0.size() > index) {
						ctrl.setDataStorage(getDataStorages().get(index)); // 以当前点击的行作为数据源
					}
					ctrl.triggerInit();// 发送请求
					egm.get_m_vtViews().add(ctrl); // 把子控件放到gridmenu的视图集合中
					((FrameLayout) pv_parent).addView(ctrl);
					((FrameLayout) pv_parent).bringChildToFront(ctrl); // 置于最前端，遮挡住其他的view
				}
			}

		}
	}

	@Override
	public void showWaitMessage(String message) {
		// Does nothing while the activity is finishing. Otherwise it dismisses any loading state
		// and shows the table's own loading row.
		if (!TradeView.instance.getActivity().isFinishing()) {
			dismissLoading();
			if (null != scrollTable)
				scrollTable.setLoadingVisible(true);
		}
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		if (ctrlInfo == null) {
			return;
		}
		setOrientation(LinearLayout.VERTICAL);
		// textColor starts from the highlight colour and can later be overridden by
		// applyVisibilityAttr through confirmColorKey.
		textColor = ctrlInfo.getHighlightColor();
		scrollTable = (CScrollTable) getTable();

		// The check mode comes from ctrlInfo.getNullValue(): "multi", "single" or "all" each set
		// their own flag, and any other value turns all three off.
		if ("multi".equals(ctrlInfo.getNullValue())) {
			scrollTable.setMultiCheckable(true);
		} else if ("single".equals(ctrlInfo.getNullValue())) {
			scrollTable.setSingleCheckable(true);
		} else if ("all".equals(ctrlInfo.getNullValue())) {
			scrollTable.setSubmitAll(true);
		} else {
			// 其他类型不可勾选
			scrollTable.setMultiCheckable(false);
			scrollTable.setSingleCheckable(false);
			scrollTable.setSubmitAll(false);
		}

		scrollTable.setOnAddMoreListener(this);
		scrollTable.setOnRowSelectedListener(this);
		scrollTable.setOnRowClickListener(this);
		scrollTable.setOnRowCheckedListener(this);

		scrollTable.setFixedColumnColorable(ctrlInfo.isFullscreen());

		ThemeManager.getInstance().applyToTable(this);
		QueryNode thiz;
		// 查询模板
		if (ctrlInfo.getChildren().size() == 0) {
			thiz = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			thiz = ctrlInfo;
		}
		// The action expression is the attribute whose name is given by ctrlInfo.getWidth().
		setActionExp(ctrlInfo.getAttribute(ctrlInfo.getWidth()));
		if (thiz != null && thiz.getChildNames() != null) {
			String[] fields = thiz.getChildNames();
			int size = fields.length;
			int width = thiz.getMeasuredWidth();
			Vector<Integer> rehIndices = new Vector<Integer>();
			ViewNode field = null;
			int clickableIndex = -1;

			// Uses the same classification as the row formatting, so the header titles line up
			// with the cells built for each row.
			for (int i = 0; i < thiz.getChildren().size(); i++) {
				field = thiz.getChildren().get(i);
				if (field.isMultiline()) {
					rehIndices.add(i);
				} else {
					if (field.isFocusable()) {
						clickableIndex = i;
					}
				}
			}
			// 不是多行表头
			if (rehIndices.size() == 0) {
				// 不是多行表头则所有数据包含字段为表格次要内容
				scrollTable.setFloatingTitles(fields);
				// 着色的列
				scrollTable.setColorColumn(width);
			} else {
				// Multiline fields collapse into one first column, so the coloured column index
				// moves left. A width of 6 with 3 multiline fields gives 6 - 3 + 1 = 4.
				scrollTable.setColorColumn(width - rehIndices.size() + 1);
				// 第一列
				if (thiz.getQueryText() == null) {
					scrollTable.setFirstTitle(fields[rehIndices.get(0).intValue()]);
				} else {
					scrollTable.setFirstTitle(thiz.getQueryText());
				}
				if (size - rehIndices.size() > 0) {
					// 表格内容
					String[] contents;
					// Titles are sized to the fields that are neither multiline nor the button. 6
					// names with 2 multiline and one button give 3 titles. The button field is
					// never multiline, so the count cannot go below zero.
					if (clickableIndex != -1) {
						contents = new String[size - rehIndices.size() - 1];
					} else {
						contents = new String[size - rehIndices.size()];
					}
					int index = 0;
					for (int i = 0; i < size; i++) {
						if (clickableIndex == i) {
							continue;
						}
						boolean isRh = false;
						for (int j = 0; j < rehIndices.size(); j++) {
							if (rehIndices.get(j).intValue() == i) {
								isRh = true;
								break;
							}
						}
						// 不是多行表头的字段
						if (!isRh) {
							contents[index] = fields[i];
							index++;
						}
					}
					scrollTable.setFloatingTitles(contents);
				}
			}
			// A button column enables the table's last column and titles it with the focusable
			// field's name, matching the ButtonCell appended to each row.
			if (clickableIndex != -1) {
				scrollTable.setLastColumnEnabled(true);
				scrollTable.setLastTitle(fields[clickableIndex]);
			}
		}
		this.addView(scrollTable);
	}

	@Override
	public boolean applyVisibilityAttr(String attr, String value,
			String orientValue) {
		if (attr == null || value == null) {
			return true;
		}
		// "multi" and "single" each turn on one mode and clear the other. Any other value,
		// including "all", turns both off and leaves submit-all as it was. Handled keys and null
		// inputs return true.
		if (ThemeManager.tableTypeKey.equals(attr)) {// 表格类型
			if (null != scrollTable) {
				if ("multi".equals(value)) {
					scrollTable.setMultiCheckable(true);
					scrollTable.setSingleCheckable(false);
				} else if ("single".equals(value)) {
					scrollTable.setMultiCheckable(false);
					scrollTable.setSingleCheckable(true);
				} else {
					scrollTable.setMultiCheckable(false);
					scrollTable.setSingleCheckable(false);
				}
			}
			return true;
		} else if (ThemeManager.confirmStringKey.equals(attr)) {// 提示信息
			this.hint = value;
			return true;
		} else if (ThemeManager.confirmColorKey.equals(attr)) {// 提示信息颜色
			textColor = ThemeManager.getColorValue(value, textColor);
			return true;
		}
		return super.applyVisibilityAttr(attr, value, orientValue);
	}

	@Override
	public void dismissLoading() {
		// The superclass's loading dismissal runs only when the table exists.
		if (null != scrollTable) {
			scrollTable.setLoadingVisible(false);
			super.dismissLoading();
		}
	}

	/**
	 * Constructor with attributes, and scrollTable stays null here as well until applyStyle runs.
	 */
	public EmClassScrollTable(Context context, AttributeSet set) {
		super(context, set);
	}

}
