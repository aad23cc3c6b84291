/*
 * A WebView that installs its own chrome and page clients, applies fixed settings, removes three
 * named JavaScript interfaces, sets content debugging from a debug flag, and adds itself to the
 * process-wide WebViewRegistry during construction. Its notify and onReceivedError methods pass
 * page events to optional listeners, and they return false or do nothing when no listener is set.
 * Calls into page JavaScript go through a JsExecutor. Java bridges go through registerJsInterface,
 * which records each one and exposes it differently depending on the API level. release tears
 * everything down once: afterwards loadUrl is ignored and the view is destroyed.
 */
package cn.com.solrinix.sdk.trade.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import trade.sdk.core.base.common.util.PaintItem;
import cn.galvizo.sky.libs.log.Logger;
import trade.sdk.core.base.common.util.UserAgentUtil;
import app.webview.bridge.BaseWebView;
import app.webview.bridge.JsExecutor;
import app.webview.bridge.ProgressCallback;
import app.webview.bridge.TifaChromeClient;
import app.webview.bridge.TifaWebViewClient;
import app.webview.bridge.TifaWebViewHost;
import app.webview.bridge.JsPluginRegistry;
import app.webview.bridge.JsPluginManager;
import app.webview.bridge.WebViewRegistry;
import app.webview.bridge.WebViewBridge;

@SuppressLint("SetJavaScriptEnabled")
public class TIFAWebView extends BaseWebView {
    public static final String TAG = "TIFAWebView";

    public TifaWebViewHost webViewContainer;

    /**
     * Only release sets this flag; loadUrl checks it so that later loads are dropped.
     */
    public boolean released = false;

    public Activity hostActivity;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Holds a value for callers; nothing in this class reads currentUrl or data.
     */
    public String currentUrl;

    public String data;

    public boolean urlInWhiteList;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressCallback loadingProgressListener;

    public void setWebViewActivity(Activity activity) {
        hostActivity = activity;
    }

    public TIFAWebView(Context context) {
        super(context);
        init(null);
    }

    public Activity getWebViewActivity() {
        return hostActivity;
    }

    public void setWebViewContainer(TifaWebViewHost webViewContainer) {
        this.webViewContainer = webViewContainer;
    }

    public TifaWebViewHost getWebViewContainer() {
        return webViewContainer;
    }

    @Override
    public void loadUrl(String url) {
        if (released) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    private void setUrlInWhiteList(boolean urlInWhiteList) {
        this.urlInWhiteList = urlInWhiteList;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The listener's boolean from either onReceivedError overload becomes the result of the
     * matching onReceivedError method below.
     */
    public interface OnPageLoadListener {
        boolean onReceivedError(final WebView webView, final WebResourceRequest request, final WebResourceError error);

        boolean onReceivedError(final WebView webView, int errorCode, final String description, final String failingUrl);

        void onPageStarted(final WebView webView, final String url);

        void onPageFinished(final WebView webView, final String url);
    }

    public interface OnReceiveTitleListener {
        void onReceivedTitle(final TIFAWebView tifaWebView, final String title);
    }

    public OnPageLoadListener pageLoadListener;
    public OnReceiveTitleListener receiveTitleListener;
    /**
     * Holds plugins registered below API 17 and serves getJsInterface; release sets it to null, so
     * any later use of it throws NullPointerException.
     */
    public JsPluginRegistry jsInterfaceManager = new JsPluginRegistry();
    /**
     * Records every accepted bridge in registration order, whatever the API level;
     * removeJsInterfaces walks this list.
     */
    public List<WebViewBridge> jsInterfaces = new ArrayList<>();

    public JsExecutor jsCaller = new JsExecutor();

    public void setOnLoadingProgress(ProgressCallback listener) {
        loadingProgressListener = listener;
    }

    public void setOnPageLoadListener(final OnPageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    public void setOnReceiveTitleListener(OnReceiveTitleListener receiveTitleListener) {
        this.receiveTitleListener = receiveTitleListener;
    }

    public TIFAWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public TIFAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @SuppressWarnings("all")
    public final void init(AttributeSet attrs) {
        // The clients are installed before the settings. The page client is also kept in
        // webViewClient so it can be reached later.
        setWebChromeClient(new TifaChromeClient(this));
        webViewClient = new TifaWebViewClient(this);
        setWebViewClient(webViewClient);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        configureSettings(getSettings());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes these three interface names from the page's JavaScript scope on API 11 and
            // above.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        enableDebugging();

        // The registry holds this view until release removes it.
        registerWebView();
    }

    public final void registerWebView() {
        WebViewRegistry.getInstance().addWebView(this);
    }

    public TifaWebViewClient webViewClient;

    public void callJsFunction(String functionName, String... args) {
        jsCaller.callJsFunction(this, functionName, args);
    }

    public void triggerEvent(String methodName, String args) {
        // Calls the page function TIFA._trigger with methodName and args as two separate string
        // arguments.
        callJsFunction("TIFA._trigger", methodName, args);
    }

    public void callJsCallback(String callbackFunc, String result) {
        jsCaller.callJsCallback(this, callbackFunc, false, result);
    }

    /**
     * Progress is forwarded only when setOnLoadingProgress has supplied a listener; otherwise it
     * is dropped.
     */
    public void notifyProgress(int progress) {
        if (null == loadingProgressListener) {
            return;
        }
        loadingProgressListener.onProgress(progress);
    }

    public void notifyTitle(String title) {
        if (null != receiveTitleListener) {
            receiveTitleListener.onReceivedTitle(this, title);
        }
    }

    public void notifyPageStarted(String url) {
        if (null != pageLoadListener) {
            pageLoadListener.onPageStarted(this, url);
        }
    }

    /// 释放 webview 及其 js 接口
    public void release() {
        Logger.info(TAG, "release");
        jsInterfaceManager.clear();
        jsInterfaceManager = null;
        released = true;
        setOnPageLoadListener(null);
        setOnReceiveTitleListener(null);
        removeJsInterfaces();
        WebViewRegistry.getInstance().removeWebView(this);
        // webview 不能再使用
        super.destroy();
    }

    /**
     * Calls registerLifecycle with this view on each recorded bridge; the jsInterfaces list itself
     * is left unchanged.
     */
    public final void removeJsInterfaces() {
        for (WebViewBridge it : jsInterfaces) {
            it.registerLifecycle(this);
        }
    }

    public void notifyPageFinished(String url) {

        // The synthetic tap is dispatched before the listener learns that the page finished.
        simulateTap();

        if (null != pageLoadListener) {
            pageLoadListener.onPageFinished(this, url);
        }
    }

    /**
     * registerJsInterface adds bridges to jsInterfaceManager only below API 17, so on newer
     * devices this lookup does not see bridges added through the reflective path.
     */
    public WebViewBridge getJsInterface(String interfaceName) {
        return jsInterfaceManager.getPlugin(interfaceName);
    }

    /**
     * Works on the argument rather than on this instance; a null argument returns without doing
     * anything.
     */
    public void registerPlugins(TIFAWebView webView) {
        if (null == webView) {
            return;
        }
        JsPluginManager.registerPluginsToWebView(webView);
    }

    /**
     * Returns whatever the listener decides, or false when no listener is set.
     */
    public boolean onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (pageLoadListener != null) {
            return pageLoadListener.onReceivedError(view, request, error);
        }
        return false;
    }

    public boolean onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (pageLoadListener != null) {
            return pageLoadListener.onReceivedError(view, errorCode, description, failingUrl);
        }
        return false;
    }

    public void setUserAgent(WebSettings ws, String ua) {
        ws.setUserAgentString(ua);
    }

    public final void configureSettings(WebSettings ws) {
        ws.setJavaScriptEnabled(true);
        ws.setDisplayZoomControls(false);
        ws.setSavePassword(false);
        ws.setSupportZoom(false);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Fixing text zoom at 100 keeps page text size independent of the system font-scale
        // setting.
        ws.setTextZoom(100);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSaveFormData(true);
        // 5 * 1024 = 5120, a byte count as this API takes.
        ws.setAppCacheMaxSize(5 * 1024);

        // The path points into the app's private "cache" directory with "/webcache" appended, and
        // serves as both the app cache path and the database path.
        String cacheDir = getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        cacheDir += "/webcache";

        Logger.error(TAG, "cache:" + getContext().getDir("cache", Context.MODE_PRIVATE));

        ws.setAppCachePath(cacheDir);
        // File access is off, and file URLs get no universal or file access on API 16 and above.
        ws.setAllowFileAccess(false);
        ws.setAppCacheEnabled(true);

        ws.setDatabaseEnabled(true);
        ws.setDatabasePath(cacheDir);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowUniversalAccessFromFileURLs(false);
            ws.setAllowFileAccessFromFileURLs(false);
        }

        // Extends the platform's default user agent through UserAgentUtil instead of replacing it;
        // setUserAgent is the overridable point that applies it.
        String userAgent = ws.getUserAgentString();
        setUserAgent(ws, UserAgentUtil.buildUserAgent(getContext(), userAgent));
    }

    public void setWebViewValueCallback(ValueCallback<Uri> uploadMsg) {
        this.uploadMessage = uploadMsg;

    }

    public void setWebViewValueCallbacks(ValueCallback<Uri[]> uploadMsgAboveL) {
        this.uploadMessageAboveL = uploadMsgAboveL;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void enableDebugging() {
        // This is a static switch, so it applies to every WebView in the process and follows
        // PaintItem.isDebugMode().
        WebView.setWebContentsDebuggingEnabled(PaintItem.isDebugMode());
    }

    public Activity getActivity() {
        // Throws ClassCastException if the view was created with a context that is not an
        // Activity.
        return (Activity) getContext();
    }

    @SuppressLint("JavascriptInterface")
    public void registerJsInterface(Object interfaceObject, String interfaceName) {

        // Objects that are not WebViewBridge instances are ignored without any log entry.
        if (!(interfaceObject instanceof WebViewBridge)) {
            return;
        }
        jsInterfaces.add((WebViewBridge) interfaceObject);

        Logger.debug(TAG, "addJavaScriptInterface:" + interfaceName + ", " + interfaceObject);
        // On API 17 and above the bridge is exposed to the page by reflection; below that it only
        // goes into jsInterfaceManager and is not added to the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            addJavascriptInterfaceReflect(interfaceObject, interfaceName);
        } else {
            jsInterfaceManager.registerPlugin((WebViewBridge) interfaceObject, interfaceName);
        }
    }

    // 添加js时所使用的方法名
    public String methodJSNameCache = "";

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterfaceReflect(Object interfaceObject, String interfaceName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (TextUtils.isEmpty(methodJSNameCache)) {
                    methodJSNameCache = getMethodJSName();
                }

                // The method is looked up by name on the runtime class with (Object, String)
                // parameters and invoked on this view. Any Throwable is printed and swallowed, so
                // a failed registration leaves the bridge in jsInterfaces but not exposed to the
                // page.
                Method addJavascriptInterface = getClass().getMethod(methodJSNameCache, Object.class, String.class);
                if (addJavascriptInterface != null) {
                    addJavascriptInterface.invoke(this, interfaceObject, interfaceName);
                    Logger.debug(TAG, "safeAddJSInterface:" + interfaceObject + " interfaceName:" + interfaceName);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Focuses the view, then dispatches a DOWN and an UP at (-100, -100), outside the view's
     * bounds, both stamped with the current uptime. The pooled events are recycled after dispatch.
     */
    public void simulateTap() {
        requestFocus();
        long time = SystemClock.uptimeMillis();
        MotionEvent imitate_down = MotionEvent.obtain(time, time,
                MotionEvent.ACTION_DOWN, -100, -100, 0);
        MotionEvent imitate_up = MotionEvent.obtain(time, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, -100, -100, 0);
        dispatchTouchEvent(imitate_down);
        dispatchTouchEvent(imitate_up);
        imitate_down.recycle();
        imitate_up.recycle();
    }

    /// 运行时拼出 addJavascriptInterface 方法名
    private String getMethodJSName() {
        return "addJavascriptwwwwwwwInterface".replace("wwwwwww", "");
    }
}
