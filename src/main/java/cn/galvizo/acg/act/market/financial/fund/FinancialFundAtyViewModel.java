/*
 * Holds the one flag shared by the fund screen and its layout: true while the shown category uses
 * the day-period button set. initData creates it as false.
 */
package cn.galvizo.acg.act.market.financial.fund;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.uibase.BaseViewModel;

public class FinancialFundAtyViewModel extends BaseViewModel {
    public ObservableBoolean isDayPeriod;

    @Override
    public void initData() {
        isDayPeriod = new ObservableBoolean(false);
    }
}
