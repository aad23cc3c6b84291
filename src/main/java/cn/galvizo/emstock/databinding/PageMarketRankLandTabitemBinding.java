/*
 * Holds the root frame of a tab-item layout along with its selected-index, title and position
 * variables. The setters and all binding logic are supplied by the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class PageMarketRankLandTabitemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    /**
     * Kept as an observable so the subclass can watch it and rebind when its value changes, not
     * only when the reference is replaced.
     */
    @Bindable
    protected ObservableInt mSelectedIndex;
    @Bindable
    protected String mTitle;
    @Bindable
    protected int mPosition;

    protected PageMarketRankLandTabitemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
    }

    public abstract void setSelectedIndex(@Nullable ObservableInt selectedIndex);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPosition(int position);
}
