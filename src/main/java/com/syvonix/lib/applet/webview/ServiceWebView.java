/*
 * Subclasses FinWebView, adding only tag(), which returns "ServiceWebView"; the constructor just
 * passes the context to the parent.
 */
package com.syvonix.lib.applet.webview;

import android.content.Context;

import com.syvonix.lib.applet.page.view.webview.FinWebView;

public class ServiceWebView extends FinWebView {
    public ServiceWebView(Context context) {
        super(context);
    }

    @Override
    public String tag() {
        return "ServiceWebView";
    }
}
