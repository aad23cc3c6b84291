/*
 * Shows one ranking list inside HuShenTopListMoreAct's page switcher: a fixed first column, an
 * optional second fixed column and a horizontally scrolling row of sortable headers built from the
 * view model's field names and models. newInstance stores the arguments in a bundle and builds the
 * ListMoreViewModel from it, so the view model exists before initView runs. Header taps,
 * load-more, auto refresh and the host's refreshRank all go through the view model's request
 * methods, and each request observer clears the view model's delay flag on error and on
 * completion. headerHelper is replaced each time buildHeader runs and is what applyTheme
 * recolours.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBinding;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreChildBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深排行-子页面
 * 包含 ListMoreViewModel
 */
public class HuShenTopListMoreChildPage extends BindingPageImpl {
    private PageHushenTopListmoreChildBinding binding;
    private ListMoreViewModel viewModel;
    /**
     * Null until initView runs buildHeader; refreshRank clears it and then replaces it with a new
     * one.
     */
    private HeaderStyler headerHelper;

    /**
     * The first argument is stored under "name" and the second under "type", and the view model is
     * built from this same bundle; HuShenTopListMoreAct passes its rank type first and the page
     * title second.
     */
    public static HuShenTopListMoreChildPage newInstance(
            String rankName, String type,
            RequestOption requestOption,
            SortDisplayOption sortDisplayOption) {
        Bundle args = new Bundle();
        args.putParcelable("key_request_option", requestOption);
        args.putParcelable("key_sortdisplay_option", sortDisplayOption);
        args.putString("name", rankName);
        args.putString("type", type);

        HuShenTopListMoreChildPage page = new HuShenTopListMoreChildPage();
        page.setArguments(args);
        page.viewModel = new ListMoreViewModel(args);

        return page;
    }

    @Override
    public void initView() {
        // initListView needs both the binding and the view model created in newInstance, and
        // listeners are attached once the list exists.
        super.initView();
        binding = (PageHushenTopListmoreChildBinding) inflateBinding(R.layout.page_hushen_top_listmore_child);
        initListView();
        bindListeners();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        binding.setChildModel(viewModel);

        // The first load: code 101 shows the no-more footer, code 0 the loading footer, and any
        // other code or a null result leaves the footer as it is.
        viewModel.refresh(new Observer<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (result != null) {
                    if (result.code == 101) {
                        binding.listView.showNoMoreFooter(false);
                    } else if (result.code == 0) {
                        binding.listView.showLoadingFooter();
                    }
                }

                viewModel.clearDelayFlag();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                viewModel.clearDelayFlag();
            }

            @Override
            public void onComplete() {
                viewModel.clearDelayFlag();
            }
        });
    }
    
    public void refreshRank(String rankName, boolean selected) {
		// Old header views are removed from loadMoreLayout before buildHeader appends new ones;
		// otherwise the row would hold both sets of columns.
		binding.listView.resetOffset();
		headerHelper.clearHeaders();
		viewModel.adapter.notifyDataSetChanged();
		binding.loadMoreLayout.removeAllViews();
		// The sort code for the new rank comes from ListMoreHelper.sortCodes; setRequestOption
		// runs before findSortIndex so the match uses the new rank's fields.
		ListMoreArgument argument = ListMoreHelper.createArgument(viewModel.type, rankName, ListMoreHelper.sortCodes.get(rankName), false);
        viewModel.setRequestOption(argument.requestOption, argument.sortOption);

        SortDisplayOption display = argument.sortOption;
        int selectIdx = findSortIndex();
        buildHeader(display, selectIdx);
        viewModel.adapter.bindHeaderContainer((ViewGroup) findViewById(R.id.list_mask), 2);
        setupListView();
        // selected decides whether this page sends its request now or only clears.
        refreshData(selected);
	}
    
    private void initListView() {
        int selectIdx = findSortIndex();
        buildHeader(viewModel.sortDisplayOption, selectIdx);
        setupListView();
        // The adapter is set only here; refreshRank reuses it and just rebuilds the headers.
        binding.listView.setAdapter(viewModel.adapter);
    }

    /**
     * Returns the position of the first field whose param equals the sort display field, or -1
     * when none matches, in which case no header is marked as sorted.
     */
    private int findSortIndex() {
        int selectIdx = -1;
        for (int i = 0; i < viewModel.getFieldModels().size(); i++) {
            if (viewModel.sortDisplayOption.field == viewModel.getFieldModels().get(i).getParam()) {
                selectIdx = i;
                break;
            }
        }
        return selectIdx;
    }

    /**
     * Column 0 always goes to titleText; if column 1 carries the fixed label it goes to countText
     * and the scrolling row starts at 2, else countText is hidden and the row starts at 1. For
     * names [A, label, B, C] with selectIndex 3, countText shows the label and the row holds B and
     * C, with C marked sorted. Returns that starting index.
     */
    private int buildHeader(SortDisplayOption option, int selectIndex) {
        // Title
        headerHelper = new HeaderStyler();
        headerHelper.setNormalTextColor(ThemeUtil.getTheme().w);
        headerHelper.setSortedTextColor(ThemeUtil.getTheme().w);
        headerHelper.setArrowNormalColor(ThemeUtil.getTheme().a0);
        headerHelper.setArrowUpColor(ThemeUtil.getTheme().a0);
        headerHelper.setArrowDownColor(ThemeUtil.getTheme().a0);
        headerHelper.setAscSuffix("");
        headerHelper.setDescSuffix("");

        binding.titleText.setText(viewModel.getFieldNames().get(0));
        binding.titleText.setTag(R.id.listbinding_headertag, viewModel.getFieldModels().get(0));

        int index = 1;
        String name = viewModel.getFieldNames().get(index);
        if ("\u6700\u65b0".equals(name)) {
            binding.countText.setVisibility(View.VISIBLE);
            index++;
            binding.countText.setText(name);
            binding.countText.setTag(R.id.listbinding_headertag, viewModel.getFieldModels().get(1));

            if (option != null) {
                headerHelper.addHeader(binding.countText, option.style, name);
            } else {
                // With no option, style 4 is used in place of option.style.
                headerHelper.addHeader(binding.countText, 4, name);
            }

            if (1 == selectIndex) {
                headerHelper.setSortState(binding.countText, option.displayType);
            }
        } else {
            binding.countText.setVisibility(View.GONE);
        }

        LinearLayout footerHost = binding.loadMoreLayout;

        for (int i = index; i < viewModel.getFieldNames().size(); i++) {
            IncludeListmoreHeaerOneitemBangdanBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.include_listmore_heaer_oneitem_bangdan, null, false);
            TextView title = headerBinding.headerText;
            String label = viewModel.getFieldNames().get(i);
            title.setText(Html.fromHtml(label));

            // length() counts the text left after Html.fromHtml, so markup does not count;
            // "<b>abcdef</b>" has 6 characters and is shrunk unless its param is a CPX param.
            if (title.length() > 5 && !DataUtils.isCpxParam(viewModel.getFieldModels().get(i).getParam())) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
            // The FieldModel tag is what onSortHeaderClick reads to find the column param.
            title.setTag(R.id.listbinding_headertag, viewModel.getFieldModels().get(i));
            footerHost.addView(headerBinding.getRoot());

            if (option != null) {
                headerHelper.addHeader(title, option.style, label);
            } else {
                headerHelper.addHeader(title, 4, label);
            }

            if (i == selectIndex) {
                headerHelper.setSortState(title, option.displayType);
            }
        }

        headerHelper.setOnSortListener((tv, opt) -> onSortHeaderClick(tv, opt));

        return index;
    }

    private void bindListeners() {
        binding.listView.setOnLoadMoreListener(() -> loadMore());
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Keeps the latest scroll state on the view model.
                viewModel.autoLoadFlag = scrollState;
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        // Reaching the end sets tab 1, leaving an edge tab 0, and reaching the start tab 2.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setTab(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setTab(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setTab(2);
            }
        });
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            public void onHorizontalScroll(int scroll) {
                viewModel.setFilterFlag(scroll);
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Guards the position against the list size and skips goods whose exchange is 12;
                // otherwise the quote screen opens at that row with the whole goods list.
                if (position >= 0 && position < viewModel.listItems.size()
                        && viewModel.listItems.get(position).getGoods().getExchange() != 12) {
                    QuoteHomeAct.launchAtIndex(getActivity(),
                            GoodsUtil.getGoodsList(viewModel.listItems), position);
                }
            }
        });

        // 切换横竖屏
        Util.singleClick(binding.icon, view -> onOrientationClick(view));
    }

    private void onOrientationClick(View view) {
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Market_HushenTop_ChangeOrientation,
                getPageName(),
                null);
        // Passes true where the activity's automatic switch passes false.
        LandRankAct.startRank(getPageActivity(), -1, true);
    }

    private void loadData() {
        // Used by onAutoRefresh when rows already exist, asking only for the latest values.
        viewModel.requestLatest();
    }

    private void refreshData(boolean startRequest) {
        // onNext does nothing here, so unlike the other requests this one does not change the
        // footer on success.
        binding.listView.showLoadingState();
        viewModel.clearAndRefresh(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object result) {
            }

            @Override
            public void onError(Throwable e) {
                viewModel.clearDelayFlag();
            }

            @Override
            public void onComplete() {
                viewModel.clearDelayFlag();
            }
        }, startRequest);
    }

    private void loadMore() {
        viewModel.loadMore(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                // Any result other than 101 or 0, including null, and any error show the failed
                // footer, unlike the first load, which leaves the footer alone.
                if (result != null && result.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (result != null && result.code == 0) {
                    binding.listView.showLoadingFooter();
                } else {
                    binding.listView.showLoadFailedFooter();
                }

                viewModel.clearDelayFlag();
            }

            @Override
            public void onError(Throwable e) {
                binding.listView.showLoadFailedFooter();
                viewModel.clearDelayFlag();
            }

            @Override
            public void onComplete() {
                viewModel.clearDelayFlag();
            }
        });
    }

    private void setupListView() {
        viewModel.adapter.bindHeaderContainer((ViewGroup) findViewById(R.id.list_mask), 2);
        binding.listView.setEnableLoadMore(true);
        // Load-more is enabled, and the fixed side does not scroll horizontally.
        binding.listView.setFixdSideEnableScroll(false);
    }

    private void onSortHeaderClick(TextView textView, int sort) {
        // Jumps to the first row before the new sort loads.
        binding.listView.setSelection(0);
        int sortColumn = ((FieldModel) textView.getTag(R.id.listbinding_headertag)).getParam();
        loadSorted(sortColumn, sort);
    }

    private void loadSorted(int sortColumn, int sort) {
        viewModel.sortAndRefresh(sortColumn, sort, new Observer<ApiResult>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(ApiResult pack) {
                if (pack != null) {
                    if (pack.code == 101) {
                        binding.listView.showNoMoreFooter(false);
                    } else if (pack.code == 0) {
                        // On code 0 the list is put back into loading-more mode as well as showing
                        // the loading footer, since the sort starts a new list.
                        binding.listView.showLoadingMore();
                        binding.listView.showLoadingFooter();
                    }
                }

                viewModel.clearDelayFlag();
            }

            public void onError(Throwable e) {
                viewModel.clearDelayFlag();
            }

            public void onComplete() {
                viewModel.clearDelayFlag();
            }
        });
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // headerHelper is null before initView, so header colours are only reapplied once headers
        // exist.
        if (headerHelper != null) {
            headerHelper.setNormalTextColor(ThemeUtil.getTheme().w);
            headerHelper.setSortedTextColor(ThemeUtil.getTheme().w);
            headerHelper.setArrowNormalColor(ThemeUtil.getTheme().a0);
            headerHelper.setArrowUpColor(ThemeUtil.getTheme().a0);
            headerHelper.setArrowDownColor(ThemeUtil.getTheme().a0);
        }

        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().topListSelectorRes));

        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().I));

        binding.listView.setDividerHeight(1);

        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    public String getPageName() {
        return PageId.getInstance().Market_HuShenTop;
    }

    @Override
    public void onAutoRefresh() {
        // An empty list gets a full reload with an immediate request; otherwise only the latest
        // values are requested.
        if (Util.isEmpty(viewModel.listItems)) {
            refreshData(true);
        } else {
            loadData();
        }
    }

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Redraws the rows so values and theme changes made while the page was hidden are shown.
		viewModel.adapter.notifyDataSetChanged();
		
		// Starts the base class's auto refresh only if it is not already running.
		if(!autoRefreshing)
        	startDefaultAutoRefresh();
	}

    /**
     * Read by HuShenTopListMoreAct for sort events and when opening the multi-stock screen; after
     * refreshRank it holds the option set for the new rank.
     */
    public RequestOption getRequestOption() {
        return viewModel.requestOption;
    }

    public SortDisplayOption getSortDisplayOption() {
        return viewModel.sortDisplayOption;
    }
}
