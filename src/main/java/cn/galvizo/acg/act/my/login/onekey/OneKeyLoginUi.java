/*
 * Configures the SDK auth page for one login attempt. setupAuthUi installs a click listener that
 * maps SDK event codes to the static callback. It adds a text view for switching to another login
 * method and, unless isFullAppGrade is set, a customer-service view in the title bar. It then
 * builds an AuthUIConfig themed from the current day or night theme. With isFullAppGrade the page
 * is set up as a bottom dialog with fixed offsets; otherwise only the nav text is set.
 * clearAuthConfig removes these registrations, and callback is one static slot, checked for null
 * before each use.
 */
package cn.galvizo.acg.act.my.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.DialogHelper;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.log.Logger;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginUi {
    /**
     * Single shared slot; each setCallback replaces the previous value.
     */
    public static OneKeyLoginCallback callback;

    /**
     * Removes the click listener, both kinds of registered views and the UI config; the manager
     * calls this from dismissLoginPage.
     */
    public static void clearAuthConfig(PhoneNumberAuthHelper authHelper) {
        authHelper.setUIClickListener(null);
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        //抹除授权页面配置。
        authHelper.setAuthUIConfig(null);
    }

    public static void setupAuthUi(Activity activity, PhoneNumberAuthHelper authHelper, String navRouterUrl, boolean isFullAppGrade) {

        // An empty jsonObj leaves jsonObject null, while unparseable JSON is replaced by an empty
        // object so the opt lookups fall back to their defaults.
        authHelper.setUIClickListener((code, context, jsonObj) -> {
            JSONObject jsonObject = null;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    jsonObject = new JSONObject(jsonObj);
                }
            } catch (JSONException e) {
                jsonObject = new JSONObject();
            }
            switch (code) {
                case "700004":
                    Logger.log("sky-onekeylogin", "点击了协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                    break;
                // 700000 is routed to onSwitch(2), which the manager handles by closing the page.
                case "700000":
                    if (callback != null) {
                        callback.onSwitch(2);
                    }
                    break;
                case "700002":
                    // Only a checked privacy box reaches onLogin; otherwise this toast asks the
                    // user to agree, since the SDK's own button toast is hidden in the builder
                    // below.
                    if (jsonObject.optBoolean("isChecked")) { //登录触发的事件
                        if (callback != null) {
                            callback.onLogin();
                        }
                    } else {
                        DialogHelper.showToast("一键登录需勾选同意相关条款");
                    }
                    break;
                case "700003":
                    Logger.log("sky-onekeylogin", "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                    break;
                case "700001":
                    Logger.log("sky-onekeylogin", "点击了授权页默认切换其他登录方式");
                    break;
                default:
                    break;
            }
        });

        // Earlier registrations are removed first, so repeated setup does not keep views added by
        // a previous attempt.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // The top margin uses the larger dimen when isFullAppGrade is true. A click opens LoginAct
        // with from "14" on the top activity, or on the passed activity when none is on top, then
        // calls onSwitch(1) so the manager closes the page.
        authHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder().setView(createOtherLoginView(activity, (int) ResUtil.getRDimensionDp(isFullAppGrade ? R.dimen.height_port_dp_126 : R.dimen.height_port_dp_65))).setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                        .setCustomInterface(context1 -> {
                            Activity act = ActivityUtils.getTopAct();
                            if (act == null) {
                                act = activity;
                            }
                            LoginAct.start(act, "14", navRouterUrl);
                            if (callback != null) {
                                callback.onSwitch(1);
                            }
                        }).build());

        // The customer-service entry is added to the title bar only when isFullAppGrade is false.
        if (!isFullAppGrade) {
            authHelper.addAuthRegistViewConfig("title_kf",
                    new AuthRegisterViewConfig.Builder().setView(createServiceView(activity)).setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_TITLE_BAR)
                            .setCustomInterface(context1 -> {
                                Activity act = ActivityUtils.getTopAct();
                                if (act == null) {
                                    act = activity;
                                }
                                LoginAct.openCustomerService(act, PageId.getInstance().Login_Home);
                            }).build());
        }

        // The background, return icon and login button image names switch between day and night
        // variants from the current theme; the privacy box starts unchecked.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setPageBackgroundPath(ThemeUtil.getTheme().isDayMode() ? "page_onekeylogin_bg" : "page_onekeylogin_bg_night")

                .setAppPrivacyOne("《云帆用户协议》", RequestUrl.ABOUNT_AGREENMENT)
                .setAppPrivacyTwo("《隐私政策》", RequestUrl.ABOUNT_PRIVACY)
                .setPrivacyTextSize(ResUtil.getRDimensionSpSize(R.dimen.textsize_sp_12))
                .setAppPrivacyColor(ThemeUtil.getTheme().colorTextSecondary, ThemeUtil.getTheme().colorLink)
                .setPrivacyOffsetY_B((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_12))
                .setPrivacyState(false)
                .setProtocolGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnToastHidden(true)
                .setPrivacyMargin((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_31))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyBefore("我已阅读并同意")
                .setPrivacyEnd("")
                .setSwitchAccHidden(true)

                .setStatusBarHidden(false)
                .setLightColor(false)
                .setStatusBarColor(ThemeUtil.getTheme().colorTitleBarBg)
                .setNavColor(ThemeUtil.getTheme().colorTitleBarBg)
                .setNavTextColor(ThemeUtil.getTheme().colorTextPrimary)
                .setNavTextSize(16)
                .setNavReturnImgPath(ThemeUtil.getTheme().isDayMode() ? "selector_titlebar_back_close" : "selector_titlebar_back_close_night")

                .setWebViewStatusBarColor(ThemeUtil.getTheme().colorWebTitleBarBg)
                .setWebNavColor(ThemeUtil.getTheme().colorWebTitleBarBg)
                .setWebNavReturnImgPath("img_titlebar_back")
                .setWebNavTextColor(ThemeUtil.getTheme().colorWebTitleText)
                .setWebNavTextSize(16)

                .setLogoImgPath("img_app_logo")
                .setLogoHeight((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_48))
                .setLogoWidth((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_48))

                .setNumberColor(ThemeUtil.getTheme().colorTextPrimary)
                .setNumberSize(ResUtil.getRDimensionSpSize(R.dimen.textsize_sp_22))
                .setSloganTextColor(ThemeUtil.getTheme().colorTextSecondary)
                .setSloganTextSize(ResUtil.getRDimensionSpSize(R.dimen.textsize_sp_14))
                .setLogBtnHeight((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_50))
                .setLogBtnMarginLeftAndRight((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_24))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath(ThemeUtil.getTheme().isDayMode() ? "selector_onekey_login_btn_bg" : "selector_onekey_login_btn_bg_night")
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // With isFullAppGrade the page becomes a bottom dialog whose width is the screen width run
        // through px2dip, with fixed vertical offsets for the logo, slogan, number and button.
        if (isFullAppGrade) {
            builder.setNavText("")
                    .setDialogWidth((int) ResUtil.px2dip(DataModule.SCREEN_WIDTH))
                    .setDialogHeight((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_370))
                    .setDialogBottom(true)
                    .setLogoOffsetY((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_42))
                    .setSloganOffsetY((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_38))
                    .setNumFieldOffsetY((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_86))
                    .setLogBtnOffsetY((int) ResUtil.getRDimensionDp(R.dimen.height_port_dp_136));
        } else {
            builder.setNavText("登录");
        }

        // The config is applied last, after the listener and the custom views are registered.
        AuthUIConfig config = builder.create();
        authHelper.setAuthUIConfig(config);
    }

    /**
     * marginDp is passed through dip2px for the top margin, like the fixed 50 height, and the view
     * is centred horizontally.
     */
    private static View createOtherLoginView(Context context, int marginDp) {
        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResUtil.dip2px(50));
        layoutParams.setMargins(0, ResUtil.dip2px(marginDp), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tv.setText("其它账号登录");
        tv.setTextColor(ThemeUtil.getTheme().colorTextTertiary);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.textsize_press));

        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * Right-aligned and vertically centred in the title bar, with equal side padding taken from
     * one dimen resource.
     */
    private static View createServiceView(Context context) {
        TextView tv = new TextView(context);
        tv.setText("客服");
        tv.setTextColor(ThemeUtil.getTheme().colorTextPrimary);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.width_port_dp_19), 0, ResUtil.getRDimensionPixelSize(R.dimen.width_port_dp_19), 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    public static void setCallback(OneKeyLoginCallback callback) {
        OneKeyLoginUi.callback = callback;
    }

    /**
     * setupAuthUi passes only 1 and 2 to onSwitch: 1 after the switch view opens LoginAct, and 2
     * for SDK code 700000.
     */
    public interface OneKeyLoginCallback {
        void onSwitch(int state);

        void onLogin();
    }
}
