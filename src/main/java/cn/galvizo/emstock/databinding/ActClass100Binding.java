/*
 * Base binding that exposes a CoverFlow, a RecyclerView and a TitleBar from one layout as public
 * final fields. Its protected constructor passes the component, root and count of watched
 * observables to ViewDataBinding, then stores the three views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActClass100Binding extends ViewDataBinding {

@NonNull
public final cn.galvizo.sky.libs.widget.coverflow.CoverFlow coverFlow;

@NonNull
public final androidx.recyclerview.widget.RecyclerView recyclerView;

@NonNull
public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    protected ActClass100Binding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.coverflow.CoverFlow coverFlow
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.coverFlow = coverFlow;
this.recyclerView = recyclerView;
this.titleBar = titleBar;
    }
}
