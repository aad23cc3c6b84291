/*
 * Holds intraday turnover trend arrays keyed by trade direction, a status text, a fund type, day,
 * week and month totals and an enabled flag, all written by callers. Every observable is created
 * in initData, so setFundType and any binding need initData to have run first.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import nano.TrendTurnoverResponse;

public class TurnoverTrendViewModel extends BaseViewModel {

    /**
     * Starts empty with room for two directions and is filled from outside this class.
     */
    public Map<Integer, TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[]> trendTurnoverHistory;
    public ObservableField<String> statusReason; //交易状态原因说明
    public ObservableInt fundType;
    public ObservableLong dayTotal;
    public ObservableLong weekTotal;
    public ObservableLong monthTotal;

    public ObservableBoolean enabledFlag;



    public TurnoverTrendViewModel() {
        trendTurnoverHistory = new HashMap<>(2);
    }

    public void setFundType(int type) {
        fundType.set(type);
    }

    @Override
    public void initData() {
        fundType = new ObservableInt(1);
        statusReason = new ObservableField<>("");
        dayTotal = new ObservableLong(0);
        weekTotal = new ObservableLong(0);
        monthTotal = new ObservableLong(0);

        // Starts false. Nothing in this class sets it afterwards.
        enabledFlag = new ObservableBoolean(false);
    }
}
