/*
 * Builds and runs the "more" bottom menu of a quote page for one Goods item. A static table maps a
 * market key to an ordered array of shared MenuItem2 entries. getMenuItems resolves the key and
 * then drops entries whose support, permission or ad checks fail. The constructor binds that list
 * to the layout, prefetches the three-minute route when that entry is present, and routes every
 * tap through onMenuItemClick. That method records the tap, closes the popup and opens the
 * matching screen, share flow or group editor. The same tap record drives the "new" marker that
 * isNewMarked and hasAnyNewMark report.
 */
package cn.galvizo.acg.act.quote.component;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.cmfb.CmfbActivity;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisAct;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodHomeAct;
import cn.galvizo.acg.act.quote.record.QuoteReocrdAct;
import cn.galvizo.acg.act.quote.web.QuoteGuzhidaiAct;
import cn.galvizo.acg.act.quote.web.QuoteLonghuAct;
import cn.galvizo.acg.act.quote.web.QuoteWebSwitchableAct;
import cn.galvizo.acg.act.quote.zcjj.QuoteZcjjAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.acg.widget.SharePop;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopQuoteBottomMenuBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.db.DatabaseHelper;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.capture.ShareImageLoader;
import cn.galvizo.sky.libs.device.capture.callback.ShareImageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Popup shown at the bottom of a quote page; each instance serves one Goods and, for several
 * entries, expects its host activity to be a QuoteHomeAct.
 */
public class QuoteBottomMenuPop extends BaseBottomPopupWindow {

    /**
     * Each menuId from 0 to 14 is unique and is used only for identity checks in getMenuItems,
     * subscribeMinuteData and onMenuItemClick. These instances are static and shared by every
     * popup, so a change to one (such as themeColor) shows in all of them.
     */
    private static final MenuItem2 stockMinuteItem = new MenuItem2(0, "个股三分钟");
    private static final MenuItem2 editGroupItem = new MenuItem2(1, "编辑分组");
    private static final MenuItem2 chipItem = new MenuItem2(2, "筹码");
    private static final MenuItem2 askBoardItem = new MenuItem2(3, "问董秘");
    private static final MenuItem2 shareItem = new MenuItem2(4, "分享");
    private static final MenuItem2 simBuyItem = new MenuItem2(5, "模拟买入");
    private static final MenuItem2 simSellItem = new MenuItem2(6, "模拟卖出");
    private static final MenuItem2 simBorrowItem = new MenuItem2(7, "模拟借出");
    private static final MenuItem2 recordItem = new MenuItem2(8, "记录");
    private static final MenuItem2 askStockItem = new MenuItem2(9, "问股");
    private static final MenuItem2 heavyFundItem = new MenuItem2(10, "重仓基金");
    private static final MenuItem2 valuationItem = new MenuItem2(11, "估值带");
    private static final MenuItem2 longhuItem = new MenuItem2(12, "龙虎榜");
    private static final MenuItem2 kAnalysisItem = new MenuItem2(13, "K线分析");
    private static final MenuItem2 multiPeriodItem = new MenuItem2(14, "多周期同列");

    // menu items keyed by quote type (negative keys are resolved in resolveMenuKey)
    private static final SparseArray<MenuItem2[]> menuItemsByType = new SparseArray<>();


    static {
        // Array order is display order: getMenuItems keeps the order and only removes entries.
        // Non-negative keys are the values DataUtils.getQuoteType returns; negative keys come only
        // from resolveMenuKey.
        menuItemsByType.put(1, new MenuItem2[]{stockMinuteItem, chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                heavyFundItem, longhuItem, editGroupItem, shareItem
        });
        menuItemsByType.put(-103, new MenuItem2[]{chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                longhuItem, editGroupItem, shareItem
        });
        menuItemsByType.put(-104, new MenuItem2[]{chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                longhuItem, editGroupItem, shareItem
        });
        menuItemsByType.put(-105, new MenuItem2[]{stockMinuteItem, chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                longhuItem, editGroupItem, shareItem
        });
        menuItemsByType.put(-106, new MenuItem2[]{stockMinuteItem, chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                longhuItem, editGroupItem, shareItem
        });
        menuItemsByType.put(-107, new MenuItem2[]{stockMinuteItem, chipItem, valuationItem,
                askBoardItem, kAnalysisItem, multiPeriodItem, askStockItem, simBuyItem, simSellItem, recordItem,
                longhuItem, editGroupItem, shareItem
        });
        // Key -102 (the isHK branch) gets just record and share, so no filtering in getMenuItems
        // applies to it.
        menuItemsByType.put(-102, new MenuItem2[]{recordItem, shareItem});
        // Key -101 is returned first in resolveMenuKey, so a goods matching isB gets this list
        // even if a later predicate would also match.
        menuItemsByType.put(-101, new MenuItem2[]{chipItem, recordItem, editGroupItem, shareItem});
        menuItemsByType.put(3, new MenuItem2[]{chipItem, kAnalysisItem, multiPeriodItem, editGroupItem, shareItem});
        menuItemsByType.put(4, new MenuItem2[]{simBuyItem, simSellItem, recordItem, editGroupItem, shareItem});
        menuItemsByType.put(5, new MenuItem2[]{chipItem, kAnalysisItem, simBuyItem, simSellItem, recordItem, editGroupItem, shareItem});
        menuItemsByType.put(6, new MenuItem2[]{simBuyItem, simSellItem, recordItem, editGroupItem, shareItem});
        menuItemsByType.put(9, new MenuItem2[]{simBorrowItem, recordItem, editGroupItem, shareItem});
        menuItemsByType.put(7, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(8, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(13, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(14, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(12, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(11, new MenuItem2[]{recordItem, editGroupItem, shareItem});
        menuItemsByType.put(2, new MenuItem2[]{chipItem, kAnalysisItem, multiPeriodItem, editGroupItem, shareItem});

    }

    /**
     * Maps exchange and category to a key of menuItemsByType. The predicates are tested in a fixed
     * order and the first match wins; -107 is checked before -105 and -106, so reordering the
     * branches changes which list a goods matching several predicates receives.
     */
    private static int resolveMenuKey(int exchange, long category) {

        if (DataUtils.isB(exchange, category)) {
            return -101;
        } else if (DataUtils.isHK(exchange, category)) {
            return -102;
        } else if (DataUtils.isSB(exchange, category)) {
            return -103;
        } else if (DataUtils.isXSB(exchange, category)) {
            return -104;
        } else if (DataUtils.isTSZL(exchange, category)) {
            return -107;
        } else if (DataUtils.isHLT(exchange, category)) {
            return -105;
        } else if (DataUtils.isFXJS(exchange, category)) {
            return -106;
        }
        // Goods matching none of the special predicates fall back to their plain quote type, which
        // must have an entry in the table to show any menu.
        return DataUtils.getQuoteType(exchange, category);
    }

    /**
     * Returns a new list each call, so callers may change it freely. Example: a key of 4 yields
     * simBuy, simSell, record, editGroup and share. None of those five has a check below, so all
     * five are returned in that order. A key of 3 yields chip, kAnalysis, multiPeriod, editGroup
     * and share, and the first three survive only if their DataUtils support checks pass.
     */
    public static List<MenuItem2> getMenuItems(int exchange, long category) {
        MenuItem2[] menuItems = menuItemsByType.get(resolveMenuKey(exchange, category));
        List<MenuItem2> result = new ArrayList<>();

        // SparseArray.get returns null for a key with no entry; the result list stays empty
        // whenever Util.isEmpty reports the looked-up array as empty.
        if (Util.isEmpty(menuItems)) {
            return result;
        }

        for (MenuItem2 item : menuItems) {
            boolean isValid = true;
            // Entries with no branch here stay valid by default; only chip, valuation, askStock,
            // kAnalysis, longhu and multiPeriod are conditional.
            if (item.menuId == chipItem.menuId) {
                isValid = DataUtils.isSupportCm(exchange, category);
            }
            else if (item.menuId == valuationItem.menuId) {
                isValid = DataUtils.isSupportGuzhidai(exchange, category) &&
                        AccessManager.getInstance().hasPermission("guzhidai");
            }
            else if (item.menuId == askStockItem.menuId) {
                // askStock needs at least one ad under the "ggxfwglj" slot, because the click
                // handler opens the first ad's link. It is also hidden for five market predicates,
                // even when the key's table lists it.
                isValid = !Util.isEmpty(AdManager.getAds("ggxfwglj"))
                        && !DataUtils.isZXB(exchange, category)
                        && !DataUtils.isSB(exchange, category)
                        && !DataUtils.isFXJS(exchange, category)
                        && !DataUtils.isTSZL(exchange, category)
                        && !DataUtils.isHLT(exchange, category);
            } else if (item.menuId == kAnalysisItem.menuId) {
                isValid = DataUtils.isSupportKAnalysis(exchange, category);
            } else if (item.menuId == longhuItem.menuId) {
                isValid = AccessManager.getInstance().hasPermission("longhubang");
            }else if (item.menuId == multiPeriodItem.menuId) {
                isValid = DataUtils.isSupportMultiPeriod(exchange, category);
            }
            if (isValid) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Binding of the inflated layout; its items list is the one source of the entries shown, read
     * again by subscribeMinuteData.
     */
    private PopQuoteBottomMenuBinding binding;
    private EMActivity activity;
    /**
     * View model holding the Goods and the cached three-minute route; shared by the prefetch in
     * the constructor and the click handler.
     */
    private Stock3MinViewModel state;
    /**
     * Optional; called once per successful group sync result, and null is allowed.
     */
    private RefreshListener refreshListener;

    /**
     * The call order matters. Theme colors are written into the static items before the list is
     * bound. Items must be set before subscribeMinuteData reads binding.getItems(). Listeners come
     * after the items they act on exist.
     */
    public QuoteBottomMenuPop(EMActivity context, Goods goods) {
        super(context);
        this.activity = context;

        // goods is assigned before any step that reads state.goods, since bindItemsAndTrackAds
        // uses its exchange and category.
        state = new Stock3MinViewModel();
        state.goods = goods;

        binding = DataBindingUtil.bind(getContentView());
        applyThemeColors();
        bindItemsAndTrackAds();
        bindClickListeners();
        subscribeMinuteData();
    }

    /**
     * Wraps ShareImageLoader and forwards only success and error to the caller; completion is
     * swallowed, so callers get exactly one of the two callbacks they act on.
     */
    private void loadShareBitmap(EMActivity activity, ShareImageCallback callback) {
        ShareImageLoader.INSTANCE.loadImage(activity, new ShareImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }

            @Override
            public void onComplete(){

            }
        });
    }

    /**
     * Page id attached to every analytics event and route opened from this popup.
     */
    private String getPortraitPageId() {
        return PageId.getInstance().Goods_Portrait;
    }

    /**
     * Prefetches the three-minute route only when that entry survived filtering, so goods without
     * it cause no request.
     */
    private void subscribeMinuteData() {
        boolean hasMinute3 = false;
        for (MenuItem2 menuItem2 : binding.getItems()) {
            if (menuItem2.menuId == stockMinuteItem.menuId) {
                hasMinute3 = true;
                break;
            }
        }
        if (hasMinute3) {
            // The result is ignored here; the view model is expected to cache it so a later tap
            // can use getCachedStock3Minutes without waiting.
            state.loadStock3Minutes().subscribe(new NoopObserver());
        }
    }

    /**
     * Sets the filtered items and, when askStock is among them, uploads a source path for the
     * first ad of its slot. The key is built with false here and with true in the click path, so
     * display and click are recorded under different keys.
     */
    private void bindItemsAndTrackAds() {

        final PopQuoteBottomMenuBinding binding = this.binding;

        binding.setItems(getMenuItems(state.goods.exchange, state.goods.category));

        for (MenuItem2 item : binding.getItems()) {
            if (item.menuId == askStockItem.menuId) {
                List<AdvertisementsInfo> ads = AdManager.getAds("ggxfwglj");
                if (Util.isNotEmpty(ads)) {
                    // Only the first ad is tracked, matching the single ad the click handler
                    // opens.
                    String sourceKey = AdSourceTracker.buildSourceKey(false, "ggxfwglj", ads.get(0).id);
                    AdSourceTracker.uploadSourcePath(sourceKey, DateUtils.getTimestampFixed());
                }
            }
        }
    }

    /**
     * Supplies the layout that the constructor later binds through getContentView().
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_quote_bottom_menu);
    }

    /**
     * Dismisses first, then logs a cancel event tagged with the goods id.
     */
    private void onCancelClick(View view) {
        dismiss();
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Goods_FooterbarMorePopCancelClick,
                getPortraitPageId(),
                AnalysisUtil.getJsonString("goodsId", state.goods.getGoodsId())
        );
    }

    /**
     * Flow: capture the page bitmap, compose and save a share image, then open SharePop with the
     * saved path. If capture fails, a toast is shown instead of the popup.
     */
    private void shareQuoteImage() {
        final SharePop pop = new SharePop(activity);
        pop.setPopupGravity(Gravity.BOTTOM);
        loadShareBitmap(activity, new ShareImageCallback() {
            @Override
            public void onSuccess(@NotNull Bitmap bitmap) {
                // The current millisecond in the name gives each share its own file under the temp
                // directory.
                String image = EMFileUtils.getTempSaveDirPath() + "quote_quote_home_share" + System.currentTimeMillis() + ".png";
                Bitmap rh = BitmapUtils.createShareImgWithORCode(bitmap);
                // Saves the composed bitmap (quality argument 70). Both bitmaps are then recycled
                // because only the file path is used afterwards.
                BitmapUtils.deleteAndSaveBitmap(image, rh, true, 70);
                if (!rh.isRecycled()) {
                    rh.recycle();
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // If saving produced no file, the share popup is not shown and nothing is reported
                // to the user.
                if (!new File(image).exists()) {
                    return;
                }

                pop.setImagePath(image);
                // The chosen channel and the saved path go to shareToChannel.
                pop.setOnChannelSelectedListener(t -> shareToChannel(image, t));
                pop.showPopupWindow();
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                DialogHelper.showToast("分享失败");
            }

            @Override
            public void onComplete() {

            }
        });
        // Runs right after the capture starts, not after it succeeds, so the path is uploaded even
        // when capture later fails.
        AdSourceTracker.uploadSourcePath(AdSourceTracker.buildSourceKey(true, "client", "gggdfx"), DateUtils.getTimestampFixed());
    }

    /**
     * Shows a success toast; a failure is silent.
     */
    private void shareToChannel(String image, String channel) {
        ShareManager.shareImage(QuoteBottomMenuPop.this.activity, channel,
                new ShareManager.ShareCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        DialogHelper.showToast("分享成功");
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                }, image);
    }

    /**
     * Common tap handler for all entries. It stores a clicked flag, logs the tap, dismisses the
     * popup and then dispatches on menuId; an id with no branch does nothing after dismissal.
     */
    private void onMenuItemClick(MenuItem2 item) {
        DatabaseHelper db = Util.getDBHelper();

        // Key is "clicked_item:" followed by the label; isNewMarked reads the same key, so a tap
        // on multiPeriod clears its "new" marker for good.
        db.putBoolean(String.format("clicked_item:%s", item.label), true);

        AnalysisUtil.addEventRecord(
                EventId.getInstance().Goods_FooterbarMorePopItemClick,
                getPortraitPageId(),
                AnalysisUtil.getJsonString("goodsId", state.goods.getGoodsId(), "name", item.label)
        );

        // Dismissed before any navigation, so each branch below runs with the popup already
        // closed.
        dismiss();
        if (item.menuId == stockMinuteItem.menuId) {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginAct.launch(activity, "9");
            } else {
                // Uses the route prefetched by subscribeMinuteData when present; otherwise it
                // loads it now behind a loading dialog.
                String nextRoute = state.getCachedStock3Minutes();

                if (Util.isNotEmpty(nextRoute)) {
                    AppRouter.openRoute(activity, nextRoute, getPortraitPageId());
                } else {
                    DialogHelper.showLoading(activity, null);
                    state.loadStock3Minutes()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver<String>() {
                                @Override
                                public void onNext(String route) {
                                    DialogHelper.dismissLoading();
                                    // An empty route means this goods has no three-minute page,
                                    // and the user is told so instead of being navigated.
                                    if (Util.isEmpty(route)) {
                                        DialogHelper.showToast("该股票暂不支持个股三分钟");
                                    } else {
                                        AppRouter.openRoute(activity, route, getPortraitPageId());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    DialogHelper.dismissLoading();
                                    // Any load failure dismisses the loader and shows the same
                                    // resource toast that showLoginPrompt uses.
                                    DialogHelper.showToastResource(R.string.login_invalide_no_operate);
                                }
                            });
                }
            }
        } else if (item.menuId == editGroupItem.menuId) {
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginAct.launch(activity, "3");
            } else {
                // Group editor for the current goods; a confirm syncs the goods into the selected
                // groups.
                OptionGroupPop pop = new OptionGroupPop(activity, state.goods);

                pop.setListener(new OptionGroupPop.SelectionListener() {
                    @Override
                    public void onConfirm(List<OptionGroup> group) {
                        // Turns the chosen groups into one list of ids and makes one sync call
                        // with it. An empty selection still sends an empty id list. The refresh
                        // listener fires for each result emitted.
                        Observable.fromIterable(group).map(g -> g.groupId)
                                .toList()
                                .toObservable()
                                .flatMap(ids -> syncGroupGoods(ids))
                                .subscribe(new SimpleObserver<ApiResult>() {
                                    @Override
                                    public void onNext(ApiResult apiResult) {
                                        if (refreshListener != null) {
                                            refreshListener.onRefresh();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }

                    // Converts the id list to an array for OptionWatchlistManager.syncGoodsGroup
                    // together with the current goods id.
                    private ObservableSource syncGroupGoods(List ids) throws Exception {
                        return OptionWatchlistManager.syncGoodsGroup(
                                AppContextHolder.getContext(), CollectionUtils.longList2Ary(ids), state.goods.getGoodsId()
                        );
                    }

                });

                pop.setPopupGravity(Gravity.BOTTOM).showPopupWindow();
            }
        } else if (item.menuId == chipItem.menuId) {
            // Stays 0 when the current goods is absent from the filtered list, so the chip screen
            // then opens on the first goods.
            int selected = 0;

            // The cast requires the host to be a QuoteHomeAct; any other EMActivity throws
            // ClassCastException here. The same holds for the valuation, longhu, kAnalysis and
            // multiPeriod branches.
            QuoteHomeAct activity = (QuoteHomeAct) QuoteBottomMenuPop.this.activity;

            List<Goods> cmGoods = new ArrayList<>();
            for (int i = 0; i < activity.getGoodsJson().size(); i++) {
                Goods goods = activity.getGoodsAt(i);
                if (DataUtils.isSupportCm(goods.exchange, goods.category)) {
                    cmGoods.add(goods);
                }
            }

            // Example: if the host holds goods A, B and C, and only A and C pass isSupportCm while
            // the current goods is C, then cmGoods is [A, C] and selected is 1.
            for (int i = 0; i < cmGoods.size(); i++) {
                if (cmGoods.get(i).getGoodsId() == state.goods.getGoodsId()) {
                    selected = i;
                    break;
                }
            }

            // Opens the chip screen with the whole filtered list so the user can switch between
            // goods there.
            CmfbActivity.startWithList(activity, cmGoods, selected);
        } else if (item.menuId == askBoardItem.menuId) {
            // Fills the "{stockid}" placeholder of the configured URL with the goods id.
            String route = RequestUrl.QUOTE_DONGMI.replace("{stockid}", state.goods.getGoodsId() + "");
            AppRouter.openRoute(activity, route, getPortraitPageId());
        } else if (item.menuId == askStockItem.menuId) {
            // Uses the first ad of the "ggxfwglj" slot; the link gets the source path appended and
            // the path is uploaded before the route opens. With no ads the tap only dismisses.
            List<AdvertisementsInfo> ads = AdManager.getAds("ggxfwglj");
            if (Util.isNotEmpty(ads)) {
                AdvertisementsInfo ad = ads.get(0);
                String linkUrl = ad.linkUrl;
                String sourceKey = AdSourceTracker.buildSourceKey(true, "ggxfwglj", ad.id);
                final String nextRoute = AdSourceTracker.appendSourcePath(sourceKey, linkUrl);
                AdSourceTracker.uploadSourcePath(sourceKey, DateUtils.getTimestampFixed());
                AppRouter.openRoute(activity, nextRoute, PageId.getInstance().Goods_Portrait);
            }
        } else if (item.menuId == shareItem.menuId) {
            // Handler() binds to the calling thread's looper, so shareQuoteImage runs there 250 ms
            // after the popup was dismissed.
            new Handler().postDelayed(() -> {
                        shareQuoteImage();
                    }
                    , 250);
        } else if (item.menuId == recordItem.menuId) {
            QuoteReocrdAct.start(activity, state.goods);
        } else if (item.menuId == simBuyItem.menuId) {
            if (!UserManager.getInstance().isLoggedIn()) {
                showLoginPrompt();
            } else {
                // Passes 0 as the mode for buy and 1 for sell; a logged-out user gets
                // showLoginPrompt instead.
                SimulateTransactionsAct.startNewTask(getContext(), 0, state.goods);
            }
        } else if (item.menuId == simSellItem.menuId) {
            if (!UserManager.getInstance().isLoggedIn()) {
                showLoginPrompt();
            } else {
                SimulateTransactionsAct.startNewTask(getContext(), 1, state.goods);
            }
        } else if (item.menuId == simBorrowItem.menuId) {
            if (!UserManager.getInstance().isLoggedIn()) {
                showLoginPrompt();
            } else {
                // Takes the same path as sell, including mode 1 and the login check.
                SimulateTransactionsAct.startNewTask(getContext(), 1, state.goods);
            }
        } else if (item.menuId == heavyFundItem.menuId) {
            QuoteZcjjAct.start(getContext(), state.goods);
        } else if (item.menuId == valuationItem.menuId) {
            // Same selection pattern as the chip branch, but filtered with isSupportGuzhidai and
            // opened through QuoteWebSwitchableAct with QuoteGuzhidaiAct.
            int selected = 0;

            QuoteHomeAct activity = (QuoteHomeAct) QuoteBottomMenuPop.this.activity;

            List<Goods> guzhidaiGoods = new ArrayList<>();
            for (int i = 0; i < activity.getGoodsJson().size(); i++) {
                Goods goods = activity.getGoodsAt(i);
                if (DataUtils.isSupportGuzhidai(goods.exchange, goods.category)) {
                    guzhidaiGoods.add(goods);
                }
            }

            for (int i = 0; i < guzhidaiGoods.size(); i++) {
                if (guzhidaiGoods.get(i).getGoodsId() == state.goods.getGoodsId()) {
                    selected = i;
                    break;
                }
            }
            QuoteWebSwitchableAct.startWithGoodsList(activity, QuoteGuzhidaiAct.class, guzhidaiGoods, selected);
        } else if (item.menuId == longhuItem.menuId) {
            int selected = 0;

            QuoteHomeAct activity = (QuoteHomeAct) QuoteBottomMenuPop.this.activity;

            // Unlike the other list branches, no support filter is applied, so the index matches
            // the goods' position in the host list.
            List<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < activity.getGoodsJson().size(); i++) {
                Goods goods = activity.getGoodsAt(i);
                goodsList.add(goods);
            }

            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getGoodsId() == state.goods.getGoodsId()) {
                    selected = i;
                    break;
                }
            }
            QuoteWebSwitchableAct.startWithGoodsList(activity, QuoteLonghuAct.class, goodsList, selected);
        } else if (item.menuId == kAnalysisItem.menuId) {
            // Hands the whole host to KAnalysisAct, which gets the goods from it rather than from
            // this popup.
            KAnalysisAct.launchFromQuoteHome((QuoteHomeAct) activity);
        } else if (item.menuId == multiPeriodItem.menuId) {
            // Filters with isSupportMultiPeriod and selects the current goods, with 0 as the
            // fallback.
            int selected = 0;

            QuoteHomeAct activity = (QuoteHomeAct) QuoteBottomMenuPop.this.activity;

            List<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < activity.getGoodsJson().size(); i++) {
                Goods goods = activity.getGoodsAt(i);
                if (DataUtils.isSupportMultiPeriod(goods.exchange, goods.category)) {
                    goodsList.add(goods);
                }
            }

            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getGoodsId() == state.goods.getGoodsId()) {
                    selected = i;
                    break;
                }
            }

            MultiPeriodHomeAct.start(activity, goodsList, selected);
        }
    }

    /**
     * The title view acts as the cancel control. Util.singleClick wraps it, and every menu entry
     * is routed to onMenuItemClick through the binding.
     */
    private void bindClickListeners() {
        Util.singleClick(binding.titleView, this::onCancelClick);
        binding.setSelectedMenu(this::onMenuItemClick);
    }

    /**
     * When UserManager reports no login type, the user only sees a toast; otherwise the login
     * screen opens with the "5" source argument.
     */
    private void showLoginPrompt() {
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToastResource(R.string.login_invalide_no_operate);
        } else {
            LoginAct.launch(activity, "5");
        }
    }

    /**
     * Writes colors from the current theme into the shared static items, so each new popup picks
     * up a theme switch made since the last one.
     */
    private static void applyThemeColors() {
        stockMinuteItem.themeColor = ThemeUtil.getTheme().l6;
        editGroupItem.themeColor = ThemeUtil.getTheme().p6;
        chipItem.themeColor = ThemeUtil.getTheme().o6;
        askBoardItem.themeColor = ThemeUtil.getTheme().m6;
        shareItem.themeColor = ThemeUtil.getTheme().s6;
        simBuyItem.themeColor = ThemeUtil.getTheme().n6;
        simSellItem.themeColor = ThemeUtil.getTheme().r6;
        simBorrowItem.themeColor = ThemeUtil.getTheme().r6;
        recordItem.themeColor = ThemeUtil.getTheme().q6;
        askStockItem.themeColor = ThemeUtil.getTheme().v6;
        heavyFundItem.themeColor = ThemeUtil.getTheme().w6;
        valuationItem.themeColor = ThemeUtil.getTheme().O6;
        longhuItem.themeColor = ThemeUtil.getTheme().P6;
        kAnalysisItem.themeColor=ThemeUtil.getTheme().W6;
        multiPeriodItem.themeColor=ThemeUtil.getTheme().X6;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public QuoteBottomMenuPop setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /**
     * Plain mutable holder for a menu entry; menuId identifies it, label is shown and forms the
     * clicked-flag key, and themeColor is written by applyThemeColors.
     */
    public static class MenuItem2 {
        public MenuItem2(int menuId, String label) {
            this.menuId = menuId;
            this.label = label;
        }

        public int menuId;
        public String label;
        // 动态
        public int themeColor;
    }

    /**
     * Only the multiPeriod entry, matched by label, can be marked new. It stays marked until its
     * "clicked_item:" flag has been stored by a tap; null items or labels return false.
     */
    public static boolean isNewMarked(MenuItem2 item) {
        if (item != null && item.label != null &&
                item.label.equals(multiPeriodItem.label)) {
            return !Util.getDBHelper().getBoolean(String.format("clicked_item:%s", item.label), false);
        }
        return false;
    }

    /**
     * Returns on the first marked item; an empty input yields false, as Util.isEmpty decides.
     */
    public static boolean hasAnyNewMark(List<MenuItem2> items) {
        if (Util.isEmpty(items)) {
            return false;
        }

        for (MenuItem2 item : items) {
            if (isNewMarked(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-method callback that receives the tapped MenuItem2.
     */
    public interface ItemClickListener {
        void onItemClick(MenuItem2 item);
    }

    /**
     * Invoked by the group-editing flow after each sync result so the owner can reload its data.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
