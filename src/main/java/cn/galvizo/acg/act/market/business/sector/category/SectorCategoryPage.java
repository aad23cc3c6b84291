/*
 * Hosts the second-level sector page: a list of goods in one category with a fixed header and
 * horizontal scrolling. The list's data, sort state and adapter live in a SectorCategoryViewModel
 * built from the page arguments. initView wires the page in order: view model, header tabs, list
 * listeners and style, then the first reload. Header taps, load-more requests, scroll-idle
 * refreshes and auto-refresh all call the view model with an Observer, and every error and
 * completion handler calls resetLoadMode so the next load can start. A FieldSelectedEvent from
 * RxBus rebuilds the header for the chosen rank field and refreshes the list, until the page is
 * destroyed.
 */
package cn.galvizo.acg.act.market.business.sector.category;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.market.business.sector.stock.SectorStockPage;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.FieldSelectedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageSectorCategoryBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.PageRecord;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 【市场】-【板块】-【二级页面】
 */
public class SectorCategoryPage extends BindingPageImpl {
	private PageSectorCategoryBinding binding;
	private SectorCategoryViewModel viewModel;
	/**
	 * Replaced each time initHeaderTabs runs; applyTabTheme does nothing while it is still null.
	 */
	private HeaderStyler tabHelper;

	@Override
	protected void onInitData() {
	}

	@Override
	protected void onPageStay(long time) {
		super.onPageStay(time);
		// Records the time spent on the page, tagged with the current category; viewModel must
		// already exist when this runs.
		AnalysisUtil.addPageRecord(time, PageId.getInstance().Market_Sector_Category,
				AnalysisUtil.getJsonString("category", viewModel.category));
	}

	@Override
	protected void onInitViews() {
		// The adapter belongs to the view model and holds its goodsList by reference, so the view
		// model's changes reach the list when it calls notifyDataSetChanged.
		binding.setViewModel(viewModel);

		//为列表设置adapter
		binding.listView.setAdapter(viewModel.adapter);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// The view model is the only helper handed to the base page.
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		binding.contentLayout.setBackgroundColor(getTheme().bgColor);
		applyTabTheme();
		applyListStyle();
		// Rows read theme values such as the arrow icon in getView, so they are redrawn after a
		// theme change.
		viewModel.adapter.notifyDataSetChanged();
	}

	@Override
	public void onAutoRefresh() {
		// loadIfNeeded starts only when no load is running and the list is not scrolling; the
		// error and completion handlers set the view model back to idle so the next auto-refresh
		// can run.
		viewModel.loadIfNeeded(new Observer() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(Object o) {
			}

			@Override
			public void onError(Throwable e) {
				viewModel.resetLoadMode();
			}

			@Override
			public void onComplete() {
				viewModel.resetLoadMode();
			}
		});
	}

	@Override
	public void initView() {
		setObserveTheme(true);

		binding = (PageSectorCategoryBinding) inflateBinding(R.layout.page_sector_category);
		//设置背景色
		binding.contentLayout.setBackgroundColor(getTheme().bgColor);

		// The view model must exist first, because the header and the list listeners read its
		// fields and its category.
		initViewModel();
		initHeaderTabs();
		bindListListeners();
		applyListStyle();

		//刷新数据
		viewModel.reload(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult != null && apiResult.code == 101) {
					binding.listView.showNoMoreFooter(false);
				} else if (apiResult != null && apiResult.code == 0) {
					binding.listView.showLoadingFooter();
				}
				viewModel.resetLoadMode();
			}

			@Override
			public void onError(Throwable e) {
				viewModel.resetLoadMode();
			}

			@Override
			public void onComplete() {
				viewModel.resetLoadMode();
			}
		});

		// A tap on the arrow icon opens the rank screen for this category.
		Util.singleClick(binding.arrowIcon, this::openLandRank);

		// bindUntilEvent(DESTROY) ends this subscription with the page, so field changes stop
		// arriving after it is destroyed.
		RxBus.getInstance().toObservable(FieldSelectedEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new ActionObserver<FieldSelectedEvent>() {
					@Override
					public void handleValue(FieldSelectedEvent value) {
						onFieldChanged(value.rank);
					}
				});
	}

	/**
	 * A new rank field resets the sort to descending on that field and changes the column set. The
	 * old tab helper is cleared and the header views removed, the fields are rebuilt, tabs and
	 * listeners are set up again, and then a refresh clears the rows and loads from position 0.
	 */
	private void onFieldChanged(int fieldIndex) {
		viewModel.setRankField(fieldIndex);

		binding.listView.resetOffset();
		tabHelper.clear();
		viewModel.adapter.notifyDataSetChanged();

		// Without this, the rebuilt tabs would be appended after the old header views, because
		// initHeaderTabs adds to headerLayout.
		binding.headerLayout.removeAllViews();

		viewModel.initFields();

		initHeaderTabs();
		bindListListeners();

		refreshList();
	}

	private void initViewModel() {
		// The adapter's listener opens the stock page with the goods tapped and the current rank
		// field.
		viewModel = new SectorCategoryViewModel(getArguments());

		//点击打开个股
		viewModel.adapter.setOnGoodsClickListener(new GoodsSelectListener() {
			@Override
			public void onGoodsSelected(Goods goods) {
				PageRecord pageIntent = new PageRecord(SectorCategoryPage.this, SectorStockPage.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("goods", goods);
				bundle.putInt("rank_field", viewModel.getRankField());
				pageIntent.setArguments(bundle);
				pageIntent.setAnimated(false);
				startPage(pageIntent);
			}
		});
	}

	/**
	 * Unlike reload, refresh clears goodsList before it requests and shows the loading state,
	 * which this observer hides when code 0 arrives.
	 */
	private void refreshList() {
		binding.listView.showLoadingState();
		viewModel.refresh(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ApiResult apiResult) {
				if (apiResult != null && apiResult.code == 101) {
					binding.listView.showNoMoreFooter(false);
				} else if (apiResult != null && apiResult.code == 0) {
					binding.listView.hideLoadingState();
					binding.listView.showLoadingFooter();
				}
				viewModel.resetLoadMode();
			}

			@Override
			public void onError(Throwable e) {
				viewModel.resetLoadMode();
			}

			@Override
			public void onComplete() {
				viewModel.resetLoadMode();
			}
		});
	}

	/**
	 * 列表相关监听器
	 */
	private void bindListListeners() {
		// Load-more is turned off for category 7, which is also the view model's category when it
		// gets no bundle.
		if (viewModel.category == 7L) {
			binding.listView.setEnableLoadMore(false);
		} else {
			binding.listView.setEnableLoadMore(true);
		}

		//监听滚动事件
		binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// The scroll state is recorded so the view model can drop partial refreshes while
				// the list moves. Once the list is idle, the visible range is stored and only
				// those rows are reloaded, provided no other load is running.
				viewModel.setScrollState(scrollState);
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					viewModel.setFirstVisiblePosition(binding.listView.getFirstVisiblePosition());
					viewModel.setLastVisiblePosition(binding.listView.getLastVisiblePosition());
					viewModel.loadAroundPosition(new Observer() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onNext(Object o) {
						}

						@Override
						public void onError(Throwable e) {
							viewModel.resetLoadMode();
						}

						@Override
						public void onComplete() {
							viewModel.resetLoadMode();
						}
					});
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {
			}
		});

		//设置加载更多监听器
		binding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Here a null result or any code other than 0 or 101 also shows the failed footer,
				// not only an error.
				viewModel.loadMore(new Observer<ApiResult>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ApiResult apiResult) {
						if (apiResult != null && apiResult.code == 101) {
							binding.listView.showNoMoreFooter(false);
						} else if (apiResult != null && apiResult.code == 0) {
							binding.listView.showLoadingFooter();
						} else {
							binding.listView.showLoadFailedFooter();
						}
						viewModel.resetLoadMode();
					}

					@Override
					public void onError(Throwable e) {
						binding.listView.showLoadFailedFooter();
						viewModel.resetLoadMode();
					}

					@Override
					public void onComplete() {
						viewModel.resetLoadMode();
					}
				});
			}
		});

		//列表左右对齐状态回调
		binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
			@Override
			public void onReachEnd() {
				viewModel.setAlignSide(1);
			}

			@Override
			public void onLeaveEdge() {
				viewModel.setAlignSide(0);
			}

			@Override
			public void onReachStart() {
				viewModel.setAlignSide(2);
			}
		});

		//记录横向滚动偏移
		binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
			@Override
			public void onHorizontalScroll(int offset) {
				// The offset feeds the view model's filter, which drops visible-range refreshes
				// that arrive while the list is scrolling away from offset zero.
				viewModel.setHorizontalOffset(offset);
			}
		});

		//点击某个item项时打开详情页面
		binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				//数据埋点
				AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector_Category,
						AnalysisUtil.getJsonString("goodsId", viewModel.goodsList.get(i).getGoods().getGoodsId()));
				SectorMoreHomeAct.startWithList(getContext(), GoodsUtil.getGoodsList(viewModel.goodsList), i);
			}
		});
	}

	/**
	 * 初始化列表上方的固定头部
	 */
	private void initHeaderTabs() {
		// A new HeaderStyler is made on each build. Field 0 goes to the fixed title column and is
		// never a sortable tab; fields 1 to n-1 become header items.
		tabHelper = new HeaderStyler();
		applyTabTheme();
		tabHelper.setUpLabel("");
		tabHelper.setDownLabel("");
		binding.titleView.setText(viewModel.getFieldNames().get(0));
		// The FieldModel is stored in the view's tag under R.id.ll_container, so the click handler
		// can read its sort param back.
		binding.titleView.setTag(R.id.ll_container, viewModel.getFields().get(0));

		//其余的头部项添加到头部布局
		LinearLayout headerLayout = binding.headerLayout;
		for (int i = 1, size = viewModel.getFieldNames().size(); i < size; ++i) {
			IncludeListmoreHeaerOneitemBinding item = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.include_listmore_heaer_oneitem, null, false);
			TextView textTv = item.autoShrinkTextView;
			String headerName = viewModel.getFieldNames().get(i);
			textTv.setText(headerName);
			textTv.setTag(R.id.ll_container, viewModel.getFields().get(i));
			headerLayout.addView(item.getRoot());

			//添加tab事件
			if (!headerName.equals("领涨个股")) {
				tabHelper.addHeader(textTv, 3, headerName);
				// findSelectedFieldIndex searches the same fields list, so a match at i marks the
				// current sort column with the current order; when it returns -1, no tab is
				// marked.
				if (i == findSelectedFieldIndex()) {
					tabHelper.setSortState(textTv, viewModel.getSortOrder());
				}
			}
		}
		//添加排序的监听事件
		tabHelper.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
			@Override
			public void onHeaderClick(TextView textTv, int state) {
				//头部字段点击回调
				binding.listView.setSelection(0);
				FieldModel field = (FieldModel) textTv.getTag(R.id.ll_container);
				viewModel.setSortParam(field.getParam());
				viewModel.setSortOrder(state);
				viewModel.reload(new Observer<ApiResult>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ApiResult apiResult) {
						if (apiResult != null && apiResult.code == 101) {
							binding.listView.showNoMoreFooter(false);
						} else if (apiResult != null && apiResult.code == 0) {
							binding.listView.hideLoadingState();
							binding.listView.showLoadingFooter();
						}
						viewModel.resetLoadMode();
					}

					@Override
					public void onError(Throwable e) {
						viewModel.resetLoadMode();
					}

					@Override
					public void onComplete() {
						viewModel.resetLoadMode();
					}
				});

			}
		});

		//将表头布局交给adapter
		viewModel.adapter.bindHeaderContainer((ViewGroup) findViewById(R.id.divider), 1);
	}

	/**
	 * Returns the index of the first field whose param equals the current sort param, or -1 when
	 * none does, for example when initFields filtered that field out.
	 */
	private int findSelectedFieldIndex() {
		for (int i = 0; i < viewModel.getFieldList().size(); i++) {
			if (viewModel.getSortParam() == viewModel.getFieldList().get(i).getParam()) {
				return i;
			}
		}
		return -1;
	}

	private void applyListStyle() {
		binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
		binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
		binding.listView.setDividerHeight(1);
	}

	/**
	 * Does nothing until tabHelper exists, which is why initHeaderTabs calls it right after
	 * creating one.
	 */
	private void applyTabTheme() {
		if (tabHelper != null) {
			tabHelper.setNormalTextColor(getTheme().headerTextColor);
			tabHelper.setNormalArrowColor(getTheme().headerTextColor);
			tabHelper.setSelectedTextColor(getTheme().highlightColor);
			tabHelper.setSelectedUpColor(getTheme().highlightColor);
			tabHelper.setSelectedDownColor(getTheme().highlightColor);
		}
	}

	private void openLandRank(View view) {
		LandRankAct.startByCategory(getPageContext(), viewModel.category, true);
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Starts the default auto-refresh on resume only when it is not already running and the
		// page is visible to the user.
		if (!autoRefreshing && getUserVisibleHint()) {
			startDefaultAutoRefresh();
		}
	}
}
