/*
 * Hosts a vertical RecyclerView of group tabs and one embedded LandOptionPage that shows the
 * selected group. initView creates LandOptionTabVM from the fragment arguments; setupRecyclerView
 * then builds the tab list and the child page, and setupListeners wires selectedIndex so that each
 * tab change calls setGroupId on the child instead of replacing it. On pause, the selected group
 * id is posted as a GroupChangeEvent, and the portrait button closes the page.
 */
package cn.galvizo.acg.act.market.land;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.GroupChangeEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketOptionTabBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LandOptionTabPage extends BindingPageImpl {

    private LandOptionTabVM viewModel;
    private PageMarketOptionTabBinding binding;

    /**
     * Created once in setupRecyclerView; the selectedIndex callback dereferences it, so
     * setupListeners must run after that.
     */
    private LandOptionPage optionPage;

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.tabAdapter.bindToRecyclerView(binding.recyclerView);
        viewModel.tabAdapter.notifyDataSetChanged();
        // Scrolls the tab list so the initially selected tab is in view.
        binding.recyclerView.smoothScrollToPosition(viewModel.selectedIndex.get());

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recomputed on each scroll, so the view model holds whether the list can still
                // scroll up or down.
                viewModel.canScrollUp.set(binding.recyclerView.canScrollVertically(-1));
                viewModel.canScrollDown.set(binding.recyclerView.canScrollVertically(1));
            }
        });

        viewModel.tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTabClick(adapter, view, position);
        });

        // The child page is created once for the selected group. Later tab changes only call
        // setGroupId on it. selectedIndex must be a valid index into tabs here.
        long id = viewModel.tabs.get(viewModel.selectedIndex.get()).groupId;
        optionPage = new LandOptionPage(id);
        optionPage.setGroupId(id);
        loadRootFragment(R.id.frame_layout_groups, optionPage, false, false);
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {

        // Tapping the already selected tab is ignored; otherwise setting selectedIndex triggers
        // the callback from setupListeners, which switches the child page's group.
        if (position == viewModel.selectedIndex.get()) {
            return;
        }

        binding.recyclerView.smoothScrollToPosition(position);
        viewModel.selectedIndex.set(position);
    }

    private void onPortraitClick(View view) {
        closePage();

        //统计上报
        AnalysisUtil.addEventRecord(EventId.getInstance().LandMarket_Hushen_Home_ClickPortrait,
                PageId.getInstance().LandMarket_Option_Home, null);
    }

    private void setupListeners() {
        binding.btnPortrait.setOnClickListener(view -> this.onPortraitClick(view));

        viewModel.selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the groupId at the new index, so tabs must hold that index.
                optionPage.setGroupId(viewModel.tabs.get(viewModel.selectedIndex.get()).groupId);
            }
        });
    }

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
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();

        binding = (PageMarketOptionTabBinding) inflateBinding(R.layout.page_market_option_tab);
        // The view model comes from the fragment arguments and must exist before setupRecyclerView
        // reads tabs and selectedIndex.
        viewModel = new LandOptionTabVM(this.getArguments());

        setupRecyclerView();
        setupListeners();
    }

    @Override
    public void onPagePause() {
        //通知当前选中的分组
        RxBus.getDefault().post(new GroupChangeEvent(viewModel.tabs.get(viewModel.selectedIndex.get()).groupId));

        // The GroupChangeEvent is posted on every pause, before the base pause handling runs.
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

    }

}
