/*
 * Drives a full-screen WebView page for a trading account: it reads page arguments from a Bundle,
 * fills placeholders in the URL template with device, account and stock values, and loads the
 * result. initView must run first, because it builds the layout and the WebView that reload,
 * loadPage and onKeyBack use. Template filling runs on a new worker thread, since {JwlURL}
 * triggers a blocking POST whose JSON answer supplies a trade URL; loadUrl then posts the load
 * back to the UI thread. All state lives in one process-wide instance, and for the cfzq company
 * one WebView may be kept and reattached between calls.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galvizo.start.Main;
import cn.galvizo.trade2.R;

import com.galvizo.trade.sdk.hbzq.HBSdkClient;
import com.galvizo.trade.utils.Base64Utils;
import com.galvizo.trade.utils.DeviceUtils;
import com.galvizo.trade.utils.EncryptUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import com.galvizo.trade.utils.TradeAppUtils;

import cn.galvizo.sky.libs.device.crypto.CipherUtils;
import app.debug.DebugLog;
import app.network.manager.PacketFactory;
import app.config.xml.ThemeManager;
import app.web.http.HttpUtils2;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewController {
    
    /**
     * Single shared instance. The first Activity passed to getInstance stays in activity, because
     * later calls return the existing instance and ignore their argument.
     */
    private static WebViewController instance;
    private static Activity activity;
    
    /**
     * Compared with the typeCode of the entry that PacketFactory.account.findEntry returns for a
     * stock code, to pick exchange suffixes and market values in replaceTemplateVars.
     */
    public final byte shMarketCode = 0x30;
    public final byte szMarketCode = 0x31;
    public final byte hkMarketCode = 0x32;
    public final byte otherMarketCode = 0x33;
    /**
     * Values written for {market}: shMarketCode gives typeOne, szMarketCode typeZero, hkMarketCode
     * typeThree and otherMarketCode typeTwo.
     */
    public final String typeZero = "0";
    public final String typeOne = "1";
    public final String typeTwo = "2";
    public final String typeThree = "3";
    
    /**
     * Endpoint that fetchTradeUrl posts the buildRequestBody JSON to.
     */
    public final String kesbUrl = "http://203.0.113.10:8082/90/common/kesb_req";
    public final String kesbUrlBackup = "http://203.0.113.10:8082/90/common/kesb_req";
    public final String signKey = "YOUR_SIGN_KEY_HERE";
    public final String serviceId = "800007A";
    public final String signType = "MD5";
    public final String version = "1.0";
    public final String userIdCls = "90";
    public final int randomRange = 100000000;
    public final int httpOk = 200;
    public final String aesKey = "YOUR_AES_KEY_HERE";
    /**
     * Returned by decryptAes when its input is null or empty, or when the cipher call throws.
     */
    public final String defaultValue = "NX5frXrtr74o2pZxRLW71w==";
    
    private Bundle args;
    
    public Button btnBack = null;
    public Button btnReturn = null;
    
    public LinearLayout webContainer = null;
    public WebView webView = null;
    public TextView titleText = null;
    
    public String url = null;
    public String stock = "";
    public String stockName = "";
    public String companyName = "";
    public String companyId = "";
    public String lastCompanyId = "";
    /**
     * Read from the webgoback argument. When true, Back walks WebView history before leaving, and
     * fetchTradeUrl steps back one page before its request.
     */
    public boolean canGoBackInWeb = false;
    
    /**
     * Set by initView and cleared by onKeyBack, so the back listener fires at most once per
     * initView when web history is in use.
     */
    public boolean backPending = false;
    
    private WebViewController(Activity act) {
        activity = act;
        instance = this;
    }
    
    public static WebViewController getInstance(Activity act) {
        if (instance == null) {
            instance = new WebViewController(act);
        }
        return instance;
    }
    
    /**
     * Builds the JSON sent by fetchTradeUrl. The serial joins the millisecond time with a random
     * int below randomRange, so 1234 and 56 give 123456. The MD5 signature covers SERIAL,
     * SERVICE_ID, SIGN_TYPE, VERSION and USER_ID_CLS in that order, plus the key, and is
     * lower-cased, so the header values must match the signed ones. The result has the shape
     * {REQUESTS:[{REQ_MSG_HDR:{...},REQ_COMM_DATA:{USER_ID_CLS}}]}, or null if a JSON put throws.
     */
    private String buildRequestBody() {
        JSONObject root = new JSONObject();
        JSONArray requests = new JSONArray();
        String serial = "" + System.currentTimeMillis() + (int) (Math.random() * randomRange);
        String signString = "SERIAL=" + serial + "&SERVICE_ID=" + serviceId + "&SIGN_TYPE=" + signType + "&VERSION=" + version + "&USER_ID_CLS=" + userIdCls + "&key=" + signKey;
        String sign = HashUtils.md5(signString).toLowerCase();
        
        try {
            JSONObject header = new JSONObject();
            JSONObject request = new JSONObject();
            header.put("SERVICE_ID", serviceId);
            header.put("SIGN", sign);
            header.put("SIGN_TYPE", signType);
            header.put("VERSION", version);
            header.put("SERIAL", serial);
            request.put("REQ_MSG_HDR", header);
            
            JSONObject commData = new JSONObject();
            commData.put("USER_ID_CLS", userIdCls);
            request.put("REQ_COMM_DATA", commData);
            requests.put(request);
            root.put("REQUESTS", requests);
            
        } 
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        
        DebugLog.error("json", root.toString());
        return root.toString();
    }
    
    /**
     * Applied to every substituted value. For cfzq every value goes through decryptAes, so an
     * empty value becomes defaultValue. For dwzq and dgzq an empty or null value becomes an empty
     * string. Otherwise the value is returned as is, and a null then makes the following
     * String.replace throw.
     */
    public String decryptForCompany(String value) {
        if (companyId.equals("cfzq")) {
            return decryptAes(value);
        } 
        else if (companyId.equals("dwzq") && TextUtils.isEmpty(value)) {
            return "";
        } 
        else if (companyId.equals("dgzq") && TextUtils.isEmpty(value)) {
            return "";
        } 
        else {
            return value;
        }
    }
    
    public String replaceTemplateVars(String template, String stockCode, String stockName) {
        // code used for the market lookups; expanding {SHstock} adds the exchange suffix to it
        String lookupCode = stockCode;
        // A null template is returned as null without reading any device data.
        if (template == null) {
            return template;
        } 
        else {
            // MAC, ICCID and IMSI each have their own try, so a failing read leaves only that
            // placeholder unfilled and later ones still run. For IMSI the catch fills the
            // placeholder with the company's form of an empty string.
            try {
                if (template.contains("{mac}")) {
                    template = template.replace("{mac}", decryptForCompany(DeviceUtils.getMac(activity)));
                }
            } 
            catch (Exception ex) {
                ex.printStackTrace();
            }
            
            try {
                if (template.contains("{iccid}")) {
                    template = template.replace("{iccid}", decryptForCompany(DeviceUtils.getSimSerialNumber(activity)));
                }
            } 
            catch (Exception ex) {
                ex.printStackTrace();
            }
            
            try {
                if (template.contains("{imsi}")) {
                    template = template.replace("{imsi}", decryptForCompany(DeviceUtils.getSubscriberId(activity)));
                }
            } 
            catch (Exception ex) {
                template = template.replace("{imsi}", decryptForCompany(""));
                ex.printStackTrace();
            }
            
            // From here one try covers every remaining placeholder. The first exception stops the
            // rest, and the template is returned as filled so far.
            try {
                if (template.contains("{imei}")) {
                    template = template.replace("{imei}", decryptForCompany(DeviceUtils.getDeviceId(activity)));
                }
                if (template.contains("{stock}")) {
                    template = template.replace("{stock}", decryptForCompany(stockCode));
                }
                if (template.contains("{stockName}")) {
                    template = template.replace("{stockName}", decryptForCompany(stockName));
                }
                if (template.contains("{phone}")) {
                    template = template.replace("{phone}", decryptForCompany(TradeView.realPhone));
                }
                if (template.contains("{emoneyChannel}")) {
                    template = template.replace("{emoneyChannel}", decryptForCompany(TradeView.channel));
                }
                if (template.contains("{appVersion}")) {
                    // Drops the first and last characters of TradeView.version and prefixes V, so
                    // [5.1] becomes V5.1. A version shorter than two characters makes substring
                    // throw.
                    String ver = TradeView.version;
                    ver = ver.substring(1, ver.length() - 1);
                    template = template.replace("{appVersion}", decryptForCompany("V" + ver));
                }
                if (template.contains("{opVersion}")) {
                    template = template.replace("{opVersion}", decryptForCompany("Android" + Build.VERSION.RELEASE));
                }
                if (template.contains("{ip}")) {
                    template = template.replace("{ip}", decryptForCompany(DeviceUtils.getLocalIp()));
                }
                if (template.contains("{phonetype}")) {
                    // Brand and model are joined and spaces removed, so brand Acme and model X 2
                    // give AcmeX2.
                    String phoneType = Build.BRAND + Build.MODEL;
                    phoneType = phoneType.replace(" ", "");
                    template = template.replace("{phonetype}", decryptForCompany(phoneType));
                }
                // Filled only when an account with a catalog exists; otherwise {account} stays in
                // the URL.
                if (template.contains("{account}") && 
                        TradeView.currentAccount != null && 
                        TradeView.currentAccount.catalog != null) {
                    String account = TradeView.currentAccount.catalog.getFirstLabel();
                    account = account.replace(" ", "");
                    template = template.replace("{account}", decryptForCompany(account));
                }
                if (template.contains("{accountEncrypt}") && 
                        TradeView.currentAccount != null && 
                        TradeView.currentAccount.catalog != null) {
                    String account = TradeView.currentAccount.catalog.getFirstLabel();
                    // Encrypted and URL-encoded before space removal, and still passed through
                    // decryptForCompany, so for cfzq it also goes through decryptAes.
                    account = EncryptUtils2.getInstance().encryptAndUrlEncode(account);
                    account = account.replace(" ", "");
                    template = template.replace("{accountEncrypt}", decryptForCompany(account));
                }
                // Adds .SH or .SZ according to the market code and stores the result in
                // lookupCode, which {SHmarket}, {SH_MARKET} and {market} then look up; other codes
                // keep the bare stock code. If findEntry yields null, reading typeCode throws and
                // the outer catch returns the partial template.
                if (template.contains("{SHstock}")) {
                    byte marketCode = PacketFactory.account.findEntry(stockCode).typeCode;
                    if (marketCode == shMarketCode) {
                        lookupCode = stockCode + ".SH";
                    } 
                    else if (marketCode == szMarketCode) {
                        lookupCode = stockCode + ".SZ";
                    }
                    template = template.replace("{SHstock}", decryptForCompany(lookupCode));
                }
                if (template.contains("{SHmarket}")) {
                    byte marketCode = PacketFactory.account.findEntry(lookupCode).typeCode;
                    String market;
                    if (marketCode == shMarketCode) {
                        market = "sh";
                    } 
                    else if (marketCode == szMarketCode) {
                        market = "sz";
                    } 
                    else {
                        market = "";
                    }
                    template = template.replace("{SHmarket}", decryptForCompany(market));
                }
                if (template.contains("{SH_MARKET}")) {
                    byte marketCode = PacketFactory.account.findEntry(lookupCode).typeCode;
                    String market;
                    if (marketCode == shMarketCode) {
                        market = "SH";
                    } 
                    else if (marketCode == szMarketCode) {
                        market = "SZ";
                    } 
                    else {
                        market = "";
                    }
                    template = template.replace("{SH_MARKET}", decryptForCompany(market));
                }
                // Starts from the string made of byte 0x30 and keeps it when the code matches none
                // of the four market constants.
                if (template.contains("{market}")) {
                    String market = new String(new byte[]{0x30});
                    byte marketCode = PacketFactory.account.findEntry(lookupCode).typeCode;
                    if (marketCode == shMarketCode) {
                        market = typeOne;
                    } 
                    else if (marketCode == szMarketCode) {
                        market = typeZero;
                    } 
                    else if (marketCode == hkMarketCode) {
                        market = typeThree;
                    } 
                    else if (marketCode == otherMarketCode) {
                        market = typeTwo;
                    }
                    template = template.replace("{market}", decryptForCompany(market));
                }
                
                DebugLog.error("TradeWeb", "web url:" + template);
                
                // Only the first bracket pair is handled: its content is Base64-encoded in place,
                // so x=[ab] becomes x=YWI=. The strip of whitespace and asterisks then runs over
                // the whole URL, removing the newline that Base64.DEFAULT appends and also any
                // asterisk elsewhere. A ] before the first [ makes substring throw.
                if (template.contains("[") && template.contains("]")) {
                    int start = template.indexOf("[");
                    int end = template.indexOf("]");
                    String sub = template.substring(start + 1, end);
                    template = template.replace("[" + sub + "]", Base64Utils.encodeToString(sub.getBytes(), Base64.DEFAULT));
                    template = template.replaceAll("[\\s*\t\n\r]", "");
                }
                
                // Done last, after the debug log. fetchTradeUrl blocks on the network, so
                // replaceTemplateVars must not run on the UI thread. A null trade URL makes
                // replace throw, and the catch returns the template with {JwlURL} left in place.
                if (template.contains("{JwlURL}")) {
                    template = template.replace("{JwlURL}", fetchTradeUrl());
                }
                
                return template;
            } 
            catch (Exception ex) {
                ex.printStackTrace();
                return template;
            }
        }
    }
    
    /**
     * Records the company whose page is loaded; initView, reload and loadPage compare against it
     * to keep a loaded cfzq page. The load is posted to the UI thread because callers run on
     * worker threads, and it is skipped when the WebView or URL is missing or empty.
     */
    public void loadUrl() {
        DebugLog.error("TradeWeb", "web url:" + url);
        lastCompanyId = companyId;
        
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                if (webView != null && url != null && url.length() > 0) {
                    webView.loadUrl(url);
                }
            }
        });
    }
    
    /**
     * Sets up the activity screen and the WebView. The layout must be set before the findViewById
     * calls, and readArguments must run before the reuse test so that companyId is current.
     * TradeView.currentAccount must be non-null, since readArguments and the hbzq test both read
     * its company id.
     */
    public void initView(Bundle savedInstanceState) {
        args = savedInstanceState;
        backPending = true;
        TradeView.isLoggedIn = true;
        TradeView.instance.notifyLoginState();
        activity.setContentView(R.layout.ctrade_webview_activity);
        activity.findViewById(R.id.ll_title_parent)
            .setBackgroundResource(ThemeManager.getDrawableId(
                activity, "ctrade_bg_subtitle_default_repeat"));
        
        webContainer = (LinearLayout) activity.findViewById(R.id.c_ll);
        titleText = (TextView) activity.findViewById(R.id.title_text);
        btnBack = (Button) activity.findViewById(R.id.title_btn_back);
        
        btnBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                TradeView.getInstance(activity).getOnBackListener()
                    .handleClick(webView, "");
            }
        });
        
        btnReturn = (Button) activity.findViewById(R.id.title_btn_return);
        btnReturn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (TradeView.instance.getActivity() instanceof Main) {
                    ((Main) TradeView.instance.getActivity()).onRefresh();
                } 
                else {
                    TradeView.instance.getActivity().moveTaskToBack(false);
                }
            }
        });
        
        readArguments(savedInstanceState);
        boolean reuseWebView = false;
        
        // A previous WebView is kept only when it has a URL and the same cfzq company is shown
        // again. It is detached from its old parent first, because a view cannot be added while it
        // still has one.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && 
                !TextUtils.isEmpty(lastCompanyId) && 
                lastCompanyId.equals(companyId) && 
                companyId.equals("cfzq")) {
            try {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webContainer.addView(webView);
                reuseWebView = true;
            } 
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        if (!reuseWebView) {
            webView = new WebView(activity);
            webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
            webContainer.addView(webView);
            
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.requestFocus();
            webView.getSettings().setCacheMode(TradeAppUtils.msgType);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            
            String userAgent = webView.getSettings().getUserAgentString();
            webView.getSettings().setUserAgentString(userAgent + " tradeapp_Android");
            
            webView.setWebViewClient(new WebViewClient() {
                
                // Every SSL error cancels the load instead of proceeding.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
                
                // Both overloads treat tel: links the same way: they open the dialer with the
                // number and return true so the WebView does not load it, while other URLs get
                // default handling. The string overload serves older Android versions and the
                // request overload newer ones.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                    if (urlStr.startsWith("tel:")) {
                        Intent intent = new Intent("android.intent.action.DIAL", 
                            Uri.parse(urlStr));
                        activity.startActivity(intent);
                        return true;
                    } 
                    else {
                        return super.shouldOverrideUrlLoading(view, urlStr);
                    }
                }
                
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String requestUrl = request.getUrl().toString();
                    if (requestUrl.startsWith("tel:")) {
                        Intent intent = new Intent("android.intent.action.DIAL", 
                            Uri.parse(requestUrl));
                        activity.startActivity(intent);
                        return true;
                    } 
                    else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
            });
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
                webView.getSettings().setDomStorageEnabled(true);
            }
            
            // For hbzq the page is handed to HBSdkClient with the app and OS version strings
            // instead of going through loadPage; every other company goes through loadPage.
            if ("hbzq".equals(TradeView.currentAccount.getCompanyId())) {
                Activity hostActivity = TradeView.instance.getActivity();
                WebView hostWebView = webView;
                String ver = TradeView.version;
                ver = ver.substring(1, ver.length() - 1);
                HBSdkClient.initHBAuthentication(hostActivity, hostWebView, 
                    "V" + ver, "Android" + Build.VERSION.RELEASE);
            } 
            else {
                loadPage(savedInstanceState);
            }
        }
    }
    
    /**
     * Reloads from the stored argument Bundle; initView must have run so that webView and
     * titleText exist. The title uses companyName as last read, before readArguments refreshes it.
     * A loaded cfzq page for the same company is left as is. With parseTemplate false, the url
     * argument is loaded without placeholder filling.
     */
    public void reload(final boolean parseTemplate) {
        if (args == null) {
            args = new Bundle();
        }
        
        webView.getSettings().setUseWideViewPort(args.getBoolean("proplimit", false));
        titleText.setText(companyName);
        
        if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && 
                !TextUtils.isEmpty(lastCompanyId) && 
                lastCompanyId.equals(companyId) && 
                companyId.equals("cfzq")) {
            return;
        } 
        
        readArguments(args);
        // A worker thread, because filling {JwlURL} makes a blocking network request.
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                if (parseTemplate) {
                    url = replaceTemplateVars(url, stock, stockName);
                }
                loadUrl();
            }
        }).start();
    }
    
    /**
     * Returns false only when the WebView stepped back in its history, and true otherwise. With
     * webgoback set, Back first walks history and then calls the back listener once while
     * backPending holds; later presses do nothing until initView runs again. Without webgoback,
     * each press calls the listener.
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBackInWeb) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return false;
                }
                if (backPending) {
                    TradeView.getInstance(activity).getOnBackListener()
                        .handleClick(null, "");
                }
                backPending = false;
            } 
            else {
                TradeView.getInstance(activity).getOnBackListener()
                    .handleClick(null, "");
            }
        }
        return true;
    }
    
    /**
     * Obtains the trade URL for {JwlURL}. When web history is enabled it first steps back one page
     * and waits 500 ms. It posts buildRequestBody as UTF-8 with a 15 s connect timeout and a 10 s
     * read timeout, and reads the body only on HTTP 200; otherwise it passes null on, so any
     * failure ends in a null result.
     */
    public String fetchTradeUrl() {
        String result = null;
        String baseUrl = kesbUrl;
        boolean isRelease = TradeView.isProduction;
        
        if (webView != null && webView.canGoBack() && canGoBackInWeb) {
            webView.goBack();
            try {
                Thread.sleep(500L);
            } 
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        try {
            HttpURLConnection conn = HttpUtils2.openConnection(baseUrl);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.connect();
            
            BufferedWriter writer = new BufferedWriter(
                new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(buildRequestBody());
            writer.close();
            
            if (conn.getResponseCode() == httpOk) {
                result = HttpUtils2.readStream(conn.getInputStream());
            }
        } 
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return parseTradeUrl(result);
    }
    
    /**
     * Follows ANSWERS[0].ANS_COMM_DATA[0].TRADE_URL, so
     * {ANSWERS:[{ANS_COMM_DATA:[{TRADE_URL:u}]}]} yields u. A null or malformed body, or any
     * missing level, yields null.
     */
    public String parseTradeUrl(String json) {
        String tradeUrl = null;
        
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray answers = obj.getJSONArray("ANSWERS");
            JSONObject first = answers.getJSONObject(0);
            JSONArray commData = first.getJSONArray("ANS_COMM_DATA");
            JSONObject item = commData.getJSONObject(0);
            tradeUrl = item.getString("TRADE_URL");
        } 
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return tradeUrl;
    }
    
    /**
     * Overwrites the page fields from the Bundle. A null Bundle gives all defaults: no URL, empty
     * stock fields, no web history, a fixed title and the current account's company id.
     */
    public void readArguments(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        url = args.getString("url", null);
        stock = args.getString("stock", "");
        stockName = args.getString("stockName", "");
        canGoBackInWeb = args.getBoolean("webgoback", false);
        companyName = args.getString("companyName", "交易");
        companyId = args.getString("companyId", TradeView.currentAccount.getCompanyId());
    }
    
    /**
     * Passes non-empty input with aesKey to CipherUtils.encrypt and returns the Base64 text with
     * whitespace and asterisks stripped. Null or empty input, or any exception, gives
     * defaultValue.
     */
    public String decryptAes(String encrypted) {
        String result = defaultValue;
        try {
            if (encrypted != null && !encrypted.isEmpty()) {
                byte[] decrypted = CipherUtils.encrypt(encrypted, aesKey);
                result = Base64Utils.encodeToString(decrypted, Base64.DEFAULT).replaceAll("[\\s*\t\n\r]", "");
            }
        } 
        catch (Exception ex) {
            // Ignore
        }
        return result;
    }
    
    /**
     * Same flow as reload with placeholder filling always on. initView calls it for every company
     * except hbzq.
     */
    public void loadPage(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        
        webView.getSettings().setUseWideViewPort(args.getBoolean("proplimit", false));
        titleText.setText(companyName);
        
        if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && 
                !TextUtils.isEmpty(lastCompanyId) && 
                lastCompanyId.equals(companyId) && 
                companyId.equals("cfzq")) {
            return;
        } 
        
        readArguments(args);
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                url = replaceTemplateVars(url, stock, stockName);
                loadUrl();
            }
        }).start();
    }
}
