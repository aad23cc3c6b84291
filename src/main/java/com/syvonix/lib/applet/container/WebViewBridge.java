/*
 * Receives calls from a page web view's JavaScript bridge and forwards invoke and publish to an
 * EventHandler. Callback results go back by running FinChatJSBridge.invokeCallbackHandler in the
 * same web view. The web-prefixed methods have empty bodies, and the two-argument invoke only logs
 * and returns null.
 */
package com.syvonix.lib.applet.container;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.page.view.webview.PageWebView;

public class WebViewBridge implements IBridge {
    private static final String TAG = "g";
    private PageWebView webView;
    private EventHandler handler;

    public WebViewBridge(@NonNull PageWebView webView, EventHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    @Override
    public void callback(String callbackId, String result) {
        // Both values are inserted unquoted, so they must already be valid JavaScript: callbackId
        // "12" and result {"a":1} produce invokeCallbackHandler(12,{"a":1}).
        webView.loadJavaScript(String.format(
                "javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result));
    }

    @Override
    public void webCallback(String callbackId, String result) {

    }

    @Override
    public void webPublish(String event, String params, String viewIds) {

    }

    @Override
    public void webInvoke(String event, String params, String callbackID) {

    }

    @Override
    public void invoke(String event, String params, String callbackID) {
        FinAppTrace.d(TAG, "invoke event=" + event + " params=" + params + " callbackId=" + callbackID);
        handler.onInvoke(webView, event, params, callbackID);
    }

    @Override
    public void publish(String event, String params, String viewIds) {
        FinAppTrace.d(TAG, "publish event=" + event + " params=" + params + " viewIds=" + viewIds);
        // The web view is marked DOM-loaded before the handler runs, so the handler already sees
        // the flag set.
        if ("custom_event_DOMContentLoaded".equals(event)) {
            webView.setDomContentLoaded(true);
        }
        handler.onPublish(webView, event, params, viewIds);
    }

    @Nullable
    @Override
    public String invoke(String event, String params) {
        FinAppTrace.d(TAG, "invoke event=" + event + " params=" + params);
        return null;
    }

    /**
     * Each callback receives the originating web view, so one handler can serve several bridges.
     */
    interface EventHandler {
        void onPublish(@NonNull PageWebView webView, String event, String params, String viewIds);

        void onInvoke(@NonNull PageWebView webView, String event, String params, String callbackId);
    }

}
