/*
 * Bridges a page in a WebViewEx to native features: the page calls the annotated methods with
 * plain values or JSON strings, and results go back by naming a page function for
 * webView.callJsWithArgs. The WebView delivers these calls off the main thread, so most methods
 * parse their input and then post UI work through act.runOnUiThread or the Android main-thread
 * scheduler. Page-level events such as menus, tabs, config and load completion go to the
 * replaceable JsListener. Watchlist, login, sharing, video and file actions call app managers
 * directly and report success or failure through callbacks. Parse errors are caught and printed,
 * so malformed input usually produces no reply at all.
 */
package cn.galvizo.acg.act.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog2;
import app.dialog.PickerDialogs;

import app.pay.TradeStateManager;

import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.my.login.PhoneVerifyViewModel;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.pay.PayOrderResultV2;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.act.fund.pk.FundPkItem;
import cn.galvizo.acg.helper.rxbus.RefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoMgr;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.PhotoViewPop;
import cn.galvizo.acg.widget.PhotoViewPop3;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.IntentUtil;
import cn.galvizo.sky.libs.device.SearchInputChecker;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.pojo.VideoObj;

import com.alibaba.fastjson.JSON;
import com.gensee.download.VodDownLoadEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one activity, one WebViewEx and an optional listener; each bridge method runs on its own
 * and shares only these three references and app-wide singletons.
 */
public class EMJavascriptObject {
    /**
     * Names of page-side JavaScript functions that native code calls; onSuccess and onFail take a
     * category code first (1 for sharing, 2 for watchlist changes) and then the page's callback
     * params.
     */
    public static final String METHOD_ON_PAUSE = "onPause";
    public static final String METHOD_ON_RESUME = "onResume";
    public static final String METHOD_ON_COMMONRESULT = "onCommonResult";
    /**
     * JSON key under which several requests name the page function to call back.
     */
    public static final String JSON_CALLBACK = "callback";
    public static final String METHOD_ON_SUCCESS = "onSuccess";
    public static final String METHOD_ON_FAIL = "onFail";

    public static final String jsObjName = "goods";

    private JsListener jsListener;
    /**
     * Package-visible so FileDownloadTask can reach the WebView and its context.
     */
    WebViewEx webView;
    private EMActivity act;

    /**
     * The listener may be null; every use of it is guarded, and allowParentEvent falls back to the
     * WebView's parent when it is absent.
     */
    public EMJavascriptObject(EMActivity activity, WebViewEx webViewEx, JsListener jsListener) {
        act = activity;
        this.webView = webViewEx;
        this.jsListener = jsListener;
    }

    /**
     * Replaces the listener at any time, including with null, which is why posted runnables check
     * it again before use.
     */
    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    /**
     * Answers with one JSON object describing the user session, device, app build, screen and
     * network; an empty callback name means nothing is gathered and no reply is sent.
     */
    @JavascriptInterface
    public void getClientInfo(final String callback) {
        if (Util.isEmpty(callback))
            return;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values are appended to "" before being stored, so a null uid, token, model or
                // version is sent as the text "null" rather than left out.
                final UserManager userManager = UserManager.getInstance();
                JSONObject json = new JSONObject();
                try {
                    json.put("uid", userManager.getUid() + "");
                    json.put("token", userManager.getToken() + "");
                    json.put("tokenType", String.valueOf(userManager.getTokenType()));
                    json.put("loginType", String.valueOf(userManager.getLoginType()));
                    json.put("deviceName", DeviceInfo2.getInstance().mModel + "");
                    // Only a hash of the device fingerprint is sent, not the fingerprint itself.
                    json.put("hardware", HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint) + "");
                    json.put("guid", AppUtil.getHardwareFingerprint(false));
                    json.put("platform", "android");
                    json.put("osVersion", DeviceInfo2.getInstance().mSDKVer + "");
                    json.put("appVersion", DataModule.G_APK_VERSION_NAME + "");
                    json.put("channelId", DataModule.G_APK_SID + "");
                    json.put("ssid", DataModule.G_APK_SSID + "");
                    json.put("productId", "4");
                    json.put("hasBindPhone", Util.isNotEmpty(UserManager.getInstance().getBindAccount())); // 是否绑定手机号
                    json.put("screenWidth", DataModule.SCREEN_WIDTH);
                    json.put("screenHeight", DataModule.SCREEN_HEIGHT);
                    json.put("statusBarHeight", Util.getStatusBarHeight()); // 系统状态栏高度
                    json.put("titleBarHeight", ResUtil.getRDimensionPixelSize(R.dimen.top_height)); // 标题栏高度
                    // networkState is 1 for Wi-Fi, 0 for mobile data, and -1 for any other
                    // transport or when nothing is connected; getNetworkState uses the same
                    // mapping.
                    ConnectivityManager connectMgr = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
                    int state;
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            state = 1;
                        } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            state = 0;
                        } else {
                            state = -1;
                        }
                    } else {
                        state = -1;
                    }
                    json.put("networkState", state);
                    json.put("isAgreeUse", LoginManager.isPrivacyAgreed());
                    json.put("isSystemNoticeEnabled", DeviceInfo2.isNotificationEnabled(act));
                    json.put("isX5TbsEnable", Util.isTbsX5Enabled(webView));
                    // The JSON is passed without surrounding quotes, unlike the replies that wrap
                    // it in single quotes.
                    webView.callJsWithArgs(callback, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the order with dates in yyyy-MM-dd HH:mm:ss form on the calling thread; only a
     * BrowserAct host goes on to payment, and any other activity ignores the call.
     */
    @JavascriptInterface
    public void payV2(String jsonConfig) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        final PayOrderResultV2 result = gson.fromJson(jsonConfig, PayOrderResultV2.class);
        if (act instanceof BrowserAct) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing order, missing order data or empty callback name stops here with a
                    // toast instead of reaching pay2.
                    if (result == null || result.data == null || TextUtils.isEmpty(result.callback)) {
                        DialogHelper.showToast("无效支付参数");
                        return;
                    }
                    TradeStateManager.getInstance().pay2(result, act);
                }
            });
        }
    }

    /**
     * Opens the video player for videoIdentity; float defaults to true when absent, and an empty
     * uiType becomes "1".
     */
    @JavascriptInterface
    public void playVideo(String config) {
        try {
            final JSONObject json = new JSONObject(config);
            // optString gives an empty string for a missing videoIdentity, and that empty value is
            // still passed to the player.
            final String videoIdentity = json.optString("videoIdentity");
            final String uiType = json.optString("uiType");
            final boolean allowFloatWindow = json.optBoolean("float", true);
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VideoAty.startVideoWithFloat(act, videoIdentity, TextUtils.isEmpty(uiType) ? "1" : uiType, allowFloatWindow);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页面播放信息，当前播放到的位置，总时长等
     */
    @JavascriptInterface
    public void getPlayInfo(final String params) {
        // Reports the player's static totalDuration and playPosition as quoted JSON text; a
        // missing callback key throws, is caught, and no reply is sent.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // 执行回调
                    String callback = jsonObject.getString(JSON_CALLBACK);
                    JSONObject object = new JSONObject();
                    object.put("duration", VideoAty.totalDuration);
                    object.put("position", VideoAty.playPosition);
                    webView.callJsWithArgs(callback, "'" + object.toString() + "'");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查某视频是否已经添加进下载列表，如果添加则检查下载是否正在进行中，并返回当前已下载百分比
     */
    @JavascriptInterface
    public void getVideoDownloadInfo(String params) {
        // Built on the calling thread, and only the reply is posted to the UI thread. Both keys
        // are required: getString throws when one is absent, and the empty check catches keys that
        // are present but empty.
        try {
            JSONObject json = new JSONObject(params);
            // 视频id
            String videoIdentity = json.getString("videoId");
            // 执行回调
            String callback = json.getString("callback");
            if (Util.isEmpty(videoIdentity) || Util.isEmpty(callback)) {
                return;
            }
            VodDownLoadEntity e = VideoDownloadManager.getDownloadEntity(videoIdentity);
            JSONObject object = new JSONObject();
            object.put("videoId", videoIdentity);
            // percent and isDownloading appear only when the video is in the download list;
            // otherwise the page sees just videoId and isInDownloadList false.
            object.put("isInDownloadList", e != null);
            if (e != null) {
                object.put("isDownloading", e.isDownloading());
                object.put("percent", e.getPercent());
            }
            act.runOnUiThread(() -> webView.callJsWithArgs(callback, "'" + object.toString() + "'"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downloadVideo(final String json) {
        // Downloads only the video currently loaded in the player, and only if it is not already
        // downloaded.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject j = new JSONObject(json);
                    String videoId = j.getString("videoId");
                    // The download state is checked first, so an already downloaded video returns
                    // without any dialog or toast.
                    VideoDownloadManager.DownloadState state = VideoDownloadManager.getDownloadState(videoId);
                    if (VideoDownloadManager.DownloadState.DOWNLOADED.equals(state)) {
                        return;
                    }
                    // The requested id only has to occur inside the current video's identity,
                    // because contains is used rather than equals; id "12" matches identity
                    // "v12a".
                    if (videoId == null || VideoMgr.iVideo == null ||
                            VideoMgr.iVideo.currentVideoObj == null || VideoMgr.iVideo.currentVideoObj.videoIdentity == null ||
                            !VideoMgr.iVideo.currentVideoObj.videoIdentity.contains(videoId))
                        return;
                    ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    // Only a connected non-Wi-Fi network asks for confirmation; Wi-Fi, and also no
                    // connection at all, starts the download without asking.
                    if (info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI) {
                        DialogHelper.showDialog(act, null, "当前为非wifi条件，是否继续下载？", "是", "否", new ButtonClickListener() {
                            @Override
                            public void onClickCancelBtn() {
                            }

                            @Override
                            public void onClickConfirmBtn() {
                                startDownload(VideoMgr.iVideo.currentVideoObj);
                            }
                        });
                    } else {
                        startDownload(VideoMgr.iVideo.currentVideoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An entry at 100 percent is left alone; a new entry, or one not currently
            // downloading, gets a start toast, and in every case but the finished one fetchVodInfo
            // is called for the video.
            private void startDownload(VideoObj videoObj) {
                VodDownLoadEntity entity = VideoDownloadManager.getDownloadEntity(videoObj.videoIdentity);
                if (entity != null) {
                    if (entity.getPercent() == 100) return;
                    if (!entity.isDownloading()) {
                        DialogHelper.showToast("开始下载");
                    }
                } else {
                    DialogHelper.showToast("开始下载");
                }
                VideoDownloadManager.fetchVodInfo(videoObj);
            }
        });
    }

    /**
     * 结束当前页面
     */
    @JavascriptInterface
    public void closeWebPage() {
        // Closes the page through the WebView on the UI thread; doFreeGainLevel2Task also calls it
        // from its success dialog.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.closePage();
            }
        });
    }

    /**
     * Records a share event with the page URL and shareType, then shares title, description and
     * hrefUrl to the platform picked by shareType; the page must pass all eight arguments in this
     * order.
     */
    @JavascriptInterface
    public void share(String title, String description, String shareType, String imgUrl, String imgPath
            , String hrefUrl, String jsonStr, String callback) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_Share, null, AnalysisUtil.getJsonString("url", webView.getUrl(), "shareType", shareType));
                String platform = getPlatformName(shareType);
                ShareManager.ShareContent content;
                // The share result is reported to the page's onSuccess or onFail with code 1 and
                // the callback text in double quotes, so callback abc gives the argument text
                // 1,"abc".
                content = new ShareManager.ShareContent(platform, description) {
                    @Override
                    public void onSuccess(String s) {
                        String desc = this.description;
                        if (desc.equals(desc)) {
                            webView.callJsWithArgs("onSuccess", "1,\"" + callback + "\"");
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        String desc = this.description;
                        if (desc.equals(desc)) {
                            webView.callJsWithArgs("onFail", "1,\"" + callback + "\"");
                        }
                    }
                };
                // Only the QQFriend branch passes the default icon path instead of
                // getDefaultIcon(); an unknown shareType maps to an empty name, matches no branch,
                // and nothing is shared.
                if (platform.equals("WECHAT")) {
                    ShareManager.shareWebpage(act, "WECHAT", description, title, hrefUrl, ShareManager.getDefaultIcon(), "", content);
                } else if (platform.equals("SINAWEIBO")) {
                    ShareManager.shareWebpage(act, "SINAWEIBO", description, title, hrefUrl, ShareManager.getDefaultIcon(), "", content);
                } else if (platform.equals("WECHAT_TIMELINE")) {
                    ShareManager.shareWebpage(act, "WECHAT_TIMELINE", description, title, hrefUrl, ShareManager.getDefaultIcon(), "", content);
                } else if (platform.equals("QQFriend")) {
                    ShareManager.shareWebpage(act, "QQFriend", description, title, hrefUrl, null, ShareManager.getDefaultIconPath(), content);
                }
            }
        });
    }

    /**
     * Shows one image zoomed from its on-page rectangle; invalid JSON or an empty imgUrl shows
     * nothing, and missing coordinates or sizes become 0.
     */
    @JavascriptInterface
    public void openImageBroswer(final String jsonStr) {
        if (Util.isEmpty(jsonStr))
            return;
        JSONObject imgObj = null;
        try {
            imgObj = new JSONObject(jsonStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (imgObj != null && !Util.isEmpty(imgObj.optString("imgUrl"))) {

            final String imgUrl = imgObj.optString("imgUrl");
            final int startX = imgObj.optInt("startX");
            final int startY = imgObj.optInt("startY");
            final int imgWidth = imgObj.optInt("imgWidth");
            final int imgHeight = imgObj.optInt("imgHeight");
            // Popup work is scheduled on the Android main thread because the bridge call arrives
            // on another thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                PhotoViewPop photoViewPop = new PhotoViewPop(act, imgUrl, startX, startY, imgWidth, imgHeight, true);
                photoViewPop.showPopupWindow();
            });
        }
    }

    /**
     * Shows several images starting at position idx; each entry carries the same fields as the
     * single-image request.
     */
    @JavascriptInterface
    public void openImageListBroswer(final String jsonStr) {
        if (Util.isEmpty(jsonStr))
            return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null || (!jsonObject.has("imgs"))) {
            return;
        } else {
            JSONArray imgs = jsonObject.optJSONArray("imgs");
            List<PhotoViewPop3.PhotoInfo> photoInfos = new ArrayList<>(imgs.length());
            // An entry that is not an object is skipped, so later images move down one position
            // and idx counts positions in the kept list.
            for (int i = 0; i < imgs.length(); i++) {
                try {
                    JSONObject img = imgs.getJSONObject(i);
                    photoInfos.add(new PhotoViewPop3.PhotoInfo(img.optString("imgUrl"), img.optInt("startX"), img.optInt("startY"), img.optInt("imgWidth"), img.optInt("imgHeight")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            int idx = jsonObject.optInt("idx");
            // An idx at or past the end falls back to the first image: with three kept images, idx
            // 3 or 7 shows image 0.
            if (idx >= photoInfos.size()) {
                idx = 0;
            }
            // Nothing is shown when the array was empty or every entry was skipped.
            if (Util.isNotEmpty(photoInfos)) {
                int finalIdx = idx;
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    PhotoViewPop3 photoViewPop = new PhotoViewPop3(act, photoInfos, null, finalIdx, true);
                    photoViewPop.showPopupWindow();
                });
            }
        }
    }

    /**
     * Forwards a page analytics event with "webview_" prefixed to both ids, so eventId "buy" and
     * pageId "fund" are recorded as "webview_buy" and "webview_fund"; eventId, pageId and
     * eventData are all required.
     */
    @JavascriptInterface
    public void addEventRecord(final String recordJson) {
        if (TextUtils.isEmpty(recordJson)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(recordJson);
            String eventid = json.getString("eventId");
            String pageid = json.getString("pageId");
            String eventdata = json.getString("eventData");
            AnalysisUtil.addEventRecord("webview_" + eventid, "webview_" + pageid, eventdata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the current page for analytics through the WebView; both pageId and pageData must be
     * present or nothing is set.
     */
    @JavascriptInterface
    public void setAnalysisPageId(final String recordJson) {
        if (TextUtils.isEmpty(recordJson)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(recordJson);
            String pageid = json.getString("pageId");
            String pagedata = json.getString("pageData");
            if (webView != null) {
                webView.setPageName(pageid, pagedata);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a route through AppRouter; the page picks this overload or the two-argument one by how
     * many arguments it passes.
     */
    @JavascriptInterface
    public void openurl(String url) {
        Logger.log("EMJavascriptObject openurl url:" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppRouter.openRoute(act, url, null);
            }
        });
    }

    /**
     * Tries Router.open first and, only when it does not handle the URL, opens it in BrowserAct
     * with the optional title and isVideo flag.
     */
    @JavascriptInterface
    public void openurl(final String url, final String jsonStr) {
        Logger.log("EMJavascriptObject openurl url:" + url + "|||| json:" + jsonStr);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isVideo = false;
                String title = null;
                // Missing or invalid JSON leaves isVideo false and title null for the BrowserAct
                // fallback.
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(jsonStr);
                        isVideo = json.optBoolean("isVideo", false);
                        title = json.optString("title", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!cn.campusapp.router.Router.open(act, url)) {
                    BrowserAct.startVideo(act, url, title, isVideo, "");
                }
            }
        });
    }

    /**
     * Adds goods to, or removes them from, watchlist group 0 and reports the outcome to the page's
     * onSuccess or onFail with code 2 and callbackParams. type 1 adds and type 2 removes, and
     * goodsIds must be an array of integers.
     */
    @JavascriptInterface
    public void controlZxg(final String json) {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject j = new JSONObject(json);
                    int type = j.getInt("type");
                    String callback = j.getString("callbackParams");
                    JSONArray goodsIds = j.getJSONArray("goodsIds");
                    List<Integer> ls = new ArrayList<>();
                    for (int i = 0; i < goodsIds.length(); i++) {
                        ls.add(goodsIds.getInt(i));
                    }
                    // Ids unknown to the local goods database are dropped: when loadGoods returns
                    // a different count, the list is rebuilt from the goods found, so [101, 999]
                    // with only 101 stored becomes [101].
                    List<Goods> all = DbHelperHolder.getInstance().getHelper().loadGoods(ls);
                    if (all.size() != ls.size()) {
                        ls.clear();
                        for (Goods g : all) {
                            ls.add(g.getGoodsId());
                        }
                    }
                    // An empty list after that filter, or any type other than 1 or 2, is reported
                    // as a failure without a server call.
                    if (ls.size() == 0 || (type != 1 && type != 2)) {
                        // 参数错误
                        webView.callJsWithArgs(METHOD_ON_FAIL, "2,\"" + callback + "\"");
                        return;
                    }

                    int srcGroupId;
                    if (type == 1) {
                        // 加自选
                        srcGroupId = 3;
                        // Goods already in the group are removed from the request, so adding [101,
                        // 102] when 101 is present sends only [102]; if all are present, success
                        // is reported with no server call.
                        for (Iterator<Integer> iterator = ls.iterator(); iterator.hasNext(); ) {
                            int id = iterator.next();
                            int index = OptionGoodsManager.getInstance().indexOfGoods(0L, id);
                            if (index >= 0) {
                                // 已经在自选中存在
                                iterator.remove();
                            }
                        }
                        if (ls.size() == 0) {
                            // 全部存在，则告诉web端已经添加成功
                            webView.callJsWithArgs(METHOD_ON_SUCCESS, "2,\"" + callback + "\"");
                            return;
                        }
                    } else {
                        // 删自选
                        srcGroupId = 2;
                        // The mirror case: only goods currently in the group are sent for removal,
                        // and if none are, success is reported at once.
                        for (Iterator<Integer> iterator = ls.iterator(); iterator.hasNext(); ) {
                            int id = iterator.next();
                            int index = OptionGoodsManager.getInstance().indexOfGoods(0L, id);
                            if (index < 0) {
                                // 不存在于自选中
                                iterator.remove();
                            }
                        }
                        if (ls.size() == 0) {
                            // 全部不存在，则告诉web端已经删除成功
                            webView.callJsWithArgs(METHOD_ON_SUCCESS, "2,\"" + callback + "\"");
                            return;
                        }
                    }

                    // The local OptionGoodsManager is updated only after the server returns code
                    // 0, so a failed or erroring call leaves local state unchanged; replies are
                    // observed on the main thread.
                    OptionWatchlistManager.setGroupGoodsForId(AppContextHolder.getContext(), 0L, ls, srcGroupId).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ApiResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ApiResult apiResult) {
                                    if (apiResult.code == 0) {
                                        if (type == 1) {
                                            OptionGoodsManager.getInstance()
                                                    .addGoodsIds(0L, ls);
                                        } else if (type == 2) {
                                            OptionGoodsManager.getInstance().removeGoodsIds(0L, ls);
                                        }
                                        webView.callJsWithArgs(METHOD_ON_SUCCESS, "2,\"" + callback + "\"");

                                    } else {
                                        // 操作失败

                                        webView.callJsWithArgs(METHOD_ON_FAIL, "2,\"" + callback + "\"");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    webView.callJsWithArgs(METHOD_ON_FAIL, "2,\"" + callback + "\"");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Replies with the subset of goodsIds found in watchlist group 0, in request order, as a
     * quoted JSON array: [101, 102, 103] with only 102 present gives '[102]'.
     */
    @JavascriptInterface
    public void isGoodsAddedZxg(final String json) {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONArray ja = new JSONArray();
                    JSONObject j = new JSONObject(json);
                    JSONArray goodsIds = j.getJSONArray("goodsIds");
                    String callback = j.getString(JSON_CALLBACK);
                    for (int i = 0; i < goodsIds.length(); i++) {
                        int id = goodsIds.getInt(i);
                        // Membership is looked up in the local OptionGoodsManager, with no server
                        // request.
                        int index = OptionGoodsManager.getInstance().indexOfGoods(0L, id);
                        if (index >= 0) {
                            ja.put(id);
                        }
                    }

                    webView.callJsWithArgs(callback, "'" + ja.toString() + "'");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Menu entries are parsed on the bridge thread and handed to the listener on the UI thread;
     * one malformed entry discards the whole menu, and without a listener nothing happens.
     */
    @JavascriptInterface
    public void showMenuItems(final String json) {
        if (!TextUtils.isEmpty(json)) {
            if (jsListener != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("menuItems");
                    final List<MenuItem2> items = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        items.add(new MenuItem2(item));
                    }
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jsListener.showMenu(items);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Shows a dropdown in the host activity, which must implement PageViewProvider; choosing the
     * entry at pos calls that entry's callback with its params text.
     */
    @JavascriptInterface
    public void showPopForMenuItem(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (!(act instanceof PageViewProvider)) {
            return;
        }
        act.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray popItems = jsonObject.getJSONArray("popItems");
                List<PopupListMenu.ListItem> items = new ArrayList<>();
                for (int i = 0; i < popItems.length(); ++i) {
                    // Each item's id is its array position, and the click handler uses pos to look
                    // the entry up again in popItems for its callback and params.
                    PopupListMenu.ListItem item = new PopupListMenu.ListItem(i, popItems.getJSONObject(i).getString("title"));
                    items.add(item);
                }
                PopupListMenu popupListMenu = new PopupListMenu(act)
                        .setBackgroundAltRes(ThemeUtil.getTheme().popupBackgroundAlt)
                        .setBackgroundRes(ThemeUtil.getTheme().popupBackground)
                        .setItemHeight(ResUtil.getRDimensionPixelSize(2131167321))
                        .setItemPadding(ResUtil.getRDimensionPixelSize(2131167636))
                        .setShowAbove(false);

                popupListMenu.setItems(items);
                PageViewProvider pgview = (PageViewProvider) act;
                View anchor_view = pgview.getHostView();
                int anchor_x, parent_x, parent_y;
                // Offsets are pixel sizes of dimension resources, and both parent offsets are
                // negated.
                anchor_x = Util.px(2131166600);
                parent_x = -Util.px(2131167432);
                parent_y = -Util.px(2131166766);
                // Without a host view the menu anchors to getAnchorView, and the x offset is
                // recomputed as that view's width minus anchor_x minus one more dimension.
                if (anchor_view == null) {  // 没有宿主视图时以锚点视图定位
                    anchor_view = pgview.getAnchorView();
                    parent_x = anchor_view.getWidth() - anchor_x - Util.px(2131166655);
                }
                popupListMenu.showAt(anchor_view, anchor_x, parent_y, 0, parent_x, 0);
                popupListMenu.setOnItemClickListener((v, item, pos) -> {
                    try {
                        String ref_method = popItems.getJSONObject(pos).getString("callback");// 菜单项的点击回调
                        String ref_method_params = popItems.getJSONObject(pos).getString("params");
                        webView.callJsWithArgs(ref_method, ref_method_params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds a FundItemSimple from the request and broadcasts it as a FundPkItem on the RxBus; all
     * six keys, including videoAction, are required or nothing is sent.
     */
    @JavascriptInterface
    public void addFundPkItem(final String json) {
        act.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long fundId = jsonObject.getLong("fundId");
                String fundCode = jsonObject.getString("fundCode");
                String fundAbbr = jsonObject.getString("fundAbbr");
                String fundName = jsonObject.getString("fundName");
                int fundType = jsonObject.getInt("fundType");
                String videoAction = jsonObject.getString("videoAction");
                FundItemSimple fundItemSimple = new FundItemSimple();
                fundItemSimple.fundId = fundId;
                fundItemSimple.fundCode = fundCode;
                fundItemSimple.fundAbbr = fundAbbr;
                fundItemSimple.fundName = fundName;
                fundItemSimple.fundType = fundType;
                fundItemSimple.videoAction = videoAction;
                RxBus.getDefault().send(new FundPkItem(fundItemSimple));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The listener decides when one is set; otherwise the WebView's parent is told directly, so
     * allow false calls requestDisallowInterceptTouchEvent(true) and stops the parent from
     * intercepting touches.
     */
    @JavascriptInterface
    public void allowParentEvent(final boolean allow) {
        act.runOnUiThread(() -> {
            if (jsListener != null) {
                jsListener.setParentEventEnabled(allow);
            } else {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(!allow);
                }
            }
        });
    }

    /**
     * Maps the page's shareType code to the name share() compares against: "1", "2", "4" and "5"
     * each give one platform, and any other value, including null, gives an empty string.
     */
    private String getPlatformName(String shareType) {
        if ("1".equals(shareType)) {
            return "WECHAT";
        } else if ("2".equals(shareType)) {
            return "SINAWEIBO";
        } else if ("4".equals(shareType)) {
            return "WECHAT_TIMELINE";
        } else if ("5".equals(shareType)) {
            return "QQFriend";
        }
        return "";
    }

    /**
     * The argument is handed to openFile as the download URL, with pdf as the suffix for the
     * cached file name.
     */
    @JavascriptInterface
    public void downloadPdf(final String channelid) {
        openFile(channelid, "pdf");
    }

    @JavascriptInterface
    public void showTips(final String tips) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showToast(tips);
            }
        });
    }

    /**
     * Shows a titled message dialog with one button; align-content 1 centers the message, and any
     * other value, or none, left-aligns it.
     */
    @JavascriptInterface
    public void showTipsDialog(final String json) {
        act.runOnUiThread(() -> {
            JSONObject params;
            try {
                params = new JSONObject(json);
                final String title = params
                        .optString("title");
                final String msg = params.optString("content");
                final String blButton = params.optString("button");
                final int aligngravity = params.optInt("align-content", 0);
                DialogHelper.showDialogWithGravity(act, title, msg,
                        aligngravity == 1 ? Gravity.CENTER : Gravity.LEFT,
                        blButton, null, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The argument is JSON whose height field is applied to the WebView on the UI thread; a
     * missing, zero or negative height is ignored.
     */
    @JavascriptInterface
    public void onHeightChange(String callback) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(callback);
            final int height = obj.optInt("height", 0);
            if (height <= 0) {
                return;
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.adjustHeight(height);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗修改字体大小，h5调用
     */
    @JavascriptInterface
    public void showChangeFontSizeView(final String s) {
        // The listener is checked before posting, so a call made while no listener is set is
        // dropped.
        if (jsListener != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    jsListener.showFontSizeView(s);
                }
            });
        }
    }

    @JavascriptInterface
    public void updateLearnBottomBar(final String s) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsListener != null) {
                    jsListener.onLearnBottomBarUpdate(s);
                }
            }
        });
    }

    /**
     * Launches an installed app by package name; otherwise, when downloadUrl is given, downloads
     * it as the URL's hash plus ".apk" and starts installation, so repeated requests for one URL
     * use the same file name.
     */
    @JavascriptInterface
    public void openApp(final String params) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(params);
                    String pkg = json.getString("pkg");
                    if (IntentUtil.isAppInstalled(act, pkg)) {
                        PackageManager packageManager = act.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(pkg);
                        act.startActivity(intent);
                    } else {
                        String downloadUrl = json.optString("downloadUrl");
                        if (Util.isNotEmpty(downloadUrl)) {
                            String fileName = HashUtils.hash(downloadUrl) + ".apk";
                            AppUtil.downloadAndInstallApk(act, downloadUrl, fileName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares a mini program through ShareManager; absent string fields are passed as null, and the
     * result goes to onSuccess or onFail with code 1 and callbackParams, which defaults to an
     * empty string.
     */
    @JavascriptInterface
    public void shareWxMiniProgram(final String params) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(params);
                    String userName = json.optString("username", null);
                    String path = json.optString("path", null);
                    String title = json.optString("title", null);
                    String desc = json.optString("description", null);
                    String imgUrl = json.optString("imgUrl", null);
                    boolean needShareTicket = json.optBoolean("withShareTicket", false);
                    String webpageUrl = json.optString("webpageUrl", null);
                    int miniprogramType = json.optInt("miniprogramType", 0);
                    String callbackParams = json.optString("callbackParams", "");
                    ShareManager.ShareContent content;
                    // The share description is username and path joined by "||", so "app" and
                    // "pages/a" give "app||pages/a".
                    content = new ShareManager.ShareContent("WECHAT_MINI_PROGRAM", userName + "||" + path) {
                        @Override
                        public void onSuccess(String s) {
                            String shareDesc = this.description;
                            if (shareDesc.equals(shareDesc)) {
                                webView.callJsWithArgs("onSuccess", "1,\"" + callbackParams + "\"");
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            String shareDesc = this.description;
                            if (shareDesc.equals(shareDesc)) {
                                webView.callJsWithArgs("onFail", "1,\"" + callbackParams + "\"");
                            }
                        }
                    };
                    ShareManager.shareMiniProgram(act, userName, path, title, desc, imgUrl, needShareTicket, webpageUrl, miniprogramType, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replies with the network state as text, "1", "0" or "-1", using the same mapping as
     * getClientInfo.
     */
    @JavascriptInterface
    public void getNetworkState(final String callbackStr) {
        if (Util.isEmpty(callbackStr)) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectMgr = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
                int state;
                if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        state = 1;
                    } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        state = 0;
                    } else {
                        state = -1;
                    }
                } else {
                    state = -1;
                }
                webView.callJsWithArgs(callbackStr, state + "");
            }
        });
    }

    /**
     * Marks one news id read and echoes it back as {"readNewsIds":[id]}; newsId and callback are
     * both read first, so a missing callback means nothing is marked.
     */
    @JavascriptInterface
    public void setNewsRead(final String json) {
        try {
            JSONObject j = new JSONObject(json);
            String newsId = j.getString("newsId");
            String callback = j.getString(JSON_CALLBACK);
            InfoUtils.setNewsRead(newsId);
            JSONObject object = new JSONObject();
            JSONArray readNewsIds = new JSONArray();
            readNewsIds.put(newsId);
            object.put("readNewsIds", readNewsIds);
            webView.callJsWithArgs(callback, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测新闻是否已读
     */
    @JavascriptInterface
    public void getNewsRead(final String json) {
        try {
            JSONObject j = new JSONObject(json);
            JSONArray newsIds = j.getJSONArray("newsIds");
            String callback = j.getString("callback");
            List<String> news = new ArrayList<>();
            for (int i = 0; i < newsIds.length(); i++) {
                news.add(newsIds.getString(i));
            }
            List<String> readNewsIds = InfoUtils.getReadNews(news);
            JSONObject result = new JSONObject();
            JSONArray a = new JSONArray();
            for (String s : readNewsIds) {
                a.put(s);
            }
            result.put("readNewsIds", a);
            webView.callJsWithArgs(callback, result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies {"pkg":...,"installed":true or false}; pkg is read before callback, so a missing pkg
     * means no reply.
     */
    @JavascriptInterface
    public void isAppInstalled(final String params) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(params);
                    String pkg = json.getString("pkg");
                    boolean installed = IntentUtil.isAppInstalled(act, pkg);
                    String callback = json.getString(JSON_CALLBACK);
                    JSONObject result = new JSONObject();
                    result.put("pkg", pkg);
                    result.put("installed", installed);
                    webView.callJsWithArgs(callback, result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 让h5主动调一个modal dialog 提示， 用于让用户选日期等
     */
    @JavascriptInterface
    public void showDatePicker(String jsonParams) {
        // dates is a list of millisecond timestamps to offer, and defaultDate falls back to
        // DateUtils.getTimestampFixed(); both dates and callback are required.
        JSONObject params;
        try {
            params = new JSONObject(jsonParams);
            JSONArray dates = params.getJSONArray("dates");
            String callback = params.getString("callback");
            long defaultSelectedDate = params.optLong("defaultDate", DateUtils.getTimestampFixed());
            List<Long> ds = new ArrayList<>();
            for (int i = 0; i < dates.length(); i++) {
                ds.add(dates.getLong(i));
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The chosen Date is turned into milliseconds with getTime and returned as
                        // '{"date":millis}'.
                        PickerDialogs.showOptionsPickerMillis(act, ds, defaultSelectedDate, new PickerDialogs.DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date, View v) {
                                try {
                                    JSONObject params = new JSONObject();
                                    params.put("date", date.getTime());
                                    webView.callJsWithArgs(callback, "'" + params.toString() + "'");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行任务
     */
    @JavascriptInterface
    public void doTask(final String jsonStr) {
        // Runs a named task; only taskId "free_gain_deep_level2" does anything, and any other id
        // is logged while an empty id is ignored.
        Logger.log("task:" + jsonStr);
        if (Util.isEmpty(jsonStr)) {
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
            final JSONObject finalJson = json;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String taskId = finalJson.optString("taskId");
                    if (Util.isEmpty(taskId)) {
                        return;
                    }
                    if ("free_gain_deep_level2".equals(taskId)) {
                        // 领2级
                        doFreeGainLevel2Task();
                        // The analytics page id depends on the host: Browser_Home inside
                        // BrowserAct, EMHome_HomePage otherwise.
                        AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_FreeGainLevel2, act instanceof BrowserAct ?
                                PageId.getInstance().Browser_Home : PageId.getInstance().EMHome_HomePage, webView.getUrl());
                    } else {
                        // 其他task
                        Logger.log("task:无该task");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the free level-2 access grant and shows a cancellable loading dialog whose cancel
     * disposes the request. On code 0 it shows a success dialog whose button closes the page, and
     * refreshes access rights in the background; any other code or an error shows a failure
     * dialog. The loading dialog is dismissed in onError or onComplete.
     */
    private void doFreeGainLevel2Task() {
        AccessManager.getInstance().requestFreeGain("deeplevel2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DialogHelper.showLoading(act, new LoadingDialog.CancelCallback() {
                            @Override
                            public void onCancelProgressDialog() {
                                d.dispose();
                            }
                        });
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        if (result.code == 0) {
                            DialogHelper.showDialogWithListenerCancelable(act, "恭喜您", "深度Level-2行情领取成功", "关闭", new ButtonClickListener() {
                                @Override
                                public void onClickCancelBtn() {
                                }

                                @Override
                                public void onClickConfirmBtn() {
                                    // 关闭当前页面
                                    closeWebPage();
                                }
                            }, false);
                            //刷新权限
                            AccessManager.getInstance().refreshAccess().subscribe(new SimpleObserver<ApiResult>() {
                                @Override
                                public void onNext(ApiResult apiResult) {

                                }
                            });
                        } else {
                            DialogHelper.showSimpleDialog(act, ResUtil.getRString(R.string.alert_delete_title), "领取失败", "关闭");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissLoading();
                        DialogHelper.showSimpleDialog(act, ResUtil.getRString(R.string.alert_delete_title), "领取失败", "关闭");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.dismissLoading();
                    }
                });
    }

    /**
     * 用户登录
     */
    @JavascriptInterface
    public void doUserLogin(final String params) {
        // Logs in with account and password for loginType 1 or 2 and replies
        // '{"retCode":..,"retMsg":..}': 0 on success, the server or ApiException code on failure,
        // -1 for other errors, -2 for an unsupported type, -3 for missing fields.
        act.runOnUiThread(() -> {
            String phoneOrIdentify = "";
            String psw = "";
            int type = -1;
            String callback = "";
            // Keys are read in order, so a parse failure keeps the defaults of every later key: a
            // request missing password leaves type at -1 and gets retCode -2 rather than -3.
            try {
                JSONObject json = new JSONObject(params);
                phoneOrIdentify = json.getString("userName");
                psw = json.getString("password");
                type = json.getInt("loginType");
                callback = json.getString(JSON_CALLBACK);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String finalCallback = callback;
            // One fastjson object is reused for every reply; put overwrites retCode and retMsg
            // each time.
            final com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            if (type != 1 && type != 2) {
                json.put("retCode", -2);
                json.put("retMsg", "暂不支持的登录类型");
                webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                return;
            }
            if (Util.isEmpty(phoneOrIdentify) || Util.isEmpty(psw) || Util.isEmpty(finalCallback)) {
                json.put("retCode", -3);
                json.put("retMsg", "请求参数错误");
                webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                return;
            }
            LoginManager.loginByAccount(phoneOrIdentify, psw, type).subscribe(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResult apiResult) {
                    int retCode = apiResult.code;
                    if (retCode == 0) {
                        json.put("retCode", 0);
                        json.put("retMsg", "登录成功");
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    } else {
                        json.put("retCode", retCode);
                        json.put("retMsg", apiResult.message);
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    if (ex instanceof ApiException) {
                        ApiException e = (ApiException) ex;
                        json.put("retCode", e.getErrorCode());
                        json.put("retMsg", e.getErrorMessage());
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    } else {
                        json.put("retCode", -1);
                        json.put("retMsg", ex.getMessage());
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        });
    }

    /**
     * 用户绑定手机号
     */
    @JavascriptInterface
    public void doUserPhoneBind(final String params) {
        // Binds a phone number by verifying its SMS code; replies use the same retCode scheme,
        // with -2 meaning not logged in, -3 missing fields and -1 any error.
        act.runOnUiThread(() -> {
            String phoneNum = "";
            String smsCode = "";
            String callback = "";
            try {
                JSONObject json = new JSONObject(params);
                phoneNum = json.getString("phoneNum");
                smsCode = json.getString("smsCode");
                callback = json.getString(JSON_CALLBACK);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String phone = phoneNum;
            final String finalCallback = callback;
            final com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            // The login check comes before the parameter check, so a logged-out user gets -2 even
            // for an empty request.
            if (!UserManager.getInstance().isLoggedIn()) {
                json.put("retCode", -2);
                json.put("retMsg", "未登录，不能绑定手机号");
                webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                return;
            }
            if (Util.isEmpty(phoneNum) || Util.isEmpty(smsCode) || Util.isEmpty(callback)) {
                json.put("retCode", -3);
                json.put("retMsg", "请求参数错误");
                webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                return;
            }

            PhoneVerifyViewModel.verifySmsCode(null, phoneNum, smsCode, false).subscribe(new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {
                    int retCode = apiResult.code;
                    if (retCode == 0) {
                        // On success the account info is refetched when the stock service is
                        // connected, and a number that passes the phone check is stored encrypted
                        // under a per-user key, key_trade_phone_num_ver1_42 for uid 42.
                        if (EMApplication.getInstance().getStockServiceConnection() != null) {
                            EMApplication.getInstance().getStockServiceConnection().fetchAccountInfo();
                        }
                        if (SearchInputChecker.isPhoneNumber(phone)) {
                            String encrpyPhone = Util.encrypt(phone);
                            Util.getDBHelper().putString(String.format("key_trade_phone_num_ver1_%s", UserManager.getInstance().getUid()), encrpyPhone);
                        }
                        json.put("retCode", 0);
                        json.put("retMsg", "绑定成功");
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    } else {
                        json.put("retCode", retCode);
                        json.put("retMsg", apiResult.message);
                        webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    json.put("retCode", -1);
                    json.put("retMsg", "绑定失败");
                    webView.callJsWithArgs(finalCallback, "'" + json.toJSONString() + "'");
                }

                @Override
                public void onComplete() {

                }
            });
        });
    }

    /**
     * Forwards a tab index to the listener on the UI thread; with no listener the call has no
     * effect, as with the bottom bar, date and config calls.
     */
    @JavascriptInterface
    public void selectTab(int index) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsListener != null) {
                    jsListener.onTabSelected(index);
                }
            }
        });
    }

    /**
     * Asks whether to withdraw privacy consent; both buttons record the choice, type 1 to keep
     * using and type 2 to withdraw. Withdrawing shows a loading dialog, sends the revoked
     * agreement, and exits the app whether the request succeeds or fails.
     */
    @JavascriptInterface
    public void showCancelAgreeDialog() {

        MessageDialog2 messageDialog2 = DialogHelper.showDialog(act, "", "撤回同意并退出软件，我们无法再为您提供服务", "撤回并退出", "继续使用", new ButtonClickListener() {
            @Override
            public void onClickCancelBtn() {
                AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_ClickPrivacyDialogBtn, PageId.getInstance().Common_WebPage, AnalysisUtil.getJsonString("type", 1));
            }

            @Override
            public void onClickConfirmBtn() {
                AnalysisUtil.addEventRecord(EventId.getInstance().WebPage_ClickPrivacyDialogBtn, PageId.getInstance().Common_WebPage, AnalysisUtil.getJsonString("type", 2));
                DialogHelper.showLoadingWithMessage(act, "进行中...", null);
                LoginManager.setPrivacyAgreement(false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<ApiResult>() {
                            @Override
                            public void onError(Throwable e) {
                                DialogHelper.dismissLoading();
                                AppUtil.exitApp(act);
                            }

                            @Override
                            public void onNext(ApiResult apiResult) {
                                DialogHelper.dismissLoading();
                                AppUtil.exitApp(act);
                            }
                        });
            }
        });

        // Button colors are set through post, so they apply on a later turn of each button's
        // message queue rather than during this call.
        messageDialog2.getConfirmButton().post(() -> messageDialog2.getConfirmButton().setTextColor(ThemeUtil.getTheme().dialogConfirmTextColor));
        messageDialog2.getCancelButton().post(() -> messageDialog2.getCancelButton().setTextColor(ThemeUtil.getTheme().dialogCancelTextColor));
        messageDialog2.getMessageView().setGravity(Gravity.LEFT);
    }

    @JavascriptInterface
    public void updateLonghuDate(long date) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsListener != null) {
                    jsListener.onLonghuDateChanged(date);
                }
            }
        });
    }

    /**
     * Parses the body with fastjson into News on the bridge thread and shares it on the UI thread;
     * a parse error means no share.
     */
    @JavascriptInterface
    public void shareRollNews(String json) {
        try {
            News news = JSON.parseObject(json, News.class);
            act.runOnUiThread(() -> InfoUtils.shareRollNews(act, news));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is checked again inside the runnable because setJsListener may clear it before
     * the posted work runs.
     */
    @JavascriptInterface
    public void onPageLoadFinish() {
        if (jsListener != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsListener != null) {
                        jsListener.onPageLoaded();
                    }
                }
            });
        }
    }

    /**
     * Starts fund search through launchForResult from the host activity, on the UI thread.
     */
    @JavascriptInterface
    public void openFundSearch(String json) {
        act.runOnUiThread(() -> FundSearchAct.launchForResult(act, true, true));
    }

    @JavascriptInterface
    public void setConfig(String config) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsListener != null) {
                    jsListener.applyConfig(config);
                }
            }
        });
    }

    /**
     * Broadcasts a RefreshEvent on the RxBus with the delete text and the refreshAll flag, which
     * become an empty string and false when absent.
     */
    @JavascriptInterface
    public void updateKankanList(String json) {
        act.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                boolean refreshAll = jsonObject.optBoolean("refreshAll");
                String delete = jsonObject.optString("delete");
                RxBus.getDefault().send(new RefreshEvent(delete, refreshAll));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One page menu entry passed to the listener through showMenu; keys absent from the JSON
     * become empty strings.
     */
    public static class MenuItem2 {
        public String callback;
        public String icon;
        public String title;
        public String params;

        public MenuItem2(JSONObject json) {
            callback = json.optString("callback");
            icon = json.optString("icon");
            title = json.optString("title");
            params = json.optString("params");
        }
    }

    /**
     * 监听html的执行状态
     */
    public interface JsListener {
        /**
         * 底部工具栏更新
         *
         * @param config 配置
         */
        public void onLearnBottomBarUpdate(String config);

        /**
         * 控制父视图是否可拦截触摸事件
         */
        void setParentEventEnabled(boolean enabled);

        /**
         * html加载成功的回调
         */
        public void onPageLoaded();

        /**
         * 显示页面菜单
         */
        public void showMenu(List<MenuItem2> list);

        /**
         * 展开字体设置面板
         */
        void showFontSizeView(String s);

        /**
         * 应用配置
         */
        void applyConfig(String config);

        /**
         * 龙虎榜更新日期
         */
        public void onLonghuDateChanged(long date);

        /**
         * 页面内切换到指定的tab
         */
        void onTabSelected(int index);
    }

    /**
     * No-op implementation of every callback, so a listener overrides only the ones it needs.
     */
    public static abstract class JsListenerAdapter implements JsListener {
        @Override
        public void onLearnBottomBarUpdate(String config) {

        }

        @Override
        public void setParentEventEnabled(boolean enabled) {

        }

        @Override
        public void onPageLoaded() {
        }

        @Override
        public void showMenu(List<MenuItem2> menuItems) {

        }

        @Override
        public void showFontSizeView(String config) {

        }

        @Override
        public void applyConfig(String config) {

        }

        @Override
        public void onLonghuDateChanged(long date) {

        }

        @Override
        public void onTabSelected(int index) {

        }
    }

    /**
     * Called by native code rather than the page, to deliver a result to the page's
     * onCommonResult; the string is wrapped in single quotes, so 0, 5 and "ok" give the argument
     * text 0,5,'ok'. Nothing is sent unless both act and webView are set.
     */
    public void callJsCommonResult(int returncode, int requestcode, String s) {
        if (act != null && webView != null) {
            act.runOnUiThread(() -> {
                try {
                    webView.callJsWithArgs(METHOD_ON_COMMONRESULT, returncode + "," + requestcode + ",'" + s + "'");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Downloads url into the download directory, reusing a cached copy, and opens it; the work is
     * a FileDownloadTask run on the UI thread.
     */
    @JavascriptInterface
    public void openFile(String url, String filesuffix) {
        Logger.log("openFile:" + url + "   fileSuffix:" + filesuffix);
        act.runOnUiThread(new FileDownloadTask(this, url, filesuffix));
    }
}
