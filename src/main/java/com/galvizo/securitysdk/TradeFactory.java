package com.galvizo.securitysdk;

import android.app.Activity;

/**
 * Starts the trade the SDK was set up for (EMSecuritySDK.init): with a url, the web trade page;
 * without one, the SDK's native trade, whose screens are not part of this tree, so the SDK closes.
 */
public class TradeFactory {

	private static TradeFactory instance = null;
	private Activity activity;

	public static TradeFactory getInstance(Activity activity) {
		if (instance == null) {
			instance = new TradeFactory();
		}
		instance.activity = activity;
		return instance;
	}

	public void gotoWebTrade() {
		TradeWebBridge.getInstance(activity).initView(EMSecuritySDK.info);
	}

	public void gotoTrade() {
		if (activity instanceof EMSecuritySDK) {
			EMSecuritySDK.exitSDK((EMSecuritySDK) activity);
		} else {
			activity.finish();
		}
	}
}
