/*
 * Abstract binding for the account-bind layout. It exposes eight view references (four rows, the
 * title bar and three text views) and keeps the bound AccountBindViewModel in mViewModel. A
 * concrete subclass supplies the views through the constructor and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.setting.AccountBindViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActAccountBindBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlAccount;
    @NonNull
    public final RelativeLayout rlBindPhone;
    @NonNull
    public final RelativeLayout rlBindWeChat;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvWeChat;
    @NonNull
    public final TextView tvPassword;

    @Bindable
    protected AccountBindViewModel mViewModel;

    /**
     * The views are assigned once here, and since the fields are final they cannot be replaced
     * after construction.
     */
    protected ActAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlAccount, RelativeLayout rlBindPhone, RelativeLayout rlBindWeChat
        , RelativeLayout rlPassword, TitleBar titleBar, TextView tvPhone, TextView tvWeChat
        , TextView tvPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAccount = rlAccount;
        this.rlBindPhone = rlBindPhone;
        this.rlBindWeChat = rlBindWeChat;
        this.rlPassword = rlPassword;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.tvWeChat = tvWeChat;
        this.tvPassword = tvPassword;
    }

    public abstract void setViewModel(@Nullable AccountBindViewModel viewModel);
}
