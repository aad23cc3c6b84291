/*
 * Shows one fund direction: a chart pager at the top and, below it, a page switcher of
 * HGTFundFlowGoodsPage lists chosen by fund type and the "gzdx" permission. initView reads the
 * arguments set by HGTFundHomeAct.createPage and maps fund type 0 or 1 to chart direction 1 or 2.
 * It then adds the list pages, wires the tab indicator and analytics, and selects the requested
 * tab. onPageStart pauses the current chart and onPageShow resumes it, and every auto refresh
 * re-subscribes all chart requests.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHgtFundBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/*
* 北上、南下资金单页
*
* */
public class HGTFundPage extends BindingPageImpl implements PageProvider {

    private PageHgtFundBinding binding = null;
    private FundTypeViewModel viewModel;
    private int fundType;    //0北上资金 1南下资金

    private String getPageId() {
        return PageId.getInstance().Market_HK_HSGFund;
    }

    private void updateFlowDirection() {
        // Fund type 0 gives direction 1, and any other value, such as 1, gives 2.
        binding.viewPager.setFundFlowDirection(fundType == 0 ? 1 : 2);
    }

    @Override
    public Page getPage(int i) {
        return binding.pageSwitcher.getPageAt(i);
    }


    @Override
    protected void onInitViews() {
        binding.setPageData(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        // The stay time is logged with the fund type 0 or 1 as a string.
        AnalysisUtil.addPageRecord(stayTime, getPageId(), AnalysisUtil.getJsonString(
                "type", String.valueOf(fundType)
        ));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // subscribe starts all four chart requests again, so each auto refresh reloads the chart
        // data.
        binding.viewPager.subscribe();
    }

    @Override
    public void initView() {
        binding = (PageHgtFundBinding) inflateBinding(R.layout.page_hgt_fund);

        Bundle args = getArguments();
        // Arguments must be set, as createPage does; a missing fund type key reads as 0.
        fundType = args.getInt("key_fund_type");
        viewModel = new FundTypeViewModel(args);
        updateFlowDirection();

        //有权限时显示全部榜单
        if (fundType == 0 && AccessManager.getInstance().hasPermission("gzdx")) {
            // With the permission, fund type 0 gets five lists starting with the industry list,
            // while fund type 1 below gets the same lists without it.
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 5),
                    "净买行业");

            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 2),
                    "净买榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 3),
                    "净卖榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 4),
                    "持股榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 1),
                    "活跃股");
        } else if (fundType == 1 && AccessManager.getInstance().hasPermission("gzdx")) {
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 2),
                    "净买榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 3),
                    "净卖榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 4),
                    "持股榜");
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 1),
                    "活跃股");

        } else {
            // Reached without the permission, or for any fund type other than 0 and 1. It gives a
            // single list with no swiping and a hidden indicator.
            binding.pageSwitcher.addPage(HGTFundFlowGoodsPage.newInstance(fundType, 1),
                    "活跃股");
            binding.pageSwitcher.setSwitchable(false);
            binding.tabIndicator.setVisibility(View.GONE);
        }

        bindPageSwitcher(binding.pageSwitcher);
        // The indicator is bound only after all pages have been added.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HK_HSGFund_ChangeBottomTab,getPageId(),
                        AnalysisUtil.getJsonString("index", i,"type",fundType));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setupTabIndicator();

        //默认显示第0个，可通过key_tab_index指定
        if (getArguments() != null && getArguments().containsKey("key_tab_index")) {
            // releasePage ignores the index when the indicator is hidden, so the single-list case
            // stays on its only page.
            releasePage(getArguments().getInt("key_tab_index"));
        }

        Util.singleClick(binding.textView, this::onStrategyClick);
    }

    @Override
    public void releasePage(int index) {
        if (binding.tabIndicator.getVisibility() == View.VISIBLE) {
            binding.tabIndicator.selectTab(index);
        }
    }

    /**
     * Opens the strategy detail screen with a one-element list built from fixed values.
     */
    private void onStrategyClick(View view) {
        StrategyGroupInfo strategyGroupInfo = new StrategyGroupInfo();
        strategyGroupInfo.type = "波段";
        strategyGroupInfo.strategyId = 70033;
        strategyGroupInfo.strategyName = "北上强买";

        ArrayList<StrategyGroupInfo> strategys = new ArrayList<>();
        strategys.add(strategyGroupInfo);
        StrategyDetailHomeAct.start(getHostActivity(), strategys, 0, 0);
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Calls initChart on the selected chart page through pauseCurrentLayout.
        binding.viewPager.pauseCurrentLayout();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Resumes the chart that onPageStart paused.
        binding.viewPager.resumeCurrentLayout();

        if (1 == fundType) {
            //1为南下资金
            onAutoRefresh();
        } else {
            // The autoRefreshing check stops the default auto refresh from being started twice
            // when the page is shown again.
            if (!autoRefreshing) {
                startDefaultAutoRefresh();
            }
        }
    }

    private void applyThemeColors() {
        this.binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        this.binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        this.binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        this.binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        this.binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    private void setupTabIndicator() {
        this.binding.tabIndicator.setIndicatorTransitionAnimation(true);
        this.binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);

        // Dimension and colour resource ids are used as raw numbers. d8 sets the indicator height,
        // d12 both text sizes and d2 the underline height.
        int d8 = ResUtil.getRDimensionPixelSize(2131166405);
        int d12 = ResUtil.getRDimensionPixelSize(2131167636);
        int d2 = ResUtil.getRDimensionPixelSize(2131166437);
        this.binding.tabIndicator.setIndicatorHeight(d8);
        this.binding.tabIndicator.setTextSize(d12);
        this.binding.tabIndicator.setTextSizeSelected(d12);
        this.binding.tabIndicator.setUnderlineHeight(d2);
        applyThemeColors();
    }
}
