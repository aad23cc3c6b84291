/*
 * Fragment page that parses an argument string into video tag groups and shows them as tabs after
 * a leading latest-courses page. onPageCreate inflates the layout, creates a new
 * VideoCategoryViewModel, parses the KEY_DATA argument into it, and only then builds the pager.
 * The order matters because tab creation reads tagGroups, defaultTagCode and defaultSubTagCode
 * from the parsed model. Callers supply the argument through newInstance, and onPageShow later
 * tries to reselect the default group's tab.
 */
package cn.galvizo.acg.act.learn.video;

import android.os.Bundle;

import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLearnCombatVideoGroupBinding;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.Arrays;
import java.util.List;

public class LearnCombatVideoGroupPage extends BindingPageImpl {
    private PageLearnCombatVideoGroupBinding binding;
    private VideoCategoryViewModel viewModel;

    /**
     * Bundle key written by newInstance and read back by readArguments.
     */
    private static final String KEY_DATA = "key_data";

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageLearnCombatVideoGroupBinding) inflateBinding(R.layout.page_learn_combat_video_group);
        viewModel = new VideoCategoryViewModel();
        readArguments();
        setupPager();
        setupListeners();
    }

    private void setupListeners() {
    }

    /**
     * Without arguments, parseData is skipped and the model keeps its initial state; a missing key
     * yields an empty string rather than null.
     */
    private void readArguments() {
        if (this.getArguments() != null) {
            viewModel.parseData(this.getArguments().getString(KEY_DATA, ""));
        }
    }

    /**
     * Returns the pager position to open. The loop overwrites startIndex on each match, so the
     * last matching group wins, and only a matching group's page receives defaultSubTagCode while
     * the others get an empty sub tag id. Example: with groups [A, B, C] and defaultTagCode equal
     * to B's tagCode, startIndex becomes 1 and the method returns 2, which is B's page. With no
     * match it returns 1, the first category page.
     */
    private int setupTabPages() {
        binding.pageSwitcher.setSwitchable(true);
        binding.pageSwitcher.addPage(new LatestVideoPage(), "最新课程");

        int startIndex = 0;
        for (int i = 0; i < viewModel.tagGroups.size(); i++) {
            VideoCategoryGroup type = viewModel.tagGroups.get(i);

            String subTypeId = "";
            if (Util.isNotEmpty(viewModel.defaultTagCode) && viewModel.defaultTagCode.equals(type.selected.tagCode)) {
                startIndex = i;
                subTypeId = viewModel.defaultSubTagCode;
            }
            binding.pageSwitcher.addPage(LearnCombatVideoCategoryPage.newInstance(type, subTypeId), type.selected.name);
        }
        // Registration and indicator binding run only once every page has been added.
        registerPageSwitcher(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        // 第一页为“最新课程”，分类页从 1 开始
        return startIndex + 1;
    }

    private void setupPager() {
        int startItem = setupTabPages();
        styleIndicator(binding.tabIndicator);
        binding.pageSwitcher.setCurrentItem(startItem);
    }

    public static LearnCombatVideoGroupPage newInstance(String data) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA, data);
        LearnCombatVideoGroupPage fragment = new LearnCombatVideoGroupPage();
        // 创建 Fragment 的时候，传入 Bundle 对象
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selected and unselected text use the same size, so only colour marks the active tab; the
     * indicator and the selected text both take the theme's accent colour.
     */
    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorTransitionAnimation(true);
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setDividerColor(ResUtil.getRColor(R.color.f61));
        indicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.tabPadding));
        indicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        indicator.setTextColor(ThemeUtil.getTheme().textColor);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_content));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_content));
        indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.line));
    }

    protected void onPageReleased() {
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onPageShow() {
        // Walks the groups in order and stops at the first whose tag code matches. It moves to
        // that loop index only when the index is below the page count, and then fires the
        // selection notification explicitly.
        if (Util.isNotEmpty(viewModel.defaultTagCode) && Util.isNotEmpty(viewModel.tagGroups)) {
            for (int i = 0; i < viewModel.tagGroups.size(); i++) {
                VideoCategoryGroup type = viewModel.tagGroups.get(i);
                if (viewModel.defaultTagCode.equals(type.selected.tagCode) && i < binding.pageSwitcher.getPageCount()) {
                    binding.pageSwitcher.setCurrentItem(i);
                    binding.pageSwitcher.notifyPageSelected(i);
                    return;
                }
            }
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }
}
