/*
 * Activity that shows a scrolling list of FengkouStrongItem rows through FengkouViewModel's
 * adapter, with a header bound to the view model's range text and an empty view. Data is reloaded
 * on every resume and on each pull-down refresh. Each load first hides the empty view, and
 * refreshAfterLoad then shows it again only if no rows came back, ends the pull animation and
 * redraws the list. Tapping one of the three blocks in a row opens the sector page for that
 * block's goods and records an analytics event with the row's date.
 */
package cn.galvizo.acg.act.godeye_look;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFengkouFullviewBinding;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewHeaderBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FengkouFullviewAct extends BindingActivityImpl {

    private ActFengkouFullviewBinding binding;
    private FengkouViewModel viewModel;
    private ItemFengkouFullviewHeaderBinding headerBinding;
    private InfoEmptyViewBinding emptyBinding;

    /**
     * The intent carries only an empty extras bundle and is launched through startIntentSafely.
     */
    public static void start(EMActivity act) {
        Bundle bd = new Bundle();
        Intent intent = new Intent(act, FengkouFullviewAct.class);
        intent.putExtras(bd);
        act.startIntentSafely(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here covers the first display and every return to the page.
        loadData();
    }

    /**
     * Called on both success and error, so the list and the pull header are settled however the
     * request ends.
     */
    private void refreshAfterLoad() {
        if (viewModel.items.size() == 0) {
            // loadingFlag drives the empty view's visibility, so the empty view is shown only when
            // the request returned no rows.
            viewModel.loadingFlag.set(true);
        }

        binding.pullRefreshLayout.finishRefresh(0);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAutoRefresh() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewData(viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActFengkouFullviewBinding) bindContentView(R.layout.act_fengkou_fullview);
        // The view model must exist before initHeader and initContent, because both use its
        // adapter, rangeText and loadingFlag.
        viewModel = new FengkouViewModel();
        initHeader();
        initContent();
        setTitleBarId(R.id.title_bar);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The left custom view is added with id 0 and the centered title text with id 1.
        // onMenuItemSelected closes the page only for id 0.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_more_menu_head_text, null);
        ViewItem headIcon = new ViewItem(0, view);
        headIcon.setTag(TitleBar.Region2.LEFT);
        menu.add(headIcon);

        TextItem textItem = new TextItem(1, "风口全景");
        textItem.setTag(TitleBar.Region2.CENTER);
        menu.add(textItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        switch (item.getResourceId()) {
            case 0: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    private void initHeader() {
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the data rows.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_fengkou_fullview_header, null, false);
        headerBinding.setRangeText(viewModel.rangeText);
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initContent() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the current items are ignored, so a tap that arrives after the
                // list changed does nothing.
                if (position < 0 || position >= viewModel.items.size()) {
                    return;
                }
                Goods item = null;
                // The tapped view's id picks the first, second or third block of the row. Any
                // other id leaves item null, and then nothing is opened or recorded.
                switch (view.getId()) {
                    case R.id.item_fengkou_first_block: {
                        item = viewModel.items.get(position).firstBlock.goods;
                        break;
                    }
                    case R.id.item_fengkou_second_block: {
                        item = viewModel.items.get(position).secondBlock.goods;
                        break;
                    }
                    case R.id.item_fengkou_third_block: {
                        item = viewModel.items.get(position).thirdBlock.goods;
                        break;
                    }
                    default:
                        break;
                }

                if (item != null) {
                    SectorMoreHomeAct.startWithGoods(FengkouFullviewAct.this, item);
                    // The event carries the goods id of the tapped block and the row date,
                    // formatted by DateUtils.formatInfoDate with mFormatDay and "--".
                    AnalysisUtil.addEventRecord(EventId.getInstance().FengkouFullView_OpenBKQuotation, PageId.getInstance().Fengkou_FullView,
                            AnalysisUtil.getJsonString(
                                    "bkid", item.getGoodsId(),
                                    "date", DateUtils.formatInfoDate(viewModel.items.get(position).date, DateUtils.mFormatDay, "--")));
                }
            }
        });

        binding.pullRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        // Only pull-down refresh is enabled, which is why onLoadMore below is empty.
        binding.pullRefreshLayout.setPullUpEnable(false);
        binding.pullRefreshLayout.setPullDownEnable(true);

        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.info_empty_view, null, false);
        emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().bgColor);
        // The empty view's visibility is bound to loadingFlag, which loadData and refreshAfterLoad
        // toggle.
        emptyBinding.setEmptyVisible(viewModel.loadingFlag);
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        // Adapter-driven load-more is turned off even though a load-more view is set.
        viewModel.adapter.setEnableLoadMore(false);

        binding.pullRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                viewModel.adapter.loadMoreComplete();
                loadData();
                // A 500 ms timer closes the pull header whether or not the load has answered.
                // refreshAfterLoad also closes it when the answer arrives, whichever comes first.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.pullRefreshLayout.finishRefresh(0);
                    }
                });
            }
        });
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // The time spent on the page is recorded under the Fengkou full-view page id, with no
        // extra data.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Fengkou_FullView,
                null);
    }

    private void loadData() {
        // The empty view is hidden while loading, so it does not flash over a list that is about
        // to fill.
        viewModel.loadingFlag.set(false);
        viewModel.loadData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult value) {
                refreshAfterLoad();
            }

            @Override
            public void onError(Throwable e) {
                refreshAfterLoad();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
