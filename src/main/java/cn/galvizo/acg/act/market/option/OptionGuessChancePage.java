/*
 * Page showing the guess-chance list with pull-down refresh. initView creates the model, the
 * binding and the empty view, and onInitViews then connects them, so it must run after initView.
 * onInitData starts the first load, and every refresh path (first load, pull, tap on the empty
 * view) goes through onAutoRefresh, whose observer only ends the refresh animation. Tapping a
 * goods row opens its quote page and records a click event.
 */
package cn.galvizo.acg.act.market.option;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageOptionGuessChanceBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OptionGuessChancePage extends BindingPageImpl {

    private PageOptionGuessChanceBinding binding;
    private OptionGuessModel viewModel;
    private View emptyView;

    @Override
    protected void onPageStay(long durationMillis) {
        super.onPageStay(durationMillis);

        AnalysisUtil.addPageRecord(durationMillis, PageId.getInstance().Optional_guess_chance, null);
    }

    @Override
    protected void onInitViews() {
        binding.setGuessChance(viewModel);
        binding.pullableList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.adapter.bindToRecyclerView(binding.pullableList);

        // Only pull-down is enabled; load-more is off both here and on the adapter.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        viewModel.adapter.setEnableLoadMore(false);
        viewModel.adapter.setEmptyView(emptyView);

        initListeners();
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> mHelpers = new ArrayList<>();
        mHelpers.add(viewModel);
        return mHelpers;
    }

    @Override
    protected void onInitData() {
        onAutoRefresh();
    }

    @Override
    public void onAutoRefresh() {
        // Items passed to onNext are not used here; this observer only reports the outcome to the
        // refresh layout.
        viewModel.loadGuesses(new Observer<List<OptionGuessChanceItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<OptionGuessChanceItem> optionGuessChanceItems) {

            }

            @Override
            public void onError(Throwable e) {
                // Ends the refresh with 1 on error and 0 on completion, the layout's failure and
                // success results.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The model is created first because initEmptyView reads its emptyState.
        viewModel = new OptionGuessModel();
        binding = (PageOptionGuessChanceBinding) inflateBinding(R.layout.page_option_guess_chance);
        initEmptyView();
    }

    private void initEmptyView() {
        InfoEmptyViewBinding eb = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_empty_view, null, false);
        emptyView = eb.getRoot();
        // The empty view's visibility follows the model's emptyState flag.
        eb.setEmptyVisible(viewModel.emptyState);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only while the empty state is shown.
                if (viewModel.emptyState.get()) {
                    onAutoRefresh();
                }
            }
        });
    }

    private void initListeners() {
        // A pull down reloads through the same path as the first load; load-more does nothing.
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                onAutoRefresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.adapter.setOnGoodsClickListener(new OptionGuessChanceAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(Goods goods) {
                // Opens the quote page first, then records the click with the goods id as JSON.
                QuoteHomeAct.launchWithGoods(getContext(), goods);
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickInfoGoods, PageId.getInstance().Optional_guess_chance, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
            }
        });
    }
}
