/*
 * Backs a K-line list in the multi-stock screen. initData creates the cache, the row list and a
 * MultiKlineAdapter over that same list, so it must run before any other call. setGoodsList fills
 * the rows, reusing cached goods where present. loadGoods then refreshes one screen of rows
 * through GoodsUtil.updateGoodsInfo and keeps the returned goods accepted by DataUtils.isHK in
 * goodsCache, so those are requested once until clearCache empties it. Each load ends by notifying
 * the adapter and the RefreshListener, which setCallback must have supplied beforehand.
 */
package cn.galvizo.acg.act.multistock.list;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.adapters.MultiKlineAdapter;
import cn.galvizo.acg.act.multistock.callback.RefreshListener;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MultiKlineListViewModel extends BaseViewModel {
    //k线刷新
    public MultiKlineAdapter adapter;
    public List<GoodsItem> items;
    private ConcurrentHashMap<Integer, Goods> goodsCache;//用于保存港股股票实时数据

    //需要刷新的字段
    private int[] fieldIds = new int[]{0, 6, 85, 84, 1, 106, 1065};
    private RefreshListener callback;

    //请求参数
    private int beginPosition = 0;
    private int sortType;
    private int pageSize = 5;

    public void loadGoods() {

        // range emits getColumnSize() * 5 indices starting at beginPosition. With beginPosition
        // 10, a column size of 2 and 14 rows, it emits 10 to 19 and isIndexValid keeps 10 to 13.
        // The surviving goods are collected into one list, so a single update call covers the
        // whole screen.
        Observable.range(beginPosition, MultiStockCache.getColumnSize() * 5)//请求一屏的数据
                .filter((Integer index) -> isIndexValid(index))//过滤掉数组越界的
                .map(index -> getItemGoods(index))//获取该条目的商品信息
                .filter(goods -> needsFetch(goods))
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(items -> fetchGoodsInfo(items))
                .subscribe(new Observer<List<Goods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Goods> goods) {
                        //刷新港股缓存的数据
                        for (Goods g : goods) {
                            // Only goods accepted by DataUtils.isHK are stored, and these are the
                            // entries that needsFetch and resolveGoods later read.
                            if (DataUtils.isHK(g.getExchange(), g.category)) {
                                goodsCache.put(g.getGoodsId(), g);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        MultiKlineListViewModel.this.callback.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter and listener are still notified, so the screen
                        // redraws with whatever the rows already hold.
                        adapter.notifyDataSetChanged();
                        MultiKlineListViewModel.this.callback.refresh();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Observable fetchGoodsInfo(List list) throws Exception {
        //刷新一屏内的数据
        return GoodsUtil.updateGoodsInfo(this, list, fieldIds, "");
    }

    /**
     * Goods not accepted by DataUtils.isHK are fetched on every load; accepted ones are fetched
     * only while goodsCache has no entry for their id.
     */
    private boolean needsFetch(Goods goods) throws Exception {
        //非港股，或港股的缓存数据为空时，需要刷新
        return !DataUtils.isHK(goods.getExchange(), goods.category) || goodsCache.get(goods.getGoodsId()) == null;
    }

    private boolean isIndexValid(Integer index) throws Exception {
        return index >= 0 && index < items.size();
    }

    private Goods getItemGoods(Integer index) throws Exception {
        return items.get(index).goods;
    }

    private Goods resolveGoods(Goods g) throws Exception {
        //将缓存港股的数据和其他股票的数据合并到一起显示
        Goods goods = goodsCache.get(g.getGoodsId());
        // A missing entry gives a fresh Goods built from g's base data rather than g itself. Only
        // goods accepted by DataUtils.isHK are ever stored, so every other goods takes this path.
        if (goods == null) {
            goods = new Goods().setBaseData(g);
        }
        return goods;
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // The null check lets this run before initData has created the cache.
        if (goodsCache != null) {
            goodsCache.clear();
        }
    }

    /**
     * 传入本地股票数据
     */
    public void setGoodsList(List<Goods> list) {
        if (Util.isEmpty(list)) {
            items.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        //如果是港股，需要使用缓存中的数据进行处理
        Observable.fromIterable(list).map(goods -> resolveGoods(goods))
                .map(goods -> new GoodsItem(goods))
                .toList().toObservable()
                .subscribe(new SimpleObserver<List<GoodsItem>>() {
                    @Override
                    public void onNext(List<GoodsItem> it) {
                        // The list is refilled in place because the adapter was constructed on
                        // this same list object in initData.
                        items.clear();
                        items.addAll(it);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void setCallback(RefreshListener callback) {
        this.callback = callback;
    }

    @Override
    public void initData() {
        //初始化缓存
        goodsCache = new ConcurrentHashMap<>();
        //初始化列表数据
        items = new ArrayList<>();
        adapter = new MultiKlineAdapter(items);
    }

    public void setRequestParams(int sortType, int beginRequestPosition, int pageSize) {
        // An argument of -1 keeps the current value. For example, setRequestParams(-1, 20, -1)
        // changes only beginPosition, to 20, which the next loadGoods uses as the start of its
        // range.
        this.sortType = sortType == -1 ? this.sortType : sortType;
        this.beginPosition = beginRequestPosition == -1 ? this.beginPosition : beginRequestPosition;
        this.pageSize = pageSize == -1 ? this.pageSize : pageSize;
    }
}
