/*
 * Keeps debug-time server host overrides, a test identity (id, name, type) and a user-debug flag
 * in a key-value store named "debug_config_sp". The store is opened on first use by getPrefs. Each
 * getter that reads it passes a hard-coded default, so an unset or cleared key still yields a
 * usable host. applyUserDebug keeps the in-memory flag, the stored flag and the logger in step.
 */
package cn.galvizo.acg.act.debug;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;
import cn.galvizo.sky.libs.log.Logger;

public class DebugConfig {
    /**
     * Null until the first accessor call; every method reaches the store through getPrefs rather
     * than this field.
     */
    private static DatabaseHelper prefs;

    /**
     * Removes every key, so afterwards each getter returns its default, for example getHostType
     * gives RequestUrl.DEFAULT_HOST_TYPE.
     */
    public static void reset() {
        getPrefs().clear();
    }

    /**
     * trim drops whitespace around typed input; a null argument throws NullPointerException before
     * anything is written.
     */
    public static void setHostBs(String hostBs) {
        getPrefs().putString("host_bs", hostBs.trim());
    }

    public static void setHostBsSecondary(String hostBsSecondary) {
        getPrefs().putString("host_bs_1", hostBsSecondary.trim());
    }

    /**
     * Unlike the host setters these values are stored untrimmed; the puts chain because putString
     * returns the helper.
     */
    public static void setHaoguInfo(String id, String name, String type) {
        getPrefs()
                .putString("haogu_id", id)
                .putString("haogu_name", name)
                .putString("haogu_type", type);
    }

    /**
     * DebugViewModel reads this back to choose the environment; 2 makes it show the stored custom
     * hosts.
     */
    public static void setHostType(int hostType) {
        getPrefs().putInt("host_type", hostType);
    }

    public static void setHostIm(String hostIm) {
        getPrefs().putString("host_im", hostIm.trim());
    }

    public static void setHostSecureBs(String hostSecureBs) {
        getPrefs().putString("host_secure_bs", hostSecureBs.trim());
    }

    public static String getHostBs() {
        return getPrefs().getString("host_bs", "http://pre.m.finapp.example/");
    }

    public static String getHostBsSecondary() {
        return getPrefs().getString("host_bs_1", "http://pre.m.finapp.example/");
    }

    /**
     * Opens the helper on the first call and caches it, so later calls reuse the same instance.
     */
    private static DatabaseHelper getPrefs() {
        if (prefs == null) {
            prefs = Util.getDBHelper("debug_config_sp");
        }
        return prefs;
    }

    /**
     * Returns an empty string when no test identity has been saved.
     */
    public static String getHaoguId() {
        return getPrefs().getString("haogu_id", "");
    }

    public static String getHaoguName() {
        return getPrefs().getString("haogu_name", "");
    }

    public static String getHaoguType() {
        return getPrefs().getString("haogu_type", "");
    }

    public static int getHostType() {
        return getPrefs().getInt("host_type", RequestUrl.DEFAULT_HOST_TYPE);
    }

    public static String getHostIm() {
        return getPrefs().getString("host_im", "dev.m.finapp.example");
    }

    public static String getHostSecureBs() {
        return getPrefs().getString("host_secure_bs", "https://apptradepre.finapp.example/");
    }

    /**
     * Stored flag, separate from isDebugMode, which reads DataModule.G_USER_DEBUG; the two match
     * after applyUserDebug.
     */
    public static boolean isUserDebugEnabled() {
        return getPrefs().getBoolean("user_debug", false);
    }

    public static boolean isDebugMode() {
        return DataModule.G_USER_DEBUG;
    }

    /**
     * Writes only the store; the in-memory flag and the logger stay as they are.
     */
    public static void setUserDebug(boolean debug) {
        getPrefs().putBoolean("user_debug", debug);
    }

    public static String getHostWebAnalysis() {
        return getPrefs().getString("host_web_analysis", "http://mobiletest.finapp.example/mstat/UserAnalysis/");
    }

    public static String getHostWebApi() {
        return getPrefs().getString("host_web_api", "http://mobiletest.finapp.example/webapp/");
    }

    public static String getHostWebStatic() {
        return getPrefs().getString("host_web_static", "http://mobiletest.finapp.example/appstatic/");
    }


    public static void setHostWebAnalysis(String hostWebAnalysis) {
        getPrefs().putString("host_web_analysis", hostWebAnalysis.trim());
    }

    public static void setHostWebApi(String hostWebApi) {
        getPrefs().putString("host_web_api", hostWebApi.trim());
    }

    public static void setHostWebStatic(String hostWebStatic) {
        getPrefs().putString("host_web_static", hostWebStatic.trim());
    }

    /**
     * The in-memory flag is set first so that the logger call below reads the new value.
     */
    public static void applyUserDebug(boolean enable) {
        DataModule.G_USER_DEBUG = enable;
        setUserDebug(enable);
        Logger.setDebugEnabled(DataModule.G_USER_DEBUG);
    }
}
