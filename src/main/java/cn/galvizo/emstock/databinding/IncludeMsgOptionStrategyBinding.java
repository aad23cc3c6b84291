package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_msg_option_strategy, with the views its callers read.
 */
public abstract class IncludeMsgOptionStrategyBinding extends ViewDataBinding {

    /**
     * Declares no view fields or variables; the Impl passes 0 as _localFieldCount, since no
     * observable is watched.
     */
    protected IncludeMsgOptionStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
