package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.godeye_look.FengkouStrongItem;
import cn.galvizo.acg.widget.DashView;
import androidx.databinding.Bindable;

/**
 * Base of ItemFengkouFullviewStartnodeBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFengkouFullviewStartnodeBinding extends ViewDataBinding {

    @NonNull
    public final DashView dashView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final View lineView;

    @Bindable
    protected FengkouStrongItem mNode;

    /**
     * The subclass finds the views and passes them in. This base only stores them in this
     * parameter order, so each must be the non-null view its annotation promises.
     */
    protected ItemFengkouFullviewStartnodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashView dashView
        , TextView titleView
        , TextView valueView
        , View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashView = dashView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.lineView = lineView;
    }

    /**
     * Implemented by the subclass. getNode reads mNode only, so it returns null until mNode is
     * assigned.
     */
    public abstract void setNode(@Nullable FengkouStrongItem Node);

    @Nullable
    public FengkouStrongItem getNode() {
        return mNode;
    }
}
