/*
 * Landscape page that lists the entries for one goods, built by a SectorViewModel from the page
 * arguments (openStockPage puts a "goods" parcelable there). Like the category page, initView
 * inflates the binding, builds the view model, builds a header with a title column, a subtitle
 * column and inflated sortable columns, wires scrolling, load-more and clicks, and requests the
 * first refresh. onInitViews attaches the adapter and a LandTrendRefresher. Most observers here
 * call viewModel.reset() on completion and on error, and some also after each value. Every resume
 * also calls loadGoods, and choosing goods in the adapter closes the page.
 */
package cn.galvizo.acg.act.market.land.category;

import android.graphics.drawable.ColorDrawable;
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
import cn.galvizo.emstock.databinding.PageSectorStockLandBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandSectorStockPage extends BindingPageImpl {
    private SectorViewModel viewModel;
    private PageSectorStockLandBinding binding;
    private HeaderStyler headerHelper;

    /**
     * Sets up the list: header container, selector and divider, the idle-scroll window load,
     * load-more, horizontal offset and row taps.
     */
    private void setupScrollAndClicks() {
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.header), 2);
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        binding.listView.setFixdSideEnableScroll(true);
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops, the first and last visible positions become the view
                // model's last position and limit before loadAround is requested.
                viewModel.setLoaded(scrollState);
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int index = binding.listView.getFirstVisiblePosition();
                    viewModel.setLastPosition(index);
                    viewModel.setLimit(binding.listView.getLastVisiblePosition());
                    // This observer resets only on error or completion and ignores each value.
                    viewModel.loadAround(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object value) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            viewModel.reset();
                        }

                        @Override
                        public void onComplete() {
                            viewModel.reset();
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Load-more is always on here, with no category check.
        binding.listView.setEnableLoadMore(true);
        binding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMore(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult value) {
                        // Code 101 shows the no-more footer, code 0 the loading footer, and
                        // anything else or a null value the load-failed footer. reset() runs after
                        // a value, after an error and on completion.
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
                        viewModel.reset();
                    }
                });
            }
        });
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int offset) {
                // The free columns' horizontal offset goes to the view model.
                viewModel.setGuard(offset);
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes viewModel.items directly. The event is logged under
                // this page's id, and then the quote screen opens with the whole list, starting at
                // that position.
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector_Stock,
                        AnalysisUtil.getJsonString("goodsId", viewModel.items.get(position).getGoods().getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items), position);
            }
        });
    }

    /**
     * Builds the header. Name 0 fills the title, and name 1 fills the subtitle, which is made
     * visible and registered as a sortable header with type 7. So the view model must supply at
     * least two names and matching field models.
     */
    private void setupListView() {
        headerHelper = new HeaderStyler();
        applyTheme7();
        headerHelper.setAscendMark("");
        headerHelper.setDescendMark("");
        binding.titleText.setText(viewModel.getNames().get(0));
        binding.titleText.setTag(R.id.tag_goods_image, viewModel.getFieldModels().get(0));
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(viewModel.getNames().get(1));
        binding.subtitleText.setTag(R.id.tag_goods_image, viewModel.getFieldModels().get(1));
        headerHelper.addHeader(binding.subtitleText, 7, viewModel.getNames().get(1));
        LinearLayout layout = binding.headerLayout;
        // The columns from index 2 on each get an inflated cell. For example, six names create
        // four cells, for indices 2 to 5.
        for (int i = 2, size = viewModel.getNames().size(); i < size; i++) {
            LayoutInflater inflater = LayoutInflater.from(getPageContext());
            IncludeListmoreHeaerOneitemBinding b = DataBindingUtil.inflate(inflater, R.layout.include_listmore_heaer_oneitem, null, false);
            TextView headerTv = b.autoShrinkTextView;
            String text = viewModel.getNames().get(i);
            headerTv.setText(text);
            headerTv.setTag(R.id.tag_goods_image, viewModel.getFieldModels().get(i));
            layout.addView(b.getRoot());
            // Here only a field param of -60001 selects header type 0, with no text check. Every
            // other column uses type 3.
            if (-60001 == viewModel.getFieldModels().get(i).getParam()) {
                headerHelper.addHeader(headerTv, 0, text);
            } else {
                headerHelper.addHeader(headerTv, 3, text);
            }
            // A column whose text matches this literal starts with sort type 2.
            if (text.equals("涨幅")) {
                headerHelper.setSortType(headerTv, 2);
            }

        }
        // A sort tap reads the FieldModel tagged on the tapped view, so the title, the subtitle
        // and every inflated cell carry that tag.
        headerHelper.setOnSortListener((textView, sort) -> sortByField(textView, sort));
        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.header), 2);
    }

    private void initViewModel() {
        viewModel = new SectorViewModel(getArguments());
        // Goods chosen in the adapter lead to onGoodsPicked, which closes the page and does not
        // use the goods.
        viewModel.adapter.setListener(goods -> onGoodsPicked(goods));
    }

    /**
     * Scrolls to the top, takes the column's FieldModel from its view tag, sets the sort field and
     * order, and refreshes. The footer is handled as on the category page, and reset() also runs
     * on completion.
     */
    private void sortByField(TextView textView, int sort) {
        binding.listView.setSelection(0);
        FieldModel tag = (FieldModel) textView.getTag(R.id.tag_goods_image);
        viewModel.setSortField(tag.getParam());
        viewModel.setSortOrder(sort);
        viewModel.refresh(new Observer<ApiResult>() {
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
                viewModel.reset();
            }
        });
    }

    private void onGoodsPicked(Goods goods) {
        closePage();
    }

    /**
     * Applies the selector, divider and divider height again after setupScrollAndClicks has set
     * them.
     */
    private void applyListStyle() {
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
    }

    private void applyTheme7() {
        if (headerHelper != null) {
            headerHelper.setNormalBgColor(getTheme().headerBgColor);
            headerHelper.setPressedBgColor(getTheme().headerBgColor);

            headerHelper.setNormalTextColor(getTheme().headerTextColor);
            headerHelper.setSelectedTextColor(getTheme().headerTextColor);
            headerHelper.setArrowColor(getTheme().headerTextColor);
        }
    }

    @Override
    protected void onPageStay(long delta) {
        super.onPageStay(delta);
        // Time spent on the page is logged with the goods id held by the view model.
        AnalysisUtil.addPageRecord(delta, PageId.getInstance().Market_Sector_Stock,
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.getGoodsId()));
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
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
        // The auto refresh resets on error or completion and ignores each value.
        viewModel.loadFirst(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {

            }

            @Override
            public void onError(Throwable e) {
                viewModel.reset();
            }

            @Override
            public void onComplete() {
                viewModel.reset();
            }
        });
    }

    @Override
    public void initView() {
        binding = (PageSectorStockLandBinding) inflateBinding(R.layout.page_sector_stock_land);

        // The view model must exist before both setup methods, because each reads its names, field
        // models and adapter.
        initViewModel();
        setupListView();
        setupScrollAndClicks();
        applyListStyle();
        viewModel.refresh(new io.reactivex.Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {
                // On the first load, code 0 shows only the loading footer, and reset() also runs
                // on completion.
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
                viewModel.reset();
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
        // Every resume also calls loadGoods. This observer does nothing with its values, errors or
        // completion.
        viewModel.loadGoods(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
