/*
 * Hosts the simulated-trading query screen and picks its layout from a business type (2 entrust, 1
 * deal, 3 transfer flow, per the field comments), read from the launching intent. initView binds
 * the layout and registers the title bar id, then initContent either fills a PageSwitcher with two
 * tabbed list pages or adds one single list page. start() and createListPage both use the
 * "business_type" key, which SimulateQueryListPage reads back. getTitleText reads the same field,
 * so it returns the default type's title until initContent has read the extras.
 */
package cn.galvizo.acg.act.em.simulate.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

/**
 * 模拟交易查询
 */
public class SimulateQueryHomeAct extends BindingActivityImpl {
    // 2-委托查询
    // 1-成交查询
    // 3-转账流水
    private int businessType = 2;

    /**
     * Each page gets its type through its arguments bundle, and the page's setArguments override
     * reads it back before the page builds its views.
     */
    private SimulateQueryListPage createListPage(int businessType) {
        SimulateQueryListPage queryListPage = new SimulateQueryListPage();
        Bundle args = new Bundle();
        args.putInt("business_type", businessType);
        queryListPage.setArguments(args);
        return queryListPage;
    }

    /**
     * Types 2 and 1 share one title because both appear on the tabbed screen; type 3 has its own
     * title, and any other value gives an empty title.
     */
    private String getTitleText() {
        switch (businessType) {
            case 2:
            case 1:
                return "查询";
            case 3:
                return "转账流水";
            default:
                break;
        }
        return "";
    }

    /**
     * The entrust page is added first (position 0) and the deal page second (position 1), and the
     * analytics listener below relies on that order to name the selected tab.
     */
    private void setupTabs() {
        findViewById(R.id.indicator).setVisibility(View.VISIBLE);

        String[] titles = new String[]{"委托", "成交"};

        PageSwitcher pager = (PageSwitcher) findViewById(R.id.vg_pages);
        TabPageIndicator mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);

        pager.addPage(createListPage(2), titles[0]);
        pager.addPage(createListPage(1), titles[1]);
        applyInitializer(pager);

        mTabPageIndicator.setViewPager(pager);

        styleIndicator(mTabPageIndicator);

        pager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is logged as "Entrust" and every other position as "Deal", matching
                // the order the pages were added in.
                AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_Query, PageId.getInstance().SimulateTrade_Query, AnalysisUtil.getJsonString("type", position == 0 ? "Entrust" : "Deal"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * 单页
     */
    private void setupSinglePage() {
        // With only one page the tab indicator is hidden, so no tab switch events are logged for
        // the transfer flow.
        findViewById(R.id.indicator).setVisibility(View.GONE);

        PageSwitcher pager = (PageSwitcher) findViewById(R.id.vg_pages);
        pager.addPage(createListPage(businessType), "交易流水");
        applyInitializer(pager);
    }

    /**
     * The extras override the default type 2 only when the key is present. Type 3 takes the
     * single-page branch, and any other value, including an unknown one, takes the tabbed branch,
     * which always shows types 2 and 1.
     */
    private void initContent() {

        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey("business_type")) {
            businessType = args.getInt("business_type");
        }

        if (businessType == 3) { // 交易流水（转账明细）
            setupSinglePage();
        } else { // 成交和委托查询
            setupTabs();
        }
    }

    /**
     * The type is carried under the same "business_type" key that initContent reads on creation.
     */
    public static void start(EMActivity act, int businessType) {
        Bundle args = new Bundle();
        args.putInt("business_type", businessType);
        Intent intent = new Intent(act, SimulateQueryHomeAct.class);
        intent.putExtras(args);
        act.startIntentSafely(intent);
    }


    /**
     * 设置分页栏样式
     */
    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);

        indicator.setBackgroundColor(ThemeUtil.getTheme().colorBackground);
        indicator.setDividerColor(ResUtil.getRColor(R.color.trans));

        indicator.setIndicatorColor(ThemeUtil.getTheme().colorHighlight);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.tab_indicator_height));

        indicator.setTextColorSelected(ThemeUtil.getTheme().colorHighlight);
        indicator.setTextColor(ThemeUtil.getTheme().colorText);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.tab_text_size));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.tab_text_size_selected));

        indicator.setUnderlineColor(ThemeUtil.getTheme().colorLine);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.tab_underline_height));
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be bound before initContent runs, because initContent and the setup
        // methods look up the indicator and pager with findViewById.
        bindContentView(R.layout.act_simulate_query);
        setTitleBarId(R.id.barmenu);
        initContent();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This activity registers no view models with the base class; each list page returns its
        // own model from its own getLifecycleHelpers.
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar topBar, BarMenu menu) {
        // The back item is created with id 0, which is the value onMenuItemSelected checks in
        // order to close the screen.
        View leftView = LayoutInflater.from(this).inflate(R.layout.widget_titlebar_back, null);
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        BarItem titleItem = new TextItem(1, getTitleText());
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        int id = item.getResourceId();
        // Only the back item (id 0) reacts to a tap; the title item, created with id 1, is
        // ignored.
        if (id == 0) {
            finish();
        }
    }


    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
    }

}
