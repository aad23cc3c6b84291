package app.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's connection as the crash report and the certificate download read it.
 */
public class NetworkStatus {

    /** "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE". */
    public final String networkType;

    public NetworkStatus(Context context) {
        // Read once here; later changes of connection are not reflected.
        networkType = typeOf(activeNetwork(context));
    }

    /**
     * Only asks whether a network is connected, not which kind.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager counts as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static String typeOf(NetworkInfo info) {
        // A network that is present but not connected also reads as "NONE".
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connection other than Wi-Fi is classed by its mobile subtype.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Subtypes not listed above, an unknown one included, give "MOBILE".
            default:
                return "MOBILE";
        }
    }
}
