/*
 * Holds the single AutoShrinkTextView of a list header item layout; it declares no bindable
 * variables and no setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.AutoShrinkTextView;

public abstract class IncludeListmoreHeaerOneitemAutoshrinkBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AutoShrinkTextView autoShrinkView;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding unchanged and keeps the
     * view in a public final field.
     */
    protected IncludeListmoreHeaerOneitemAutoshrinkBinding(Object bindingComponent, View root, int localFieldCount
        , AutoShrinkTextView autoShrinkView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.autoShrinkView = autoShrinkView;
    }
}
