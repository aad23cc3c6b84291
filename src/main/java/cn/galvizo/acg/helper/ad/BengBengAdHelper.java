/*
 * Decides when to fetch and show a server-chosen web popup ad over the current top activity.
 * onMainActivityShown (only for MainAct) and onActivityResumed (only after a deferred attempt)
 * call requestBengBengAppAd, which waits 3 seconds and then posts the stored viewState to the
 * popup endpoint. A code-0 reply reaches showBengBengAd on the main thread. That method shows the
 * URL in a shared WebAdDialog when canShowAd passes, or sets needShowOnResume so the next resumed
 * activity retries. The static fields adDialog, lastShowTime and needShowOnResume hold this state
 * between those calls.
 */
package cn.galvizo.acg.helper.ad;

import android.app.Activity;
import android.text.TextUtils;

import app.dialog.WebAdDialog;

import cn.galvizo.acg.act.boot.BootAct;
import cn.galvizo.acg.act.guide.GuideAct;
import cn.galvizo.acg.act.guide4newuser.Guide4NewUserAct;
import cn.galvizo.acg.act.guidepic.GuideAct_pic;
import cn.galvizo.acg.act.main.BootAdAct;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.ad.BengBengAdResponse;
import cn.galvizo.acg.helper.AlarmScheduler;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 蹦蹦广告弹窗，由服务端决定是否展示
 */
public class BengBengAdHelper {
    /**
     * Shared across activities: showBengBengAd reuses it only while it is bound to the current top
     * activity, and onClose sets it to null.
     */
    private static WebAdDialog adDialog;

    /**
     * All gates must pass: the top activity is a BindingActivityImpl, is not one of the boot,
     * guide or login screens (matched by simple class name), and is resumed; the screen is
     * portrait, privacy is agreed, no dialog is showing, and at least 60 seconds have passed since
     * the last show.
     */
    private static boolean canShowAd() {
        Activity topAct = ActivityUtils.getTopAct();
        if (topAct == null || !(topAct instanceof BindingActivityImpl) ||
                // 不显示广告的页面
                BootAdAct.class.getSimpleName().equals(topAct.getClass().getSimpleName())
                || BootAct.class.getSimpleName().equals(topAct.getClass().getSimpleName())
                || GuideAct_pic.class.getSimpleName().equals(topAct.getClass().getSimpleName())
                || GuideAct.class.getSimpleName().equals(topAct.getClass().getSimpleName())
                || Guide4NewUserAct.class.getSimpleName().equals(topAct.getClass().getSimpleName())
                || LoginAct.class.getSimpleName().equals(topAct.getClass().getSimpleName())) {
            return false;
        }

        if (!((BindingActivityImpl) topAct).isResumed()) {
            return false;
        }

        if (!Util.isScreenPortrait()) {
            return false;
        }

        if (!LoginManager.isPrivacyAgreed()) {
            return false;
        }

        if (adDialog != null && adDialog.isShowing()) {
            return false;
        }

        // 防止频繁弹广告
        if (System.currentTimeMillis() - lastShowTime < 1000 * 60) {
            return false;
        }
        return true;
    }

    /**
     * Set only in the onShow callback, so an ad that loads but never displays does not start the
     * cooldown.
     */
    private static long lastShowTime;
    /**
     * Set when a reply arrives while showing is blocked, and cleared by onActivityResumed, which
     * then makes a fresh request instead of reusing that reply.
     */
    private static boolean needShowOnResume = false;

    public static void onActivityResumed(Activity activity) {
        if (!needShowOnResume || !canShowAd()) {
            return;
        }
        // Cleared before the request so that further resumes during the 3-second delay do not
        // queue extra requests.
        needShowOnResume = false;
        requestBengBengAppAd(3, TimeUnit.SECONDS);
    }

    public static void onMainActivityShown(Activity activity) {
        if (!MainAct.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }
        requestBengBengAppAd(3, TimeUnit.SECONDS);
    }

    public static void onActivityDestroyed(Activity activity) {
        if (adDialog == null)
            return;
        // Auto-show is paused whenever any activity is destroyed; showBengBengAd calls
        // resumeAutoShow before loading again.
        adDialog.pauseAutoShow();
        if (adDialog.getActivity() != activity) {
            adDialog = null;
        }
    }

    /**
     * Returns without calling the observer when the feature flag is off or the user has no login
     * type, so no ad appears. viewState goes into the body only when non-empty. Parsing runs on
     * the io scheduler; a non-zero result code becomes an ApiException delivered to onError, and
     * the observer runs on the main thread.
     */
    private static void reqeustBengBengAdUrl(Observer<BengBengAdResponse> observer, String viewState) {
        if (!DataModule.G_AD_BENG_BENG_ENABLE) {
            return;
        }

        if (!UserManager.getInstance().hasLoginType()) {
            return;
        }
        
        Logger.log("qqq-bengbeng", "reqeustBengBengAdUrl");

        try {
            JSONObject body = new JSONObject();
            if (!TextUtils.isEmpty(viewState)) {
                body.put("viewState", viewState);
            }
            HttpRequest request = new HttpRequest();
            request.setProtocolId("message/Notice/PopUp");
            request.setJsonBody(body.toJSONString());
            RequestBuilder.requestWeb(request, AppContextHolder.get())
                    .observeOn(Schedulers.io())
                    .flatMap(
                            resp -> {
                                BengBengAdResponse result = JSON.parseObject(resp.getBody(), BengBengAdResponse.class);
                                if (result.result.code == 0) {
                                    return Observable.just(result);
                                }
                                return Observable.error(new ApiException(-1, result.result.code + ":" + result.result.msg));
                            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The viewState sent is read per uid with "" as the default, so a user who has never seen an
     * ad sends an empty body.
     */
    public static void requestBengBengAppAd(long delay, TimeUnit unit) {
        Logger.log("qqq-bengbeng", "start requestBengBengAppAd()");
        Observable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        reqeustBengBengAdUrl(new SimpleObserver<BengBengAdResponse>() {
                            @Override
                            public void onNext(BengBengAdResponse response) {
                                showBengBengAd(response);
                            }
                        }, Util.getDBHelper().getString("key_bengbeng_viewstate_" + UserManager.getInstance().getUid(), ""));
                    }
                });

        // Runs at once, not after the timer.
        if (UserManager.getInstance().isLoggedIn()) {
            AlarmScheduler.getInstance().loadAlarmList();
        }
    }

    private static void showBengBengAd(BengBengAdResponse response) {
        Logger.log("qqq-bengbeng", " showBengBengAd()");

        Activity topAct = ActivityUtils.getTopAct();
        if (topAct == null || !(topAct instanceof BindingActivityImpl)) {
            return;
        }

        BindingActivityImpl act = (BindingActivityImpl) topAct;
        final String viewState = response.result.viewState;
        final String contentUrl = response.detail == null ? null : response.detail.contentUrl;
        // With no content URL the reply is dropped, and needShowOnResume is left as it is.
        if (Util.isEmpty(contentUrl)) {
            return;
        }

        // The reply is not kept; the retry on resume requests a new one.
        if (!canShowAd()) {
            needShowOnResume = true;
            return;
        }
        // A true flag drops exactly this one reply and is reset, so the next reply goes through.
        if (WebAdDialog.enabled) {
            WebAdDialog.enabled = false;
            return;
        }

        // Applies the same gates again when the dialog invokes it; a blocked result defers the ad
        // to the next resumed activity.
        WebAdDialog.ShowInterceptor interceptor = (dialog) -> {
            if (canShowAd()) {
                return false;
            }
            needShowOnResume = true;
            return true;
        };

        // A dialog bound to the same activity only gets the new URL; one bound to another activity
        // is replaced with a dialog on the current one.
        if (adDialog == null) {
            adDialog = new WebAdDialog(act, contentUrl, interceptor);
        } else {
            if (adDialog.getActivity() == act) {
                adDialog.setUrl(contentUrl);
            } else {
                adDialog = null;
                adDialog = new WebAdDialog(act, contentUrl, interceptor);
            }
        }
        if (adDialog.isShowing()) {
            return;
        }

        Logger.log("qqq-bengbeng", " do preloadUrlAndShow");

        // Reverses a pauseAutoShow left by onActivityDestroyed.
        adDialog.resumeAutoShow();
        adDialog.loadWithCallback(new WebAdDialog.WebAdCallback() {
            @Override
            public void onShow() {
                Logger.log("qqq-bengbeng", "do show");
                lastShowTime = System.currentTimeMillis();
                // show之后才保存viewState
                if (Util.isNotEmpty(viewState)) {
                    // The key includes the uid, so each account keeps its own viewState, which
                    // requestBengBengAppAd sends back on the next request.
                    Util.getDBHelper().putString("key_bengbeng_viewstate_" + UserManager.getInstance().getUid(), viewState);
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Main_Home_showBengBengAd, PageId.getInstance().Main_Home, AnalysisUtil.getJsonString("url", contentUrl));
            }

            @Override
            public void onClose() {
                // Dropping the reference makes the next showBengBengAd build a new dialog.
                adDialog = null;
                AnalysisUtil.addEventRecord(EventId.getInstance().Main_Home_closeBengBengAd, PageId.getInstance().Main_Home, AnalysisUtil.getJsonString("url", contentUrl));
            }
        });
    }
}
