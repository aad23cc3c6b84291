/*
 * Holds one lazily created Weibo SDK handle and registers the app with the Weibo client when the
 * holder is first built.
 */
package cn.galvizo.acg.helper.social;

import cn.galvizo.emstock.R;
import cn.galvizo.acg.util.Util;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Des: 微博Api包装类
 * <p>
 */
public class WeiboApiHolder
{
	/**
	 * This is read from the application context when the class first loads, so the context must be
	 * available by then.
	 */
	public static final String weiboAppKey = Util.getApplicationContext().getString(R.string.third_party_sdk__sina_weibo_appkey);

	private static WeiboApiHolder instance = null;
	private IWBAPI api = null;

	/**
	 * The constructor calls getApi, so building the holder also creates the handle, and
	 * registration happens once per holder.
	 */
	public WeiboApiHolder()
	{
		// 将应用注册到微博客户端
		getApi().registerApp(Util.getApplicationContext(), new AuthInfo(Util.getApplicationContext(), weiboAppKey, "https://api.weibo.com/oauth2/default.html", ""));
	}

	public static WeiboApiHolder getInstance()
	{
		// Creates the holder on first call and returns the same instance afterwards.
		if (instance == null)
		{
			instance = new WeiboApiHolder();
		}
		return instance;
	}

	public IWBAPI getApi()
	{
		if (api == null)
		{
			api = WBAPIFactory.createWBAPI(Util.getApplicationContext());
		}
		return api;
	}

}
