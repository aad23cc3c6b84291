/*
 * Page that lists one market's rows and refreshes them on a timer. initView inflates the layout
 * and creates the model from the page arguments; getLifecycleHelpers hands that model to the base
 * class. onInitViews attaches model.adapter to the recycler view. Once the page is resumed and
 * visible, onPageResume starts the default auto refresh, and each onAutoRefresh calls loadGoods,
 * which fills the adapter itself. Tapping a row opens QuoteHomeAct with the whole list and the
 * tapped position.
 */
package cn.galvizo.acg.act.market.financial.hg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFinancialHgListBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinancialHgListPage extends BindingPageImpl {

    private FinancialHgListModel model;
    private PageFinancialHgListBinding binding;
    private boolean showTitleBar;

    /**
     * The one-argument form leaves the page's own title bar hidden.
     */
    public static FinancialHgListPage newInstance(boolean isSh) {
        return newInstance(isSh, false);
    }

    public static FinancialHgListPage newInstance(boolean isSh, boolean showTitleBar) {
        FinancialHgListPage page = new FinancialHgListPage();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_sh", isSh);
        bundle.putBoolean("show_titlebar", showTitleBar);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public boolean canConfigureBar(@NonNull Bar bar, @NonNull BarMenu menu) {
        // The back view gets id 0, which onBarMenuSelected checks for.
        View v = LayoutInflater.from(getPageContext()).inflate(R.layout.layout_topbar_custom_back, null);
        BarItem barItem = new ViewItem(0, v);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);

        // The title is read from model.isSh, so initView must have created the model first.
        BarItem title = new TextItem(1, model.isSh ? "上证回购" : "深证回购");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onBarMenuSelected(@NonNull BarItem item) {
        super.onBarMenuSelected(item);
        // Only id 0, the back item, closes the page; the title item with id 1 goes no further than
        // super.
        if (item.getResourceId() == 0) {
            finishPage();
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        model.adapter.bindToRecyclerView(binding.recyclerView);
        model.adapter.setEnableLoadMore(false);

        FrameLayout footer = new FrameLayout(getPageContext());
        // Adds a spacer row 9.6 dp high below the last item.
        footer.setLayoutParams(new FrameLayout.LayoutParams(0, ResUtil.dip2px(9.6f)));
        model.adapter.addFooterView(footer);

        model.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuoteHomeAct.launchAtIndex(getPageContext(), model.adapter.getData(), position);
            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vm = new ArrayList<>();
        vm.add(model);
        return vm;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // onNext is empty because replaceData has already put the list into the adapter before the
        // observer gets it.
        model.loadGoods(new SimpleObserver<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goods) {
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding = (PageFinancialHgListBinding) inflateBinding(R.layout.page_financial_hg_list);
        model = new FinancialHgListModel(getArguments());

        showTitleBar = getArguments().getBoolean("show_titlebar", false);
        // The binding's visible flag and the title bar id are set from the same argument, so the
        // bar is registered only when it is shown.
        binding.setVisible(showTitleBar);
        if (showTitleBar) {
            setTitleBarId(R.id.titlebar);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Checking autoRefreshing stops a second refresh cycle from starting on each resume, and
        // the visibility check keeps hidden tab pages from polling.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

}
