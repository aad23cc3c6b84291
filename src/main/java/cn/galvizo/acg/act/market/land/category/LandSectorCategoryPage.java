/*
 * Landscape page that lists the entries of one category under a fixed header row with sortable
 * columns. initView inflates the binding, builds a CategoryViewModel from the "category" argument,
 * builds the header from the view model's names and field models, wires scrolling, load-more and
 * clicks, and then requests the first refresh. onInitViews attaches the view model's adapter and
 * gives it a LandTrendRefresher. Sorting, reloading and paging all call the view model with
 * Observers that set the list footer from the ApiResult code and call viewModel.reset(). An arrow
 * tap opens LandSectorStockPage for that goods, and a row tap opens the quote screen.
 */
package cn.galvizo.acg.act.market.land.category;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.land.LandTrendRefresher;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageSectorCategoryLandBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.PageRecord;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandSectorCategoryPage extends BindingPageImpl {
    private PageSectorCategoryLandBinding binding;
    private CategoryViewModel viewModel;
    /**
     * Created in setupHeader. applyTheme6, the sort listener and reloadCategory all need it to be
     * set.
     */
    private HeaderStyler headerHelper;

    /**
     * Called by the header sort listener. The column's FieldModel is read from the view tag that
     * setupHeader stores, so every header view the helper reports must carry that tag. The list
     * scrolls to the top first, so the re-sorted data starts at its first row.
     */
    private void sortByField(TextView textView, int sort) {
        binding.listView.setSelection(0);
        FieldModel tag = (FieldModel) textView.getTag(R.id.tag_goods_image);
        viewModel.setSortField(tag.getParam());
        viewModel.setSortOrder(sort);
        viewModel.refresh(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // Code 101 shows the no-more footer. Code 0 turns loading back on and shows the
                // loading footer. A null value or any other code leaves the footer unchanged.
                // reset() runs after every value and after an error.
                if (value != null && value.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (value != null && value.code == 0) {
                    binding.listView.showLoadingMore();
                    binding.listView.showLoadingFooter();
                }

                viewModel.reset();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.reset();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void openStockPage(Goods goods) {
        // Opens the stock page with the tapped goods under the "goods" key. The stock page passes
        // its whole argument bundle to SectorViewModel.
        PageRecord record = new PageRecord(this, LandSectorStockPage.class);
        Bundle b = new Bundle();
        b.putParcelable("goods", goods);
        record.setArguments(b);
        record.applyVisibility(false);
        startPage(record);
    }

    private void updateLoadMoreState() {
        // Category 7 turns load-more off, and every other id turns it on. Category 7 is also the
        // default when the page has no arguments. For example, newInstance(7) gives a list that
        // never pages, while newInstance(12) gives one that does.
        if (viewModel.getCategoryId() == 7L) {
            binding.listView.setEnableLoadMore(false);
        } else {
            binding.listView.setEnableLoadMore(true);
        }
    }

    private void applyTheme6() {
        if (headerHelper != null) {
            headerHelper.setNormalBgColor(getTheme().headerBgColor);
            headerHelper.setPressedBgColor(getTheme().headerBgColor);

            headerHelper.setNormalTextColor(getTheme().headerTextColor);
            headerHelper.setSelectedTextColor(getTheme().headerTextColor);
            headerHelper.setArrowColor(getTheme().headerTextColor);
        }
    }

    /**
     * initViewModel reads the id back from the arguments.
     */
    public static LandSectorCategoryPage newInstance(long category) {
        LandSectorCategoryPage page = new LandSectorCategoryPage();
        Bundle b = new Bundle();
        b.putLong("category", category);
        page.setArguments(b);
        return page;
    }

    private void setupListView() {
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        binding.listView.setFixdSideEnableScroll(true);
        updateLoadMoreState();
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // setLoaded is given every scroll state. Only when scrolling stops does the page
                // store the first visible position and the last visible position (as the limit)
                // and request loadAround for that window. For example, stopping with rows 20 to 34
                // on screen stores 20 and 34.
                viewModel.setLoaded(scrollState);
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int index = binding.listView.getFirstVisiblePosition();
                    viewModel.setLastPosition(index);
                    viewModel.setLimit(binding.listView.getLastVisiblePosition());
                    viewModel.loadAround(new io.reactivex.Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object value) {
                            viewModel.reset();
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewModel.reset();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Load-more, horizontal scrolling of the free columns (its offset goes to setGuard) and
        // row taps are each routed to a method of this page.
        binding.listView.setOnLoadMoreListener(() -> loadMore());
        binding.listView.setHorizontalScrollListener(offset -> onHorizontalScroll(offset));
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void setupHeader() {
        headerHelper = new HeaderStyler();
        applyTheme6();
        headerHelper.setAscendMark("");
        headerHelper.setDescendMark("");

        // Name 0 goes into the fixed title cell, and each later index gets its own inflated header
        // cell. Names and field models must be in the same order, and there must be at least as
        // many field models as names.
        binding.titleView.setText(viewModel.getNames().get(0));
        binding.titleView.setTag(R.id.tag_goods_image, viewModel.getFieldModels().get(0));

        LinearLayout layout = binding.headerLayout;
        // For example, five names create four header cells, for indices 1 to 4.
        for (int i = 1, size = viewModel.getNames().size(); i < size; i++) {
            LayoutInflater inflater = LayoutInflater.from(getPageContext());
            IncludeListmoreHeaerOneitemBinding b = DataBindingUtil.inflate(inflater, R.layout.include_listmore_heaer_oneitem, null, false);
            TextView headerTv = b.autoShrinkTextView;
            String text = viewModel.getNames().get(i);
            headerTv.setText(text);
            headerTv.setTag(R.id.tag_goods_image, viewModel.getFieldModels().get(i));
            layout.addView(b.getRoot());
            // A column is registered with header type 0 if its text matches this literal or its
            // field param is -60001. Every other column uses type 3.
            if (text.equals("领涨个股")
                    || -60001 == viewModel.getFieldModels().get(i).getParam()) {
                headerHelper.addHeader(headerTv, 0, text);
            } else {
                headerHelper.addHeader(headerTv, 3, text);
            }
            // A column whose text matches this literal starts with sort type 2.
            if (text.equals("涨幅")) {
                headerHelper.setSortType(headerTv, 2);
            }

        }
        headerHelper.setOnSortListener((textView, sort) -> sortByField(textView, sort));
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.header), 1);
    }

    private void initViewModel() {
        Bundle b = getArguments();
        // This default is used when the page has no arguments, and it also turns load-more off.
        long category = 7L;
        if (b != null) {
            category = b.getLong("category");
        }
        viewModel = new CategoryViewModel(category);
        // Arrow taps inside the adapter lead to openStockPage.
        viewModel.adapter.setClickListener(goods -> openStockPage(goods));
    }

    private void loadMore() {
        viewModel.loadMore(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // Unlike a refresh, a null value, any code other than 101 or 0, or an error shows
                // the load-failed footer. reset() still runs.
                if (value != null && value.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (value != null && value.code == 0) {
                    binding.listView.showLoadingFooter();
                } else {
                    binding.listView.showLoadFailedFooter();
                }

                viewModel.reset();
            }

            @Override
            public void onError(Throwable e) {
                binding.listView.showLoadFailedFooter();
                viewModel.reset();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void onHorizontalScroll(int offset) {
        viewModel.setGuard(offset);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes viewModel.items directly. The event is logged with that
        // goods id, and then the quote screen opens with the whole goods list, starting at the
        // tapped position.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector_Category,
                AnalysisUtil.getJsonString("goodsId", viewModel.items.get(position).getGoods().getGoodsId()));
        QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items), position);
    }

    /**
     * @return 1 if the page was closed instead of reloaded, otherwise 0
     */
    public int reloadCategory(long category) {
        // When the back stack holds exactly two entries, the page closes instead of reloading, and
        // the caller receives 1.
        if (getPageFragmentManager().getBackStackEntryCount() == 2) {
            closePage();
            return 1;
        }
        // The header's sort state is cleared while the view model goes back to sort field 85 and
        // order 2. The list then scrolls to the top, and load-more is worked out again because the
        // new id may be 7.
        headerHelper.clearSort();
        viewModel.setCategoryId(category);
        viewModel.setSortField(85);
        viewModel.setSortOrder(2);
        binding.listView.setSelection(0);
        updateLoadMoreState();
        // The footer is handled the same way as in sortByField.
        viewModel.refresh(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                if (value != null && value.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (value != null && value.code == 0) {
                    binding.listView.showLoadingMore();
                    binding.listView.showLoadingFooter();
                }

                viewModel.reset();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.reset();
            }

            @Override
            public void onComplete() {

            }
        });

        return 0;
    }

    @Override
    protected void onPageStay(long delta) {
        super.onPageStay(delta);
        // Time spent on the page is logged with the current category id, which reloadCategory may
        // have changed.
        AnalysisUtil.addPageRecord(delta, PageId.getInstance().Market_Sector_Category,
                AnalysisUtil.getJsonString("category", viewModel.getCategoryId()));

    }

    @Override
    protected void onInitData() {

    }


    @Override
    protected void onInitViews() {
        // The adapter is attached here, and the view model's pageHost gets a LandTrendRefresher
        // over the same list view. notifyDataSetChanged then draws whatever items already exist.
        binding.listView.setAdapter(viewModel.adapter);

        viewModel.pageHost = new LandTrendRefresher(binding.listView);
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>();
        helpers.add(viewModel);
        return helpers;
    }

    @Override
    public void onAutoRefresh() {
        // The auto refresh calls loadFirst and resets after a value or an error. It never changes
        // the footer.
        viewModel.loadFirst(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                viewModel.reset();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.reset();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        binding = (PageSectorCategoryLandBinding) inflateBinding(R.layout.page_sector_category_land);
        // The view model must exist before setupHeader and setupListView, because both read it.
        initViewModel();
        setupHeader();
        setupListView();
        viewModel.refresh(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // On the first load, code 0 shows only the loading footer, without the
                // showLoadingMore call that sortByField and reloadCategory make.
                if (value != null && value.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (value != null && value.code == 0) {
                    binding.listView.showLoadingFooter();
                }

                viewModel.reset();

            }

            @Override
            public void onError(Throwable e) {
                viewModel.reset();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The default auto refresh starts only when none is running and the page is visible to the
        // user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }

    }

}
