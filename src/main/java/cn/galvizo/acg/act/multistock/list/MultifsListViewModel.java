/*
 * Backs the multi-stock list that uses MultifsAdapter, built over the same row list that initData
 * creates together with the cache; initData must therefore be called first. setGoodsList replaces
 * the rows and substitutes cached goods by id. loadGoods sends the goods of one screen that still
 * need data to GoodsUtil.updateGoodsInfo and caches the returned goods that DataUtils.isHK
 * accepts. After each load the adapter and the RefreshListener from setCallback are notified, on
 * success and on error alike.
 */
package cn.galvizo.acg.act.multistock.list;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.adapters.MultifsAdapter;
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

public class MultifsListViewModel extends BaseViewModel {
    public MultifsAdapter adapter;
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

        // With beginPosition 0, a column size of 3 and 8 rows, range yields 0 to 14 and
        // isIndexValid drops 8 to 14. The remaining goods are batched into one list for a single
        // update request.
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
                            // The cache holds only goods that DataUtils.isHK accepts, and
                            // needsFetch and resolveGoods both rely on that.
                            if (DataUtils.isHK(g.getExchange(), g.category)) {
                                goodsCache.put(g.getGoodsId(), g);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        MultifsListViewModel.this.callback.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The adapter and listener are notified on error too, so the caller sees
                        // the refresh end even when no data arrived.
                        adapter.notifyDataSetChanged();
                        MultifsListViewModel.this.callback.refresh();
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
     * A goods that DataUtils.isHK rejects is always requested; an accepted one is requested only
     * while its id is absent from goodsCache, until clearCache runs.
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
        // Without a cached entry, a new Goods carrying only g's base data is shown. Since the
        // cache stores only goods that DataUtils.isHK accepts, all other goods end up here.
        if (goods == null) {
            goods = new Goods().setBaseData(g);
        }
        return goods;
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // This guard allows clearing before initData has created the cache.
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
                        // The rows are replaced in place, since MultifsAdapter was given this
                        // exact list object in initData.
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
        adapter = new MultifsAdapter(items);
    }

    public void setRequestParams(int sortType, int beginRequestPosition, int pageSize) {
        // -1 means "keep the current value": setRequestParams(2, -1, -1) sets only sortType to 2.
        this.sortType = sortType == -1 ? this.sortType : sortType;
        this.beginPosition = beginRequestPosition == -1 ? this.beginPosition : beginRequestPosition;
        this.pageSize = pageSize == -1 ? this.pageSize : pageSize;
    }
}
