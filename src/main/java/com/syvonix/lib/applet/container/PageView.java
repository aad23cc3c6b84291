/*
 * Builds and drives one applet page screen: a navigation bar, an optional tab bar, a more-menu,
 * and one or more PageCore web pages stacked inside a frame. The constructor inflates the layout
 * and creates either one PageCore or one per tab item. Routing calls (navigateTo, redirectTo,
 * reLaunch, switchTab, onAppLaunch) funnel into loadUrl2 or switchToTabPage, which restyle the
 * bars and then load or re-show a page. PageCore reports back through onPublish and onInvoke; that
 * is where the route event for the service is built and pull-down refresh is toggled.
 * Navigation-bar colours and titles set at runtime are kept per page path and take precedence over
 * the AppConfig values.
 */
package com.syvonix.lib.applet.container;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.WebApisManager;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.TabItemInfo;
import com.syvonix.lib.applet.model.WebViewEvent;
import com.syvonix.lib.applet.ext.ContextKt;
import com.syvonix.lib.applet.modules.ext.StatusBarUtils;
import com.syvonix.lib.applet.page.view.NavigationBar;
import com.syvonix.lib.applet.page.view.NavigationBarColor;
import com.syvonix.lib.applet.page.view.TabBar;
import com.syvonix.lib.applet.page.view.TabItemView;
import com.syvonix.lib.applet.page.view.header.PullRefreshLayout;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.page.view.webview.SwipeWebView;
import com.syvonix.lib.applet.service.AppService;
import com.syvonix.lib.applet.utils.BitmapUtils2;
import com.syvonix.lib.applet.utils.ColorUtils2;
import com.syvonix.lib.applet.widget.swipeback.SwipeBackContainer;
import com.syvonix.lib.applet.widget.swipeback.SwipeBackHandler;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PageView extends SwipeBackContainer implements SwipeWebView.Callback, TabBar.TabBarListener, PageCore.PageCallback {

    /**
     * Path of the page this view is showing, possibly with a query string. loadUrl2,
     * switchToTabPage and the constructor overwrite it, and most styling methods read it.
     */
    private String pagePath;
    /**
     * Route kind, such as "appLaunch", "navigateTo" or "switchTab". dispatchAppRoute sends it to
     * the service, and onPublish checks it to decide whether orientation is applied at
     * DOMContentLoaded.
     */
    private String openType;

    /**
     * The PageCore currently visible. createPageCore and switchToTabPage set it, and many public
     * methods return early or return a default when it is null.
     */
    private PageCore currentPageCore;
    /**
     * Route event built while the service was not ready; flushPendingEvent sends it later.
     */
    WebViewEvent pendingEvent;
    private AppConfig appConfig;
    private WebApisManager apiEngine;
    private AppService appInfo;
    private OnEventListener eventListener;
    private SwipeBackChecker swipeBackChecker;

    // Tab栏
    private TabBar tabBar;
    // 导航栏
    private NavigationBar navigationBar;
    // 自定义导航栏容器
    private FrameLayout customNavBarLayout;
    // 默认导航栏容器
    private FrameLayout defaultNavBarLayout;
    // 更多按钮菜单
    private MoreMenu moreMenu;
    // 页面
    private FrameLayout webLayout;

    /**
     * Running colour animation from animateNavigationBarColor, kept so that a new call can cancel
     * the old one first.
     */
    private ValueAnimator titleAnimator;

    /* key-pagePath, value-{@link NavigationBarColor} */
    private Map<String, NavigationBarColor> navBarStyles;
    /**
     * Titles set at runtime through setNavigationBarTitle, keyed by page path; applyNavigationBar
     * prefers them over the configured title.
     */
    private Map<String, String> navBarTitles;

    /**
     * Becomes true one second after the first DOMContentLoaded. Until then, tab taps only move the
     * tab selection and do not switch pages.
     */
    private boolean domContentLoaded;
    /**
     * Swipe handler added in initContentLayout and removed again in onDetachedFromWindow.
     */
    private SwipeBackHandler lifecycleHelper;

    /**
     * Cover layer from the layout; dispatchAppRoute hides it once a page route is sent.
     */
    private FrameLayout coverView;

    /**
     * The maps must exist before initViews runs, because initViews calls updateNavigationBarStyle,
     * which reads navBarStyles.
     */
    public PageView(Context context, String pagePath, AppConfig appConfig, WebApisManager apiEngine,
                    AppService appInfo, OnEventListener eventListener, SwipeBackChecker swipeBackChecker) {
        super(context);
        this.appConfig = appConfig;
        this.apiEngine = apiEngine;
        this.appInfo = appInfo;
        this.eventListener = eventListener;
        this.swipeBackChecker = swipeBackChecker;
        navBarStyles = new HashMap<>();
        navBarTitles = new HashMap<>();
        initViews(context, pagePath);
    }

    /**
     * Only changes the layout params object in place; the new margin takes effect on the next
     * layout pass.
     */
    private void applyStatusBarMargin(int orientation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) customNavBarLayout.getLayoutParams();

        // In portrait the custom navigation bar is pushed below the status bar, since
        // applyStatusBarStyle makes the status bar transparent for non-default styles.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.topMargin = ContextKt.getStatusBarHeight(getContext());
        } else {
            params.topMargin = 0; // 横屏不适配statusBar
        }
    }

    /**
     * Returns 0 for a null view so that logging and the route params still get a number.
     */
    private int getWebViewIdOf(SwipeWebView webView) {
        return webView != null ? webView.getViewId() : 0;
    }


    /**
     * Builds a PageCore whose callbacks point back at this view, and makes it the current page as
     * a side effect. During initTabBar this means the last tab created becomes current until
     * switchToTabPage picks one.
     */
    private PageCore createPageCore(Context context, String pagePath) {
        PageCore pageCore = new PageCore(
                (FinAppHomeActivity) context,
                appConfig,
                apiEngine,
                this,
                pagePath,
                eventListener,
                this,
                new HtmlWebLayout.HtmlWebLayoutCallback() {
                    @Override
                    public void onNavigationStateChanged() {
                        updateBackButton();
                    }

                    @Override
                    public void onReceivedTitle(@NotNull String title) {
                        // A title reported by the HTML web content replaces the bar title only
                        // when the config does not mark this page's title as fixed.
                        if (!appConfig.isNavigationBarTitleFixed(PageView.this.pagePath)) {
                            navigationBar.setTitle(title);
                        }
                    }
                }
        );
        currentPageCore = pageCore;
        return pageCore;
    }

    /**
     * The more-menu is pinned to the top of content_layout in portrait or float mode, and the rule
     * is dropped in landscape.
     */
    private void applyMoreMenuOrientation(int orientation) {
        if (moreMenu == null) {
            return;
        }
        moreMenu.onOrientationChanged(orientation);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moreMenu.getLayoutParams();
        boolean isFloatingMode = AppletRuntime.Companion.isFloatModel();
        if (orientation == Configuration.ORIENTATION_PORTRAIT || isFloatingMode) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.content_layout);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        }
    }

    private void applyTabBarOrientation(int orientation) {
        if (tabBar == null) {
            return;
        }
        tabBar.onOrientationChanged(orientation);
    }

    /**
     * Used for pages that are not tab pages: a single PageCore fills the web layout.
     */
    private void attachWebLayout(Context context) {
        webLayout = findViewById(R.id.web_layout);
        PageCore pageCore = createPageCore(context, pagePath);
        webLayout.addView(pageCore, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Turns pull-down refresh off for the page whose web view has the given id, and quietly
     * ignores ids that match no page.
     */
    private void stopPullDownRefreshById(int viewId) {
        PageCore pageCore = findPageCoreByWebViewId(viewId);
        if (pageCore == null) {
            return;
        }
        pageCore.disablePullDownRefresh();
    }

    /**
     * Builds the JSON for the service's "onAppRoute" event from the web view id, openType, path
     * and query, then sends it or stores it in pendingEvent.
     */
    private void dispatchAppRoute(com.syvonix.lib.applet.page.view.webview.PageWebView pageWebView) {
        setCoverVisibility(false);
        int webviewId = getWebViewIdOf(pageWebView);
        String params;
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("webviewId", webviewId);
            paramsJson.put("openType", openType);
            // With an empty path, the params hold only webviewId and openType, with no path or
            // query.
            if (!TextUtils.isEmpty(pagePath)) {
                Uri uri = Uri.parse(pagePath);
                paramsJson.put("path", uri.getPath());
                JSONObject queryJson = new JSONObject();

                //解析启动参数
                FinAppInfo.StartParams startParams = AppletRuntime.FinAppletManager.getStartParams();
                // Start parameters from the runtime take priority over the page URL query.
                JsonObject referrerInfo = null;
                String launchParams = null;
                if (startParams != null) {
                    launchParams = startParams.launchParams;
                    referrerInfo = startParams.referrerInfo;
                }
                //启动参数优先从startParams中获取，否则解析页面路径中的query
                if (launchParams != null && !launchParams.isEmpty()) {
                    // Pairs are split on the first "=" and need a non-empty key and a non-empty
                    // value. For "a=1&b=&=x&c=d=e", the result is {"a":"1","c":"d=e"}. Values are
                    // kept as text and are not decoded.
                    String[] items = launchParams.split("&");
                    for (String item : items) {
                        int pos = item.indexOf("=");
                        if (pos > 0 && pos < item.length() - 1) {
                            String key = item.substring(0, pos);
                            String value = item.substring(pos + 1);
                            queryJson.put(key, value);

                        }
                    }
                    // The launch parameters are cleared after use, so only the first route that
                    // reads them receives them; later routes fall back to the URL query.
                    startParams.launchParams = null;
                } else {
                    // The raw encoded query of the page path is used. For "pages/a?id=5&flag" only
                    // id=5 is kept, because "flag" has no "=".
                    String encodedQuery = uri.getEncodedQuery();
                    if (encodedQuery != null && !encodedQuery.isEmpty()) {
                        String[] items = encodedQuery.split("&");
                        for (String item : items) {
                            int pos = item.indexOf("=");
                            if (pos > 0 && pos < item.length() - 1) {
                                String key = item.substring(0, pos);
                                String value = item.substring(pos + 1);
                                queryJson.put(key, value);
                            }
                        }
                    }
                }
                paramsJson.put("query", queryJson);
                if (referrerInfo != null) {
                    paramsJson.put("referrerInfo", referrerInfo);
                    // referrerInfo is also cleared once sent, so it reaches the service a single
                    // time.
                    startParams.referrerInfo = null;
                }
            }
            // If building the JSON throws, the service receives "{}" instead.
            params = paramsJson.toString();
        } catch (JSONException e) {
            FinAppTrace.e("Page", "onDomContentLoaded assembly params exception!");
            params = "{}";
        }

        // Service未就绪前将事件进行缓存
        if (appInfo.isReady()) {
            // Sent only when the service reports it is ready; otherwise flushPendingEvent must be
            // called later to deliver the stored event.
            notifyService("onAppRoute", params, webviewId);
        } else {
            pendingEvent = new WebViewEvent("onAppRoute", params, webviewId);
        }
    }

    private void startPullDownRefreshById(int viewId) {
        PageCore pageCore = findPageCoreByWebViewId(viewId);
        if (pageCore == null) {
            return;
        }
        pageCore.enablePullDownRefresh();
    }

    /**
     * Empty params, or params without a usable "webviewIds" array, apply to the current page;
     * otherwise each listed id is handled.
     */
    private void disablePullDownRefresh(String params) {
        forEachWebViewId(params, new Function0<Void>() {
            @Override
            public Void invoke() {
                stopPullDownRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                stopPullDownRefreshById(integer);
                return null;
            }
        });
    }

    /**
     * All events to the service go through the listener given to the constructor.
     */
    private void notifyService(String event, String params, int webViewId) {
        eventListener.notifyServiceSubscribeHandler(event, params, webViewId);
    }


    /**
     * Maps the timing-function name to an interpolator. Any other name, null included, gives
     * linear timing.
     */
    private TimeInterpolator createInterpolator(String timingFunc) {
        if ("easeInOut".equals(timingFunc)) {
            return new AccelerateDecelerateInterpolator();
        } else if ("easeIn".equals(timingFunc)) {
            return new AccelerateInterpolator();
        } else if ("easeOut".equals(timingFunc)) {
            return new DecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    /**
     * Mirror of disablePullDownRefresh that enables refresh, with the same rules for params.
     */
    private void enablePullDownRefresh(String params) {
        forEachWebViewId(params, new Function0<Void>() {
            @Override
            public Void invoke() {
                startPullDownRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                startPullDownRefreshById(integer);
                return null;
            }
        });
    }

    /**
     * Scans every child of webLayout, each of which is a PageCore, and returns the first whose
     * page web view has the id. Returns null when none match.
     */
    private PageCore findPageCoreByWebViewId(int viewId) {
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageCore page = (PageCore) webLayout.getChildAt(i);
            SwipeWebView swipeWebView = page.getPageWebView();
            if (swipeWebView.getViewId() == viewId) {
                return page;
            }
        }
        return null;
    }

    /**
     * Matches the page web view tag against the full string given, query included, so
     * "pages/a?x=1" does not match a tag of "pages/a".
     */
    private PageCore findPageCoreByTag(String pagePath) {
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            Object tag = pageCore.getPageWebView().getTag();
            if (tag != null && TextUtils.equals(pagePath, tag.toString())) {
                return pageCore;
            }
        }
        return null;
    }

    /**
     * Delegates to AppConfig; the result decides between the tab-bar layout and a single page.
     */
    private boolean isTabPage(String pagePath) {
        return appConfig.isTabPage(pagePath);
    }

    /**
     * The configured style, except that "custom" becomes "default" while the current page shows
     * its HTML web view, so a full navigation bar appears over plain web content.
     */
    private String resolveNavigationStyle(String pagePath) {
        String navigationStyle = appConfig.getNavigationStyle(pagePath);
        if (currentPageCore != null && currentPageCore.isHtmlWebViewVisible()) {
            if ("custom".equals(navigationStyle)) {
                navigationStyle = "default";
            }
        }
        return navigationStyle;
    }

    /**
     * Runs the no-arg callback for the current page when params are empty, unparsable, lack
     * "webviewIds" or hold an empty array. Otherwise it passes each entry to the id callback. For
     * {"webviewIds":[3,5]} it calls the id callback with 3 and then 5.
     */
    private void forEachWebViewId(String params, Function0<Void> callback, Function1<Integer, Void> init) {
        if (TextUtils.isEmpty(params)) {
            callback.invoke();
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            JSONArray jsonArray = object.optJSONArray("webviewIds");
            if (jsonArray == null) {
                callback.invoke();
                return;
            }
            int webViewIdArrayLength = jsonArray.length();
            if (webViewIdArrayLength < 1) {
                callback.invoke();
                return;
            }
            for (int i = 0; i < webViewIdArrayLength; i++) {
                // An entry that is not a number becomes -1, which matches no page unless some web
                // view has that id.
                init.invoke(jsonArray.optInt(i, -1));
            }
        } catch (JSONException e) {
            // A parse failure falls back to the current page, so the request still acts somewhere.
            e.printStackTrace();
            callback.invoke();
        }
    }

    /**
     * True only when the resolved style is exactly "default", so the HTML-web-view override counts
     * here too.
     */
    private Boolean isDefaultNavigationStyle(String pagePath) {
        String navigationStyle = resolveNavigationStyle(pagePath);
        return "default".equals(navigationStyle);
    }

    /**
     * 初始化页面布局
     *
     * @param context FinAppHomeActivity
     */
    private void initViews(Context context, String pagePath) {
        // The order matters: the nav containers and webLayout must be found before pages are
        // created, and pagePath is set before the style update that reads it. The more-menu and
        // content layout are set up last, after the page views exist.
        inflate(context, R.layout.fin_applet_page, this);
        customNavBarLayout = findViewById(R.id.custom_navigation_bar_layout);
        int orientation = ContextKt.getScreenOrientation(context);
        applyStatusBarMargin(orientation);

        defaultNavBarLayout = findViewById(R.id.default_navigation_bar_layout);
        webLayout = findViewById(R.id.web_layout);
        webLayout.setClipChildren(false);
        webLayout.setClipToPadding(false);
        coverView = findViewById(R.id.fl_cover);
        navigationBar = new NavigationBar(context);
        // The more button stays hidden until the page content is loaded; only the close button
        // follows the config from the start.
        navigationBar.setButtonsVisible(false, !appConfig.isHideNavigationBarCloseButton(pagePath));
        navigationBar.onMoreButtonClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                moreMenu.show();
            }
        };
        navigationBar.onCloseButtonClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ((FinAppHomeActivity) getContext()).onNavigationBarCloseButtonClicked();
            }
        };
        // The field is assigned here instead of in the constructor; createPageCore's title
        // callback and later styling read it.
        this.pagePath = pagePath;
        updateNavigationBarStyle(pagePath);

        // A tab page gets one PageCore per tab item; any other page gets a single PageCore.
        if (isTabPage(pagePath)) {
            initTabBar(context, pagePath);
        } else {
            attachWebLayout(context);
        }

        // initMoreMenu needs page_layout and orientation state, and initContentLayout hands
        // page_layout to the swipe container, so both come after the page views.
        initMoreMenu();
        initContentLayout();
    }

    /**
     * The back button follows the activity's back stack. Its colour is black when the config text
     * style is "black" and white for any other value.
     */
    private void updateBackButton() {
        if (((FinAppHomeActivity) getContext()).canGoBack()) {
            int color = "black".equals(appConfig.getNavigationBarTextStyle(pagePath)) ? ColorUtils2.parseColor("#ff000000") : ColorUtils2.parseColor("#ffffffff");
            navigationBar.showBackButton(getContext(), color, false);
        } else {
            navigationBar.hideBackButton(false);
        }
    }

    /**
     * Applies layout, text colour, background, back-button rule, title and button visibility for a
     * page. applyPageLaunch and switchToTabPage call it on each route.
     */
    private void applyNavigationBar(String pagePath) {
        setNavigationBarLayout(pagePath);
        setNavigationBarTextStyle(pagePath);
        setNavigationBarBackgroundColor(pagePath);
        // A page that disables navigation back loses its back button even if the activity could go
        // back.
        if (appConfig.isDisableNavigationBack(pagePath)) {
            navigationBar.hideBackButton(true);
        }
        // A runtime title from setNavigationBarTitle wins over the configured title text.
        String title = navBarTitles.get(pagePath);
        navigationBar.setTitle(title == null ? appConfig.getNavigationBarTitleText(pagePath) : title);

        // The more button appears only after the page's web view reports it is loaded; until then
        // only the close button follows the config.
        PageCore pageCore = findPageCoreByTag(pagePath);
        if (pageCore != null && pageCore.getPageWebView().isLoaded()) {
            navigationBar.setButtonsVisible(!appConfig.isHideNavigationBarMoreButton(pagePath),
                    !appConfig.isHideNavigationBarCloseButton(pagePath));
        } else {
            navigationBar.setButtonsVisible(
                    false,
                    !appConfig.isHideNavigationBarCloseButton(pagePath));
        }
    }

    /**
     * Acts on the current page only; forEachWebViewId uses it when no ids are given.
     */
    private void stopPullDownRefresh() {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.disablePullDownRefresh();
    }

    /**
     * Forwards to the page's web-subscribe handler, doing nothing for a null page.
     */
    private void notifyWebSubscribe(PageCore pageCore, String event, String params) {
        if (pageCore == null) {
            return;
        }
        pageCore.webSubscribeHandler(event, params);
    }

    /**
     * Acts on the current page only; forEachWebViewId uses it when no ids are given.
     */
    private void startPullDownRefresh() {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.enablePullDownRefresh();
    }

    /**
     * Runs on the posted runnable from loadUrl2 and applies the page's styling before asking the
     * matching PageCore to load.
     */
    private void applyPageLaunch(String pagePath, String openType) {
        // 设置背景
        String backgroundColor = appConfig.getBackgroundColor(pagePath);
        // Colours the current page's web view with the configured background.
        setBackgroundColor(backgroundColor);

        updateNavigationBarStyle(pagePath);

        applyNavigationBar(pagePath);

        // For "appLaunch" the orientation request waits until DOMContentLoaded in onPublish.
        if (!"appLaunch".equals(openType)) {
            setRequestedOrientation(pagePath);
        }

        // The lookup uses the full path string against web view tags; if no page carries that tag,
        // nothing is loaded.
        PageCore pageCore = findPageCoreByTag(pagePath);
        if (pageCore != null) {
            pageCore.load(openType);
        }
    }


    /**
     * 初始化更多菜单
     */
    private void initMoreMenu() {
        // The menu is added to page_layout aligned to the bottom. Its listener reads live state
        // from this view, such as the current page, the web view id and the path, each time it
        // asks.
        moreMenu = MoreMenu.Companion.create(getContext());
        RelativeLayout pageLayout = findViewById(R.id.page_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
        pageLayout.addView(moreMenu, params);
        moreMenu.setMoreMenuListener(new MoreMenu.MoreMenuListener() {
            @Override
            public String getHtmlWebViewUrl() {
                // Reports a URL only while the HTML web layout is visible; otherwise null.
                if (currentPageCore == null) {
                    return null;
                }
                HtmlWebLayout htmlWebLayout = currentPageCore.getHtmlWebLayout();
                if (htmlWebLayout.getVisibility() == View.VISIBLE) {
                    return htmlWebLayout.getUrl();
                }
                return null;
            }

            @Override
            public boolean isShowBackToHomePage() {
                return appConfig.isShowBackToHomePage();
            }

            @Override
            public int getWebViewId() {
                return PageView.this.getWebViewId();
            }

            @Nullable
            @Override
            public String getPagePath() {
                return PageView.this.getPagePath();
            }
        });

        // Applies the orientation that holds at creation time; applyLayoutOrientation updates it
        // later.
        applyMoreMenuOrientation(ContextKt.getScreenOrientation(getContext()));
    }

    /**
     * page_layout becomes the swipe container's content, and a swipe handler is registered for
     * this view.
     */
    private void initContentLayout() {
        setContentView((RelativeLayout) findViewById(R.id.page_layout));
        // The same handler is kept in lifecycleHelper so that onDetachedFromWindow can remove it.
        SwipeBackHandler helper = new SwipeBackHandler(this);
        addSwipeHandler(helper);
        lifecycleHelper = helper;
    }

    /**
     * 根据appConfig的值，初始化tab-bar配置
     */
    private void initTabBar(Context context, String pagePath) {
        // This view listens for tab taps through onTabItemTapped.
        tabBar = new TabBar(context, appConfig);
        tabBar.setTabBarListener(this);

        LinearLayout topLayout = findViewById(R.id.top_layout);
        LinearLayout bottomLayout = findViewById(R.id.bottom_layout);
        // A top tab bar goes in top_layout, placed below whichever nav container the page uses; a
        // bottom tab bar goes in bottom_layout.
        if (appConfig.isTopTabBar()) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            topLayout.addView(tabBar, new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
            setTopLayout(pagePath);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.addView(tabBar, new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // 为每个Tab页面创建页面
        List<TabItemInfo> tabItems = appConfig.getTabItemList();
        // A missing tab list creates no pages, which leaves webLayout empty and currentPageCore
        // null.
        int size = tabItems == null ? 0 : tabItems.size();
        for (int i = 0; i < size; i++) {
            TabItemInfo tabItem = tabItems.get(i);
            // A null tab item yields a page with a null path.
            String itemPagePath = tabItem != null ? tabItem.pagePath : null;
            PageCore pageCore = createPageCore(context, itemPagePath);
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
            webLayout.addView(pageCore, params);
        }
    }


    /**
     * Shows the PageCore whose web view tag equals the URI path, hides all others and ends their
     * refresh. The matched page is loaded if it is new or needs a reload, and otherwise only
     * re-routed.
     */
    private void switchToTabPage(String pagePath, String openType) {
        // Only the path part is compared, so "pages/home?x=1" selects the tab tagged "pages/home".
        Uri uri = Uri.parse(pagePath);
        String path = uri.getPath();
        if (tabBar != null) {
            tabBar.selectTab(path);
        }
        // A top tab bar is repositioned because the nav style, and with it the container above,
        // can differ per page.
        if (appConfig.isTopTabBar()) {
            setTopLayout(pagePath);
        }
        // Every child is visited, so pages after the match are hidden as well.
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            PageWebView page = pageCore.getPageWebView();
            Object tag = page.getTag();
            if (tag != null && TextUtils.equals(path, tag.toString())) {
                pageCore.setVisibility(View.VISIBLE);
                currentPageCore = pageCore;
                // A page with no URL yet, or one that asks for a reload, goes through loadUrl2
                // with the caller's openType, for example "reLaunch".
                if (TextUtils.isEmpty(page.getUrl()) || pageCore.needsReload()) {
                    loadUrl2(pagePath, openType);
                } else {
                    // An already loaded tab is not reloaded: the bars and orientation are
                    // reapplied and the service gets a route event. openType is set to "switchTab"
                    // even when reLaunch or onAppLaunch asked for the switch.
                    this.pagePath = pagePath;
                    this.openType = "switchTab";
                    updateNavigationBarStyle(pagePath);
                    applyNavigationBar(pagePath);
                    setRequestedOrientation(pagePath);
                    dispatchAppRoute(page);
                }
            } else {
                // Hidden tabs have any running refresh ended so it does not stay active off
                // screen.
                pageCore.finishRefresh();
                pageCore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据appConfig的值，设置导航栏背景色
     *
     * @param pagePath {@link SwipeWebView} 的path
     */
    private void setNavigationBarBackgroundColor(String pagePath) {
        // Uses the runtime colour if one is stored, otherwise the configured colour (see
        // getNavigationBarBgColor).
        int bgColor = getNavigationBarBgColor(pagePath);
        navigationBar.setBackgroundColor(bgColor);
    }

    /**
     * Moves the single NavigationBar instance into the container that matches the resolved style.
     */
    private void setNavigationBarLayout(String pagePath) {
        String style = navigationBar.getNavigationStyle();
        String navigationStyle = resolveNavigationStyle(pagePath);
        // If the bar is already in the requested style, nothing is moved.
        if (!TextUtils.isEmpty(style) && style.equals(navigationStyle)) {
            return;
        }
        // The bar is detached first because a view can have only one parent.
        ViewParent parent = navigationBar.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(navigationBar);
        }
        // Custom style: the bar is wrapped and aligned to the end, leaving only its buttons over
        // the page content.
        if ("custom".equals(navigationStyle)) {
            navigationBar.setNavigationStyle("custom");
            customNavBarLayout.setVisibility(View.VISIBLE);
            defaultNavBarLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            customNavBarLayout.addView(navigationBar, params);
        } else if ("default".equals(navigationStyle)) {
            navigationBar.setNavigationStyle("default");
            customNavBarLayout.setVisibility(View.GONE);
            defaultNavBarLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            defaultNavBarLayout.addView(navigationBar, params);
        } else {
            // Any other style, for example "hide", leaves the bar detached and hides both
            // containers.
            navigationBar.setNavigationStyle("hide");
            customNavBarLayout.setVisibility(View.GONE);
            defaultNavBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 推断导航栏上的文字颜色
     *
     * @param pagePath {@link SwipeWebView} 的path
     */
    private void setNavigationBarTextStyle(String pagePath) {
        // The computed colour only picks between two fixed schemes: a light colour gives a white
        // title and "light" buttons, and a dark one gives a black title and "dark" buttons.
        int color = getNavigationBarTextColor(pagePath);
        if (ColorUtils2.isLightColor(color)) {
            navigationBar.setTitleTextColor(ColorUtils2.parseColor("#ffffffff"));
            navigationBar.setButtonStyle("light");
        } else {
            navigationBar.setTitleTextColor(ColorUtils2.parseColor("#ff000000"));
            navigationBar.setButtonStyle("dark");
        }
    }

    /**
     * 根据pageOrientation的值，设置页面方向
     *
     * @param pagePath {@link SwipeWebView} 的path
     */
    private void setRequestedOrientation(String pagePath) {
        // Float mode allows all user rotations. Otherwise "auto" allows the user rotation,
        // "landscape" allows user landscape, and any other value locks to portrait.
        if (appConfig == null) {
            return;
        }
        /*
         * pageOrientation的值有auto，landscape，portrait
         */
        FinAppHomeActivity context = (FinAppHomeActivity) getContext();
        // The cast happens before this check, so the context must be a FinAppHomeActivity.
        if (context == null) {
            return;
        }
        String pageOrientation = appConfig.getPageOrientation(pagePath);
        if (AppletRuntime.Companion.isFloatModel()) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        } else {
            switch (pageOrientation) {
                case "auto":
                    //开启旋转但不确定横竖屏方向
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    break;
                case "landscape":
                    //开启旋转但为横屏
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    break;
                default:
                    //禁止旋转并固定为竖屏
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void setTopLayout(String pagePath) {
        LinearLayout topLayout = findViewById(R.id.top_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        // Anchors the top tab bar below the default container for default style, and below the
        // custom container for any other style.
        String navigationStyle = resolveNavigationStyle(pagePath);
        if ("default".equals(navigationStyle)) {
            params.addRule(RelativeLayout.BELOW, R.id.default_navigation_bar_layout);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.custom_navigation_bar_layout);
        }
    }

    /**
     * Delegates to NavigationBar.reset.
     */
    public void resetNavigationBar() {
        navigationBar.reset();
    }

    /**
     * Tab pages are switched to, and any other page is loaded with openType "reLaunch".
     */
    public void reLaunch(String pagePath) {
        FinAppTrace.d("Page", String.format("Page route onReLaunch view@%s onReLaunch(%s)", getWebViewId(), pagePath));
        if (isTabPage(pagePath)) {
            switchToTabPage(pagePath, "reLaunch");
        } else {
            loadUrl2(pagePath, "reLaunch");
        }
        // Relaunching to the root path hides the back-to-home entry in the more-menu.
        if (appConfig.isRootPath(pagePath)) {
            appConfig.setShowBackToHomePage(false);
        }
    }

    /**
     * 可见矩形截图
     *
     * @return bitmap
     */
    public Bitmap captureBitmap(boolean needResult) {
        // Captures the HTML web view when the current page shows one, otherwise the page web view,
        // and passes it to BitmapUtils2.captureView with the activity.
        SwipeWebView webView;
        if (currentPageCore != null && currentPageCore.isHtmlWebViewVisible()) {
            // html页面
            webView = currentPageCore.getHtmlWebLayout().getWebView();
        } else {
            webView = currentPageCore.getPageWebView();
        }
        return BitmapUtils2.captureView((Activity) getContext(), webView, needResult);
    }

    /**
     * Clears the forward-menu flag that showForwardMenu sets.
     */
    public void hideForwardMenu() {
        if (moreMenu == null) {
            return;
        }
        moreMenu.setShowForwardMenuByAppletApi(false);
    }

    /**
     * Only the current page's HTML web layout receives activity results.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.getHtmlWebLayout().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The tab bar is hidden because a redirect leaves the tab pages.
     */
    public void redirectTo(String pagePath) {
        FinAppTrace.d("Page", String.format("Page route onRedirectTo view@%s, url:%s", getWebViewId(), pagePath));
        if (tabBar != null) {
            tabBar.setVisibility(GONE);
        }
        loadUrl2(pagePath, "redirectTo");
    }

    /**
     * Tab-bar setters do nothing on a page without a tab bar.
     */
    public void setTabBarItemText(int index, String text) {
        if (tabBar == null) {
            return;
        }
        tabBar.setItemText(index, text);
    }

    public void setTabBarItemStyle(
            int index, String color, String selectedColor, String selectedBackgroundColor) {
        if (tabBar == null) {
            return;
        }
        tabBar.setItemStyle(index, color, selectedColor, selectedBackgroundColor);
    }

    public void setTabBarItemBadgeVisible(int index, boolean visible) {
        if (tabBar == null) {
            return;
        }
        tabBar.setItemBadgeVisible(index, visible);
    }

    /**
     * Derives the status-bar style from the page's current text and background colours, with
     * runtime overrides winning over config.
     */
    public void updateNavigationBarStyle(String pagePath) {
        applyStatusBarStyle(pagePath, getNavigationBarTextColor(pagePath), getNavigationBarBgColor(pagePath));
    }

    /**
     * Returns true whenever a current page exists, whether or not it had history to go back to.
     */
    public boolean goBackInPage() {
        if (currentPageCore == null) {
            return false;
        }
        currentPageCore.goBack();
        return true;
    }

    /**
     * Forwards an event to one page's subscribe handler; subscribeHandler2 uses it for each
     * targeted page.
     */
    public void sendSubscribeMessage(PageCore pageCore, String event, String params) {
        if (pageCore == null) {
            return;
        }
        pageCore.subscribeHandler(event, params);
    }

    public void switchTab(String pagePath) {
        switchToTabPage(pagePath, "switchTab");
    }

    /**
     * Asks the current page's HTML web layout to handle back, and returns its answer.
     */
    public boolean isHtmlWebLayoutBackable() {
        if (currentPageCore == null) {
            return false;
        }
        return currentPageCore.getHtmlWebLayout().handleBack();
    }

    /**
     * Does nothing in float mode or when the context is not FinAppHomeActivity. "landscape" hides
     * the status bar. "portrait" colours it for the default style or makes it transparent
     * otherwise. Any other orientation setting decides by the current screen orientation.
     */
    public void applyStatusBarStyle(String pagePath, @ColorInt int textColor, @ColorInt int bgColor) {
        Context context = getContext();
        if (!(context instanceof FinAppHomeActivity)) {
            return;
        }
        if (AppletRuntime.Companion.isFloatModel()) {
            return;
        }
        boolean isDefaultNavigationStyle = "default".equals(resolveNavigationStyle(pagePath));
        FinAppHomeActivity activity = (FinAppHomeActivity) context;

        String pageOrientation = appConfig.getPageOrientation(pagePath);
        switch (pageOrientation) {
            case "landscape":
                StatusBarUtils.hideStatusBar(activity);
                break;
            case "portrait":
                if (isDefaultNavigationStyle) {
                    StatusBarUtils.setStatusBarColor(activity, textColor, bgColor);
                } else {
                    StatusBarUtils.setTransparentStatusBar(activity, bgColor);
                }
                break;
            // Covers "auto" and unknown values: landscape at call time hides the status bar, and
            // portrait follows the same rules as "portrait".
            default:
                int orientation = ContextKt.getScreenOrientation(activity);
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    StatusBarUtils.hideStatusBar(activity);
                } else if (isDefaultNavigationStyle) {
                    StatusBarUtils.setStatusBarColor(activity, textColor, bgColor);
                } else {
                    StatusBarUtils.setTransparentStatusBar(activity, bgColor);
                }
        }
    }

    /**
     * Forwards a named native callback to the current page.
     */
    public void invokeNativeCallback(String name, ICallback callback) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.invokeCallback(name, callback);
    }

    /**
     * Empty paths are ignored. Otherwise the fields are updated at once and the heavy work is
     * posted to the view's message queue.
     */
    public void loadUrl2(String pagePath, String openType) {
        FinAppTrace.d("Page", String.format("loadUrl(%s, %s) view@%s", pagePath, openType, getWebViewId()));
        if (TextUtils.isEmpty(pagePath)) {
            return;
        }
        this.pagePath = pagePath;
        this.openType = openType;
        // The runnable reads the fields when it runs, so if two calls happen before it runs, both
        // runnables apply the latest path and openType.
        post(new Runnable() {
            @Override
            public void run() {
                applyPageLaunch(PageView.this.pagePath, PageView.this.openType);
            }
        });
    }

    /**
     * Checks the path this view currently shows.
     */
    public boolean isCurrentTabPage() {
        return isTabPage(pagePath);
    }

    /**
     * 向当前页面的HTML WebView发送callback
     *
     * @param callbackId callback的Id
     * @param data       callback数据
     * @param webViewId  webViewId
     */
    public void callWebSubscribeCallback(String callbackId, String data, int webViewId, ValueCallback<String> valueCallback) {
        // The JavaScript is run in the current page's HTML web view. callbackId is placed inside
        // single quotes, while data and webViewId are inserted as they are, so data must already
        // be a JavaScript expression. For ("cb1", "{\"a\":1}", 7) the script is
        // javascript:FinChatJSBridge.webSubscribeCallBackHandler('cb1',{"a":1},7).
        if (currentPageCore != null) {
            FinAppTrace.d("Page", String.format("page webSubscribeCallBackHandler('%s',%s,%s)", callbackId, data, webViewId));
            String params = String.format("javascript:FinChatJSBridge.webSubscribeCallBackHandler('%s',%s,%s)", callbackId, data, webViewId);
            currentPageCore.getHtmlWebLayout().evaluateJavascript(params, valueCallback);
        }
    }

    /**
     * 设置导航栏颜色
     *
     * @param frontColor  导航栏文本内容颜色
     * @param backgroundColor 导航栏背景色
     * @param duration       过渡时间
     * @param timingFunc     过渡效果
     */
    public void animateNavigationBarColor(String frontColor, String backgroundColor, int duration, String timingFunc) {
        // Both colour strings are parsed up front; the animation path and the immediate path both
        // use the parsed ints.
        FinAppHomeActivity activity = (FinAppHomeActivity) getContext();
        int textColor = ColorUtils2.parseColor(frontColor);
        int bgColor = ColorUtils2.parseColor(backgroundColor);
        // Animation only happens for the default style with a positive duration; otherwise the
        // colours are applied at once in the else branch.
        if (isDefaultNavigationStyle(pagePath) && duration > 0) {
            NavigationBarColor navBarStyle = navBarStyles.get(pagePath);
            int oldTextColor;
            int oldBgColor;
            // A fresh entry is stored right away and updated on every frame, so
            // getNavigationBarTextColor and getNavigationBarBgColor report the in-between colour
            // during the animation.
            NavigationBarColor newStyle = new NavigationBarColor(-1, -1);
            navBarStyles.put(pagePath, newStyle);

            // The start colour is the last stored runtime colour. Without one, the text colour is
            // white when the config says "white" and black for anything else.
            if (navBarStyle != null) {
                oldTextColor = navBarStyle.getTextColor();
            } else {
                oldTextColor = "white".equals(appConfig.getNavigationBarTextStyle(pagePath)) ? Color.WHITE : Color.BLACK;
            }
            newStyle.setTextColor(oldTextColor);

            // ArgbEvaluator blends each channel separately, so colours pass through real
            // in-between shades instead of raw integer steps.
            PropertyValuesHolder textColorHolder = PropertyValuesHolder.ofInt("titleTextColor", oldTextColor, textColor);
            textColorHolder.setEvaluator(new ArgbEvaluator());

            if (navBarStyle != null) {
                oldBgColor = navBarStyle.getBackgroundColor();
            } else {
                oldBgColor = ColorUtils2.parseColor(appConfig.getNavigationBarBackgroundColor(pagePath));
            }
            newStyle.setBackgroundColor(oldBgColor);

            PropertyValuesHolder bgColorHolder = PropertyValuesHolder.ofInt("backgroundColor", oldBgColor, bgColor);
            bgColorHolder.setEvaluator(new ArgbEvaluator());

            String buttonStyle = navigationBar.getMButtonStyle();
            FinAppConfig.UIConfig.CapsuleConfig capsuleConfig = navigationBar.getCapsuleConfig();
            int oldButtonColor;
            int oldButtonContainerColor;
            int oldButtonDividerColor;
            if ("light".equals(buttonStyle)) {
                oldButtonColor = Color.WHITE;
                oldButtonContainerColor = capsuleConfig.capsuleBgLightColor;
                oldButtonDividerColor = capsuleConfig.capsuleDividerLightColor;
            } else { // dark
                oldButtonColor = Color.BLACK;
                oldButtonContainerColor = capsuleConfig.capsuleBgDarkColor;
                oldButtonDividerColor = capsuleConfig.capsuleDividerDarkColor;
            }
            int newButtonColor;
            int newButtonContainerColor;
            int newButtonDividerColor;
            if (ColorUtils2.isLightColor(textColor)) {
                newButtonColor = Color.WHITE;
                newButtonContainerColor = capsuleConfig.capsuleBgLightColor;
                newButtonDividerColor = capsuleConfig.capsuleDividerLightColor;
            } else { // dark
                newButtonColor = Color.BLACK;
                newButtonContainerColor = capsuleConfig.capsuleBgDarkColor;
                newButtonDividerColor = capsuleConfig.capsuleDividerDarkColor;
            }
            // 按钮颜色的过渡未加入动画
            PropertyValuesHolder buttonColorHolder = PropertyValuesHolder.ofInt(
                    "buttonColorFilter", oldButtonColor, newButtonColor);
            buttonColorHolder.setEvaluator(new ArgbEvaluator());
            PropertyValuesHolder buttonContainerColorHolder = PropertyValuesHolder.ofInt(
                    "buttonContainerColor", oldButtonContainerColor, newButtonContainerColor);
            buttonContainerColorHolder.setEvaluator(new ArgbEvaluator());
            PropertyValuesHolder buttonDividerColorHolder = PropertyValuesHolder.ofInt(
                    "buttonDividerColor", oldButtonDividerColor, newButtonDividerColor);
            buttonDividerColorHolder.setEvaluator(new ArgbEvaluator());

            // Cancelling the previous animator keeps two animations from writing the same
            // properties at once.
            if (titleAnimator != null) {
                titleAnimator.cancel();
            }
            // ObjectAnimator sets "titleTextColor" and "backgroundColor" on the navigation bar
            // through its setTitleTextColor and setBackgroundColor setters.
            titleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    navigationBar, textColorHolder, bgColorHolder);
            titleAnimator.setDuration(duration);
            titleAnimator.setInterpolator(createInterpolator(timingFunc));
            titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        return;
                    }
                    // Each frame copies the animated colours into the stored style and, in
                    // portrait, into the status bar, so the status bar follows the navigation bar.
                    int textColor = (int) animation.getAnimatedValue("titleTextColor");
                    int bgColor = (int) animation.getAnimatedValue("backgroundColor");
                    newStyle.setTextColor(textColor);
                    newStyle.setBackgroundColor(bgColor);
                    // 更新状态栏颜色
                    int orientation = ContextKt.getScreenOrientation(activity);
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        StatusBarUtils.setStatusBarColor(activity, textColor, bgColor);
                    }
                }
            });
            titleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the animation ends, the button style is chosen by an exact match on
                    // "#ffffff": that string gives "light" and any other spelling, even "#FFFFFF",
                    // gives "dark". The status bar is then restyled from the stored colours.
                    navigationBar.resetButtonColors();
                    if ("#ffffff".equals(frontColor)) {
                        navigationBar.setButtonStyle("light");
                    } else {
                        navigationBar.setButtonStyle("dark");
                    }
                    updateNavigationBarStyle(pagePath);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            titleAnimator.start();
        } else {
            // The immediate path sets the final colours, picks the button style by the same
            // "#ffffff" rule and stores the colours for later lookups.
            navigationBar.setTitleTextColor(textColor);
            navigationBar.setBackgroundColor(bgColor);
            navigationBar.resetButtonColors();
            if ("#ffffff".equals(frontColor)) {
                navigationBar.setButtonStyle("light");
            } else {
                navigationBar.setButtonStyle("dark");
            }
            updateNavigationBarStyle(pagePath);

            // Stored after updateNavigationBarStyle runs, so that call still sees the previous
            // stored colours or the config values.
            NavigationBarColor newStyle = new NavigationBarColor(textColor, bgColor);
            navBarStyles.put(pagePath, newStyle);
        }
    }

    public void onNavigateBack() {
        FinAppTrace.d("Page", String.format("Page route onNavigateBack view@%s", getWebViewId()));
        // The route event for the page being returned to is sent again with openType
        // "navigateBack".
        openType = "navigateBack";
        if (currentPageCore != null) {
            dispatchAppRoute(currentPageCore.getPageWebView());
        }
        updateNavigationBarStyle(pagePath);
        setRequestedOrientation(pagePath);
    }

    /**
     * Forwards text and icon changes for a tab item; the index is passed on as a string.
     */
    public void updateTabBarItem(String index, String text, String iconPath, String selectedIconPath) {
        if (tabBar == null) {
            return;
        }
        tabBar.updateItem(index, text, iconPath, selectedIconPath);
    }

    /**
     * Sends the event to each page whose web view id is in the array; a null or empty array sends
     * nothing.
     */
    public void subscribeHandler2(String event, String params, int[] webViewIds) {
        FinAppTrace.d("Page", String.format("subscribeHandler('%s',%s)", event, params));
        if (webViewIds == null || webViewIds.length == 0) {
            return;
        }
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            SwipeWebView page = pageCore.getPageWebView();
            for (int webViewId : webViewIds) {
                if (webViewId == page.getViewId()) {
                    sendSubscribeMessage(pageCore, event, params);
                    // The break stops at the first matching id, so ids [4,4] send one message to
                    // page 4.
                    break;
                }
            }
        }
    }

    /**
     * Sends the route event that dispatchAppRoute stored while the service was not ready, and does
     * nothing when none was stored.
     */
    public void flushPendingEvent() {
        if (pendingEvent != null) {
            notifyService(pendingEvent.getName(), pendingEvent.getParams(), pendingEvent.getWebViewId());
        }
    }

    /**
     * Shows or hides the tab bar at once through its visibility.
     */
    public void setTabBarVisible(boolean visible, boolean animation) {
        if (tabBar == null) {
            return;
        }
        tabBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Handles events published by a PageCore. Only "custom_event_DOMContentLoaded" is acted on.
     */
    @Override
    public void onPublish(@NotNull PageCore from, String event, String params, String viewIds) {
        PageWebView pageWebView = from.getPageWebView();
        FinAppTrace.d("Page", String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", getWebViewIdOf(pageWebView), event, params, viewIds));
        if ("custom_event_DOMContentLoaded".equals(event)) {
            FinAppTrace.d("Page", "custom_event_DOMContentLoaded");
            // Once the content is ready, the more button follows the config as well.
            navigationBar.setButtonsVisible(!appConfig.isHideNavigationBarMoreButton(pagePath), !appConfig.isHideNavigationBarCloseButton(pagePath));

            // Orientation for the first launched page is applied here, because applyPageLaunch
            // skips it for "appLaunch".
            if ("appLaunch".equals(openType)) {
                setRequestedOrientation(pagePath);
            }

            // The route event goes out for the web view that published, which may differ from the
            // current page.
            dispatchAppRoute(pageWebView);

            // One second after the first DOMContentLoaded, tab switching is enabled. If a tab was
            // tapped before that, the view then switches to the tab the bar shows as selected.
            if (!domContentLoaded) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        domContentLoaded = true;
                        if (tabBar != null) {
                            TabItemView tabItemView = tabBar.getCurrentTabItemView();
                            if (tabItemView != null) {
                                String path = tabItemView.getPagePath();
                                if (!TextUtils.equals(path, pagePath)) {
                                    switchTab(path);
                                }
                            }
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * True when any page in webLayout has a web view with this id.
     */
    public boolean hasWebView(int webViewId) {
        return findPageCoreByWebViewId(webViewId) != null;
    }

    public void stopNavigationBarLoading() {
        navigationBar.hideLoading();
    }

    /**
     * Handles invoke calls from a PageCore: HTML web view insertion and removal restyle the
     * navigation bar, and the pull-down refresh events are routed through forEachWebViewId.
     */
    @Override
    public void onInvoke(@NotNull PageCore from, String event, String params, String callbackIds) {
        FinAppTrace.d("Page", String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s", getWebViewIdOf(from.getPageWebView()), event, params, callbackIds));

        // Inserting an HTML web view can turn a custom style into default (see
        // resolveNavigationStyle), so the whole bar is reapplied.
        if ("insertHTMLWebView".equals(event)) {
            updateNavigationBarStyle(pagePath);
            applyNavigationBar(pagePath);
        } else if ("removeHTMLWebView".equals(event)) {
            setNavigationBarLayout(pagePath);
        } else if ("enablePullDownRefresh".equals(event)) {
            enablePullDownRefresh(params);
        } else if ("disablePullDownRefresh".equals(event)) {
            disablePullDownRefresh(params);
        }
    }

    /**
     * Returns false when no page has the id, and true once the page has its refresh settings
     * applied.
     */
    public boolean setPageFlag(int webViewId, boolean enabled, String pullDownRefreshBackgroundColorKey) {
        PageCore pageCore = findPageCoreByWebViewId(webViewId);
        if (pageCore == null) {
            return false;
        }
        pageCore.setPullDownRefresh(enabled, pullDownRefreshBackgroundColorKey);
        return true;
    }

    /**
     * Before the first DOMContentLoaded plus one second, a tap only moves the tab highlight. The
     * delayed runnable in onPublish later switches to that tab.
     */
    @Override
    public void onTabItemTapped(int index, TabItemInfo item) {
        if (item == null) {
            return;
        }

        String path = item.pagePath;
        if (!domContentLoaded) {
            if (tabBar != null) {
                tabBar.selectTab(path);
            }
            return;
        }

        // A JSON failure is only logged, and the service still gets whatever fields were added.
        JSONObject params = new JSONObject();
        try {
            params.put("index", index);
            params.put("pagePath", path);
            params.put("text", item.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event carries the web view id of the page being left, sent before the switch.
        notifyService("onTabItemTap", params.toString(), getWebViewId());
        switchTab(path);
    }

    /**
     * Sets the forward-menu flag that hideForwardMenu clears.
     */
    public void showForwardMenu() {
        if (moreMenu == null) {
            return;
        }
        moreMenu.setShowForwardMenuByAppletApi(true);
    }

    public boolean isTabPageLoaded(String pagePath) {
        // The check is on the path currently shown, not on the argument; only then is a page
        // tagged with the argument looked for.
        if (appConfig.isTabPage(this.pagePath)) {
            return findPageCoreByTag(pagePath) != null;
        }
        return false;
    }

    /**
     * Applies the refresh settings to the current page; returns false only when there is no
     * current page.
     */
    public boolean setCurrentPageFlag(boolean enablePullDown, String pullDownRefreshBackgroundColorKey) {
        if (currentPageCore == null) {
            return false;
        }
        currentPageCore.setPullDownRefresh(enablePullDown, pullDownRefreshBackgroundColorKey);
        return true;
    }

    /**
     * Starts an automatic refresh only when the page is enabled and not already refreshing, but
     * returns true in either case when a page exists.
     */
    public boolean enableCurrentPullDownRefresh() {
        if (currentPageCore == null) {
            return false;
        }
        if (currentPageCore.isEnabled() && !currentPageCore.isRefreshing()) {
            currentPageCore.autoRefresh(true);
        }
        return true;
    }

    /**
     * A stored runtime colour wins. Otherwise the config value is mapped: "black" becomes
     * "#000000", and "white" or any value not starting with "#" becomes "#ffffff". For example,
     * "red" gives white and "#336699" is parsed as is.
     */
    public int getNavigationBarBgColor(String pagePath) {
        // Sentinel that marks "no stored colour", checked just below.
        int bgColor = -2147483647; // 未设置时的标记值
        if (navBarStyles != null && navBarStyles.containsKey(pagePath)) {
            NavigationBarColor navBarStyle = navBarStyles.get(pagePath);
            if (navBarStyle != null) {
                bgColor = navBarStyle.getBackgroundColor();
            }
        }
        if (bgColor == -2147483647) {
            String navBgColor = appConfig.getNavigationBarBackgroundColor(pagePath);
            if ("black".equals(navBgColor)) {
                navBgColor = "#000000";
            } else if ("white".equals(navBgColor) || (navBgColor != null && !navBgColor.startsWith("#"))) {
                // Non-hex colour names other than "black" fall back to white here.
                navBgColor = "#ffffff";
            }
            bgColor = ColorUtils2.parseColor(navBgColor);
        }
        return bgColor;
    }

    /**
     * Ends a running refresh on the current page; returns true whenever a current page exists.
     */
    public boolean disableCurrentPullDownRefresh() {
        if (currentPageCore == null) {
            return false;
        }
        if (currentPageCore.isRefreshing()) {
            currentPageCore.finishRefresh();
        }
        return true;
    }

    /**
     * Animates the page view's scrollY from its current value to scrollTop over the given
     * milliseconds.
     */
    public void scrollPageTo(int scrollTop, int duration) {
        if (currentPageCore == null) {
            return;
        }
        View v = currentPageCore.getPageWebView().getView();
        if (v == null) {
            return;
        }
        // With a single target value, ObjectAnimator reads the start value from the view's current
        // scrollY.
        ObjectAnimator animator = ObjectAnimator.ofInt(v, "scrollY", new int[]{scrollTop});
        animator.setDuration(duration);
        animator.start();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns null when there is no navigation bar.
     */
    public RelativeLayout getButtonContainer() {
        if (navigationBar == null) {
            return null;
        }
        return navigationBar.getButtonContainer();
    }

    public PageCore getCurrentPageCore() {
        return currentPageCore;
    }

    public String getHtmlWebViewUrl() {
        if (currentPageCore == null) {
            return null;
        }
        return currentPageCore.getHtmlWebViewUrl();
    }

    public String getHtmlWebViewUserAgent() {
        if (currentPageCore == null) {
            return null;
        }
        return currentPageCore.getHtmlWebViewUserAgent();
    }

    public String getPagePath() {
        return pagePath;
    }

    public Pair<Integer, Integer> getSelectedTextRange() {
        if (currentPageCore == null) {
            return null;
        }
        return currentPageCore.getSelectedTextRange();
    }

    public int getTabBarHeight() {
        if (tabBar == null) {
            return 0;
        }
        return tabBar.getHeight();
    }

    /**
     * Returns 0 when there is no current page, the same value getWebViewIdOf gives for a null
     * view.
     */
    public int getWebViewId() {
        if (currentPageCore == null) {
            return 0;
        }
        return getWebViewIdOf(currentPageCore.getPageWebView());
    }

    /**
     * Swiping back requires the base container to allow it and no HTML web layout to be showing.
     * When the checker enables swipe-back, the activity must allow it too.
     */
    @Override
    public boolean canSwipeBack() {
        boolean swipeable;
        if (swipeBackChecker.isSwipeBackEnabled(this)) {
            swipeable = ((FinAppHomeActivity) getContext()).canSwipeBack() && !isHtmlWebLayoutEnabled();
        } else {
            swipeable = !isHtmlWebLayoutEnabled();
        }
        return super.canSwipeBack() && swipeable;
    }

    /**
     * Same targeting rules as subscribeHandler2, but delivers through the web-subscribe handler.
     */
    public void dispatchWebSubscribe(String event, String params, int[] webViewIds) {
        FinAppTrace.d("Page", String.format("webSubscribeHandler('%s',%s)", event, params));
        if (webViewIds == null || webViewIds.length == 0) {
            return;
        }
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            SwipeWebView page = pageCore.getPageWebView();
            // Breaking after the first match keeps duplicate ids from sending twice to one page.
            for (int webViewId : webViewIds) {
                if (webViewId == page.getViewId()) {
                    notifyWebSubscribe(pageCore, event, params);
                    break;
                }
            }
        }
    }

    /**
     * Returns false when no page has the id, and true after asking that page to go back.
     */
    public boolean goBackInWebView(int webViewId) {
        PageCore pageCore = findPageCoreByWebViewId(webViewId);
        if (pageCore == null) {
            return false;
        }
        pageCore.goBack();
        return true;
    }

    /**
     * A stored runtime colour wins. Otherwise "black" maps to "#000000" and "white" to "#ffffff",
     * and any other config value is passed to ColorUtils2.parseColor as it is.
     */
    public int getNavigationBarTextColor(String pagePath) {
        int textColor = -2147483647; // 未设置时的标记值
        if (navBarStyles != null && navBarStyles.containsKey(pagePath)) {
            NavigationBarColor navBarStyle = navBarStyles.get(pagePath);
            if (navBarStyle != null) {
                textColor = navBarStyle.getTextColor();
            }
        }

        // Unlike the background lookup, values that do not start with "#" are not replaced by
        // white here.
        if (textColor == -2147483647) {
            String navTextStyle = appConfig.getNavigationBarTextStyle(pagePath);
            if ("black".equals(navTextStyle)) {
                navTextStyle = "#000000";
            } else if ("white".equals(navTextStyle)) {
                navTextStyle = "#ffffff";
            }
            textColor = ColorUtils2.parseColor(navTextStyle);
        }
        return textColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FinAppTrace.d("Page", String.format("view@%s onAttachedToWindow()", getWebViewId()));
        // When swipe-back is enabled for this page, the back button is hidden on attach.
        if (swipeBackChecker.isSwipeBackEnabled(this)) {
            navigationBar.hideBackButton(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FinAppTrace.d("Page", String.format("view@%s onDetachedFromWindow()", getWebViewId()));
        // Hides the soft keyboard from this window before the view goes away.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Undoes the addSwipeHandler call from initContentLayout.
        removeSwipeHandler(lifecycleHelper);
    }

    /**
     * Reapplies the more-menu, tab-bar and status-bar margin rules after a rotation.
     */
    public void applyLayoutOrientation(int orientation) {
        applyMoreMenuOrientation(orientation);
        applyTabBarOrientation(orientation);
        applyStatusBarMargin(orientation);
    }

    /**
     * Leaves the swipe-back decision to the checker passed to the constructor.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return swipeBackChecker.isSwipeBackEnabled(this);
    }

    /**
     * Parses the string and colours only the current page's web view.
     */
    public void setBackgroundColor(String pageBackgroundColor) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.getPageWebView().setBackgroundColor(ColorUtils2.parseColor(pageBackgroundColor));
    }

    /**
     * Shows or hides the cover; dispatchAppRoute hides it each time a route is sent.
     */
    public void setCoverVisibility(boolean visible) {
        if (coverView == null) {
            return;
        }
        if (visible) {
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is stored under the current path, so it survives later applyNavigationBar calls
     * for that page.
     */
    public void setNavigationBarTitle(String title) {
        FinAppTrace.d("Page", String.format("setNavigationBarTitle view@%s", getWebViewId()));
        navBarTitles.put(pagePath, title);
        navigationBar.setTitle(title);
    }

    public void onAppLaunch(String pagePath) {
        FinAppTrace.d("Page", String.format("onAppLaunch view@%s (%s)", getWebViewId(), pagePath));
        // A tab start page is switched to, and any other page is loaded with "appLaunch". Either
        // way the back-to-home entry is hidden.
        if (isTabPage(pagePath)) {
            switchToTabPage(pagePath, "switchTab");
        } else {
            loadUrl2(pagePath, "appLaunch");
        }
        appConfig.setShowBackToHomePage(false);
    }

    /**
     * Starts an automatic refresh on the page with the given id when it is enabled and idle.
     * Returns false only when the id matches no page.
     */
    public boolean enablePullDownById(int viewId) {
        PageCore pageCore = findPageCoreByWebViewId(viewId);
        if (pageCore == null) {
            return false;
        }
        if (pageCore.isEnabled() && !pageCore.isRefreshing()) {
            pageCore.autoRefresh(true);
        }
        return true;
    }

    /**
     * Loads the page into this view with openType "navigateTo".
     */
    public void navigateTo(String pagePath) {
        FinAppTrace.d("Page", String.format("Page route onNavigateTo view@%s, url:%s", getWebViewId(), pagePath));
        loadUrl2(pagePath, "navigateTo");
    }

    /**
     * True when the current page's HTML web layout reports it is showing; canSwipeBack uses this
     * to block swiping.
     */
    public boolean isHtmlWebLayoutEnabled() {
        if (currentPageCore == null) {
            return false;
        }
        return currentPageCore.getHtmlWebLayout().isShowing();
    }

    /**
     * Ends a running refresh on the page with the id. The result is typed as PullRefreshLayout,
     * which PageCore must be, since only refresh methods are needed.
     */
    public boolean disablePullDownById(int viewId) {
        PullRefreshLayout pageCore = findPageCoreByWebViewId(viewId);
        if (pageCore == null) {
            return false;
        }
        if (pageCore.isRefreshing()) {
            pageCore.finishRefresh();
        }
        return true;
    }

    /**
     * Decides per page whether swipe-back is enabled; canSwipeBack, isSwipeBackEnabled and
     * onAttachedToWindow all ask it.
     */
    public interface SwipeBackChecker {
        boolean isSwipeBackEnabled(PageView page);
    }
}
