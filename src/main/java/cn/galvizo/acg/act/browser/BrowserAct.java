/*
 * Hosts a full-screen web page in an activity, taking its URL, title, page id, user agent, video
 * flag and title bar style from intent extras written by the static start methods. receiveData
 * reads those extras, initView builds the layout, wires the web view and subscribes to
 * stock-change and payment events, and onInitViews finally loads the URL. Pages talk back through
 * the JS listener: they can set right-side title bar menu items or ask for a font-size popup, and
 * native results are returned by calling named JS callbacks. Video pages may rotate, get a
 * landscape fullscreen mode and show a warning on mobile data. onDestroy tears down the web view,
 * the network subscription and the payment state manager.
 */
package cn.galvizo.acg.act.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;
import app.dialog.MessageDialog2;
import app.pay.TradeStateManager;
import app.pay.TradeStateListener;
import app.pay.TradeStatus;

import cn.galvizo.acg.act.browser.EMJavascriptObject.MenuItem2;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.helper.rxbus.NetworkChangeEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AndroidBug5497Workaround;
import cn.galvizo.acg.util.HttpUrlEx;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityBrowserBinding;
import cn.galvizo.emstock.databinding.ViewMenuIconBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.DensityUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BrowserAct extends BindingActivityImpl implements PageViewProvider {
    private static final String INTENT_KEY_URL = "intent_key_url";
    private static final String INTENT_KEY_AD_SOURCE_ID = "intent_key_ad_source_id";
    private static final String INTENT_KEY_TITLE = "intent_key_title";
    private static final String INTENT_KEY_PAGE_ID = "intent_key_page_id";
    private static final String INTENT_KEY_USER_AGENT = "intent_key_user_agent";
    private static final String INTENT_KEY_IS_VIDEO = "intent_key_is_video";
    private static final String INTENT_KEY_TITLEBAR_STYTLE = "intent_key_titlebar_stytle";

    /**
     * Value of the title bar style extra that hides the normal title bar and shows only a floating
     * back image; any other value, including the default 0, keeps the title bar.
     */
    private static final int TITLEBAR_STYTLE_SPECIAL = 1;

    /**
     * Set from the intent in receiveData and read by initView and onConfigurationChanged to choose
     * which back control is visible.
     */
    private int titleBarStyle;
    private boolean isVideo;
    private String url;
    private String title;
    /**
     * Title taken from the loaded page through setWebTitle; it is only shown when no title came in
     * the intent.
     */
    private String defaultTitle = "";
    private String pageId;
    private ActivityBrowserBinding binding;
    @Nullable
    private List<MenuItem2> jsMenuItems;
    /**
     * Holds the network-change subscription made for video pages; it is disposed by hand in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    public void initView() {
        super.initView();

        // Window feature and format are set before setContentView, since feature requests must
        // come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser);
        setTitleBarId(R.id.title_bar);

        // The helper is given the web view layout so the page can resize when the soft keyboard
        // shows.
        AndroidBug5497Workaround.assistView(binding.webViewLayout);

        // The right image is only made visible in landscape, where it serves as the back button
        // (see onConfigurationChanged).
        binding.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // With the special style the title bar is hidden and only the floating left image is shown
        // as a back control.
        if (titleBarStyle == TITLEBAR_STYTLE_SPECIAL){
            binding.titleBar.setVisibility(View.GONE);
            binding.imageLeft.setVisibility(View.VISIBLE);

            // From KitKat on the top margin is set to the status bar height, so the floating back
            // image sits below the status bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                RelativeLayout.LayoutParams lp_image_left = (RelativeLayout.LayoutParams) binding.imageLeft.getLayoutParams();
                lp_image_left.setMargins(lp_image_left.leftMargin, Util.getStatusBarHeight(), lp_image_left.rightMargin, lp_image_left.bottomMargin);
            }

            binding.imageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }

        initWebView();
        subscribeTradeState();

        // Bound to DESTROY, so this subscription ends with the activity, unlike the network
        // subscription, which is disposed by hand.
        RxBus.getDefault()
                .toObservable(StockChangeEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ActionObserver<StockChangeEvent>() {
                    @Override
                    public void handleValue(final StockChangeEvent stockEvent) {
                        if (stockEvent == null || stockEvent.stock == null) {
                            return;
                        }
                        Object goodsCode = stockEvent.stock.getGoodsId();
                        // Converted with string concatenation, so a null goods id becomes the text
                        // "null".
                        String goodsCodeStr = goodsCode + "";
                        String result = "";
                        // 字段 -80001 有值时，以 dep_ 加代码通知网页
                        if (Util.isNotEmpty(stockEvent.stock.getValue(-80001))) {
                            goodsCodeStr = "dep_" + stockEvent.stock.getCode();
                            result = goodsCodeStr;
                        } else {
                            result = goodsCodeStr;
                        }
                        // Calls changeStock with one quoted string argument, for example
                        // changeStock('600000'), or changeStock('dep_600519') when the dep_ branch
                        // applies.
                        binding.webViewLayout.getWebView().callJsWithArgs(
                                "changeStock",
                                "'" + result + "'");

                    }
                });
    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        if (intent.hasExtra(INTENT_KEY_URL)) {
            url = intent.getStringExtra(INTENT_KEY_URL);
            String adSourceId = intent.getStringExtra(INTENT_KEY_AD_SOURCE_ID);
            if (Util.isNotEmpty(adSourceId)) {
                HttpUrlEx httpUrl = HttpUrlEx.parse(url);
                url = httpUrl.newBuilder().setQueryParameter("sourcePath", adSourceId).build().toString();
            }
        }
        if (intent.hasExtra(INTENT_KEY_IS_VIDEO)) {
            isVideo = intent.getBooleanExtra(INTENT_KEY_IS_VIDEO, isVideo);
        }
        if (intent.hasExtra(INTENT_KEY_TITLE)) {
            title = intent.getStringExtra(INTENT_KEY_TITLE);
        }
        if (intent.hasExtra(INTENT_KEY_PAGE_ID)) {
            pageId = intent.getStringExtra(INTENT_KEY_PAGE_ID);
        }

        // Video pages may follow the device sensor's orientation and watch connectivity. The
        // subscription is saved in onSubscribe so onDestroy can dispose it.
        if (isVideo) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            RxBus.getDefault().toObservable(NetworkChangeEvent.class)
                    .subscribe(new ActionObserver<NetworkChangeEvent>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void handleValue(NetworkChangeEvent event) {
                            // Disconnect events are ignored. A mobile connection raises the
                            // data-cost warning, and any other connected type hides it.
                            if (!event.isConnected()) return;
                            if (event.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                                showWifiWarning();
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                    });
        }

        if (intent.hasExtra(INTENT_KEY_TITLEBAR_STYTLE)) {
            titleBarStyle = intent.getIntExtra(INTENT_KEY_TITLEBAR_STYTLE, 0);
        }
    }

    /**
     * Thin wrapper over startWithAdSource with no ad source.
     */
    public static void start(Context context, String url, int style, @Nullable String pageId) {
        startWithAdSource(context, url, style, pageId, null);
    }

    /**
     * Builds the extras that receiveData reads and starts the activity from the given context.
     * Empty page id and ad source are left out, so the receiving side keeps its defaults.
     */
    public static void startWithAdSource(Context context, String url, int style, @Nullable String pageId, String adSourceId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        bundle.putInt(INTENT_KEY_TITLEBAR_STYTLE, style);
        if (!TextUtils.isEmpty(pageId)) {
            bundle.putString(INTENT_KEY_PAGE_ID, pageId);
        }
        if (!TextUtils.isEmpty(adSourceId)) {
            bundle.putString(INTENT_KEY_AD_SOURCE_ID, adSourceId);
        }
        Intent intent = new Intent(context, BrowserAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithPageId(Context context, String url, @Nullable String pageId) {
        // Style 0 is not the special style, so the normal title bar is shown.
        start(context, url, 0, pageId);
    }

    // 自定义UserAgent的跳转
    public static void startWithUserAgent(EMActivity activity, String url, String userAgent, @Nullable String pageId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        if (!TextUtils.isEmpty(pageId)) {
            bundle.putString(INTENT_KEY_PAGE_ID, pageId);
        }
        bundle.putString(INTENT_KEY_USER_AGENT, userAgent);

        activity.startActivityWithBundle(bundle, BrowserAct.class);
    }

    // 视频页面跳转
    public static void startVideo(EMActivity activity, String url, String title, boolean isVideo, @Nullable String pageId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(INTENT_KEY_TITLE, title);
        }
        bundle.putBoolean(INTENT_KEY_IS_VIDEO, isVideo); // 视频
        if (!TextUtils.isEmpty(pageId)) {
            bundle.putString(INTENT_KEY_PAGE_ID, pageId);
        }
        activity.startActivityWithBundle(bundle, BrowserAct.class);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        if (!TextUtils.isEmpty(url)) {
            if ((!url.toLowerCase().startsWith("http://"))
                    && (!url.toLowerCase().startsWith("https://"))
                    && (!url.toLowerCase().startsWith("file:///"))) {
                url = "http://" + url;
            }
            binding.webViewLayout.loadUrl(url);
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    private void initWebView() {
        // The custom user agent is applied before any page loads, because onInitViews loads the
        // URL only afterwards.
        if (getIntent() != null && getIntent().hasExtra(INTENT_KEY_USER_AGENT)) {
            binding.webViewLayout.getWebView().setUserAgent(getIntent().getStringExtra(INTENT_KEY_USER_AGENT));
        }
        binding.webViewLayout.getWebView().setCanChangeHeightByJs(false);
        binding.webViewLayout.setOnJsListener(jsListener);
        // Lets the page close the activity itself.
        binding.webViewLayout.getWebView().setCloseWebPageTask(new WebViewEx.CloseWebPageTask() {
            @Override
            public void onCloseRequested(WebViewEx webView) {
                finish();
            }
        });
        // Any touch on the web area closes an open font-size popup. Returning false leaves the
        // touch to the page.
        binding.webViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (fontSizeMenu != null) {
                    if (fontSizeMenu.isShowing()) {
                        fontSizeMenu.dismiss();
                    }
                }
                return false;
            }
        });
        binding.webViewLayout.getWebView()
                .setOnShowHideCustomViewCallback(new WebViewEx.CustomViewCallbackListener() {

                    @Override
                    public void onHideCustomView() {
                        // Ignored when no custom view is showing. Otherwise the fullscreen view is
                        // removed, the page's callback is told it was hidden, and portrait
                        // orientation is restored.
                        if (fullscreenView == null) {
                            return;
                        }
                        binding.frameContainer.removeView(fullscreenView);
                        fullscreenView.setVisibility(View.GONE);
                        binding.frameContainer.setVisibility(View.GONE);
                        fullscreenView = null;
                        try {
                            fullscreenCallback.onCustomViewHidden();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    @Override
                    public void onShowCustomView(View view,
                                                 IX5WebChromeClient.CustomViewCallback callback) {
                        // Only one custom view is kept. If a second one is offered while the first
                        // is shown, its callback is told at once that it was hidden, and it is not
                        // shown.
                        if (fullscreenView != null) {
                            callback.onCustomViewHidden();
                            return;
                        }

                        fullscreenView = view;
                        fullscreenCallback = callback;

                        binding.frameContainer.addView(fullscreenView);
                        fullscreenView.setVisibility(View.VISIBLE);

                        binding.frameContainer.setVisibility(View.VISIBLE);
                        // Forcing landscape leads to onConfigurationChanged, which hides the bars
                        // and sets the window fullscreen.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    }
                });
    }

     private EMJavascriptObject.JsListener jsListener = new EMJavascriptObject.JsListenerAdapter(){
        @Override
        public void showMenu(List<EMJavascriptObject.MenuItem2> menuItems) {
            // Stores the items the page sent and rebuilds the title bar, so onConfigTitleBar adds
            // one right-side item per entry.
            jsMenuItems = menuItems;
            initTitleBar();

        }

        @Override
        public void showFontSizeView(String json) {
            // Finds the position of the menu item whose callback is showChangeFontSizeView, so the
            // popup can be placed under that item. If it is not found, the index stays 0, the
            // rightmost slot.
            int index = 0;
            if (jsMenuItems != null) {
                for (int i = 0; i < jsMenuItems.size(); i++) {
                    if (jsMenuItems.get(i).callback.equals("showChangeFontSizeView")) {
                        index = i;
                        break;
                    }
                }
            }
            JSONObject obj = JSON.parseObject(json);
            String callback = obj.getString("callback");
            showFontSizeMenu(callback, index);
        }

        @Override
        public void onPageLoaded() {

        }
    };

    /**
     * Ids for title bar items. Right-side JS items use more plus their list index, such as 1000,
     * 1001 and so on, and onMenuItemSelected reverses that to find the entry. The centre title
     * uses 10, which no branch handles.
     */
    private @interface ItemId {
        int back = 1;
        int close = 2;
        int more = 1000;
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {

        View iv_back_view = LayoutInflater.from(this).inflate(R.layout.view_menu_back, null);
        BarItem itemLeftBack = new ViewItem(ItemId.back, iv_back_view);
        itemLeftBack.setTag(TitleBar.Region2.LEFT);
        menu.add(itemLeftBack);

        View iv_close_view = LayoutInflater.from(this).inflate(R.layout.view_menu_close, null);
        BarItem itemLeftClose = new ViewItem(ItemId.close, iv_close_view);
        itemLeftClose.setTag(TitleBar.Region2.LEFT);
        menu.add(itemLeftClose);

        // Title order: the intent title first, then the page title stored by setWebTitle, then an
        // empty string.
        String titleText = TextUtils.isEmpty(title) ? Util.isEmpty(defaultTitle) ? "" : defaultTitle : title;
        BarItem item = new TextItem(10, titleText);
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        if (jsMenuItems != null && jsMenuItems.size() > 0) {
            for (int i = 0; i < jsMenuItems.size(); i++) {
                MenuItem2 menuItem2 = jsMenuItems.get(i);
                BarItem item_right = null;
                if (!TextUtils.isEmpty(menuItem2.icon)) {
                    View view = createMenuView(menuItem2.icon);
                    // Items whose icon is neither web_font_switch nor an http or https URL are
                    // skipped. Their id is still 1000 plus their list index, so ids stay in line
                    // with jsMenuItems.
                    if (view == null) continue;
                    item_right = new ViewItem(ItemId.more + i, view);
                } else {
                    View view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_menu, null, false).getRoot();
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_menu_title);
                    tvTitle.setText(menuItem2.title);
                    item_right = new ViewItem(ItemId.more + i, view);
                }
                item_right.setTag(TitleBar.Region2.RIGHT);
                menu.add(item_right);
            }
        }

        final BarItem recordItem = item;
        // After each layout it checks whether the centre title is too wide and, if so, shortens
        // it. It returns early while any width or the text is still zero. Each call of this method
        // adds another such listener.
        binding.titleBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    TextView textTitleView = (TextView) recordItem.getView();
                    if (v.getWidth() == 0 || textTitleView.getText().length() == 0 || textTitleView.getWidth() == 0)
                        return;

                    int margin = ResUtil.getRDimensionPixelSize(R.dimen.dp8);
                    // Reserves two margins on each side for the two left buttons, 4 times dp8 in
                    // all. With more than two JS items it adds 2 margins for each item beyond the
                    // first; for example, 3 items give 4m + 4m = 8m.
                    int total = margin * 2 * 2;
                    if (jsMenuItems != null && jsMenuItems.size() > 2) {
                        total += (jsMenuItems.size() - 1) * margin * 2;
                    }
                    int availableWidth = binding.titleBar.getWidth() - total;
                    //主标题过长时截断
                    if (textTitleView.getWidth() > availableWidth) {
                        textTitleView.setText(shortenTitle(textTitleView.getText().toString()));
                        // The listener removes itself only after shortening. A title that fits
                        // leaves it attached, so it checks again on later layouts.
                        binding.titleBar.removeOnLayoutChangeListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * The view of the last tapped JS menu item, returned by getHostView to PageViewProvider
     * callers.
     */
    private View menuView;

    @Nullable
    @Override
    public View getHostView() {
        return menuView;
    }

    @Override
    public View getAnchorView() {
        return binding.titleBar;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == ItemId.back) {
            goBack();
        } else if (item.getResourceId() == ItemId.close) {
            finish();
        } else if (item.getResourceId() >= ItemId.more) {
            // Turns the item id back into a jsMenuItems index; for example, id 1002 gives index 2.
            // Ids beyond the list are ignored. The page's callback is then called with that item's
            // params.
            int index = item.getResourceId() - ItemId.more;
            if (index > jsMenuItems.size() - 1) return;
            MenuItem2 menuItem2 = jsMenuItems.get(index);
            binding.webViewLayout.getWebView().callJsWithArgs(menuItem2.callback, menuItem2.params);
            menuView = item.getView();
        }
    }

    private View createMenuView(String icon) {
        if (TextUtils.isEmpty(icon)) return null;
        // web_font_switch uses a built-in layout. http and https icons load their image by URL.
        // Any other value gives null, and the caller skips that item.
        if ("web_font_switch".equals(icon)) {
            return LayoutInflater.from(this).inflate(R.layout.view_menu_font_switch, null);
        } else if (icon.startsWith("http://") || icon.startsWith("https://")) {
            ViewMenuIconBinding viewMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_menu_icon, null, false);
            viewMenuBinding.setImageUrl(icon);
            return viewMenuBinding.getRoot();
        } else {
            return null;
        }
    }

    /**
     * Steps back in the web history first and refreshes the title from the web view. Only when
     * there is no history does it fall back to the activity's own goBack. The back button and the
     * title bar back item both go through here.
     */
    public void goBack() {
        if (binding.webViewLayout.canGoBack()) {
            binding.webViewLayout.goBack();
            setWebTitle(binding.webViewLayout.getWebView().getTitle());
        } else {
            super.goBack();
        }
    }

    /**
     * Titles longer than 10 characters keep their first 10 plus "...". For example, a 14-character
     * title becomes 10 characters followed by "...".
     */
    private String shortenTitle(String title) {
        if (TextUtils.isEmpty(title)) return "";
        if (title.length() <= 10) return title;

        return title.substring(0, 10) + "...";
    }

    private IX5WebChromeClient.CustomViewCallback fullscreenCallback;
    private View fullscreenView;
    private PopupWindow fontSizeMenu;
    /**
     * The data-cost warning dialog. It is created on first use and then shown or hidden again as
     * the network type changes.
     */
    private MessageDialog2 loadingDialog;

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void subscribeTradeState() {
        // Forwards payment results to the JS callback name kept by TradeStateManager. onMessage
        // reports its text with the FAIL code. The listener is set before subscribePayEvents, so
        // no event arrives without it, and onDestroy calls release.
        TradeStateManager.getInstance().setPayResultListener(new TradeStateListener() {
            @Override
            public void onStatusChanged(TradeStatus tradeStatus) {

                binding.webViewLayout.getWebView().callJsWithArgs(TradeStateManager.getInstance().getWebCallBack(), TradeStateManager.buildResultJson(tradeStatus.code, tradeStatus.text));
            }

            @Override
            public void onMessage(String err) {
                binding.webViewLayout.getWebView().callJsWithArgs(TradeStateManager.getInstance().getWebCallBack(), TradeStateManager.buildResultJson(TradeStatus.FAIL.code, err));
            }
        });
        TradeStateManager.getInstance().subscribePayEvents();
    }

    private void showWifiWarning() {
        // Guarded by isVideo because onResume and the network subscription both call it.
        if (!isVideo) return;

        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showSimpleDialog(this, "提示", "正在使用非wifi网络\n播放将产生流量费用", "确定");
        } else {
            loadingDialog.show();
        }
    }


    private void showFontSizeMenu(final String callback, int index) {
        // The popup is built only once. Its radio listener keeps the callback name from this first
        // call, so later calls with another name still answer the first one.
        if (fontSizeMenu == null) {
            View view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_font_size_popup, null, false).getRoot();

            int width = ResUtil.getRDimensionPixelSize(R.dimen.dp52);
            int height = ResUtil.getRDimensionPixelSize(R.dimen.dp50);
            fontSizeMenu = new PopupWindow(width, height);
            fontSizeMenu.setTouchable(true);
            fontSizeMenu.setOutsideTouchable(true);
            fontSizeMenu.setFocusable(true);
            fontSizeMenu.setBackgroundDrawable(new BitmapDrawable());
            fontSizeMenu.setContentView(view);

            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_font_size);
            //默认值
            String currentSize = Util.getDBHelper().getString("G_KEY_WEBVIEW_FONT_SIZE", "medium");
            if (currentSize.equals("small")) {
                radioGroup.check(R.id.rb_font_normal);
            } else if (currentSize.equals("medium")) {
                radioGroup.check(R.id.rb_font_medium);
            } else if (currentSize.equals("big")) {
                radioGroup.check(R.id.rb_font_large);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    JSONObject param = new JSONObject();
                    String fontSize = "medium";
                    switch (checkedId) {
                        case R.id.rb_font_normal:
                            fontSize = "small";
                            break;
                        case R.id.rb_font_medium:
                            fontSize = "medium";
                            break;
                        case R.id.rb_font_large:
                            fontSize = "big";
                            break;
                    }
                    // Sends a JSON object such as {"fontSize":"big"} to the page's callback, saves
                    // the choice for the next popup, closes the popup and records an analytics
                    // event with the page URL.
                    param.put("fontSize", fontSize);
                    Util.getDBHelper().putString("G_KEY_WEBVIEW_FONT_SIZE", fontSize);
                    binding.webViewLayout.getWebView().callJsWithArgs(callback, param.toJSONString());
                    fontSizeMenu.dismiss();
                    AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_ChangeFontSize,
                            PageId.getInstance().Browser_Home,
                            AnalysisUtil.getJsonString("fontSize", fontSize, "url", binding.webViewLayout.getWebView().getUrl()));
                }
            });
        }

        // Each call toggles the popup: a second request while it is open closes it.
        if (fontSizeMenu.isShowing()) {
            fontSizeMenu.dismiss();
        } else {
            // Moves the popup left from the right edge by 43dp for each menu slot plus 9dp, so it
            // sits under the requesting item. For example, index 0 gives 9dp and index 2 gives
            // 95dp.
            int offset = DensityUtil.dip2px(this, 43 * index + 9);
            fontSizeMenu.showAsDropDown(binding.titleBar, binding.getRoot().getWidth() - fontSizeMenu.getWidth() - (offset), 0);
        }
    }

    public void setWebTitle(String title) {
        // Only used when no intent title exists, and the title bar is rebuilt only when the page
        // title really changed. This avoids rebuilding it again for the same title.
        if (title != null && TextUtils.isEmpty(this.title) && !title.equals(defaultTitle)) {
            defaultTitle = title;
            initTitleBar();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records time on the page with the loaded URL, and with the page id as name when one was
        // given.
        JSONObject param = new JSONObject();
        param.put("url", url);
        if (!TextUtils.isEmpty(pageId)) {
            param.put("name", pageId);
        }
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Browser_Home, param.toJSONString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go both to the web view and to the Tencent SDK. The SDK listener does nothing
        // with them.
        binding.webViewLayout.getWebView().handleActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides both back controls in the bar area, shows the right image as the back
        // button and makes the window fullscreen. Portrait brings back the control that fits
        // titleBarStyle, and INVISIBLE keeps the right image's space in the layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横向
            binding.titleBar.setVisibility(View.GONE);
            binding.imageLeft.setVisibility(View.GONE);
            binding.imageRight.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (titleBarStyle == TITLEBAR_STYTLE_SPECIAL){
                binding.imageLeft.setVisibility(View.VISIBLE);
            }else {
                binding.titleBar.setVisibility(View.VISIBLE);
            }
            binding.imageRight.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the web history before leaving the activity.
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the web view, then disposes the manual network subscription and clears the
        // payment listener state.
        binding.webViewLayout.destroy();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;

        TradeStateManager.getInstance().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webViewLayout.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webViewLayout.resume();

        // Checks the network again on each resume, since the type may have changed while the
        // activity was paused.
        if (isVideo && NetworkMonitor.isNetworkAvailable() && NetworkMonitor.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
            showWifiWarning();
        } else {
            dismissLoadingDialog();
        }
    }
}
