/*
 * Maps a stock code or a market type code to a short market name through three parallel arrays
 * that share the same index.
 */
package com.galvizo.trade.common;

import app.network.manager.PacketFactory;

public class StockMarkets {

	public static final String[] MARKET_FULL_NAMES = { "\u8d44\u91d1\u8d26\u53f7", "\u6df1A\u80a1\u4e1c", "\u6caaA\u80a1\u4e1c",
			"\u6df1B\u80a1\u4e1c", "\u6caaB\u80a1\u4e1c", "\u5ba2\u6237\u4ee3\u7801", "\u4e09\u677fA\u80a1\u4e1c",
			"\u4e09\u677f\u7f8e\u80a1\u4e1c" };

	public static final String[] MARKET_SHORT_NAMES = { "\u8d44\u91d1\u8d26\u53f7", "\u6df1A", "\u6caaA", "\u6df1B",
			"\u6caaB", "", "\u4e09\u677fA", "\u4e09\u677f\u7f8e" };

	public static final byte[] MARKET_CODES = { 52, 49, 48, 51, 50, 54, 53, 55 };

	/**
	 * Returns 0 for an unknown code, so unknown types get the names at index 0.
	 */
	public static int indexOfMarketCode(int type) {
		for (int i = 0; i < MARKET_CODES.length; ++i) {
			if (MARKET_CODES[i] == type)
				return i;
		}
		return 0;
	}

	/**
	 * Only six-character codes are looked up; the matching entry's typeCode byte is passed on as
	 * an int.
	 */
	public static String getMarketNameByStock(String stockCode) {
		if (stockCode == null || stockCode.length() != 6)
			return "";
		PrefixEntry entry = PacketFactory.account.findEntry(stockCode);
		if (entry != null) {
			return getMarketName(entry.typeCode);
		}
		return "";
	}

	public static String getMarketName(int type) {
		// Negative types give an empty string, and every other value yields a name.
		if (type < 0)
			return "";
		return MARKET_SHORT_NAMES[indexOfMarketCode(type)];
	}

}
