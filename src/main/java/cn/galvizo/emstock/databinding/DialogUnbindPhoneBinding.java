/*
 * Base type of the binding for a dialog that unbinds a phone number. It declares three bindable
 * values: phone and verifyCode as ObservableField<String> holders, and message as a plain String.
 * It also holds eight public views. Subclasses get the views from the layout and implement the
 * three abstract setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogUnbindPhoneBinding extends androidx.databinding.ViewDataBinding  {
    // bindings
    @Bindable
    protected androidx.databinding.ObservableField<java.lang.String> phone;
    @Bindable
    protected String message;
    @Bindable
    protected androidx.databinding.ObservableField<java.lang.String> verifyCode;
    // views
    @NonNull
public final android.view.View lineView;
    @NonNull
public final android.widget.LinearLayout codeLayout;
    @NonNull
public final android.view.View divider;
    @NonNull
public final android.widget.TextView titleText;
    @NonNull
public final android.widget.LinearLayout phoneLayout;
    @NonNull
public final cn.galvizo.acg.widget.AlwaysSelectEndEdittext phoneEdit;
    @NonNull
public final android.widget.TextView hintText;
    @NonNull
public final android.widget.TextView submitButton;

    /**
     * The parameter order differs from the field order above. A subclass must pass the views in
     * this parameter order, or a field could receive the wrong view.
     */
    protected DialogUnbindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView submitButton
        , android.widget.TextView titleText
        , cn.galvizo.acg.widget.AlwaysSelectEndEdittext phoneEdit
        , android.view.View divider
        , android.widget.LinearLayout phoneLayout
        , android.widget.LinearLayout codeLayout
        , android.view.View lineView
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.phoneEdit = phoneEdit;
        this.divider = divider;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.lineView = lineView;
        this.hintText = hintText;
    }

    /**
     * Passing null is allowed by the annotation, and the holder is replaced as a whole.
     */
    public abstract void setPhone(@Nullable androidx.databinding.ObservableField<java.lang.String> phone);

    public  abstract void setMessage(@Nullable String message);

    public abstract void setVerifyCode(@Nullable androidx.databinding.ObservableField<java.lang.String> verifyCode);
}
