/*
 * Shows a ranked stock list for one ranking and category, with a horizontally scrollable
 * fixed-header list, a horizontal tab strip of categories and a title-bar popup for picking
 * another ranking. initView builds the binding and a ListMoreViewModel, copies the page arguments
 * into the view model, builds the sort header and tab strip, then wires listeners. Tab clicks and
 * popup choices rebuild the header and reload through reloadWithOption, and header taps sort
 * through viewModel.sort. Each of these paths then stores the current selection through
 * requestCurrentTab. Turning the device sideways while the page is showing opens the landscape
 * ranking screen.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.ListMoreUtil;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.DataCallback;
import cn.galvizo.acg.share.ValueObserver;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.LifecyclePresenter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RankPopupMenu;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBinding;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreBinding;
import cn.galvizo.emstock.databinding.ViewRankListTopTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageHost;
import cn.galvizo.sky.libs.page.PageRecord;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HuShenTopListMorePage extends BindingPageImpl {
    PageHushenTopListmoreBinding binding;
    ListMoreViewModel viewModel;

    /**
     * Page id attached to duration and event analytics records.
     */
    private String getPageId() {
        return PageId.getInstance().Market_HuShenTop;
    }

    /**
     * Reached through requestData: the view model is always reset, but loading only starts once
     * the view model reports itself initialized.
     */
    private void resetAndLoad() {
        viewModel.reset();
        if (viewModel.initialized) {
            viewModel.loadData(new DataCallback<>());
        }
    }

    /**
     * Created in initView, started in onPageResume and stopped in onPagePause, so rotation is only
     * watched while the page is active.
     */
    private OrientationReset orientationReset;

    private void observeOrientationChange() {
        // The 50 ms debounce collapses bursts of rotation reports into one. The filter keeps
        // angles whose quarter turn count is odd, e.g. 90 gives 1 and 270 gives 3 and pass, while
        // 0 and 180 give even counts and are dropped. It also drops everything while the page is
        // not showing. bindUntilEvent ends the subscription on DESTROY.
        orientationReset.getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter(integer -> isShowing && ((integer / 90) % 2) == 1)
                .subscribe(new ValueObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // 转为横屏时打开横屏榜单页
                        LandRankAct.open(getHostActivity(), -1,false);
                    }
                });
    }

    /**
     * Adds three items whose ids 0, 1 and 2 are the ones onBarItemClick switches on: a left view,
     * a centred title showing the rank name, and a right view.
     */
    @Override
    public boolean onCreateBarItems(Bar bar, BarMenu collector) {

        View barLeft = LayoutInflater.from(getContext()).inflate(2131494042, null);
        ViewItem left = new ViewItem(0, barLeft);
        left.setAlign(TitleBar.Region2.LEFT);
        collector.add(left);

        // Kept in a field because the rank popup later rewrites the title and resets its arrow
        // rotation.
        titleBinding = ViewRankListTopTitleBinding.inflate(LayoutInflater.from(getHostActivity()));
        titleBinding.setTitle(viewModel.rankName);
        ViewItem content = new ViewItem(1, titleBinding.getRoot());
        content.setAlign(TitleBar.Region2.CENTER);
        collector.add(content);


        View barRight = LayoutInflater.from(getContext()).inflate(2131494087, null);
        ViewItem right = new ViewItem(2, barRight);
        right.setAlign(TitleBar.Region2.RIGHT);
        collector.add(right);

        return true;
    }

    @Override
    public void onBarItemClick(BarItem barItem) {
        super.onBarItemClick(barItem);
        // Id 0 goes back, id 1 (the title) opens the rank popup, id 2 opens search.
        switch (barItem.getItemId()) {
            case 0:
                goBack();
                break;
            case 1:
                showRankPopup();
                break;
            case 2:
                // Search is opened under the Market_ListMore page id, not this page's own id.
                SearchAct.open(PageId.getInstance().Market_ListMore, getHostActivity());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPageDuration(long duration) {
        super.onPageDuration(duration);
        // Records how long the page was visible under this page's id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void initData() {

        binding.setViewModel(viewModel);

        // A result with code 101 turns off load-more on the list and code 0 completes the current
        // load-more. A null result or any other code leaves the list's load state alone. Every
        // callback, errors included, ends with onRequestFinished.
        viewModel.setLoadObserver(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult t) {
                if(t != null && t.code == 101){
                    binding.listView.setHasMore(false);
                }else if(t != null && t.code == 0){
                    binding.listView.completeLoadMore();
                }
                viewModel.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.onRequestFinished();
            }

            @Override
            public void onComplete() {
                viewModel.onRequestFinished();
            }
        });


    }

    @Override
    public List<LifecyclePresenter> getPresenters() {
        // The view model is the only presenter, so it alone receives the page lifecycle callbacks.
        List<LifecyclePresenter> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        // listStyle is null until bindSortHeader has run, so header colours are only refreshed
        // once the header exists.
        if (listStyle != null) {
            listStyle.setTextColor(ThemeUtil.getTheme().listHeaderTextColor);
            listStyle.setIconColor(ThemeUtil.getTheme().listHeaderTextColor);
            listStyle.setSelectedTextColor(ThemeUtil.getTheme().listHeaderSelectedColor);
            listStyle.setAscColor(ThemeUtil.getTheme().listHeaderSelectedColor);
            listStyle.setDescColor(ThemeUtil.getTheme().listHeaderSelectedColor);
        }
        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);
        // Rows are redrawn so they pick up the new theme colours.
        viewModel.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData() {
        // Shared with resetAndLoad so every data request starts from a reset view model.
        resetAndLoad();
    }

    @Override
    public void initView() {

        // Lazy loading postpones the first data request until the page is visible, which
        // onPageResume later checks through dataRequested.
        setLazyLoad(true);

        binding = (PageHushenTopListmoreBinding) setBindingContent(cn.galvizo.emstock.R.layout.page_hushen_top_listmore);
        // The view model is created before readArguments, which writes rank name and options into
        // it.
        viewModel = new ListMoreViewModel(getArguments());

        setTitleBarId(2131298378);
        orientationReset = new OrientationReset(getHostActivity());
        observeOrientationChange();

        // Must run before setupTabRecycler, because findSortIndex and bindSortHeader read the
        // display option and header fields set here.
        readArguments();
        setupTabRecycler();

        bindListeners();

        // Stores the initial tab, rank and sort selection; it does not fetch data.
        requestCurrentTab();

    }

    /**
     * Shows the list's loading state, then asks the view model for the list. Only the terminal
     * callbacks matter here: both end the request through onRequestFinished, and onNext values are
     * ignored.
     */
    private void requestListData() {
        binding.listView.startLoading();

        viewModel.requestList(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable throwable) {
                viewModel.onRequestFinished();
            }

            @Override
            public void onComplete() {
                viewModel.onRequestFinished();
            }
        });

    }

    private void bindListeners() {
        // Each load-more trigger passes a fresh HuShenTopLoadMoreCallback that holds this page.
        binding.listView.setOnLoadMoreListener(() -> viewModel.loadMore(new HuShenTopLoadMoreCallback(this)));

        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The scroll state is kept in the view model for code that reads it there.
                viewModel.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The horizontal edge state is stored as 1 at the end, 2 at the start and 0 in between.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setAlignSide(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setAlignSide(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setAlignSide(2);
            }
        });
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int position) {
                // The header's horizontal offset is copied into the view model on every horizontal
                // scroll.
                viewModel.setScrollX(position);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions outside dataList are ignored. Rows whose goods report exchange 12 do
                // not open a quote.
                if (position >= 0 && position < viewModel.dataList.size()) {
                    if (viewModel.dataList.get(position).getGoods().getExchange() == 12) {
                        return;
                    }
                    // The quote screen receives the whole list converted by GoodsUtil plus the
                    // tapped index, not just the tapped item.
                    QuoteHomeAct.open(getContext(), GoodsUtil.getGoodsList(viewModel.dataList), position);
                }

            }
        });

        // A tab click clears every tab's selected flag, marks the clicked tab and stores its
        // index. It then rebuilds the list arguments for the new category, keeping the current
        // rank and the current sort param and order. reloadWithOption redraws the header and
        // reloads the list.
        viewModel.tabAdapter.setOnItemClickListener((helper, view, position) -> {

            // tab切换
            for (HuShenTopListMoreTabAdapter.TabItem data : viewModel.tabAdapter.getData()) {
                data.selected.set(false);
            }
            viewModel.tabAdapter.getItem(position).selected.set(true);
            viewModel.tabIndex.set(position);

            // The adapter is only notified after the view model is initialized.
            if (viewModel.initialized) {
                viewModel.tabAdapter.notifyDataSetChanged();
            }
            String categoryName = viewModel.getTabName(viewModel.tabIndex.get());
            String rankName = viewModel.rankName;
            ListMoreArgument argument = ListMoreUtil.buildArgument(categoryName, rankName,
                    viewModel.requestOption.sort.param, viewModel.requestOption.sort.order);
            reloadWithOption(argument.requestOption, argument.displayOption);

            AnalysisUtil.addEventRecord(EventId.getInstance().Market_HushenTop_ChangeCategory, getPageId(),
                    AnalysisUtil.getJsonString("name",
                            viewModel.getTabName(viewModel.tabIndex.get())));
            // Saves the new tab as the current selection after the reload has started.
            requestCurrentTab();
        });

        Util.singleClick(binding.landscapeButton, v -> {
            AnalysisUtil.addEventRecord(EventId.getInstance().Market_HushenTop_ChangeOrientation, getPageId(), null);
            // Opened with true here, while the rotation path passes false.
            LandRankAct.open(getHostActivity(), -1, true);
        });
    }

    /**
     * Null until onCreateBarItems inflates the title.
     */
    ViewRankListTopTitleBinding titleBinding;

    /**
     * Builds one item per entry of ListMoreUtil.rankNames, skipping entries that need rights when
     * the user lacks core access. Each item's id and the selected position are the entry's index
     * in rankNames. The selected position stays -1 when the current rank name matches no shown
     * entry.
     */
    private void showRankPopup() {
        RankPopupMenu menu = new RankPopupMenu(getHostActivity());
        menu.setTextSize(ResUtil.getRDimensionPixelSize(2131166533));
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(2131166711));
        menu.setBackgroundColor(ThemeUtil.getTheme().rankPopupBgColor);
        menu.setItemWidth(ResUtil.getRDimensionPixelSize(2131167621));
        menu.setDividerVisible(false);
        menu.setTextColor(ThemeUtil.getTheme().popupTextColor);
        menu.setSelectedTextColor(ThemeUtil.getTheme().popupSelectedTextColor);
        List<RankPopupMenu.RankPopupItem> list = new ArrayList<>();
        int showPosition = -1;
        for (int i = 0; i < ListMoreUtil.rankNames.length; i++) {
            String name = ListMoreUtil.rankNames[i];

            // 需要权限的榜单仅对有权限的用户显示
            if (ListMoreUtil.needsRights(name)) {
                if (!AccessManager.getInstance().hasCoreAccess()) {
                    continue;
                }
            }
            // Each rank's argument uses the current tab, that rank's own sort param from
            // rankSortParams and the view model's default order. Choosing a rank therefore starts
            // from that rank's default sort, not the current one.
            ListMoreArgument listMoreArgument = ListMoreUtil.buildArgument(viewModel.getTabName(viewModel.tabIndex.get()),
                    name,
                    ListMoreUtil.rankSortParams.get(name),
                    viewModel.defaultSortOrder);
            list.add(new RankPopupMenu.RankPopupItem(i, name,
                    listMoreArgument));
            if (name.equals(viewModel.rankName)) {
                showPosition = i;
            }
        }
        menu.setSelectedPosition(showPosition);
        menu.setItems(list);

        // On a choice the rank name, title and rank type are updated before reloading, so the
        // rebuilt header and request use the new rank.
        menu.setOnItemClickListener((view, item, position) -> {
            viewModel.rankName = item.name;
            titleBinding.setTitle(item.name);
            ListMoreArgument argument = (ListMoreArgument) item.data;


            viewModel.setRankType(ListMoreUtil.getRankType(item.name));
            reloadWithOption(argument.requestOption, argument.displayOption);

            AnalysisUtil.addEventRecord(EventId.getInstance().Market_HushenTop_ChangeRank, getPageId(),
                    AnalysisUtil.getJsonString("name", item.name));
            requestCurrentTab();
        });

        // Restores the title arrow when the popup closes, whether or not an item was chosen.
        menu.setOnDismissListener(() -> titleBinding.arrow.setRotation(0));

        int dropdownWidth = ResUtil.getRDimensionPixelSize(2131166729);
        menu.show(binding.popupAnchor, dropdownWidth, 0, 0, ResUtil.getRDimensionPixelSize(2131166689), 0);
    }

    /**
     * Only records the selection through ListMoreUtil.saveSelection: the tab name at tabIndex, the
     * rank name and the current sort param, with false as the last flag. tabIndex must point at an
     * existing tab item.
     */
    private void requestCurrentTab() {
        String tabName = viewModel.tabAdapter.getItem(viewModel.tabIndex.get()).name;
        ListMoreUtil.saveSelection(tabName, viewModel.rankName,
                viewModel.requestOption.sort.param, false);
    }

    /**
     * Recreated by every bindSortHeader call. reloadWithOption calls reset on it, so it relies on
     * setupTabRecycler having built it first.
     */
    private HeaderStyler listStyle;

    /**
     * Header 0 always fills the name column and is never made sortable. The price column is shown
     * only when header 1 reads "最新". The remaining headers are inflated into headerContainer from
     * the returned offset: 2 when the price column is shown, 1 when it is hidden. Without a
     * display option every sortable column uses sort type 4.
     */
    private int bindSortHeader(SortDisplayOption displayOption, int selectedSort) {
        listStyle = new HeaderStyler();
        listStyle.setTextColor(ThemeUtil.getTheme().listHeaderTextColor);
        listStyle.setIconColor(ThemeUtil.getTheme().listHeaderTextColor);
        listStyle.setSelectedTextColor(ThemeUtil.getTheme().listHeaderSelectedColor);
        listStyle.setAscColor(ThemeUtil.getTheme().listHeaderSelectedColor);
        listStyle.setDescColor(ThemeUtil.getTheme().listHeaderSelectedColor);
        listStyle.setAscText("");
        listStyle.setDescText("");

        int offset = 2;

        binding.nameHeader.setText(viewModel.getHeaderNames().get(0));
        binding.nameHeader.setTag(2131296266, viewModel.getHeaderFields().get(0));
        String text = viewModel.getHeaderNames().get(1);
        if ("最新".equals(text)) {
            binding.priceHeader.setVisibility(View.VISIBLE);
            binding.priceHeader.setText(text);
            binding.priceHeader.setTag(2131296266, viewModel.getHeaderFields().get(1));
            if (displayOption != null) {
                listStyle.addSortView(binding.priceHeader, displayOption.sortType, text);
            } else {
                listStyle.addSortView(binding.priceHeader, 4, text);
            }

            if (2 == selectedSort) {
                listStyle.setSortState(binding.priceHeader, displayOption.sortState);
            }
        } else {
            // With the price column hidden, header 1 moves into the scrollable container, so the
            // loop starts one index earlier.
            offset--;
            binding.priceHeader.setVisibility(View.GONE);
        }

        LinearLayout layout = binding.headerContainer;
        for (int i = offset, c = viewModel.getHeaderNames().size(); i < c; i++) {
            IncludeListmoreHeaerOneitemBangdanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()),
                    2131493282, null, false);
            TextView textView = binding.title;
            text = viewModel.getHeaderNames().get(i);
            textView.setText(Html.fromHtml(text));

            // length counts the rendered characters after Html.fromHtml, so markup does not count.
            // Titles over five characters shrink to 11dp unless DataUtils.isCpxParam accepts the
            // field's param.
            if (textView.length() > 5) {
                FieldModel field = viewModel.getHeaderFields().get(i);
                String param = field.getParam();
                if (!DataUtils.isCpxParam(param)) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                }
            }
            // The FieldModel tag is how the sort listener finds which param a tapped header sorts
            // by.
            textView.setTag(2131296266, viewModel.getHeaderFields().get(i));
            layout.addView(binding.getRoot());


            if (displayOption != null) {
                listStyle.addSortView(textView, displayOption.sortType, text);
            } else {
                listStyle.addSortView(textView, 4, text);
            }

            // selectedSort uses the same indexing as the header fields, so the header matching
            // findSortIndex shows the display option's sort state.
            if (i == selectedSort) {
                listStyle.setSortState(textView, displayOption.sortState);
            }
        }

        // A header tap stores the selection, jumps the list back to the first row and sorts by the
        // tapped field's param with the listener's index as direction.
        listStyle.setOnSortListener((view, index) -> {
            requestCurrentTab();
            binding.listView.setSelection(0);
            FieldModel field = (FieldModel) view.getTag(2131296266);
            viewModel.sort(field.getParam(), index, new HuShenTopSortCallback(this));
        });

        return offset;
    }

    private void readArguments() {
        // Without arguments the view model keeps the rank name and options it was constructed
        // with.
        if (getArguments() == null) {
            return;
        }
        // Reads the keys written by newPageInstance; a missing name becomes an empty string before
        // the rank type is looked up.
        viewModel.rankName = getArguments().getString("name", "");
        viewModel.setRankType(ListMoreUtil.getRankType(viewModel.rankName));

        // 获得排序参数
        RequestOption option = getArguments().getParcelable("key_request_option");
        SortDisplayOption displayOption = getArguments().getParcelable("key_sortdisplay_option");
        viewModel.setOptions(option, displayOption);
    }

    private void setupLoadMore() {
        // The fixed header is registered with a count of 2 before load-more is enabled.
        viewModel.listAdapter.setFixedHeader((ViewGroup) findView(2131297739), 2);
        binding.listView.setEnableLoadMore(true);
    }

    private void setupTabRecycler() {
        // 排序的默认选中项
        int finded = findSortIndex();
        bindSortHeader(viewModel.displayOption, finded);

        setupLoadMore();

        binding.tabRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        viewModel.tabAdapter.bindToRecyclerView(binding.tabRecycler);

        binding.tabRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 记录tab列表能否向左、向右滚动
                viewModel.canScrollLeft.set(binding.tabRecycler.canScrollHorizontally(-1));
                viewModel.canScrollRight.set(binding.tabRecycler.canScrollHorizontally(1));
            }
        });

    }

    /**
     * Returns the first header index whose param matches the display option's param, or -1, in
     * which case no header is marked as sorted.
     */
    private int findSortIndex() {
        for (int i = 0; i < viewModel.getHeaderFields().size(); i++) {
            if (viewModel.displayOption.param == viewModel.getHeaderFields().get(i).getParam()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The new page is put on the back stack and started from the market home page, found by tag
     * inside the page shell's child fragment manager, not from origin itself.
     */
    public static void showListMorePage(Page origin,
                                        String rankName, String categoryName, RequestOption option, SortDisplayOption displayOption) {

        PageRecord trans = newPageInstance(origin, rankName, categoryName, option, displayOption);
        trans.setAddToBackStack(true);

        Page parent = ((Page) (origin)
                .getHostActivity()
                .getPageFragmentManager()
                .findFragmentByTag("cn.galvizo.acg.uibase.PageShell")
                .getChildFragmentManager()
                .findFragmentByTag("cn.galvizo.acg.act.market.MarketHomePage"));

        parent.startPage(trans);
    }

    /**
     * The bundle keys must match those read in readArguments. "type" carries the category name
     * alongside them.
     */
    public static PageRecord newPageInstance(PageHost page,
                                                  String rankName,
                                                  String categoryName,
                                                  RequestOption option,
                                                  SortDisplayOption displayOption) {
        PageRecord trans = new PageRecord(page, HuShenTopListMorePage.class);
        Bundle args = new Bundle();
        args.putParcelable("key_request_option", option);
        args.putParcelable("key_sortdisplay_option", displayOption);
        args.putString("name", rankName);
        args.putString("type", categoryName);
        trans.setArguments(args);
        return trans;
    }

    /**
     * The list state, header styler and dynamic header views are cleared before the new options
     * are applied. bindSortHeader appends views to headerContainer, so skipping removeAllViews
     * would leave the old columns in place. The header is rebuilt for the new fields before the
     * list request starts.
     */
    public void reloadWithOption(RequestOption requestOption, SortDisplayOption displayOption) {
        binding.listView.resetState();
        listStyle.reset();
        viewModel.listAdapter.notifyDataSetChanged();
        binding.headerContainer.removeAllViews();
        viewModel.setOptions(requestOption, displayOption);

        int finded = findSortIndex();
        bindSortHeader(displayOption, finded);

        // setupLoadMore repeats this same fixed-header call before enabling load-more.
        viewModel.listAdapter.setFixedHeader((ViewGroup) findView(2131297739), 2);
        setupLoadMore();
        requestListData();
    }


    @Override
    public void onPagePause() {
        // Stopping before super keeps rotation from being reported while the page is paused.
        orientationReset.stop();
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        orientationReset.start();
        super.onPageResume();
        viewModel.listAdapter.notifyDataSetChanged();

        // Fills the gap left by lazy loading: a visible page that has not yet requested data
        // triggers its first request on resume.
        if (!dataRequested && getUserVisibleHint()) {
            triggerDataRequest();
        }
    }
}
