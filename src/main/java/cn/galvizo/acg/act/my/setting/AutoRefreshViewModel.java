/*
 * Stores the user's auto-refresh interval choice for mobile and Wi-Fi networks. A picker position
 * updates that network's observable and writes the mapped interval into the matching DataModule
 * global. It also persists the value through the DB helper under a fixed key and records an
 * analytics event carrying the chosen interval.
 */
package cn.galvizo.acg.act.my.setting;

import android.view.View;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;

public class AutoRefreshViewModel extends BaseViewModel {
    public ObservableInt mobileInterval;            //移动网络刷新评率
    public ObservableInt wifiInterval;             //wifi网络刷新频率

    /**
     * Maps picker position to interval value, so position must be 0 to 4. Position 0 gives 0 and
     * position 2 gives 4.
     */
    public int[] refreshIntervals = {0, 3, 4, 5, 6};

    @Override
    public void initData() {
        mobileInterval = new ObservableInt(0);
        wifiInterval = new ObservableInt(0);
    }

    /**
     * The observable keeps the position, while the global, the stored key and the "timer"
     * analytics field get the mapped value. For example, position 3 stores 3 in the observable and
     * 5 everywhere else.
     */
    public void onIntervalSelected(View view, boolean isWifi, int position) {
        if (isWifi) {
            wifiInterval.set(position);
            DataModule.G_WIFIREFRESHTIMEINTERVAL = refreshIntervals[position];
            Util.getDBHelper().putInt("key_wifirefreshtimeinterval", DataModule.G_WIFIREFRESHTIMEINTERVAL);
        } else {
            mobileInterval.set(position);
            DataModule.G_MOBLIEREFRESHTIMEINTERVAL = refreshIntervals[position];
            Util.getDBHelper().putInt("key_moblierefreshtimeinterval", DataModule.G_MOBLIEREFRESHTIMEINTERVAL);
        }
        String event_id = isWifi ? EventId.getInstance().Refresh_ClickWifiTimer : EventId.getInstance().Refresh_ClickWwanTimer;
        AnalysisUtil.addEventRecord(event_id, PageId.getInstance().Settings_Refresh, AnalysisUtil.getJsonString("timer", refreshIntervals[position]));
    }
}
