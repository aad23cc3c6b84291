/*
 * Lets the user select funds from the stored favorites list and remove them in one batch.
 * FundOptionEditModel fills its adapter with unselected SelectableItem wrappers; this activity
 * wires row taps, a select-all toggle on confirmText and a delete action on cancelText. Every
 * selection change is followed by refreshSelectionState, which recomputes the shared hasSelected
 * and allSelected flags from the adapter data. On a true result from FundHelper, deletion reloads
 * the list from the store and recomputes the flags.
 */
package cn.galvizo.acg.act.fund.my.edit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFundOptionEditBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundOptionEditAct extends BindingActivityImpl {

    private ActFundOptionEditBinding binding;
    private FundOptionEditModel viewModel;
    private EmptyViewSimpleBinding emptyBinding;

    @Override
    public void initView() {
        super.initView();
        binding = (ActFundOptionEditBinding) bindContentView(R.layout.act_fund_option_edit);
        viewModel = new FundOptionEditModel();

        setTitleBarId(R.id.titlebar);

        initRecyclerView();
        bindListeners();
    }

    /**
     * Requires viewModel.adapter and viewModel.loading to be non-null, and only
     * FundOptionEditModel.initData assigns them. The empty view gets the loading observable itself
     * rather than its current value.
     */
    private void initRecyclerView() {
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
        emptyBinding.setEmptyText("暂无关注");
        emptyBinding.setLoading(viewModel.loading);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void bindListeners() {
        viewModel.adapter.setOnItemClickListener((adapter, view, position) -> toggleItemSelection(adapter, view, position));
        Util.singleClick(binding.confirmText, view -> onSelectAllClick(view));
        Util.singleClick(binding.cancelText, view -> onDeleteClick(view));
    }

    private void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        FundOptionEditAdapter.SelectableItem item = viewModel.adapter.getItem(position);
        // Flips only the tapped item's flag; the page-level flags stay stale until
        // refreshSelectionState runs.
        item.selected.set(!item.selected.get());
        refreshSelectionState();
    }

    private void onSelectAllClick(View view) {
        // The logged type is the state before the toggle: 1 when everything was already selected,
        // so this click clears, and 0 when it selects all.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertAll_SelectAllBtn, getPageId(),
                AnalysisUtil.getJsonString("type", viewModel.allSelected.get() ? 1 : 0));
        // Example: with 2 of 3 selected, allSelected is false, so selectAll(true) marks all 3 and
        // the refresh sets allSelected true; a second click clears all 3.
        viewModel.adapter.selectAll(!viewModel.allSelected.get());
        refreshSelectionState();
    }

    private void onDeleteClick(View view) {
        // With nothing selected the click is ignored before any event is logged.
        if (!viewModel.hasSelected.get()) {
            return;
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AlertAll_DeleteBtn, getPageId(), null);

        List<FundListItem> selected = viewModel.adapter.getSelectedItems();
        if (Util.isNotEmpty(selected)) {
            // The loading dialog shown here is dismissed on both the error path and the result
            // path.
            DialogHelper.showLoading(this, null);

            long[] fundIds = new long[selected.size()];
            for (int i = 0; i < selected.size(); i++) {
                fundIds[i] = selected.get(i).fundId;
            }

            FundHelper.removeFavoritesWithCallback(fundIds, new SimpleObserver<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    DialogHelper.dismissLoading();
                }

                @Override
                public void onNext(Boolean success) {
                    DialogHelper.dismissLoading();
                    // A false result leaves the list and the current selection untouched.
                    if (success) {
                        // loadItems replaces the data list without notifying the adapter, so this
                        // notify is what redraws the rows; the reloaded items all start
                        // unselected, which the refresh then writes into the flags.
                        viewModel.loadItems();
                        viewModel.adapter.notifyDataSetChanged();
                        refreshSelectionState();
                    }
                }
            });
        }
    }

    /**
     * allSelected also requires a non-empty list, so an empty list never counts as all selected; 3
     * of 3 selected sets both flags true, and 0 of 3 sets both false.
     */
    private void refreshSelectionState() {
        List<FundListItem> selected = viewModel.adapter.getSelectedItems();
        viewModel.hasSelected.set(Util.isNotEmpty(selected));
        viewModel.allSelected.set(Util.isNotEmpty(viewModel.adapter.getData())
                && selected.size() == viewModel.adapter.getData().size());
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.title_bar_close, null);
        BarItem barItem = new ViewItem(0, view);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);

        barItem = new TextItem(1, "自选基金编辑");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private String getPageId() {
        return PageId.getInstance().Fund_EditOptional;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FundOptionEditAct.class);
        context.startActivity(intent);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }
}
