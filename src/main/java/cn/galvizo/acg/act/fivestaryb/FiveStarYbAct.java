/*
 * Hosts the five-star report home screen: a row of top reports, a report history list with
 * load-more and pull-to-refresh, a time-range menu, a tag filter popup and a stock search entry.
 * initView inflates the layout, creates FiveStarYbMainViewModel, wires its adapters and click
 * handlers, and subscribes to StockChangeEvent. onInitData starts the today, tag and history
 * loads. User choices go to the view model through setDateType, setFilterTags and loadHistory, and
 * taps on reports or goods open a route, the quote page or the search page, each logged through
 * AnalysisUtil under this page's id. The search page reports its pick back through RxBus with this
 * class name as the source, and that pick opens the per-stock report list.
 */
package cn.galvizo.acg.act.fivestaryb;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarHistoryYbResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel;
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTodayYbResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFiveStarYbBinding;
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding;
import cn.galvizo.emstock.databinding.PopWxybFilterBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FiveStarYbAct extends BindingActivityImpl {

    private ActFiveStarYbBinding binding;
    private FiveStarYbMainViewModel viewModel;

    /**
     * Built on the first tap of the container and reused after that.
     */
    private PopupListMenu sortPopup;
    /**
     * Created lazily in showFilterPopup after filterBinding; both are reused for later opens.
     */
    private PopupWindow filterPopup;
    private PopWxybFilterBinding filterBinding;

    /**
     * Empty view of the history list, whose text follows viewModel.loading.
     */
    private EmptyViewInfoBinding emptyBinding;


    private String getPageId() {
        return PageId.getInstance().FiveStarReport_Home;
    }


    /**
     * Needs viewModel and emptyBinding to exist already, which initView ensures by creating them
     * first.
     */
    private void setupViews() {
        // 顶部栏
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewModel.topAdapter.bindToRecyclerView(binding.secondRecyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.ybAdapter.bindToRecyclerView(binding.recyclerView);
        viewModel.ybAdapter.setLoadMoreView(new PinnedLoadMoreView());
        // Paging comes from the adapter's own load-more at the end of the list, which is why the
        // refresh layout's pull-up is turned off below.
        viewModel.ybAdapter.setEnableLoadMore(true);
        viewModel.ybAdapter.setEmptyView(emptyBinding.getRoot());
        emptyBinding.setText("加载中...");

        // Switches the empty view between a loading text and a no-reports text whenever the view
        // model's loading flag changes.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                emptyBinding.setText(viewModel.loading.get() ? "加载中..." : "暂无研报信息");
            }
        });

        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
    }


    private void bindEvents() {

        Util.singleClick(binding.container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is built once, and its items come from the static timeRanges list.
                if (sortPopup == null) {
                    sortPopup = new PopupListMenu(FiveStarYbAct.this)
                            .setBackgroundAltRes(R.drawable.ic_tri_white_up)
                            .setBackgroundRes(R.drawable.ic_tri_white_down)
                            .setTextColor(ThemeUtil.getTheme().menuTextColor)
                            .setItemWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.textsize_44px))
                            .setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.textsize_72px));
                    sortPopup.setItems(FiveStarYbMainViewModel.timeRanges);
                    sortPopup.setOnItemClickListener(new PopupListMenu.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, PopupListMenu.ListItem item, int position) {
                            // Applies the chosen range in the view model and shows its label on
                            // the trigger text.
                            viewModel.setDateType(item.type);

                            binding.textView.setText(item.label);

                            AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ChangeTimeFilter, getPageId(), AnalysisUtil.getJsonString("type", item.label));
                        }
                    });
                }
                sortPopup.showAt(binding.container,
                        ResUtil.getRDimensionPixelSize(R.dimen.textsize_48px),
                        ResUtil.getRDimensionPixelSize(R.dimen.dp_41),
                        ResUtil.getRDimensionPixelSize(R.dimen.dp_41),
                        ResUtil.getRDimensionPixelSize(R.dimen.dp_103), 0);
            }
        });

        Util.singleClick(binding.firstImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        Util.singleClick(binding.secondImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this class's name tags the search result; the StockChangeEvent handler
                // in initView checks that tag before opening the stock's report list.
                CommonSearchAct.start(FiveStarYbAct.this, FiveStarYbAct.class.getName());

                AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_SearchBtn, getPageId(), null);
            }
        });


        viewModel.topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportIndexModel model = viewModel.topAdapter.getItem(position);
                AppRouter.openRoute(FiveStarYbAct.this, model.url, getPageId());

                AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickTopListItem, getPageId(), AnalysisUtil.getJsonString("id", model.reportid, "url", model.url));
            }
        });

        viewModel.ybAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // true is passed when the list end asks for more, while the refresh and the first
                // load pass false.
                viewModel.loadHistory(true, new NoopObserver<FiveStarHistoryYbResponse>());
            }
        }, binding.recyclerView);

        viewModel.ybAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportIndexModel report = viewModel.ybAdapter.getItem(position);
                AppRouter.openRoute(FiveStarYbAct.this, report.url, getPageId());

                AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickHistoryListItem, getPageId(), AnalysisUtil.getJsonString("id", report.reportid, "url", report.url));
            }
        });

        viewModel.ybAdapter.setOnGoodsClickListener(new FiveStarYbAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(ReportIndexModel model, Goods goods) {
                QuoteHomeAct.launchWithGoods(FiveStarYbAct.this, goods);

                AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickGoods, getPageId(), AnalysisUtil.getJsonString("id", model.reportid, "goodsId", goods.getGoodsId()));
            }
        });

        // A refresh reloads the history and today's list in parallel, and each of the two
        // observers calls finishRefresh on its first value or error.
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshLayout) {
                viewModel.loadHistory(false, new Observer<FiveStarHistoryYbResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FiveStarHistoryYbResponse fiveStarHistoryYbResponse) {
                        binding.refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

                viewModel.loadTodayList(new Observer<FiveStarTodayYbResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FiveStarTodayYbResponse fiveStarTodayYbResponse) {
                        binding.refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh(0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshLayout) {

            }
        });
    }


    /**
     * Works in two phases. With no tags yet, it shows a loading dialog, loads them, and calls
     * itself again once a value arrives with tags present. Otherwise it builds the popup on first
     * use, shows it at the bottom and dims the window.
     */
    private void showFilterPopup() {
        if (Util.isEmpty(viewModel.filterAdapter.getData())) {
            DialogHelper.showLoading(this, new LoadingDialog.CancelCallback() {
                @Override
                public void onCancelProgressDialog() {

                }
            });

            viewModel.loadTagList(new Observer() {
                @Override
                public void onComplete() {
                    DialogHelper.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    DialogHelper.dismissLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // Re-entering only when the list is now non-empty keeps this from looping into
                    // another load; an empty reply shows an error toast instead.
                    if (Util.isNotEmpty(viewModel.filterAdapter.getData())) {
                        showFilterPopup();
                    } else {
                        DialogHelper.showToast("返回数据错误");
                    }
                }
            });
            return;
        }

        if (filterBinding == null) {
            filterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_wxyb_filter, null, false);
            filterBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            viewModel.filterAdapter.bindToRecyclerView(filterBinding.recyclerView);

            // Closes the popup and resets every checkbox to match viewModel.filterTags, dropping
            // changes that were not confirmed.
            filterBinding.firstTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();

                    for (FiveStarTagModel model : viewModel.filterAdapter.getData()) {
                        // contains relies on FiveStarTagModel's equals; with no saved tags every
                        // box is cleared.
                        if (Util.isNotEmpty(viewModel.filterTags) && viewModel.filterTags.contains(model)) {
                            model.isChecked.set(true);
                        } else {
                            model.isChecked.set(false);
                        }
                    }

                    AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_PopTypeFilter, getPageId(), AnalysisUtil.getJsonString("type", 2));
                }
            });

            filterBinding.secondTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();

                    // Collects the checked tags in adapter order, passes them to the view model
                    // and logs their tag strings; a tag with a null isChecked counts as unchecked.
                    List<FiveStarTagModel> tags = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (FiveStarTagModel model : viewModel.filterAdapter.getData()) {
                        if (model.isChecked != null && model.isChecked.get()) {
                            tags.add(model);
                            ids.add(model.tag);
                        }
                    }
                    viewModel.setFilterTags(tags);

                    AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_PopTypeFilter, getPageId(), AnalysisUtil.getJsonString("type", 1, "ids", JSON.toJSONString(ids)));
                }
            });
        }

        if (filterPopup == null) {
            Point point = new Point();
            getWindow().getWindowManager().getDefaultDisplay().getSize(point);

            // The width is the full display width in pixels and the height wraps the content; the
            // transparent background, together with outside touch, lets a tap outside close the
            // popup.
            filterPopup = new PopupWindow(filterBinding.getRoot(), point.x, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setTouchable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setFocusable(true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            filterPopup.setAnimationStyle(R.style.PopupAnimationFade);

            // The dimming applied after showing is undone on every dismiss, whichever button or
            // outside tap closed the popup.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
        }
        filterPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // Dims the rest of the activity to half opacity while the popup is open.
        setWindowAlpha(0.5f);

    }


    @Override
    public void initView() {
        super.initView();
        binding = (ActFiveStarYbBinding) bindContentView(R.layout.act_five_star_yb);
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.empty_view_info, null, false);


        setTitleBarId(2131298551);

        // Created before setupViews and bindEvents, which both use its adapters and loading flag.
        viewModel = new FiveStarYbMainViewModel();

        setupViews();

        bindEvents();

        // Bound to the activity lifecycle, so the subscription ends on destroy; only events that
        // carry goods and whose source is this class open FiveStarYbListAct.
        RxBus.getInstance().toObservable(StockChangeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ActionObserver<StockChangeEvent>() {
                    @Override
                    public void handleValue(StockChangeEvent event) {
                        if (event != null && event.goods != null) {
                            if (FiveStarYbAct.class.getName().equals(event.source)) {
                                FiveStarYbListAct.start(FiveStarYbAct.this, event.goods);
                            }
                        }
                    }
                });
    }

    /**
     * Changes the alpha of this activity's whole window, not just the popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public boolean onConfigTitleBar(Bar titleMenu, BarMenu menu) {
        // The left slot gets the logo view with id 0, and the center gets the page title with id
        // 1.
        View view = LayoutInflater.from(this).inflate(R.layout.item_left_title_logo, null);

        BarItem left = new ViewItem(0, view);
        left.setTag(TitleBar.Region2.LEFT);
        menu.add(left);

        BarItem center = new TextItem(1, "五星研报");
        center.setTag(TitleBar.Region2.CENTER);
        menu.add(center);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        int menuId = item.getResourceId();
        // Id 0 is the left logo item's id, so tapping it closes the page.
        if (menuId == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        // Records the time spent on the page under the same page id the click events use.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base class as its only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    /**
     * Starts the three loads without waiting on one another; the no-op observers ignore the
     * results.
     */
    @Override
    protected void onInitData() {
        // 获取五星研报信息
        viewModel.loadTodayList(new NoopObserver<FiveStarTodayYbResponse>());

        // 获取标签列表
        viewModel.loadTagList(new NoopObserver<>());

        // 获取历史报告
        viewModel.loadHistory(false, new NoopObserver<FiveStarHistoryYbResponse>());
    }
}
