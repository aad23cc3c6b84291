/*
 * Shows one lecturer's column list. newInstance stores the lecturer id in the arguments; initView
 * inflates the layout, builds the view model from those arguments, attaches the view model's
 * adapter to the RecyclerView with an empty view, and then requests the columns. The loading flag
 * is shared with the empty view and cleared on both success and error; on success the adapter
 * redraws. Pull-down refresh and retry both just run the same request again.
 */
package cn.galvizo.acg.act.kankan.column.list;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.helper.RefreshListener;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.emstock.databinding.PageKankanLecturerContentlistBinding;

import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;

import java.util.Arrays;
import java.util.List;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnListResponse;

import cn.galvizo.acg.helper.rx.RequestObserver;

public class LecturerColumnListPage extends BindingPageImpl implements RefreshListener {
    public static LecturerColumnListPage newInstance(int lecturerId) {
        Bundle bundle = new Bundle();
        // The view model is built from this bundle in initView.
        bundle.putInt("lecturer_id", lecturerId);
        LecturerColumnListPage page = new LecturerColumnListPage();
        page.setArguments(bundle);
        return page;
    }

    private PageKankanLecturerContentlistBinding contentBinding;
    private LecturerColumnViewModel viewModel;
    /**
     * Starts true so the empty view shows its loading state until the first request finishes.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private EmptyViewSimpleBinding emptyBinding;

    @Override
    public void initView() {
        super.initView();

        setBgColor(-2);
        contentBinding = (PageKankanLecturerContentlistBinding) inflateBinding(cn.galvizo.emstock.R.layout.page_kankan_lecturer_contentlist);

        // The view model must exist before initRecyclerView uses its adapter, and the request runs
        // last so the adapter is already bound when data arrives.
        viewModel = new LecturerColumnViewModel(getArguments());
        initRecyclerView();
        setupEvents();

        loadColumns();
    }

    private void initRecyclerView() {
        // Inflated with no parent because the adapter attaches it as the empty view.
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.empty_view_simple, null, false);
        emptyBinding.setLoading(loading);

        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(this.getContext(), 1, ResUtil.getRDimensionPixelSize(2131166547), ResUtil.getRColor(2131100045)));
        viewModel.adapter.bindToRecyclerView(contentBinding.recyclerView);
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // With load-more off, the whole list comes from one request and the load-more view stays
        // unused.
        viewModel.adapter.setEnableLoadMore(false);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
    }

    private void setupEvents() {

    }

    private void loadColumns() {
        viewModel.requestColumns(new RequestObserver<ColumnListResponse>() {
            @Override
            public void onError(Throwable e) {
                loading.set(false);
            }

            @Override
            public void onNext(ColumnListResponse response) {
                loading.set(false);
                // Every row is redrawn after a response.
                viewModel.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();

    }

    /** The lecturer screen's pull-down refreshes the page in view. */
    @Override
    public void onRefresh() {
        // Refresh delegates to onRetry, which reloads the columns.
        onRetry();
    }

    public void onRetry() {
        loadColumns();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the only lifecycle helper handed to the base page.
        return Arrays.asList(viewModel);
    }
}
