/*
 * Hosts one mini-program page as a pull-to-refresh view. Its content is a frame stacking the page
 * web view, the input and native-view containers, an embedded HTML layout, an error view and a
 * toast. Calls from page script arrive through publish and invoke. They are routed to covers,
 * input, camera, native views or the render cache, and are then always forwarded to the
 * PageCallback. With subpackages enabled, view.html is loaded during construction, and the page's
 * own HTML is injected only after the page publishes custom_event_viewReady and its packages load.
 * Otherwise loadContent reads the page file directly.
 */
package com.syvonix.lib.applet.container

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.WebApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.camera.CameraLayout
import com.syvonix.lib.applet.textarea.InputLayout
import com.syvonix.lib.applet.textarea.TextAreaHandler
import com.syvonix.lib.applet.nativeview.NativeViewLayout
import com.syvonix.lib.applet.cover.AutoHideFrameLayout
import com.syvonix.lib.applet.cover.CoversManager
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.page.view.ErrorView
import com.syvonix.lib.applet.page.view.header.PullRefreshLayout
import com.syvonix.lib.applet.page.view.header.RefreshHeaderView
import com.syvonix.lib.applet.page.view.webview.BaseWebViewClient
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.view.webview.PageWebViewClient
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.storage.KeyValueStore
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.KeyboardUtil2
import com.syvonix.lib.applet.utils.StorageUtil
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.doAsync
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class PageCore : PullRefreshLayout, WebViewBridge.WebViewBridgeCore {
    /**
     * Set by loadContent for reLaunch and redirectTo. doUpdateVisitedHistory consumes it once,
     * clearing the page web view's history after the new load records an entry.
     */
    private var clearHistoryPending = false
    private lateinit var activity: FinAppHomeActivity
    private lateinit var appConfig: AppConfig
    private lateinit var webApisManager: WebApisManager
    private lateinit var page: PageView
    private lateinit var path: String
    private lateinit var pageEventHandler: ServiceBridge
    private lateinit var callback: PageCallback
    lateinit var pageWebView: PageWebView
    lateinit var htmlWebLayout: HtmlWebLayout

    private lateinit var input: InputLayout
    private lateinit var textArea: TextAreaHandler
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    private lateinit var mNativeView: NativeViewLayout
    private lateinit var cameraLayout: CameraLayout
    private lateinit var coversManager: CoversManager
    private lateinit var scrollCoversLayout: AutoHideFrameLayout
    private lateinit var fixedCoversLayout: AutoHideFrameLayout
    private lateinit var toastView: ToastView
    private lateinit var errorView: ErrorView
    /**
     * The runnable that syncScrollRange reposts. It is kept in a field so cancelScrollSync and
     * onDetachedFromWindow can remove its pending runs.
     */
    private var scrollSyncTask: Runnable? = null

    /**
     * The last open type passed to loadContent, reused by retryLoad. While it is null, a retry
     * does nothing.
     */
    private var openType: String? = null
    private lateinit var htmlWebLayoutCallback: HtmlWebLayout.HtmlWebLayoutCallback
    /**
     * True once loadViewHtml has loaded the bare view.html shell. It is reset to false after
     * injectPageHtml injects the page's markup.
     */
    var isOnlyViewHtmlLoaded = false
    private var pageLoaded = false

    /**
     * Receives every publish and invoke after PageCore's own handling, including events PageCore
     * ignores.
     */
    interface PageCallback {
        fun onPublish(pageCore: PageCore, event: String?, params: String?, viewIds: String?)
        fun onInvoke(
            pageCore: PageCore, event: String?, params: String?,
            callbackIds: String?
        )
    }

    /**
     * View-system constructor. It does not assign the lateinit fields or call initViews, so a page
     * built this way has none of its child views.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    /**
     * All dependencies are assigned before initViews, because initViews reads activity, appConfig,
     * path, page, webApisManager and htmlWebLayoutCallback.
     */
    constructor(
        activity: FinAppHomeActivity,
        appConfig: AppConfig,
        webApisManager: WebApisManager,
        page: PageView,
        path: String,
        onEventListener: OnEventListener,
        callback: PageCallback,
        htmlWebLayoutCallback: HtmlWebLayout.HtmlWebLayoutCallback
    ) : this(activity) {
        this.activity = activity
        this.appConfig = appConfig
        this.webApisManager = webApisManager
        this.page = page
        this.path = path
        this.pageEventHandler = ServiceBridge(appConfig, this, onEventListener)
        this.callback = callback
        this.htmlWebLayoutCallback = htmlWebLayoutCallback
        initViews()
    }


    /**
     * Asks the single-line input first and falls back to the text area when it reports nothing.
     * The result is null when neither has a selection.
     */
    fun getSelectedTextRange(): Pair<Int, Int>? {
        return input.getSelectedTextRange() ?: textArea.getSelectedTextRange()
    }

    /**
     * Builds the directory from the global app info: store name, framework version and app id.
     * loadViewHtml and injectPageHtml both read their files from here.
     */
    private fun getSourceDir(): File {
        val info: FinAppInfo = AppletRuntime.FinAppletManager.getFinAppInfo()
        return StorageUtil.getMiniAppSourcePath(
            activity, info.finStoreConfig.storeName,
            info.frameworkVersion, info.appId
        )
    }

    /**
     * The base URL is the directory's file URL plus a trailing separator, so relative references
     * inside view.html resolve within the source directory.
     */
    private fun loadViewHtml() {
        if (AppletRuntime.FinAppletManager.getSubpackageManager().isSubpackagesEnabled()) {
            val sourceDir = getSourceDir()
            val baseUrl = FileUtils2.getFileUrl(sourceDir) + File.separator
            val html = FileUtils2.readFileContent(File(sourceDir, "view.html"))
            pageWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
            isOnlyViewHtmlLoaded = true
        }
    }

    private fun injectPageHtml() {
        if (!AppletRuntime.FinAppletManager.getSubpackageManager().isSubpackagesEnabled()) {
            return
        }

        FinAppTrace.d(TAG, "injectPageHtml $path")
        // loadPackages runs off the main thread, so every view change in its callbacks is posted
        // back with runOnUiThread.
        doAsync {
            // Limits the loading toast to one showing, however many progress reports arrive.
            var loadingShown = false
            AppletRuntime.FinAppletManager.getSubpackageManager().loadPackages(path, object : FinCallback<List<Package>> {
                override fun onProgress(code: Int, message: String?) {
                    if (loadingShown) {
                        return
                    }
                    loadingShown = true
                    activity.runOnUiThread {
                        toastView.show(true, "{\"title\":\"" + activity.getString(R.string.fin_applet_loading) + "\"}")
                    }
                }

                override fun onSuccess(result: List<Package>) {
                    activity.runOnUiThread {
                        toastView.hide()
                        // The loaded packages are handed to the page event handler before the
                        // markup is injected.
                        pageEventHandler.onPackagesLoaded(result)

                        // Reads the file named by the raw path field under the source directory.
                        // The page script receives it through window.injectHtml together with
                        // document.head.
                        val content = File(getSourceDir(), path).readText()
                        // JSONObject turns the file text into a quoted, escaped string field, so
                        // quotes and newlines in the markup cannot break the generated script.
                        val js = "javascript:window.injectHtml(document.head, " + JSONObject()
                            .put("content", content) + ")"
                        pageWebView.loadJavaScript(js)
                        isOnlyViewHtmlLoaded = false

                        // Clears any error left by an earlier failed attempt, such as one retried
                        // from the error view.
                        hideErrorView()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    activity.runOnUiThread {
                        toastView.hide()

                        // A message containing "Download failed" is replaced by the localized
                        // cannot-connect title. Any other message is shown as it is, and a null
                        // message as an empty title.
                        if (message != null && message.contains("Download failed")) {
                            val title = context.getString(R.string.fin_applet_network_cannot_connect)
                            showErrorTitle(title)
                        } else {
                            showErrorTitle(message ?: "")
                        }
                    }
                }
            })
        }
    }


    private fun showErrorTitle(title: String) {
        errorView.setTitle(title)
        errorView.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        errorView.setTitle("")
        errorView.visibility = View.GONE
    }

    /**
     * The error view's retry button and error-level console messages both lead here.
     */
    private fun retryLoad() {
        openType?.let { loadContent(it) }
    }

    fun loadContent(openType: String) {
        this.openType = openType
        val context: Context = context
        val url = Uri.parse(path)
        // Only the path part of the parsed URI is kept. For example, "pages/index.html?id=1" gives
        // "pages/index.html". The raw field is used when the URI has no path.
        val path = url.path ?: this.path
        // With subpackages enabled, this method only records openType and parses the path. The
        // content instead comes from view.html and injectPageHtml.
        if (!AppletRuntime.FinAppletManager.getSubpackageManager().isSubpackagesEnabled()) {
            val appletSource: String = appConfig.getMiniAppSourcePath(context)
            val baseUrl = FileUtils2.getPathUrl(appletSource) + File.separator
            val content = FileUtils2.readFileContent(File(appletSource, path))
            FinAppTrace.d(
                TAG,
                "loadContent $pageWebView, BaseURL: $baseUrl, ${content.length}"
            )
            // reLaunch and redirectTo replace the current page, so a history clear is queued
            // before the load that will trigger doUpdateVisitedHistory.
            if (openType == "reLaunch" || openType == "redirectTo") {
                clearHistoryPending = true
            }
            pageWebView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null)
            htmlWebLayout.visibility = View.GONE

            if (openType == "reLaunch" || openType == "redirectTo") {
                // The embedded HTML layout is also told to drop its history for these two open
                // types.
                htmlWebLayout.setNeedClearWebViewHistory(true)
            }
        }
    }

    fun isHtmlWebLayoutVisible(): Boolean {
        return htmlWebLayout.visibility == View.VISIBLE
    }

    /**
     * Reports the HTML layout's URL only while that layout is visible, and null otherwise;
     * getHtmlWebViewUserAgent follows the same rule.
     */
    fun getHtmlWebViewUrl(): String? {
        return if (isHtmlWebLayoutVisible()) htmlWebLayout.url else null
    }

    fun getHtmlWebViewUserAgent(): String? {
        return if (isHtmlWebLayoutVisible()) htmlWebLayout.userAgent else null
    }

    private fun cancelScrollSync() {
        scrollSyncTask?.also { removeCallbacks(it) }
    }

    // Re-checks the scroll range up to 6 times, every 500 ms
    private fun syncScrollRange() {
        var counter = 0

        // Each run increments the counter and re-measures. It reposts the stored task after 500 ms
        // while the counter is below 6, so one chain runs six times over about 2.5 seconds.
        val task = Runnable {
            counter++
            syncWebViewScrollRange()

            if (counter < 6) {
                postDelayed(scrollSyncTask!!, 500)
            }
        }

        // Pending runs are removed before posting, so repeated calls do not start parallel chains.
        scrollSyncTask?.also { removeCallbacks(it) }
        counter = 0
        // Only the first call stores its runnable. Later calls repost that same stored runnable.
        if (scrollSyncTask == null) {
            scrollSyncTask = task
        }
        post(scrollSyncTask!!)
    }

    private fun syncWebViewScrollRange() {
        // Compares the full scrollable content height with the visible height. For example, with
        // content 3000 px tall in an 1800 px view, the scroll covers layout is stretched to 3000
        // px so covers placed anywhere in the content fit inside it.
        val pageWebViewContentHeight = pageWebView.computeVerticalScrollRange()
        val pageWebViewHeight = pageWebView.height
        FinAppTrace.d(
            TAG, "syncWebViewScrollRangeToCoverViews : " + pageWebViewContentHeight
                    + ", " + pageWebView.contentHeight + ", " + pageWebViewHeight
        )
        if (pageWebViewContentHeight > pageWebViewHeight) {
            scrollCoversLayout.minimumHeight = pageWebViewContentHeight
            scrollCoversLayout.layoutParams.height = pageWebViewContentHeight
            cancelScrollSync()
        }
    }

    fun showToast(show: Boolean, params: String?) {
        toastView.show(show, params)
    }

    fun hideToast() {
        toastView.hide()
    }

    fun invokeCallbackHandler(callbackId: String?, result: String?) {
        // Both values are spliced in without quoting, so result must already be script text such
        // as JSON. For example, id 7 and {"errMsg":"x:ok"} give
        // invokeCallbackHandler(7,{"errMsg":"x:ok"}).
        val js = String.format("javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result)
        pageWebView.loadJavaScript(js)
    }

    fun invokeNativeCallback(callbackId: String?, callback: ICallback?) {
        // Throws NullPointerException if either argument is null.
        mNativeView.invokeCallback(callbackId!!, callback!!)
    }

    /**
     * 获取页面初始化渲染数据的方法
     *
     * @param params      path
     */
    private fun getInitialRenderingCache(params: String?, callbackIds: String?) {
        FinAppTrace.d(TAG, "getInitialRenderingCache params : $params")
        val paramsJson: JSONObject
        try {
            // A null params value is parsed as an empty string, which JSONObject rejects. That, or
            // a missing "path" key, leads to the fail callback.
            paramsJson = JSONObject(params ?: "")
            val path = paramsJson.getString("path")
            // The cached text is pushed to the page as onInitialRenderingCacheReady before the ok
            // callback. It is read from the key "render-cache:" plus the path and inserted as raw
            // script.
            invokeSubscribeHandler(
                "onInitialRenderingCacheReady",
                KeyValueStore.getInstance().getString("render-cache:$path", "")
            )
            invokeCallbackHandler(
                callbackIds,
                JSONObject().put("errMsg", "getInitialRenderingCache:ok").toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            // Building the fail object is declared to throw JSONException, so a literal JSON
            // string serves as the last fallback.
            try {
                invokeCallbackHandler(
                    callbackIds,
                    JSONObject().put("errMsg", "getInitialRenderingCache:fail").toString()
                )
            } catch (e2: JSONException) {
                e2.printStackTrace()
                invokeCallbackHandler(
                    callbackIds,
                    "{\"errMsg\":\"getInitialRenderingCache:fail\"}"
                )
            }
        }
    }

    /**
     * 保存页面初始化渲染数据的方法
     */
    private fun saveInitialRenderingCache(params: String?, callbackIds: String?) {
        FinAppTrace.d(TAG, "saveInitialRenderingCache params : $params")
        val paramsJson: JSONObject
        try {
            paramsJson = JSONObject(params ?: "")
            // Both "path" and "data" are required. For example, path "pages/index" stores data
            // under "render-cache:pages/index", the key getInitialRenderingCache reads.
            val path = paramsJson.getString("path")
            val data = paramsJson.getString("data")
            KeyValueStore.getInstance().putString("render-cache:$path", data)
            invokeCallbackHandler(
                callbackIds,
                JSONObject().put("errMsg", "saveInitialRenderingCache:ok").toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(
                    callbackIds,
                    JSONObject().put("errMsg", "saveInitialRenderingCache:fail").toString()
                )
            } catch (e2: JSONException) {
                e2.printStackTrace()
                invokeCallbackHandler(
                    callbackIds,
                    "{\"errMsg\":\"saveInitialRenderingCache:fail\"}"
                )
            }
        }
    }

    fun publishToWebView(event: String, params: String) {
        // Targets the embedded HTML layout's web view, not the page web view. The event is
        // single-quoted and params is spliced in raw.
        val js = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
        htmlWebLayout.webView.loadJavaScript(js)
    }

    private fun dispatchPageEvent(event: String?, params: String?) {
        // Page events go to the page event handler tagged with the page web view's id.
        pageEventHandler.notifySubscribe(event, params, pageWebView.viewId)
    }

    fun setInputValue(value: String) {
        input.setValue(value)
    }

    fun initViews() {
        // Pull-down refresh starts enabled or disabled according to the app config for this page
        // path.
        val enablePullDownRefresh = appConfig.isEnablePullDownRefresh(path)
        isEnabled = enablePullDownRefresh
        setOnRefreshListener(object : PullRefreshLayout.OnPullDownRefreshListener {
            override fun onPullDownRefresh(manual: Boolean) {
                FinAppTrace.d(TAG, "start onPullDownRefresh")
                // A manual pull produces, for example, {"webViewId":3,"refreshType":"manual"}. Any
                // other refresh sends an empty refreshType.
                val params = JSONObject().put("webViewId", pageWebView.viewId)
                    .put("refreshType", if (manual) "manual" else "")
                dispatchPageEvent("onPullDownRefresh", params.toString())
            }
        })
        // Children are stacked in the order they are added: page web view, input container,
        // native-view container, HTML layout, error view, and the toast on top.
        val rootContainer = FrameLayout(activity)
        pageWebView = PageWebView(activity)
        pageWebView.tag = path
        pageWebView.setWebViewClient(
            PageWebViewClient(
                appConfig,
                object : BaseWebViewClient.WebViewClientListener {
                    override fun onPageFinished(webView: WebView, url: String) {
                        // Scroll-range syncing starts only after a load finishes, when the content
                        // height can be measured.
                        pageLoaded = true
                        syncScrollRange()
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        url: String?,
                        interceptedResult: Boolean,
                        error: String?
                    ) {
                        FinAppTrace.d(TAG, "pageWebView webViewClient onReceivedError : $url, $interceptedResult, $error")
                    }

                    override fun doUpdateVisitedHistory(webView: WebView, url: String, interceptedResult: Boolean) {
                        FinAppTrace.d(TAG, "doUpdateVisitedHistory url : $url")
                        if (clearHistoryPending) {
                            pageWebView.clearHistory()
                            clearHistoryPending = false
                        }
                    }

                    override fun onPageStarted(webView: WebView, url: String) {}
                }
            )
        )
        pageWebView.setWebChromeClient(object : WebChromeClient() {
            // A null message is only logged. An error-level message while the page content is not
            // yet loaded triggers a reload with the last open type.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage == null) {
                    FinAppTrace.d(TAG, "onConsoleMessage $consoleMessage")
                    return super.onConsoleMessage(consoleMessage)
                }
                val lineNumber = consoleMessage.lineNumber()
                val message = consoleMessage.message()
                val messageLevel = consoleMessage.messageLevel()
                val sourceId = consoleMessage.sourceId()
                if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
                    FinAppTrace.d(TAG, "onConsoleMessage $lineNumber, $message, $messageLevel, $sourceId")
                    if (!pageWebView.isContentLoaded()) {
                        retryLoad()
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }
        })
        pageWebView.setOnScrollListener(object : FinWebView.OnScrollListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Pull-down is allowed only while the page is scrolled to the very top and the
                // config enables it.
                isEnabled = t == 0 && enablePullDownRefresh
            }
        })
        // PageCore passes itself as the bridge core, so the bridge it builds over the page web
        // view calls publish and invoke here.
        pageWebView.setJsHandler(WebViewBridge(pageWebView, this))
        pageWebView.setSwipeListener(page)
        // Loaded after the web view and chrome clients are set, so onPageFinished and console
        // errors from this first load are seen.
        loadViewHtml()
        rootContainer.addView(pageWebView, -1, -1)
        val containerOfInput = FrameLayout(activity)
        rootContainer.addView(containerOfInput, -1, -1)

        // The input and the text area share the same overlay container.
        input = InputLayout(activity, this, containerOfInput)

        textArea = TextAreaHandler(activity, this, containerOfInput)

        // Both keyboard handlers observe height changes. The provider is closed in
        // onDetachedFromWindow.
        keyboardHeightProvider = KeyboardHeightProvider(activity)
        keyboardHeightProvider.addObserver(input)
        keyboardHeightProvider.addObserver(textArea)
        keyboardHeightProvider.start()

        val containerOfNativeLayout = FrameLayout(activity)
        rootContainer.addView(containerOfNativeLayout, FrameLayout.LayoutParams(-1, -1))
        mNativeView = NativeViewLayout(activity, this, containerOfNativeLayout)

        cameraLayout = CameraLayout(activity)
        cameraLayout.setId(R.id.camera_layout)
        cameraLayout.setup(this, appConfig)
        // The camera, scroll covers and fixed covers are children of the page web view itself, and
        // the fixed layer fills it.
        pageWebView.addView(cameraLayout)
        scrollCoversLayout = AutoHideFrameLayout(activity)
        scrollCoversLayout.visibility = View.GONE
        pageWebView.addView(scrollCoversLayout)
        fixedCoversLayout = AutoHideFrameLayout(activity)
        fixedCoversLayout.visibility = View.GONE
        pageWebView.addView(fixedCoversLayout, -1, -1)
        // The cover manager is given the camera layout and the native-view container along with
        // both cover layers.
        coversManager = CoversManager(
            this, scrollCoversLayout,
            fixedCoversLayout, mutableListOf(cameraLayout, containerOfNativeLayout)
        )
        htmlWebLayout = HtmlWebLayout(
            context,
            appConfig,
            webApisManager,
            pageWebView,
            htmlWebLayoutCallback
        )
        // The HTML layout stays hidden until an insertHTMLWebView call loads a URL.
        htmlWebLayout.visibility = View.GONE
        rootContainer.addView(htmlWebLayout, -1, -1)
        errorView = ErrorView(activity)
        errorView.visibility = View.GONE
        errorView.setCallback(object : ErrorView.ErrorViewCallback {
            override fun onRetry() {
                retryLoad()
            }
        })
        rootContainer.addView(errorView, -1, -1)
        toastView = ToastView(context)
        rootContainer.addView(toastView, -1, -1)
        // Setting header and content hands the refresh header and the stacked frame to
        // PullRefreshLayout.
        header = RefreshHeaderView(context)
        content = rootContainer
    }

    override fun publish(webView: PageWebView, event: String?, params: String?, viewIds: String?) {
        FinAppTrace.d(TAG, String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", webView.viewId, event, params, viewIds))
        // Each event is handled here and then still forwarded to onPublish. Canvas events get no
        // local handling, and unknown events become page events under their own name.
        when (event) {
            "custom_event_H5_LOG_MSG" -> FinAppTrace.d(TAG, params)
            "custom_event_getImageBase64" -> pageEventHandler.handleImageBase64(event, params)
            "custom_event_viewReady" -> injectPageHtml()
            "custom_event_PAGE_EVENT" -> dispatchPageEvent(event, params)
            "custom_event_PAGE_SHARE" -> dispatchPageEvent("onShareAppMessage", params)
            "custom_event_DOMContentLoaded" -> {
                FinAppTrace.d(TAG, "custom_event_DOMContentLoaded")
                dispatchPageEvent("DOMContentLoaded", params)
                // Once the DOM is ready, scrollbars are turned off on the page web view and on for
                // the embedded HTML web view.
                webView.setScrollBarEnabled(false, true)
                htmlWebLayout.webView.setScrollBarEnabled(true, true)
            }
            "custom_event_CANVAS_EVENT" -> Unit
            else -> dispatchPageEvent(event, params)
        }
        this.callback.onPublish(this, event, params, viewIds)
    }

    override fun invoke(webView: PageWebView, event: String?, params: String?, callbackIds: String?) {
        FinAppTrace.d(TAG, String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s", webView.viewId, event, params, callbackIds))
        // The Event model parses params into JSON. Only the HTML web view cases read it here,
        // using "src".
        val paramsJson = Event(event, params, callbackIds).param
        when (event) {
            "insertHTMLWebView" -> {
                val src = paramsJson.optString("src")
                htmlWebLayout.loadHtmlUrl(src)
                // An embedded HTML view takes the page, so pull-down refresh is switched off while
                // it shows.
                disablePullDown()
                dispatchPageEvent("insertHTMLWebView", params)
            }
            "removeHTMLWebView" -> {
                // Removal only hides the layout; its web view is not destroyed until the page
                // detaches.
                htmlWebLayout.visibility = View.GONE
            }
            "updateHTMLWebView" -> {
                val src = paramsJson.optString("src")
                htmlWebLayout.loadHtmlUrl(src)
            }
            "getInitialRenderingCache" -> getInitialRenderingCache(params, callbackIds)
            "saveInitialRenderingCache" -> saveInitialRenderingCache(params, callbackIds)
            "insertTextView" -> coversManager.insertTextView(params, callbackIds)
            "updateTextView" -> coversManager.updateTextView(params, callbackIds)
            "removeTextView" -> coversManager.removeTextView(params, callbackIds)
            "insertImageView" -> coversManager.insertImageView(params, callbackIds)
            "updateImageView" -> coversManager.updateImageView(params, callbackIds)
            "removeImageView" -> coversManager.removeImageView(params, callbackIds)
            "insertScrollView" -> coversManager.insertScrollView(params, callbackIds)
            "updateScrollView" -> coversManager.updateScrollView(params, callbackIds)
            "removeScrollView" -> coversManager.removeScrollView(params, callbackIds)
            "showKeyboard" -> input.showKeyboard(params, callbackIds)
            "updateInput" -> input.updateInput(params, callbackIds)
            "hideKeyboard" -> KeyboardUtil2.hideKeyboard(activity)
            "textarea_showKeyboard" -> textArea.showKeyboard(params, callbackIds)
            "textarea_updateInput" -> textArea.updateInput(params, callbackIds)
            "insertCamera" -> cameraLayout.insertCamera(params, callbackIds)
            "updateCamera" -> cameraLayout.updateCamera(params, callbackIds)
            "showNativeView" -> mNativeView.showNativeView(params, callbackIds)
            "hideNativeView" -> mNativeView.hideNativeView(params, callbackIds)
            "updateNativeView" -> mNativeView.updateNativeView(params, callbackIds)
            "animateCoverView" -> coversManager.animateCoverView(params, callbackIds)
            "invokeNativeViewTask" -> mNativeView.invokeNativeViewTask(params, callbackIds)
            else -> {
            }
        }
        // Every invoke reaches the callback, including events with no local handling.
        this.callback.onInvoke(this, event, params, callbackIds)
    }

    fun invokeSubscribeHandler(event: String?, params: String?) {
        // Same format as publishToWebView, but aimed at the page web view.
        val js = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
        pageWebView.loadJavaScript(js)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageWebView.tag = null
        // Tags are cleared and both web views destroyed. The unload event is published to the HTML
        // web view just before that view is destroyed.
        pageWebView.destroy()
        htmlWebLayout.webView.also {
            publishToWebView("pageonunload", "{}")
            it.tag = null
            it.destroy()
        }
        toastView.release()
        // Stops keyboard height tracking and any pending scroll-range runs.
        keyboardHeightProvider.close()
        cancelScrollSync()
    }

    fun disablePullDown() {
        isEnabled = false
    }

    fun resumePullDownRefresh() {
        // Pull-down stays off while the embedded HTML layout is visible. Otherwise it is
        // re-enabled only when the config allows it, and this method never disables it.
        if (isHtmlWebLayoutVisible()) {
            return
        }

        val allowPullDownRefresh = appConfig.isEnablePullDownRefresh(path)
        if (allowPullDownRefresh) {
            isEnabled = true
        }
    }

    companion object {
        private const val TAG = "PageCore"
    }
}
