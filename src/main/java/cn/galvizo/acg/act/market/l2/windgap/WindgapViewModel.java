/*
 * Loads the blocks for the latest trade date and keeps the block goods and which of them are
 * selected. It then requests trend lines for the index goods plus the selected goods. loadData
 * chains the steps: the block request runs, processBlocks updates goodsList and selectedGoods, the
 * trend request is built from those lists, and updateIndexGoods swaps in the server's index goods
 * before the observer gets a WindgapResult. goodsList, selectedGoods and indexGoods are state
 * shared across these steps, so the objects created in initData must exist before loadData runs.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nano.BaseResponse;
import nano.BlockAttackRequest;
import nano.BlockAttackResponse;
import nano.IndexTrendRequest;
import nano.IndexTrendResponse;

public class WindgapViewModel extends BaseViewModel {
    /**
     * Set by loadData from the last entry of the date list, and zero means no request is sent.
     * Both request builders read it.
     */
    public int tradeDate;
    /**
     * Goods of every block from the last processed response, in the reversed response order. An
     * empty list marks the first load.
     */
    public List<Goods> goodsList;
    /**
     * Subset of goodsList sent with the trend request. Every block is selected on first load, and
     * goods absent from it stay deselected when the block list changes.
     */
    public List<Goods> selectedGoods;
    public ObservableField<Goods> indexGoods;
    public SectorODAdapter adapter;

    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        adapter = new SectorODAdapter(new ArrayList<>());

        // Starts as Goods.GOODS_SH_INDEX. updateIndexGoods later replaces it with the returned
        // goods that has the same id.
        indexGoods = new ObservableField<>(Goods.GOODS_SH_INDEX);
    }

    private HttpRequest buildBlockRequest() {
        BlockAttackRequest.BlockAttack_Request request = new BlockAttackRequest.BlockAttack_Request();
        request.setTradeDate(tradeDate);
        // The request body is protobuf, and requestBlocks unwraps the response.
        HttpRequest req = HttpRequest.create(ProtocolIDs.Depth.BLOCK_QZDJ, request, "application/x-protobuf-v3");
        return req;
    }

    private HttpRequest buildIndexTrendRequest(List<Goods> inputList) {
        // One trend parameter per goods in list order, each for the current tradeDate with trend
        // time 0.
        IndexTrendRequest.IndexTrend_Request.TrendParam[] params = new IndexTrendRequest.IndexTrend_Request.TrendParam[inputList.size()];
        for (int i = 0; i < inputList.size(); i++) {
            IndexTrendRequest.IndexTrend_Request.TrendParam param = new IndexTrendRequest.IndexTrend_Request.TrendParam();
            param.setIndexId(inputList.get(i).getGoodsId());
            param.setTradeDate(tradeDate);
            param.setTrendTime(0);
            params[i] = param;
        }
        IndexTrendRequest.IndexTrend_Request req = new IndexTrendRequest.IndexTrend_Request();
        req.input = params;
        HttpRequest request = HttpRequest.create(ProtocolIDs.Depth.INDEX_TREND, req, "application/x-protobuf-v3");
        return request;
    }

    /**
     * The index goods always comes first, so its trend is requested even when nothing is selected.
     */
    public List<Goods> getRequestGoods() {
        List<Goods> inputList = new ArrayList<>();
        inputList.add(indexGoods.get());
        if (Util.isNotEmpty(selectedGoods)) {
            inputList.addAll(selectedGoods);
        }
        return inputList;
    }

    /**
     * Order-sensitive comparison by goods id only. The same ids in a different order count as
     * different, so processBlocks treats a reorder as a change. Two empty lists are equal, and
     * neither list may be null.
     */
    public boolean isSameGoods(List<Goods> a, List<Goods> b) {
        if (a.size() == b.size()) {
            for (int i = 0; i < a.size(); i++) {
                Goods x = a.get(i);
                Goods y = b.get(i);
                if (x.getGoodsId() != y.getGoodsId()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the goods in goodsList whose id does not appear in selectedGoods, keeping goodsList
     * order.
     */
    private List<Goods> getUnselectedGoods() {
        List<Goods> list = new ArrayList<>();
        for (Goods a : goodsList) {
            boolean isSelected = false;
            for (Goods b : selectedGoods) {
                if (b.getGoodsId() == a.getGoodsId()) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected) {
                list.add(a);
            }
        }
        return list;
    }


    private Observable<List<WindgapBlock>> requestBlocks() {
        String token = AppContextHolder.getToken();
        // A non-zero result code and a protobuf parse failure both become ApiException errors, so
        // the loadData chain ends in onError without emitting.
        return requestWithTag(buildBlockRequest(), token)
                .flatMap(res -> {
                    try {
                        byte[] body = res.getBody();
                        BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(body);
                        int code = baseResponse.result.getCode();
                        if (code == 0) {
                            BlockAttackResponse.BlockAttack_Response detail = BlockAttackResponse.BlockAttack_Response.parseFrom(baseResponse.detail.getValue());
                            List<WindgapBlock> blocks = WindGapViewModel.toBlockList(detail.blocks);
                            // The list is reversed, so goodsList and the result follow the reverse
                            // of the server order.
                            Collections.reverse(blocks);
                            return Observable.just(blocks);
                        } else {
                            return Observable.error(new ApiException(-1, "req err:" + code));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
                    }
                });
    }

    private Observable<WindgapResult> requestTrends(List<Goods> goods, WindgapResult result) {
        String token = AppContextHolder.getToken();
        return requestWithTag(buildIndexTrendRequest(goods), token)
                .flatMap(res -> {
                    try {
                        byte[] body = res.getBody();
                        BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(body);
                        int code = baseResponse.result.getCode();
                        if (code == 0) {
                            IndexTrendResponse.IndexTrend_Response detail = IndexTrendResponse.IndexTrend_Response.parseFrom(baseResponse.detail.getValue());
                            List<WindgapSectorData> data = WindGapViewModel.toIndexTrends(detail.outputParam);
                            // The WindgapResult from processBlocks is filled and re-emitted,
                            // carrying its blocks and changed flag through to the observer.
                            result.trends = data;
                            return Observable.just(result);
                        } else {
                            return Observable.error(new ApiException(-1, "req err:" + code));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
                    }
                });
    }

    /**
     * Carries the block list, the trend data and whether the block goods changed during one
     * loadData run.
     */
    static class WindgapResult {
        List<WindgapBlock> blocks;
        List<WindgapSectorData> trends;
        boolean changed;
    }


    /**
     * Example: goodsList [A,B,C] with selected [A,C], and new blocks [C,B,D]. The ids differ, so
     * goodsList becomes [C,B,D] and selectedGoods becomes [C,D]. B stays out because it was
     * unselected, and D is new, so it is selected. If the ids match in order, both lists are left
     * untouched.
     */
    private WindgapResult processBlocks(List<WindgapBlock> blocks) throws Exception {
        List<Goods> newGoodsList = new ArrayList<>();
        for (WindgapBlock windgapBlock : blocks) {
            newGoodsList.add(windgapBlock.goods);
        }
        boolean changed = !isSameGoods(newGoodsList, goodsList);
        if (changed) {
            // Computed before the clears because it reads both lists.
            List<Goods> unselectedGoods = getUnselectedGoods();
            // An empty goodsList marks the first load, and then every block is selected.
            boolean isInit = Util.isEmpty(goodsList);
            goodsList.clear();
            selectedGoods.clear();

            for (WindgapBlock windgapBlock : blocks) {
                goodsList.add(windgapBlock.goods);
                if (isInit) {
                    selectedGoods.add(windgapBlock.goods);
                } else {
                    boolean isUnselected = false;
                    for (Goods group : unselectedGoods) {
                        if (group.getGoodsId() == windgapBlock.goods.getGoodsId()) {
                            isUnselected = true;
                            break;
                        }
                    }
                    if (!isUnselected) {
                        selectedGoods.add(windgapBlock.goods);
                    }
                }
            }
        }

        WindgapResult result = new WindgapResult();
        result.blocks = blocks;
        result.changed = changed;
        return result;
    }

    private ObservableSource<WindgapResult> fetchTrendsAfterBlocks(WindgapResult result) throws Exception {
        List<Goods> inputList = getRequestGoods();
        return requestTrends(inputList, result);
    }

    /**
     * Sets the observable field to the trend goods whose id matches the current index goods.
     * Entries without goods or with other ids are skipped, and only the first match is used.
     */
    private void updateIndexGoods(WindgapResult result) throws Exception {
        for (WindgapSectorData sectorData : result.trends) {
            if (sectorData.goods != null && sectorData.goods.getGoodsId() == indexGoods.get().getGoodsId()) {
                indexGoods.set(sectorData.goods);
                break;
            }
        }
    }

    public void loadData(List<Integer> tradeDateList, Observer<WindgapResult> observer) {
        // Only the last date in the list is used. A null or empty list keeps the previous
        // tradeDate.
        if (tradeDateList != null && tradeDateList.size() > 0) {
            tradeDate = tradeDateList.get(tradeDateList.size() - 1);
        }
        if (tradeDate == 0) {
            //无交易日
            return;
        }

        // processBlocks changes the shared lists on the main thread, and the trend request starts
        // on io. updateIndexGoods then sets the observable field on the main thread before the
        // observer receives the result.
        requestBlocks()
                .observeOn(AndroidSchedulers.mainThread())
                .map(blocks -> processBlocks(blocks))
                .observeOn(Schedulers.io())
                .flatMap(result -> fetchTrendsAfterBlocks(result))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> updateIndexGoods(result))
                .subscribe(observer);
    }


}
