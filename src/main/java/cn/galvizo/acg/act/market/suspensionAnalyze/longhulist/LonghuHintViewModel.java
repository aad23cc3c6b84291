/*
 * Holds an observable hint string for data binding, set to empty when initData runs.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.uibase.BaseViewModel;

public class LonghuHintViewModel extends BaseViewModel {
	public ObservableField<String> hint;
	@Override
	public void initData() {
		hint = new ObservableField<>("");
	}
}
