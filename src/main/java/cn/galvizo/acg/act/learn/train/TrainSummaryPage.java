/*
 * Shows a summary of the user's training trades for one selected module, filtered by a status tab,
 * with pull-to-refresh and a sell flow. onPageCreate inflates the page and a separate header,
 * creates the view model, builds the tabs and the list, and then attaches listeners. The header
 * becomes the adapter's header view. Loading happens in two steps: the modules are fetched first
 * if none is selected, and then the summary for the selected module is loaded. The summary reloads
 * on resume, on pull-down, after a module change and after a successful sell. A tab click only
 * changes the view model's filter. Selling checks trading hours, a same-day buy and canSell before
 * a confirm dialog submits the order.
 */
package cn.galvizo.acg.act.learn.train;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainRetResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModuleResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHeaderTrainSummaryBinding;
import cn.galvizo.emstock.databinding.PageTrainSummaryBinding;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.TrainTradeDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainSummaryPage extends BindingPageImpl {
    /**
     * Indexed by tab position and kept parallel to tabTitles (in progress, success, failure, all);
     * position 3 maps to ALL_TYPES rather than a numeric status.
     */
    private static final int[] tabTypes = {0, 1, 2, TrainingSummaryViewModel.ALL_TYPES};
    private static final CharSequence[] tabTitles = {"进行中", "成功", "失败", "全部"};
    private PageTrainSummaryBinding pageBinding;
    private LayoutHeaderTrainSummaryBinding headerBinding;
    private TrainingSummaryViewModel viewModel;

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        headerBinding.setTrainSummary(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Goods info is refreshed only while the list has data, so an empty list sends no request
        // on auto refresh.
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            viewModel.refreshGoodsInfo();
        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        pageBinding = (PageTrainSummaryBinding) inflateBinding(R.layout.page_train_summary);
        // The header is inflated without a parent; initList attaches it later through
        // addHeaderView, and the adapter then counts it in getHeaderLayoutCount.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.layout_header_train_summary, null, false);
        // The view model has to exist before initViews and bindListeners, because both reach
        // viewModel.adapter.
        viewModel = new TrainingSummaryViewModel();
        initViews();
        bindListeners();
    }

    /**
     * fromUser is true only on the pull-to-refresh path. There the refresh layout is finished with
     * 0 on success and 1 on error. Other callers never touch the layout, since no refresh
     * animation is running for them.
     */
    private void loadSummary(final boolean fromUser) {
        viewModel.requestSummary(new Observer<TrainingSummaryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TrainingSummaryResponse response) {
                if (fromUser) {
                    pageBinding.refreshLayout.finishRefresh(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (fromUser) {
                    pageBinding.refreshLayout.finishRefresh(1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private String getPageId() {
        return PageId.getInstance().Learning_Training_Summary;
    }

    private void initList() {
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // The adapter is bound to the RecyclerView before the header is added, so the header sits
        // at adapter position 0 above the data rows.
        viewModel.adapter.bindToRecyclerView(pageBinding.recyclerView);
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        pageBinding.refreshLayout.setPullDownEnable(true);
        pageBinding.refreshLayout.setPullUpEnable(false);
        pageBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        pageBinding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // If no module is selected yet, a pull-down first fetches the modules, selects the
                // first one and then loads the summary. If the module list comes back empty, the
                // refresh ends with 0 and no summary request is made. An error in the module
                // request ends it with 1.
                if (viewModel.selectedModule.get() == null) {
                    viewModel.requestModules(new Observer<TrainingModuleResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(TrainingModuleResponse trainingModuleResponse) {
                            if (Util.isNotEmpty(viewModel.modules)) {
                                viewModel.selectModule(viewModel.modules.get(0));
                                loadSummary(true);
                            } else {
                                pageBinding.refreshLayout.finishRefresh(0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            pageBinding.refreshLayout.finishRefresh(1);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    loadSummary(true);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
    }

    private void applyTabTheme() {
        headerBinding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        headerBinding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        headerBinding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        headerBinding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        headerBinding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
        headerBinding.tabIndicator.setBackgroundColor(ThemeUtil.getTheme().bgColor);
    }

    private void initViews() {
        initTabs();
        initList();
    }

    private void initTabs() {
        headerBinding.tabIndicator.setTabTitles(tabTitles);
        headerBinding.tabIndicator.setIndicatorTransitionAnimation(true);
        headerBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        headerBinding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_4));
        headerBinding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_14));
        headerBinding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp_14));
        headerBinding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_0_5));
        applyTabTheme();
    }

    private void bindListeners() {
        headerBinding.tabIndicator.setOnTabClickListener(new TabPageIndicator.OnTabClickListener() {
            @Override
            public boolean onTabClick(TabPageIndicator v, int cur, int position) {
                // A click on the tab that is already current is consumed without changing the
                // filter or logging an event.
                if (cur == position) {
                    return true;
                }
                // Maps the tab position to a filter type through tabTypes, for example position 3
                // gives ALL_TYPES.
                int type = tabTypes[position];
                viewModel.setFilterType(type);
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_ChangeListType, getPageId(), AnalysisUtil.getJsonString("type", type));
                return true;
            }
        });
        Util.singleClick(headerBinding.container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The module popup opens only once modules have been loaded; before that a click
                // does nothing.
                if (Util.isEmpty(viewModel.modules)) {
                    return;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_ChangeTrainModulePop, getPageId(), null);
                List<PopupListMenu.ListItem> listItems = new ArrayList<>();
                for (TrainingModule module : viewModel.modules) {
                    // Each menu item's type field carries the module id, and onItemClick reads it
                    // back to select the module.
                    listItems.add(new PopupListMenu.ListItem(module.moduleId, module.moduleName));
                }
                int width = ResUtil.getRDimensionPixelSize(R.dimen.dp_200);
                new PopupListMenu(TrainSummaryPage.this.getPageContext())
                        .setItems(listItems)
                        .setOnItemClickListener(new PopupListMenu.ItemClickListener() {
                            @Override
                            public void onItemClick(View anchorView, PopupListMenu.ListItem item, int position) {
                                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_ChangeTrainModule, getPageId(), AnalysisUtil.getJsonString("id", item.type, "name", item.label));
                                // The summary reloads only when selectModuleById returns true;
                                // otherwise the list is left as it is.
                                if (viewModel.selectModuleById(item.type)) {
                                    loadSummary(false);
                                }
                            }
                        }).showAt(headerBinding.container, width, -ResUtil.dip2px(2), -ResUtil.dip2px(3), headerBinding.container.getWidth() - width + ResUtil.dip2px(6), 0);
            }
        }, 300);

        viewModel.adapter.setSellListener(new TrainSummaryAdapter.SellListener() {
            @Override
            public void onSell(final TrainingItem item) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_Sell, getPageId(), AnalysisUtil.getJsonString("id", item.trainingId, "goodsId", item.goods.getGoodsId(), "name", item.goods.getName()));
                // The checks run in order (trading hours, a buy made on the same day, then
                // canSell), and the first one that fails returns before the dialog opens.
                if (!DateUtils.isAGuTrading()) {
                    DialogHelper.showToast("非交易时间，无法交易");
                    return;
                }
                try {
                    // Today's fixed timestamp is formatted as an eight-digit yyyyMMdd integer,
                    // which is the same form as selectTradeDate, so the two can be compared
                    // directly. If parsing fails, the exception is only printed and the sell flow
                    // continues to canSell.
                    int date = Integer.parseInt(DateUtils.getFormat("yyyyMMdd").format(new Date(DateUtils.getTimestampFixed())));
                    if (item.selectTradeDate > 0 && date == item.selectTradeDate) {
                        DialogHelper.showToast("当日买入的股票当日不能卖出");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!item.canSell()) {
                    return;
                }
                // The price is read once, so the dialog shows and the order submits the same value
                // even if the quote moves while the dialog is open.
                final long sellPrice = item.getLatestPrice10000();
                TrainTradeDialog dialog = new TrainTradeDialog(getPageContext(), item, sellPrice, viewModel.selectedModule.get().moduleName);
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_SellDialog, getPageId(),
                                AnalysisUtil.getJsonString("id",item.trainingId,"goodsId",item.goods.getGoodsId(),"name",item.goods.getName(),"btn",1));

                        viewModel.sellStock(item, sellPrice, new Observer<TrainRetResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loading dialog opens on subscribe and is dismissed in both
                                // onNext and onError; its cancel callback does nothing, so
                                // cancelling does not stop the request.
                                DialogHelper.showLoadingWithMessage(TrainSummaryPage.this.getPageContext(), "正在提交...", new LoadingDialog.CancelCallback() {
                                    @Override
                                    public void onCancelProgressDialog() {

                                    }
                                });
                            }

                            @Override
                            public void onNext(TrainRetResponse trainRetResponse) {
                                DialogHelper.dismissLoading();
                                // A detail code of 0 means the order was accepted: the summary
                                // reloads without touching the refresh layout. Any other code
                                // shows the server's message in a toast.
                                if (trainRetResponse.detail.code == 0) {
                                    loadSummary(false);
                                    DialogHelper.showToast("委托卖出成功");
                                } else {
                                    DialogHelper.showToast("交易失败：" + trainRetResponse.detail.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error dismisses the loading dialog without showing any
                                // message to the user.
                                DialogHelper.dismissLoading();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }).setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button logs the same event as confirm, but with btn 2 instead
                        // of 1, so the two choices can be told apart.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingSummary_SellDialog, getPageId(),
                                AnalysisUtil.getJsonString("id",item.trainingId,"goodsId",item.goods.getGoodsId(),"name",item.goods.getName(),"btn",2));
                    }
                }).show();

            }
        });
    }

    /**
     * Passes a module list and a selected index straight to the view model; TrainingPage calls
     * this when it receives a page-open event.
     */
    public void showModules(List<TrainingModule> list, int selectIndex) {
        viewModel.setModules(list, selectIndex);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Auto refresh starts only if it is not already running and the page is visible to the
        // user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
        // This follows the same two-step load as pull-down, but with fromUser false, and it does
        // nothing further when no modules come back.
        if (viewModel.selectedModule.get() == null) {
            viewModel.requestModules(new SimpleObserver<TrainingModuleResponse>() {
                @Override
                public void onNext(TrainingModuleResponse trainingModuleResponse) {
                    if (Util.isNotEmpty(viewModel.modules)) {
                        viewModel.selectModule(viewModel.modules.get(0));
                        loadSummary(false);
                    }
                }
            });
        } else
            loadSummary(false);
    }

    public void selectTab(int index) {
        // headerBinding is null until onPageCreate runs, so an early call does nothing.
        if (headerBinding != null) {
            headerBinding.tabIndicator.setCurrentTab(index);
        }
    }
}
