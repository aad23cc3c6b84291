package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_matrix_dan_count, with the views its callers read.
 */
public abstract class LayoutMatrixDanCountBinding extends ViewDataBinding {

    /**
     * Adds no view fields of its own; the subclass keeps the root layout private and only passes
     * the field count through.
     */
    protected LayoutMatrixDanCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
