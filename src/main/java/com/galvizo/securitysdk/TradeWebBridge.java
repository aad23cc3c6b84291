/*
 * Hosts a trading web page in a host Activity through one process-wide instance. initView inflates
 * the layout, wires the title buttons, reads launch extras with reloadView, then applies WebView
 * settings and attaches the chrome and page clients. When companyId is "ht", a JsBridge module is
 * loaded: page prompts are routed to it through onJsPrompt, and its script is injected at every
 * page start and finish. loadUrl re-requests the page on the main Handler until the WebView has
 * history. reloadView must run before initWebViewSettings, because companyId decides whether the
 * bridge is loaded at all.
 */
package com.galvizo.securitysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvizo.securitysdk.company.HaitongJsModule;

import com.apkfuns.jsbridge.JsBridge;
import com.apkfuns.jsbridge.JsBridgeConfig;

public class TradeWebBridge {
    /**
     * Static and rebound by every getInstance call, so every method acts on the Activity passed
     * most recently.
     */
    public static Activity aty = null;
    public static TradeWebBridge instance = null;

    /**
     * The byte codes are the ASCII digits '0' to '3'; the REVERSE strings pair SZ with "0" and SH
     * with "1", the opposite of the byte codes.
     */
    public final byte MARKET_SH = (byte) '0';
    public final byte MARKET_SZ = (byte) '1';
    public final byte MARKET_SH_B = (byte) '2';
    public final byte MARKET_SZ_B = (byte) '3';

    public final String MARKET_SZ_REVERSE = "0";
    public final String MARKET_SH_REVERSE = "1";
    public final String MARKET_SZ_B_REVERSE = "2";
    public final String MARKET_SH_B_REVERSE = "3";

    /**
     * Static, filled from the "userName" extra by reloadView; it becomes null when that extra is
     * absent.
     */
    public static String phone = "";

    public ProgressBar m_webviewProgress = null;
    public Button btnBack = null;
    public Button btnMoveToBack = null;

    public LinearLayout linearLayout = null;
    public WebView wv = null;
    public TextView textViewTitle = null;

    public String url = null;
    public String authUrl = "";
    public String stock = "";
    public String stockName = "";
    public String market = "";
    public String company = "";
    public String companyId = "";

    /**
     * Set by initView and cleared by onKeyDown, so the finish loop for a back press with no
     * history runs at most once per initView.
     */
    public boolean isShowing = false;
    public boolean isRelease = true;

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so getInstance
     * must first be called on a thread that has one.
     */
    public Handler handler = new Handler();

    private TradeWebBridge(Activity activity) {
        aty = activity;
        instance = this;
    }

    /**
     * The object is created once; later calls keep wv, url and the other fields and only swap the
     * Activity.
     */
    public static TradeWebBridge getInstance(Activity activity) {
        if (instance == null) {
            instance = new TradeWebBridge(activity);
        }
        aty = activity;
        return instance;
    }

    protected void initWebViewSettings() {
        initBridgeWebSetting();
    }

    /**
     * Stays null unless companyId is "ht", which is why every use below checks it first.
     */
    public JsBridge jsBridge;

    private void initBridgeWebSetting() {
        WebSettings webSettings = wv.getSettings();
        // Mixed-content mode only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Overrides the style set above; initWebView, which runs afterwards, sets the style once
        // more, and that last call wins.
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);

        // These are global JsBridge settings shared by every module it loads, so they are set
        // before loadModule is called.
        JsBridgeConfig.getSetting().setProtocol("WebViewJavascriptBridge");
        JsBridgeConfig.getSetting().setLoadReadyMethod(null);
        if (companyId.equals("ht")) {
            jsBridge = JsBridge.loadModule(HaitongJsModule.class);
            HaitongJsModule.auth();
        }
    }

    public class YMBaseWebChromeClient extends WebChromeClient {
        /**
         * Always returns true, so WebView never shows its own prompt dialog; any exception from
         * the bridge is swallowed.
         */
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            Log.d("safesdk", "示例onJsPrompt:");
            try {
                if (jsBridge != null) {
                    jsBridge.callJsPrompt(message, result);
                }
            } catch (Exception e) {

            }
            return true;
        }
    }

    protected class JSBridgeWebViewClient extends WebViewClient {

        public JSBridgeWebViewClient(WebView wv) {

        }

        /**
         * Injecting both when a page starts and when it finishes means the bridge script is
         * present early and is present again after the page's own scripts have run.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (jsBridge != null) {
                    jsBridge.injectJs(view);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.setVisibility(View.VISIBLE);
            try {
                if (jsBridge != null) {
                    jsBridge.injectJs(view);
                }
            } catch (Exception e) {

            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded in this same WebView; returning true stops the system from
            // opening it elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error; no page is shown for it.
            handler.cancel();
        }

    }

    public void initView(Bundle bundleIntent) {
        hasLoad = false;
        isShowing = true;

        // Replaces the Activity's content, so every findViewById below must come after it.
        aty.setContentView(R.layout.sdk_webview_bridge_activity);
        linearLayout = (LinearLayout) aty.findViewById(R.id.c_block);
        m_webviewProgress = (ProgressBar) aty.findViewById(R.id.webview_progress);
        textViewTitle = (TextView) aty.findViewById(R.id.title_text);
        btnBack = (Button) aty.findViewById(R.id.title_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the Activity class of EMSecuritySDK.activity again with this action, then
                // finishes the current screen.
                Intent intent = new Intent(aty, EMSecuritySDK.activity.getClass());
                intent.setAction("emoney.security.action");
                //启动一个新的Activity
                aty.startActivity(intent);
                //关闭当前的Activity
                aty.finish();
            }
        });

        btnMoveToBack = (Button) aty.findViewById(R.id.title_btn_return);
        btnMoveToBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                aty.finish();
                // Each non-null Activity in the list is finished in its own try, so one failure
                // does not stop the rest.
                for (Activity ac : EMSecuritySDK.atyList) {
                    if (ac != null) {
                        try {
                            ac.finish();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

        wv = (WebView) aty.findViewById(R.id.webview);
        // reloadView fills companyId, which initWebViewSettings reads, so this order must stay.
        reloadView(bundleIntent);
        initWebViewSettings();
        initWebView();
    }

    public void initWebView() {
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setWebChromeClient(new YMBaseWebChromeClient());
        wv.setWebViewClient(new JSBridgeWebViewClient(wv));
        wv.requestFocus();
    }

    public boolean hasLoad = false;

    /**
     * Swaps in a brand-new WebView, discarding the old one's history and page state, then
     * reapplies settings and clients; it does not load a URL itself.
     */
    public void loadTrade() {
        linearLayout.removeView(wv);
        wv = new WebView(aty);
        wv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(wv);
        initWebViewSettings();
        initWebView();
    }

    int num = 1;
    Runnable loadRunnable;

    /**
     * Trace: the first load runs at 500 ms; num becomes 2, so the next is 2000 ms later; num
     * becomes 3, so the next is 3000 ms later; num becomes 4 and nothing more is posted. That
     * gives three loads at about 0.5 s, 2.5 s and 5.5 s, and the chain stops early once canGoBack
     * is true.
     */
    public void loadUrl() {
        num = 1;
        loadRunnable = new Runnable() {

            @Override
            public void run() {
                // 页面尚无历史记录时重新加载，最多重试三次
                if (!wv.canGoBack()) {
                    instance.wv.loadUrl(instance.url);
                    num++;
                    if (num < 4) {
                        handler.postDelayed(loadRunnable, num * 1000);
                    }
                }
            }
        };
        handler.postDelayed(loadRunnable, 500);
    }

    /**
     * Returns false only after stepping back in page history; every other case, including keys
     * other than Back, returns true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv != null && wv.canGoBack()) {
                wv.goBack();
                return false;
            }
            if (isShowing) {
                aty.finish();
                for (Activity ac : EMSecuritySDK.atyList) {
                    if (ac != null) {
                        try {
                            ac.finish();
                        } catch (Exception e) {

                        }
                    }
                }
            }
            isShowing = false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    public void reloadView(Bundle bundleIntent) {
        if (bundleIntent == null) {
            // An empty Bundle makes every getter fall back to its default: null url, phone and
            // authUrl, "交易" as the title, and true for isRelease.
            bundleIntent = new Bundle();
        }
        phone = bundleIntent.getString("userName", null);
        url = bundleIntent.getString("url", null);

        authUrl = bundleIntent.getString("authUrl", null);
        stock = bundleIntent.getString("stockId", "");

        stockName = bundleIntent.getString("stockName", "");
        market = bundleIntent.getString("market", "");
        company = bundleIntent.getString("companyName", "交易");
        companyId = bundleIntent.getString("companyId", "");
        isRelease = bundleIntent.getBoolean("isRelease", true);
        // textViewTitle must already be looked up, so this can only follow initView's view
        // lookups.
        textViewTitle.setText(company);
    }

    public void closePage() {
        // Sends both this task and the SDK's main Activity task to the background before finishing
        // this screen.
        aty.moveTaskToBack(true);
        EMSecuritySDK.activity.moveTaskToBack(true);
        aty.finish();
    }

    public void clearStock() {
        // The reset runs 500 ms later on the handler's thread, so reads in that window still see
        // the old stock values.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stockName = "";
                stock = "";
            }
        }, 500);
    }
}
