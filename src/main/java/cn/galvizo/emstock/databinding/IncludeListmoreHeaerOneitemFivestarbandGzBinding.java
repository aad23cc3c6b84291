package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_listmore_heaer_oneitem_fivestarband_gz, with the views its callers read.
 */
public abstract class IncludeListmoreHeaerOneitemFivestarbandGzBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView headerText;

    /**
     * The Impl passes headerText in from bindings[1]. The layout binds no variables, so no setter
     * is declared.
     */
    protected IncludeListmoreHeaerOneitemFivestarbandGzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }
}
