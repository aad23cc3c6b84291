/*
 * Two-tab strategy radar screen holding two MarketYDPage instances (modes 0 and 1) in a page
 * switcher with a linked tab indicator. start passes the wanted tab as a string extra. initView
 * builds the pages first, then parses that extra and selects the tab. Tab colours come from the
 * current theme and are reapplied whenever applyTheme runs. Tab switches and stay time are sent to
 * analytics.
 */
package cn.galvizo.acg.act.strategyradar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.sky.libs.page.PageHost;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActStrategyRadarHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

/**
 * Desc: 策略雷达首页
 */
public class StrategyRadarHomeAct extends BindingActivityImpl implements PageHost {
    /**
     * Null until initView. setTabTheme, getPage and releasePage all dereference it.
     */
    private ActStrategyRadarHomeBinding binding = null;

    /**
     * Colours are read from the theme at call time, so calling this again from applyTheme
     * recolours the tabs after a theme switch.
     */
    private void setTabTheme() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().z);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().z);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().t);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().I);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    private void initViewPager() {
        // Titles are indexed by page position. onPageSelected reads categories[i], so this array
        // must stay aligned with the addPage calls.
        String[] categories = {"市场异动", "自选共振"};

        // The mode argument selects which list the page loads. Position 0 gets mode 0 and position
        // 1 gets mode 1, matching the tab numbers in start.
        binding.pageSwitcher.addPage(MarketYDPage.newInstance(0), categories[0]);
        binding.pageSwitcher.addPage(MarketYDPage.newInstance(1), categories[1]);

        setupPageSwitcher(binding.pageSwitcher);
        // The indicator is attached only after both pages are added, so it sees both titles.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);

        // Sizes are set first, and setupTabIndicator then applies the theme colours through
        // setTabTheme.
        setupTabIndicator();

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Sends the title of the newly selected tab. For example, selecting position 1
                // sends category "自选共振".
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchXSBCategory, PageId.getInstance().Market_More_XSB, AnalysisUtil.getJsonString("category", categories[i]));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 启动入口
     *
     * @param context 上下文
     * @param tab     0：市场异动，1：自选共振
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(
                context,
                StrategyRadarHomeAct.class
        );

        // The tab is stored as a string and parsed back with Integer.valueOf in initView.
        intent.putExtra("tab", "" + tab);

        context.startActivity(intent);
    }

    private void setupTabIndicator() {
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        setTabTheme();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    public Page getPage(int i) {
        return binding.pageSwitcher.getPage(i);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().StrategyRadar_Home, null);
    }

    @Override
    public void initView() {
        binding = (ActStrategyRadarHomeBinding) bindContentView(R.layout.act_strategy_radar_home);
        initViewPager();
        setTitleBarId(R.id.bar);
        // Runs after initViewPager so the pages exist before a tab is selected. Any exception from
        // parsing or selecting, such as a null or non-numeric extra, is caught and printed, and
        // the default tab stays.
        if (getIntent() != null && getIntent().hasExtra("tab")) {
            try {
                releasePage(Integer.valueOf(getIntent().getStringExtra("tab")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(2131494173, null);
        // Id 0 is the left item that closes the screen. Id 1 is the centre title, which has no
        // action.
        ViewItem viewItem = new ViewItem(0, v);
        viewItem.setTag(TitleBar.Region2.LEFT);
        menu.add(viewItem);
        BarItem menuItem = new TextItem(1, "策略雷达");
        menuItem.setTag(TitleBar.Region2.CENTER);
        menu.add(menuItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Only the id-0 item finishes the activity, and the base handler runs first for every
        // item.
        if (menuItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The activity holds no view model of its own; each MarketYDPage creates and reports its
        // own.
        return null;
    }

    public void releasePage(int position) {
        // Selecting a tab on the indicator is how a position is shown, both from the start extra
        // and from other callers.
        binding.tabIndicator.selectTab(position);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        setTabTheme();
    }
}
