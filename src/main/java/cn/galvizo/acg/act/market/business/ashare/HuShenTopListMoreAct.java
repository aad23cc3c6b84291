/*
 * Hosts a horizontal tab strip over a page switcher whose child pages each show one ranking list
 * for the same rank type, and opens the landscape ranking screen when the device turns sideways
 * while this screen is resumed. initView reads the intent extras into fields and the view model,
 * builds one child page per entry of ListMoreHelper.exchangeNames, and 50 ms later selects the
 * page whose title matches the "type" extra. Tab clicks and page swipes both go through selectTab,
 * which keeps the tab flags, the view model's selectedIndex and the pager in step. Picking a rank
 * in the title popup changes the view model's currentType and makes every child page reload.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.CenterLinearLayoutManager;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreBinding;
import cn.galvizo.emstock.databinding.ViewRankListTopTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 沪深榜单排行主页
 * 包含 HuShenTopListMoreChildPage
 */
public class HuShenTopListMoreAct extends BindingActivityImpl {
	private PageHushenTopListmoreBinding binding;
    private ViewRankListTopTitleBinding titleBinding;
    private NetFlowPreviewViewModel viewModel;
    private CenterLinearLayoutManager layoutManager;
    /**
     * Filled from the intent extras in readIntentArguments, which must run before initTabs and
     * reportSortEvent because both read its sort field.
     */
    private RequestOption requestOption;
    private SortDisplayOption sortDisplayOption;
    /**
     * The "type" extra, matched against page titles by selectCurrentTab to choose the page shown
     * first.
     */
    private String listType;
    /**
     * Started in onResume and stopped in onPause; its emissions feed the stream set up in
     * observeOrientation.
     */
    private OrientationReset orientationReset;

	/**
	 * Packs the arguments under the same keys readIntentArguments reads back: "name" becomes the
	 * view model's currentType, "type" becomes listType.
	 */
	private static Intent createIntent(Context context, String currentRank, String type, RequestOption requestOption, SortDisplayOption sortDisplayOption) {
        Intent intent = new Intent(context, HuShenTopListMoreAct.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_request_option", requestOption);
        bundle.putParcelable("key_sortdisplay_option", sortDisplayOption);
        bundle.putString("name", currentRank);
        bundle.putString("type", type);
        intent.putExtras(bundle);

        return intent;
    }

    public static void start(Context context, String currentRank, String type, RequestOption requestOption, SortDisplayOption sortDisplayOption) {
        context.startActivity(createIntent(context, currentRank, type, requestOption, sortDisplayOption));
    }

    @Override
    public void initView() {
        // The order matters: the view model is built from the extras before readIntentArguments
        // writes into it, orientationReset exists before observeOrientation subscribes, and
        // readIntentArguments runs before initTabs, because addChildPages reads
        // requestOption.sort.
        super.initView();
        this.binding = (PageHushenTopListmoreBinding) bindContentView(R.layout.page_hushen_top_listmore);
        viewModel = new NetFlowPreviewViewModel(getIntent().getExtras());
        setTitleBarId(R.id.title_bar);
        orientationReset = new OrientationReset(this);
        observeOrientation();
        readIntentArguments();
        initTabs();
        bindListeners();
        reportSortEvent(requestOption);

        // Posted to the main thread 50 ms later, so the initial page is chosen after initView has
        // returned and all child pages have been added.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            selectCurrentTab();
        }, 50, TimeUnit.MILLISECONDS);
    }
    
    private void observeOrientation() {
        // Bound until DESTROY; debounce keeps only the last reading of a 50 ms burst, and each
        // landscape reading that passes the filter opens LandRankAct.
        this.orientationReset
                .getRegister()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter(degree -> isLandscapeOrientation(degree))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer degree) {
                       LandRankAct.startRank(HuShenTopListMoreAct.this, -1, false);
                    }
                });
    }

    /**
     * Only while resumed; dividing by 90 and testing oddness accepts 90 (1) and 270 (3) but
     * rejects 0 (0) and 180 (2).
     */
    private boolean isLandscapeOrientation(Integer degree) throws Exception {
        return this.isResumed() && degree / 90 % 2 == 1;
    }

    /**
     * Called from onAutoRefresh; it repeats the net-flow preview request only when the current
     * rank is multi-select, and the NoopObserver ignores the result.
     */
    private void resetSort() {
		if (viewModel.multiSelect) {
			viewModel.requestNetFlowPreview(new NoopObserver<>());
		}
    }
    
    private void bindListeners() {
        // Tab clicks and pager swipes share selectTab, so both routes update the same state.
        viewModel.tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter,view,position));
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }

        });
    }

    private void initTabs() {
        // Pages are added before the tab adapter is bound, so both exist when the first scroll and
        // selection run.
        addChildPages();

        layoutManager = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        viewModel.tabAdapter.bindToRecyclerView(binding.recyclerView);
        viewModel.tabAdapter.notifyDataSetChanged();

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    // canScrollHorizontally(-1) asks about the left side and (1) about the right,
                    // so these two flags follow whether more tabs are hidden on each side.
                    viewModel.loadingVisible.set(binding.recyclerView.canScrollHorizontally(-1));
                    viewModel.contentVisible.set(binding.recyclerView.canScrollHorizontally(1));
                }
            });
        // Brings the tab at the stored selectedIndex into view on first layout.
        binding.recyclerView.smoothScrollToPosition(viewModel.selectedIndex.get());


    }

    private void addChildPages() {
        // Each page gets an argument built from the current rank type plus the incoming sort field
        // and direction; newInstance receives currentType first and rankName second, and the page
        // is titled with rankName, which selectCurrentTab and selectTab later match against.
        for (String rankName : ListMoreHelper.exchangeNames) {
            ListMoreArgument  argument = ListMoreHelper.createArgument(rankName, viewModel.currentType, requestOption.sort.sortField, requestOption.sort.ascending);
            HuShenTopListMoreChildPage childPage = HuShenTopListMoreChildPage.newInstance(
                    viewModel.currentType,
                    rankName,
                    argument.requestOption,
                    sortDisplayOption
            );

            binding.pageSwitcher.addPage(childPage, rankName);
        }

        applyInitializer(binding.pageSwitcher);
    }

    /**
     * Selects the first page whose title equals listType; if none matches, including a null
     * listType, the pager stays where it is.
     */
    private void selectCurrentTab() {
        for (int i=0;i<binding.pageSwitcher.getChildCount();i++) {
            if (binding.pageSwitcher.getPageTitle(i).equals(this.listType)) {
                binding.pageSwitcher.setCurrentItem(i);
                break;
            }
        }
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectTab(position);
    }

    /**
     * Clears every tab's flag before setting the chosen one, so at most one tab is marked
     * selected.
     */
    private void selectTab(int position) {
        for (HuShenTopListMoreTabAdapter.RowItem item : viewModel.tabAdapter.getData()) {
            item.selected.set(false);
        }
        HuShenTopListMoreTabAdapter.RowItem item = viewModel.tabAdapter.getItem(position);
        item.selected.set(true);
        viewModel.selectedIndex.set(position);

        // 主力净流入
        if (viewModel.multiSelect) {
            viewModel.tabAdapter.notifyDataSetChanged();
        }

        // Fetched by position before the pager moves, so it is the page for the tapped or swiped
        // tab.
        HuShenTopListMoreChildPage currentPage = (HuShenTopListMoreChildPage) binding.pageSwitcher.getPage(position);

        // When called from a swipe the pager is already at position, so this block is skipped and
        // setCurrentItem does not fire the page listener again; a tab tap finds the page by title
        // and jumps there without animation.
        if ( binding.pageSwitcher.getCurrentItem() !=position) {
            for (int i=0;i<binding.pageSwitcher.getChildCount();i++) {
                CharSequence title = binding.pageSwitcher.getPageTitle(i);
                if (title.equals(viewModel.getTypeName(viewModel.selectedIndex.get()))) {
                    binding.pageSwitcher.setCurrentItem(i, false);
                    break;
                }
            }
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Market_HushenTop_ChangeCategory, getPageName(), AnalysisUtil.getJsonString("name", viewModel.getTypeName(viewModel.selectedIndex.get())));

        reportSortEvent(currentPage.getRequestOption());

        // Scrolls the tab strip toward the chosen tab.
        layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), position);
    }
    
    public void refreshChildren(String rankName) {
    	// Every page reloads for the new rank, but only the page at the pager's current item is
    	// told to start its request at once.
    	for (int i = 0; i < binding.pageSwitcher.getChildCount(); i++) {
			HuShenTopListMoreChildPage childPage = (HuShenTopListMoreChildPage) binding.pageSwitcher.getPage(i);
			childPage.refreshRank(rankName, i == binding.pageSwitcher.getCurrentItem());
		}
    }

	@Override
	public void onAutoRefresh() {
		resetSort();
	}
	
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View backView = LayoutInflater.from(this).inflate(R.layout.barbutton_back_to_activity, null);
		BarItem itemViewBack = new ViewItem(0, backView);
		itemViewBack.setTag(TitleBar.Region2.LEFT);
		menu.add(itemViewBack);

		titleBinding = ViewRankListTopTitleBinding.inflate(LayoutInflater.from(this));
		titleBinding.setTitle(viewModel.currentType);
		BarItem itemViewHead = new ViewItem(1, titleBinding.getRoot());
		itemViewHead.setTag(TitleBar.Region2.CENTER);
		menu.add(itemViewHead);

		View view1 = LayoutInflater.from(this).inflate(R.layout.listmore_item_btn_goto, null);
		BarItem itemGoStock = new ViewItem(2, view1);
		itemGoStock.setTag(TitleBar.Region2.RIGHT);
		menu.add(itemGoStock);

		View view2 = LayoutInflater.from(this).inflate(R.layout.include_listmore_header_searchbtn, null);
		BarItem menuSearch = new ViewItem(3, view2);
		menuSearch.setTag(TitleBar.Region2.RIGHT);
		menu.add(menuSearch);
		return true;
	}
	
	@Override
	public void onMenuItemSelected(BarItem item) {
		super.onMenuItemSelected(item);
		// The ids match the ViewItem ids given in onConfigTitleBar.
		switch (item.getResourceId()) {
		case 0:
			finish();
			break;
		case 1:
			showRankPopup();
			break;
		case 2:
			// Passes the visible page's request and sort display so the multi-stock screen opens
			// with the same list and order.
			HuShenTopListMoreChildPage currentPage = (HuShenTopListMoreChildPage) binding.pageSwitcher.getCurrentPage();
			MultiStockActivity.startWithRequest(
					this,
					viewModel.currentType,
					currentPage.getRequestOption(),
					currentPage.getSortDisplayOption(), false, 0, 0);
			break;
		case 3:
			SearchAct.startSearch(PageId.getInstance().Market_ListMore, this);
			break;
		default:
			break;
		}
	}
	
	private void showRankPopup() {
		PopupListMenu popup = new PopupListMenu(this);
		popup.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.px176))
        .setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.px440))
        .setBackgroundAltRes(ThemeUtil.getTheme().topListPopupBgAltRes)
        .setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.px16))
        .setShowAbove(false)
        .setTextColor(ThemeUtil.getTheme().t)
        .setSelectedTextColor(ThemeUtil.getTheme().D);
        
        List<PopupListMenu.ListItem> items = new ArrayList<>();
        int selectedIdx = -1;
        // Ranks for which isBsPoint is true are left out without CPX access; each kept item
        // carries its index in sortNames, and selectedIdx is that sortNames index, or -1 when no
        // name equals currentType.
        for (int i = 0; i < ListMoreHelper.sortNames.length; i++) {
            String p = ListMoreHelper.sortNames[i];
            if (ListMoreHelper.isBsPoint(p) && !AccessManager.getInstance().hasCpxAccess())
                continue;
            items.add(new PopupListMenu.ListItem(i, p));
            if (p.equals(viewModel.currentType)) {
                selectedIdx = i;
            }
        }
        popup.setSelectedIndex(selectedIdx);
        popup.setItems(items);
        
        popup.setOnItemClickListener((view, item, idx) -> onRankSelected(view, item, idx));
        // Puts the title arrow back to 0 degrees whenever the popup closes.
        popup.setOnDismissListener(() -> resetRotation());
        int offset = ResUtil.getRDimensionPixelSize(R.dimen.px20);
        popup.showAt(binding.titleBar, offset, 0, 0, ResUtil.getRDimensionPixelSize(R.dimen.px100), 0);
	}
	
	/**
	 * Type, title and multi-select flag are updated before the children reload.
	 */
	private void onRankSelected(View view, PopupListMenu.ListItem item, int idx) {
		viewModel.currentType = item.label;
		titleBinding.setTitle(item.label);
		viewModel.setMultiSelect(ListMoreHelper.isNetFlowRank(item.label));
		refreshChildren(item.label);
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Market_HushenTop_ChangeRank,
                getPageName(),
                AnalysisUtil.getJsonString("name", item.label));

        // Read after refreshChildren, so reportSortEvent sees the option the page set for the new
        // rank.
        HuShenTopListMoreChildPage currentPage = (HuShenTopListMoreChildPage) binding.pageSwitcher.getCurrentPage();
        reportSortEvent(currentPage.getRequestOption());
	}
	
    private void resetRotation() {
    	titleBinding.arrow.setRotation(0);
    }

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, getPageName(), null);
	}

	private String getPageName() {
		return PageId.getInstance().Market_HuShenTop;
	}
	
	/**
	 * With no extras this returns early, leaving requestOption, sortDisplayOption and listType
	 * null; a missing "name" falls back to "", and multi-select follows from whatever type
	 * results.
	 */
	private void readIntentArguments() {
    	Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
        	return;
        }
        
        requestOption = bundle.getParcelable("key_request_option");
        sortDisplayOption = bundle.getParcelable("key_sortdisplay_option");
        viewModel.currentType = bundle.getString("name", "");
        viewModel.setMultiSelect(ListMoreHelper.isNetFlowRank(viewModel.currentType));
        listType = getIntent().getExtras().getString("type");
    }

    /**
     * Uses the title of the tab at selectedIndex, the current rank type and the given sort field,
     * always passing false for the last argument.
     */
    private void reportSortEvent(RequestOption requestOption) {
        ListMoreHelper.setDefaultArgument((viewModel.tabAdapter.getItem(viewModel.selectedIndex.get())).title,
        		viewModel.currentType, requestOption.sort.sortField, false);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setTopListModel(viewModel);

    }

    @Override
    protected void onPause() {
        orientationReset.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        orientationReset.start();
        super.onResume();
        
        // autoRefreshing comes from the base class; the check stops a second auto refresh from
        // starting on each resume.
        if(!autoRefreshing)
        	startDefaultAutoRefresh();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }
}
