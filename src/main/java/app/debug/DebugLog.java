/*
 * Gates android.util.Log output behind four static switches, one per level, all off by default.
 * setEnabled flips all four together, and verbose writes at debug priority through Log.d.
 */
package app.debug;

import android.util.Log;

public class DebugLog {
	public static boolean verboseEnabled = false; // 是否启用Log
	public static boolean infoEnabled = false; // 是否启用Log
	public static boolean debugEnabled = false; // 是否启用Log
	public static boolean errorEnabled = false; // 是否启用Log
	public static void setEnabled(boolean value) {
		verboseEnabled = value;
		infoEnabled = value;
		debugEnabled = value;
		errorEnabled = value;
	}
	public static void verbose(String tag, String msg) {
		if(verboseEnabled)
			Log.d(tag, msg);
	}
	
	public static void info(String tag, String msg) {
		if(infoEnabled)
			Log.i(tag, msg);
	}
	
	public static void debug(String tag, String msg) {
		if(debugEnabled)
			Log.d(tag, msg);
	}
	
	public static void error(String tag, String msg) {
		if(errorEnabled)
			Log.e(tag, msg);
	}
}
