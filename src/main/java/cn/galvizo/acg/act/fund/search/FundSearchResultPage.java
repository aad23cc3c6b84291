/*
 * Shows one tab of search results in a list backed by FundSearchResultAdapter. The list is filled
 * through applySearchResult with the result that FundSearchResultHomePage sends to every tab. Page
 * type and flags come from the arguments and are kept in FundSearchResultViewModel. Row taps
 * branch on item type: fund rows either return the fund to the caller or open its detail, while
 * company and manager rows open an expanded fund list. A tap on a section header's divide_line is
 * posted on RxBus so the home page can switch tabs.
 */
package cn.galvizo.acg.act.fund.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundHelper;

import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchResponse;
import cn.galvizo.acg.helper.bus.FundPkViewModel;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageFundSearchResultListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundSearchResultPage extends BindingPageImpl {

    private PageFundSearchResultListBinding binding;
    private FundSearchResultViewModel viewModel;
    private InfoEmptyViewBinding emptyBinding;

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.adapter);

        // The adapter shows this view, which reads "no related records" on the theme background,
        // whenever it has no rows.
        emptyBinding = (InfoEmptyViewBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        emptyBinding.setEmptyText("无相关记录");
        emptyBinding.setEmptyVisible(new ObservableBoolean(true));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setEnableLoadMore(false);

        viewModel.adapter.setOnItemClickListener(this::onItemClick);
        viewModel.adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes viewModel.items, so that list has to be the one the adapter displays.
        // Section rows (type 1) do nothing on a row tap.
        FundSearchItem item = viewModel.items.get(position);
        if (item.getItemType() == 2) {
            // showAll holds the key_sendevent_and_closeact_when_itemclick argument, which is true
            // only for the single fund tab built through newInstanceWithOptions.
            if(viewModel.showAll) {
                FundSearchAct.returnSelectedFund(getHostActivity(), item.fund);
            } else {
                // Collects the non-null fund of each row in list order and passes that list, with
                // the tapped fund, to the detail screen.
                List<FundItemSimple> fundItemList = new ArrayList<>();
                for(FundSearchItem mItem : viewModel.items) {
                    if(mItem.fund != null) {
                        fundItemList.add(mItem.fund);
                    }
                }
                FundSearchAct.openFundDetail(getContext(), fundItemList, item.fund);
            }
        } else if (item.getItemType() == 3) {
            // Builds the model from the company's id, short name, asset scale and one-year return
            // ratio, passing the same value 6 to both the call and the model.
            FundHelper.openExpandFundListWithModel(getHostActivity(), 6, new ExpandSubModel(6, item.company.id + "", item.company.abbr, item.company.assetScale, item.company.activeEquityReturnRatioR1y));
        } else if (item.getItemType() == 4) {
            // Mirrors the company branch, using the manager's fields and the value 5 in both
            // places.
            FundHelper.openExpandFundListWithModel(getHostActivity(), 5, new ExpandSubModel(5, item.manager.id + "", item.manager.name, item.manager.assetScale, item.manager.activeEquityReturnRatioR1y));
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.divide_line) {
            FundSearchItem item = viewModel.items.get(position);
            // The section's sectionType becomes the message type, which FundSearchResultHomePage
            // turns into tab index 1, 2 or 3.
            RxBus.getInstance().post(new FundPkViewModel(item.sectionType));
        }
    }

    /**
     * Without flag arguments, both flags default to false in onPageCreate: fund taps open details,
     * and the option icon stays visible.
     */
    public static FundSearchResultPage newInstance(int pageType) {
        FundSearchResultPage fragment = new FundSearchResultPage();
        Bundle bundle = new Bundle();
        bundle.putInt("key_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The third argument is stored under key_is_hide_option_btn. onPageCreate reads it into
     * showHeaders and passes it to setHideOptionBtn, so true hides the fund row icons.
     */
    public static FundSearchResultPage newInstanceWithOptions(int pageType, boolean showAll, boolean showHeaders) {
        FundSearchResultPage fragment = new FundSearchResultPage();
        Bundle bundle = new Bundle();
        bundle.putInt("key_page_type", pageType);
        bundle.putBoolean("key_sendevent_and_closeact_when_itemclick", showAll);
        bundle.putBoolean("key_is_hide_option_btn", showHeaders);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);

        binding = (PageFundSearchResultListBinding) inflateBinding(R.layout.page_fund_search_result_list);
        viewModel = new FundSearchResultViewModel(getArguments());

        // The flags are set on the view model once it exists, and before setHideOptionBtn and
        // initList use them.
        viewModel.showAll = getArguments().getBoolean("key_sendevent_and_closeact_when_itemclick", false);
        viewModel.showHeaders = getArguments().getBoolean("key_is_hide_option_btn", false);
        viewModel.adapter.setHideOptionBtn(viewModel.showHeaders);
        initList();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Rebinding reads each fund's favourite state from FundListStore again, so favourites
        // changed while the page was paused show on return.
        viewModel.adapter.notifyDataSetChanged();
    }

    public void applySearchResult(FundSearchResponse.SearchResult result, String keyword) {
        // Skipped until onPageCreate has created the view model, so a search that arrives earlier is
        // dropped.
        if(viewModel != null && viewModel.adapter != null) {
            // The keyword is stored first so rows bound for the new result use it.
            viewModel.adapter.setKeyword(keyword);
            viewModel.setSearchResult(result);
        }
    }

    @Override
    protected void onInitData() {

    }
}
