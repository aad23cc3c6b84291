/*
 * Hosts a simpler trading WebView whose page can ask for a login token. initView inflates the
 * layout, configures the WebView and its clients, then reloadView reads the extras, fills the
 * {stock} and {stockName} placeholders, registers a JavaScript interface under the name given by
 * "authFun", and loads the page. When the page calls getToken, auth builds a JSON of device and
 * user data, DES-encrypts it with KEY_HAITONG, Base64-encodes it and posts it to authUrl. A reply
 * whose code is "0" has its token passed back to the page through refreshToken. The Back key with
 * no page history finishes the screen and ends the process.
 */
package com.galvizo.securitysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galvizo.securitysdk.network.ReqLsnExtStr;
import com.galvizo.securitysdk.network.YMDC;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeWebClient {

    /**
     * Rebound by every getInstance call, so callbacks below use the most recent Activity.
     */
    private static Activity aty = null;
    private static TradeWebClient instance = null;

    public final String KEY_HAITONG = "YOUR_DES_KEY";

    public final byte MARKET_SH = (byte) '0';
    public final byte MARKET_SZ = (byte) '1';
    public final byte MARKET_SH_B = (byte) '2';
    public final byte MARKET_SZ_B = (byte) '3';

    public final String MARKET_SZ_REVERSE = "0";
    public final String MARKET_SH_REVERSE = "1";
    public final String MARKET_SZ_B_REVERSE = "2";
    public final String MARKET_SH_B_REVERSE = "3";

    public String phone = null;

    public ProgressBar m_webviewProgress = null;
    public Button btnBack = null;
    public Button btnMoveToBack = null;

    public WebView wv = null;
    public TextView textViewTitle = null;

    public String url = null;
    public String authUrl = null;
    public String stock = "";
    public String stockName = "";
    public String company = "";
    public boolean isShowing = false;

    public Handler handler = new Handler();

    private TradeWebClient(Activity activity) {
        aty = activity;
        instance = this;
    }

    public static TradeWebClient getInstance(Activity activity) {
        if (instance == null) {
            instance = new TradeWebClient(activity);
        }
        aty = activity;
        return instance;
    }

    public void initView(Bundle bundleIntent) {
        isShowing = true;
        // All views are looked up before reloadView runs, because reloadView uses wv and
        // textViewTitle.
        aty.setContentView(R.layout.sdk_webview_activity);
        m_webviewProgress = (ProgressBar) aty.findViewById(R.id.webview_progress);
        textViewTitle = (TextView) aty.findViewById(R.id.title_text);
        btnBack = (Button) aty.findViewById(R.id.title_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                aty.finish();
            }
        });

        btnMoveToBack = (Button) aty.findViewById(R.id.title_btn_return);
        btnMoveToBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sends both tasks to the background without finishing either, unlike the back
                // button.
                aty.moveTaskToBack(true);
                EMSecuritySDK.activity.moveTaskToBack(true);
            }
        });

        wv = (WebView) aty.findViewById(R.id.wv_ctrade);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.requestFocus();
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar when a page finishes, even if onProgressChanged never reported
                // 100.
                if (m_webviewProgress != null)
                    m_webviewProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The cast requires aty to be an EMSecuritySDK, or it throws; after exitSDK the
                // URL still gets the default handling.
                if (url.contains("@exit2app")) {
                    EMSecuritySDK.exitSDK((EMSecuritySDK) aty);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (m_webviewProgress != null) {
                    // The bar stays visible for any value below 100 and hides at exactly 100.
                    if (newProgress < 100) {
                        m_webviewProgress.setVisibility(View.VISIBLE);
                    } else {
                        m_webviewProgress.setVisibility(View.GONE);
                    }
                    m_webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Same DOM storage setting as in the block above, guarded for API 7 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            wv.getSettings().setDomStorageEnabled(true);
        }
        reloadView(bundleIntent);
    }

    public void loadURL() {
        // Posting to the UI thread lets callers on other threads start a load; a null or empty url
        // loads nothing, and exceptions are dropped.
        aty.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (wv != null && url != null
                            && url.length() > 0) {
                        wv.loadUrl(url);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv != null && wv.canGoBack()) {
                wv.goBack();
                return false;
            }
            if (isShowing) {
                aty.finish();
                // Ends the whole app process right after finishing, so any other screens of the
                // app go with it.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            isShowing = false;
        }
        return true;
    }

    // 完善 url
    public String complementUrl(String url, String stock, String stockName) {
        if (url == null)
            return url;
        try {
            if (url.contains("{stock}"))
                url = url.replace("{stock}", stock);
            if (url.contains("{stockName}"))
                url = url.replace("{stockName}", stockName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Holds the last token taken from a successful auth reply.
     */
    public String token = "";

    @SuppressLint("NewApi")
    public void reloadView(Bundle bundleIntent) {
        if (bundleIntent == null) {
            bundleIntent = new Bundle();
        }
        wv.getSettings().setUseWideViewPort(false);
        phone = bundleIntent.getString("userName", null);
        url = bundleIntent.getString("url", null);
        authUrl = bundleIntent.getString("authUrl", null);
        stock = bundleIntent.getString("stockId", "");
        stockName = bundleIntent.getString("stockName", "");
        company = bundleIntent.getString("companyName", "交易");
        textViewTitle.setText(company);

        String authFun = bundleIntent.getString("authFun", "");
        // Each reloadView call registers a new interface object under the "authFun" name; the page
        // can use it after the next page load.
        wv.addJavascriptInterface(new JSInterface(), authFun);

        url = complementUrl(url, stock, stockName);

        loadURL();
    }

    private final class JSInterface {
        /**
         * Methods marked with this annotation are callable from page JavaScript and run on a
         * WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void exit2app() {
            Toast.makeText(aty, "-------------exit", Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void getToken() {
            auth();
        }
    }

    /**
     * If building or encrypting the JSON throws, the error is printed and an empty postJson is
     * still sent to authUrl.
     */
    public void auth() {

        JSONObject json = new JSONObject();
        JSONObject postJson = new JSONObject();
        try {
            json.put("sysVersion", android.os.Build.VERSION.RELEASE);
            json.put("deviceType", android.os.Build.MODEL);
            json.put("appVersion", Security.getVersion(aty));
            json.put("clientMac", Security.getMacIp(aty));
            json.put("clientMobile", phone);
            json.put("appType", "app");
            json.put("osType", "Android");
            json.put("sdkVersion", "1.0");
            json.put("deviceId", Security.getIMeiNum(aty));
            json.put("userId", phone);
            json.put("bizType", "02");
            json.put("channelId", "001");
            json.put("packageId", "com.htsec.auth.sdk");
            // getBytes uses the platform default charset; the ciphertext is then Base64-encoded
            // with NO_WRAP so the value has no line breaks.
            byte[] encrypt = Des.encrypt(json.toString().getBytes(), KEY_HAITONG);
            String base64 = Base64.encodeToString(encrypt, Base64.NO_WRAP);

            postJson.put("param", base64);
        } catch (Exception e) {
            e.printStackTrace();
        }

        YMDC.instance.postJson(authUrl, postJson, new ReqLsnExtStr() {
            @Override
            public void onErrorExt(Bundle b) {
                Log.d("auth", "Error");
            }

            @Override
            public void onSuccessExt(Bundle b, String data) {
                try {
                    JSONObject result = new JSONObject(data);
                    // A reply without "code", or one that is not JSON, throws JSONException, which
                    // is caught and ignored, so the page gets no token.
                    String code = result.getString("code");

                    if (code.equals("0")) {
                        JSONObject content = result.getJSONObject("content");
                        if (content != null) {
                            token = content.getString("token");

                            refreshToken(token);
                        }
                    } else {
                        // Any code other than "0" shows the server's "message" as a toast instead
                        // of refreshing the token.
                        Toast.makeText(aty, result.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    private void refreshToken(final String token) {

        handler.post(new Runnable() {

            @Override
            public void run() {
                // quote escapes the token into a JavaScript string literal, so ab"c becomes
                // "ab\"c"; posting to handler keeps the WebView call on the handler's thread.
                wv.loadUrl("javascript:refreshToken(" + JSONObject.quote(token) + ")");
            }
        });
    }
}
