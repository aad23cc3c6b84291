/*
 * Runs the login screen, which offers three views chosen by the view model's stepState: "1" is the
 * list of login methods, "2" is phone number plus SMS code, and "3" is account number plus
 * password. Every login path, whether SMS, account, QQ or WeChat, ends in doLogin, which shows a
 * loading dialog, clears any earlier login data and hands the request to PhoneBindModel;
 * handleLoginResult then finishes the page or shows an error. The SMS path may first pass through
 * an image captcha dialog and then starts a 60-second resend countdown driven by an RxJava
 * interval. WeChat login is asynchronous: the auth request leaves the app, and onResume picks up
 * the returned code using pendingLoginType as the marker. Static helpers let other pages open this
 * screen in phone mode, start the one-key login flow, or reach customer service.
 */
package cn.galvizo.acg.act.my.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import app.dialog.DialogHelper;
import app.dialog.ImageCodeDialog;
import app.dialog.LoadingDialog;
import app.dialog.WebAdDialog;

import cn.galvizo.acg.act.debug.DebugAct;
import cn.galvizo.acg.act.my.login.onekey.OneKeyLoginManager;
import cn.galvizo.acg.act.my.onlineservice.OnlineServiceAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.ad.BootAdManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.social.QqApi;
import cn.galvizo.acg.helper.social.QqLoginListener;
import cn.galvizo.acg.helper.social.QqManager;
import cn.galvizo.acg.helper.social.QqUserInfoListener;
import cn.galvizo.acg.helper.social.WeChatApi;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.QQUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.IM;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLoginBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.SearchInputChecker;
import cn.galvizo.sky.libs.device.crypto.CipherKeys;
import cn.galvizo.sky.libs.device.crypto.CipherUtils;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 登录页面
 */
public class LoginAct extends BindingActivityImpl implements android.view.View.OnClickListener {
    private PageLoginBinding binding;
    /**
     * Holds stepState ("1", "2" or "3") and the login-method list, and makes every network request
     * of this page; most branches below switch on its stepState.
     */
    private PhoneBindModel viewModel;
    /**
     * 倒计时
     */
    private final int countdownTotal = 60;
    /**
     * Formats the seconds left on the resend button, e.g. a countdown of 59 renders as "59秒".
     */
    private final String countdownFormat = "%d秒";
    /**
     * True from a successful SMS send until the countdown resets; sendVerifyCode returns early
     * while it is set, so repeated taps cannot request a second code.
     */
    private boolean isCounting = false;
    /**
     * Seconds left on the resend timer; startCountdown resets it to countdownTotal and each
     * interval tick decrements it.
     */
    private int countdown = countdownTotal;

    /**
     * Marks a third-party login waiting to finish: 102 is WeChat, 100 is QQ, 0 is none. Only 102
     * is acted on in onResume, because the WeChat result comes back through WeChatApi state rather
     * than a callback.
     */
    private int pendingLoginType = 0;
    // 验证码
    private String captchaKey;
    /**
     * Created on first use in showCaptcha and reused afterwards; its onCancel handler reloads the
     * image and replaces captchaKey, so the key always belongs to the image on screen.
     */
    private ImageCodeDialog captchaDialog;
    // 进入页面来源
    private String from = "1";
    /**
     * Route to open after a successful login; it is cleared once it has been opened or handed to
     * the one-key flow, so it is used at most once.
     */
    private String navRouter;// 导航跳转标识

    @Override
    protected void onPageStay(long pageStayTime) {
        super.onPageStay(pageStayTime);
        // Sends the time spent on the page to analytics, tagged with the entry source.
        AnalysisUtil.addPageRecord(pageStayTime, PageId.getInstance().Login_Home,
                AnalysisUtil.getJsonString("from", from));
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageLoginBinding) bindContentView(R.layout.page_login);
        setTitleBarId(R.id.page_login_title);
        viewModel = new PhoneBindModel();
        // Both values default to "1" when the intent has no extras, so the page opens on the
        // login-method list.
        String type = "1";
        String fromv = "1";
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "1");
            fromv = getIntent().getExtras().getString("from", "1");
        }
        // A type of "1" ends in step "1" whether or not WeChat is installed, since both branches
        // set the same value; any other type, such as the "2" sent by start(), is used as the step
        // directly.
        if ("1".equals(type)) {
            if (WeChatApi.getInstance().isWxAppInstalled())
                viewModel.stepState.set("1");
            else
                viewModel.stepState.set(type);
        } else {
            viewModel.stepState.set(type);
        }
        // Must run after stepState is set, because initLoginTypes fills the method list only when
        // the step is "1".
        initLoginTypes(fromv);

        if (getIntent().hasExtra("navrouter")) {
            navRouter = getIntent().getStringExtra("navrouter");
        }

        // Listeners and saved input are attached only now, after binding has been created by
        // bindContentView above.
        initViews();
    }


    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        // Hands the model to the layout so stepState drives which views are shown.
        binding.setModel(viewModel);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The custom back view gets id 0, the id that onMenuItemSelected checks to react to a back
        // tap.
        View view = LayoutInflater.from(this).inflate(R.layout.page_normal_title_bar, null);
        BarItem item = new ViewItem(0, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        item = new TextItem(1, "登录");
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // A back tap in account mode ("3") returns to phone mode ("2") instead of closing; from
        // any other step it closes the page and the keyboard.
        if (item.getResourceId() == 0) {
            if ("3".equals(viewModel.stepState.get())) {
                viewModel.stepState.set("2");
                clearMessage();
            } else {
                closeAndFinish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the QQ SDK wrapper, which needs them to complete the login
        // started in loginWithQQ; it is skipped when no QQ api exists.
        QqApi api = QqManager.getInstance().getApi();
        if (api != null) {
            api.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend timer so its ticks do not touch the views of a destroyed activity.
        disposeCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first resume after loginWithWechat sent the auth request. If WeChatApi holds
        // a fresh code, that code becomes the user name for a type-102 login and the flag is
        // cleared so it is not used twice. If there is no fresh code and the last return code is
        // non-zero, only the loading dialog is dismissed.
        if (pendingLoginType == 102) {
            if (WeChatApi.getInstance().isCodeRefreshed()) {
                showLoadingDialog();

                doLogin(WeChatApi.getInstance().getCode(), null, null, 102);

                WeChatApi.getInstance().setCodeRefreshed(false);
            } else {
                if (WeChatApi.getInstance().getLastRetCode() != 0) {
                    DialogHelper.dismissLoading();
                }
            }
            // Cleared on both branches, so a later resume, such as returning from another app,
            // does not retry the WeChat login.
            pendingLoginType = 0;
        }

    }

    @Override
    public void goBack() {
        // Handles the system back key the same way as the title bar back item: from step "3" it
        // goes to step "2" and clears the error text.
        if ("3".equals(viewModel.stepState.get())) {
            viewModel.stepState.set("2");
            clearMessage();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same button submits both forms; the current step decides whether the phone and
            // SMS code form or the account and password form is sent.
            case R.id.page_login_account_login:
                // 登录按钮
                if ("2".equals(viewModel.stepState.get())) {
                    loginWithCheckCode();
                    break;
                }
                if ("3".equals(viewModel.stepState.get())) {
                    loginWithEmAccount();
                }
                break;
            case R.id.page_login_clear_phone:
                binding.username.setText("");
                // Also erases the saved phone number, so initViews does not fill it in next time
                // the page opens.
                Util.getDBHelper().putString("G_KEY_LOGIN_USER_NAME", "");
                break;
            case R.id.page_login_clear_captcha:
                binding.captcha.setText("");
                break;
            case R.id.page_login_clear_em_password:
                binding.emPassword.setText("");
                break;
            case R.id.page_login_clear_em_username:
                binding.emUsername.setText("");
                // Erases the saved account name as well, for the same reason as the phone number
                // above.
                Util.getDBHelper().putString("G_KEY_LOGIN_EM_USER_NAME", "");
                break;
            case R.id.page_login_step_2:
                clearMessage();
                // Switches to account and password mode and moves focus to its first field.
                viewModel.stepState.set("3");
                binding.emUsername.requestFocus();
                break;
            case R.id.phone_register:
                clearMessage();
                // Hands off to the one-key flow with source "15" and the pending route, then
                // clears navRouter and closes this page so the route is not opened twice.
                launchWithFrom(this, "15", navRouter);
                navRouter = null;
                finish();
                break;
            case R.id.page_login_qq:
                clearMessage();
                loginWithQQ();
                break;
            case R.id.page_login_wx:
                clearMessage();
                // The plain WeChat button clears the error text and records a normal login event;
                // the quick button below leaves the message alone and records the separate
                // quick-login event.
                loginWithWechat(false);
                break;
            case R.id.wxquick_login:
                loginWithWechat(true);
                break;
            case R.id.page_login_more:
                // 动画
                Animation anim = AnimationUtils.loadAnimation(this,
                        R.anim.scale_close);
                binding.more.startAnimation(anim);
                // Moves from the method list to phone and SMS code mode after starting the shrink
                // animation on the "more" view.
                viewModel.stepState.set("2");
                binding.username.requestFocus();
                AnalysisUtil.addEventRecord(EventId.getInstance().Login_More, PageId.getInstance().Login_Home, null);
                break;
            // The first send carries no captcha; if the server answers with code 101,
            // sendVerifyCode opens the captcha dialog and resends with the entered code.
            case R.id.get_captcha:
                // 发送验证码
                sendVerifyCode(null, null);
                AnalysisUtil.addEventRecord(EventId.getInstance().Login_SendVerificationCode, PageId.getInstance().Login_Home, null);
                break;
            default:
                break;
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Gives the base activity the view model so it can follow this page's lifecycle.
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // The button is set to its counting colour and shows "60秒" straight away; ticks start one
        // second later.
        isCounting = true;
        countdown = countdownTotal;
        binding.getCaptcha.setTextColor(ThemeUtil.getTheme().v);
        binding.getCaptcha.setText(String.format(countdownFormat, countdown));
        // Cancels any earlier timer first, so two intervals never decrement the same counter at
        // once.
        disposeCountdown();
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    public void onNext(Long aLong) {
                        countdown--;
                        // Trace: ticks 1 to 60 show 59 down to "0秒"; tick 61 makes countdown -1,
                        // which disposes the timer and restores the button, so resending opens
                        // about 61 seconds after the send.
                        if (countdown < 0) {
                            resetCountdownButton();
                        } else {
                            binding.getCaptcha.setText(String.format(countdownFormat, countdown));
                        }
                    }

                    public void onError(Throwable e) {

                    }

                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so disposeCountdown can stop it later.
                        countdownDisposable = d;
                    }
                });
    }

    private Disposable countdownDisposable = null;

    /**
     * Disposes the timer if it is still running and always clears the field; calling it twice, or
     * when no timer exists, does nothing harmful.
     */
    private void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
        countdownDisposable = null;
    }

    /**
     * 登录按钮
     */
    private void updateLoginButton() {
        // Reads all four inputs on each call, because any of the four text watchers may trigger
        // it.
        String str = binding.username.getText().toString(), str1 = binding.captcha.getText().toString();
        String input2 = binding.emUsername.getText().toString(), input3 = binding.emPassword.getText().toString();
        // Enables the button only when both fields of the current step are non-empty; in step "1",
        // or when a field is empty, the disabled background is shown.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str1) && "2".equals(viewModel.stepState.get())) {
            binding.pageLoginAccountLogin.setBackgroundResource(ThemeUtil.getTheme().accountLoginBtnBgRes);
            binding.pageLoginAccountLogin.setEnabled(true);
        } else if (!TextUtils.isEmpty(input2) && !TextUtils.isEmpty(input3) && "3".equals(viewModel.stepState.get())) {
            binding.pageLoginAccountLogin.setBackgroundResource(ThemeUtil.getTheme().accountLoginBtnBgRes);
            binding.pageLoginAccountLogin.setEnabled(true);
        } else {
            binding.pageLoginAccountLogin.setBackgroundResource(ThemeUtil.getTheme().accountLoginBtnDisabledBgRes);
            binding.pageLoginAccountLogin.setEnabled(false);
        }
    }

    /**
     * 手机验证重置发送按钮
     */
    private void resetCountdownButton() {
        // Stops the timer and clears isCounting so the next tap can send again; the text changes
        // to "重新发送".
        disposeCountdown();
        isCounting = false;
        binding.getCaptcha.setTextColor(ThemeUtil.getTheme().t);
        binding.getCaptcha.setText("重新发送");
    }

    /**
     * 检查手机号
     */
    private boolean checkPhoneInput() {
        String input = binding.username.getText().toString();

        // An empty field and a number rejected by SearchInputChecker show different messages; both
        // block the request.
        if (TextUtils.isEmpty(input)) {
            showMessage("请输入正确的手机号码");
            return false;
        }

        if (!SearchInputChecker.isMobileNumber(input)) {
            showMessage(ResUtil.getRString(R.string.page_phone_verify_phone_message));
            return false;
        }
        return true;
    }

    /**
     * 清除提示
     */
    private void clearMessage() {
        // Sets a single space rather than empty text, which clears the visible error while keeping
        // some text in the view.
        binding.message.setText(" ");
    }

    /**
     * 账号登录
     */
    private void loginWithEmAccount() {
        String input = binding.emUsername.getText().toString();
        // Only the account name is checked for emptiness here; the password is checked after
        // encryption below.
        if (TextUtils.isEmpty(input)) {
            showMessage("请输入正确的EM号");
            return;
        }

        input = binding.emPassword.getText().toString();

        // The password is encrypted with CipherUtils and then Base64-encoded without line breaks;
        // if encryption returns nothing, the plain password is kept and checked as it is.
        byte[] buf = CipherUtils.encrypt(input, CipherKeys.key);

        if (!Util.isEmpty(buf))
            input = Base64.encodeToString(buf, Base64.NO_WRAP);

        if (TextUtils.isEmpty(input)) {
            showMessage("请输入正确的密码");
            return;
        }

        // The account name is read from the field again, because input now holds the encoded
        // password; type 1 marks an account login.
        doLogin(binding.emUsername.getText().toString(), input, null, 1);
    }

    /**
     * 验证码登录
     */
    private void loginWithCheckCode() {
        // Validates the phone format before the code; type 2 marks an SMS-code login.
        if (!checkPhoneInput()) return;

        String input = binding.captcha.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showMessage("请输入正确的验证码");
            return;
        }

        doLogin(binding.username.getText().toString(), input, null, 2);
    }

    /**
     * qq登录
     */
    private void loginWithQQ() {
        // The loading dialog stays up while the QQ SDK is in front and is dismissed by the error
        // callback or after the user-info step.
        showLoadingDialog();

        QqApi api = QqManager.getInstance().getApi();
        pendingLoginType = 100;

        addLoginRecord(100, false);

        // The QQ api is used without a null check here, unlike in onActivityResult.
        api.login(this, new QqLoginListener() {
            public void onError(int code) {
                pendingLoginType = 0;
                DialogHelper.dismissLoading();
                showMessage("QQ认证失败");
            }

            // A successful QQ authorization still needs the unionid, so user info is fetched
            // first; the openid becomes the user name and the token the password for a type-100
            // login.
            public void onSuccess(final JSONObject jo) {
                pendingLoginType = 0;

                api.fetchUserInfo(LoginAct.this, new QqUserInfoListener() {
                    public void onUserInfo(String unionid) {

                        doLogin(jo.getString("login_ret_openid"),
                                jo.getString("login_ret_token"),
                                unionid,
                                100);

                        DialogHelper.dismissLoading();
                    }
                });
            }
        });

        // 阻断不必要的广告弹窗
        BootAdManager.getInstance().isNonePopAd = true;
        // These two flags are set right after the login request starts, while the QQ screen covers
        // this page.
        WebAdDialog.enabled = true;
    }

    /**
     * 微信登录
     */
    private void loginWithWechat(boolean isquick) {
        // WeChat login needs the WeChat app; when it is missing, the user gets a toast and no
        // login is pending.
        if (WeChatApi.getInstance().isWxAppInstalled()) {
            pendingLoginType = 102;
            addLoginRecord(102, isquick);
            // Hands control to WeChat; the result is read back in onResume.
            WeChatApi.getInstance().sendAuthRequest();
            // 阻断不必要的广告弹窗
            BootAdManager.getInstance().isNonePopAd = true;
            WebAdDialog.enabled = true;
        } else {
            DialogHelper.showToast("您还未安装微信，请先安装");
            pendingLoginType = 0;
        }
    }

    /**
     * 登录处理
     *
     * @param userName 用户名
     * @param userPass 密码
     * @param unionid  三方用户标识
     * @param type     登录类型
     */
    private void doLogin(String userName, String userPass, String unionid, int type) {
        // Stores the unionid on the debug page, which may be null for logins that are not QQ.
        DebugAct.qqUnionId = unionid;
        addLoginRecord(type, false);
        // 加载框
        showLoadingDialog();
        StockService.stopReLoginService();
        // Earlier login state is stopped and cleared before the request, so a failed attempt
        // leaves the user logged out rather than on a stale session.
        LoginManager.clearLoginData(true);

        // The observer dismisses the loading dialog on success, error and completion, so the
        // dialog goes away whichever way the request ends.
        viewModel.bindPhoneRequest(userName, userPass, unionid, type, new Observer<ApiResult>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(ApiResult json) {
                DialogHelper.dismissLoading();
                handleLoginResult(json);
            }

            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                // For server errors the code, message and detail are logged, and the mapped text
                // is shown only when LoginManager returns a non-empty one. Any other throwable
                // shows the fixed "-999" text.
                if (e instanceof ApiException) {
                    ApiException apie = (ApiException) e;
                    LoginManager.logLoginResponse(apie.getCode(), apie.getErrorMessage(), apie.getDetail());
                    String m = LoginManager.getLoginErrorMessage(apie.getErrorMessage());
                    if (Util.isNotEmpty(m))
                        showMessage(m);
                } else {
                    LoginManager.logLoginMessage("《《登录失败》》------" + e.getMessage());
                    showMessage("登录失败：-999");
                }
                // Every request error is reported as a failed login, in the same way as a non-zero
                // code in handleLoginResult.
                LoginManager.onLoginFailed(true, true);
            }

            public void onComplete() {
                DialogHelper.dismissLoading();
            }
        });
    }

    /**
     * 添加登录统计
     */
    private void addLoginRecord(int type, boolean isQuick) {
        String typeStr = "";

        // Maps login types to analytics labels: 102 is "wechat", 100 is "qq", 2 is "phone"; any
        // other type, such as account login 1, keeps the empty label.
        if (type == 102) {
            typeStr = "wechat";
        } else if (type == 100) {
            typeStr = "qq";
        } else if (type == 2) {
            typeStr = "phone";
        }

        // Quick WeChat login is recorded as its own event with no type data; every other call
        // records the generic login event with the type label.
        if (isQuick) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Login_WXQuick,
                    PageId.getInstance().Login_Home, null);
        } else {
            AnalysisUtil.addEventRecord(EventId.getInstance().Login,
                    PageId.getInstance().Login_Home, AnalysisUtil.getJsonString("type", typeStr));
        }
    }

    /**
     * 显示登录错误信息
     */
    private void showMessage(String msg) {
        // Step "1" has no visible message line, so errors appear as toasts there; steps "2" and
        // "3" write into the inline message view.
        if ("1".equals(viewModel.stepState.get())) {
            DialogHelper.showToast(msg);
        } else {
            binding.message.setText(msg);
        }
    }

    /**
     * 弹出验证码，并获取验证码
     */
    private void showCaptcha(Bitmap bitmap) {
        // The listener is attached once, when the dialog is first created; later calls only swap
        // the image and show it again.
        if (captchaDialog == null) {
            captchaDialog = new ImageCodeDialog(this, new ImageCodeDialog.ImageCodeListener() {
                public void onConfirm(String code, ImageCodeDialog dialog) {
                    if (TextUtils.isEmpty(code)) {
                        DialogHelper.showToast(ResUtil.getRString(R.string.toast_null_captcha));
                        return;
                    }
                    dialog.dismiss();
                    // Resends the SMS request with the entered code and the key that belongs to
                    // the current image; an empty entry keeps the dialog open with a toast.
                    sendVerifyCode(code, captchaKey);
                }

                public void onCancel() {
                    // On cancel a new image and key are fetched and put into the same dialog;
                    // failed fetches and non-zero codes leave the old image in place.
                    viewModel.getVerificationImage(new Observer<ApiResult>() {
                        public void onSubscribe(Disposable d) {

                        }

                        public void onNext(ApiResult apiResult) {
                            if (apiResult != null && apiResult.code == 0) {
                                JSONObject jo = JSON.parseObject((String) apiResult.data);
                                captchaKey = jo.getString("key");
                                String captcha = jo.getString("image");
                                if (!TextUtils.isEmpty(captcha)) {
                                    try {
                                        // Decoding errors are only printed, so a bad image leaves
                                        // the dialog showing the previous bitmap.
                                        captchaDialog.setImage(BitmapUtils.bytes2Bimap(Base64.decode(captcha, Base64.NO_WRAP)));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }

                        public void onError(Throwable e) {

                        }

                        public void onComplete() {

                        }
                    });
                }
            });
        }
        captchaDialog.setImage(bitmap);
        captchaDialog.show();
    }


    /**
     * 发送验证码
     *
     * @param code 验证码用户输入的
     * @param key  验证码key由接口服务获取
     */
    private void sendVerifyCode(String code, String key) {
        // Two guards apply: nothing is sent while a countdown is running or when the phone number
        // is invalid, and in either case no analytics event is recorded.
        if (isCounting) return;
        if (!checkPhoneInput()) return;
        AnalysisUtil.addEventRecord(EventId.getInstance().Login_CommitCheckCode,
                PageId.getInstance().Login_Home, AnalysisUtil.getJsonString());
        clearMessage();
        final Context context = this;
        DialogHelper.showLoadingWithMessage(context, "正在发送...", null);

        // code and key are null on the first send and carry the captcha answer on a resend from
        // the dialog.
        viewModel.getLoginSmsCode(binding.username.getText().toString(), code, key, new Observer<ApiResult>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(ApiResult result) {
                DialogHelper.dismissLoading();
                // Code 0 starts the resend countdown. Code 101 means the server wants an image
                // captcha: its data is JSON with "key" and a Base64 "image", and a missing image
                // opens the dialog with a null bitmap.
                if (result != null && result.code == 0) {
                    startCountdown();

                } else if (result != null && result.code == 101) {
                    JSONObject jo = JSON.parseObject((String) result.data);
                    captchaKey = jo.getString("key");
                    String captcha = jo.getString("image");
                    try {
                        showCaptcha(TextUtils.isEmpty(captcha) ? null : BitmapUtils.bytes2Bimap(Base64.decode(captcha, Base64.NO_WRAP)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other codes show the server message, or a generic retry prompt when the
                    // message is empty.
                    if (!TextUtils.isEmpty(result.message))
                        showMessage(result.message);
                    else
                        showMessage("发送失败,请重试");
                }
            }

            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                showMessage("发送失败,请重试");
            }

            public void onComplete() {

            }
        });
    }


    /**
     * 加载框
     */
    private void showLoadingDialog() {
        // Cancelling the login dialog releases the page's resources and reports a failed login, so
        // the dialog cannot be closed while the page still counts as logging in.
        DialogHelper.showLoadingWithMessage(this, "正在登录...", new LoadingDialog.CancelCallback() {
            @Override
            public void onCancelProgressDialog() {
                releaseResources();
                LoginManager.onLoginFailed(true, true);
            }
        });
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(ApiResult jo) {
        // Code 0 is the only success; any other code reports failure and shows the server message
        // or, when it is empty, the numeric code.
        if (jo.code == 0) {

            DialogHelper.showToast("登录成功");
            LoginManager.onLoginSuccess(true);

            // The pending route opens before the page closes and is cleared so it cannot be opened
            // twice.
            if (Util.isNotEmpty(navRouter)) {
                AppRouter.openRoute(this, navRouter, PageId.getInstance().Login_Home);
                navRouter = null;
            }

            // 登录后绑定手机
            Util.getDBHelper().putBoolean(String.format("key_is_need_merge_acc_%s", UserManager.getInstance().getUid()), false);
            // Uses per-uid flags in the stored settings, e.g. uid 123 gives
            // "key_thirdaccphone_verify_123". The merge flag is first reset to false. A
            // third-party login with no account bound under key "2" that has not been prompted
            // before opens PhoneBindAct in mode "4", marks the prompt as done and sets the merge
            // flag, so each uid is prompted at most once.
            if (UserManager.getInstance().isThirdPartyLogin()
                    && Util.isEmpty(UserManager.getInstance().bindAccountMap.get(String.valueOf(2)))
                    && !Util.getDBHelper().getBoolean(String.format("key_thirdaccphone_verify_%s", UserManager.getInstance().getUid()), false)) {
                PhoneBindAct.launch(this, "4");
                Util.getDBHelper().putBoolean(String.format("key_thirdaccphone_verify_%s", UserManager.getInstance().getUid()), true);
                Util.getDBHelper().putBoolean(String.format("key_is_need_merge_acc_%s", UserManager.getInstance().getUid()), true);
            }

            // The login page closes on every successful login, including when the phone-binding
            // page was just opened.
            closeAndFinish();
        } else {
            LoginManager.onLoginFailed(true, true);
            if (!TextUtils.isEmpty(jo.message))
                showMessage("登录失败：" + jo.message);
            else
                showMessage("登录失败：" + jo.code);
        }
    }

    /**
     * 关闭当前页
     */
    private void closeAndFinish() {
        // Hides the keyboard before finishing, so it does not stay open over the page below.
        InputMethodUtil.closeSoftKeyBoard(this);
        finish();
    }

    /**
     * 以手机号登录方式打开登录页
     */
    public static void start(Context context, String from, String navRouter) {
        Intent intent = new Intent(context, LoginAct.class);
        // Type "2" opens the page directly in phone and SMS code mode. from and the route are
        // added only when non-empty, so initView otherwise falls back to its defaults.
        intent.putExtra("type", "2");
        if (Util.isNotEmpty(from))
            intent.putExtra("from", from);
        if (Util.isNotEmpty(navRouter))
            intent.putExtra("navrouter", navRouter);
        context.startActivity(intent);
    }

    /**
     * 初始化登录方式列表
     */
    private void initLoginTypes(String from) {
        if ("1".equals(viewModel.stepState.get())) {
            // The list is cleared first, so running this again does not add the four entries a
            // second time.
            viewModel.accounts.clear();
            viewModel.accounts.add(new PhoneBindModel.AccountItem(R.drawable.tourists_phone, ResUtil.getRString(R.string.account_tourists)));
            viewModel.accounts.add(new PhoneBindModel.AccountItem(R.drawable.tourists_qq, ResUtil.getRString(R.string.account_qq)));
            viewModel.accounts.add(new PhoneBindModel.AccountItem(R.drawable.tourists_em, ResUtil.getRString(R.string.account_em)));
            viewModel.accounts.add(new PhoneBindModel.AccountItem(R.drawable.icon_wx, ResUtil.getRString(R.string.account_wx)));
        }
    }

    /**
     * 初始化事件
     */
    private void initViews() {
        binding.clearPhone.setOnClickListener(this);
        binding.clearCaptcha.setOnClickListener(this);
        binding.getCaptcha.setOnClickListener(this);
        binding.pageLoginAccountLogin.setOnClickListener(this);
        // Each field watcher shows its clear button only while the field has text, updates the
        // login button's enabled state and clears any old error.
        binding.username.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.username.getText().toString()))
                    binding.clearPhone.setVisibility(View.INVISIBLE);
                else
                    binding.clearPhone.setVisibility(View.VISIBLE);
                updateLoginButton();
                clearMessage();
            }
        });

        binding.captcha.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.captcha.getText().toString()))
                    binding.clearCaptcha.setVisibility(View.INVISIBLE);
                else
                    binding.clearCaptcha.setVisibility(View.VISIBLE);
                updateLoginButton();
                clearMessage();
            }
        });

        // The saved phone number is filled in only when it is all digits; the saved account name
        // below only needs to be non-empty. The cursor is placed at the end of each.
        String temp = Util.getDBHelper().getString("G_KEY_LOGIN_USER_NAME", null);
        if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp)) {
            binding.username.setText(temp);
            binding.username.setSelection(temp.length());
        }

        temp = Util.getDBHelper().getString("G_KEY_LOGIN_EM_USER_NAME", null);
        if (!TextUtils.isEmpty(temp)) {
            binding.emUsername.setText(temp);
            binding.emUsername.setSelection(temp.length());
        }

        binding.pageLoginClearEmUsername.setOnClickListener(this);
        binding.pageLoginClearEmPassword.setOnClickListener(this);
        binding.emUsername.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.emUsername.getText().toString()))
                    binding.pageLoginClearEmUsername.setVisibility(View.INVISIBLE);
                else
                    binding.pageLoginClearEmUsername.setVisibility(View.VISIBLE);
                updateLoginButton();
                clearMessage();
            }
        });

        binding.emPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.emPassword.getText().toString()))
                    binding.pageLoginClearEmPassword.setVisibility(View.INVISIBLE);
                else
                    binding.pageLoginClearEmPassword.setVisibility(View.VISIBLE);
                updateLoginButton();
                clearMessage();
            }
        });


        // Tapping "在线客服" opens customer service; the span draws in the theme colour with an
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openCustomerService(LoginAct.this, PageId.getInstance().Login_Home);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ThemeUtil.getTheme().D);
                ds.setUnderlineText(true);
            }
        };


        // A TextView passes taps to a ClickableSpan only with LinkMovementMethod, and the
        // transparent highlight stops a coloured block showing on press.
        binding.servicePrompt.setMovementMethod(LinkMovementMethod.getInstance());

        binding.servicePrompt.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.servicePrompt.setText(new SpanUtils()
                .append("如果无法登录，请联系")
                .appendLine("在线客服")
                .setClickSpan(clickableSpan)
                .create());

        // 手机、密码登录切换
        binding.loginChooseBack.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        // QQ登录
        binding.pageLoginQq.setOnClickListener(this);
        // 微信登录
        binding.pageLoginWx.setOnClickListener(this);
        // 快捷登录
        binding.wxquickLogin.setOnClickListener(this);
        //手机号注册
        binding.phoneRegister.setOnClickListener(this);
    }


    public static void openCustomerService(Activity activity, String from) {

        // imType is taken as 2 when no services config exists. The in-app chat opens only when it
        // is 1 and both the app user and the IM client are logged in; otherwise the QQ service
        // opens.
        IM api = IM.instance;
        // IM可用
        if ((DynamicConfig.getInstance().getServices() == null ? 2 : DynamicConfig.getInstance().getServices().imType) == 1
                && UserManager.getInstance().isLoggedIn() && api.isLogin()) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Login_ContactKf,
                    from,
                    AnalysisUtil.getJsonString("type", 2));

            OnlineServiceAct.startWithCode(activity, "登录-无法登录联系客服");
        } else {
            // 打开QQ
            QQUtils.openService(activity,
                    DynamicConfig.getInstance().getServices() == null || Util.isEmpty(DynamicConfig.getInstance().getServices().url) ? ResUtil.getRString(R.string.service_online_url) :
                            DynamicConfig.getInstance().getServices().url);
            // The QQ service address comes from the config and falls back to a string resource
            // when the config or its url is missing; the event is recorded with type 1, against
            // type 2 for in-app chat.
            AnalysisUtil.addEventRecord(EventId.getInstance().Login_ContactKf,
                    from,
                    AnalysisUtil.getJsonString("type", 1));
        }
    }

    /**
     * 一键登录流程
     */
    public static void launch(Context context, String from) {
        // The three launchers start the one-key login only from an Activity context; for any other
        // context they do nothing. They differ in the route they pass and in the last flag, which
        // only launchWithNavRouter sets to true.
        if (context instanceof Activity) {
            OneKeyLoginManager.getInstance().login(3000, (Activity) context, from, null, false);
        }
    }

    /**
     * Passes the route so it can be opened after the one-key login; the phone-register button uses
     * this launcher.
     */
    public static void launchWithFrom(Context context, String from, String navRouter) {
        if (context instanceof Activity) {
            OneKeyLoginManager.getInstance().login(3000, (Activity) context, from, navRouter, false);
        }
    }

    /**
     * Same as launchWithFrom, but with the last argument set to true.
     */
    public static void launchWithNavRouter(Context context, String from, String navRouter) {
        if (context instanceof Activity) {
            OneKeyLoginManager.getInstance().login(3000, (Activity) context, from, navRouter, true);
        }
    }
}
