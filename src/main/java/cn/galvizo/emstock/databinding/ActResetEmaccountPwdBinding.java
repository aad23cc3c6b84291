package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.my.setting.PasswordResetViewModel;
import cn.galvizo.acg.widget.CountDownTimerView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActResetEmaccountPwdBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActResetEmaccountPwdBinding extends ViewDataBinding {

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final EditText activeCodeInput;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final DigitalTextView accountText;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final CountDownTimerView countDownTimer;

    @NonNull
    public final TextView tipTextView;

    @NonNull
    public final DigitalTextView phoneText;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextView confirmPasswordLabel;

    @NonNull
    public final TextView activeCodeLabel;

    /**
     * tvAccount1 through tvConfirm are second names for views above and take no arguments of their
     * own.
     */
    @NonNull
    public final TextView tvAccount1;

    @NonNull
    public final TextView tvAccount2;

    @NonNull
    public final TextView btnGetVerifyNo;

    @NonNull
    public final CountDownTimerView countdownButton;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The field is named viewModel rather than mViewModel. Inside setViewModel the parameter of
     * the same name shadows it, so a write there needs this.viewModel.
     */
    @Bindable
    protected PasswordResetViewModel viewModel;

    protected ActResetEmaccountPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sendCodeButton
        , EditText passwordInput
        , EditText confirmPasswordInput
        , EditText activeCodeInput
        , TitleBar titleBar
        , DigitalTextView accountText
        , TextView accountLabel
        , TextView submitButton
        , CountDownTimerView countDownTimer
        , TextView tipTextView
        , DigitalTextView phoneText
        , TextView phoneLabel
        , TextView passwordLabel
        , TextView confirmPasswordLabel
        , TextView activeCodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.activeCodeInput = activeCodeInput;
        this.titleBar = titleBar;
        this.accountText = accountText;
        this.accountLabel = accountLabel;
        this.submitButton = submitButton;
        this.countDownTimer = countDownTimer;
        this.tipTextView = tipTextView;
        this.phoneText = phoneText;
        this.phoneLabel = phoneLabel;
        this.passwordLabel = passwordLabel;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.activeCodeLabel = activeCodeLabel;
        // tvAccount1 is accountText and tvAccount2 is phoneText. Both are DigitalTextView but are
        // typed here as TextView, so members of DigitalTextView need the original field.
        // btnGetVerifyNo is sendCodeButton, countdownButton is countDownTimer and tvConfirm is
        // submitButton.
        this.tvAccount1 = accountText;
        this.tvAccount2 = phoneText;
        this.btnGetVerifyNo = sendCodeButton;
        this.countdownButton = countDownTimer;
        this.tvConfirm = submitButton;
    }

    public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

    @Nullable
    public PasswordResetViewModel getViewModel() {
        return viewModel;
    }
}
