package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.data.protocol.webapi.learn.SystemItem;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemSystemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSystemBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.DashView dashView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconImage;

    @NonNull
    public final android.widget.LinearLayout classLayout0;

    @NonNull
    public final android.widget.LinearLayout classLayout1;

    @NonNull
    public final android.widget.LinearLayout classLayout2;

    @NonNull
    public final android.widget.LinearLayout classLayout3;

    @NonNull
    public final android.widget.TextView introductionView;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Null until setSystemItem is called. getSystemItem returns it as last set.
     */
    @Bindable
    protected SystemItem mSystemItem;

    /**
     * Order must match the subclass's casts. The four classLayout views share a type, so swapping
     * two of them compiles but binds the wrong view.
     */
    protected ItemSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DashView dashView
        , com.facebook.drawee.view.SimpleDraweeView iconImage
        , android.widget.LinearLayout classLayout0
        , android.widget.LinearLayout classLayout1
        , android.widget.LinearLayout classLayout2
        , android.widget.LinearLayout classLayout3
        , android.widget.TextView introductionView
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashView = dashView;
        this.iconImage = iconImage;
        this.classLayout0 = classLayout0;
        this.classLayout1 = classLayout1;
        this.classLayout2 = classLayout2;
        this.classLayout3 = classLayout3;
        this.introductionView = introductionView;
        this.titleView = titleView;
    }

    public abstract void setSystemItem(@Nullable SystemItem SystemItem);

    @Nullable
    public SystemItem getSystemItem() {
        return mSystemItem;
    }
}
