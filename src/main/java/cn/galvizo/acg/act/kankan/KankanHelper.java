/*
 * Gathers static helpers for the kankan content screens: relative time and publish-status text,
 * turning inline [router:...] markup into tappable colored labels, read state for messages,
 * navigation to content, comments and outside links, and requests for follow, favorite, praise and
 * login. The network helpers build a JSON body, send it through RequestBuilder.requestWeb, parse
 * the reply on an io thread and handle it on the main thread. pendingPublishContent is the one
 * piece of shared state, and loginKankan consumes it by opening the publish screen once the user
 * is a lecturer.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.kankan.hot.HotLecturerModel;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.act.kankan.publish.PublishArticleAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanLoginResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ClickableSpanTouchListener;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.acg.helper.trend.RequestBuilder;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KankanHelper {
    /**
     * Content waiting to be published until a login reply shows lecturer status; loginKankan
     * clears it after opening the publish screen and leaves it set when the user is not a
     * lecturer.
     */
    public static ContentItemModel pendingPublishContent;


    /**
     * 获取指定时间戳的时间格式文本信息
     *
     * @param timestamp 源时间戳
     */
    private static String formatTime(String fmt, long timestamp) {
        // Yesterday is checked before today and ignores fmt, giving 昨天 plus the time; any other
        // day that is not today uses fmt.
        if (DateUtils.isYestoday(timestamp)) {
            return "昨天" + DateUtils.formatInfoDate(timestamp, "    HH:mm");
        } else if (!DateUtils.isToday(timestamp)) {
            return DateUtils.formatInfoDate(timestamp, fmt);
        }
        // For today the age in milliseconds picks the wording: 30000 gives 刚刚, 600000 gives 10分钟前
        // and 7200000 gives 2小时前; integer division drops the remainder, so 119 minutes reads 1小时前,
        // and a timestamp later than now gives a negative offset, which also reads 刚刚.
        long offset = DateUtils.getTimestampFixed() - timestamp;
        if (offset < 120 * 1000) {//2min
            return "刚刚";
        } else if (offset < 3600 * 1000) {//小于1小时
            return (offset / 1000 / 60 + "分钟前");
        } else if (offset < 3600 * 24 * 1000) {//小于1天
            return (offset / 1000 / 3600 + "小时前");
        } else {
            return DateUtils.formatInfoDate(timestamp, fmt);
        }
    }


    /**
     * 识别router链接
     */
    public static CharSequence applyRouterLinks(TextView textView, CharSequence origin) {
        if (Util.isEmpty(origin)) {
            return origin;
        }
        // Expects [router:route:label:darkColor:lightColor], where route is URL-encoded, label is
        // the visible text and both colors are hex digits without the #; the lazy groups stop at
        // the first colon, so a colon inside the route must arrive encoded as %3A.
        Pattern r = Pattern.compile("\\[router:(.+?):(.+?):([a-zA-Z0-9]+?):([a-zA-Z0-9]+?)\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = r.matcher(origin);
        SpanUtils spanUtils = new SpanUtils();
        // lastEndPos marks the end of the previous match; the text between matches is copied
        // through as plain text.
        int lastEndPos = 0;
        boolean applyRouter = false;
        while (matcher.find()) {
            String replaceEnd = null;
            try {
                // Decoding gives the route to open, for example page%2F1 becomes page/1; if the
                // encoding is rejected the route becomes empty.
                replaceEnd = URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                replaceEnd = "";
            }
            String replaceStr = matcher.group(2);
            // The theme's link color is the default; group 3 gives the dark-theme color and group
            // 4 the light one, and a value Color.parseColor rejects, such as zzz, leaves the
            // default in place.
            int colorInt = ThemeUtil.getTheme().linkColor;
            if (Util.isNotEmpty(matcher.group(3)) && Util.isNotEmpty(matcher.group(4))) {
                try {
                    colorInt = ThemeUtil.getTheme().isDarkTheme() ? Color.parseColor("#" + matcher.group(3)) : Color.parseColor("#" + matcher.group(4));
                } catch (Exception ignored) {
                }
            }

            // Copied into a final local because replaceEnd is assigned again in the catch block
            // and so cannot be captured by the anonymous class.
            String end = replaceEnd;
            // Appends the plain text before the match and then only the label, so the markup
            // itself never reaches the result; the color and click span apply to the label just
            // appended.
            spanUtils.append(origin.subSequence(lastEndPos, matcher.start()))
                    .append(replaceStr)
                    .setForegroundColor(colorInt)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // 不使用默认的链接颜色和下划线
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Casts the TextView's context to EMActivity, so the view must be
                            // hosted in one.
                            AppRouter.openRoute((EMActivity) textView.getContext(), end, null);
                        }
                    });
            lastEndPos = matcher.end();
            applyRouter = true;
        }
        // Appends the text after the last match; with no match lastEndPos is 0 and the whole input
        // is appended as plain text.
        if (lastEndPos != origin.length()) {
            spanUtils.append(origin.subSequence(lastEndPos, origin.length()));
        }
        // The TextView's touch listener is replaced only when at least one link was built; text
        // without links keeps its current listener.
        if (applyRouter) {
            //需要绑定router跳转
            textView.setOnTouchListener(new ClickableSpanTouchListener());
        }
        return spanUtils.create();
    }

    public static String getPublishStatus(KankanItemEntity item) {
        // A missing item or missing content item gives the placeholder --.
        if (item == null || item.contentItem == null) {
            return "--";
        }
        // State 1 reads as pending while transcoding, 0 as published or scheduled, -1 as failed,
        // and any other value as --.
        switch (item.contentItem.publishState) {
            case 1:
                return "待发布(转码中)";
            case 0:
                // Scheduled items always show the full date and time; the others go through
                // formatTime, so something published a few minutes ago reads 刚刚 or N分钟前.
                if (item.isScheduled()) {
                    return "预约发布：" + DateUtils.formatInfoDate(item.contentItem.publishTime, "yyyy-MM-dd   HH:mm");
                } else {
                    return formatTime("yyyy-MM-dd   HH:mm", item.contentItem.publishTime);
                }
            case -1:
                return "发布失败";
            default:
                return "--";
        }
    }

    /**
     * 格式化时间
     */
    public static String formatDate(long timestamp) {
        // Shows only the day: 今天, 昨天, or the full date for any other day.
        if (DateUtils.isToday(timestamp)) {
            return "今天";
        } else if (DateUtils.isYestoday(timestamp)) {
            return "昨天";
        } else {
            return DateUtils.formatInfoDate(timestamp, "yyyy-MM-dd");
        }
    }

    /**
     * 格式化时间
     */
    public static String formatShortTime(long timestamp) {
        // Follows the relative rules of formatTime; days other than today and yesterday show
        // month, day and time without the year.
        return formatTime("MM-dd    HH:mm", timestamp);
    }

    public static boolean isCurrentLecturer(int lecturerId) {
        // Short-circuit evaluation means the lecturer info is read only after the lecturer flag is
        // true.
        return UserManager.getInstance().isKankanLecturer.get() && UserManager.getInstance().getKankanLecturerInfo().lecturerId == lecturerId;
    }

    public static boolean isPlaceholderLecturer(LecturerModel model) {
        // HotLecturerModel is the extra entry that LecturerListViewModel adds to the end of the
        // lecturer list, so this singles out that trailing entry from the real lecturers.
        return model != null && model instanceof HotLecturerModel;
    }

    public static boolean isMessageRead(KankanMsgItem item) {
        if (item == null || item.message == null) {
            return false;
        }
        // The server's read flag decides first; otherwise the locally stored read record for the
        // message id decides.
        if (item.message.isRead) {
            return true;
        }
        return InfoUtils.isNewsRead("" + item.message.id);
    }

    /**
     * 标记已读
     */
    public static void markMessageRead(KankanMsgItem item) {
        // Records read state only locally, keyed by the message id as a string, which is where
        // isMessageRead looks; unlike isMessageRead it does not check item or its message for
        // null.
        InfoUtils.setNewsRead("" + item.message.id);
    }

    public static void openCommentDetail(EMActivity act, long contentId, long commentId, @Nullable String pageName) {
        // Fills the {id} and {commentId} placeholders of the route template with the two ids.
        AppRouter.openRoute(act, RequestUrl.KANKAN_CONTENT_DETAIL_COMMENT.replace("{id}", contentId + "").replace("{commentId}", commentId + ""), pageName);
    }

    public static void openContentDetail(EMActivity act, long contentId, @Nullable String pageName) {
        AppRouter.openRoute(act, RequestUrl.KANKAN_CONTENT_DETAIL.replace("{id}", contentId + ""), pageName);
    }

    /**
     * 开启外链
     */
    public static void openLink(Context context, String targetLink) {
        if (Util.isEmpty(targetLink)) {
            return;
        }
        if (targetLink.startsWith("skstock://")) {
            //内链 打开
            AppRouter.openRoute((EMActivity) context, targetLink, null);
            return;
        }

        //外链 使用 系统浏览器打开
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(targetLink);
        intent.setData(url);
        context.startActivity(intent);
    }


    public static void attentLecturer(int lecturerId, int status) {
        JSONObject reqJson = new JSONObject();
        // The body is a JSON object with lecturerId and op, and op carries status exactly as
        // given.
        reqJson.put("lecturerId", lecturerId);
        reqJson.put("op", status);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/Attention");
        request.setJsonBody(reqJson.toJSONString());
        request.setContentType("application/json");
        // Returns at once; the reply is parsed off the main thread and only logged, so the caller
        // gets no result back and must update any follow state on screen itself.
        RequestBuilder.requestWeb(request, AppContextHolder.getDefault())
                .observeOn(Schedulers.io())
                .flatMap(src -> Util.parseWebResponse(src, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse res) {
                        Logger.log("sky-kankan", "Attention bool response:", res);
                    }
                });
    }


    /**
     * Same request shape as attentLecturer, sent to the Favorite protocol with contentId in place
     * of lecturerId.
     */
    public static void favoriteContent(int contentId, int status) {
        JSONObject reqJson = new JSONObject();
        reqJson.put("contentId", contentId);
        reqJson.put("op", status);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/Favorite");
        request.setJsonBody(reqJson.toJSONString());
        request.setContentType("application/json");
        RequestBuilder.requestWeb(request, AppContextHolder.getDefault())
                .observeOn(Schedulers.io())
                .flatMap(src -> Util.parseWebResponse(src, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse res) {
                        Logger.log("sky-kankan", "Favorite bool response:", res);
                    }
                });
    }

    public static void loginKankan() {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/LoginKanKan");
        // The request sends an empty body; the detail of the reply holds the lecturer info.
        request.setJsonBody("");
        request.setContentType("application/json");
        RequestBuilder.requestWeb(request, AppContextHolder.getDefault())
                .observeOn(Schedulers.io())
                .flatMap(src -> Util.parseWebResponse(src, KankanLoginResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<KankanLoginResponse>() {
                    @Override
                    public void onNext(KankanLoginResponse res) {
                        // The lecturer info is stored on every reply, whether or not any content
                        // is pending.
                        UserManager.getInstance().setKankanLecturerInfo(res.detail);
                        // Pending content opens the publish screen only for a lecturer, on the top
                        // activity or else the application context, and is then cleared so it
                        // opens once; for a user who is not a lecturer it stays pending.
                        if (pendingPublishContent != null && UserManager.getInstance().isKankanLecturer.get()) {
                            Context topAct = ActivityUtils.getTopAct();
                            PublishArticleAct.start(topAct == null ? Util.getApplicationContext() : topAct, 4, pendingPublishContent);
                            pendingPublishContent = null;
                        }
                    }
                });
    }

    /**
     * Same request shape as favoriteContent, sent to the Praise protocol; the reply is only
     * logged.
     */
    public static void praiseContent(int contentId, int status) {
        JSONObject reqJson = new JSONObject();
        reqJson.put("contentId", contentId);
        reqJson.put("op", status);
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("kankan/kankan/Praise");
        request.setJsonBody(reqJson.toJSONString());
        request.setContentType("application/json");
        RequestBuilder.requestWeb(request, AppContextHolder.getDefault())
                .observeOn(Schedulers.io())
                .flatMap(src -> Util.parseWebResponse(src, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse res) {
                        Logger.log("sky-kankan", "Praise bool response:", res);
                    }
                });
    }


}
