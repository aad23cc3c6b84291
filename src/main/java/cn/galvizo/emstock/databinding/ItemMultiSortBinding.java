package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.market.sort.SortState;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemMultiSortBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemMultiSortBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final android.view.View sortLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout divider;

    @NonNull
    public final android.widget.TextView fieldNameText;

    @NonNull
    public final android.widget.TextView sortOrderText;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Stays null unless a subclass assigns it.
     */
    @Bindable
    protected SortState mSortInfo;

    /**
     * The view parameters are taken in the order the subclass passes its mapped views.
     */
    protected ItemMultiSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View sortLayout
        , androidx.constraintlayout.widget.ConstraintLayout divider
        , android.widget.TextView fieldNameText
        , android.widget.TextView sortOrderText
        , android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortLayout = sortLayout;
        this.divider = divider;
        this.fieldNameText = fieldNameText;
        this.sortOrderText = sortOrderText;
        this.labelText = labelText;
    }

    public abstract void setSortInfo(@Nullable SortState SortInfo);

    /**
     * Returns the stored state as it is, which may be null.
     */
    @Nullable
    public SortState getSortInfo() {
        return mSortInfo;
    }
}
