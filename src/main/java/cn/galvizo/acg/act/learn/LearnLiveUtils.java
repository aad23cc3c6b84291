/*
 * Tracks, per user id, when live courses were last seen, and uses that time to ask the server
 * whether a live course exists since then. saveLastSeeLiveCourseTime stores the fixed current
 * timestamp under a key built from the uid, and getLastSeeLiveCourseTime reads it back.
 * checkExistLivingVideo sends that time and posts a LiveCourseEvent on the bus when the reply's
 * detail is true.
 */
package cn.galvizo.acg.act.learn;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.helper.rxbus.LiveCourseEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LearnLiveUtils {


    /**
     * 读取上次看直播时间
     */
    public static long getLastSeeLiveCourseTime() {
        int uid = UserManager.getInstance().getUid();
        // Returns 0 for a user who has never saved a time; the key includes the uid, so each user
        // keeps a separate value.
        return Util.getDBHelper().getLong(String.format("last_see_live_course_time:%s", uid), 0L);
    }

    /**
     * 检测存不存在直播课
     */
    public static void checkExistLivingVideo() {

        // No request is made while MainAct.learnEnabled is set or the learn home page is in the
        // foreground.
        if (MainAct.learnEnabled || LearnHomePage.isForeground) return;

        HttpRequest req = new HttpRequest();
        // Read before the request is sent, so the posted event carries the uid the check was made
        // for.
        int uid = UserManager.getInstance().getUid();
        req.setProtocolId("SmartInvestment/Learning/ExistLivingVideo");
        req.setJsonBody(Util.getJsonString("timestamp", getLastSeeLiveCourseTime()));

        RequestBuilder.requestWeb(req, AppContextHolder.get()).flatMap(
                r -> Util.parseWebResponse(r, BooleanResponse.class)).observeOn(AndroidSchedulers.mainThread()).doOnNext(res -> {
            if (res.detail) {
                // 有新直播
                RxBus.getInstance().post(new LiveCourseEvent(uid));
            }
        }).subscribe(new NoopObserver());

    }

    public static void saveLastSeeLiveCourseTime() {
        int uid = UserManager.getInstance().getUid();
        Util.getDBHelper().putLong(String.format(
                "last_see_live_course_time:%s", uid), DateUtils.getTimestampFixed());

    }
}
