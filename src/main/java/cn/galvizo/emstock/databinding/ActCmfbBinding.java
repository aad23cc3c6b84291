/*
 * Base binding that exposes a RecyclerView and a TitleBar from one layout. The fields are declared
 * after the constructor but, being final, are each assigned exactly once inside it, after
 * ViewDataBinding receives the component, root and observable count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActCmfbBinding extends ViewDataBinding {

    protected ActCmfbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.recyclerView = recyclerView;
this.titleBar = titleBar;
    }

@NonNull
public final androidx.recyclerview.widget.RecyclerView recyclerView;

@NonNull
public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
}
