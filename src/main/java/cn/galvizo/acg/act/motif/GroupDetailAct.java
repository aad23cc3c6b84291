/*
 * Shows a portfolio's detail page: a GroupDetailHeader with detail, yield chart and tabs, above
 * one list whose rows switch between holdings (tab 0) and rebalancing records (tab 1). The view
 * model keeps componentSections and operationSections as cached rows and sections as the rows on
 * screen. Choosing a tab first copies the cache, or an empty placeholder row, into sections, then
 * requests fresh data and copies it again on success only if that tab is still current. initView
 * reads portfolio ids from the intent and builds the header, list, listeners and first tab.
 * Pull-to-refresh reloads the current tab and the header, and onResume reloads the header.
 */
package cn.galvizo.acg.act.motif;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabData;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityGroupdetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 组合详情Act
 */
public class GroupDetailAct extends BindingActivityImpl implements View.OnClickListener {
	private ActivityGroupdetailBinding binding;
	private MotifGroupDetailViewModel viewModel;

	/**
	 * Slots in order: author name, portfolio title, total yield, day yield and the app name, all
	 * filled by getShareText.
	 */
	public final String formatTemplate = "%s老师：%s组合 总收益：%s 日收益：%s（分享来自@%s）";

	private View headerView;
	private GroupDetailHeader headerAdapter;
	// -1：尚未选择Tab
	private int currentTab = -1;

	/**
	 * 加载数据
	 * 数据包括成分股、调仓记录
	 */
	private void selectTab(int index) {
		headerAdapter.updateHeaderLabels(index);
		// currentTab is set before the load starts so the async callbacks compare against this
		// tab; an index other than 0 or 1 only updates the labels and currentTab.
		currentTab = index;
		switch (index) {
			case 0:
				loadContainsList();
				break;
			case 1:
				loadExchangeList();
				break;
		}
	}

	/**
	 * Reads the current portfolio; both yields go through DataUtils.formatZDF before being placed
	 * in formatTemplate.
	 */
	private String getShareText() {
		// 分享规则：XXX老师的XXX组合+总收益率10%+日收益率2%
		String shareText = String.format(
				formatTemplate,
				viewModel.portfolio.get().authorName,
				viewModel.portfolio.get().title,
				DataUtils.formatZDF(viewModel.portfolio.get().totalYield),
				DataUtils.formatZDF(viewModel.portfolio.get().dayYield),
				ResUtil.getRString(R.string.app_name)
		);
		return shareText;
	}

	private void initListeners() {

		// throttleFirst keeps only the first click in each 500 ms window, so a double tap starts
		// just one share.
		RxView.clicks(binding.subtitleText).
				throttleFirst(500L, TimeUnit.MILLISECONDS).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new SimpleObserver<Object>() {
					@Override
					public void onNext(Object o) {

						binding.recyclerView.smoothScrollToPosition(0);
						ShareManager.shareScreenshot(GroupDetailAct.this,
								getShareText(), new ShareManager.ShareCallback() {
									@Override
									public void onFail(String s) {
										// Failure and success record the same share event; only
										// the destination s passed in differs.
										AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickShare, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId, "dst", s));
									}

									@Override
									public void onSuccess(String s) {
										AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickShare, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId, "dst", s));
									}
								});
					}
				});

		//点赞
		RxView.clicks(binding.titleText).
				throttleFirst(500L, TimeUnit.MILLISECONDS).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(new SimpleObserver<Object>(){
					@Override
					public void onNext(Object o) {
						// A user who is not logged in is sent to the login page with source "6",
						// and no like request is made.
						if(!UserManager.getInstance().isLoggedIn()){
							LoginAct.launch(GroupDetailAct.this, "6");
						}else{
							AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickGroupPraise, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId));
							// The like result is only logged; nothing on screen is changed here.
							viewModel.toggleLikes(new Observer<ApiResult>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(ApiResult result) {
									if(result.code == 0){
										Logger.log("sky group like success");
									}else{
										Logger.log("sky group like error");
									}
								}

								@Override
								public void onError(Throwable e) {
									Logger.log("sky group like error:" + e.getMessage());
								}

								@Override
								public void onComplete() {

								}
							});
						}
					}
				});

		// Tab changes in the header go through onTabSelected, which loads the matching rows and
		// records the switch.
		headerAdapter.setStockChartTabSelectedListener((oldChartTabItem, newChartTabItem, selectedIndex, isUserClick) -> {
			onTabSelected(oldChartTabItem, newChartTabItem, selectedIndex, isUserClick);
		});

	}

	/**
	 * 初始化Header
	 */
	private void initHeader() {

		// The header reads viewModel.portfolio and is added as the adapter's header view, so it
		// scrolls with the rows.
		headerAdapter = new GroupDetailHeader(this, viewModel.portfolio);

		viewModel.adapter.addHeaderView(headerAdapter);
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecycler() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this, true));
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setPullDownEnable(true);
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout poPullToRefreshLayout) {
				// Reloads whichever tab is current; initView has already selected tab 0 before any
				// pull can happen.
				selectTab(currentTab);

				//load组合详情和收益曲线
				headerAdapter.loadDetail();
				headerAdapter.loadYieldTrend();

				//1s后隐藏刷新框
				Observable.timer(1 * 1000, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new SimpleObserver<Long>() {
							@Override
							public void onNext(Long d) {
								binding.refreshLayout.finishRefresh(0);
							}
						});
			}

			@Override
			public void onLoadMore(PullToRefreshLayout poPullToRefreshLayout) {

			}
		});

		// This list shows everything at once, with no paging.
		viewModel.adapter.setEnableLoadMore(false);
		viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes viewModel.sections, the rows now shown.
				if (position < 0 || position >= viewModel.sections.size()) return;

				GroupDetailListSectionImpl section = viewModel.sections.get(position);
				if (section.getGoods() != null) {
					ArrayList<Goods> goodsIds = GoodsUtil.getGroupGoodsList(viewModel.sections);
					QuoteHomeAct.launchAtIndex(GroupDetailAct.this, goodsIds, position);
					Goods goods = goodsIds.get(position);
					AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("goodsId", (goods.getGoodsId())));
				} else if (section instanceof SectionGroupFooter) {
					// 2：查看调仓记录
					if(((SectionGroupFooter) section).type == 2) {
						ExchangeRecordAct.start(GroupDetailAct.this, viewModel.portfolio.get().groupId);
						AnalysisUtil.addEventRecord(EventId.getInstance().Group_ClickExchangeRecordMore, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId));
					}
				}
			}
		});
	}

	/**
	 * Tab切换事件
	 */
	private void onTabSelected(TabData.TabItem oldChartTabItem, TabData.TabItem newChartTabItem, int selectedIndex, boolean isUserClick) {
		Logger.log("sky stock tab selected");
		//加载对应数据
		selectTab(selectedIndex);

		//埋点
		AnalysisUtil.addEventRecord(EventId.getInstance().Group_SwitchContainsTab, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId, "type", oldChartTabItem.key));
	}

	/**
	 * 启动组合详情页面
	 */
	public static void start(EMActivity act, ArrayList<Integer> showIds, int index) {
		// Launches nothing when the list is null or the index is past its end; for example, 3 ids
		// with index 3 returns here.
		if (showIds == null || showIds.size() <= index) return;

		Bundle bdle = new Bundle();
		bdle.putIntegerArrayList("KEY_SRC_LST", showIds);
		bdle.putInt("KEY_SRC_INDEX", index);
		Intent it = new Intent(act, GroupDetailAct.class);
		it.putExtras(bdle);
		// With CLEAR_TOP, an instance of this page already in the task is reused and the
		// activities above it are finished.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		act.startIntentSafely(it);
	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-2);
		binding = (ActivityGroupdetailBinding) bindContentView(R.layout.activity_groupdetail);

		// Created before the intent is read, because the parsed ids are stored straight into it.
		viewModel = new MotifGroupDetailViewModel();

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			// An "id" extra holds the id as text and becomes a one-item list at index 0; for
			// example, "42" gives pids [42]. Text that does not parse leaves the list empty.
			if (bundle.containsKey("id")) {
				List<Integer> ids = new ArrayList<>();
				try {
					int id = Integer.parseInt(bundle.getString("id", "0"));
					ids.add(id);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				viewModel.pids = ids;
				viewModel.currentIndex = 0;
			} else {
				// Otherwise the list and index come from start(); a missing key leaves that view
				// model field as it was.
				if (bundle.containsKey("KEY_SRC_LST")) {
					viewModel.pids = bundle.getIntegerArrayList("KEY_SRC_LST");
				}

				if (bundle.containsKey("KEY_SRC_INDEX")) {
					viewModel.currentIndex = bundle.getInt("KEY_SRC_INDEX");
				}
			}

			// Runs only after pids and currentIndex are set from the extras.
			viewModel.selectCurrent();
		}

		// The header must exist first, because initListeners and the refresh callback use
		// headerAdapter; selectTab(0) comes last because it updates the header labels and fills
		// the rows.
		initHeader();
		initRecycler();
		initListeners();
		selectTab(0);
		setUseThemeBackground(false);
		setTitleBarId(R.id.actTitleBar);
	}

	@Override
	public void receiveData(Intent bundle) {
		super.receiveData(bundle);
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	/**
	 * 初始化标题栏
	 */
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View v = LayoutInflater.from(this).inflate(R.layout.titlebar_action_title_back, null);

		BarItem backItem = new ViewItem(0, v);
		backItem.setTag(TitleBar.Region2.LEFT);
		menu.add(backItem);

		// The centre of the title bar is a custom view whose title and creator line are read from
		// viewModel.portfolio once, here.
		headerView = DataBindingUtil.inflate(LayoutInflater.from(this),
				R.layout.groupdetail_header_place,
				null,
				false).getRoot();

		BarItem titleItem = new ViewItem(1, headerView);

		headerView.findViewById(R.id.pre_grop).setOnClickListener(this);
		headerView.findViewById(R.id.next_grop).setOnClickListener(this);


		AutoShrinkDigitalTextView titleText = headerView.findViewById(R.id.title_text);
		DigitalTextView createdOn = headerView.findViewById(R.id.created_on);

		titleText.setText(viewModel.portfolio.get().title);
		// The creation time is formatted with DateUtils' year-month-day pattern.
		createdOn.setText(viewModel.portfolio.get().authorName + " 创建于 " + DateUtils.formatInfoDate(viewModel.portfolio.get().createTime, DateUtils.mFormatDayY_M_D));

		titleItem.setTag(TitleBar.Region2.CENTER);
		menu.add(titleItem);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		int resId = item.getResourceId();
		// Only the back item, id 0, closes the page.
		if (resId == 0) {
			finish();
		}
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		AnalysisUtil.addPageRecord(time, PageId.getInstance().Group_Detail, AnalysisUtil.getJsonString("groupId", viewModel.portfolio.get().groupId));
	}

	/**
	 * 加载持仓数据
	 */
	private void loadContainsList() {
		// Shows the cached holdings, or a single empty row, right away, before the request
		// returns.
		viewModel.sections.clear();
		if (viewModel.componentSections.size() > 0) {
			viewModel.sections.addAll(viewModel.componentSections);
		} else {
			viewModel.sections.add(new SectionGroupListEmpty());
		}

		viewModel.loadComponents(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult.code == 0) {
					// Rows are replaced only if the holdings tab is still current; the chart data
					// below is updated on any success, whichever tab is shown.
					if (currentTab == 0) {
						viewModel.sections.clear();
						if (viewModel.componentSections.size() > 0) {
							viewModel.sections.addAll(viewModel.componentSections);
						} else {
							viewModel.sections.add(new SectionGroupListEmpty());
						}
					}

					headerAdapter.setChartData(viewModel.getIndustryDistribution());
				}
			}

			@Override
			public void onError(Throwable e) {
				Logger.log("sky groupdetail contain request Err" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * 加载调仓记录
	 */
	private void loadExchangeList() {
		// Shows the cached records, or a single empty row, right away, before the request returns.
		viewModel.sections.clear();
		if (viewModel.operationSections.size() > 0) {
			viewModel.sections.addAll(viewModel.operationSections);
		} else {
			viewModel.sections.add(new SectionGroupListEmpty());
		}

		viewModel.loadOperations(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult apiResult) {
				// If the user has already left the records tab, the result is ignored here; a
				// nonzero code or an error also leaves the cached rows on screen.
				if(currentTab != 1) return;

				if (apiResult.code == 0) {
					viewModel.sections.clear();
					if (viewModel.operationSections.size() > 0) {
						viewModel.sections.addAll(viewModel.operationSections);
					} else {
						viewModel.sections.add(new SectionGroupListEmpty());
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				Logger.log("sky groupdetail exchange request Err" + e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Guards against a missing binding before stopping any running refresh animation.
		if (binding == null || binding.refreshLayout == null) {
			return;
		}
		binding.refreshLayout.finishRefresh(0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The header detail and yield trend are requested on every resume, including the first one
		// after initView.
		headerAdapter.loadDetail();
		headerAdapter.loadYieldTrend();

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> helpers = new ArrayList<>(1);
		helpers.add(viewModel);
		return helpers;
	}

}
