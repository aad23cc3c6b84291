/*
 * Holds the turnover history arrays keyed by trade direction, plus observable totals and a fund
 * type, all filled by callers. The observables are only created in initData, so setFundType before
 * initData fails on a null field.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import nano.HistoryTurnoverResponse;

public class TurnoverHistoryViewModel extends BaseViewModel {

    public Map<Integer, HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint[]> turnoverHistory;
    public ObservableInt fundType;
    public ObservableLong totalNorth;
    public ObservableLong totalSouth;
    public ObservableLong totalAmount;

    public TurnoverHistoryViewModel() {
        turnoverHistory = new HashMap<>(2);
    }

    public void setFundType(int type) {
        fundType.set(type);
    }

    @Override
    public void initData() {
        // Fund type starts at 1 and the totals start at 0 each time initData runs.
        fundType = new ObservableInt(1);
        totalNorth = new ObservableLong(0);
        totalSouth = new ObservableLong(0);
        totalAmount = new ObservableLong(0);
    }
}
