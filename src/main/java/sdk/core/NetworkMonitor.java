/*
 * Watches connectivity and tells listeners when the connection class changes. register installs a
 * NetworkChangeReceiver; each broadcast flows through refreshConnectionInfo to
 * updateConnectionInfo, which classifies the active network as NONE, WIFI, 2G, 3G, 4G or UNKNOWN
 * and notifies only when that label differs from the last one. Listeners live in a set, so adding
 * the same listener twice notifies it once.
 */
package sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

import cn.galvizo.sky.libs.log.Logger;

public class NetworkMonitor {
    /**
     * Created by the first getInstance call; contexts passed on later calls are ignored.
     */
    public static NetworkMonitor instance;

    public static final String logTag = "\u0780";

    public ConnectivityManager connectivityManager;
    /**
     * Null until the first update, so the first classified state always reaches listeners.
     */
    public String lastState ;
    public Context context;

    public BroadcastReceiver receiver;
    public boolean registered;
    public Set<ConnectionListener> listeners = new HashSet();

    public interface ConnectionListener {
        void onConnectionChanged(String state);
    }

    public NetworkMonitor(Context context){
         // Keeps the application context so the long-lived monitor does not hold an activity.
         this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor getInstance(Context ctx){
        if(instance == null){
            instance = new NetworkMonitor(ctx);
        }
        return instance;
    }

    public static ConnectivityManager getConnectivityManager(NetworkMonitor monitor){
        return monitor.connectivityManager;
    }

    public static String getConnectionType(NetworkInfo activeNet){
        String state = "NONE";
        // A network that exists but is not connected, such as one still connecting, is also
        // reported as NONE.
        if(activeNet != null && activeNet.isConnected()){
            state = classifyNetwork(activeNet);
        }
        Logger.debug(logTag, "Connection Type: " + state);
        return state;
    }


    public void addListener(ConnectionListener l){
        listeners.add(l);
    }
    public void register(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // receiver and registered together stop a second call from registering another receiver.
        if (receiver == null && !registered) {
            receiver = new NetworkChangeReceiver(NetworkMonitor.this);
            context.registerReceiver(receiver, intentFilter);
            registered = true;
        }
    }

    public static void refreshConnectionInfo(NetworkMonitor monitor, NetworkInfo activeNetInfo){
        monitor.updateConnectionInfo(activeNetInfo);
    }

    public final void updateConnectionInfo(NetworkInfo activeNet) {
        String state = getConnectionType(activeNet);
        Logger.debug(logTag, "updateConnectionInfo:" + state + ", lastState:" + lastState);
        // Example: two wifi broadcasts in a row both give WIFI; the second matches lastState and
        // is dropped. lastState is updated only after the listeners run.
        if (!state.equals(lastState)){
            for (ConnectionListener l: listeners) {
                l.onConnectionChanged(state);
            }
            lastState = state;
        }
    }

    public static String classifyNetwork(NetworkInfo activeNet) {
        if(activeNet != null){
            String networkType = activeNet.getTypeName();
            String networkSubType = "NONE";
            // Names are lower-cased before comparing, so a type of WIFI or wifi both give WIFI.
            if (networkType.toLowerCase().equals("wifi")) {
                return "WIFI";
            } else if (networkType.toLowerCase().equals("mobile")) {
                networkSubType = activeNet.getSubtypeName();
                // Example: subtype EDGE lowers to edge and gives 2G; any subtype starting with
                // cdma gives 3G, while hspa+ gives 4G.
                if (networkSubType.toLowerCase().equals("gsm")
                        || networkSubType.toLowerCase().equals(
                        "gprs")
                        || networkSubType.toLowerCase().equals(
                        "edge")) {
                    return "2G";
                } else if (networkSubType.toLowerCase().startsWith("cdma")
                        || networkSubType.toLowerCase().equals(
                        "umts")
                        || networkSubType.toLowerCase().equals(
                        "1xrtt")
                        || networkSubType.toLowerCase().equals(
                        "ehrpd")
                        || networkSubType.toLowerCase().equals(
                        "hsupa")
                        || networkSubType.toLowerCase().equals(
                        "hsdpa")
                        || networkSubType.toLowerCase().equals(
                        "hspa")) {
                    return "3G";
                } else if (networkSubType.toLowerCase().equals("lte")
                        || networkSubType.toLowerCase().equals(
                        "umb")
                        || networkSubType.toLowerCase().equals(
                        "hspa+")) {
                    return "4G";
                }
            }
            // Reached for types other than wifi and mobile and for mobile subtypes not listed
            // above.
            return "UNKNOWN";
        }
        return "NONE";
    }

}
