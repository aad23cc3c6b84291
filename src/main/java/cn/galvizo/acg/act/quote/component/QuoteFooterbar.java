/*
 * Builds the bottom action bar of a goods quote screen and handles taps on it. bindGoods stores
 * the goods and picks a BarItem array from barItemsMap using the key from getQuoteTypeKey. It then
 * inflates one weighted view per item, with dividers between them, and subscribes to alarm-change
 * events when an alert item is present. Every tap, including taps inside the trade sub-popup, is
 * dispatched by item type in onBarItemClick. A bkGoods observable attached through setQuotePageVM
 * keeps the view model's bound goods and the index popup's goods list in step, while the host
 * drives the lifecycle through onStart, resume and release.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.alert.AlertSetAct;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.act.market.option.OptionHoldSetAct;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.act.trade.TradeHelper;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.AlarmGoodsHelper;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.rxbus.AlarmChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.QuoteStockPopPage;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAdBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAlertBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDiejiaBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDividerBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarOptionBinding;
import cn.galvizo.emstock.databinding.ItemQuoteFooterbarPopBinding;
import cn.galvizo.emstock.databinding.LayoutQuoteFooterbarBinding;
import cn.galvizo.emstock.databinding.PopQuoteFooterbarItemsBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A FrameLayout whose inflated layout holds the item container and a more-menu image. The
 * OptionalStockViewModel bound to that layout backs the panel item's goods, the option state and
 * the loading and hint flags.
 */
public class QuoteFooterbar extends FrameLayout
{
    /**
     * Bar layouts keyed by the value getQuoteTypeKey returns: the negative keys come from the
     * DataUtils checks made there, the positive ones from DataUtils.getQuoteType. The BarItem
     * instances are static and shared by several arrays, so changing a field on one changes every
     * layout that holds it.
     */
    private final SparseArray<BarItem[]> barItemsMap = new SparseArray<>();
    /**
     * Created on the first tap of a type 1 item and reused afterwards; null means the index popup
     * has never been opened.
     */
    private       PopupWindow            popupWindow;
    /**
     * Icon of the most recently built type 1 item; it is rotated to 180 while the index popup is
     * shown and back to 0 by dismissPopup.
     */
    private       View                   arrowView;

    private LayoutQuoteFooterbarBinding binding;
    private OptionalStockViewModel      viewModel;
    private BindingPageImpl             page;
    private Goods                       goods;

    /**
     * Listener on viewModel.bkGoods, registered in setQuotePageVM. It is created in the
     * constructor but only reads viewModel when it fires, after initView has set it.
     */
    private Observable.OnPropertyChangedCallback goodsChangeCallback;
    /**
     * Content page of the index popup. It is created once by createStockPopup, kept for the view's
     * lifetime and fed its goods list by updateIndexGoods.
     */
    private QuoteStockPopPage                    stockPopPage;

    /**
     * Created lazily by addDisposable. release clears it and sets it to null, so the next
     * subscription starts a fresh container.
     */
    private CompositeDisposable disposables;

    /**
     * True only when the user is logged in, a goods is bound and that goods has an alarm. It is
     * bound as the selected state of the alert item, so setting it updates that view without a
     * rebuild.
     */
    public ObservableBoolean alertVisible;

    /**
     * More-menu entries, used to decide the red-dot hint; null when no goods is bound or the bar
     * holds only the ad.
     */
    private List<QuoteBottomMenuPop.MenuItem2> menuItems;

    /**
     * The first "dpzsgg" ad, captured when the ad item is built and read by the ad click and by
     * getADDisplayRecord; it stays null until an ad item has been built.
     */
    private AdvertisementsInfo adInfo;

    public QuoteFooterbar(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initBarItemMap();

        goodsChangeCallback = new Observable.OnPropertyChangedCallback()
        {
            // Goods id seen in the last notice. It starts at 0, so the first non-empty value
            // counts as a change unless its id is 0.
            int lastGoodsId = 0;

            @Override
            public void onPropertyChanged(Observable observable, int i)
            {
                // Example: bkGoods moves from goods 100 to 200 while the view model shows 100.
                // Since 200 differs from both lastGoodsId and currentGoods, the view model is
                // rebound to 200 and a quote is requested. A repeated notice for 200 is then
                // ignored by the lastGoodsId check.
                if (Util.isNotEmpty(viewModel.bkGoods))
                {
                    Goods goods = viewModel.bkGoods.get().toGoods();
                    if (goods.getGoodsId() != lastGoodsId)
                    {
                        lastGoodsId = goods.getGoodsId();
                        if (Util.isEmpty(viewModel.currentGoods)
                                || goods.getGoodsId() != viewModel.currentGoods.get().getGoodsId())
                        {
                            viewModel.bindGoods(goods);
                            requestQuote();
                        }
                    }
                }
                // Runs on every notice, even an empty one, so the index popup's list follows
                // bkGoods and drops it when it is empty.
                updateIndexGoods();
            }
        };

        initView(context);
    }

    /**
     * Type 1 builds the index panel item and opens the index popup on tap.
     */
    private static final BarItem diejiaItem = new BarItem(1);

    /**
     * Type 4 adds the goods through toggleOptional, or opens the option popup when
     * OptionGoodsManager already lists it.
     */
    private static final BarItem optionItem = new BarItem(4);

    /**
     * Type 3 opens alert setting, and its selected state follows alertVisible.
     */
    private static final BarItem alertItem = new BarItem(3, "预警");

    /**
     * Types 12 and 13 call TradeHelper.openTrade with modes 2 and 3. They appear only as children
     * of tradeItem.
     */
    private static final BarItem buyItem = new BarItem(12, "快买");

    private static final BarItem sellItem = new BarItem(13, "快卖");

    /**
     * Type 2 does not act itself; it shows an ItemPop of its children above the tapped view.
     */
    private static final BarItem tradeItem = new BarItem(2, "交易", new BarItem[]{buyItem, sellItem});

    /**
     * SparseArray.put replaces an existing key, so calling this again rewrites every entry without
     * duplicates. Only key 2 can differ between calls: it holds the single ad item (type 11) while
     * AdManager has "dpzsgg" ads, and alert plus option items otherwise.
     */
    private void initBarItemMap()
    {
        barItemsMap.put(-101, new BarItem[]{alertItem, optionItem});

        barItemsMap.put(-102, new BarItem[]{optionItem});
        barItemsMap.put(-103, new BarItem[]{optionItem});
        barItemsMap.put(-104, new BarItem[]{optionItem});

        barItemsMap.put(-105, new BarItem[]{diejiaItem, alertItem, tradeItem, optionItem});


        barItemsMap.put(1, new BarItem[]{diejiaItem, alertItem, tradeItem, optionItem});

        if (Util.isNotEmpty(AdManager.getAds("dpzsgg")))
        {
            barItemsMap.put(2, new BarItem[]{new BarItem(11)});
        }
        else
        {
            barItemsMap.put(2, new BarItem[]{alertItem, optionItem});
        }

        barItemsMap.put(3, new BarItem[]{alertItem, optionItem});

        barItemsMap.put(4, new BarItem[]{diejiaItem, optionItem});

        barItemsMap.put(5, new BarItem[]{diejiaItem, alertItem, optionItem});

        barItemsMap.put(6, new BarItem[]{diejiaItem, optionItem});

        barItemsMap.put(7, new BarItem[]{optionItem});
        barItemsMap.put(8, new BarItem[]{optionItem});
        barItemsMap.put(9, new BarItem[]{optionItem});
        barItemsMap.put(10, new BarItem[]{optionItem});
        barItemsMap.put(11, new BarItem[]{optionItem});
        barItemsMap.put(12, new BarItem[]{optionItem});
        barItemsMap.put(13, new BarItem[]{optionItem});
        barItemsMap.put(14, new BarItem[]{optionItem});
        barItemsMap.put(15, new BarItem[]{optionItem});
    }

    /**
     * The last flag stops a divider after the final item, so n items give n views plus n - 1
     * dividers. For example, key 1 gives four items and three dividers.
     */
    private void rebuildBarItems()
    {
        BarItem[] items = getBarItems();
        binding.container.removeAllViews();

        for (int i = 0; i < items.length; i++)
        {
            addBarItem(items[i], i == items.length - 1);
        }
    }

    /**
     * Login needs a configured login type; without one only a toast is shown. The login screen is
     * launched only from an EMActivity host.
     */
    private void gotoLogin()
    {
        if (!UserManager.getInstance().hasLoginType())
        {
            DialogHelper.showToastResource(R.string.tip_no_login_type);
            return;
        }
        Context ctx = getContext();
        if (ctx instanceof EMActivity)
        {
            LoginAct.launch((EMActivity) ctx, "5");
        }
    }

    private void refreshAlertState()
    {
        // Called when the alert item is built, on each AlarmChangedEvent and from refreshGoods.
        alertVisible.set(
                UserManager.getInstance().isLoggedIn() && goods != null && AlarmGoodsHelper.isAlarmGoods(goods
                        .getGoodsId()));
    }

    /**
     * Does nothing until the index popup page exists; createStockPopup calls it once on creation.
     * The bkGoods entry, when present, goes first, followed by the three fixed index goods.
     */
    private void updateIndexGoods()
    {
        if (stockPopPage == null)
        {
            return;
        }
        List<Goods> goodsList = new ArrayList<>();
        if (viewModel.bkGoods != null && viewModel.bkGoods.get() != null)
        {
            goodsList.add(viewModel.bkGoods.get().toGoods());
        }
        goodsList.add(Goods.GOODS_SH_INDEX);
        goodsList.add(Goods.GOODS_SZ_INDEX);
        goodsList.add(Goods.GOODS_CHUANG_YE_INDEX);
        stockPopPage.setGoods(goodsList);
    }

    private void addBarItem(final BarItem item, boolean last)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = null;
        // The item type chooses both the layout inflated here and the action in onBarItemClick. An
        // unhandled type leaves view null, so nothing is added.
        switch (item.type)
        {
            case 1:
            {
                ItemQuoteFooterBarDiejiaBinding diejiaItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.item_quote_footer_bar_diejia, null, false);
                diejiaItemBinding.setItem(viewModel);
                view = diejiaItemBinding.getRoot();
                // Only the most recently built type 1 item keeps its icon here.
                arrowView = diejiaItemBinding.icon;
                break;
            }
            case 2:
            {
                ItemQuoteFooterBarBinding tradeItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.item_quote_footer_bar, null, false);
                tradeItemBinding.setText(item.label);
                view = tradeItemBinding.getRoot();
                break;
            }
            case 11:
            {
                // AdManager is asked again because the map may have been filled before the ads
                // changed. With no ad left, the ad slot falls back to an option item.
                List<AdvertisementsInfo> ads = AdManager.getAds("dpzsgg");
                // The recursive call adds the option view, its click listener and any divider
                // itself. view stays null here, so this call returns without adding them a second
                // time.
                if (Util.isEmpty(ads))
                {
                    // no ad available: show the option item instead
                    addBarItem(new BarItem(4), last);
                }
                else
                {
                    ItemQuoteFooterBarAdBinding binding = DataBindingUtil
                            .inflate(inflater, R.layout.item_quote_footer_bar_ad, null, false);

                    // Only the first ad is shown, and its data is kept in adInfo for the click and
                    // the display record.
                    adInfo = ads.get(0);
                    binding.setImageUrl(adInfo.imageUrl);
                    view = binding.getRoot();
                }
                break;
            }
            case 3:
            {
                ItemQuoteFooterBarAlertBinding tradeItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.item_quote_footer_bar_alert, null, false);
                // Refreshed before binding, so the alert item first shows the current alarm state.
                refreshAlertState();
                tradeItemBinding.setText(item.label);
                tradeItemBinding.setSelected(alertVisible);
                view = tradeItemBinding.getRoot();
                break;
            }
            case 4:
            {
                ItemQuoteFooterBarOptionBinding optionItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.item_quote_footer_bar_option, null, false);
                optionItemBinding.setSelected(viewModel.isOptional);
                view = optionItemBinding.getRoot();
                break;
            }
            case 12:
            case 13:
            {
                ItemQuoteFooterBarBinding tradeItemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.item_quote_footer_bar, null, false);
                tradeItemBinding.setText(item.label);
                view = tradeItemBinding.getRoot();
                break;
            }
        }

        if (view == null)
        {
            return;
        }

        // Each item gets weight 1 so the items share the container's space, while dividers are
        // WRAP_CONTENT and take no weight.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        binding.container.addView(view, lp);
        // The listener captures the BarItem, so onBarItemClick acts on the item's type rather than
        // on the view.
        view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBarItemClick(v, item);
            }
        });

        if (!last)
        {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ItemQuoteFooterBarDividerBinding dividerBinding = ItemQuoteFooterBarDividerBinding
                    .inflate(inflater);
            binding.container.addView(dividerBinding.getRoot(), lp);
        }
    }

    private void onBarItemClick(View v, BarItem item)
    {
        switch (item.type)
        {
            case 1:
            {
                // popupWindow doubles as the first-open flag. The first open builds the popup, and
                // later opens reuse it and ask the page to refresh.
                boolean init = popupWindow == null;
                if (init)
                {
                    createStockPopup();
                }
                // Assumes the host is a BindingActivityImpl. The full-screen popup is placed on
                // its content root at 0, 0.
                popupWindow.showAtLocation(((BindingActivityImpl) getContext()).getContentRoot(), Gravity.NO_GRAVITY, 0, 0);
                if (arrowView != null)
                {
                    arrowView.setRotation(180);
                }
                if (!init)
                {
                    stockPopPage.onAutoRefresh();
                }
                break;
            }
            case 2:
            {
                // The width matches the tapped item, and gravity TOP places the child list above
                // it. Taps in the list come back to onBarItemClick with the child's type.
                new ItemPop(getContext(), item.children)
                        .setPopupGravity(Gravity.TOP)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setWidth(v.getWidth())
                        .showPopupWindow(v);
                break;
            }
            case 3:
            {
                // The login-type check comes first, so a missing login type only shows a toast and
                // never reaches the login prompt.
                if (!UserManager.getInstance().hasLoginType())
                {
                    DialogHelper.showToastResource(R.string.tip_no_login_type);
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn())
                {
                    DialogHelper.showToast("请先登录，再设置预警");
                    gotoLogin();
                    return;
                }

                // Assumes the host is a QuoteHomeAct. The alert is set for the goods at its
                // current page, while the event record below uses the goods field.
                QuoteHomeAct quoteHomeAct = (QuoteHomeAct) getContext();
                AlertSetAct.startGoodsAlert(getContext(), quoteHomeAct.getGoodsAt(quoteHomeAct.getCurrentIndex()).getGoodsId());

                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Goods_FooterbarClickAlert,
                        PageId.getInstance().Goods_Portrait,
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                break;
            }
            case 4:
            {
                // OptionGoodsManager is asked with 0L and the goods id. A non-negative index means
                // the goods is already listed, so the option popup opens; otherwise the goods is
                // toggled directly.
                boolean hasOption = OptionGoodsManager.getInstance().indexOfGoods(0L, goods.getGoodsId()) >= 0;
                if (!hasOption)
                {
                    viewModel.toggleOptional(goods);
                }
                else
                {
                    final QuoteSetOptionPop pop = new QuoteSetOptionPop(getContext(), goods);
                    pop.setOptionListener(new QuoteSetOptionPop.OptionListener()
                    {
                        @Override
                        public void onShareClick(QuoteSetOptionPop pop, Goods goods)
                        {
                            // Acts on the bar's goods field rather than the callback argument.
                            viewModel.toggleOptional(QuoteFooterbar.this.goods);
                        }

                        @Override
                        public void onAlertClick(QuoteSetOptionPop pop, final Goods goods)
                        {
                            // Group selection needs a login; without one, the login screen opens
                            // and nothing else happens.
                            if (!UserManager.getInstance().isLoggedIn())
                            {
                                LoginAct.launch(getContext(), "13");
                                return;
                            }
                            OptionGroupPop groupPop = new OptionGroupPop(getContext(), QuoteFooterbar.this.goods);
                            groupPop.setListener(new OptionGroupPop.SelectionListener()
                            {

                                @Override
                                public void onConfirm(List<OptionGroup> groups)
                                {
                                    // Maps the picked groups to their ids, gathers them into one
                                    // list and sends a single syncGoodsGroup call for the goods,
                                    // then reloads the option state when a result arrives. For
                                    // example, groups 3 and 7 become one call with the array [3,
                                    // 7]. An empty selection still emits an empty list, so the
                                    // call is made with an empty array.
                                    io.reactivex.Observable.fromIterable(groups)
                                            .map(new Function<OptionGroup, Long>()
                                            {
                                                @Override
                                                public Long apply(OptionGroup optionGroup) throws Exception
                                                {
                                                    return optionGroup.groupId;
                                                }
                                            })
                                            .toList()
                                            .toObservable()
                                            .flatMap(new Function<List<Long>, ObservableSource<ApiResult>>()
                                            {
                                                @Override
                                                public ObservableSource<ApiResult> apply(List<Long> longs) throws
                                                        Exception
                                                {
                                                    return OptionWatchlistManager.syncGoodsGroup(
                                                            AppContextHolder.getContext(), CollectionUtils
                                                                    .longList2Ary(longs), QuoteFooterbar.this.goods
                                                                    .getGoodsId());
                                                }
                                            })
                                            .subscribe(new SimpleObserver<ApiResult>()
                                            {
                                                @Override
                                                public void onNext(ApiResult apiResult)
                                                {
                                                    viewModel.refreshOptionalState(QuoteFooterbar.this.goods.getGoodsId());
                                                }
                                            });
                                }

                                @Override
                                public void onCancel()
                                {

                                }
                            }).setPopupGravity(Gravity.BOTTOM).showPopupWindow();
                        }

                        @Override
                        public void onHoldingClick(QuoteSetOptionPop pop, Goods goods)
                        {
                            // Assumes an EMActivity host, as do the ad and trade actions.
                            OptionHoldSetAct.start((EMActivity) getContext(), goods.getGoodsId());
                        }
                    });
                    pop.showPopupWindow();
                }
                break;
            }
            case 11:
            {
                // adInfo is set when the ad item is built. The link gets a source path, and the
                // same key is uploaded with a timestamp before routing. Click keys pass true to
                // buildSourceKey, while getADDisplayRecord passes false.
                String url = adInfo.linkUrl;
                String sourceKey = AdSourceTracker
                        .buildSourceKey(true, "dpzsgg", adInfo.id);
                url = AdSourceTracker.appendSourcePath(sourceKey, url);
                AdSourceTracker.uploadSourcePath(sourceKey, DateUtils.getTimestampFixed());

                AppRouter.openRoute((EMActivity) getContext(), url, PageId.getInstance().Goods_Portrait);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_FooterbarAd,
                                            PageId.getInstance().Goods_Portrait,
                                            AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() :
                                                    0, "id", adInfo.id, "url", url));
                break;
            }
            case 12:
            {
                // Types 12 and 13 share TradeHelper.openTrade and differ only in the mode
                // argument, 2 or 3.
                TradeHelper.openTrade((EMActivity) getContext(), goods.getGoodsId(), 2);
                break;
            }
            case 13:
            {
                TradeHelper.openTrade((EMActivity) getContext(), goods.getGoodsId(), 3);
                break;
            }
            default:
            {
                // Any type without a case only shows a toast.
                DialogHelper.showToast(getContext().getString(R.string.building_and_comming_soon));
                break;
            }
        }
    }

    /**
     * With no goods this returns an empty array, so a rebuild clears the bar. Otherwise it returns
     * the array held in the map for the key, which is shared with the map.
     */
    private BarItem[] getBarItems()
    {
        if (goods == null)
        {
            return new BarItem[0];
        }
        return barItemsMap.get(getQuoteTypeKey(goods));
    }

    /**
     * Null disposables are ignored. The container is created on first use, including after release
     * has set it to null.
     */
    private void addDisposable(Disposable disposable)
    {
        if (disposable == null)
        {
            return;
        }
        if (disposables == null)
        {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Subscribes only when logged in, a goods is bound and the current bar has a type 3 item,
     * since only that item shows alert state.
     */
    private void subscribeAlertChanges()
    {
        if (!UserManager.getInstance().isLoggedIn() || goods == null)
        {
            return;
        }
        BarItem[] items = getBarItems();
        boolean visible = false;
        if (Util.isNotEmpty(items))
        {
            for (BarItem item : items)
            {
                if (item.type == 3)
                {
                    visible = true;
                    break;
                }
            }
        }
        if (!visible)
        {
            return;
        }
        RxBus.getDefault()
                .toObservable(AlarmChangedEvent.class)
                .doOnSubscribe(new Consumer<Disposable>()
                {
                    @Override
                    public void accept(Disposable disposable) throws Exception
                    {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ActionObserver<AlarmChangedEvent>()
                {
                    @Override
                    public void handleValue(AlarmChangedEvent t)
                    {
                        refreshAlertState();
                    }
                });
        // Loads the alarm list when none is held yet, so isAlarmGoods has data to answer from.
        if (!AlarmGoodsHelper.hasAlarmGoods())
        {
            AlarmGoodsHelper.refreshAlarmGoods();
        }
    }

    /**
     * The checks run in order and the first match wins, so a goods that passes more than one check
     * gets the earlier key. Only goods that pass none fall through to DataUtils.getQuoteType, and
     * the map has entries for 1 to 15.
     */
    private int getQuoteTypeKey(Goods goods)
    {
        if (DataUtils.isHK(goods.exchange, goods.category))
        {
            return -101;
        }
        if (DataUtils.isB(goods.exchange, goods.category))
        {
            return -102;
        }
        if (DataUtils.isSB(goods.exchange, goods.category))
        {
            return -103;
        }
        if (DataUtils.isXSB(goods.exchange, goods.category))
        {
            return -104;
        }
        if (DataUtils.isTSZL(goods.exchange, goods.category))
        {
            return -105;
        }
        return DataUtils.getQuoteType(goods.exchange, goods.category);
    }

    /**
     * Refresh listener for the more-menu popup; it reloads only the option state of the bound
     * goods.
     */
    private void reloadGoodsInfo()
    {
        viewModel.refreshOptionalState(goods.getGoodsId());
    }

    /**
     * The layout is attached to this view, and the more-menu image responds through
     * Util.singleClick.
     */
    private void initView(Context context)
    {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.layout_quote_footerbar, this, true);
        viewModel = new OptionalStockViewModel();
        binding.setComponent(viewModel);
        alertVisible = new ObservableBoolean(false);
        setClickable(true);

        Util.singleClick(binding.imageView, v -> showMoreMenu(context, v));
    }

    /**
     * Nothing opens without goods. The clicked flag is saved before the hint is recomputed, so
     * afterwards the red dot stays only while a menu item has a new mark. It is recomputed again
     * on dismiss.
     */
    private void showMoreMenu(Context context, View v)
    {
        if (goods == null)
        {
            return;
        }

        QuoteBottomMenuPop pop = new QuoteBottomMenuPop((EMActivity) context, goods);
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                updateMoreMenuRedDot(menuItems);
            }
        });
        pop.setRefreshListener(() -> reloadGoodsInfo())
                .setPopupGravity(Gravity.BOTTOM)
                .showPopupWindow();

        Util.getDBHelper().putBoolean("key_clicked_quote_footer_more_menu", true);
        updateMoreMenuRedDot(menuItems);

        String page = PageId.getInstance().Goods_Portrait;
        String event = EventId.getInstance().Goods_FooterbarClickMore;
        AnalysisUtil.addEventRecord(event, page, AnalysisUtil.getJsonString("goodsId", goods != null ? goods
                .getGoodsId() : 0));
    }

    /**
     * Builds the page once and a new PopupWindow on each call; onBarItemClick calls this only
     * while popupWindow is null. Returns true only when the page was created in this call.
     */
    private boolean createStockPopup()
    {
        boolean create = false;
        if (stockPopPage == null)
        {
            create = true;
            stockPopPage = new QuoteStockPopPage();
            if (goods != null)
            {
                // The page gets the bound goods and the index list before its view is created
                // below.
                stockPopPage.selectGoods(goods);
            }
            updateIndexGoods();
            stockPopPage.setSourceName(PageId.getInstance().Goods_Portrait);
            stockPopPage.setClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismissPopup();
                }
            });
            stockPopPage.setGoodsActionListener(new QuoteStockPopPage.StockPopListener()
            {
                @Override
                public void onGoodsDeselected(Goods goods)
                {
                    // Deselecting the goods the view model shows rebinds the view model with the
                    // goods object the page passes.
                    if (goods.getGoodsId() == viewModel.currentGoods.get().getGoodsId())
                    {
                        viewModel.bindGoods(goods);
                    }
                }

                @Override
                public void onGoodsPicked(Goods newGoods)
                {
                    // Picking a different goods rebinds the view model and records a panel-switch
                    // event. Picking the goods already shown does nothing.
                    if (newGoods.getGoodsId() != viewModel.currentGoods.get().getGoodsId())
                    {
                        viewModel.bindGoods(newGoods);
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().SwitchIndexPannel,
                                PageId.getInstance().Goods_Portrait + ":" + PageId.getInstance().Common_IndexPanel,
                                AnalysisUtil.getJsonString("goodsId", newGoods.getGoodsId()));
                    }
                }
            });
            stockPopPage.setGoodsSelectListener(new QuoteStockPopPage.GoodsSelectListener()
            {
                @Override
                public void onGoodsSelected(Goods goods)
                {
                    AnalysisUtil.addEventRecord(
                            EventId.getInstance().Goods_OpenGoods,
                            PageId.getInstance().Goods_Portrait + ":" + PageId.getInstance().Common_IndexPanel,
                            AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                    // Selecting a goods opens a new quote screen for it rather than changing this
                    // one.
                    QuoteHomeAct.launchWithGoods(getContext(), goods);
                }
            });
        }

        // Full-screen in both directions. With clipping disabled and the layout flags below, the
        // content can extend behind the system bars.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.pop_quote_footerbar, null, false)
                .getRoot();
        // The page's view is inserted at index 0 of the popup container, before any other children
        // of that layout.
        View stockView = stockPopPage.createView(page, LayoutInflater.from(getContext()), null, null);
        FrameLayout container = contentView.findViewById(R.id.container);
        container.addView(stockView, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // A tap on the content view dismisses through dismissPopup, so the arrow is reset too.
        contentView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissPopup();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background drawable lets outside touches dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.Dark_menu_anim_l_r_slide);
        popupWindow.setClippingEnabled(false);

        return create;
    }

    /**
     * May be called again for a new goods. Each call refreshes the map, rebuilds the bar and
     * subscribes to alarm changes.
     */
    public void bindGoods(BindingPageImpl page, Goods goods)
    {
        // Refilled first so that key 2 follows the current ad availability.
        initBarItemMap();

        this.page = page;
        this.goods = goods;

        // A goods that is null or fails DataUtils.isA makes the view model show
        // Goods.GOODS_SH_INDEX instead.
        if (goods == null || !DataUtils.isA(goods.getExchange(), goods.getCategory()))
        {
            viewModel.bindGoods(Goods.GOODS_SH_INDEX);
        }


        BarItem[] items = getBarItems();
        // onlyAd holds when the first item is the ad item, which happens for key 2 while ads
        // exist.
        boolean onlyAd = Util.isNotEmpty(items) && items[0].type == 11;

        if (goods == null || onlyAd)
        {
            viewModel.isLoading.set(false);
            menuItems = null;
        }
        else
        {
            menuItems = QuoteBottomMenuPop.getMenuItems(goods.exchange, goods.category);
            // isLoading is set here from whether the menu has entries, not from any request.
            viewModel.isLoading.set(Util.isNotEmpty(menuItems));
            updateMoreMenuRedDot(menuItems);
        }

        rebuildBarItems();
        subscribeAlertChanges();
    }

    /**
     * Example: before the more-menu is first opened, the stored flag is false, so the hint shows.
     * Afterwards it shows only while hasAnyNewMark finds a new mark.
     */
    public void updateMoreMenuRedDot(List<QuoteBottomMenuPop.MenuItem2> menuItems)
    {
        viewModel.showMoreMenuHint.set(!Util.getDBHelper()
                                               .getBoolean("key_clicked_quote_footer_more_menu", false)
                                               || QuoteBottomMenuPop.hasAnyNewMark(menuItems));
    }

    /**
     * Adds a display key for each ad item in the current bar once adInfo has been set by building
     * it. With no goods or no ad item, the list is empty.
     */
    public List<String> getADDisplayRecord()
    {
        List<String> result = new ArrayList<>();
        BarItem[] items = getBarItems();
        if (Util.isNotEmpty(items))
        {
            for (BarItem item : items)
            {
                if (item.type == 11 && adInfo != null)
                {
                    result.add(AdSourceTracker
                                       .buildSourceKey(false, "dpzsgg", Integer.valueOf(adInfo.id)));
                }
            }
        }
        return result;
    }

    public void dismissPopup()
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
        if (arrowView != null)
        {
            arrowView.setRotation(0);
        }
    }

    /**
     * False until the index popup has been created.
     */
    public boolean isPopupShowing()
    {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Shares the bkGoods observable of the quote page's news repository with this view model and
     * binds its value at once if it has one. Later changes arrive through goodsChangeCallback.
     */
    public void setQuotePageVM(StockNewsViewModel viewModel)
    {
        this.viewModel.bkGoods = viewModel.newsRepo.bkGoods;
        if (Util.isNotEmpty(this.viewModel.bkGoods))
        {
            this.viewModel.bindGoods(this.viewModel.bkGoods.get().toGoods());
        }
        this.viewModel.bkGoods.addOnPropertyChangedCallback(goodsChangeCallback);
    }

    /**
     * Destroys the view model and drops every alarm subscription; onStart can subscribe again
     * afterwards.
     */
    public void release()
    {
        viewModel.onDestroy();
        if (disposables != null)
        {
            disposables.clear();
            disposables = null;
        }
    }

    /** Subscribes to alarm changes again after release dropped them at stop. */
    public void onStart()
    {
        subscribeAlertChanges();
    }

    public void resume()
    {
        viewModel.onStart();
    }

    /**
     * Needs a bound goods. Reloads the option state and recomputes alertVisible.
     */
    public void refreshGoods()
    {
        viewModel.refreshOptionalState(goods.getGoodsId());
        refreshAlertState();
    }

    /**
     * While the index popup is shown, only the popup page refreshes; otherwise the view model
     * loads its goods. The goods emitted by that load is not used here.
     */
    public void requestQuote()
    {
        if (goods == null)
        {
            return;
        }
        if (isPopupShowing())
        {
            stockPopPage.onAutoRefresh();
        }
        else
        {
            viewModel.loadGoods(new SimpleObserver<Goods>()
            {
                @Override
                public void onNext(Goods goods)
                {
                }
            });
        }
    }

    /**
     * type selects the layout in addBarItem and the action in onBarItemClick. label is read by
     * types 2, 3, 12 and 13, and children only by type 2.
     */
    private static class BarItem
    {
        public int type;
        public String label;
        public BarItem[] children;

        public BarItem(int type)
        {
            this.type = type;
        }

        public BarItem(int type, String label)
        {
            this.type = type;
            this.label = label;
        }

        public BarItem(int type, String label, BarItem[] children)
        {
            this.type = type;
            this.label = label;
            this.children = children;
        }
    }

    /**
     * Popup listing a BarItem's children. It is non-static so that taps reach the enclosing bar's
     * onBarItemClick.
     */
    class ItemPop extends BasePopupWindow
    {
        BarItem[] items;

        public ItemPop(Context ctx, BarItem[] items)
        {
            super(ctx);
            // The content view is set first because DataBindingUtil.bind works on the view
            // returned by getContentView.
            setContentView(onCreateContentView());
            this.items = items;

            PopQuoteFooterbarItemsBinding binding = DataBindingUtil.bind(getContentView());
            if (Util.isNotEmpty(items))
            {
                for (int i = 0; i < items.length; i++)
                {
                    BarItem item = items[i];
                    ItemQuoteFooterbarPopBinding itemBinding = ItemQuoteFooterbarPopBinding
                            .inflate(LayoutInflater.from(ctx));
                    // Only the last child is marked expanded.
                    itemBinding.setExpanded(i == items.length - 1);
                    itemBinding.setCaption(item.label);
                    binding.container.addView(itemBinding.getRoot());

                    // Child taps pass through Util.singleClick and then reach onBarItemClick with
                    // the child's type.
                    Util.singleClick(itemBinding.getRoot(), view -> onItemClick(item, view));
                }
            }
        }

        private void onItemClick(BarItem item, View v)
        {
            onBarItemClick(v, item);
        }

        public View onCreateContentView()
        {
            return createPopupById(R.layout.pop_quote_footerbar_items);
        }
    }
}
