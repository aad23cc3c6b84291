/*
 * Static helpers shared across the app: they rewrite web URLs with tracking or theme query
 * parameters, download an APK and hand it to the installer, read first-launch and permission
 * state, load native libraries, build device descriptors and an A/B bucket, and compute pixel
 * offsets for quote chart pages. formatHttpUrl is the entry point for URL rewriting and routes
 * either to addQiDianExValue4Url or to token-plus-theme rewriting. The layout methods read
 * DataModule.SCREEN_WIDTH and SCREEN_HEIGHT, which initScreenSupport fills once, so it has to run
 * before those sizes mean anything. The hardware fingerprint from DeviceInfo2 feeds the URL
 * parameters, the log header and the A/B split.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;
import cn.galvizo.acg.helper.JniSoUpdater;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.IntentUtil;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import okhttp3.HttpUrl;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * App工具类
 */

public class AppUtil {


    /**
     * 给url增加qidian_ex参数
     *
     * @param url
     * @return
     */
    public static String addQiDianExValue4Url(String url) {
        // An unparseable URL is returned unchanged instead of failing.
        HttpUrlEx pUrl = HttpUrlEx.parse(url);
        if (pUrl == null) {
            return url;
        }
        HttpUrlEx.Builder pBuilder = pUrl.newBuilder();
        pBuilder.setQueryParameter("qidian_ex1", "APP");
        // Concatenates a fixed product id, platform, channel and version, e.g. channel "abc" and
        // version "1.2" give "4-android-abc-v1.2-web".
        pBuilder.setQueryParameter("qidian_ex2", "4" + "-"
                + "android" + "-" + DataModule.G_APK_CHANEL + "-" + "v" + DataModule.G_APK_VERSION_NAME + "-" + "web");
        pBuilder.setQueryParameter("qidian_ex3", "" + UserManager.getInstance().getUid());
        // Passes false so the fingerprint is computed without scanning the MAC address, unlike
        // getHardwareFingerprint(), which passes true.
        pBuilder.setQueryParameter("qidian_ex4", getHardwareFingerprint(false));
        return pBuilder.build().toString();
    }

    /**
     * 根据当前主题给Url设置css参数
     *
     * @param url web地址
     * @return URL地址具备,css参数
     */
    public static String applyTheme4Url(String url) {
        // Empty, non-http(s) and unparseable URLs come back untouched; only the css parameter is
        // ever changed here.
        if (Util.isEmpty(url)) {
            return url;
        }

        if (!(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return url;
        }

        String css = ThemeUtil.getTheme().getCssTheme();

        HttpUrlEx pUrl = HttpUrlEx.parse(url);
        if (pUrl == null) {
            return url;
        }

        HttpUrlEx.Builder pBuilder = pUrl.newBuilder();

        // Theme type 1 strips every css parameter; any other theme type sets css to that theme's
        // CSS name.
        if (ThemeUtil.getTheme().getThemeType() == 1) {
            pBuilder.removeAllQueryParameters("css");
        } else {
            pBuilder.setQueryParameter("css", css);
        }

        return pBuilder.build().toString();

    }

    /**
     * Saves the download as dir + fileName with no separator added, so the temp directory path is
     * expected to end with one; a non-empty file already there is installed without downloading.
     */
    public static void downloadAndInstallApk(final Context context, final String url, final String fileName) {
        final String dir = EMFileUtils.getTempSaveDirPath();

        // A null directory means storage is unavailable, so the user only gets a toast and nothing
        // is downloaded.
        if (dir == null) {
            DialogHelper.showToast("手机存储暂不可用，请检查手机状态");
            return;
        }

        final File file = new File(dir + fileName);

        // A zero-length leftover file is deleted so the download starts from scratch.
        if (file.exists()) {
            if (file.length() > 0) {
                IntentUtil.installApk(Util.getApplicationContext(), file.getAbsolutePath());
                return;
            }
            file.delete();
        }
        // Events are observed on the main thread, so the dialog calls and the installer launch in
        // the callbacks run on the UI thread.
        HttpClient.download(url, dir, fileName).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<DownloadInfo>() {

            // canceled is set when the user cancels the loading dialog; success reflects only the
            // most recent progress event.
            boolean canceled = false;
            boolean success = false;

            private void showLoadingDialog() {
                DialogHelper.showLoading(context, new LoadingDialog.CancelCallback() {
                    @Override
                    public void onCancelProgressDialog() {
                        canceled = true;
                    }
                });
            }

            private void dismissLoadingDialog() {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onComplete() {
                // The installer runs only when not canceled and the last event reported a full
                // download; an incomplete file is deleted, while after a cancel the file is left
                // as it is and only the dialog is closed.
                if (!canceled) {
                    if (success) {
                        IntentUtil.installApk(context, dir + fileName);
                    } else {
                        Logger.log("下载失败。");
                        file.delete();
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Any error deletes the partial file and closes the dialog.
                e.printStackTrace();
                Logger.log("下载文件出错。");
                file.delete();
                dismissLoadingDialog();
            }

            @Override
            public void onSubscribe(Subscription s) {
                // The loading dialog appears as soon as the subscription starts.
                showLoadingDialog();
            }

            @Override
            public void onNext(DownloadInfo downloadInfo) {
                // Multiplies before dividing, in long, so small fractions do not truncate to zero,
                // e.g. 512 of 2048 bytes gives 25.
                long pro = downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes();

                // Requires both equal byte counts and the complete flag; it is overwritten on
                // every event.
                success = (downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes() && downloadInfo.isComplete());

                Logger.log("下载 " + url + ": 进度" + pro + "%");
            }
        });
    }

    public static boolean isFirstEnterApp() {
        // First entry is true only when the "g_key_15days_stockid" key is absent and the
        // first-enter flag is unset or still true.
        return !Util.getDBHelper().contains("g_key_15days_stockid") && Util.getDBHelper().getBoolean("key_is_first_enter_app", true);
    }

    public static void exitApp(Context context) {
        // Sends MainAct an exit_app extra of true, with clear-top so that activities above an
        // existing MainAct in the task are closed.
        Intent intent = new Intent(context, MainAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exit_app", true);
        context.startActivity(intent);
    }

    public static String formatHttpUrl(String url) {
        if (Util.isEmpty(url)) {
            return url;
        }

        if (!(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return url;
        }

        // Checks parseability with okhttp's HttpUrl; unparseable URLs are returned unchanged.
        if (HttpUrl.parse(url) == null) {
            return url;
        }

        // Matching ignores case, so "?QIDIAN=TRUE" also takes this branch and gets only the
        // qidian_ex parameters; other URLs get a token first and then the theme parameter.
        if (url.toLowerCase().contains("qidian=true")) {
            return addQiDianExValue4Url(url);
        }

        String token = URLUtils.addTokenToUrl(url);
        token = applyTheme4Url(token);
        return token;
    }

    public static boolean hasAnyPoolPermissonOfStrategy(int strategyId) {
        // Looks up items registered under "strategy:<id>", e.g. "strategy:12", and returns true at
        // the first item whose code the user holds; a null or empty list gives false.
        List<AccessItem> accessItems = AccessManager.getInstance().findAccessItems("strategy:" + strategyId);
        if (Util.isNotEmpty(accessItems)) {
            Iterator<AccessItem> iterator = accessItems.iterator();
            while (iterator.hasNext()) {
                AccessItem item = iterator.next();
                if (AccessManager.getInstance().hasPermission(item.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    //屏幕宽高未初始化时，按竖屏方向记录屏幕宽高
    public static void initScreenSupport(Activity activity) {
        // Runs only while a dimension is still 0, so later calls after rotation keep the first
        // values. The shorter side is stored as width, e.g. landscape metrics of 1920x1080 are
        // stored as width 1080 and height 1920; a square screen takes the else branch with the
        // same result.
        if (activity != null && (DataModule.SCREEN_WIDTH == 0 || DataModule.SCREEN_HEIGHT == 0)) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            if (heightPixels > widthPixels) {
                DataModule.SCREEN_WIDTH = widthPixels;
                DataModule.SCREEN_HEIGHT = heightPixels;
            } else {
                DataModule.SCREEN_WIDTH = heightPixels;
                DataModule.SCREEN_HEIGHT = widthPixels;
            }
            Logger.log("device w:" + DataModule.SCREEN_WIDTH + ", h:" + DataModule.SCREEN_HEIGHT);
        }
    }

    public static void loadEMSo(String strSoName) {
        if (TextUtils.isEmpty(strSoName)) {
            return;
        }

        //动态加载so
        boolean isSoLoaded = false;
        // When enabled, JniSoUpdater is tried with the full file name, e.g. "foo" becomes
        // "libfoo.so"; System.loadLibrary is the fallback and throws UnsatisfiedLinkError if the
        // library cannot be found.
        if (DataModule.G_ENABLE_LOAD_SO_EX) {
            isSoLoaded = JniSoUpdater.loadLibrary(Util.getApplicationContext(), "lib" + strSoName + ".so");
            Logger.log("sky", "loadEMSo:", strSoName, "->", isSoLoaded);
        }

        if (!isSoLoaded) {
            System.loadLibrary(strSoName);
        }
    }

    public static String getLogDeviceInfo() {
        // Builds newline-separated key:value lines for logs, using the fingerprint with MAC
        // scanning.
        String logDeviceInfo = "VERSION_NAME:" + DataModule.G_APK_VERSION_NAME + "\nCHANEL:" + DataModule.G_APK_CHANEL
                + "\nModel:" + DeviceInfo2.getInstance().mModel + "\nHardwareFingerprint:" + getHardwareFingerprint()
                + "\nSDKVer:" + DeviceInfo2.getInstance().mSDKVer + "\nPLATFORM:android\nPRODUCT_ID:4\n";

        return logDeviceInfo;
    }

    public static String getHardwareFingerprint() {
        return getHardwareFingerprint(true);
    }

    public static String getHardwareFingerprint(boolean shouldScanMacAddress) {
        // Delegates to DeviceInfo2 with the app storage path and the application context.
        return DeviceInfo2.getHardwareFingerprint(EMFileUtils.getEMAPPStoragePath(), Util.getApplicationContext(), shouldScanMacAddress);
    }

    /**
     * 获取AB测试状态码(0, 1, 2)
     */
    public static int getABTestState(String askChanel) {
        // Returns 0 when askChanel is given and differs from the build channel, else 1 when the
        // fingerprint's last character code is even, else 2; a null askChanel matches any channel,
        // and an empty fingerprint leads to 2.
        boolean isOpenTest = false;

        String hardwareFingerprint = getHardwareFingerprint();
        if (Util.isNotEmpty(hardwareFingerprint)) {
            //取最后一位是否是偶数，选出一部分用户
            int lastNum = hardwareFingerprint.charAt(hardwareFingerprint.length() - 1);
            if (lastNum % 2 == 0) {
                isOpenTest = true;
            }
        }
        if (askChanel != null && !askChanel.equals(DataModule.G_APK_CHANEL)) {
            return 0;
        } else if (isOpenTest) {
            return 1;
        }
        return 2;
    }

    public static int getQuotePortChartHeight() {
        // Portrait chart height is the larger of the gen_650px dimension and the rounded product
        // of SCREEN_HEIGHT and the ratio, e.g. 1920 × 0.4 = 768 wins over a smaller minimum.
        return Math.max(ResUtil.getRDimensionPixelSize(R.dimen.gen_650px), Math.round(DataModule.SCREEN_HEIGHT * DataModule.QUOTE_PORT_CHART_HEIGHT_RATION));
    }

    //获取实时分时界面撑满代码区域(高度,宽度)
    public static int getMinutePageZJJLBottom(boolean isLandscape, boolean hasDown, int planHeight) {
        // Base height is the chart height minus the indicator row; SCREEN_WIDTH holds the shorter
        // side, so in landscape it is the vertical extent. With weights 3 and 1 and a base of
        // 1000, the lower pane is 250 and the result is 250 + indViewHeight.
        int indViewHeight = ResUtil.getRDimensionPixelSize(R.dimen.gen_300px);
        int topGone = ResUtil.getRDimensionPixelSize(R.dimen.gen_20px);

        int heigth = (isLandscape ? DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.gen_150px) - ResUtil.getRDimensionPixelSize(R.dimen.gen_160px) : AppUtil.getQuotePortChartHeight()) - indViewHeight;
        // A positive planHeight also removes the gen_20px strip from the base.
        heigth = planHeight > 0 ? heigth - topGone : heigth;

        int portHeightWeight = ResUtil.getRInteger(R.integer.h_quote_weight);
        int downHeightWeight = ResUtil.getRInteger(R.integer.h_quote_down_weight);

        float downHeight = heigth * (hasDown ? (1.0f * downHeightWeight) / (portHeightWeight + downHeightWeight) : 0f);

        return (int) (downHeight) + indViewHeight;
    }

    //获取实时分时界面撑满代码区域(高度,宽度)
    public static int getMinutePageSuspensionBottom(boolean isLandscape, boolean hasDown, int planTop) {
        // Same base without the gen_20px strip; the result adds half of the remaining upper pane
        // minus half of planTop converted from dp, e.g. base 1000 and lower pane 250 add 375 -
        // dip2px(planTop)/2.
        int indViewHeight = ResUtil.getRDimensionPixelSize(R.dimen.gen_300px);
        int heigth = (isLandscape ? DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.gen_150px) - ResUtil.getRDimensionPixelSize(R.dimen.gen_160px) : AppUtil.getQuotePortChartHeight()) - indViewHeight;

        int portHeightWeight = ResUtil.getRInteger(R.integer.h_quote_weight);
        int downHeightWeight = ResUtil.getRInteger(R.integer.h_quote_down_weight);

        // Truncated to int here, so the halving below is integer division.
        int downHeight = (int) (heigth * (hasDown ? (1.0f * downHeightWeight) / (portHeightWeight + downHeightWeight) : 0f));

        return indViewHeight + downHeight + ((heigth - downHeight) / 2 - ResUtil.dip2px(planTop) / 2);
    }

    //获取实时分时界面撑满代码区域(高度,宽度)
    public static int getMinutePageOprateBtnsBottom(boolean isLandscape, boolean hasDown, int planHeight) {
        int indViewHeight = ResUtil.getRDimensionPixelSize(R.dimen.gen_300px);
        // With a lower pane, the buttons sit half the gap between gen_370px and gen_300px plus 2
        // above its top; without one the lower pane is 0, so the result is minus the gen_50px
        // dimension, a negative offset.
        int planViewH = ResUtil.getRDimensionPixelSize(R.dimen.gen_370px);
        int topGone = ResUtil.getRDimensionPixelSize(R.dimen.gen_20px);

        int heigth = (isLandscape ? DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.gen_150px) - ResUtil.getRDimensionPixelSize(R.dimen.gen_160px) : AppUtil.getQuotePortChartHeight()) - indViewHeight;
        heigth = planHeight > 0 ? heigth - topGone : heigth;

        int portHeightWeight = ResUtil.getRInteger(R.integer.h_quote_weight);
        int downHeightWeight = ResUtil.getRInteger(R.integer.h_quote_down_weight);

        float downHeight = (heigth) * (hasDown ? (1.0f * downHeightWeight) / (portHeightWeight + downHeightWeight) : 0f);

        return (int) (downHeight) - (hasDown ? ((planViewH - indViewHeight) / 2 + 2) : (ResUtil.getRDimensionPixelSize(R.dimen.gen_50px)));
    }

    //获取K线页面图表区域的高度
    private static int getKlinePageCharViewH(boolean isLandscape) {
        // Landscape uses the same base as the minute page; portrait also subtracts two more
        // dimension resources before removing the indicator row.
        int indViewHeight = ResUtil.getRDimensionPixelSize(R.dimen.gen_300px);

        int heigth = (isLandscape ? DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.gen_150px) - ResUtil.getRDimensionPixelSize(R.dimen.gen_160px) : AppUtil.getQuotePortChartHeight() - ResUtil.getRDimensionPixelSize(2131167561) - ResUtil.getRDimensionPixelSize(2131167562)) - indViewHeight;

        return heigth;
    }

    //获取K线页面的指标和成交量的高度
    private static int getKlinePageIndAndVolHeight(boolean isLandscape, boolean hasSub) {
        // The lower-area weight depends on hasSub; with a sub chart the volume-and-indicator
        // weight sums two integer resources, otherwise it is one. For example a 900px chart with
        // weights 2 and 1 gives 900 × 2/3 = 600.
        int downHeightWeight = ResUtil.getRInteger(hasSub ? R.integer.h_quote_down_weight_sub : R.integer.h_quote_down_weight_nosub);
        int volAndIndHeightWeight = 0;

        if (hasSub) {
            volAndIndHeightWeight = ResUtil.getRInteger(2131361813) + ResUtil.getRInteger(R.integer.h_quote_down_weight_down);
        } else {
            volAndIndHeightWeight = ResUtil.getRInteger(2131361814);
        }

        float karDownHeight = getKlinePageCharViewH(isLandscape);
        float downHeight = (karDownHeight) * ((1.0f * volAndIndHeightWeight) / (volAndIndHeightWeight + downHeightWeight));

        return (int) (downHeight);
    }

    //获取K线页面的指标的高度
    private static int getKlinePageIndHeight(boolean isLandscape, boolean hasSub) {
        // Same weights, but with a sub chart the numerator is only the indicator weight; without
        // one it is the whole volume-and-indicator weight, so the result equals
        // getKlinePageIndAndVolHeight.
        int downHeightWeight = ResUtil.getRInteger(hasSub ? R.integer.h_quote_down_weight_sub : R.integer.h_quote_down_weight_nosub);
        int volAndIndHeightWeight = 0;

        if (hasSub) {
            volAndIndHeightWeight = ResUtil.getRInteger(2131361813) + ResUtil.getRInteger(R.integer.h_quote_down_weight_down);
        } else {
            volAndIndHeightWeight = ResUtil.getRInteger(2131361814);
        }

        float indHeightWeight = 1.0f * (hasSub ? ResUtil.getRInteger(2131361813) : volAndIndHeightWeight);

        float karDownHeight = getKlinePageCharViewH(isLandscape);
        float downHeight = (karDownHeight) * (indHeightWeight / (volAndIndHeightWeight + downHeightWeight));

        return (int) (downHeight);
    }

    //获取K线页面的操作按钮的高度
    public static int getKlinePageOprateBtnsBottom(boolean isLandscape, boolean hasSub) {
        int btnViewH = ResUtil.getRDimensionPixelSize(R.dimen.gen_370px);
        int btnH = ResUtil.getRDimensionPixelSize(R.dimen.gen_300px);
        int indAndVolHeight = getKlinePageIndAndVolHeight(isLandscape, hasSub);
        // Half the gap between gen_370px and gen_300px, nudged by +1 in landscape and -1 in
        // portrait, e.g. a 70px gap gives 36 or 34.
        int marginB = (btnViewH - btnH) / 2 + (isLandscape ? 1 : -1);
        return indAndVolHeight - marginB;
    }

    //获取K线页面的不支持的指标Tab
    public static int getKlinePageNonsupportIndBottom(boolean isLandscape, boolean hasSub) {
        // Half the indicator height minus 6dp converted to pixels.
        return getKlinePageIndHeight(isLandscape, hasSub) / 2 - ResUtil.dip2px(6);
    }

    //获取K线页面的不支持的指标Tab 带悬浮框
    public static int getKlinePageNonsupportIndBottom_sub(boolean isLandscape, boolean hasSub) {
        // Same as the non-floating variant, plus 50 raw pixels not scaled by density.
        return getKlinePageIndHeight(isLandscape, hasSub) / 2 - ResUtil.dip2px(6) + 50;
    }
}
