package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.util.SparseArray;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.kline.KlineViewModel;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金K线页的数据：K线、指标的请求和计算沿用个股K线的 KlineViewModel，这里给出基金K线页读取的名字。
 */
public class FundBSViewModel extends KlineViewModel {
    /** 当前周期；改动时同步给 KlineViewModel，请求按它取数据 */
    public final ObservableInt period = new ObservableInt(10000);
    /** 自选周期弹窗里可选的周期 */
    public final List<Integer> periodList = new ArrayList<>();
    /** 指标位 -> 指标名，与 KlineViewModel 请求时读取的是同一个表 */
    public final SparseArray<String> indMap;
    /** 已加载的K线 */
    public final List<ColumnarAtom> klineList;
    /** K线和指标数据；notifyChange() 让观察者按当前数据重绘 */
    public final ObservableField<KlineSnapshot> dataNotifier;

    public FundBSViewModel() {
        super();
        // indMap, klineList and dataNotifier are the base class's own objects, taken once here and
        // not copied. Writing to them changes what KlineViewModel reads.
        indMap = indicatorNames;
        // The main indicator the user last chose on the fund K-line (FundBSPage saves it under this key), else MACD as
        // the stock K-line's default.
        indMap.put(1, Util.getDBHelper().getString("keyFundCurInd_" + UserManager.getInstance().getUserId(), "MACD"));
        klineList = atoms;
        dataNotifier = klineData;
        // ObservableInt notifies only when the value changes, so setting the current period again
        // never reaches super.setPeriod. The starting 10000 is not forwarded by this callback
        // either.
        period.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FundBSViewModel.super.setPeriod(period.get());
            }
        });
    }

    @Override
    public int getPeriod() {
        return period.get();
    }

    @Override
    public void setPeriod(int period) {
        // Going through the field lets the callback forward the value. Calling super.setPeriod
        // directly would leave period and getPeriod behind.
        this.period.set(period);
    }

    /** 1 首次加载，3 更新最新K线，18 加载更早的K线（显示加载中） */
    public void requestKLine(int requestType) {
        refresh(requestType);
    }

    public void resetData() {
        reset();
    }

    public boolean isIndInUse(String indName) {
        return hasIndicator(indName);
    }

    public void releaseInd(String indName) {
        removeIndicator(indName);
    }

    public void requestIndData(int ind) {
        calcIndicators(ind);
    }
}
