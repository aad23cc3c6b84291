/*
 * Holds the observable UI state for composing a kankan post and sends the publish requests built
 * from it. Every observable field stays null until initData creates it with its default.
 * publishArticle and publishExternalLink fill a KankanPublishModel from those fields and send it
 * as JSON to "kankan/kankan/Publish". Each parses a BooleanResponse, shows a toast for any error
 * on the main thread, and maps the result to code 0 or -1. addVideoContent registers an uploaded
 * video for transcoding, and the get*(KankanItemEntity) helpers choose what an existing item
 * displays, treating link items differently.
 */
package cn.galvizo.acg.act.kankan.publish;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanPublishModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoInfo;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 说明：看看内容发布
 */
public class KankanPublishViewModel extends BaseViewModel {
    public ObservableBoolean isLoading;
    public ObservableBoolean isPublishing;
    public ObservableBoolean isShowVideo;
    public ObservableBoolean isShowImage;
    public ObservableBoolean isShowLink;
    public ObservableBoolean isShowText;
    public ObservableInt publishType;
    public ObservableField<KankanItemEntity> editItem;
    public ObservableBoolean dashangSelected;
    public ObservableBoolean yuyueSelected;
    public ObservableField<Date> yuyueTime;
    public ObservableField<String> linkUrl;
    public ObservableField<String> title;
    public ObservableField<String> summary;
    public ObservableBoolean isDraftSaved;

    public ObservableField<Uri> videoCoverUri;
    public ObservableField<String> coverImgId;

    public ObservableField<String> videoSourceUrl;
    /**
     * Plain fields such as this one and the video fields below are not reset by initData.
     */
    public String videoCoverPath;

    /**
     * 视频相关字段
     */
    public String videoPath;
    public VideoInfo videoInfo;
    public ObservableField<Uri> videoUri;
    public ObservableField<String> videoCover;
    public ObservableField<String> videoCoverDefault;
    public String videoCoverUrl;
    public String videoImgId;

    /**
     * 编辑面板状态
     */
    public ObservableBoolean panelShown;
    public ObservableBoolean toolPanelShown;
    public ObservableBoolean emojiShown;
    public ObservableBoolean boldSelected;
    public ObservableBoolean italicSelected;
    public ObservableBoolean underlineSelected;
    public ObservableBoolean tbsDisabled;


    /**
     * 区分url或者file://：http开头的直接返回，否则加上file://
     */
    public static String resolveCoverUri(String videoCoverUri, String videoCoverPath) {
        if (Util.isNotEmpty(videoCoverUri)) {
            if (videoCoverUri.startsWith("http"))
                return videoCoverUri;
            return "file://" + videoCoverUri;
        } else if (Util.isNotEmpty(videoCoverPath)) {
            if (videoCoverPath.startsWith("http")) {
                return videoCoverPath;
            }
            return "file://" + videoCoverPath;
        }
        return "";
    }

    /**
     * 格式化预约时间
     */
    public String formatYuyueTime(Date date) {
        String time = "";
        if (date != null) {
            // The newline in the pattern puts the date and the hour:minute on separate lines. A
            // new formatter is built on each call because SimpleDateFormat instances are not safe
            // to share across threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");
            // Formats in DateUtils.BEIJI_TIMEZONE rather than the device's default zone, so the
            // shown time does not change with the phone's zone setting.
            simpleDateFormat.setTimeZone(DateUtils.BEIJI_TIMEZONE);
            time = simpleDateFormat.format(date);
        }
        return time;
    }

    public CharSequence getSummaryText(KankanItemEntity from) {
        ContentItemModel model = from != null ? from.contentItem : null;
        if (model != null) {
            if (model.type == ContentItemModel.TYPE_LINK) {
                return model.getLinkSummary();
            } else if (model.type == ContentItemModel.TYPE_FORWARD && Util.isEmpty(model.summary)) {
                if (model.publisher != null && Util.isNotEmpty(model.publisher.getName())) {
                    return new SpanUtils().append("转发")
                            .append(" @" + model.publisher.getName())
                            .setForegroundColor(ThemeUtil.getTheme().highlightColor).create();
                } else {
                    return "转发";
                }
            }
            return from.contentItem.summary_emoji;
        }
        return "";
    }

    /**
     * Link items return externalLinkImage directly. Other items return the first entry of
     * imageUrl, or "" when the list is empty or the item is missing.
     */
    public String getImageUrl(KankanItemEntity from) {
        String url = "";
        ContentItemModel model = from != null ? from.contentItem : null;
        if (model != null) {
            if (model.type == ContentItemModel.TYPE_LINK)
                return model.externalLinkImage;
            if (!Util.isEmpty(model.imageUrl)) {
                url = from.contentItem.imageUrl.get(0);
            }
        }
        return url;
    }

    /**
     * Link items use the link title; every other item uses title_emoji, and a missing item gives
     * "".
     */
    public CharSequence getTitleText(KankanItemEntity from) {
        ContentItemModel model = from != null ? from.contentItem : null;
        if (model != null) {
            if (model.type == ContentItemModel.TYPE_LINK)
                return model.getLinkTitle();
            return from.contentItem.title_emoji;
        }
        return "";
    }

    /**
     * 发布文章
     */
    public Observable<ApiResult> publishArticle(String content, String coverImgId, String pid) {
        // Reads yuyueSelected, yuyueTime, dashangSelected, publishType, title, summary, linkUrl
        // and editItem at call time, so initData must have run before this is called.
        String htmlContent = content;
        Logger.log("sky-kankan", "commit html1:", htmlContent);
        KankanPublishModel m = new KankanPublishModel();
        m.pid = pid;
        // The schedule is applied only when it is switched on, a time is set, and that time is at
        // least 60,000 ms ahead of DateUtils.getTimestampFixed(). A time 30 seconds ahead leaves
        // publishTime unset.
        if (yuyueSelected.get() && yuyueTime.get() != null && (yuyueTime.get().getTime() - DateUtils.getTimestampFixed() >= 1000 * 60)) {
            m.publishTime = yuyueTime.get().getTime();
        }
        m.isReward = dashangSelected.get() ? 1 : 0;
        m.isOrigin = 1;
        m.pid = pid;
        // An empty coverImgId leaves imageUrl untouched instead of sending an empty string.
        if (Util.isNotEmpty(coverImgId))
            m.imageUrl = coverImgId;

        m.type = publishType.get();

        // A plain text post (type 1) that has a cover is sent as type 2. For example, type 1 with
        // coverImgId "abc" goes out as type 2 with imageUrl "abc".
        if (m.type == 1 && Util.isNotEmpty(coverImgId)) {
            m.type = 2;
        }
        // Types 1 and 2 send only the HTML. Type 3 adds title and summary. Type 4 sends the link
        // fields, using the HTML as the link summary. Type 5 points at the edited item. Any other
        // type sends no content field.
        switch (m.type) {
            case 1:
                m.contentData = htmlContent;
                break;
            case 2:
                m.contentData = htmlContent;
                break;
            case 3:
                m.contentData = htmlContent;
                m.summary = summary.get();
                m.title = title.get();
                break;
            case 4:
                // Relies on linkUrl holding a string. initData sets it to "", never null.
                m.externalLink = linkUrl.get().trim();
                m.externalLinkTitle = title.get();
                m.externalLinkSummary = htmlContent;
                // Clears the cover copied at 300, so a link post carries its cover only in
                // externalLinkImage.
                m.imageUrl = null;
                if (Util.isNotEmpty(coverImgId))
                    m.externalLinkImage = coverImgId;
                break;
            case 5:
                m.contentData = htmlContent;
                // Type 5 requires editItem to be set before publishing.
                m.additionalContentId = editItem.get().contentItem.id;
                break;
        }

        HttpRequest request = new HttpRequest();
        request.setProtocolId("kankan/kankan/Publish");
        request.setJsonBody(JSON.toJSONString(m));
        request.setContentType("application/json");
        // observeOn comes before doOnError so the toasts run on the main thread. doOnError does
        // not consume the error, so subscribers still receive it.
        return requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(v -> Util.parseWebResponse(v, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Server errors show their code and message; any other failure shows its
                    // exception message.
                    if (throwable instanceof ApiException) {
                        ApiException ex = (ApiException) throwable;
                        DialogHelper.showToast("ErrCode: " + ex.getErrorCode() + " ErrMsg: " + ex.getErrorMessage());
                    } else {
                        DialogHelper.showToast(throwable.getMessage());
                    }
                })
                .map(v -> new ApiResult(v.detail ? 0 : -1));
    }

    /***
     * 发布 内联网址 文件
     */
    public Observable<ApiResult> publishExternalLink(String link, String coverImgId, String pid) {

        // Always sends type 4 with the fixed summary "点击观看视频". Unlike publishArticle, it does not
        // set imageUrl, and it passes coverImgId to externalLinkImage even when that id is empty.
        // link must be non-null because it is trimmed.
        KankanPublishModel m = new KankanPublishModel();
        m.type = 4;
        m.pid = pid;
        // Uses the same one-minute rule for scheduling as publishArticle.
        if (yuyueSelected.get() && yuyueTime.get() != null && (yuyueTime.get().getTime() - DateUtils.getTimestampFixed() >= 1000 * 60)) {
            m.publishTime = yuyueTime.get().getTime();
        }
        m.isReward = dashangSelected.get() ? 1 : 0;
        m.isOrigin = 1;
        m.pid = pid;
        m.externalLink = link.trim();
        m.externalLinkTitle = title.get();
        m.externalLinkImage = coverImgId;
        m.externalLinkSummary="点击观看视频";
        HttpRequest request = new HttpRequest();
        request.setProtocolId("kankan/kankan/Publish");
        request.setJsonBody(JSON.toJSONString(m));
        request.setContentType("application/json");
        return requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(v -> Util.parseWebResponse(v, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException ex = (ApiException) throwable;
                        DialogHelper.showToast("ErrCode: " + ex.getErrorCode() + " ErrMsg: " + ex.getErrorMessage());
                    } else {
                        DialogHelper.showToast(throwable.getMessage());
                    }
                })
                .map(v -> new ApiResult(v.detail ? 0 : -1));
    }


    /**
     * Sends the current title as videoName, filePath as sourceUrl and imgId as screenShot to
     * "Video/Transcode/AddKankanVideo", and emits the detail string from the response. Unlike the
     * publish methods it neither switches to the main thread nor shows toasts, so the caller
     * handles errors and threading.
     */
    public Observable<String> addVideoContent(String imgId, String filePath) {

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("videoName", title.get());
        jsonBody.put("sourceUrl", filePath);
        jsonBody.put("screenShot", imgId);
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Video/Transcode/AddKankanVideo");
        request.setJsonBody(jsonBody.toJSONString());
        request.setContentType("application/json");
        return requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(it -> Util.parseWebResponse(it, StringResponse.class))
                .map(s -> s.detail);
    }


    @Override
    public void initData() {
        isLoading = new ObservableBoolean(false);
        isPublishing = new ObservableBoolean(false);
        isShowVideo = new ObservableBoolean(false);
        isShowImage = new ObservableBoolean(false);
        isShowLink = new ObservableBoolean(false);
        isShowText = new ObservableBoolean(false);
        dashangSelected = new ObservableBoolean(true);
        yuyueSelected = new ObservableBoolean(false);
        yuyueTime = new ObservableField<>();
        publishType = new ObservableInt(1);
        editItem = new ObservableField<>();
        // linkUrl starts as "" rather than null, which lets type 4 call trim without a null check.
        linkUrl = new ObservableField<>("");
        title = new ObservableField<>("");
        summary = new ObservableField<>("");
        isDraftSaved = new ObservableBoolean(false);

        videoCoverUri = new ObservableField<>();
        coverImgId = new ObservableField<>("");
        videoSourceUrl = new ObservableField<>("");
        videoUri = new ObservableField<>();
        videoCover = new ObservableField<>("");
        videoCoverDefault = new ObservableField<>("");
        panelShown = new ObservableBoolean(false);
        toolPanelShown = new ObservableBoolean(false);
        emojiShown = new ObservableBoolean(false);
        boldSelected = new ObservableBoolean(false);
        italicSelected = new ObservableBoolean(false);
        underlineSelected = new ObservableBoolean(false);
        tbsDisabled = new ObservableBoolean(false);

    }
}
