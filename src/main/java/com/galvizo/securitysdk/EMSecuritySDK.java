/*
 * Entry activity of the SDK. The host first calls init to fill the static info Bundle, then
 * start(activity) to launch this activity; start reads that Bundle, so init must come first.
 * onCreate initializes YMDC, records itself in atyList, shows the root warning, then picks native
 * or web trading by whether the url is empty. exitSDK, which the back key triggers in web mode,
 * closes this activity and every listed one.
 */
package com.galvizo.securitysdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.galvizo.securitysdk.network.YMDC;

import java.util.ArrayList;

/**
 * SDK入口Activity
 */
@SuppressLint("NewApi")
public class EMSecuritySDK extends Activity{
	/**
	 * Static and shared by the whole process, so each init call replaces what the SDK reads next.
	 */
	public static Bundle info = new Bundle();	//该Bundle封装了SDK运行所需的各个参数
	public static Activity activity = null;
	public static final String KEY_USER_NAME = "userName";
	public static final String KEY_APP_TOKEN = "appToken";
	public static final String KEY_COMPANY_ID = "companyId";
	public static final String KEY_COMPANY_NAME = "companyName";
	public static final String KEY_STOCK_ID = "stockId";
	public static final String KEY_STOCK_NAME = "stockName";
	public static final String KEY_MARKET = "market";
	public static final String KEY_URL = "url";
	public static final String KEY_AUTH_URL = "authUrl";
	public static final String KEY_AUTH_FUN = "authFun";
	public static final String KEY_ISRELEASE = "isRelease";
	public static final String KEY_CLASS_NAME = "className";
	public static final String KEY_METHOD_NAME = "methodName";
	/**
	 * onCreate appends each instance here, and exitSDK finishes every non-null entry.
	 */
	public static ArrayList<Activity> atyList = new ArrayList<Activity>();

	public static final String KEY_SECURITY_TOKEN = "securityToken";
	public static final String KEY_IMEI = "imei";
	public static final String KEY_MAC = "mac";

	public EMSecuritySDK() 
	{

	}


	/**
	 * Each finish call is wrapped on its own, so one failing entry does not stop the rest from
	 * closing.
	 */
	public static void exitSDK(EMSecuritySDK emSecuritySDK) {
		emSecuritySDK.finish();

		for (Activity act : atyList) {
			if (act != null)
				try {
					act.finish();
				} catch (Exception e) {

				}
		}
	}

	public static void init(String userName, String appToken,
			String companyId, String companyName, String stockId,
			String stockName, String market, String url,String authUrl,String authFun,boolean isRelease,String className,String methodName) {
		// Cleared first so keys from an earlier init cannot linger.
		info.clear();
		info.putString(KEY_USER_NAME, userName);
		info.putString(KEY_APP_TOKEN, appToken);
		info.putString(KEY_COMPANY_ID, companyId);
		info.putString(KEY_COMPANY_NAME, companyName);
		info.putString(KEY_STOCK_ID, stockId);
		info.putString(KEY_STOCK_NAME, stockName);
		info.putString(KEY_MARKET, market);
		info.putString(KEY_URL, url);
		info.putString(KEY_AUTH_URL, authUrl);
		info.putString(KEY_AUTH_FUN, authFun);
		info.putBoolean(KEY_ISRELEASE, isRelease);		
		info.putString(KEY_CLASS_NAME, className);
		info.putString(KEY_METHOD_NAME, methodName);
	}
	
	public static void start(Activity activity) {
		EMSecuritySDK.activity = activity;
		Intent intent = new Intent(activity, EMSecuritySDK.class);		
		// With this flag an instance already in the task is brought forward instead of a new one
		// being created, so onNewIntent runs in place of onCreate.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);		
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		YMDC.init(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		atyList.add(this);
		
		Security.showRootWarning(this);

		start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)	//WebTrade模式下按返回键时退出SDK
	{
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
			String url = info.getString(KEY_URL, "");
			// An empty url means native mode, where back falls through to the default handling;
			// any other url exits the whole SDK and consumes the key.
			if (url==null||url.length()==0) { // native
				break;
			} 
			EMSecuritySDK.exitSDK(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onStop() {
		// The toast warns that the screen may have been covered or hijacked whenever the check
		// fails while stopping.
		if(!Security.checkActivity(this))
		{
			Toast.makeText(getApplicationContext(), "您的界面可能被覆盖劫持，请确认应用环境是否安全", Toast.LENGTH_SHORT).show();
		}
		super.onStop();
	}
	
	public void start()
	{
		// Example: init with url "" reaches gotoTrade; a url such as "x" reaches gotoWebTrade.
		String url = info.getString(KEY_URL, "");
		if (url==null||url.length()==0) { // native
			TradeFactory.getInstance(this).gotoTrade();
		} else { // webview
			TradeFactory.getInstance(this).gotoWebTrade();
		}
	}
}
