/*
 * On each connectivity broadcast, reads the active network and hands it to the owning
 * NetworkMonitor, which decides whether listeners are told.
 */
package sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.galvizo.sky.libs.log.Logger;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public final NetworkMonitor monitor;

    public NetworkChangeReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(NetworkMonitor.logTag, "onNetworkChage...");
        NetworkMonitor.refreshConnectionInfo(monitor, NetworkMonitor.getConnectivityManager(monitor).getActiveNetworkInfo());
    }
}
