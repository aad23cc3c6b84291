/*
 * Builds a tabbed market screen: a title bar with avatar, title, refresh, search and message-box
 * items above a page switcher holding six child pages and a tab indicator. onPageCreate inflates
 * the layout, adds the pages through setupPages and subscribes to RefreshEvent2. canConfigureBar
 * then reuses the refreshView that setupPages created. Selecting or showing the tab at index 4
 * (HKPage) shows the refresh view and reports it to an optional BusinessPageListener. Bar clicks
 * are routed by item id in onBarMenuSelected.
 */
package cn.galvizo.acg.act.market.business;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.market.sort.ListMoreHelper;
import app.market.sort.MessageCountViewModel;

import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;
import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.market.BusinessPageListener;
import cn.galvizo.acg.act.market.business.ashare.HuShenPage;
import cn.galvizo.acg.act.market.business.global.GlobalPage;
import cn.galvizo.acg.act.market.business.hk.HKPage;
import cn.galvizo.acg.act.market.business.more.MoreProductPage;
import cn.galvizo.acg.act.market.business.sector.SectorPage;
import cn.galvizo.acg.act.market.option.OptionPage;
import cn.galvizo.acg.act.my.UserPage;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageBussinessBinding;
import cn.galvizo.emstock.databinding.ViewMsgcenterBoxBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BusinessPage extends BindingPageImpl implements PageProvider {
    /**
     * Assigned in onPageCreate, so every method that reads it assumes onPageCreate has already
     * run.
     */
    private PageBussinessBinding binding;
    /**
     * Kept as a field so refreshHkPage can call onAutoRefresh on it directly without looking it up
     * by index.
     */
    private HKPage hkPage;
    /**
     * Kept so the refresh click in onBarMenuSelected can rotate its icon; it is null until
     * setupPages runs.
     */
    private ViewRefreshBinding refreshBinding;
    /**
     * Inflated in canConfigureBar and rebound with the avatar on each RefreshEvent2 and in
     * onPageShow.
     */
    private View headerView;
    private View refreshView;

    /**
     * Holds the RefreshEvent2 subscription captured in onSubscribe, so a second
     * subscribeRefreshEvent call can cancel the first.
     */
    private Disposable loadDisposable;

    /**
     * Returns null, so this page supplies no view-model lifecycle helpers.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    /**
     * Reads every color from the current theme except the divider, which uses a fixed resource
     * color; it runs on setup and again on each theme change.
     */
    private void applyTabColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.notSelectColor));
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        applyTabColors();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }



    private void setupPages() {
        // The refresh view is inflated with no parent and starts INVISIBLE rather than GONE, so
        // its slot in the title bar keeps its space while hidden.
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_refresh, null, false);
        refreshView = refreshBinding.getRoot();
        refreshView.setVisibility(View.INVISIBLE);
        binding.pageSwitcher.setSwitchable(true);
        binding.pageSwitcher.addPage(new OptionPage().setObserveTheme(true), ResUtil.getRString(R.string.title_tab_AOption));
        binding.pageSwitcher.addPage(new HuShenPage().setObserveTheme(true), ResUtil.getRString(R.string.title_tab_HuShen));
        binding.pageSwitcher.addPage(new SectorPage().setObserveTheme(true), ResUtil.getRString(R.string.title_tab_sector));
        // HKPage is created here but added after GlobalPage, which gives tab order Option 0,
        // HuShen 1, sector 2, Global 3, HKPage 4, more 5; each literal 4 in this class depends on
        // that order.
        hkPage = new HKPage();
        hkPage.setObserveTheme(true);
        binding.pageSwitcher.addPage(new GlobalPage().setObserveTheme(true), ResUtil.getRString(R.string.title_tab_Global));
        binding.pageSwitcher.addPage(hkPage, ResUtil.getRString(R.string.title_tab_HK));
        binding.pageSwitcher.addPage(new MoreProductPage().setObserveTheme(true), ResUtil.getRString(R.string.title_tab_more));

        // The pages must all be added before the switcher is registered and attached to the
        // indicator, so the indicator builds one tab per page.
        registerPageSwitcher(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        setupIndicator();
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 刷新按钮只在港股页显示
                if (position == 4) {
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    refreshView.setVisibility(View.INVISIBLE);
                }
                notifyRefreshShown(position == 4);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        //设置表头的显示模式
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        //设置指示条高度
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_2));
        /* 设置表头文字大小 */
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.dp_15));
        /* 设置表头文字选中后的大小 */
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.dp_15));

        /* 设置底线高度 */
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_0_5));
        applyTabColors();
    }

    /**
     * Disposes any earlier subscription first, so calling this twice never leaves two handlers on
     * the bus; bindUntilEvent also ends it on fragment DESTROY.
     */
    private void subscribeRefreshEvent() {
        disposeRefreshSubscription();
        RxBus.getDefault().toObservable(RefreshEvent2.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<RefreshEvent2>() {
                    @Override
                    public void handleValue(RefreshEvent2 event) {
                        // The count is zeroed before the refresh request, so the badge clears
                        // immediately rather than showing the old count until the new one arrives.
                        MessageCountViewModel.getInstance().setMessageCount(0L);
                        MessageCountViewModel.getInstance().refreshMessageCount();
                        HomePage.bindAvatar(headerView);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;
                    }
                });
    }

    /**
     * Also nulls the field, so a later check sees no live subscription whether or not a dispose
     * was needed.
     */
    private void disposeRefreshSubscription() {
        if (loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();
        loadDisposable = null;
    }

    /**
     * Delegates to the switcher, so idx follows the tab order set in setupPages.
     */
    @Override
    public Page getPage(int idx) {
        return this.binding.pageSwitcher.getPageAt(idx);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu2) {

        // Inflated with no parent because the title bar attaches it; the same instance is later
        // rebound in onPageShow and on refresh events.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_account, null);
        HomePage.bindAvatar(headerView);
        // 5个按钮标识
        final int ID_HEADER = 0, ID_TITLE = 1, ID_MAN = 2, ID_SEARCH = 3, ID_MSG = 4;
        BarItem item;

        // 头像
        item = new ViewItem(ID_HEADER, headerView);
        item.setRegion(TitleBar.Region2.LEFT);
        menu2.addItem(item);

        // 标题
        item = new TextItem(ID_TITLE, "自选 • 行情");
        item.setRegion(TitleBar.Region2.CENTER);
        menu2.addItem(item);
        // 刷新
        item = new ViewItem(ID_MAN, refreshView);
        item.setRegion(TitleBar.Region2.RIGHT);
        menu2.addItem(item);
        //搜索
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_view, null);
        ImageView iv = view.findViewById(R.id.search_iv);
        iv.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.dp_13), 0, ResUtil.getRDimensionPixelSize(R.dimen.dp_17), 0);
        iv.setImageResource(R.drawable.ic_search);
        item = new ViewItem(ID_SEARCH, view);
        item.setRegion(TitleBar.Region2.RIGHT);
        menu2.addItem(item);
        //消息中心
        ViewMsgcenterBoxBinding msgCenterBox = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_msgcenter_box, null, false);
        // Binds the message-box text to the shared count from MessageCountViewModel, so resets and
        // refreshes elsewhere update this badge.
        msgCenterBox.setText(MessageCountViewModel.getInstance().count);
        item = new ViewItem(ID_MSG, msgCenterBox.getRoot());
        item.setRegion(TitleBar.Region2.RIGHT);
        menu2.addItem(item);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        // Cases 0, 2, 3 and 4 are the avatar, refresh, search and message-box ids from
        // canConfigureBar.
        switch (item.getResourceId()) {
            case 0:
                ActivityShell.start(getHostActivity(), UserPage.class, null);
                //我的-用户中心 点击事件埋点
                AnalysisUtil.addEventRecord(EventId.getInstance().Main_StockQuotes_ClickUserCenter, PageId.getInstance().Main_StockQuotes, null);
                break;
            case 2:
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh, PageId.getInstance().Market_HK, null);
                // refreshBinding is created in setupPages, so this guards a click that arrives
                // before page setup.
                if (refreshBinding != null) {
                    ListMoreHelper.rotateView(refreshBinding.icon);
                }
                // Only acts when HKPage is the current tab; the refresh view is shown only on that
                // tab, so other tabs ignore the call.
                refreshHkPage();
                break;
            case 3:
                GlobalSearchAct.start(getHostActivity());
                break;
            case 4:
                MessageCountViewModel.getInstance().openMessageList(getHostActivity());
                //行情_点击消息中心
                AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMsgCenter, PageId.getInstance().Market_Home, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageCreate() {
        // The order matters: the binding must exist before setupPages adds pages and before the
        // subscription's handler can touch headerView.
        binding = (PageBussinessBinding) inflateBinding(R.layout.page_bussiness);
        setObserveTheme(true);
        setTitleBarId(R.id.bussiness_titlebar);

        setupPages();
        subscribeRefreshEvent();
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_Home, null);
    }

    /**
     * Selects the tab at index on the indicator, using the same order as getPage.
     */
    @Override
    public void releasePage(int index) {
        this.binding.tabIndicator.selectTab(index);
    }

    //刷新港股页面
    public void refreshHkPage() {
        // Checking the current item keeps a refresh request from reloading HKPage while another
        // tab is visible.
        if (binding.pageSwitcher.getCurrentItem() == 4) {
            hkPage.onAutoRefresh();
        }
    }

    @Override
    public void onPageShow() {
        super.onPageShow();

        // Repeats the onPageSelected logic because that listener fires only on a tab change, not
        // when this page is shown again on the same tab.
        if (binding.pageSwitcher.getCurrentItem() == 4) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.INVISIBLE);
        }
        notifyRefreshShown(binding.pageSwitcher.getCurrentItem() == 4);
        // Refreshes the badge count and avatar on every show, so changes made on other screens
        // appear on return.
        MessageCountViewModel.getInstance().refreshMessageCount();
        HomePage.bindAvatar(headerView);
    }

    private BusinessPageListener pageListener;

    /** A host page with its own title bar (MarketHomePage) shows its refresh button while the HK tab shows. */
    public void setPageListener(BusinessPageListener listener) {
        pageListener = listener;
    }

    /**
     * A no-op until setPageListener is called; otherwise forwards the visibility of the index-4
     * refresh button.
     */
    private void notifyRefreshShown(boolean shown) {
        if (pageListener == null) return;
        if (shown) pageListener.onShowRefresh();
        else pageListener.onHideRefresh();
    }

    /**
     * Forwards directly to the switcher, overriding the true set in setupPages.
     */
    public void setSwitchable(boolean switchable) {
        binding.pageSwitcher.setSwitchable(switchable);
    }
}
