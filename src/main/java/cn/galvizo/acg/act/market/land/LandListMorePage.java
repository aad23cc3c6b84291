/*
 * Ranked list page built from a Bundle of request and sort options. initView reads the arguments,
 * creates LandListMoreViewModel, builds sortable column headers, wires the list view and
 * pull-to-refresh, and then starts the first refresh. Header clicks re-sort through the view
 * model, scroll stops report the visible row window, and load-more fetches further rows. The isHK
 * flag switches off paging: pull-down refresh is enabled, load-more is disabled, scroll stops
 * trigger a callback refresh instead of a page window, and default auto refresh is not started.
 */
package cn.galvizo.acg.act.market.land;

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

import androidx.databinding.DataBindingUtil;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageRankLandBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.PageRecord;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandListMorePage extends BindingPageImpl {

    /**
     * Recreated on every bindHeaders call, and it holds the header views and their sort state.
     */
    private HeaderStyler headerStyle;
    private LandListMoreViewModel viewModel;
    /**
     * Read from the arguments in initView before any listener can use it.
     */
    private boolean isHK = false;
    private PageRankLandBinding binding;

    /**
     * Fills the fixed and scrolling headers from the view model's names and field models, and
     * returns the index of the first column in the scrolling layout. Index 0 is the fixed name
     * column. Index 1 goes into textTitle only when its field param is 6. Example: for names
     * [A,B,C] with param 6 at index 1, B appears in textTitle and 2 is returned; otherwise 1 is
     * returned.
     */
    private int bindHeaders(final SortDisplayOption option, int focusPosition) {
        headerStyle = new HeaderStyler();
        headerStyle.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        headerStyle.setNormalArrowColor(ThemeUtil.getTheme().headerTextColor);
        headerStyle.setSelectedTextColor(ThemeUtil.getTheme().headerHighlightColor);
        headerStyle.setAscArrowColor(ThemeUtil.getTheme().headerHighlightColor);
        headerStyle.setDescArrowColor(ThemeUtil.getTheme().headerHighlightColor);
        headerStyle.setAscSymbol("");
        headerStyle.setDescSymbol("");

        String title = null;
        int mState = 0;
        Bundle args = getArguments();
        if (args != null && args.containsKey("key_title_name")) {
            title = args.getString("key_title_name", null);
        }

        // If the key is missing, mState stays 0 and the view model's first name is shown.
        if (args != null && args.containsKey("key_request_option")) {
            RequestOption tRequestOption = args.getParcelable("key_request_option");
            mState = tRequestOption.market;
        }

        // Only market 11 with a non-empty title shows the title with a fixed suffix.
        if (mState == 11 && Util.isNotEmpty(title)) {
            binding.textShrink.setText(title + "板块");
        } else {
            binding.textShrink.setText(viewModel.getNames().get(0));
        }

        int startPos = 1;
        // Each header view stores its field model under this same tag key, and onHeaderClick reads
        // it back to choose the sort field.
        binding.textShrink.setTag(2131296267, viewModel.getFieldModels().get(0));

        String titleName = viewModel.getNames().get(startPos);
        int field = viewModel.getFieldModels().get(startPos).getParam();

        if (6 == field) {
            binding.textTitle.setVisibility(View.VISIBLE);
            binding.textTitle.setText(titleName);
            binding.textTitle.setTag(2131296267, viewModel.getFieldModels().get(startPos));
            if (option != null) {
                headerStyle.addHeader(binding.textTitle, option.style, titleName);
            } else {
                headerStyle.addHeader(binding.textTitle, 4, titleName);
            }
            // option is non-null here because focusPosition is only set when an option was found.
            // With no match, focusPosition is -1 and no column is marked.
            if (startPos == focusPosition) {
                headerStyle.setSortState(binding.textTitle, option.displayType);
            }
            startPos++;
        } else {
            binding.textTitle.setVisibility(View.GONE);
        }

        LinearLayout layoutColumns = binding.layoutBottom;
        int end = viewModel.getNames().size();
        // The remaining columns are inflated into the scrolling bottom layout in name order, with
        // names rendered as HTML.
        for (int i = startPos; i < end; i++) {
            IncludeListmoreHeaerOneitemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.include_listmore_heaer_oneitem, null, false);
            TextView t = itemBinding.autoShrinkTextView;
            String name = viewModel.getNames().get(i);
            t.setText(Html.fromHtml(name));
            t.setTag(2131296267, viewModel.getFieldModels().get(i));
            layoutColumns.addView(itemBinding.getRoot());
            if (option != null) {
                // A field param of -60001 is registered with style 0 instead of the option's
                // style.
                if (-60001 == viewModel.getFieldModels().get(i).getParam()) {
                    headerStyle.addHeader(t, 0, name);
                } else {
                    headerStyle.addHeader(t, option.style, name);
                }
            } else {
                headerStyle.addHeader(t, 4, name);
            }
            if (i == focusPosition) {
                headerStyle.setSortState(t, option.displayType);
            }
        }
        headerStyle.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView v, int type) {
                // Without a sort option, header clicks do nothing.
                if (option == null) {
                    return;
                }
                // Pending requests are cancelled and the list returns to the top, so the re-sorted
                // rows start from the first row.
                viewModel.cancelAll();

                binding.listView.setSelection(0);
                FieldModel f = (FieldModel) v.getTag(2131296267);

                viewModel.sortBy(f.getParam(), type, new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResult apiResult) {
                        // Code 101 ends paging, code 0 re-arms load-more, and onRequestFailed runs
                        // after every emission and on error.
                        if (apiResult != null && apiResult.code == 101) {
                            binding.listView.loadMoreEnd(false);
                        } else if (apiResult != null && apiResult.code == 0) {
                            binding.listView.resetLoadMore();
                            binding.listView.loadMoreComplete();
                        }
                        viewModel.onRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.onRequestFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });

        return startPos;
    }

    /**
     * Packs every page option under the keys that initView, bindHeaders and initListView read
     * back.
     */
    public static PageRecord newInstance(String title, RequestOption requestOption, SortDisplayOption displayOption, boolean isHK) {
        PageRecord record = new PageRecord(null, LandListMorePage.class);
        Bundle args = new Bundle();
        args.putParcelable("key_request_option", requestOption);
        args.putString("key_title_name", title);
        args.putParcelable("key_sortdisplay_option", displayOption);
        args.putBoolean("keyIsHK", isHK);
        record.setArguments(args);
        return record;
    }

    private void initListView(Bundle args) {
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        binding.listView.setFixdSideEnableScroll(true);

        // Row positions are sent only when scrolling stops. During a scroll the window is reported
        // as 0 to 0 along with the scroll state.
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int start = 0;
                int end = 0;
                if (scrollState == SCROLL_STATE_IDLE) {
                    start = binding.listView.getFirstVisiblePosition();
                    end = binding.listView.getLastVisiblePosition();
                }
                if (!isHK) {
                    viewModel.setPageWindow(scrollState, start, end);
                } else {
                    viewModel.callback.requestRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Category 3 or isHK turns paging off. Without the request option key, the list keeps its
        // default setting.
        if (args != null && args.containsKey("key_request_option")) {
            RequestOption requestOption = args.getParcelable("key_request_option");
            if ((requestOption.category == 3) || isHK) {
                binding.listView.setEnableLoadMore(false);
            } else {
                binding.listView.setEnableLoadMore(true);
            }
        }
        binding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // In isHK mode, a load-more request is answered at once by ending paging and
                // disabling it.
                if (isHK) {
                    binding.listView.loadMoreEnd(false);
                    viewModel.onRequestFailed();
                    binding.listView.setEnableLoadMore(false);
                } else {
                    viewModel.loadMore(new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResult value) {
                            // 101 means no more rows and 0 means a completed page. Anything else,
                            // including null, is shown as a failed load-more.
                            if (value != null && value.code == 101) {
                                binding.listView.loadMoreEnd(false);
                            } else if (value != null && value.code == 0) {
                                binding.listView.loadMoreComplete();
                            } else {
                                binding.listView.loadMoreFail();
                            }
                            viewModel.onRequestFailed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.listView.loadMoreFail();
                            viewModel.onRequestFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int pixel) {
                // The horizontal scroll distance in pixels is passed to setColumnCount unchanged.
                viewModel.setColumnCount(pixel);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the item list are ignored. Goods with exchange 12 open
                // nothing, and any other goods opens the quote screen with the whole item list at
                // that position.
                if (position >= 0 && position < viewModel.items.size()) {
                    if (viewModel.items.get(position).getGoods().getExchange() == 12) {
                        return;
                    }
                    QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items), position);
                }
            }
        });
        binding.frameContent.setOnClickListener(this::onPortraitClick);
    }

    private void initPullToRefresh() {
        // Pull-down refresh is enabled only in isHK mode.
        binding.pullToRefresh.setPullDownEnable(isHK);
        binding.pullToRefresh.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
        binding.pullToRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout ptrLayout) {
                viewModel.cancelAll();
                onAutoRefresh();

                // The refresh header is closed 600 ms later, whether or not loading has finished.
                binding.pullToRefresh.postDelayed(() -> resetHeaderPosition(), 600);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout ptrLayout) {

            }

            private void resetHeaderPosition() {
                binding.pullToRefresh.finishRefresh(0);
            }
        });
    }

    /**
     * Tapping the content frame leaves the page and records an analytics event.
     */
    private void onPortraitClick(View view) {
        goBack();

        AnalysisUtil.addEventRecord(EventId.getInstance().LandMarket_ListMore_Home_ClickPortrait, PageId.getInstance().LandMarket_ListMore_Home, null);
    }

    @Override
    protected void onPageStay(long durtion) {
        super.onPageStay(durtion);
        AnalysisUtil.addPageRecord(durtion, PageId.getInstance().LandMarket_ListMore_Home, null);
    }

    @Override
    protected void onInitViews() {
        // Binds the adapter and gives the view model a LandTrendRefresher for this list, which the
        // isHK scroll listener reaches through viewModel.callback.
        binding.listView.setAdapter(viewModel.adapter);

        LandTrendRefresher provide = new LandTrendRefresher(binding.listView);
        viewModel.callback = provide;
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns the view model as the page's single lifecycle helper.
        List<BaseViewModel> helpers = new ArrayList<>(1);
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void onAutoRefresh() {
        // Auto refresh reloads the initial data through the view model.
        viewModel.loadInitial();
    }

    @Override
    public void initView() {
        super.initView();
        setObserveTheme(true);
        // The binding must exist before bindHeaders and initListView run, since both use it.
        binding = (PageRankLandBinding) inflateBinding(R.layout.page_rank_land);

        Bundle args = getArguments();
        if (args != null && args.containsKey("keyIsHK")) {
            isHK = args.getBoolean("keyIsHK");
        }
        // The view model is built from the same arguments, so its names and field models exist
        // before the headers are bound.
        viewModel = new LandListMoreViewModel(args);

        SortDisplayOption option = null;
        int focusPosition = -1;
        if (args != null && args.containsKey("key_sortdisplay_option")) {
            option = (SortDisplayOption) args.getParcelable("key_sortdisplay_option");
            if (option != null) {
                // focusPosition becomes the index of the first field model whose param equals the
                // option's field. It stays -1 when nothing matches.
                for (int i = 0; i < viewModel.getFieldModels().size(); i++) {
                    if (option.field == viewModel.getFieldModels().get(i).getParam()) {
                        focusPosition = i;
                        break;
                    }
                }
            }
        }
        // headerStart tells the adapter at which column index the scrolling header container
        // begins.
        int headerStart = bindHeaders(option, focusPosition);
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.view_columnscroll), headerStart);
        initListView(args);
        initPullToRefresh();

        setTitleBarId(R.id.titlebar);

        // The first refresh starts as soon as the view is built. Code 101 ends paging and code 0
        // completes it.
        viewModel.refresh(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 101) {
                    binding.listView.loadMoreEnd(false);
                } else if (apiResult != null && apiResult.code == 0) {
                    binding.listView.loadMoreComplete();
                }
                viewModel.onRequestFailed();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.onRequestFailed();
            }

            @Override
            public void onComplete() {

            }
        });

        // A tip from ListMoreHelper is requested only in isHK mode.
        if (isHK) {
            ListMoreHelper.showOnceTip(getPageContext(), "keyHkListHint");
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // Pending requests are cancelled whenever the page pauses.
        viewModel.cancelAll();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Default auto refresh starts only when it is not already running, outside isHK mode, and
        // while the page is visible to the user.
        if (!autoRefreshing) {
            if (!isHK && getUserVisibleHint()) {
                startDefaultAutoRefresh();
            }
        }
    }
}
