/*
 * Holds the goods and its list of period rows, and refreshes quote fields for the rows in a window
 * that starts at the first visible position. The page's scroll callbacks set that window through
 * updateScrollState. After each update, the registered callback lets the page load chart data for
 * the visible rows.
 */
package cn.galvizo.acg.act.quote.multiperiod.page;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.multistock.callback.RefreshListener;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodCache;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MultiPeriodViewModel extends BaseViewModel {

    public ObservableField<Goods> goodsField;
    public MultiPeriodAdapter adapter;
    private int scrollState;

    /**
     * Field ids requested from GoodsUtil.updateGoodsInfo for each goods.
     */
    private int[] updateFields = new int[]{0, 6, 85, 84, 1, 106, 1065};

    // 当前可见位置
    private int firstVisiblePosition = 0;
    /**
     * These starting values hold until the first idle scroll reports real positions.
     */
    private int lastVisiblePosition = 5;
    private RefreshListener callback;

    @Override
    public void initData() {
        // Both fields stay null until initData runs.
        goodsField = new ObservableField<>();
        adapter = new MultiPeriodAdapter(new ArrayList<>());
    }

    private boolean isValidIndex(Integer pos) throws Exception {
        return pos >= 0 && pos < adapter.getData().size();
    }

    private Goods getGoodsAt(Integer integer) throws Exception {
        return adapter.getData().get(integer).goods;
    }

    private Observable updateGoods(List<Goods> goodsList) throws Exception {
        return GoodsUtil.updateGoodsInfo(this, goodsList, updateFields, "");
    }

    public void loadGoods() {
        // The window covers 5 rows per column, starting at the first visible position, and is
        // filtered to indices that exist. For example, a first visible position of 3 with 2
        // columns asks for indices 3 to 12; with 6 rows, only 3 to 5 are kept. The collected goods
        // are then updated in a single call.
        Observable.range(firstVisiblePosition, 5 * MultiPeriodCache.getColumnSize())
                .filter(this::isValidIndex)
                .map(this::getGoodsAt)
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::updateGoods)
                .subscribe(new Observer<List<Goods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Goods> goods) {
                        adapter.notifyDataSetChanged();
                        // onNext and onError both redraw and call the callback, so setCallback
                        // must be called before any load completes.
                        callback.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.notifyDataSetChanged();
                        callback.refresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setCallback(RefreshListener callback) {
        this.callback = callback;
    }

    public void updateScrollState(int scrollState, int first, int last) {
        // A value of -1 keeps the current value, which the page passes while dragging or settling.
        this.scrollState = scrollState == -1 ? this.scrollState : scrollState;
        this.firstVisiblePosition = first == -1 ? this.firstVisiblePosition : first;
        this.lastVisiblePosition = last == -1 ? this.lastVisiblePosition : last;
    }

    public void refreshData() {
        // Every row shares the same goods; a period of -1 becomes the intraday row.
        adapter.getData().clear();
        for (Integer period : MultiPeriodCache.getSelectedPeriods()) {
            adapter.getData().add(new MultiPeriodItem(goodsField.get(), period));
        }
        adapter.notifyDataSetChanged();
    }
}
