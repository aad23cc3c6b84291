/*
 * initData reads a fund type from the creation bundle and derives enabledFlag from it. The flag is
 * true only when the type is 0 and the permission check passes.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;

public class FundTypeViewModel extends BaseViewModel {
    private int fundType;

    public ObservableBoolean enabledFlag;


    public FundTypeViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("key_fund_type")) {
            // Without the key, fundType keeps its default of 0, so a missing key still allows the
            // flag to turn on.
            fundType = bundle.getInt("key_fund_type");
        }

        //仅类型为 0 且有权限时开启
        enabledFlag = new ObservableBoolean(fundType == 0 && AccessManager.getInstance().hasPermission("strategy:70033:80056"));
    }
}
