/*
 * Hosts the fixed-term list screen, which has a title bar with back and search buttons, a sortable
 * date header and six tab pages. Each tab is a FinancialDingQiListPage for one period range.
 * initView binds the layout, styles the header, builds the pager and then picks a starting tab
 * from the intent. Switching tabs, clicking the header, onInitViews and the first resume each pass
 * the header's mapped index to the current page's reloadWithPeriod or setPeriodAndReload. That
 * sets the page's sort type and restarts its list from a first request.
 */
package cn.galvizo.acg.act.market.financial.dingqi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.act.market.financial.search.FinancialSearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyFinancialDingqiBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class FinancialDingQiAty extends BindingActivityImpl {
    private AtyFinancialDingqiBinding binding;

    private HeaderStyler titleStyler;

    /**
     * The cast holds because setupPager adds only FinancialDingQiListPage instances.
     */
    private FinancialDingQiListPage getCurrentListPage() {
        return (FinancialDingQiListPage) binding.pageSwitcher.getCurrentPage();
    }

    /**
     * Makes the delayed reload in onResume run on the first resume only.
     */
    private boolean firstResume = true;


    /**
     * Reads the "period" extra as decimal text and selects that tab; for example "3" selects the
     * fourth tab, 3-6个月. A value outside 0..5 leaves the tab unchanged. Non-numeric text, or a
     * null string when the extra is not a String, makes Integer.valueOf throw
     * NumberFormatException, which is caught and printed.
     */
    private void applyPeriodFromIntent() {
        if (!getIntent().hasExtra("period")){
            return;
        }
        try {
            int period =  Integer.valueOf(getIntent().getStringExtra("period"));
            switch (period){
                case 0:
                    binding.tabIndicator.setCurrentItem(0);
                    break;
                case 1:
                    binding.tabIndicator.setCurrentItem(1);
                    break;
                case 2:
                    binding.tabIndicator.setCurrentItem(2);
                    break;
                case 3:
                    binding.tabIndicator.setCurrentItem(3);
                    break;
                case 4:
                    binding.tabIndicator.setCurrentItem(4);
                    break;
                case 5:
                    binding.tabIndicator.setCurrentItem(5);
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Colors the header from the theme and registers dateView as its sort view; the ascending and
     * descending labels are set empty.
     */
    private void setupTitleStyle() {
        titleStyler = new HeaderStyler();
        titleStyler.setDropDownColor(ThemeUtil.getTheme().w);
        titleStyler.setBackgroundColor(ThemeUtil.getTheme().w);
        titleStyler.setTextColor(ThemeUtil.getTheme().a0);
        titleStyler.setTriangleColor(ThemeUtil.getTheme().a0);
        titleStyler.setSelectedColor(ThemeUtil.getTheme().a0);

        titleStyler.setAscendingText("");
        titleStyler.setDescendingText("");

        titleStyler.addSortView(binding.dateView, 3, binding.dateView.getText().toString());
        // Sets dateView's starting sort state before the click listener is attached, so setting it
        // here cannot trigger a page reload.
        titleStyler.setSortState(binding.dateView, 2);

        titleStyler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView v, int index) {
                // 调用 菜单对应页面加载数据方法
                getCurrentListPage().setPeriodAndReload(FinancialUtils.mapCategory(index));
            }
        });
    }

    private void setupPager() {
        TabPageIndicator indicator = findViewById(R.id.tab_indicator);
        PageSwitcher pageSwitcher = findViewById(R.id.page_switcher);

        // 六个tab页
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(0), "全部");
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(1), "1个月内");
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(2), "1-3个月");
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(3), "3-6个月");
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(4), "6-12个月");
        pageSwitcher.addPage(FinancialDingQiListPage.newInstance(5), "12个月以上");

        applyInitializer(pageSwitcher);

        // Runs after all pages are added and before applyPeriodFromIntent selects a tab through
        // this indicator.
        indicator.setViewPager(pageSwitcher);

        styleIndicator(indicator);

        pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                ((FinancialDingQiListPage) pageSwitcher.getPageAt(arg0)).reloadWithPeriod(getCurrentPeriodIndex());

                // Logs the switch with the selected tab's title as the value.
                AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchDQPeriod, PageId.getInstance().Financial_DingQiList, AnalysisUtil.getJsonString("peroid", pageSwitcher.getAdapter().getPageTitle(arg0)));
            }
        });
    }


    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorTransitionAnimation(true);
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
        indicator.setIndicatorColor(ThemeUtil.getTheme().z);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.y4));
        indicator.setTextColorSelected(ThemeUtil.getTheme().z);
        indicator.setTextColor(ThemeUtil.getTheme().t);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x28));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.x30));
        indicator.setUnderlineColor(ThemeUtil.getTheme().I);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.y1));
        indicator.setIndicatorSelectedMode(TabPageIndicator.IndicatorSelectedMode.MODE_MIDDLE);
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must be assigned before setupTitleStyle and setupPager read views from it.
        // applyPeriodFromIntent runs last because it selects a tab through the already attached
        // indicator.
        binding = (AtyFinancialDingqiBinding) bindContentView(R.layout.aty_financial_dingqi);

        setTitleBarId(R.id.titleBar);

        setupTitleStyle();
        setupPager();

        applyPeriodFromIntent();
    }

    /**
     * Passes the header's selected index through FinancialUtils.mapCategory; list pages receive
     * the result as their sort type.
     */
    public int getCurrentPeriodIndex() {
        return FinancialUtils.mapCategory(titleStyler.getSelectedIndex());
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Item ids 0 (back) and 2 (search) are matched in onMenuItemSelected, so they must stay in
        // step.
        View fillLeft = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_btn_back, null);
        BarItem itemLeft = new ViewItem(0, fillLeft);
        itemLeft.setRegion(TitleBar.Region2.LEFT);
        menu.addItem(itemLeft);

        BarItem itemTitle = new TextItem(1, "定期");
        itemTitle.setRegion(TitleBar.Region2.CENTER);
        menu.addItem(itemTitle);

        View fillRight = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_btn_search, null);
        BarItem itemRight = new ViewItem(2, fillRight);
        itemRight.setRegion(TitleBar.Region2.RIGHT);
        menu.addItem(itemRight);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);

        // Ids come from onConfigTitleBar. The centered title, id 1, falls through with no action.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;

            case 2:
                FinancialSearchAct.start(this);
                break;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);

        // Records how long this screen stayed visible under the fixed-term list page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Financial_DingQiList, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        // Loads the page shown at start; on the first resume, onResume posts one more reload.
        getCurrentListPage().reloadWithPeriod(getCurrentPeriodIndex());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Later resumes leave the list as it is.
        if (firstResume) {
            firstResume = false;

            // The delayed task reads the current page when it runs, not when it is posted, so the
            // tab chosen from the intent is the one reloaded.
            binding.pageSwitcher.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((FinancialDingQiListPage) binding.pageSwitcher.getCurrentPage()).reloadWithPeriod(getCurrentPeriodIndex());
                }
            }, 200);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
