/*
 * Shows the landscape sector ranking, with four category tabs beside a LandSectorCategoryPage
 * wrapped in a PageShell. initView clamps the start index to 0–3. initCategoryPage then loads the
 * page for the category in the arguments and may replace that index with the tab for the category.
 * Tab clicks go through selectCategory, which asks the category page to reload and moves the
 * highlight only when that works. LandRankPageVM is reused here only for its selectedIndex.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.act.market.land.category.LandSectorCategoryPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.PageShell;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketSectorRankLandBinding;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * @Details 横屏下 板块排行页
 */
public class LandSectorRankPage extends BindingPageImpl {

    private PageMarketSectorRankLandBinding binding;
    private LandRankPageVM viewModel;


    private LandSectorCategoryPage categoryPage;


    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return new ArrayList<BaseViewModel>() {{
            add(viewModel);
        }};
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageMarketSectorRankLandBinding) inflateBinding(R.layout.page_market_sector_rank_land);
        viewModel = new LandRankPageVM();

        int index = getArguments().getInt(LandRankAct.KEY_SELECT_IDX, 0);
        // There are four tabs, so anything outside 0–3 becomes 0; initCategoryPage may still
        // override it.
        if (index < 0 || index >= 4) index = 0;
        viewModel.selectedIndex.set(index);

        initCategoryPage();

        bindClickListeners();
    }

    private void bindClickListeners() {
        // The view ids don't follow tab order: flSectorFive is tab 0, flSectorThree tab 1,
        // flSectorFour tab 2 and flSectorTwo tab 3, while flSectorOne goes back to portrait.
        binding.flSectorOne.setOnClickListener(v -> onPortraitClick(v));
        binding.flSectorFive.setOnClickListener(v -> onFirstTabClick(v));
        binding.flSectorThree.setOnClickListener(v -> onSecondTabClick(v));
        binding.flSectorFour.setOnClickListener(v -> onThirdTabClick(v));
        binding.flSectorTwo.setOnClickListener(v -> onFourthTabClick(v));
    }

    // 标签位置对应的板块分类，选中切换成功后才更新标签
    private void selectCategory(int index) {
        long category;

        // Tabs 0–3 map to categories 7, 2, 1 and 4; any other index falls back to 7, the same as
        // tab 0.
        switch (index) {
            case 0:
                category = 7L;
                break;
            case 1:
                category = 2L;
                break;
            case 2:
                category = 1L;
                break;
            case 3:
                category = 4L;
                break;
            default:
                category = 7L;
                break;
        }

        if (categoryPage != null) {
            int result = categoryPage.reloadCategory(category);
            // The tab only moves when reloadCategory returns 0; any other result leaves the
            // highlight unchanged.
            if (result == 0) {
                viewModel.selectedIndex.set(index);
            }
        }
    }

    private void initCategoryPage() {
        // A missing "category" extra reads as 0, which matches no tab, so the index from initView
        // stays.
        long category = getArguments().getLong("category");
        categoryPage = LandSectorCategoryPage.newInstance(category);

        PageShell pageShell = new PageShell();
        PageRecord rootPage = new PageRecord(null, categoryPage);
        Bundle bundle = new Bundle();
        bundle.putLong("category", category);
        rootPage.setArguments(bundle);
        pageShell.setRootPage(rootPage);

        loadRootFragment(R.id.fl_sector_page, pageShell, false, false);

        // The reverse of the map in selectCategory: 7 gives tab 0, 2 gives 1, 1 gives 2 and 4
        // gives 3.
        if (category == 7L) {
            viewModel.selectedIndex.set(0);
        } else if (category == 2L) {
            viewModel.selectedIndex.set(1);
        } else if (category == 1L) {
            viewModel.selectedIndex.set(2);
        } else if (category == 4L) {
            viewModel.selectedIndex.set(3);
        }
    }

    private void onPortraitClick(View view) {
        finishPage();
        AnalysisUtil.addEventRecord(EventId.getInstance().LandMarket_Sector_Home_ClickPortrait, PageId.getInstance().LandMarket_Sector_Home, null);
    }

    private void onFirstTabClick(View view) {
        selectCategory(0);
    }

    private void onSecondTabClick(View view) {
        selectCategory(1);
    }

    private void onThirdTabClick(View view) {
        selectCategory(2);
    }

    private void onFourthTabClick(View view) {
        selectCategory(3);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records how long the page stayed, under the sector-home page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().LandMarket_Sector_Home, null);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

    }

    @Override
    public void onPagePause() {
        super.onPagePause();

    }

    @Override
    protected void onInitData() {

    }
}
