/*
 * Hosts the learning home screen: a collapsing app bar over a paged switcher whose pages and tab
 * titles depend on the user's access rights. initView builds tabTitles first, then the title-bar
 * indicator and the pager, since both read that array. An in-content tab strip follows the pager
 * directly, while a second indicator in the title bar is kept on the same page through the pager's
 * listener and its own click handler. As the app bar collapses, the title-bar tabs fade in and the
 * title view hides. The starting page comes from the intent's "index" extra, or page 1 without it.
 */
package cn.galvizo.acg.act.learn;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.browser.GeneralNestedScrollWebPage;
import cn.galvizo.acg.act.learn.daily.DailyPage;
import cn.galvizo.acg.act.learn.gaoji.LearnGaoJiPage;
import cn.galvizo.acg.act.learn.train.TrainingPage;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActLearnHomeBinding;
import cn.galvizo.emstock.databinding.IncludeDailyTitleIndicatorBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnHomeAct extends BindingActivityImpl {

    private ActLearnHomeBinding binding;
    private IncludeDailyTitleIndicatorBinding titleIndicatorBinding;
    /**
     * Pixel distance of app bar travel that maps to a full fade-in of the title-bar tabs.
     */
    private final int scrollRange = ResUtil.getRDimensionPixelSize(R.dimen.sw_445);

    /**
     * Set only when the advanced tab is present; otherwise it stays null, which the offset
     * listener checks before resizing it.
     */
    private LearnGaoJiPage gaoJiPage;

    /**
     * Ordered tab labels; their order fixes page indexes for the pager and both indicators.
     */
    private String[] tabTitles;

    @Override
    public void initView() {
        super.initView();
        binding = (ActLearnHomeBinding) bindContentView(R.layout.act_learn_home);
        setTitleBarId(R.id.title_bar);

        // Must run before the title indicator and pager setup, which both read tabTitles.
        initTabs();
        initTitleIndicator();
        adjustStatusBarPadding();
        initPagerAndListeners();

        Bundle b = getIntent().getExtras();
        // The "index" extra is used as a pager index directly, so it has to match the tab order
        // built in initTabs.
        if (b != null && b.containsKey("index")) {
            int index = b.getInt("index");
            binding.pageSwitcher.setCurrentItem(index);
        } else {
            // Page 1 is "训练" when training access is granted and "入门" otherwise, because the daily
            // tab always comes first.
            binding.pageSwitcher.setCurrentItem(1);
        }
    }

    private void initTabs() {
        // Titles are added in a fixed order with the two access-gated tabs optional, giving two to
        // four tabs; e.g. with only "study:gaoji" granted the result is 每日, 入门, 高级.
        List<String> tempTabs = new ArrayList<>();
        tempTabs.add("每日");
        if (AccessManager.getInstance().hasAccess("study:train")) {
            tempTabs.add("训练");
        }
        tempTabs.add("入门");
        if (AccessManager.getInstance().hasAccess("study:gaoji")) {
            tempTabs.add("高级");
        }

        tabTitles = tempTabs.toArray(new String[0]);
    }

    /**
     * Called last from setupTabIndicator; indicator, underline and divider are made transparent,
     * and selected and unselected text share the theme's s_sub color.
     */
    private void setTabBarColors() {
        binding.tabIndicator.setIndicatorColor(ResUtil.getRColor(R.color.transparent));
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().s_sub);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().s_sub);
        binding.tabIndicator.setUnderlineColor(ResUtil.getRColor(R.color.transparent));
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.transparent));

    }

    private void initTitleIndicator() {
        // Inflated without a parent because onConfigTitleBar later adds its root to the title
        // bar's center region.
        titleIndicatorBinding = (IncludeDailyTitleIndicatorBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.include_daily_title_indicator, null, false);
        // The tabs start fully transparent and are faded in by the app bar offset listener.
        titleIndicatorBinding.tabIndicator.setAlpha(0f);
        ViewGroup.LayoutParams lp = titleIndicatorBinding.tabIndicator.getLayoutParams();
        // The tab strip and the title get the same width: the screen width minus sw_140 on each
        // side.
        lp.width = DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.sw_140) * 2;
        ViewGroup.LayoutParams titleLp = titleIndicatorBinding.titleView.getLayoutParams();
        titleLp.width = DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.sw_140) * 2;

        titleIndicatorBinding.tabIndicator.setTabTitles(tabTitles);
        // Tapping a title-bar tab switches the pager, whose page listener then selects the same
        // tab back here.
        titleIndicatorBinding.tabIndicator.setOnTabClickListener((source, oldIndex, newIndex) -> {
            binding.pageSwitcher.setCurrentItem(newIndex);
            return true;
        });
        titleIndicatorBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        titleIndicatorBinding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.sw_7));
        titleIndicatorBinding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_st6));
        titleIndicatorBinding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_learn17));
        titleIndicatorBinding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.sw_1));
        titleIndicatorBinding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().s_sub);
        titleIndicatorBinding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().s_sub);
        titleIndicatorBinding.tabIndicator.setTextColor(ThemeUtil.getTheme().s_sub);
        titleIndicatorBinding.tabIndicator.setUnderlineColor(ResUtil.getRColor(R.color.transparent));
        titleIndicatorBinding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.transparent));
    }

    private void adjustStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stays 0 when the platform's status_bar_height dimen cannot be found, leaving the
            // back image at the top.
            int statusbarHeight = 0;

            int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusbarHeight = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }

            // Move the back button and the divider below the status bar
            FrameLayout.LayoutParams imgLp = (FrameLayout.LayoutParams) binding.image.getLayoutParams();
            imgLp.topMargin = statusbarHeight;
            ViewGroup.LayoutParams lp = binding.divider.getLayoutParams();
            // The divider is 8 pixels shorter than the status bar; e.g. a 72 px status bar gives a
            // 64 px divider.
            lp.height = statusbarHeight - 8;
        }
    }

    private void initPagerAndListeners() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and negative while it collapses;
                // e.g. an offset of -100 with scrollRange 400 gives 0.25, and any travel beyond
                // scrollRange is clamped to 1.
                float percent = Math.abs(verticalOffset * 1.0f / scrollRange);
                percent = percent > 1.0f ? 1.0f : percent;
                // The title hides once the bar has moved 5% of scrollRange, so it and the fading
                // tabs are not both fully visible.
                if (percent >= 0.05f) {
                    titleIndicatorBinding.titleView.setVisibility(View.GONE);
                } else {
                    titleIndicatorBinding.titleView.setVisibility(View.VISIBLE);
                }
                titleIndicatorBinding.tabIndicator.setAlpha(percent);

                if (gaoJiPage != null) {
                    // The advanced page's bottom margin shrinks as the bar collapses: sw_744 plus
                    // the negative offset.
                    gaoJiPage.setBottomMargin(ResUtil.getRDimensionPixelSize(R.dimen.sw_744) + verticalOffset);
                }
            }
        });

        // The image serves as the back button and closes the activity.
        binding.image.setOnClickListener(v -> finish());

        binding.pageSwitcher.setSwitchable(true);
        // Pages are added in tabTitles order, so each page's pager index matches its tab index in
        // both indicators.
        for (String tab : tabTitles) {
            if ("每日".equals(tab)) {
                binding.pageSwitcher.addPage(new DailyPage(), tab);
            }
            if ("训练".equals(tab)) {
                binding.pageSwitcher.addPage(new TrainingPage(), tab);
            }
            if ("入门".equals(tab)) {
                binding.pageSwitcher.addPage(GeneralNestedScrollWebPage.newInstance(RequestUrl.LEARN_ABC, ""), tab);
            }
            if ("高级".equals(tab)) {
                gaoJiPage = new LearnGaoJiPage();
                binding.pageSwitcher.addPage(gaoJiPage, tab);
            }
        }

        applyInitializer(binding.pageSwitcher);
        // The in-content strip follows the pager itself; the title-bar indicator is synced
        // separately through the listener below.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int index, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the title-bar tabs on the pager's index whether the change came from a
                // swipe, a strip tap or a title tap.
                titleIndicatorBinding.tabIndicator.selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setupTabIndicator();
    }

    /**
     * Gives the in-content strip the same indicator height, underline height and text sizes as the
     * title-bar tabs, then applies its colors.
     */
    private void setupTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        binding.tabIndicator.setIndicatorType(1);
        binding.tabIndicator.setIndicatorStyle(ThemeUtil.getTheme().tabIndicatorColor,
                ResUtil.getRDimensionPixelSize(R.dimen.sw_70),
                ResUtil.getRDimensionPixelSize(R.dimen.sw_30));
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.sw_7));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_st6));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_learn17));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.sw_1));

        setTabBarColors();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        // Relies on titleIndicatorBinding already having been inflated by initTitleIndicator; its
        // root becomes the centered title content.
        BarItem item = new ViewItem(1, titleIndicatorBinding.getRoot());
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);
        return true;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
