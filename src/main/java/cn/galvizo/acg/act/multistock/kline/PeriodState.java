/*
 * Holds the selected period index observed by the period popup's layout.
 */
package cn.galvizo.acg.act.multistock.kline;

import androidx.databinding.ObservableInt;

public class PeriodState {
  public ObservableInt selectedPeriod = new ObservableInt(0);
}
