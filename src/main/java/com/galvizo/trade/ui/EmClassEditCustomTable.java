/*
 * Wraps an EditCustomTable in a vertical layout and fills it with rows built from DataTable
 * records, using the column layout described by the control's ViewNode tree. applyStyle creates
 * and styles the table, sets its check mode and headers, and registers this control as its
 * listener, so it must run before the data methods, several of which use table without a null
 * check. setDataStorages appends incoming records and reloads every row; refreshRows rebuilds rows
 * after an in-place cell edit and keeps the checkbox state. getReqDataStorages picks the records
 * for a request from the check mode and the initialized flag. onSubmitFailed checks the selection,
 * shows a confirmation, and then either sends the request through RequestHandler or removes the
 * pending match from FlowManager.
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

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.network.manager.RequestHandler;
import app.data.pages.DataTable;
import app.trade.order.FlowManager;
import app.web.TradeView;

import cn.galvizo.trade2.R;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.MessageDialog2;
import com.galvizo.trade.widgets.table.ButtonCell;
import com.galvizo.trade.widgets.table.EditCustomTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Serves as the table's add-more, row-checked, row-click and row-selected listener; applyStyle
 * registers this instance for all four.
 */
public class EmClassEditCustomTable extends EmClassTable implements EditCustomTable.AddMoreListener,
		EditCustomTable.RowCheckedListener, EditCustomTable.RowClickListener,
		EditCustomTable.RowSelectedListener {
	/** 自定义表格 */
	public EditCustomTable table = null;

	/**
	 * Set true by onAddMore and reset to false by setDataStorages. While true, getReqDataStorages
	 * takes no table rows and isMultiSelect2 returns true.
	 */
	public boolean initialized = false; // 是否初始化表格

	/**
	 * Holds the most recent edit dialog; each cell tap or cell change replaces it with a new
	 * dialog.
	 */
	private Dialog dialog4 = null;

	public EmClassEditCustomTable(Context context) {
		super(context);
	}

	public EmClassEditCustomTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Editable only when every row is checked; false while the table has not been created.
	 */
	@Override
	public boolean isEditable() {
		if (table != null) {
			return table.isAllChecked();
		}
		return false;
	}

	/**
	 * Sets initialized before firing "init", so any request built while the next page loads
	 * carries only the extra storage and no rows.
	 */
	@Override
	public void onAddMore() {
		initialized = true;
		triggerAction(this, "init");

	}

	/**
	 * Edits a quantity cell of the focused row within [min, max]. When min is non-zero the value
	 * must also be a multiple of min. With min 100 and max 1000, 250 is rejected because 250 % 100
	 * = 50, while 300 is stored.
	 */
	@Override
	public void onCellTapped(final int min, final int max, final int column) {
		MessageDialog2 mg = new MessageDialog2(getContext());
		mg.setTitleText("修改申购数量");
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ctrade_integic_edittext, null);

		final EditText editText = (EditText) view.findViewById(R.id.tv_number);
		editText.setHint("请输入申购数量");
		mg.setCustomContent(view);

		mg.addPositiveButton("确定", new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty entry shows a notice and keeps the dialog open without changing data.
				String num = editText.getText().toString();
				if (num == null || TextUtils.isEmpty(num)) { // 申购数为空，不做提交，提示用户申购数不能为空
					Toast.makeText(getContext(), "申购数不能为空", 1000).show();
					return;
				}
				// 判断申购数的上下限及整数倍
				int n = NumberUtils.toInt(num);
				// The bounds are checked in order: below min, then above max, then the multiple
				// rule. Only the first failing check shows its notice.
				if (n < min) {
					Toast.makeText(getContext(), "申购数不能低于申购下限", 1000).show();
					return;
				}
				if (n > max) {
					Toast.makeText(getContext(), "申购数不能超过申购上限", 1000).show();
					return;
				}
				// The min != 0 guard keeps the remainder from being taken with a zero divisor,
				// which would throw ArithmeticException for int.
				if (min != 0 && n % min != 0) {
					Toast.makeText(getContext(), "申购数必须是申购下限的整数倍", 1000).show();
					return;
				}
				// 校验通过，更新数据
				DataTable focusedDataStorage = getFocusedDataStorage();
				// Stores the text as typed, not the parsed number, at index column of the focused
				// record.
				focusedDataStorage.putByIndex(column, num);
				// The current checkboxes are gathered into a separate list before refreshRows
				// calls table.clearAll, and that list is handed back to setRowsWithChecks.
				List<CheckBox> listCheckBox = new ArrayList<CheckBox>();
				List<CheckBox> listBoxs = table.getListCheckBox();
				if (listBoxs != null && !listBoxs.isEmpty()) {
					listCheckBox.addAll(listBoxs);
				}

				refreshRows(getDataStorages(), listCheckBox);
			}
		});
		// A null listener on the negative button only closes the dialog.
		mg.addNegativeButton("取消", null);
		dialog4 = mg;
		if (dialog4 != null && !dialog4.isShowing()) {
			dialog4.show();
		}
	}

	/**
	 * Forwards a value rule for the header to the table. A null title, null items or a missing
	 * table makes it do nothing.
	 */
	@Override
	public void onHeaderTapped(String title, String[] items, int content) {
		if (title == null || items == null || table == null)
			return;
		table.addValueRule(title, items, content);
	}

	/**
	 * Tells the table whether more rows can be loaded; ignored until the table exists.
	 */
	@Override
	public void setRefreshing(boolean hasMore) {
		if (table != null) {
			table.setHasMore(hasMore);
		}
	}

	/**
	 * Generic cell editor. The dialog title is the control name and the hint is the current input.
	 * Only empty input is rejected; anything else is written as text into column of the focused
	 * record, and the rows are rebuilt as in onCellTapped.
	 */
	@Override
	public void onCellChanged(final int column, final String input) {
		MessageDialog2 mg = new MessageDialog2(getContext());
		mg.setTitleText(getCtrlName());
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ctrade_integic_edittext, null);

		final EditText editText = (EditText) view.findViewById(R.id.tv_number);
		editText.setHint(input);
		mg.setCustomContent(view);

		mg.addPositiveButton("确定", new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断 表格数值不能为空
				String num = editText.getText().toString();
				if (num == null || TextUtils.isEmpty(num)) {
					Toast.makeText(getContext(), "数子不能为空", 1000).show();
					return;
				}
				// 表格数值校验通过，准备更新数据
				NumberUtils.toInt(num);
				DataTable focusedDataStorage = getFocusedDataStorage();
				focusedDataStorage.putByIndex(column, num);
				List<CheckBox> listCheckBox = new ArrayList<CheckBox>();
				List<CheckBox> listBoxs = table.getListCheckBox();
				if (listBoxs != null && !listBoxs.isEmpty()) {
					listCheckBox.addAll(listBoxs);
				}
				refreshRows(getDataStorages(), listCheckBox);

			}
		});
		mg.addNegativeButton("取消", null);
		dialog4 = mg;
		if (dialog4 != null && !dialog4.isShowing()) {
			dialog4.show();
		}

	}

	/**
	 * Forwards an equals rule to the table, with the same null guards as onHeaderTapped.
	 */
	@Override
	public void onRowsLoaded(String title, String[] items, int content) {
		if (title == null || items == null || table == null)
			return;
		table.addEqualsRule(title, items, content);
	}

	/**
	 * Answers four ThemeManager keys from ctrlInfo getters and delegates every other key to the
	 * superclass. A null name returns null.
	 */
	@Override
	public Object getAttrObject(String attrName) {
		if (attrName == null)
			return null;
		if (ThemeManager.tableTypeKey.equals(attrName)) {
			return ctrlInfo.getNullValue();
		}
		if (ThemeManager.colorColumnKey.equals(attrName)) {
			return ctrlInfo.getMeasuredWidth();
		}
		if (ThemeManager.fixedTitleKey.equals(attrName)) {
			return ctrlInfo.getQueryText();
		}
		if (ThemeManager.rangeColumnKey.equals(attrName)) {
			return ctrlInfo.getInnerHeight();
		}

		return super.getAttrObject(attrName);
	}

	/**
	 * Reports the initialized flag, so it is true only between onAddMore and the next
	 * setDataStorages.
	 */
	@Override
	public boolean isMultiSelect2() {
		return initialized;
	}

	/**
	 * Calls checkAll on the table; does nothing before the table exists.
	 */
	@Override
	public void clearSelection() {
		if (table != null) {
			table.checkAll();
		}
	}

	/**
	 * True when no row is checked, and also true when there is no table yet.
	 */
	@Override
	public boolean isVisibleRow() {
		if (table != null)
			return table.isAllUnchecked();
		else
			return true;
	}

	/**
	 * Unchecks every row when scrolling ends.
	 */
	@Override
	public void onScrollEnd() {
		if (table != null) {
			table.uncheckAll();
		}
	}

	/**
	 * 刷新表格
	 * 
	 * @param storages
	 * @param list
	 */
	public void refreshRows(Vector<DataTable> storages, List<CheckBox> list) {
		// Uses ctrlInfo's own children as the column definitions. When it has none, it uses the
		// node found by the id from ctrlInfo.getMaxHeight(). Without a node or columns nothing is
		// redrawn.
		ViewNode queryNode = null;
		if (ctrlInfo.getChildren().size() == 0) {
			queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			queryNode = ctrlInfo;
		}
		if (queryNode == null || queryNode.getChildren().size() <= 0)
			return;
		// Column roles are found in one pass. Multiline columns merge into a single first cell.
		// The last focusable non-multiline column becomes the action column, which holds a button
		// instead of a value.
		int actionColumn = -1; // 操作项的列定义
		List<List<Object>> rowsList = new ArrayList<List<Object>>();
		String[] ids = queryNode.getChildIds();
		Vector<Integer> multilineParts = new Vector<Integer>(); // 需要合并到第一列的列号
		// Maps a multiline column id to its non-empty name. The name is later parsed as a record
		// index, so the first cell shows the value at that index before the column's own value.
		HashMap<String, String> multilineNames = new HashMap<String, String>(); // 需要合并到第一列且有表头标题的列号
		Vector<ViewNode> children = queryNode.getChildren();
		for (int i = 0; i < children.size(); i++) {
			ViewNode v = children.get(i);
			if (v.isMultiline()) {
				multilineParts.add(i);
				if (!("").equals(v.getName())) {
					multilineNames.put(v.getId(), v.getName());
				}
			} else if (v.isFocusable()) {
				actionColumn = i;
			}
		}
		for (int i = 0; i < storages.size(); i++) {
			List<Object> rows = new ArrayList<Object>();
			DataTable storage = storages.get(i);
			// With no multiline columns, each non-action column with a non-null id adds one cell
			// read from the record at that id. In this branch no button is added.
			if (multilineParts.size() == 0) {
				for (int j = 0; j < ids.length; j++) {
					if (actionColumn != j) {
						if (ids[j] != null) {
							rows.add(storage.getStringAt(NumberUtils.toInt(ids[j])));
						}
					}

				}
			} else {
				// With columns A and B multiline (ids 3 and 5), C plain (id 7) and D focusable,
				// and no names, a row becomes [value3 + "\n" + value5 + "\n", value7, button].
				String content = "";
				for (int j = 0; j < ids.length; j++) {
					for (int k = 0; k < multilineParts.size(); k++) {
						if (multilineParts.get(k) == j) {
							if (ids[j] != null) {
								// Once any multiline column has a name, every multiline column is
								// looked up in multilineNames. The inner break stops the scan once
								// column j has been handled.
								if (multilineNames.size() > 0) {
									content += storage.getStringAt(NumberUtils.toInt(multilineNames.get(ids[j]))) + "  "
											+ storage.getStringAt(NumberUtils.toInt(ids[j])) + "\n";
								} else {
									content += storage.getStringAt(NumberUtils.toInt(ids[j])) + "\n";
								}
								break;
							}
						}
					}
				}
				rows.add(content);
				for (int j = 0; j < ids.length; j++) {
					if (actionColumn != j) {
						// A column is added only after all multilineParts entries have been
						// compared without a match, which is when k reaches the last index.
						// Multiline columns break out earlier and are skipped.
						for (int k = 0; k < multilineParts.size(); k++) {
							if (multilineParts.get(k) == j)
								break;
							if (k == multilineParts.size() - 1) {
								ViewNode n = children.get(j);
								// A column with sub-nodes becomes a single cell. Its values are
								// joined with a newline for orientation 1 and with a space
								// otherwise, and no separator follows the last one.
								if (n.getChildren().size() > 0) {
									int size = n.getChildren().size();
									String s = "";
									for (int s2 = 0; s2 < size; s2++) {
										ViewNode nn = n.getChildren().get(s2);
										if (n.getOrientation() == 1) {// 纵向合并
											if (s2 == size - 1) {
												s += storage.getStringAt(NumberUtils.toInt(nn.getId()));
												continue;
											}
											s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + "\n";
										} else {// 横向合并
											if (s2 == size - 1) {
												s += storage.getStringAt(NumberUtils.toInt(nn.getId()));
												continue;
											}
											s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + " ";
										}
									}
									rows.add(s);
								} else {
									rows.add(storage.getStringAt(NumberUtils.toInt(ids[j])));
								}
							}
						}
					}
				}
				// 添加带操作的button
				if (actionColumn != -1) {
					ViewNode n = children.get(actionColumn);
					// temp captures the row index so the button dispatches "operClick" for its own
					// row.
					final int temp = i;
					rows.add(new ButtonCell(n.getTitle(), TradeDrawableIds.getBtnRedstyle(getContext()),
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									dispatchAction(temp, EmClassEditCustomTable.this, "operClick");
								}
							}));
				}
			}
			rowsList.add(rows);
		}
		// Clears the old rows first, then sets the rebuilt rows together with the saved checkbox
		// list.
		table.clearAll();
		table.setRowsWithChecks(rowsList, list);
	}

	@Override
	public void clearDataStorages() {
		// Clears the table rows together with the stored records so the two stay in step.
		super.clearDataStorages();
		if (table != null)
			table.clearAll();
	}

	@Override
	public void onRowClick(int content) {
		// For this control id the row opens a page through setPage with the row index. Any other
		// control dispatches "itemClick". Afterwards the hosting dialog or window is dismissed,
		// then the parent control's, dialog taking precedence over window each time.
		if (getCtrlId().equals("356")) {
			setPage(content);
		} else {
			dispatchAction(content, EmClassEditCustomTable.this, "itemClick");
		}
		if (getParentDlg() != null) {
			getParentDlg().dismiss();
		} else if (getParentWin() != null) {
			getParentWin().dismiss();
		}
		EmBaseCtrl tempCtrl = getParentCtrl();
		if (tempCtrl != null) {
			if (tempCtrl.getParentDlg() != null) {
				tempCtrl.getParentDlg().dismiss();
			} else if (tempCtrl.getParentWin() != null) {
				tempCtrl.getParentWin().dismiss();
			}
		}

	}

	@Override
	public void onRowSelected(int id, boolean checked, boolean isAllSelect, boolean isAllUnselect) {
		// Fires "selectAll" and "unselectAll" separately, so both actions run if both flags arrive
		// true.
		if (isAllSelect) {
			triggerAction(EmClassEditCustomTable.this, "selectAll");
		}
		if (isAllUnselect) {
			triggerAction(EmClassEditCustomTable.this, "unselectAll");
		}
	}

	/**
	 * Returns -1 when the table does not exist.
	 */
	public int getCheckedPosition() {
		if (table != null) {
			return table.getCheckedPosition();
		}
		return -1;
	}

	/**
	 * Returns null, not an empty array, when the table does not exist.
	 */
	@Override
	public int[] getCheckedPositions() {
		if (table != null) {
			return table.getCheckedPositions();
		}
		return null;
	}

	@Override
	public DataTable getFocusedDataStorage() {
		Vector<DataTable> storages = getDataStorages();
		// Returns null when no row has focus (-1), when the table is missing, or when the focus
		// index lies beyond the stored records.
		if (storages != null && getFocusedRow() >= 0 && getFocusedRow() < storages.size()) {
			return storages.get(getFocusedRow());
		}
		return null;
	}

	public int getFocusedRow() {
		if (table != null) {
			return table.getFocusRow();
		} else {
			return -1;
		}
	}

	@Override
	public int getRecordNum() {
		// Counts rows shown in the table, not stored records; 0 before the table exists.
		return table == null ? 0 : table.getRowNum();
	}

	@Override
	public DataTable getReqDataStorage() {
		// Takes the first record chosen by getReqDataStorages, or null when none was chosen.
		Vector<DataTable> reqDataStorages = getReqDataStorages();
		if (reqDataStorages != null && reqDataStorages.size() > 0) {
			return reqDataStorages.get(0);
		}
		return null;
	}

	@Override
	public Vector<DataTable> getReqDataStorages() {
		// Picks records by check mode in priority order: multi-check, single-check, submit-all,
		// then the focused row. The extra storage is then merged in. For example, with positions
		// {0, 2} checked and an extra storage present, records 0 and 2 each receive the extra
		// storage's entries.
		Vector<DataTable> reqDataStorages = new Vector<DataTable>();
		Vector<DataTable> storages = getDataStorages();
		DataTable storage = getExtDataStorage();
		// Skipped entirely while initialized is true, so the result is then the extra storage
		// alone or empty.
		if (!initialized) {
			if (table.isMultiCheckable()) {
				int[] checkedPositions = table.getCheckedPositions();
				if (checkedPositions != null && checkedPositions.length > 0) {
					for (int i = 0; i < checkedPositions.length; i++) {
						// Checked positions index straight into the stored records, so table rows
						// and storages must stay in the same order.
						reqDataStorages.add(storages.get(checkedPositions[i]));
					}
				}
			} else if (table.isSingleCheckable()) {
				int checkedPosition = table.getCheckedPosition();
				if (checkedPosition >= 0) {
					reqDataStorages.add(storages.get(checkedPosition));
				}
			} else if (table.isSubmitAll()) {
				if (storages != null) {
					reqDataStorages.addAll(storages);
				}
			} else {
				if (getFocusedDataStorage() != null) {
					reqDataStorages.add(getFocusedDataStorage());
				}
			}
		}
		if (storage != null) {
			// With nothing selected, the extra storage itself becomes the only request record.
			// Otherwise putAll is called on each selected record itself rather than on a copy.
			if (reqDataStorages.size() == 0) {
				reqDataStorages.add(storage);
			} else {
				for (int i = 0; i < reqDataStorages.size(); i++) {
					reqDataStorages.get(i).putAll(storage);
				}
			}
		}
		return reqDataStorages;
	}

	/**
	 * 获取表格视图
	 */
	public LinearLayout getTable() {
		// Returns the existing table unchanged. Otherwise it inflates and styles a new one; only
		// applyStyle assigns the result to the table field.
		if (table != null) {
			return table;
		}
		EditCustomTable customTable = (EditCustomTable) LinearLayout.inflate(getContext(),
				TradeLayoutIds.getEditCustomtable(getContext()), null);
		customTable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The checkbox image and the custom flag are set before bindViews, and the remaining
		// styling comes after it. Default text sizes are 13, padding is 0 and item spacing is 1
		// when the attributes are absent.
		if (attrStorage.contains(ThemeManager.editCbImgKey)) {
			String cbImg = attrStorage.getString(ThemeManager.editCbImgKey, getCtrlGroup(),
					"ctrade_icon_ctrade_edit_num");
			customTable.setCbImage(cbImg);
		}
		if (attrStorage.contains(ThemeManager.editIsCustomKey)) {
			String isCustom = attrStorage.getString(ThemeManager.editIsCustomKey, getCtrlGroup(), null);
			customTable.setIsCustom(isCustom);
		}
		customTable.bindViews();

		customTable.setPartTextColor(getColorAttr(ThemeManager.partTextColorKey, Color.BLACK));
		customTable.setTitleTextColor(getColorAttr(ThemeManager.titleTextColorKey, Color.BLACK));
		customTable.setTitleTextPadding(getDimenAttr(ThemeManager.titleTextPaddingKey, 0));
		customTable.setTitleTextSize(getDimenAttr(ThemeManager.titleTextSizeKey, 13));
		customTable.setItemSpace(getDimenAttr(ThemeManager.itemSpaceKey, 1));
		customTable.setContentTextColor(getColorAttr(ThemeManager.textTextColorKey, Color.BLACK));
		customTable.setContentTextSize(getDimenAttr(ThemeManager.textTextSizeKey, 13));
		// 设置标题背景色(优先颜色，其次图片)
		if (attrStorage.contains(ThemeManager.titleBackgroundColorKey)) {
			int titlebg = attrStorage.getColor(ThemeManager.titleBackgroundColorKey, getCtrlGroup(), Color.BLACK);
			customTable.setTitlebgColor(titlebg);
		} else if (attrStorage.contains(ThemeManager.titleBackgroundImgKey)) {
			String titlebgImg = attrStorage.getString(ThemeManager.titleBackgroundImgKey, getCtrlGroup(), null);
			customTable.setTitlebgImg(ThemeManager.getDrawableId(getContext(), titlebgImg));
		}
		return customTable;
	}

	@Override
	public void onSubmitFailed(final int[] fieldIds, String actionName, final int requestId) {
		if (table == null)
			return;
		if (actionName == null) {
			actionName = "";
		}
		// An empty table only shows a notice; dismissing it releases the pending match.
		if (table.getRowNum() == 0) {
			Dialog tmpDlg = showMessageDialog("温馨提示", "没有可用于" + actionName + "的记录！");
			tmpDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					FlowManager.getInstance().removeMatch(requestId);
				}
			});
			return;
		}
		String message;
		if (table.isMultiCheckable()) { // 表格有勾选框
			if (table.getCheckedPositions() == null || table.getCheckedPositions().length == 0) {
				Dialog tmpDlg = showMessageDialog("温馨提示", "请选择您要" + actionName + "的委托记录！");
				tmpDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(requestId);
					}
				});
				return;
			} else {
				// Exactly one checked row gets the detailed confirmation, built from the record
				// getReqDataStorage returns.
				if (table.getCheckedPositions().length == 1) { // 一条记录
					final int rangeColumn = table.getCheckedPositions().length;
					ViewNode queryNode = null;
					if (ctrlInfo.getChildren().size() == 0) {
						queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
					} else {
						queryNode = ctrlInfo;
					}
					if (queryNode != null && queryNode.getChildren() != null && fieldIds != null && fieldIds.length > 0) {
						String string = "";
						String contexts[] = new String[1 + fieldIds.length];
						String fieldStrings[] = new String[1 + fieldIds.length];
						DataTable tableData = getReqDataStorage();
						string = "操作类别:";
						contexts[0] = string;
						// The value for the operation-type label is taken from
						// ctrlInfo.getHeight().
						fieldStrings[0] = ctrlInfo.getHeight();
						for (int i = 0; i < fieldIds.length; i++) {
							for (int j = 0; j < queryNode.getChildren().size(); j++) {
								ViewNode viewNode = queryNode.getChildren().get(j);
								if (NumberUtils.toInt(viewNode.getId()) == fieldIds[i]) {
									// The label is the node's empty text when set and its height
									// text otherwise. A field id that no node matches leaves its
									// two slots null.
									if (viewNode.getEmptyText() != null) {
										contexts[i + 1] = viewNode.getEmptyText() + ":";
									} else {
										contexts[i + 1] = viewNode.getHeight() + ":";
									}
									fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
									break;
								} else if (viewNode.getUrl() != null && viewNode.getUrl().equals("merge")) {
									Vector<ViewNode> children2 = viewNode.getChildren();
									for (ViewNode node : children2) {
										if (NumberUtils.toInt(node.getId()) == fieldIds[i]) {
											if (node.getEmptyText() != null) {
												contexts[i + 1] = node.getEmptyText() + ":";
											} else {
												contexts[i + 1] = node.getHeight() + ":";
											}
											fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
											break;
										}
									}
								}
							}

						}
						showListDialog("交易确认", "是否确认提交该委托请求？", contexts, fieldStrings, requestId);
						return;
					}
					// Reached when no detail list could be built; rangeColumn is the checked
					// count, here 1.
					message = "一共有" + rangeColumn + "条记录需要" + actionName + "，是否确定？";
				} else { // 多条记录
					final int rangeColumn = table.getCheckedPositions().length;
					// ctrlInfo.getPageIndex() is the maximum rows per submit, and 0 or less means
					// no limit. With a limit of 10 and 12 rows checked, the notice is shown and
					// nothing is sent.
					int linearLayout = ctrlInfo.getPageIndex();
					if (linearLayout > 0 && rangeColumn > linearLayout) { // 提交数量限制
						Dialog tmpDlg = showMessageDialog("温馨提示", "您的提交数量(" + rangeColumn + ")已经超出最大提交数量("
								+ linearLayout + ")，请减少数量再重试！");
						tmpDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								dialog.dismiss();
								FlowManager.getInstance().removeMatch(requestId);
							}
						});
						return;
					}
					message = "一共有" + rangeColumn + "条记录需要" + actionName + "，是否确定？";
				}
			}
		} else if (table.isSingleCheckable()) { // 表格有单选框
			// Single-check mode needs a checked row. Without one, the notice's dismissal releases
			// the match.
			if (table.getCheckedPosition() == -1) {
				Dialog tmpDlg = showMessageDialog("温馨提示", "请选择您要" + actionName + "的委托记录！");
				tmpDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(requestId);
					}
				});
				return;
			}
			ViewNode queryNode = null;
			if (ctrlInfo.getChildren().size() == 0) {
				queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				queryNode = ctrlInfo;
			}
			if (queryNode != null && queryNode.getChildren() != null && fieldIds != null && fieldIds.length > 0) {
				String string = "";
				String contexts[] = new String[1 + fieldIds.length];
				String fieldStrings[] = new String[1 + fieldIds.length];
				// The detail values come from the first request record, which is the checked row
				// merged with the extra storage.
				DataTable tableData = getReqDataStorages().get(0);
				string = "操作类别:";
				contexts[0] = string;
				fieldStrings[0] = ctrlInfo.getHeight();
				for (int i = 0; i < fieldIds.length; i++) {
					for (int j = 0; j < queryNode.getChildren().size(); j++) {
						ViewNode viewNode = queryNode.getChildren().get(j);
						if (NumberUtils.toInt(viewNode.getId()) == fieldIds[i]) {
							contexts[i + 1] = viewNode.getHeight() + ":";
							fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
							break;
						}
					}

				}
				showListDialog("交易确认", "是否确认提交该委托请求？", contexts, fieldStrings, requestId);
				return;
			}
			message = "是否确定" + actionName + "选中的记录？";
		} else if (table.isSubmitAll()) {
			// Submit-all sends every stored record. A single record gets the detail list; several
			// records are previewed in a second table.
			Vector<DataTable> reqDataStorages = getReqDataStorages();
			if (reqDataStorages.size() == 1) {
				ViewNode queryNode = null;
				if (ctrlInfo.getChildren().size() == 0) {
					queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
				} else {
					queryNode = ctrlInfo;
				}
				if (queryNode != null && queryNode.getChildren() != null && fieldIds != null && fieldIds.length > 0) {
					String string = "";
					String contexts[] = new String[1 + fieldIds.length];
					String fieldStrings[] = new String[1 + fieldIds.length];
					DataTable tableData = reqDataStorages.get(0);
					string = "操作类别:";
					contexts[0] = string;
					fieldStrings[0] = ctrlInfo.getHeight();
					for (int i = 0; i < fieldIds.length; i++) {
						for (int j = 0; j < queryNode.getChildren().size(); j++) {
							ViewNode viewNode = queryNode.getChildren().get(j);
							if (NumberUtils.toInt(viewNode.getId()) == fieldIds[i]) {
								contexts[i + 1] = viewNode.getHeight() + ":";
								fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
								break;
							}
						}

					}
					showListDialog("交易确认", "是否确认提交该委托请求？", contexts, fieldStrings, requestId);
					return;
				}
				message = "是否确定" + actionName + "选中的记录？";
			} else {
				// This local shadows the table field. It is a new control of the same type, built
				// from the same ctrlInfo and shown inside the confirmation dialog.
				final EmClassEditCustomTable table = (EmClassEditCustomTable) ControlFactory.getInstance()
						.createControl(getContext(), getCtrlTypeName());// 创建自定表格
				if (table == null)
					return;
				// setInitialObject comes first. applyStyle then creates the preview's inner table,
				// which setDataStorages fills with this control's records.
				table.setInitialObject(ctrlInfo);
				table.registerCtrl();
				table.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				table.applyStyle();
				table.onShown();
				table.setDataStorages(getDataStorages());
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CTrade_AlertDiaolog);
				builder.setTitle("交易确认");
				builder.setView(table);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Confirming sends this control's request records, not the preview's.
						RequestHandler.getInstance().sendRequestSilent(requestId, EmClassEditCustomTable.this,
								getReqDataStorages());
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						FlowManager.getInstance().removeMatch(requestId);
					}
				});
				// A back-press cancel releases the match just as the negative button does.
				builder.show().setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						FlowManager.getInstance().removeMatch(requestId);
					}
				});
				return;
			}
		} else {
			// With no focused row the method returns without showing anything.
			if (getFocusedDataStorage() == null)
				return;
			ViewNode queryNode = null;
			if (ctrlInfo.getChildren().size() == 0) {
				queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				queryNode = ctrlInfo;
			}
			if (queryNode != null && queryNode.getChildren() != null && fieldIds != null && fieldIds.length > 0) {
				String string = "";
				String contexts[] = new String[1 + fieldIds.length];
				String fieldStrings[] = new String[1 + fieldIds.length];
				DataTable tableData = getFocusedDataStorage();
				string = "操作类别:";
				contexts[0] = string;
				fieldStrings[0] = ctrlInfo.getHeight();
				for (int i = 0; i < fieldIds.length; i++) {
					for (int j = 0; j < queryNode.getChildren().size(); j++) {
						ViewNode viewNode = queryNode.getChildren().get(j);
						if (NumberUtils.toInt(viewNode.getId()) == fieldIds[i]) {
							contexts[i + 1] = viewNode.getHeight() + ":";
							fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
							break;
						} else {
							// In focused-row mode the sub-nodes of every non-matching column are
							// searched, not only "merge" columns.
							Vector<ViewNode> children = viewNode.getChildren();
							for (ViewNode viewNode2 : children) {
								if (NumberUtils.toInt(viewNode2.getId()) == fieldIds[i]) {
									contexts[i + 1] = viewNode2.getHeight() + ":";
									fieldStrings[i + 1] = tableData.getStringAt(fieldIds[i]);
									break;
								}
							}

						}
					}

				}
				showListDialog("交易确认", "是否确认提交该委托请求？", contexts, fieldStrings, requestId);
				return;
			}
			message = "是否确定" + actionName + "选中的记录？";
		}
		// Shared confirmation for the paths that fell through with a message. Confirm sends the
		// records as they are when tapped; cancel releases the match.
		showConfirmDialog("交易确认", message, "确定", new OnClickListener() {

			@Override
			public void onClick(View v) {
				RequestHandler.getInstance().sendRequestSilent(requestId, EmClassEditCustomTable.this,
						getReqDataStorages());

			}
		}, "取消", new OnClickListener() {

			@Override
			public void onClick(View v) {
				FlowManager.getInstance().removeMatch(requestId);

			}
		});

	}

	@Override
	public void setDataStorages(Vector<DataTable> dataStorages) {
		// Null or empty input leaves the rows unchanged, posts a no-result notice and hides the
		// loading row.
		if (dataStorages != null && dataStorages.size() != 0) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					removeCallbacks(this);
				}
			});
			// New data ends the add-more phase, so getReqDataStorages resumes reading selections.
			initialized = false;
			// Records are appended, not replaced, and all rows are rebuilt from the whole list.
			// After pages of 20 and then 20 more, reloadRows receives 40 rows.
			if (this.dataStorages == null)
				this.dataStorages = new Vector<DataTable>();
			this.dataStorages.addAll(dataStorages);

			ViewNode queryNode = null;
			if (ctrlInfo.getChildren().size() == 0) {
				queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				queryNode = ctrlInfo;
			}
			// Same column layout as refreshRows, except that each sub-node value is followed by
			// the sub-node's text. In this method the no-multiline branch also joins sub-nodes,
			// and it adds a cell even when the id is null.
			if (queryNode != null && queryNode.getChildren().size() > 0) {
				int actionColumn = -1; // 操作列定义
				List<List<Object>> rowsList = new ArrayList<List<Object>>();
				String[] ids = queryNode.getChildIds();
				Vector<Integer> multilineParts = new Vector<Integer>(); // 需要合并到第一列的列号
				HashMap<String, String> multilineNames = new HashMap<String, String>(); // 需要合并到第一列且有表头标题的列号
				Vector<ViewNode> children = queryNode.getChildren();
				for (int i = 0; i < children.size(); i++) {
					ViewNode v = children.get(i);
					if (v.isMultiline()) {
						multilineParts.add(i);
						if (!("").equals(v.getName())) {
							multilineNames.put(v.getId(), v.getName());
						}
					} else if (v.isFocusable()) {
						actionColumn = i;
					}
				}
				for (int i = 0; i < this.dataStorages.size(); i++) {
					List<Object> rows = new ArrayList<Object>();
					DataTable storage = this.dataStorages.get(i);
					if (multilineParts.size() == 0) {
						for (int j = 0; j < ids.length; j++) {
							if (actionColumn != j) {
								ViewNode n = children.get(j);
								if (n.getChildren().size() > 0) {
									int size = n.getChildren().size();
									String s = "";
									for (int s2 = 0; s2 < size; s2++) {
										ViewNode nn = n.getChildren().get(s2);
										// For two sub-nodes with orientation 1 the cell is value1
										// + text1 + "\n" + value2 + text2; any other orientation
										// uses a space instead.
										if (n.getOrientation() == 1) {// 纵向合并
											if (s2 == size - 1) {
												s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText();
												continue;
											}
											s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText() + "\n";
										} else {// 横向合并
											if (s2 == size - 1) {
												s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText();
												continue;
											}
											s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText() + " ";
										}
									}
									rows.add(s);
								} else {
									rows.add(storage.getStringAt(NumberUtils.toInt(ids[j])));
								}
							}

						}
					} else {
						String content = "";
						for (int j = 0; j < ids.length; j++) {
							for (int k = 0; k < multilineParts.size(); k++) {
								if (multilineParts.get(k) == j) {
									if (ids[j] != null) {
										if (multilineNames.size() > 0) {
											content += storage.getStringAt(NumberUtils.toInt(multilineNames.get(ids[j])))
													+ "  " + storage.getStringAt(NumberUtils.toInt(ids[j])) + "\n";
										} else {
											content += storage.getStringAt(NumberUtils.toInt(ids[j])) + "\n";
										}
										break;
									}
								}
							}
						}
						rows.add(content);
						for (int j = 0; j < ids.length; j++) {
							if (actionColumn != j) {
								for (int k = 0; k < multilineParts.size(); k++) {
									if (multilineParts.get(k) == j)
										break;
									if (k == multilineParts.size() - 1) {
										ViewNode n = children.get(j);
										if (n.getChildren().size() > 0) {
											int size = n.getChildren().size();
											String s = "";
											for (int s2 = 0; s2 < size; s2++) {
												ViewNode nn = n.getChildren().get(s2);

												if (n.getOrientation() == 1) {// 纵向合并
													if (s2 == size - 1) {
														s += storage.getStringAt(NumberUtils.toInt(nn.getId()))
																+ nn.getText();
														continue;
													}
													s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText()
															+ "\n";
												} else {// 横向合并
													if (s2 == size - 1) {
														s += storage.getStringAt(NumberUtils.toInt(nn.getId()))
																+ nn.getText();
														continue;
													}
													s += storage.getStringAt(NumberUtils.toInt(nn.getId())) + nn.getText()
															+ " ";
												}
											}
											rows.add(s);
										} else {
											rows.add(storage.getStringAt(NumberUtils.toInt(ids[j])));
										}
									}
								}
							}
						}
						// The action button is appended only in the multiline layout and carries
						// the row index in temp.
						if (actionColumn != -1) {
							ViewNode n = children.get(actionColumn);
							final int temp = i;
							rows.add(new ButtonCell(n.getTitle(), TradeDrawableIds.getBtnRedstyle(getContext()),
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											dispatchAction(temp, EmClassEditCustomTable.this, "operClick");
										}
									}));
						}
					}
					rowsList.add(rows);
				}
				// reloadRows receives every row from the full list and no checkbox list.
				table.reloadRows(rowsList);
			}
		} else {
			handler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(getContext(), "查询无结果！", Toast.LENGTH_SHORT).show();
					removeCallbacks(this);
				}
			});
			table.setLoadingVisible(false);
		}

	}

	/**
	 * Passes another listener to the table; does nothing before the table exists.
	 */
	public void setOnRowSelectedListener(EditCustomTable.RowSelectedListener listener) {
		if (table != null) {
			table.setOnRowSelectedListener(listener);
		}
	}

	/**
	 * Opens a page for record n, but only when this control sits in a LinearLayout, inside a
	 * FrameLayout, inside an EmClassGridMenu. With any other parent chain nothing happens.
	 */
	public void setPage(int n) {
		System.out.println("dbg>>>>00setPage方法ctrlId: " + getCtrlId());
		ViewParent pv = getParent();
		System.out.println("dbg>>>>11pv: " + pv);
		if (pv != null && pv instanceof LinearLayout) {
			ViewParent pv_parent = pv.getParent();
			System.out.println("dbg>>>>22pv_parent: " + pv_parent);
			if (pv_parent != null && pv_parent instanceof FrameLayout) {
				FrameLayout fl = (FrameLayout) pv_parent;
				ViewParent gridmenu = fl.getParent();
				System.out.println("dbg>>>>33gridmenu: " + gridmenu);
				if (gridmenu != null && gridmenu instanceof EmClassGridMenu) {
					// TradeView's title mode is set and its dialogs are dismissed before the new
					// page is built.
					TradeView.instance.setTitleFirst(true);
					TradeView.instance.dismissDialogs();
					EmClassGridMenu egm = (EmClassGridMenu) gridmenu;
					System.out.println("dbg>>>>44创建merge前: ");
					// Builds a "merge" control for the grid menu and configures it from the node
					// with that fixed id. It is registered, styled and shown before data is set
					// and init is triggered.
					EmBaseCtrl ctrl = TradeView.pageConfig.createControl(egm.getContext(), "merge");
					System.out.println("dbg>>>>55创建merge后ctrl: " + ctrl);
					egm.addSubCtrl(ctrl);

					ctrl.setInitialObject(ControlFactory.getInstance().findById(900));
					ctrl.registerCtrl();
					ctrl.setParentCtrlId(egm.getCtrlId());
					ctrl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					ctrl.applyStyle();
					ctrl.onShown();
					Vector<DataTable> dataStorages = getDataStorages();
					// When n is past the end of the records, the page still opens but without a
					// data storage.
					if (dataStorages != null && dataStorages.size() > n) {
						ctrl.setDataStorage(getDataStorages().get(n));
					}
					ctrl.triggerInit();
					// The control is added to the grid menu's view list and to the frame, and
					// brought to the front so it covers the current page.
					egm.get_m_vtViews().add(ctrl);
					fl.addView(ctrl);
					fl.bringChildToFront(ctrl);
				}
			}
		}
	}

	@Override
	public void showWaitMessage(String message) {
		// Returns early while the activity is finishing, so no loading row is shown.
		if (TradeView.instance.getActivity().isFinishing()) // activity结束同时后台有请求的，直接退出
			return;
		// Hides any loading state first, then shows only the table's own loading row.
		dismissLoading();
		if (table != null)
			table.setLoadingVisible(true);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		// Without ctrlInfo there is nothing to build, and the table stays unset.
		if (this.ctrlInfo == null)
			return;
		setOrientation(VERTICAL);
		this.textColor = this.ctrlInfo.getTextColor();
		// 添加表格
		table = (EditCustomTable) getTable();
		// ctrlInfo.getNullValue() selects the check mode: "multi", "single", "picture" or "all".
		// Any other value switches off multi, single and submit-all; only those three are reset.
		if ("multi".equals(ctrlInfo.getNullValue())) {
			table.setMultiCheckable(true);
		} else if ("single".equals(ctrlInfo.getNullValue())) {
			table.setSingleCheckable(true);
		} else if ("picture".equals(ctrlInfo.getNullValue())) {
			table.setPicturCheckeable(true);
		} else if ("all".equals(ctrlInfo.getNullValue())) {
			table.setSubmitAll(true);
		} else {
			table.setMultiCheckable(false);
			table.setSingleCheckable(false);
			table.setSubmitAll(false);
		}
		table.lastColumnSpecial = true;
		// 调整页码参数
		table.parentCtrlId = ctrlInfo.getTotalPages();
		table.setOnAddMoreListener(this);
		table.setOnRowSelectedListener(this);
		table.setOnRowClickListener(this);
		table.setOnRowCheckedListener(this);
		table.setFixedColumnColorable(ctrlInfo.isFullscreen());
		table.setWeightColumn(ctrlInfo.getValue());
		table.setM_vtCtrlLinks(ctrlInfo.getChildren());
		// 设置表格的样式
		ThemeManager.getInstance().applyToTable(this);
		// Resolves the column node the same way as refreshRows so that the headers line up with
		// the cells.
		QueryNode queryNode = null;
		if (ctrlInfo.getChildren().size() == 0) {
			queryNode = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			queryNode = ctrlInfo;
		}
		setActionExp(ctrlInfo.getAttribute(ctrlInfo.getWidth()));
		if (queryNode != null && queryNode.getChildNames() != null) { // 向table填充表头标题
			String[] childNames = queryNode.getChildNames();
			int childIndex = -1;
			int colorColumn = queryNode.getMeasuredWidth();
			int weightColumn = queryNode.getMeasuredHeight();
			int rangeColumn = queryNode.getInnerWidth();
			Vector<Integer> multilineParts = new Vector<Integer>(); // 需要合并到第一列的列号
			for (int i = 0; i < queryNode.getChildren().size(); i++) {
				ViewNode v = queryNode.getChildren().get(i);
				if (v.isMultiline()) {
					multilineParts.add(i);
				} else if (v.isFocusable()) {
					childIndex = i;
				}
			}
			// Merged multiline columns collapse into one, so the color, image and highlight column
			// numbers are shifted by the merged count minus one. A color column of 5 with 3
			// multiline columns becomes 3.
			table.setColumnOffset(multilineParts.size());
			if (multilineParts.size() == 0) {
				table.setFloatingTitles(childNames);
				table.setColorColumn(colorColumn);
				table.setImageColumn(weightColumn);
				table.setHighlightRow(rangeColumn);
			} else {
				table.setColorColumn(colorColumn - multilineParts.size() + 1);
				table.setImageColumn(weightColumn - multilineParts.size() + 1);
				table.setHighlightRow(rangeColumn - multilineParts.size() + 1);
				// The first title is the query text when present; otherwise it is the name of the
				// first multiline column.
				if (queryNode.getQueryText() == null) {
					table.setFirstTitle(childNames[multilineParts.get(0)]);
				} else {
					table.setFirstTitle(queryNode.getQueryText());
				}
				if (childNames.length - multilineParts.size() > 0) {
					// The floating titles skip the multiline columns and the action column. Six
					// names with two multiline and one action column leave three titles.
					String[] childNames_temp = null;
					if (childIndex != -1) {
						childNames_temp = new String[childNames.length - multilineParts.size() - 1];
					} else {
						childNames_temp = new String[childNames.length - multilineParts.size()];
					}
					int childNames_temp_index = 0;
					for (int i = 0; i < childNames.length; i++) {
						if (childIndex == i)
							continue;
						for (int j = 0; j < multilineParts.size(); j++) {
							if (multilineParts.get(j) == i)
								break;
							if (j == multilineParts.size() - 1) {
								childNames_temp[childNames_temp_index] = childNames[i];
								childNames_temp_index++;
							}
						}
					}
					table.setFloatingTitles(childNames_temp);
				}
			}

			// The action column's name becomes the separate last title.
			if (childIndex != -1) {
				table.setHasLastTitle(true);
				table.setLastTitle(childNames[childIndex]);
			}
		}
		// Detaching first lets a repeated applyStyle re-add the same table, since Android throws
		// IllegalStateException when adding a view that already has a parent.
		ViewParent tableParent = table.getParent();
		if (tableParent != null) {
			((ViewGroup) tableParent).removeView(table);
		}
		// 添加表格
		addView(table);

	}

	@Override
	public boolean applyVisibilityAttr(String attrName, String value, String rawValue) {
		// Returns true, claiming the attribute, when the name or value is null.
		if (attrName == null || value == null)
			return true;
		// Switches the multi, single and picture modes so exactly one of them is on, or none for
		// any other value. The submit-all flag set by applyStyle is left unchanged.
		if (ThemeManager.tableTypeKey.equals(attrName)) {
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
				} else {
					table.setMultiCheckable(false);
					table.setSingleCheckable(false);
					table.setPicturCheckeable(false);
				}
			}
		} else if (ThemeManager.confirmStringKey.equals(attrName)) {
			this.hint = value;
		} else if (ThemeManager.confirmColorKey.equals(attrName)) {
			// An unparsable color keeps the current text color as the fallback.
			textColor = ThemeManager.getColorValue(value, textColor);
		} else {
			return super.applyVisibilityAttr(attrName, value, rawValue);
		}
		return true;
	}

	@Override
	public void dismissLoading() {
		// Hides the table's loading row before the base loading. Without a table the base
		// dismissal is skipped as well.
		if (table != null) {
			table.setLoadingVisible(false);
		} else
			return;
		super.dismissLoading();
	}

}
