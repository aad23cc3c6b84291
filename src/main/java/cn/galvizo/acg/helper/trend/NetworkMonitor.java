/*
 * Tracks connectivity by registering a broadcast receiver for the connectivity action and
 * publishing each change three ways: static observable fields shared by every instance, an
 * optional ConnectionListener, and a NetworkChangeEvent on RxBus. Broadcasts are only seen between
 * register() and unregister(), so a monitor that never registers leaves the fields at their
 * initial values, except where isNetworkAvailable refreshes the availability flag itself.
 */
package cn.galvizo.acg.helper.trend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.helper.rxbus.NetworkChangeEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.sky.libs.log.Logger;

/**
 * 监听网络变化，通知业务进行处理
 */

public class NetworkMonitor {

    public static ObservableBoolean online = new ObservableBoolean(true);
    public static ObservableBoolean networkAvailable = new ObservableBoolean(false);  //网络是否可用
    /**
     * -1 until the first broadcast; then 1 for wifi and 0 for mobile or no network.
     */
    public static ObservableInt networkType = new ObservableInt(-1); //网络类型

    private ConnectionListener listener;
    private Context context;
    private ConnectionChangeReceiver receiver = null;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public static int getNetworkType() {
        return networkType.get();
    }

    /**
     * A true flag is returned without asking the system; only a false flag triggers a lookup
     * through the application context, so once true it stays true until the receiver reports no
     * network.
     */
    public static boolean isNetworkAvailable() {
        if (!networkAvailable.get()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) EMApplication.getInstance().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()) {
                networkAvailable.set(true);
            } else {
                networkAvailable.set(false);
            }
        }

        return networkAvailable.get();
    }

    /**
     * The RxBus event is posted even when no listener is set.
     */
    private void notifyListener(boolean connected, int type) {
        if (listener != null) {
            listener.onConnectionChanged(connected, type);
        }
        RxBus.getInstance().post(new NetworkChangeEvent(connected, type));
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (context == null)
            return;

        // The receiver is created once, so repeated register() calls do not register it twice; a
        // registration exception is swallowed.
        if (receiver == null) {
            receiver = new ConnectionChangeReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            try {
                context.registerReceiver(receiver, mFilter);
            } catch (Exception e2) {
            }
        }
    }

    public void unregister() {
        try {
            if (context != null && receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    class ConnectionChangeReceiver extends BroadcastReceiver {
        /**
         * 处理网络状态的改变
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.log("ConnectionChangeReceiver", "网络状态改变");

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            try {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

                // Connected wifi and mobile update the fields and notify; any other connected type
                // leaves everything unchanged and sends nothing.
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType.set(0x01); // wifi网络

                        Logger.log("ConnectionChangeReceiver", "正在使用WIFI网络...");

                        networkAvailable.set(true);
                        notifyListener(true, 1);
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkType.set(0x00); // 移动网络
                        networkAvailable.set(true);
                        notifyListener(true, 0);
                    }


                } else {
                    //没有任何网络
                    networkAvailable.set(false);
                    // No network also reports type 0, the same as mobile, so availability must be
                    // checked to tell them apart.
                    networkType.set(0x00);
                    notifyListener(false, 0);
                }

            } catch (Exception e) {
                // A thrown exception is printed and the rest of the update is skipped.
                e.printStackTrace();
            }
        }
    }


    public interface ConnectionListener {
        void onConnectionChanged(boolean connected, int type);
    }

}
