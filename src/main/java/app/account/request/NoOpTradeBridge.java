/*
 * Offers the same kinds of entry points as the trade helpers (login, init, opening a home or stock
 * page, destroy), each with an empty body. Every call returns at once and changes nothing.
 */
package app.account.request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class NoOpTradeBridge {
  public static void login(Context context, String openId) {}
  public static void openTradeHome(Activity context) {}
  public static void openTradePage(Activity context, String stkcode, String stkname) {}
  public static void init(Application application) {}
  public static void openHome(Activity context) {}
  public static void openPage(Activity context, String stkcode, String stkname) {}
  public static void destroy(Activity context) {}
}
