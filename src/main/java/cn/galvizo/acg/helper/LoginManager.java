/*
 * Runs the account login lifecycle against the app's web and protobuf business hosts and spreads
 * the outcome to the app's shared singletons. A login starts in requestLogin (account and
 * password, or the device fingerprint) or in reLogin (uid and token). Each posts a JSON request,
 * reads the result code and stores uid and token in UserManager; on code 0 it runs finishLogin,
 * which zips the watchlist sync, the user-info fetch and the access refresh into one ApiResult.
 * Callers then apply the outcome through onLoginSuccess or onLoginFailed, and logout tears the
 * same state down on a background task. State is shared through UserManager, OptionGoodsManager,
 * SimulateInfo and the local key-value store, and several calls drop late responses by comparing a
 * request tag with the current uid or token. The remaining methods are smaller web calls for
 * account binding, privacy, settings and log switches, plus helpers that write numbered steps to
 * the login_log tag.
 */
package cn.galvizo.acg.helper;

import android.text.TextUtils;

import app.account.api.FundDataManager;
import app.account.api.FundHelper;
import app.account.api.FundListStore;

import cn.galvizo.acg.act.home.HomeMenuViewModel;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.act.learn.LearnHomePage;
import cn.galvizo.acg.act.learn.LearnLiveUtils;
import cn.galvizo.acg.act.learn.video.VideoCategoryViewModel;
import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.quote.kanalysis.KPaintCache;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.config.StrategyConfig;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateAccount;
import cn.galvizo.acg.data.protocol.webapi.LogSwitchResponse;
import cn.galvizo.acg.data.protocol.webapi.StringResponse;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.ad.BengBengAdHelper;
import cn.galvizo.acg.helper.rxbus.RefreshEvent2;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.IndexedText;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoMgr;
import cn.galvizo.emim.IM;
import cn.galvizo.emstock.EMApplication;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.device.async.TaskExecutor;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.SearchInputChecker;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.core.VideoDownloadManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.GetGoodsGroupRequest;
import nano.GetGoodsGroupResponse;
import nano.GetGroupGoodsRequest;
import nano.GetGroupGoodsResponse;
import nano.SecuShareRequest;
import nano.SecuShareResponse;
import nano.VTradeAccountRequest;
import nano.VTradeAccountResponse;

/**
 * Every member is static, so callers on any thread act on the same singletons; each method picks
 * its own threading with subscribeOn or observeOn instead of a class-wide rule.
 */
public class LoginManager {

    public static boolean autoLoginEnabled;

    /**
     * Records one LoginResult analytics event with result success or failed and type "auto" or
     * "click". The login type is read from UserManager when the call runs, so onLoginSuccess calls
     * this only after it has resolved the type. For example, onLoginSuccess(false) records success
     * with type auto.
     */
    private static void recordLoginEvent(boolean success, boolean auto) {
        AnalysisUtil.addEventRecord(
                EventId.getInstance().LoginResult,
                PageId.getInstance().Login_Home,
                AnalysisUtil.getJsonString(
                        "result", success ? "success" : "failed",
                        "type", auto ? "auto" : "click",
                        "loginType", UserManager.getInstance().getLoginType())
        );
    }

    /**
     * Applies a finished login to the rest of the app. It expects finishLogin to have returned
     * code 0, so uid, token and the watchlist sync flag are already set. loginByAccount passes
     * true for a user-driven account change; false keeps the existing token type. Most follow-up
     * fetches here are started and not awaited, so this method returns before they finish.
     */
    public static void onLoginSuccess(boolean isChangeAccount) {
        // 记录登录时间
        Util.getDBHelper().putLong("key_last_login_time", System.currentTimeMillis());
        // The account service is stopped before the user data changes and requested again further
        // down, so it restarts only after the new login type and user info are in place.
        StockService.stopAccountService();
        // 更新用户信息
        UserManager userManager = UserManager.getInstance();
        // On an account change, the temporary type written by saveAccountInfo or
        // applyReLoginDetail becomes both the token type and the login type. Otherwise the stored
        // token type is kept and only copied into the login type.
        if (isChangeAccount) {
            userManager.setTokenType(userManager.getTempLoginType());
            userManager.setLoginType(userManager.getTempLoginType());
        } else {
            userManager.setLoginType(userManager.getTokenType());
        }
        // Persisted after the type is resolved so the saved record carries the final login type.
        userManager.saveUserInfo();

        // The second argument is "auto", so a login without an account change is recorded as
        // automatic and an account change as a click.
        recordLoginEvent(true, !isChangeAccount);

        // 绑定push推送
        Logger.log("EMPUSH", "onLoginSuccessBindPush");
        // Push is bound to the uid stored by the login response.
        PushHelper.bindAccount(userManager.getUid());

        // The sync flag is set in finishLogin from the syncOptionalData result. When the sync
        // worked and the account already has watchlist goods, the import flag is set; logout
        // resets it to false. When the sync failed, the optional service is started to retry it.
        if (OptionGoodsManager.getInstance().isSyncSuccess()) {
            // 同步成功，判断当前登录账号是否有自选
            if (!OptionGoodsManager.getInstance().isEmpty()) {
                Util.getDBHelper().putBoolean("key_import_old_optional_goods", true);
            }
        } else {
            // 同步失败，启动同步服务
            StockService.startOptionalService();
        }

        // RefreshEvent2 carries 1 for an automatic login and 0 for an account change;
        // onLoginFailed posts 3, and logout posts its opcode.
        RxBus.getInstance().post(new RefreshEvent2(!isChangeAccount ? 1 : 0));

        // Started with a NoopObserver, so its result is not awaited here.
        HoldRepository.getInstance().fetchHoldList().subscribe(new NoopObserver<>());

        KankanHelper.loginKankan();

        // 检测模拟账户信息
        initSimulateAccount();

        // initSimulateAccount, called just before, either refreshes the account service at once or
        // fetches simulate accounts first; this call then requests the account service for the new
        // user.
        StockService.requestAccountService();

        AdManager.fetchAds();

        StudyProgressCache.getInstance().fetchProgress().subscribe(new NoopObserver<>());

        // IM is torn down before the config refresh. Both callbacks start it again only when the
        // services config has imType 1, so a failed config fetch still restarts IM from the config
        // already loaded, and any other imType leaves IM stopped.
        IM.instance.destory();
        DynamicConfig.getInstance().updateAndLoadConfigFile(new SimpleObserver<ApiResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.log("immm", "配置文件获取信息失败");
                if (DynamicConfig.getInstance().getServices() != null && DynamicConfig.getInstance().getServices().imType == 1) {
                    IM.init(Util.getApplicationContext());
                }
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (DynamicConfig.getInstance().getServices() != null && DynamicConfig.getInstance().getServices().imType == 1) {
                    IM.init(Util.getApplicationContext());
                }
            }
        });

        // Tells the home menu to treat its next load as the first one for this account.
        HomeMenuViewModel.sFirstLoad = true;
        // 刷新技术指标信息
        UserSetting.updateInds();
        // The indicator list is refreshed locally first and then pushed to the server, so the
        // server receives the updated list.
        UserSetting.setCheckedIndListToServer();
        AlarmScheduler.getInstance().loadAlarmList();
        VideoCategoryViewModel.fetchVideoTags(new NoopObserver<>());

        StrategyConfig.requestStrategyList();

        AlarmGoodsHelper.refreshAlarmGoods();
        OptionalImHelper.loadOptionalIM();

        // Quote cache entries from the previous session are dropped so the new account does not
        // see them.
        QuoteUtil.clearStock3minCache();
        // The pop-up ad request is delayed by 3 seconds.
        BengBengAdHelper.requestBengBengAppAd(3L, TimeUnit.SECONDS);
        FundHelper.subscribeFavorites(new NoopObserver<>());

        KPaintCache.getInstance().loadPaintKeys();

        // The offline video store is bound to the current uid; logout releases it.
        VideoDownloadManager.init(Util.getApplicationContext(), UserManager.getInstance().getUid(), EMFileUtils.getOfflineVideoDirPath());

        // Fund caches are loaded before a full sync is started.
        FundDataManager.getInstance().loadCaches(0);
        FundDataManager.getInstance().syncAll(true);

        // 检测直播是否在进行
        if (!LearnHomePage.isForeground && !MainAct.learnEnabled) {
            // The live-video check runs only when the learn page is not in front and learning is
            // not enabled in the main activity.
            LearnLiveUtils.checkExistLivingVideo();
        }
    }

    // 查询可绑定的账号
    public static void queryAvailableUsers(Observer<ApiResult> o) {
        // The request body is an empty JSON object; the user is not named in it.
        final JSONObject object = new JSONObject();
        final HttpRequest request = new HttpRequest();
        request.setProtocolId("user/bind/availableuser");
        request.setContentType("application/json");
        request.setJsonBody(object.toJSONString());
        RequestBuilder.requestWeb(request, AppContextHolder.getHost())
                .flatMap(resp -> {
                    final ApiResult result = new ApiResult();
                    result.code = -1;

                    if (resp != null && resp.getPriority() == 0) {
                        try {
                            // The body is decoded as UTF-8 and the server's result object supplies
                            // code and msg.
                            final String responseString = new String(resp.getBody(), "UTF-8");
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            JSONObject subJsonObject = jsonObject.getJSONObject("result");
                            result.code = subJsonObject.getIntValue("code");
                            result.message = subJsonObject.getString("msg");
                            // Detail is read only when code is 0 and the key exists; otherwise
                            // data stays unset.
                            if (result.code == 0 && jsonObject.containsKey("detail")) {
                                JSONObject detail = jsonObject.getJSONObject("detail");

                                // IndexedText is used as a plain holder: index holds accType,
                                // count holds userId, content holds nick and title holds key. For
                                // example, a detail of accType 2, userId 88, nick "a" and key "k"
                                // becomes index 2, count 88, content "a", title "k".
                                IndexedText data = new IndexedText();

                                data.index = detail.getIntValue("accType");
                                data.count = detail.getIntValue("userId");
                                data.content = detail.getString("nick");
                                data.title = detail.getString("key");

                                result.data = data;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    // 绑定账号
    public static void bindUser(Observer<ApiResult> o, int accountType, String accountKey) {
        // The body names the account to bind by type and key. The reply is reduced to code and
        // message, observed on the main thread.
        final JSONObject object = new JSONObject();
        object.put("accType", accountType);
        object.put("accKey", accountKey);
        final HttpRequest request = new HttpRequest();
        request.setProtocolId("user/bind/binduser");
        request.setContentType("application/json");
        request.setJsonBody(object.toJSONString());
        RequestBuilder.requestWeb(request, AppContextHolder.getHost())
                .flatMap(resp -> {
                    final ApiResult result = new ApiResult();
                    result.code = -1;

                    // The same result reading as queryAvailableUsers, without a data payload.
                    if (resp != null && resp.getPriority() == 0) {
                        try {
                            JSONObject subJsonObject = JSON.parseObject(new String(resp.getBody(), "UTF-8")).getJSONObject("result");
                            result.code = subJsonObject.getIntValue("code");
                            result.message = subJsonObject.getString("msg");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * The final stage of requestLogin and reLogin, run only after uid and token have been stored.
     */
    private static Observable<ApiResult> finishLogin() {
        // zip waits for one item from each of the three sources. An error in any source fails the
        // whole stream, and a source that completes without an item makes zip complete with no
        // result. syncOptionalData turns its own errors into code -1, so a watchlist failure alone
        // does not fail the login.
        return Observable.zip(syncOptionalData(), fetchUserInfo(), AccessManager.getInstance().refreshAccess(), (syncResult, userInfoResult, accessResult) -> {
            ApiResult result = new ApiResult();
            result.code = -1;

            // The sync result only sets the sync flag read later by onLoginSuccess; it never
            // changes the returned code.
            boolean isSyncSuccess = syncResult.code == 0;
            OptionGoodsManager.getInstance().setSyncSuccess(isSyncSuccess);

            int userInfoCode = userInfoResult.code;
            int accessCode = accessResult.code;
            // Bitwise OR of the two codes is 0 only when both are 0. For example, user info 0 and
            // access -1 give -1, which is non-zero.
            int status = userInfoCode | accessCode;

            if (status == 0) {
                result.code = 0;
                logLoginMessage("--------Login Finish With : SUCCESS--------");
                TrackingHelper.trackLogin(UserManager.getInstance().getUid(), UserManager.getInstance().getNickName());
            } else if (userInfoCode != 0) {
                result.code = -120;
                logLoginMessage("--------Login Finish With : GET USER_EXTRA_INFO FAIL--------");
            } else if (accessCode != 0) {
                result.code = -140;
                logLoginMessage("--------Login Finish With : GET USER_ACCESS_FAIL FAIL--------");
            }

            logLoginMessage("-----------------------------------------------------------------------------------------------");
            return result;
        });
    }

    /**
     * Posts the login request to the given host, then stores account data and runs finishLogin on
     * success. The stream is subscribed on the io scheduler; callers pick where to observe.
     */
    public static Observable<ApiResult> requestLogin(String account, String pwd, String unionId, int accountType, String host) {
        Logger.log("sky-doLogin", "UserManager requestLogin 0");
        ApiResult ret = new ApiResult();
        ret.code = -1;

        // An empty account returns -1 with a message at once, without any network call.
        if (TextUtils.isEmpty(account)) {
            ret.message = "缺少账号";
            return Observable.just(ret);
        }

        // buildLoginParams returns an empty string when building the JSON fails; that case is
        // reported with the message RequestJSONException.
        final String reqString = buildLoginParams(account, pwd, unionId, accountType);
        if (TextUtils.isEmpty(reqString)) {
            ret.message = "RequestJSONException";
            return Observable.just(ret);
        }

        logLoginMessage("-----------------------------------------------------------------------------------------------");
        // 日志中不输出密码
        JSONObject logParams = JSON.parseObject(reqString);
        logParams.remove("pwd");
        logLoginStart(1, "LOGIN", "With Params: " + logParams.toJSONString());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setJsonBody(reqString);
        httpRequest.setProtocolId("user/auth/login");

        return RequestBuilder.requestWeb(httpRequest, host)
                .flatMap(res -> {
                    // The response priority is used as the request status. A non-zero value, or a
                    // body that cannot be decoded, passes an empty string to the next stage.
                    int status = res.getPriority();
                    logLoginResult(1, "LOGIN", status);
                    if (status == 0) {
                        try {
                            String response = new String(res.getBody(), "UTF-8");
                            return Observable.just(response);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just("");
                })
                .flatMap(s -> {
                    ApiResult loginResult = new ApiResult();
                    loginResult.code = -1;
                    // The raw response is logged before it is parsed.
                    logLoginResponse(1, "LOGIN", "Response: " + s);

                    // An empty string, from a failed request or an undecodable body, ends as code
                    // -1.
                    if (Util.isEmpty(s)) {
                        return Observable.just(loginResult);
                    }

                    // Parsing errors are caught and printed; when the JSON cannot be read at all,
                    // the result keeps code -1.
                    try {
                        final JSONObject responseObject = JSON.parseObject(s);
                        // Without a result object the code stays -1, so a reply without it counts
                        // as failed.
                        if (responseObject.containsKey("result")) {
                            JSONObject resultObject = responseObject.getJSONObject("result");
                            loginResult.code = resultObject.getIntValue("code");
                            loginResult.message = resultObject.getString("msg");
                        }
                        // Only code 0 stores uid, token and login type, which finishLogin's
                        // requests then read from UserManager.
                        if (loginResult.code == 0) {
                            saveAccountInfo(responseObject, account);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return Observable.just(loginResult);
                })
                .flatMap(ret2 -> {
                    // Only a successful login continues to finishLogin; any other result is passed
                    // through unchanged.
                    if (ret2.code == 0) {
                        return finishLogin();
                    }
                    return Observable.just(ret2);
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the login body from the account fields plus device and app identifiers; the re-login
     * body uses the same device fields.
     */
    private static String buildLoginParams(String account, String pwd, String unionId, int accountType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accType", accountType);
            jsonObject.put("accId", account);
            jsonObject.put("pwd", pwd);
            // unionId is sent only when it is non-empty.
            if (Util.isNotEmpty(unionId)) {
                jsonObject.put("unionId", unionId);
            }
            jsonObject.put("deviceName", DeviceInfo2.getInstance().mModel);
            // hardware is a hash of the device fingerprint, while guid is the app's hardware
            // fingerprint sent as is.
            jsonObject.put("hardware", HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint));
            jsonObject.put("guid", AppUtil.getHardwareFingerprint());
            jsonObject.put("platform", "android");
            jsonObject.put("osVersion", DeviceInfo2.getInstance().mSDKVer);
            jsonObject.put("appVersion", DataModule.G_APK_VERSION_NAME);
            jsonObject.put("channelId", DataModule.G_APK_SID);
            jsonObject.put("ssid", DataModule.G_APK_SSID);
            jsonObject.put("productId", 4);
            // exIdentify nests the device JSON built from the application context.
            jsonObject.put("exIdentify", DeviceInfo2.buildDeviceJson(EMApplication.getInstance().getApplicationContext()));

            String hwTrackId = HuaweiChannelHelper.getChannelId();
            jsonObject.put("hwTrackId", hwTrackId);
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string tells requestLogin that the body could not be built.
            return "";
        }

        return jsonObject.toJSONString();
    }

    /**
     * Stores uid and token from a successful re-login response. The login type is set only as the
     * temporary type, which onLoginSuccess(true) later promotes.
     */
    private static void applyReLoginDetail(JSONObject object, String tag) {
        final JSONObject detail = object.getJSONObject("detail");

        final int uid = detail.getIntValue("uid");
        final String token = detail.getString("token");

        final UserManager manager = UserManager.getInstance();
        manager.setUid(uid);
        manager.setToken(token);
        // The tag echoes the opType that reLogin put on the request, so opType 3 comes back as "3"
        // and becomes temporary login type 3. An empty tag falls back to the current token type.
        int loginType = Util.isNotEmpty(tag) ? Integer.valueOf(tag) : UserManager.getInstance().getTokenType();
        manager.setTempLoginType(loginType);
    }

    /**
     * Logs in with an account and password and applies the outcome to the app itself, unlike
     * requestLogin.
     */
    public static Observable<ApiResult> loginByAccount(String account, String pwd, int accountType) {
        // When a user is already logged in, -160 is returned without a request, so the caller has
        // to log out first.
        if (UserManager.getInstance().isLoggedIn()) {
            return Observable.just(new ApiResult(-160));
        }

        // The account service is stopped and all login data is cleared before the request, so a
        // failed attempt leaves the app logged out.
        StockService.stopAccountService();

        // 清理登录相关数据
        clearLoginData(true);

        String host = AppContextHolder.getHost();
        return requestLogin(account, pwd, null, accountType, host)
                .doOnNext(apiResult -> {
                    if (apiResult.code == 0) {
                        onLoginSuccess(true);
                        // The merge flag is keyed by the new uid, for example
                        // key_is_need_merge_acc_123 for uid 123. It is written after
                        // onLoginSuccess, once the uid is in place.
                        Util.getDBHelper().putBoolean(String.format("key_is_need_merge_acc_%s", UserManager.getInstance().getUid()), false);
                    } else {
                        // A failed or rejected login is not treated as a re-login, and everything
                        // is cleared again, as on an account change.
                        onLoginFailed(false, true);
                    }
                })
                .doOnError(e -> {
                    // A stream error gets the same cleanup as a failed result.
                    onLoginFailed(false, true);
                });
    }

    // 使用设备指纹登录
    public static Observable<ApiResult> loginByDevice(String host) {
        // Logs in with the hardware fingerprint as account, an empty password and account type 4
        // on the given host. Unlike loginByAccount, it applies no success or failure handling, so
        // the caller must do that.
        return requestLogin(AppUtil.getHardwareFingerprint(), "", null, 4, host);
    }

    /**
     * 重登陆
     */
    public static Observable<ApiResult> reLogin(long uid, String token, int opType, final String host) {
        // Re-authenticates a known uid and token, then runs the same finishLogin stage as
        // requestLogin. It is subscribed on the io scheduler.
        final String data = buildReLoginParams(uid, token);
        if (TextUtils.isEmpty(data)) {
            ApiResult apiResult = new ApiResult();
            // A body that cannot be built returns -501 without any request.
            apiResult.code = -501;
            return Observable.just(apiResult);
        }

        logLoginMessage("-----------------------------------------------------------------------------------------------");
        // 日志中不输出token
        JSONObject logParams = JSON.parseObject(data);
        logParams.remove("token");
        logLoginStart(1, "RE_LOGIN", "With Params: " + logParams.toJSONString());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setJsonBody(data);
        httpRequest.setProtocolId("user/auth/ReLogin");
        // opType travels with the request as its tag and is read back from the response in
        // applyReLoginDetail.
        httpRequest.setTag(String.valueOf(opType));
        return RequestBuilder.requestWeb(httpRequest, host)
                .flatMap(res -> {
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    logLoginResult(1, "RE_LOGIN", res.getPriority());
                    // A non-zero priority returns -1 without logging or parsing the body.
                    if (res.getPriority() == 0) {
                        try {
                            final String s = new String(res.getBody(), "UTF-8");
                            logLoginResponse(1, "RE_LOGIN", "Response: " + s);

                            JSONObject responseObject = JSON.parseObject(s);

                            if (responseObject.containsKey("result")) {
                                JSONObject resultObject = responseObject.getJSONObject("result");
                                result.code = resultObject.getIntValue("code");
                                result.message = resultObject.getString("msg");
                            }

                            // 登录成功后应用详情
                            if (result.code == 0) {
                                applyReLoginDetail(responseObject, res.getTag());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return Observable.just(result);
                })
                .flatMap(ret2 -> {
                    // Only code 0 continues to finishLogin.
                    if (ret2.code == 0) {
                        return finishLogin();
                    }
                    return Observable.just(ret2);
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the profile, stores name, avatar, permission flags, hosts and linked accounts in
     * UserManager, and reports the server code. It sets no scheduler, so it runs where it is
     * subscribed; inside finishLogin that is the io chain.
     */
    public static Observable<ApiResult> fetchUserInfo() {
        JSONObject jsonObject = new JSONObject();
        // Step 3 in the login log; login is step 1, the watchlist calls are step 2 and the
        // simulate accounts are step 4.
        logLoginStart(3, "USER_INFO", "With Params: " + jsonObject.toJSONString());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("user/info");
        httpRequest.setContentType("application/json");
        httpRequest.setJsonBody(jsonObject.toJSONString());
        return RequestBuilder.requestWeb(httpRequest, AppContextHolder.getHost())
                .flatMap(res -> {
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    logLoginResult(3, "USER_INFO", res.getPriority());
                    // Only the charset exception is caught, so other parse failures error the
                    // stream and, through zip, the whole finishLogin.
                    if (res.getPriority() == 0) {
                        try {
                            String s = new String(res.getBody(), "UTF-8");
                            logLoginResponse(3, "USER_INFO", "Response: " + s);
                            JSONObject jsonObject1 = JSON.parseObject(s);

                            JSONObject resultObject = jsonObject1.getJSONObject("result");
                            result.code = resultObject.getIntValue("code");
                            result.message = resultObject.getString("msg");

                            if (result.code == 0) {
                                JSONObject detail = jsonObject1.getJSONObject("detail");
                                // 记录用户名和头像
                                UserManager.getInstance().setNickName(detail.getString("displayName"));
                                UserManager.getInstance().setHeadUrl(detail.getString("avatar"));

                                // The two flags are overwritten only when their keys are present;
                                // otherwise the previous values stay in UserManager.
                                if (detail.containsKey("isRealTradeUser")) {
                                    UserManager.getInstance().hasTradePermission = detail.getBoolean("isRealTradeUser");
                                }
                                if (detail.containsKey("isShareSucc")) {
                                    UserManager.getInstance().isFromShare = detail.getBoolean("isShareSucc");
                                }

                                // bs and pc are wrapped in their UserManager models only when
                                // present; the pc model supplies the gid that the watchlist
                                // requests send as pid.
                                if (detail.containsKey("bs")) {
                                    UserManager.getInstance().setBsHost(new UserManager.BsHost(detail.getJSONObject("bs")));
                                }
                                if (detail.containsKey("pc")) {
                                    UserManager.getInstance().setPcAccountModel(new UserManager.PcAccountModel(detail.getJSONObject("pc")));
                                }

                                // accType 2: 手机
                                JSONArray loginsArray = detail.getJSONArray("logins");
                                // Every login goes into accountMap keyed by its accType as a
                                // string. Entries after the first also go into bindAccountMap. For
                                // example, logins of type 2 then type 1 put both in accountMap,
                                // only "1" in bindAccountMap, and the type 2 nick in phoneNumMask.
                                // When several entries have type 2, the last one wins.
                                if (loginsArray != null && loginsArray.size() > 0) {
                                    for (int i = 0; i < loginsArray.size(); i++) {
                                        JSONObject jsonObject2 = loginsArray.getJSONObject(i);
                                        if (jsonObject2.getIntValue("accType") == 2) {
                                            UserManager.getInstance().phoneNumMask = jsonObject2.getString("nick");
                                        }
                                        UserManager.getInstance().accountMap.put(String.valueOf(jsonObject2.getIntValue("accType")), jsonObject2.getString("nick"));
                                        if (i >= 1) {
                                            UserManager.getInstance().bindAccountMap.put(String.valueOf(jsonObject2.getIntValue("accType")), jsonObject2.getString("nick"));
                                        }
                                    }
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(result);
                });
    }

    /**
     * Resets login-related caches. true clears all of UserManager; false only resets the login
     * type to 0 and leaves the rest of UserManager as it is.
     */
    public static void clearLoginData(boolean isChangeAccount) {
        if (isChangeAccount) {
            UserManager.getInstance().clearAll();
        } else {
            UserManager.getInstance().setLoginType(0);
        }
        // Watchlist, simulate data, access cache and study progress are cleared in both cases.
        OptionGoodsManager.getInstance().clear();
        SimulateInfo.getInstance().clear();
        AccessManager.getInstance().clearAccessCache(true);

        StudyProgressCache.getInstance().clear();
    }

    /**
     * Builds the re-login body: uid and token in place of account and password, with the same
     * device fields as buildLoginParams. An empty string on a JSON error becomes -501 in reLogin.
     */
    private static String buildReLoginParams(long uid, String token) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("deviceName", DeviceInfo2.getInstance().mModel);
            jsonObject.put("hardware", HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint));
            jsonObject.put("guid", AppUtil.getHardwareFingerprint());
            jsonObject.put("platform", "android");
            jsonObject.put("osVersion", DeviceInfo2.getInstance().mSDKVer);
            jsonObject.put("appVersion", DataModule.G_APK_VERSION_NAME);
            jsonObject.put("channelId", DataModule.G_APK_SID);
            jsonObject.put("ssid", DataModule.G_APK_SSID);
            jsonObject.put("productId", 4);
            jsonObject.put("exIdentify", DeviceInfo2.buildDeviceJson(EMApplication.getInstance().getApplicationContext()));

            String hwTrackId = HuaweiChannelHelper.getChannelId();
            jsonObject.put("hwTrackId", hwTrackId);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return jsonObject.toJSONString();
    }

    /**
     * Fetches the user's simulate trading accounts over the secure business channel as protobuf
     * and stores them in SimulateInfo.
     */
    public static Observable<ApiResult> fetchSimulateAccounts() {
        String mHost = AppContextHolder.getHost();
        VTradeAccountRequest.VTradeAccount_Request request = new VTradeAccountRequest.VTradeAccount_Request();
        request.setPlatid(4);
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        // Uses the temporary login type, which is already set by saveAccountInfo or
        // applyReLoginDetail when this runs during login.
        request.setUsertype(UserManager.getInstance().getTempLoginType());
        request.setZoneid(100);

        logLoginStart(4, "SIMULATE_ACCOUNT", "With Params: " + request.toString());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_ACCOUNT);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        return RequestBuilder.requestSecureBusiness(httpRequest, mHost)
                .flatMap(response -> {
                    ApiResult ret = new ApiResult();
                    ret.code = -1;

                    byte[] body = response.getBody();
                    try {
                        // The body is a Base_Response envelope. Its result code is checked first,
                        // and the detail bytes are decoded as the account response only when that
                        // code is 0.
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
                        int status = base_response.result.getCode();

                        logLoginResult(4, "SIMULATE_ACCOUNT", status);
                        if (status == 0) {
                            VTradeAccountResponse.VTradeAccount_Response resp =
                                    VTradeAccountResponse.VTradeAccount_Response.parseFrom(base_response.detail.getValue());
                            List<SimulateAccount> list = new ArrayList<>();
                            // Each AccInfo is copied field by field into a SimulateAccount,
                            // keeping the server's order.
                            for (int i = 0; i < resp.responseInfo.length; i++) {
                                VTradeAccountResponse.VTradeAccount_Response.AccInfo accInfo = resp.responseInfo[i];
                                SimulateAccount account = new SimulateAccount();
                                account.zoneId = accInfo.getZoneid();
                                account.zoneName = accInfo.getZonename();
                                account.accId = accInfo.getAccid();
                                account.firstTrade = accInfo.getFirsttrade();
                                account.lastTrade = accInfo.getLasttrade();
                                account.nickName = accInfo.getNickname();
                                account.headPicUrl = accInfo.getHeadpicurl();
                                list.add(account);
                            }

                            // Marking the simulate account as logged in lets a later
                            // initSimulateAccount refresh the service without fetching again.
                            SimulateInfo.getInstance().setAccountLogin(true);
                            SimulateInfo.getInstance().setAccountList(list);
                            ret.code = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return Observable.just(ret);
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Does nothing when no user is logged in. It refreshes the account service at once when
     * simulate accounts are already loaded; otherwise it fetches them first and refreshes only
     * when the fetch returns 0.
     */
    public static void initSimulateAccount() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }

        if (SimulateInfo.getInstance().isAccountLogin()) {
            StockService.refreshAccountService();
        } else {
            LoginManager.fetchSimulateAccounts().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<ApiResult>() {
                        @Override
                        public void onNext(ApiResult apiResult) {
                            if (apiResult.code == 0) {
                                StockService.refreshAccountService();
                            }
                        }
                    });
        }
    }

    /**
     * Replaces the stored simulate positions with those of the default simulate account, so a
     * default account must exist before this is called.
     */
    public static Observable<ApiResult> fetchSimulatePositions() {
        final String host = AppContextHolder.getHost();
        final SecuShareRequest.SecuShare_Request request = new SecuShareRequest.SecuShare_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setPos(0);
        request.setReq(500);
        request.setSimple(1);

        final HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_POSITIONS);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        // The token is the tag so the response can be matched with the session that sent it.
        httpRequest.setTag(UserManager.getInstance().getToken());
        return RequestBuilder.requestSecureBusiness(httpRequest, host)
                .flatMap(res -> {
                    ApiResult ret = new ApiResult();
                    // 判断当前请求是否已被登出或切换账号，如果是，则不进行解析
                    if (!UserManager.getInstance().hasLoginType() || !UserManager.getInstance().getToken().equals(res.getTag())) {
                        return Observable.just(ret);
                    }

                    byte[] body = res.getBody();
                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
                        int status = base_response.result.getCode();

                        if (status == 0) {
                            SecuShareResponse.SecuShare_Response resp = SecuShareResponse.SecuShare_Response.parseFrom(base_response.detail.getValue());

                            // On status 0 the positions are cleared and refilled, so the list is
                            // replaced, not merged.
                            SimulateInfo.getInstance().clearPosInfoAll();
                            SimulateInfo.getInstance().addPosInfoArr(resp.secushare);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return Observable.just(ret);
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Runs fetchGoodsGroups and, only when it returns 0, fetchGroupGoods. Any error becomes code
     * -1, which keeps this stream from failing the zip in finishLogin.
     */
    public static Observable<ApiResult> syncOptionalData() {
        return fetchGoodsGroups()
                .flatMap(groupResult -> {
                    if (groupResult.code == 0) {
                        return fetchGroupGoods();
                    }
                    return Observable.just(groupResult);
                })
                .onErrorReturn(throwable -> new ApiResult(-1));
    }

    /**
     * Sends one digest per stored group so the server can return only groups that changed. It
     * relies on groups stored by fetchGoodsGroups.
     */
    private static Observable<ApiResult> fetchGroupGoods() {
        UserManager userManager = UserManager.getInstance();

        GetGroupGoodsRequest.GetGroupGoods_Request request = new GetGroupGoodsRequest.GetGroupGoods_Request();
        request.setUid(userManager.getUid());
        request.setToken(userManager.getToken());
        request.setPid(userManager.getPcAccountModel().gid);

        List<OptionGroup> groups = OptionGoodsManager.getInstance().getGroups();
        // With no groups stored, -1 is returned without a request.
        if (Util.isEmpty(groups)) {
            return Observable.just(new ApiResult(-1));
        }

        GetGroupGoodsRequest.GetGroupGoods_Request.GroupDetail[] details = new GetGroupGoodsRequest.GetGroupGoods_Request.GroupDetail[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            OptionGroup group = groups.get(i);
            GetGroupGoodsRequest.GetGroupGoods_Request.GroupDetail detail = new GetGroupGoodsRequest.GetGroupGoods_Request.GroupDetail();
            detail.setGid(group.groupId);

            // 取md5值
            List<Goods> goodsList = OptionGoodsManager.getInstance().getGroupGoods(group.groupId);
            // The digest input is the group's goods ids in list order, as "[id,id]". For example,
            // ids 600000 and 1 give "[600000,1]", and an empty group gives "[]".
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Goods g : goodsList) {
                sb.append(g.getGoodsId() + ",");
            }
            // The trailing comma is removed only when at least one id was appended.
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("]");
            String data = HashUtils.hash(sb.toString());
            detail.setMd5(data);

            details[i] = detail;
        }

        logLoginStart(2, "OPTION_INFO", "With Params: ");

        request.group = details;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Optional.OPTIONAL_GET);

        // The uid tag lets the filter below match the response with the user who sent it.
        httpRequest.setTag(String.valueOf(UserManager.getInstance().getUid()));

        return RequestBuilder.requestBusiness(httpRequest, AppContextHolder.getHost())
                .filter(resp -> {
                    return String.valueOf(UserManager.getInstance().getUid()).equals(resp.getTag());
                })
                .flatMap(resp -> {
                    return Util.parsePbResponse(resp, GetGroupGoodsResponse.GetGroupGoods_Response.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> {
                    ApiResult ret = new ApiResult(-1);
                    // An empty output returns -1 even when the request itself succeeded.
                    if (Util.isNotEmpty(resp.output)) {
                        for (int i = 0; i < resp.output.length; i++) {
                            GetGroupGoodsResponse.GetGroupGoods_Response.GroupGoods group = resp.output[i];
                            // Only groups marked update 1 are cleared and refilled; other groups
                            // keep their local goods. A marked group with no codes stays empty.
                            if (group.getUpdate() == 1) {
                                OptionGoodsManager.getInstance().clearGroup(group.getGid());

                                if (Util.isNotEmpty(group.codes)) {
                                    List<Integer> cds = new ArrayList<>(Util.lengthEx(group.codes));
                                    for (int code : group.codes) {
                                        cds.add(code);
                                    }
                                    OptionGoodsManager.getInstance().addGoodsIds(group.getGid(), cds);
                                }
                            }
                        }

                        ret.code = 0;
                        return ret;
                    }

                    return ret;
                })
                .onErrorReturn(throwable -> {
                    ApiResult errorResult = new ApiResult();
                    errorResult.code = -1;
                    return errorResult;
                });
    }

    /**
     * Reads the server log-upload switch for this user and device and stores it under
     * keyLogCollect.
     */
    public static Observable<ApiResult> queryLogCollectSwitch() {
        final String host = AppContextHolder.getHost();

        JSONObject object = new JSONObject();
        object.put("userid", UserManager.getInstance().getUid());
        object.put("device", AppUtil.getHardwareFingerprint());

        HttpRequest request = new HttpRequest();
        request.setProtocolId("config/UserLogSwitch/GetUserLogSwitch");
        request.setJsonBody(object.toJSONString());
        request.setContentType("application/json");
        request.setTag("" + UserManager.getInstance().getUid());

        return RequestBuilder.requestWeb(request, host)
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    // The switch is parsed only when a user is still logged in and the uid tag
                    // matches the current uid.
                    if (UserManager.getInstance().hasLoginType() && res.getTag().equals("" + UserManager.getInstance().getUid())) {
                        return Util.parseWebResponse(res, LogSwitchResponse.class);
                    }
                    return null;
                })
                .flatMap(resp -> {
                    final ApiResult ret = new ApiResult();
                    if (resp != null) {
                        // Detail 1 turns collection on; any other value turns it off.
                        if (resp.detail == 1) {
                            Util.getDBHelper().putBoolean("keyLogCollect", true);
                            Logger.log("C__T", "日志上传开关已打开");
                        } else {
                            Util.getDBHelper().putBoolean("keyLogCollect", false);
                            Logger.log("C__T", "日志上传开关已关闭");
                        }
                    }
                    return Observable.just(ret);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the privacy choice locally and reports it to the server with the device identity.
     */
    public static Observable<ApiResult> setPrivacyAgreement(boolean agreement) {
        String key = String.format("agree_use", AppUtil.getHardwareFingerprint());
        // The local flag is written before the request, so it changes even when the server call
        // fails.
        Util.getDBHelper().putBoolean(key, agreement);

        JSONObject object = new JSONObject();
        JSONObject obj = new JSONObject();

        // The "" + concatenation sends every field as a string, productId included, while the
        // login bodies send productId as a number.
        obj.put("deviceName", "" + DeviceInfo2.getInstance().mModel);
        obj.put("hardware", "" + HashUtils.hash(DeviceInfo2.getInstance().mFingerPrint));
        obj.put("guid", "" + AppUtil.getHardwareFingerprint());
        obj.put("platform", "android");
        obj.put("osVersion", "" + DeviceInfo2.getInstance().mSDKVer);
        obj.put("appVersion", "" + DataModule.G_APK_VERSION_NAME);
        obj.put("channelId", "" + DataModule.G_APK_SID);
        obj.put("ssid", "" + DataModule.G_APK_SSID);
        obj.put("productId", "4");

        object.put("device", obj);
        object.put("agree", agreement);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Config/PersonalCenter/SetPrivacy");
        request.setJsonBody(object.toJSONString());

        // Sets no subscribeOn. When the response parses, code is 0 and data holds the parsed
        // response.
        return RequestBuilder.requestWeb(request, AppContextHolder.getHost())
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    return Util.parseWebResponse(res, WebResponse.class);
                })
                .map(resp -> {
                    ApiResult ret = new ApiResult();
                    ret.code = 0;
                    ret.data = resp;
                    return ret;
                });
    }

    /**
     * 是否同意隐私条款
     */
    public static boolean isPrivacyAgreed() {
        // Reads the agree_use flag and returns false when it has never been written.
        return Util.getDBHelper().getBoolean("agree_use", false);
    }

    /**
     * Stores uid, token and temporary login type from a successful login response, and remembers
     * the account name per login type.
     */
    private static void saveAccountInfo(JSONObject object, String account) {
        final JSONObject detail = object.getJSONObject("detail");

        int loginType = detail.getIntValue("accType");
        final String accountId = detail.getString("accId");
        final int uid = detail.getIntValue("uid");
        final String token = detail.getString("token");
        boolean isPhoneService = detail.getBooleanValue("isPhoneService");

        final UserManager manager = UserManager.getInstance();
        // The temporary type stays separate from the login type until onLoginSuccess promotes it.
        manager.setTempLoginType(loginType);
        manager.setUid(uid);
        manager.setToken(token);
        if (detail.containsKey("pc")) {
            UserManager.getInstance().setPcAccountModel(new UserManager.PcAccountModel(detail.getJSONObject("pc")));
        }

        // Type 2 is a phone login; its number is stored only when SearchInputChecker accepts it.
        if (loginType == 2) {
            // 手机号登录
            if (SearchInputChecker.isValid(accountId)) {
                Util.getDBHelper().putString("G_KEY_LOGIN_USER_NAME", accountId);
                // The stored number is encrypted; a phone-service login adds "|ONE_KEY", giving
                // for example the encrypted value plus "|ONE_KEY".
                String phoneNum = Util.encrypt(accountId);
                if (isPhoneService) {
                    phoneNum = phoneNum + "|" + "ONE_KEY";
                }
                // The key carries the uid already set above, for example
                // key_trade_phone_num_ver1_123 for uid 123.
                Util.getDBHelper().putString(String.format("key_trade_phone_num_ver1_%s", UserManager.getInstance().getUid()), phoneNum);
            }
        } else if (loginType == 1) {
            // Type 1 stores the account id under its own key.
            Util.getDBHelper().putString("G_KEY_LOGIN_EM_USER_NAME", accountId);
        }
    }

    /**
     * Logs out on a TaskExecutor thread: clears the session, posts the logout event and tears down
     * the services that onLoginSuccess started.
     */
    public static void logout(final int opcode) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.log("EMPUSH", "onDoLogoffUnbindPush");
                // The sync flag is reset first, so the next onLoginSuccess sees a fresh sync
                // result.
                OptionGoodsManager.getInstance().setSyncSuccess(false);

                StockService.stopSyncService();

                // The logged-in state is read before clearLoginData wipes it; the event rule below
                // needs it.
                boolean isReLogin = UserManager.getInstance().isLoggedIn();
                clearLoginData(true);

                // 发送登出事件
                if ((opcode == 4 || opcode == 5) && isReLogin) {
                    RxBus.getInstance().post(new RefreshEvent2(opcode));
                } else if (opcode == 2) {
                    RxBus.getInstance().post(new RefreshEvent2(opcode));
                }

                // 清空导入数据标记
                Util.getDBHelper().putBoolean("key_import_old_optional_goods", false);

                // 重启自动登录服务
                Logger.log("sky-doLogin", "onStartReLoginInterval");
                // The re-login service is started with true only for opcode 4.
                StockService.startReLoginService(opcode == 4);

                AlarmScheduler.getInstance().cancelAllAlarms();
                logLoginMessage("==========已退出登录==========");
                AlarmGoodsHelper.clearAlarmGoods();

                VideoMgr.close();
                OptionalImHelper.clearOptionalIM();
                // The fund list is replaced with an empty list, not left at null.
                FundListStore.getInstance().setItems(new ArrayList<>());

                KPaintCache.getInstance().clear();

                VideoDownloadManager.release();
                HoldRepository.getInstance().clearHolds();
            }
        });
    }

    /**
     * Clears login state after a failed attempt and tells listeners with RefreshEvent2(3).
     */
    public static void onLoginFailed(boolean isReLogin, boolean isChangeAccount) {
        logLoginMessage("==========登录失败==========");
        recordLoginEvent(false, isReLogin);

        // isChangeAccount decides between a full clear and a login-type reset only, as in
        // clearLoginData.
        clearLoginData(isChangeAccount);

        // 发送登出事件
        RxBus.getInstance().post(new RefreshEvent2(3));

        // The re-login service is restarted only when a re-login attempt failed.
        if (isReLogin) {
            StockService.startReLoginService(false);
        }
    }

    /**
     * Writes one line per step result. For example, step 1, tag LOGIN and status -3 log "<1>
     * [ERR:-3] <LOGIN> ", while status 0 logs "[OK]".
     */
    public static void logLoginResult(int step, String tag, int status) {
        if (status == 0) {
            Logger.log("login_log", "<" + step + "> [OK] <" + tag + "> ");
        } else {
            Logger.log("login_log", "<" + step + "> [ERR:" + status + "] <" + tag + "> ");
        }
    }

    /**
     * Produces lines such as "<3> [Start] <USER_INFO> With Params: {}".
     */
    public static void logLoginStart(int step, String tag, String param) {
        Logger.log("login_log", "<" + step + "> [Start] <" + tag + "> " + param);
    }

    public static void logLoginResponse(int step, String tag, String response) {
        Logger.log("login_log", "<" + step + "> <" + tag + "> " + response);
    }

    public static void logLoginMessage(String message) {
        Logger.log("login_log", message);
    }

    /**
     * Fetches the watchlist groups and replaces the stored group list; fetchGroupGoods reads that
     * list next.
     */
    public static Observable<ApiResult> fetchGoodsGroups() {
        UserManager userManager = UserManager.getInstance();

        GetGoodsGroupRequest.GetGoodsGroup_Request request = new GetGoodsGroupRequest.GetGoodsGroup_Request();
        request.setUid(userManager.getUid());
        request.setToken(userManager.getToken());
        // pid comes from the PC account model stored by saveAccountInfo or fetchUserInfo.
        request.setPid(userManager.getPcAccountModel().gid);

        logLoginStart(2, "OPTION_GROUP", "With Params: " + request.toString());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Optional.OPTIONAL_GROUP_GET);

        return RequestBuilder.requestBusiness(httpRequest, AppContextHolder.getHost())
                .flatMap(resp -> {
                    return Util.parsePbResponse(resp, GetGoodsGroupResponse.GetGoodsGroup_Response.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> {
                    ApiResult ret = new ApiResult(-1);
                    // An empty output returns -1 and keeps the old groups.
                    if (Util.isNotEmpty(resp.output)) {
                        List<OptionGroup> groups = new ArrayList<>();
                        for (int i = 0; i < resp.output.length; i++) {
                            GetGoodsGroupResponse.GetGoodsGroup_Response.GroupDetail d = resp.output[i];
                            groups.add(new OptionGroup(d.getId(), d.getName()));
                        }

                        OptionGoodsManager.getInstance().setGroups(groups);
                        ret.code = 0;
                    }

                    return ret;
                })
                .onErrorReturn(throwable -> {
                    ApiResult errorResult = new ApiResult();
                    errorResult.code = -1;
                    return errorResult;
                });
    }

    /**
     * Sends the real-plate flag set to true for the current user. On server code 0 it grants trade
     * permission locally. The returned ApiResult is a new default one whatever the outcome.
     */
    public static Observable<ApiResult> setRealPlateEnabled(final String mHost) {
        JSONObject object = new JSONObject();
        object.put("userid", UserManager.getInstance().getUid());
        object.put("type", true);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("config/RealPlate/Set");
        request.setJsonBody(object.toJSONString());
        request.setContentType("application/json");

        return RequestBuilder.requestWeb(request, mHost)
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    // The raw body is parsed straight into WebResponse, without the priority check
                    // the login calls use.
                    WebResponse response = JSON.parseObject(res.getBody(), WebResponse.class);
                    if (response.result.code == 0) {
                        UserManager.getInstance().hasTradePermission = true;
                    }
                    return Observable.just(new ApiResult());
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Stores a key and value through the server settings API. The code is 0 only when the server
     * result code is 0, otherwise -1, and the result is observed on the main thread.
     */
    public static Observable<ApiResult> setSettingString(final String mHost, String key, String value) {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Config/Setting/SetString");
        request.setJsonBody(object.toJSONString());
        request.setContentType("application/json");

        return RequestBuilder.requestWeb(request, mHost)
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    WebResponse response = JSON.parseObject(res.getBody(), WebResponse.class);
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    if (response.result.code == 0) {
                        result.code = 0;
                    }
                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads a key through the server settings API. On server code 0 it returns code 0 with the
     * stored string in data; otherwise it returns -1 with no data.
     */
    public static Observable<ApiResult> getSettingString(final String mHost, String key) {
        JSONObject object = new JSONObject();
        object.put("key", key);

        HttpRequest request = new HttpRequest();
        request.setProtocolId("Config/Setting/GetString");
        request.setJsonBody(object.toJSONString());
        request.setContentType("application/json");

        return RequestBuilder.requestWeb(request, mHost)
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    StringResponse response = JSON.parseObject(res.getBody(), StringResponse.class);
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    if (response.result.code == 0) {
                        result.code = 0;
                        result.data = response.detail;
                    }
                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询不同接口下的错误信息
     */
    public static String getLoginErrorMessage(String inf) {
        // Maps a protocol id to a user-facing login error. For example, "user/info" gives
        // "登录失败：-121", the optional-get and simulate-account ids give null, meaning no message,
        // and an unknown id gives -999.
        String error;
        if ("user/auth/login".equals(inf)) {
            //登录接口
            error = "登录失败：" + (-101);
        } else if (ProtocolIDs.Optional.OPTIONAL_GET.protocolId.equals(inf)) {
            //自选服务
            error = null;
        } else if ("user/info".equals(inf)) {
            //获取用户信息
            error = "登录失败：" + (-121);
        } else if (ProtocolIDs.Trade.SIMULATE_ACCOUNT.protocolId.equals(inf)) {
            //查询交易账户接口
            error = null;
        } else if ("user/Authority/GetMyAuthority".equals(inf)) {
            //获取权限列表
            int white_err_code = -141;
            error = "登录失败：" + white_err_code;
        } else if ("user/authority/FreeAuthority".equals(inf)) {
            int level_err_code = -151;
            error = "登录失败：" + level_err_code;
        } else {
            error = "登录失败：" + (-999);
        }
        return error;
    }
}
