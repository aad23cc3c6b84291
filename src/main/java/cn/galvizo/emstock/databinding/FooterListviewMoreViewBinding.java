package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/footer_listview_more_view, with the views its callers read.
 */
public abstract class FooterListviewMoreViewBinding extends ViewDataBinding {

    /**
     * Exposes no views or variables; the only subclass passes 0 local fields.
     */
    protected FooterListviewMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
