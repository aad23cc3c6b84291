/*
 * Keeps the in-memory list of held stock and fund positions and talks to the position web
 * endpoints. fetchHoldList replaces the whole list from the server, and fetchFundValues then
 * refreshes the net values of type 1 positions in place. addHold, removeHoldById and clearHolds
 * change the list locally. The static delete and upsert calls report success as true and any
 * upstream error as false, observed on the main thread; of these, only upsertPosition also changes
 * a local position. Positions are matched everywhere by their goods id.
 */
package cn.galvizo.acg.act.market.option.hold;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundDailyValueResponse;
import cn.galvizo.acg.data.protocol.webapi.option.OptionHoldListResponse;
import cn.galvizo.acg.data.protocol.webapi.option.OptionHoldModel;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum HoldRepository {
    SINGLETON_INSTANCE;

    /**
     * Shared by every method; the synchronized methods lock the enum constant.
     */
    private List<HoldPosition> lstHold = new ArrayList<>();

    /**
     * True for every type except 5.
     */
    public static boolean isNotSpecialType(int type) {
        return 5 != type;
    }

    public static Observable<Boolean> deleteZxgPosition(int stockId) {
        JSONObject params = new JSONObject();
        params.put("stockId", stockId);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Stock/ZxgPosition/Delete");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        // Any error from the request or from response parsing becomes false, so subscribers never
        // see onError. The local list is not touched.
        return RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .flatMap(result -> Util.parseWebResponse(result, WebResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    return true;
                }).onErrorReturn(throwable -> {
                    return false;
                })
                ;
    }

    public static Observable<Boolean> upsertPosition(HoldPosition pos, boolean atBegin, double number, double price) {
        JSONObject params = new JSONObject();
        params.put("index", atBegin ? -1 : 0);
        params.put("stockId", pos.getGoodsId());
        params.put("price", price);
        params.put("number", number);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Stock/ZxgPosition/Upsert");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        return RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .flatMap(result -> Util.parseWebResponse(result, WebResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // The local position takes the new number and price only after the server call
                    // succeeds, on the main thread. It is not added to the list here.
                    pos.setPosition(number, price);
                    return true;
                }).onErrorReturn(throwable -> {
                    return false;
                })
                ;
    }

    public static Observable<Boolean> upsertPositionRange(List<HoldPosition> lstPos) {
        JSONObject params = new JSONObject();
        params.put("index", 0);

        JSONArray array = new JSONArray();
        // Each position's current number and price fields are sent, so they must already hold the
        // values to save. An empty list sends an empty positions array.
        for (HoldPosition holdPosition : lstPos) {
            JSONObject obj = new JSONObject();
            obj.put("stockId", holdPosition.getGoodsId());
            obj.put("price", holdPosition.price);
            obj.put("number", holdPosition.number);
            array.add(obj);
        }
        params.put("positions", array);


        HttpRequest request = new HttpRequest();
        request.setProtocolId("Stock/ZxgPosition/UpsertRange");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        return RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .flatMap(result -> Util.parseWebResponse(result, WebResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    return true;
                }).onErrorReturn(throwable -> {
                    return false;
                })
                ;
    }

    /**
     * True when any of the four DataUtils market checks matches.
     */
    public static boolean isTradableGoods(int market, long goodsId) {
        return DataUtils.isA(market, goodsId)
            || DataUtils.isZZAll(market, goodsId)
            || DataUtils.isXSB(market, goodsId)
            || DataUtils.isETFAll(market, goodsId)
                ;
    }

    HoldRepository() {
        initialize();

    }

    private void initialize() {

    }

    public static HoldRepository getInstance() {
        return SINGLETON_INSTANCE;
    }

    private ApiResult parseHoldList(OptionHoldListResponse response) throws Exception {
        ApiResult result = new ApiResult(0);

        // New positions are collected first, and the shared list is replaced only after the loop.
        // An exception thrown while building therefore leaves the previous list in place.
        List<HoldPosition> lstNewPos = new ArrayList<>();
        for (OptionHoldModel model : response.detail) {

            // Stocks without a local Goods are skipped, as are funds without fund data or a value,
            // and any other stock type.
            if (model.stockType == 1) { // 股票
                if (null == model.stock || null == model.stock.localGoods) {
                    continue;
                }

                Goods goods = model.stock.localGoods;
                HoldPosition pos = new StockHoldPosition(goods);
                pos.setPosition(model.number, model.price);
                lstNewPos.add(pos);
            } else if (model.stockType == 2) { // 基金
                if (null == model.fund || null == model.fundValue) {
                    continue;
                }

                // A fund position gets its Goods from the FundListItem and is filled with the
                // value that came with the list.
                FundHoldPosition pos = new FundHoldPosition(model.fund);
                pos.setPosition(model.number, model.price);
                OptionHoldModel.FundValue fundValue = model.fundValue;
                pos.updateFundValue(fundValue.unitNv, fundValue.exUnitNv, fundValue.lastUnitNv, fundValue.lastExUnitNv, fundValue.yieldDay1, fundValue.yieldYear1, fundValue.endDate);
                lstNewPos.add(pos);
            }
        }

        clearHolds();
        lstHold.addAll(lstNewPos);

        return result;
    }

    private ApiResult applyFundValues(FundDailyValueResponse response) throws Exception {
        if (Util.isNotEmpty(response.detail)) {
            for (OptionHoldModel.FundValue fundValue : response.detail) {
                // Values are matched to held positions by fund id against goods id. Ids that are
                // not held, or that are held as stocks, are ignored.
                HoldPosition pos = findHold(fundValue.fundId);
                if (pos instanceof FundHoldPosition) {
                    FundHoldPosition fundPos = (FundHoldPosition) pos;
                    fundPos.updateFundValue(fundValue.unitNv, fundValue.exUnitNv, fundValue.lastUnitNv, fundValue.lastExUnitNv, fundValue.yieldDay1, fundValue.yieldYear1, fundValue.endDate);
                }
            }
        }

        return new ApiResult(0);
    }

    /**
     * Removes only the first position with this goods id and reports whether one was found.
     */
    public synchronized boolean removeHoldById(int goodsId) {
        boolean ok = false;
        Iterator<HoldPosition> iter = lstHold.iterator();
        while (iter.hasNext()) {
            HoldPosition holdPosition = iter.next();
            if (holdPosition.getGoodsId() == goodsId) {
                iter.remove();
                ok = true;
                break;
            }
        }

        return ok;
    }

    public Observable<ApiResult> fetchHoldList() {
        JSONObject params = new JSONObject();

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Stock/ZxgPosition/ListAll");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        return RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .flatMap(result -> Util.parseWebResponse(result, OptionHoldListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // parseHoldList runs on the main thread, so the list is replaced there. Errors
                    // are printed and still passed on to the subscriber.
                    return parseHoldList(response);
                }).doOnError(throwable -> {
                    throwable.printStackTrace();
                });
    }

    public void fetchFundValues() {
        // Returns early when there are no type 1 positions; otherwise their goods ids are sent as
        // fundIds.
        if (!Util.isNotEmpty(getStockHolds())) {
            return;
        }

        JSONObject params = new JSONObject();
        List<Integer> fundIds = new ArrayList<>();
        for (HoldPosition pos : getStockHolds()) {
            fundIds.add(pos.getGoodsId());
        }
        params.put("fundIds", fundIds);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Fund/Value/GetLatestValues");
        request.setContentType("application/json");
        request.setJsonBody(params.toJSONString());

        // The subscription is fire-and-forget through NoopObserver, so results only show up as
        // updated Goods values.
        RequestBuilder.requestWeb(request, AppContextHolder.getContext())
                .flatMap(result -> Util.parseWebResponse(result, FundDailyValueResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    return applyFundValues(response);
                }).subscribe(new NoopObserver<>());
    }

    public synchronized void addHold(HoldPosition pos, boolean top) {
        // An existing holding is updated in place and keeps its place in the list.
        HoldPosition hold = findHold(pos.getGoodsId());
        if (null != hold) {
            // 已存在，则更新信息
            hold.setPosition(pos.number, pos.price);
            return;
        }

        // lastFundPos is the index of the last type 1 entry, or -1 when there is none.
        int lastFundPos = -1; // 基金最后一个位置
        for (int i = 0; i < lstHold.size(); i++) {
            HoldPosition temp = lstHold.get(i);
            if (temp.getHoldType() == 1) {
                lastFundPos = i;
            }
        }
        // Inserting at lastFundPos puts the new entry just before that fund. For [S0, F1, F2],
        // lastFundPos is 2, so a bottom stock gives [S0, F1, S, F2] and a top fund gives [S0, F1,
        // F, F2]. A position whose type is neither 0 nor 1 is not added.
        if (top) {
            // 加到默认持仓队列的队头
            if (pos.getHoldType() == 0) { // 股票
                lstHold.add(0, pos);
            } else if (pos.getHoldType() == 1) { // 基金
                // 有基金时插入到最后一个基金所在位置，否则加到队尾
                if (lastFundPos >= 0) {
                    lstHold.add(lastFundPos, pos);
                } else {
                    lstHold.add(pos);
                }
            }
        } else {
            // 加到默认持仓队列的队尾
            if (pos.getHoldType() == 1) { // 基金
                lstHold.add(pos);
            } else if (pos.getHoldType() == 0) { // 股票
                // 有基金时插入到最后一个基金所在位置，否则加到队尾
                if (lastFundPos >= 0) {
                    lstHold.add(lastFundPos, pos);
                } else {
                    lstHold.add(pos);
                }
            }
        }
    }

    public synchronized void clearHolds() {
        lstHold.clear();
    }

    /**
     * Returns the positions of type 1, each with its Goods refreshed; fetchFundValues relies on
     * this set.
     */
    public List<HoldPosition> getStockHolds() {
        List<HoldPosition> lstStockHolds = new ArrayList<>();
        for (HoldPosition holdPosition : lstHold) {
            if (holdPosition.getHoldType() == 1) { // 基金
                holdPosition.refreshGoods();
                lstStockHolds.add(holdPosition);
            }
        }

        return lstStockHolds;
    }

    /**
     * Returns the positions of type 0, each with its Goods refreshed.
     */
    public List<HoldPosition> getFundHolds() {
        List<HoldPosition> lstFundHolds = new ArrayList<>();
        for (HoldPosition holdPosition : lstHold) {
            if (holdPosition.getHoldType() == 0) { // 股票
                holdPosition.refreshGoods();
                lstFundHolds.add(holdPosition);
            }
        }

        return lstFundHolds;
    }

    /**
     * Returns the first match with its Goods refreshed, or null.
     */
    public HoldPosition findHold(int goodsId) {
        for (HoldPosition holdPosition : lstHold) {
            if (holdPosition.getGoodsId() == goodsId) {
                holdPosition.refreshGoods();
                return holdPosition;
            }
        }

        return null;
    }

    /**
     * Returns a copy, so changes to the returned list do not affect the stored one, while the
     * positions themselves are shared.
     */
    public List<HoldPosition> getAllHolds() {
        for (HoldPosition holdPosition : lstHold) {
            holdPosition.refreshGoods();
        }
        return new ArrayList<>(lstHold);
    }

    /**
     * Unlike findHold, this does not refresh the Goods.
     */
    public synchronized boolean containsHold(int goodsId) {
        for (HoldPosition holdPosition : lstHold) {
            if (holdPosition.getGoodsId() == goodsId) {
                return true;
            }
        }

        return false;
    }
}
