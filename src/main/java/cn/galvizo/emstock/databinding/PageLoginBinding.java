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
    public final ImageView username;

    @NonNull
    public final ImageView captcha;

    @NonNull
    public final ImageView emPassword;

    @NonNull
    public final ImageView emUsername;

    @NonNull
    public final LinearLayout more;

    @NonNull
    public final LinearLayout qqIcon;

    @NonNull
    public final LinearLayout getCaptcha;

    @NonNull
    public final LinearLayout pageLoginAccountLogin;

    @NonNull
    public final LinearLayout thirdPartyIcon;

    @NonNull
    public final RelativeLayout message;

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
    public final View pageLoginClearEmUsername;

    @NonNull
    public final Button pageLoginClearEmPassword;

    @NonNull
    public final TextView servicePrompt;

    @NonNull
    public final EditText loginChooseBack;

    @NonNull
    public final EditText forgetPassword;

    @NonNull
    public final EditText pageLoginQq;

    @NonNull
    public final EditText pageLoginWx;

    @NonNull
    public final LinearLayout wxquickLogin;

    @NonNull
    public final LinearLayout phoneRegister;

    @Bindable
    protected cn.galvizo.acg.act.my.login.PhoneBindModel mViewModel;

    protected PageLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , View bgView
        , EditText phoneEdit
        , EditText codeEdit
        , EditText passwordEdit
        , EditText inputEdit
        , ImageView username
        , ImageView captcha
        , ImageView emPassword
        , ImageView emUsername
        , LinearLayout more
        , LinearLayout qqIcon
        , LinearLayout getCaptcha
        , LinearLayout pageLoginAccountLogin
        , LinearLayout thirdPartyIcon
        , RelativeLayout message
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
        this.username = username;
        this.captcha = captcha;
        this.emPassword = emPassword;
        this.emUsername = emUsername;
        this.more = more;
        this.qqIcon = qqIcon;
        this.getCaptcha = getCaptcha;
        this.pageLoginAccountLogin = pageLoginAccountLogin;
        this.thirdPartyIcon = thirdPartyIcon;
        this.message = message;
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
        this.pageLoginClearEmUsername = bgView;
        this.pageLoginClearEmPassword = loginButton;
        this.servicePrompt = forgotText;
        this.loginChooseBack = phoneEdit;
        this.forgetPassword = codeEdit;
        this.pageLoginQq = passwordEdit;
        this.pageLoginWx = inputEdit;
        this.wxquickLogin = qqIcon;
        this.phoneRegister = thirdPartyIcon;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.my.login.PhoneBindModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.my.login.PhoneBindModel getViewModel() {
        return mViewModel;
    }

    public void setModel(@Nullable cn.galvizo.acg.act.my.login.PhoneBindModel value) {
        setViewModel(value);
    }
}
