// Stand-in for the push SDK behind cn.galvizo.libempushxinge (a vendor push service that can't be had here): keeps
// the app's push settings (switch, account, tags) but registers with no push service, so no token ever arrives.
package cn.galvizo.libempushxinge;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.Set;

public final class PushHelper {

    private static final String PREFS = "push_helper";
    private static Context appContext;
    private static String accountPrefix = "";
    private static boolean registered;

    private PushHelper() {
    }

    public static void init(Context context, String prefix, boolean enabled) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        accountPrefix = prefix == null ? "" : prefix;
        prefs().edit().putBoolean("enabled", enabled).apply();
        if (enabled) {
            registerPush();
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** There is no push service here: registering is remembered, but no token is handed out. */
    public static void registerPush() {
        registered = appContext != null && isPushEnabled();
    }

    public static void setPushEnable(boolean enable) {
        if (appContext == null) {
            return;
        }
        prefs().edit().putBoolean("enabled", enable).apply();
        registered = enable && registered;
    }

    public static boolean isPushEnabled() {
        return appContext != null && prefs().getBoolean("enabled", false);
    }

    public static boolean isOsPushOn() {
        return appContext != null && NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }

    public static void setAccountPrefix(String prefix) {
        accountPrefix = prefix == null ? "" : prefix;
    }

    public static void bindAccount(int account) {
        if (appContext != null) {
            prefs().edit().putString("account", accountPrefix + account).apply();
        }
    }

    public static String getBoundAccount() {
        return appContext == null ? "" : prefs().getString("account", "");
    }

    public static void addTag(String tag) {
        if (appContext == null) {
            return;
        }
        Set<String> tags = new HashSet<>(prefs().getStringSet("tags", new HashSet<String>()));
        tags.add(tag);
        prefs().edit().putStringSet("tags", tags).apply();
    }

    public static void deleteTag(String tag) {
        if (appContext == null) {
            return;
        }
        Set<String> tags = new HashSet<>(prefs().getStringSet("tags", new HashSet<String>()));
        tags.remove(tag);
        prefs().edit().putStringSet("tags", tags).apply();
    }

    /** No push service issues a token here. */
    public static String getToken() {
        return "";
    }

    public static String getOtherPushDesc() {
        return "none";
    }

    public static String getPushStatus() {
        return "enabled=" + isPushEnabled() + ", registered=" + registered + ", osPushOn=" + isOsPushOn();
    }
}
