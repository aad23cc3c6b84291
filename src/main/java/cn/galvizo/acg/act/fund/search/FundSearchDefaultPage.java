/*
 * Shows the hot-fund lists seen before any query is typed, through adapters held by
 * FundHotSearchViewModel. The two flags from newInstance are stored in the view model's isLoading
 * and isRefreshing fields. isLoading decides whether a tapped fund is returned to the caller or
 * opened in detail, and isRefreshing hides the option icon on the result adapter's rows. Hot funds
 * are requested again each time the page resumes.
 */
package cn.galvizo.acg.act.fund.search;

import cn.galvizo.emstock.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.emstock.databinding.PageFundSearchDefaultBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FundSearchDefaultPage extends BindingPageImpl {

    private PageFundSearchDefaultBinding binding;
    private FundHotSearchViewModel viewModel;

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.setAdapter(viewModel.resultAdapter);
        viewModel.resultAdapter.setOnItemClickListener(this::onItemClick);

        // The hot adapter passes the tapped list itself, so the detail opens with the same list
        // the user saw.
        viewModel.hotAdapter.setOnItemClickListener(new FundHotSearchAdapter.OnHotItemClickListener() {
            @Override
            public void onItemClick(ArrayList<FundItemSimple> items, int position) {
                FundItemSimple fundItem = items.get(position);
                // isLoading holds the key_sendevent_and_closeact_when_itemclick argument, which
                // FundSearchAct fills from its only-fund-tab flag.
                if(viewModel.isLoading) {
                    FundSearchAct.returnSelectedFund(getHostActivity(), fundItem);
                } else {
                    FundSearchAct.openFundDetail(getContext(), items, fundItem);
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (viewModel.isLoading) {
            FundSearchAct.returnSelectedFund(getHostActivity(), viewModel.hotItems.get(position).fund);
        } else {
            // Maps each hot item to its fund in the same order, so position still picks the tapped
            // fund from the list passed to the detail screen.
            Observable.fromIterable(viewModel.hotItems)
                    .map(resultItem -> resultItem.fund)
                    .toList()
                    .subscribe(fundList -> openDetailAt(position, fundList));
        }
    }

    /**
     * Receives the raw list from the mapped Single, so the element at position is cast back to
     * FundItemSimple.
     */
    private void openDetailAt(int position, List fundList) throws Exception {
        FundSearchAct.openFundDetail(getContext(), fundList, (FundItemSimple) fundList.get(position));
    }

    public static FundSearchDefaultPage newInstance(boolean sendEventAndCloseAct, boolean isHideOptionBtn) {
        Bundle args = new Bundle();
        // These keys are read back in onPageCreate; the names must match.
        args.putBoolean("key_sendevent_and_closeact_when_itemclick", sendEventAndCloseAct);
        args.putBoolean("key_hide_option_btn", isHideOptionBtn);

        FundSearchDefaultPage fragment = new FundSearchDefaultPage();
        fragment.setArguments(args);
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

        binding = (PageFundSearchDefaultBinding) inflateBinding(R.layout.page_fund_search_default);

        viewModel = new FundHotSearchViewModel();
        // Both flags are stored before setHideOptionBtn below uses the second and before
        // initRecycler wires the click handlers that test the first.
        viewModel.isLoading = getArguments().getBoolean("key_sendevent_and_closeact_when_itemclick", false);
        viewModel.isRefreshing = getArguments().getBoolean("key_hide_option_btn", false);
        viewModel.resultAdapter.setHideOptionBtn(viewModel.isRefreshing);
        initRecycler();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The observer ignores the response. The request and then refreshHotFunds run on every
        // resume, including on return from a detail screen.
        viewModel.requestHotFunds(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
            }
        });
        viewModel.refreshHotFunds();
    }

    @Override
    protected void onInitData() {

    }
}
