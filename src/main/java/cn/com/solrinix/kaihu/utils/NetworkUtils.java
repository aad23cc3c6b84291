package cn.com.solrinix.kaihu.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts of this device.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The first non-loopback address of an interface that is up, IPv4 or IPv6 as asked; "" when
     * there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    // Only IPv6 text contains a colon.
                    boolean isIPv4 = host.indexOf(':') < 0;
                    // Addresses of the other family are skipped and the search goes on.
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // The scope suffix is cut and the hex upper-cased: "fe80::1%wlan0" gives
                        // "FE80::1".
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces ends in "".
            e.printStackTrace();
        }
        return "";
    }
}
