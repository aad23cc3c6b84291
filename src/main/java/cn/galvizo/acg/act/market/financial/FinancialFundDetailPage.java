/*
 * Shows one fund's detail: a chart pager, a tabbed detail view and actions for watchlist,
 * comparison, daily history and a video. initView builds a FinancialFundGoods either from the
 * parcelled "k_goods" that FinancialFundDetailAct supplies or from plain string arguments, hands
 * it to FinancialFundDetailViewModel, then wires pull-to-refresh, the sticky tab strip, the
 * buttons and the chart pages. onInitData and pull-down both go through onAutoRefresh, which loads
 * the detail and pushes the result into the chart child pages. The chosen chart tab is kept in
 * FinancialFundDetailAct.lastLineType, so the next page the activity builds opens on the same tab.
 */
package cn.galvizo.acg.act.market.financial;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.pk.FundPkAct;
import cn.galvizo.acg.act.market.financial.historydaily.FundHistoryDailyAct;
import cn.galvizo.acg.act.market.option.OptionHoldSetAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFinancialFundDetailBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinancialFundDetailPage extends BindingPageImpl {
    private PageFinancialFundDetailBinding binding;

    private FinancialFundDetailViewModel viewModel;

    /**
     * Does nothing until the view model holds a detail; a fundId that is not an integer throws, is
     * caught, and the click is ignored.
     */
    private void onOptionClick(View view) {
        if (viewModel.detail.get() == null) {
            return;
        }
        try {
            final int fundId = Integer.valueOf(viewModel.detail.get().fundId);
            // For a fund already in the watchlist, a popup offers choices: its add/edit callback
            // calls addOptional, and its remove callback opens OptionHoldSetAct for the fund;
            // otherwise addOptional runs directly.
            if (viewModel.favorite.get()) {
                new FundSetOptionPop(getHostActivity(), viewModel.detail.get()).setListener(new FundSetOptionPop.OptionListener() {
                    @Override
                    public void onAddOrEdit(FundSetOptionPop pop, FinancialFundGoods fund) {
                        addOptional(fundId);
                    }

                    @Override
                    public void onRemove(FundSetOptionPop pop, FinancialFundGoods action) {
                        OptionHoldSetAct.start((EMActivity) getContext(), fundId);
                    }
                }).showPopupWindow();
            } else {
                addOptional(fundId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onPkClick(View view) {
        if (viewModel.detail.get() == null) {
            return;
        }
        try {
            FundItemSimple fund = viewModel.detail.get().toFundItemSimple();
            // The video route kept in placeholder rides along on the FundItemSimple handed to the
            // comparison screen.
            fund.videoAction = viewModel.placeholder.get();
            FundPkAct.startWithFunds(getHostActivity(), fund, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHistoryClick(View view) {
        // The cast requires this page to be hosted by FinancialFundDetailAct; the history screen
        // receives the activity's whole list and current index, so it can browse the same funds.
        FinancialFundDetailAct act = (FinancialFundDetailAct) getHostActivity();
        ArrayList<FundItemSimple> all = new ArrayList<>();
        for (FinancialListGoods goods : act.getGoodsList()) {
            all.add(goods.toFundItemSimple());
        }
        FundHistoryDailyAct.launch(act, all, act.getCurrentIndex());
    }

    /**
     * Either child page can be null: zdfPage is never created for weekly-yield fund types, and
     * neither exists before setupChart runs.
     */
    private void updateChildPages(FinancialFundGoods detail) {
        if (zdfPage != null) {
            zdfPage.setGoods(detail);
        }
        if (ratePage != null) {
            ratePage.updateGoods(detail);
        }
    }

    private void addOptional(long fundId) {
        // The toggle result decides the message. Only a true result refreshes the favorite flag,
        // and the toast shows only if the fund is now a favorite. The event records type 1 for
        // now-favorite and 0 otherwise.
        FundHelper.toggleFavorite(fundId, new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean ret) {
                if (ret) {
                    viewModel.refreshFavorite();
                    if (viewModel.favorite.get()) {
                        DialogHelper.showToast("已成功加入基金自选");
                    }
                    AnalysisUtil.addEventRecord(EventId.getInstance().Financial_FundDetail_AddDelOPtional, PageId.getInstance().Financial_FundDetail, AnalysisUtil.getJsonString("goodsId", fundId, "type", viewModel.favorite.get() ? 1 : 0));
                }
            }
        });
    }

    private FinancialFundZdfPage zdfPage;
    private FinancialFundRatePage ratePage;

    private void setupChart() {
        // setupChart reads viewModel.detail.get(), so the goods must reach the view model before
        // initScrollViews calls this method.
        final boolean no_yield = FinancialUtils.isWeeklyYieldType(viewModel.detail.get().fundType);
        binding.viewPager.setSwitchable(true);
        if (!no_yield) {
            // 只有非周收益计算的, 才显示。
            zdfPage = FinancialFundZdfPage.newInstance(viewModel.detail.get());
            binding.viewPager.addPage(zdfPage, "收益走势");
        }

        ratePage = FinancialFundRatePage.newInstance(viewModel.detail.get());
        // The rate page's label follows the same type test: the 7-day yield string for
        // weekly-yield types, the per-ten-thousand yield string otherwise.
        binding.viewPager.addPage(ratePage, ResUtil.getRString(no_yield ? R.string.f7day_yield_rate_short : R.string.fwan_yield_rate_short));

        applyInitializer(binding.viewPager);

        // 状态恢复
        if (zdfPage != null) {
            // Restoring only when zdfPage exists keeps both stored positions valid; with a single
            // page, position 1 would point past the pager.
            int count = FinancialFundDetailAct.lastLineType;
            if (count >= 0 && count <= 1) {
                viewModel.count.set(count);
            }
        }

        binding.firstTabButton.setOnClickListener(view -> onFirstTabClick(view));
        binding.secondTabButton.setOnClickListener(view -> onSecondTabClick(view));

        binding.viewPager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored in the static field so the page built for the next fund, after the
                // activity's prev/next, opens on this tab.
                FinancialFundDetailAct.lastLineType = position;
                viewModel.count.set(position);
                AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchLineType, PageId.getInstance().Financial_FundDetail,
                        AnalysisUtil.getJsonString("type", position == 0 ? "收益曲线" : "净值曲线"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initScrollViews() {
        binding.scrollContent.setVisibility(View.VISIBLE);
        binding.pullToRefreshLayout.setPullUpEnable(false);
        binding.pullToRefreshLayout.setPullDownEnable(true);
        binding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));
        binding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout p) {
                onAutoRefresh();
                // The refresh header is closed after a fixed 500 ms, whether or not the loads
                // started by onAutoRefresh have finished.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>() {
                            @Override
                            public void onNext(Long value) {
                                binding.pullToRefreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout p) {
            }
        });

        // moves the tab strip into the sticky container once it scrolls past the top
        binding.scrollView.setOnVerticalScrollChangedListener(new PullableScrollView.OnVerticalScrollChangedListener() {
            // The sticky container's window position is captured lazily on the first scroll event,
            // when layout is done, and then reused for every comparison.
            int[] headerLocation;
            int[] tabLocation = new int[2];

            @Override
            public void onVerticalScrollChanged(PullableScrollView s, int l, int t) {
                if (headerLocation == null) {
                    headerLocation = new int[2];
                    binding.stickyTabContainer.getLocationInWindow(headerLocation);
                }
                binding.detailTabView.getTabIndicatorContainer().getLocationInWindow(tabLocation);
                // Once the tab strip's window y reaches the container's y or goes above it, the
                // strip is moved into the sticky container. The visibility checks make each move
                // happen only once per crossing, so the strip is never added twice or removed from
                // an empty container.
                if (tabLocation[1] <= headerLocation[1]) {
                    if (binding.stickyTabContainer.getVisibility() != View.VISIBLE) {
                        binding.stickyTabContainer.setVisibility(View.VISIBLE);
                        View tabStripContainer = binding.detailTabView.removeTabIndicatorView();
                        binding.stickyTabContainer.addView(tabStripContainer);
                    }
                } else {
                    if (binding.stickyTabContainer.getVisibility() == View.VISIBLE) {
                        if (binding.stickyTabContainer.getChildCount() > 0) {
                            View tabStripContainer = binding.stickyTabContainer.getChildAt(0);
                            binding.stickyTabContainer.removeViewAt(0);
                            binding.detailTabView.addTabIndicatorView(tabStripContainer);
                        }
                        // INVISIBLE rather than GONE keeps the container's space and window
                        // position, which headerLocation depends on.
                        binding.stickyTabContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        binding.contentLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // Runs until the first layout with a positive height, then removes itself.
                // Example: a content height of 1200 with a 100-pixel tab strip gives a default
                // content height of 1100.
                int h = bottom - top;
                if (h > 0) {
                    binding.detailTabView.setDefaultContentViewHeight(h - binding.detailTabView.getTabIndicatorContainer().getHeight());
                    binding.contentLayout.removeOnLayoutChangeListener(this);
                }
            }
        });

        Util.singleClick(binding.videoButton, v -> onVideoClick(v));

        Util.singleClick(binding.optionButton, v -> onOptionClick(v));
        Util.singleClick(binding.pkButton, v -> onPkClick(v));

        // setupChart runs after the scroll and tab listeners are wired and before the history
        // button is bound.
        setupChart();
        Util.singleClick(binding.historyButton, v -> onHistoryClick(v));
    }

    private void onFirstTabClick(View view) {
        binding.viewPager.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        binding.viewPager.setCurrentItem(1);
    }

    private void onVideoClick(View view) {
        // The video action comes from the list goods' videoAction; an empty value makes the button
        // do nothing.
        if (Util.isNotEmpty(viewModel.placeholder.get())) {
            AppRouter.openRoute(getHostActivity(), viewModel.placeholder.get(), PageId.getInstance().Financial_FundDetail);
            if (viewModel.detail.get() != null) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Financial_FundDetail_Course3Min, PageId.getInstance().Financial_FundDetail, AnalysisUtil.getJsonString("goodsId", viewModel.detail.get().fundId, "url", viewModel.placeholder.get()));
            }
        }
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // The stay time is recorded with the fund id when a detail is present, and with null extra
        // data otherwise.
        AnalysisUtil.addPageRecord(stayTime, PageId.getInstance().Financial_FundDetail, viewModel.detail != null && viewModel.detail.get() != null ? AnalysisUtil.getJsonString("id", viewModel.detail.get().fundId) : null);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
        onAutoRefresh();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        // The binding is inflated before the view model is created; onInitViews later attaches the
        // view model to it.
        binding = (PageFinancialFundDetailBinding) this.inflateBinding(R.layout.page_financial_fund_detail);

        viewModel = new FinancialFundDetailViewModel();

        FinancialFundGoods detail = new FinancialFundGoods();
        if (getArguments().containsKey("k_goods")) {
            // This is the path used by FinancialFundDetailAct.showGoods, which parcels the list
            // entry under "k_goods".
            FinancialListGoods item = getArguments().getParcelable("k_goods");
            detail.fundAbbr = item.fundAbbr;
            detail.fundId = item.fundId;
            detail.fundType = item.fundType;
            detail.fundCode = item.fundCode;
            viewModel.placeholder.set(item.videoAction);
        } else {
            detail.fundAbbr = getArguments().getString("abbr");
            detail.fundId = getArguments().getString("id");
            try {
                // A missing or non-numeric "type" is caught, leaving fundType at its default,
                // which then decides the type label and which chart pages setupChart creates.
                detail.fundType = Integer.parseInt(getArguments().getString("type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            detail.fundCode = getArguments().getString("code");
        }
        viewModel.updateGoods(detail);
        viewModel.fundTypeName.set(FinancialFundDetailViewModel.typeLabel(detail.fundType));
        binding.detailTabView.setGoods(detail);
        // Runs after the view model receives the goods, since setupChart dereferences
        // viewModel.detail.get().
        initScrollViews();
    }

    @Override
    public void onAutoRefresh() {
        viewModel.loadDetail(new Observer<FinancialFundDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FinancialFundDetailResponse resp) {
                // Each successful load pushes the latest detail into the chart pages; errors are
                // ignored, leaving the previous data on screen.
                updateChildPages(viewModel.detail.get());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The net-value yield series is requested only while its list is still empty, so a
        // repeated refresh does not fetch it again once it is present.
        if (Util.isEmpty(viewModel.navYieldList)) {
            viewModel.loadNavYield(new NoopObserver<>());
        }
    }

    @Override
    public void onPagePause() {
        binding.detailTabView.pauseWeb();
        super.onPagePause();
    }

    @Override
    public void onPageDestroy() {
        binding.detailTabView.reloadWeb();
        super.onPageDestroy();
    }

    @Override
    public void onPageResume() {
        binding.detailTabView.resumeWebAndLoad();
        viewModel.refreshFavorite();
        viewModel.refreshCompareFlag();
        super.onPageResume();

        // Bound until PAUSE, so each resume opens one subscription and the next pause disposes it;
        // subscriptions never pile up across resume cycles.
        RxBus.getInstance().toObservable(AccessRefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent value) {
                        viewModel.refreshCompareFlag();
                    }
                });

    }
}
