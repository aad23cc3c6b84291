package app.account.api;

import cn.galvizo.emstock.R;
import android.os.Bundle;

import androidx.annotation.ColorInt;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.list.FundListItem2;
import cn.galvizo.acg.act.fund.list.expand.ExpandFundListPage;
import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel;
import cn.galvizo.acg.act.fund.list.expand.FundListViewModel;
import cn.galvizo.acg.act.fund.list.multi.FundMultiListPage;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundAddFavoriteResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerDetail;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerExperience;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSimpleListResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FundHelper {

    public static Observable<FundSimpleListResponse> fetchFavorites() {
        // The body is set to an empty string; the protocol id alone selects the favourites list.
        HttpRequest request = new HttpRequest<String>();
        request.setProtocolId("Fund/My/Favorites");
        request.setJsonBody("");
        return RequestBuilder.requestWeb(request, AppContextHolder.getUserAgent())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, FundSimpleListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(f -> {
                    // The store is replaced and marked synced on the main thread, before the
                    // observer's onNext runs, so subscribers already see the refreshed store.
                    FundListStore.getInstance().setItems(f.detail);
                    FundListStore.getInstance().setSyncSuccess(true);
                });
    }

    /**
     * No scheduler is applied here, so the observer receives items on the main thread because of
     * the observeOn inside fetchFavorites.
     */
    public static void subscribeFavorites(Observer observer) {
        FundHelper.fetchFavorites().subscribe(observer);
    }


    /**
     * 上报点击
     *
     * @param fundId
     */
    public static void reportFundClick(long fundId) {
        // This is a fire-and-forget report; its response is received on the main thread and
        // ignored.
        JSONObject data = new JSONObject();
        data.put("fundId", fundId);

        HttpRequest request = new HttpRequest<String>();
        request.setProtocolId("Fund/Search/Click");
        request.setContentType("application/json");
        request.setJsonBody(data.toJSONString());
        RequestBuilder.requestWeb(request, AppContextHolder.getUserAgent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HttpRequest>() {
                    @Override
                    public void onNext(HttpRequest httpResponse) {

                    }
                });
    }


    /**
     * 添加产品
     *
     * @param id
     */
    public static Observable<Boolean> addFavorite(long id) {
        return addFavorites(new long[]{id});
    }


    /**
     * 添加产品
     *
     * @param ids
     */
    public static Observable<Boolean> addFavorites(long[] ids) {
        // A null or empty id array yields false right away, with no toast and no request.
        if (Util.isEmpty(ids)) {
            return Observable.just(false);
        }
        // Without a login the user gets a toast and the stream emits false; the server is never
        // contacted.
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.login_invalide_no_operate));
            return Observable.just(false);
        }

        // Boxes the primitive ids so Observable.fromArray emits them one by one instead of
        // emitting the whole long[] as a single item.
        Long[] array = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            array[i] = ids[i];
        }

        JSONObject data = new JSONObject();
        // This runs synchronously before the request is built, so fundIdList holds only ids not
        // already in FundListStore; if every id is already stored, the list is empty but the
        // request is still sent.
        Observable.fromArray(array).filter(f -> !FundListStore.getInstance().containsFund(f)).toList().map(f -> f.toArray(new Long[0])).subscribe(f -> data.put("fundIdList", f));

        String agent = AppContextHolder.getUserAgent();

        HttpRequest request = new HttpRequest<String>();
        request.setProtocolId("Fund/My/Add");
        request.setContentType("application/json");
        request.setJsonBody(data.toJSONString());
        return RequestBuilder.requestWeb(request, agent)
                .map(f -> JSON.<FundAddFavoriteResponse>parseObject(f.getBody(), FundAddFavoriteResponse.class))
                .map(f -> {
                    // The store is only updated on result code 0, and it takes the server's detail
                    // list rather than the requested ids.
                    if (f != null && f.result != null && f.result.code == 0) {
                        FundListStore.getInstance().addNewItems(f.detail);
                        return true;
                    }
                    return false;
                });
    }

    public static void addFavoritesWithCallback(long[] ids, Observer<Boolean> observer) {
        // Results are delivered on the main thread, so the observer can update views directly.
        FundHelper.addFavorites(ids).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Calls the tracked variant without the click report.
     */
    public static void toggleFavorite(long id, Observer<Boolean> observer) {
        toggleFavoriteTracked(id, false, observer);
    }

    public static void toggleFavoriteTracked(long id, boolean tracking, Observer<Boolean> observer) {
        // Adding or removing is decided from the local store, so the result depends on
        // fetchFavorites having filled it.
        if (FundListStore.getInstance().containsFund(id)) {
            removeFavoritesWithCallback(new long[]{id}, observer);
        } else {
            addFavoritesWithCallback(new long[]{id}, observer);
            // A click is reported only when a fund is added with tracking on, never when it is
            // removed.
            if (tracking) {
                FundHelper.reportFundClick(id);
            }
        }
    }

    /**
     * 删除我的关注
     *
     * @param fundId
     */
    public static Observable<Boolean> removeFavorite(long fundId) {
        return removeFavorites(new long[]{fundId});
    }


    /**
     * 删除我的关注
     *
     * @param fundId
     */
    public static Observable<Boolean> removeFavorites(long[] fundId) {
        if (Util.isEmpty(fundId)) {
            return Observable.just(false);
        }
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToast(ResUtil.getRString(R.string.login_invalide_no_operate));
            return Observable.just(false);
        }

        // The final alias lets the callback below remove exactly the ids that were sent once the
        // server confirms.
        final long[] fundIds = fundId;
        JSONObject data = new JSONObject();
        data.put("fundIdList", fundIds);

        String agent = AppContextHolder.getUserAgent();

        HttpRequest request = new HttpRequest<String>();
        request.setProtocolId("Fund/My/Delete");
        request.setContentType("application/json");
        request.setJsonBody(data.toJSONString());
        return RequestBuilder.requestWeb(request, agent)
                .map(new Function<HttpRequest, WebResponse>() {
                    @Override
                    public WebResponse apply(HttpRequest f) throws Exception {
                        return JSON.parseObject(f.getBody(), WebResponse.class);
                    }
                }).map(new Function<WebResponse, Boolean>() {
                    @Override
                    public Boolean apply(WebResponse f) throws Exception {
                        // Local removal happens only on result code 0, so a failed delete leaves
                        // the store unchanged.
                        if (f != null && f.result != null && f.result.code == 0) {
                            FundListStore.getInstance().removeItems(fundIds);
                            return true;
                        }
                        return false;
                    }
                });
    }


    public static void removeFavoritesWithCallback(long[] fundId, Observer<Boolean> observer) {
        FundHelper.removeFavorites(fundId).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * List types 4, 5 and 6 map to the view model's selection configs; every other type falls back
     * to the generic title.
     */
    public static String getListTypeTitle(int lt) {

        if (lt == 6) {
            return FundListViewModel.COMPANY_SELECTION_CONFIG.label;
        } else if (lt == 5) {
            return FundListViewModel.MANAGER_SELECTION_CONFIG.label;
        } else if (lt == 4) {
            return FundListViewModel.SUBJECT_SELECTION_CONFIG.label;
        }

        return "列表";
    }

    public static String formatManagerTenure(FundManagerDetail managerDetail) {
        String managerWork = "";
        if (managerDetail != null && !Util.isEmpty(managerDetail.experience)) {    //在任经历
            // The last entry of experience is taken as the current position.
            FundManagerExperience experience = managerDetail.experience.get(managerDetail.experience.size() - 1);
            StringBuilder result = new StringBuilder();
            //先加时间
            String begin = DateUtils.formatInfoDate(experience.beginDate, "yyyyMMdd", "yyyy-MM-dd");
            result.append(begin);

            // An endDate of 0 marks a tenure that is still running.
            if (experience.endDate == 0) {
                result.append(" 至今 ");
            } else {
                // The output pattern has a trailing space, which separates the end date from the
                // following text.
                String end = DateUtils.formatInfoDate(experience.endDate, "yyyyMMdd", "yyyy-MM-dd ");
                result.append(" —— " + end);
            }

            result.append("任职于： " + experience.companyName + " >");

            managerWork = result.toString();
        }
        return managerWork;
    }

    public static String getConfigTips(int fundType) {
        DynamicConfig.DynamicConfigInfo configInfo = DynamicConfig.getInstance().getConfigInfo();
        // Returns null when the config or its fund section is missing, and also for any type other
        // than 7, 1 and 2.
        if ((configInfo == null) || (configInfo.fundConfigs == null)) {
            return null;
        }
        DynamicConfig.FundConfigs fundConfigs = configInfo.fundConfigs;
        if (fundType == 7) {
            return fundConfigs.FC_SmartCapital_Tips;
        }
        if (fundType == 1) {
            return fundConfigs.FC_ChangPao_Tips;
        }
        if (fundType == 2) {
            return fundConfigs.FC_JinNiu_Tips;
        }

        return null;
    }

    @ColorInt
    public static int getFundTypeColor(int fundType) {
        // Unlisted types return 0, which is a fully transparent ColorInt.
        int color = 0;
        switch (fundType) {
            case 1:
                color = ResUtil.getRColor(2131100478);
                break;
            case 2:
                color = ResUtil.getRColor(2131100480);
                break;
            case 3:
                color = ResUtil.getRColor(2131100479);
                break;
            case 5:
                color = ResUtil.getRColor(2131100460);
                break;
            case 7:
                color = ResUtil.getRColor(2131100461);
                break;
        }
        return color;
    }


    // 基金的 goodsId 以 77 开头
    public static boolean isFundGoodsId(int goodsId) {
        // Fund goods ids sit in the 77xxxxxx block, so integer division by 1,000,000 leaves the
        // leading prefix; for example 77001234 / 1000000 is 77, while 600000 / 1000000 is 0.
        return (goodsId / 1000000) == 77;
    }

    /**
     * A goods object is also treated as a fund when its -50012 value is non-empty, even if its id
     * is outside the 77 block.
     */
    public static boolean isFundGoods(Goods goods) {
        if (goods != null) {
            int goodsId = goods.getGoodsId();
            if ((goodsId / 1000000) == 77) {
                return true;
            }

            String igoodsName = goods.getValue(-50012);
            if (Util.isNotEmpty(igoodsName)) {
                return true;
            }
        }
        return false;
    }

    public static void openMultiFundList(EMActivity activity) {
        // The page list goes through the Bundle as a JSON string, so FundListItem2 must survive
        // fastjson serialisation.
        List<FundListItem2> list = new ArrayList<FundListItem2>();
        // 全部
        list.add(new FundListItem2(7, "13",
                " 全部 ",
                PageId.getInstance().Fund_CMQList, true));

        Bundle args = new Bundle();
        args.putString("page", JSON.toJSONString(list));

        ActivityShell.startWithTitle(activity, FundMultiListPage.class, args, "聪明钱选基");
    }

    public static void openExpandFundList(EMActivity activity, int listType) {
        openExpandFundListWithModel(activity, listType, null);
    }

    public static void openExpandFundListWithModel(EMActivity activity, int listType, ExpandSubModel item) {
        Bundle args = new Bundle();
        args.putInt("listType", listType);

        if (item != null) {
            // The sub-model is optional, and the key is left out entirely when there is none.
            args.putParcelable("expand_sub_data", item);
        }

        ActivityShell.startWithTitle(activity, ExpandFundListPage.class, args, getListTypeTitle(listType));
    }

    public static String getFundTypeName(int value) {
        switch (value) {
            case 1:
                return "股票型";
            case 2:
                return "混合型";
            case 3:
                return "债券型";
            case 5:
                return "货币型";
            case 7:
                return "QDII";
        }

        // Unknown types give an empty name rather than null.
        return "";
    }

    /**
     * 取排序字段字符串
     *
     * @param sortField
     * @return
     */
    public static String getSortFieldName(int sortField) {
        // Negative codes are field ids; unknown codes give an empty string, which means no server
        // sort field.
        switch (sortField) {
            case 0:
                return "name";
            case -50001:
                return "UnitNAV";
            case -50002:
                return "YieldDay1";
            case -50003:
                return "YieldThisYear";
            case -50004:
                return "YieldMonth1";
                //最近一年收益
            case -50005:
                return "YieldYear1";
                //最近三年收益
            case -50006:
                return "YieldYear3";
                //历史最大回撤
            case -50007:
                return "YieldMaxFallYear1";
                //最近一年风险收益比
            case -50008:
                return "RiskYieldYear1";
            case -50009:
                return "FundShare";
            case -50010:
                return "TotalRate";
            case -50011:
                // The sort key points at the first manager in the list.
                return "ManagerList[0]";
            case -50029:
                return "YieldDay7";
            case -50028:
                return "DailyProfit";
            case -50027:
                return "InvestFeeRate";
            case -50024:
                return "PurchaseRate";
            case -50025:
                return "RedemptionRate";
            case -50022:
                return "TaurusTimes";
            case -50021:
                return "YieldYear2RankValue";
            case -50026:
                return "YieldFIYear3";
            case -50030:
                return "YieldFIYear1";
            case -50023:
                return "YieldAchievRankYear3Avg";
            default:
                return "";
        }
    }
}
