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
 * Binding for layout/pop_learn_home_menu, with the views its callers read.
 */
public abstract class PopLearnHomeMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.view.View subtitleView;

    @NonNull
    public final android.view.View titleView;

    /**
     * Any value is accepted. The subclass shows its dot only for Boolean.TRUE, so null,
     * Boolean.FALSE and any non-Boolean value hide it.
     */
    @Bindable
    protected Object mVisible;

    protected PopLearnHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.view.View subtitleView
        , android.view.View titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Implemented by the subclass, which stores the value and schedules a rebind.
     */
    public abstract void setVisible(@Nullable Object visible);

    @NonNull
    public static PopLearnHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The layout is inflated into root, and attached to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopLearnHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Variant with an explicit component. It inflates the same layout as the overload above.
        return ViewDataBinding.<PopLearnHomeMenuBinding>inflateInternal(inflater, R.layout.pop_learn_home_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopLearnHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopLearnHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<PopLearnHomeMenuBinding>inflateInternal(inflater, R.layout.pop_learn_home_menu, null, false, component);
    }
}
