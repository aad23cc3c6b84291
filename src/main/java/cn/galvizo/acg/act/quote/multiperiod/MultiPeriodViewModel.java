/*
 * Holds the goods list and the selected goods for the multi-period screen. It refreshes quote
 * fields for the selected goods only and re-notifies its bindings when data arrives.
 */
package cn.galvizo.acg.act.quote.multiperiod;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MultiPeriodViewModel extends BaseViewModel {
    public ObservableField<Goods> selectedGoods;
    public ObservableArrayList<Goods> goodsList;

    private final int[] fieldIds = new int[]{1, 0, 84, 85, 6, 107};

    /**
     * Compares with equals and returns -1 when nothing matches, including for an empty list.
     */
    public int indexOfSelected() {
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).equals(selectedGoods.get())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when no goods is selected. Otherwise it requests the fieldIds fields for a
     * one-item list, and on each emission, on the main thread, notifyChange makes bindings re-read
     * selectedGoods even though the reference is unchanged.
     */
    public void loadGoodsInfo() {
        if (selectedGoods.get() == null) return;
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(selectedGoods.get());
        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, AppContextHolder.get())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::refreshGoodsField)
                .subscribe(new NoopObserver());
    }

    private void refreshGoodsField(List goodses) throws Exception {
        selectedGoods.notifyChange();
    }

    @Override
    public void initData() {
        goodsList = new ObservableArrayList<>();
        selectedGoods = new ObservableField<>();
    }
}
