/*
 * Declares the list view and the bound JiePanViewModel for a list page. PageJiepanBindingImpl
 * passes the view in and implements setJiepan.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.jiepan.JiePanViewModel;

public abstract class PageJiepanBinding extends ViewDataBinding {
    // variables
    @Bindable protected JiePanViewModel jiepan;
    
    // views
    @NonNull
    
    public final ListView listView;
    
    protected PageJiepanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
    
    /**
     * The implementation only stores the model in jiepan, and its binding pass never reads it.
     */
    public abstract void setJiepan(@Nullable JiePanViewModel jiepan);
    
}
