/*
 * Hosts the course video screen: a tab strip over a page switcher whose first page is
 * LatestVideoPage, followed by one LearnCombatVideoCategoryPage per group in
 * VideoCategoryViewModel.tagGroups. Optional tabcode and tagcode extras pick the tab shown first
 * and the sub-tag that its page starts on. initView binds the layout, creates the view model and
 * builds the tabs, then starts a tag fetch whose results go to a no-op observer. onInitData then
 * switches to the requested tab, which needs the pages that setupTabs added.
 */
package cn.galvizo.acg.act.learn.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.AtyLearnVideoHomeBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.Arrays;
import java.util.List;

public class LearnVideoHomeAct extends BindingActivityImpl {

    private AtyLearnVideoHomeBinding binding;
    private VideoCategoryViewModel viewModel;

    private void setupTabsAndIndicator() {
        setupTabs();
        styleIndicator(binding.tabIndicator);
    }

    private void setupTabs() {
        binding.pageSwitcher.setSwitchable(true);

        // The latest-courses page is always page 0, which shifts every category page up by one.
        binding.pageSwitcher.addPage(new LatestVideoPage(), "最新课程");
        for (int i = 0; i < viewModel.tagGroups.size(); i++) {
            VideoCategoryGroup group = viewModel.tagGroups.get(i);
            String subTag = null;

            // Extras replace the view model's default codes; they are read again on each pass but
            // give the same values.
            if(getIntent() != null && getIntent().hasExtra("tabcode")){
                viewModel.defaultTagCode = getIntent().getStringExtra("tabcode");

                viewModel.defaultSubTagCode = getIntent().getStringExtra("tagcode");
            }

            // Only the group whose tag code matches the requested tab gets the sub-tag; every
            // other page gets null.
            if (Util.isNotEmpty(viewModel.defaultTagCode) && viewModel.defaultTagCode.equals(group.selected.tagCode)) {
                subTag = viewModel.defaultSubTagCode;
            }
            LearnCombatVideoCategoryPage page = LearnCombatVideoCategoryPage.newInstance(group, subTag);
            binding.pageSwitcher.addPage(page, group.selected.name);
        }
        applyInitializer(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
    }

    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorTransitionAnimation(true);
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setDividerColor(ResUtil.getRColor(R.color.text_color_transparent));
        indicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dimen_3));
        indicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        indicator.setTextColor(ThemeUtil.getTheme().normalTextColor);

        // Selected and normal text share the 14 size, so selecting a tab changes only its text
        // color.
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_14));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_size_14));
        indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dimen_0_5));
    }

    @Override
    public void initView() {
        super.initView();
        binding = (AtyLearnVideoHomeBinding) bindContentView(R.layout.aty_learn_video_home);
        viewModel = new VideoCategoryViewModel();

        setTitleBarId(R.id.bar_title);
        setupTabsAndIndicator();
        // The tabs above were built from tagGroups as it stood; this fetch starts after them and
        // its emissions are ignored.
        VideoCategoryViewModel.fetchVideoTags(new NoopObserver<>());

    }

    /**
     * Only non-null codes go into the bundle, so hasExtra in setupTabs tells whether a tab code
     * was passed.
     */
    public static void start(EMActivity act, String tabcode, String tagcode) {
        Bundle bundle = new Bundle();
        if(tabcode != null){
            bundle.putString("tabcode",tabcode);
        }
        if(tagcode != null){
            bundle.putString("tagcode",tagcode);
        }
        act.startActivityWithBundle(bundle,LearnVideoHomeAct.class);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.combat_title_bar_left, null);
        // Id 0 is the back view and 1 the title; onMenuItemSelected finishes the activity only for
        // id 0.
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        BarItem titleItem = new TextItem(1, "实战课程");
        titleItem.setTag(TitleBar.Region2.CENTER);
        menu.add(titleItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        if (barItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {
        // Runs only when a tab code was requested and groups exist, and the first matching group
        // wins.
        if (Util.isNotEmpty(viewModel.defaultTagCode) && Util.isNotEmpty(viewModel.tagGroups)) {
            for (int i = 0; i < viewModel.tagGroups.size(); i++) {
                VideoCategoryGroup group = viewModel.tagGroups.get(i);
                // page 0 is the latest-course tab, so category pages start at index 1
                if (viewModel.defaultTagCode.equals(group.selected.tagCode) && i + 1 < binding.pageSwitcher.getPageCount()) {
                    binding.pageSwitcher.setCurrentItem(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration,PageId.getInstance().Learning_Video_Home,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the activity's only lifecycle helper.
        return Arrays.asList(viewModel);
    }

}
