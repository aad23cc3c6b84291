package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_lock_strategy_card, with the views its callers read.
 */
public abstract class IncludeLockStrategyCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView lockButton;

    /**
     * The Impl passes lockButton in from bindings[1]. There are no variables, so its text and
     * clicks are set by callers.
     */
    protected IncludeLockStrategyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lockButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockButton = lockButton;
    }
}
