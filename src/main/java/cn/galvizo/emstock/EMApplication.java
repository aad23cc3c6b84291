/*
 * Sets up the app process. On the main process only, onCreate publishes the singleton and then
 * runs a fixed sequence of setup steps: files, key-value and database storage, logging, the RxJava
 * error sink, version and channel data, HTTP, user and option-goods data, chat storage, a
 * notification channel and launch records. Many steps write static DataModule fields that later
 * steps read, so the order inside initOnMainProcess matters. Every process then runs a device/ROM
 * check that may call a ROM-specific routine.
 */
package cn.galvizo.emstock;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import cn.galvizo.acg.act.debug.DebugConfig;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.trend.HttpResultHandler;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.LoadedApkHuaWei;
import cn.galvizo.acg.util.RomUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoMgr;
import cn.galvizo.emim.ChatDb;
import cn.galvizo.emim.IM;
import cn.galvizo.sky.libs.device.ChannelInfo;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.http.HttpExecutor;
import cn.galvizo.sky.libs.log.Logger;

import com.coder.zzq.smartshow.core.SmartShow;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Calendar;
import java.util.List;

public class EMApplication extends MultiDexApplication {

    /**
     * Set only when the current process name equals the package name, so getInstance returns null
     * in any other process of the app.
     */
    private static EMApplication instance;

    public static int initState = -1;
    public static String processName;
    public static long launchTime = -1;

    /**
     * Null until setStockServiceConnection is called; both getters below return this same
     * reference.
     */
    private StockService.LocalBinder stockServiceConnection;

    /**
     * 创建通知渠道
     */
    @TargetApi(26)
    private void createChannel(String channelId, String channelName, int importance) {
        // NotificationChannel exists only from API 26, so callers must check the SDK level first,
        // as createDownloadChannel does.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    private void loadVersionInfo() {
        try {
            // Any lookup failure is printed and leaves the previous DataModule version values in
            // place; recordEnterInfo later stores G_APK_VERSION_NAME, so this must run before it.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            DataModule.G_APK_VERSION_NAME = info.versionName;
            DataModule.G_APK_VERSION_CODE = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static EMApplication getInstance() {
        return instance;
    }


    /**
     * Matches this process's pid in the running-process list; returns null when the list is null
     * or no entry matches, which makes onCreate skip main-process setup.
     */
    private String getCurrentProcessName(Context cxt) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (null == procInfos) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName.trim();
            }
        }

        return null;
    }

    private void prepareEnvA() {

    }

    private void prepareEnvB() {

    }

    /**
     * G_USER_DEBUG is set before Logger.init reads it, and loadVersionInfo fills the version name
     * that recordEnterInfo stores. initChannelInfo sets G_APK_CHANEL before handing it to
     * UMConfigure. Runs only after instance is set, because SmartShow and ActivityUtils are given
     * getInstance().
     */
    private void initOnMainProcess() {
        prepareEnvB();
        prepareEnvA();

        EMFileUtils.createEMAppFileDir();
        EMFileUtils.clearCacheData();

        MMKV.initialize(this.getApplicationContext());

        Util.getDBHelper();
        SmartShow.init(getInstance());
        DataModule.G_USER_DEBUG = DebugConfig.isUserDebugEnabled();
        // Logs go into a "log/" subfolder of the temp save dir; the last argument is the current
        // year in DateUtils.BEIJI_TIMEZONE, turned into decimal text.
        String dir = EMFileUtils.getTempSaveDirPath() + "log/";
        Logger.init(Util.getApplicationContext(), DataModule.G_USER_DEBUG, dir,
                Calendar.getInstance(DateUtils.BEIJI_TIMEZONE).get(Calendar.YEAR) + "");

        ActivityUtils.init(EMApplication.getInstance());
        // Sends errors that RxJava cannot deliver to any subscriber into the log; without a
        // handler RxJava 2 rethrows them, which can crash the app.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Logger.log("rxjava2_errorHandler", throwable.getMessage());
            }
        });

        loadVersionInfo();

        HttpExecutor.init(Util.getApplicationContext(), DataModule.G_APP_HTTPS_CER_NAME, DataModule.G_ENABLE_CHECK_CER,
                DataModule.G_APP_HTTP_CACHE_SIZE_MB);
        HttpClient.setListener(new HttpResultHandler());

        initChannelInfo();

        UserManager.getInstance().loadUserInfo();

        OptionGoodsManager.getInstance().loadFromDb();

        ThemeUtil.initThemeConfig();
        ShareManager.markInited();

        AnalysisUtil.renameUsingFile();
        MMKV.mmkvWithID("mmkvtest", MMKV.MULTI_PROCESS_MODE);

        // The chat DAO is set on IM before expired chat rows are removed through that same DAO.
        IM.instance.setDao(ChatDb.getInstance().chatDao());
        ChatDb.getInstance().chatDao().deleteExpireData();

        createDownloadChannel();
        recordEnterInfo();

        new VideoMgr(this);

    }

    private void createDownloadChannel() {
        //创建 "download" 渠道。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("download", "download", NotificationManager.IMPORTANCE_LOW);
        }
    }

    /**
     * Expects "<channel>|<build time>". Example: "abc_12|345" gives G_APK_CHANEL "abc_12",
     * G_APK_SID "abc", G_APK_SSID "12" and G_APKBUILDTIME from "345"; "abc|345" sets SID to "abc"
     * and leaves SSID unchanged.
     */
    private void initChannelInfo() {
        try {
            // init channel info
            String channel = cn.galvizo.sky.libs.device.ChannelInfo.readChannel(this, "999999");
            String channelDatas[] = channel.split("\\|");
            // A string without exactly one "|", such as "999999", skips this block and keeps the
            // old channel fields, yet UMConfigure is still pre-initialised below with the current
            // G_APK_CHANEL.
            if (channelDatas.length == 2) {
                channel = channelDatas[0];
                String[] sids = null;
                if (Util.isNotEmpty(channel)) {
                    DataModule.G_APK_CHANEL = channel;
                    DataModule.G_APK_SID = channel;
                    sids = channel.split("_");
                }

                if (Util.isNotEmpty(sids)) {
                    if (sids.length >= 1) {
                        DataModule.G_APK_SID = sids[0];
                    }
                    if (sids.length >= 2) {
                        DataModule.G_APK_SSID = sids[1];
                    }
                }

                DataModule.G_APKBUILDTIME = DataUtils.convertToLong(channelDatas[1]);
            }
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; the exception that follows
            // is printed by the catch below, and preInit is then skipped.
            String msg = appInfo.metaData.getString("UMENG_APPKEY");
            UMConfigure.preInit(getBaseContext(), msg, DataModule.G_APK_CHANEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps launch history in the DB helper: first-enter time and version are written only once,
     * last-enter time on every launch.
     */
    private void recordEnterInfo() {
        // True only while the key is absent; writing it makes it present, so the first launch
        // stores true and each later launch stores false.
        boolean isFirstEnter = !Util.getDBHelper().contains("key_is_first_enter_app");
        Util.getDBHelper().putBoolean("key_is_first_enter_app", isFirstEnter);
        if (!Util.getDBHelper().contains("key_fisrt_enter_time")) {
            Util.getDBHelper().putLong("key_fisrt_enter_time", DateUtils.getTimestampFixed());
        }
        if (!Util.getDBHelper().contains("key_is_fisrt_enter_version")) {
            Util.getDBHelper().putString("key_is_fisrt_enter_version", DataModule.G_APK_VERSION_NAME);
        }
        Util.getDBHelper().putLong("key_last_enter_time", DateUtils.getTimestampFixed());
    }

    public StockService.LocalBinder getStockServiceConnection() {
        return stockServiceConnection;
    }

    /** The service binder under the name the account screens call it by when synced data must be fetched again. */
    public StockService.LocalBinder getSyncHelper() {
        return stockServiceConnection;
    }

    public void setStockServiceConnection(StockService.LocalBinder stockServiceConnection) {
        this.stockServiceConnection = stockServiceConnection;
    }

    @Override
    public void onCreate() {
        // Taken before super.onCreate, so the boot timestamp covers all application setup that
        // follows.
        BootAdManager.bootTimeMillis = System.currentTimeMillis();
        Logger.log("sky boot EMApplication onCreate");
        super.onCreate();

        String processName = getCurrentProcessName(this);
        // Other processes of the app skip all shared setup, so instance and the DataModule values
        // stay unset there.
        if (processName != null && processName.equals(getPackageName())) {
            instance = EMApplication.this;
            initOnMainProcess();
        }

        try{
            // Runs in every process; an exception from the check or the call is printed and does
            // not stop start-up.
            boolean isHuawei = DeviceInfo2.isOtherRom() || RomUtils.isHuawei() || Build.MANUFACTURER.equalsIgnoreCase("huawei");
            if (isHuawei) {
                LoadedApkHuaWei.hookHuaWeiVerifier (this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onLowMemory() {
        Logger.log("sky-emapplication", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Logger.log("sky-emapplication", "onTerminate");
        DbHelperHolder.getInstance().close();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.log("sky-emapplication", "onTrimMemory");
        super.onTrimMemory(level);
    }

}
