/*
 * Hosts a WebView inside a LinearLayout and routes trading and news pages into it. After
 * construction, initWebView must find and configure the WebView; the JS bridge registration,
 * loadPage and loadNewsArticle all act on that view. loadPage turns a "?token*<number>" request
 * into an environment-specific address with an encrypted session token appended, and loads any
 * other string as given. The inner chrome and view clients show JavaScript alerts and confirms as
 * native dialogs, drive the progress bar and TradeView's shared progress dialog, send tel: and
 * sms: links to system intents, and call the onPageReady hook.
 */
package com.galvizo.trade.widgets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galvizo.trade.common.TradeViewIds;
import com.galvizo.trade.utils.Base64Utils;
import com.galvizo.trade.utils.TeaCipher;

import app.web.TradeView;
import app.debug.DebugLog;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class CWebViewPage extends LinearLayout {
	/**
	 * Bridge object exposed to page scripts as "jsObj" by registerJsObject.
	 */
	final class MyJsObject {

		MyJsObject() {
		}

		@JavascriptInterface
		public void finishPage() {
			// Bridge methods run on a WebView background thread, so the navigation is posted to
			// the main handler. WebView methods must be called on the UI thread.
			TradeView.instance.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (canGoBack()) {
						webView.goBack();
					} else {
						TradeView.instance.onBackKey();
					}
				}
			});
		}
	}

	/**
	 * Bridge exposed as "native" by registerNativeInterface. close ignores its argument and does
	 * the same back-or-exit step as finishPage.
	 */
	final class AccountJSInterface{
		@JavascriptInterface
		public void close(String args){
			TradeView.instance.mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					if (canGoBack()) {
						webView.goBack();
					}
					else{
						TradeView.instance.onBackKey();
					}
				}
			});
		}
	}

	/**
	 * Set from the first loadPage call that reaches the end of that method; token requests return
	 * early and never set it.
	 */
	protected String firstUrl = null;
	protected String requestUrl = null;
	protected String requestUrlParams = null;
	/**
	 * Assigned from outside. While it is null, onProgressChanged neither shows nor dismisses the
	 * shared progress dialog.
	 */
	public ProgressBar progressBar = null;
	public WebView webView = null;
	public String title = "";
	/**
	 * When false, onKeyDown lets the back key pass to the layout instead of stepping back through
	 * web history.
	 */
	private boolean backEnabled = true;

	public CWebViewPage(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	/**
	 * Joins the map as key=value pairs separated by '&' in the map's iteration order, with no URL
	 * encoding. A null value becomes an empty string, so {a=1, b=null} gives "a=1&b=". An empty
	 * map gives "".
	 */
	private String buildQueryString(Map<?, ?> params) {
		StringBuffer buffer = new StringBuffer();
		Iterator<?> iterator = params.keySet().iterator();
		while (true) {
			if (iterator.hasNext()) {
				Object key = iterator.next();
				String value = "";
				if (params.get(key) != null) {
					value = params.get(key).toString();
				}
				buffer.append(key.toString());
				buffer.append("=");
				buffer.append(value);
				buffer.append("&");
			} else {
				// Removes the single trailing '&' left by the loop.
				String s = buffer.toString();
				boolean flag = s.endsWith("&");
				if (flag) {
					s = buffer.toString();
					int i = s.lastIndexOf("&");
					buffer.setLength(i);
				}
				return buffer.toString();
			}
		}
	}

	private String getMainBarClickUrl() {
		return mainBarClickUrl;
	}

	/**
	 * Does nothing if webView is still null, so it must follow initWebView. Objects added this way
	 * become visible to scripts from the next page load.
	 */
	public void registerJsObject(){
		addJsInterface(new MyJsObject(), "jsObj");
	}
	
	/**
	 * Maps each of six fixed function ids to one article address. Any other id loads nothing.
	 * webView is used directly, so initWebView must already have found it.
	 */
	public void loadNewsArticle(int functionId){
		if (functionId == 95000111) {
			String url = "https://assets.securities-one.example/servlet/news/Article?articleId=11111191";
			webView.loadUrl(url);
		}
		if (functionId == 95000121) {
			String url = "https://assets.securities-one.example/servlet/news/Article?articleId=14544392";
			webView.loadUrl(url);
		}
		if (functionId == 95000131) {
			String url = "https://assets.securities-one.example/servlet/news/Article?articleId=14544393";
			webView.loadUrl(url);
		}
		if (functionId == 95000141) {
			String url = "https://assets.securities-one.example/servlet/news/Article?articleId=22925882";
			webView.loadUrl(url);
		}
		if (functionId == 95000151) {
			String url = "http://www.securities-one.example/servlet/news/Article?articleId=24100586";
			webView.loadUrl(url);
		}
		if (functionId == 95000161) {
			String url = "http://www.securities-one.example/servlet/news/Article?articleId=24100608";
			webView.loadUrl(url);
		}
	}
	@SuppressLint("JavascriptInterface")
	public void addJsInterface(Object object, String name) {
		if (webView != null) {
			webView.addJavascriptInterface(object, name);
		}
	}

	/**
	 * Does nothing while webView is null except record firstUrl. A string containing "?token*" is
	 * treated as a numbered function request; anything else is loaded unchanged.
	 */
	public void loadPage(String packageUrl) {
		if (this.webView != null) {
			// The marker is stripped by length from the start of the string, so it must lead the
			// string. For example, "?token*1650" leaves "1650".
			if (packageUrl != null && packageUrl.contains("?token*")) {
				// 未匹配的功能号沿用截取出的原串
				String url = packageUrl.substring("?token*".length());
				// A non-numeric remainder throws NumberFormatException here.
				int value = Integer.parseInt(url);
				// The production flag selects the first address of each pair; otherwise the test
				// address is used.
				boolean isHTTPS = TradeView.isProduction;
				switch (value) {
				case 6000:
					if (isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/ggt/ggtMain.html";
					else
						url = "https://test.securities-two.example/html5/#!/ggt/ggtMain.html";
					break;

				case 511:
					if (isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/ttl/yyqk/mainPage.html";
					else
						url = "https://test.securities-two.example/html5/#!/ttl/yyqk/mainPage.html";
					break;
				case 1644:	// 协议签署
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ttl/protocolSigned/protocolList.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ttl/protocolSigned/protocolList.html";
					break;
				case 1645:	// 协议撤销
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ttl/protocolCancel/protocolCancelList.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ttl/protocolCancel/protocolCancelList.html";
					break;
				case 1646:	// 协议状态设定
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ttl/protocolStateSet/protocolStateList.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ttl/protocolStateSet/protocolStateList.html";
					break;
				case 1647:	// 留存金额设定
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ttl/retainMoney/retainMoneySet.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ttl/retainMoney/retainMoneySet.html";
					break;
				case 1648:	// 预约情况
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ttl/yyqk/productList.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ttl/yyqk/productList.html";
					break;
				case 1649: //港股通持股查询
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/holdingsQuery.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/holdingsQuery.html";
					break;
				case 1650: //港股通下单
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/order.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/order.html";
					break;
				case 1651: //港股通当日委托和成交查询
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/today.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/today.html";
					break;
				case 1652: //港股通历史委托和成交查询
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/history.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/history.html";
					break;
				case 1653: //港股通可表决证券查询
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/voteToDeclareList.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/voteToDeclareList.html";
					break;
				case 1654: //港股通表决意向管理
					if(isHTTPS)
						url = "https://trade.securities-two.example:443/html5/#!/ggt/behaviour.html";
					else
						url = "http://203.0.113.208:443/html5/#!/ggt/behaviour.html";
					break;
				// This id loads its page directly and returns, with no token and no firstUrl
				// update.
				case 1655:
					url = "http://quotes.securities-two.example";
					webView.loadUrl(url);
					return;
				case 1656:
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/mall/allFinance/mallMain.html";
					else
						url = "https://test.securities-two.example/html5/#!/mall/allFinance/mallMain.html";
					break;
				case 1657: //投票首页
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/workVote/workVoting/voteMain.html";
					else
						url = "https://test.securities-two.example/html5/#!/workVote/workVoting/voteMain.html";
					break;
				case 1658: //投顾电商
					if(isHTTPS)
						url = "https://web.securities-two.example/tgcpsj/gate.jsp?qdbs=9";
					else
						url = "http://203.0.113.214/sj/gate.jsp?qdbs=9";
					break;
				case 1659: //产品赎回
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/productRedeem/buy/mainList.html";
					else
						url = "https://test.securities-two.example/html5/#!/productRedeem/buy/mainList.html";
					break;
				case 1660: //ST权限
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/STXY/STagreement/agreement.html";
					else
						url = "https://test.securities-two.example/html5/#!/STXY/STagreement/agreement.html";
					break;
				case 1661: //债回交易
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/bondBack/bondBuy/bondMain.html";
					else
						url = "https://test.securities-two.example/html5/#!/bondBack/bondBuy/bondMain.html";
					break;
				case 1662: //基金申赎
					if(isHTTPS)
						url = "https://trade.securities-two.example/html5/#!/openFund/fundBuy/fundMain.html";
					else
						url = "https://test.securities-two.example/html5/#!/openFund/fundBuy/fundMain.html";
					break;
				default:
					break;
				}

				// The token is TradeView.lastBackTag, encrypted, Base64-encoded, trimmed to drop
				// the line break that Base64.DEFAULT appends, and then URL-encoded with the
				// platform default charset. If encryption returns null, the token is empty.
				byte[] bytes = TeaCipher.encrypt(TradeView.lastBackTag
						.getBytes());
				String encode = "";
				if (bytes != null) {
					String txt = Base64Utils.encode(bytes, Base64.DEFAULT).trim();
					encode = URLEncoder.encode(txt);
				}
				if (value == 1658) {
					packageUrl = url
							+ "&token="
							+ encode
							+ "&way=4&app="
							+ "&vender="
							+ URLEncoder.encode("示例证券-"
									+ TradeView.version.substring(1, 6));
				} else {
					packageUrl = url
							+ "?token="
							+ encode
							+ "&way=4&app="
							+ "&vender="
							+ URLEncoder.encode("示例证券-"
									+ TradeView.version.substring(1, 6));
				}
				// Logs the address without the token, then loads the full address.
				DebugLog.verbose("CBlockBaseWebPage", url + "");
				webView.loadUrl(packageUrl);
				return;
			}

			DebugLog.verbose("CBlockBaseWebPage", packageUrl + "");
			webView.loadUrl(packageUrl);
		}

		// Only the first non-empty address is kept, so later loads do not move firstUrl.
		if (this.firstUrl == null || firstUrl.length() == 0) {
			this.firstUrl = packageUrl;
		}
	}

	/**
	 * Has the same precondition as registerJsObject: webView must already exist.
	 */
	public void registerNativeInterface(){
		addJsInterface(new AccountJSInterface(), "native");
	}
	public WebView getWebView() {
		return this.webView;
	}

	/**
	 * Safe to call repeatedly, since lookup and configuration happen only while webView is null.
	 * The view comes from the layout by the id that TradeViewIds supplies. If no view is found,
	 * nothing is configured and later calls try again.
	 */
	public void initWebView() {
		if (webView == null) {
			webView = (WebView) findViewById(TradeViewIds
					.getWeiboWebShow0(getContext()));
			if (webView != null) {
				configureSettings();
				configureWebView();
			}
		}
	}

	/**
	 * The clients are set here, after configureSettings, so every load goes through the callbacks
	 * in the inner classes.
	 */
	protected void configureWebView() {
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
		setWebChromeClient(new YMBaseWebChromeClient());
		setWebViewClient(new YMBaseWebViewClient());
		webView.requestFocus();
	}

	/**
	 * JavaScript must be on for the bridge objects and the dialog callbacks to matter.
	 */
	protected void configureSettings() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 屏蔽长按
		webView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		// DOM storage is switched on only where the API level supports the setting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			settings.setDomStorageEnabled(true);
		}
	}

	public boolean canGoBack() {
		if (webView != null && webView.canGoBack()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true whenever a WebView exists, even if it has no history to go back to.
	 */
	public boolean goBack() {
		if (webView != null) {
			webView.goBack();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Consumes the back key only when all four conditions hold. Otherwise LinearLayout's default
	 * handling decides.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (webView != null && keyCode == KeyEvent.KEYCODE_BACK
				&& webView.canGoBack() && backEnabled) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Empty hook for subclasses. It is called from onPageFinished and also on every progress
	 * change once pageUrl is set, so it can run many times per page.
	 */
	public void onPageReady(WebView webview, String url) {

	}

	// 设置backEnabled的值
	public void setBackForWebView(boolean boo) {
		backEnabled = boo;
	}

	private String mainBarClickUrl = null;

	public void setMainBarClickUrl(String url) {
		mainBarClickUrl = url;
	}

	/**
	 * Replaces any earlier parameters with the joined string from buildQueryString.
	 */
	public void setRequestUrlParams(Map<?, ?> params) {
		requestUrlParams = buildQueryString(params);
	}

	public void setRequestUrlParamsString(String params) {
		requestUrlParams = params;
	}

	public void setRequestUrlString(String componentUrl) {
		requestUrl = componentUrl;
	}

	public void setWebChromeClient(WebChromeClient client) {
		if (webView != null) {
			webView.setWebChromeClient(client);
		}
	}

	public void setWebViewClient(WebViewClient client) {
		if (webView != null) {
			webView.setWebViewClient(client);
		}
	}

	/**
	 * The alert and confirm handlers return true, so the WebView shows no dialog of its own and
	 * the script waits for the JsResult.
	 */
	public class YMBaseWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			DebugLog.debug("[CBlockBaseWebPage]", "onJsAlert ........... url "
					+ url);
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle("提示对话框");
			builder.setMessage(message);
			builder.setPositiveButton(android.R.string.ok,
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							result.confirm();
						}
					});

			// Not cancelable, so the dialog can only be closed by the button that settles the
			// JsResult; otherwise the script would stay blocked.
			builder.setCancelable(false);
			builder.create();
			builder.show();
			return true;
		}

		// 将js的confirm函数在android native层实现，弹出对话框。
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			DebugLog.debug("[CBlockBaseWebPage]",
					"onJsConfirm ........... url " + url);
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(
					getContext());
			localBuilder.setTitle("带选择的对话框");
			localBuilder.setMessage(message);
			localBuilder.setPositiveButton(android.R.string.ok,
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							result.confirm();
						}
					});
			// Cancel makes the page's confirm() return false, and OK makes it return true.
			localBuilder.setNeutralButton(android.R.string.cancel,
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							result.cancel();
						}
					});
			localBuilder.setCancelable(false);
			localBuilder.create();
			localBuilder.show();
			return true;
		}

		@Override
		public void onProgressChanged(WebView paramWebView,
				int paramInt) {
			// pageUrl is only set when a page finishes. During a new load, the hook therefore
			// receives the previous page's address.
			if (pageUrl != null) {
				onPageReady(paramWebView, pageUrl);
			}
			if (progressBar != null) {
				// Below 100 it shows the shared dialog once and reveals the bar. At 100 or above
				// it hides both after the superclass call.
				if (paramInt < 100) {
					if (!TradeView.instance.isProgressShowing()) {
						TradeView.instance.showProgress("正在请求数据，请稍后...");
					}
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(paramInt);
			}
			super.onProgressChanged(paramWebView, paramInt);
			if (progressBar != null && paramInt >= 100) {
				TradeView.instance.dismissProgress();
				progressBar.setVisibility(View.GONE);
			}
			}
		
		/**
		 * Keeps the latest document title in the public title field.
		 */
		public void onReceivedTitle(WebView paramWebView,
				String paramString) {
			title = paramString;
			super.onReceivedTitle(paramWebView, paramString);
		}
	}
	
	/**
	 * Written by onPageFinished and read by onProgressChanged; null until the first page finishes.
	 */
	public String pageUrl = null;

	protected class YMBaseWebViewClient extends WebViewClient {
		protected void callNum(String paramString) {
			Intent localIntent = new Intent("android.intent.action.DIAL",
					Uri.parse(paramString));
			getContext().startActivity(localIntent);
		}

		/**
		 * Splits on ':' and acts only when a second part exists. "tel:123" opens the dialer with
		 * the whole string, and "sms:555" passes "555" to sendSMS. "tel:" alone splits into one
		 * part and returns false.
		 */
		protected boolean getEvent(String paramString) {
			boolean flag = paramString.contains(":");
			if (flag) {
				String[] arrayOfString = paramString.split(":");
				int i = arrayOfString.length;
				if (i > 1) {
					flag = arrayOfString[0].equals("tel");
					if (flag) {
						callNum(paramString);
						return true;
					} else if (arrayOfString[0].equals("sms")) {
						sendSMS(arrayOfString[1]);
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public void onPageFinished(WebView paramWebView,
				String paramString) {
			DebugLog.debug("[CBlockBaseWebPage]",
					"onPageFinished ........... url " + paramString);
			// Recorded before onPageReady so that later progress callbacks also have an address.
			pageUrl = paramString;
			super.onPageFinished(paramWebView, paramString);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
				TradeView.instance.dismissProgress();
			}
			onPageReady(paramWebView, paramString);
		}

		@SuppressLint("NewApi")
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// 移除系统WebView默认注入的JS接口
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				view.removeJavascriptInterface("accessibility");
				view.removeJavascriptInterface("accessibilityTraversal");
				view.removeJavascriptInterface("searchBoxJavaBridge_");
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error replaces the content with a fixed text message that uses an empty
			// base URL.
			view.loadDataWithBaseURL("", "无网络连接，请在设置中打开网络！",
					"text/html", "utf-8", null);
		}

		protected void sendSMS(String paramString) {
			Uri localUri = Uri.parse("smsto:" + paramString);
			Intent localIntent = new Intent("android.intent.action.SENDTO",
					localUri);
			// The composer opens with a preset body of "A".
			localIntent.putExtra("sms_body", "A");
			getContext().startActivity(localIntent);
		}

		/**
		 * tel: and sms: links are handled by intents and reported as handled. Every other address
		 * is loaded into the same WebView.
		 */
		public boolean shouldOverrideUrlLoading(WebView paramWebView,
				String paramString) {
			boolean flag = getEvent(paramString);
			if (!flag) {
				paramWebView.loadUrl(paramString);
				flag = false;
			} else {
				flag = true;
			}
			return flag;
		}
	}

}
