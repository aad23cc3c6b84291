/*
 * Declares the refresh layout, the recycler view and the bound topic view model for a topic list
 * page. PageInfoTopicBindingImpl passes the views to the constructor and implements the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.topic.InfoTopicViewModel;
import cn.galvizo.acg.widget.InfoPtrLayout;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageInfoTopicBinding extends ViewDataBinding {
    // variables
    @Bindable protected InfoTopicViewModel topic;
    
    // views
    @NonNull
    
    public final InfoPtrLayout infoPtrLayout;
    @NonNull
    
    public final PullableRecyclerView recyclerView;
    
    /**
     * _localFieldCount is the number of observables a subclass may register. Each view reference
     * is assigned once and is final.
     */
    protected PageInfoTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InfoPtrLayout infoPtrLayout
        , PullableRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoPtrLayout = infoPtrLayout;
        this.recyclerView = recyclerView;
    }
    
}
