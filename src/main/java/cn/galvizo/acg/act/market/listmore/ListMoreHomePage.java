/*
 * Shows a quote list whose headers can be tapped to sort and whose columns scroll sideways.
 * onPageCreate first reads the page arguments into a ListMoreViewModel and builds the headers with
 * setupSortHeaders. It then wires the list's scroll, load-more, edge and item-click callbacks and
 * starts the first refresh. Header taps go through the shared HeaderStyler to listModel.sortBy,
 * and each request callback calls listModel.resetRequestFlag. Both orientation events from
 * OrientationReset (started in onPageResume, stopped in onPagePause) and the image button open
 * LandRankAct with the ListMoreArgument from buildArgument.
 */
package cn.galvizo.acg.act.market.listmore;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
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
import cn.galvizo.emstock.databinding.PageListmoreListviewBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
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

public class ListMoreHomePage extends BindingPageImpl {
    private PageListmoreListviewBinding listBinding;

    private ListMoreViewModel listModel;
    /**
     * Set from the "keyIsHK" argument; when true, load more is off, idle scroll ranges and resume
     * auto refresh are skipped, and the title bar gets a refresh icon.
     */
    private boolean isHk = false;//是否为港股通使用
    /**
     * Stays true unless the "k_has_search_menu" argument turns it off; canConfigureBar reads it to
     * decide on the search item.
     */
    private boolean hasSearchMenu = true;
    private String titleName;
    /**
     * Only inflated in canConfigureBar when isHk is true, so it stays null otherwise;
     * onBarMenuSelected checks it before rotating the icon.
     */
    private ViewRefreshBinding refreshBinding;

    /**
     * Created in onPageCreate; its events only flow between start in onPageResume and stop in
     * onPagePause.
     */
    private OrientationReset orientationReset;

    /**
     * 初始化表头，返回普通列的起始位置
     */
    private int setupSortHeaders(SortDisplayOption sortOption, int sortIndex) {
        // Returns 1 when only the first field is fixed, or 2 when the second field name equals the
        // literal below and is shown in the second fixed view. For example, with five field names
        // and the literal second, the loop adds headers for indices 2 to 4 and the method returns
        // 2. Each header view stores its FieldModel under the same tag key so the sort listener
        // can read it back.
        sortStyler = new HeaderStyler();
        sortStyler.setDefaultColor(ThemeUtil.getTheme().headerTextColor);
        sortStyler.setUnsortedColor(ThemeUtil.getTheme().headerTextColor);
        sortStyler.setSelectedColor(ThemeUtil.getTheme().headerSortColor);
        sortStyler.setAscendingColor(ThemeUtil.getTheme().headerSortColor);
        sortStyler.setDescendingColor(ThemeUtil.getTheme().headerSortColor);
        sortStyler.setAscendingMark("");
        sortStyler.setDescendingMark("");
        // prepare fixed Headers
        listBinding.firstTextView.setText(listModel.getFieldNames().get(0));
        listBinding.firstTextView.setTag(2131296267, listModel.getFieldModels().get(0));
        int start = 1;

        // 第二个
        List<String> fieldNames = listModel.getFieldNames();
        String title2nd = fieldNames.get(1);
        // Any other second name leaves the second fixed view hidden, and index 1 is then built by
        // the loop instead.
        if ("\u6700\u65b0".equals(title2nd)) {//最新

            listBinding.secondTextView.setVisibility(View.VISIBLE);
            listBinding.secondTextView.setText(title2nd);
            listBinding.secondTextView.setTag(2131296267, listModel.getFieldModels().get(1));
            // Without a sort option every header gets style 4, the same style buildArgument falls
            // back to.
            if (sortOption != null)
                sortStyler.addHeader(listBinding.secondTextView, sortOption.style, title2nd);
            else
                sortStyler.addHeader(listBinding.secondTextView, 4, title2nd);

            // sortIndex is only 0 or more when onPageCreate found a non-null sortOption, so
            // displayType can be read here.
            if (1 == sortIndex) {
                sortStyler.setSortType(listBinding.secondTextView, sortOption.displayType);
            }

            start++;
        } else {
            listBinding.secondTextView.setVisibility(View.GONE);
        }

        LinearLayout container = listBinding.container;
        int headerCount = listModel.getFieldNames().size();

        // Adds one inflated header per remaining field to the scrolling container; titles are
        // parsed as HTML.
        for (int i = start; i < headerCount; i++) {

            IncludeListmoreHeaerOneitemBinding nameBinding = IncludeListmoreHeaerOneitemBinding.inflate(LayoutInflater.from(getHostActivity()), null, false);
            TextView tv = nameBinding.autoShrinkTextView;
            String title = listModel.getFieldNames().get(i);
            tv.setText(Html.fromHtml(title));
            tv.setTag(2131296267, listModel.getFieldModels().get(i));
            container.addView(nameBinding.getRoot());

            if (sortOption != null)
                sortStyler.addHeader(tv, sortOption.style, title);
            else
                sortStyler.addHeader(tv, 4, title);

            if (i == sortIndex) {
                sortStyler.setSortType(tv, sortOption.displayType);
            }
        }

        // Does nothing if the page was opened without a sort option. Otherwise it clears cached
        // goods and scrolls to row 0 before asking the model to sort, so the new order is shown
        // from the top.
        sortStyler.setOnSortListener((view, sortCode) -> {
            if (sortOption == null) return;
            // 清理缓存
            listModel.clearGoodsCache();
            // 滚动到顶部
            listBinding.listView.setSelection(0);
            // Reads back the FieldModel that was attached to this header view when it was built.
            FieldModel model = (FieldModel) view.getTag(2131296267);
            listModel.sortBy(model.getParam(), sortCode, new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResult apiResult) {
                    // Code 101 shows the no-more footer and code 0 re-enables loading more; a null
                    // result or any other code leaves the footer as it is. The request flag is
                    // reset in onNext, onError and onComplete so that it runs on every ending
                    // path.
                    if (apiResult != null && apiResult.code == 101) {
                        listBinding.listView.showNoMoreFooter(false);
                    } else if (apiResult != null && apiResult.code == 0) {
                        listBinding.listView.showLoadingMore();
                        listBinding.listView.showLoadingFooter();
                    }
                    listModel.resetRequestFlag();
                }

                @Override
                public void onError(Throwable e) {
                    listModel.resetRequestFlag();
                }

                @Override
                public void onComplete() {
                    listModel.resetRequestFlag();
                }
            });
        });
        return start;
    }

    /**
     * 横屏行情
     */
    private void startLandRank(View v) {
        // Passes true as the last argument, while the orientation path in observeLandTrigger
        // passes false; only this path records the click event.
        ListMoreArgument mAgr = buildArgument();
        LandRankAct.startListMore(getHostActivity(), mAgr.title, mAgr.requestOption, mAgr.sortOption, isHk, true);
        AnalysisUtil.addEventRecord(EventId.getInstance().Market_ListMore_ClickLand, PageId.getInstance().Market_ListMore, null);
    }

    /**
     * 判断是否可以启动横屏行情
     */
    private boolean shouldStartLand(Integer integer) throws Exception {
        // Integer division picks the band the value falls in: 90 to 179 gives 1 and 270 to 359
        // gives 3, both odd, so they pass; 0 to 89 gives 0 and 180 to 269 gives 2, so they fail.
        // Events are also ignored while the page is not resumed.
        return resumed && integer / 90 % 2 == 1;
    }

    /**
     * 监听当前界面，观察是否可以启动横屏界面。
     */
    private void observeLandTrigger() {
        // The subscription lives until the fragment's DESTROY event. The 50 ms debounce keeps only
        // the last of a quick burst of values before the filter runs.
        orientationReset
                .getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter(integer -> shouldStartLand(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Logger.log("sky-land", "setChangeListener->HushenPage->tryStartLand");
                        ListMoreArgument mAgr = buildArgument();
                        LandRankAct.startListMore(getHostActivity(), mAgr.title, mAgr.requestOption, mAgr.sortOption, isHk, false);
                    }
                });
    }

    private HeaderStyler sortStyler;

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // Items get resource ids 0 to 3, and onBarMenuSelected switches on those same ids;
        // changing one here means changing it there too.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.bar_menu_ctr, null);
        BarItem barItem1 = new ViewItem(0, v);
        barItem1.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem1);

        BarItem barItem3 = new TextItem(1, titleName);
        barItem3.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem3);
//港股通刷新图标
        if (isHk) {
            refreshBinding = ViewRefreshBinding.inflate(LayoutInflater.from(getContext()), null, false);
            BarItem refreshItem = new ViewItem(2, refreshBinding.getRoot());
            refreshItem.setTag(TitleBar.Region2.RIGHT);
            menu.add(refreshItem);
        }
        if (hasSearchMenu) {
            View v2 = LayoutInflater.from(getContext()).inflate(R.layout.bar_menu_search, null);
            BarItem barItem2 = new ViewItem(3, v2);
            barItem2.setTag(TitleBar.Region2.RIGHT);
            menu.add(barItem2);
        }
        return true;

    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);
        switch (item.getResourceId()) {
            case 0://左上角返回键
                goBack();
                break;
            case 2:

                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh, PageId.getInstance().Market_ListMore, null);
                // Rotates the icon as feedback, then drops the goods cache and reloads through
                // onAutoRefresh.
                if (isHk && null != refreshBinding) {
                    ListMoreHelper.rotateView(refreshBinding.icon);
                }
                listModel.clearGoodsCache();
                onAutoRefresh();
                break;
            case 3:
                SearchAct.startSearch(PageId.getInstance().Market_ListMore, getHostActivity());
                break;
        }
    }

    @Override
    protected void onPageStay(long ms) {
        super.onPageStay(ms);
        // Records how long the page was open, tagged with the title under the JSON key "name".
        AnalysisUtil.addPageRecord(ms, PageId.getInstance().Market_ListMore, AnalysisUtil.getJsonString("name", titleName));
    }

    @Override
    protected void onInitViews() {
        listBinding.setViewModel(listModel);
        listBinding.listView.setAdapter(listModel.adapter);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(listModel);
        return list;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (null != sortStyler) {
            sortStyler.setDefaultColor(ThemeUtil.getTheme().headerTextColor);
            sortStyler.setUnsortedColor(ThemeUtil.getTheme().headerTextColor);
            sortStyler.setSelectedColor(ThemeUtil.getTheme().headerSortColor);
            sortStyler.setAscendingColor(ThemeUtil.getTheme().headerSortColor);
            sortStyler.setDescendingColor(ThemeUtil.getTheme().headerSortColor);
        }
        // Redraws the selector, divider and every row with the current theme colours.
        listBinding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        listBinding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        listBinding.listView.setDividerHeight(1);
        listModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAutoRefresh() {
        // Both scheduled auto refresh and the refresh button reload through the model's
        // loadOnScroll.
        listModel.loadOnScroll();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setObserveTheme(true);

        // The binding must exist before setupSortHeaders and the list listeners below, which all
        // use it.
        listBinding = (PageListmoreListviewBinding) inflateBinding(R.layout.page_listmore_listview);

        orientationReset = new OrientationReset(getHostActivity());
        // The observer is wired here, but no values arrive until onPageResume starts
        // orientationReset.
        observeLandTrigger();

        Bundle arg = getArguments();
        // 处理参数
        if (null != arg) {
            // Each value is only taken when its key is present, so missing keys keep the field
            // defaults.
            if (arg.containsKey("key_title_name")) {
                titleName = arg.getString("key_title_name");
            }

            if (arg.containsKey("keyIsHK")) {
                isHk = arg.getBoolean("keyIsHK");
            }
            if (arg.containsKey("k_has_search_menu"))
                hasSearchMenu = arg.getBoolean("k_has_search_menu");
        }

        // 先解析配置
        listModel = new ListMoreViewModel(arg);

        SortDisplayOption sortOption = null;
        int sortIndex = -1;
        // The first FieldModel whose param equals sortOption.field gives sortIndex; with no match
        // it stays -1 and no header is marked as sorted.
        if (null != arg && arg.containsKey("key_sortdisplay_option")) {
            sortOption = arg.getParcelable("key_sortdisplay_option");
            if (null != sortOption) {
                listModel.sortDisplayOption = sortOption;
                for (int i = 0; i < listModel.getFieldModels().size(); i++) {
                    if (sortOption.field == (listModel.getFieldModels().get(i).getParam())) {
                        sortIndex = i;
                        break;
                    }
                }
            }
        }

        // The returned index tells the adapter where the scrolling columns begin, e.g. 2 when the
        // second field is also fixed.
        int effectColStart = setupSortHeaders(sortOption, sortIndex);

        listModel.adapter.bindHeaderContainer((ViewGroup) findViewById(R.id.root), effectColStart);

        // When scrolling settles, the first and last visible positions are reported. During any
        // other scroll state, 0 and 0 are sent together with that state.
        if (!isHk) {//针对港股通外的非滚动状态下设置已显示区域
            listBinding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    int firstVisibleItem = 0;
                    int lastVisibleItem = 0;
                    if (scrollState == SCROLL_STATE_IDLE) {
                        firstVisibleItem = listBinding.listView.getFirstVisiblePosition();
                        lastVisibleItem = listBinding.listView.getLastVisiblePosition();
                    }
                    listModel.setPageRange(scrollState, firstVisibleItem, lastVisibleItem);
                }


                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }

        // Load more is turned off for request category 3 or the isHk page. Without a
        // "key_request_option" argument the list keeps its own default.
        if (arg != null && arg.containsKey("key_request_option")) {
            if (((RequestOption) arg.getParcelable("key_request_option")).category == 3 || isHk)
                listBinding.listView.setEnableLoadMore(false);
            else
                listBinding.listView.setEnableLoadMore(true);
        }
        listBinding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The isHk page never loads further pages; it shows the no-more footer and
                // switches load more off instead.
                if (isHk) {
                    listBinding.listView.showNoMoreFooter(false);
                    listModel.resetRequestFlag();
                    listBinding.listView.setEnableLoadMore(false);
                } else {
                    listModel.loadMore(new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResult apiResult) {
                            // Unlike refresh and sort, a null result or any code other than 101 or
                            // 0 shows the load-failed footer, as does an error.
                            if (apiResult != null && apiResult.code == 101) {
                                listBinding.listView.showNoMoreFooter(false);
                            } else if (apiResult != null && apiResult.code == 0) {
                                listBinding.listView.showLoadingFooter();
                            } else {
                                listBinding.listView.showLoadFailedFooter();
                            }
                            listModel.resetRequestFlag();
                        }

                        @Override
                        public void onError(Throwable e) {
                            listBinding.listView.showLoadFailedFooter();
                            listModel.resetRequestFlag();
                        }

                        @Override
                        public void onComplete() {
                            listModel.resetRequestFlag();
                        }
                    });
                }
            }
        });

        // Horizontal edges map to display modes: 1 at the end, 2 at the start, 0 in between.
        listBinding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                listModel.setDisplayMode(1);
            }

            @Override
            public void onLeaveEdge() {
                listModel.setDisplayMode(0);
            }

            @Override
            public void onReachStart() {
                listModel.setDisplayMode(2);
            }
        });

        listBinding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int x) {
                // Passes the raw horizontal offset on to the model on every scroll.
                listModel.setFilterFlag(x);
            }
        });
        listBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks that the position is within the items, and skips goods whose exchange is
                // 12. Otherwise it opens the quote page over the whole list, starting at the
                // tapped position.
                if (position >= 0 && position < listModel.items.size() && listModel.items.get(position).getGoods().getExchange() != 12) {
                    QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(listModel.items), position);
                }
            }
        });

        setTitleBarId(R.id.layout_title);

        // First load of the page; a null result or a code other than 101 or 0 leaves the footer
        // unchanged.
        listModel.refresh(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 101) {
                    listBinding.listView.showNoMoreFooter(false);
                } else if (apiResult != null && apiResult.code == 0) {
                    listBinding.listView.showLoadingFooter();
                }
                listModel.resetRequestFlag();
            }

            @Override
            public void onError(Throwable e) {
                listModel.resetRequestFlag();
            }

            @Override
            public void onComplete() {
                listModel.resetRequestFlag();
            }
        });

        if (isHk) {
            // The tip is tied to the "keyHkListHint" key and is shown by
            // ListMoreHelper.showOnceTip.
            ListMoreHelper.showOnceTip(getHostActivity(), "keyHkListHint");
        }

        // 横屏行情

        Util.singleClick(listBinding.imageView, this::startLandRank);
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public void onPagePause() {
        // Stops orientation events before pausing so that no landscape launch can fire while the
        // page is hidden, then drops cached goods.
        orientationReset.stop();
        super.onPagePause();
        listModel.clearGoodsCache();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        orientationReset.start();
        // Starts auto refresh only when it is not already running, the page is not isHk, and the
        // page is visible to the user.
        if (!autoRefreshing && !isHk && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    /**
     * Copies the model's current request and turns its sort into a display option: ascending gives
     * displayType 1 and anything else gives 2. For example, field 7 descending gives
     * SortDisplayOption(7, 2, 4), whose style is then replaced by the model's style if one is set.
     * requestOption.sort must be non-null.
     */
    public ListMoreArgument buildArgument() {
        ListMoreArgument mAgr = new ListMoreArgument();
        mAgr.title = titleName;
        mAgr.requestOption = listModel.requestOption;
        SortDisplayOption so = new SortDisplayOption(mAgr.requestOption.sort.sortField, mAgr.requestOption.sort.ascending ? 1 : 2, 4);
        if (null != listModel.sortDisplayOption)
            so.style = listModel.sortDisplayOption.style;
        mAgr.sortOption = so;
        return mAgr;
    }
}
