/*
 * Builds the story-mode panel for one stock: a horizontal row of date tags above five sections,
 * each a pager of sub-pages. All sub-pages are handed the same goods, the same viewModel.detail
 * and the shared StockNewsViewModel, so one loadDetail call feeds them all. The selected trade
 * date lives in stockNewsViewModel.reasonRepo.selectedTime and drives two callbacks. One rebuilds
 * the tag row; the other updates the date text and reloads detail data 700 ms after the last
 * change. setData must run before initView, which inflates the binding, builds pages and tags, and
 * wires listeners; tag clicks write a new date back into selectedTime.
 */
package cn.galvizo.acg.act.quote.component.klinestory;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.act.quote.component.klinestory.finance.QuoteKsFinancePage;
import cn.galvizo.acg.act.quote.component.klinestory.fundflow.QuoteKsBszjPage;
import cn.galvizo.acg.act.quote.component.klinestory.fundflow.QuoteKsZjfbPage;
import cn.galvizo.acg.act.quote.component.klinestory.lhb.QuoteKsLhbPage;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsBkzdPage;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsCmfbPage;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsMinutePage;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsScfxPage;
import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsFhzsPage;
import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsXsjjPage;
import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsYjyqPage;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InterceptVScrollFramelayout;
import cn.galvizo.acg.widget.recyclerview.AdjustLinearLayoutManager;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutQuoteKlineStoryBinding;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 故事模式的界面。
 */
public class QuoteKlineStoryPage extends BindingPageImpl {
    /**
     * Holds goods, detail, tag items, tab titles and the scroll and lhb flags; the layout binds to
     * it in onInitViews and it is the only lifecycle helper returned.
     */
    private QuoteKsStoryViewModel viewModel = new QuoteKsStoryViewModel();
    private LayoutQuoteKlineStoryBinding binding;

    /**
     * Each Pair is (tab title, page), and list order equals pager position; the onPageSelected
     * callbacks look titles up by position, so list order and pager order must stay the same.
     */
    private List<Pair<String, Page>> marketReviewPages;     // 市场回顾
    private List<Pair<String, Page>> lhbPages;              // 龙虎榜
    private List<Pair<String, Page>> fundFlowPages;         // 资金流向
    private List<Pair<String, Page>> financePages;          // 财务状况
    private List<Pair<String, Page>> otherPages;            // 其它

    /**
     * Created in initObservers and registered on selectedTime only between onPageResume and
     * onPagePause, so date changes while paused trigger no reload.
     */
    private Observable.OnPropertyChangedCallback selectedTimeCallback;

    private StockNewsViewModel stockNewsViewModel;
    /**
     * Created in initListeners and registered by registerTagRefreshCallback, so it must exist
     * before that method runs.
     */
    private Observable.OnPropertyChangedCallback tagRefreshCallback;

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the page. The runnable
     * is a single field instance so removeCallbacks can cancel a pending reload before a new one
     * is posted.
     */
    private Handler handler = new Handler();
    private Runnable reloadRunnable = () -> {
        reloadData();
    };

    /**
     * 页面id。
     */
    private String getPageId() {
        return PageId.getInstance().KStory_Home;
    }

    /**
     * 设置 tab 的颜色。
     *
     * @param singleTab 只有一个 tab 时为 true
     */
    private void applyIndicatorColors(TabPageIndicator tabPageIndicator, boolean singleTab) {
        // A section with only one tab gets a separate indicator colour; text colours are the same
        // either way.
        tabPageIndicator.setIndicatorColor(singleTab ? ThemeUtil.getTheme().tabIndicatorColorSingle : ThemeUtil.getTheme().tabIndicatorColor);
        tabPageIndicator.setTextColorSelected(ThemeUtil.getTheme().tabTextColorSelected);
        tabPageIndicator.setTextColor(ThemeUtil.getTheme().tabTextColor);
        tabPageIndicator.setUnderlineColor(ResUtil.getRColor(2131100043));
        tabPageIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    /**
     * 初始化各部分的数据和视图
     */
    private void initPages() {
        // 定义标签部分的布局
        AdjustLinearLayoutManager linearLayoutManager = new AdjustLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // With reverse layout, index 0 of tagItems (the newest tag, see refreshTags) sits at the
        // end side of the row, so dates run oldest to newest toward the end.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setScrollOffset(0);
        binding.tagList.setLayoutManager(linearLayoutManager);
        // The adapter is bound only after the layout manager is set, so refreshTags and the scroll
        // listener later act on a fully configured list.
        viewModel.tagAdapter.bindToRecyclerView(binding.tagList);

        // 市场回顾
        marketReviewPages = new ArrayList<>();
        // Each sub-page is built with a different setup method, but all receive the same shared
        // objects. Titles are added to marketReviewTitles in the same loop as the pages, so
        // indicator labels line up with pager positions.
        marketReviewPages.add(new Pair<>("分时", new QuoteKsMinutePage().initWith(viewModel.goods, stockNewsViewModel)));
        marketReviewPages.add(new Pair<>("筹码", new QuoteKsCmfbPage().bind(viewModel.goods, stockNewsViewModel)));
        marketReviewPages.add(new Pair<>("指数", new QuoteKsBkzdPage().init(viewModel.goods, stockNewsViewModel)));
        marketReviewPages.add(new Pair<>("风向", new QuoteKsScfxPage().withData(stockNewsViewModel, viewModel.detail)));
        for (int i = 0; i < marketReviewPages.size(); i++) {
            Pair<String, Page> item = marketReviewPages.get(i);
            binding.marketReviewLayout.viewPager.addPage(item.second, item.first);
            viewModel.marketReviewTitles.add(item.first);
        }
        registerPager(binding.marketReviewLayout.viewPager);
        // The indicator takes the titles as an array built from marketReviewTitles, so titles must
        // be filled before this call.
        binding.marketReviewLayout.titleBinding.indicator.setViewPager(binding.marketReviewLayout.viewPager.getViewPager2(), viewModel.marketReviewTitles.toArray(new CharSequence[0]));
        // singleTab is true only for exactly one page; with the four pages added here it is false.
        setupIndicator(binding.marketReviewLayout.titleBinding.indicator, marketReviewPages.size() == 1);

        //龙虎榜。
        lhbPages = new ArrayList<>();
        // The two instances differ only in the flag passed to setExpanded.
        lhbPages.add(new Pair<>("买入榜", new QuoteKsLhbPage().setExpanded(true).setStoryDetail(viewModel.detail)));
        lhbPages.add(new Pair<>("卖出榜", new QuoteKsLhbPage().setExpanded(false).setStoryDetail(viewModel.detail)));
        for (Pair<String, Page> item : lhbPages) {
            binding.lhbLayout.viewPager.addPage(item.second, item.first);
        }
        registerPager(binding.lhbLayout.viewPager);
        // This section uses a count-and-selection indicator instead of a titled tab strip. The
        // first setup is posted to the indicator's message queue, so it runs after initView
        // returns; onPageSelected keeps it in step afterwards.
        binding.lhbLayout.pageIndicator.post(() -> {
            initLhbIndicator();
        });

        // 资金流向。主力资金在前，北上资金只在深股通、沪股通时加在后面
        fundFlowPages = new ArrayList<>();
        fundFlowPages.add(new Pair<>("主力资金", new QuoteKsZjfbPage().setParams(viewModel.goods, stockNewsViewModel)));
        // The second fund-flow page is added only when DataUtils reports either connect type for
        // the goods' exchange and category.
        boolean hasBszj = DataUtils.isSGT(viewModel.goods.exchange, viewModel.goods.category) || DataUtils.isHGT(viewModel.goods.exchange, viewModel.goods.category);
        if (hasBszj) {
            fundFlowPages.add(new Pair<>("北上资金", new QuoteKsBszjPage().setDetail(viewModel.detail)));
        }
        for (Pair item : fundFlowPages) {
            binding.fundFlowLayout.viewPager.addPage((Page) item.second, (CharSequence) item.first);
            viewModel.fundFlowTitles.add((CharSequence) item.first);
        }
        registerPager(binding.fundFlowLayout.viewPager);
        binding.fundFlowLayout.titleBinding.indicator.setViewPager(binding.fundFlowLayout.viewPager.getViewPager2(), viewModel.fundFlowTitles.toArray(new CharSequence[0]));
        // For goods without the second page there is one fund-flow tab, so singleTab is true and
        // the single-tab indicator colour applies.
        setupIndicator(binding.fundFlowLayout.titleBinding.indicator, fundFlowPages.size() == 1);

        // 财务状况
        financePages = new ArrayList<>();
        // The three finance pages differ only in the report type value passed to setReportType.
        financePages.add(new Pair<>("净利润", new QuoteKsFinancePage().setReportType(0).setDataSource(viewModel.detail)));
        financePages.add(new Pair<>("总营收", new QuoteKsFinancePage().setReportType(1).setDataSource(viewModel.detail)));
        financePages.add(new Pair<>("现金流", new QuoteKsFinancePage().setReportType(2).setDataSource(viewModel.detail)));
        for (Pair item : financePages) {
            binding.financeLayout.viewPager.addPage((Page) item.second, (CharSequence) item.first);
            viewModel.financeTitles.add((CharSequence) item.first);
        }
        registerPager(binding.financeLayout.viewPager);
        binding.financeLayout.titleBinding.indicator.setViewPager(binding.financeLayout.viewPager.getViewPager2(), viewModel.financeTitles.toArray(new CharSequence[0]));
        setupIndicator(binding.financeLayout.titleBinding.indicator, financePages.size() == 1);

        // 其它的数据
        otherPages = new ArrayList<>();
        otherPages.add(new Pair<>("业绩预期", new QuoteKsYjyqPage().setDetailPack(viewModel.detail)));
        otherPages.add(new Pair<>("分红转送", new QuoteKsFhzsPage().setDetailPack(viewModel.detail)));
        otherPages.add(new Pair<>("限售解禁", new QuoteKsXsjjPage().setDetailPack(viewModel.detail)));
        for (Pair<String, Page> item : otherPages) {
            binding.otherLayout.viewPager.addPage(item.second, item.first);
        }
        // With three pages, an offscreen limit of 2 keeps every page alive whichever one is shown.
        binding.otherLayout.viewPager.getViewPager2().setOffscreenPageLimit(2);
        registerPager(binding.otherLayout.viewPager);
    }

    private void initLhbIndicator() {
        // Starts the lhb indicator at selection 0 with one slot per lhb page.
        binding.lhbLayout.pageIndicator.setCountAndSelection(lhbPages.size(), 0);
    }

    private void reloadData() {
        requestData();
    }

    /**
     * 标签点击跳转
     */
    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions skip the date change, but the click event is still recorded
        // below.
        if (position >= 0 && position < viewModel.tagItems.size()) {
            QuoteKsTagAdapter.TagItem data = viewModel.tagItems.get(position);
            int tradeDate = data.item.getTradeDate();
            // Both flags are set before selectedTime.set because setting the date fires the
            // registered callbacks. tagRefreshCallback reads needsRefresh as true and rebuilds the
            // tags without scrolling, since the user just tapped the tag.
            stockNewsViewModel.reasonRepo.isDataReset = true;
            stockNewsViewModel.reasonRepo.needsRefresh = true;
            stockNewsViewModel.reasonRepo.selectedTime.set(tradeDate);
        }

        // 上报统计
        AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_TagList_Click,
                PageId.getInstance().KStory_Home, null);
    }

    /**
     * 重新生成标签列表
     * @param noNeedScrollToTarget true：当标签列表有更新时，不要滚动到选中的位置
     */
    private void refreshTags(boolean noNeedScrollToTarget) {
        // Nothing is rebuilt when the repository has no candles, so an empty atoms list leaves the
        // old tags in place. Otherwise key story items are merged with synthetic entries for the
        // selected date and the latest candle, newest first.
        List<ColumnarAtom> atoms = stockNewsViewModel.reasonRepo.getAtoms();
        if (Util.isNotEmpty(atoms)) {
            int firstDate = atoms.get(0).mTime;
            int lastDate = atoms.get(atoms.size() - 1).mTime;
            List<QuoteKsTagAdapter.TagItem> all = new ArrayList<>();
            int targetPos = -1;
            // Walks key story items from the end toward the start and stops at the first one dated
            // before the first candle. This relies on the items being sorted by ascending trade
            // date.
            for (int i = stockNewsViewModel.reasonRepo.keyStoryItems.size() - 1; i >= 0; i--) {
                KStoryKeyDays.KeyStoryItem item = stockNewsViewModel.reasonRepo.keyStoryItems.get(i);
                if (item.getTradeDate() >= firstDate) {
                    QuoteKsTagAdapter.TagItem tagItem = new QuoteKsTagAdapter.TagItem();
                    tagItem.item = item;
                    tagItem.viewType = QuoteKsTagAdapter.TagItem.TYPE_BLUE;
                    // Only the first match marks the selection; every item after targetPos is
                    // found stays TYPE_BLUE.
                    if (targetPos < 0) {
                        if (item.getTradeDate() == stockNewsViewModel.reasonRepo.selectedTime.get()) {
                            // When the selected date is itself a key day, its tag is highlighted:
                            // TYPE_GOLDEN for flag 1, TYPE_BLUED otherwise.
                            if (item.getFlag() == 1) {
                                tagItem.viewType = QuoteKsTagAdapter.TagItem.TYPE_GOLDEN;
                            } else {
                                tagItem.viewType = QuoteKsTagAdapter.TagItem.TYPE_BLUED;
                            }
                            targetPos = all.size();
                        } else {
                            // The selected date falls between two key days. A TYPE_NORMAL
                            // synthetic tag for it is inserted just before this older key day, and
                            // targetPos points at the synthetic tag.
                            if (item.getTradeDate() < stockNewsViewModel.reasonRepo.selectedTime.get()) {
                                QuoteKsTagAdapter.TagItem duringItem = new QuoteKsTagAdapter.TagItem();
                                duringItem.viewType = QuoteKsTagAdapter.TagItem.TYPE_NORMAL;

                                KStoryKeyDays.KeyStoryItem storyItem = new KStoryKeyDays.KeyStoryItem();
                                storyItem.setTradeDateUser(stockNewsViewModel.reasonRepo.selectedTime.get());
                                storyItem.setFlag(0);
                                // Synthetic tags get flag 0 and index -999, and their up/down flag
                                // comes from the selected day's candle.
                                storyItem.index = -999;
                                int index = stockNewsViewModel.reasonRepo.indexOfTime(stockNewsViewModel.reasonRepo.selectedTime.get());
                                ColumnarAtom atom = stockNewsViewModel.reasonRepo.getAtoms().get(index);
                                // The flag is 1 when the candle closed at or above its open and -1
                                // otherwise; for example, open 10.0 and close 9.8 gives -1.
                                storyItem.dayZdFlag = atom.mClose >= atom.mOpen ? 1 : -1;

                                duringItem.item = storyItem;
                                targetPos = all.size();
                                all.add(duringItem);
                            }
                        }
                    }
                    all.add(tagItem);
                } else {
                    break;
                }
            }
            // Reached when the selected date is older than every included key day or there are
            // none. The synthetic tag is then appended last, which also guarantees all is
            // non-empty for all.get(0) below.
            if (targetPos < 0) {
                QuoteKsTagAdapter.TagItem duringItem = new QuoteKsTagAdapter.TagItem();
                duringItem.viewType = QuoteKsTagAdapter.TagItem.TYPE_NORMAL;

                KStoryKeyDays.KeyStoryItem storyItem = new KStoryKeyDays.KeyStoryItem();
                storyItem.setTradeDateUser(stockNewsViewModel.reasonRepo.selectedTime.get());
                storyItem.setFlag(0);
                storyItem.index = -999;
                int index = stockNewsViewModel.reasonRepo.indexOfTime(stockNewsViewModel.reasonRepo.selectedTime.get());
                ColumnarAtom atom = stockNewsViewModel.reasonRepo.getAtoms().get(index);
                storyItem.dayZdFlag = atom.mClose >= atom.mOpen ? 1 : -1;

                duringItem.item = storyItem;
                targetPos = all.size();
                all.add(duringItem);
            }

            // If the selected date is not the latest candle, a "最新" tag for the latest candle is
            // prepended unless the first tag already has that date. targetPos then moves up by one
            // because of the insert.
            ColumnarAtom lastAtom = stockNewsViewModel.reasonRepo.getAtoms().get(stockNewsViewModel.reasonRepo.getAtoms().size() - 1);
            if (lastAtom.mTime != stockNewsViewModel.reasonRepo.selectedTime.get()) {
                QuoteKsTagAdapter.TagItem first = all.get(0);
                if (first.item.getTradeDate() != lastAtom.mTime) {
                    QuoteKsTagAdapter.TagItem lastOne = new QuoteKsTagAdapter.TagItem();
                    lastOne.viewType = QuoteKsTagAdapter.TagItem.TYPE_BLUE;

                    KStoryKeyDays.KeyStoryItem keyStoryItem = new KStoryKeyDays.KeyStoryItem();
                    keyStoryItem.setTradeDateUser(lastAtom.mTime);
                    keyStoryItem.setFlag(0);
                    keyStoryItem.name = "最新";
                    keyStoryItem.index = -999;

                    lastOne.item = keyStoryItem;
                    all.add(0, lastOne);
                    targetPos++;
                }
            } else {
                // When the latest candle is selected, the first tag is labelled "最新" only if its
                // flag is 0. This writes name on that item object, which may be the repository's
                // own key story item.
                QuoteKsTagAdapter.TagItem first = all.get(0);
                if (first.item.getFlag() == 0) {
                    first.item.name = "最新";
                }
            }
            // Example: key days 0102, 0105, 0110, candles 0101 to 0115, selected 0108. The list is
            // [最新 0115, 0110, synthetic 0108, 0105, 0102] with targetPos 2. The list is refilled
            // in place and the adapter fully redrawn.
            viewModel.tagItems.clear();
            viewModel.tagItems.addAll(all);
            viewModel.tagAdapter.notifyDataSetChanged();
            if (!noNeedScrollToTarget) {
                // Scrolls the row so the selected or synthetic tag comes into view, unless the
                // caller asked not to.
                binding.tagList.smoothScrollToPosition(targetPos);
            }
        }
    }

    private void setupIndicator(TabPageIndicator tabPageIndicator, boolean singleTab) {
        // Shared styling for the titled indicators: animated transitions, same-width tabs, bold
        // selected text and centered selection. Sizes come from dimension resources, and colours
        // are applied last by applyIndicatorColors.
        tabPageIndicator.setIndicatorTransitionAnimation(true);
        tabPageIndicator.setTabMode(TabPageIndicator.TabMode.MODE_NOWEIGHT_EXPAND_SAME,
                ResUtil.getRDimensionPixelSize(2131166677));
        tabPageIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        tabPageIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167634));
        tabPageIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167636));
        tabPageIndicator.setTabTextBoldOnSelected(true);
        tabPageIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        tabPageIndicator.setIndicatorSelectedMode(TabPageIndicator.SelectedMode.MODE_MIDDLE);
        applyIndicatorColors(tabPageIndicator, singleTab);
    }

    private void initListeners() {
        // 监听选中时间的变化，刷新标签
        tagRefreshCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // needsRefresh is consumed here and reset, so only the date change caused by a tag
                // click skips scrolling. Later changes from elsewhere scroll to the selected tag
                // again.
                boolean noNeedScroll = stockNewsViewModel.reasonRepo.needsRefresh;
                stockNewsViewModel.reasonRepo.needsRefresh = false;
                refreshTags(noNeedScroll);
            }
        };
        // 标签滚动监听
        binding.tagList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll flags are refreshed only when scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.canScrollLeft.set(binding.tagList.canScrollHorizontally(-1));
                    viewModel.canScrollRight.set(binding.tagList.canScrollHorizontally(1));
                }
            }
        });
        // 标签点击
        viewModel.tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTagClick(adapter, view, position);
        });
        // 龙虎榜页面切换统计
        binding.lhbLayout.viewPager.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A null goods reports goodsId 0; the subtab is the title at the same position in
                // lhbPages.
                AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_ClickContentTab,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods != null ? viewModel.goods.getGoodsId() : 0,
                                "name", "龙虎榜", "subtab", lhbPages.get(position).first));
                // 更新指示器的位置
                binding.lhbLayout.pageIndicator.setCountAndSelection(lhbPages.size(), position);
            }
        });

        // 市场回顾的子页面切换统计
        binding.marketReviewLayout.viewPager.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_ClickContentTab,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods != null ? viewModel.goods.getGoodsId() : 0,
                                "name", "市场回顾", "subtab", marketReviewPages.get(position).first));
            }
        });

        // 资金流向页面切换统计
        binding.fundFlowLayout.viewPager.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_ClickContentTab,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods != null ? viewModel.goods.getGoodsId() : 0,
                                "name", "资金流向", "subtab", fundFlowPages.get(position).first));
            }
        });

        // 财务状况的子页面切换统计
        binding.financeLayout.viewPager.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_ClickContentTab,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods != null ? viewModel.goods.getGoodsId() : 0,
                                "name", "财务状况", "subtab", financePages.get(position).first));
            }
        });

        // 其它的：子内容切换
        binding.otherLayout.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to pager positions 0 to 2 in otherPages order; any other id is
                // ignored.
                switch (checkedId) {
                    case R.id.rb_ann:
                        binding.otherLayout.viewPager.getViewPager2().setCurrentItem(0);
                        break;
                    case R.id.rb_year:
                        binding.otherLayout.viewPager.getViewPager2().setCurrentItem(1);
                        break;
                    case R.id.rb_selling:
                        binding.otherLayout.viewPager.getViewPager2().setCurrentItem(2);
                        break;
                }
            }
        });

        // 其它的：子页面切换统计
        binding.otherLayout.viewPager.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This is the reverse mapping, so swiping the pager keeps the matching radio
                // button checked. Positions other than 0 to 2 change no button but are still
                // recorded.
                switch (position) {
                    case 0:
                        binding.otherLayout.rbAnn.setChecked(true);
                        break;
                    case 1:
                        binding.otherLayout.rbYear.setChecked(true);
                        break;
                    case 2:
                        binding.otherLayout.rbSelling.setChecked(true);
                        break;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().KStory_Home_ClickContentTab,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", viewModel.goods != null ? viewModel.goods.getGoodsId() : 0,
                                "name", "其它", "subtab", otherPages.get(position).first));
            }
        });
    }

    /**
     * 选中时间变化后更新日期，并延迟刷新
     */
    private void onSelectedTimeChanged() {
        int time = stockNewsViewModel.reasonRepo.selectedTime.get();
        // A negative time means no date is selected; the date text and data are left unchanged.
        if (time < 0) {
            return;
        }
        // For example, 20240108 becomes "2024-01-08".
        String formatDate = DateUtils.convert(time + "", "yyyyMMdd", "yyyy-MM-dd");
        viewModel.dateText.set(formatDate);

        // This is a debounce: each change cancels the pending reload and posts a new one, so a
        // burst of date changes produces one requestData 700 ms after the last change.
        handler.removeCallbacks(reloadRunnable);
        handler.postDelayed(reloadRunnable, 700);
    }

    /**
     * 返回顶部容器。
     */
    public ViewGroup getTopContainer() {
        // Returns null until initView has created the binding.
        if (binding != null) {
            return binding.topContainer;
        }
        return null;
    }

    /**
     * 移除顶部容器中的第一个子视图，返回可拦截纵向滑动的布局。
     */
    public View detachTopView() {
        // Removes the child at index 0, which is where attachTopView inserts. It returns the
        // intercepting layout rather than the removed view, and returns null when the container is
        // empty.
        if (binding.topContainer.getChildCount() > 0) {
            InterceptVScrollFramelayout interceptVScrollFramelayout = binding.interceptLayout;
            binding.topContainer.removeViewAt(0);
            return interceptVScrollFramelayout;
        } else {
            return null;
        }
    }

    /**
     * Must be called before initView; initPages and the callbacks read both goods and
     * stockNewsViewModel without null checks.
     */
    public void setData(Goods goods, StockNewsViewModel stockNewsViewModel) {
        viewModel.goods = goods;
        this.stockNewsViewModel = stockNewsViewModel;
    }

    /**
     * 监听当前选中的时间的变化。
     */
    public void registerTagRefreshCallback() {
        // Removing before adding means repeated calls leave the callback registered once.
        stockNewsViewModel.reasonRepo.selectedTime.removeOnPropertyChangedCallback(tagRefreshCallback);
        stockNewsViewModel.reasonRepo.selectedTime.addOnPropertyChangedCallback(tagRefreshCallback);
    }

    /**
     * 上报页面打开的统计
     */
    @Override
    protected void onPageStay(long loadDuration) {
        super.onPageStay(loadDuration);
        // Records the load duration with the current goods id under this page's id.
        AnalysisUtil.addPageRecord(loadDuration, getPageId(),
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.getGoodsId()));
    }

    @Override
    protected void onInitViews() {
        // initObservers creates selectedTimeCallback here, and it must exist before onPageResume
        // registers it.
        binding.setViewModel(viewModel);
        initObservers();
    }

    @Override
    protected void onInitData() {
    }

    /**
     * 返回页面使用的 ViewModel
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    private void initObservers() {
        // 选中时间变化时同步页面
        selectedTimeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onSelectedTimeChanged();
            }
        };
    }

    public void requestData() {
        // The detail request uses the selected date as the trade date. isLhb is false when the
        // repository has no key story for the selected date.
        viewModel.tradeDate = stockNewsViewModel.reasonRepo.selectedTime.get();
        KStoryKeyDays.KeyStoryItem keyStoryItem = stockNewsViewModel.reasonRepo.getSelectedKeyStory();
        viewModel.isLhb.set(keyStoryItem == null ? false : keyStoryItem.isLhb());
        // The result is ignored here; sub-pages read the loaded data through viewModel.detail.
        viewModel.loadDetail(new NoopObserver<>());
    }

    /**
     * 页面初始化
     */
    @Override
    public void initView() {
        super.initView();

        binding = (LayoutQuoteKlineStoryBinding) inflateBinding(R.layout.layout_quote_kline_story);
        // The page is as high as its content.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Order matters. initPages binds the tag adapter that refreshTags fills, and
        // registerTagRefreshCallback needs the callback that initListeners creates.
        initPages();
        // Passes false so the first build scrolls to the selected tag.
        refreshTags(false);

        initListeners();

        registerTagRefreshCallback();
    }

    /**
     * 停止监听选中时间
     */
    @Override
    public void onPagePause() {
        super.onPagePause();
        // Only the reload callback is detached; tagRefreshCallback stays registered while paused.
        stockNewsViewModel.reasonRepo.selectedTime.removeOnPropertyChangedCallback(selectedTimeCallback);
    }

    /**
     * 刷新数据，并监听选中时间
     */
    @Override
    public void onPageResume() {
        super.onPageResume();
        // Each resume reloads data for the current date, then re-registers the reload callback
        // with remove-then-add so it is attached once.
        requestData();
        stockNewsViewModel.reasonRepo.selectedTime.removeOnPropertyChangedCallback(selectedTimeCallback);
        stockNewsViewModel.reasonRepo.selectedTime.addOnPropertyChangedCallback(selectedTimeCallback);
    }

    /**
     * 将视图添加到顶部容器的最前面
     */
    public void attachTopView(View view) {
        // Inserting at index 0 makes this view the one detachTopView removes next.
        binding.topContainer.addView(view, 0);
    }
}
