/*
 * Keeps one process-wide WeChat SDK handle in an enum singleton, together with the login code and
 * the last return code that other components store here. getApi creates and registers the handle
 * on first use; isWxAppInstalled and sendAuthRequest only work once it exists. launchMiniProgram
 * builds its own separate handle for each call.
 */
package cn.galvizo.acg.helper.social;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.text.TextUtils;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Des: 微信API包装类
 * <p>
 * Des:使用枚举实现单例模式, 该方法不仅能避免多线程同步问题，而且还能防止反序列化重新创建新的对象
 * <p>
 */
public enum WeChatApi
{
	INSTANCE;

	public static WeChatApi getInstance()
	{
		return INSTANCE;
	}

	/** 微信登录授权成功后返回的code值 */
	private String code;
	/** 标志当前的 code 是否已经刷新 */
	private boolean isCodeRefreshed;

	private IWXAPI api;
	/**
	 * Starts at -1 and changes only through setLastRetCode.
	 */
	private int lastRetCode = -1;

	public IWXAPI getApi()
	{
		// Lazily initializes with a null context, so initApi falls back to the application context
		// when reading the app id.
		if (api == null)
		{
			initApi(null);
		}
		return api;
	}

	public String getCode()
	{
		return code;
	}

	public int getLastRetCode()
	{
		return lastRetCode;
	}

	/**
	 * 是否刷新过 code
	 * @return
	 */
	public boolean isCodeRefreshed()
	{
		return isCodeRefreshed;
	}

	/**
	 * 微信是否安装
	 * @return
	 */
	public boolean isWxAppInstalled()
	{
		// Reads the existing handle without creating one, so it returns false until initApi or
		// getApi has run.
		if (api != null)
		{
			return api.isWXAppInstalled();
		}
		else
		{
			return false;
		}
	}

	/**
	 * 启动微信小程序
	 * @param context
	 * @param userName
	 * @param path
	 * @param miniprogramType
	 */
	public void launchMiniProgram(Context context, String userName, String path, int miniprogramType)
	{
		// Creates a new handle for this launch instead of using the shared api field.
		IWXAPI api = WXAPIFactory.createWXAPI(context, ResUtil.getRString(R.string.third_party_sdk_wechat));
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = userName;  // 填小程序原始id
		// An empty path is left unset on the request, so only non-empty paths are sent.
		if (Util.isNotEmpty(path))
		{
			req.path = path;   // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
		}
		req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}

	/**
	 * 初始化微信API
	 * @param context
	 */
	public void initApi(Context context)
	{
		Context application = Util.getApplicationContext();
		String appId = (context != null ? context : application).getResources().getString(R.string.third_party_sdk_wechat);
		// The handle is created only once and only with a non-empty app id; later calls reuse it
		// and only register the app again.
		if (api == null && !TextUtils.isEmpty(appId))
		{
			api = WXAPIFactory.createWXAPI(context, appId, true);
		}
		api.registerApp(appId);
	}

	/**
	 * 发送登录授权请求
	 */
	public void sendAuthRequest()
	{
		// Sends nothing while the handle is null, since it reads the field directly instead of
		// calling getApi.
		if (api != null)
		{
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
		}
	}

	public void setCode(String code)
	{
		this.code = code;
		// Storing a new code always marks it as refreshed; callers reset the mark through
		// setCodeRefreshed.
		isCodeRefreshed = true;
	}

	public void setCodeRefreshed(boolean isCodeRefreshed)
	{
		this.isCodeRefreshed = isCodeRefreshed;
	}

	public void setLastRetCode(int lastRetCode)
	{
		this.lastRetCode = lastRetCode;
	}

}
