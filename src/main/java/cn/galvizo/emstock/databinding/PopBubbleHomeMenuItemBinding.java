package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/pop_bubble_home_menu_item, with the views its callers read.
 */
public abstract class PopBubbleHomeMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLeft;

    @NonNull
    public final android.widget.Button btnRight;

    @NonNull
    public final android.view.View bubble;

    @NonNull
    public final android.widget.CheckBox checkbox;

    /**
     * Typed Object, but the Impl only compares it with Boolean.TRUE, so null or any other value
     * reads as unchecked.
     */
    @Bindable
    protected Object mChecked;

    /**
     * Typed Object; the Impl binds it only when it is a MenuExpandModel and otherwise treats it as
     * null.
     */
    @Bindable
    protected Object mModel;

    protected PopBubbleHomeMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLeft
        , android.widget.Button btnRight
        , android.view.View bubble
        , android.widget.CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.bubble = bubble;
        this.checkbox = checkbox;
    }

    public abstract void setChecked(@Nullable Object checked);

    /**
     * True only for Boolean.TRUE; null, Boolean.FALSE or a non-Boolean value all give false.
     */
    public boolean getChecked() {
        return Boolean.TRUE.equals(mChecked);
    }

    public abstract void setModel(@Nullable Object model);

    @NonNull
    public static PopBubbleHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBubbleHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopBubbleHomeMenuItemBinding>inflateInternal(inflater, R.layout.pop_bubble_home_menu_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
     */
    @NonNull
    public static PopBubbleHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBubbleHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopBubbleHomeMenuItemBinding>inflateInternal(inflater, R.layout.pop_bubble_home_menu_item, null, false, component);
    }
}
