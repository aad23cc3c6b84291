package com.galvizo.trade.utils;

/**
 * One row of a stock search in the local stock list: numeric code, name and the code as stored.
 */
public class StockSearchResult {

	/**
	 * An int keeps no leading zeros, so a code of 000001 reads back as 1.
	 */
	public int code;
	public String name;
	public String type;

	public StockSearchResult(int code, String name, String type) {
		this.code = code;
		this.name = name;
		this.type = type;
	}
}
