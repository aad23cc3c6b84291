package com.galvizo.kaihusdk.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose page calls native handlers by name: the page calls
 * window.BridgeWebView.callHandler(handlerName, data, callbackId); the handler's answer is handed
 * back as window.onBridgeResponse(callbackId, answer). A name without a handler goes to
 * DefaultHandler.
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(final String handlerName, final String data, final String callbackId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        BridgeHandler handler = handlers.get(handlerName);
                        (handler != null ? handler : defaultHandler).handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String answer) {
                                respond(callbackId, answer);
                            }
                        });
                    }
                });
            }
        }, "BridgeWebView");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    void respond(final String callbackId, final String answer) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("window.onBridgeResponse && window.onBridgeResponse("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null);
            }
        });
    }
}
