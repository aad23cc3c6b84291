/*
 * Shows the landscape ranking frame, with a vertical tab list on the left and one LandTabListPage
 * on the right. initView fills the view model's tab arguments from ListMoreHelper and picks the
 * start tab. setupRecycler then loads the right page for that tab and wires the list. A tab click
 * moves the shared selectedIndex and reloads that same right page with the new tab's request and
 * sort options, without replacing it.
 */
package cn.galvizo.acg.act.market.land;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketRankLandBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 横屏排行框架页：左侧标签列表 + 右侧列表页
 */
public class LandRankPage extends BindingPageImpl {

    private PageMarketRankLandBinding binding;
    private LandRankPageVM viewModel;

    private LandTabListPage tabListPage;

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
        binding = (PageMarketRankLandBinding) inflateBinding(R.layout.page_market_rank_land);
        viewModel = new LandRankPageVM();
        binding.flAside.setOnClickListener(v -> onPortraitClick(v));

        List<ListMoreArgument> tabArguments = ListMoreHelper.buildExchangeArguments();
        // With no tabs the method stops here, so no right page is loaded and tabListPage stays
        // null.
        if (Util.isEmpty(tabArguments)) return;
        // The list is refilled in place because tabAdapter holds this same list instance.
        viewModel.tabArguments.clear();
        viewModel.tabArguments.addAll(tabArguments);

        int index = getArguments().getInt(LandRankAct.KEY_SELECT_IDX, -1);
        // -1 means no index was passed, so the loop searches for the tab that matches
        // ListMoreHelper's default argument by title. If nothing matches, index ends equal to the
        // size and the range check below turns it into 0.
        if (index == -1) {
            ListMoreArgument defaultArgument = ListMoreHelper.getDefaultArgument();
            for (index = 0; index < viewModel.tabArguments.size(); index++) {
                if (defaultArgument.title == viewModel.tabArguments.get(index).title) {
                    break;
                }
            }
        }
        if (index < 0 || index >= viewModel.tabArguments.size()) index = 0;
        viewModel.selectedIndex.set(index);

        setupRecycler();
    }

    private void setupRecycler() {
        // selectedIndex must already be set here, since it picks the tab whose arguments build the
        // right page.
        ListMoreArgument argument = viewModel.tabArguments.get(viewModel.selectedIndex.get());
        tabListPage = LandTabListPage.newInstance(argument.title, argument.requestOption, argument.sortOption, false);
        loadRootFragment(R.id.fl_sector_page, tabListPage, false, false);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.tabAdapter.bindToRecyclerView(binding.rvList);
        viewModel.tabAdapter.notifyDataSetChanged();
        // Brings the starting tab into view in the left list.
        binding.rvList.smoothScrollToPosition(viewModel.selectedIndex.get());

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // -1 tests upward and 1 downward, so after each scroll the two flags match what
                // the list can still do.
                viewModel.canScrollUp.set(binding.rvList.canScrollVertically(-1));
                viewModel.canScrollDown.set(binding.rvList.canScrollVertically(1));
            }
        });
        viewModel.tabAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onPortraitClick(View view) {
        finishPage();
        AnalysisUtil.addEventRecord(EventId.getInstance().LandMarket_Hushen_Home_ClickPortrait, PageId.getInstance().LandMarket_Hushen_Home, null);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the tab that is already selected does nothing, so the same list is not
        // reloaded.
        if (position == viewModel.selectedIndex.get()) return;

        binding.rvList.smoothScrollToPosition(position);
        viewModel.selectedIndex.set(position);
        ListMoreArgument argument = viewModel.tabArguments.get(position);
        tabListPage.reload(argument.title, argument.requestOption, argument.sortOption, false);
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
