/*
 * Shows the records of one goods, whose id and name come from the string extras written by start.
 * List state lives in QuoteRecordViewModel, which is registered as this screen's lifecycle helper.
 * Records reload on each resume outside edit mode, on pull-down and when the note editor returns
 * RESULT_OK, and reaching the list end pages through loadMore. A tap opens the editor for that
 * record, and a long-press enters edit mode with that item checked. In edit mode, the bottom
 * controls select all, delete the checked ids or leave edit mode. A persisted flag limits the
 * long-press hint bubble to a single showing.
 */
package cn.galvizo.acg.act.quote.record;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActQuoteRecordBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.ViewMenuTextBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpiz.android.bubbleview.RelativePos;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import app.dialog.DialogHelper;

import java.util.Arrays;
import java.util.List;

public class QuoteReocrdAct
		extends BindingActivityImpl {

	private ActQuoteRecordBinding binding;

	private QuoteRecordViewModel viewModel;

	private EmptyViewSimpleBinding emptyBinding;

	private ViewMenuTextBinding menuBinding;

	/**
	 * The hint is needed only while the list has data and the "is_long_click_tips_shown_before"
	 * flag has not been stored yet.
	 */
	private boolean isLongClickTipNeeded() {

		return Util.isNotEmpty(viewModel.adapter.getData()) && !Util.getDBHelper()
				.getBoolean("is_long_click_tips_shown_before", false);
	}

	private void showLongClickTipDelayed() {

		if (isLongClickTipNeeded()) {
			// Waits 300 ms, and showLongClickTip checks again because the list may have changed in
			// between.
			binding.recyclerView.postDelayed(() -> showLongClickTip(), 300);
		}
	}

	private String getPageId() {

		return PageId.getInstance().Goods_Record;
	}

	/**
	 * The id arrives as a string, and a non-numeric value becomes -1, which makes loadRecords skip
	 * its request. Without an "id" extra, goods stays null and the title shows only "记录".
	 */
	private void parseGoodsFromIntent() {

		if (getIntent() != null && getIntent().hasExtra("id")) {
			int goodsId = Util.parseInt(getIntent().getStringExtra("id"), -1);
			String goodsName = getIntent().getStringExtra("name");
			viewModel.goods = new Goods(goodsId, goodsName);
		}
	}

	private void initRecyclerView() {

		// Pull-up is off because paging comes from the adapter's load-more listener; pull-down
		// drives the refresh.
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setPullDownEnable(true);
		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));

		// The empty view shows its loading state from the same flag that loadRecords sets.
		emptyBinding.setLoading(viewModel.loading);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
	}

	private void showLongClickTip() {

		if (isLongClickTipNeeded()) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
			// The bubble anchors on the second visible row, clamped to the last item; e.g. first
			// visible 3 of 10 items gives index 4, and a single item gives 0. If no row is visible
			// or laid out, it returns without storing the flag, so the hint can show on a later
			// load.
			int index = layoutManager.findFirstVisibleItemPosition();
			if (index == RecyclerView.NO_POSITION) {
				return;
			}
			index = Math.min(index + 1, viewModel.adapter.getData().size() - 1);
			View itemView = layoutManager.findViewByPosition(index);
			if (itemView == null) {
				return;
			}
			new BubbleTextBuilder(this).setTextFromString("长按每条内容可删除记录")
					.setPosition(new RelativePos(0, 1))
					.setOffset(ResUtil.getRDimensionPixelSize(R.dimen.em_dp_8), -ResUtil.getRDimensionPixelSize(R.dimen.em_dp_4))
					.setPopupMarginY(ResUtil.getRDimensionPixelSize(R.dimen.em_dp_13))
					.setFillColor(ResUtil.getRColor(R.color.em_10))
					.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.em_sp_10))
					.setTextColor(ResUtil.getRColor(R.color.em_30))
					.setCornerRadius(ResUtil.getRDimensionPixelSize(R.dimen.em_dp_2))
					.showAt(itemView);
			// The flag is stored only after the bubble is shown, so the hint appears a single time
			// across launches.
			Util.getDBHelper().putBoolean("is_long_click_tips_shown_before", true);
		}
	}

	private void loadMore() {

		loadRecords(true);
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

		// Opens the editor for this record under REQ_CODE_MODIFY; onActivityResult reloads the
		// list when the editor returns RESULT_OK.
		QuoteRecordAdapter.RecordDetailItem item = viewModel.adapter.getItem(position);
		QuoteRecordNoteEditAty
				.startForResult(QuoteReocrdAct.this, new QuoteRecordModel(item.detail, viewModel.goods),
						REQ_CODE_MODIFY);
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Record_ClickListItem, getPageId(),
				AnalysisUtil.getJsonString("goodsId", viewModel.goods.getGoodsId(), "id", item.detail.getId()));
	}

	private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

		// Checks the pressed item and enters edit mode. Returning true consumes the press, so no
		// click follows.
		QuoteRecordAdapter.RecordDetailItem item = viewModel.adapter.getItem(position);
		item.checked.set(true);
		viewModel.editMode.set(true);

		AnalysisUtil
				.addEventRecord(EventId.getInstance().Goods_Record_LongClickListItem, getPageId(),
						AnalysisUtil.getJsonString("goodsId", viewModel.goods.getGoodsId(), "id", item.detail.getId()));
		return true;
	}

	/**
	 * Called through the adapter's change listener to recompute the selection flags.
	 */
	private void onRefresh() {

		updateSelectionState();
	}

	/**
	 * Opens the editor with only the goods and no existing record.
	 */
	private void onEditClick(View v) {

		QuoteRecordNoteEditAty.startForResult(QuoteReocrdAct.this, new QuoteRecordModel(viewModel.goods), REQ_CODE_MODIFY);
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Record_ClickEdit, getPageId(), null);

	}

	private void onSelectAllClick(View v) {

		// Type 1 checks every item and 0 unchecks them all; which one runs depends on the current
		// selectAll value.
		int type = !viewModel.selectAll.get() ? 1 : 0;
		for (QuoteRecordAdapter.RecordDetailItem item : viewModel.adapter.getData()) {
			item.checked.set(type == 1);
		}
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Record_ClickSelectAll, getPageId(),
				AnalysisUtil.getJsonString("type", type));
	}

	private void onDeleteClick(View v) {

		// The checked ids are joined with commas for analytics; e.g. [5, 9] gives "5,9".
		long[] deleteData = viewModel.adapter.getCheckedIds();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < deleteData.length; i++) {
			builder.append(deleteData[i]);
			if (i != deleteData.length - 1) {
				builder.append(",");
			}
		}
		AnalysisUtil
				.addEventRecord(EventId.getInstance().Goods_Record_ClickDelete, getPageId(),
						AnalysisUtil.getJsonString("ids", builder.toString()));
		DialogHelper.showLoading(this, null);
		// Edit mode ends on both success and failure. Removal from the list happens in the view
		// model before onNext runs.
		viewModel.deleteRecords(deleteData, new NoopObserver() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				DialogHelper.dismissLoading();
				viewModel.editMode.set(false);
			}

			@Override
			public void onNext(Object o) {
				super.onNext(o);
				DialogHelper.dismissLoading();
				viewModel.editMode.set(false);
			}
		});
	}

	private void onCancelEditClick(View v) {

		viewModel.editMode.set(false);
		AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Record_ClickCancelEdit, getPageId(), null);
	}

	public static void start(Context context, int goodsId, String name) {

		Intent intent = new Intent(context, QuoteReocrdAct.class);
		// The id is stored as a string and parsed back in parseGoodsFromIntent.
		intent.putExtra("id", goodsId + "");
		intent.putExtra("name", name);
		context.startActivity(intent);
	}

	public static void start(Context context, Goods goods) {

		// A null goods launches nothing.
		if (goods != null) {
			start(context, goods.getGoodsId(), goods.getName());
		}
	}

	private void loadRecords(boolean isLoadMore) {

		// The refresh layout is finished with 1 on error and 0 on success. Selection flags are
		// recomputed in both cases, and the hint is tried only after success.
		viewModel.loadRecords(new SimpleObserver<Object>() {
			@Override
			public void onError(Throwable e) {

				super.onError(e);
				binding.refreshLayout.finishRefresh(1);
				updateSelectionState();
			}

			@Override
			public void onNext(Object o) {

				binding.refreshLayout.finishRefresh(0);
				updateSelectionState();
				showLongClickTipDelayed();
			}
		}, isLoadMore);

	}

	private void bindListeners() {

		viewModel.editMode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable arg0, int arg1) {

				// INVISIBLE hides the title bar's right item during editing while keeping its
				// space, so the bar does not shift.
				menuBinding.getRoot().setVisibility(viewModel.editMode.get() ? View.INVISIBLE : View.VISIBLE);
			}
		});
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

				loadRecords(false);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

			}
		});

		// The load-more listener is the only source of pages, since pull-up on the refresh layout
		// is disabled.
		viewModel.adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
		viewModel.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
		viewModel.adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
		viewModel.adapter.setChangeListener(() -> onRefresh());
		Util.singleClick(binding.backButton, v -> onEditClick(v));
		Util.singleClick(binding.rightText, v -> onSelectAllClick(v));
		Util.singleClick(binding.centerText, v -> onDeleteClick(v));
		Util.singleClick(binding.leftText, v -> onCancelEditClick(v));
	}

	/**
	 * Shared by both editor launches and checked in onActivityResult.
	 */
	private final static int REQ_CODE_MODIFY = 100;

	private void updateSelectionState() {

		long[] checkedIds = viewModel.adapter.getCheckedIds();
		// selectAll is true when the checked count equals the list size, which also holds for an
		// empty list (0 == 0).
		viewModel.selectAll.set(checkedIds.length == viewModel.adapter.getData().size());
		viewModel.hasSelection.set(checkedIds.length > 0);
	}

	@Override
	public void initView() {

		super.initView();

		setBgColor(-2);
		binding = bindContentView(R.layout.act_quote_record);
		// The view model must exist before parseGoodsFromIntent, initRecyclerView and
		// bindListeners, which all read it.
		viewModel = new QuoteRecordViewModel();
		setTitleBarId(R.id.titlebar_layout);
		emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));

		parseGoodsFromIntent();
		initRecyclerView();
		bindListeners();
	}

	@Override
	public boolean onConfigTitleBar(Bar titlebar, BarMenu menu) {
		{
			View view = LayoutInflater.from(this).inflate(R.layout.include_layout_titlebar_item_back2, null);
			BarItem barItem = new ViewItem(0, view);
			barItem.setTag(TitleBar.Region2.LEFT);
			menu.add(barItem);
		}

		{
			// The title is the goods name, then "  -  ", then "记录", or just "记录" when there is no
			// goods.
			BarItem barItem = new TextItem(1,
					((viewModel.goods == null ? "" : viewModel.goods.getName() + "  -  ") + "记录"));
			barItem.setTag(TitleBar.Region2.CENTER);
			menu.add(barItem);
		}
		{
			menuBinding = DataBindingUtil
					.inflate(LayoutInflater.from(this), R.layout.view_menu_text, null, false);

			menuBinding.setText("全部");
			View root = menuBinding.getRoot();
			BarItem barItem = new ViewItem(2, root);
			barItem.setTag(TitleBar.Region2.RIGHT);
			menu.add(barItem);

		}

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		// Id 0 closes the screen, id 2 opens the all-records screen, and the title (id 1) does
		// nothing.
		switch (item.getResourceId()) {
		case 0: {
			finish();
			break;
		}
		case 2:

			QuoteAllRecordAct.start(this);

			break;
		default:
			break;
		}
	}

	/**
	 * 页面打开统计
	 */
	@Override
	protected void onPageStay(long duration) {

		super.onPageStay(duration);
		// Reports the stay duration together with the goods id and reads viewModel.goods directly.
		AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("goodsId", viewModel.goods.getGoodsId()));
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitViews() {

		binding.setViewModel(viewModel);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the editor saves, the screen leaves edit mode and refreshes from the first page.
		if (resultCode == RESULT_OK && requestCode == REQ_CODE_MODIFY) {
			viewModel.editMode.set(false);
			loadRecords(false);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Skipping the reload while editing keeps the current checked selection from being
		// replaced by a refresh.
		if (!viewModel.editMode.get()) {
			loadRecords(false);
		}
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// Registers the view model so the base activity can include it in its lifecycle handling.
		return Arrays.asList(viewModel);
	}
}
