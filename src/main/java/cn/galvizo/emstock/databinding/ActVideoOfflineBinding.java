/*
 * Keeps a recycler view and a title bar as public final fields, passed in once by a subclass
 * constructor together with the binding component, root view and observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActVideoOfflineBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActVideoOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
