/*
 * Shows an editable list of holdings whose kind is chosen by holdType, which is read by an
 * OptionHoldEditModel built from this page's arguments. initView inflates the layout and creates
 * the model. It attaches a footer and an empty view to the model's adapter and then binds that
 * adapter to the RecyclerView. Each resume reloads the items through the model. The footer and the
 * empty view open the same search screen: holdType 0 opens the general search with funds hidden,
 * and any other value opens fund search. Stay time is recorded under a page id chosen the same
 * way.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewOptionholdEditSubBinding;
import cn.galvizo.emstock.databinding.FooterHoldEditSubBinding;
import cn.galvizo.emstock.databinding.PageHoldEditSubBinding;

import java.util.ArrayList;
import java.util.List;

public class OptionHoldEditSubPage extends BindingPageImpl {

    private OptionHoldEditModel viewModel;

    private PageHoldEditSubBinding binding;

    private LinearLayoutManager layoutManager;

    private EmptyViewOptionholdEditSubBinding emptyViewBinding;

    /**
     * Stores holdType under HOLD_TYPE in the arguments. initView hands these arguments to
     * OptionHoldEditModel, so a page built without this factory has no HOLD_TYPE argument.
     */
    public static OptionHoldEditSubPage newInstance(int holdType) {
        Bundle bundle = new Bundle();
        bundle.putInt("HOLD_TYPE", holdType);

        OptionHoldEditSubPage page = new OptionHoldEditSubPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Reads holdType from the view model, so this relies on initView having run first.
        if (viewModel.holdType == 0) {
            AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_Hold_GoodsEdit, null);
        } else {
            AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_Hold_FundEdit, null);
        }
    }

    public void initListData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the page's single lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(this.viewModel);
        return list;
    }

    @Override
    public void initView() {
        super.initView();

        binding = (PageHoldEditSubBinding) inflateBinding(R.layout.page_hold_edit_sub);

        // The model has to exist before setHoldItem and the adapter calls below use it.
        viewModel = new OptionHoldEditModel(getArguments());
        binding.setHoldItem(viewModel);

        layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // add footer to adapter
        FooterHoldEditSubBinding footerHoldEditSubBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.footer_hold_edit_sub, null, false);
        footerHoldEditSubBinding.icon.setOnClickListener(this::onFooterSearchClick);
        viewModel.adapter.setFooterView(footerHoldEditSubBinding.getRoot());

        // add empty view to adapter
        emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.empty_view_optionhold_edit_sub, null, false);
        // The adapter shows this view in place of rows while its list is empty.
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
        // bind onclick listener to empty view
        emptyViewBinding.container.setOnClickListener(this::onEmptySearchClick);

        // bind adapter
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        // initList
        initListData();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The list is reloaded on every resume, so returning from the search screens opened below
        // picks up changes.
        viewModel.loadItems();
    }

    private void onFooterSearchClick(View v) {
        // holdType 0 opens the general search with funds hidden; any other value opens fund
        // search.
        if (viewModel.holdType == 0) {
            SearchAct.startSearchHideFund(PageId.getInstance().Optional_GroupEdit, getHostActivity(), true);
        } else {
            FundSearchAct.launch(getHostActivity());
        }
    }

    private void onEmptySearchClick(View v) {
        // Does the same as the footer click, so the empty state and the footer lead to the same
        // search.
        if (viewModel.holdType == 0) {
            SearchAct.startSearchHideFund(PageId.getInstance().Optional_GroupEdit, getHostActivity(), true);
        } else {
            FundSearchAct.launch(getHostActivity());
        }
    }
}
