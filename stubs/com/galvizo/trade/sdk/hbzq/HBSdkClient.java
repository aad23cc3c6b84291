// Stand-in for the broker's authentication SDK (hbzq): the broker's sign-in service can't be had, so no authentication page is started and nothing is held to release.
package com.galvizo.trade.sdk.hbzq;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class HBSdkClient {

    public static void initHBAuthentication(Activity activity, WebView webView, String appVersion, String osVersion) {
    }

    public static void destory(Context context) {
    }
}
