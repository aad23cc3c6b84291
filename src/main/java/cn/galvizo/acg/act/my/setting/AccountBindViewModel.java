/*
 * Backs the account-binding screen. Observable fields hold each linked account's display text and
 * bound flags, and refreshAccountStatus fills them from the UserManager account map. Two web calls
 * handle the phone: one asks whether the phone may be unbound, and one performs the unbind.
 * initData must run before any other method, since it creates every observable the others set.
 * Both requests go through requestWithTagThird with the current AppContextHolder tag, parse the
 * JSON reply into a typed response, and switch to the main thread before touching observables or
 * the caller's observer.
 */
package cn.galvizo.acg.act.my.setting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.data.protocol.webapi.IntResponse;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountBindViewModel extends BaseViewModel {
    /**
     * Each field holds either the account string found in the account map or the "未绑定" text set by
     * refreshAccountStatus.
     */
    public ObservableField<String> phoneAccount;
    public ObservableField<String> qqAccount;
    public ObservableField<String> weiboAccount;
    public ObservableField<String> wechatAccount;

    /**
     * phoneBound and wechatBound mirror whether their key exists in the account map, while
     * unbindPhoneAllowed is set only from the server reply. The QQ and Weibo rows have text but no
     * flag.
     */
    public ObservableBoolean phoneBound;
    public ObservableBoolean unbindPhoneAllowed;
    public ObservableBoolean wechatBound;

    @Override
    public void initData() {
        phoneAccount = new ObservableField<>();
        qqAccount = new ObservableField<>();
        weiboAccount = new ObservableField<>();
        wechatAccount = new ObservableField<>();
        phoneBound = new ObservableBoolean(false);
        unbindPhoneAllowed = new ObservableBoolean(false);
        wechatBound = new ObservableBoolean(false);
    }

    private static final String TAG = "sky-accountbind";

    /**
     * Sends an empty JSON body and copies the reply's boolean detail into unbindPhoneAllowed. Only
     * onNext is overridden here, so a failed request leaves the flag at its earlier value, which
     * is false after initData.
     */
    public void queryUnbindPhoneAllowed() {
        String tag = AppContextHolder.getTag();

        HttpRequest r = new HttpRequest();
        r.setContentType("application/json");
        r.setJsonBody("");
        r.setProtocolId("user/bind/IsUnbindPhoneAllowed");
        requestWithTagThird(r, tag)
                .flatMap(j -> Util.parseWebResponse(j, BooleanResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse value) {
                        Logger.log(TAG, "enable unbind phone:", value.detail);
                        unbindPhoneAllowed.set(value.detail);
                    }
                });
    }

    /**
     * accId is the only body field. The IntResponse detail is wrapped in an ApiResult and handed
     * to the caller's observer on the main thread. This method changes neither the account map nor
     * any observable.
     */
    public void unbindPhone(String accId, Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();

        JSONObject json = new JSONObject();
        json.put("accId", accId);

        HttpRequest r = new HttpRequest();
        r.setContentType("application/json");
        r.setJsonBody(json.toJSONString());
        r.setProtocolId("user/bind/UnBindPhone");

        requestWithTagThird(r, tag)
                .flatMap(j -> Util.parseWebResponse(j, IntResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(j -> new ApiResult(j.detail))
                .subscribe(observer);
    }


    /**
     * Rebuilds all four rows from UserManager.getInstance().accountMap. A present key supplies the
     * account text; a missing key gives "未绑定". Keys "2" and "1" also drive phoneBound and
     * wechatBound. For example, a map holding only "102" gives qqAccount that value, the other
     * three rows "未绑定", and both flags false.
     */
    public void refreshAccountStatus() {
        if (UserManager.getInstance().accountMap.containsKey("2")) {
            this.phoneAccount.set(UserManager.getInstance().accountMap.get("2"));
            this.phoneBound.set(true);
        } else {
            this.phoneAccount.set("未绑定");
            this.phoneBound.set(false);
        }

        if (UserManager.getInstance().accountMap.containsKey("102")) {
            this.qqAccount.set(UserManager.getInstance().accountMap.get("102"));
        } else {
            this.qqAccount.set("未绑定");
        }

        if (UserManager.getInstance().accountMap.containsKey("100")) {
            this.weiboAccount.set(UserManager.getInstance().accountMap.get("100"));
        } else {
            this.weiboAccount.set("未绑定");
        }

        if (UserManager.getInstance().accountMap.containsKey("1")) {
            this.wechatAccount.set(UserManager.getInstance().accountMap.get("1"));
            this.wechatBound.set(true);
        } else {
            this.wechatAccount.set("未绑定");
            this.wechatBound.set(false);
        }
    }

}
