package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.my.login.PhoneBindModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of PageLoginBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;

    @NonNull
    public final View bgView;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView usernameIcon;

    @NonNull
    public final ImageView captchaIcon;

    @NonNull
    public final ImageView emPasswordIcon;

    @NonNull
    public final ImageView emUsernameIcon;

    @NonNull
    public final LinearLayout more;

    @NonNull
    public final LinearLayout qqIcon;

    @NonNull
    public final LinearLayout captchaLayout;

    @NonNull
    public final LinearLayout pageLoginAccountLogin;

    @NonNull
    public final LinearLayout thirdPartyIcon;

    @NonNull
    public final RelativeLayout messageLayout;

    @NonNull
    public final LinearLayout clearPhone;

    @NonNull
    public final RelativeLayout clearCaptcha;

    @NonNull
    public final LinearLayout phoneTabIcon;

    @NonNull
    public final LinearLayout codeTabIcon;

    @NonNull
    public final LinearLayout passwordTab;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView mobileLoginText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final ImageView pageLoginClearEmUsername;

    @NonNull
    public final ImageView pageLoginClearEmPassword;

    @NonNull
    public final TextView servicePrompt;

    @NonNull
    public final TextView loginChooseBack;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final ImageView pageLoginQq;

    @NonNull
    public final ImageView pageLoginWx;

    @NonNull
    public final LinearLayout wxquickLogin;

    @NonNull
    public final LinearLayout phoneRegister;

    @NonNull
    public final EditText username;

    @NonNull
    public final EditText captcha;

    @NonNull
    public final EditText emUsername;

    @NonNull
    public final EditText emPassword;

    @NonNull
    public final TextView getCaptcha;

    @NonNull
    public final TextView message;

    @Bindable
    protected cn.galvizo.acg.act.my.login.PhoneBindModel mViewModel;

    /**
     * Only 27 view fields come from parameters, and the other 15 reuse those same parameters
     * below, so the subclass passes 27 views for 42 fields.
     */
    protected PageLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , View bgView
        , EditText phoneEdit
        , EditText codeEdit
        , EditText passwordEdit
        , EditText inputEdit
        , ImageView usernameIcon
        , ImageView captchaIcon
        , ImageView emPasswordIcon
        , ImageView emUsernameIcon
        , LinearLayout more
        , LinearLayout qqIcon
        , LinearLayout captchaLayout
        , LinearLayout pageLoginAccountLogin
        , LinearLayout thirdPartyIcon
        , RelativeLayout messageLayout
        , LinearLayout clearPhone
        , RelativeLayout clearCaptcha
        , LinearLayout phoneTabIcon
        , LinearLayout codeTabIcon
        , LinearLayout passwordTab
        , TitleBar titleBar
        , TextView forgotText
        , TextView agreementText
        , TextView registerText
        , TextView mobileLoginText
        , TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.bgView = bgView;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.inputEdit = inputEdit;
        this.usernameIcon = usernameIcon;
        this.captchaIcon = captchaIcon;
        this.emPasswordIcon = emPasswordIcon;
        this.emUsernameIcon = emUsernameIcon;
        this.more = more;
        this.qqIcon = qqIcon;
        this.captchaLayout = captchaLayout;
        this.pageLoginAccountLogin = pageLoginAccountLogin;
        this.thirdPartyIcon = thirdPartyIcon;
        this.messageLayout = messageLayout;
        this.clearPhone = clearPhone;
        this.clearCaptcha = clearCaptcha;
        this.phoneTabIcon = phoneTabIcon;
        this.codeTabIcon = codeTabIcon;
        this.passwordTab = passwordTab;
        this.titleBar = titleBar;
        this.forgotText = forgotText;
        this.agreementText = agreementText;
        this.registerText = registerText;
        this.mobileLoginText = mobileLoginText;
        this.noticeText = noticeText;
        // Each field from here on is a second name for a view already stored above, not a separate
        // widget: username is phoneEdit, emPassword is passwordEdit and message is
        // mobileLoginText. Text, listeners or visibility set through either name act on the one
        // object.
        this.pageLoginClearEmUsername = emUsernameIcon;
        this.pageLoginClearEmPassword = emPasswordIcon;
        this.servicePrompt = agreementText;
        this.loginChooseBack = registerText;
        this.forgetPassword = forgotText;
        // pageLoginQq and pageLoginWx are usernameIcon and captchaIcon, and wxquickLogin is the
        // qqIcon layout, so these pairs cannot be shown or hidden apart.
        this.pageLoginQq = usernameIcon;
        this.pageLoginWx = captchaIcon;
        this.wxquickLogin = qqIcon;
        this.username = phoneEdit;
        this.captcha = codeEdit;
        this.emUsername = inputEdit;
        this.emPassword = passwordEdit;
        this.getCaptcha = noticeText;
        this.message = mobileLoginText;
        // phoneRegister is thirdPartyIcon, so hiding one hides the other.
        this.phoneRegister = thirdPartyIcon;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.my.login.PhoneBindModel ViewModel);

    /**
     * Returns the stored model, which may be null as the annotation allows.
     */
    @Nullable
    public cn.galvizo.acg.act.my.login.PhoneBindModel getViewModel() {
        return mViewModel;
    }

    /**
     * Another name for setViewModel; both end in the same abstract setter and the same field.
     */
    public void setModel(@Nullable cn.galvizo.acg.act.my.login.PhoneBindModel value) {
        setViewModel(value);
    }
}
