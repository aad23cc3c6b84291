/*
 * Declares a tab-settings row binding that exposes two FrameLayout containers and a label, with
 * three bindable inputs set through abstract setters: a title, a checked state and an observable
 * selected flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFocusTabCustomSetBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    /**
     * Boxed, so the setter may receive null as well as true or false.
     */
    @Bindable
    protected Boolean mChecked;
    /**
     * An ObservableBoolean holder rather than a plain value, so the same holder can change later
     * without another setter call.
     */
    @Bindable
    protected ObservableBoolean mSelectedFlag;

    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView labelView;

    protected ItemFocusTabCustomSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout leftContainer, FrameLayout rightContainer, TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelView = labelView;
    }

    public abstract void setSelectedFlag(@Nullable ObservableBoolean selectedFlag);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setTitle(@Nullable String title);
}
