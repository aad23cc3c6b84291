/*
 * Fragment page that shows ImportantNewsModel's list in a RecyclerView with pull-to-refresh and
 * load-more. onCreateView inflates the binding and sets up the list. onInitViews then attaches the
 * model's adapter, the empty view and the listeners, and it uses the binding, so onCreateView must
 * run first. Each load result refreshes the adapter, scrolls to the top on a full flush and
 * updates the load-more state. For results where isFlush2 is false it also ends the refresh,
 * showing the header for 2000 ms when there is new content.
 */
package cn.galvizo.acg.act.info.news.important;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.act.info.news.NewsChildPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.databinding.PageImportantBinding;

import java.util.ArrayList;
import java.util.List;

public class ImportantPage extends NewsChildPage<ImportantNewsModel>
{
    private PageImportantBinding binding;

    private RecyclerViewDivider divider;

    private void setupRecyclerView()
    {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // The divider is kept in a field so applyTheme can remove and replace exactly this
        // decoration.
        divider = createDivider();
        binding.recyclerView.addItemDecoration(divider);

        // The pull header shows the model's last-update time once the view model exists, and the
        // default text before then.
        binding.infoPtrLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity())
        {
            @Override
            public String getLastUpdateTime()
            {
                if (viewModel != null)
                {
                    return viewModel.getLastUpdateTime();
                }
                return super.getLastUpdateTime();
            }
        });
    }

    public static ImportantPage newInstance()
    {
        ImportantPage page = new ImportantPage();
        // The page id is passed through the arguments bundle, so instances must be built with this
        // factory to carry it.
        page.setArguments(new ArgsBuilder().setPageId(PageId.getInstance().Info_News_Important).toBundle());
        return page;
    }

    @Override
    protected ImportantNewsModel createViewModel()
    {
        return new ImportantNewsModel();
    }

    @Override
    protected void onPageResult(BaseNewsViewModel.NewsLoadResult loadResult)
    {
        viewModel.refreshAdapter();
        // The list jumps to the top only when both flush flags are set and there is something to
        // show, so load-more results keep the user's scroll position.
        if (loadResult.isDetailFlush() && loadResult.isFlush2() && Util.isNotEmpty(viewModel.getItems())) {
            binding.recyclerView.scrollToPosition(0);
        }

        updateLoadMoreState(viewModel.getAdapter(), loadResult);

        // The refresh is finished only when isFlush2 is false; when it is true, this method leaves
        // the pull indicator as it is.
        if (!loadResult.isFlush2()) {
            if (loadResult.hasUpdate) {
                // The header appears for 2000 ms only when the result reports new items.
                showHeader(true, 2000L);
            }
            binding.infoPtrLayout.finishRefresh(0);
        }
    }

    @Override
    protected void onInitViews()
    {
        // The adapter is attached to the RecyclerView before the empty view is set and before the
        // layout binding receives the model.
        viewModel.adapter.bindToRecyclerView(getRecyclerView());
        viewModel.adapter.setEmptyView(emptyView);
        binding.setNewsModel(viewModel);

        setupViews();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        // The view model is the only lifecycle helper, and a new list is built on each call.
        List<BaseViewModel> temp = new ArrayList<>();
        temp.add(viewModel);
        return temp;
    }

    @Override
    public void applyTheme()
    {
        super.applyTheme();
        // The divider stays null until setupRecyclerView runs, so a theme change before the view
        // is created does nothing here. Afterwards the divider is swapped for a newly built one.
        if (divider != null) {
            binding.recyclerView.removeItemDecoration(divider);
            divider = createDivider();
            binding.recyclerView.addItemDecoration(divider);
        }
    }

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        binding = (PageImportantBinding) inflateBinding(cn.galvizo.emstock.R.layout.page_important);
        setupRecyclerView();
    }
    
    /**
     * Connects pull-to-refresh and the adapter's listeners through base-class helpers; it is
     * called from onInitViews after the adapter is bound.
     */
    private void setupViews() {
        bindPtrListener(binding.infoPtrLayout);
        bindAdapterListener(viewModel.adapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected InfoPtrLayout getPtrLayout() {
        return binding.infoPtrLayout;
    }

    @Override
    protected View getHeaderView() {
        // The container view serves as the header view for the base page.
        return binding.container;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
