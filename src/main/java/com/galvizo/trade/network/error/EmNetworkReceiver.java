package com.galvizo.trade.network.error;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.web.TradeView;

public class EmNetworkReceiver extends BroadcastReceiver {

	final String tag = "EmNetworkReceiver";

	/**
	 * Any exception is swallowed, so a failed proxy lookup leaves connectMode and proxyUrl
	 * unchanged.
	 */
	private void refreshProxy() {
		try {
			NetworkUtils2.updateProxy(TradeView.instance.getContext());
		} catch (Exception e) {
		}
	}

	private void updateNetworkState(boolean on){
		if(on){
			// WIFI
			TradeView.connectMode = 1;
		}else{
			// GPRS
			refreshProxy();
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e(tag, "网络状态改变");
		
		boolean lost = true;
		ConnectivityManager connectMgr = (ConnectivityManager) TradeView.instance
				.getContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State mobile = connectMgr.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();

		// Only Wi-Fi reaches updateNetworkState(true), which forces connectMode 1; the mobile path
		// calls refreshProxy directly and may set 0.
		if (NetworkInfo.State.CONNECTED == mobile) {
			lost = false;
			updateNetworkState(true);
		} else {
			// If there is no mobile network info, the Wi-Fi state is kept, so the link counts as
			// lost.
			mobile = (connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null ? connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()
					: mobile);
			if (NetworkInfo.State.CONNECTED == mobile) {
				lost = false;
				refreshProxy();
			}
		}
		// Posting what 0 makes the error handler show the generic network dialog.
		if(lost){
			TradeView.loginErrorManager.postError(new ErrorMessage2(0));
		}
		// only the modes 0 and 1 are valid
		if(TradeView.connectMode!=0&&TradeView.connectMode!=1){
			TradeView.connectMode = 1;
		}
	}

}
