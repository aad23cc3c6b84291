/*
 * Holds the state for the favorites page: the recommendation adapter and its selection flag, the
 * favorites table rows built from FundListStore, and the current sort field and order. initData
 * must run first, because it creates both adapters, the observable row list and the field models
 * that refreshList and the page read. sortBy stores a field and a direction and rebuilds the rows
 * through refreshList. loadPopFunds fetches popular funds into the recommendation adapter.
 */
package cn.galvizo.acg.act.fund.my;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.account.api.FundListStore;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimpleListResponse;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FundMyViewModel extends BaseViewModel {

	public FundMyRecommendAdapter recommendAdapter;
	public FundOptionListAdapter optionAdapter;

	public ObservableBoolean hasSelection;

	/**
	 * Tab index set by the list's edge callbacks; once it is 3, selectTab never changes it.
	 */
	public ObservableInt sortMode;

	public ObservableList<FundOptionItem> fundItems;

	/**
	 * Last direction passed to sortBy: 1 passes order 1 to the comparator, 4 skips sorting, and
	 * any other value passes -1.
	 */
	private int sortOrder;
	private FieldModel sortField;

	private List<String> fieldNames;
	private List<FieldModel> fieldModels;

	public List<String> getFieldNames() {
		return this.fieldNames;
	}

	public List<FieldModel> getFieldModels() {
		return this.fieldModels;
	}

	/**
	 * Replaces all recommendations with the response's detail list; a null or empty detail leaves
	 * the list empty. hasSelection is recomputed afterwards because new items start checked.
	 */
	private void applyResponse(FundSimpleListResponse response) throws Exception {
		recommendAdapter.getData().clear();

		if (Util.isNotEmpty(response.detail)) {
			for (FundListItem item : response.detail) {
				recommendAdapter.getData().add(new FundMyRecommendAdapter.SelectableItem(item));
			}
		}

		recommendAdapter.notifyDataSetChanged();
		updateHasSelection();
	}

	public void loadPopFunds(Observer observer) {

		HttpRequest<String> request = new HttpRequest<>();
		request.setProtocolId("Fund/My/Pop");
		request.setJsonBody("");

		// Parsing runs on an io thread, and applyResponse runs on the main thread before the
		// result reaches the caller's observer, so adapter changes happen on the UI thread.
		requestWithTagThird(request, AppContextHolder.get())
				.observeOn(Schedulers.io())
				.flatMap(jsonString -> Util.parseWebResponse(jsonString, FundSimpleListResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::applyResponse)
				.subscribe(observer);
	}

	public void updateHasSelection() {
		hasSelection.set(Util.isNotEmpty(recommendAdapter.getSelectedItems()));
	}

	public void selectTab(int tab) {
		if (sortMode.get() != 3 && sortMode.get() != tab) {
			sortMode.set(tab);
		}
	}

	/**
	 * Rebuilds every favorite row from the store on each call, so store changes appear only after
	 * a refresh.
	 */
	public void refreshList() {
		List<FundListItem> fundList = FundListStore.getInstance().getItems();

		List<FundOptionItem> items = new ArrayList<>();
		for (FundListItem fundItem : fundList) {
			items.add(new FundOptionItem(fundItem, fundItem.toGoods(), this.fieldModels));
		}

		// sortOrder 为 4 时不排序
		if (sortField != null && sortOrder != 4) {
			// Example: sortOrder 2 gives order -1, which reverses the comparator; sortOrder 1
			// gives 1.
			int order = sortOrder == 1 ? 1 : -1;
			Collections.sort(items, new GoodsSortComparator(sortField, order));
		}
		// Refills the same list object the option adapter holds, so the adapter sees the new rows
		// without getting a new reference.
		fundItems.clear();
		fundItems.addAll(items);
		this.optionAdapter.notifyDataSetChanged();
	}

	public void sortBy(int order, FieldModel field) {
		this.sortOrder = order;
		this.sortField = field;
		refreshList();
	}

	@Override
	public void initData() {
		fundItems = new ObservableArrayList<>();
		recommendAdapter = new FundMyRecommendAdapter(new ArrayList<>());
		// The width argument is half of what remains after columnWidth; for example, a 1080-pixel
		// screen and a 300-pixel columnWidth give 390.
		optionAdapter = new FundOptionListAdapter(fundItems, (DataModule.SCREEN_WIDTH - FundOptionListAdapter.columnWidth) / 2, 1);
		hasSelection = new ObservableBoolean(false);

		sortMode = new ObservableInt(2);

		String[] columnTypeList = FieldKeyHelper.getFieldKeys(154);
		fieldNames = new ArrayList<>(columnTypeList.length);

		fieldModels = new ArrayList<>(columnTypeList.length);

		List<FieldModel> fieldModelArr = FieldKeyHelper.toFieldModels(Arrays.asList(columnTypeList));
		fieldModels.addAll(fieldModelArr);

		// Keeps fieldNames.get(i) equal to the name of fieldModels.get(i); the page depends on
		// this index pairing.
		for (int m = 0; m < fieldModels.size(); ++m) {
			fieldNames.add(fieldModels.get(m).getName());
		}

		// Runs last because it needs fieldModels and optionAdapter to be set already.
		refreshList();
	}
}
