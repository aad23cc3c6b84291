/*
 * Static entry point holding the SDK's app key, context and resource directory path. init must run
 * before the rest is used: it stores the key and context, starts activity tracking, registers the
 * JavaScript bridge modules by name, resolves the private res directory and starts network
 * monitoring.
 */
package sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import app.webview.bridge.JsPluginManager;
import app.webview.bridge.WebViewBridge;
import trade.bridge.titlebar.TitleBarBridge;
import sdk.core.titlebar.crypto.CryptoModule;
import sdk.core.titlebar.device.DeviceModule;
import sdk.core.titlebar.page.PageModule;
import sdk.core.titlebar.tifa.TifaModule;
import cn.galvizo.sky.libs.log.Logger;

public final class TifaSdk {
    public static final String logTag = "\u0781";
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static String appKey;
    public static String resDirPath;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getAppKey(){
        Logger.debug(logTag + "APPKey", "AppKey :" + appKey);
        return appKey;
    }

    /**
     * An Activity is swapped for its application context so the static field does not keep the
     * activity; any other context is stored as given.
     */
    public static void setContext(Context context) {
        if(context instanceof Activity){
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
    }

    public static void init(

            Context context, String appKey) {
        Logger.debug(logTag, "init: " + appKey );
        TifaSdk.appKey = appKey;
        TifaSdk.setContext(context);
        ActivityTracker.getInstance().init(appContext);
        TifaSdk.registerModules();
        TifaSdk.initResDir();
        // Registering the receiver last means the listener added by ActivityTracker.init is
        // already in place when connectivity broadcasts start arriving.
        NetworkMonitor.getInstance(context).register();
    }

    public static void registerModule(String module, Class<? extends WebViewBridge> jsClass) {
        JsPluginManager.getInstance().registerPluginClass(module, jsClass);
    }

    public static Context getContext() {
        return appContext;
    }

    public static void registerModules() {
        registerModule("_TIFA", TifaModule.class);
        registerModule("_TIFAPage", PageModule.class);
        registerModule("_TIFAHeader", TitleBarBridge.class);
        registerModule("_TIFACrypto", CryptoModule.class);
        registerModule("_TIFADevice", DeviceModule.class);
    }

    public static void initResDir() {
        String dirName = "res";
        // getDir creates the directory when absent. If the canonical path cannot be resolved, the
        // absolute path is kept instead, which may still contain links or relative parts.
        File resDir = appContext.getDir(dirName, Context.MODE_PRIVATE);
        try {
            resDirPath = resDir.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
            resDirPath = resDir.getAbsolutePath();
        }
    }

}
