package cn.galvizo.acg.act.home;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.LongResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;
import cn.galvizo.acg.data.protocol.webapi.home.MenuExpandModel;
import cn.galvizo.acg.data.protocol.webapi.home.MenuTipsButtonModel;
import cn.galvizo.acg.data.protocol.webapi.home.TipsMenuResponse;
import cn.galvizo.acg.data.protocol.webapi.option.OptionalIM;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.OptionalImHelper;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.IM;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the home menu, middle ads, optional IM state and unread flag, and loads each one over the
 * network.
 */
public class HomeMenuViewModel extends BaseViewModel {
    public static boolean sFirstLoad;
    /**
     * 首页菜单
     */
    public ObservableArrayList<HomePageMenuInfo> menuItems;
    public List<AdvertisementsInfo> middleAds;
    public ObservableField<OptionalIM> optionalState;
    public ObservableBoolean isLoading;
    public ObservableBoolean hasUnreadMsg;
    public ObservableInt pageIndex;
    public ObservableBoolean showPublishBtn;
    public static boolean needRefreshUser;

    /**
     * 填充菜单项目，需要权限的菜单只在有权限时加入
     */
    private void fillMenuItems(List<HomePageMenuInfo> list) {
        if (Util.isNotEmpty(list)) {
            menuItems.clear();
            for (HomePageMenuInfo item : list) {
                // An entry with no auth code is always shown.
                if (Util.isEmpty(item.authCode)) {
                    menuItems.add(item);
                } else if (AccessManager.getInstance().hasPermission(item.authCode)) {
                    menuItems.add(item);
                }
            }
        }
    }

    /**
     * Always emits a single result: code 0 only when the server's result.code is 0, otherwise -1,
     * including on parse failures.
     */
    private Observable parseMenuResponse(HttpRequest r) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (r != null && r.getStatusCode() == 0) {
            String body;
            try {
                // An invalid body or missing "result" object throws inside the try, so it is only
                // logged and the result stays -1.
                body = new String(r.getBody(), "UTF-8");

                JSONObject jo = JSON.parseObject(body);
                JSONObject header = jo.getJSONObject("result");
                if (header.getIntValue("code") == 0) {
                    result.code = 0;
                    String detail = jo.getString("detail");
                    if (Util.isNotEmpty(detail)) {
                        List<HomePageMenuInfo> menuList = parseMenuList(detail);
                        fillMenuItems(menuList);
                        //菜单缓存
                        Util.getDBHelper().putString("g_key_home_page_menu", detail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Observable.just(result);
    }

    public List<MenuExpandModel> menuExpands;

    private void handleNoTipsResponse(TipsMenuResponse tipsMenuResponse) throws Exception {
        menuExpands = tipsMenuResponse.detail;
    }

    private void handleTipsResponse(TipsMenuResponse tipsMenuResponse) throws Exception {
        menuExpands = tipsMenuResponse.detail;
    }

    /**
     * 取本地化菜单数据
     */
    private void loadLocalMenu() {
        // The local variable shadows the menuItems field; the field is filled only through
        // fillMenuItems.
        List<HomePageMenuInfo> menuItems = parseMenuList(Util.getDBHelper().getString("g_key_home_page_menu", null));
        if (Util.isEmpty(menuItems)) {
            //如果没有缓存，则从本地配置加载
            menuItems = parseMenuList(FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_homepage_menu.json"));
        }
        fillMenuItems(menuItems);
    }

    /**
     * 解析菜单
     */
    private List<HomePageMenuInfo> parseMenuList(String strJson) {
        List<HomePageMenuInfo> systemMenuList = null;
        if (Util.isNotEmpty(strJson)) {
            try {
                systemMenuList = JSON.parseArray(strJson, HomePageMenuInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return systemMenuList;
    }

    /**
     * Sends saved guide answers once, and returns without calling the observer when nothing is
     * saved.
     */
    public void submitGuideAnswers(Observer<ApiResult> observer) {
        String json = Util.getDBHelper().getString("key_guide_answers", null);
        if (Util.isEmpty(json)) {
            return;
        }

        HttpRequest r = new HttpRequest();
        r.setProtocolId("Config/Survey/AddSurveyInfo");
        r.setJsonBody(json);
        requestWithTagThird(r, AppContextHolder.get())
                .map(response -> {
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;
                    if (response.getStatusCode() == 0) {
                        try {
                            String body = new String(response.getBody(), "UTF-8");
                            JSONObject jo = JSON.parseObject(body);
                            JSONObject header = jo.getJSONObject("result");
                            if (header.getIntValue("code") == 0) {
                                // The saved answers are removed only after the server accepts
                                // them, so a failed send is retried on a later call.
                                Util.getDBHelper().remove("key_guide_answers");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Always emits code -1, even after a successful send; callers cannot tell
                    // success from failure through this result.
                    return apiResult;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 拉取新增的新闻条数
     */
    public void loadNewCount(Observer<Long> observer) {
        // The uid is captured before the request so a reply that arrives after an account switch
        // is dropped as an error.
        long uid = UserManager.getInstance().getUid();
        HttpRequest r = new HttpRequest();
        r.setProtocolId("kankan/kankan/NewCount");
        requestWithTagThird(r, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    if (uid != UserManager.getInstance().getUid()) {
                        return Observable.error(new ApiException(-1, "uid不同，信息过期"));
                    }
                    return Util.parseWebResponse(res, LongResponse.class);
                })
                .map(response -> response.detail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加载首页菜单配置动态数据
     */
    public void loadMenuConfig(Observer<ApiResult> observer) {
        JSON jo = new JSONObject();
        HttpRequest r = new HttpRequest();
        r.setProtocolId("config/system/menu");
        r.setJsonBody(jo.toJSONString());
        r.setContentType("application/json");

        requestWithTagThird(r, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(response -> parseMenuResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加载中间的广告
     */
    public void loadMiddleAds(Observer<List<AdvertisementsInfo>> observer) {
        trackTimer(AppContextHolder.get())
                .observeOn(Schedulers.computation())
                .flatMap(integer -> {
                    // The "home_middle" slot is used first, with slot "104" as the fallback when
                    // it is empty.
                    List<AdvertisementsInfo> ads = AdManager.getAds("home_middle");
                    return Observable.just(Util.isEmpty(ads) ? AdManager.getAds("104") : ads);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 隐藏菜单提示
     */
    public void hideMenuTips(int menuId, MenuTipsButtonModel model, Boolean closeTips, Observer observer) {

        HttpRequest r = new HttpRequest();
        r.setContentType("application/json");
        // This protocol id starts with a slash, unlike the others in this class.
        r.setProtocolId("/config/system/NoTipsMenu");

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("menuId", menuId);
        jsonObject.put("buttonCode", model.code);
        // closeTips is sent only when it is non-null, so the server sees the field as absent
        // rather than false.
        if (closeTips != null) {
            jsonObject.put("closeTips", closeTips);
        }
        r.setJsonBody(jsonObject.toJSONString());

        // Uses RequestBuilder.requestWeb directly, not requestWithTagThird like the other
        // requests.
        RequestBuilder.requestWeb(r, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, TipsMenuResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleNoTipsResponse)
                .subscribe(observer);
    }

    /**
     * 获取菜单提示信息
     */
    public void requestHomeData(Observer observer) {
        HttpRequest r = new HttpRequest();
        r.setProtocolId("config/system/TipsMenu");
        r.setJsonBody("");

        requestWithTagThird(r, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, TipsMenuResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleTipsResponse)
                .subscribe(observer);
    }

    public void refreshUserInfo(Observer<ApiResult> observer) {
        LoginManager.fetchUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void refreshUnreadState() {
        // The unread dot shows only when the IM is logged in and has at least one unread message.
        hasUnreadMsg.set(IM.instance.isLogin() && IM.getUnreadedMsgCount() > 0);
    }

    public void resetOptionalState() {
        optionalState.set(OptionalImHelper.optionalIM);
    }

    @Override
    public void initData() {
        // menuItems must exist before loadLocalMenu, because fillMenuItems writes into it.
        menuItems = new ObservableArrayList<>();
        loadLocalMenu();
        middleAds = new ArrayList<>();
        optionalState = new ObservableField<>();
        hasUnreadMsg = new ObservableBoolean(false);
        isLoading = new ObservableBoolean(false);
        pageIndex = new ObservableInt(0);
        showPublishBtn = new ObservableBoolean(false);
    }
}
