/*
 * Maps the active network's APN to a carrier proxy address and records the result in TradeView: a
 * proxy URL with connectMode 0, or connectMode 1 when none applies.
 */
package com.galvizo.trade.network.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.web.TradeView;

public class NetworkUtils2 {
	public static class ApnPrefixes {
		public static String ctwap = "ctwap";
		public static String cmwap = "cmwap";
		public static String uniwap = "uniwap";
		public static String threeGwap = "3gwap";

	}

	/**
	 * Returns "no" when there is no active network; the extra info it copies may itself be null.
	 */
	public static String getApn() {
		String apn = "no";
		ConnectivityManager cm = (ConnectivityManager) TradeView.instance
				.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				apn = info.getExtraInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apn;
	}

	/**
	 * Null or empty gives ""; matching is lowercase prefix, so "CMWAP" or "cmwap:gprs" match.
	 * cmwap, uniwap and 3gwap share one host, ctwap another, anything else "".
	 */
	public static String getServerUrl(String apn) {
		if ("".equals(apn) || apn == null)
			return "";
		String _apn = apn.toLowerCase();
		if (_apn.startsWith(ApnPrefixes.cmwap)
				|| _apn.startsWith(ApnPrefixes.uniwap)
				|| _apn.startsWith(ApnPrefixes.threeGwap)){
			return "http://10.0.0.172:80";
		}else if (_apn.startsWith(ApnPrefixes.ctwap))
			return "http://10.0.0.200:80";
		return "";
	}

	// Uses the carrier WAP proxy when the current APN needs one
	public static void updateProxy(Context context) {
		if (context == null)
			return;
		String url = getServerUrl(getApn());
		// An empty URL means no proxy and selects connectMode 1; a proxy URL becomes the proxy
		// server with connectMode 0.
		if (url.length() > 1) {
			TradeView.proxyUrl = url;
			TradeView.connectMode = 0;
		} else {
			TradeView.connectMode = 1;
		}
	}


}
