/*
 * Shows a sector's stocks in a list with a fixed first column and a row of sortable headers,
 * driven by a SectorStockViewModel built from the page arguments. initView inflates the layout,
 * creates the view model, builds the header from its field names and models, attaches list
 * listeners and starts the first reload. Most load observers reset the load type when they finish,
 * and result codes 101 and 0 pick the no-more or loading footer. A field selection on RxBus
 * rebuilds the header and listeners and loads the first page again.
 */
package cn.galvizo.acg.act.market.business.sector.stock;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.FieldSelectedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageSectorStockBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SectorStockPage extends BindingPageImpl {

    private SectorStockViewModel viewModel;
    private PageSectorStockBinding binding;

    private HeaderStyler sectorHeader;

    @Override
    protected void onPageStay(long stayDuration) {
        super.onPageStay(stayDuration);
        // Records the time spent on the page together with the goods id it was opened for.
        AnalysisUtil.addPageRecord(stayDuration, PageId.getInstance().Market_Sector_Stock, AnalysisUtil.getJsonString("goodsId", viewModel.goodsReceive.getGoodsId()));
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        binding.listView.setAdapter(viewModel.adapter);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        binding.bottomLayout.setBackgroundColor(getTheme().pageBackgroundColor);
        applyHeaderTheme();
        applyListTheme();
        // Redraws the rows so bound rows pick up the new theme.
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        setObserveTheme(true);

        // bindHeader reads the view model's fields and adapter, so initViewModel must run before
        // it, and both need the inflated binding.
        binding = (PageSectorStockBinding) inflateBinding(R.layout.page_sector_stock);
        binding.bottomLayout.setBackgroundColor(getTheme().pageBackgroundColor);
        initViewModel();
        bindHeader();
        bindListeners();
        applyListTheme();

        viewModel.reload(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                // Code 101 shows the no-more footer, 0 the loading footer, and any other code
                // leaves the footer as it is; every ending callback resets the load type so later
                // loads are not blocked.
                if (result != null && result.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (result != null && result.code == 0) {
                    binding.listView.showLoadingFooter();
                }
                viewModel.resetLoadType();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetLoadType();
            }

            @Override
            public void onComplete() {
                viewModel.resetLoadType();
            }
        });

        RxBus.getInstance().observe(FieldSelectedEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<FieldSelectedEvent>() {
                    @Override
                    public void handleValue(FieldSelectedEvent event) {
                        onTabChanged(event.rank);
                    }
                });
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Auto refresh starts only when it is not already running and the page is visible to the
        // user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }

        // Every callback is empty, so the outcome of this load is not reflected in the page.
        viewModel.loadGoods(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void bindListeners() {
        // Also called from onTabChanged, registering again through the same setters.
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The scroll state is passed on every change, while the visible window is sent
                // only once scrolling stops.
                viewModel.setHasCache(scrollState);
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    viewModel.setPosition(binding.listView.getFirstVisiblePosition());
                    // The last visible position is sent as the page size: a first visible row of 3
                    // and a last of 14 send position 3 and page size 14 before loadAfter.
                    viewModel.setPageSize(binding.listView.getLastVisiblePosition());
                    viewModel.loadAfter(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            viewModel.resetLoadType();
                        }

                        @Override
                        public void onComplete() {
                            viewModel.resetLoadType();
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        binding.listView.setEnableLoadMore(true);
        binding.listView.setOnLoadMoreListener(new FixedHeaderListview.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMore(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult result) {
                        // Unlike reload, any result other than 101 or 0, including null, shows the
                        // load-failed footer, as does an error.
                        if (result != null && result.code == 101) {
                            binding.listView.showNoMoreFooter(false);
                        } else if (result != null && result.code == 0) {
                            binding.listView.showLoadingFooter();
                        } else {
                            binding.listView.showLoadFailedFooter();
                        }
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.listView.showLoadFailedFooter();
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onComplete() {
                        viewModel.resetLoadType();
                    }
                });
            }
        });

        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            // Horizontal edges map to tab indexes: 0 at the start, 2 at the end and 1 anywhere in
            // between.
            @Override
            public void onLeaveEdge() {
                viewModel.setTabIndex(1);
            }

            @Override
            public void onReachStart() {
                viewModel.setTabIndex(0);
            }

            @Override
            public void onReachEnd() {
                viewModel.setTabIndex(2);
            }
        });

        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int position) {
                viewModel.setFilterLocked(position);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the opened goods id, then opens the quote screen with the goods of every
                // loaded row and the clicked position.
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector_Stock,
                        AnalysisUtil.getJsonString("goodsId", viewModel.items.get(position).getGoods().getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items), position);
            }
        });
    }

    private void bindHeader() {
        // A new styler is made on each call, which is why onTabChanged resets the old one first.
        sectorHeader = new HeaderStyler();
        applyHeaderTheme();
        sectorHeader.setAscendingMark("");
        sectorHeader.setDescendingMark("");

        // The first field fills the fixed title and is never registered with the styler, so it
        // cannot be clicked to sort; fields from index 1 each get an inflated header cell.
        binding.titleText.setText(viewModel.getFieldNames().get(0));
        binding.titleText.setTag(R.id.tag_header, viewModel.getFieldModels().get(0));
        LinearLayout layout = binding.headerLayout;
        int size = viewModel.getFieldNames().size();
        for (int i = 1; i < size; i++) {
            IncludeListmoreHeaerOneitemBinding sortBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getPageContext()),
                            R.layout.include_listmore_heaer_oneitem, null, false);
            TextView header = sortBinding.autoShrinkTextView;
            String text = viewModel.getFieldNames().get(i);
            header.setText(text);
            // The FieldModel in the tag lets the click handler read this column's sort param.
            header.setTag(R.id.tag_header, viewModel.getFieldModels().get(i));
            layout.addView(sortBinding.getRoot());
            sectorHeader.addHeader(header, 3, text);
            // With field params [p0, p1, p2] and the sort field equal to p2, findSelectedIndex
            // returns 2 and only that header shows the sort order; a match at 0 or no match marks
            // none.
            if (i == findSelectedIndex()) {
                sectorHeader.setSortState(header, viewModel.getSortOrder());
            }
        }
        sectorHeader.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView view, int state) {
                // Scrolls to the top, stores the clicked column's param and the styler's new state
                // as the sort, then reloads.
                binding.listView.setSelection(0);
                FieldModel field = (FieldModel) view.getTag(R.id.tag_header);
                viewModel.setSortFieldId(field.getParam());
                viewModel.setSortOrderValue(state);
                viewModel.reload(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        if (result != null && result.code == 101) {
                            binding.listView.showNoMoreFooter(false);
                        } else if (result != null && result.code == 0) {
                            binding.listView.showLoadingMore();
                            binding.listView.showLoadingFooter();
                        }
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.resetLoadType();
                    }

                    @Override
                    public void onComplete() {
                        viewModel.resetLoadType();
                    }
                });
            }
        });

        viewModel.adapter.bindHeaderContainer((ViewGroup) findView(R.id.root_header), 1);
    }

    private void initViewModel() {
        viewModel = new SectorStockViewModel(getArguments());
        viewModel.adapter.setGoodsClickListener(new GoodsSelectListener() {
            @Override
            public void onGoodsSelected(Goods goods) {
                // The goods passed in is ignored; the category row always opens the page's own
                // goods.
                handleCategoryClick();
            }
        });
    }

    /**
     * The sector's own row (the category header) opens the sector's page.
     */
    private void handleCategoryClick() {
        SectorMoreHomeAct.startWithGoods(getContext(), viewModel.goodsReceive);
    }

    private void onTabChanged(int newIndex) {
        // Clears the horizontal offset and sort marks, rebuilds the field models, then removes the
        // old header cells, because bindHeader only appends, before rebinding and loading the
        // first page.
        viewModel.setRankField(newIndex);
        binding.listView.resetOffset();
        sectorHeader.reset();
        viewModel.adapter.notifyDataSetChanged();

        binding.headerLayout.removeAllViews();
        viewModel.initFieldModels();
        bindHeader();
        bindListeners();

        loadFirstPage();
    }

    private void loadFirstPage() {
        // Shows the loading state first; footers then follow the same result codes as the header
        // reload.
        binding.listView.showLoadingState();
        viewModel.refresh(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                if (result != null && result.code == 101) {
                    binding.listView.showNoMoreFooter(false);
                } else if (result != null && result.code == 0) {
                    binding.listView.showLoadingMore();
                    binding.listView.showLoadingFooter();
                }
                viewModel.resetLoadType();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetLoadType();
            }

            @Override
            public void onComplete() {
                viewModel.resetLoadType();
            }
        });
    }

    /**
     * Returns the index of the first field model whose param equals the sort field, or -1 when
     * none does.
     */
    private int findSelectedIndex() {
        int i = 0;
        for (i = 0; i < viewModel.getFieldModels().size(); i++) {
            if (viewModel.getSortField() == viewModel.getFieldModels().get(i).getParam()) {
                break;
            }
        }
        if (i < viewModel.getFieldModels().size()) {
            return i;
        }
        return -1;
    }

    @Override
    public void onAutoRefresh() {
        // Errors and completion reset the load type; values are ignored.
        viewModel.loadBefore(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetLoadType();
            }

            @Override
            public void onComplete() {
                viewModel.resetLoadType();
            }
        });
    }

    private void applyListTheme() {
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorDrawable));
        // One-pixel dividers in the theme's divider color, with the theme's selector drawable.
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
    }

    private void applyHeaderTheme() {
        // Skips while no styler exists; bindHeader calls this right after creating one.
        if (sectorHeader != null) {
            sectorHeader.setNormalTextColor(getTheme().headerTextColor);
            sectorHeader.setNormalArrowColor(getTheme().headerTextColor);
            sectorHeader.setSelectedTextColor(getTheme().headerSelectedColor);
            sectorHeader.setAscendingColor(getTheme().headerSelectedColor);
            sectorHeader.setDescendingColor(getTheme().headerSelectedColor);
        }
    }
}
