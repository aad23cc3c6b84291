/*
 * Holds the grid view of a home-page strategy layout in a public field on top of the base binding,
 * and declares no variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomepageStrategyGridviewBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;

    protected LayoutHomepageStrategyGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
