/*
 * Turns a numeric security code into display text, choosing a letter prefix and a digit width by
 * code series and marketMode.
 */
package com.galvizo.trade.common;

import com.galvizo.trade.utils.TradeAppUtils;

public class SecurityCodeFormatter
{
	public static int marketMode = 4;

	public static String formatSecurityCode(int nCode)
	{
		StringBuilder sb = new StringBuilder();
		// 期货代码
		if (StockCodeUtils.isSeries4Code(nCode))
		{
			sb.append("IF").append(TradeAppUtils.padLeft(nCode % 10000, 4));
		}
		// 港股代码
		else if (StockCodeUtils.isSeries35Code(nCode))
		{
			// marketMode 4 keeps four digits and other modes keep five; codes with nCode / 1000000
			// equal to 3 get H and others get HK, so 3000700 in mode 4 gives H plus padLeft(700,
			// 4).
			if (marketMode == 4)
			{
				if (nCode / 1000000 == 3)
				{
					sb.append("H").append(TradeAppUtils.padLeft(nCode % 10000, 4));
				} else
				{
					sb.append("HK").append(TradeAppUtils.padLeft(nCode % 10000, 4));
				}

			} else
			{
				if (nCode / 1000000 == 3)
				{
					sb.append("H").append(TradeAppUtils.padLeft(nCode % 100000, 5));
				} else
				{
					sb.append("HK").append(TradeAppUtils.padLeft(nCode % 100000, 5));
				}
			}
		} else
		{
			// All other codes return their last six digits directly, bypassing the builder.
			return TradeAppUtils.padLeft(nCode % 1000000, 6);
		}
		return sb.toString();
	}
}
