package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/dialog_strategy_save, with the views its callers read.
 */
public abstract class DialogStrategySaveBinding extends ViewDataBinding {

    /**
     * No views or variables are exposed; callers reach the layout only through the root.
     */
    protected DialogStrategySaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
