/*
 * Reacts to app-wide activity callbacks from ActivityUtils: create, pause and resume go to the ad
 * helper, and foreground/background switches trigger one-time app work. The static flag
 * DataModule.G_APP_IS_ACTIVE_FOREGROUND gates each switch, so doAppForGround and doAppBackGround
 * run once per transition rather than once per activity. Going to background stops the heartbeat
 * service and starts a 60-second timer that destroys IM if the app is still in background. Coming
 * back with imType 1 cancels that timer. Activities whose simple class name equals BootAct's are
 * ignored for both transitions.
 */
package cn.galvizo.acg.util;

import android.app.Activity;

import cn.galvizo.acg.act.boot.BootAct;
import cn.galvizo.acg.act.main.BootAdAct;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.helper.ad.BengBengAdHelper;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.rxbus.AppForegroundEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.GoodsFieldStore;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emim.IM;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OnAppStatusChangedListenerImpl implements ActivityUtils.OnAppStatusChangedListener {

    /**
     * Pending delayed IM shutdown. It is set in onSubscribe and disposed when a new background
     * switch begins, or on foreground when imType is 1.
     */
    private Disposable ssImCloseTask;

    @Override
    public void onActivityCreated(Activity activity) {
        BengBengAdHelper.onMainActivityShown(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BengBengAdHelper.onActivityDestroyed(activity);
    }

    @Override
    public void onForeground(Activity activity) {
        // Compares simple names rather than classes, so the boot screen neither flips the
        // foreground flag nor triggers foreground work.
        if (BootAct.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        // Foreground work runs only on the false-to-true switch. Later activities shown while
        // already in foreground only resume video.
        if (!DataModule.G_APP_IS_ACTIVE_FOREGROUND) {
            DataModule.G_APP_IS_ACTIVE_FOREGROUND = true;
            doAppForGround(activity);
        }
        VideoMgr.resume(activity);
    }

    @Override
    public void onBackground(Activity activity) {
        if (BootAct.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        if (DataModule.G_APP_IS_ACTIVE_FOREGROUND) {
            DataModule.G_APP_IS_ACTIVE_FOREGROUND = false;
            doAppBackGround(activity);
        }
        // The flag ends false after every non-boot background call, and that is the value the
        // timer callback below reads.
        DataModule.G_APP_IS_ACTIVE_FOREGROUND = false;
        StockService.stopHeartbeatService();

        // Cancels an earlier pending shutdown so only one timer is live; each background call
        // restarts the 60-second countdown.
        if (ssImCloseTask != null && !ssImCloseTask.isDisposed()) {
            ssImCloseTask.dispose();
        }
        // 60秒后若仍在后台，则关闭IM
        Observable.timer(60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the disposable so a later background or foreground call can cancel this
                // timer before it fires.
                ssImCloseTask = d;
            }

            @Override
            public void onNext(Long integer) {
                // Re-checks the flag on the main thread after the delay; if the app returned to
                // foreground within 60 seconds, IM is left running.
                if (!DataModule.G_APP_IS_ACTIVE_FOREGROUND)
                    IM.instance.destory();
            }
        });
        VideoMgr.pause(activity);
    }

    @Override
    public void onActResume(Activity activity) {
        BengBengAdHelper.onActivityResumed(activity);
    }

    private void doAppBackGround(Activity activity) {
        Logger.log("sky-emapplication", "doAppBackGround");
        // Saves the option goods list each time the app leaves the foreground.
        OptionGoodsManager.getInstance().saveToDb();
    }

    private void doAppForGround(Activity activity) {
        Logger.log("sky-emapplication", "doAppForGround");

        // 应用程序启动，触发自动上传
        if (AnalysisUtil.isNeedUpload()) {
            // 改名待上传的文件，让之前未完成上传的文件有机会在下次上传
            AnalysisUtil.renameUsingFile();
            // The upload is scheduled only when the service connection exists; otherwise the
            // renamed file is left for a later upload.
            if (EMApplication.getInstance().getStockServiceConnection() != null) {
                EMApplication.getInstance().getStockServiceConnection().scheduleAnalysisUpload();
            }
        }


        // Tells RxBus subscribers that the app has just come back to the foreground.
        RxBus.getInstance().post(new AppForegroundEvent());

        /* 把收集的字段清除下 */
        GoodsFieldStore.getInstance().clear();
        StockService.restartService();

        PushHelper.registerPush();

        // IM is handled only when services config exists and imType is 1; with other types, a
        // pending shutdown timer is not cancelled here.
        if (DynamicConfig.getInstance().getServices() != null && DynamicConfig.getInstance().getServices().imType == 1) {
            //App切换回前台时候，如果close task没有执行，则关闭
            if (ssImCloseTask != null && !ssImCloseTask.isDisposed()) {
                ssImCloseTask.dispose();
            }

            //检查当前App内IM登录信息，如果已经登录，但是IM未登录，则重新初始化，否则启动IM
            if (UserManager.getInstance().hasLoginType() && !IM.instance.isLogin()) {
                IM.init(Util.getApplicationContext());
            } else {
                IM.instance.start();
            }
        }

        //如果最上层不是启动页
        if (!BootAdAct.class.getSimpleName().equals(activity.getClass().getSimpleName())
                && !BootAct.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            //如果前台页面是BindingActivityImpl继承出来的view，施行切屏的广告展示
            if (activity instanceof BindingActivityImpl) {
                // Only BindingActivityImpl screens that are not boot screens show the switch-back
                // boot ad, then request the other ad with a 3-second argument.
                BootAdManager.getInstance().showBackgroundBootAd((BindingActivityImpl) activity);
                BengBengAdHelper.requestBengBengAppAd(3, TimeUnit.SECONDS);
            }
        }
    }
}
