/*
 * Lists the video entries (ZhanfaInfo) of one strategy, and tapping an entry opens the video
 * player. newInstance stores the strategy id and an isValue flag, which initViews copies into a
 * new ZhanFaViewModel before setting up the recycler. bindData hands the view model to the layout.
 * Each onPageResume calls the view model's requestData. Its observer only marks loadState FINISHED
 * on error or completion, and the empty view watches that state.
 */
package cn.galvizo.acg.act.strategy.detail.zhanfa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBinding;
import cn.galvizo.emstock.databinding.PageZhanfaBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import response.ApiResult;

import cn.galvizo.acg.share.LoadState;

public class ZhanFaPage extends BindingPageImpl {

    private PageZhanfaBinding binding;
    private ZhanFaViewModel viewModel;

    @Override
    protected void onPageStay(long stayTimeMillis) {
        super.onPageStay(stayTimeMillis);
        AnalysisUtil.addPageRecord(stayTimeMillis, getPageId(), getPageParams());
    }

    @Override
    protected void bindData() {
        binding.setViewModel(viewModel);
    }

    @Override
    public String getPageParams() {
        return AnalysisUtil.getJsonString("strategyId", viewModel.strategyId);
    }

    @Override
    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome_ZhanFa;
    }

    @Override
    public List<BaseViewModel> getViewModels() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void initData() {

    }

    /**
     * 创建页面实例
     */
    public static ZhanFaPage newInstance(int strategyId, boolean isValue) {
        // The argument keys strategy_id and isValue must match those read in initViews.
        Bundle args = new Bundle();
        ZhanFaPage page = new ZhanFaPage();
        args.putInt("strategy_id", strategyId);
        args.putBoolean("isValue", isValue);
        page.setArguments(args);
        return page;
    }

    @Override
    public void initViews() {
        super.initViews();

        binding = (PageZhanfaBinding) bindContentView(R.layout.page_zhanfa);
        viewModel = new ZhanFaViewModel();

        // Without arguments both reads are skipped and the view model keeps its defaults. A
        // missing key gives strategyId 0 and isValue true.
        if (getArguments() != null) {
            viewModel.strategyId = getArguments().getInt("strategy_id", 0);
        }
        if (getArguments() != null) {
            viewModel.isValue = getArguments().getBoolean("isValue", true);
        }

        setupRecycler();
    }

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        // Inflated without a parent so the adapter can own it. It shares viewModel.loadState, so
        // the empty view follows loading progress, and its empty text is set here.
        EmptyLoadingTxtViewBinding emptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getPageContext()), R.layout.empty_loading_txt_view, null, false);
        emptyBinding.setLoadState(viewModel.loadState);
        emptyBinding.tvEmpty.setText("暂无数据");
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes viewModel.infoList directly, so that list must stay
                // in the same order as the adapter's rows.
                ZhanfaInfo info = viewModel.infoList.get(position);
                VideoAty.open(getPageContext(), String.valueOf(info.videoIdentity), "0");
                // The click event records the strategy id plus the entry's id and video identity.
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_ZhanFa_ClickItem, getPageId(),
                        AnalysisUtil.getJsonString("strategyId", viewModel.strategyId, "id", info.id, "url", info.videoIdentity));
            }
        });
    }

    private void loadData() {
        // The result of onNext is ignored here. Both onError and onComplete set loadState to
        // FINISHED, so the loading state ends whether the request fails or succeeds. The
        // Disposable from onSubscribe is not kept.
        viewModel.requestData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
            }

            @Override
            public void onError(Throwable e) {
                viewModel.loadState.set(LoadState.FINISHED);
            }

            @Override
            public void onComplete() {
                viewModel.loadState.set(LoadState.FINISHED);
            }
        });
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Requests again on every resume, so returning to the page refreshes the list.
        loadData();
    }
}
