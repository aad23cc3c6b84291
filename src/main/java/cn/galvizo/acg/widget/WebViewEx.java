/*
 * Extends an embeddable WebView with app-wide settings, a JavaScript bridge, URL routing, file
 * upload, page analytics and teardown. The constructors read the optional XML attributes, then
 * initSettings installs the chrome client, the web client, the download listener and the bridge
 * object registered as "goods". Page timing uses two independent clocks: pageRecordStart drives
 * the tag-based record flushed by setPageName and onPause, and pageStartTime/currentUrl drive the
 * per-URL record maintained by onPageStart and recordPageStop. File pickers and fund selection
 * start another activity, so the host must forward its onActivityResult to handleActivityResult.
 * release tears the view down once.
 */
package cn.galvizo.acg.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;

import app.dialog.ButtonClickListener;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.ADFilterUtil;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.URLUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.WebViewUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.DensityUtil;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.IntentUtil;
import cn.galvizo.sky.libs.log.Logger;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * The hosting Context must be an Activity that is also an EMActivity, because initSettings casts
 * getContext() to EMActivity while the constructor is still running.
 */
public class WebViewEx extends WebView {
    // 输入文件选择的请求码
    private static final int REQUEST_FILE = 90;
    /**
     * Request codes passed to startActivityForResult; handleActivityResult uses them to tell the
     * single-Uri legacy picker (90) from the Uri-array picker (91).
     */
    private static final int REQUEST_FILE_NEW = 91;

    // 文件选择后的回调
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending picker callbacks are stored only after permission is granted and are set to null
     * after one delivery, so each callback receives at most one value.
     */
    private ValueCallback<Uri[]> fileCallbacks;

    // 是否在Fragment中使用
    private boolean inFragment = true;
    // 页面统计的页面名称
    private String pageTag = "", pageParam = "";

    // 最小高度和最大高度
    private int minHeight = 0, maxHeight = 0;

    // 记录页面的起始时间
    private long pageRecordStart = -1;

    // 提供给JS调用的JavascriptObject
    private EMJavascriptObject jsObject;

    // 是否允许JS修改高度
    private boolean canChangeHeightByJs = true;

    /**
     * Makes destroyWebView idempotent; once true, later release calls return at once.
     */
    private boolean destroyed; // 是否已释放资源
    /**
     * When set, closePage hands the close request to this task instead of finishing the Activity.
     */
    private CloseWebPageTask closeTask; // 关闭页面的处理
    private CustomViewCallbackListener customViewCallback; // 自定义视频播放的回调
    private WebPageEventListener eventListener; // 回调接口

    /**
     * Created on first denial and then reused, so it stays bound to the Activity passed on that
     * first call.
     */
    private MessageDialog2 permissionDialog;

    /**
     * 关闭页面任务
     */
    public interface CloseWebPageTask {
        void onCloseRequested(WebViewEx wv);
    }

    public interface WebPageEventListener {
        /**
         * Called after the engine's own onPageFinished handling.
         */
        void onPageFinished2(WebView view, String url);

        /**
         * Called before the error is logged.
         */
        void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);
    }

    /**
     * 自定义视图回调
     */
    public interface CustomViewCallbackListener {
        /**
         * 隐藏自定义视图回调
         */
        void onHideCustomView();

        /**
         * 显示自定义视图回调
         *
         * @param view     视图对象实例
         * @param callback 回调
         */
        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);
    }

    /**
     * 构造函数
     */
    public WebViewEx(Context context) {
        // Passing null attrs makes initAttributes skip the styled attributes, so only the defaults
        // and initSettings apply.
        this(context, null);
    }

    /**
     * 构造函数
     */
    public WebViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     */
    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must follow super so getSettings() and the client setters are usable; it also creates
        // jsObject, which later public methods rely on.
        initAttributes(context, attrs);
    }

    /**
     * The cancel callback opens the app settings page through PermissionUtil; the confirm callback
     * does nothing.
     */
    private void showPermissionDialog(Activity activity) {
        if (permissionDialog == null) {
            permissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() {

                }

                @Override
                public void onClickCancelBtn() {
                    PermissionUtil.startSettingPage(activity);
                }
            });
            permissionDialog.setButtons("取消", "去设置");
            permissionDialog.setMessageGravity(Gravity.LEFT);
            permissionDialog.setTitle("提示");
            permissionDialog.setMessageText(ResUtil.getRString(R.string.permission_camera_record_storage_tip));
        }
        // A second denial while the dialog is already visible does not stack another show.
        if (permissionDialog.isShowing()) return;
        permissionDialog.show();
    }

    /**
     * 记录浏览记录
     *
     * @param starttime 页面起始时间戳
     */
    private void recordPageView(long starttime) {
        // With no tag set, the record is filed under the bare prefix, and that value then counts
        // as a set tag for setPageName.
        if (TextUtils.isEmpty(pageTag)) {
            pageTag = "webview_";
        }
        AnalysisUtil.addPageRecord(starttime, pageTag, pageParam);
    }

    /**
     * 释放资源
     */
    private void destroyWebView() {
        if (destroyed) return;
        // The clients are removed first so the later stopLoading and about:blank load no longer
        // reach onPageStart, the title forwarding or eventListener.
        try {
            setWebChromeClient(null);
            setWebViewClient(null);
        } catch (Exception ignored) {
        }

        Log.e("SKY", "webview destroy this:" + this);
        try {
            getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 1");
            e.printStackTrace();
        }
        // Removes the bridge that initSettings registered under this name.
        removeJavascriptInterface("goods");
        try {
            stopLoading();
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 2");
            e.printStackTrace();
        }

        try {
            clearHistory();
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 3");
            e.printStackTrace();
        }

        try {
            // This goes through this class's loadUrl override, not straight to the engine.
            loadUrl("about:blank");//加载空页面
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 4");
            e.printStackTrace();
        }

        try {
            // Detaches the view from its parent before destroy; the cast assumes the parent is a
            // ViewGroup, and a failure is only logged.
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 5");
            e.printStackTrace();
        }

        try {
            removeAllViewsInLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            removeAllViews();
        } catch (Exception e) {
            Log.e("SKY", "webview destroy 6");
            e.printStackTrace();
        }

        try {
            // Catches Throwable, not just Exception, so an error from the engine's destroy still
            // lets the flag below be set.
            destroy();
        } catch (Throwable e) {
            Log.e("SKY", "webview destroy 7");
            e.printStackTrace();
        }
        // Set only after every step has been attempted.
        destroyed = true;
    }

    /**
     * Per-URL dwell tracking: pageStartTime stays 0 until the first non-empty URL starts, and
     * currentUrl is the URL being timed.
     */
    private long pageStartTime;
    private String currentUrl;

    /**
     * 页面开始
     */
    private void onPageStart(String currentUrl) {
        Logger.log("webpageAnalysis", "web page start   :   " + currentUrl);

        // A record is written only when a different non-empty URL replaces the timed one. Example:
        // URL A starts at 1000 and URL B at 5000, so A is recorded with start 1000. If A simply
        // starts again at 3000, nothing is recorded and the start time moves to 3000.
        if (pageStartTime > 0 && Util.isNotEmpty(this.currentUrl) && !this.currentUrl.equals(currentUrl)) {
            recordPageStop(pageStartTime, this.currentUrl);
        }
        // An empty or null URL, such as currentUrl in onResume before any page has loaded, leaves
        // both fields unchanged.
        if (Util.isEmpty(currentUrl)) return;
        pageStartTime = System.currentTimeMillis();
        this.currentUrl = currentUrl;
    }

    /**
     * 记录页面结束
     *
     * @param pageStartTime 页面起始时间戳
     * @param pageUrl       url
     */
    private void recordPageStop(long pageStartTime, String pageUrl) {
        // The logged duration is informational; the stored record carries only the start time, the
        // common web-page id and a JSON object holding the URL.
        Logger.log("webpageAnalysis", "web page stop    :   " + pageUrl + "   |    " + (System.currentTimeMillis() - pageStartTime));
        if (Util.isEmpty(pageUrl)) {
            return;
        }
        AnalysisUtil.addPageRecord(pageStartTime, PageId.getInstance().Common_WebPage, AnalysisUtil.getJsonString("url", pageUrl));
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Indices follow the styleable's attribute order: 0 is inFragment, 1 is maxHeight, 2
            // is minHeight. Missing heights default to 0, which disables clamping in onMeasure.
            TypedArray styleArr = context.obtainStyledAttributes(attrs, R.styleable.WebViewEx);
            inFragment = styleArr.getBoolean(0, inFragment);

            minHeight = styleArr.getDimensionPixelSize(2, 0);
            maxHeight = styleArr.getDimensionPixelSize(1, 0);

            // The TypedArray must be recycled once the values have been read.
            styleArr.recycle();
        }
        // 初始化属性
        initSettings();
    }

    /**
     * 初始化设置项和Client
     */
    @SuppressLint("JavascriptInterface")
    private void initSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // These three names are removed before any interface is added, so only the bridge
            // added below is registered by this class.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
        //设置安全浏览的白名单
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Adds one host to the platform's static safe-browsing allowlist; the result callback
            // is ignored.
            android.webkit.WebView.setSafeBrowsingWhitelist(Arrays.asList(new String[]{"galvizo.cn"}), new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {

                }
            });
        }

        setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(false);// 设置是否支持缩放---False
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(EMFileUtils.getEMAPPFilePath() + "webview");
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true); // 如果网页过大，会被缩放以适应手机屏幕的ViewPort
        settings.setTextZoom(100); // 设置字体的显示比例
        settings.setSupportMultipleWindows(true); // 触发网页开启新窗的事情
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置是否由JS开启新窗口
        // 缩放到屏幕大小
        settings.setLoadWithOverviewMode(true);

        // HTML5 应用缓存
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(EMFileUtils.getEMAPPFilePath());
        // 1024 * 1024 * 200 = 209,715,200 bytes, i.e. 200 MB.
        settings.setAppCacheMaxSize(1024 * 1024 * 200);

        // 设置渲染优先级为高
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 进行视频播放时，无需触摸屏幕即可播放视频
        settings.setMediaPlaybackRequiresUserGesture(false);


        // 禁用保存密码
        settings.setSavePassword(false);

        //动态修改WebView 调试设置
        WebView.setWebContentsDebuggingEnabled(Util.getDBHelper().getBoolean("webview_debug", false));

        // In fragment mode JavaScript stays off here and is switched on by onResume and off by
        // onPause; outside fragments it is on from the start.
        if (!inFragment) {
            settings.setJavaScriptEnabled(true);
        }

        // 隐藏滚动条
        getView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getView().setVerticalScrollBarEnabled(false);
        getView().setHorizontalScrollBarEnabled(false);

        // 具体事务，如页面事件等 回调
        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customViewCallback != null) {
                    customViewCallback.onHideCustomView();
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is forwarded only when the host is a BrowserAct; other hosts ignore
                // it.
                if (view.getContext() instanceof BrowserAct) {
                    BrowserAct act = (BrowserAct) view.getContext();
                    act.setWebTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                if (customViewCallback != null) {
                    customViewCallback.onShowCustomView(view, callback);
                }
            }

            // Requests camera, audio and storage permission first. On grant it stores the callback
            // and launches a chooser with REQUEST_FILE_NEW, and the answer comes back through
            // handleActivityResult. On denial only the permission dialog is shown. It returns true
            // so the engine waits for the callback.
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                PermissionUtil.requestPermission((Activity) getContext(), new PermissionUtil.PermissionUtilListener() {
                    @Override
                    public void onGranted() {

                        fileCallbacks = filePathCallback;

                        // A generic any-type content picker is embedded as EXTRA_INTENT in the
                        // chooser, which is built from the page's accepted types.
                        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        contentSelectionIntent.setType("*/*");

                        // Runs before each launch; handleActivityResult later falls back to the
                        // temp camera file path when no data Uri comes back.
                        WebViewUtil.deleteTempFile();
                        Intent intent = WebViewUtil.createChooserIntent(getContext(),
                                fileChooserParams.getAcceptTypes());
                        intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                        ((Activity) getContext()).startActivityForResult(intent, REQUEST_FILE_NEW);
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog((Activity) getContext());
                    }
                }, "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                return true;
            }

            // Older single-file path: same permission flow, but it keeps a single-Uri callback and
            // uses REQUEST_FILE.
            @Override
            public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, String capture) {

                PermissionUtil.requestPermission((Activity) getContext(), new PermissionUtil.PermissionUtilListener() {
                    @Override
                    public void onGranted() {

                        fileCallback = uploadMsg;
                        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        contentSelectionIntent.setType("*/*");
                        WebViewUtil.deleteTempFile();
                        Intent intent = WebViewUtil.createChooserIntent(getContext(),

                                acceptType);
                        intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                        ((Activity) getContext()).startActivityForResult(intent, REQUEST_FILE);
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog((Activity) getContext());
                    }
                }, "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });

        // 提供给JS调用的服务，以"goods"名称注册
        jsObject = new EMJavascriptObject((EMActivity) getContext(), this, null);
        // jsObject must exist before setOnJsListener or handleActivityResult is used;
        // destroyWebView removes this same name.
        addJavascriptInterface(jsObject, "goods");

        // 处理请求事件、网页跟踪处理的浏览器客户端。
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("[OK] webview -> onPageFinished:" + url);
                if (eventListener != null) {
                    eventListener.onPageFinished2(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onPageStart(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (eventListener != null) {
                    eventListener.onReceivedError2(view, errorCode, description, failingUrl);
                }

                Logger.log("[Err] webview -> onReceivedError:" + description + ", url:" + failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load; there is no path that proceeds.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            @Deprecated
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("WebViewEx loadUrl shouldOverrideUrlLoading:" + url);

                // Empty URLs and URLs rejected by isNotBlockedUrl skip routing entirely and are
                // loaded by the engine as they are.
                if (!isNotBlockedUrl(url)) {
                    return false;
                }

                url = URLUtils.replacePlaceHolderValues(url);

                // 尝试交给路由处理该链接
                boolean canContinue = cn.campusapp.router.Router.open(getContext(), url);
                // A true result from the router means it opened the link, so the engine must not
                // load it too.
                if (canContinue) return true;

                if (Util.isNotEmpty(CommonConfig.getInstance().schemes)) {
                    // The first configured prefix that matches and has a resolvable activity
                    // launches an external ACTION_VIEW intent; if none resolves, control falls
                    // through to the http check.
                    for (String scheme : CommonConfig.getInstance().schemes) {
                        if (url.startsWith(scheme)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (IntentUtil.isIntentAvailable(getContext(), intent)) {
                                ((Activity) getContext()).startActivity(intent);
                                return true;
                            }
                        }
                    }
                }

                // Uses contains, not startsWith, so a custom link with an embedded "http:"
                // anywhere in it also takes this branch.
                if (url.toLowerCase().contains("http:")
                        || url.toLowerCase().contains("https:")) {
                    url = AppUtil.formatHttpUrl(url);
                    final String doUrl = url;
                    // Only these three hosts run the ad filter: an exception from validPass blocks
                    // the load (true), and a normal return lets it load. Other hosts always load.
                    if (view.getContext() instanceof MainAct
                            || view.getContext() instanceof QuoteHomeAct
                            || view.getContext() instanceof FinancialFundDetailAct) {
                        try {
                            ADFilterUtil.validPass(doUrl);
                            return false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    } else {
                        return false;
                    }

                } else {
                    return true;
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

                webResourceRequest.getUrl().toString();

                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        });

        // 下载
        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Only APK downloads, matched by MIME type or file suffix, are handled; every
                // other download is ignored.
                if (mimetype.equalsIgnoreCase("application/apk") || url.endsWith(".apk")) {
                    WebViewUtil.downloadAndInstalkApk(getContext(), url, userAgent, contentDisposition, mimetype, contentLength);

                }
            }
        });

    }

    /**
     * 过滤不需要拦截的URL 如：360
     */
    private static boolean isNotBlockedUrl(String url) {
        // Returns false for an empty URL or one containing the fixed host fragment, and true
        // otherwise.
        boolean rt = true;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("360.cn")) {
            rt = false;
        }
        return rt;
    }

    /**
     * activity有返回值的时候(例如选择基金、选择文件的时候)回调的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Fund-selection result: code 0 with a JSON of the fund fields on success. Code -1 with an
        // empty string goes out when data is null, the result is not OK, or reading the parcel
        // fails; a missing parcel gives a NullPointerException that the catch turns into -1.
        if (requestCode == 201) {
            Bundle extras = null;
            String results = "";
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    extras = data.getExtras();
                }
            }
            if (extras != null) {
                try {
                    FundItemSimple sr = extras.getParcelable("SELECT_FUND");
                    JSONObject jo = new JSONObject();
                    jo.put("fundId", sr.fundId);
                    jo.put("fundCode", sr.fundCode);
                    jo.put("fundAbbr", sr.fundAbbr);
                    jo.put("fundName", sr.fundName);
                    jo.put("fundType", sr.fundType);
                    jo.put("videoAction", sr.videoAction);
                    jsObject.callJsCommonResult(0, 10001, jo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    jsObject.callJsCommonResult(-1, 10001, results);
                }
            } else {
                jsObject.callJsCommonResult(-1, 10001, results);
            }

        } else if (requestCode == REQUEST_FILE_NEW ||
                requestCode == REQUEST_FILE) {

            Uri result = null;

            // The picked content Uri is preferred when the picker returned OK with data.
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            // With OK but no data Uri, the temp camera file is used if it exists; a cancelled
            // picker leaves result null.
            if (result == null && resultCode == Activity.RESULT_OK) {
                File file =
                        new File(WebViewUtil.getTempCamerafilePath());
                if (file.exists()) {
                    result = FileUtils2.getUri(getContext(), null, file);
                } else {
                    result = null;
                }
            }
            // The array callback gets a one-element array, or an empty array when nothing was
            // picked; the legacy callback gets the Uri or null. Both are cleared afterwards, and a
            // result with no pending callback is ignored.
            if (requestCode == REQUEST_FILE_NEW) {
                if (fileCallbacks == null) return;

                if (result != null) {
                    fileCallbacks.onReceiveValue(new Uri[]{result});
                } else {
                    fileCallbacks.onReceiveValue(new Uri[0]);
                }
                fileCallbacks = null;
            } else if (requestCode == REQUEST_FILE) {
                if (fileCallback == null)
                    return;
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }


    }

    /**
     * 设置页面的统计标签
     *
     * @param pagetag  统计标签
     * @param pagepage 标签下的子标签，可以为NULL。
     */
    public void setPageName(String pagetag, String pagepage) {

        // The first call only sets the tag. Later calls first flush the running interval under the
        // old tag and restart it. Example: tag a, resumed at 1000, then setPageName("b") at 4000
        // records start 1000 under webview_a, and the new interval starts at 4000. An empty
        // pagepage keeps the previous param.
        if (TextUtils.isEmpty(this.pageTag)) {
            this.pageTag = "webview_" + pagetag;
            if (!TextUtils.isEmpty(pagepage)) {
                this.pageParam = pagepage;
            }
        } else {
            if (pageRecordStart > 0) {
                long time = pageRecordStart;
                pageRecordStart = System.currentTimeMillis();
                recordPageView(time);
            }
            this.pageTag = "webview_" + pagetag;
            if (!TextUtils.isEmpty(pagepage)) {
                this.pageParam = pagepage;
            }
        }

    }

    /**
     * 释放资源
     */
    public void release() {
        // Public entry to teardown; after the first call, further calls do nothing.
        destroyWebView();
    }

    /**
     * 加载网页
     *
     * @param url
     */
    @Override
    public void loadUrl(String url) {

        // javascript: URLs skip placeholder substitution so script text stays as written; every
        // URL, including the bridge calls and about:blank, still passes through formatHttpUrl.
        if (!URLUtil.isJavaScriptUrl(url)) {
            url = URLUtils.replacePlaceHolderValues(url);
        }

        url = AppUtil.formatHttpUrl(url);

        String ClassName = getContext() != null ? getContext().getClass().getSimpleName() : "";
        Logger.log(ClassName + " WebviewEx loadUrl:" + url);

        super.loadUrl(url);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The maximum is applied before the minimum, so the minimum wins if they conflict.
        // Example: max 300, min 100 turns a measured 500 into 300 and 50 into 100; with min 400
        // and max 300, 500 becomes 300 and then 400.
        if (maxHeight > 0 || minHeight > 0) {
            if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
                setMeasuredDimension(getMeasuredWidth(), maxHeight);
            }
            if (getMeasuredHeight() < minHeight) {
                setMeasuredDimension(getMeasuredWidth(), minHeight);
            }
        }
    }


    @Override
    public void onPause() {

        // The page's onPause() call is only queued through post, and JavaScript is then switched
        // off in fragment mode.
        callJsNoArgs("onPause");
        if (inFragment) {
            getSettings().setJavaScriptEnabled(false);
        }
        // -1 marks the tag interval as not running, so a second onPause without a resume records
        // nothing.
        if (pageRecordStart > 0) {
            long time = pageRecordStart;
            pageRecordStart = -1;
            recordPageView(time);
        }
        // pageStartTime is not reset here; onResume calls onPageStart with the same URL, which
        // restarts the timer without writing a second record.
        if (pageStartTime > 0) {
            recordPageStop(pageStartTime, currentUrl);
        }

        super.onPause();
    }

    /**
     * 接管页面恢复事件
     */
    @Override
    public void onResume() {
        if (inFragment) {
            // JavaScript is switched on before the page's onResume() call is queued, so
            // fragment-mode pages can receive it.
            getSettings().setJavaScriptEnabled(true);
        }
        callJsNoArgs("onResume");
        // 记录页面启动的开始时间
        pageRecordStart = System.currentTimeMillis();
        // Same URL as before, so this only resets pageStartTime to now; a null URL leaves the
        // state as it is.
        onPageStart(currentUrl);

        super.onResume();
    }


    /**
     * 根据网页返回的高度调节WebView高度
     *
     * @param height
     */
    public void adjustHeight(int height) {
        // The height comes from the page in dp and is converted to px. Layout is requested only
        // when it differs from the current height, and it needs non-null layout params, i.e. a
        // view that has been attached.
        if (!canChangeHeightByJs) return;

        // dp转px
        height = DensityUtil.dip2px(getContext(), height);
        if (this.getView().getHeight() != height) {
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = height;
            this.requestLayout();
        }
    }

    /**
     * Delegates to closeTask when one is set; otherwise it finishes the host Activity, unless the
     * context is not an Activity or is MainAct.
     */
    public void closePage() {
        if (closeTask != null)
            closeTask.onCloseRequested(this);
        else {
            if (!(getContext() instanceof Activity) || getContext() instanceof MainAct) {
                return;
            }
            ((Activity) getContext()).finish();
        }
    }

    public void setCanChangeHeightByJs(boolean canChangeHeightByJs) {
        this.canChangeHeightByJs = canChangeHeightByJs;
    }

    public void setCloseWebPageTask(CloseWebPageTask closeTask) {
        this.closeTask = closeTask;
    }

    public void setEventListener(WebPageEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 设置是否在Fragment中使用
     *
     * @param flag
     */
    public void setInFragment(boolean flag) {
        // JavaScript is switched on whatever the flag, so even after switching into fragment mode
        // it stays on until the next onPause.
        inFragment = flag;
        if (!getSettings().getJavaScriptEnabled()) {
            getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * 设置最大高度
     *
     * @param maxHeight
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 设置最小高度
     *
     * @param minHeight
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * 设置JavaScript与Android的事件监听
     *
     * @param listener
     */
    public void setOnJsListener(EMJavascriptObject.JsListener listener) {
        // jsObject is created in the constructor, so this works on any constructed instance.
        jsObject.setJsListener(listener);
    }

    /**
     * 显示、隐藏自定义视图回调
     *
     * @param listener
     */
    public void setOnShowHideCustomViewCallback(CustomViewCallbackListener listener) {
        this.customViewCallback = listener;
    }

    /**
     * 设置用户代理
     *
     * @param ua user-agent
     */
    public void setUserAgent(String ua) {
        getSettings().setUserAgent(ua);
    }

    /**
     * 设置视频全屏
     *
     * @param activity
     * @param fullscreen
     * @return
     */
    @Override
    public boolean setVideoFullScreen(Context activity, boolean fullscreen) {
        return super.setVideoFullScreen(activity, fullscreen);
    }

    /**
     * 通知JS不带参数
     *
     * @param funcName JS方法名称
     */
    public void callJsNoArgs(final String funcName) {
        // An empty argument string yields a call with no arguments, e.g. "javascript:onPause()".
        callJsWithArgs(funcName, "");
    }

    /**
     * 通知JS带参数
     *
     * @param funcName JS方法名称
     * @param args     参数
     */
    public void callJsWithArgs(final String funcName, final String args) {
        // Posted to the view's message queue, so it can be called from any thread. Args are
        // inserted raw: callJsWithArgs("f", "1,'x'") loads "javascript:f(1,'x')", so callers must
        // quote string arguments themselves.
        post(new Runnable() {
            @Override
            public void run() {

                loadUrl("javascript:" + funcName + "(" + (TextUtils.isEmpty(args) ? "" : args) + ")");
            }
        });
    }


}
