package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_view_optionhold_edit_sub, with the views its callers read.
 */
public abstract class EmptyViewOptionholdEditSubBinding extends ViewDataBinding {

    /**
     * The layout's tagged inner LinearLayout, taken from binding slot 1; never null once the
     * binding is built.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    protected EmptyViewOptionholdEditSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
