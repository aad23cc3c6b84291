/*
 * Holds the observable state behind a fund home screen: the home detail, the selected star
 * manager, the theme and course adapters, several ad lists and the paged top buttons. loadHomeData
 * fetches the home payload and links each star manager's top funds to a per-fund
 * ObservableField<Goods> shared through goodsObservables. It then publishes the detail and refills
 * the theme adapter on the main thread. loadStarManagerFunds then requests a daily-yield trend for
 * each top fund of the selected manager. Each result is stored in MultiStockCache and triggers
 * notifyChange on that fund's shared field, so the home data must be loaded before yields are
 * requested. The ad loaders take lists returned directly by AdManager for fixed slot keys.
 */
package cn.galvizo.acg.act.fund.home;

import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.cache.TextValueStore;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundTrendResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundHomeV2Detail;
import cn.galvizo.acg.data.protocol.webapi.fund.FundHomeV2Response;
import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.data.protocol.webapi.fund.StarManager;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.m.ListSplitKt;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FundHomeViewModel extends BaseViewModel {

    // 主题基金
    @NotNull
    private final FundThemeAdapter themeAdapter = new FundThemeAdapter(new ArrayList<>());

    @NotNull
    private final ObservableField<FundHomeV2Detail> detail = new ObservableField<>();   // 基金首页数据
    @NotNull
    private final ObservableInt starManagerIndex = new ObservableInt();                 // 明星基金经理选择的基金经理

    // 主题基金
    @NotNull
    private final ObservableBoolean themeEnabled = new ObservableBoolean(AccessManager.getInstance().hasPermission("zhutijijin"));


    // 基金优课
    @NotNull
    private final FundHomeNiceCoursesAdapter niceCoursesAdapter = new FundHomeNiceCoursesAdapter(new ArrayList<>());

    @NotNull
    private final ObservableInt niceCoursesCount = new ObservableInt(0);

    // 基金播报
    @NotNull
    private final ObservableArrayList<AdvertisementsInfo> liveBroadcastAds = new ObservableArrayList<>();

    @NotNull
    private final ObservableArrayList<AdvertisementsInfo> textAds = new ObservableArrayList<>();

    @NotNull
    private final ObservableField<AdvertisementsInfo> singleAd = new ObservableField<>();

    @NotNull
    private final ObservableBoolean liveBroadcastEnabled = new ObservableBoolean(AccessManager.getInstance().hasPermission("fund_live_broadcast"));

    //基金首页顶部按钮数据
    @NotNull
    private final FundHomeTopBtnsPagerAdapter topBtnsAdapter = new FundHomeTopBtnsPagerAdapter(new ArrayList<>());
    @NotNull
    private final SparseArray<ObservableField<Goods>> goodsObservables = new SparseArray<>();

    @NotNull
    public final ObservableArrayList<AdvertisementsInfo> getCourseRecommendAds() {
        return textAds;
    }

    @NotNull
    public final ObservableInt getManagerIndex() {
        return starManagerIndex;
    }

    @NotNull
    public final ObservableField<FundHomeV2Detail> getHomeDetail() {
        return detail;
    }

    @NotNull
    public final ObservableField<AdvertisementsInfo> getManagerTipAd() {
        return singleAd;
    }

    @NotNull
    public final ObservableArrayList<AdvertisementsInfo> getLiveBroadcastAds() {
        return liveBroadcastAds;
    }

    @NotNull
    public final FundHomeNiceCoursesAdapter getTjtwAdapter() {
        return niceCoursesAdapter;
    }

    @NotNull
    public final ObservableInt getTjtwCount() {
        return niceCoursesCount;
    }

    @NotNull
    public final ObservableBoolean getLiveBroadcastAccess() {
        return liveBroadcastEnabled;
    }

    @NotNull
    public final ObservableBoolean getThemeFundAccess() {
        return themeEnabled;
    }

    @NotNull
    public final FundThemeAdapter getSubjectAdapter() {
        return themeAdapter;
    }

    @NotNull
    public final FundHomeTopBtnsPagerAdapter getTopBtnsAdapter() {
        return topBtnsAdapter;
    }

    /**
     * Builds tabs in a fixed order, adding fund compare (id 5) and theme (id 2) only with their
     * permissions, and marking ids 3 and 4 as hot. With neither permission the id key is "0, 1, 3,
     * 4"; with both it is "0, 1, 5, 3, 4, 2".
     */
    public final void refreshTopBtns() {
        ArrayList list = new ArrayList();
        list.add(new FundTabItem(0, "基金排行", false));
        list.add(new FundTabItem(1, "股票选基", false));
        if (AccessManager.getInstance().hasPermission("fund_compare")) {
            list.add(new FundTabItem(5, "基金对比", false));
        }
        list.add(new FundTabItem(3, "聪明钱选基", true));
        list.add(new FundTabItem(4, "业绩选基", true));
        if (AccessManager.getInstance().hasPermission("zhutijijin")) {
            list.add(new FundTabItem(2, "主题选基", false));
        }

        // The adapter holds pages of tabs, so they are flattened back into one list before
        // comparing with the new flat list.
        ArrayList currentItems = new ArrayList();
        for (List page : this.topBtnsAdapter.getData()) {
            currentItems.addAll(page);
        }
        // 和当前数据不一样时才重新刷新数据
        if (!Intrinsics.areEqual(
                CollectionsKt.joinToString(currentItems, ", ", "", "", -1, "...", FundTabIdFormatterOne.INSTANCE),
                CollectionsKt.joinToString(list, ", ", "", "", -1, "...", FundTabIdFormatterTwo.INSTANCE))) {
            this.topBtnsAdapter.getData().clear();
            // Rebuilds the pages from the flat list via ListSplitKt.split with argument 5, then
            // redraws.
            this.topBtnsAdapter.getData().addAll(ListSplitKt.split(list, 5));
            this.topBtnsAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void initData() {
    }

    /**
     * Returns early when there is no detail or no star managers. Otherwise it takes the manager at
     * starManagerIndex and starts loadDailyYield for each of its top funds with a NoopObserver, so
     * results arrive only through the cache and field updates.
     */
    public final void loadStarManagerFunds() {
        FundHomeV2Detail it;
        if (EmptyCheckKt.isEmptyValue((it = detail.get()) == null ? null : it.starManagers)) {
            return;
        }
        Iterable topFunds = null;
        it = detail.get();
        List<StarManager> starManagers = it == null ? null : it.starManagers;
        if (starManagers != null) {
            // A null manager entry leaves topFunds null, and the empty check below ends the call.
            StarManager manager = starManagers.get(starManagerIndex.get());
            if (manager != null) {
                topFunds = manager.topFunds;
            }
        }

        if (Util.isEmpty(topFunds)) {
            return;
        }

        for (Object topFund : topFunds) {
            loadDailyYield(((ManagerFundItemModel) topFund).fundId, new NoopObserver<>());
        }
    }

    /**
     * Posts a DailyYield request with the fund id as a string and type 3. The body is parsed on an
     * io thread, and the trend is stored and the field notified on the main thread before the
     * observer receives the response. A nonzero result code reaches the observer as an error.
     */
    public final void loadDailyYield(int fundId, @NotNull Observer<Object> observer) {
        final HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/financing/DailyYield");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fundId", String.valueOf(fundId));
        jsonObject.put("type", 3);
        request.setJsonBody(jsonObject.toJSONString());

        final FundHomeViewModel vm = this;

        requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap(it -> parseTrend(it))
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> applyTrendData(fundId, vm, response)).subscribe(observer);
    }

    /**
     * A nonzero result.code becomes an ApiException with code -1 and message "code:msg", for
     * example code 12 with msg "x" gives "12:x"; code 0 passes the response on.
     */
    private static final ObservableSource<FinancialFundTrendResponse> parseTrend(HttpRequest request) {
        FinancialFundTrendResponse response = JSON.parseObject(request.getBody(), FinancialFundTrendResponse.class);
        return response.result.code != 0
                ? Observable.error(new ApiException(-1, response.result.code + ":" + response.result.msg))
                : Observable.just(response);
    }

    /**
     * Turns each trend point into a TextValueStore holding endDate as TIME and exUnitNV as
     * EX_UNIT_NV, both as strings, and stores the list under fundId in MultiStockCache. It then
     * notifies the fund's shared goods field so bound views reread the cache. A fund with no field
     * in goodsObservables only updates the cache.
     */
    private static final void applyTrendData(int fundId, FundHomeViewModel vm, FinancialFundTrendResponse response) {
        ArrayList<TextValueStore> arrayList = new ArrayList<>();

        for (FinancialFundTrendResponse.TrendData d : (response.detail)) {
            TextValueStore v = new TextValueStore();
            v.setValue(TextValueStore.TextKey.TIME, String.valueOf(d.endDate));
            v.setValue(TextValueStore.TextKey.EX_UNIT_NV, String.valueOf(d.exUnitNV));
            arrayList.add(v);
        }
        MultiStockCache.putGroupList(fundId, arrayList);
        ObservableField<Goods> g = vm.goodsObservables.get(fundId);
        if (g != null) {
            g.notifyChange();
        }
    }

    /**
     * Sends an empty JSON body. bindStarManagerGoods runs before the switch to the main thread, so
     * every top fund already has goodsOb set when applyHomeDetail publishes the detail.
     */
    public final void loadHomeData(@NotNull Observer<Object> observer) {
        final HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Home/V20");
        request.setJsonBody("");
        FundHomeViewModel vm = this;
        requestWithTagThird(request, AppContextHolder.getRequestTag()).flatMap(it -> parseHomeResponse(it)).doOnNext(response -> bindStarManagerGoods(vm, response))
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> applyHomeDetail(vm, response)).subscribe(observer);
    }

    private static final ObservableSource<FundHomeV2Response> parseHomeResponse(HttpRequest request) {
        return Util.parseWebResponse(request, FundHomeV2Response.class);
    }

    // 优秀基金经理: 复用或创建基金的行情数据绑定
    private static final void bindStarManagerGoods(FundHomeViewModel vm, FundHomeV2Response response) {
        FundHomeV2Detail detail = response.detail;
        if (detail != null) {
            Iterable starManagers = detail.starManagers;
            if (starManagers != null) {
                for (Object manager : starManagers) {
                    Iterable topFunds = ((StarManager) manager).topFunds;
                    if (topFunds == null) {
                        continue;
                    }

                    for (Object topFund : topFunds) {

                        if ((vm.goodsObservables.get(((ManagerFundItemModel) topFund).fundId)) != null) {
                            ((ManagerFundItemModel) topFund).goodsOb = (vm.goodsObservables.get(((ManagerFundItemModel) topFund).fundId));
                        } else {
                            ((ManagerFundItemModel) topFund).goodsOb = new ObservableField<>(((ManagerFundItemModel) topFund).getFundItem().toGoods());
                            vm.goodsObservables.put((int) ((ManagerFundItemModel) topFund).getFundItem().fundId, ((ManagerFundItemModel) topFund).goodsOb);
                        }
                    }
                }
            }
        }
    }

    // 更新首页数据和主题基金列表
    private static final void applyHomeDetail(FundHomeViewModel vm, FundHomeV2Response response) {
        vm.getHomeDetail().set(response.detail);
        vm.getSubjectAdapter().getData().clear();
        vm.getSubjectAdapter().getData().addAll(response.detail.outstandingSubjects);
        vm.getSubjectAdapter().notifyDataSetChanged();
    }

    /**
     * The list is cleared first, so an empty or null ad result leaves it empty rather than keeping
     * old ads.
     */
    public final void loadCourseRecommendAds() {
        List<AdvertisementsInfo> ads = AdManager.getAds("jjtjwzgg");
        this.textAds.clear();
        if (EmptyCheckKt.isNotEmptyValue(ads)) {
            this.textAds.addAll(ads);
        }
    }

    /**
     * Only the first ad of the slot is used; with none, the field is set to null so the bound view
     * clears.
     */
    public final void loadManagerTipAd() {
        List<AdvertisementsInfo> ads = AdManager.getAds("jjjlgg");
        if (EmptyCheckKt.isEmptyValue(ads)) {
            this.singleAd.set(null);
        } else {
            this.singleAd.set(ads.get(0));
        }
    }

    /**
     * Calls changeCallback only when the list really changes. Empty ads always clear it and call
     * back, even if it was already empty. A size change replaces the list. Equal sizes are
     * compared item by item on id and imageUrl, for example old [1,a],[2,b] against new
     * [1,a],[2,c] differs at index 1, so the list is replaced and the callback runs.
     */
    public final void loadLiveBroadcastAds(@NotNull Function0<Unit> changeCallback) {
        List<AdvertisementsInfo> ads = AdManager.getAds("jjzbgg");
        boolean change = true;

        if (EmptyCheckKt.isEmptyValue(ads)) {
            this.liveBroadcastAds.clear();
            changeCallback.invoke();
        } else if (ads.size() != this.liveBroadcastAds.size()) {
            this.liveBroadcastAds.clear();
            this.liveBroadcastAds.addAll(ads);
            changeCallback.invoke();
        } else {
            int i = 0;
            Iterator<AdvertisementsInfo> adsIterator = ads.iterator();
            // Breaking on the first mismatch leaves change true; finishing every pair without a
            // mismatch sets change to false, so identical lists trigger no callback.
            while (true) {
                int i_1;
                if (adsIterator.hasNext()) {
                    AdvertisementsInfo info = adsIterator.next();
                    i_1 = i + 1;

                    if ((info.id != this.liveBroadcastAds.get(i).id) || !Intrinsics.areEqual(info.imageUrl, this.liveBroadcastAds.get(i).imageUrl)) {
                        break;
                    }

                    i = i_1;
                    continue;
                }
                change = false;
                break;
            }

            if (change) {
                this.liveBroadcastAds.clear();
                this.liveBroadcastAds.addAll(ads);
                changeCallback.invoke();
                return;
            }
        }
    }

    public final void loadTjtwAds() {
        List<AdvertisementsInfo> ads = AdManager.getAds("jjtjtwgg");

        niceCoursesAdapter.getData().clear();
        if (EmptyCheckKt.isNotEmptyValue(ads)) {
            niceCoursesAdapter.getData().addAll(ads);
        }
        niceCoursesAdapter.notifyDataSetChanged();
        // The count follows the adapter contents, 0 for an empty or null result.
        niceCoursesCount.set(EmptyCheckKt.isEmptyValue(ads) ? 0 : ads.size());
    }
}
