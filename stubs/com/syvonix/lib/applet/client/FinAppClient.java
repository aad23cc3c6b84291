package com.syvonix.lib.applet.client;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * Plain stand-in for the mini-program container (a host program with its own licence check that
 * is not in this build): set-up always fails, so no applet starts; starting one says so.
 */
public class FinAppClient {

	public static final FinAppClient INSTANCE = new FinAppClient();
	private final AppletApiManager appletApiManager = new AppletApiManager();

	public boolean isFinAppProcess(Application application) {
		return false;
	}

	public void init(Application application, FinAppConfig config, FinCallback<Object> callback) {
		callback.onError(-1, "mini-program container not in this build");
	}

	public AppletApiManager getAppletApiManager() {
		return appletApiManager;
	}

	public static class AppletApiManager {
		public void startApplet(Activity activity, String appletId) {
			Toast.makeText(activity, "mini-program container not in this build", Toast.LENGTH_SHORT).show();
		}
	}
}
