package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_layout_minute_matrix, with the views its callers read.
 */
public abstract class IncludeLayoutMinuteMatrixBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View Bit;

    @NonNull
    public final android.view.View Its;

    @NonNull
    public final android.view.View Like;

    /**
     * Bit, Its and Like are all plain Views, so swapping two arguments still compiles.
     */
    protected IncludeLayoutMinuteMatrixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View Bit
        , android.view.View Its
        , android.view.View Like) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Bit = Bit;
        this.Its = Its;
        this.Like = Like;
    }
}
