/*
 * Backs a topic detail screen by fetching a topic cover list and one topic's detail over HTTP. It
 * turns the related block and stock entries into Goods objects, asks GoodsUtil to fill in quote
 * fields for them, and pushes the result into three list adapters and four observable fields.
 * Parsing and quote requests run on the io scheduler, while every write to an adapter or field
 * comes after observeOn(mainThread). initData creates the adapters and fields that bindCovers,
 * bindDetail and refreshGoods write to without null checks, so it has to run before any load
 * method.
 */
package cn.galvizo.acg.act.topic;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.subject.SubjectDetail;
import cn.galvizo.acg.data.protocol.webapi.subject.SubjectDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.subject.SubjectListResponse;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public  class TopicDetailViewModel extends BaseViewModel {



    /**
     * Cover list adapter; bindCovers empties and refills its own data list in place.
     */
    public TopicCoverAdapter coverAdapter;
    public TopicNewsAdapter newsAdapter;
    public TopicStocksAdapter stocksAdapter;

    public ObservableField<String> period;
    public ObservableField<String> time;
    public ObservableField<String> summary;

    /**
     * First related block of the current topic, or null when the detail has none; refreshGoods
     * puts it ahead of the stock rows in quote requests.
     */
    public ObservableField<Goods> goods;

    // 请求的行情字段id
    private final int[] goodsIds = new int[] { //

        0,
        1,
        6,
        85,
        84,
        15,
        70,
        1060
    };


    /**
     * Sends the topic list request with an empty body and refills the cover adapter before the
     * caller's observer sees the response. An error anywhere in the chain skips doOnNext, so the
     * covers are left as they were.
     */
    public void loadSubjectList(Observer<SubjectListResponse> observer) {

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Index/SubjectList");
        request.setJsonBody("");
        String requestTag = AppContextHolder.getRequestTag();


        // doOnNext comes after observeOn(mainThread), so the adapter is changed and notified on
        // the UI thread.
        this.requestWithTagThird(request, requestTag) //
            .observeOn(Schedulers.io()) //
            .flatMap(result -> Util.parseWebResponse(result, SubjectListResponse.class))
            .observeOn(AndroidSchedulers.mainThread()) //
            .doOnNext(data -> bindCovers(data)) //
            .subscribe(observer); //

    }


    private void bindCovers(SubjectListResponse data) throws Exception {

        // adapter不判空，即adapter不可能为空
        coverAdapter.getData().clear();
        // Assumes data.detail is non-null; mutating getData() in place keeps the list instance the
        // adapter already holds.
        coverAdapter.getData().addAll(data.detail);
        coverAdapter.notifyDataSetChanged();

    }


    /**
     * Loads one topic by id: the response is parsed, each StockInfo is converted to Goods, quote
     * fields are attached, and the result is bound on the main thread. The outcome goes to a
     * NoopObserver rather than back to the caller.
     */
    public void loadSubjectDetail(int sid) {

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Index/SubjectDetail");
        JSONObject object = new JSONObject();
        object.put("id", sid);
        request.setJsonBody(object.toJSONString());
        String requestTag = AppContextHolder.getRequestTag();

        this.requestWithTagThird(request, requestTag).observeOn(Schedulers.io()) //
            .flatMap(result -> Util.parseWebResponse(result, SubjectDetailResponse.class)) //
            .doOnNext(data -> {
                // Runs on the io thread and writes the Goods lists back onto the same detail
                // object that attachGoodsInfo and bindDetail read next.
                SubjectDetail detail = data.detail;

                // A Goods list stays null when its source list is empty, and both later steps
                // check for that.
                if (Util.isNotEmpty(detail.relatedBlockList)) {
                    detail.relatedBlockGoodsList = new ArrayList<>();
                    for (StockInfo stockInfo: detail.relatedBlockList) {
                        detail.relatedBlockGoodsList.add(GoodsUtil.parseStockInfo(stockInfo));
                    }
                }
                if (Util.isNotEmpty(detail.relatedStockList)) {
                    detail.relatedStockGoodsList = new ArrayList<>();
                    for (StockInfo stockInfo: detail.relatedStockList) {
                        detail.relatedStockGoodsList.add(GoodsUtil.parseStockInfo(stockInfo));
                    }
                }

            }) //
            .flatMap(data -> attachGoodsInfo(data))
            .observeOn(AndroidSchedulers.mainThread()) //
            .doOnNext(data -> bindDetail(data)) //
            .subscribe(new NoopObserver());

    }


    /**
     * Merges block goods first and stock goods after into one list and requests quote fields for
     * all of them in one call; with 1 block and 4 stocks, five Goods go out with the goodsIds
     * fields. When both lists are empty, the response passes through unchanged so bindDetail still
     * runs.
     */
    private Observable<SubjectDetailResponse> attachGoodsInfo(SubjectDetailResponse data) throws Exception {

        List<Goods> goodsList = new ArrayList<>();

        if (Util.isNotEmpty(data.detail.relatedBlockGoodsList)) {
            goodsList.addAll(data.detail.relatedBlockGoodsList);
        }
        if (Util.isNotEmpty(data.detail.relatedStockGoodsList)) {
            goodsList.addAll(data.detail.relatedStockGoodsList);
        }

        if (Util.isNotEmpty(goodsList)) {
            // The current time in milliseconds, as a string, is the request tag; the overload
            // taking data yields an Observable of this same response for the next step.
            return GoodsUtil.updateGoodsInfo(this, goodsList, goodsIds, System.currentTimeMillis() + "",
                data);
        } else {
            return Observable.just(data);
        }
    }


    /**
     * Copies the detail into the observable fields and adapters on the main thread, showing the
     * time as month and day only.
     */
    private void bindDetail(SubjectDetailResponse data) throws Exception {

        SubjectDetail detail = data.detail;
        this.period.set(detail.period);
        this.time.set(formatTime(detail.time));
        this.summary.set(detail.summary);

        // goods只取第一个
        if (Util.isNotEmpty(detail.relatedBlockGoodsList)) {
            this.goods.set(detail.relatedBlockGoodsList.get(0)); // 同一对象set不会触发通知，用notifyChange触发
            this.goods.notifyChange();
        } else {
            // Setting null here also makes refreshGoods leave the block item out.
            this.goods.set(null);
        }

        // adapter不判空，即adapter不可能为空
        stocksAdapter.getData().clear();
        if (Util.isNotEmpty(detail.relatedStockGoodsList)) {
            stocksAdapter.getData().addAll(detail.relatedStockGoodsList);
        }
        stocksAdapter.notifyDataSetChanged();


        // adapter不判空，即adapter不可能为空
        newsAdapter.getData().clear();
        if (Util.isNotEmpty(detail.relatedNewsList)) {
            newsAdapter.getData().addAll(detail.relatedNewsList);
        }
        newsAdapter.notifyDataSetChanged();

    }



    /**
     * Requests fresh quotes for the goods now on screen, block item first and then the stock rows.
     * It returns early when there is no block item and the stock adapter is empty.
     */
    public void refreshGoods() {
        if (Util.isEmpty(stocksAdapter.getData()) && goods.get() == null) {
            return;
        }

        String requestTag = AppContextHolder.getRequestTag();

        List<Goods> goodsList = new ArrayList<>();
        if (goods.get() != null) {
            goodsList.add(goods.get());
        }
        if (Util.isNotEmpty(stocksAdapter.getData())) {
            goodsList.addAll(stocksAdapter.getData());
        }


        // 请求当前列表的商品行情数据
        GoodsUtil.updateGoodsInfo(this, goodsList, goodsIds, requestTag)
            .observeOn(AndroidSchedulers.mainThread()) //
            .doOnNext(data -> onGoodsUpdated(data)) //
            .subscribe(new NoopObserver());

    }

    /**
     * Does not read the emitted list; it only tells the stock adapter and the goods field to
     * redraw.
     */
    private void onGoodsUpdated(List<Goods> data) throws Exception {

        stocksAdapter.notifyDataSetChanged();
        goods.notifyChange();

    }



    /**
     * Delegates to DateUtils with the pattern MM-dd, so the year and time of day are dropped.
     */
    public String formatTime(long time) {
        return DateUtils.formatInfoDate(time, "MM-dd");
    }


    /**
     * Adapters start over empty lists. Period and summary start as empty text, time as "--", and
     * goods as null until a detail arrives.
     */
    @Override
    public void initData() {

        coverAdapter = new TopicCoverAdapter(new ArrayList<>());
        newsAdapter = new TopicNewsAdapter(new ArrayList<>());
        stocksAdapter = new TopicStocksAdapter(new ArrayList<>());

        period = new ObservableField<>("");
        time = new ObservableField<>("--");
        summary = new ObservableField<>("");
        goods = new ObservableField<>();
    }



}
