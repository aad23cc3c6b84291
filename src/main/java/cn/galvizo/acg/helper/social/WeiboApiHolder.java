package cn.galvizo.acg.helper.social;

import cn.galvizo.acg.util.Util;

import com.sina.weibo.sdk.api.b.f_2;
import com.sina.weibo.sdk.api.b.l_2;

/**
 * Des: 微博Api包装类
 * <p>
 */
public class WeiboApiHolder
{
	/**
	 * Read once when the class loads, so the application context must already be available by
	 * then.
	 */
	public static final String weiboAppKey = Util.getApplicationContext().getString(2131755974);

	private static WeiboApiHolder instance = null;
	private f_2 api = null;

	/**
	 * Registers with the Weibo client once per instance; getInstance makes only one instance.
	 */
	public WeiboApiHolder()
	{
		// 将应用注册到微博客户端
		getApi().c();
	}

	/**
	 * Lazy and not synchronized, so the first call should come from a single thread.
	 */
	public static WeiboApiHolder getInstance()
	{
		if (instance == null)
		{
			instance = new WeiboApiHolder();
		}
		return instance;
	}

	public f_2 getApi()
	{
		if (api == null)
		{
			api = l_2.a(Util.getApplicationContext(), weiboAppKey);
		}
		return api;
	}

}
