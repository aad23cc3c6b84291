/*
 * Shows the user's favorite funds in a FixedHeaderListview with sortable column headers, and below
 * them a list of recommended funds that can be checked and added to favorites. The page owns the
 * data binding and a FundMyViewModel. onPageCreate inflates the binding, creates the view model,
 * wires both lists and the sort header, then registers listeners. Header taps go through
 * HeaderStyler to onSortSelected, which passes the chosen FieldModel and direction to the view
 * model so it re-sorts the rows. On each resume the favorites are rebuilt from FundListStore, and
 * popular funds are fetched only when both lists are empty.
 */
package cn.galvizo.acg.act.fund.my;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.my.edit.FundOptionEditAct;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageFundMyBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundMyPage extends BindingPageImpl {
	private PageFundMyBinding binding;
	private FundMyViewModel viewModel;

	private HeaderStyler optionPopup;



	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menu) {
		View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.include_back, null);
		BarItem item2 = new ViewItem(0, view);
		item2.setTag(TitleBar.Region2.LEFT);
		menu.add(item2);

		BarItem item1 = new TextItem(1, "自选基金");
		item1.setTag(TitleBar.Region2.CENTER);
		menu.add(item1);

		view = LayoutInflater.from(getContext()).inflate(R.layout.include_back_edit, null);
		item1 = new ViewItem(2, view);
		item1.setTag(TitleBar.Region2.RIGHT);
		menu.add(item1);

		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item) {
		int resourceId = item.getResourceId();

		// Only ids 0 and 2 do anything; a tap on the title item (id 1) falls through.
		switch (resourceId) {
			case 0:
				this.finishPage();
				break;
			case 2:
				FundOptionEditAct.start(this.getActivityContext());
				break;
		}

	}

	/**
	 * Creates a header button for each sortable field in binding.layoutFooter and registers each
	 * one with a new HeaderStyler, which then reports sort taps. Each button's R.id.tag holds the
	 * FieldModel at the same index, so onSortSelected can get the field back from the tapped view.
	 */
	private void showSortMenu(SortDisplayOption option, int fieldIdx) {
		optionPopup = new HeaderStyler();
		optionPopup.setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
		optionPopup.setDividerColor(ThemeUtil.getTheme().backgroundColor);
		optionPopup.setSelectedColor(ThemeUtil.getTheme().textColor);
		optionPopup.setNormalColor(ThemeUtil.getTheme().textColor);
		optionPopup.setTextColor(ThemeUtil.getTheme().textColor);
		optionPopup.setHeaderText("");
		optionPopup.setFooterText("");

		LinearLayout footerContainer = binding.layoutFooter;

		// Starts at index 1, so field 0 gets no header button; fieldNames and fieldModels share
		// indexes, so the name and the model at m describe the same column.
		for (int m = 1; m < viewModel.getFieldNames().size(); ++m) {
			IncludeListmoreHeaerOneitemBinding imageButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivityContext()), R.layout.include_listmore_heaer_oneitem, null, false);

			TextView button = imageButtonBinding.tvItem;
			String name = viewModel.getFieldNames().get(m);
			button.setText(Html.fromHtml(name));
			button.setTag(R.id.tag, viewModel.getFieldModels().get(m));
			footerContainer.addView(imageButtonBinding.getRoot());

			// Without a sort option, every button is bound with style 4.
			if (option != null) {
				optionPopup.bindItem(button, option.style, name);
			} else {
				optionPopup.bindItem(button, 4, name);
			}

			// Only the button whose index equals fieldIdx is marked selected with the option's
			// display type; a fieldIdx of -1 or 0 marks none.
			if (m == fieldIdx) {
				optionPopup.setSelectedItem(button, option.displayType);
			}

		}

		optionPopup.setOnSortSelectedListener((view1, direction) -> {
			onSortSelected(view1, direction);
		});
	}

	@Override
	protected void onPageStay(long milliseconds) {
		super.onPageStay(milliseconds);
		// Records how long the page stayed visible, under the favorites-page id.
		AnalysisUtil.addPageRecord(milliseconds, getPageId(), null);
	}

	private String getPageId() {
		return PageId.getInstance().Fund_My;
	}

	@Override
	protected void onInitData() {
	}

	@Override
	protected void onInitViews() {
		binding.setMyModel(viewModel);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	/**
	 * Finds the field whose param equals the default option's field and passes its index to
	 * showSortMenu, or -1 when no field matches. For example, if that field is at index 3, the
	 * fourth header button starts selected. This only marks the header; it does not call sortBy,
	 * so sortField stays null until the user picks a sort.
	 */
	private void applyDefaultSort() {
		SortDisplayOption sort = new SortDisplayOption(-50002, 4, 7);
		int fieldIndex=-1;
		for (int i = 0; i < viewModel.getFieldModels().size(); ++i) {
			FieldModel field = viewModel.getFieldModels().get(i);
			if (sort.field == field.getParam()) {
				fieldIndex=i;
				break;
			}
		}

		showSortMenu(sort,fieldIndex);
	}

	private void initRecyclerView() {
		binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
		viewModel.recommendAdapter.bindToRecyclerView(binding.recyclerList);

		applyDefaultSort();

		// Uses the same static columnWidth that the view model subtracts from the screen width
		// when it creates optionAdapter.
		viewModel.optionAdapter.bindHeader(binding.layoutEmptyState, FundOptionListAdapter.columnWidth, 1);

		binding.listHeaderFixed.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
		binding.listHeaderFixed.setFixdSideEnableScroll(true);
		binding.listHeaderFixed.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
		binding.listHeaderFixed.setDividerHeight(1);
		// Favorites come entirely from FundListStore, so the list never pages in more rows.
		binding.listHeaderFixed.setEnableLoadMore(false);
		binding.listHeaderFixed.setAdapter(viewModel.optionAdapter);
	}

	private void onSortSelected(TextView view, int direction) {
		//刷新时滚动到顶部
		binding.listHeaderFixed.setSelection(0);
		// Gets back the FieldModel that showSortMenu stored in the button's tag, and lets the view
		// model re-sort and redraw the favorites.
		FieldModel fieldModel = (FieldModel) view.getTag(R.id.tag);
		viewModel.sortBy(direction, fieldModel);
	}

	/**
	 * Handles the two child views that FundMyRecommendAdapter registers for clicks. The checkbox
	 * flips the row's selection and recomputes hasSelection. The detail text opens the fund detail
	 * screen with every recommended fund as the list to browse and the tapped fund as the start.
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
		FundMyRecommendAdapter.SelectableItem sitem = viewModel.recommendAdapter.getItem(i);

		if (view.getId() == R.id.checkbox) {
			sitem.selected.set(!sitem.selected.get());
			viewModel.updateHasSelection();
		} else if (view.getId() == R.id.text_detail) {

			List<FundListItem> itemList = new ArrayList<>();
			for (FundMyRecommendAdapter.SelectableItem item : viewModel.recommendAdapter.getData()) {
				itemList.add(item.fundItem);
			}

			FundMyRecommendAdapter.SelectableItem item = viewModel.recommendAdapter.getItem(i);
			FinancialFundDetailAct.startByFund(getActivityContext(), itemList, item.fundItem);

		}
	}

	/**
	 * Collects the fund ids of all checked recommendations and asks FundHelper to add them as
	 * favorites; with nothing checked it returns without a request. The loading dialog is
	 * dismissed on both result and error. A true result reloads favorites from the store, and
	 * false shows a failure toast.
	 */
	private void addSelectedToFavorites(View view) {
		List<FundListItem> selectedItems = viewModel.recommendAdapter.getSelectedItems();
		if (Util.isNotEmpty(selectedItems)) {

			long[] ids = new long[selectedItems.size()];
			for (int i = 0; i < selectedItems.size(); ++i) {
				ids[i] = selectedItems.get(i).fundId;
			}

			DialogHelper.showLoadingWithMessage(getActivityContext(), "正在添加关注...", null);
			FundHelper.addFavoritesWithCallback(ids, new SimpleObserver<Boolean>() {
				@Override
				public void onNext(Boolean aBoolean) {
					DialogHelper.dismissLoading();
					if (aBoolean) {
						viewModel.refreshList();
					} else {
						DialogHelper.showToast("添加失败");
					}
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					DialogHelper.dismissLoading();
				}
			});
		}
	}

	private void bindListeners() {
		viewModel.recommendAdapter.setOnItemChildClickListener((adapter, view, i) -> {
			onItemChildClick(adapter, view, i);
		});

		Util.singleClick(binding.textHeader, this::addSelectedToFavorites);

		// Maps list edge events to sortMode values: reaching the end selects 1, leaving an edge
		// selects 0, and reaching the start selects 2. selectTab ignores these while sortMode is
		// 3.
		binding.listHeaderFixed.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
			@Override
			public void onReachEnd() {
				viewModel.selectTab(1);
			}

			@Override
			public void onLeaveEdge() {
				viewModel.selectTab(0);
			}

			@Override
			public void onReachStart() {
				viewModel.selectTab(2);
			}
		});

		binding.listHeaderFixed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Detail opens with all current favorites as the list, in their displayed sort
				// order, and the tapped row's fund as the start.
				FundOptionItem item = viewModel.optionAdapter.getItem(position);

				List<FundListItem> itemList = new ArrayList<>();
				for (FundOptionItem fundItem : viewModel.fundItems) {
					itemList.add(fundItem.fund);
				}

				FinancialFundDetailAct.startByFund(getActivityContext(), itemList, item.fund);

			}
		});
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();

		// binding and viewModel must be set before initRecyclerView and bindListeners, since both
		// read them.
		binding = (PageFundMyBinding) inflateBinding(R.layout.page_fund_my);
		viewModel = new FundMyViewModel();
		setTitleBarId(R.id.layout_title_bar);
		initRecyclerView();
		bindListeners();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		viewModel.refreshList();
		// Popular funds are fetched only when neither list has anything; applyResponse already
		// fills the adapter, so the observer here does nothing with the result.
		if (Util.isEmpty(viewModel.recommendAdapter.getData()) && Util.isEmpty(viewModel.fundItems)) {
			viewModel.loadPopFunds(new NoopObserver<>());
		}

		// With an empty favorites store, subscribes to favorites and rebuilds the table on each
		// emission.
		if (Util.isEmpty(FundListStore.getInstance().getItems())) {
			FundHelper.subscribeFavorites(new SimpleObserver() {
				@Override
				public void onNext(Object object) {
					viewModel.refreshList();
				}
			});
		}
	}

}
