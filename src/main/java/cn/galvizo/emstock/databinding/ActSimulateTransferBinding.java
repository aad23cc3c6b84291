package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActSimulateTransferBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActSimulateTransferBinding extends ViewDataBinding {

    /**
     * All five rows share the type LinearLayout, so only the parameter order tells them apart.
     */
    @NonNull
    public final android.widget.LinearLayout itemStartTime;

    @NonNull
    public final android.widget.LinearLayout itemRate;

    @NonNull
    public final android.widget.LinearLayout itemPeriod;

    @NonNull
    public final android.widget.LinearLayout itemInput;

    @NonNull
    public final android.widget.LinearLayout itemInputAccount;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    /**
     * This binding has no bindable variable. It only holds these six views, which are fixed for
     * its lifetime.
     */
    protected ActSimulateTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemStartTime
        , android.widget.LinearLayout itemRate
        , android.widget.LinearLayout itemPeriod
        , android.widget.LinearLayout itemInput
        , android.widget.LinearLayout itemInputAccount
        , cn.galvizo.sky.libs.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemStartTime = itemStartTime;
        this.itemRate = itemRate;
        this.itemPeriod = itemPeriod;
        this.itemInput = itemInput;
        this.itemInputAccount = itemInputAccount;
        this.titleBar = titleBar;
    }
}
