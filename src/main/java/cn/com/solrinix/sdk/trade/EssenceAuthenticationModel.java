/*
 * Carries the openId, page token and timestamp that the trade entry points copy into a TradeInfo
 * before opening a trade page; openTradePage rejects the call if any of the three is empty.
 */
package cn.com.solrinix.sdk.trade;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class EssenceAuthenticationModel
{
	public @NonNull String openId;

	//打开页面传过来的token标识
	public @NonNull String token;

	public @NonNull String timestamp;

	public EssenceAuthenticationModel(@NonNull String openId, @NonNull String token, @NonNull String timestamp)
	{
		this.openId = openId;
		this.token = token;
		this.timestamp = timestamp;
	}

	public @NonNull String getOpenId()
	{
		return openId;
	}

	public @NonNull String getTimestamp()
	{
		return timestamp;
	}

	public @NonNull String getToken()
	{
		return token;
	}
}
