/*
 * Shows rows of DataTables in a TipTable that applyStyle creates and attaches. Column definitions
 * come from ctrlInfo's children or, when it has none, from the node found by the id
 * ctrlInfo.getMaxHeight(). setDataStorages appends the incoming tables to dataStorages and formats
 * each one into one string per column before passing all rows to the table. A row click dispatches
 * an "itemClick" action and closes the enclosing dialog or window, and also the parent's. Request
 * data is the focused row's table merged with any extended data, unless allRowsSelected is set.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.table.TipTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <pre>
 * 功能说明: 表格化呈现一列数据
 * </pre>
 */
public class EmClassTabTable extends EmClassTable implements TipTable.OnRowClickListener {
	/**
	 * Stays null until applyStyle, and the focus and row-count getters then fall back to -1 and 0.
	 */
	public TipTable table = null;
	public boolean allRowsSelected = false; // 用于标志是否提交整张表的数据,而不是只提交焦点行

	public EmClassTabTable(Context context) {
		super(context);
	}

	@Override
	public void dismissLoading() {
	}

	public LinearLayout getTable() {
		// Returns the stored table when there is one. Otherwise it inflates and initialises a new
		// one without storing it, and applyStyle assigns the result.
		if (table != null)
			return table;

		// 创建类型
		TipTable new_table = (TipTable) LinearLayout.inflate(getContext(), TradeLayoutIds.getTiptable(getContext()), null);
		// 设置宽高
		LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		new_table.setLayoutParams(ll_lp);
		new_table.initViews(); // 创建完表格后再进行所有行列的初始化
		return new_table;
	}

	@Override
	public void onRowClick(int RowIndex) {
		// The action is dispatched first, then this control's dialog is closed (or its window if
		// there is no dialog), then the parent control's.
		this.dispatchAction(RowIndex, this, "itemClick");
		if (this.getParentDlg() != null)
			this.getParentDlg().dismiss();
		else if (this.getParentWin() != null)
			this.getParentWin().dismiss();

		EmBaseCtrl parentCtrl = this.getParentCtrl();
		if (parentCtrl != null) {
			if (parentCtrl.getParentDlg() != null)
				parentCtrl.getParentDlg().dismiss();
			else if (parentCtrl.getParentWin() != null)
				parentCtrl.getParentWin().dismiss();
		}

		return;
	}

	@Override
	public void onHeaderTapped(String tip_id, String[] sorted_rows, int selected_row) {
		// Ignored when the id, the rows or the table is null, both here and in onRowsLoaded.
		if (tip_id == null || sorted_rows == null || table == null)
			return;

		// 根据全部排序好的字符串数组创建对应的染色规则
		table.addColorRule(tip_id, sorted_rows, selected_row);
	}

	@Override
	public void onRowsLoaded(String tip_id, String[] sorted_rows, int selected_row) {
		if (tip_id == null || sorted_rows == null || table == null)
			return;

		// 根据全部排序好的字符串数组创建对应的字符串规则
		table.addTextRule(tip_id, sorted_rows, selected_row);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		if (ctrlInfo == null)
			return;

		// 设置自己的布局属性
		this.setOrientation(LinearLayout.VERTICAL);
		textColor = ctrlInfo.getHighlightColor();

		table = (TipTable) getTable();
		table.title = ctrlInfo.getHeight(); // 设置标题字符串，
		table.updateTitle();
		table.setOnRowClickListener(this); // 设置用户点击行的监听器
		table.setWeightColumn(ctrlInfo.getValue()); // 根据样式中的权值来设置
		// 根据皮肤样式进行列与行刷新方面的设置
		ThemeManager.getInstance().applyToTable(this);

		// 表头列配置信息,亦可能是不带布局的目标配置
		ViewNode header_node = null;
		// With no child nodes, the header configuration is looked up by the id held in
		// getMaxHeight(). setDataStorages uses the same rule for its columns.
		if (ctrlInfo.getChildren().size() == 0) { // 需要依据header标签进行目标配置ID的寻址
			int header_id = ctrlInfo.getMaxHeight();
			header_node = ControlFactory.getInstance().findById(header_id);
		} else {
			header_node = this.ctrlInfo;
		}

		// 设置事件响应表达式
		setActionExp(ctrlInfo.getAttribute(ctrlInfo.getWidth()));

		// The color and match columns are set only when the header node has child names.
		if (header_node != null && header_node.getChildNames() != null) {
			int count = header_node.getMeasuredWidth();
			int weight = header_node.getMeasuredHeight();
			table.setColorColumn(count);
			table.setMatchColumn(weight);
		}
		// The table is detached from any previous parent before being added, since an Android view
		// can have only one parent and addView would otherwise throw.
		ViewGroup tab_parent = (ViewGroup) table.getParent();
		if (tab_parent != null) {
			tab_parent.removeView(table);
		}
		this.addView(table);

	}

	@Override
	public boolean applyVisibilityAttr(String _key, String _val, String _oth) {
		if (_key == null || _val == null)
			return true;

		if (ThemeManager.confirmStringKey.equals(_key)) {
			hint = _val;
			return true;
		}

		if (ThemeManager.confirmColorKey.equals(_key)) {
			textColor = ThemeManager.getColorValue(_val, textColor);
			return true;
		}

		return super.applyVisibilityAttr(_key, _val, _oth); // 处理父类中的属性定义
	}

	@Override
	public boolean isMultiSelect2() {
		return allRowsSelected;
	}

	@Override
	public void clearDataStorages() {
		super.clearDataStorages();

		if (table != null) {
			table.clearRows();
		}
	}

	@Override
	public DataTable getFocusedDataStorage() {
		DataTable data = null;
		Vector<DataTable> data_storages = this.getDataStorages();
		// Returns a table only when the focus row is in range, so a missing table (-1) or an
		// out-of-range focus gives null.
		if (data_storages != null && getFocusedRow() >= 0 && getFocusedRow() < data_storages.size()) {
			data = data_storages.get(getFocusedRow());
		}
		return data;
	}

	public int getFocusedRow() {
		if (table != null) {
			return table.getFocusRow();
		}
		return -1;
	}

	@Override
	public int getRecordNum() {
		if (table != null) {
			return table.getRowNum();
		}

		return 0;
	}

	@Override
	public DataTable getReqDataStorage() {
		DataTable data = null;

		// Returns the first request table, or null when there is none.
		Vector<DataTable> data_storages = this.getReqDataStorages();
		if (data_storages != null && data_storages.size() > 0) {
			data = data_storages.get(0);
		}

		return data;
	}

	@Override
	public Vector<DataTable> getReqDataStorages() {
		// 返回的请求数据：allRowsSelected为false时只提交焦点行的数据
		DataTable req_data_storage = null;
		Vector<DataTable> req_data_storages = new Vector<DataTable>();

		Vector<DataTable> data_storages = this.getDataStorages();
		DataTable ext_data_storage = this.getExtDataStorage(); // 取得扩展数据(被主动要求回填的数据,本组件可不拥有)

		// The focused DataTable is the stored element itself, so merging extended data below also
		// changes the row held in dataStorages.
		if (!allRowsSelected && this.getFocusedDataStorage() != null) { // 默认提交焦点行的数据
			req_data_storage = this.getFocusedDataStorage();
			req_data_storages.add(req_data_storage);
		}

		// With no focused row (or with allRowsSelected), the extended data alone becomes the
		// request. Otherwise it is merged into each collected table.
		if (ext_data_storage != null) { // 依次向所有待请求的数据中添加扩展数据
			if (req_data_storages.size() == 0) {
				req_data_storages.add(ext_data_storage);
			} else {
				for (int j = 0; j < req_data_storages.size(); j++) {
					req_data_storages.get(j).putAll(ext_data_storage);
				}
			}
		}

		return req_data_storages;
	}

	@Override
	public void onSubmitFailed(int[] nullInputs, String unknownErrs, int reqcount) {
		if (table == null)
			return;
	}

	@Override
	public void setDataStorages(Vector<DataTable> data_storages) {
		// A null or empty result posts a toast on the handler and leaves the existing rows as they
		// are.
		if (data_storages == null || data_storages.size() == 0) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(getContext(), "查询无结果！", Toast.LENGTH_SHORT).show();
					removeCallbacks(this);
				}
			});
			return;
		}

		handler.post(new Runnable() {

			@Override
			public void run() {
				removeCallbacks(this);
			}
		});

		// Rows accumulate across calls, and the whole accumulated list is reformatted and passed
		// to setRows each time.
		allRowsSelected = false;
		// 追加现有数据
		if (this.dataStorages == null) {
			this.dataStorages = new Vector<DataTable>();
		}
		dataStorages.addAll(data_storages);

		// 如果ctrlInfo的子列表数目为零，则需要依据其指向的ID查找列配置
		ViewNode index_node = null;
		if (ctrlInfo.getChildren().size() == 0) { // 需要依据指定配置ID查找列表
			index_node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			index_node = ctrlInfo;
		}

		if (index_node != null && index_node.getChildren().size() > 0) {
			List<List<Object>> child_contents = new ArrayList<List<Object>>();
			// cell_ids and vnodes are read in parallel by index j, so column j uses the j-th child
			// node for both its id and its format.
			String[] cell_ids = index_node.getChildIds();
			Vector<ViewNode> vnodes = index_node.getChildren();
			for (int i = 0; i < dataStorages.size(); i++) {
				List<Object> cells = new ArrayList<Object>();
				DataTable data = dataStorages.get(i);
				for (int j = 0; j < cell_ids.length; j++) {
					ViewNode vd = vnodes.get(j);
					// Compound cell: each sub-item adds name, the value at its id, then its text,
					// separated by a newline when the node is vertical and by a space otherwise.
					// Example: "Bid:" with value 10 and "Ask:" with value 11 give "Bid:10\nAsk:11"
					// for a vertical node.
					if (vd.getChildren().size() > 0) {
						int k_count = vd.getChildren().size(); // 子项数目
						String cellString = "";
						for (int k = 0; k < k_count; k++) {
							ViewNode subItem = vd.getChildren().get(k);

							if (vd.getOrientation() == LinearLayout.VERTICAL) {
								if (k == k_count - 1) {
									cellString += subItem.getName() + data.getStringAt(NumberUtils.toIndex(subItem.getId())) + subItem.getText();
								} else {
									cellString += subItem.getName() + data.getStringAt(NumberUtils.toIndex(subItem.getId())) + subItem.getText() + "\n";
								}
							} else {
								if (k == k_count - 1) {
									cellString += subItem.getName() + data.getStringAt(NumberUtils.toIndex(subItem.getId())) + subItem.getText();
								} else {
									cellString += subItem.getName() + data.getStringAt(NumberUtils.toIndex(subItem.getId())) + subItem.getText() + " ";
								}
							}
						}
						cells.add(cellString);
					} else {
						// Plain cell: name, value and text, then an optional "(value)" taken from
						// the index in the css class, and an optional new line with the value at
						// the summary index. Example: "Price:" with value 12 and a css-class value
						// 3 gives "Price:12(3)".
						StringBuffer cellText = new StringBuffer();
						cellText.append(vd.getName() + data.getStringAt(NumberUtils.toIndex(cell_ids[j])) + vd.getText());
						if (!TextUtils.isEmpty(vd.getCssClass())) {
							cellText.append("(" + data.getStringAt(NumberUtils.toIndex(vd.getCssClass())) + ")");
						}

						if (!TextUtils.isEmpty(vd.getSummary())) {
							cellText.append("\n" + data.getStringAt(NumberUtils.toIndex(vd.getSummary())));
						}
						cells.add(cellText.toString());
					}
				}
				child_contents.add(cells);
			}
			table.setRows(child_contents);
		}

	}

	@Override
	public Object getAttrObject(String _key) {
		if (_key == null)
			return null;
		// Theme key lookups are answered from ctrlInfo fields, and any other key goes to the
		// superclass.
		if (ThemeManager.tableTypeKey.equals(_key)) {
			return ctrlInfo.getNullValue();
		} else if (ThemeManager.colorColumnKey.equals(_key)) {
			return ctrlInfo.getMeasuredWidth();
		} else if (ThemeManager.fixedTitleKey.equals(_key)) {
			return ctrlInfo.getQueryText();
		} else if (ThemeManager.rangeColumnKey.equals(_key)) {
			return ctrlInfo.getInnerHeight();
		} else
			return super.getAttrObject(_key);
	}

	@Override
	public void showWaitMessage(String msgInfo) {
		TradeView.instance.getActivity().isFinishing();
	}

	public EmClassTabTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
