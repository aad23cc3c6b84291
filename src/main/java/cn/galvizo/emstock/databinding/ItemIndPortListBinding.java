/*
 * Declares the bindable values of a list row (title, highlighted, active and an observable
 * favorite flag) and exposes three layout views. iconFrame and labelFrame are found by view id
 * rather than by binding tags, and rootLayout is the row root. The generated implementation passes
 * all three in and implements the setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIndPortListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final FrameLayout labelFrame;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected String title;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected boolean active;
    /**
     * Unlike the other values this one is observable, so changes inside it reach the binding once
     * setFavorite has registered it.
     */
    @Bindable
    protected ObservableBoolean favorite;

    protected ItemIndPortListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout iconFrame, FrameLayout labelFrame, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconFrame = iconFrame;
        this.labelFrame = labelFrame;
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setActive(boolean active);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setFavorite(@Nullable ObservableBoolean favorite);
}
