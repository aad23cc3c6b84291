/*
 * Shows a valuation gauge, a header holding MegaTrendFundamentalChart, and a goods list, all
 * driven by FundamentalMarketViewModel. initView creates the binding and view model, then wires
 * pull-to-refresh, the gauge, the header and the list. The header and the list both use the view
 * model's adapter, so the view model must exist first. onResume starts auto refresh when it is not
 * already running and reloads the gauge data. onAutoRefresh reloads the header chart and the goods
 * list. The percent field is shared by refreshPercent and the gauge's text callback.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.megatrends.CangWeiModel;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PanelboardPercentView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActMegatrendFundamentalsBinding;
import cn.galvizo.emstock.databinding.HeaderMegatrendfundamentalsChartBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MegatrendFundamentals extends BindingActivityImpl {

    private ActMegatrendFundamentalsBinding binding;
    private FundamentalMarketViewModel viewModel;
    private HeaderMegatrendfundamentalsChartBinding headerBinding;
    /**
     * The gauge reads this lazily through getPercentText, so the field and setPercent must change
     * together, as refreshPercent does.
     */
    private int percent = 0;


    /**
     * The header is inflated without a parent and handed to the list adapter. onAutoRefresh reads
     * headerBinding, so this must run before any refresh.
     */
    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_megatrendfundamentals_chart, null, false);
        headerBinding.setMegaTrendData(viewModel);
        viewModel.marketAdapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * Background and foreground come from the same resource color; the background passes through
     * ColorUtils.formatColor with 30. Gauge text is styled through the callback each time it is
     * drawn.
     */
    private void initPanelboard() {
        binding.percentView.setScaleLineWidth(ResUtil.dip2px(4));
        binding.percentView.setPercent(percent);
        binding.percentView.setBottomOpenAngle(120);
        binding.percentView.setDividerAngle(11);
        binding.percentView.setScaleLineCount(10);
        binding.percentView.setBgColor(ColorUtils.formatColor(30, ResUtil.getRColor(2131100008)));
        binding.percentView.setFgColor(ResUtil.getRColor(2131100008));
        binding.percentView.setOffsetBottom_bottomLabel(15);
        binding.percentView.setOffsetTop_percent(-5);
        binding.percentView.setDrawingCallback(new PanelboardPercentView.DrawingCallback() {
            @Override
            public void stylePercentText(Paint paint) {
                paint.setColor(ThemeUtil.getTheme().panelTextColor);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setFakeBoldText(false);
                paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167633));
            }

            @Override
            public void styleBottomLabel(Paint paint) {
                paint.setColor(ThemeUtil.getTheme().panelTextColor);
                paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
                paint.setFakeBoldText(true);
                paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167625));
            }

            @Override
            public String getPercentText() {
                return percent + "分";
            }

            @Override
            public String getBottomLabel() {
                return "估值吸引力";
            }
        });
        binding.percentView.refresh();
    }


    /**
     * Pulling down reloads the chart and list through onAutoRefresh and reloads the gauge data.
     * The header then closes after a fixed 600 ms on the main thread, whether or not the loads
     * have finished. Pull-up is disabled, so onLoadMore stays empty.
     */
    private void initPullRefresh() {
        InfoNewsPtrHeaderView ptrHeaderView = new InfoNewsPtrHeaderView(this, true);
        binding.refreshLayout.setCustomHeaderView(ptrHeaderView);
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                onAutoRefresh();
                viewModel.loadJbmds(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        refreshPercent();
                    }
                });
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<Long>()
                        {
                            @Override
                            public void onNext(Long result)
                            {
                                binding.refreshLayout.finishRefresh(0);
                            }
                        });
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.marketAdapter.bindToRecyclerView(binding.recyclerView);
        viewModel.marketAdapter.setGoodsListener((adapter, view, position) -> {
            // The adapter passes its data list as the second argument, which onItemClick indexes
            // by position.
            this.onItemClick(adapter, view, position);
        });
    }
    
    /**
     * Opens the quote screen at the clicked position, then logs a click event with that item's
     * goods id. Each list element must be a Goods for the cast to hold.
     */
    private void onItemClick(Object adapter, List data, int position)
    {
    	QuoteHomeAct.launchAtIndex(this, data, position);
    	
    	AnalysisUtil.addEventRecord(EventId.getInstance().MegaTrend_FundamentalHome_ClickBKStock, PageId.getInstance().MegaTrend_FundamentalHome,
                AnalysisUtil.getJsonString("goodsId", ((Goods)data.get(position)).getGoodsId()));
    }

    /**
     * Starts this screen with an empty bundle through the activity's startIntentSafely.
     */
    public static void start(EMActivity activity) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, MegatrendFundamentals.class);
        intent.putExtras(bundle);
        activity.startIntentSafely(intent);
    }

    private void refreshPercent() {
        CangWeiModel model = viewModel.cangWeiModel;
        if (model == null) return;
        // Scales the model value down by 1000 and rounds it, so a raw 65000 gives a score of 65,
        // shown as "65分".
        percent = Math.round(model.cw / 1000L);

        binding.percentView.setPercent(percent);
        binding.percentView.invalidateView();

        binding.firstText.setText(model.tips1);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        headerBinding.chart.loadData();
        // The result of refreshGoods is not acted on here; every callback is empty.
        viewModel.refreshGoods(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        // The view model is created after the content is bound but before the init steps, since
        // the header and list steps use its adapter.
        binding = (ActMegatrendFundamentalsBinding) bindContentView(R.layout.act_megatrend_fundamentals);
        viewModel = new FundamentalMarketViewModel();
        initPullRefresh();
        initPanelboard();
        initHeader();
        initRecyclerView();

        setUseThemeBackground(false);
        setTitleBarId(R.id.titleBar);
    }

    @Override
    protected void onPreInit(Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Items get ids 0, 1 and 2; onMenuItemSelected matches 0 and 2, and the centered title
        // item 1 has no action.
        View titleLeft = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem left = new ViewItem(0, titleLeft);
        left.setTag(TitleBar.Region2.LEFT);
        menu.add(left);

        BarItem center = new TextItem(1, "基本面大势");

        center.setTag(TitleBar.Region2.CENTER);
        menu.add(center);

        View titleRight = LayoutInflater.from(this).inflate(2131494199, null);
        BarItem right = new ViewItem(2, titleRight);
        right.setTag(TitleBar.Region2.RIGHT);
        menu.add(right);


        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Id 0 closes the screen. Id 2 opens the view model's explanation route and logs the
        // click.
        if (item.getResourceId() == 0) {
            //返回键
            finish();
        }else if (item.getResourceId() == 2) {

            AppRouter.openRoute(this,viewModel.remarkUrl,null);
            AnalysisUtil.addEventRecord(EventId.getInstance().MegaTrend_FundamentalHome_ClickExplain, PageId.getInstance().MegaTrend_FundamentalHome,null);
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page stayed open under this page's id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().MegaTrend_FundamentalHome,null);

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // autoRefreshing is inherited; the check avoids starting a second auto refresh on every
        // resume.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }

        // Gauge data is reloaded on each resume, independent of the list refresh.
        viewModel.loadJbmds(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                refreshPercent();
            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Only the view model is returned as a lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

}
