package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.my.login.PhoneVerifyViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActPhoneBindBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActPhoneBindBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ImageView ivClearPhoneNumber;

    @NonNull
    public final ImageView clearCaptchaIcon;

    @NonNull
    public final ImageView captchaEditText;

    @NonNull
    public final ImageView captchaContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final View codeLine;

    /**
     * etPhoneNumber through etVerification take no constructor arguments. Each one points at a
     * view that is already held above.
     */
    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final TextView btGetVerification;

    @NonNull
    public final ImageView ivClearVerification;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final EditText etVerification;

    @Bindable
    protected PhoneVerifyViewModel mViewModel;

    protected ActPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , EditText phoneEdit
        , EditText codeEdit
        , ImageView ivClearPhoneNumber
        , ImageView clearCaptchaIcon
        , ImageView captchaEditText
        , ImageView captchaContainer
        , TitleBar titleBar
        , TextView codeText
        , View codeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.ivClearPhoneNumber = ivClearPhoneNumber;
        this.clearCaptchaIcon = clearCaptchaIcon;
        this.captchaEditText = captchaEditText;
        this.captchaContainer = captchaContainer;
        this.titleBar = titleBar;
        this.codeText = codeText;
        this.codeLine = codeLine;
        // etPhoneNumber is phoneEdit, btGetVerification is the codeText label, ivClearVerification
        // is clearCaptchaIcon, btConfirm is submitButton and etVerification is codeEdit. Text or
        // listeners set through either name land on the same view.
        this.etPhoneNumber = phoneEdit;
        this.btGetVerification = codeText;
        this.ivClearVerification = clearCaptchaIcon;
        this.btConfirm = submitButton;
        this.etVerification = codeEdit;
    }

    /**
     * The generated subclass implements this and accepts null. getViewModel returns whatever
     * mViewModel holds, which is null until a value is stored.
     */
    public abstract void setViewModel(@Nullable PhoneVerifyViewModel ViewModel);

    @Nullable
    public PhoneVerifyViewModel getViewModel() {
        return mViewModel;
    }
}
