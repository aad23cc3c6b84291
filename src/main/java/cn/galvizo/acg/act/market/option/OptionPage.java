/*
 * Drives the watch-list tab: a sortable list with a fixed first part and a horizontally scrolling
 * part, whose rows depend on viewModel.listType. Non-negative values are group ids, -1 is the fund
 * list and -2 is the holding list, which adds a slide-up summary board. initView builds the
 * bindings, headers and listeners; any change to listType runs a callback that rebuilds the
 * headers and reloads the goods through refreshOptionList. onPageResume re-creates the
 * subscriptions bound to PAUSE and runs the sync, merge and import checks. A long press opens a
 * bubble menu whose labels dispatch to edit actions; most of these change OptionGoodsManager or
 * HoldRepository locally and then sync with the server.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.emstock.R;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.my.FundOptionListAdapter;
import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.act.market.business.BusinessPage;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.market.land.LandRankAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.hold.OptionHoldBottomBoard;
import cn.galvizo.acg.act.market.option.importimage.OptionImportHomeAct;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAct;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;
import cn.galvizo.acg.act.multistock.MultiStockActivity;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.my.onlineservice.OnlineServiceAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.BubblePopupBuilder;
import cn.galvizo.acg.helper.TrackingHelper;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.AccountChangeEvent;
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent;
import cn.galvizo.acg.helper.rxbus.GroupChangeEvent;
import cn.galvizo.acg.helper.rxbus.ListRefreshEvent;
import cn.galvizo.acg.helper.rxbus.OptionRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.OrientationReset;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.acg.widget.chart.QuoteStockPopPage;
import cn.galvizo.emim.IM;
import cn.galvizo.emim.event.ImEvent;
import cn.galvizo.emim.event.ImLoginEvent;
import cn.galvizo.emim.event.ImNewMsgEvent;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.databinding.FooterOptionAddzxgBinding;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBinding;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBinding;
import cn.galvizo.emstock.databinding.PageOptionBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.alibaba.fastjson.JSON;
import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.cpiz.android.bubbleview.RelativePos;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click listener for most header, footer and tip views, and onClick
 * dispatches on the raw view id. Its views come from the PageOptionBinding inflated in initView,
 * so most other methods assume initView has already run.
 */
public class OptionPage extends BindingPageImpl implements View.OnClickListener {

    private PageOptionBinding binding;

    /**
     * Created in initView before any listener or header setup that reads it. getLifecycleHelpers
     * returns it as the page's only helper.
     */
    private OptionViewModel viewModel;

    /**
     * Footer appended below the list. Its long value is bound to viewModel.listType, and its
     * buttons share onClick with the page.
     */
    private FooterOptionAddzxgBinding footerBinding;

    //指数面板页
    private QuoteStockPopPage indexPage;

    //指数浮动面板
    private PopupWindow indexPopup;
    /**
     * Captured in onSubscribe of the AccountChangeEvent subscription and cleared by
     * disposeLandSubscription.
     */
    private Disposable accountDisposable;
    /**
     * Held from listenImMessages so that the next call can dispose the previous IM subscription
     * first.
     */
    private Disposable imDisposable;
    /**
     * Holds the AdUpdatedEvent subscription from listenDataChange; disposeRefreshSubscription
     * releases it.
     */
    private Disposable adDisposable;
    /**
     * Holds the OptionRefreshEvent subscription from listenOptionUpdate; disposeUpdateSubscription
     * releases it.
     */
    private Disposable refreshDisposable;

    /**
     * Rebuilt on each initHeaderSort call. It holds the header views and reports sort clicks to
     * onHeaderSortClick. applyTheme checks it for null before recoloring.
     */
    private HeaderStyler headerStyler;
    /**
     * Assigned once in initView and shared by the four recommend item views.
     */
    public ItemSelectListener itemSelectListener;
    /**
     * At most one long-press menu is open at a time. showItemMenu dismisses any previous one, and
     * onMenuItemClick clears it after a choice.
     */
    private BubblePopupBuilder bubblePopup;

    /**
     * Started in onPageResume and stopped in onPagePause. Its register stream feeds
     * bindLandTrigger with values that isLandTriggerValid treats as degrees.
     */
    private OrientationReset orientationReset;
    /**
     * The parent page, cast in initView. The slide listener toggles whether it may switch pages.
     */
    private BusinessPage businessPage;
    /**
     * Drives the holding bottom board. It is built in initSlideUp, and because gestures are
     * disabled it moves only when code calls show or hide.
     */
    private SlideUp slideUp;

    /**
     * Creates header views for the current field list and returns the column index where they
     * start; initView passes that index to the adapter. For a group list with five field names,
     * name 1 goes into firstHeaderView and names 2–4 are inflated into headerContainer, so it
     * returns 2. For the fund or holding list, firstHeaderView is hidden, names 1–4 are inflated
     * and it returns 1. Name 0 never gets a header here. Callers must clear headerContainer first,
     * because views are only appended.
     */
    private int initHeaderSort() {
        // Its style is applied to every header except fields whose param is -10012.
        SortDisplayOption sortDisplayOption = new SortDisplayOption(7);
        headerStyler = new HeaderStyler();

        headerStyler.setTextColor(ThemeUtil.getTheme().headerTextColor);
        headerStyler.setSortedTextColor(ThemeUtil.getTheme().headerTextColor);
        headerStyler.setArrowColor(ThemeUtil.getTheme().headerArrowColor);
        headerStyler.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
        headerStyler.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);

        headerStyler.setAscText("");
        headerStyler.setDescText("");

        // 自选分组从第2列开始，基金和持仓从第1列开始
        int index_begin = 1;
        // True for both negative list types, -1 funds and -2 holdings, not only for holdings.
        final boolean isHoldTab = viewModel.listType.get() < 0;
        if (!isHoldTab) index_begin = 2;

        if (index_begin == 2) {
            String title = viewModel.getFieldNames().get(1);
            binding.firstHeaderView.setVisibility(View.VISIBLE);
            binding.firstHeaderView.setText(title);
            // The FieldModel is stored under key 2131296267. onHeaderSortClick reads it back under
            // the same key to find the sort param, so both keys must stay equal.
            binding.firstHeaderView.setTag(2131296267, viewModel.getFieldModels().get(1));
            headerStyler.addHeader(binding.firstHeaderView, sortDisplayOption.style, title);
        } else {
            binding.firstHeaderView.setVisibility(View.GONE);
        }

        LinearLayout layout = binding.headerContainer;

        //可换排序字段，对应排序回调
        for (int i = index_begin; i < viewModel.getFieldNames().size(); i++) {
            // Inflated without a parent and attached by the addView call below, so each column
            // gets its own binding.
            IncludeListmoreHeaerOneitemBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.include_listmore_heaer_oneitem, null, false);

            TextView headerView = headerBinding.autoShrinkTextView;
            String title = viewModel.getFieldNames().get(i);
            // Titles here are parsed as HTML, while the first header shows its title as plain
            // text.
            headerView.setText(Html.fromHtml(title));
            headerView.setTag(2131296267, viewModel.getFieldModels().get(i));

            layout.addView(headerBinding.getRoot());
            // Fields whose param is -10012 are registered with style 0 instead of the shared sort
            // style.
            if (viewModel.getFieldModels().get(i).getParam() == -10012L) {
                headerStyler.addHeader(headerView, 0, title);
            } else {
                headerStyler.addHeader(headerView, sortDisplayOption.style, title);
            }
        }
        // One listener serves every header; the clicked TextView identifies its field through its
        // tag.
        headerStyler.setOnSortListener((v, order) -> onHeaderSortClick(v, order));
        return index_begin;
    }

    /**
     * After the base class runs, reports how long the page stayed visible to analytics under the
     * Optional_Home page id.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_Home, null);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> bases = new ArrayList<>(1);
        bases.add(viewModel);
        return bases;
    }

    /**
     * The adapter is attached before the model is bound to the layout, and the rows are then
     * redrawn once.
     */
    @Override
    protected void onInitViews() {
        binding.listView.setAdapter(viewModel.adapter);
        binding.setModel(viewModel);
        viewModel.adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is loaded here: recommendations load in initView and goods load in onPageResume.
     */
    @Override
    protected void onInitData() {
    }

    /**
     * Back closes the index panel first. The base class handles back only when the panel is not
     * showing.
     */
    @Override
    public boolean onBackPressed() {
        if (isIndexPanelShowing()) {
            dismissIndexPanel();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Re-applies theme colors to the header styler, the list selector and the 1px divider, then
     * redraws the rows. The index panel is dismissed and both its page and popup are dropped. The
     * next showIndexPanel therefore builds them again with the new theme and treats that show as a
     * first show.
     */
    @Override
    public void applyTheme() {
        super.applyTheme();
        if (headerStyler != null) {
            headerStyler.setTextColor(ThemeUtil.getTheme().headerTextColor);
            headerStyler.setSortedTextColor(ThemeUtil.getTheme().headerTextColor);
            headerStyler.setArrowColor(ThemeUtil.getTheme().headerArrowColor);
            headerStyler.setAscArrowColor(ThemeUtil.getTheme().headerArrowColor);
            headerStyler.setDescArrowColor(ThemeUtil.getTheme().headerArrowColor);
        }

        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.listView.setDividerHeight(1);

        viewModel.adapter.notifyDataSetChanged();

        //指数面板随主题重建
        dismissIndexPanel();
        indexPopup = null;
        indexPage = null;
    }

    /**
     * Chooses what to refresh: the goods rows when the list has items, otherwise the selectable
     * recommendation goods. If the index panel is open, its page is refreshed. Otherwise
     * requestGoodsInfo is called with an observer that ignores the result, so any update happens
     * inside the view model.
     */
    @Override
    public void onRefresh(boolean isAuto) {
        super.onRefresh(isAuto);
        if (viewModel.items.size() > 0) {
            viewModel.refresh(isAuto);
        } else {
            //没有商品列表时，刷新可选商品
            viewModel.refreshSelectableGoods(isAuto);
        }
        //刷新指数
        if (isIndexPanelShowing()) {
            indexPage.onAutoRefresh();
        } else {
            viewModel.requestGoodsInfo(new SimpleObserver<Goods>() {
                @Override
                public void onNext(Goods goods) {
                }
            });
        }
    }

    /**
     * Builds the page in dependency order. The binding comes first, then the orientation trigger,
     * the view model and its event listeners, the headers and the adapter's header container, and
     * the list callbacks. Click targets, the footer, the recommend listeners, the listType
     * callback, the slide-up board and the parent page reference follow. Moving initHeaderSort or
     * the listeners above the view model's creation would make them read a null viewModel.
     */
    @Override
    public void initView() {
        binding = (PageOptionBinding) inflateBinding(R.layout.page_option);


        // Must exist before bindLandTrigger subscribes to its register stream.
        orientationReset = new OrientationReset(getHostActivity());
        bindLandTrigger();

        viewModel = new OptionViewModel();
        listenAccountChange();
        listenGroupChange();
        listenRefreshEvent();

        final int start_index = initHeaderSort();
        // Tells the adapter which column the headers start at; refreshOptionList later passes the
        // same value through updateColumns.
        viewModel.adapter.bindHeaderContainer((ViewGroup) findViewById(2131297875), start_index);

        binding.listView.setFixdSideEnableScroll(false);
        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the scroll state is forwarded; the other two filter arguments are always
                // zero here.
                viewModel.setFilterType(scrollState, 0, 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Maps the horizontal position to a display mode: 1 at the end, 0 in between and 2 at the
        // start. The mode is -1 whenever the list cannot scroll horizontally at all.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setDisplayMode(binding.listView.canScrollHorizontally() ? 1 : -1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setDisplayMode(binding.listView.canScrollHorizontally() ? 0 : -1);
            }

            @Override
            public void onReachStart() {
                viewModel.setDisplayMode(binding.listView.canScrollHorizontally() ? 2 : -1);
            }
        });

        // A relayout can change whether horizontal scrolling is possible, so the display mode is
        // checked again.
        binding.listView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // The horizontal offset is passed on as the view model's filter value.
        binding.listView.setHorizontalScrollListener((scrollX) -> {
            onHorizontalScroll(scrollX);
        });

        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });

        // A long press always consumes the event and opens the item menu.
        binding.listView.setOnItemLongClickListener((parent, view, position, id) -> {
            return onItemLongClick(parent, view, position, id);
        });

        binding.groupSwitchView.setOnClickListener(this);
        binding.fundTabView.setOnClickListener(this);
        binding.holdTabView.setOnClickListener(this);
        binding.searchIconView.setOnClickListener(this);
        binding.importView.setOnClickListener(this);
        binding.fundSearchView.setOnClickListener(this);
        binding.selectGoodsView.setOnClickListener(this);
        binding.importLoginView.setOnClickListener(this);

        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.footer_option_addzxg, null, false);
        // Binding listType lets the footer layout follow the current list type without extra code
        // here.
        footerBinding.setLongValue(viewModel.listType);
        footerBinding.selectGoodsView.setOnClickListener(this);
        footerBinding.importHoldView.setOnClickListener(this);
        footerBinding.addGoodsView.setOnClickListener(this);
        footerBinding.addFundView.setOnClickListener(this);
        footerBinding.importView.setOnClickListener(this);
        binding.listView.addFooterView(footerBinding.getRoot());

        binding.editListView.setOnClickListener(this);
        binding.analysisView.setOnClickListener(this);
        binding.optionNewsView.setOnClickListener(this);
        binding.multiStockView.setOnClickListener(this);
        binding.indexTabView.setOnClickListener(this);
        binding.searchView.setOnClickListener(this);
        binding.addHotView.setOnClickListener(this);
        binding.importIconView.setOnClickListener(this);
        binding.searchAddView.setOnClickListener(this);
        binding.loginTipView.setOnClickListener(this);

        binding.onlineServiceView.setOnClickListener(this);
        binding.landRankView.setOnClickListener(this);
        binding.topAdView.setOnClickListener(this);


        // Shared by the recommend items. onToggleCheck flips one item and then recounts all
        // selections into hotCount instead of adding or subtracting one. With four items of which
        // two are selected, checking a third sets hotCount to 3. onOpenQuote copies the goods in
        // the same order, so position still points at the tapped item.
        itemSelectListener = new ItemSelectListener() {
            @Override
            public void onToggleCheck(int position) {
                ObservableBoolean selected = viewModel.selectableItems.get(position).selected;
                selected.set(!selected.get());

                //统计选中数量
                int cnt = 0;
                for (int i = 0; i < viewModel.selectableItems.size(); i++) {
                    if (viewModel.selectableItems.get(i).selected.get()) {
                        cnt++;
                    }
                }
                viewModel.hotCount.set(cnt);
            }

            @Override
            public void onOpenQuote(int position) {
                List<Goods> list = new ArrayList<>(viewModel.selectableItems.size());
                for (int i = 0; i < viewModel.selectableItems.size(); i++)
                    list.add(viewModel.selectableItems.get(i).goods.get());
                QuoteHomeAct.launchAtIndex(getHostActivity(), list, position);
            }
        };

        binding.recommendItem1.setListener(itemSelectListener);
        binding.recommendItem2.setListener(itemSelectListener);
        binding.recommendItem3.setListener(itemSelectListener);
        binding.recommendItem4.setListener(itemSelectListener);



        // Loads the recommendations once at setup. onPageResume reloads them 800 ms after each
        // resume.
        viewModel.loadHotRecommend();

        // Runs whenever listType notifies, including the notifyChange from the account listener. A
        // non-negative value is remembered as defaultGroupId so the group switch button can return
        // to it. The holding board is shown only for -2, then the list and headers are rebuilt and
        // the edit tips refreshed.
        viewModel.listType.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (viewModel.listType != null && viewModel.listType.get() >= 0L) {
                    viewModel.defaultGroupId = viewModel.listType.get();
                }

                binding.holdBottomBoard.setVisibility(viewModel.listType.get() == -2L ? View.VISIBLE : View.GONE);
                refreshOptionList();
                viewModel.refreshEditTips();
            }
        });

        // Needs viewModel.holdingSummary, so it runs after the view model exists.
        initSlideUp();

        // The parent page must be a BusinessPage, or this cast throws ClassCastException. The
        // slide listener relies on this reference.
        businessPage = (BusinessPage) getParentPage();
    }

    /**
     * Connects the holding board to its summary data and to the slide-up controller. A touch-down
     * on the fade overlay, or on the parent's view 2131296704, hides the board. The board's own
     * switch button shows or hides it.
     */
    private void initSlideUp() {
        binding.holdBottomBoard.setHoldData(viewModel.holdingSummary);
        binding.holdFadeView.setOnTouchListener((v, event) -> onHoldTouch(v, event));

        // That view may be absent, so every use of tgtview checks it for null.
        View tgtview = getParentPage().findViewById(2131296704);
        if (tgtview != null) {
            tgtview.setOnTouchListener((v, event) -> onSlideTouch(v, event));
        }

        binding.holdBottomBoard.setSwitchBtnClickListener(new OptionHoldBottomBoard.SwitchListener() {
            @Override
            public void open() {
                slideUp.show();
            }

            @Override
            public void close() {
                slideUp.hide();
            }
        });

        // Local listener that fades the overlays as the board slides, with alpha = 1 −
        // percent/100: percent 40 gives 0.6 and 100 gives 0. Below 95 the parent page cannot
        // switch and both overlays are made visible. From 95 up, switching is allowed again and
        // the overlays are set to GONE.
        class SlideListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {
            @Override
            public void onVisibilityChanged(int visibility) {
                Logger.log("sky-position", "slider visible change:", visibility);
            }

            @Override
            public void onSlide(int percent) {
                binding.holdBottomBoard.updateScrollProgress(percent);

                Logger.log("sky-position", "alpha:" + percent);

                //随滑动进度淡出
                float alpha = 1f - percent * 1.0f / 100.0f;
                binding.holdFadeView.setAlpha(alpha);
                View diffView = tgtview;
                if (diffView != null) diffView.setAlpha(alpha);

                // The visibility checks skip setting a value the view already has, since this runs
                // on every slide step.
                if (percent < 95) {
                    businessPage.setSwitchable(false);

                    if (binding.holdFadeView.getVisibility() != View.VISIBLE) binding.holdFadeView.setVisibility(View.VISIBLE);

                    View diffview = tgtview;
                    if (diffview != null && diffview.getVisibility() != View.VISIBLE)
                        tgtview.setVisibility(View.VISIBLE);

                } else {
                    businessPage.setSwitchable(true);

                    if (binding.holdFadeView.getVisibility() != View.GONE) binding.holdFadeView.setVisibility(View.GONE);

                    View diffview = tgtview;
                    if (diffview != null && diffview.getVisibility() != View.GONE)
                        tgtview.setVisibility(View.GONE);
                }
            }
        }

        // Starts hidden at the bottom with gestures off, so only the switch listener and the touch
        // handlers move it. Library logging is enabled.
        slideUp = new SlideUpBuilder(binding.holdBottomBoard)
                .withListeners(new SlideListener())
                .withGesturesEnabled(false)
                .withTouchableAreaPercent(0.605f)
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
    }


    /**
     * Consumes every touch on the parent's view. Only ACTION_DOWN hides the board; the rest of the
     * gesture is swallowed.
     */
    private boolean onSlideTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) slideUp.hide();
        return true;
    }

    /**
     * Same handling as onSlideTouch, applied to the fade overlay, so touches there never reach
     * other views.
     */
    private boolean onHoldTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) slideUp.hide();
        return true;
    }

    /**
     * Lives until the page is destroyed. Each ListRefreshEvent rebuilds the headers and reloads
     * the list through refreshOptionList.
     */
    private void listenRefreshEvent() {
        RxBus.getDefault().toObservable(ListRefreshEvent.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<ListRefreshEvent>() {
            @Override
            public void handleValue(ListRefreshEvent value) {
                refreshOptionList();
            }
        });
    }

    /**
     * Rotation values are debounced by 50 ms, so only the last value of a quick burst is checked.
     * That value must pass isLandTriggerValid before the landscape rank screen opens on the tab
     * matching the current list. debounce emits on RxJava's computation scheduler by default,
     * which is why observeOn(mainThread) is applied again after it.
     */
    private void bindLandTrigger() {
        orientationReset.getRegister()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(50, TimeUnit.MILLISECONDS)
                .filter((v) -> isLandTriggerValid(v))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Logger.log("sky-land", "setChangeListener->OptionPage->tryStartLand");

                        // currentGroupIndex turns listType into the tab position passed to
                        // LandRankAct; false marks this rotation path.
                        int index = currentGroupIndex();
                        LandRankAct.startOptionTab(getHostActivity(), index, false);
                    }
                });
    }

    /**
     * Dispatches clicks by raw view id, and ids that share a case run the same action. Cases that
     * need a login launch LoginAct with source "3" and return before doing anything else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131299202:
                LoginAct.launch(getHostActivity(), "3");
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_ClickLoginBtnInTopTips, PageId.getInstance().Optional_Home, null);
                break;
            case 2131297592:
                // Reopens the multi-stock screen on the tab saved under
                // key_enter_tab_index_multistock, or tab 0 if none is stored.
                int selectTab = Util.getDBHelper().getInt("key_enter_tab_index_multistock", 0);
                MultiStockActivity.start(getHostActivity(), selectTab, viewModel.listType.get());
                break;
            case 2131296479:
            case 2131296481:
                OptionImportHomeAct.start(getHostActivity(), viewModel.listType.get());
                // The event's type is 2 when the click comes from the holding list (-2) and 1 from
                // any other list.
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickImportBtn, PageId.getInstance().Optional_Home,
                        AnalysisUtil.getJsonString("type", viewModel.listType.get() == -2L ? 2 : 1));
                break;
            case 2131296411:
            case 2131296441:
            case 2131296442:
                SearchAct.startSearchAddToGroup(PageId.getInstance().Optional_Home, getHostActivity(), viewModel.listType.get());
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickAddOption, PageId.getInstance().Optional_Home, null);
                break;
            case 2131296439:
                FundSearchAct.launch(getHostActivity());
                break;
            case 2131297696:
                showIndexPanel();
                break;
            case 2131296440:
                // Without a login, opens login and returns before the search that hides funds
                // opens.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginAct.launch(getHostActivity(), "3");
                    return;
                }

                SearchAct.startSearchAddToGroupHideFund(PageId.getInstance().Optional_Home, getHostActivity(), viewModel.listType.get(), false);
                break;

            case 2131297497:
                OptionAnalysisAct.start(getHostActivity());
                break;

            case 2131297523:
                openImService();
                break;

            case 2131299055:
                // Setting listType fires its callback, which rebuilds the list: -1 shows the fund
                // list here and -2 the holding list below.
                viewModel.listType.set(-1L);
                break;
            case 2131299057:
                viewModel.listType.set(-2L);
                break;
            case 2131299056:
                //不在默认分组时先切回，否则弹出分组菜单
                if (viewModel.listType.get() != viewModel.defaultGroupId) {
                    viewModel.listType.set(viewModel.defaultGroupId);
                } else {
                    showGroupSwitchMenu();
                }
                // The switch event is recorded in both branches, whether the list returned to the
                // default group or the menu opened.
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_SwitchGroup, PageId.getInstance().Optional_Home, null);
                break;

            case 2131297698:
                OptionGoodsEditAct.start(getHostActivity(), viewModel.listType.get());
                break;
            case 2131296480:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginAct.launch(getHostActivity(), "3");
                    return;
                }
                //从图片导入
                OptionImportHomeAct.start(getHostActivity(), viewModel.listType.get());
                break;

            case 2131297594:
                //自选新闻
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_option_page", true);
                ActivityShell.startWithTitle(getHostActivity(), OptionNewsGroupPage.class, bundle, "自选新闻");
                break;

            case 2131296443://快捷添加推荐自选股

                // On success, goods are reloaded, a refresh is forced and every recommend item is
                // marked selected again. A failure leaves the page unchanged.
                viewModel.addSelectedToFavorite(new OptionWatchlistManager.WatchlistCallback() {
                    @Override
                    public void onSuccess() {
                        viewModel.loadGoods();
                        onRefresh(true);
                        for (OptionItemState item : viewModel.selectableItems) {
                            item.selected.set(true);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });

                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_ClickQuickAddHotRecommend, PageId.getInstance().Optional_Home, null);
                break;
            case 2131298743:
                // Opens the landscape rank on the current list's tab, passing true where the
                // rotation path passes false.
                LandRankAct.startOptionTab(getHostActivity(), currentGroupIndex(), true);
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_ClickLand, PageId.getInstance().Optional_Home, null);
                break;

            case 2131297665:
                // Acts only when an ad is flagged and its info is loaded. A source key built from
                // "zxgtopgg" and the ad id is appended to the link and uploaded with a timestamp.
                // The final url is recorded and then opened through AppRouter.
                if (viewModel.hasAd.get() && viewModel.adInfo.get() != null) {
                    String source = AdSourceTracker.buildSourceKey(true, "zxgtopgg", viewModel.adInfo.get().id);
                    String url = AdSourceTracker.appendSourcePath(source, viewModel.adInfo.get().linkUrl);
                    AdSourceTracker.uploadSourcePath(source, DateUtils.getTimestampFixed());

                    AnalysisUtil.addEventRecord(EventId.getInstance().Optional_TopBarAd, PageId.getInstance().Optional_Home, AnalysisUtil.getJsonString("id", viewModel.adInfo.get().id, "url", url));
                    AppRouter.openRoute(getHostActivity(), url, PageId.getInstance().Optional_Home);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the tab order and returns where listType sits in it. The order is every group when
     * logged in, or only group 0 otherwise, followed by funds (-1) and holdings (-2). Logged in
     * with three groups and listType -2, it returns 4; a value not in the list returns 0.
     */
    private int currentGroupIndex() {
        List<OptionGroup> list = new ArrayList<>();
        if (UserManager.getInstance().isLoggedIn()) {
            list.addAll(OptionGoodsManager.getInstance().getGroups());
        } else {
            list.add(OptionGoodsManager.getInstance().findGroup(0L));
        }
        list.add(new OptionGroup(-1L, "自选基金"));
        list.add(new OptionGroup(-2L, "持仓"));

        for (int i = 0; i < list.size(); i++) {
            OptionGroup group = list.get(i);
            if (group.groupId == viewModel.listType.get())
                return i;
        }
        return 0;
    }


    /**
     * True only while a popup exists and is showing; applyTheme may have set it to null.
     */
    private boolean isIndexPanelShowing() {
        return indexPopup != null && indexPopup.isShowing();
    }

    /**
     * 指数浮动面板
     */
    private void showIndexPanel() {

        // True only when the page is created in this call. Its first show then skips
        // onAutoRefresh, while later shows refresh before onPageStart.
        boolean isFirstShow = false;
        if (indexPopup == null) {
            if (indexPage == null) {
                isFirstShow = true;

                indexPage = new QuoteStockPopPage();
                indexPage.setPageName(PageId.getInstance().Optional_Home + ":" + PageId.getInstance().Common_IndexPanel);
                // The panel page shows the view model's static GOODS_LIST.
                indexPage.setGoods(OptionViewModel.GOODS_LIST);
                indexPage.setPopMode(true);
                // Both the page's close click and a click on the popup root end in
                // dismissIndexPanel.
                indexPage.setClickListener(this::onIndexPanelClose);
                indexPage.setGoodsActionListener(new QuoteStockPopPage.StockPopListener() {
                    // The page hands both an update of the shown index and a switch to another one
                    // to onGoodsPicked.
                    @Override
                    public void onGoodsPicked(Goods g) {
                        onGoodsUpdate(g);
                        onGoodsSwitch(g);
                    }

                    @Override
                    public void onGoodsDeselected(Goods g) {
                    }

                    // For a given pick, only one of onGoodsUpdate and onGoodsSwitch changes
                    // currentGoods, since one requires the same id and the other a different id.
                    // Only a switch is recorded to analytics.
                    public void onGoodsUpdate(Goods g) {
                        if (g.getGoodsId() == viewModel.currentGoods.get().getGoodsId())
                            viewModel.setCurrentGoods(g);
                    }

                    public void onGoodsSwitch(Goods g) {
                        if (g.getGoodsId() != viewModel.currentGoods.get().getGoodsId()) {
                            viewModel.setCurrentGoods(g);
                            AnalysisUtil.addEventRecord(EventId.getInstance().SwitchIndexPannel, PageId.getInstance().Optional_Home + ":" + PageId.getInstance().Common_IndexPanel,
                                    AnalysisUtil.getJsonString("goodsId", g.getGoodsId()));

                        }
                    }
                });
                // Selecting a goods in the panel records Goods_OpenGoods and opens its detail
                // screen.
                indexPage.setGoodsSelectListener(goods -> openGoodsDetail(goods));
            }

            //创建并设置popupwindow
            int[] values = new int[2];
            binding.indexTabView.getLocationInWindow(values);

            // The popup fills the window; its vertical offset is applied when it is shown below.
            indexPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View rootView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131494231, null, false).getRoot();

            final View quoteView = indexPage.createView(this, LayoutInflater.from(getContext()), null, null);
            FrameLayout frame = rootView.findViewById(2131296917);
            // The page's view goes into the frame at index 0, so it is drawn beneath any other
            // children of that frame.
            frame.addView(quoteView, 0);

            final View backView = rootView;
            // Clicks that reach the popup root dismiss the panel.
            backView.setOnClickListener((v) -> onIndexPanelBack(v));

            indexPopup.setContentView(backView);
            indexPopup.setTouchable(true);
            indexPopup.setOutsideTouchable(true);
            indexPopup.setFocusable(true);
            // A non-null background lets outside touches and back dismiss a PopupWindow on older
            // platform versions. Focusable makes back reach the popup.
            indexPopup.setBackgroundDrawable(new BitmapDrawable());
            indexPopup.setAnimationStyle(2131821151);
            // With clipping off, the popup may extend past the screen edges when it is placed
            // below the tab.
            indexPopup.setClippingEnabled(false);
        }

        // The tab's window position is read on every show, so the panel follows the tab even after
        // the layout moves.
        int[] values = new int[2];
        binding.indexTabView.getLocationInWindow(values);
        int height = values[1];
        // Gravity.TOP with y set to the tab's top places the panel that far down from the top of
        // the window.
        indexPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, height);
        if (!isFirstShow)
            indexPage.onAutoRefresh();
        indexPage.onPageStart();
        // Opening is recorded with open=true; dismissIndexPanel records open=false.
        AnalysisUtil.addEventRecord(EventId.getInstance().OpenIndexPanel, PageId.getInstance().Optional_Home, AnalysisUtil.getJsonString("open", true));
    }

    /**
     * Disposes accountDisposable if it is live, then clears it. listenAccountChange calls this
     * first, so a second call does not leave two account subscriptions.
     */
    private void disposeLandSubscription() {
        if (accountDisposable != null && !accountDisposable.isDisposed()) {
            accountDisposable.dispose();
        }
        accountDisposable = null;
    }

    /**
     * Lives until destroy. When logged out on any group other than 0, it moves listType to 0.
     * Otherwise it calls notifyChange, so the listType callback still rebuilds the list for the
     * new account state. Status is refreshed in both cases.
     */
    private void listenAccountChange() {
        disposeLandSubscription();
        RxBus.getDefault().toObservable(AccountChangeEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<AccountChangeEvent>() {
                    @Override
                    public void handleValue(AccountChangeEvent value) {
                        Logger.log("option", "2");
                        Long listIndex = null;
                        // 未登录时切回分组0
                        if (!UserManager.getInstance().isLoggedIn() && viewModel.listType.get() != 0L)
                            listIndex = new Long(0L);
                        if (listIndex != null) {
                            viewModel.listType.set(listIndex);
                        } else {
                            viewModel.listType.notifyChange();
                        }
                        viewModel.refreshStatus();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        accountDisposable = d;
                    }
                });
    }

    /**
     * Each GroupChangeEvent sets its groupId as listType, which rebuilds the list through the
     * listType callback. The subscription lasts until destroy.
     */
    private void listenGroupChange() {
        //订阅自选股的分组变动事件
        RxBus.getDefault().toObservable(GroupChangeEvent.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<GroupChangeEvent>() {
            @Override
            public void handleValue(GroupChangeEvent value) {
                viewModel.listType.set(value.groupId);
            }
        });

    }

    /**
     * Rebuilds the list for the current listType. The offset, view model, styler and header views
     * are cleared before loadFieldModels and initHeaderSort, because initHeaderSort only appends
     * headers. updateColumns gets 0 and 2 for group lists, and FundOptionListAdapter.columnWidth
     * and 1 for negative types, matching the start index initHeaderSort returns. Rows are
     * refreshed only if loadGoods produced items.
     */
    private void refreshOptionList() {
        binding.listView.resetOffset();
        viewModel.reset(true);
        headerStyler.reset();
        binding.headerContainer.removeAllViews();
        viewModel.loadFieldModels();
        initHeaderSort();

        viewModel.updateAdapter();


        viewModel.adapter.updateColumns(binding.headerLayout, viewModel.listType.get() >= 0L ? 0 : FundOptionListAdapter.columnWidth, viewModel.listType.get() >= 0L ? 2 : 1);

        viewModel.loadGoods();

        if (viewModel.items.size() > 0) {
            viewModel.refresh(true);
        }
    }

    /**
     * When horizontal scrolling is impossible, the mode becomes -1. Once scrolling is possible
     * again, a mode of -1 is replaced by 2 (the start position), and any other mode is kept.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!binding.listView.canScrollHorizontally()) {
            viewModel.setDisplayMode(-1);
        } else if (viewModel.displayMode.get() == -1) {
            viewModel.setDisplayMode(2);
        }
    }

    /**
     * Disposes imDisposable if it is live, then clears it.
     */
    private void disposeImSubscription() {
        if (imDisposable != null && !imDisposable.isDisposed()) {
            imDisposable.dispose();
        }
        imDisposable = null;
    }

    /**
     * Bound to PAUSE and recreated on every resume, after the previous subscription is disposed.
     * New-message events refresh status. IM login events refresh status and also fetch offline
     * messages.
     */
    private void listenImMessages() {
        disposeImSubscription();
        RxBus.getDefault().toObservable(ImEvent.class).compose(this.bindUntilEvent(FragmentEvent.PAUSE)).subscribe(new ActionObserver<ImEvent>() {
            @Override
            public void handleValue(ImEvent value) {
                if (value instanceof ImNewMsgEvent) {
                    viewModel.refreshStatus();
                } else if (value instanceof ImLoginEvent) {
                    viewModel.refreshStatus();
                    IM.instance.getOfflineMsg();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                imDisposable = d;
            }
        });
    }

    /**
     * Two guards show a toast and return: no login type, or IM not logged in yet. Only when both
     * pass does the online service open with its entry code.
     */
    private void openImService() {
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast("网络异常，暂不能操作");
            return;
        }
        if (!IM.instance.isLogin()) {
            DialogHelper.showToast("IM登录中，请稍候再试");
            return;
        }
        OnlineServiceAct.startWithCode(getHostActivity(), "主页-自选股-IM消息提醒");
    }

    /**
     * Releases the OptionRefreshEvent subscription held in refreshDisposable.
     */
    private void disposeUpdateSubscription() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = null;
    }

    /**
     * Releases the AdUpdatedEvent subscription held in adDisposable.
     */
    private void disposeRefreshSubscription() {
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
        adDisposable = null;
    }

    /**
     * Does nothing if the popup was never built or is already hidden, so the close event is
     * recorded only for a real dismiss.
     */
    private void dismissIndexPanel() {
        if (indexPopup != null && indexPopup.isShowing()) {
            indexPopup.dismiss();
            AnalysisUtil.addEventRecord(EventId.getInstance().OpenIndexPanel, PageId.getInstance().Optional_Home, AnalysisUtil.getJsonString("open", false));

        }
    }

    // 页面可见且为横屏角度时触发
    private boolean isLandTriggerValid(Integer integer) throws Exception {
        // Integer division by 90 gives the number of quarter turns, and odd counts pass. 90 gives
        // 1 and 270 gives 3, both valid; 0 and 180 give 0 and 2, and 45 gives 0, all rejected.
        // resumed must also be true.
        return resumed && (integer / 90) % 2 == 1;
    }

    private void onIndexPanelBack(View v) {
        dismissIndexPanel();
    }


    /**
     * Bound to PAUSE and recreated on each resume. Each OptionRefreshEvent reloads the goods and
     * forces a refresh.
     */
    private void listenOptionUpdate() {
        disposeUpdateSubscription();
        RxBus.getDefault().toObservable(OptionRefreshEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<OptionRefreshEvent>() {

                    @Override
                    public void handleValue(OptionRefreshEvent value) {
                        viewModel.loadGoods();
                        onRefresh(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshDisposable = d;
                    }
                });
    }

    private void onIndexPanelClose(View v) {
        dismissIndexPanel();
    }

    /**
     * Bound to PAUSE and recreated on each resume. Each AdUpdatedEvent refreshes status.
     */
    private void listenDataChange() {
        disposeRefreshSubscription();
        RxBus.getDefault().toObservable(AdUpdatedEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AdUpdatedEvent>() {

                    @Override
                    public void handleValue(AdUpdatedEvent value) {
                        viewModel.refreshStatus();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        adDisposable = d;
                    }
                });
    }

    /**
     * Returns one ad source key when the network is up, an ad is flagged and adInfo is set;
     * otherwise it returns an empty list. The key is built with false here, while the click
     * handler builds its key with true.
     */
    @Override
    public List<String> getUploadData() {
        List<String> newSourcePaths = new ArrayList<>();
        if (NetworkMonitor.networkAvailable.get() && viewModel.hasAd.get() && Util.isNotEmpty(viewModel.adInfo)) {
            newSourcePaths.add(AdSourceTracker.buildSourceKey(false,
                    "zxgtopgg",
                    viewModel.adInfo.get().id));
        }
        return newSourcePaths;
    }

    /**
     * Decides whether local goods must be merged into the account. It needs a login, privacy
     * consent and a successful sync. With no bound accounts, or when this uid is already in the
     * "|" separated merged list, it moves on to importOldGoods. Otherwise it asks the server. Code
     * 0 with no codes records the uid, reports no merge and imports old goods. Code 0 with codes
     * opens the merge screen in mode 2 if the page is resumed. Code -2 records the uid and
     * imports. Other codes and errors do nothing.
     */
    private void checkMergeGoods() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        if (!LoginManager.isPrivacyAgreed()) {
            return;
        }
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            return;
        }

        if (Util.isEmpty(UserManager.getInstance().bindAccountMap)) {
            importOldGoods();
            return;
        }
        //该用户已合并过
        if (Util.getDBHelper().getString("key_merged_optional_goods_user_list", "").contains(String.valueOf(UserManager.getInstance().getUid()))) {
            importOldGoods();
            return;
        }

        OptionWatchlistManager.fetchMergeCodeList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

                switch (result.code) {
                    case 0:
                        // The payload is cast to an int array. Null data becomes null and is
                        // treated as empty.
                        int[] codeList = result.data != null ? (int[]) result.data : null;
                        if (Util.isEmpty(codeList)) {//无数据
                            //记录该用户已合并
                            Util.getDBHelper().putString("key_merged_optional_goods_user_list", Util.getDBHelper().getString("key_merged_optional_goods_user_list", "") + UserManager.getInstance().getUid() + "|");
                            OptionWatchlistManager.setMergeCodeList(false, null, AppContextHolder.getAuthorId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleObserver<ApiResult>() {
                                        @Override
                                        public void onNext(ApiResult apiResult) {

                                        }
                                    });
                            importOldGoods();
                        } else {
                            if (resumed) {
                                // The codes are sent as pretty-printed JSON. Nothing is recorded
                                // here, so each later resume asks the server again until a path
                                // that records the uid runs.
                                OptionImportListAct.startFromGoodsIds(getHostActivity(), accountLabelText(), JSON.toJSONString(codeList, true), 2);
                            }
                        }
                        break;
                    case -2:
                        // Records the uid the same way as the empty-data case: for uid 1001, a
                        // stored "" becomes "1001|".
                        Util.getDBHelper().putString("key_merged_optional_goods_user_list", Util.getDBHelper().getString("key_merged_optional_goods_user_list", "") + UserManager.getInstance().getUid() + "|");
                        importOldGoods();
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Formats the merge title with a generic account label. Only when exactly one account is bound
     * does its key, converted to int, pick a specific label. Keys 100, 102 and 2 each have their
     * own label; any other key keeps the generic one.
     */
    private String accountLabelText() {
        String accountTitle = String.format(ResUtil.getRString(R.string.zxg_import_merge_option_title), "账号");
        if (UserManager.getInstance().bindAccountMap.size() == 1) {
            int type = DataUtils.convertToInt(UserManager.getInstance().bindAccountMap.keySet().iterator().next());
            switch (type) {
                case 100:
                    accountTitle = String.format(ResUtil.getRString(R.string.zxg_import_merge_option_title), "QQ号");
                    break;
                case 102:
                    accountTitle = String.format(ResUtil.getRString(R.string.zxg_import_merge_option_title), "微信号");
                    break;
                case 2:
                    accountTitle = String.format(ResUtil.getRString(R.string.zxg_import_merge_option_title), "手机号");
                    break;

            }
        }
        return accountTitle;
    }

    /**
     * Offers the locally stored goods of group 0 for import at most once. It needs a login, a
     * successful sync, no bound accounts, key_import_old_optional_goods unset and a non-empty
     * manager. The JSON is read on the io scheduler and handled on the main thread. The flag is
     * set only when the import screen actually opens, so an empty JSON or a paused page leaves the
     * offer for a later call.
     */
    private void importOldGoods() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            return;
        }
        if (UserManager.getInstance().bindAccountMap.size() > 0) {
            return;
        }
        if (Util.getDBHelper().getBoolean("key_import_old_optional_goods", false)) {
            return;
        }

        final OptionGoodsManager optionManager = OptionGoodsManager.getInstance();
        if (optionManager.isEmpty()) {
            //无数据
            return;
        }

        optionManager.observeGroupGoodsJson(0L).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>() {
            @Override
            public void onNext(String goodsJson) {
                if (Util.isNotEmpty(goodsJson)) {
                    if (resumed) {
                        OptionImportListAct.startFromGoodsIds(getHostActivity(), getString(R.string.zxg_import_old_option_title), goodsJson, 1);
                        Util.getDBHelper().putBoolean("key_import_old_optional_goods", true);
                    }
                }
            }
        });
    }

    /**
     * Builds the long-press menu for row pos, first dismissing any previous menu. Positions
     * outside the items, such as the footer, open nothing. Group lists offer delete, top and
     * bottom, plus group edit for goods where isHK is false and add-to-hold for tradable goods not
     * yet held. Funds offer delete, edit and add-to-hold; holdings offer delete and edit-hold.
     */
    private void showItemMenu(View itemView, int pos) {
        Logger.log("sky-option", "longclick position:", pos);
        if (bubblePopup != null) {
            bubblePopup.dismiss();
            bubblePopup = null;
        }

        List<String> menus = new ArrayList<>();
        if (pos < 0 || pos >= viewModel.items.size()) {
            return;
        }
        final Goods goods = viewModel.items.get(pos).getGoods();

        boolean HK = DataUtils.isHK(goods.getGoodsId());
        if (viewModel.listType.get() >= 0L) {
            menus.add("删除");
            menus.add("置顶");
            menus.add("置底");
            if (!HK) {
                menus.add("编辑分组");
            }
            if (HoldRepository.isTradableGoods(goods.exchange, goods.category) && !HoldRepository.getInstance().containsHold(goods.getGoodsId())) {
                menus.add("加入持仓");
            }
        } else if (viewModel.listType.get() == -1L) {
            //基金
            menus.add("删除");
            menus.add("编辑");

            // Field -50015 supplies the class id that isNotSpecialType checks.
            int classid = DataUtils.convertToInt(goods.getValue(-50015));
            if (HoldRepository.isNotSpecialType(classid) && !HoldRepository.getInstance().containsHold(goods.getGoodsId())) {
                menus.add("加入持仓");
            }
        } else if (viewModel.listType.get() == -2L) {
            //持仓
            menus.add("删除");
            menus.add("编辑持仓");
        }

        LayoutOptionLongclickPopcontrolBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_option_longclick_popcontrol, null, false);

        for (int i = 0; i < menus.size(); i++) {
            String menu = menus.get(i);
            ItemOptionLongclickPopcontrolBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_option_longclick_popcontrol, inflate.linearLayout, false);
            itemBinding.setText(menu);
            //最后一项不显示分隔线
            if (i == menus.size() - 1) {
                itemBinding.backgroundView.setVisibility(View.GONE);
            }
            // Runs the pending bindings now, so the label text is set before the measure below.
            itemBinding.executePendingBindings();
            inflate.linearLayout.addView(itemBinding.getRoot());
            // onMenuItemClick reads the label back and switches on it, so these strings and the
            // cases there must match exactly.
            itemBinding.getRoot().setOnClickListener((v) -> onMenuItemClick(goods, v));
        }
        // Measured without constraints to get the menu's natural width for placement.
        inflate.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = inflate.getRoot().getMeasuredWidth();

        bubblePopup = new BubblePopupBuilder(this.getContext(), (BubbleFrameLayout) inflate.getRoot());
        ((BubbleFrameLayout) inflate.getRoot()).setFillColor(ThemeUtil.getTheme().popupFillColor);
        bubblePopup.setPosition(new RelativePos(3, 1));
        // 气泡跟随手指横坐标，并限制在屏幕内
        int xOffset = 6;
        int animatePos = (int) binding.listView.getXLastMove();
        // xOffset is the bubble's left edge and animatePos is the arrow's x inside it, both
        // derived from the finger's last x with a 6px margin. For a width of 120 on a 1080 screen:
        // finger 300 gives xpos 240, offset 240 and arrow 60. Finger 1050 gives xpos 990 > 954,
        // offset 954 and arrow 120 − 30 = 90. Finger 30 gives xpos -30, so the offset stays 6 and
        // the arrow stays 30.
        int xpos = animatePos - (width / 2);
        if (xpos < 6) {

        } else if (xpos > DataModule.SCREEN_WIDTH - 6 - width) {
            xOffset = DataModule.SCREEN_WIDTH - 6 - width;
            animatePos = width - (DataModule.SCREEN_WIDTH - animatePos);
        } else {
            xOffset = xpos;
            animatePos = width / 2;
        }
        bubblePopup.setOffset(xOffset, 0);
        bubblePopup.setAnimStyle(animatePos);
        bubblePopup.showAt(itemView);
    }

    /**
     * Opens the tapped row; empty lists and positions past the items, such as the footer, are
     * ignored. Goods rows (type 0) open the quote screen with all goods rows as its page list.
     * Fund rows (type 1) open fund detail with all fund items. Other row types do nothing.
     * Analytics exceptions are caught and printed after navigation has started.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (viewModel == null || viewModel.items == null || viewModel.items.size() == 0)
            return;
        if (position >= viewModel.items.size())
            return;
        OptionHoldListItemModel itemModel = viewModel.items.get(position);
        if (itemModel.getItemType2() == 0) {
            Goods goods = itemModel.getGoods();
            TrackingHelper.trackGoodsBrowse(goods.getCode(), goods.getName());
            List<Goods> goodsList = new ArrayList<>();
            for (OptionHoldListItemModel item : viewModel.items) {
                if (item.getItemType2() == 0)
                    goodsList.add(item.getGoods());
            }
            QuoteHomeAct.launchAtGoods(getContext(), goodsList, goods);
            try {
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickOptionGoods, PageId.getInstance().Optional_Home,
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemModel.getItemType2() == 1) {
            OptionHoldListItemModel item = viewModel.adapter.getItem(position);
            List fundItemList = new ArrayList<>();
            for (OptionHoldListItemModel itemModel1 : viewModel.items) {
                if (itemModel1.getItemType2() == 1) {
                    fundItemList.add(itemModel1.fundItem);
                }
            }
            FinancialFundDetailAct.startByFund(getHostActivity(), fundItemList, item.fundItem);
            try {
                AnalysisUtil.addEventRecord(EventId.getInstance().ClickOptionGoods, PageId.getInstance().Optional_Home,
                        AnalysisUtil.getJsonString("goodsId", item.fundItem.fundId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        showItemMenu(view, position);
        return true;
    }

    /**
     * Finds the field through the header's tag and asks the view model to sort by its param in the
     * given order. Results are ignored; the request state is reset when the call completes or
     * fails.
     */
    private void onHeaderSortClick(TextView view, int order) {
        final FieldModel fieldModel = (FieldModel) view.getTag(2131296267);
        viewModel.changeSort(fieldModel.getParam(), order, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult value) {

            }

            @Override
            public void onError(Throwable e) {
                viewModel.resetRequestState();
            }

            @Override
            public void onComplete() {
                viewModel.resetRequestState();
            }
        });

    }

    private void onHorizontalScroll(int scrollX) {
        viewModel.setFilterValue(scrollX);
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
    }

    /**
     * Stops rotation tracking and disposes the option refresh and ad subscriptions before the base
     * pause runs.
     */
    @Override
    public void onPagePause() {
        orientationReset.stop();
        Object args = "onPagePause->OptionPage";
        Logger.log("sky-land", args);
        disposeRefreshSubscription();
        disposeUpdateSubscription();

        super.onPagePause();
    }

    /**
     * Restarts what pause stopped: rotation tracking, the group title from defaultGroupId, the
     * goods, auto refresh when it is not running and the page is visible, and the three
     * PAUSE-bound subscriptions. It also fetches offline IM messages and runs the merge and import
     * check. It retries the goods and fund syncs if they failed, reloads fund values and
     * re-applies the holding board visibility.
     */
    @Override
    public void onPageResume() {

        super.onPageResume();
        orientationReset.start();
        binding.groupSwitchView.setText(viewModel.buildTitleSpan(viewModel.defaultGroupId));
        Logger.log("sky-land", "onPagePause->onPageResume");
        Logger.log("option", "1");
        viewModel.loadGoods();

        // autoRefreshing stops each resume from starting a second auto-refresh.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }

        // Observable.timer emits on RxJava's default computation scheduler, so onTimerTick runs
        // there.
        Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(aLong -> onTimerTick(aLong));


        listenOptionUpdate();
        listenDataChange();
        listenImMessages();

        IM.instance.getOfflineMsg();

        viewModel.refreshStatus();

        // 检查本地自选股合并
        checkMergeGoods();

        //未同步成功时重新同步
        if (!OptionGoodsManager.getInstance().isSyncSuccess() && EMApplication.getInstance().getStockServiceConnection() != null) {
            EMApplication.getInstance().getStockServiceConnection().syncOptionalGoods();
        }


        //已登录且基金自选未同步时，重新拉取
        if (UserManager.getInstance().isLoggedIn() && !FundListStore.getInstance().isSyncSuccess()) {
            FundHelper.fetchFavorites();
        }

        viewModel.refreshEditTips();

        HoldRepository.getInstance().fetchFundValues();

        // Same rule as the listType callback: the board is visible only for the holding list.
        binding.holdBottomBoard.setVisibility(viewModel.listType.get() != -2L ? View.GONE : View.VISIBLE);
    }

    private void onTimerTick(Long aLong) throws Exception {
        viewModel.loadHotRecommend();
    }

    /**
     * Opens the holding edit screen if the goods is still in the list; editHold does the same.
     */
    private void addToHold(int goodsId) {
        Goods goods = findGoodsById(goodsId);
        if (goods == null) return;

        //打开持仓编辑界面
        OptionHoldSetAct.start(getHostActivity(), goods.getGoodsId());
    }

    /**
     * Linear scan of the current rows. Rows without goods are skipped, the first match wins, and
     * null is returned when none matches.
     */
    private Goods findGoodsById(int goodsId) {
        for (OptionHoldListItemModel model : viewModel.items) {
            if (model.getGoods() != null && model.getGoods().getGoodsId() == goodsId) {
                return model.getGoods();
            }
        }
        return null;
    }

    /**
     * Deletes on the server first; only on success is the holding removed from HoldRepository. The
     * list reloads either way, so the rows match the store.
     */
    private void deleteHold(int goodsId) {
        Goods goods2 = findGoodsById(goodsId);
        if (goods2 == null) return;

        HoldRepository.deleteZxgPosition(goods2.getGoodsId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        DialogHelper.showToast("删除持仓成功");
                        HoldRepository.getInstance().removeHoldById(goods2.getGoodsId());
                        viewModel.loadGoods();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.showToast("删除失败");
                        viewModel.loadGoods();
                    }
                });
    }

    private void editHold(int goodsId) {
        final Goods goods = findGoodsById(goodsId);
        if (goods == null) return;

        //打开持仓编辑界面
        OptionHoldSetAct.start(getHostActivity(), goods.getGoodsId());
    }

    /**
     * Removes the goods locally, reloads and shows success at once, then sends op 2 for this group
     * to the server. The server result is ignored.
     */
    private void deleteOptional(int goodsId) {
        Goods goods2 = findGoodsById(goodsId);
        if (goods2 == null) return;

        OptionGoodsManager.getInstance().removeGoods(viewModel.listType.get(), goods2.getGoodsId());
        viewModel.loadGoods();
        DialogHelper.showToast("删除自选股成功");

        OptionWatchlistManager.setGroupGoodsForId(AppContextHolder.getAuthorId(), viewModel.listType.get(), Arrays.asList(goods2.getGoodsId()), 2)
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {

                    }
                });

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 1, "goodsId", goods2.getGoodsId()));
    }

    /**
     * Removal goes through FundHelper; success and failure both reload, each with its own toast.
     * The event is recorded as soon as the request is sent.
     */
    private void deleteFund(int goodsId) {
        Goods goods2 = findGoodsById(goodsId);
        if (goods2 == null) return;

        FundHelper.removeFavorite(goods2.getGoodsId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        DialogHelper.showToast("删除基金成功");
                        viewModel.loadGoods();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.showToast("删除失败");
                        viewModel.loadGoods();
                    }
                });

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 6));
    }

    /**
     * Needs a login (source "13"). The groups chosen in the popup are mapped to ids, turned into
     * an array and sent with the goods id; an empty choice sends an empty array. The list reloads
     * once the server answers.
     */
    private void editGroups(int goodsId) {
        //编辑单个自选的分组
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(getContext(), "13");
            return;
        }

        final Goods goods = findGoodsById(goodsId);
        if (goods == null) return;

        new OptionGroupPop(getHostActivity(), goods).setListener(new OptionGroupPop.SelectionListener() {
            @Override
            public void onConfirm(List<OptionGroup> groups) {

                Observable.fromIterable(groups).map(group -> group.groupId)
                        .toList().toObservable()
                        .flatMap((ids) -> OptionWatchlistManager.syncGoodsGroup(AppContextHolder.getAuthorId(), CollectionUtils.longList2Ary(ids), goods.getGoodsId()))
                        .subscribe((v) -> onGoodsSynced(v));

            }

            @Override
            public void onCancel() {

            }

            private void onGoodsSynced(ApiResult result) throws Exception {
                viewModel.loadGoods();
            }
        }).setPopupGravity(Gravity.BOTTOM).showPopupWindow();

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 4, "goodsId", goods.getGoodsId()));
    }

    /**
     * Checks that the goods is still listed, then opens the editor for list -1 without passing the
     * goods.
     */
    private void editGoods(int goodsId) {
        if (findGoodsById(goodsId) == null) return;

        OptionGoodsEditAct.start(getContext(), -1L);

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 5));
    }

    /**
     * The item's tag holds the group id as a Long, set in showGroupSwitchMenu.
     */
    private void onGroupSelected(View view, PopupListMenu.ListItem item, int pos) {
        viewModel.listType.set((Long) item.tag);
    }

    /**
     * Needs a login and at least one group. Each item carries its index, name and group id. The
     * item for the current listType is preselected and recorded. The menu is anchored to the group
     * switch view with offsets from dimension resources.
     */
    private void showGroupSwitchMenu() {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginAct.launch(getContext(), "13");
            return;
        }

        List<OptionGroup> groups = OptionGoodsManager.getInstance().getGroups();
        if (Util.isEmpty(groups)) return;


        PopupListMenu menu = new PopupListMenu(getHostActivity());
        menu.setItemHeight(ResUtil.getRDimensionPixelSize(2131166544))
                .setItemWidth(ResUtil.getRDimensionPixelSize(2131166656))
                .setBackgroundAltRes(ThemeUtil.getTheme().menuBackground)
                .setItemPadding(ResUtil.getRDimensionPixelSize(2131167637))
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .setPadding(ResUtil.getRDimensionPixelSize(2131166821), 0)
                .setTextColor(ThemeUtil.getTheme().menuTextColor)
                .setSelectedTextColor(ThemeUtil.getTheme().menuSelectedTextColor);


        List<PopupListMenu.ListItem> items = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            long tag = groups.get(i).groupId;
            items.add(new PopupListMenu.ListItem(i, groups.get(i).groupName,
                    tag));
            if (viewModel.listType.get() == tag) {
                menu.setSelectedIndex(i);
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_SelectedGroupd, PageId.getInstance().Optional_Home, AnalysisUtil.getJsonString("id", tag));
            }
        }
        menu.setItems(items);
        menu.setOnItemClickListener((view, item, pos) -> onGroupSelected(view, item, pos));

        menu.showAt(binding.groupSwitchView, ResUtil.getRDimensionPixelSize(2131166722), 0, 0, ResUtil.getRDimensionPixelSize(2131167321), 0);
    }

    private void openGoodsDetail(Goods goods) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Optional_Home + ":" + PageId.getInstance().Common_IndexPanel, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
        QuoteHomeAct.launchWithGoods(getContext(), goods);
    }

    /**
     * Removes the goods locally and re-inserts it with flag true (setToTop passes false), then
     * reloads. The server sync is two chained calls: op 2 first, and only after it answers, op 1
     * for the same goods. Results are ignored.
     */
    private void setToBottom(int goodsId) {
        final Goods goods = findGoodsById(goodsId);
        if (goods == null) return;

        OptionGoodsManager.getInstance().removeGoods(viewModel.listType.get(), goods.getGoodsId());

        OptionGoodsManager.getInstance().insertGoods(viewModel.listType.get(), goods, true);
        viewModel.loadGoods();

        final String authorId = AppContextHolder.getAuthorId();
        OptionWatchlistManager.setGroupGoodsForId(authorId, viewModel.listType.get(), Arrays.asList(goods.getGoodsId()), 2)
                .flatMap(apiResult -> syncAfterSetBottom(authorId, goods, apiResult))
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {

                    }
                });

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 3, "goodsId", goods.getGoodsId()));
    }

    /**
     * Second step of setToBottom; it ignores the previous result and sends op 1.
     */
    private ObservableSource syncAfterSetBottom(String authorId, Goods goods, ApiResult apiResult) throws Exception {
        return OptionWatchlistManager.setGroupGoodsForId(authorId, viewModel.listType.get(), Arrays.asList(goods.getGoodsId()), 1);
    }

    /**
     * Mirrors setToBottom with insert flag false and op 3 as the second server call.
     */
    private void setToTop(int goodsId) {
        final Goods goods = findGoodsById(goodsId);
        if (goods == null) return;
        OptionGoodsManager.getInstance().removeGoods(viewModel.listType.get(), goods.getGoodsId());

        OptionGoodsManager.getInstance().insertGoods(viewModel.listType.get(), goods, false);
        viewModel.loadGoods();

        //先移除再添加到首位
        final String authorId = AppContextHolder.getAuthorId();
        OptionWatchlistManager.setGroupGoodsForId(authorId, viewModel.listType.get(), Arrays.asList(goods.getGoodsId()), 2)
                .flatMap(apiResult -> syncAfterSetTop(authorId, goods, apiResult))
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {

                    }
                });
        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_QuickEdit, PageId.getInstance().Optional_Home,
                AnalysisUtil.getJsonString("type", 2, "goodsId", goods.getGoodsId()));
    }

    /**
     * Second step of setToTop; it ignores the previous result and sends op 3.
     */
    private ObservableSource syncAfterSetTop(String authorId, Goods goods, ApiResult apiResult) throws Exception {
        return OptionWatchlistManager.setGroupGoodsForId(authorId, viewModel.listType.get(), Arrays.asList(goods.getGoodsId()), 3);
    }

    /**
     * Reads the tapped item's label from its binding and dispatches on it. Delete picks the group,
     * fund or holding path from listType. The bubble is dismissed and cleared after any label,
     * including unknown ones.
     */
    private void onMenuItemClick(Goods goods, View v) {
        String txt = ((ItemOptionLongclickPopcontrolBinding) DataBindingUtil.getBinding(v)).getText();

        switch (txt) {
            case "置顶":
                setToTop(goods.getGoodsId());
                break;
            case "置底":
                setToBottom(goods.getGoodsId());
                break;
            case "编辑分组":
                editGroups(goods.getGoodsId());
                break;
            case "编辑":
                editGoods(goods.getGoodsId());
                break;
            case "删除":
                if (viewModel.listType.get() >= 0L) {
                    deleteOptional(goods.getGoodsId());
                } else if (viewModel.listType.get() == -1L) {
                    deleteFund(goods.getGoodsId());
                } else if (viewModel.listType.get() == -2L) {
                    deleteHold(goods.getGoodsId());
                }
                break;
            case "加入持仓":
                addToHold(goods.getGoodsId());
                break;
            case "编辑持仓":
                editHold(goods.getGoodsId());
                break;
        }

        bubblePopup.dismiss();
        bubblePopup = null;
    }

    /**
     * Callbacks from the recommend item views; the positions index viewModel.selectableItems.
     */
    public interface ItemSelectListener {
        void onToggleCheck(int pos);

        void onOpenQuote(int position);
    }
}
