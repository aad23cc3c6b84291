package com.galvizo.securitysdk.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's data-server (DS) and load-balancer (LB) addresses; after a failed attempt changeHost
 * moves both to the next address of their list.
 */
public class YMUrl {
    public static final List<String> dsUrls = new ArrayList<String>();
    public static final List<String> lbUrls = new ArrayList<String>();
    private static int index = 0;

    public static synchronized void changeHost() {
        index++;
    }

    private static synchronized String current(List<String> urls) {
        return urls.isEmpty() ? null : urls.get(index % urls.size());
    }

    public static String currentDS() {
        return current(dsUrls);
    }

    public static String currentLB() {
        return current(lbUrls);
    }
}
