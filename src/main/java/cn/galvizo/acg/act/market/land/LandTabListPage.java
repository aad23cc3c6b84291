/*
 * Shows a ranked goods list in landscape, with a fixed left column, sortable column headers and
 * rows that scroll sideways; a LandListPresenter held in viewModel supplies the data. initView
 * reads the arguments that newInstance packs, then builds the presenter, the headers and the list
 * setup, and starts the first refresh. reload runs the same steps again with new options after it
 * clears the list, the presenter and the headers. Header taps, load-more and horizontal scrolls
 * are all passed to the presenter, and its Observer callbacks update the list's load-more state.
 * When isHK is set, the page loads a single page: load-more is off, auto refresh is skipped and no
 * fixed-scroll listener is installed.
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
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageRankLandBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandTabListPage extends BindingPageImpl {
    private PageRankLandBinding binding;
    private LandListPresenter viewModel;
    /**
     * Set from the arguments in initView or by reload; it gates the scroll listener, load-more,
     * auto refresh and the one-time tip.
     */
    private boolean isHK = false; //是否港股
    /**
     * A new one is made on each bindSortHeaders call; reload clears the old one first.
     */
    private HeaderStyler sortHelper;

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < viewModel.goodsList.size()) {//没数据的时候position是-1
            // Rows whose goods have exchange 12 do not open a quote page.
            if (viewModel.goodsList.get(position).getGoods().getExchange() == 12) {
                return;
            }
            // Passes the whole list with the tapped index, so the quote page opens on that row
            // within the full list.
            QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.goodsList), position);
        }
    }

    /**
     * Column 0 only gets a label and a tag. It is never added to sortHelper, so it cannot be
     * tapped to sort. Column 1 uses the fixed secondHeader, and columns 2 and up are inflated into
     * headerContainer. With no sort option, every sortable header uses style 4 and no header is
     * marked. For example, with four fields and sortColumnIndex 3, only the header for field 3
     * gets displayType.
     */
    private void bindSortHeaders(SortDisplayOption sortDisplayOption, int sortColumnIndex) {
        sortHelper = new HeaderStyler();
        sortHelper.setSelectedTextColor(ThemeUtil.getTheme().sortSelectedColor);
        sortHelper.setSelectedArrowColor(ThemeUtil.getTheme().sortSelectedColor);
        sortHelper.setNormalTextColor(ThemeUtil.getTheme().sortNormalColor);
        sortHelper.setNormalArrowColor(ThemeUtil.getTheme().sortNormalColor);
        sortHelper.setDefaultTextColor(ThemeUtil.getTheme().sortNormalColor);

        sortHelper.setAscArrow("");
        sortHelper.setDescArrow("");

        //第一列
        String text = viewModel.getFieldNames().get(0);
        binding.firstHeader.setText(text);
        // The FieldModel kept under tag_model is read back in onSortHeaderClick, which sorts by
        // its param.
        binding.firstHeader.setTag(R.id.tag_model, viewModel.getFieldModels().get(0));

        //第二列
        text = viewModel.getFieldNames().get(1);
        binding.secondHeader.setVisibility(View.VISIBLE);
        binding.secondHeader.setText(text);
        binding.secondHeader.setTag(R.id.tag_model, viewModel.getFieldModels().get(1));
        if (sortDisplayOption != null) {
            sortHelper.addHeader(binding.secondHeader, sortDisplayOption.style, text);
        } else {
            sortHelper.addHeader(binding.secondHeader, 4, text);
        }
        if (2 == sortColumnIndex && sortDisplayOption != null) {
            sortHelper.setSortType(binding.secondHeader, sortDisplayOption.displayType);
        }

        //其余的列
        LinearLayout layout = binding.headerContainer;
        int count = viewModel.getFieldNames().size();
        for (int i = 2; i < count; i++) {
            // Inflated with no parent; addView below attaches it to headerContainer.
            IncludeListmoreHeaerOneitemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.include_listmore_heaer_oneitem, null, false);
            TextView tv = itemBinding.headerText;
            text = viewModel.getFieldNames().get(i);
            // The label is parsed as HTML for display, while addHeader below receives the raw
            // string.
            tv.setText(Html.fromHtml(text));
            tv.setTag(R.id.tag_model, viewModel.getFieldModels().get(i));
            layout.addView(itemBinding.getRoot());
            if (sortDisplayOption != null) {
                // The field with param -60001 is registered with mode 0, unlike the other columns
                // that use sortDisplayOption.style.
                if (-60001 == viewModel.getFieldModels().get(i).getParam()) {
                    sortHelper.addHeader(tv, 0, text);
                } else {
                    sortHelper.addHeader(tv, sortDisplayOption.style, text);
                }
            } else {
                sortHelper.addHeader(tv, 4, text);
            }

            if (sortDisplayOption != null && i == sortColumnIndex) {
                sortHelper.setSortType(tv, sortDisplayOption.displayType);
            }
        }

        // The listener captures this call's sortDisplayOption; onSortHeaderClick ignores taps when
        // it is null.
        sortHelper.setOnSortListener(((v, sort) -> onSortHeaderClick(sortDisplayOption, v, sort)));
    }

    /**
     * Returns the index of the first field model whose param equals the option's field, or -1 when
     * the option is null or nothing matches. No header index equals -1, so in that case no header
     * is marked as sorted.
     */
    private int findSortIndex(SortDisplayOption sortDisplayOption) {
        if (sortDisplayOption != null) {
            for (int i = 0; i < viewModel.getFieldModels().size(); i++) {
                if (sortDisplayOption.field == viewModel.getFieldModels().get(i).getParam()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The bundle keys must match the ones initView reads back; a missing key makes initView use
     * null or false.
     */
    public static LandTabListPage newInstance(String title, RequestOption requestOption, SortDisplayOption sortDisplayOption, boolean isHK) {

        LandTabListPage fragment = new LandTabListPage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_request_option", requestOption);
        bundle.putString("key_title_name", title);
        bundle.putParcelable("key_sortdisplay_option", sortDisplayOption);
        bundle.putBoolean("keyIsHK", isHK);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Also called again by reload, so the listeners set here replace the earlier ones.
     */
    private void setupListView(RequestOption requestOption) {
        //自定义划线等
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorRes));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        binding.listView.setFixdSideEnableScroll(true);
        binding.listView.initFixedSide();//画左侧固定列竖线、设置监听

        //设置使能
        if (!isHK) {
            // The visible range is passed only when scrolling stops; in any other scroll state
            // both positions stay 0.
            binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView listView, int scrollState) {
                    int fisrtPosition = 0;
                    int lastPosition = 0;
                    if (scrollState == SCROLL_STATE_IDLE) {
                        fisrtPosition = binding.listView.getFirstVisiblePosition();
                        lastPosition = binding.listView.getLastVisiblePosition();
                    }
                    viewModel.setPageMode(scrollState, fisrtPosition, lastPosition);
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                }
            });
        }
        if (requestOption != null) {//请求参数
            // Category 3 (custom goods) and HK lists are single-page, so load-more is turned off. When
            // requestOption is null, the list keeps its previous load-more setting.
            if (requestOption.category == 3 || isHK) {
                binding.listView.setEnableLoadMore(false);
            } else {
                binding.listView.setEnableLoadMore(true);
            }
        }
        // Load-more and horizontal-scroll events are sent to loadMore and onHorizontalScroll,
        // which pass them to the presenter.
        binding.listView.setOnLoadMoreListener(this::loadMore);
        binding.listView.setHorizontalScrollListener(this::onHorizontalScroll);

        //set list view item click
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            onListItemClick(parent, view, position, id);
        });

    }

    /**
     * Clears the presenter's cache and jumps to the top before it requests the list sorted by the
     * tapped header's field param. Code 0 resets the sideways scroll and ends load-more; code 101
     * marks that there is no more data. onLoadFailed runs after every response, whatever its code,
     * and on error.
     */
    private void onSortHeaderClick(SortDisplayOption sortDisplayOption, TextView view, int sortType) {
        if (sortDisplayOption == null) {
            return;
        }

        viewModel.clearCache();

        binding.listView.setSelection(0);
        FieldModel fieldModel = (FieldModel) view.getTag(R.id.tag_model);
        viewModel.sortAndRequest(fieldModel.getParam(), sortType, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 0) {
                    binding.listView.resetHorizontalScroll();
                    binding.listView.onLoadMoreComplete();
                } else if (apiResult != null && apiResult.code == 101) {
                    binding.listView.setHasMore(false);
                }
                viewModel.onLoadFailed();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.onLoadFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadMore() {
        //港股只请求一页
        if (this.isHK) {
            binding.listView.setHasMore(false);
            viewModel.onLoadFailed();
            binding.listView.setEnableLoadMore(false);
        } else {
            // Code 101 stops further loads, code 0 removes the loading footer, and any other
            // result or an error shows the load-more error state.
            viewModel.requestMore(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResult apiResult) {
                    if (apiResult != null && apiResult.code == 101) {
                        binding.listView.setHasMore(false);  // 没有更多数据
                    } else if (apiResult != null && apiResult.code == 0) {
                        binding.listView.onLoadMoreComplete();//去掉加载更多提示
                    } else {
                        binding.listView.onLoadMoreError();//去掉加载更多提示
                    }
                    viewModel.onLoadFailed();
                }

                @Override
                public void onError(Throwable e) {
                    binding.listView.onLoadMoreError();//去掉加载更多提示
                    viewModel.onLoadFailed();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void onHorizontalScroll(int scrollLeft) {
        // Sends the current sideways offset in pixels to the presenter.
        viewModel.setRefreshFlag(scrollLeft);
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Records the time spent on the page under the LandMarket_Hushen_Home page id.
        AnalysisUtil.addPageRecord(time, PageId.getInstance().LandMarket_Hushen_Home, null);
    }


    @Override
    protected void onInitData() {
        // do nothings
    }

    @Override
    protected void onInitViews() {
        // Needs viewModel, which only initView sets in this class, and the trend refresher is
        // built on the same list view.
        binding.listView.setAdapter(viewModel.adapter);
        viewModel.trendRefresher = new LandTrendRefresher(binding.listView);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The presenter is the only lifecycle helper the base page manages here.
        List<BaseViewModel> helpers = new ArrayList<>(1);
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void onAutoRefresh() {
        // HK lists are loaded once, so they are never auto-refreshed.
        if (isHK) {
            return;
        }
        viewModel.requestIfIdle();
    }

    @Override
    public void initView() {
        super.initView();
        setObserveTheme(true);
        // The binding is created first, because every step below uses it.
        binding = (PageRankLandBinding) inflateBinding(R.layout.page_rank_land);
        //下拉分频禁用
        binding.pullRefreshLayout.setPullDownEnable(false);
        //获取 ViewModel 实例
        Bundle arg = getArguments();
        if (arg != null && arg.containsKey("keyIsHK")) {
            // isHK must be read before setupListView, which uses it to decide on the scroll
            // listener and load-more.
            this.isHK = arg.getBoolean("keyIsHK");
        }
        viewModel = new LandListPresenter(arg);

        // A missing option stays null: the headers fall back to style 4 and sort taps are ignored.
        SortDisplayOption sortDisplayOption = arg != null && arg.containsKey("key_sortdisplay_option")
                ? (SortDisplayOption) arg.getParcelable("key_sortdisplay_option")
                : null;
        int sortIndex = findSortIndex(sortDisplayOption);
        // Runs after the presenter is built, because the headers read its field names and models.
        bindSortHeaders(sortDisplayOption, sortIndex);

        //适配listview 和databinding 数据
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.list), 2);

        setupListView(arg != null && arg.containsKey("key_request_option") ? (RequestOption) arg.getParcelable("key_request_option") : null);
        //设置加载中提示
        setTitleBarId(2131298551);
        binding.loadingLayout.setVisibility(View.VISIBLE);

        //请求数据
        viewModel.requestRefresh(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 101) {
                    binding.listView.setHasMore(false);
                } else if (apiResult != null && apiResult.code == 0) {
                    binding.listView.onLoadMoreComplete();
                }
                viewModel.onLoadFailed();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.onLoadFailed();
                binding.loadingLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                binding.loadingLayout.setVisibility(View.INVISIBLE);
            }
        });

        if (this.isHK) {
            // The tip is shown once for the key keyHkListHint.
            ListMoreHelper.showOnceTip(getPageContext(), "keyHkListHint");
        }
    }

    /**
     * Must follow initView, since binding and sortHelper are only created there. The old extra
     * headers are removed before bindSortHeaders, which would otherwise append new columns after
     * them. loadFieldModels runs before findSortIndex so the sort index and headers come from the
     * new request option.
     */
    public void reload(String title, RequestOption requestOption, SortDisplayOption sortDisplayOption, boolean isHK) {
        binding.listView.reset();
        viewModel.reset();
        sortHelper.clear();

        viewModel.adapter.notifyDataSetChanged();
        binding.headerContainer.removeAllViews();
        this.isHK = isHK;

        viewModel.setRequestOption(requestOption);
        // The field models must be reloaded before the headers are built from them.
        viewModel.loadFieldModels();
        //显示名称排序，第1和2列字段名
        int sortIndex = findSortIndex(sortDisplayOption);
        bindSortHeaders(sortDisplayOption, sortIndex);

        //适配listview 和databinding 数据
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.list), 2);

        setupListView(requestOption);
        //设置加载中提示
        setTitleBarId(2131298551);
        binding.loadingLayout.setVisibility(View.VISIBLE);

        //请求数据
        viewModel.requestRefresh(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null && apiResult.code == 101) {
                    binding.listView.setHasMore(false);
                } else if (apiResult != null && apiResult.code == 0) {
                    binding.listView.onLoadMoreComplete();

                }
                viewModel.onLoadFailed();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.onLoadFailed();
                binding.loadingLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                binding.loadingLayout.setVisibility(View.INVISIBLE);
            }
        });

        if (isHK) {
            ListMoreHelper.showOnceTip(getPageContext(), "keyHkListHint");
        }

    }

    @Override
    public void onPagePause() {
        super.onPagePause();

    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // The presenter's cache is cleared when the page is destroyed.
        viewModel.clearCache();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The autoRefreshing check keeps a second auto refresh from starting when one is already
        // running, and a hidden page does not start one.
        if (!autoRefreshing && isPageVisible()) {
            startDefaultAutoRefresh();
        }
    }
}
