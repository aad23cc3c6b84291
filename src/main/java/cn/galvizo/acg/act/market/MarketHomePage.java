/*
 * Market home page that embeds a BusinessPage in its page container and builds a five-item title
 * bar around it: avatar header, title, refresh button, search entry and message-center entry. The
 * child page's listener shows or hides the refresh button, and tapping the button spins its icon
 * and asks the child to refresh. An RxBus subscription to MarketDataEvent, kept until the
 * fragment's DESTROY event, resets and reloads the unread message count and rebinds the avatar.
 * onPageVisible repeats the reload and the rebind, and each page-stay duration is logged under the
 * Main_StockQuotes page id.
 */
package cn.galvizo.acg.act.market;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.market.business.BusinessPage;
import cn.galvizo.acg.act.my.UserPage;
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.sky.libs.page.PageHost;
import cn.galvizo.acg.helper.rxbus.MarketDataEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import app.market.sort.ListMoreHelper;
import app.market.sort.MessageCountViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketBinding;
import cn.galvizo.emstock.databinding.ViewMsgcenterBoxBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.page.PageRecord;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情首页
 *
 */
public class MarketHomePage extends BindingPageImpl implements PageHost {

    /**
     * Created in onPageCreate and returned as the only entry of getLifecycleHelpers.
     */
    private MarketPagePresenter pagePresenter;
    private BusinessPage businessPage;
    /**
     * Disposable of the current MarketDataEvent subscription; it is captured in onSubscribe and
     * cleared by disposeSubscription.
     */
    private Disposable subscription;
    private ViewRefreshBinding refreshBinding;

    /**
     * Avatar view inflated in canConfigureBar and rebound both by the event handler and by
     * onPageVisible.
     */
    private View headerView;
    /**
     * Root of the refresh-button layout; it starts invisible and is placed in the bar as item 2.
     */
    private View rightView;

    /**
     * Marks the child as embedded with its own bar disabled, then shows it in pageContainer
     * without a back-stack entry. The refresh view is inflated last and stays invisible until the
     * child calls onShowRefresh.
     */
    private void setupBusinessPage() {
        businessPage = new BusinessPage();
        businessPage.setBarEnabled(false);
        businessPage.setEmbedded(true);

        // 根据子页面状态显示或隐藏右侧更新按钮
        businessPage.setPageListener(new BusinessPageListener() {
            @Override
            public void onShowRefresh() {
                rightView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideRefresh() {
                rightView.setVisibility(View.INVISIBLE);
            }
        });

        // 构建hostedPage实例
        PageRecord transaction = new PageRecord(this, businessPage);
        transaction.setAddToBackStack(false);

        // 设置PagerContainer和hosted page实例的关系，并注入当前Page实例
        showPage(R.id.pageContainer, transaction, false);


        // 设置右侧更新按钮
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_refresh, null, false);
        rightView = refreshBinding.getRoot();
        rightView.setVisibility(View.INVISIBLE);
    }

    /**
     * Disposes any earlier subscription first, so repeated calls leave only one active.
     * bindUntilEvent ends the stream when the fragment is destroyed, and observeOn moves handling
     * to the main thread because the handler rebinds headerView.
     */
    private void subscribeEvents() {
        disposeSubscription();

        RxBus.getDefault().toObservable(MarketDataEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver<MarketDataEvent>() {
                    @Override
                    public void handleValue(MarketDataEvent item) {
                        // 重新加载数据
                        MessageCountViewModel.getInstance().setMessageCount(0L);
                        MessageCountViewModel.getInstance().refreshMessageCount();
                        HomePage.bindAvatar(headerView);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }
                });
    }

    /**
     * Disposes only a live subscription but clears the field in every case, so a later call finds
     * null and does nothing.
     */
    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        subscription = null;
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> presenters = new ArrayList<>(1);
        presenters.add(pagePresenter);
        return presenters;
    }


    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    /**
     * setupBusinessPage runs here, so rightView exists once this method returns; canConfigureBar
     * places that view in bar item 2.
     */
    @Override
    public void onPageCreate() {

        PageMarketBinding binding = (PageMarketBinding) inflateBinding(R.layout.page_market);
        pagePresenter = new MarketPagePresenter();

        setTitleBarId(R.id.snackbar_text);
        setupBusinessPage();

        subscribeEvents();
    }

    @Override
    protected void onPageStop(){};

    @Override
    protected void onPageShow(){}

    @Override
    public void onPagePause() {
        super.onPagePause();
        getId();
    }

    @Override
    public void onPageHide(){
        super.onPageHide();

    }

    @Override
    public void onPageVisible() {
        // Runs each time the page becomes visible, refreshing the shared unread count and
        // rebinding the avatar into the headerView built by canConfigureBar.
        super.onPageVisible();
        MessageCountViewModel.getInstance().refreshMessageCount();
        HomePage.bindAvatar(headerView);
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Logs the stay time under the stock-quotes page id, after the superclass handling.
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Main_StockQuotes, null);
    }


    /**
     * Returns the same embedded BusinessPage for any tab index.
     */
    public Page getPage(int currentTabIndex) {
        return businessPage;
    }

    public void onHostedPageChanged(int currentTabIndex) {

    }


    /**
     * Item ids 0, 2, 3 and 4 have cases in onBarMenuSelected; the title item 1 has none. Each call
     * inflates a new headerView, replacing the one that the event handler and onPageVisible
     * rebind.
     */
    @Override
    public boolean canConfigureBar(Bar itemBar, BarMenu collector) {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.bar_live_header, null);
        HomePage.bindAvatar(headerView);

        ViewItem leftItem = new ViewItem(0, headerView);
        leftItem.setAlign(TitleBar.Region2.LEFT);
        collector.addItem(leftItem);

        TextItem titleItem = new TextItem(1, "自选 • 行情");
        titleItem.setAlign(TitleBar.Region2.CENTER);
        collector.addItem(titleItem);

        ViewItem rightItem = new ViewItem(2, rightView);
        rightItem.setAlign(TitleBar.Region2.RIGHT);
        collector.addItem(rightItem);


        // 搜索
        View userCenterView = LayoutInflater.from(getContext()).inflate(R.layout.bar_personal, null);
        ImageView marketIcon = userCenterView.findViewById(R.id.set_avatar);
        // Pads the icon by dp16 on the left and dp36 on the right, with no top or bottom padding.
        marketIcon.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.dp16),
                0,
                ResUtil.getRDimensionPixelSize(R.dimen.dp36),
                0);
        marketIcon.setImageResource(R.drawable.ic_market_avatar);
        ViewItem rightItem4 = new ViewItem(3, userCenterView);
        rightItem4.setAlign(TitleBar.Region2.RIGHT);
        collector.addItem(rightItem4);

        // 右侧首页消息中心按钮
        final ViewMsgcenterBoxBinding msgBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_msgcenter_box,
                null,
                false);

        // 未读消息
        msgBinding.setText(MessageCountViewModel.getInstance().count);

        ViewItem rightItem5 = new ViewItem(4, msgBinding.getRoot());
        rightItem5.setAlign(TitleBar.Region2.RIGHT);
        collector.addItem(rightItem5);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem i) {
        // Ids match the items built in canConfigureBar; any other id, including the title item 1,
        // falls through with no action.
        switch (i.getItemId()) {
            case 0:{
                // header view ，个人中心图标
                // 从最左侧Icon切换到 我的页面
                ActivityShell.start(getHostActivity(), UserPage.class, null);
                AnalysisUtil.addEventRecord(EventId.getInstance().Main_StockQuotes_ClickUserCenter,
                        PageId.getInstance().Main_StockQuotes,
                        null);
                break;
            }
            case 2:{
                // 更新
                AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh, PageId.getInstance().Market_HK, null);
                // If the refresh binding is absent, only the spin is skipped; the event record and
                // the child refresh still happen.
                if (refreshBinding != null) {
                    ListMoreHelper.rotateView(refreshBinding.icon);
                }
                businessPage.refreshHkPage();
                break;
            }

            case 3:{
                // 右上角搜索框
                GlobalSearchAct.start(getHostActivity());
                break;
            }

            case 4:{
                // 右上角消息中心
                MessageCountViewModel.getInstance().openMessageList(getHostActivity());
                AnalysisUtil.addEventRecord(EventId.getInstance().EMHome_HomePage_ClickMsgCenter, PageId.getInstance().Market_Home, null);
                break;
            }
        }
    }

}
