/*
 * Page listing the goods that have alerts, with pull-down refresh, per-row selection, a select-all
 * toggle and deletion of the selected goods. AlertViewModel owns the adapter and the hasSelected
 * and allSelected flags. A load, toggle or completed delete ends in refreshSelection, which
 * recomputes both flags from the adapter. onPageCreate inflates the binding and builds the view
 * model before wiring views and listeners, and each resume reloads the list.
 */
package cn.galvizo.acg.act.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageAlertListBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AlertListPage extends BindingPageImpl {
    private AlertViewModel viewModel;
    private PageAlertListBinding binding;
    private EmptyViewSimpleBinding emptyBinding;

    /**
     * 加载预警列表
     */
    private void requestAlerts() {
        viewModel.loadAlarmGoods(new SimpleObserver() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                //设置刷新数据错误
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                //设置刷新数据成功
                binding.refreshLayout.finishRefresh(0);
                // After a successful load the flags are recomputed, since the new data may hold
                // fewer, more or no selected items.
                refreshSelection();
            }
        });
    }

    /**
     * 控件的监听
     */
    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener(){

            @Override
            public void onRefresh(PullToRefreshLayout refreshView) {
                requestAlerts();
            }

            // Left empty because pull-up is disabled in initViews.
            @Override
            public void onLoadMore(PullToRefreshLayout refreshView) {

            }
        });
        // Child clicks come from the setting and select buttons the adapter registers on each row.
        viewModel.adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // textSecond acts as the select-all button and textFirst as the delete button.
        Util.singleClick(binding.textSecond, view -> onSelectAllClick(view));
        Util.singleClick(binding.textFirst, view -> onDeleteClick(view));
    }

    /**
     * 刷新按钮的选择
     */
    private void refreshSelection(){
        List<Goods> lstSelected = viewModel.adapter.getSelectedGoods();
        viewModel.hasSelected.set(Util.isNotEmpty(lstSelected)); //空的时候说明没有选中的
        // The non-empty check keeps an empty list from counting as all selected: with 0 rows, 0
        // equals 0 but allSelected stays false; with 3 rows and 3 checked it becomes true.
        viewModel.allSelected.set(Util.isNotEmpty(viewModel.adapter.getData()) && lstSelected.size() == viewModel.adapter.getData().size());
    }

    /**
     * page 的名称
     */
    private String getPageId() {
        return PageId.getInstance().Goods_AlertAll;
    }

    /**
     * page页面的下拉刷新初始化
     */
    private void initViews() {
        //设置下拉刷新
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(getPageContext()));
        emptyBinding.setEmptyText("暂未设置预警");
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // The layout manager is set first, then the adapter binds itself to this recycler view.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    //点击编辑和选择的点击事件
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up by adapter position, so positions must match the adapter's current
        // data.
        AlertListAdapter.AlertItem item = viewModel.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.btn_setting) {
            //编辑该项的预警
            AlertSetAct.startGoodsAlert(getPageContext(), item.goods.getGoodsId());
            //记录事件
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertAll_Edit, getPageId(),
                    AnalysisUtil.getJsonString("goodsId", item.goods.getGoodsId()));
        } else if (id == R.id.btn_select) {
            // Toggles only this row, then recomputes both flags so the select-all and delete
            // states follow.
            item.selected.set(!item.selected.get());
            refreshSelection();
        }
    }

    //选中全部
    private void onSelectAllClick(View view) {
        //需要统计是选中了还是不选中了
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertAll_SelectAllBtn, getPageId(),
                AnalysisUtil.getJsonString("type", viewModel.allSelected.get() ? 1 : 0));
        // Inverts based on the current flag: with 2 of 3 checked, allSelected is false, so all
        // three become checked; with all checked, all are cleared. The event above records 1 for
        // the clearing case and 0 otherwise.
        viewModel.adapter.setAllSelected(!viewModel.allSelected.get());
        refreshSelection();
    }

    private void onDeleteClick(View view) {
        // Does nothing when no row is checked.
        if(viewModel.hasSelected.get()){
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertAll_DeleteBtn, getPageId(), null);
            List<Goods> lst = viewModel.adapter.getSelectedGoods();
            // The loading dialog is dismissed in both onComplete and onError, so either ending
            // closes it.
            DialogHelper.showLoading(getPageContext(), null);
            viewModel.deleteGoods(lst, new SimpleObserver() {
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    DialogHelper.dismissLoading();
                    // Recomputes the flags from the adapter's data after the delete completes.
                    refreshSelection();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    DialogHelper.dismissLoading();
                    // Failure dismisses loading and shows a toast; the selection is left as it
                    // was.
                    DialogHelper.showToast("删除失败");
                }
            });
        }
    }

    public static AlertListPage newInstance() {
        // No arguments are needed; the bundle is empty.
        Bundle bundle = new Bundle();
        AlertListPage pg = new AlertListPage();
        pg.setArguments(bundle);
        return pg;
    }

    /**
     * 设置标题栏
     */
    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        LayoutInflater inflater = LayoutInflater.from(getPageContext());
        {
            View view = inflater.inflate(R.layout.titlebar_back, null);

            // Id 0 marks the back button, which onBarMenuSelected turns into closePage.
            BarItem item = new ViewItem(0, view);
            item.setTag(TitleBar.Region2.LEFT);
            menu.add(item);
        }

        {
            BarItem item = new TextItem(1, "全部预警");
            item.setTag(TitleBar.Region2.CENTER);
            menu.add(item);
        }

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem menu) {
        int resId = menu.getResourceId();
        if (resId == 0) {
            closePage();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Reports how long the page stayed visible under this page's id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> lst = new ArrayList<>();
        lst.add(viewModel);
        return lst;
    }

    /**
     * page创建
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // Order matters: initViews reads viewModel.adapter and binding, so both are created before
        // it, and listeners are attached last.
        binding = (PageAlertListBinding) inflateBinding(R.layout.page_alert_list);
        viewModel = new AlertViewModel();
        initViews();
        bindListeners();
    }

    /**
     * page展示出来
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        // Reloads on every resume, so the list is refreshed whenever the page comes back into
        // view.
        requestAlerts();
    }
}
