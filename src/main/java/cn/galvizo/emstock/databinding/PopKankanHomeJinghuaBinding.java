package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_kankan_home_jinghua, with the views its callers read.
 */
public abstract class PopKankanHomeJinghuaBinding extends ViewDataBinding {

    /**
     * The layout binds nothing, and the Impl passes 0 local fields.
     */
    protected PopKankanHomeJinghuaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
