/*
 * A view model for editing the numeric parameters of one indicator. initData must run before
 * setIndicator, which calls refresh to turn the saved values in UserSetting.indMap into ParamItem
 * rows. VOL and MA rows can be added and removed; MACD and other indicators get a fixed set of
 * rows. save writes the rows back as an array the length of the config's paramValues, padded with
 * -1. Each row's AttachableTextWatcher clamps typed input to its slot's range from paramFlags and
 * paramMax.
 */
package cn.galvizo.acg.act.quote.ind;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

/**
 * 指标参数设置ViewModel
 */
public class IndSettingPresenter extends BaseViewModel {

	public ObservableField<String> title;
	public ObservableField<String> subtitle;
	public ObservableBoolean canAdd;
	public ObservableBoolean hideAdd;
	public ObservableArrayList<ParamItem> items;

	/**
	 * 当前指标
	 */
	private IndicatorConfig indicator;

	public String getIndicatorName(){
		// Returns an empty name until an indicator is set.
		return indicator != null ? indicator.indName : "";
	}

	public void onAddClick(View v){
		// The current row count is the slot the new row fills. VOL and MA both take their default
		// from maPeriods at that slot; any other indicator starts at 0. Example: an MA with 2 rows
		// adds a row defaulting to maPeriods[2].
		int count = items.size();

		int period = 0;
		if (indicator.indName.equals(IndicatorConfig.volumeConfig.indName)) {
			// VOL
			period = IndicatorConfig.maPeriods[count];
		} else if (indicator.indName.equals(IndicatorConfig.maConfig.indName)) {
			// MA
			period = IndicatorConfig.maPeriods[count];
		}

		addItem(period, count);

		// Adding stops being offered once every slot in paramValues has a row.
		canAdd.set(items.size() < indicator.paramValues.length);
	}

	public boolean save(){
		// Rows fill slots in list order, so removing a middle row shifts later rows down. Example:
		// 4 slots with rows "5" and "10" saves {5, 10, -1, -1}.
		int count = indicator.paramValues.length;

		int[] params = new int[count];
		for(int i = 0;i < count;i++){
			if (i < items.size()) {
				String v = items.get(i).value.get().trim();
				// A blank row makes save return false and store nothing.
				if (TextUtils.isEmpty(v)) {
					return false;
				}
				params[i] = Integer.valueOf(v);
			} else {
				// 未配置的参数记为 -1
				params[i] = -1;
			}
		}

		UserSetting.saveIndValue(indicator.indName, params);

		return true;

	}

	public void setIndicator(IndicatorConfig indicator) {
		this.indicator = indicator;

		refresh();
	}

	private void addItem(int defaultVal, int count){
		// The watcher's range comes from the slot the row is added at.
		AttachableTextWatcher watcher = new AttachableTextWatcher(indicator.paramFlags[count],
				indicator.paramMax[count]);

		items.add(new ParamItem("", "日均线", "" + defaultVal, true,
				watcher,
				(View arg0, ParamItem arg1) -> {
					// Removing a row frees a slot, so adding is offered again.
					items.remove(arg1);
					canAdd.set(true);
				}));
	}

	/**
	 * 取数组中有效值的个数
	 */
	private int countSelected(IndicatorConfig ind){
		// Counts non -1 entries in the config's own values, not the saved ones. Only the title
		// uses this count.
		int count = 0;
		int[] vals = ind.paramValues;
		for(int v : vals){
			if (v != -1){
				count++;
			}
		}

		return count;
	}
	private Resources getAppResources() {
		return Util.getApplicationContext().getResources();
	}

	/**
	 * 已选择的个数
	 */
	private int countSelectedForIndicator(){

		int count = 0;
		// No saved entry counts as zero selected.
		int[] vals = UserSetting.indMap.get(indicator.indName);
		if (vals == null){
			return 0;
		}
		for(int v : vals){
			if (v != -1){
				count++;
			}
		}

		return count;
	}

	/**
	 * 刷新数据
	 */
	private void refresh() {
		if (items.size() > 0) {
			items.clear();
		}

		// 获取限制设置, 最大以及设置了多少个
		int count = 0;
		// For VOL and MA, the title uses the config's count while canAdd uses the saved count.
		// Rows are made only for saved slots not equal to -1, keeping each slot's index for its
		// watcher range.
		if (indicator.indName.equals(IndicatorConfig.volumeConfig.indName)) {
			// VOL
			count = countSelectedForIndicator();
			title.set(getAppResources().getString(R.string.title_ma_setting,countSelected(indicator)));
			subtitle.set("");

			canAdd.set(count < indicator.paramValues.length);
			hideAdd.set(false);

			int[] vals = UserSetting.indMap.get(indicator.indName);
			if(vals != null) {
				for(int i = 0;i < vals.length;i++) {
					if(vals[i]!=-1)
						addItem(vals[i], i);
				}

			}
		} else if (indicator.indName.equals(IndicatorConfig.maConfig.indName)) {
			// MA
			count = countSelectedForIndicator();
			title.set(getAppResources().getString(R.string.title_ma_setting,countSelected(indicator)));
			subtitle.set("");
			canAdd.set(count < indicator.paramValues.length);
			hideAdd.set(false);

			int[] vals = UserSetting.indMap.get(indicator.indName);
			if(vals != null) {
				for(int i = 0;i < vals.length;i++) {
					if(vals[i]!=-1)
						addItem(vals[i], i);
				}

			}
		} else if (indicator.indName.equals(IndicatorConfig.macdConfig.indName)) {
			// MACD
			title.set(getAppResources().getString(R.string.title_macd_setting));
			subtitle.set(getAppResources().getString(R.string.title_macd_subtitle));
			canAdd.set(false);
			hideAdd.set(true);
			// MACD rows are labeled with paramNames per slot, are not editable and have no remove
			// listener.
			int[] vals = UserSetting.indMap.get(indicator.indName);
			for(int i = 0;i < vals.length;i++) {
				if(vals[i]!=-1) {
					AttachableTextWatcher watcher = new AttachableTextWatcher(indicator.paramFlags[i],
							indicator.paramMax[i]);
					items.add(new ParamItem(IndicatorConfig.macdConfig.paramNames[i], "日",
							"" + vals[i], false,
							watcher,
							null));
				}
			}
		} else {
			// 其他指标
			title.set(getAppResources().getString(R.string.title_other_setting));
			subtitle.set("");

			canAdd.set(false);
			hideAdd.set(true);
			// Other indicators get the same fixed, uneditable rows without a prefix.
			int[] vals = UserSetting.indMap.get(indicator.indName);
			for(int i = 0;i < vals.length;i++) {
				if(vals[i]!=-1) {
					AttachableTextWatcher watcher = new AttachableTextWatcher(indicator.paramFlags[i],
							indicator.paramMax[i]);
					items.add(new ParamItem("", "日", "" + vals[i], false,
							watcher,
							null));
				}
			}
		}
	}

	@Override
	public void initData() {
		// Creates the observables that refresh and the bound layout read.
		title = new ObservableField<>("");
		subtitle = new ObservableField<>("");
		canAdd = new ObservableBoolean(false);
		hideAdd = new ObservableBoolean(false);
		items = new ObservableArrayList<>();
	}

	/**
	 * 输入框的 Watcher , 只允许配置的范围内的值输入
	 */
	public static class AttachableTextWatcher implements TextWatcher {

		private TextView editView;
		private int min;
		private int max;

		public AttachableTextWatcher(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public void bindView(TextView v) {
			editView = v;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text is left alone. Out-of-range numbers are replaced with the nearest bound,
			// e.g. min 1, max 250: typing 300 becomes 250. This replacement happens only once
			// bindView has supplied a view.
			if (s == null || s.length() == 0) {
				return;
			}

			try {
				int val = Integer.valueOf(s.toString().trim());
				if (val < min || val > max) {
					int newVal = Math.min(max, Math.max(min, val));

					if (editView != null) {
						editView.setText("" + newVal);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Warns with a toast while the user types; the clamping itself happens in
			// afterTextChanged.
			if (s == null || s.length() == 0) {
				return;
			}
			try {
				int val = Integer.valueOf(s.toString());
				if (val < min || val > max) {
					DialogHelper.showToast("只能输入" + min + "到" + max + "之间的参数。");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}


	private interface ItemRemoveListener {
		void onItemRemove(View view, ParamItem item);
	}

	/**
	 * 配置项的视图模型
	 */
	public static class ParamItem {

		public ObservableField<String> prefix;	// 前缀
		public ObservableField<String> label; // 标签
		public ObservableField<String> value; // 值

		public ObservableBoolean editable;

		public TextWatcher watcher;	// Watcher
		public ItemRemoveListener removeListener;

		public ParamItem(String prefix, String label, String value, boolean edit,
				TextWatcher watcher,
				ItemRemoveListener listener) {
			this.prefix = new ObservableField<>(prefix);
			this.label = new ObservableField<>(label);
			this.value = new ObservableField<>(value);

			editable = new ObservableBoolean(edit);

			this.watcher = watcher;
			this.removeListener = listener;
		}

		/**
		 * Rows built without a listener, such as MACD rows, ignore the remove click.
		 */
		public void onRemoveClick(View v) {
			if (removeListener != null) {
				removeListener.onItemRemove(v, this);
			}
		}

	}


}
