/*
 * Holds a user authorization row's three views, a GridViewEx, a title TextView and a subtitle
 * TextView, as public final fields set once by the constructor, plus a bindable AuthGroupViewModel
 * for subclasses.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.access.AuthGroupViewModel;
import cn.galvizo.acg.widget.GridViewEx;

public abstract class ItemUserAuthBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final GridViewEx gridView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;


    /**
     * Stores the views a subclass has already located; _localFieldCount goes to ViewDataBinding as
     * the number of observable fields it tracks.
     */
    protected ItemUserAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,GridViewEx gridView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.gridView = gridView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Bindable
    protected AuthGroupViewModel mViewModel;


}
