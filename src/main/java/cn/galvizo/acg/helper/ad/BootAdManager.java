/*
 * Selects and launches boot-screen ads from a locally cached server reply and per-ad daily show
 * counts. requestBootAd posts screen, panel and device data; a code-0 reply is written to a file
 * in the boot ad folder, and then any missing images are downloaded, whether the request succeeded
 * or failed. loadLocalCache reads that file and the stored counts into memory, and only these
 * fields feed getBootAdToShow and isReadyToShowAgain, so a new reply takes effect after the next
 * loadLocalCache. getBootAdToShow returns the first ad that is within its validity window, has its
 * image on disk, is under its daily limit and falls in one of its minute-of-day slots. showBootAd
 * (source 0) and showBackgroundBootAd (source 1) launch BootAdAct with that ad, and recordAdShown
 * stores counts and the last show time, which later checks read.
 */
package cn.galvizo.acg.helper.ad;

import android.text.TextUtils;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.main.BootAdAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EmAnalysisPkg;
import cn.galvizo.acg.data.protocol.webapi.ad.BootAdInfo;
import cn.galvizo.acg.data.protocol.webapi.ad.BootAdResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.BootAdStateInfo;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.IndexDrawer;
import cn.galvizo.sky.libs.device.IntentUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 开机页广告
 */
public enum BootAdManager {
    INSTANCE;

    /**
     * File name of the cached reply JSON inside the boot ad folder.
     */
    private final String AD_FILE_NAME = "boot_ad";

    /**
     * Per-ad show counts for today, null until loadLocalCache or the first recordAdShown,
     * persisted as JSON under key_boot_ad_state.
     */
    private List<BootAdStateInfo> bootAdStateInfoList;
    
    /**
     * Filled only by loadLocalCache; while it is null or its list is empty, no boot ad is chosen
     * and isReadyToShowAgain returns false.
     */
    private BootAdResponse.Detail bootAdResponse;

    // 从后台切换到前台时展示广告的标识
    public boolean isShowAdFromBackground;

    public static long bootTimeMillis = 0;

    // 为 true 时跳过一次后台广告展示
    public boolean isNonePopAd;

    /**
     * Captured in onSubscribe so that cancelRequest can dispose of a request still in flight.
     */
    private Disposable requestBootAdSubscription;

    public static BootAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 判断广告是否未超过每日展示次数，且当前时间在可展示的时间段内
     */
    private boolean isDisplayAllowed(BootAdInfo bootAdInfo) {
        // 基于 limitPerDay 判断
        BootAdStateInfo currentState = null;
        // A missing entry for the ad's id means it has not been shown today, so only the time
        // slots decide.
        if (bootAdStateInfoList != null) {
            for (int i = 0; i < bootAdStateInfoList.size(); i++) {
                if (bootAdInfo.id == bootAdStateInfoList.get(i).id) {
                    currentState = bootAdStateInfoList.get(i);
                    break;
                }
            }
        }
        // With limitPerDay 3, a stored count of 3 blocks the ad for the rest of the day.
        if (currentState != null
                && currentState.count >= bootAdInfo.limitPerDay) {
            return false;
        }

        // 基于 displayTimes 判断
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTimeZone(DateUtils.BEIJI_TIMEZONE);
        beginCalendar.setTimeInMillis(DateUtils.getTimestampFixed());
        beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beginCalendar.set(Calendar.MINUTE, 0);
        beginCalendar.set(Calendar.SECOND, 0);
        long timeMillis = DateUtils.getTimestampFixed();

        // Minutes since midnight in the fixed timezone: at 09:30 this is 570, so a slot [540, 600]
        // matches, with both bounds inclusive. A slot without exactly two entries is skipped, and
        // an ad with no slots is always allowed.
        int minuteFromZero = (int) ((timeMillis - beginCalendar.getTimeInMillis()) / (1000 * 60));
        if (bootAdInfo.displayTimes != null && bootAdInfo.displayTimes.size() > 0) {
            boolean isInTimeSlot = false;
            // 依次判断一天内的每个时间段，只要有一个时段满足就认为是可以展示
            for (int j = 0; j < bootAdInfo.displayTimes.size(); j++) {
                if (bootAdInfo.displayTimes.get(j) != null
                        && bootAdInfo.displayTimes.get(j).size() == 2
                        && minuteFromZero >= bootAdInfo.displayTimes.get(j).get(0)
                        && minuteFromZero <= bootAdInfo.displayTimes.get(j).get(1)
                        ) {
                    isInTimeSlot = true;
                    break;
                }
            }
            return isInTimeSlot;
        } else {
            return true;
        }
    }

    /**
     * Reads the ad list from the cached file, not from the in-memory field. Images already on disk
     * are skipped, and download results are ignored, so a failed download only leaves the file
     * absent and getBootAdToShow passes over that ad.
     */
    private void downloadBootAdImages() {
        BootAdResponse.Detail bootAdResponse = loadBootAdDetail();
        if (bootAdResponse == null || bootAdResponse.list == null || bootAdResponse.list.size() <= 0) {
            return;
        }
        for (int i = 0; i < bootAdResponse.list.size(); i++) {
            //文件已下载的跳过
            if (FileUtils2.isFileExists(EMFileUtils.getBootAdDirPath() + FileUtils2.getFileNameFromUrl(bootAdResponse.list.get(i).image))) {
                continue;
            }
            HttpClient.download(bootAdResponse.list.get(i).image, EMFileUtils.getBootAdDirPath(), FileUtils2.getFileNameFromUrl(bootAdResponse.list.get(i).image))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceSubscriber<DownloadInfo>() {
                        @Override
                        public void onNext(DownloadInfo downloadInfo) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns null when the key is missing, empty or cannot be parsed.
     */
    private List<BootAdStateInfo> loadBootAdStates() {
        List<BootAdStateInfo> adStateList = null;
        String state = Util.getDBHelper().getString("key_boot_ad_state", null);
        if (!TextUtils.isEmpty(state)) {
            try {
                adStateList = JSON.parseArray(state, BootAdStateInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adStateList;
    }

    /**
     * Device data sent with requestBootAd; the device fingerprint is hashed before it is sent.
     */
    private EmAnalysisPkg.DeviceInfo buildDeviceInfo() {
        EmAnalysisPkg.DeviceInfo deviceInfo = new EmAnalysisPkg.DeviceInfo();
        deviceInfo.appVersion = DataModule.G_APK_VERSION_NAME;
        deviceInfo.channelId = DataModule.G_APK_SID;
        deviceInfo.ssid = DataModule.G_APK_SSID;
        deviceInfo.deviceName = DeviceInfo2.getInstance().mModel;
        deviceInfo.guid = AppUtil.getHardwareFingerprint();
        deviceInfo.hardware = HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint);
        deviceInfo.osVersion = DeviceInfo2.getInstance().mSDKVer;
        deviceInfo.platform = "android";
        deviceInfo.productId = 4;
        return deviceInfo;
    }

    /**
     * The result keeps code -1 unless a response exists, its priority is 0 and its JSON result
     * code is 0. JSON errors are not caught here, so they reach the subscriber's onError.
     */
    private Observable handleBootAdResponse(HttpRequest httpResp) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (httpResp != null && httpResp.getPriority() == 0) {
            try {
                String respString = new String(httpResp.getBody(), "UTF-8");
                JSONObject json = JSON.parseObject(respString);
                int respCode = json.getJSONObject("result").getIntValue("code");
                if (respCode == 0) {
                    result.code = 0;
                    // Only a successful reply replaces the cached file, so after a failed request
                    // the previous ads stay in effect.
                    FileUtils2.stringToFile(EMFileUtils.getBootAdDirPath() + AD_FILE_NAME, respString, false);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return Observable.just(result);
    }

    /**
     * Returns null when the file is missing or empty, fails to parse, or has no detail.
     */
    private BootAdResponse.Detail loadBootAdDetail() {
        String bootAdStr = FileUtils2.fileToString(EMFileUtils.getBootAdDirPath() + AD_FILE_NAME);
        if (TextUtils.isEmpty(bootAdStr)) {
            return null;
        }

        BootAdResponse adResponse = null;
        try {
            adResponse = JSON.parseObject(bootAdStr.getBytes("UTF-8"), BootAdResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adResponse != null && adResponse.detail != null) {
            return adResponse.detail;
        } else {
            return null;
        }
    }

    /**
     * Removes the first entry with this id and saves the list; does nothing if the id is absent.
     */
    private void removeBootAdState(int adId) {
        if (bootAdStateInfoList == null) {
            return;
        }
        for (int i = 0; i < bootAdStateInfoList.size(); i++) {
            if (adId == bootAdStateInfoList.get(i).id) {
                bootAdStateInfoList.remove(i);
                saveBootAdStates();
                break;
            }
        }
    }

    private void saveBootAdStates() {
        if (bootAdStateInfoList == null) {
            return;
        }
        String state = JSON.toJSONString(bootAdStateInfoList);
        Util.getDBHelper().putString("key_boot_ad_state", state);
    }

    /**
     * 此方法用于记录当前广告id的广告今天展示过一次，即展示次数++
     */
    public void recordAdShown(int adId) {
        if (bootAdStateInfoList == null) {
            bootAdStateInfoList = new ArrayList<>();
        }

        boolean isAlreadyExist = false;
        for (int i = 0; i < bootAdStateInfoList.size(); i++) {
            if (adId == bootAdStateInfoList.get(i).id) {
                bootAdStateInfoList.get(i).count += 1;
                isAlreadyExist = true;
                break;
            }
        }

        if (!isAlreadyExist) {
            BootAdStateInfo adStateInfo = new BootAdStateInfo();
            adStateInfo.id = adId;
            adStateInfo.count = 1;
            bootAdStateInfoList.add(adStateInfo);
        }
        saveBootAdStates();

        // 保存开机广告展示时间
        Util.getDBHelper().putLong("key_boot_ad_show_time", DateUtils.getTimestampFixed());
    }

    /**
     * Source 0 adds the minInterval and bootTime gates; any other source skips them and uses only
     * the per-ad checks.
     */
    public BootAdInfo getBootAdToShow(int source) {
        // 判断是否需要重置BootAdStateInfo
        long lastBootAdShowTime = Util.getDBHelper().getLong("key_boot_ad_show_time", 0L);
        // Also true when nothing was ever stored (time 0), so yesterday's counts are cleared both
        // in storage and in memory before any ad is checked.
        if (!DateUtils.isToday(lastBootAdShowTime)) {
            Util.getDBHelper().putString("key_boot_ad_state", "");
            if (bootAdStateInfoList != null) {
                bootAdStateInfoList.clear();
            }
        }
        // 判断是否满足展示开机页广告的最小间隔时间
        long lastBootAdTime = Util.getDBHelper().getLong("key_boot_ad_show_time", 0L);
        // An empty cached list returns null before the interval checks, so the background flag
        // below is never set in that case.
        if (bootAdResponse == null || bootAdResponse.list == null || bootAdResponse.list.size() <= 0) {
            return null;
        }
        // source 为 0 时检查最小展示间隔与启动次数限制
        if(source == 0)
        {
            // 距上次广告展示的分钟数小于 minInterval 时不展示
            if (Math.abs(DateUtils.getTimestampFixed() - lastBootAdTime) / 60000 < bootAdResponse.minInterval) {
                // With minInterval 30 and the last show 20 minutes ago, 20 < 30 gives null.
                // Math.abs means a stored time in the future is also measured by its distance from
                // now.
                return null;
            }
            //展示次数控制
            long showBootTime = Util.getDBHelper().getLong("key_boot_time", 0L);
            //超过启动次数限制时在这里拦截
            if (bootAdResponse.bootTime != -1 && showBootTime >= bootAdResponse.bootTime) {
                // When the boot count has reached the limit (a limit of -1 turns this off), the ad
                // is withheld here and the flag is set, so the next showBackgroundBootAd launches
                // with adType 2.
                BootAdManager.getInstance().isShowAdFromBackground = true;
                return null;
            }
        }

        // Candidates are checked in the order IndexDrawer yields, and the first ad that passes is
        // returned.
        IndexDrawer iDraw = new IndexDrawer(0, bootAdResponse.list.size());
        Integer index;
        while ((index = iDraw.next()) != null) {
            // 依次判断各个广告是否满足显示条件
            // 要求 1. 当前时间是否在有效期范围内
            if (DateUtils.getTimestampFixed() < bootAdResponse.list.get(index).startTime
                    || DateUtils.getTimestampFixed() > bootAdResponse.list.get(index).expireTime) {
                // 如果某个开机页广告已过期，就要把缓存的展示次数记录删除掉
                removeBootAdState(bootAdResponse.list.get(index).id);
                // Applies both to expired ads and to ads whose start time is still ahead, so the
                // image of a future ad is deleted and fetched again by a later
                // downloadBootAdImages.
                FileUtils2.deleteFile(EMFileUtils.getBootAdDirPath() + FileUtils2.getFileNameFromUrl(bootAdResponse.list.get(index).image));
                continue;
            }

            // 要求 2. 图片已下载，且满足展示次数与可展示的时间段
            if (FileUtils2.isFileExists(EMFileUtils.getBootAdDirPath() + FileUtils2.getFileNameFromUrl(bootAdResponse.list.get(index).image))
                    && isDisplayAllowed(bootAdResponse.list.get(index))) {
                return bootAdResponse.list.get(index);
            }
        }
        return null;
    }

    //是否可以再次显示新开机页
    public boolean isReadyToShowAgain() {
        //距上次广告展示的分钟数
        long interTime = Util.getDBHelper().getLong("key_boot_ad_show_time", 0L);
        // Minutes since the last show; when no time was stored (0) this is very large, so the
        // maxInterval test passes.
        long lastBootAdTime = Math.abs(DateUtils.getTimestampFixed() - interTime) / 60000;

        if (bootAdResponse == null || bootAdResponse.list == null || bootAdResponse.list.size() <= 0) {
            return false;
        }
        //距上次广告展示的分钟数不小于 maxInterval 时，就显示广告
        if (lastBootAdTime >= bootAdResponse.maxInterval) {
            // With maxInterval 60 and the last show 75 minutes ago, 75 >= 60 allows a new boot ad.
            return true;
        }
        return false;
    }

    //读取本地缓存的广告数据与展示状态
    public void loadLocalCache() {
        // Must run before the selection methods can return an ad; requestBootAd writes the file
        // but leaves these fields unchanged.
        bootAdResponse = loadBootAdDetail();
        bootAdStateInfoList = loadBootAdStates();
    }

    /**
     * 请求开机页广告
     */
    public void requestBootAd() {
        // Disposes of any earlier request so that only one reply is handled.
        cancelRequest();
        JSONObject body = new JSONObject();
        body.put("width", DataModule.SCREEN_WIDTH);
        body.put("height", DataModule.SCREEN_HEIGHT);
        // 广告可用的面板宽高
        body.put("panelWidth", DataModule.SCREEN_WIDTH);
        // Panel height is the screen height minus the logo image height and the description height
        // and bottom margin; width is the full screen.
        body.put("panelHeight", (int) (
                DataModule.SCREEN_HEIGHT
                        - BitmapUtils.getImageHeight(R.drawable.boot_logo)
                        - ResUtil.getRDimension(R.dimen.boot_ad_description_height)
                        - ResUtil.getRDimension(R.dimen.boot_ad_description_margin_bottom)
        ));
        // 发送设备参数
        body.put("device", buildDeviceInfo());
        HttpRequest request = new HttpRequest();
        request.setProtocolId("config/bootlogo");
        request.setContentType("application/json");
        request.setJsonBody(body.toJSONString());
        RequestBuilder.requestWeb(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(
                        new Function<HttpRequest, Observable<ApiResult>>() {
                            @Override
                            public Observable<ApiResult> apply(HttpRequest resp) throws Exception {
                                return handleBootAdResponse(resp);
                            }
                        }
                ).subscribe(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept for cancelRequest.
                requestBootAdSubscription = d;
            }

            @Override
            public void onNext(ApiResult value) {

            }

            @Override
            public void onError(Throwable e) {
                // Downloads images even after a failure, using whatever reply is already cached.
                downloadBootAdImages();
            }

            @Override
            public void onComplete() {
                downloadBootAdImages();
            }
        });
    }

    //显示后台开机广告页
    public void showBackgroundBootAd(BindingActivityImpl act)
    {
        //如果在广告启动页，就直接退出
        if (IntentUtil.isActivityRunning(Util.getApplicationContext(), BootAdAct.class)) {
            return;
        }

        // A one-shot skip: the flag is cleared here, so only one background show is suppressed.
        if (getInstance().isNonePopAd) {
            getInstance().isNonePopAd = false;
            return;
        }

        // 页面正在关闭或横屏时，暂不展示
        if (act.isFinishing() || !Util.isScreenPortrait()) {
            return;
        }

        // adType 2 when the flag was already set (for example by the boot-count limit in
        // getBootAdToShow), 3 when isReadyToShowAgain sets it; if neither sets the flag, the
        // method returns below, so 1 is never launched from here.
        int adType = 1;
        if (getInstance().isShowAdFromBackground) {
            adType = 2;
        } else {
            if (getInstance().isReadyToShowAgain()) {
                getInstance().isShowAdFromBackground = true;
                adType = 3;
            }
        }

        if (!getInstance().isShowAdFromBackground) {
            return;
        }
        // Cleared before selection, so a missing or unsuitable ad does not leave the flag pending.
        getInstance().isShowAdFromBackground = false;

        // Source 1 skips the minInterval and boot-count gates, which only apply to source 0.
        BootAdInfo ad = BootAdManager.getInstance().getBootAdToShow(1);
        //检查广告类型是否符合本地类型.
        if (ad != null && ((ad.type == BootAdInfo.TYPE_FULL) || (ad.type == BootAdInfo.TYPE_HALF))) {
            //检查广告页图片文件是否存在.
            if (!FileUtils2.isFileExists(EMFileUtils.getBootAdDirPath() + FileUtils2.getFileNameFromUrl(ad.image))) {
                return;
            }
            BootAdAct.launch(act, ad, adType);
        }
    }

    /**
     * Cold-start path: source 0 applies the interval and boot-count gates, and the ad is launched
     * with type 1.
     */
    public void showBootAd(BindingActivityImpl act)
    {
        if (IntentUtil.isActivityRunning(Util.getApplicationContext(), BootAdAct.class)) {
            return;
        }

        BootAdInfo ad = BootAdManager.getInstance().getBootAdToShow(0);
        //检查广告类型是否符合本地类型.
        if (ad != null && ((ad.type == BootAdInfo.TYPE_FULL) || (ad.type == BootAdInfo.TYPE_HALF))) {
            //检查广告页图片文件是否存在.
            if (!FileUtils2.isFileExists(EMFileUtils.getBootAdDirPath() + FileUtils2.getFileNameFromUrl(ad.image))) {
                return;
            }

            BootAdAct.launch(act, ad, 1);
        }
    }

    //取消广告请求回调
    public void cancelRequest() {
        // The field is cleared only after a live disposable is disposed.
        if (requestBootAdSubscription != null && !requestBootAdSubscription.isDisposed()) {
            requestBootAdSubscription.dispose();
            requestBootAdSubscription = null;
        }
    }
}
