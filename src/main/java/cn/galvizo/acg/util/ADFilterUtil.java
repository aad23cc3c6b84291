/*
 * Decides whether a URL's host may pass. It passes when it equals the host of
 * RequestUrl.webStaticHost, ignoring case, or when it matches an entry of the whitelist
 * string-array resource, either exactly or as a subdomain.
 */
package cn.galvizo.acg.util;

import android.net.Uri;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.RequestUrl;

public class ADFilterUtil {

    public static boolean validPass(String url) {
        if (url == null) {
            return false;
        }

        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        boolean ret = false;
        host = host.toLowerCase();

        if (Uri.parse(RequestUrl.webStaticHost).getHost().equalsIgnoreCase(host)) {
            ret = true;
        } else {
            String[] list = Util.getApplicationContext().getResources().getStringArray(R.array.whitelist);
            for (String ur : list) {
                if (matchesDomain(host, ur)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    private static boolean matchesDomain(String host, String domain) {
        if (domain == null) {
            return false;
        }
        String d = domain.trim().toLowerCase();
        while (d.startsWith(".")) {
            d = d.substring(1);
        }
        // An entry that is blank or only dots is rejected, so it matches no host.
        if (d.isEmpty()) {
            return false;
        }
        // The dot before d keeps the entry example.com from matching badexample.com while still
        // matching a.example.com; validPass has already lowercased host.
        return host.equals(d) || host.endsWith("." + d);
    }

}
