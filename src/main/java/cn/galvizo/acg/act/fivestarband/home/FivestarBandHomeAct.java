/*
 * Hosts the five-star band home screen: it builds one FivestarBandMainPage for each strategy the
 * user has access to and puts them in a page switcher with a linked tab indicator. initView binds
 * the layout first, then setupPages adds the pages and sets swiping and indicator visibility from
 * the page count. It then styles the indicator from theme colours and dimensions, and may jump to
 * a tab named in the launching intent. The title bar gets a left button and a centered title, and
 * selecting the left item closes the activity.
 */
package cn.galvizo.acg.act.fivestarband.home;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFivestarbandHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class FivestarBandHomeAct extends BindingActivityImpl {

    /**
     * Set in initView before setupPages runs; every page and indicator step reads it.
     */
    private ActFivestarbandHomeBinding binding;

    /**
     * 设置 tab 页
     */
    private void setupPages() {
        // The five strategy keys are checked in this fixed order, which becomes the tab order, so
        // 70027 comes before 70026. A granted key adds a page whose number is the strategy
        // resource id and whose access item name serves as both the page's strategy name and its
        // tab title.
        if (AccessManager.getInstance().hasPermission("strategy:70025")) {
            AccessItem ai = AccessManager.getInstance().getAccessItem("strategy:70025");
            binding.pageSwitcher.addPage(FivestarBandMainPage.newInstance(70025, ai.name), ai.name);
        }
        if (AccessManager.getInstance().hasPermission("strategy:70027")) {
            AccessItem ai = AccessManager.getInstance().getAccessItem("strategy:70027");
            binding.pageSwitcher.addPage(FivestarBandMainPage.newInstance(70027, ai.name), ai.name);
        }
        if (AccessManager.getInstance().hasPermission("strategy:70028")) {
            AccessItem ai = AccessManager.getInstance().getAccessItem("strategy:70028");
            binding.pageSwitcher.addPage(FivestarBandMainPage.newInstance(70028, ai.name), ai.name);
        }
        if (AccessManager.getInstance().hasPermission("strategy:70026")) {
            AccessItem ai = AccessManager.getInstance().getAccessItem("strategy:70026");
            binding.pageSwitcher.addPage(FivestarBandMainPage.newInstance(70026, ai.name), ai.name);
        }
        if (AccessManager.getInstance().hasPermission("strategy:70030")) {
            AccessItem ai = AccessManager.getInstance().getAccessItem("strategy:70030");
            binding.pageSwitcher.addPage(FivestarBandMainPage.newInstance(70030, ai.name), ai.name);
        }

        // With no granted keys the activity finishes; with one page the tab strip is hidden and
        // swiping is turned off; two or more pages show the strip and allow switching.
        int pageCount = binding.pageSwitcher.getPageCount();
        if (pageCount == 0) {
            finish();
        } else if (pageCount == 1) {
            binding.pageSwitcher.setSwitchable(false);
            binding.tabIndicator.setVisibility(View.GONE);
        } else {
            binding.tabIndicator.setVisibility(View.VISIBLE);
            binding.pageSwitcher.setSwitchable(true);
        }

        applyInitializer(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        styleIndicator();

        if (getIntent() != null) {
            if (getIntent().hasExtra("tab")) {
                String tabName = getIntent().getStringExtra("tab");
                if (Util.isNotEmpty(tabName)) {
                    // Selection is posted on the pager's queue with a 50 ms delay instead of
                    // running inline, and only when the tab extra is non-empty.
                    binding.pageSwitcher.postDelayed(() -> selectTabByName(tabName), 50);
                }
            }
        }

    }


    /**
     * Compares the requested name with each page's strategy name, which is the same access item
     * name used as its tab title. A match at index 0, or no match, leaves the current page
     * unchanged. For example, with pages A, B, C and tab "C", index 2 is selected without
     * animation.
     */
    private void selectTabByName(String tabName) {
        int index = -1;
        for (int i = 0; i < binding.pageSwitcher.getChildCount(); i++) {
            FivestarBandMainPage page = (FivestarBandMainPage) binding.pageSwitcher.getPage(i);
            String s = page.getStrategyName();
            if (tabName.equals(s)) {
                index = i;
                break;
            }
        }
        if (index > 0) {
            binding.pageSwitcher.setCurrentItem(index, false);
        }
    }


    private void styleIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setTabMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME, ResUtil.getRDimensionPixelSize(R.dimen.x84));
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.x4));// 指示物高度
        // Normal and selected sizes use the same dimension, so the selected tab changes only
        // colour, not size.
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x28));//正常字体大小
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.x28));//选中字体大小
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.x1));//底部横线高度
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);//选中字体颜色
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.f43_9865));//分割线颜色
    }


    @Override
    public void initView() {
        super.initView();
        // setupPages reads binding, so the layout must be bound before it is called.
        binding = (ActFivestarbandHomeBinding) bindContentView(R.layout.act_fivestarband_home);
        setTitleBarId(R.id.titleBar);
        setupPages();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // No lifecycle helpers are supplied here; each page returns its own view model.
        return null;
    }


    @Override
    protected void onInitData() {

    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {

        // The left item is a custom view with id 0 and the center item is a text title with id 1;
        // onMenuItemSelected relies on id 0 to close the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.menu_leftbtn_titlebar, null);
        BarItem item = new ViewItem(0, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, "五星波段");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getResourceId() == 0)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
