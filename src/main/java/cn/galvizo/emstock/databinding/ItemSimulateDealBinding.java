package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import nano.BusinessResponse;
import androidx.databinding.Bindable;

/**
 * Base of ItemSimulateDealBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSimulateDealBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout menu3;

    @NonNull
    public final android.widget.LinearLayout menu4;

    @NonNull
    public final android.widget.LinearLayout menu1;

    @NonNull
    public final android.widget.LinearLayout menu2;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View bottomLine;

    @NonNull
    public final android.view.View layOperation;

    @Bindable
    protected nano.BusinessResponse.Business_Response.Business business;

    /**
     * Six views come from the subclass. The seventh field, layOperation, is an alias filled below.
     */
    protected ItemSimulateDealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout menu3
        , android.widget.LinearLayout menu4
        , android.widget.LinearLayout menu1
        , android.widget.LinearLayout menu2
        , android.widget.LinearLayout rootLayout
        , android.view.View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu3 = menu3;
        this.menu4 = menu4;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.rootLayout = rootLayout;
        this.bottomLine = bottomLine;
        // layOperation has no view of its own; it is menu1. Hiding it or setting a click on it
        // through either name acts on the same layout.
        this.layOperation = menu1;
    }

    public abstract void setBusiness(@Nullable nano.BusinessResponse.Business_Response.Business Business);
}
