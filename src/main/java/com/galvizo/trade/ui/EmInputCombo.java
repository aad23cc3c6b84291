/*
 * A form control made of a label and a drop-down spinner. It keeps two parallel arrays: names,
 * which holds the shown text, and values, which holds the submitted values. Options come from a
 * configuration node (the control's own children, or a node looked up by the getMaxHeight id),
 * from a list of data rows, or from a single row, and most of these paths end by binding a new
 * ComboAdapter. buildView must run first, because it creates the label and spinner that nearly
 * every other method reads. A selection change dispatches a "select" action and calls onLoad. The
 * read-back methods index names and values by the spinner position, so the two arrays must keep
 * the same length and order.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.trade.order.ActionHandler;
import app.web.TradeView;

import cn.galvizo.trade2.R;

import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.widgets.OptionDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 下拉框类
 */

public class EmInputCombo extends EmInputCtrl {
	/**
	 * Created in buildView and null before it; every method that reads the selected position needs
	 * buildView to have run.
	 */
	protected ComboSpinner spinner = null;

	/**
	 * Display texts, indexed by spinner position; null means no options are loaded, which
	 * isInputValid treats as missing input for a required control.
	 */
	protected String[] names = null;
	/**
	 * Submitted values, parallel to names; an entry may be null when a row or default option
	 * carries no value.
	 */
	protected String[] values = null;

	/**
	 * Rebuilt on most option changes; setDataStorages reuses this instance and only notifies it
	 * when dataBound is set, or when useGlobalList is set and an adapter already exists.
	 */
	protected ComboAdapter adapter = null;
	protected TextView label = null;

	/**
	 * Set from configuration in buildView; when true, a spinner click opens optionDialog instead
	 * of the native drop-down.
	 */
	public boolean hasDialog = false;
	/**
	 * When true, setDataStorages calls notifyDataSetChanged on the existing adapter instead of
	 * creating one, so an adapter must already be bound.
	 */
	public boolean dataBound = false;
	/**
	 * Set when a row switches the control to the account catalog list; setDataStorages then keeps
	 * an existing adapter instead of replacing it.
	 */
	public boolean useGlobalList = false;

	protected String pendingValue = "";
	/**
	 * Counts how many times retryNextOption has wrapped past the last option; reset by
	 * setSelection(int), resetClickCount and the second wrap.
	 */
	public int clickCount = 0;

	/**
	 * Bound to the thread that constructs the control, so postRetry runs retryNextOption on that
	 * thread's queue.
	 */
	protected Handler handler = new Handler();
	private OptionDialog optionDialog = null;

	boolean dirty = false;

	public EmInputCombo(Context context) {
		super(context);
	}

	public EmInputCombo(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * 绑定适配器，并注册焦点与选择监听
	 */
	private void bindAdapter(ComboAdapter adapter, ComboSpinner spinner) {
		// The listeners are set again on every rebind; later setSelection calls that change
		// position reach onItemSelected, so programmatic selection also dispatches the action.
		spinner.setAdapter(adapter);
		spinner.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onLoad();
			}
		});
		getParentCtrl();
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view,
					int position, long id) {
				// The selected position is the index into names and values, and is passed as is to
				// the action.
				dispatchAction(position, EmInputCombo.this, "select");
				onLoad();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * 以显示名称为键构建名称到值的映射，相同名称只保留一项
	 */
	private HashMap<String, String> buildNameValueMap(Vector<DataTable> storages) {
		HashMap<String, String> map = new HashMap<String, String>();
		for(int ii = 0, ll = storages.size(); ii < ll; ++ii) {
			DataTable storage = storages.get(ii);

			// Mutates the caller's row: when the default-text column is present, its value is
			// copied into the getWidth() column before that column is read below.
			if(!TextUtils.isEmpty(ctrlInfo.getDefaultText())) {
				if(storage.containsKey(ctrlInfo.getDefaultText())) {
					storage.putByKey(ctrlInfo.getWidth(), storage.getString(ctrlInfo.getDefaultText()));
				}
			}

			// The key is the shown text (the getWidth() column, or valueExpr resolved against the
			// row); the value is the getValueKey() column, or the shown text again. Rows that
			// share a shown text collapse into one entry, and the later row wins: rows (A, 1) and
			// (A, 2) give A mapped to 2.
			if(valueExpr == null) {
				if(TextUtils.isEmpty(ctrlInfo.getValueKey())) {
					map.put(storage.getString(ctrlInfo.getWidth()),
							storage.getString(ctrlInfo.getWidth()));
				} else {
					map.put(storage.getString(ctrlInfo.getWidth()),
							storage.getString(ctrlInfo.getValueKey()));
				}
			} else {
				if(TextUtils.isEmpty(ctrlInfo.getValueKey())) {
					map.put(ActionHandler.resolveRowVariables(valueExpr, storage),
							storage.getString(ctrlInfo.getWidth()));
				} else {
					map.put(ActionHandler.resolveRowVariables(valueExpr, storage),
							storage.getString(ctrlInfo.getValueKey()));
				}
			}
		}
		return map;
	}

	/**
	 * Option order follows HashMap iteration, not row order. An empty map leaves names and values
	 * untouched, which after setDataStorages means null.
	 */
	private void fillArraysFromMap(Vector<DataTable> storage) {
		HashMap<String, String> map = buildNameValueMap(storage);
		if(map.size() > 0) {
			names = new String[map.size()];
			values = new String[map.size()];
			int index = 0;
			for(Map.Entry<String, String> entry : map.entrySet()) {
				names[index] = entry.getKey().toString();
				values[index] = entry.getValue().toString();
				++index;
			}
		}
	}

	/**
	 * Keeps the rows whose shown text (the getWidth() column, or valueExpr resolved against the
	 * row) equals value; getDataStroageValue passes the selected name.
	 */
	public Vector<DataTable> filterByValue(String value,
											Vector<DataTable> vector) {
		Vector<DataTable> result = new Vector<DataTable>();
		for(DataTable storage : vector) {
			if(valueExpr == null) {
				if(storage.getString(ctrlInfo.getWidth()).equals(value)) {
					result.add(storage);
				}
			} else {
				if(ActionHandler.resolveRowVariables(valueExpr, storage).equals(value)) {
					result.add(storage);
				}
			}
		}
		return result;
	}

	@Override
	public boolean isInputValid() {
		// Valid when there is no configuration, the control is not required, or any options array
		// exists; an empty array still counts as loaded.
		return ctrlInfo == null ? true : !ctrlInfo.isRequired() ? true : names != null;
	}

	@Override
	public Object getAttrObject(String propertyName) {
		if(propertyName == null) {
			return null;
		}
		if(ThemeManager.firstLabelKey.equals(propertyName)) {
			// Reads the label, so it needs buildView to have run.
			return label.getText().toString();
		} else if(ThemeManager.textKey.equals(propertyName)) {
			return getShowValue();
		} else if(ThemeManager.valueKey.equals(propertyName)) {
			return getSelectShowValue();
		} else if(ThemeManager.dataIdKey.equals(propertyName)) {
			return ctrlInfo.getMaxHeight();
		} else if(ThemeManager.groupKey.equals(propertyName)) {

			// The node comes from the control's own children when it has any, otherwise from the
			// id given by getMaxHeight; the same resolution repeats throughout the class.
			ViewNode node = null;
			if(ctrlInfo.getChildren().size() == 0) {
				node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				node = ctrlInfo;
			}

			if(node != null && node.getChildNames() != null) {
				// The spinner position indexes the node's full child list; if names is a
				// market-filtered subset, that list and the options differ in order.
				return node.getChildren().get(spinner.getSelectedItemPosition()).getLink();
			}

		} else if(ThemeManager.flagKey.equals(propertyName)) {

			ViewNode node = null;
			if(ctrlInfo.getChildren().size() == 0) {
				node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				node = ctrlInfo;
			}

			if(node != null && node.getChildNames() != null) {
				return node.getChildren().get(spinner.getSelectedItemPosition()).getAlias();
			}

		} else if(ThemeManager.selectedIndexKey.equals(propertyName)) {

			// Returns -1 when no options are loaded, even if the spinner reports a position.
			if(names != null && names.length != 0) {
				return spinner.getSelectedItemPosition();
			} else {
				return -1;
			}

		} else if(ThemeManager.selectedIndexKey.equals(propertyName)) { // 返回当前选中的下标
			int index = spinner.getSelectedItemPosition();
			return new Integer(index);
		}

		return super.getAttrObject(propertyName);
	}

	/**
	 * An option whose value matches wins over one whose name matches. Within each pass the first
	 * match is selected, and nothing changes when neither matches.
	 */
	public void selectByNameOrValue(String strName, String strValue) {

		if(values != null && values.length != 0) {

			for(int jj = 0; jj < values.length; jj++) {
				if(values[jj].equals(strValue)) {
					spinner.setSelection(jj);
					return;
				}
			}

			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(strName)) {
					spinner.setSelection(ii);
					return;
				}
			}

		} else if(values != null && names.length != 0) {
			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(strName)) {
					spinner.setSelection(ii);
					return;
				}
			}
		}
	}

	@Override
	public void refreshView() {
		if(ctrlInfo == null) {
			return;
		}

		// The label text comes from the node's getHeight().
		if(label != null) {
			if(ctrlInfo.getHeight() != null) {
				label.setText(ctrlInfo.getHeight());
			} else {
				label.setText(ctrlInfo.getHeight());
			}
		}

		ViewNode node = null;
		if(ctrlInfo.getChildren().size() == 0) {
			node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			node = ctrlInfo;
		}

		if(node != null) {
			if(names != null) {
				// getMargin gives the initial index; anything outside 0..names.length-1 falls back
				// to the first option.
				int selectedIndex = node.getMargin();
				if(selectedIndex >= 0 && selectedIndex < names.length) {
					spinner.setSelection(selectedIndex);
				} else {
					spinner.setSelection(0);
				}
			} else if(node.getDefaultName() != null) {
				names = new String[1];
				names[0] = node.getDefaultName();
				values = new String[1];
				values[0] = null;

				adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
				adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
				bindAdapter(adapter, spinner);
			}
		} else if(names != null) {
			int selectedIndex = ctrlInfo.getMargin();
			if(selectedIndex >= 0 && selectedIndex < names.length) {
				spinner.setSelection(selectedIndex);
			} else {
				spinner.setSelection(0);
			}
		} else if(ctrlInfo.getDefaultName() != null) {
			names = new String[1];
			names[0] = ctrlInfo.getDefaultName();
			values = new String[1];
			values[0] = null;

			adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
			adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
			bindAdapter(adapter, spinner);
		}
	}

	@Override
	public void buildView() {
		super.buildView();
		if(ctrlInfo == null) {
			return;
		}
		// When getTag2 is non-null, every row's shown text is computed by
		// ActionHandler.resolveRowVariables instead of being read from the getWidth() column.
		valueExpr = ctrlInfo.getTag2();
		// The label defaults to weight 8 and the spinner to weight 3. A label weight of 0 gives a
		// wrap-content label, and "auto" scaling skips the weight entirely.
		float dateLabelWeight = this.getFloatAttr(ThemeManager.firstLabelWeightKey, 8);
		float ctrlWeight = getFloatAttr(ThemeManager.textWeightKey, 3);
		LinearLayout.LayoutParams labelParams = null;
		if("auto".equals(ctrlInfo.getScaleType())) {
			labelParams   = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		} else {
			if(dateLabelWeight == 0) {
				labelParams   = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			} else {
				labelParams   = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}

			labelParams.weight = dateLabelWeight;
		}

		label = createLabelView(labelParams);

		LinearLayout.LayoutParams comboParams = null;

		// Under parent control "1175", when screenHeight is positive and below 800, the spinner
		// gets a fixed height of 25 pixels instead of wrap-content.
		if(getParentCtrlId().equals("1175") && TradeView.screenHeight<800 && TradeView.screenHeight >0){
			comboParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 25);
		}else{
			comboParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		// A themed content width, when present, replaces MATCH_PARENT.
		comboParams.width = getDimenAttr(ThemeManager.contentWidthKey, comboParams.width);
		comboParams.weight = ctrlWeight;
		if(attrStorage.contains(ThemeManager.leftPaddingKey)) {
			comboParams.leftMargin = attrStorage.getInt(ThemeManager.leftPaddingKey, getCtrlGroup(), 0);
		}
		spinner = new ComboSpinner(TradeView.instance.getActivity());
		spinner.setLayoutParams(comboParams);

		if(attrStorage.contains(ThemeManager.comboBackgroundImgKey)) {
			String imgStr = attrStorage.getString(ThemeManager.comboBackgroundImgKey, getCtrlGroup(), null);
			int imgId = ThemeManager.getDrawableId(getContext(), imgStr);
			// The background is applied only for a resolved drawable id greater than zero, so an
			// unknown image name keeps the default background.
			if(imgId > 0) {
				spinner.setBackgroundResource(imgId);
			}
		}

		addView(label);
		addView(spinner);

		ViewNode node = null;
		if(ctrlInfo.getChildren().size() == 0) {
			node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			node = ctrlInfo;
		}

		// This fallback guarantees a non-null node for the getMargin call below.
		if(node == null) {
			node = ctrlInfo;
		}

		// With a null group this takes the unfiltered branch of applyVisibilityAttr and loads
		// every child of the node as an option before the initial selection is made.
		applyVisibilityAttr(ThemeManager.dataIdKey, null, null);

		int selectedIndex = node.getMargin();

		if(names != null) {
			if(selectedIndex >= 0 && selectedIndex < names.length) {
				spinner.setSelection(selectedIndex);
			} else {
				spinner.setSelection(0);
			}
		}

		if(!ctrlInfo.isVisible()) {
			setVisibility(View.GONE);
		}

		// The dialog is built once; picking an item calls spinner.setSelection, which in turn
		// fires the normal selection listener.
		hasDialog = ctrlInfo.hasDialog();
		if(hasDialog) {
			optionDialog = new OptionDialog(TradeView.instance.getActivity(),
					R.style.custom_dialog);
			optionDialog.setOnItemSelectListener(new OptionDialog.ItemSelectListener() {
				@Override
				public void onItemSelect(int position) {
					spinner.setSelection(position);
				}
			});

			optionDialog.titleColor = getColorAttr(ThemeManager.titleTextColorKey, Color.BLACK);
			optionDialog.itemTextColor = getColorAttr(ThemeManager.itemTextColorKey, Color.BLACK);
			optionDialog.dividerColor = getColorAttr(ThemeManager.titleDivideLineColorKey, Color.BLACK);

			optionDialog.prompt = ctrlInfo.getPrompt();
			optionDialog.padding = ctrlInfo.getPadding();
		}

	}

	@Override
	public boolean applyVisibilityAttr(String property, String value, String groupName) {

		// A null value shows as "null", because String.valueOf receives it as an Object.
		if(property.equals("id_name")) {
			label.setText(String.valueOf(value));
			return true;
		}

		if(ThemeManager.dataIdKey.equals(property)) {

			ViewNode node = null;
			if(ctrlInfo.getChildren().size() == 0) {
				node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				node = ctrlInfo;
			}

			if(node == null) {
				node = ctrlInfo;
			}

			// For groups "sz", "sh" and "kcb", or any group ending in "login", a first pass counts
			// the children whose link is null or equal to the group, and a second pass copies
			// them. For example, links [null, "sh", "sz"] with group "sh" give two options.
			if(node != null && node.getChildNames() != null) {

				String[] nodeNames = node.getChildNames();
				String[] nodeValues = node.getChildIds();
				// 按市场过滤选项
				if("sz".equals(groupName) || "sh".equals(groupName) || "kcb".equals(groupName) || (groupName != null && groupName.endsWith("login"))) {

					int count = 0;
					for(int ii = 0, ll = nodeNames.length; ii < ll; ++ii) {

						String item = node.getChildren().get(ii).getLink();

						// 未指定市场的选项为各市场共用
						if (item == null || groupName.equals(item)){
							++count;
						}
					}

					// If no child matches, the previous names, values and adapter stay in place.
					if(count > 0) {
						names = new String[count];
						values = new String[count];

						int index = 0;
						for(int ii = 0, ll = nodeNames.length; ii < ll; ++ii) {

							String item = node.getChildren().get(ii).getLink();
							// 未指定市场的选项为各市场共用
							if (item == null || groupName.equals(item)){
								names[index] = node.getChildren().get(ii).getHeight();
								values[index] = node.getChildren().get(ii).getId();
								++index;
							}
						}

						adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
						adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
						bindAdapter(adapter, spinner);
					}

				} else {

					// Any other group, including null from buildView, shares the node's own arrays
					// without copying them.
					names = nodeNames;
					values = nodeValues;

					adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
					adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
					bindAdapter(adapter, spinner);
				}
			}

			return true;

		} else if(ThemeManager.selectedIndexKey.equals(property)) { // 选中索引

			if(spinner != null) {
				// The value is parsed as an index with NumberUtils.toInt and passed straight to
				// the spinner.
				spinner.setSelection(NumberUtils.toInt(value));
			}
			return true;

		} else if(ThemeManager.editableKey.equals(property)) { // 设置下拉框是否可用

			if(spinner != null) {
				// The flag defaults to true, so an unparsable value leaves the spinner enabled.
				spinner.setEnabled(ThemeManager.parseFlag(value, true));
			}
			return true;

		} else if(ThemeManager.dataIdChangeKey.equals(property)) { // 下拉框数据id改变

			// The value must be a numeric node id; Integer.valueOf throws NumberFormatException
			// otherwise.
			ViewNode node = ControlFactory.getInstance().findById(Integer.valueOf(value));

			String[] nodeNames = node.getChildNames();
			String[] nodeValues = node.getChildIds();

			names = nodeNames;
			values = nodeValues;

			adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
			adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
			bindAdapter(adapter, spinner);

			return true;

		} else if(ThemeManager.selectedIndexKey.equals(property)) {

			if(spinner != null) {
				spinner.setSelection(NumberUtils.toInt(value));
			}
			return true;
		}

		return super.applyVisibilityAttr(property, value, groupName);
	}

	@Override
	public void clearValue() {
		// 不清除参数的值
	}

	@Override
	public DataTable.KeyValue getDataAtom() {
		// Returns null when no options exist, so no field is added. The key is getValueKey,
		// falling back to getWidth. The value stays null when the position is out of range.
		DataTable.KeyValue atom = null;
		if(names != null && names.length > 0) {
			atom = new DataTable.KeyValue();

			if(TextUtils.isEmpty(ctrlInfo.getValueKey())) {
				atom.key = ctrlInfo.getWidth();
			} else {
				atom.key = ctrlInfo.getValueKey();
			}

			int position = spinner.getSelectedItemPosition();
			if(values != null && position >= 0 && position < values.length) {
				atom.value = values[position];
			}
		}
		return atom;
	}

	public Vector<DataTable> getDataStroageValue() {
		// Returns the stored rows whose shown text equals the selected name, or equals "" when
		// nothing is selected.
		Vector<DataTable> storages = getDataStorages();
		int position = spinner.getSelectedItemPosition();
		String value = "";
		if(names != null && names.length > 0 && position >= 0
				&& position < names.length) {
			value = names[position];
		}
		return filterByValue(value, storages);
	}

	@Override
	public DataTable getReqDataStorage() {
		// The spinner position is used directly as a row index, which lines up with the options
		// only when they were built one per row in row order.
		Vector<DataTable> storages = getDataStorages();
		if(storages == null || storages.size() <= 0) {
			return null;
		}
		int count = storages.size();
		int position = spinner.getSelectedItemPosition();
		if(position < 0 || position >= count) {
			return null;
		}
		return storages.get(position);
	}

	@Override
	public String getInvalidString() {
		if(null == names && null != ctrlInfo) {
            // The message keeps the first getHeight().length() - 1 characters of the label text;
            // for a getHeight of "Account:", that is the first 7 characters.
            return "请选择" + (label.getText().toString()).substring(0, ctrlInfo.getHeight().length() - 1) + "!";
		} else {
			return super.getInvalidString();
		}
	}

	public String[] getNames() {
		return names;
	}

	public int getSelectIndex() {
		return spinner.getSelectedItemPosition();
	}

	public String getSelectShowName() {
		String strRet = "";
		int index = spinner.getSelectedItemPosition();

		// Returns "" when the spinner reports no selection (-1) or no options are loaded.
		if(names != null && index >= 0 && index <= names.length - 1) {
			strRet = names[index];
		}

		return strRet;
	}

	public String getSelectShowValue() {
		String strRet = "";
		int index = spinner.getSelectedItemPosition();

		if(values != null && index >= 0 && index <= values.length - 1) {
			strRet = values[index];
		}

		return strRet;
	}

	@Override
	public String getShowValue() {
		String strRet = "";
		int index = spinner.getSelectedItemPosition();

		if(names != null && index >= 0 && index <= names.length - 1) {

			strRet = names[index];
		}

		return strRet;
	}

	public String[] getValues() {
		return values;
	}

	/**
	 * Uses the same market filter as applyVisibilityAttr, for "sz", "sh" and "kcb" only. It
	 * changes only the arrays; no adapter is created or bound here.
	 */
	public void loadMarketOptions(String mktUnit) {
		ViewNode node = null;
		if(ctrlInfo.getChildren().size() == 0) {
			node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			node = ctrlInfo;
		}

		if(node == null) {
			node = ctrlInfo;
		}

		if(node != null && node.getChildNames() != null) {
			String[] nodeNames = node.getChildNames();
			node.getChildIds();

			if("sz".equals(mktUnit) || "sh".equals(mktUnit) || "kcb".equals(mktUnit)) {
				int count = 0;
				for(int ii = 0, ll = nodeNames.length; ii < ll; ++ii) {
					String item = node.getChildren().get(ii).getLink();

					// 未指定市场的选项为各市场共用
					if (item == null || mktUnit.equals(item)) {
						++count;
					}
				}

				if(count > 0) {
					names = new String[count];
					values = new String[count];
					int index = 0;
					for(int ii = 0, ll = nodeNames.length; ii < ll; ++ii) {
						String item = node.getChildren().get(ii).getLink();
						// 未指定市场的选项为各市场共用
						if (item == null || mktUnit.equals(item)) {
							names[index] = node.getChildren().get(ii).getHeight();
							values[index] = node.getChildren().get(ii).getId();
							++index;
						}
					}
				}
			}

		}
	}

	public void resetClickCount() {
		clickCount = 0;
	}

	public void postRetry() {
		// Defers the retry to the handler queue, so it runs after the current callback returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				retryNextOption();
			}
		});
	}

	/**
	 * Moves to the next option and wraps to 0 at the end, counting each wrap; the selection change
	 * fires the listener, which dispatches the action again. For example, with 3 options and
	 * position 2, the selection wraps to 0 with clickCount 1. On the second wrap no option is
	 * selected: the progress is dismissed and a network-failure message is shown.
	 */
	public void retryNextOption() {
		int count = spinner.getCount();
		int position = spinner.getSelectedItemPosition() + 1;
		if(position >= count) {
			position = 0;
			++clickCount;
		}

		if(clickCount < 2) {
			spinner.setSelection(position);
		} else {
			clickCount = 0;

			TradeView.instance.dismissProgress();
			TradeView.instance.showMessageDialog("系统提示", "对不起，网络连接失败!! 请检查您的网络设置"
					+ ", 稍候重试, 或在【站点选择】下拉框选择其他站点，再次登录 。", "确定");
		}
	}

	/**
	 * Runs the same steps as the selection listener without moving the spinner; a Spinner does not
	 * call onItemSelected when the same position is selected again.
	 */
	public void selectPosition(int selectPosition) {
		dispatchAction(selectPosition, this, "select");
		onLoad();
	}

	@Override
	public void setDataStorage(DataTable storage) {
		// A null row is ignored, so the current options stay unchanged.
		if(storage == null) {
			return;
		}
		super.setDataStorage(storage);

		ViewNode node = null;
		if(ctrlInfo.getChildren().size() == 0) {
			node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
		} else {
			node = ctrlInfo;
		}

		if(node == null) {
			node = ctrlInfo;
		}

		// With no configured child list, the options come from the row itself.
		if(node.getChildren().size() == 0) {

			// For a selectable control, a row whose getValueKey value already appears in values
			// only selects that option and keeps the list.
			if(values != null && storage.containsKey(ctrlInfo.getValueKey()) && ctrlInfo.isSelectable()) {
				String value = storage.getString(ctrlInfo.getValueKey());
				for(int ii = 0; ii < values.length; ii++) {
					if(values[ii] != null && values[ii].equals(value)) {
						spinner.setSelection(ii);
						return;
					}
				}

			} 
			// Otherwise the options are replaced with this single row; its value stays null when
			// there is no value key or the row lacks that column.
			if(storage.containsKey(ctrlInfo.getWidth())) {

				names = new String[1];

				if(valueExpr == null) {
					names[0] = storage.getString(ctrlInfo.getWidth());
				} else {
					names[0] = ActionHandler.resolveRowVariables(valueExpr, storage);
				}

				values = new String[1];

				if (!TextUtils.isEmpty(ctrlInfo.getValueKey())){
					if (storage.containsKey(ctrlInfo.getValueKey())){
						values[0] =  storage.getString(ctrlInfo.getValueKey());
					}
				}

				adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
				adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
				bindAdapter(adapter, spinner);
			} else if(storage.containsIndex(8105)) {
				Vector<DataTable> vector = null;
				Catalog catalog = TradeView.currentAccount.catalog;
				if(catalog != null && catalog.items != null) {
					vector = catalog.items;
				}

				if (vector != null) {
					useGlobalList = true;
					setDataStorages(vector);
				}
            }

		} else {
			// With configured children, the row only chooses which existing option to select,
			// matched by value.
			if(!TextUtils.isEmpty(ctrlInfo.getValueKey())) {
				if(values != null && storage.containsKey(ctrlInfo.getValueKey())) {
					String value = storage.getString(ctrlInfo.getValueKey());
					for(int ii = 0; ii < values.length; ii++) {

						if(values[ii].equals(value)) {
                            spinner.setSelection(ii);
							return;
						}
					}
				}

			} else {
				if(values != null && storage.containsKey(ctrlInfo.getWidth())) {
					String value = storage.getString(ctrlInfo.getWidth());

					// 布尔
					if(node.getWidth().equals("9105")) {
						if(value == null) {
							return;
						}

						names = null;
						values = null;

						if("0".equals(value)) {
							names = new String[]{"否"};
							values = new String[]{"0"};
						} else if("1".equals(value)) {
							names = new String[]{"是"};
							values = new String[]{"1"};
						} else if("2".equals(value)) {
							names = new String[]{"否", "是"};
							values = new String[]{"0", "1"};
						} else if("3".equals(value)) {
							names = new String[]{"是", "否"};
							values = new String[]{"1", "0"};
						}

						if (names != null) {
							adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
							adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
							bindAdapter(adapter, spinner);
							return;
						}
					}

					for(int ii = 0; ii < values.length; ii++) {
						if(values[ii].equals(value)) {
							spinner.setSelection(ii);
							return;
						}
					}
				}
			}
		}
	}

	@Override
	public void setDataStorages(Vector<DataTable> storages) {

		// Options that come from configuration ignore incoming rows unless the control is
		// data-driven.
		if(ctrlInfo.getChildren().size() != 0 || ctrlInfo.getMaxHeight() != -1) {
			if(!ctrlInfo.isDataDriven()) {
				return;
			}
		}

		// Cleared before loading, so a null or empty list leaves the control with no options.
		names = null;
		values = null;

		super.setDataStorages(storages);

		if(storages == null || storages.size() <= 0) {
			return;
		}

		// Unique controls collapse rows that share a shown text through buildNameValueMap.
		if(ctrlInfo.isUnique()) {
			fillArraysFromMap(storages);
		} else {
			int count = storages.size();
			for(int ii = 0; ii < count; ++ii) {
				DataTable storage = storages.get(ii);

				if(!TextUtils.isEmpty(ctrlInfo.getDefaultText())) {
					if(storage.containsKey(ctrlInfo.getDefaultText())) {
						storage.putByKey(ctrlInfo.getWidth(), storage.getString(ctrlInfo.getDefaultText()));
					}
				}

				// The first row lacking the getWidth() column stops the load: earlier entries stay
				// filled, later ones stay null, and no adapter is bound.
				if(!storage.containsKey(ctrlInfo.getWidth())) {
					return;
				}
				// Both arrays are sized to the full row count when the first usable row is read.
				if(names == null) {
					names = new String[count];
				}
				if(values == null) {
					values = new String[count];
				}
				if(valueExpr == null) {
					names[ii] = storage.getString(ctrlInfo.getWidth());
				} else {
					names[ii] = ActionHandler.resolveRowVariables(valueExpr, storage);
				}
				if(TextUtils.isEmpty(ctrlInfo.getValueKey())) {
					values[ii] = storage.getString(ctrlInfo.getWidth());
				} else {
					values[ii] = storage.getString(ctrlInfo.getValueKey());
				}
			}
		}

		// The adapter is chosen three ways: dataBound notifies the existing adapter; useGlobalList
		// builds one only if none exists and otherwise notifies it; all other cases bind a new
		// adapter over the new names.
		if(!dataBound) {
			if(useGlobalList) {
				if(adapter == null) {
					adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
					adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
					bindAdapter(adapter, spinner);
				} else {
					adapter.notifyDataSetChanged();
				}
			} else {
				adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
				adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
				bindAdapter(adapter, spinner);
			}
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public void setSelection(int select) {
		// A manual selection restarts the retry cycle of retryNextOption.
		clickCount = 0;
		spinner.setSelection(select);
	}

	/**
	 * 用数据集重建选项；有子节点配置时，按数据中的值匹配子节点的名称
	 */
	public void setDataStorage(Vector<DataTable> storages) {
		int count = storages.size();
		names = null;
		values = null;

		// && binds tighter than ||, so rows are used either when there is no configured source at
		// all or when the control is data-driven.
		if(ctrlInfo.getChildren().size() == 0 && ctrlInfo.getMaxHeight() == -1 || ctrlInfo.isDataDriven()) {
			super.setDataStorages(storages);

			// Unlike setDataStorages, this path does no unique grouping and always binds a new
			// adapter once the rows are read.
			if(storages.size() > 0) {
				for(int ii = 0; ii < count; ++ii) {
					DataTable storage = storages.get(ii);

					if(!TextUtils.isEmpty(ctrlInfo.getDefaultText())) {
						if(storage.containsKey(ctrlInfo.getDefaultText())) {
							storage.putByKey(ctrlInfo.getWidth(), storage.getString(ctrlInfo.getDefaultText()));
						}
					}

					if(!storage.containsKey(ctrlInfo.getWidth())) {
						return;
					}
					if(names == null) {
						names = new String[count];
					}
					if(values == null) {
						values = new String[count];
					}
					if(valueExpr == null) {
						names[ii] = storage.getString(ctrlInfo.getWidth());
					} else {
						names[ii] = ActionHandler.resolveRowVariables(valueExpr, storage);
					}
					if(TextUtils.isEmpty(ctrlInfo.getValueKey())) {
						values[ii] = storage.getString(ctrlInfo.getWidth());
					} else {
						values[ii] = storage.getString(ctrlInfo.getValueKey());
					}
				}

				adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
				adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
				bindAdapter(adapter, spinner);
			}
		} else {
			ViewNode node = null;
			if(ctrlInfo.getChildren().size() == 0) {
				node = ControlFactory.getInstance().findById(ctrlInfo.getMaxHeight());
			} else {
				node = ctrlInfo;
			}

			if(node == null) {
				node = ctrlInfo;
			}

			// Each row is mapped to the configured child whose id equals the row's value column,
			// and that child's name and id are copied. A row with no matching child leaves null at
			// its index: child ids "1" and "2" with row values "2" and "9" give names [child 2
			// name, null].
			if(node != null && node.getChildNames() != null) {
				names = new String[count];
				values = new String[count];

				int index = 0;
				for(DataTable storage : storages) {
					String value = storage.getString(TextUtils.isEmpty(ctrlInfo.getValueKey()) ? ctrlInfo.getWidth() : ctrlInfo.getValueKey());
					for(Object child : node.getChildren()) {
						ViewNode item = (ViewNode) child;
						if(item.getId().equals(value)) {
							names[index] = item.getHeight();
							values[index] = item.getId();
						}
					}
					++index;
				}

				adapter = new ComboAdapter(getContext(), R.id.tv_spinner, names);
				adapter.setDropDownViewResource(R.layout.ctrade_spinner_dropdown_item);
				bindAdapter(adapter, spinner);
			}
		}
	}

	public void setSelection(String value) {

		// Matches on names only, in both branches; values only decides which branch runs.
		if(values != null && values.length != 0) {

			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(value)) {
					spinner.setSelection(ii);
					return;
				}
			}

		} else if(values != null && names.length != 0) {

			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(value)) {
					spinner.setSelection(ii);
					return;
				}
			}
		}
	}

	/**
	 * 选中指定名称的项；该项已选中时仍触发选择动作
	 */
	public void setSelectionALLSelect(String vaule) {
		if(values != null && values.length != 0) {

			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(vaule)) {
					// When the match is already selected, selectPosition fires the action by hand,
					// because setSelection to the same position would not reach the listener.
					int index = spinner.getSelectedItemPosition();
					if(ii == index) {
						selectPosition(index);
					}
					spinner.setSelection(ii);
					return;
				}
			}

		} else if(values != null && names.length != 0) {

			for(int ii = 0; ii < names.length; ii++) {
				if(names[ii].equals(vaule)) {
					int index = spinner.getSelectedItemPosition();
					if(ii == index) {
						selectPosition(index);
					}
					spinner.setSelection(ii);
					return;
				}
			}
		}
	}

	@Override
	public boolean showInvalidHint(String dataPopup) {
		// The popup's left edge is placed so that its right edge sits 8 pixels past the spinner's
		// right edge, 35 pixels below the spinner's top. For example, a spinner at x 100 that is
		// 300 wide with a 200-wide popup gives x 208.
		PopupWindow popup = getTipWindow(dataPopup);

		if(!popup.isShowing()) {
			int xy[] = new int[2];
			spinner.getLocationOnScreen(xy);
			popup.showAtLocation(spinner, Gravity.NO_GRAVITY, xy[0] + spinner.getWidth() - popup.getWidth() + 8, xy[1] + 35);
		}
		return true;
	}

	/**
	 * Built with layout resource 0 and tv_spinner as the text view id: getView inflates its own
	 * item layout, and the drop-down layout is set separately through setDropDownViewResource.
	 */
	private class ComboAdapter extends ArrayAdapter<String> {

		/**
		 * Holds the same array as the outer names; it is the shown text, not the submitted values.
		 */
		String[] values = null;
		Context context;

		@Override
		public View getDropDownView(int position, View convertView,
									ViewGroup parent) {
			View view = super.getDropDownView(position, convertView, parent);
			TextView txt = (TextView) view.findViewById(R.id.tv_spinner);
			// Every drop-down row gets the themed check-mark image on its right; the TextView's
			// selected state marks the current option.
			String select = attrStorage.getString(ThemeManager.selectImgKey, getCtrlGroup(),"ctrade_choice_select");
			int selectImgID = ThemeManager.getDrawableId(getContext(),select);
			txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectImgID, 0);
			if(spinner.getSelectedItemPosition() == position) {
				txt.setSelected(true);
			} else {
				txt.setSelected(false);
			}
			return view;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given, and otherwise inflates ctrade_spinner_item.
			if(convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.ctrade_spinner_item, parent, false);
			}

			TextView tv = (TextView) convertView.findViewById(R.id.tv_spinner);

			// Guards against a position beyond the array this adapter was built with.
			if(values.length > position) {
				tv.setText(values[position]);
			}

			int gravity = getAltIntAttr(ThemeManager.textTextAlignKey, Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tv.setGravity(gravity);

			tv.setTextColor(getColorAttr(ThemeManager.textTextColorKey, Color.BLACK));
			tv.setTextSize(getDimenAttr(ThemeManager.textTextSizeKey, 16));

			return convertView;
		}

		public ComboAdapter(Context context, int itemResource, String[] objects) {
			super(context, 0, itemResource, objects);
			this.values = objects;
			this.context = context;
		}

	}

	public class ComboSpinner extends Spinner {
		public ComboSpinner(Context context) {
			super(context);
		}

		@Override
		public boolean performClick() {
			// Runs on every click, before any of the branches below.
			TradeView.isLoggedOut = true;
			if(hasDialog) {
				// The dialog gets the current names on each opening, so it reflects the latest
				// options.
				optionDialog.show();
				optionDialog.setItems(names);
				return false;
			} else if(triggerAction(EmInputCombo.this, "click")) {
				return false;
			}
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) { // Android 4.3 上列表为空时不弹出
				int count = getCount();
				if(count == 0) {
					return false;
				}
			}
			return super.performClick();
		}
	}
}
