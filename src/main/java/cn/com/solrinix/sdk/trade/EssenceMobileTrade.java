/*
 * Static entry point that host apps use to open account-opening and trading pages. initSdk sets up
 * the context-dependent helpers the first time it gets a non-null context. init also records the
 * environment and app credentials in static fields that later calls read. openTradeModuleHome and
 * openTradeModulePage copy an EssenceAuthenticationModel and those credentials into a TradeInfo
 * and build a URL for the current environment. They then hand off to openTradePage, which
 * validates, starts the web view and posts a host check; outcomes come back as a TradeCallbackCode
 * rather than exceptions.
 */
package cn.com.solrinix.sdk.trade;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.solrinix.kaihu.utils.OpenAccountController;
import cn.com.solrinix.kaihu.utils.Utils;
import cn.com.solrinix.sdk.trade.http.RequestHelper;

import sdk.core.TradeInfo;
import sdk.core.TifaSdk;
import sdk.core.WebViewIntentBuilder;
import trade.util.ContextHolder;
import trade.util.UrlUtils;

public class EssenceMobileTrade
{
	//环境设置，默认PRD环境
	public static TradeEnvironment environment = TradeEnvironment.PRD;

	//初始化是否完成
	public static boolean initialized = false;

	/**
	 * Stored by init only when both are non-empty; openKaiHuPage refuses to run while either is
	 * empty, and the trade pages copy them into each TradeInfo.
	 */
	public static String appId;
	public static String appKey;

	/**
	 * 单例实现
	 */
	public static EssenceMobileTrade instance = new EssenceMobileTrade();
	
	/**
	 * 初始化SDK
	 * @param context context
	 * @param environment 环境
	 * @param appId  appId
	 * @param appKey appKey
	 * @return EssenceMobileTrade
	 */
	@Keep
	public @Nullable static EssenceMobileTrade init(@NonNull Context context, @NonNull TradeEnvironment environment, @NonNull String appId, @NonNull String appKey)
	{
		Log.i("EssenceMobileTrade", "version:400");
		Log.i("EssenceMobileTrade", "build time:2020-09-01 16:27:28");

		// Runs before the credential check, so the helpers are initialised even when init later
		// returns null.
		initSdk(context);

		// A null environment keeps the current value, which is PRD unless it was set earlier.
		if(environment != null)
		{
			EssenceMobileTrade.environment = environment;
		}
		
		// A null return signals missing credentials; appId and appKey then keep any values from an
		// earlier successful call.
		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey))
		{
			return null;
		}

		EssenceMobileTrade.appId = appId;
		EssenceMobileTrade.appKey = appKey;
		return instance;
	}

	public static void initSdk(Context context)
	{
		// Returning here leaves initialized false, so a later call with a real context can still
		// set everything up.
		if(context == null)
		{
			return;
		}
		if(!initialized)
		{
			// The flag is set before the three init calls, so any later call skips them.
			initialized = true;
			ContextHolder.init(context);
			Utils.init(context);
			TifaSdk.init(context, "");
		}
	}
	
	/**
	 * 打开开户页面
	 * @param activity activity
	 * @param channelName channelName
	 */
	@Keep
	public TradeCallbackCode openKaiHuPage(@NonNull Activity activity, @NonNull String channelName)
	{
		if(activity == null)
		{
			return TradeCallbackCode.Error;
		}
		if(TextUtils.isEmpty(channelName))
		{
			return TradeCallbackCode.Error;
		}
		// Initialises with the activity in case init was never called, but the credentials can
		// still only come from init.
		initSdk(activity);
		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey))
		{
			return TradeCallbackCode.Error;
		}

		TradeInfo tradeInfo = new TradeInfo();
		tradeInfo.appId = appId;
		tradeInfo.appKey = appKey;

		// Maps the trade environment onto the account-opening one: SIT stays SIT, UAT becomes
		// SIT_OUTER, and PRD keeps this PRD default.
		OpenAccountController.OpenAccountEnvironment env = OpenAccountController.OpenAccountEnvironment.PRD;
		switch (getEnvironment())
		{
			case SIT:
			{
				env = OpenAccountController.OpenAccountEnvironment.SIT;
				break;
			}
			case UAT:
			{
				env = OpenAccountController.OpenAccountEnvironment.SIT_OUTER;
				break;
			}
			default:
				break;
		}

		// Success only means the controller was started; the result of account opening is not
		// reported through this return value.
		OpenAccountController.createFromTrade(activity, channelName, "演示券商手机开户", tradeInfo.appId, tradeInfo.appKey, env).start();
		return TradeCallbackCode.Success;
	}

	/**
	 * 打开交易子模块
	 * @param activity activity
	 * @param authenticationModel 鉴权相关信息
	 * @param module 交易模块类别
	 */
	@Keep
	public TradeCallbackCode openTradeModuleHome(@NonNull Activity activity, @NonNull EssenceAuthenticationModel authenticationModel, @NonNull TradeModule module)
	{
		if(activity == null || module == null || authenticationModel == null)
		{
			return TradeCallbackCode.Error;
		}

		UrlUtils.TradeUrlBuilder builder = new UrlUtils.TradeUrlBuilder(getEnvironment());

		TradeInfo tradeInfo = new TradeInfo();
		tradeInfo.openId = authenticationModel.getOpenId();
		tradeInfo.appId = appId;
		tradeInfo.appKey = appKey;
		tradeInfo.token = authenticationModel.getToken();
		tradeInfo.timestamp = authenticationModel.getTimestamp();

        // The URL is built before any credential is checked; openTradePage then rejects an empty
        // token, appId, timestamp or openId.
        String url = builder.buildModuleUrl(module, tradeInfo);

        return openTradePage(activity, url, tradeInfo);
    }

	/**
	 * 进入买入/卖出页面
	 * @param activity activity
	 * @param authenticationModel 鉴权相关信息
	 * @param stockCode 股票代码(可选)
	 */
	@Keep
    public TradeCallbackCode openTradeModulePage(@NonNull Activity activity, @NonNull EssenceAuthenticationModel authenticationModel, String stockName, String stockCode, @NonNull TradeAction tradeAction)
    {
        if(activity == null || authenticationModel == null)
        {
            return TradeCallbackCode.Error;
        }
        // A null action falls back to BaseBuy instead of failing.
        if(tradeAction == null)
		{
			tradeAction = TradeAction.BaseBuy;
		}

		TradeInfo tradeInfo = new TradeInfo();
		tradeInfo.openId = authenticationModel.getOpenId();
		tradeInfo.appId = appId;
		tradeInfo.appKey = appKey;
		tradeInfo.token = authenticationModel.getToken();
		tradeInfo.timestamp = authenticationModel.getTimestamp();

		// Stock name and code are optional and copied as given, null included; nothing here
		// validates them.
		tradeInfo.stockName = stockName;//中国移动
		tradeInfo.stockCode = stockCode;//00941

		UrlUtils.TradeUrlBuilder builder = new UrlUtils.TradeUrlBuilder(getEnvironment());
		String url = builder.buildTradeUrl(tradeAction, tradeInfo);

        return openTradePage(activity, url, tradeInfo);
    }

	/**
	 * Shared final step for both trade entry points. It checks that token, appId, timestamp and
	 * openId are non-empty (appKey is not checked here), opens the URL in the web view with
	 * tradeInfo attached, and then fires the host check. Success is returned once the page has
	 * been started, whatever the host check later does.
	 */
	public final TradeCallbackCode openTradePage(@NonNull Activity activity, String url, @NonNull TradeInfo tradeInfo)
	{
		initSdk(activity);
		if(TextUtils.isEmpty(tradeInfo.token) || TextUtils.isEmpty(tradeInfo.appId) || TextUtils.isEmpty(tradeInfo.timestamp)
				|| TextUtils.isEmpty(tradeInfo.openId))
		{
			return TradeCallbackCode.Error;
		}

		UrlUtils.TradeUrlBuilder builder = new UrlUtils.TradeUrlBuilder(getEnvironment());
		WebViewIntentBuilder intentBuilder = new WebViewIntentBuilder(url);
		intentBuilder.setTradeInfo(tradeInfo);
		intentBuilder.start(activity);
		// Runs after the page has been started; RequestHelper gives it empty callbacks, so its
		// result never reaches the caller.
		RequestHelper.checkHost(builder.getCheckHostUrl(), tradeInfo.openId, tradeInfo.appId, tradeInfo.appKey);
		return TradeCallbackCode.Success;
	}

	//************************************内部使用方法*****************************//
	public static TradeEnvironment getEnvironment() {
		// Read by every URL builder and by RequestHelper to choose the signing key.
		return environment;
	}

	@Keep
	public static void openTest(Activity activity)
	{
	}
	//***************************************内部枚举类*****************************//
	@Keep
	public enum TradeAction
	{
		//裸股买卖
		BaseBuy("01"),
		BaseSell("02"),

		//港股通买卖
		HKTBuy("01"),
		HKTSell("02"),

		//融资融券 - 两融买卖
		CreditBuy("01"),
		CreditSell("02"),

		//融资融券 - 两融直接买卖
		CreditDirectBuy("03"),
		CreditDirectSell("04"),

		//融资融券 - 两融 - 买入担保物
		CreditMQHQ("05"),

		//融资融券 - 两融 - 卖出担保物
		CreditMQHK("06");

		/**
		 * The id is not unique across groups: BaseBuy, HKTBuy and CreditBuy all carry "01", so
		 * only the enum constant identifies the action.
		 */
		public String id;

		TradeAction(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	/**
	 * 交易模块
	 */
    @Keep
	public enum TradeModule
	{
		CommonModule(1),		//普通
		HKTModule(2), 	//港股
		CreditModule(3);	//融资融券

		/**
		 * Numeric module code: 1 for common, 2 for Hong Kong and 3 for margin trading.
		 */
		public int id;

		TradeModule(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
    }

	/**
	 * 环境类别
	 */
    @Keep
	public enum TradeEnvironment
	{
		//生产环境
		PRD,
		//uat测试环境
		UAT,
		//sit测试环境
		SIT; 
    }

	/**
	 * 回调错误码
	 */
	@Keep
    public enum TradeCallbackCode
    {
		//成功调用SDK，
        Success,
        
        //调用sdk失败。
        Error
    }
}
