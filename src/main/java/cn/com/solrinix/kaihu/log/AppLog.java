/*
 * Wraps android.util.Log so that every level passes through the same gate. Nothing is written when
 * IS_SECURITY_LOG is set or when the running app is not debuggable. Otherwise the message goes to
 * Logcat under LOG_PRE plus either the caller's tag or the global LOG_TAG override. The
 * two-argument forms delegate to the three-argument forms.
 */
package cn.com.solrinix.kaihu.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.com.solrinix.kaihu.utils.Utils;

public class AppLog {
  private static final String TAG = AppLog.class.getSimpleName();
  /**
   * When non-null, this replaces the tag of every call; null keeps each caller's own tag.
   */
  public static String LOG_TAG = null;

  private static final String LOG_SPLIT = "  \t<||>  ";

  public static final int SAVE_MODE_1 = 1;
  public static final int SAVE_MODE_2 = 2;

  public static int SAVE_MODE = SAVE_MODE_1;

  /**
   * Prefixed to the effective tag, e.g. LOG_PRE "App-" and tag "Net" log under "App-Net".
   */
  public static String LOG_PRE = "";

  /**
   * Checked before anything else, so setting it silences all levels even in debuggable builds.
   */
  public static boolean IS_SECURITY_LOG = false;

  public static void e(String tag, String msg) {
    e(tag, msg, null);
  }

  public static void e(String tag, String msg, String fileName) {
    if (AppLog.IS_SECURITY_LOG) {
      return;
    }
    tag = LOG_TAG == null ? tag : LOG_TAG;
    // A null message is logged as an empty string rather than passed to Log.
    msg = (msg == null ? "" : msg);
    if (AppLog.isDebug()) {
      Log.e(LOG_PRE + tag, msg);
    }
  }

  public static void w(String tag, String msg) {
    w(tag, msg, null);
  }

  public static void w(String tag, String msg, String fileName) {
    if (AppLog.IS_SECURITY_LOG) {
      return;
    }
    tag = LOG_TAG == null ? tag : LOG_TAG;
    msg = (msg == null ? "" : msg);
    if (AppLog.isDebug()) {
      Log.w(LOG_PRE + tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    i(tag, msg, null);
  }

  public static void i(String tag, String msg, String fileName) {
    if (AppLog.IS_SECURITY_LOG) {
      return;
    }
    tag = LOG_TAG == null ? tag : LOG_TAG;
    msg = (msg == null ? "" : msg);

    if (AppLog.isDebug()) {
      Log.i(LOG_PRE + tag, msg);
    }
  }

  public static void d(String tag, String msg) {
    d(tag, msg, null);
  }

  public static void d(String tag, String msg, String fileName) {
    if (AppLog.IS_SECURITY_LOG) {
      return;
    }
    tag = LOG_TAG == null ? tag : LOG_TAG;
    msg = (msg == null ? "" : msg);

    if (AppLog.isDebug()) {
      Log.d(LOG_PRE + tag, msg);
    }
  }

  public static void v(String tag, String msg) {
    v(tag, msg, null);
  }

  public static void v(String tag, String msg, String fileName) {
    if (AppLog.IS_SECURITY_LOG) {
      return;
    }
    tag = LOG_TAG == null ? tag : LOG_TAG;
    msg = (msg == null ? "" : msg);

    if (AppLog.isDebug()) {
      Log.v(LOG_PRE + tag, msg);
    }
  }

  /**
   * Reads FLAG_DEBUGGABLE from the app's ApplicationInfo on each call. Any exception while getting
   * the context or its info counts as not debuggable, so logging stays off.
   */
  private static boolean isDebug() {
    try {
      Context context = Utils.getContext();
      ApplicationInfo info = context.getApplicationInfo();
      return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    } catch (Exception e) {
      return false;
    }
  }
}
