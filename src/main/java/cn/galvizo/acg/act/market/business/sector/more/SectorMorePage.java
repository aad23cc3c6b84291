/*
 * Shows the stocks of one sector as a sortable list with fixed headers, driven by a
 * SectorMoreViewModel built from the page arguments. initView inflates the binding, creates the
 * view model, builds one header cell per column name and wires the list listeners, then issues the
 * first request. Header clicks re-request in the new order, load-more fetches the next batch, and
 * scroll stops reload the visible range. Each request ends in resetLoadType, and result codes 101
 * and 0 choose the footer. While the page is resumed, a landscape rotation or the landscape button
 * opens LandRankAct with the current request and sort settings.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageSectorMoreBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SectorMorePage extends BindingPageImpl {
    private PageSectorMoreBinding pageBinding;
    private SectorMoreViewModel viewModel;
    /**
     * Emits rotation changes; started in onPageResume and stopped in onPagePause, so rotations are
     * only seen while the page is in front.
     */
    private OrientationReset orientationReset;
    /**
     * Owns every clickable sort header and reports clicks with the chosen direction.
     */
    private HeaderStyler headerHelper;

    @Override
    protected void onInitData() {

    }

    private void initListStyle() {
        // Selector and divider come from the current theme, so the list matches light and dark
        // themes alike.
        pageBinding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorRes));
        pageBinding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        pageBinding.listView.setDividerHeight(1);
    }

    private void setupHeaderHelper() {
        if (headerHelper != null) {
            // Normal text and arrows use headerTextColor, while the selected text and both sort
            // arrows use headerSelectedColor.
            headerHelper.setNormalTextColor(getTheme().headerTextColor);
            headerHelper.setNormalArrowColor(getTheme().headerTextColor);
            headerHelper.setSelectedTextColor(getTheme().headerSelectedColor);
            headerHelper.setAscendArrowColor(getTheme().headerSelectedColor);
            headerHelper.setDescendArrowColor(getTheme().headerSelectedColor);
        }
    }

    /**
     * 获取选中索引
     */
    private int findSelectedIndex() {
        // Returns the position in getFields whose param equals the current sort field, or -1 when
        // none matches. The header loop starts at 2, so a match at 0 or 1 marks no header there.
        int selectedIndex = -1;
        for (int i = 0; i < viewModel.getFields().size(); i++) {
            if (viewModel.getSortField() == viewModel.getFields().get(i).getParam()) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    @Override
    public List<String> getUploadData() {
        List<String> data = new ArrayList<>();

        return data;
    }

    /**
     * Shared by every event record this page writes.
     */
    private String getPageId() {
        return PageId.getInstance().Market_Sector_More;
    }

    @Override
    public void initView() {
        super.initView();

        // The binding must exist before anything below, since every later step reads pageBinding.
        pageBinding = (PageSectorMoreBinding) inflateBinding(R.layout.page_sector_more);
        //监听屏幕方向
        orientationReset = new OrientationReset(getHoldContext());
        subscribeOrientationChange();

        //初始化VM
        viewModel = new SectorMoreViewModel(getArguments());

        // Headers are built first, then listeners, then list style, and the first request is
        // issued last. By then every callback it touches is already in place.
        initViews();

        setupListeners();

        initListStyle();

        // 初次加载
        viewModel.requestData(new Observer<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                // 结果码101：显示无更多
                if (result != null && result.code == 101) {
                    pageBinding.listView.showNoMoreFooter(false);
                } else if (result != null && result.code == 0) {
                    // 结果码0：显示加载尾视图
                    pageBinding.listView.showLoadingFooter();
                }
                // 处理完毕
                viewModel.resetLoadType();
            }

            // resetLoadType runs on each terminal path, so a failed request still clears the view
            // model's load state.
            @Override
            public void onError(Throwable e) {
                // 处理完毕
                viewModel.resetLoadType();
            }

            @Override
            public void onComplete() {
                // 处理完毕
                viewModel.resetLoadType();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    private void setupListeners() {
        //设置listview的监听
        pageBinding.listView.setFixdSideEnableScroll(true);
        pageBinding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The scroll state is passed on for every change, not only for idle, so the view
                // model always knows whether the list is moving.
                viewModel.setPendingMode(scrollState);
                if (scrollState == SCROLL_STATE_IDLE) {
                    // When scrolling stops, the first and last visible positions go to
                    // setLoadedCount and setPageSize. For example, rows 12 to 25 on screen give 12
                    // and 25, and loadLatest then fetches details for that range.
                    int firstV = pageBinding.listView.getFirstVisiblePosition();
                    int lastV = pageBinding.listView.getLastVisiblePosition();
                    viewModel.setLoadedCount(firstV);
                    viewModel.setPageSize(lastV);

                    //执行详情请求
                    viewModel.loadLatest(new Observer() {

                        @Override
                        public void onComplete() {
                            viewModel.resetLoadType();
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewModel.resetLoadType();
                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        pageBinding.listView.setEnableLoadMore(true);
        // Load-more treats failures more strictly than the first load. An error, a null result or
        // an unknown code all show the load-failed footer.
        pageBinding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadNext(new Observer<ApiResult>() {

                    @Override
                    public void onError(Throwable e) {
                        pageBinding.listView.showLoadFailedFooter();
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onComplete() {
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onNext(ApiResult apiResult) {
                        if (apiResult != null && apiResult.code == 101) {
                            pageBinding.listView.showNoMoreFooter(false);
                        } else if (apiResult != null && apiResult.code == 0) {
                            pageBinding.listView.showLoadingFooter();
                        } else {
                            pageBinding.listView.showLoadFailedFooter();
                        }
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
            }
        });


        // Maps the horizontal edge of the scrollable columns to a tab index: 2 at the start, 1 at
        // the end and 0 in between.
        pageBinding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setTabIndex(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setTabIndex(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setTabIndex(2);
            }
        });

        pageBinding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int x) {
                // Stores the horizontal offset so the view model can restore or align the scrolled
                // columns.
                viewModel.setLastPosition(x);
            }
        });

        pageBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Records the click with the sector id as "bkid" and the clicked row's goods id.
                // It then opens the quote screen with the whole loaded list, starting at the
                // clicked position.
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_More_ClickItem, getPageId(),
                        AnalysisUtil.getJsonString("bkid", viewModel.goods.getGoodsId()
                                , "goodsId", viewModel.items.get(position).getGoods().getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items), position);
            }
        });
    }

    private void initViews() {
        // The landscape button goes through Util.singleClick before it reaches openLandscapeRank.
        Util.singleClick(pageBinding.landscapeButton, this::openLandscapeRank);

        //表头点击区分
        headerHelper = new HeaderStyler();
        setupHeaderHelper();
        headerHelper.setAscendText("");
        headerHelper.setDescendText("");
        // Names and fields are parallel lists: index i of getNames titles the column whose
        // FieldModel sits at index i of getFields.
        pageBinding.firstHeader.setText(viewModel.getNames().get(0));
        pageBinding.firstHeader.setTag(R.id.tag_obj,  viewModel.getFields().get(0));
        //第二列仅在标题为“最新”时显示
        String first = viewModel.getNames().get(1);
        if ("最新".equals(first)) {
            pageBinding.secondHeader.setVisibility(View.VISIBLE);
            pageBinding.secondHeader.setText(first);
            pageBinding.secondHeader.setTag(R.id.tag_obj, viewModel.getFields().get(1));
            headerHelper.addHeader(pageBinding.secondHeader, 3, first);
        } else {
            pageBinding.secondHeader.setVisibility(View.GONE);
        }
        LinearLayout childCotainer = pageBinding.headerContainer;
        int count = viewModel.getNames().size();
        // Columns 0 and 1 use the fixed first and second headers. Every name from index 2 on gets
        // its own inflated cell in headerContainer, carrying its FieldModel in the tag_obj tag.
        for (int i = 2; i < count; i++) {
            IncludeListmoreHeaerOneitemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getHoldContext()), R.layout.include_listmore_heaer_oneitem, null, false);
            TextView tv = itemBinding.autoShrinkTextView;
            String title = viewModel.getNames().get(i);
            tv.setText(title);
            tv.setTag(R.id.tag_obj,viewModel.getFields().get(i));
            childCotainer.addView(itemBinding.getRoot());

            headerHelper.addHeader(tv, 3, title);
            //当前排序列显示排序状态
            if (i == findSelectedIndex()) {
                headerHelper.setSortState(tv, viewModel.getSortOrder());
            }
        }

        headerHelper.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView target, int way) {
                // Jumps to the top first, so the re-sorted list is seen from its first row.
                pageBinding.listView.setSelection(0);
                // The FieldModel stored in the header tag supplies the new sort field, and way
                // supplies the direction. Both are set before requestData reads them.
                FieldModel item = (FieldModel) target.getTag(R.id.tag_obj);
                viewModel.setSortField(item.getParam());
                viewModel.setSortOrder(way);
                viewModel.requestData(new Observer<ApiResult>() {

                    @Override
                    public void onError(Throwable e) {
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onComplete() {
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onNext(ApiResult apiResult) {
                        if (apiResult != null && apiResult.code == 101) {
                            pageBinding.listView.showNoMoreFooter(false);
                        } else if (apiResult != null && apiResult.code == 0) {
                            // Unlike the other handlers, a code-0 reply here also calls
                            // showLoadingMore before showing the loading footer.
                            pageBinding.listView.showLoadingMore();
                            pageBinding.listView.showLoadingFooter();
                        }
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
            }
        });

        // Called after all header cells exist, passing the page root to the adapter.
        viewModel.adapter.bindHeaderContainer((ViewGroup) findViewById(R.id.page_root), 2);
    }

    /**
     * 进入横版榜单页
     */
    private void openLandscapeRank(View v) {
        // Builds the request and sort settings from the current view model state, so the landscape
        // list opens with the same order.
        cn.galvizo.acg.act.market.listmore.RequestOption requestOption = viewModel.createOption();
        SortDisplayOption sortDisplayOption = new SortDisplayOption(viewModel.getSortField(), viewModel.getSortOrder(), 3);
        LandRankAct.startListMore(getHoldContext(), viewModel.goods.getName(), requestOption, sortDisplayOption, false, true);
        AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_More_ChangeOrientation, getPageId(), null);
    }

    /**
     * True only while resumed and when the angle is an odd multiple of 90. For example, 90 gives 1
     * % 2 == 1 and 270 gives 3 % 2 == 1, so both count, while 0 and 180 give an even quotient.
     */
    private boolean isLandscapeRotation(Integer changeDegrees) throws Exception {
        return resumed && ((changeDegrees / 90) % 2 == 1);
    }

    private void subscribeOrientationChange() {
        // Bound to the fragment until DESTROY. The 60 ms debounce passes only the last of a quick
        // burst of rotation events, and only landscape angles reach onNext.
        orientationReset
                .getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(60, TimeUnit.MILLISECONDS)
                .filter(e -> {
                    return isLandscapeRotation(e);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer changeDegrees) {
                        Logger.log("sky-land", "setChangeListener->HushenPage->tryStartLand11");

                        cn.galvizo.acg.act.market.listmore.RequestOption requestOption = viewModel.createOption();
                        SortDisplayOption sortDisplayOption = new SortDisplayOption(viewModel.getSortField(), viewModel.getSortOrder(), 3);

                        // Same launch as the landscape button, but the last argument is false
                        // here, where the button passes true.
                        LandRankAct.startListMore(getHoldContext(), viewModel.goods.getName(), requestOption, sortDisplayOption, false, false);
                    }
                });
    }

    @Override
    protected void onInitViews() {
        // Connects the binding, the header goods view and the list adapter to the view model
        // created in initView.
        pageBinding.setViewModel(viewModel);
        pageBinding.goodsHeader.setGoods(viewModel.goods);
        pageBinding.listView.setAdapter(viewModel.adapter);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model is the single lifecycle helper; the portrait host reads index 0 of this
        // list to get it.
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {
        // A timed refresh updates the header goods view and then the list data through the view
        // model.
        pageBinding.goodsHeader.refreshData();
        viewModel.refresh(new Observer() {
            @Override
            public void onComplete() {
                viewModel.resetLoadType();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetLoadType();
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        pageBinding.goodsHeader.release();
    }

    @Override
    public void onPagePause() {
        // Rotation listening stops before the base pause runs and starts again after the base
        // resume, mirroring each other.
        orientationReset.stop();
        pageBinding.goodsHeader.pause();
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        orientationReset.start();
        // Auto refresh starts only when the page is neither hidden nor marked invisible to the
        // user.
        if (!isHidden() && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
        pageBinding.goodsHeader.resume();
    }
}
