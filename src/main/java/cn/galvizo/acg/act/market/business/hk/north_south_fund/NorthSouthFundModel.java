/*
 * View model for a fund-flow screen that holds observable state for data binding: the selected
 * tab, title, total, north and south amounts, sort settings, data size, update time, a time range,
 * a loading flag and trend points keyed by an integer type. initData creates every observable and
 * sets the tab to 1 and all numbers to zero, so the observable fields are null until it has run.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.uibase.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import nano.TrendAmountResponse;

public class NorthSouthFundModel extends BaseViewModel {

  public ObservableField<String> title;
  public ObservableInt tabIndex;
  public ObservableLong totalAmount;

  public ObservableInt sortType;
  public ObservableInt sortOrder;
  public ObservableInt dataSize;
  public long startTime;
  public long endTime;
  public ObservableLong northAmount;
  public ObservableLong southAmount;
  public ObservableLong updateTime;

  public ObservableBoolean loading;
  public Map<Integer, TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount.TrendPoint[]> trendPointsByType = new HashMap<>(2);

  /**
   * Writes into the existing ObservableInt, so calling this before initData throws a
   * NullPointerException.
   */
  public void setTabIndex(int tabIndex) {
    this.tabIndex.set(tabIndex);
  }

  @Override
  public void initData() {
    loading = new ObservableBoolean(false);
    tabIndex = new ObservableInt(1);
    title = new ObservableField<>("");
    totalAmount = new ObservableLong(0);
    sortType = new ObservableInt(0);
    sortOrder = new ObservableInt(0);
    dataSize = new ObservableInt(0);
    startTime = 0L;
    endTime = 0L;
    northAmount = new ObservableLong(0L);
    southAmount = new ObservableLong(0L);
    updateTime = new ObservableLong(0L);
  }
}
