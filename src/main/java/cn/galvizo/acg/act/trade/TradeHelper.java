/*
 * Routes a trade request into the external trade app. openTrade first checks the app login, then
 * either reopens the broker used last or sends the user to the broker list. getSavedLogin reads
 * the saved phone account from per-user preferences, and openWithSavedLogin sends the user to
 * phone binding when none is valid. Otherwise it calls openTradeApp, which passes the negation of
 * the stored trade_test flag to the library.
 */
package cn.galvizo.acg.act.trade;

import android.app.Activity;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.my.login.PhoneBindAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.SearchInputChecker;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 交易 调用类
 *
 */
public class TradeHelper {

    /**
     * Decrypted phone account, plus whether it was stored with the ONE_KEY marker.
     */
    public static class SavedLogin {
        public String account = "";
        public boolean oneKeyLogin = false;
    }

    private static Disposable disposable;


    /**
     * 用于跳转到登陆过账户的交易app
     *
     * @param act
     * @param endpoint channel
     * @param goodsId  商品id
     * @param id       指定到哪个券商
     */
    private static void openTradeApp(Activity act, int endpoint, int goodsId, String account,
                                     String id, boolean onekeyLogin) {

        boolean test = Util.getDBHelper().getBoolean("trade_test", false);

        // Only endpoints 2 and 3 pass through unchanged; any other value, such as 0 or 5, becomes
        // channel 1.
        int channel;
        if (endpoint == 2) {
            channel = 2;
        } else if (endpoint == 3) {
            channel = 3;
        } else {
            channel = 1;
        }

        String openPageUrl = null;
        // The account-opening URL is percent-encoded so it stays a single query value. If encoding
        // fails, openPageUrl stays null and is passed on as null.
        try {
            openPageUrl = "emapp://router?open_page=" + URLEncoder.encode(RequestUrl.KAI_HU, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        com.galvizo.libemtrade.EmTrade.open(act, account, !test, openPageUrl, channel, id, goodsId, null, onekeyLogin);

    }


    /**
     * 获取存储的登录信息
     *
     */

    public static SavedLogin getSavedLogin() {
        SavedLogin result = new SavedLogin();

        // The key includes the current user id, so each app user has a separate saved account. The
        // value is an encrypted phone optionally followed by "|ONE_KEY"; "<cipher>|ONE_KEY" yields
        // the decrypted phone with oneKeyLogin true.
        String keyPhoneNum = String.format("key_trade_phone_num_ver1_%s", UserManager.getInstance().getUid());

        String tmpPNum = Util.getDBHelper().getString(keyPhoneNum, "");
        String[] pNums = tmpPNum.split("\\|");


        if (Util.isNotEmpty(pNums)) {
            String phone = Util.decrypt(pNums[0]);
            if (SearchInputChecker.isValid(phone)) {

                result.account = phone;
                if (pNums.length == 2 && "ONE_KEY".equals(pNums[1])) {
                    result.oneKeyLogin = true;
                }
                return result;
            }
        }

        // A stored value that does not yield a valid phone is deleted, and null tells callers
        // there is no saved login.
        Util.getDBHelper().remove(keyPhoneNum);
        return null;

    }

    /**
     * 获取交易平台版本号
     *
     * @return
     */
    public static String getTradeVersion() {
        return com.galvizo.libemtrade.EmTrade.getVersion();
    }

    /**
     * 打开交易APP 直接进入最后一次登录
     *
     */
    public static void openWithSavedLogin(Activity act, int endpoint, int goodsId, String companyID) {

        // Without a valid saved account the user is sent to phone binding and the trade app is not
        // opened.
        TradeHelper.SavedLogin login = TradeHelper.getSavedLogin();
        if (Util.isEmpty(login)) {
            PhoneBindAct.launch(act, "3");
            return;
        }

        openTradeApp(act, endpoint, goodsId, login.account, companyID, login.oneKeyLogin);

    }

    /**
     * 交易
     *
     * @param goodsId
     * @param endpoint
     */
    public static void openTrade(Activity act, int goodsId, int endpoint) {

        // When not logged in, a known login type leads to the login screen and anything else shows
        // a retry toast; either way trading stops here.
        if (!UserManager.getInstance().isLoggedIn()) {

            if (UserManager.getInstance().hasLoginType()) {
                LoginAct.launch(act, "1");
            } else {
                DialogHelper.showToastResource(R.string.net_work_error_retry);
            }

            return;
        }


        // 取存储的账户
        String companyID = Util.getDBHelper().getString("g_key_trade_last_id", null);// 获取上次登陆成功的id
        // TradeMsgReceiver writes this broker id after a successful trade login and blanks it when
        // the account is cleared; without a stored id the user chooses from the broker list.
        if (Util.isNotEmpty(companyID)) {

            openWithSavedLogin(act, endpoint, goodsId, companyID);

        } else {

            TraderListAct.start(act, goodsId, endpoint);

        }
    }


    /**
     * Disposes and clears the static subscription only when it is present and still active.
     */
    public static void disposeTrade() {

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

    }




}
