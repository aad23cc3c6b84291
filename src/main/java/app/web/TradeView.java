/*
 * Hosts the trade screen as a single LinearLayout instance and drives two chains of handler
 * messages over shared static state. The main handler prepares resources: it parses the stored or
 * bundled update config, picks a server, downloads a newer update file, company resources, images
 * and certificates, then marks resources ready. The flow handler starts the current account's
 * company: once resources and screen are both ready, it fetches missing images, loads the
 * company's page, business, protocol and theme configs off the UI thread, attaches the title bar
 * and shows a start page. Companies with their own SDK or web URLs skip this and open the SDK or a
 * web view instead. Pages are shown by id through showPage, tracked on navStack and guarded by a
 * one-second session timeout that logs out when it runs out.
 */
package app.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.galvizo.start.Main;

import com.galvizo.securitysdk.EMSecuritySDK;
import com.galvizo.trade.common.CtradeUpdateStocksService;
import com.galvizo.trade.common.QueryThread;
import com.galvizo.trade.common.ResourceLookup;
import com.galvizo.trade.common.SecurityCodeFormatter;
import com.galvizo.trade.common.TradeLayoutIds;
import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.common.TradeXmlIds;
import com.galvizo.trade.network.company.ApiUrls;
import com.galvizo.trade.network.error.NetworkErrorDialogs;
import com.galvizo.trade.sdk.hbzq.HBSdkClient;
import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.ui.EmClassGridMenu;
import com.galvizo.trade.ui.EmClassWebPage;
import com.galvizo.trade.ui.EmInputCtrl;
import com.galvizo.trade.utils.Base64Utils;
import com.galvizo.trade.utils.DeviceUtils;
import com.galvizo.trade.utils.NumberUtils;
import com.galvizo.trade.utils.TradeAppUtils;
import com.galvizo.trade.widgets.MessageDialog2;

import app.account.request.EssenceTradeHelper;
import app.account.request.FinAppInitializer;
import app.account.request.GuosenAppInitializer;
import app.account.request.NoOpTradeBridge;
import app.config.xml.PageStructFactory;
import app.config.xml.ConfigParser;
import app.config.xml.ControlFactory;
import app.config.xml.StructFactory;
import app.config.xml.ThemeManager;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.debug.CrashHandler;
import app.debug.DebugLog;
import app.codec.ChineseCharTable;
import app.codec.EncodedCharTable;
import app.codec.LabelledValue;
import app.data.pages.DataTable;
import app.data.pages.PacketListener;
import app.data.pages.QuoteRecord;
import app.net.http.CrtDownloader;
import app.network.manager.ConnectManager;
import app.network.manager.PacketFactory;
import app.network.manager.PendingRequests;
import app.network.manager.RequestHandler;
import app.trade.order.ActionHandler;
import app.trade.order.FlowManager;
import app.deviceid.DeviceId;
import app.web.download.Downloader;
import app.web.http.HttpUtils2;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TradeView
        extends LinearLayout {
    public static String accountInfo;
    public static String branchInfo;
    public static String customerInfo;
    public static String fundInfo;
    public static String holderInfo;
    public static String marketInfo;
    public static String orderInfo;
    public static String sessionInfo;
    public static String tokenInfo;
    public static TradeView instance;
    /**
     * True for a release setup; initialize uses it to choose between the update and update_test
     * files, and initIfNeeded reinitializes whenever a caller asks for the other mode.
     */
    public static boolean isProduction;
    public static boolean isLoaded;
    public static boolean isEnabled = true;
    /**
     * Path segment of the form V<version>/, set by getVersion and appended to download URLs;
     * parseUpdateConfig splits it into majorVersion, minorVersion and patchVersion.
     */
    public static String version = "V1.0.1/";
    public static String serverBaseUrl = "";
    /**
     * Parsed update config with companies, servers, resources, images, certs and stock codes; set
     * by parseUpdateConfig and replaced by parseDownloadedUpdate when a download matches it.
     */
    public static TradeConfig.UpdateInfo companyConfig;
    public static ArrayList<String> hiddenCompanies;
    /**
     * Raw bytes of the downloaded update file; null after a failed download or a rejected parse,
     * which makes saveDownloadedUpdate skip writing.
     */
    public static byte[] updateXmlData;
    /**
     * Layout returned by inflateTradeView; once set, later calls return it unchanged, and
     * attachTitleCtrl looks up the title parent inside it.
     */
    public static View tradeViewCache;
    public static Vector<DataTable> dataTables;
    public static DataTable currentDataTable;
    public static Vector<DataTable> cachedDataTables;
    public static String loginInfo;
    public static String deviceInfo;
    public static ArrayList<String> serverList = new ArrayList<>();
    public static ArrayList<String> recentCompanies = new ArrayList<>();
    /**
     * Cap on the length of recentCompanies, applied by addRecentCompany.
     */
    public static int maxRecentCompanies = 5;
    public static int majorVersion = 0;
    public static int minorVersion = 0;
    public static int patchVersion = 1;
    public static String updatePrefix = "";
    /**
     * Name of the stored and bundled update xml; initialize puts updatePrefix in front of it, so
     * init must set the prefix before calling initialize.
     */
    public static String updateFileName = "update";
    public static NetworkErrorDialogs loginErrorManager = null;
    public static int errorRetryCount = 3;
    public static int tradeFlag = 0;
    public static int reloginCount = 0;
    public static boolean isLoggedOut = false;
    /**
     * Set by main step 6 once certificates are fetched; flow step 2 needs this and isScreenReady
     * together.
     */
    public static boolean isResourceReady = false;
    /**
     * Set by flow step 1; together with isResourceReady it lets flow step 2 go on to step 3.
     */
    public static boolean isScreenReady = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int popupHeight = 0;
    public static int panelHeight = 0;
    public static double scaleFactor = 0.0;
    public static String channel = "OEM";
    public static String userPrefix = "";
    /**
     * Base name of the theme xml read by loadCompanyResources; a name containing qstb also selects
     * the alternate layout in inflateTradeView.
     */
    private static String themeName = "theme";
    public static String themeSuffix = "";
    public static ControlFactory pageConfig = null;
    public static ThemeManager themeConfig = null;
    public static PageStructFactory businessConfig = null;
    public static StructFactory protocolConfig = null;
    /**
     * Title bar control built from page config id 1; reused across pages and dropped by
     * clearConfigs so the next attach builds one from the new company's config.
     */
    public static EmClassCtrl titleCtrl = null;
    public static String lastMessage = null;
    public static int selectedIndex = 0;
    public static int selectedPage = 0;
    public static boolean showAddAccount = false;
    public static boolean showSwitchAccount = false;
    /**
     * Account being traded; its company id keys companyConfig.companies, and a non-null catalog
     * sends buy and sell through the in-app pages instead of an SDK or web view.
     */
    public static TradeConfig.Account currentAccount = new TradeConfig.Account();
    public static ArrayList<TradeConfig.Account> accountList = new ArrayList<>();
    public static String digits = "0123456789";
    public static String userName = "";
    public static String realPhone = "";
    public static String deviceId = "";
    public static int requestTimeout = 10;
    public static int connectMode = 1;
    public static int pendingCount = 0;
    public static int lastSeq = 0;
    public static String currentTitle = "";
    public static boolean isHomeShown = false;
    public static String lastCompanyId = null;
    public static String lastUserId = null;
    public static String lastCtrlTag = "";
    public static String lastBackTag = "";
    public static String lastQueryId = null;
    public static String lastAccountId = null;
    public static String sessionKeyHolder = null;
    public static String loginHost = null;
    public static String tradeHost = null;
    public static String quoteHost = null;
    public static String downloadHost = null;
    public static String statHost = null;
    public static String pushHost = null;
    public static String userKey = null;
    public static String cacheKey = null;
    public static String bugReportUrl = null;
    public static HashMap<String, String> themeMap = new HashMap<>();
    public static String proxyUrl = "http://10.0.0.172:80";
    public static int loginState = 0;
    public static int loginStep = 0;
    public static boolean isLoggingIn = false;
    public static String serverHost = null;
    public static String serverPort = null;
    public static String extraServer = "";
    /**
     * Page control shown by showPage; its control id decides how the back key, logout and session
     * timeout behave.
     */
    public static EmClassCtrl currentPage = null;
    public static boolean isSessionActive = false;
    public static String bugHost = "http://203.0.113.10/hy2/dumplog.aspx";
    public static boolean isDebug = false;
    public static boolean isTest = false;
    public static boolean isLoggedIn = false;
    public static boolean isFirstLogin = true;
    public static String loginToken = null;
    public static String sessionId = null;
    /**
     * Set while an order submission waits for its reply; cancelling the progress dialog while it
     * is set shows a warning about a possible duplicate order.
     */
    public static boolean isSubmitFlag = false;
    public static EmClassCtrl lastPage = null;
    public static String loginAccountId = "";
    public static String loginAccountName = "";
    public static boolean isLocked = false;
    public static Map<String, String> extraParams = new HashMap<>();
    public static boolean showTitle = true;
    public static boolean isFullScreen = false;
    public static TextView titleView = null;
    public static TextView backButtonView = null;
    public WebHost onBackListener;
    public XmlPullParser updateParser = Xml.newPullParser();
    public Handler mainHandler = null;
    public Handler flowHandler = null;
    public String stockCode = null;
    public String stockName = null;
    public ViewGroup titleGroup = null;
    /**
     * Page history with the current entry at index 0; showPage pushes page ids, showFragment
     * pushes fragment, and goBack and popNavStack remove from the front.
     */
    public ArrayList<String> navStack = new ArrayList<>();
    /**
     * Page id chosen by resolveCommand and used by activateTradeEngine or showPage; an empty
     * string means nothing is pending.
     */
    public String pendingCommand = "";
    public LinearLayout contentLayout = null;
    public ProgressDialog progressDialog = null;
    EmClassCtrl dialogCtrl = null;
    protected AlertDialog alertDialog = null;
    private LinearLayout messageLayout = null;
    public boolean isDownloading = false;
    private TextView downloadMessageView = null;
    private ProgressBar downloadProgressBar = null;
    private TextView downloadTipView = null;
    public boolean isDownloadFailed = false;
    private StringBuffer errorMessage = null;
    private String downloadingText = "正在下载资源,请稍等！......";
    private String downloadViewText = "下载界面资源......";
    private String downloadThemeText = "下载主题资源......";
    private String downloadBusinessText = "下载业务资源......";
    private String downloadImageText = "下载图片资源......";
    private String missingViewVersionText = "未找到界面版本信息！";
    private String missingThemeVersionText = "未找到主题版本信息！";
    private String missingBusinessVersionText = "未找到业务版本信息！";
    private String missingImageVersionText = "未找到图片版本信息！";
    /**
     * Self-reposting one-second tick, built once by startTimeout and removed from the handler by
     * stopTimeout.
     */
    public Runnable timeoutTask = null;
    /**
     * Ticks counted since the last reset; compared against timeoutSeconds on every tick.
     */
    public int elapsedSeconds = 0;
    /**
     * Configured timeout length in seconds; zero means startTimeout was never called, and
     * restartTimeout then does nothing.
     */
    public int timeoutSeconds = 0;
    /**
     * Wall-clock start of the current timeout window in milliseconds; zero turns the elapsed-time
     * check off.
     */
    public long timeoutStartTime = 0L;
    /**
     * True after resolveCommand picked a buy, sell, cancel or xgsg page; resumeTrade uses it to go
     * back to the start page.
     */
    public boolean isTradeCommand = false;
    public String lastUrl = null;
    public Intent pendingIntent = null;
    HttpUtils2 httpUtils = null;
    public HashMap<String, Integer> pageIndexMap = new HashMap<>();
    public Dialog currentDialog = null;
    public PopupWindow popupWindow = null;
    /**
     * Tab to select the next time page 600 or 3050 is shown; -1 means none.
     */
    public int pendingTabIndex = -1;
    /**
     * Tab the page node had before pendingTabIndex overrode it; restored on the next show of such
     * a page, -1 means none.
     */
    private int savedTabIndex = -1;
    public TextView subTitleView = null;
    /**
     * Must be an Activity, and a FragmentActivity for goBack, since getActivity casts it;
     * getInstance replaces it on every call.
     */
    public Context context;

    /**
     * Private so instances come only from getInstance; the constructor registers itself as the
     * shared instance that the static helpers use.
     */
    private TradeView(Context context) {
        super(context);
        instance = this;
        this.context = context;
    }

    /**
     * Prepares versions, device data, error handling and both handlers, then starts the main chain
     * at step 0. getVersion must run before checkVersion so the saved version is compared with the
     * current one, and the handlers must exist before sendMainMessage(0), which silently drops the
     * message while mainHandler is null.
     */
    private void initialize(boolean release, boolean catchCrash, String companyId) {
        TradeView.isProduction = release;
        // With updatePrefix qstb_ this gives qstb_update, or qstb_update_test outside release.
        if (release) {
            updateFileName = updatePrefix + "update";
        } else {
            updateFileName = updatePrefix + "update_test";
        }
        ApiUrls.refreshUrls();
        getVersion(getContext());
        checkVersion();
        initDeviceInfo();
        initErrorHandler();
        initCrashHandler(catchCrash);
        // Debug logging is on only outside release.
        DebugLog.setEnabled(!release);
        initMainHandler();
        initFlowHandler();
        // Step 0 is queued, so it runs on the handler's thread after this method returns.
        sendMainMessage(0);
    }

    /**
     * Opens the trade of companies that are served by their own SDK or applet.
     */
    private boolean startSdkTrade(TradeConfig.Company company, String action) {
        // Returns true when the company id matches one of the SDK or applet companies below and
        // that SDK was launched; false tells buy, sell and openCompanyStartPage to open the
        // company's web URL instead.
        if (company == null) {
            return false;
        }
        boolean equals = company.id.equals("ht");
        String empty = "";
        if (equals) {
            // Each SDK branch records a statistic and resets the main view before launching its
            // SDK.
            recordStatistic(getContext(), company.id, company.name, true);
            ((Main) getActivity()).resetMainView();
            Log.e("Ctrade", "gc----->ht");
            String user = userName;
            String companyId = company.id;
            String companyName = company.name;
            String code = stockCode;
            // Passes the last six characters of stockCode, or an empty string when no stock is
            // set; 1600000 gives 600000. The action picks which of company.urls goes to the SDK,
            // with the auth URL passed next to it.
            EMSecuritySDK.init(user, "emoney", companyId, companyName, code != null ? code.substring(code.length() - 6, stockCode.length()) : empty, stockName,
                    "", company.urls.get(action), company.urls.get("auth"), "htsecObj", isProduction, "", "");
            EMSecuritySDK.start(getActivity());
            // Marks the session logged in and broadcasts the new state through notifyLoginState.
            isLoggedIn = true;
            instance.notifyLoginState();
            return true;
        }
        if (company.id.equals("axzq")) {
            recordStatistic(getContext(), company.id, company.name, true);
            ((Main) getActivity()).resetMainView();
            EssenceTradeHelper.initialize(getActivity(), userName);
            // Only buy and sell open an order page with the stock; any other action, start
            // included, opens the trade home.
            if ("buy".equals(action)) {
                Activity activity = getActivity();
                String name = stockName;
                String code = stockCode;
                EssenceTradeHelper.openBuyPage(activity, name, code != null ? code.substring(code.length() - 6, stockCode.length()) : empty);
                ((Main) getActivity()).onRefresh();
            } else if ("sell".equals(action)) {
                Activity activity = getActivity();
                String name = stockName;
                String code = stockCode;
                EssenceTradeHelper.openSellPage(activity, name, code != null ? code.substring(code.length() - 6, stockCode.length()) : empty);
                ((Main) getActivity()).onRefresh();
            } else {
                EssenceTradeHelper.openTradeHome(getActivity());
            }
            isLoggedIn = true;
            return true;
        }
        if (company.id.equals("gdzq")) {
            recordStatistic(getContext(), company.id, company.name, true);
            ((Main) getActivity()).resetMainView();
            NoOpTradeBridge.login(getActivity(), userName);
            if ("buy".equals(action)) {
                Activity activity = getActivity();
                String name = stockName;
                String code = stockCode;
                NoOpTradeBridge.openPage(activity, name, code != null ? code.substring(code.length() - 6, stockCode.length()) : empty);
            }
            // 卖出
            else if ("sell".equals(action)) {
                Activity activity = getActivity();
                String name = stockName;
                String code = stockCode;
                NoOpTradeBridge.openTradePage(activity, name, code != null ? code.substring(code.length() - 6, stockCode.length()) : empty);
            }
            // 其他
            else {
                NoOpTradeBridge.openHome(getActivity());
            }
            return true;
        }
        if (company.id.equals("gxzq")) {
            recordStatistic(getContext(), company.id, company.name, true);
            ((Main) getActivity()).resetMainView();
            // The gxzq and dtzq branches open an applet and use neither the action nor the stock.
            GuosenAppInitializer.startApplet3(getActivity());
            isLoggedIn = true;
            return true;
        }
        if (company.id.equals("dtzq")) {
            recordStatistic(getContext(), company.id, company.name, true);
            ((Main) getActivity()).resetMainView();
            FinAppInitializer.startApplet2(getActivity());
            isLoggedIn = true;
            return true;
        }
        // Any other company id is left to the web view path of the caller.
        return false;
    }

    /**
     * Builds V<versionName>/ from the package info and stores it in version; when the context is
     * Main a fixed string is used instead. On failure the previous value is returned, initially
     * V1.0.1/.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (context instanceof Main) {
                version = "V2.2.6/";
            } else {
                version = "V" + packageInfo.versionName + "/";
            }
            return version;
        } catch (Exception e1) {
            e1.printStackTrace();
            return version;
        }
    }

    /**
     * Puts the shared title control into group, building it from page config id 1 on first use
     * after emptying the group. Any exception is swallowed, which can leave the group empty.
     */
    private void showTitleCtrl(ViewGroup group) {
        if (group != null && pageConfig != null) {
            try {
                group.removeAllViews();
                group.removeAllViewsInLayout();
                LinearLayout layout = titleCtrl;
                if (layout == null) {
                    EmBaseCtrl ctrl = createCtrl(false, 1);
                    if (ctrl == null) {
                        return;
                    }
                    // Init and onShown run only for a newly built control; a reused one keeps its
                    // state.
                    ctrl.triggerInit();
                    ctrl.onShown();
                    titleCtrl = (EmClassCtrl) ctrl;
                } else {
                    ((ViewGroup) layout.getParent()).removeView(titleCtrl);
                }
                // A view can have only one parent, so a reused control is detached from its old
                // parent above before this add.
                group.addView(titleCtrl);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Start action of startSdkTrade; false means the company has no SDK and nothing was opened.
     */
    private boolean startSdkTradeHome(TradeConfig.Company company) {
        return startSdkTrade(company, "start");
    }

    /**
     * Reinitializes when resources are not ready yet or the release mode changed since the last
     * initialize.
     */
    private void initIfNeeded(boolean release) {
        if (!isResourceReady || isProduction != release) {
            initialize(release, false, null);
        }
    }

    /**
     * Loads the cached certificate of the current account's company, keyed name_version in the crt
     * cache; null when the company has no cert entry.
     */
    public static CacheIndex.CacheEntry getCurrCompanyHttpsCrtInfo() {
        CrtInfo currConpanyCrtInfo = getCurrConpanyCrtInfo();
        if (currConpanyCrtInfo != null) {
            return CertSaver.loadCache("crt", currConpanyCrtInfo.name + "_" + currConpanyCrtInfo.version, instance.getContext());
        }
        return null;
    }

    /**
     * Null when no company is selected, no config is loaded, or the company has no cert entry.
     */
    public static CrtInfo getCurrConpanyCrtInfo() {
        String companyId = currentAccount.getCompanyId();
        if (companyId == null) {
            return null;
        }
        TradeConfig.UpdateInfo config = companyConfig;
        if (config != null) {
            HashMap<String, CrtInfo> certs = config.certs;
            if (certs != null && certs.get(companyId) != null) {
                return certs.get(companyId);
            }
        }
        return null;
    }

    /**
     * Scans all certs for the fixed download cert name, ignoring case; HashMap iteration order is
     * unspecified, so with several matches any of them may be returned. Null when none match.
     */
    public static CacheIndex.CacheEntry getDownHttpsCrtInfo() {
        TradeConfig.UpdateInfo config = companyConfig;
        if (config != null) {
            HashMap<String, CrtInfo> certs = config.certs;
            if (certs != null && certs.size() > 0) {
                for (Map.Entry entry : companyConfig.certs.entrySet()) {
                    CrtInfo value = (CrtInfo) entry.getValue();
                    entry.getKey().toString();
                    if ("emoney_down".equalsIgnoreCase(value.name)) {
                        return CertSaver.loadCache("crt", value.name + "_" + value.version, instance.getContext());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getDownHttpsCrtInfo, looking for the quote cert name.
     */
    public static CacheIndex.CacheEntry getHQHttpsCrtInfo() {
        TradeConfig.UpdateInfo config = companyConfig;
        if (config != null) {
            HashMap<String, CrtInfo> certs = config.certs;
            if (certs != null && certs.size() > 0) {
                for (Map.Entry entry : companyConfig.certs.entrySet()) {
                    CrtInfo value = (CrtInfo) entry.getValue();
                    entry.getKey().toString();
                    if ("emoney_hq".equalsIgnoreCase(value.name)) {
                        return CertSaver.loadCache("crt", value.name + "_" + value.version, instance.getContext());
                    }
                }
            }
        }
        return null;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * Releases the page, configs and login state, then drops the shared instance so the next
     * getInstance builds a new view.
     */
    public static void destroyInstance() {
        TradeView instance = TradeView.instance;
        if (instance != null) {
            instance.destroy();
        }
        TradeView.instance = null;
    }

    public static void setBugHost(String bugHost) {
        TradeView.bugHost = bugHost;
    }

    public static void setRealPhone(String phone) {
        realPhone = phone;
    }

    /**
     * Splits the given value into the theme name and the suffix that follows it.
     */
    public static void setTheme(String theme) {
        int end = themeName.indexOf("theme") + 5;
        themeName = theme.substring(0, end);
        themeSuffix = theme.substring(end);
    }

    public static void setUserName(String name) {
        userName = name;
    }

    /**
     * Creates the single view lazily and always rebinds it to the given context, so later
     * getActivity calls use the latest Activity.
     */
    public static TradeView getInstance(Context context) {
        if (TradeView.instance == null) {
            TradeView.instance = new TradeView(context);
        }
        TradeView instance = TradeView.instance;
        instance.context = context;
        return instance;
    }

    /**
     * Appends companyId,companyName,millis; to the Statistics string, so x and X give
     * x,X,<millis>; after the older entries. isH5 stores the company id under StatisticsH5,
     * otherwise an empty string; StatisticsTime is updated either way. Each commit writes
     * synchronously.
     */
    public static void recordStatistic(Context context, String companyId, String companyName, boolean isH5) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CTrade", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("Statistics",
                        sharedPreferences.getString("Statistics", "") + companyId + "," + companyName + "," + System.currentTimeMillis() + ";")
                .commit();
        if (isH5) {
            sharedPreferences.edit().putString("StatisticsH5", companyId).commit();
            sharedPreferences.edit().putLong("StatisticsTime", System.currentTimeMillis()).commit();
        } else {
            sharedPreferences.edit().putString("StatisticsH5", "").commit();
            sharedPreferences.edit().putLong("StatisticsTime", System.currentTimeMillis()).commit();
        }
    }

    /**
     * Loads the page, business, protocol and theme configuration of a company,
     * preferring downloaded resources over the bundled xml files.
     */
    public void loadCompanyResources(TradeConfig.Company company) {
        // Empties the previous company's controls, structures and theme and drops titleCtrl before
        // anything new is loaded.
        clearConfigs();
        // Each xml is looked up twice: downloaded bytes in the resdata store, and the bundled
        // R.xml resource id resolved by name, which is zero or less when absent. Stored bytes win;
        // a parse failure falls back to the bundled id.
        byte[] extraPageData = TradeConfig.ResourceStore.read("resdata", company.extraPageXml, getContext());
        int extraPageId = ResourceLookup.getId(getContext(), "R.xml." + company.extraPageXml);
        if (extraPageData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(extraPageData);
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                pageConfig = ConfigParser.getInstance(getContext()).parseDataConfig(parser);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
                // Extra and custom pages load only if some source exists; the main page xml below
                // always falls back to its bundled id.
                if (extraPageId > 0) {
                    pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(extraPageId);
                }
            }
        } else if (extraPageId > 0) {
            pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(extraPageId);
        }
        byte[] customPageData = TradeConfig.ResourceStore.read("resdata", company.customPageXml, getContext());
        int customPageId = ResourceLookup.getId(getContext(), "R.xml." + company.customPageXml);
        if (customPageData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(customPageData);
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                pageConfig = ConfigParser.getInstance(getContext()).parseDataConfig(parser);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
                if (customPageId > 0) {
                    pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(customPageId);
                }
            }
        } else if (customPageId > 0) {
            pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(customPageId);
        }
        // Each step reassigns pageConfig, so this main page load sets its final value.
        byte[] pageData = TradeConfig.ResourceStore.read("resdata", company.pageXml, getContext());
        int pageId = ResourceLookup.getId(getContext(), "R.xml." + company.pageXml);
        if (pageData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(pageData);
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                pageConfig = ConfigParser.getInstance(getContext()).parseDataConfig(parser);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
                pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(pageId);
            }
        } else {
            pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(pageId);
        }
        byte[] businessData = TradeConfig.ResourceStore.read("resdata", company.businessXml, getContext());
        int businessId = ResourceLookup.getId(getContext(), "R.xml." + company.businessXml);
        if (businessData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(businessData);
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                businessConfig = ConfigParser.getInstance(getContext()).parseBusinessConfig(parser);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
                businessConfig = ConfigParser.getInstance(getContext()).loadBusinessConfig(businessId);
            }
        } else {
            businessConfig = ConfigParser.getInstance(getContext()).loadBusinessConfig(businessId);
        }
        // The protocol config comes only from the bundled cl_protocol resource in this method.
        int protocolId = ResourceLookup.getId(getContext(), "R.xml.cl_protocol");
        protocolConfig = ConfigParser.getInstance(getContext()).loadProtocolConfig(protocolId);
        byte[] themeData = TradeConfig.ResourceStore.read("resdata", themeName, getContext());
        int themeId = ResourceLookup.getId(getContext(), "R.xml." + themeName);
        // Uses the bundled theme resource when no resource matches themeName.
        if (themeId <= 0) {
            themeId = ResourceLookup.getId(getContext(), "R.xml.theme");
        }
        if (themeData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(themeData);
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(stream, "UTF-8");
                themeConfig = ConfigParser.getInstance(getContext()).parseClassConfig(parser);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
                themeConfig = ConfigParser.getInstance(getContext()).loadClassConfig(themeId);
            }
        } else {
            themeConfig = ConfigParser.getInstance(getContext()).loadClassConfig(themeId);
        }
        DebugLog.debug("getThemeId", "样式的id ======" + ConfigParser.getScreenLevel() + "====================");
        // Selects the style set for the screen level reported by ConfigParser.
        themeConfig.loadTheme("" + ConfigParser.getScreenLevel());
    }

    /**
     * Opens the current company: without URLs it runs the in-app pages through flow step 1;
     * otherwise its SDK home, or a web view with the start URL, the stock's last six characters
     * and the company's back and limit flags. A company id missing from the config does nothing.
     */
    public void openCompanyStartPage() {
        TradeConfig.Company company = companyConfig.companies.get(currentAccount.getCompanyId());
        if (company != null) {
            if (company.urls.size() == 0) {
                sendFlowMessage(1);
            } else if (!startSdkTradeHome(company)) {
                recordStatistic(getContext(), company.id, company.name, true);
                showAddAccount = false;
                Bundle bundle = new Bundle();
                bundle.putString("companyId", company.id);
                bundle.putString("companyName", company.name);
                bundle.putString("url", company.urls.get("start"));
                String code = stockCode;
                // A null stockCode sends a null stock to the web view.
                bundle.putString("stock", code == null ? null : code.substring(code.length() - 6, stockCode.length()));
                bundle.putString("stockName", stockName);
                bundle.putBoolean("proplimit", company.propLimit);
                bundle.putBoolean("webgoback", company.webGoBack);
                WebViewController.getInstance(getActivity()).initView(bundle);
            }
        }
    }

    /**
     * Forwards to the host only when query is set; onBackListener must be non-null here, since
     * this call does not check it.
     */
    public void dispatchOrder(ItemClickListener query, QuoteRecord record) {
        if (query != null) {
            onBackListener.bindItem(query, record);
        }
    }

    /**
     * Starts a fresh window of the configured length, resetting the tick count and start time;
     * does nothing before startTimeout was first called.
     */
    public void restartTimeout() {
        if (timeoutSeconds > 0) {
            elapsedSeconds = 0;
            timeoutStartTime = System.currentTimeMillis();
            startTimeout(timeoutSeconds);
        }
    }

    /**
     * Hands the query listener and record to the host's bindView; a null query does nothing.
     */
    public void dispatchQuery(DataListener query, QuoteRecord record) {
        if (query != null) {
            onBackListener.bindView(query, record);
        }
    }

    /**
     * Loads the current company off the UI thread; an unknown company id shows a toast and
     * finishes the Activity instead.
     */
    protected void loadCurrentCompany() {
        TradeConfig.Company company = companyConfig.companies.get(currentAccount.getCompanyId());
        if (company == null) {
            DebugLog.error("", "currentCompany" + currentAccount.getCompanyId());
            Toast.makeText(context, "您选择的公司不存在", Toast.LENGTH_LONG).show();
            // Returning here leaves the flow chain stopped at step 5.
            getActivity().finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                TradeView.this.loadCompanyResources(company);
                // These post back to flowHandler, so step 6 attaches the title bar on the
                // handler's thread after the configs are loaded, then step 8 starts the stock
                // update service.
                TradeView.this.sendFlowMessage(6);
                TradeView.this.sendFlowMessage(8);
            }
        }).start();
    }

    /**
     * Like dispatchQuery but passes the context, start, end and append values to the host's
     * initPage.
     */
    public void dispatchQueryWithRange(DataListener query, QuoteRecord record, Context context, int start, int end, boolean append) {
        if (query != null) {
            onBackListener.initPage(query, record, context, start, end, append);
        }
    }

    /**
     * Empties each loaded config in place without nulling the fields.
     */
    protected void clearConfigs() {
        ControlFactory pages = pageConfig;
        if (pages != null) {
            pages.clearControls();
        }
        PageStructFactory business = businessConfig;
        if (business != null) {
            business.clearAll();
        }
        StructFactory protocol = protocolConfig;
        if (protocol != null) {
            protocol.clearAll();
        }
        ThemeManager theme = themeConfig;
        if (theme != null) {
            theme.clear();
        }
        // Forces attachTitleCtrl or showTitleCtrl to build a fresh title control from the next
        // page config.
        titleCtrl = null;
    }

    /**
     * Both event methods do nothing when no host listener is set; this one passes null data.
     */
    public void sendPageEvent(PageEvent event) {
        WebHost listener = this.onBackListener;
        if (listener != null) {
            listener.onPageEvent(event, null);
        }
    }

    public void sendPageEventWithData(PageEvent event, String data) {
        WebHost listener = this.onBackListener;
        if (listener != null) {
            listener.onPageEvent(event, data);
        }
    }

    /**
     * Replaces any open progress dialog with a new one; a null message uses a default text.
     * Nothing is shown once the Activity is finishing, and an error while showing is ignored.
     */
    public void showProgress(String message) {
        if (!getActivity().isFinishing()) {
            dismissProgress();
            if (message != null) {
                progressDialog = createProgressDialog(message);
            } else {
                progressDialog = createProgressDialog("正在请求数据，请稍后...");
            }
            try {
                progressDialog.show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Parses the "key=value&..." stock data and hands it to the control after a short delay.
     */
    public void saveStockData(String command, EmClassCtrl ctrl) {
        // Runs on mainHandler's thread and parses the stockCode field, not command, as &-separated
        // key=value items into a DataTable. For 8002=1600000 the item splits at index 4,
        // NumberUtils.toInt gives the key 8002 and the value is 1600000. Items without = or with a
        // key not above zero are skipped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ctrl != null) {
                    String data = TradeView.this.stockCode;
                    if (data != null) {
                        String[] items = data.split("\\&");
                        Log.i("strData", TradeView.this.stockCode);
                        DataTable table = new DataTable();
                        if (items != null && items.length > 0) {
                            for (int i2 = 0; i2 < items.length; i2++) {
                                int indexOf = items[i2].indexOf("=");
                                if (indexOf != -1) {
                                    int key = NumberUtils.toInt(items[i2].substring(0, indexOf));
                                    String item = items[i2];
                                    indexOf++;
                                    String value = item.substring(indexOf);
                                    if (key > 0) {
                                        table.putByIndex(key, value);
                                    }
                                }
                            }
                        }
                        // The table reaches the control one second later; new Handler() binds to
                        // the looper of the thread running this code, the one mainHandler uses.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ctrl.setDataStorage(table);
                            }
                        }, 1000L);
                    }
                }
            }
        });
    }

    /**
     * Binds the host listener and, when a company or account is given, loads saved accounts and
     * picks the current one. With both ids null it only initializes when needed.
     */
    public void init(String companyId, String accountId, WebHost listener, boolean release) {
        this.onBackListener = listener;
        if (companyId == null && accountId == null) {
            initIfNeeded(release);
            return;
        }
        // Set before initialize so updateFileName gets the qstb_ prefix; the null-ids path above
        // keeps whatever prefix was set earlier.
        updatePrefix = "qstb_";
        if (!isResourceReady || isProduction != release) {
            initialize(release, false, companyId);
        }
        ArrayList<TradeConfig.Account> list = accountList;
        // Saved login accounts are read only while the list is null or empty.
        if (list == null || list.size() == 0) {
            accountList = (ArrayList) TradeAppUtils.loadTradeInfoGroups(getContext(), "login");
        }
        // An existing current account is kept; otherwise the first saved account is used, and only
        // with no saved accounts do the given ids form a new one.
        if (currentAccount.getCompanyId() == null) {
            ArrayList<TradeConfig.Account> list1 = accountList;
            if (list1 != null && list1.size() != 0) {
                currentAccount = accountList.get(0);
            } else {
                (currentAccount = new TradeConfig.Account()).setCompanyId(companyId);
                currentAccount.setAccountId(accountId);
            }
        }
    }

    /**
     * Installs CrashHandler as the default uncaught exception handler when enabled, then has it
     * send any report it cached earlier.
     */
    public void initCrashHandler(boolean enabled) {
        if (enabled) {
            CrashHandler handler = CrashHandler.getInstance();
            handler.setContext(getActivity());
            Thread.setDefaultUncaughtExceptionHandler(handler);
            handler.sendCachedReport();
        }
    }

    /**
     * Starts a buy when a user name is set and the current account has a company. An account with
     * a catalog uses the in-app buy page; otherwise the company's SDK or its buy URL in a web view
     * opens. Returns false for a missing config or a company without URLs, but true when the
     * company id is not in the config.
     */
    public boolean buy(int code, String name) {
        String user = userName;
        if (user != null && user.length() != 0) {
            TradeConfig.Account account = currentAccount;
            if (account != null && account.getCompanyId() != null) {
                stockName = name;
                // stockCode now holds the formatted code; the paths below cut its last six
                // characters.
                stockCode = SecurityCodeFormatter.formatSecurityCode(code);
                TradeConfig.Account current = currentAccount;
                // logout and destroy null every catalog, so after them orders take the SDK or web
                // view branch below.
                if (current.catalog != null) {
                    resolveCommand("buy");
                    activateTradeEngine();
                } else {
                    TradeConfig.UpdateInfo config = companyConfig;
                    if (config == null) {
                        return false;
                    }
                    TradeConfig.Company company = config.companies.get(current.getCompanyId());
                    if (company != null) {
                        if (company.urls.size() == 0) {
                            return false;
                        }
                        if (!startSdkTrade(company, "buy")) {
                            showAddAccount = false;
                            Bundle bundle = new Bundle();
                            bundle.putString("companyId", company.id);
                            bundle.putString("companyName", company.name);
                            bundle.putString("url", company.urls.get("buy"));
                            String stock = stockCode;
                            // Passes null when no stock is set, otherwise the last six characters,
                            // so 1600000 becomes 600000.
                            bundle.putString("stock", stock == null ? null : stock.substring(stock.length() - 6, stockCode.length()));
                            bundle.putString("stockName", name);
                            bundle.putBoolean("proplimit", company.propLimit);
                            bundle.putBoolean("webgoback", company.webGoBack);
                            WebViewController.getInstance(getActivity()).initView(bundle);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Makes account current. With a catalog it reloads the company's configs on the calling
     * thread, reattaches the title bar, points ConnectManager at the account's server and shows
     * the start page; without one it restarts the company through flow step 0. Returns false only
     * for an empty user name or an account without a company.
     */
    public boolean switchAccount(TradeConfig.Account account) {
        String user = userName;
        if (user != null && user.length() != 0 && account != null && account.getCompanyId() != null) {
            currentAccount = account;
            if (account != null && account.catalog != null) {
                TradeConfig.Company company = companyConfig.companies.get(account.getCompanyId());
                instance.loadCompanyResources(company);
                instance.attachTitleCtrl();
                // Entries 0 and 1 of parseHostPort's result become serverHost and serverPort, and
                // entries 0 to 2 form the single connection config stored under key 1.
                String[] server = TradeAppUtils.parseHostPort(currentAccount.getServer());
                ConnectManager manager = ConnectManager.getInstance();
                if (manager != null) {
                    serverPort = server[1];
                    serverHost = server[0];
                    Hashtable<Integer, LabelledValue> hashtable = new Hashtable<>();
                    hashtable.put(new Integer(1), new LabelledValue(server[0], server[1], server[2]));
                    manager.setConfigs(hashtable);
                }
                // resolveCommand picks 500 or 100 from the login state, and showPage renders that
                // page.
                resolveCommand("start");
                showPage(pendingCommand);
            } else {
                // Without a catalog the account has no in-app session, so flow step 0 restarts its
                // company.
                sendFlowMessage(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the current account with a new one for the given ids and restarts the company
     * through flow step 0; showAddAccount makes flow step 12 show page 40 instead of the account
     * list. Requires a non-empty user name.
     */
    public boolean addAccount(String companyId, String accountId) {
        String user = userName;
        if (user != null && user.length() != 0) {
            (currentAccount = new TradeConfig.Account()).setCompanyId(companyId);
            currentAccount.setAccountId(accountId);
            showAddAccount = true;
            sendFlowMessage(0);
            return true;
        }
        return false;
    }

    /**
     * On a background thread, takes the first non-blank device id from DeviceUtils, then the
     * Android id, then Build.SERIAL, and installs the config and session tables on PacketFactory.
     */
    public void initDeviceInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TradeView.requestTimeout = 10;
                // Each check calls the lookup again rather than keeping its result.
                if (DeviceUtils.getDeviceId(TradeView.this.getActivity()) != null
                        && DeviceUtils.getDeviceId(TradeView.this.getActivity()).trim().length() > 0) {
                    TradeView.deviceId = DeviceUtils.getDeviceId(TradeView.this.getActivity());
                } else if (DeviceId.getInstance().getAndroidId(TradeView.this.getContext()) == null
                        || DeviceId.getInstance().getAndroidId(TradeView.this.getContext()).trim().length() <= 0) {
                    TradeView.deviceId = Build.SERIAL;
                } else {
                    TradeView.deviceId = DeviceId.getInstance().getAndroidId(TradeView.this.getContext());
                }
                PacketFactory.config = new ChineseCharTable();
                PacketFactory.session = new EncodedCharTable();
            }
        }).start();
    }

    /**
     * Posts a flow step to flowHandler; the step is dropped silently while the handler does not
     * exist.
     */
    protected void sendFlowMessage(int what) {
        if (flowHandler == null) {
            return;
        }
        Message message = new Message();
        message.what = what;
        flowHandler.sendMessage(message);
    }

    /**
     * Moves companyId to the front and trims the tail to maxRecentCompanies. With max 5, adding f
     * to [a,b,c,d,e] gives [f,a,b,c,d,e] and removes e; adding c gives [c,a,b,d,e] with nothing
     * removed.
     */
    protected void addRecentCompany(String companyId) {
        recentCompanies.remove(companyId);
        recentCompanies.add(0, companyId);
        int size = recentCompanies.size();
        int max = maxRecentCompanies;
        if (size > max) {
            recentCompanies.remove(max);
        }
    }

    /**
     * Shows or hides the title parent found by attachTitleCtrl; before that titleGroup is null and
     * nothing happens.
     */
    public void setTitleVisible(boolean visible) {
        ViewGroup group = titleGroup;
        if (group != null) {
            group.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same flow as buy, using the sell page, SDK action and URL.
     */
    public boolean sell(int code, String name) {
        String user = userName;
        if (user != null && user.length() != 0) {
            TradeConfig.Account account = currentAccount;
            if (account != null && account.getCompanyId() != null) {
                stockName = name;
                stockCode = SecurityCodeFormatter.formatSecurityCode(code);
                TradeConfig.Account current = currentAccount;
                if (current.catalog != null) {
                    resolveCommand("sell");
                    activateTradeEngine();
                } else {
                    TradeConfig.UpdateInfo config = companyConfig;
                    if (config == null) {
                        return false;
                    }
                    TradeConfig.Company company = config.companies.get(current.getCompanyId());
                    if (company != null) {
                        if (company.urls.size() == 0) {
                            return false;
                        }
                        if (!startSdkTrade(company, "sell")) {
                            showAddAccount = false;
                            Bundle bundle = new Bundle();
                            bundle.putString("companyId", company.id);
                            bundle.putString("companyName", company.name);
                            bundle.putString("url", company.urls.get("sell"));
                            String stock = stockCode;
                            bundle.putString("stock", stock == null ? null : stock.substring(stock.length() - 6, stockCode.length()));
                            bundle.putString("stockName", name);
                            bundle.putBoolean("proplimit", company.propLimit);
                            bundle.putBoolean("webgoback", company.webGoBack);
                            WebViewController.getInstance(getActivity()).initView(bundle);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Makes account current and restarts the company through flow step 0; showSwitchAccount makes
     * flow step 12 show page 41 when saved accounts exist.
     */
    public boolean showAccountSwitch(TradeConfig.Account account) {
        String user = userName;
        if (user != null && user.length() != 0 && account != null && account.getCompanyId() != null) {
            showSwitchAccount = true;
            currentAccount = account;
            sendFlowMessage(0);
            return true;
        }
        return false;
    }

    /**
     * Restores three retries and prepares the handler of the network error dialogs.
     */
    public void initErrorHandler() {
        errorRetryCount = 3;
        (loginErrorManager = NetworkErrorDialogs.getInstance(getContext())).initHandler();
    }

    /**
     * Shows the page that config id index points to, building the title bar first if needed. If
     * anything throws, the current company's bundled configs are reloaded and the page is shown
     * again, after which main step 7 ends the session unless the shown page is 0 or 40.
     */
    public void showStartPage(int index) {
        QueryNode node = pageConfig.findById(index);
        themeConfig.loadTheme("" + ConfigParser.getScreenLevel());
        try {
            if (titleCtrl == null) {
                setInitTradeTitle(titleGroup);
            }
            showPageItem(node);
        } catch (Exception e1) {
            // Fall back to the bundled configuration of the current company
            if (TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).extraPageXml) > 0) {
                // Unlike loadCompanyResources, this fallback ignores downloaded files and reads
                // only bundled xml ids.
                pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).extraPageXml));
            }
            if (TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).customPageXml) > 0) {
                pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).customPageXml));
            }
            pageConfig = ConfigParser.getInstance(getContext()).loadDataConfig(TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).pageXml));
            businessConfig = ConfigParser.getInstance(getContext()).loadBusinessConfig(TradeXmlIds.getXmlByName(getContext(), companyConfig.companies.get(currentAccount.getCompanyId()).businessXml));
            themeConfig = ConfigParser.getInstance(getContext()).loadClassConfig(TradeXmlIds.getThemeXml(getContext()));
            QueryNode fallbackNode = pageConfig.findById(index);
            themeConfig.loadTheme("" + ConfigParser.getScreenLevel());
            showPageItem(fallbackNode);
            sendMainMessage(7);
        }
    }

    /**
     * Puts the title control into the title parent of the inflated trade view; inflateTradeView
     * must have run, since tradeViewCache is read here. A control is built from page config id 1
     * when none exists, and an existing one is detached from its old parent. Errors are printed
     * and layout is requested either way.
     */
    public void attachTitleCtrl() {
        int groupId = TradeViewIds.getLlTitleParent(getContext());
        titleGroup = (ViewGroup) tradeViewCache.findViewById(groupId);
        try {
            LinearLayout layout = titleCtrl;
            if (layout == null) {
                EmBaseCtrl ctrl = createCtrl(false, 1);
                if (ctrl != null) {
                    ctrl.triggerInit();
                    ctrl.onShown();
                    titleCtrl = (EmClassCtrl) ctrl;
                }
            } else {
                // A view may have only one parent, so the control leaves the old one before the
                // add below.
                ViewParent parent = layout.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(titleCtrl);
                }
            }
            if (titleCtrl != null) {
                titleGroup.removeAllViews();
                titleGroup.addView(titleCtrl);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        requestLayout();
    }

    /**
     * Downloads one company's image set on a background thread, keyed by company id and chosen by
     * the company's extraPageXml name.
     */
    protected void downloadCompanyImages(String companyId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TradeConfig.UpdateInfo config = TradeView.companyConfig;
                    if (config != null && config.images != null) {
                        HashMap map = new HashMap<>();
                        TradeConfig.Company company = TradeView.companyConfig.companies.get(companyId);
                        // A company with no image entry gives an empty map.
                        if (company != null && TradeView.companyConfig.images.get(company.extraPageXml) != null) {
                            map.put(companyId, TradeView.companyConfig.images.get(company.extraPageXml));
                        }
                        String url = TradeView.serverBaseUrl + "www/qs_mobTrade_xml/" + TradeView.version;
                        // The base path switches to the HTConfig directory when Main.useHtConfig
                        // is set.
                        String downloadUrl = Main.useHtConfig ? TradeView.serverBaseUrl + "qs/HTConfig/" + TradeView.version : url;
                        Downloader.getInstance().downloadAll(TradeView.instance.getContext(), downloadUrl, map);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Flow step 5 follows only if the company is still the current one when the
                // download ends, success or not.
                if (TradeView.currentAccount.getCompanyId() == companyId) {
                    TradeView.this.sendFlowMessage(5);
                }
            }
        }).start();
    }

    /**
     * Clears child views and the drawing cache and releases the bridge tied to the Activity.
     */
    public void release() {
        clearDisappearingChildren();
        removeAllViewsInLayout();
        destroyDrawingCache();
        NoOpTradeBridge.destroy(getActivity());
    }

    /**
     * 激活交易引擎
     */
    public void activateTradeEngine() {
        // Acts only when a page is shown, a command is pending and the session is logged in;
        // otherwise pendingCommand stays set.
        if (currentPage != null && !TextUtils.isEmpty(pendingCommand) && isLoggedIn) {
            showPage(pendingCommand);
            String code = stockCode;
            if (code != null && code.length() != 0) {
                // Codes shorter than seven characters get a type prefix: 48 is subtracted from the
                // entry's typeCode and the result put in front, so typeCode 49 and 600000 give
                // 1600000.
                if (stockCode.length() < 7) {
                    stockCode = PacketFactory.account.findEntry(stockCode).typeCode - 48 + stockCode;
                }
                // The 8002= prefix turns stockCode into a key=value item that saveStockData parses
                // into the new page's data table.
                stockCode = "8002=" + stockCode;
                saveStockData(pendingCommand, currentPage);
            }
            // Cleared so the command runs once.
            pendingCommand = "";
        }
    }

    /**
     * 动态获取交易命令
     */
    public String resolveCommand(String command) {
        // Maps a command to a page id: start 500 or 100, buy 5000 or 1000, sell 5100 or 1100,
        // cancel 5200 or 1200, xgsg always 1303; the first of each pair applies when the account's
        // isCnEmoney flag is set and the session is logged in. Null or empty means start; an
        // unknown command changes nothing and returns the old pendingCommand.
        if (command == null || TextUtils.isEmpty(command)) {
            command = "start";
        }
        int connected;
        if (currentAccount.isCnEmoney && isLoggedIn) {
            connected = 1;
        } else {
            connected = 0;
        }
        if (command.equals("start")) {
            pendingCommand = connected != 0 ? "500" : "100";
            isTradeCommand = false;
        }
        if (command.equals("buy")) {
            pendingCommand = connected != 0 ? "5000" : "1000";
            isTradeCommand = true;
        }
        if (command.equals("sell")) {
            pendingCommand = connected != 0 ? "5100" : "1100";
            isTradeCommand = true;
        }
        if (command.equals("cancel")) {
            pendingCommand = connected != 0 ? "5200" : "1200";
            isTradeCommand = true;
        }
        if (command.equals("xgsg")) {
            pendingCommand = "1303";
            isTradeCommand = true;
        }
        return pendingCommand;
    }

    /**
     * Clears the page views so a fragment can take the area, and pushes fragment so goBack pops
     * the fragment back stack instead of a page.
     */
    public void showFragment() {
        navStack.add(0, "fragment");
        instance.hideSoftInput();
        removeAllViews();
        removeAllViewsInLayout();
        restartTimeout();
    }

    /**
     * Handler that drives the resource update steps.
     */
    public void initMainHandler() {
        // Steps run on the thread that built the handler; steps 1, 3 and 4 start background
        // threads that send the next step even after an error.
        if (mainHandler == null) {
            mainHandler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    switch (message.what) {
                        // Step 0 reads the stored or bundled update config, picks the fastest
                        // server and loads the recent company list before any download.
                        case 0:
                            TradeView.this.loadUpdateParser();
                            TradeView.this.parseUpdateConfig();
                            TradeView.this.selectServer();
                            TradeView.this.loadRecentCompanies();
                            TradeView.this.sendMainMessage(1);
                            break;
                        case 1:
                            TradeView.this.downloadUpdateXml();
                            break;
                        // Step 2 keeps the download only if it matches the current config, stores
                        // it, and passes the stock codes of whichever config is now current to
                        // PacketFactory.
                        case 2:
                            TradeView.this.parseDownloadedUpdate();
                            TradeView.this.saveDownloadedUpdate();
                            TradeView.this.applyStockCodes();
                            TradeView.this.sendMainMessage(3);
                            break;
                        case 3:
                            TradeView.this.downAllCompanyResource();
                            break;
                        case 4:
                            TradeView.this.downloadRecentCompanyImages();
                            break;
                        case 5:
                            TradeView.this.downloadCertificates();
                            break;
                        // Step 6 marks resources ready and lets the flow chain go on if the screen
                        // is ready as well.
                        case 6:
                            TradeView.isResourceReady = true;
                            TradeView.this.sendFlowMessage(2);
                            break;
                        // Step 7 comes from the session timeout or from showStartPage's recovery;
                        // it ends the session unless the current page is 0 or 40.
                        case 7:
                            {
                                // Session timed out: return to the trade home page
                                EmClassCtrl page = TradeView.currentPage;
                                if (page != null && !page.getCtrlId().equals("0") && !TradeView.currentPage.getCtrlId().equals("40")) {
                                    try {
                                        TradeView.this.dismissDialogs();
                                    } catch (Exception e1) {
                                    }
                                    TradeView.this.pendingTabIndex = -1;
                                    FlowManager.getInstance().resetAllChains();
                                    ActionHandler.setCtrlAttr(95, "text", " ");
                                    ActionHandler.setCtrlAttr(96, "text", "交易首页");
                                    TradeView.this.setTitleVisible(true);
                                    TradeView.this.logout();
                                }
                                break;
                            }
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Forgets the selected stock, any pending command and the whole page history.
     */
    public void clearStockInfo() {
        if (stockCode != null) {
            stockCode = null;
        }
        stockName = null;
        if (!TextUtils.isEmpty(pendingCommand)) {
            pendingCommand = "";
        }
        navStack.clear();
    }

    /**
     * Ticks once a second and reports a timeout when the count or the elapsed time runs out.
     */
    public void startTimeout(int seconds) {
        // Without mainHandler, before initMainHandler, nothing is set or scheduled.
        if (mainHandler == null) {
            return;
        }
        timeoutSeconds = seconds;
        timeoutStartTime = System.currentTimeMillis();
        // A queued tick is removed first, so restarting does not double the tick rate.
        Runnable task = this.timeoutTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        if (this.timeoutTask == null) {
            this.timeoutTask = new Runnable() {
                @Override
                public void run() {
                    TradeView view = TradeView.this;
                    // The tick reposts itself before checking; stopTimeout removes the repost once
                    // the timeout fires.
                    view.mainHandler.postDelayed(view.timeoutTask, 1000L);
                    TradeView current = TradeView.this;
                    // Fires on the earlier of two limits: the tick count reaching timeoutSeconds
                    // or the wall clock passing the window. With 60 seconds that is the sixtieth
                    // tick or 60000 ms after timeoutStartTime. A zero timeoutStartTime skips the
                    // clock check.
                    if (++current.elapsedSeconds >= current.timeoutSeconds || current.timeoutStartTime != 0L && System.currentTimeMillis() > TradeView.this.timeoutStartTime + seconds * 1000) {
                        // Main step 7 then logs out; stopping the timeout makes it report once.
                        TradeView.this.sendMainMessage(7);
                        TradeView.this.stopTimeout();
                    }
                }
            };
        }
        mainHandler.post(this.timeoutTask);
    }

    /**
     * Hides input, drops pending requests and decides by page. With a toolbar, a grid-menu toolbar
     * gets keyBack and any other toolbar logs out and destroys the view. Without one, a logged-in
     * session passes keyBack to the title bar; when logged out, page 40 with saved accounts does
     * the same, and any other page logs out and reports the page id to the host. With no page the
     * view logs out and is destroyed.
     */
    public void onBackKey() {
        hideInputs();
        PendingRequests.getInstance().clear();
        EmBaseCtrl page = TradeView.currentPage;
        if (page != null) {
            Vector<EmBaseCtrl> vector = page.getSubCtrlsByType("toolbar");
            if (vector.size() > 0) {
                if (vector.get(0) instanceof EmClassGridMenu) {
                    EmBaseCtrl ctrl = (EmClassGridMenu) vector.get(0);
                    ctrl.triggerAction(ctrl, "keyBack");
                } else {
                    logout();
                    destroyInstance();
                }
            } else if (!isLoggedIn) {
                if (TradeView.currentPage.getCtrlId().equals("40") && accountList.size() > 0) {
                    restartTimeout();
                    EmBaseCtrl ctrl = titleCtrl;
                    if (ctrl != null) {
                        ctrl.triggerAction(ctrl, "keyBack");
                    }
                } else {
                    logout();
                    WebHost listener = this.onBackListener;
                    if (listener != null) {
                        listener.handleClick(this, TradeView.currentPage.getCtrlId());
                    }
                }
            } else {
                restartTimeout();
                EmBaseCtrl ctrl = titleCtrl;
                if (ctrl != null) {
                    ctrl.triggerAction(ctrl, "keyBack");
                }
            }
        } else {
            logout();
            destroyInstance();
        }
    }

    /**
     * Handler that drives the start-up of the selected company.
     */
    public void initFlowHandler() {
        // Step numbers are Message.what values from sendFlowMessage; step 12 is tested first and
        // every other value goes to the switch.
        if (flowHandler == null) {
            flowHandler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    int what = message.what;
                    if (what != 12) {
                        switch (what) {
                            // Step 0 restarts the current company: its SDK or a web view when it
                            // has URLs, otherwise the in-app chain from step 1.
                            case 0:
                                TradeView.this.openCompanyStartPage();
                                break;
                            // Step 1 blocks keys until dismissProgress, starts the timeout and
                            // measures the screen while a progress dialog shows.
                            case 1:
                                Main.keyBlocked = true;
                                TradeView.this.restartTimeout();
                                TradeView.this.getScreenSize();
                                TradeView.this.showProgress("初始化程序......");
                                TradeView.isScreenReady = true;
                                TradeView.this.sendFlowMessage(2);
                                break;
                            case 2:
                                // Both flags must be set; this step is sent by flow step 1 and by
                                // main step 6, and only the later of the two gets through.
                                if (TradeView.isResourceReady && TradeView.isScreenReady) {
                                    TradeView.this.sendFlowMessage(3);
                                }
                                break;
                            case 3:
                                // A company not yet recent needs its images first in step 4; a
                                // recent one goes straight to step 5.
                                if (!TradeView.recentCompanies.contains(TradeView.currentAccount.getCompanyId())) {
                                    TradeView.this.sendFlowMessage(4);
                                    break;
                                }
                                TradeView.this.sendFlowMessage(5);
                                break;
                            case 4:
                                TradeView.this.downloadCompanyImages(TradeView.currentAccount.getCompanyId());
                                break;
                            // Step 5 records the company as most recent, saves the list and loads
                            // its configs in the background, which then sends steps 6 and 8.
                            case 5:
                                TradeView.this.addRecentCompany(TradeView.currentAccount.getCompanyId());
                                TradeView.this.saveRecentCompanies();
                                TradeView.this.loadCurrentCompany();
                                break;
                            // Step 6 runs after the configs are loaded and leads to the start page
                            // in step 12.
                            case 6:
                                TradeView.this.attachTitleCtrl();
                                TradeView.this.sendFlowMessage(12);
                                break;
                            // Step 7 passes a timeout action to the current page.
                            case 7:
                                {
                                    EmBaseCtrl page = TradeView.currentPage;
                                    if (page != null) {
                                        page.triggerAction(page, "timeout");
                                    }
                                    break;
                                }
                            // Step 8 starts the stock update service with a fixed package id
                            // extra.
                            case 8:
                                {
                                    DebugLog.error("levin",
                                            "启动服务 ------->>  CtradeUpdateStocksService");
                                    Intent intent = new Intent(TradeView.this.context, CtradeUpdateStocksService.class);
                                    intent.putExtra("KEY_UPDATE_PACKAGEID", 527);
                                    TradeView.this.context.startService(intent);
                                    break;
                                }
                            default:
                                break;
                        }
                    } else {
                        // Pick the start page: account list, account switch or add account
                        TradeView.this.dismissProgress();
                        // Step 12 closes any progress and control alert, then shows page 0 for
                        // saved accounts, page 41 for a requested switch, or page 40 otherwise;
                        // each request flag is cleared when its page is chosen.
                        TradeView.this.dismissCtrlAlert();
                        ArrayList<TradeConfig.Account> list = TradeView.accountList;
                        if (list != null && list.size() > 0 && !TradeView.showAddAccount && !TradeView.showSwitchAccount) {
                            TradeView.this.showStartPage(0);
                        } else {
                            ArrayList<TradeConfig.Account> list1 = TradeView.accountList;
                            if (list1 != null && list1.size() > 0 && TradeView.showSwitchAccount) {
                                TradeView.showSwitchAccount = false;
                                TradeView.this.showStartPage(41);
                            } else {
                                TradeView.showAddAccount = false;
                                TradeView.this.showStartPage(40);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Closes the soft keyboard and the keyboard popup shared by input controls.
     */
    public void hideInputs() {
        TradeView instance = TradeView.instance;
        if (instance != null) {
            instance.hideSoftInput();
        }
        PopupWindow popup = EmInputCtrl.keyboardPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Mode 1 drops the top entry but keeps at least one; mode 2 drops the top two only when more
     * than three exist, so four entries become two. Other modes do nothing.
     */
    public void popNavStack(int mode) {
        if (1 == mode) {
            if (navStack.size() > 1) {
                navStack.remove(0);
            }
        } else if (2 == mode && navStack.size() > 3) {
            for (int i2 = 0; i2 < 2; i2++) {
                navStack.remove(0);
            }
        }
    }

    /**
     * Casts the current context, so a context that is not an Activity fails here.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Partner id of the current company, or an empty string when the company is missing or any
     * lookup throws.
     */
    public String getCompanyDS() {
        String partnerId;
        try {
            partnerId = companyConfig.companies.get(currentAccount.getCompanyId()).partnerId;
        } catch (Exception e1) {
            e1.printStackTrace();
            partnerId = "";
        }
        return partnerId;
    }

    /**
     * Visible companies in config order, id to name, without those flagged hidden or listed in
     * hiddenCompanies. Null when no config or company map is loaded.
     */
    public LinkedHashMap<String, String> getCompanyList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        TradeConfig.UpdateInfo config = companyConfig;
        if (config != null) {
            LinkedHashMap<String, TradeConfig.Company> companies = config.companies;
            if (companies != null) {
                for (TradeConfig.Company company : companies.values()) {
                    if (!company.isHidden) {
                        map.put(company.id, company.name);
                    }
                }
                ArrayList<String> hidden = hiddenCompanies;
                if (hidden != null) {
                    for (String companyId : hidden) {
                        map.remove(companyId);
                    }
                }
                return map;
            }
        }
        return null;
    }

    public WebHost getOnBackListener() {
        return onBackListener;
    }

    /**
     * Reads the real display size by reflection, which includes the system bars, and sets popup
     * and panel heights to 40 percent of the height.
     */
    protected void getScreenSize() {
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(defaultDisplay, metrics);
            screenWidth = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            screenHeight = heightPixels;
            // A 2000 px height gives 800 px for both heights.
            popupHeight = (int) (heightPixels * 0.4F);
            panelHeight = (int) (heightPixels * 0.4F);
        } catch (Exception e1) {
            // Here the plain metrics are used, and popupHeight and panelHeight keep their old
            // values.
            DisplayMetrics metrics1 = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics1);
            screenWidth = metrics1.widthPixels;
            screenHeight = metrics1.heightPixels;
        }
    }

    /**
     * Same private CTrade preferences that hold statistics, the saved version and the recent
     * company list.
     */
    public SharedPreferences getSharePrefenences() {
        return getContext().getSharedPreferences("CTrade", Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached trade view, inflating it without a parent on first use.
     */
    public View getTradeView() {
        return inflateTradeView(null);
    }

    /**
     * Errors are swallowed, including when no view has focus and getCurrentFocus returns null.
     */
    public void hideSoftInput() {
        try {
            ((InputMethodManager) getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e1) {
        }
    }

    /**
     * Replaces the shown page with a control built from the page config entry named pageId, after
     * resetting page state. Page 0 also gets a fresh account when none exists and tells the packet
     * channel it is ready. Nothing happens without an instance, page config or matching entry, or
     * when the control cannot be built.
     */
    public void showPage(String pageId) {
        if (instance != null && pageConfig != null) {
            resetPageState(pageId);
            ViewNode node = pageConfig.findByName(pageId);
            if (node != null) {
                if (pageId.equals("0")) {
                    if (currentAccount == null) {
                        currentAccount = new TradeConfig.Account();
                    }
                    // Page 0 signals the packet channel through onReady when a channel exists.
                    PacketListener listener = PacketFactory.getInstance().getChannel();
                    if (listener != null) {
                        listener.onReady();
                    }
                }
                instance.hideSoftInput();
                removeAllViews();
                removeAllViewsInLayout();
                // The old page is removed above before this control is built.
                EmBaseCtrl ctrl = pageConfig.createControl(getContext(), node.getUrl());
                if (ctrl == null) {
                    return;
                }
                // Pages 600 and 3050 keep the tab that was selected before
                if (pageId.equals("600") || pageId.equals("3050")) {
                    // A pending tab wins and remembers the node's own tab for the next show. With
                    // the node on tab 2 and pendingTabIndex 0, this show selects 0 and saves 2,
                    // and the next show selects 2 again.
                    if (pendingTabIndex >= 0) {
                        savedTabIndex = node.getSelectedIndex();
                        node.setSelectedIndex(pendingTabIndex);
                        pendingTabIndex = -1;
                    } else {
                        int saved = savedTabIndex;
                        if (saved >= 0) {
                            node.setSelectedIndex(saved);
                            savedTabIndex = -1;
                        }
                    }
                }
                ctrl.setInitialObject(node);
                ctrl.registerCtrl();
                currentPage = (EmClassCtrl) ctrl;
                ctrl.applyStyle();
                // Keeps the page now shown at index 0 of navStack.
                if (navStack.size() == 0 || navStack.get(0) != pageId) {
                    navStack.add(0, pageId);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0F;
                ctrl.setLayoutParams(params);
                addView(ctrl);
                // Pages 0 and 40 are shown without triggerInit.
                if (!pageId.equals("0") && !pageId.equals("40")) {
                    ctrl.triggerInit();
                }
                ctrl.onShown();
                setTitleText(currentPage.getCtrlInfo().getTitle());
                setTitleFirst(false);
                // Showing a page counts as activity and starts a new timeout window.
                restartTimeout();
            }
        }
    }

    public void reloginAfterTimeout() {
        DebugLog.error("ReLoginAfterTimeout", "<<<<<<<<<< ReLoginAfterTimeout>>>>>>>>>>>");
        RequestHandler.getInstance().requestRelogin();
    }

    /**
     * Builds a cancelable spinner dialog, style 0 being the spinner style, that ignores touches
     * outside. Cancelling it during an order submission warns the user to check the order list for
     * a duplicate and clears isSubmitFlag.
     */
    public ProgressDialog createProgressDialog(String message) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(0);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                if (TradeView.isSubmitFlag) {
                    TradeView.this.showMessageDialog("系统提示",
                            "您的上一笔委托还没有收到返回信息，请到委托界面查询是否委托成功，防止出现重复委托的情况",
                            "确定");
                    TradeView.isSubmitFlag = false;
                }
            }
        });
        return dialog;
    }

    public boolean isProgressShowing() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Restarts the count and the clock of the current window without rescheduling the tick.
     */
    public void resetTimeout() {
        elapsedSeconds = 0;
        timeoutStartTime = System.currentTimeMillis();
    }

    public void dismissProgress() {
        // Unblocks the keys that flow step 1 blocked, even when the Activity is finishing.
        Main.keyBlocked = false;
        if (!getActivity().isFinishing()) {
            ProgressDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
                progressDialog = null;
                // isSubmitFlag is cleared only when a dialog was actually closed.
                isSubmitFlag = false;
            }
        }
    }

    /**
     * A zero start time turns the clock check off; timeoutSeconds is kept so restartTimeout can
     * start the same length again.
     */
    public void stopTimeout() {
        elapsedSeconds = 0;
        timeoutStartTime = 0L;
        Runnable task = this.timeoutTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
    }

    /**
     * Runs before every page switch and clears pending actions, flow chains and queued requests.
     * Page 0 also ends the session: outTime 0, session inactive, timeout stopped, logged out.
     */
    public void resetPageState(String pageId) {
        if (pageId.equals("0")) {
            TradeConfig.Account account = currentAccount;
            if (account != null) {
                account.outTime = 0;
            }
            isSessionActive = false;
            stopTimeout();
            isLoggedIn = false;
        }
        ActionHandler.isPending = false;
        FlowManager.getInstance().resetAllChains();
        PendingRequests.getInstance().clear();
    }

    /**
     * Tears down the shown page and configs, ends the login state, clears every account's catalog
     * and the stock info, and broadcasts the logged-out state. Unlike logout it nulls the config
     * fields and does not return to page 0.
     */
    public void destroy() {
        HBSdkClient.destory(context);
        EmBaseCtrl page = TradeView.currentPage;
        if (page != null) {
            page.clearActions();
            TradeView.currentPage.releaseSubCtrls();
            TradeView.currentPage = null;
        }
        ControlFactory pages = pageConfig;
        if (pages != null) {
            pages.clearControls();
            pageConfig = null;
        }
        ThemeManager theme = themeConfig;
        if (theme != null) {
            theme.clear();
            themeConfig = null;
        }
        PageStructFactory business = businessConfig;
        if (business != null) {
            business.clearAll();
            businessConfig = null;
        }
        if (pendingIntent != null) {
            pendingIntent = null;
        }
        isLoggedIn = false;
        isFirstLogin = true;
        // Every catalog is cleared, so later buy and sell calls take the SDK or web view path.
        currentAccount.catalog = null;
        Iterator<TradeConfig.Account> iterator = accountList.iterator();
        while (iterator.hasNext()) {
            iterator.next().catalog = null;
        }
        instance.notifyLoginState();
        getActivity().closeOptionsMenu();
        clearStockInfo();
    }

    public void dismissCtrlAlert() {
        AlertDialog dialog = EmBaseCtrl.currentAlertDialog;
        if (dialog != null) {
            dialog.dismiss();
            EmBaseCtrl.currentAlertDialog = null;
        }
    }

    /**
     * Ends the trade session but keeps the loaded configs: resets actions and timeout, clears the
     * stock, returns to page 0 unless page 0 or 40 is shown, clears the token and every catalog,
     * broadcasts the logged-out state and stops the query thread.
     */
    public void logout() {
        HBSdkClient.destory(context);
        isLoggingIn = false;
        ActionHandler.resetDefaults();
        stopTimeout();
        clearStockInfo();
        EmClassCtrl page = TradeView.currentPage;
        if (page != null && !page.getCtrlId().equals("0") && !TradeView.currentPage.getCtrlId().equals("40")) {
            showPage("0");
        }
        errorRetryCount = 3;
        isLoggedIn = false;
        isFirstLogin = true;
        isSessionActive = false;
        TradeConfig.Account account = currentAccount;
        account.token = "";
        // With catalog null, later buy and sell calls take the SDK or web view path.
        account.catalog = null;
        Iterator<TradeConfig.Account> iterator = accountList.iterator();
        while (iterator.hasNext()) {
            iterator.next().catalog = null;
        }
        getActivity().closeOptionsMenu();
        notifyLoginState();
        loginAccountId = "";
        loginAccountName = "";
        QueryThread.getInstance().setRunning(false);
    }

    /**
     * Prefers the stored update file; if it is missing or setInput fails, the bundled xml resource
     * of the same name is used.
     */
    protected void loadUpdateParser() {
        byte[] data = TradeConfig.ResourceStore.read("resdata", updateFileName, getContext());
        updateParser = Xml.newPullParser();
        if (data == null) {
            int xmlId = ResourceLookup.getId(getContext(), "R.xml." + updateFileName);
            // getXml returns a parser already set to the bundled resource, so setInput is not
            // needed on this path.
            updateParser = context.getResources().getXml(xmlId);
        } else {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            try {
                updateParser.setInput(stream, "UTF-8");
            } catch (Exception e1) {
                int xmlId = ResourceLookup.getId(getContext(), "R.xml." + updateFileName);
                updateParser = context.getResources().getXml(xmlId);
            }
        }
    }

    /**
     * Steps back one level: a web page with history gets needsRefresh and nothing else happens;
     * otherwise the popup closes, then the fragment back stack pops when the top entry is
     * fragment, or the top page is dropped and the one below is shown.
     */
    public void goBack() {
        EmClassCtrl page = TradeView.currentPage;
        if (page instanceof EmClassWebPage) {
            EmClassWebPage webPage = (EmClassWebPage) page;
            if (webPage != null && webPage.canGoBack()) {
                webPage.needsRefresh();
                return;
            }
        }
        PopupWindow window = popupWindow;
        if (window != null) {
            window.dismiss();
            popupWindow = null;
        }
        FragmentManager supportFragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        // Reads index 0, so navStack must not be empty, and the Activity must be a
        // FragmentActivity.
        if ("fragment".equals(navStack.get(0)) && supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStackImmediate();
        } else if (navStack.size() > 1) {
            "fragment".equals(navStack.get(0));
            navStack.remove(0);
            // Returning to page 100, which resolveCommand picks for start when not connected,
            // resets the page-shown flags and the last stock code.
            if (navStack.get(0).equals("100")) {
                ActionHandler.buyPageShown = false;
                ActionHandler.sellPageShown = false;
                ActionHandler.cancelPageShown = false;
                ActionHandler.queryPageShown = false;
                ActionHandler.transferPageShown = false;
                ActionHandler.lastStockCode = "";
            }
            showPage(navStack.get(0));
        }
    }

    /**
     * Parses the config from updateParser, so loadUpdateParser must run first. The version V1.0.1/
     * is stripped to 1.0.1 and split into 1, 0 and 1; a version without exactly three parts leaves
     * the fields unchanged.
     */
    protected void parseUpdateConfig() {
        companyConfig = ConfigParser.getInstance(context).parseDownloadConfig(updateParser);
        String current = version;
        String number = current.substring(1, current.length() - 1);
        if (number.indexOf(".") != -1) {
            String[] parts = number.split("\\.");
            if (parts.length == 3) {
                majorVersion = Integer.parseInt(parts[0]);
                minorVersion = Integer.parseInt(parts[1]);
                patchVersion = Integer.parseInt(parts[2]);
            }
        }
        ArrayList<String> servers = companyConfig.servers;
        serverList = servers;
        if (servers != null && servers.size() > 0) {
            if (!serverList.get(0).startsWith("http") && !serverList.get(0).startsWith("tcp")) {
                serverBaseUrl = "http://" + serverList.get(0) + "/";
            } else {
                serverBaseUrl = serverList.get(0) + "/";
            }
        }
    }

    /**
     * Consumes every key. Back goes to the web controller while it has a back pending, otherwise
     * to onBackKey; menu also reaches the default LinearLayout handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_MENU) {
                return true;
            }
            super.onKeyDown(keyCode, event);
            return true;
        }
        if (WebViewController.getInstance(getActivity()).backPending) {
            WebViewController.getInstance(getActivity()).onKeyBack(keyCode, event);
        } else {
            onBackKey();
        }
        return true;
    }

    /**
     * Closes the current dialog and the popup; currentDialog keeps its reference while popupWindow
     * is nulled.
     */
    public void dismissDialogs() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        PopupWindow window = popupWindow;
        if (window != null) {
            window.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Picks the server that TradeAppUtils reports fastest; the modulo keeps the index inside the
     * list, and the URL is built as in parseUpdateConfig.
     */
    protected void selectServer() {
        String[] servers = new String[serverList.size()];
        for (int i1 = 0; i1 < serverList.size(); i1++) {
            servers[i1] = serverList.get(i1);
        }
        int index = TradeAppUtils.findFastestHost(servers) % serverList.size();
        if (!serverList.get(index).startsWith("http") && !serverList.get(index).startsWith("tcp")) {
            ArrayList list = serverList;
            serverBaseUrl = "http://" + (String) list.get(index % list.size()) + "/";
        } else {
            ArrayList list = serverList;
            serverBaseUrl = (String) list.get(index % list.size()) + "/";
        }
    }

    /**
     * Tells the host listener with state 1 and broadcasts the login flag and company id to other
     * receivers.
     */
    public void notifyLoginState() {
        WebHost listener = this.onBackListener;
        if (listener != null) {
            listener.updateState(1, isLoggedIn);
        }
        Intent intent = new Intent("android.intent.action.EstockLoginReceiver");
        intent.putExtra("LoginSuccess", isLoggedIn);
        intent.putExtra("company", currentAccount.getCompanyId());
        DebugLog.error("CTrade", "登陆成功:" + currentAccount.getCompanyId() + "  " + isLoggedIn);
        getContext().sendBroadcast(intent);
    }

    /**
     * Reads the |-separated companyList, so a|b gives [a, b]; an empty value leaves the list
     * empty.
     */
    protected void loadRecentCompanies() {
        recentCompanies = new ArrayList<>();
        Context context = getContext();
        int i1 = 0;
        String string = context.getSharedPreferences("CTrade", Context.MODE_PRIVATE).getString("companyList", "");
        if (string != null && string.length() != 0) {
            String[] companies = string.split("\\|");
            for (; i1 < companies.length; i1++) {
                recentCompanies.add(companies[i1]);
            }
        }
    }

    /**
     * Broadcasts that the saved account list is empty.
     */
    public void notifyClearLogin() {
        Intent intent = new Intent("android.intent.action.EstockClearLoginReceiver");
        intent.putExtra("accountIsEmpty", true);
        getContext().sendBroadcast(intent);
    }

    /**
     * Joins with | and cuts the trailing separator, so [a, b] becomes a|b. Flow step 5 adds a
     * company before calling this, so the list has an entry there.
     */
    protected void saveRecentCompanies() {
        String joined = "";
        for (int i1 = 0; i1 < recentCompanies.size(); i1++) {
            joined = joined + recentCompanies.get(i1) + "|";
        }
        String value = joined.substring(0, joined.length() - 1);
        SharedPreferences.Editor editor = getContext().getSharedPreferences("CTrade", Context.MODE_PRIVATE).edit();
        editor.putString("companyList", value);
        editor.commit();
    }

    /**
     * Shows a non-cancelable message dialog with one button whose click handler is empty.
     */
    public Dialog showMessageDialog(String title, String message, String buttonText) {
        MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setCancelable(false);
        dialog.addPositiveButton(buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Downloads the update file on a background thread and always continues with main step 2; a
     * failure leaves updateXmlData null, so step 2 keeps the current config.
     */
    protected void downloadUpdateXml() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("开始下载update.xml");
                    String url = TradeView.serverBaseUrl + "www/qs_mobTrade_xml/" + TradeView.version + "update.xml";
                    // With Main.useHtConfig the whitelist endpoint is queried instead, passing the
                    // Base64 user name, the device id and the version without slashes, so V1.0.1/
                    // becomes V1.0.1.
                    if (Main.useHtConfig) {
                        String mobile = new String(Base64Utils.encode(TradeView.userName.getBytes(), Base64.NO_WRAP));
                        url = TradeView.serverBaseUrl + "qs/api/qskh.whitelist?mobile=" + mobile + "&device=" + TradeView.deviceId + "&version="
                                + TradeView.version.replace("/", "");
                    }
                    TradeView.updateXmlData = Downloader.getInstance().download(url, TradeView.instance.getContext());
                    PrintStream out = System.out;
                    StringBuilder builder = new StringBuilder().append("update.xml下载完成");
                    byte[] data = TradeView.updateXmlData;
                    out.println(builder.append(data != null ? data.length : 0).toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                    TradeView.updateXmlData = null;
                }
                TradeView.this.sendMainMessage(2);
            }
        }).start();
    }

    /**
     * Labels the back button: 返回 when isBack is set or the page is 0, 1000, 1100, 5000 or 5100,
     * and 退出 for any other page. backButtonView must be set once a page is shown.
     */
    public void setBack(boolean isBack) {
        EmClassCtrl page = TradeView.currentPage;
        if (page == null) {
            return;
        }
        if (!isBack) {
            if (!page.getCtrlId().equals("1000") && !TradeView.currentPage.getCtrlId().equals("1100") && !TradeView.currentPage.getCtrlId().equals("5000")
                    && !TradeView.currentPage.getCtrlId().equals("5100") && !TradeView.currentPage.getCtrlId().equals("0")) {
                backButtonView.setText("退出");
            } else {
                backButtonView.setText("返回");
            }
        } else {
            backButtonView.setText("返回");
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads the shown title and back text before showTitleCtrl places the bar, then writes them
     * back; an empty title falls back to the page's own title, and with no page the home title is
     * shown. The subtitle mode follows whether the page's grid-menu toolbar is its root page.
     */
    public void setInitTradeTitle(ViewGroup group) {
        if (group == null) {
            return;
        }
        TextView view = titleView;
        String title;
        if (view != null && view.getText().toString().length() > 0) {
            title = titleView.getText().toString();
        } else {
            title = "";
        }
        TextView backView = backButtonView;
        String backText = backView != null && backView.getText().toString().length() > 0 ? backButtonView.getText().toString() : "返回";
        // Only after this call can titleView and backButtonView belong to the placed title
        // control.
        showTitleCtrl(group);
        if (currentPage != null) {
            if (title.length() == 0) {
                setTitleText(currentPage.getCtrlInfo().getTitle());
            } else {
                setTitleText(title);
                Vector<EmBaseCtrl> vector = currentPage.getSubCtrlsByType("toolbar");
                if (vector.size() > 0) {
                    if (((EmClassGridMenu) vector.get(0)).isRootPage()) {
                        setTitleFirst(false);
                    } else {
                        setTitleFirst(true);
                    }
                }
            }
            TextView backView2 = backButtonView;
            if (backView2 != null) {
                backView2.setText(backText);
            }
        } else {
            setTitleText("交易首页");
        }
    }

    public void setOnBackListener(WebHost listener) {
        this.onBackListener = listener;
    }

    /**
     * Hides the subtitle and relabels the back button; does nothing until subTitleView is set.
     */
    public void setTitleFirst(boolean isFirst) {
        TextView view = subTitleView;
        if (view != null) {
            view.setVisibility(View.GONE);
            setBack(isFirst);
        }
    }

    public void setTitleText(String title) {
        TextView view = titleView;
        if (view == null) {
            return;
        }
        view.setText(title);
    }

    /**
     * Inflates the trade layout once and caches it; this view is moved into the layout's trade
     * parent and the title parent gets its background.
     */
    @SuppressLint("InflateParams")
    public View inflateTradeView(ViewGroup group) {
        View cached = TradeView.tradeViewCache;
        if (cached != null) {
            return cached;
        }
        int layoutId = TradeLayoutIds.getView(getActivity());
        // A theme name containing qstb selects the alternate layout.
        int viewId = themeName.contains("qstb") ? TradeLayoutIds.getViewQstb(getActivity()) : layoutId;
        View view = LayoutInflater.from(context).inflate(viewId, group);
        LinearLayout layout = (LinearLayout) view.findViewById(TradeViewIds.getLlTradeParent(getActivity()));
        // This view leaves any old parent first, since a view may have only one parent.
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (layout != null) {
            layout.addView(this, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        ((LinearLayout) view.findViewById(TradeViewIds.getLlTitleParent(getActivity())))
                .setBackgroundResource(ThemeManager.getDrawableId(getActivity(), "ctrade_bg_subtitle_default_repeat"));
        TradeView.tradeViewCache = view;
        return view;
    }

    /**
     * Accepts the downloaded config only when its id matches the current one and it lists at least
     * one server; otherwise, or on a parse error, the data is dropped so nothing is saved.
     */
    public void parseDownloadedUpdate() {
        if (updateXmlData == null) {
            return;
        }
        try {
            updateParser = Xml.newPullParser();
            ByteArrayInputStream stream = new ByteArrayInputStream(updateXmlData);
            updateParser.setInput(stream, "UTF-8");
            TradeConfig.UpdateInfo info = ConfigParser.getInstance(context).parseDownloadConfig(updateParser);
            // Needs companyConfig already parsed by main step 0.
            if (companyConfig.id.equals(info.id) && info.servers.size() >= 1) {
                companyConfig = info;
            } else {
                updateXmlData = null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            updateXmlData = null;
        }
    }

    /**
     * Stores the accepted file under updateFileName, where loadUpdateParser finds it next time.
     */
    public void saveDownloadedUpdate() {
        byte[] data = updateXmlData;
        if (data == null) {
            return;
        }
        TradeConfig.ResourceStore.write("resdata", updateFileName, data, getContext());
        // Main then refreshes its own config from the new file.
        Main.refreshConfig();
    }

    /**
     * Builds, registers and styles the control for config id index with full-size weighted layout
     * params, without adding it to any parent; setAsCurrent also makes it currentPage. Null when
     * the instance, config, entry or control is missing.
     */
    public EmBaseCtrl createCtrl(boolean setAsCurrent, int index) {
        if (instance != null) {
            ControlFactory config = pageConfig;
            if (config != null) {
                ViewNode node = config.findById(index);
                if (node != null) {
                    EmBaseCtrl ctrl = pageConfig.createControl(getContext(), node.getUrl());
                    if (ctrl == null) {
                        return null;
                    }
                    ctrl.setInitialObject(node);
                    ctrl.registerCtrl();
                    if (setAsCurrent) {
                        currentPage = (EmClassCtrl) ctrl;
                    }
                    ctrl.applyStyle();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1.0F;
                    ctrl.setLayoutParams(params);
                    return ctrl;
                }
            }
        }
        return null;
    }

    /**
     * Hands the current config's stock codes to PacketFactory.
     */
    public void applyStockCodes() {
        PacketFactory.setAccount(companyConfig.stockCodes);
    }

    /**
     * Clears the downloaded resources when the app version changed.
     */
    public void checkVersion() {
        // Compares with the version saved in CTrade; a first run has an empty saved value, so the
        // store is cleared once and the version saved.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("CTrade", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("version", "");
        if (!version.equals(string)) {
            TradeConfig.ResourceStore.clear("resdata", getContext());
            sharedPreferences.edit().putString("version", version).commit();
        }
    }

    /**
     * 后台下载所有公司对应的资源文件
     */
    public void downAllCompanyResource() {
        // Same base path as the image downloads; every listed resource goes through Downloader,
        // and main step 4 follows even after an error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = TradeView.serverBaseUrl + "www/qs_mobTrade_xml/" + TradeView.version;
                    if (Main.useHtConfig) {
                        url = TradeView.serverBaseUrl + "qs/HTConfig/" + TradeView.version;
                    }
                    TradeConfig.UpdateInfo config = TradeView.companyConfig;
                    if (config != null && config.resources != null) {
                        Downloader.getInstance().downloadAll(TradeView.instance.getContext(), url, TradeView.companyConfig.resources);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                TradeView.this.sendMainMessage(4);
            }
        }).start();
    }

    /**
     * Posts a main step to mainHandler; the step is dropped silently while the handler does not
     * exist.
     */
    protected void sendMainMessage(int what) {
        if (mainHandler == null) {
            return;
        }
        Message message = new Message();
        message.what = what;
        mainHandler.sendMessage(message);
    }

    /**
     * Collects the image set of each recent company that has one and downloads them on a
     * background thread, then continues with main step 5 even after an error.
     */
    protected void downloadRecentCompanyImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TradeConfig.UpdateInfo config = TradeView.companyConfig;
                    if (config != null && config.images != null) {
                        HashMap map = new HashMap<>();
                        for (String companyId : TradeView.recentCompanies) {
                            TradeConfig.Company company = TradeView.companyConfig.companies.get(companyId);
                            if (company != null && TradeView.companyConfig.images.get(company.extraPageXml) != null) {
                                map.put(companyId, TradeView.companyConfig.images.get(company.extraPageXml));
                            }
                        }
                        String url = TradeView.serverBaseUrl + "www/qs_mobTrade_xml/" + TradeView.version;
                        String downloadUrl = Main.useHtConfig ? TradeView.serverBaseUrl + "qs/HTConfig/" + TradeView.version : url;
                        Downloader.getInstance().downloadAll(TradeView.instance.getContext(), downloadUrl, map);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                TradeView.this.sendMainMessage(5);
            }
        }).start();
    }

    /**
     * Downloads each listed certificate on a background thread, then sends main step 6 to mark
     * resources ready.
     */
    protected void downloadCertificates() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TradeConfig.UpdateInfo config = TradeView.companyConfig;
                if (config != null) {
                    HashMap<String, CrtInfo> certs = config.certs;
                    if (certs != null && certs.size() > 0) {
                        for (Map.Entry<String, CrtInfo> entry : TradeView.companyConfig.certs.entrySet()) {
                            CrtInfo value = entry.getValue();
                            CrtDownloader.downloadCrt(TradeView.this.getContext(), value);
                        }
                    }
                }
                TradeView.this.sendMainMessage(6);
            }
        }).start();
    }

    /**
     * Shows the page named by the node's getWidth value; a null node does nothing.
     */
    public void showPageItem(QueryNode node) {
        if (node != null) {
            showPage(node.getWidth());
        }
    }

    /**
     * After a trade command, returns to the start page and clears the flag; then reopens the
     * current company's SDK home, which does nothing for a company without an SDK.
     */
    public void resumeTrade() {
        if (isTradeCommand) {
            resolveCommand("start");
            showPage(pendingCommand);
            isTradeCommand = false;
        }
        TradeConfig.UpdateInfo config = companyConfig;
        if (config != null) {
            TradeConfig.Company company = config.companies.get(currentAccount.getCompanyId());
            if (company != null) {
                startSdkTradeHome(company);
            }
        }
    }

    public String[] getUserInfo() {
        return null;
    }
}
